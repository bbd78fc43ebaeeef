/*
 * Dispatches each remote command string to a handler that queries or changes the otdrExpert
 * instrument, and writes the reply into the same event. handleRemoteEvent first compares the whole
 * trimmed, upper-cased command with the bare query commands, then splits anything else into a
 * parameter name and a value for the setters and scans. Most setters parse and range-check the
 * value, change the instrument only when the value differs, and echo the accepted value. Failures
 * reply with an error tag, usually followed by the current setting. Scan and trace-transfer
 * commands check the instrument state first, so new scans and trace transfers are refused while a
 * scan runs.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.framework.remoteControlEvent;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.FiberTypeButton;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;
import com.telromex.cma5000.ont.ut.pluginotdr.CE_AutoMode;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Turns remote text commands into calls on the instrument and returns a text reply, or binary data
 * for T5, T6 and TO.
 */
class RemoteControlMode {

	//Command label constants
	private static final String CMD_INITIALIZE      = "IN";
	private static final String CMD_WAVELENGTH      = "WV";
	private static final String CMD_PULSEWIDTH      = "PW";
	private static final String CMD_RANGERESO       = "RR";
	private static final String CMD_IOR             = "NX";
	private static final String CMD_CONTLSRFIRE     = "CF";
	private static final String CMD_STATUS          = "ST";
	private static final String CMD_STRTSCAN        = "SS";
	private static final String CMD_HALTSCAN        = "HS";
	private static final String CMD_TRANSMIT        = "TX";
	private static final String CMD_TRANSMITT6      = "T6";
	private static final String CMD_REPORT          = "MD";
	private static final String CMD_TIMEDSCAN       = "TS";
	private static final String CMD_ATTENUATE       = "SA";
	private static final String CMD_READMODULE      = "TO";
	private static final String CMD_CURSORA         = "CA";
	private static final String CMD_CURSORB         = "CB";
	private static final String CMD_LEFTLSA         = "LF";
	private static final String CMD_RIGHTLSA        = "RF";
	private static final String CMD_LOSSMODE        = "LM";
	private static final String CMD_LOSSOUT         = "OL";
	private static final String CMD_AUTO_ANALYSIS	= "AA";
	private static final String CMD_PON_TEST		= "PS";
	private static final String CMD_END_END_LOSS	= "EL";

	//Response label constants
	private static final String MSG_CFON            = "CF MODE ON";
	private static final String MSG_CFOFF           = "CF MODE OFF";
	private static final String MSG_NOTRACE         = "No Trace";
	private static final String MSG_TRCREADY        = "Trace Ready";
	private static final String MSG_SCNABORTED      = "Scan Aborted";
	private static final String MSG_NEWSCNINIT      = "New Scan Initiated";
	private static final String MSG_TIMESCNINIT     = "Timed Scan Initiated";
	private static final String MSG_RTSCNINIT       = "Real Time Scan Initiated";
	private static final String MSG_SCNINPROG       = "Scan In Progress";
	private static final String MSG_NOTBUSY         = "Not Busy";
	private static final String MSG_NOACTION        = "No Action";

	private static final String ERR_COMMAND         = "!CMD ERR!";
	private static final String ERR_ARGUMENT        = "!ARG ERR!";

	/**
	 * Instrument that every command reads from or writes to; it is set once by the constructor.
	 */
	private otdrExpert instrument;

	RemoteControlMode(otdrExpert inst) {

		instrument = inst;

	}

