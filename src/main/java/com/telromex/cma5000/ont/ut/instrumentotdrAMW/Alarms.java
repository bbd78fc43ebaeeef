/*
 * Collects setup alarms and joins their messages into one block of text. Each alarm kind is a
 * non-static inner subclass of Alarm that stores its values at construction and builds a localized
 * message only when getAlarmText asks. Instances therefore need an enclosing Alarms and read its
 * properties only when the text is built.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.DistanceTextField;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;

import java.text.MessageFormat;
import java.util.Vector;

public class Alarms
{
	private OTDRProperties properties;
	/**
	 * Holds the alarms in insertion order; duplicates are kept.
	 */
	private Vector alarms = new Vector(8);


/**
 * Creates new alarms class.
 * 
 * @param properties the OTDR properties
 */
	public Alarms(OTDRProperties properties) 
	{
		this.properties = properties;
	}
	
	void addAlarm(Alarm alarm)
	{
		// A null alarm is dropped silently, so it never reaches getAlarmText.
		if (alarm == null)
			return;
				
		alarms.add(alarm);		
	}
	
	boolean hasAlarms()
	{
		return alarms.size() > 0;
	}
	
	String getAlarmText()
	{
		String alarmText = "";
		int numAlarms = alarms.size();
		
		for (int i=0; i<numAlarms; i++)
		{
			// Each message is prefixed with a space and ends with a newline; an empty collection
			// yields an empty string.
			alarmText += " " + ((Alarm)alarms.get(i)).getMessage() + "\n";
		}
		
		return alarmText;	
	}
	
	/**
	 * Base class for setup alarms.
	 */
	abstract class Alarm
	{
		/**
		 * Gets a description to show to user.
		 */
		abstract String getMessage();
	}
	
	class L1 extends Alarm
	{
		private double distanceKM;
		
		L1(double distanceKM)
		{
			this.distanceKM = distanceKM;
		}
		
		String getMessage()
		{
			// The unit is read when the message is built, so a unit change made after the alarm
			// was added shows in the text; the stored kilometre value is passed with that unit to
			// the formatter.
			int currentUnits = properties.getDistanceUnit();

    		return MessageFormat.format(Res.getStringResource("ALDRM1"), 
    				DistanceTextField.format(distanceKM, 4, currentUnits),
    				OTDRProperties.getDistanceShortUnit(currentUnits));
		}
	}
	
	class L2 extends Alarm
	{
		L2()
		{
		}
		
		String getMessage()
		{
			return Res.getStringResource("ALDRM2");
		}
	}
	
	class L3 extends Alarm
	{
		L3()
		{
		}
		
		String getMessage()
		{
			return Res.getStringResource("ALDRM3");
		}
	}
	
	class E1 extends Alarm
	{
		protected int eventID;
		
		E1(int eventID)
		{
			this.eventID = eventID;
		}
		
		String getMessage()
		{
    		// The event ID goes in as an Integer, so MessageFormat formats it as a locale number.
    		return MessageFormat.format(Res.getStringResource("ALDRM4"), new Integer(eventID));
		}
	}
	
	class E2 extends Alarm
	{
		protected int eventID;
		
		E2(int eventID)
		{
			this.eventID = eventID;
		}
		
		String getMessage()
		{
    		return MessageFormat.format( Res.getStringResource("ALDRM5"), new Integer(eventID));
		}
	}
	
	class W1 extends Alarm
	{
		private int numSplices;
		private int numEvents;
		
		W1(int numSplices, int numEvents)
		{
			this.numSplices = numSplices;
			this.numEvents = numEvents;
		}
		
		String getMessage()
		{
    		// Argument 0 is the splice count and argument 1 the event count.
    		return MessageFormat.format( Res.getStringResource("ALDRM6"), new Integer(numSplices), new Integer(numEvents));
		}
	}
	
	class W2 extends Alarm
	{
		private int numSplices;
		private int numEvents;
		
		W2(int numSplices, int numEvents)
		{
			this.numSplices = numSplices;
			this.numEvents = numEvents;
		}
		
		String getMessage()
		{
    		return MessageFormat.format( Res.getStringResource("ALDRM7"), new Integer(numSplices), new Integer(numEvents));
		}
	}

	class LL extends Alarm
	{
		private double loss;
		private double limit;
		private double delta;
		
		LL(double loss, double limit)
		{
			this.loss = loss;
			this.limit = limit;
			
			// Delta is fixed at construction as loss minus limit, e.g. loss 3.5 and limit 3.0 give
			// 0.5; it is negative when the loss is below the limit.
			this.delta = loss - limit;
		}
		
		String getMessage()
		{
    		return MessageFormat.format(Res.getStringResource("ALDRM8"), 
    				new Double(loss), new Double(limit), new Double(delta));
		}
	}

}
