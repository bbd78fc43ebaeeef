/*
 * A panel that always stays transparent and paints a background of stripes in the current theme's
 * colours, with a sine-curve image on top, before its normal painting. Because setOpaque is
 * overridden to ignore calls, the constructors reach transparency through super.setOpaque(false).
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.CMA5000ThemeBase;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class CMA5000JThatchedPanel extends JPanel
{
	public CMA5000JThatchedPanel( LayoutManager layout, boolean isDoubleBuffered )
	{
		super(layout, isDoubleBuffered);
		super.setOpaque(false);
	}

	public CMA5000JThatchedPanel( LayoutManager layout )
	{
		super(layout);
		super.setOpaque(false);
	}

	public CMA5000JThatchedPanel( boolean isDoubleBuffered )
	{
		super(isDoubleBuffered);
		super.setOpaque(false);
	}

	public CMA5000JThatchedPanel()
	{
		super.setOpaque(false);
	}

	public final void setOpaque( boolean isOpaque )
	{
		//silently ignored, the panel always stays transparent
	}


	protected void paintComponent( Graphics g )
	{
		CMA5000ThemeBase currentTheme = (CMA5000ThemeBase)Themes.getTheme(CMA5000Properties.getTheme());
		Color light = currentTheme.getSecondary2();
      Color veryLight = currentTheme.getSecondary3();
		int width = getWidth();
		int height = getHeight();

		// Each 4-pixel band draws two rows in the very light secondary colour and then two in the
		// lighter one, for example rows 0 and 1 very light and rows 2 and 3 light.
		for(int cnt = 0; cnt < height; cnt += 4)
		{
			g.setColor(veryLight);
			int row = cnt;
			g.drawLine(0, cnt, width - 1, row++);
			g.drawLine(0, row, width - 1, row++);
			g.setColor(light);
			g.drawLine(0, row, width - 1, row++);
			g.drawLine(0, row, width - 1, row);
		}
      //draw sine curve
      try {
         ImageIcon sineIcon = new ImageIcon(this.getClass().getResource("SineCurve.gif"));
         // Drawing at y -80 puts the image's top 80 pixels above the panel; the image is loaded
         // again on every paint.
         sineIcon.paintIcon(this, g, 0, -80);
      } catch (Exception e) {
         // A load or paint failure is printed and reported, and painting goes on.
         e.printStackTrace();
         SystemMonitor.throwable(e);
      }
		// Because the panel is not opaque, the normal painting does not fill the background over
		// the stripes.
		super.paintComponent(g);
	}
}