	/**
	 * Upper-casing makes commands case-insensitive, and the NM check in setWavelength depends on
	 * it. Bare names are tested first, so a query name given an argument, such as ST=1, falls
	 * through to the second list and ends as a command error.
	 */
	void handleRemoteEvent(remoteControlEvent remoteEvent) {
		String command = remoteEvent.getCommand().trim().toUpperCase();
		//Basic initial command set (No other parameters)

		if ( command.equals(CMD_WAVELENGTH) ) {

			remoteEvent.setStringResponse(getWavelength());
			return;

		} else if ( command.equals(CMD_RANGERESO) ) {

			remoteEvent.setStringResponse(getRangeResol());
			return;

		} else if ( command.equals(CMD_PULSEWIDTH) ) {

			remoteEvent.setStringResponse(getPulsewidth());
			return;

		} else if ( command.equals(CMD_IOR) ) {

			remoteEvent.setStringResponse(getIOR());
			return;

		} else if (command.equals(CMD_CONTLSRFIRE)) {

			remoteEvent.setStringResponse(setCFState());
			return;

		} else if (command.equals(CMD_STATUS)) {

			remoteEvent.setStringResponse(getStatus());
			return;

		} else if ( command.equals(CMD_INITIALIZE) ) {

			remoteEvent.setStringResponse(initialize());
			return;

		} else if ( command.equals(CMD_HALTSCAN) ) {

			remoteEvent.setStringResponse(haltScan());
			return;

		} else if ( command.equals(CMD_REPORT) ) {

			remoteEvent.setStringResponse(report());
			return;

		} else if ( command.equals(CMD_TRANSMIT) ) { //T5

			transmitT5Data(remoteEvent);
			return;

		} else if ( command.equals(CMD_TRANSMITT6) ) { //T6

			transmitT6Data(remoteEvent);
			return;

		} else if ( command.equals(CMD_READMODULE) ) {

			readModule(remoteEvent);
			return;

		} else if ( command.equals(CMD_CURSORA) ) {

			remoteEvent.setStringResponse(getCursorA());
			return;

		} else if ( command.equals(CMD_CURSORB) ) {

			remoteEvent.setStringResponse(getCursorB());
			return;

		} else if ( command.equals(CMD_LEFTLSA) ) {

			remoteEvent.setStringResponse(getLeftLSA());
			return;

		} else if ( command.equals(CMD_RIGHTLSA) ) {

			remoteEvent.setStringResponse(getRightLSA());
			return;

		} else if ( command.equals(CMD_LOSSMODE) ) {

			remoteEvent.setStringResponse(getLossMode());
			return;

		} else if ( command.equals(CMD_LOSSOUT) ) {

			remoteEvent.setStringResponse(getLossValue());
			return;

		} else if ( command.equals(CMD_AUTO_ANALYSIS)) {

			remoteEvent.setStringResponse(getAutoAnalysisOn());
			return;

		} else if ( command.equals(CMD_PON_TEST) ) {

			// PS with no argument starts a plain scan, while SS and TS need a value and are
			// handled in the second list.
			remoteEvent.setStringResponse(startScan());
			return;

		} else if ( command.equals(CMD_END_END_LOSS)) {

			remoteEvent.setStringResponse(getEndEndLossValue());
			return;

		}

		//parse commands having a parameter


		String parameter = "";
		String value = "";

		// Spaces and '=' both act as delimiters, and every token after the first is joined without
		// a separator. For example, "WV = 1550 NM" gives parameter WV and value 1550NM, and "PW =
		// 10, 1" gives value 10,1. An empty or all-delimiter command has no first token, so it
		// gets an argument error.
		StringTokenizer tokenedCommand = new StringTokenizer(command, " =");

		try {
			parameter = tokenedCommand.nextToken().trim();

			while (tokenedCommand.hasMoreTokens()) {  //if haveMoreTokens, then more than one token in command
				value = value + tokenedCommand.nextToken().trim();
			}
		} catch (java.util.NoSuchElementException nse) {
			remoteEvent.setStringResponse(ERR_ARGUMENT + "-" + MSG_NOACTION);
			return;
		}

		if ( parameter.equals(CMD_WAVELENGTH) ) {

			remoteEvent.setStringResponse(setWavelength(value));
			return;

		} else if ( parameter.equals(CMD_RANGERESO) ) {

			remoteEvent.setStringResponse(setRangeResol(value));
			return;

		} else if ( parameter.equals(CMD_PULSEWIDTH) ) {

			remoteEvent.setStringResponse(setPulsewidth(value));
			return;

		} else if ( parameter.equals(CMD_IOR) ) {

			remoteEvent.setStringResponse(setIOR(value));
			return;

		} else if (parameter.equals(CMD_STRTSCAN)) {

			remoteEvent.setStringResponse(startScan(value, false));
			return;

		} else if (parameter.equals(CMD_TIMEDSCAN)) {

			remoteEvent.setStringResponse(startScan(value, true));
			return;

		} else if ( parameter.equals(CMD_CURSORA) ) {

			remoteEvent.setStringResponse(setCursorA(value));
			return;

		} else if ( parameter.equals(CMD_CURSORB) ) {

			remoteEvent.setStringResponse(setCursorB(value));
			return;

		} else if ( parameter.equals(CMD_LEFTLSA) ) {

			remoteEvent.setStringResponse(setLeftLSA(value));
			return;

		} else if ( parameter.equals(CMD_RIGHTLSA) ) {

			remoteEvent.setStringResponse(setRightLSA(value));
			return;

		} else if ( parameter.equals(CMD_LOSSMODE) ) {

			remoteEvent.setStringResponse(setLossMode(value));
			return;

		} else if ( parameter.equals(CMD_AUTO_ANALYSIS) ) {

			remoteEvent.setStringResponse(setAutoAnalysisOn(value));
			return;

		}

		//else the parameter isn't recognized
		remoteEvent.setStringResponse(ERR_COMMAND);
	}

