/*
 * Panel that describes one bay with five small labels around a large center label. The top-center
 * label can flash and the bottom-right label is shown only during a test. setCenterLabel sets the
 * center text and colour, and either resets the side labels and panels to the default look or
 * gives them its own colours. FlashStatus then overrides the center label's colour for an
 * attention request, using actForeground, the last colour set, to put it back. The outer panel and
 * its sub-panels are transparent unless a background colour is given.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Panel with labels arranged around a central label, describing a bay.
 */
class BayAdapterLabel extends JPanel
{
	/**
	 * Label that blinks its text by swapping between the stored message and an empty string on
	 * each tick of its own half-second Swing timer.
	 */
	static class FlashLabel extends JLabel implements ActionListener
	{
		/**
		 * Last accepted message; the blink restores from this rather than from getText, which may
		 * be blank during a flash.
		 */
		private String text;
		/**
		 * Blink phase: true means the text is hidden on this tick.
		 */
		private boolean b;

		public FlashLabel(int alignment)
		{
			super("", alignment);
			b = false;

			timer = new javax.swing.Timer(500, this);
		}

		/**
		 * Messages of up to 20 characters are shown. A longer one, for example 21 characters,
		 * shows an empty label and stores "" so later blinks also show nothing.
		 */
		public void setMessage(String s)
		{
			if (s.length() <= 20)
				setText(text = s);
			else
				setText((text = ""));
		}
		
		public void setFlashColor( Color c) {
			setOpaque(true);
		}
		
		public void startFlashing()
		{
			timer.start();
		}

		public void stopFlashing()
		{
			timer.stop();
		}
		
		/**
		 * Swing timer ticks arrive on the event thread, so text changes here are safe for the
		 * label. At 500 ms per tick, the first tick hides the text and the second shows it again,
		 * giving one cycle per second. The else branch restores the text for a tick that arrives
		 * after the timer has stopped.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			if (e.getSource().equals(timer))
			{
				if (timer.isRunning())
				{
					b = !b;
					if (b)
						setText("");
					else
						setText(text);
				}
				else
					setText(text);
			}
		}

		private javax.swing.Timer timer;
	}


	private JLabel topLeftLabel = new JLabel() ;
	private FlashLabel topCenterLabel = new FlashLabel(JLabel.CENTER) ;
	private JLabel topRightLabel = new JLabel() ;
	private JLabel bottomLeftLabel = new JLabel() ;
	private JLabel bottomRightLabel = new JLabel() ;
	private JLabel centerLabel = new JLabel() ;
	private JPanel   southPanel     = new JPanel();
	private JPanel   northPanel     = new JPanel();
	private JPanel   centerPanel = new JPanel();
	/**
	 * Captured in the constructor before any colour changes, so setCenterLabel can restore the
	 * panels' original background.
	 */
	private Color defaultBackground;
	/**
	 * Last foreground given to the center label; FlashStatus uses it to undo the black attention
	 * colour and to colour the bottom-right label.
	 */
	private Color actForeground;

        BayAdapterLabel() {
            Font labelFont = new Font("Dialog", Font.PLAIN, 11);

            /* the border that is used to restrict the panel's
               contents Horizontal :14
               top =2
               bottom = 2
               */
            Border specialBorder = BorderFactory.createEmptyBorder(2, 14, 2, 14);

            // Read before any setter runs, so it holds the look-and-feel default rather than a bay
            // colour.
            defaultBackground = getBackground();
            
            topLeftLabel.setFont(labelFont);
            topLeftLabel.setForeground(Color.white);
            topLeftLabel.setPreferredSize(new Dimension(200, 12));
            topCenterLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
            topCenterLabel.setPreferredSize(new Dimension(200, 16));
            topCenterLabel.setForeground(Color.red);
            topRightLabel.setFont(labelFont);
            topRightLabel.setForeground(Color.white);
            topRightLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            topRightLabel.setPreferredSize(new Dimension(200, 12));
            bottomLeftLabel.setFont(labelFont);
            bottomLeftLabel.setForeground(Color.white);
            bottomLeftLabel.setPreferredSize(new Dimension(200, 12));
            bottomRightLabel.setFont(labelFont);
            bottomRightLabel.setForeground(Color.white);
            bottomRightLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            // Hidden from the start; only FlashStatus with tstRunning true shows it.
            bottomRightLabel.setVisible(false);
            bottomRightLabel.setPreferredSize(new Dimension(200, 12));
            centerLabel.setFont(new Font("Dialog", Font.PLAIN, 24));
            centerLabel.setForeground(actForeground = Color.white);
            centerLabel.setHorizontalAlignment(SwingConstants.CENTER);
            centerLabel.setPreferredSize(new Dimension(200, 26));
    
    
            northPanel.setLayout(new BorderLayout());
            northPanel.setOpaque(false);
            northPanel.add(topLeftLabel, BorderLayout.WEST);
            northPanel.add(topRightLabel, BorderLayout.EAST);
    
            centerPanel.setLayout(new BorderLayout());
            centerPanel.setOpaque(false);
            centerPanel.add(topCenterLabel, BorderLayout.NORTH);
            centerPanel.add(centerLabel, BorderLayout.CENTER);
    
    
            southPanel.setLayout(new BorderLayout());
            southPanel.setOpaque(false);
            southPanel.add(bottomLeftLabel, BorderLayout.WEST);
            southPanel.add(bottomRightLabel, BorderLayout.EAST);
    
            setLayout(new BorderLayout());
            setBorder(specialBorder);
            setOpaque(false);
            add(southPanel, BorderLayout.SOUTH);
            add(northPanel, BorderLayout.NORTH);
            add(centerPanel, BorderLayout.CENTER);
        }

