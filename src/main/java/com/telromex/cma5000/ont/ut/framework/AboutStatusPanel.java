/*
 * Shows a centred title and two text lines, each placed at a fixed pixel position. Every
 * constructor ends in init, which sizes and places the three labels once. The PlugIn constructor
 * takes its title from the plug-in's technology and its lines from the plug-in's adapter
 * descriptions. The setters later replace one label's text and repaint that label at once.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLabel;

class AboutStatusPanel
    extends hwStartupPanel
{
    private JLabel  line1Label  = new JLabel();
    private JLabel  line2Label  = new JLabel();
    private JLabel  titleLabel  = new JLabel();
    private Color   foreground;
    private Color   background;
    private int     line1Y;
    
    AboutStatusPanel(PlugIn plugIn) {
        super(null);
        // These resource strings are fallbacks: if a plug-in getter throws, the failure goes to
        // SystemMonitor and the resource text stays.
        String  line1 = Res.getStringResource("CC12");
        String  line2 = Res.getStringResource("CC10");
        
        try {
            line1   = plugIn.getBayAdapterDesc1();
        } catch(Throwable t) {
            SystemMonitor.throwable(t);
        }
        try {
            line2   = plugIn.getBayAdapterDesc2();
        } catch(Throwable t) {
            SystemMonitor.throwable(t);
        }
        init(plugIn.getTechnology(), line1, line2);
    }
    
    AboutStatusPanel() {
        this("title", "line 1", "line 2");
    }

    AboutStatusPanel(String title, String line1, String line2) {
        super(null);
        init(title, line1, line2);
    }

    private void init(String title, String line1, String line2) {
	titleLabel.setFont(largeFont);
	line1Label.setFont(smallFont);
	line2Label.setFont(smallFont);
                
	// Empty text becomes "X" only while the labels are measured, so an empty line still gets a
	// preferred height one glyph tall instead of zero. The real text, empty or not, is set back at
	// the end of init. A null argument fails here on length().
	titleLabel.setText (title.length () == 0 ? "X" : title);
	line1Label.setText (line1.length () == 0 ? "X" : line1);
	line2Label.setText (line2.length () == 0 ? "X" : line2);

	titleLabel.setHorizontalAlignment(JLabel.CENTER);
	line1Label.setHorizontalAlignment(JLabel.CENTER);
	line2Label.setHorizontalAlignment(JLabel.CENTER);

        add(titleLabel, null);
        add(line1Label, null);
        add(line2Label, null);

	Dimension   titleDim = titleLabel.getPreferredSize ();
	Dimension   line1Dim = line1Label.getPreferredSize ();
	Dimension   line2Dim = line2Label.getPreferredSize ();

        Rectangle   rect;

	rect    = new Rectangle (0, 5, PANEL_PREFERRED_WIDTH, titleDim.height);
	titleLabel.setBounds (rect);

        // Line 1 sits just above the vertical center, line 2 starts at it.
        int         y   = 80 ;
	rect    = new Rectangle (0, (int)(y - 1.2*line1Dim.height), PANEL_PREFERRED_WIDTH, line1Dim.height);
									   
	line1Label.setBounds (rect);
	rect    = new Rectangle (0, y, PANEL_PREFERRED_WIDTH, line2Dim.height);

	line2Label.setBounds (rect);

        foreground = initForeground;
        background = initBackground;

        line1Label.setText(line1);
        line2Label.setText(line2);
        titleLabel.setText(title);
    }
    
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
    }

    protected void setLine1(String line) {
        line1Label.setText(line);
        // paintImmediately draws the label now instead of queuing a repaint, so the new text shows
        // even while the caller keeps the event thread busy.
        line1Label.paintImmediately(new Rectangle(0, 0, line1Label.getWidth(), line1Label.getHeight()));
    }
    
    protected void setLine2(String line) {
        line2Label.setText(line);
        line2Label.paintImmediately(new Rectangle(0, 0, line2Label.getWidth(), line2Label.getHeight()));
    }
    
    protected void setTitle(String status) {
	titleLabel.setText (status);
	titleLabel.paintImmediately(new Rectangle(0, 0, titleLabel.getWidth(), titleLabel.getHeight()));
    }
}