	private String getWavelength() {

		return "WV = " + instrument.getWavelength_St();

	}

	private String getRangeResol() {
		return "RR = " + instrument.getRangeReso_St();
	}

	private String getPulsewidth() {

    	return "PW = " + instrument.getPulsewidth_Attr();

    }

	private String getIOR() {

		return "NX = " + FiberTypeButton.getIORFormatter().format(instrument.getIOR());

	}

	/**
	 * Calls changeContLsrFireState with false and then reads the state back, so the reply shows
	 * what the instrument holds after the call.
	 */
	private String setCFState() {

		instrument.changeContLsrFireState(false);
		return (instrument.getContLsrFireState() ? MSG_CFON : MSG_CFOFF);

	}

	private String getStatus() {

		// Trace Ready needs both an idle instrument and a primary trace; while a scan runs, the
		// reply is No Trace even if an older trace exists.
		if ( (instrument.getState() == otdrBase.STATE_IDLE) && instrument.hasPrimaryTrace() ) {
			return ("ST=" + MSG_TRCREADY);
		} else {
			return ("ST=" + MSG_NOTRACE);
		}

	}

	/**
	 * Joins the four query replies with single spaces, in the order WV, RR, PW, NX.
	 */
	private String report() {

		return  getWavelength() + " " +
		        getRangeResol() + " " +
		        getPulsewidth() + " " +
		        getIOR();

	}

	private String initialize() {

		// The halt reply is discarded, so initializing an idle instrument does not return the
		// not-busy error that haltScan produces.
		haltScan();

		// Index 0 selects the first entry in the instrument's wavelength list, not a wavelength in
		// nm.
		instrument.setWavelength(0);

		instrument.setPulsewidth(5, false, false);

		// The status text and the report are joined with no separator between them.
		return ("ST=" + MSG_NOTBUSY) + report();

	}

	private String setWavelength(String laser_st) {

		String laserArgErr = ERR_ARGUMENT + " - " + getWavelength();
		int laser = 0;

		int length = 0;
		// The value arrives upper-cased and without spaces, so 1550NM is cut at index 4 and 1550
		// is parsed; a value without NM is parsed whole.
		int indexNM = laser_st.indexOf("NM");

		if (indexNM < 0) {
			length = laser_st.length();
		} else {
			length = indexNM;
		}

		try {
			laser = Integer.parseInt(laser_st.substring(0,length).trim());
		} catch (NumberFormatException ne) {
			return laserArgErr;
		}

		// Maps the wavelength in nm to its index in the instrument list; a negative index is
		// treated as not offered and gives an argument error that includes the current wavelength.
		int laserIndex = SearchAlgorithms.searchForIndex(instrument.getWavelengths(), laser);

		if (laserIndex  >= 0) {
			if ( laserIndex != instrument.getActiveLaserIndex() ) {
				instrument.setWavelength(laserIndex);
			}
			return ("WV = " + laser);
		} else {
			return laserArgErr;
		}
	}

