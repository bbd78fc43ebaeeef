/*
 * Draws the instrument's power state in a small transparent panel: an AC icon when external power
 * is present, otherwise one or two battery icons with a fill bar, a red cross for an absent
 * battery, or a fault icon. The state is static and shared by all instances: refresh reads it from
 * Power and, when asked, repaints every live instance found through a vector of weak references.
 * When the mouse enters or clicks a panel, a popup shows per-battery status text, and a timer
 * hides it three seconds after the latest such event.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.Timer;

/**
 *  Frame control panel containing the power status.
 *  
 */
class PowerStatus extends CMA5000JTransparentPanel
{
	/**
	 * Shared by all instances and set only by refresh, so a panel shows whatever the last refresh
	 * read.
	 */
	private static boolean AC;
	private static ImageIcon ACIcon, batteryAbsentIcon, batteryPresentIcon, batteryFaultIcon;
	/**
	 * One entry per battery slot; paintComponent handles only one or two slots and draws no
	 * battery for any other count.
	 */
	private static BatteryData[] batteryData;
	private static final String AC_ICON = "PowerStatus_AC.gif", BATTERY_PRESENT_ICON = "Battery_Present.gif", BATTERY_ABSENT_ICON = "Battery_Absent.gif", BATTERY_FAULT_ICON = "Battery_Fault.gif";
	private static final int BATTERY_ICON_HEIGHT, BATTERY_ICON_WIDTH;
	/**
	 * The preferred width fits two battery icons side by side, e.g. a 20 px wide icon gives
	 * 20*2+8+5*2 = 58.
	 */
	private static final int X_OFFSET, X_SEP, PANEL_PREFERRED_WIDTH, PANEL_PREFERRED_HEIGHT;
	/**
	 * Insets inside the battery icon that bound the charge bar.
	 */
	private static final int FILLTOPOFFSET, FILLBOTTOMOFFSET, FILLLEFTOFFSET, FILLRIGHTOFFSET;

	// The power status class may have more than one instance.  This vector
	// maintains a weak reference to each instance.  Static methods operate on
	// every instance.
	private static Vector instances = new Vector(1);
	// Fixed popup position, or null to place the popup at the mouse...
	private Point popupLocation = null;
	private BatteryInfoRequestListener batteryInfoRequestListener;
	private BatteryInfoPopup popup = new BatteryInfoPopup();
	/**
	 * Fires 3000 ms after it is started; its action hides the popup and stops itself, and
	 * handleMouseEvent restarts it so each hover or click keeps the popup up for another three
	 * seconds.
	 */
	private Timer popupTimer;
	/**
	 * Kept so finalize can remove exactly this instance's entry from instances.
	 */
	private WeakReference weakThis;

	/**
	 * Icons load as resources beside this class; the size of the present-battery icon also sizes
	 * the fill bar for every battery.
	 */
	static 
	{
		ACIcon=new ImageIcon(PowerStatus.class.getResource(AC_ICON));
		batteryAbsentIcon=new ImageIcon(PowerStatus.class.getResource(BATTERY_ABSENT_ICON));
		batteryPresentIcon=new ImageIcon(PowerStatus.class.getResource(BATTERY_PRESENT_ICON));
		batteryFaultIcon=new ImageIcon(PowerStatus.class.getResource(BATTERY_FAULT_ICON));
		BATTERY_ICON_HEIGHT=batteryPresentIcon.getIconHeight();
		BATTERY_ICON_WIDTH=batteryPresentIcon.getIconWidth();
		X_OFFSET=5;
		X_SEP=8;
		PANEL_PREFERRED_WIDTH=BATTERY_ICON_WIDTH*2+X_SEP+X_OFFSET*2;
		PANEL_PREFERRED_HEIGHT=48;

		FILLTOPOFFSET=6;
		FILLBOTTOMOFFSET=4;
		FILLLEFTOFFSET=1;
		FILLRIGHTOFFSET=1;
	}


	PowerStatus(BatteryInfoRequestListener batteryInfoRequestListener)
	{
		this.batteryInfoRequestListener=batteryInfoRequestListener;

		setPreferredSize(new Dimension(PANEL_PREFERRED_WIDTH, PANEL_PREFERRED_HEIGHT));
		setLayout(null);

		// Registering before the first refresh lets later refresh(true) calls repaint this panel.
		instances.add(weakThis=new WeakReference(this));

		// Hides the battery info popup after a delay
		this.popupTimer=new Timer(3000, new ActionListener(){public void actionPerformed(ActionEvent e){popup.hide(); popupTimer.stop();}});

		addMouseListener
			(
                    new MouseAdapter()
                    {
                        public void mouseEntered(MouseEvent e){handleMouseEvent(e);}
						public void mouseClicked(MouseEvent e){handleMouseEvent(e);}
                    }
			);
			// Loads the shared state without repainting, so the first paint already has data.
			refresh(false);
	}

