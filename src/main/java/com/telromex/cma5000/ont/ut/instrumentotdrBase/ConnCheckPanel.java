package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.pluginotdr.GraphData;
import com.telromex.cma5000.ont.ut.pluginotdr.connectionCheckEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.connectionCheckListener;
import com.telromex.cma5000.ont.ut.pluginotdr.otdr;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * This panel is the dialog shown during connection check.
 * It contains a graph panel and a colored level bar.
 * 
 * This panel contains data about the OTDR connection.
 * This information is retrieved from the OTDR in the 
 * form of a coordinates array that is used to render
 * a graph in the top of the panel and a level value
 * that is represented as both a level in a graphical
 * bar on the left of the graph, and as the current status
 * in a message in the bottom portion of the panel.
 */
public class ConnCheckPanel extends JPanel implements connectionCheckListener
{
    /** Panel with the graphical representation of the OTDR connection */
    private ConnCheckGraphPanel graphPanel;
    
    /** Text pane for the test messages */
    private JTextPane jMessage;
    
    /** Attribute set for the messages.  This helps to center the text. */
    private SimpleAttributeSet set;  

    /** Variable used for the gridbag layout */
    private GridBagLayout gbLayout;

    /** Variable used for the gridbag layout  */
    private GridBagConstraints gbc;
    
    /** Number of seconds to auto advance, or 0 to disable auto advance */
    private int autoAdvanceSeconds = 0;

    /**
     * Constructor - sets layout the components in the panel.
     */
    public ConnCheckPanel()
    {
        graphPanel = new ConnCheckGraphPanel();
        
        jMessage = new JTextPane();
        jMessage.setPreferredSize(new Dimension(600,106));
        set = new SimpleAttributeSet();
        StyleConstants.setAlignment(set, StyleConstants.ALIGN_CENTER);
        StyleConstants.setBold(set, true);
        StyleConstants.setFontSize(set, 16);
        jMessage.setParagraphAttributes(set, true);
        jMessage.setRequestFocusEnabled(false);
        // Disabled and not focus-requesting, so the pane only displays messages.
        jMessage.setEnabled(false);
        jMessage.setText("");
        // Otherwise the text would be painted in the disabled color. Reusing the normal foreground
        // keeps the messages readable.
        jMessage.setDisabledTextColor(jMessage.getForeground());
        jMessage.setFont(jMessage.getFont().deriveFont(Font.BOLD,20f));
        jMessage.setEditable(false);
        jMessage.setBorder(otdrBorders.etchRaised);

        // Set the components in the panel via a gridbag layout.
        gbLayout = new GridBagLayout();
        gbc = new GridBagConstraints();
        setLayout(gbLayout);
        // The constraints object is shared, so every addGridBag call keeps these insets: a 5-pixel
        // gap above each component.
        gbc.insets = new Insets(5,0,0,0);
        addGridBag( this, graphPanel, 0, 0, 1, 1);
        addGridBag( this, jMessage, 1, 0, 1, 1);
    }
    
    
    /**
     * Note the order: the row (y) comes before the column (x). The graph goes in row 0 and the
     * message below it in row 1. The shared gbc is overwritten on each call.
     */
    private void addGridBag( JComponent panel, Component c, int y, int x, int width , int height  )
    {
      gbc.gridx = x;
      gbc.gridy = y;
      gbc.gridwidth = width;
      gbc.gridheight = height;
      gbLayout.setConstraints( c, gbc );
      panel.add( c );
    }
    
	/**
	 * clear panel
	 */
	public void clear()
    {
        graphPanel.clear();
        jMessage.setText("");
	}
    
    
    
    /////////////////////////////////////////////////////////
    // connectionCheckListener implementations
    /////////////////////////////////////////////////////////
    
    /**
     * This method is called at the start of connection check. 
     * The ConnCheckEvent contains a data extent properties 
     * for configuring the graph.
     * @param event The connCheckEvent
     */
    public void connectionCheckStart( connectionCheckEvent event )
    {
        
        double xExtentMax = event.getConnCheckX();
        double division = event.getDivision();
        double threshold = event.getThreshold();

        // Shows three divisions, with the threshold half a division below the top. For example,
        // threshold -20 and division 5 give top -17.5 and bottom -32.5.
        double top = threshold + division/2;
        double bottom = top - 3*division;
        // Kept for the whole check; 0 selects the message without a countdown in
        // connectionCheckUpdate.
        autoAdvanceSeconds = event.getAdvanceSeconds();
        
        graphPanel.setGraphExtents(xExtentMax, top, bottom);
        jMessage.setText( otdrBaseRes.getStringResource("CC11") );
    }

    /**
     * This method update the display with the new data.  This
     * method retrieves the liveData from the plugin and uses this
     * to render the graph and bar panel.  It also updates the
     * message text using the level in the event and the connection
     * level thresholds obtained from the plugin.
     * @param event The connCheckEvent
     */
    public void connectionCheckUpdate( connectionCheckEvent event )
    {
        int level = event.getConnCheckLevel();

        // Obtain the threshold values from the otdr plugin.
        otdr plugIn = event.getPlugin();
        
        String message;
        // The good test is inclusive and the fair test exclusive, so a level equal to the fair
        // threshold gets the poor message.
        if (level>=plugIn.getConnCheckLevelGood())
        {
            if (autoAdvanceSeconds == 0)
            {
                message = otdrBaseRes.getStringResource("CC3");
            }
            else
            {
                // MessageFormat formats the Integer as a number in the default locale.
                message = MessageFormat.format(otdrBaseRes.getStringResource("CC1"), new Integer(autoAdvanceSeconds)); 
            }
        }
        else if (level>plugIn.getConnCheckLevelFair())
        {
            // Lines are joined with "\n", and each line becomes its own paragraph in the text
            // pane.
            message  = otdrBaseRes.getStringResource("CC2") + "\n";
            message += "- " + otdrBaseRes.getStringResource("CC12") + "\n";
            message += "- " + otdrBaseRes.getStringResource("CC3");
        }
        else
        {
            message  = otdrBaseRes.getStringResource("CC4") + "\n";
            message += "- " + otdrBaseRes.getStringResource("CC12") + "\n";
            message += "- " + otdrBaseRes.getStringResource("CC5") + "\n";
            message += "- " + otdrBaseRes.getStringResource("CC6");
        }
        jMessage.setText( message );
        // The bar and the message follow every update. The graph is only refetched and redrawn
        // when the event asks for a render.
        graphPanel.updateBar(level);
        
        if (event.isRenderRequired())
        {
            // Live data is fetched against the graph's current extents.
            GraphData newData = otdrBase.getLiveData(plugIn, graphPanel.getExtents());
            graphPanel.updateGraph( newData.getMin(), newData.getMax() );
        }
    }
    
    /**
     * This method is called when the connection check is complete.  This method clears the panel.
     */
    public void connectionCheckComplete()
    {
        // autoAdvanceSeconds is not reset here; the next connectionCheckStart replaces it.
        clear();
    }
}