	private String setRangeResol(String rangereso) {
		// Read before the change is attempted, so an error reply shows the setting that is still
		// in effect.
		String curRangeResol = getRangeResol();
		float rangeResol[]	= instrument.parseRangeResol(rangereso);
		boolean isValid 		= instrument.setRangeResol(rangeResol);

		if (!isValid){
			return ERR_ARGUMENT + " - " + curRangeResol;
		}

		// Echoes the raw argument, not the instrument's formatted value.
		return "RR="  + rangereso;
	}

	private String setPulsewidth(String pulse_st) {

		String pulseArgErr = ERR_ARGUMENT + " - " + getPulsewidth();

		StringTokenizer tokenedPulse = new StringTokenizer(pulse_st, ",");

		String pulsewidth_st = "";
		String type_st = "";
		int pulsewidth = 0;
		int type = 0;

		// A single token leaves the type at 0, so "10" means pulse 10, type 0. An empty value
		// leaves pulsewidth_st empty, which then fails in parseInt.
		try {
			pulsewidth_st = tokenedPulse.nextToken().trim();
			type_st = tokenedPulse.nextToken().trim();
		} catch (java.util.NoSuchElementException nse) {
			type_st = "0";
		}

		try {
			pulsewidth = Integer.parseInt(pulsewidth_st);
			type = Integer.parseInt(type_st);
		} catch (NumberFormatException ne) {
			return pulseArgErr;
		}

		boolean isValid = instrument.setPulsewidth(pulsewidth, type);

		// On success, the reply is read back from the instrument rather than built from the
		// argument.
		return (isValid ? getPulsewidth() : pulseArgErr);

	}


	private String setIOR(String ior_st) {

		String iorArgErr = ERR_ARGUMENT + " - " + getIOR();
		double ior = 0;

		try {
			ior = Double.parseDouble(ior_st);
		} catch (NumberFormatException ne) {
			return iorArgErr;
		}

		// The index of refraction is accepted only from 1.3 to 1.7 inclusive.
		if (ior < 1.3 || ior > 1.7) {
			return iorArgErr;
		}

		if (ior != instrument.getIOR())
			instrument.setIOR(ior);

		return ("NX=" + ior);


	}

	private String startScan() {
		if (instrument.getState() == otdrBase.STATE_IDLE) {
			instrument.startTest(CE_AutoMode.AutoMode_None);
			return MSG_NEWSCNINIT;
		} else {
			return (ERR_COMMAND + " - " + MSG_SCNINPROG);
		}
	}

	/**
	 * Short.parseShort rejects anything outside -32768 to 32767, and that also becomes an argument
	 * error.
	 */
	private String startScan(String numAvgs_st, boolean isTimed) {

		short numAvgs = 0;
		boolean isParameterValid = false;
		try {
			numAvgs = Short.parseShort(numAvgs_st);
		} catch (NumberFormatException nfe) {
			return (ERR_ARGUMENT + "-" + MSG_NOACTION);
		}

		// timed scans take a duration in seconds, others an averaging level (0 = real time)
		if (isTimed) {
			// Timed scans accept 5 to 5995 seconds, so 0 can never start a timed scan. Untimed
			// scans accept levels 8 to 21, or 0.
			if (numAvgs >= 5 && numAvgs <= 5995) {
				isParameterValid = true;
			}
		} else if (numAvgs >= 8 && numAvgs <= 21 || numAvgs == 0) {
			isParameterValid = true;
		}

		if (isParameterValid) {

			if (instrument.getState() == otdrBase.STATE_IDLE) {
				// Level 0 switches to real-time mode instead of starting an averaged test. For
				// example, SS=0 replies Real Time Scan Initiated, SS=12 replies New Scan Initiated
				// - Lvl 12, and TS=30 replies Timed Scan Initiated - 30seconds.
				if (numAvgs == 0) {
					instrument.changeRealState();
					return  MSG_RTSCNINIT;
				} else {
					instrument.startAvgORTimedTest(numAvgs, isTimed);
					return (isTimed ? (MSG_TIMESCNINIT + " - " + numAvgs + "seconds") : (MSG_NEWSCNINIT + " - Lvl " + numAvgs) );
				}

			} else {
				return (ERR_COMMAND + " - " + MSG_SCNINPROG);
			}
		} else {
			return (ERR_ARGUMENT + " - " + MSG_NOACTION);
		}

	}

