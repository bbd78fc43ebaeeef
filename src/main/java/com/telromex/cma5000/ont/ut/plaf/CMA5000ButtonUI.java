/*
 * Paints opaque buttons with a vertical gradient that starts at the background colour on the
 * bottom row and moves toward white at the top, then runs the normal Metal painting on top. It
 * also swaps in a button listener that repaints on focus gain and rebinds the tab keys. createUI
 * hands out one shared instance, and no field holds per-button state.
 */
package com.telromex.cma5000.ont.ut.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.FocusEvent;

import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.metal.MetalButtonUI;
import javax.swing.plaf.metal.MetalComboBoxButton;

public class CMA5000ButtonUI extends MetalButtonUI {
	/**
	 * One instance is shared by every button. This works because neither the UI nor its listener
	 * keeps per-component fields.
	 */
	private static final CMA5000ButtonUI cma5000ButtonUI = new CMA5000ButtonUI();

	public static ComponentUI createUI(JComponent c) {
		return cma5000ButtonUI;
	}
	
	public void update(Graphics g, JComponent c) {
        if (c.isOpaque()) {
	        int width = c.getWidth();
	        int height = c.getHeight();
	        
	        Color color = c.getBackground();
	        int red   = color.getRed();
	        int green = color.getGreen();
	        int blue  = color.getBlue();
	        
	        // Each row steps toward white. With height 20 and red 55, redInc is (255-55)/20 = 10,
	        // so the top row (i = 19) gets red 245. A height of 0 draws no rows.
	        float redInc   = (float)(255 - red)   / (float)height;        
	        float greenInc = (float)(255 - green) / (float)height;
	        float blueInc  = (float)(255 - blue)  / (float)height;
	        
	        for (int i = 0; i < height; i++) {
	        	g.setColor(new Color((int)(red + i * redInc), (int)(green + i * greenInc), (int)(blue + i * blueInc)));
	        	// i = 0 is the bottom row in the plain background colour, so the colour lightens
	        	// upward.
	        	g.drawLine(0, height - i - 1, width - 1, height - i - 1);
	        }	    
        }
      
        // Runs whether or not the button is opaque, so text and icon are always painted over the
        // gradient.
        paint(g, c);
    }
	
	protected BasicButtonListener createButtonListener(AbstractButton b) {
        return new CMA5000ButtonListener(b);
    }
	
	class CMA5000ButtonListener extends BasicButtonListener {
        public CMA5000ButtonListener(AbstractButton b) {
            super(b);
        }
		
        /**
         * Does not call super, so a focus gain only triggers a repaint.
         */
        public void focusGained(FocusEvent e) {
            Component c = (Component)e.getSource();
            c.repaint();
        }
        
        public void installKeyboardActions(JComponent c) {
			super.installKeyboardActions( c );
			
			// Combo box arrow buttons keep only the base key bindings.
			if(c instanceof MetalComboBoxButton) return;
			
			ActionMap componentActionMap = SwingUtilities.getUIActionMap(c);
			componentActionMap.put("tabForward", new TabForwardComponentAction());
			componentActionMap.put("tabBackward", new TabBackwardComponentAction());
		}
    }         
}
