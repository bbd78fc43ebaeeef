package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.ont.graphcontrol.GAxis;
import com.telromex.ont.graphcontrol.GExpertHorizontalAxis;
import com.telromex.ont.graphcontrol.GExpertVerticalAxis;
import com.telromex.ont.graphcontrol.GGrid;
import com.telromex.ont.graphcontrol.GraphControl;
import com.telromex.ont.graphcontrol.GraphDebug;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

/**
 *  Graph panel showing graph control with graph grid and unit labels.
 *
 */
public class TraceGraphPanel extends JPanel
{
    // Graph control
    private GraphControl		gc;
    // Horizontal (saved to change labels)
    private GExpertHorizontalAxis
                                haxis			= null;
    // Vertical (saved to change labels)
    private GExpertVerticalAxis	vaxis			= null;
    
        
    // //////////////////////////////////////////////////////////////////////////
    //
    //    C O N S T R U C T O R
    //
    // //////////////////////////////////////////////////////////////////////////


    /**
     *  Constructor.
     *
     * @param otdrInstrument @see TraceGraphPanel
     */
    public TraceGraphPanel(
        otdrBase           otdrInstrument,
        GraphControl		gc)
	{
		// Axes and grid are created by default.
		this(otdrInstrument, gc, true);
	}

    /**
     *  Constructor.
     *
     * @param otdrInstrument @see TraceGraphPanel
     */
    public TraceGraphPanel(
        otdrBase           otdrInstrument,
        GraphControl		gc,
        boolean				axis)
    {
        super();
        
        setLayout(new BorderLayout());
        setBorder(otdrBorders.bevelLowered);
        this.gc							= gc;
      
        GraphDebug gd                   = new GraphDebug(false);

        gc.setGraphDebug(gd);       
        gc.setBackground(Color.white);
        add(gc, BorderLayout.CENTER);

        // Without axes, haxis and vaxis stay null, and the label and factor setters below do
        // nothing.
        if (axis)
        {
			// Add axis
			haxis                          = (GExpertHorizontalAxis) gc.addExpertAxis(GAxis.HORIZ_AXIS);
			// The grid is built from both axes, so both must exist before it is added.
			vaxis                          = (GExpertVerticalAxis) gc.addExpertAxis(GAxis.VERT_AXIS);

			// Add Grid
			GGrid grid                      = gc.addExpertGrid(haxis, vaxis);

	        // Define Graph Scheme
	        haxis.getTitleLabel().setColor(Color.black);
	        vaxis.getTitleLabel().setColor(Color.black);
	        haxis.setLabelColor(Color.black);
	        vaxis.setLabelColor(Color.black);

	        // The grid is gray and the axis labels black, drawn on a white background.
	        grid.setOnlyInter(true);
	        grid.setColor(Color.gray);
        }	        

	}
	
	/**
	 *  Returns the graph control managed by this panel.
	 *
	 *  @return		graph control
	 */
	GraphControl getGraphControl()
	{
		return gc;
	}

    /**
     *  Define the horizontal axis label. Usually "distance"
     *
	 * @param label label for the drawn graph
     *
     */
    void setHorizontalAxisLabel(
        String			label)
    {
		if (haxis == null)
		{
			return;
		}
		haxis.setTitleString(label);
    }
    
    /**
     *  Define the verical axis label. Usually "Power"
     *
	 * @param label label of the drawn graph
     *
     */
    void setVerticalAxisLabel(
        String			label)
    {
		if (vaxis == null)
		{
			return;
		}
		vaxis.setTitleString(label);
    }
    
    void setFactor(double fct)
    {
		if (haxis == null)
		{
			return;
		}
        // Only the horizontal axis takes a factor; the vertical axis is never scaled here.
        haxis.setFactor(fct);
    }

	/**
	 *  Overriden so the panel takes part in focus traversal.
	 *
	 *  @return		true
	 */
    public boolean isFocusTraversable()
    {
		// Unlike the event table and its scrollbars, the graph panel can take focus.
		return true;
	}
}
