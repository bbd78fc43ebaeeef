/*
 * A JLabel that, while blinking, shows one text and switches its foreground every 500 ms between
 * red and the background color, and otherwise shows a second text in the normal foreground color.
 * blink() starts or stops a Swing Timer whose ticks flip the visible flag and call refresh(),
 * which picks the color from the timer state. The two text setters replace the on-screen text only
 * when it belongs to the current mode. A nested listener is registered with UIManager only while
 * the label is displayable, and reloads the off and invisible colors after a look-and-feel change.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * Label that blinks its text in red while blinking is enabled.
 */
public class BlinkingLabel extends JLabel implements ActionListener 
{
	private boolean visible = true;
	private Color blinkingVisibleColor = Color.red;
	/**
	 * Captured once at construction; the UISwitchListener replaces this and blinkingOffColor after
	 * a look-and-feel change.
	 */
	private Color blinkingInvisibleColor = getBackground();
	private Color blinkingOffColor = getForeground();	
	private Timer timer;
	private UISwitchListener uiSwitchListener;
	
	private String blinkingText;
	private String nonBlinkingText;
	
	public BlinkingLabel(String blinkingText, String nonBlinkingText) 
	{
		super(nonBlinkingText);
		this.blinkingText = blinkingText;
		this.nonBlinkingText = nonBlinkingText;
		// Each tick calls actionPerformed, so one full red/hidden cycle takes 1000 ms.
		timer = new Timer(500, this);
		
		uiSwitchListener = new UISwitchListener(this);
	}

	public void addNotify()
	{
		super.addNotify();
		// Pairing this with removeNotify keeps the label in UIManager's listener list only while
		// it is displayable.
		UIManager.addPropertyChangeListener(uiSwitchListener);
	}

	public void removeNotify()
	{
		UIManager.removePropertyChangeListener(uiSwitchListener);
		super.removeNotify();
	}

	/**
	 * Call this method to enable or disable the blinking behavior
	 */
	public void blink(boolean blink) 
	{
		if (blink) {
			startBlinking();
		} else {
			stopBlinking();
		}
	}				

	public void actionPerformed(ActionEvent e) 
	{
		visible = !visible;
		refresh();
	}
	

	public void setBlinkingText(String blinkingText)
	{
		if (blinkingText != null)
		{
			this.blinkingText = blinkingText;

			//if we are currently blinking then change text ASAP
			if(timer != null && timer.isRunning())
				setText(blinkingText);
		}
	}
	
	public void setNonBlinkingText(String nonBlinkingText)
	{
		if(nonBlinkingText != null)
		{
			this.nonBlinkingText = nonBlinkingText;

			//if we're not blinking then change text now
			if(timer == null || !timer.isRunning())
				setText(nonBlinkingText);
		}
	}
	

	private void startBlinking() 
	{
		// The visible flag is not reset here, so a restarted blink resumes from whichever phase it
		// last stopped in.
		if (!timer.isRunning()) {
			timer.start();
			
			setText(blinkingText);
			refresh();
		}
	}

	private void stopBlinking() 
	{
		timer.stop();
		
		setText(nonBlinkingText);
		refresh();
	}
	
	private void refresh() 
	{
		// The color depends on the timer rather than on visible alone, so after stopBlinking the
		// off color applies whatever phase was last reached.
		if (timer.isRunning()) {
			setForeground(visible ? blinkingVisibleColor :	blinkingInvisibleColor);
		} else {
			setForeground(blinkingOffColor);				
		}
	}
	
	class UISwitchListener implements PropertyChangeListener, Runnable 
	{
	    private JLabel label;

	    UISwitchListener(JLabel label) {
	        this.label = label;
	    }

	    public void propertyChange(PropertyChangeEvent evt) 
	    {
	        if (evt.getPropertyName().equals("lookAndFeel")) 
	        {
	            // Deferred to the event thread so the colors are read after the look-and-feel
	            // change has been applied.
	            SwingUtilities.invokeLater(this);
	        }
	    }

	    public void run() 
	    {   
	        try
	        {
	            // If either color is not a ColorUIResource, the cast throws, the exception is
	            // ignored, and the previous colors remain.
	            blinkingInvisibleColor = new Color(((ColorUIResource)UIManager.getColor("Label.background")).getRGB());
	            blinkingOffColor = new Color(((ColorUIResource)UIManager.getColor("Label.foreground")).getRGB());
	            refresh();
	        }
	        catch(Exception exp)
	        {
	        }
	    }
	}

}
