/*
 * Supplies slider thumb icons for vertical and horizontal sliders, and each getter returns a new
 * icon. Both icons paint a fixed-size shape in three passes. First comes an outline in the Metal
 * primary control info colour, or dark shadow when the slider is disabled and unfocused. Next
 * comes a fill in the slider foreground when focused, or the Metal control colour otherwise. Last,
 * when the slider is enabled, a highlight is drawn along the top and left edges. The Graphics
 * origin is moved to the icon position for painting and moved back at the end. The component is
 * cast to JSlider.
 */
package com.telromex.cma5000.ont.ut.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.JSlider;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class CMA5000IconFactory implements Serializable {

	public static Icon getVerticalSliderThumbIcon() {
		return new VerticalSliderThumbIcon();
	}

	public static Icon getHorizontalSliderThumbIcon() {
		return new HorizontalSliderThumbIcon();
	}

	/**
	 * A 48 by 47 thumb whose pointed side faces right in left-to-right sliders and left otherwise.
	 */
	private static class VerticalSliderThumbIcon implements Icon, Serializable,  UIResource {
		public VerticalSliderThumbIcon(){}

	      public void paintIcon( Component c, Graphics g, int x, int y ) {
	         JSlider slider = (JSlider)c;
	         boolean leftToRight = CMA5000LookAndFeelUtils.isLeftToRight( slider );

	         g.translate(x, y);         
	         if ( slider.hasFocus() ) {
	            g.setColor( MetalLookAndFeel.getPrimaryControlInfo() );
	         } else {
	            g.setColor( slider.isEnabled() ?
	                          MetalLookAndFeel.getPrimaryControlInfo() : 
	                          MetalLookAndFeel.getControlDarkShadow() );
	         }
	         
	         int width = getIconWidth();
	         int height = getIconHeight();
	         
	         // The outline is a rectangle over the left half plus two diagonals that meet at
	         // (width-1, (height-1)/2), which is (47, 23).
	         if ( leftToRight ) {            
	            g.drawLine( 1, 0, width/2, 0 );               //top (1)
	            g.drawLine( 0, 1, 0, height - 2);             //left(1)            
	            g.drawLine( 1, height-1, width/2, height-1 ); //bottom(1)	            
	            g.drawLine( width/2+1, 1, width-1, (height-1)/2 );             //right top
	            g.drawLine( width/2+1, height -2, width-1, (height-1)/2 ); //right bottom
	         }
	         else {
	            g.drawLine( width/2-1, 0, width-2, 0 );
	            g.drawLine( width-1, 1, width-1, height-2 );
	            g.drawLine( width/2-1, height-1, width-2, height-1 );
	            
	            g.drawLine( 0, (height-1)/2, width/2-2, 1);            //left top
	            g.drawLine( 0, (height-1)/2, width/2-2, height-2);     //left bottom
	         }

	         // The fill colour is the slider foreground while focused and the Metal control colour
	         // otherwise.
	         g.setColor(slider.hasFocus() ?
	                        c.getForeground() :
	                        MetalLookAndFeel.getControl());	         
	         if ( leftToRight ) {
	        	Color color = g.getColor();
	 	        int red      = color.getRed();
	 	        int green    = color.getGreen();
	 	        int blue     = color.getBlue();
	 	        // The fill lightens toward white over 45 rows (47 - 2), starting from the bottom
	 	        // inner row y1 = 45.
	 	        int gradientHeight = height - 2;
	 	        float redInc   = (float)(255 - red)   / (float)gradientHeight;        
	 	        float greenInc = (float)(255 - green) / (float)gradientHeight;
	 	        float blueInc  = (float)(255 - blue)  / (float)gradientHeight;
	 	        int x1 = 1;
	 	        int x2 = width / 2;
	 	        int y1 = 1 + (gradientHeight - 1);
	 	       
	 	        for (int i = 0; i < gradientHeight; i++) {
	 	            g.setColor(new Color((int)(red + i * redInc), (int)(green + i * greenInc), (int)(blue + i * blueInc)));                
	 	            // y1-- passes the current y and then moves up one row, so each line is
	 	            // horizontal.
	 	            g.drawLine(x1, y1, x2, y1--);            
	 	            // The right end x2 starts at 24, grows by one for the first 22 rows
	 	            // (gradientHeight / 2) and then shrinks, so the fill follows the point.
	 	            x2 += i < gradientHeight /2 ? 1 : -1;
	 	        }
	         } else {
	        	
	            // Fills the right-half rectangle, then draws vertical lines stepping leftward,
	            // each one pixel shorter at both ends, to fill the pointed left side.
	            g.fillRect( width/2-1, 1, width/2, (height-2) );
	            g.drawLine(22, 3, 22, 44);
	            g.drawLine(21, 4, 21, 43);
	            g.drawLine(20, 5, 20, 42);
	            g.drawLine(19, 6, 19, 41);
	            g.drawLine(18, 7, 18, 40);
	            g.drawLine(17, 8, 17, 39);
	            g.drawLine(16, 9, 16, 38);
	            g.drawLine(15, 10, 15, 37);
	            g.drawLine(14, 11, 14, 36);
	            g.drawLine(13, 12, 13, 35);
	            g.drawLine(12, 13, 12, 34);
	            g.drawLine(11, 14, 11, 33);
	            g.drawLine(10, 15, 10, 32);
	            g.drawLine(9, 16, 9, 31);
	            g.drawLine(8, 17, 8, 30);
	            g.drawLine(7, 18, 7, 29);
	            g.drawLine(6, 19, 6, 28);
	            g.drawLine(5, 20, 5, 27);
	            g.drawLine(4, 21, 4, 26);
	            g.drawLine(3, 22, 3, 25);
	            g.drawLine(2, 23, 2, 24);      
	         }
	         
	         // The highlight uses the primary control colour when focused and the control
	         // highlight colour otherwise, and is drawn only for enabled sliders.
	         if ( slider.isEnabled() ) {
	        	g.setColor(slider.hasFocus() ?
	                       MetalLookAndFeel.getPrimaryControl() :
	                       MetalLookAndFeel.getControlHighlight());
	            if ( leftToRight )  {
	               g.drawLine( 1, 1, width/2, 1 );            //top (2)
	               g.drawLine( 1, 1, 1, height-2);            //left(2)               
	            }
	            else {
	               g.drawLine( width/2, 1, width-2, 1 );
	               
	               g.drawLine( 1, (height-1)/2, width/2-1, 1); //left top
	               
	            }
	         }
	         // Undoes the earlier translate so the caller's Graphics origin is left as it was.
	         g.translate(-x, -y);
	      }

	      public int getIconWidth() {
	    	  return 47 + 1;
	      }

	      public int getIconHeight() {
	    	  return 46 + 1;
	      }
	}
	
	/**
	 * A 47 by 48 thumb: a rectangle over the top half, with two diagonals that meet at the bottom
	 * centre (23, 47).
	 */
	private static class HorizontalSliderThumbIcon implements Icon, Serializable,  UIResource {
		public HorizontalSliderThumbIcon(){}

	      public void paintIcon( Component c, Graphics g, int x, int y ) {
	         JSlider slider = (JSlider)c;

	         g.translate(x, y);         
	         if ( slider.hasFocus() ) {
	            g.setColor( MetalLookAndFeel.getPrimaryControlInfo() );
	         } else {
	            g.setColor( slider.isEnabled() ?
	                          MetalLookAndFeel.getPrimaryControlInfo() : 
	                          MetalLookAndFeel.getControlDarkShadow() );
	         }
	         
	         int width = getIconWidth();
	         int height = getIconHeight();
	         
	         g.drawLine( 1, 0, width-2, 0 );            //top left
	         g.drawLine( 0, 1, 0, height/2);     //left top
	         g.drawLine( width-1, 1, width-1, height/2 );           //top right
	         g.drawLine( 1, height/2+1, (width-1)/2, height-1);     //left bottom
	         g.drawLine( (width-1)/2, height-1, width-1, height/2);  //right bottom


	         g.setColor(slider.hasFocus() ?
                     c.getForeground() :
                     MetalLookAndFeel.getControl());
            // Fills the pointed lower half row by row from y = 25 down, each row one pixel shorter
            // at both ends, ending in a single pixel at (23, 46).
            g.drawLine(2, 25, 44, 25);
            g.drawLine(3, 26, 43, 26);
            g.drawLine(4, 27, 42, 27);
            g.drawLine(5, 28, 41, 28);
            g.drawLine(6, 29, 40, 29);
            g.drawLine(7, 30, 39, 30);
            g.drawLine(8, 31, 38, 31);
            g.drawLine(9, 32, 37, 32);
            g.drawLine(10, 33, 36, 33);
            g.drawLine(11, 34, 35, 34);
            g.drawLine(12, 35, 34, 35);
            g.drawLine(13, 36, 33, 36);
            g.drawLine(14, 37, 32, 37);
            g.drawLine(15, 38, 31, 38);
            g.drawLine(16, 39, 30, 39);
            g.drawLine(17, 40, 29, 40);
            g.drawLine(18, 41, 28, 41);
            g.drawLine(19, 42, 27, 42);
            g.drawLine(20, 43, 26, 43);
            g.drawLine(21, 44, 25, 44);
            g.drawLine(22, 45, 24, 45);
            g.drawLine(23, 46, 23, 46);		            

            // The upper rectangle is painted from the current fill colour: x from 1 to 45, bottom
            // y 25 (1 + height/2) and height 24.
            CMA5000LookAndFeelUtils.drawGradationRect(g, g.getColor(), 1, 1 + (width-2) - 1, 1 + (height/2), height/2);

	         if ( slider.isEnabled() ) {
		        g.setColor(slider.hasFocus() ?
		                       MetalLookAndFeel.getPrimaryControl() :
		                       MetalLookAndFeel.getControlHighlight());
		         g.drawLine( 1, 1, width-2, 1 );            //top left
		         g.drawLine( 1, 1, 1, height/2);     //left top
		      

	         }
	         g.translate(-x, -y);
	      }

	      public int getIconWidth() {
	    	  return 46+1;
	      }

	      public int getIconHeight() {
	    	  return 47+1;
	      }
	}
}