	/**
	 * Does nothing while Setup or MainExplorer is active or on the two installation types tested
	 * below. The listener request and placement happen only while the popup is hidden, so events
	 * while it shows only update its text and timer.
	 */
	final void handleMouseEvent(MouseEvent e)
	{
		if (Setup.isActive()==true || MainExplorer.isActive()==true ||
			Installation.isMW90010A()==true ||
			Installation.isMW90012A()==true)
		{
			return;
		}
		
		// The listener is registered on this panel, so the source is this instance and its own
		// listener is asked for fresh data.
		PowerStatus p=(PowerStatus)e.getSource();

		if(!popup.isShowing())
		{
			p.batteryInfoRequestListener.batteryInfoRequest(p);
			// With no fixed location set, the popup is placed relative to the mouse point.
			popup.setLocation(popupLocation==null ? computePopupLocation(e.getPoint()) : popupLocation);
		}

		Object[] bat1Args = { new Integer(1) };
		Object[] bat2Args = { new Integer(2) };
		// A key stays BAT7 when its battery is absent or, for the second, when there is only one
		// slot.
		String bat1MsgKey ="BAT7";
		String bat2MsgKey ="BAT7";
		
		// Determine the text for battery 1...
		if (batteryData[0].bPresent)
		{
			// Check-battery wins over fault, which wins over the normal key, so a battery flagged
			// both check and fault gets BAT8.
			bat1MsgKey = (batteryData[0].bCheckBattery ? "BAT8" :
					  batteryData[0].bFault ? "BAT12" : "BAT6" 
					  ); 
		}

		// Determine the text for battery 2...
		if (batteryData.length == 2 && batteryData[1].bPresent)
		{
			bat2MsgKey = (batteryData[1].bCheckBattery ? "BAT8" :
					  batteryData[1].bFault ? "BAT12" : "BAT6" 
					  );
		}
		
		if (batteryData.length == 1)
		{
			// A single battery gets no number in its text, and the second line is empty.
			popup.setText(MessageFormat.format(Res.getStringResource(bat1MsgKey), ""), "");				
		}
		else if (batteryData.length == 2)
		{ 
			// With two slots each text is formatted with its battery number, 1 or 2, as argument
			// {0}.
			popup.setText(
				      MessageFormat.format(Res.getStringResource(bat1MsgKey), bat1Args), 
				      MessageFormat.format(Res.getStringResource(bat2MsgKey), bat2Args));
		}
		if(!popup.isShowing())
			popup.show();
		// Restarting resets the three-second countdown on every event.
		popupTimer.restart();
	}

	/**
	 * Offsets the point by the popup's size so the popup's bottom-right corner lands on it; point
	 * (100,80) with a 60x30 popup gives (40,50).
	 */
	private Point computePopupLocation(Point pt)
	{
		Dimension popupSize=popup.getSize();
		return new Point(pt.x-popupSize.width, pt.y-popupSize.height);
	}

	void setBatteryInfoPopupLocation(Point pt)
	{
		// The fixed location uses the popup's size at this call, so a later size change does not
		// move it; null restores placement at the mouse.
		popupLocation=pt==null ? null : computePopupLocation(pt);
	}

	static int getPreferredWidth()
	{
		return PANEL_PREFERRED_WIDTH;
	}

	/**
	 * Removes this instance's weak reference from the shared vector before normal finalization;
	 * any throwable is reported, not rethrown.
	 */
	protected void finalize()
	{
		instances.remove(weakThis);
		try {super.finalize();}catch(Throwable t){SystemMonitor.throwable(t);}
	}