	private String haltScan() {

		// Halting while idle is a command error; the scan is stopped only when the instrument is
		// busy.
		if (instrument.getState() == otdrBase.STATE_IDLE) {
			return (ERR_COMMAND + " - " + MSG_NOTBUSY);
		} else {
			 instrument.stopTest(true);
			return MSG_SCNABORTED;
		}
	}

	private void transmitT5Data(remoteControlEvent remoteEvent) {

		// Binary trace data is sent only when the instrument is idle and has a primary trace. Any
		// exception while building the buffer becomes a plain command-error string.
		if (instrument.getState() != otdrBase.STATE_IDLE) {
			remoteEvent.setStringResponse(ERR_COMMAND + " - " + MSG_SCNINPROG);
		} else if (!instrument.hasPrimaryTrace()) {
			remoteEvent.setStringResponse(ERR_COMMAND + " - " +  MSG_NOTRACE);
		} else {
			try {
				remoteEvent.setBinaryResponse(instrument.getPrimaryT5Buffer());
			} catch (Exception e) {
				remoteEvent.setStringResponse(ERR_COMMAND);
			}
		}
	}

	private void transmitT6Data(remoteControlEvent remoteEvent) {

		// Uses the same guards as T5, but the payload comes from getTestResults.
		if (instrument.getState() != otdrBase.STATE_IDLE) {
			remoteEvent.setStringResponse(ERR_COMMAND + " - " + MSG_SCNINPROG);
		} else if (!instrument.hasPrimaryTrace()) {
			remoteEvent.setStringResponse(ERR_COMMAND + " - " +  MSG_NOTRACE);
		} else {

			try {
				byte[] data = instrument.getTestResults();
				remoteEvent.setBinaryResponse(data);

			} catch (Exception e) {
				remoteEvent.setStringResponse(ERR_COMMAND);
			}
		}

	}


	private void readModule(remoteControlEvent remoteEvent) {

		// Unlike T5 and T6, no state check is made before the module data is read.
		byte[] data = instrument.readPlugInModule();
		remoteEvent.setBinaryResponse(data);

	}


	private String setCursorA(String val) {
		// Errors here are the bare argument tag, without the current value that other setters
		// append.
		String ret = ERR_ARGUMENT;
		double dVal = 0;

		try {
			dVal = Double.parseDouble(val);
		} catch (NumberFormatException ne) {
			return ret;
		}

		// Accepts 0 to 273.8043 inclusive; the same limit applies to cursor B.
		if (dVal < 0 ||
		    dVal > 273.8043) {
			return ret;
		}

		if ( dVal != instrument.getMarkerA() )
			instrument.setMarkerA(dVal);

		return ("CA = " + dVal);
	}

	private String getCursorA() {

		return ("CA = " + instrument.getMarkerA());

	}

	private String setCursorB(String val) {
		String ret = ERR_ARGUMENT;
		double dVal = 0;

		try {
			dVal = Double.parseDouble(val);
		} catch (NumberFormatException ne) {
			return ret;
		}

		if (dVal < 0 ||
		    dVal > 273.8043) {
			return ret;
		}

		if ( dVal != instrument.getMarkerB() )
			instrument.setMarkerB(dVal);

		return ("CB = " + dVal);
	}

	private String getCursorB() {

		return ("CB = " + instrument.getMarkerB());

	}

	private String getLossMode() {

		return ("LM = " + instrument.getLossMode());

	}

	private String setLossMode(String val) {
		String ret = ERR_ARGUMENT;
		int iVal = 0;

		try {
			iVal = Integer.parseInt(val);
		} catch (NumberFormatException ne) {
			return ret;
		}

		// Accepts loss modes 0 to 6 inclusive.
		if (iVal < 0  || iVal > 6) {
			return ret;
		}

		if ( iVal != instrument.getLossMode() )
			instrument.setLossMode(iVal);

		return ("LM = " + iVal);
	}

