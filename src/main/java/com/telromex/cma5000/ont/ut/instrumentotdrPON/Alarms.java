/*
 * Collects alarms for one test in insertion order and joins their messages into one text block,
 * one line per alarm, for the alarm dialog. Each alarm kind is a non-static inner class, so it is
 * created through an Alarms instance, and L1 reads that instance's properties when its message is
 * built. Messages are built only when getAlarmText runs, so they use the resource strings and
 * distance unit current at that moment.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.DistanceTextField;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;

import java.text.MessageFormat;
import java.util.Vector;

/**
 * An instance of this class holds a list of alarms.
 * Alarms are added with addAlarm(...); the text of all alarms
 * is retrieved with getAlarmText().
 */
public class Alarms {
    private OTDRProperties properties;
    /**
     * Holds Alarm objects only; the initial capacity of 8 just presizes the Vector, which grows as
     * alarms are added.
     */
    private Vector alarms = new Vector(8);

    /**
     * Construct an object to hold a list of alarm messages.
     */
    public Alarms(OTDRProperties properties) {
        this.properties = properties;
    }

    void addAlarm(Alarm alarm) {
        // Null alarms are dropped here, so getAlarmText can call getMessage on every element
        // without a null check.
        if (alarm == null)
            return;

        alarms.add(alarm);
    }

    boolean hasAlarms() {
        return (alarms.size() > 0);
    }

    String getAlarmText() {
        String alarmText = "";
        int numAlarms = alarms.size();
        for (int i = 0; i < numAlarms; ++i) {
            // Each message gets a leading space and a trailing newline: alarms "A" and "B" give "
            // A\n B\n", and an empty list gives the empty string.
            alarmText = alarmText + " " + ((Alarm)alarms.get(i)).getMessage() + "\n";
        }
        return alarmText;
    }

    abstract class Alarm {
        abstract String getMessage();
    }

    class L1 extends Alarm {
        private double distanceKM;

        L1(double distanceKM) {
            this.distanceKM = distanceKM;
        }

        String getMessage() {
            // The unit is read when the message is built, not when the alarm is created, so the
            // stored kilometre distance is formatted for whatever unit is selected at that time,
            // together with that unit's short name.
            int currentUnits = properties.getDistanceUnit();
            return MessageFormat.format(Res.getStringResource("ALDRM1"),
                DistanceTextField.format(distanceKM, 4, currentUnits),
                OTDRProperties.getDistanceShortUnit(currentUnits));
        }
    }

    class L2 extends Alarm {
        L2() {
        }

        String getMessage() {
            return Res.getStringResource("ALDRM2");
        }
    }

    class L3 extends Alarm {
        L3() {
        }

        String getMessage() {
            return Res.getStringResource("ALDRM3");
        }
    }

    class E1 extends Alarm {
        protected int eventID;

        E1(int eventID) {
            this.eventID = eventID;
        }

        String getMessage() {
            return MessageFormat.format(Res.getStringResource("ALDRM4"), new Integer(eventID));
        }
    }

    class E2 extends Alarm {
        protected int eventID;

        E2(int eventID) {
            this.eventID = eventID;
        }

        String getMessage() {
            return MessageFormat.format(Res.getStringResource("ALDRM5"), new Integer(eventID));
        }
    }

    class W1 extends Alarm {
        private int numSplices;
        private int numEvents;

        W1(int numSplices, int numEvents) {
            this.numSplices = numSplices;
            this.numEvents = numEvents;
        }

        String getMessage() {
            return MessageFormat.format(Res.getStringResource("ALDRM6"), new Integer(numSplices), new Integer(numEvents));
        }
    }

    class W2 extends Alarm {
        private int numSplices;
        private int numEvents;

        W2(int numSplices, int numEvents) {
            this.numSplices = numSplices;
            this.numEvents = numEvents;
        }

        String getMessage() {
            return MessageFormat.format(Res.getStringResource("ALDRM7"), new Integer(numSplices), new Integer(numEvents));
        }
    }

    class LL extends Alarm {
        private double loss;
        private double limit;
        private double delta;

        LL(double loss, double limit) {
            this.loss = loss;
            this.limit = limit;
            // The excess is computed once from the two inputs: loss 3.5 and limit 3.0 give a delta
            // of 0.5, passed as the third format argument.
            delta = loss - limit;
        }

        String getMessage() {
            return MessageFormat.format(Res.getStringResource("ALDRM8"),
                new Double(loss),
                new Double(limit),
                new Double(delta));
        }
    }

}
