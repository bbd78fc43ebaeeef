/*
 * Provides a tabbed pane look that takes its content border insets from the frame-specific
 * defaults key and paints every tab background itself. Each pane gets a new instance. In
 * left-to-right panes, selected tabs are drawn with white as the base colour, using
 * CMA5000LookAndFeelUtils.drawGradationRect or an inline gradient, and other tabs are filled flat
 * in their own background. In other orientations every tab is filled flat.
 */
package com.telromex.cma5000.ont.ut.plaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class CMA5000FrameTabbedPaneUI extends CMA5000TabbedPaneUI{
    protected int minimumTabHeight;
    protected int minimumTabWidth;

    public static ComponentUI createUI(JComponent component) {
        return new CMA5000FrameTabbedPaneUI();
    }
    
    protected void installDefaults() {
        super.installDefaults();
        // This replaces the insets that super.installDefaults set, so it must run after that call.
        contentBorderInsets = UIManager.getInsets("TabbedPane.frameContentBorderInsets");
    }
    
    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
    	int i, j;    
        int slantWidth = h / 2;
        // Selected tabs always use white. Unselected tabs use the per-tab background stored on the
        // pane.
        Color color = isSelected ? Color.WHITE : tabPane.getBackgroundAt(tabIndex);
        
        // The placement switch applies only to left-to-right panes; the else branch covers the
        // mirrored layout.
        if( CMA5000LookAndFeelUtils.isLeftToRight(tabPane) ) {
	        switch(tabPlacement) {	   
	        // Each tab is two rectangles: a body from x + 5, and a 3-pixel strip at x + 2 that
	        // starts at y + 4, which leaves the top-left corner uncovered.
	        case LEFT:
	            if( isSelected ) {
	            	// The arguments are left x, right x, bottom y and height, covering the same
	            	// two areas as the fillRect pair in the unselected branch.
	            	CMA5000LookAndFeelUtils.drawGradationRect(g, color, x + 5, x + 5 + (w - 5) - 1, y + 1 + (h - 1) - 1, h - 1);
	            	CMA5000LookAndFeelUtils.drawGradationRect(g, color, x + 2, x + 2 + 3 - 1, y + 4 + (h - 4) - 1, h - 4);
	            }
	            else {
	                g.setColor(color);
	                g.fillRect(x + 5, y + 1, w - 5, h - 1);
		            g.fillRect(x + 2, y + 4, 3, h - 4);
	            }
	            break;
	       
	        case BOTTOM:	  
	        	if( !isSelected ) {	        	   	
	        		g.setColor(color);
	                // A 3-pixel strip along the bottom, inset 5, sits under a body that stops 4
	                // pixels above the bottom edge.
	                g.fillRect(x + 5, y + (h - 1) - 3, w - 5, 3);
	                g.fillRect(x + 2, y, w - 2, h - 4);
	                break;
	            }

	        	// The gradient spans the 3 strip rows plus the h - 4 body rows, which is 19 rows
	        	// for h = 20. With white as the base colour, every increment is 0.
	        	int gradientHeight = (h - 4) + 3;
	            int red    = color.getRed();
		        int green  = color.getGreen();
		        int blue   = color.getBlue();		        
		        float redInc   = (float)(255 - red)   / (float)gradientHeight;        
		        float greenInc = (float)(255 - green) / (float)gradientHeight;
		        float blueInc  = (float)(255 - blue)  / (float)gradientHeight;		       		
		        
		        i = x + 5;
		        // j starts on the bottom strip row, y + h - 2, and moves up one row per line.
		        j = y + (h - 1) - 3 + 3 - 1;
		        
		        for (int l = 0; l < 3; l++) {
		            g.setColor(new Color((int)(red + l * redInc), (int)(green + l * greenInc), (int)(blue + l * blueInc)));            
		            // j-- passes j's current value before decrementing it, so both ends of the
		            // line share one y and the line is horizontal.
		            g.drawLine(i, j, i + (w - 5) - 1, j--);            
		        }
			        
		        i = x + 2;
		        // The body starts at y + h - 5 and continues the colour index from 3, so the
		        // gradient runs on from the strip without a break. For h = 20, l runs from 3 to
		        // 18, giving 16 body rows.
		        j = y + (h - 4) - 1;
		        
		        for (int l = 3; l < gradientHeight; l++) {
					g.setColor(new Color((int)(red + l * redInc), (int)(green + l * greenInc), (int)(blue + l * blueInc)));					
				    g.drawLine(i, j, i + (w - 2) - 1, j--);
				}
			    break;
	        case RIGHT:
	            if( isSelected ) {
	            	CMA5000LookAndFeelUtils.drawGradationRect(g, color, x + 1, x + 1 + (w - 5) - 1, y + 1 + (h - 1) - 1, h - 1);
	            	CMA5000LookAndFeelUtils.drawGradationRect(g, color, x + (w - 1) - 3, x + (w - 1) - 3 + 3 - 1, y + 5 + (h - 5) - 1, h - 5);
	            }
	            else {
	                g.setColor(color);
	                g.fillRect(x + 1, y + 1, w - 5, h - 1);
	                g.fillRect(x + (w - 1) - 3, y + 5, 3, h - 5);
	            }
	            break;	       
	        // Top, and any other placement value: a body inset 4 from the left and 2 from the top,
	        // plus a 2-pixel strip from y + 5.
	        default:		
	               if( isSelected ) {
	                    CMA5000LookAndFeelUtils.drawGradationRect(g, color, x + 4, x + 4 + (w - 1 - 3) - 1, y + 2 + (h - 1 - 1) - 1, h - 1 - 1);
	                    CMA5000LookAndFeelUtils.drawGradationRect(g, color, x + 2, x + 2 + 2 - 1, y + 5 + (h - 5) - 1, h - 5);
	                }
	            else {
	                g.setColor(color);
	                g.fillRect(x + 4, y + 2, w - 1 - 3, h - 1 - 1);
	                g.fillRect(x + 2, y + 5, 2, h - 5);
	            }
	        }
        }
        else {
        	// This branch fills flat with the tab or selection colour, without gradation.
        	g.setColor(color);
        	switch(tabPlacement) {
            case LEFT:
            	g.fillRect(x + 5, y + 1, w - 5, h - 1);
                g.fillRect(x + 2, y + 4, 3, h - 4);
                break;               
            // Mirrored bottom tab: a body from the left edge, a 4-pixel strip at the right
            // starting at x + w - 5, and a 2 by 2 square at the strip's lower corner.
            case BOTTOM:
                g.fillRect(x, y, w - 5, h - 1);
                g.fillRect((x + (w - 1) - 4), y, 4, h - 5);
                g.fillRect((x + (w - 1) - 4), (y + (h - 1) - 4), 2, 2);
                break;	       
            case RIGHT:
            	g.fillRect(x + 1, y + 1, w - 5, h - 1);
                g.fillRect(x + (w - 1) - 3, y + 5, 3, h - 5);
                break;	       
            // Top in the mirrored layout: a body from the left edge and a 3-pixel strip at the
            // right edge starting at y + 4.
            default:
            	g.fillRect(x, y + 2, w - 1 - 3, h - 1 - 1);
                g.fillRect(x + (w - 1) - 3, y + 4, 3, h - 4);        	
        	}
        }
    }  
}