	static void refresh(boolean redraw)
	{
		// State is read even when redraw is false, so panels that repaint later still show it.
		AC=Power.isExternalPower();
		batteryData=Power.getBatteryData();
		// Holding the vector's lock keeps finalize from removing entries while the cached size
		// bounds the loop.
		if(redraw)
		synchronized(instances)
		{
			int len=instances.size();
			for(int i=0; i<len; i++)
			{
				PowerStatus powerStatus=(PowerStatus)((WeakReference)instances.get(i)).get();
				// The reference may already be cleared before finalize() removes it
				if(powerStatus!=null)
					powerStatus.repaint();
			}
		}
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// External power takes precedence; batteries are drawn only when running without it.
		if(AC==true)
		{
			ACIcon.paintIcon(this, g, PANEL_PREFERRED_WIDTH/2-(ACIcon.getIconWidth()/2), PANEL_PREFERRED_HEIGHT/2-(ACIcon.getIconHeight()/2));
		}
		else if(getNumBatterySlots()>0 && getNumBatterySlots()<=2)
		{
			Color color=g.getColor();
			// The second battery starts one icon width plus the separator right of the first, at
			// 5+W+8.
			PowerStatus.drawBattery(this, g, batteryData[0], color, X_OFFSET);
			if(getNumBatterySlots()==2)
				PowerStatus.drawBattery(this, g, batteryData[1], color, X_OFFSET+BATTERY_ICON_WIDTH+X_SEP);
		}
	}

	/**
	 * Draws a cross reaching two pixels past each edge of the icon; each diagonal is three
	 * adjacent lines, giving a three-pixel stroke.
	 */
	private static void drawXOut(Graphics g, int x_offset, int y_offset, int iconWidth, int iconHeight)
	{
		g.setColor(Color.red);
		x_offset-=2; y_offset-=2; iconWidth+=4; iconHeight+=4;
		g.drawLine(x_offset, y_offset, x_offset+iconWidth, y_offset+iconHeight);
		g.drawLine(x_offset, y_offset-1, x_offset+iconWidth, y_offset+iconHeight-1);
		g.drawLine(x_offset, y_offset+1, x_offset+iconWidth, y_offset+iconHeight+1);
		g.drawLine(x_offset, y_offset+iconHeight, x_offset+iconWidth, y_offset);
		g.drawLine(x_offset, y_offset+iconHeight-1, x_offset+iconWidth, y_offset-1);
		g.drawLine(x_offset, y_offset+iconHeight+1, x_offset+iconWidth, y_offset+1);
	}


	private static void drawBattery(Component c, Graphics g, BatteryData batteryData, Color color, int x_offset )
	{
		// Absent batteries get the cross, faulty ones only the fault icon, and only a present,
		// healthy battery gets a charge bar.
		if(batteryData.bPresent==false)
		{
			int iconWidth=batteryAbsentIcon.getIconWidth(), iconHeight=batteryAbsentIcon.getIconHeight();
			batteryAbsentIcon.paintIcon(c, g, x_offset, PANEL_PREFERRED_HEIGHT/2-iconHeight/2);
			PowerStatus.drawXOut(g, x_offset, PANEL_PREFERRED_HEIGHT/2-iconHeight/2, iconWidth, iconHeight);
		}
		else if(batteryData.bFault)
		{
			int iconWidth=batteryFaultIcon.getIconWidth(),  iconHeight=batteryFaultIcon.getIconHeight();
			batteryFaultIcon.paintIcon(c, g, x_offset, PANEL_PREFERRED_HEIGHT/2-iconHeight/2);
		}
		else
		{
			int fillWidth=BATTERY_ICON_WIDTH - FILLLEFTOFFSET -FILLRIGHTOFFSET,
			fillHeight=BATTERY_ICON_HEIGHT - FILLTOPOFFSET - FILLBOTTOMOFFSET;
			// A percentage above 100 is shown as empty, and the bar is capped at the fill area.
			// With a 40 px icon the fill area is 40-6-4 = 30, so 50 percent gives 15 px; with
			// panel height 48 the icon top is 24-20 = 4, and the bar starts at 6+30-15+4 = 25.
			int percentFull=batteryData.percentFull>100 ? 0 : batteryData.percentFull,
			height=Math.min((fillHeight*percentFull)/100, fillHeight),
			y_offset=PANEL_PREFERRED_HEIGHT/2-(batteryPresentIcon.getIconHeight()/2);
			// Green marks a discharging battery only when the show-active-battery property is on.
			if(CMA5000Properties.isShowActiveBattery()==true&&batteryData.bDischarge==true)
				g.setColor(Color.green);
			else
				g.setColor(new Color(0xf, 0x2d, 0xd6));
			g.fillRect(x_offset, FILLTOPOFFSET+fillHeight-height+y_offset, fillWidth+1, height);
			// The icon is painted after the bar so its outline lies over the fill.
			batteryPresentIcon.paintIcon(c, g, x_offset, y_offset);
		}
	}

	/**
	 * Zero until Power has supplied battery data.
	 */
	private static int getNumBatterySlots()
	{
		return batteryData==null ? 0 : batteryData.length;
	}
}