	private String getLossValue() {

		return ("OL = " + instrument.getLossValue());

	}

	private String getLeftLSA() {

		double[] res = instrument.getLeftLSAMarkerOffsetKM();

		// Reads the first two entries of the returned array as start and stop.
		return ("LF = " + res[0] + ", " + res[1]);

	}

	private String setLeftLSA(String val) {

		String ret = ERR_ARGUMENT;
		StringTokenizer tokenedPulse = new StringTokenizer(val, ",");
		String start = "";
		String stop = "";
		double dStart = 0;
		double dStop = 0;

		// Only the first two comma-separated tokens are read, so any extra tokens are ignored;
		// fewer than two tokens give an argument error.
		try {
			start = tokenedPulse.nextToken().trim();
			stop = tokenedPulse.nextToken().trim();
		} catch (java.util.NoSuchElementException nse) {
			return ret;
		}

		try {
            dStart = Double.parseDouble(start);
            dStop = Double.parseDouble(stop);
        } catch (NumberFormatException ne) {
            return ret;
        }

        // Offsets may be negative, but each must lie within plus or minus 273.8043.
        if (dStart < -273.8043 ||
        	dStart > 273.8043) {
        	return ret;
        }
        if (dStop < -273.8043 ||
        	dStop > 273.8043) {
        	return ret;
        }

        // Applied even when the values are unchanged, unlike the other setters.
        instrument.setLeftLSAMarkerOffsetKM(dStart, dStop);

        return ("LF = " + dStart + ", " + dStop);
	}

	private String getRightLSA() {

		double[] res = instrument.getRightLSAMarkerOffsetKM();

		return ("RF = " + res[0] + ", " + res[1]);

	}

	/**
	 * Uses the same parsing and range rules as setLeftLSA, applied to the right markers.
	 */
	private String setRightLSA(String val) {

		String ret = ERR_ARGUMENT;
		StringTokenizer tokenedPulse = new StringTokenizer(val, ",");
		String start = "";
		String stop = "";
		double dStart = 0;
		double dStop = 0;

		try {
			start = tokenedPulse.nextToken().trim();
			stop = tokenedPulse.nextToken().trim();
		} catch (java.util.NoSuchElementException nse) {
			return ret;
		}

		try {
            dStart = Double.parseDouble(start);
            dStop = Double.parseDouble(stop);
        } catch (NumberFormatException ne) {
            return ret;
        }

        if (dStart < -273.8043 ||
        	dStart > 273.8043) {
        	return ret;
        }
        if (dStop < -273.8043 ||
        	dStop > 273.8043) {
        	return ret;
        }

        instrument.setRightLSAMarkerOffsetKM(dStart, dStop);

        return ("RF = " + dStart + ", " + dStop);
	}

	private String setAutoAnalysisOn(String val) {
		String ret  = ERR_ARGUMENT;
		int    iVal = 0;
		boolean bVal = false;

		try {
			iVal = Integer.parseInt(val);
		} catch (NumberFormatException ne) {
			return ret;
		}

		// Only 0 and 1 are accepted, and 1 maps to true.
		if (iVal < 0  || iVal > 1) {
			return ret;
		}

		if (iVal == 1) {
			bVal = true;
		}

		if ( bVal != instrument.getProperties().isAutoAnalysis() )
			instrument.getProperties().setAutoAnalysis(bVal);

		return ("AA = " + iVal);
	}

	private String getAutoAnalysisOn() {
		String res = "";

		if( instrument.getProperties().isAutoAnalysis() ) {
			res = "1";
		}else{
			res = "0";
		}

		return ("AA = " + res);
	}

	private String getEndEndLossValue() {
		String res  = "";
		// Without a primary trace, the reply is EL = N/A and the trace manager is not consulted.
		if (instrument.hasPrimaryTrace()) {
			res = instrument.getTraceManager().getPrimaryT6().getEndToEndLoss();
		}else{
			res = "N/A";
		}
		return ("EL = " + res);
	}

}
