package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.ont.graphcontrol.ExtentsMap;
import com.telromex.ont.graphcontrol.GGrid;
import com.telromex.ont.graphcontrol.GLabel;
import com.telromex.ont.graphcontrol.GWaveform;
import com.telromex.ont.graphcontrol.GraphControl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This panel contains a graph component with the messages:
 * GOOD, FAIR and POOR.
 * This is a subcomponent of the ConnCheckPanel.
 */
class ConnCheckGraphPanel extends JPanel
{
    /** Graph label */
    private GraphLabel labelGood;
    /** Graph label */
    private GraphLabel labelFair;
    /** Graph label */
    private GraphLabel labelBad;
    /** The bar panel that contains the current level */
    private ConnCheckBarPanel barPanel = new ConnCheckBarPanel();
	/** Graph Control Class */
    private GraphControl gc = new GraphControl();
    /** The waverform shown in the graph. */
    private GWaveform waveform;
	
	/**
     * Create the bar panel.
     */
	public ConnCheckGraphPanel()
    {  
		gc.setBackground(Color.white);
		gc.setScrollBarsEnabled(false);
		gc.setAreaSelectEnabled(false);
		gc.setBorder(otdrBorders.bevelLowered);
		
		// Add Grid
		GGrid grid = gc.addGrid(1,3);
		grid.setLineStyle(4);

        // The level bar sits to the left of the graph, both inside one raised-bevel panel.
        JPanel graphBarPanel = new JPanel(new BorderLayout());
        graphBarPanel.add(barPanel, BorderLayout.WEST);
        graphBarPanel.add(gc, BorderLayout.CENTER);
        graphBarPanel.setBorder(otdrBorders.bevelRaised);

		// Create the waveform data layer and set its line color.
		waveform      = gc.addWaveform( 1 );
		waveform.setColor(Color.red);
		waveform.setSelectColor(Color.red);
        
        ExtentsMap extents = gc.getExtents();
		
        // These labels are placed top, middle and bottom, in this order, by the moveTo calls
        // below.
        labelGood = new GraphLabel(this, extents, otdrBaseRes.getStringResource("CC8"));
        labelFair = new GraphLabel(this, extents, otdrBaseRes.getStringResource("CC9"));
        labelBad  = new GraphLabel(this, extents, otdrBaseRes.getStringResource("CC10"));
        gc.addGraphComponent(labelGood);
        gc.addGraphComponent(labelFair);
		gc.addGraphComponent(labelBad);
		
        // Create a title label and set the layout for the panel.
        JLabel titleLabel = new JLabel(otdrBaseRes.getStringResource("CC7"), JLabel.CENTER);
        Font f = titleLabel.getFont();
        f=f.deriveFont(Font.BOLD);
        titleLabel.setFont(f);
        setLayout(new BorderLayout());
        add(titleLabel, BorderLayout.NORTH);
        add(graphBarPanel); 
        
        // Set the preferred size for the panel.
        setPreferredSize(new Dimension(300,250));
        
        // Fixed pixel size of the graph area, not read from the component, so the labels are
        // placed only once. Each label sits at the horizontal center and at the middle of a
        // vertical third: x = 123, y = 37, 112 and 186 (224/6 = 37.3 and 5*224/6 = 186.7, both
        // truncated).
        int graphPixelWidth = 246;
        int graphPixelHeight = 224;
        labelGood.moveTo((int)(graphPixelWidth/2.0), (int)(graphPixelHeight/6.0));
        labelFair.moveTo((int)(graphPixelWidth/2.0), (int)(graphPixelHeight/2.0));
        labelBad.moveTo((int)(graphPixelWidth/2.0), (int)(5*graphPixelHeight/6.0));
    }
	/**
     * Clear the data on the panel.
     * This clears the graph and level bar.
     */
	void clear()
    {
        waveform.clear();
        // Level 0 empties all three bar sections, as long as level1 is positive.
        barPanel.setCurrentLevel(0);
	}
    
    /**
     * This method sets the max X extent and the top and bottom Y extents of the graph.
     */
	void setGraphExtents(double xExtentMax, double top, double bottom)
    {
		// The allowed range and the visible view get the same values, so the whole range is shown.
		// The top value is passed before the bottom one.
		gc.setLogMinMax( 0.0, xExtentMax, top, bottom);
		gc.setLogView( 0.0, xExtentMax, top, bottom);
	}
	
	/**
	 * Return the graph extents.
	 * @return graph extents
	 */
	ExtentsMap getExtents()
    {
		return gc.getExtents();
	}
		
    /**
     * Update coordinate data in the graph.
     * @param min   The minimum array of coorinates.
     * @param max   The maximum array of coordinates.  These
     *              should be the same size.
     */
	void updateGraph( short[] min, short[] max )
    {
        // Only update if the graph is visible.
		if (gc.isVisible()) {
			// Data arriving while the graph is hidden is dropped, not buffered; the graph only
			// shows later updates.
			waveform.updateData(min, max);
		}
	}
    
    /**
     * This method updates the bar with the new level value.
     */
    void updateBar(int level)
    {
        // Only update if the bar is visible.
        if (barPanel.isVisible())
        {
            // As with the graph, a level sent while the bar is hidden is dropped.
            barPanel.setCurrentLevel(level);
        }
    }

    
	/**
      * Subclass of GLabel specific to this panel.
      */
    static class GraphLabel extends GLabel
    {
        private final ConnCheckGraphPanel graphPanel;
        /**
        * Constructor.
        */
        GraphLabel(ConnCheckGraphPanel panel, ExtentsMap extents, String text)
        {
          super(extents, text, 0, 0 );
          graphPanel = panel;
          setColor(Color.lightGray);
          setSelectColor(Color.lightGray);   
		  setPointSize(20);
          setMovable(false);
          setLocked(true);   
        }
    }
}