	void setTopLeftLabel(String s) {
            topLeftLabel.setText(s);
	}

	/**
	 * The message is set before flashing stops, so a stop that lands while the label is blanked
	 * still leaves the new text visible.
	 */
	void setTopCenterLabel(boolean blinking, String s) {
            topCenterLabel.setMessage(s);
            
            if (blinking)
                topCenterLabel.startFlashing();
            else
                topCenterLabel.stopFlashing();
	}

	void setTopRightLabel(String s) {
            topRightLabel.setText(s);
	}

	void setBottomLeftLabel(String s) {
            bottomLeftLabel.setText(s);
	}

	void setBottomRightLabel(String s)
	{
            bottomRightLabel.setText(s);
	}


	/**
	 * Recolours the center label, puts the four side labels back to white and makes the panels
	 * transparent with the default background, so any colours from the three-argument form are
	 * cleared.
	 */
	void setCenterLabel(String s, Color c) {
            centerLabel.setForeground(actForeground = c);
            centerLabel.setText(s);

            topRightLabel.setForeground(Color.white);
            topLeftLabel.setForeground(Color.white);
            bottomLeftLabel.setForeground(Color.white);
            bottomRightLabel.setForeground(Color.white);

            southPanel.setOpaque(false);
            northPanel.setOpaque(false);
            centerPanel.setOpaque(false);
            southPanel.setBackground(defaultBackground);
            northPanel.setBackground(defaultBackground);
            centerPanel.setBackground(defaultBackground);
            revalidate();
            repaint();
	}

	/**
	 * With bgColor null this is the two-argument form, except that the side labels take color
	 * instead of white. With a colour, the three sub-panels become opaque and fill with it. The
	 * outer panel stays transparent either way.
	 */
	void setCenterLabel(String s, Color color, Color bgColor) {
            //first the labels
            topRightLabel.setForeground(color);
            topLeftLabel.setForeground(color);
            bottomLeftLabel.setForeground(color);
            bottomRightLabel.setForeground(color);

            //then the center one
            centerLabel.setForeground(actForeground = color);
            centerLabel.setText(s);

            //and then all the panels for absolute correctness
            if ( bgColor != null )
            {
                southPanel.setOpaque(true);
                northPanel.setOpaque(true);
                centerPanel.setOpaque(true);
                southPanel.setBackground(bgColor);
                northPanel.setBackground(bgColor);
                centerPanel.setBackground(bgColor);
            }
            else
            {
                southPanel.setOpaque(false);
                northPanel.setOpaque(false);
                centerPanel.setOpaque(false);
                southPanel.setBackground(defaultBackground);
                northPanel.setBackground(defaultBackground);
                centerPanel.setBackground(defaultBackground);
            }

            revalidate();
            repaint();
	}

	//An attention request paints the center label black; the bottom right label is shown only while a test is running
	void FlashStatus(boolean attnRequest, boolean tstRunning) 
	{
            // Black marks an attention request; otherwise the colour from the last setCenterLabel
            // is restored, so repeated calls alternate cleanly without losing that colour.
            centerLabel.setForeground((attnRequest ? Color.BLACK : actForeground));
            if (tstRunning)
            {
                bottomRightLabel.setForeground(actForeground);
                bottomRightLabel.setVisible(true);
            }
            else
                bottomRightLabel.setVisible(false);

            revalidate();
            repaint();

	}
}
