/*
 * Turns one remote text command into a call on the LTS instrument and answers by setting a
 * response string on the same event. handleRemoteEvent splits the command into a keyword and a
 * list of arguments. It matches the keyword against a fixed set of command names, checks the
 * argument count and values, and then reads or changes the instrument. Each branch that returns
 * normally sets one response: a result string, a "=Success" or "=Failure" status, or one of two
 * fixed error texts. No state is kept between calls except the instrument reference given at
 * construction.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.remoteControlEvent;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

class RemoteControlMode {
    /**
     * Keywords are compared case-sensitively with the first token, so "pmpv" falls through to the
     * invalid-command reply.
     */
    private static final String CMD_PMPV = "PMPV";
    private static final String CMD_LTSLS = "LTSLS";
    private static final String CMD_PMWV = "PMWV";
    private static final String CMD_WRTOPT = "WRTOPT";
    private static final String CMD_SETCAL = "SETCAL";
    private static final String CMD_AUTOZERO = "AUTOZERO";
    private static final String CMD_AZSTAT = "AZSTAT";
    private static final String CMD_SETGAINFAC = "SETGAINFAC";
    private static final String CMD_PMSETREF = "PMSETREF";
    private static final String CMD_PMLOCKREF = "PMLOCKREF";
    /**
     * INVALID COMMAND is for a blank or unknown keyword. ERROR IN ARGUMENT covers a wrong argument
     * count, an unparsable number, a wavelength not in the instrument's list, or an out-of-range
     * frequency.
     */
    private static final String ERR_COMMAND = "INVALID COMMAND";
    private static final String ERR_ARGUMENT = "ERROR IN ARGUMENT";
    /**
     * Every command reads from or writes to this instrument; it is set once in the constructor.
     */
    private LTS instrument;
    
    RemoteControlMode(LTS inst) {
        instrument = inst;
    }
    
    void handleRemoteEvent(remoteControlEvent remoteEvent) {
        String command = remoteEvent.getCommand().trim();
        // Spaces, equals signs and commas are all separators, and runs of them collapse, so
        // "LTSLS=1310,1000" and "LTSLS 1310 1000" both give the keyword LTSLS and the values 1310
        // and 1000.
        StringTokenizer tokenedCommand = new StringTokenizer(command, " =,");
        String cmd = "";
        Vector values = new Vector();
        String resp = "";
        
        try {
            // A blank command has no first token, so nextToken throws and the reply is INVALID
            // COMMAND before any keyword is matched.
            cmd = tokenedCommand.nextToken().trim();
            
            while(tokenedCommand.hasMoreTokens()) {
                values.addElement(tokenedCommand.nextToken().trim());
            }
        } catch(NoSuchElementException nse) {
            remoteEvent.setStringResponse(ERR_COMMAND);
            return;
        }
        
        if(cmd.equals(CMD_PMPV)) {
            if(values.size() == 0) {
                // The reading is reported four ways, as "PMPV = <dB>dBm, <dBr>dBr, <watts>mW,
                // GainState=<state>". getPowerValue is called again for each field, so the fields
                // come from separate calls.
                remoteEvent.setStringResponse(new StringBuffer().append(CMD_PMPV)
                    .append(" = ").append(instrument.getPowerValue().getDB()).append("dBm, ")
                    .append(instrument.getPowerValue().getDBR()).append("dBr, ")
                    .append(instrument.getPowerValue().getWatts()).append("mW, ")
                    .append("GainState=").append(instrument.getPowerValue().getGainState()).toString());
            } else {
                remoteEvent.setStringResponse(ERR_ARGUMENT);
            }
        } else if(cmd.equals(CMD_LTSLS)) {
            if(values.size() == 2) {
                try {
                    int wl = Integer.parseInt(values.elementAt(0).toString());
                    boolean found = false;
                    
                    // The source wavelength is chosen by its position in the list, not by its
                    // value. It is selected before the frequency is parsed or range-checked, so a
                    // later ERROR IN ARGUMENT reply comes after the wavelength has already
                    // changed.
                    for(int i=0;i<instrument.getSourceWavelengths().size();i++) {
                        if( ((Integer)instrument.getSourceWavelengths().elementAt(i)).intValue() == wl) {
                            found = true;
                            instrument.setSourceWavelength(i);
                            resp = new StringBuffer().append(CMD_LTSLS).append(" = ").append(wl).toString();
                            break;
                        }
                    }
                    if(!found) {
                        remoteEvent.setStringResponse(ERR_ARGUMENT);
                        return;
                    }
                    int freq = Integer.parseInt(values.elementAt(1).toString());
                    // The frequency must be from -1 through 20000 inclusive. For example, 1000
                    // passes and the reply becomes "LTSLS = 1310, 1000", while 20001 is rejected.
                    if(freq < -1 || freq > 20000) {
                        remoteEvent.setStringResponse(ERR_ARGUMENT);
                        return;
                    }
                    if(instrument.setSourceMode(0, freq, true)) {
                        resp = new StringBuffer().append(resp).append(", ").append(freq).toString();
                        remoteEvent.setStringResponse(resp);
                        return;
                    } else {
                        // Failure replies use "=" with no spaces, unlike the " = " in success
                        // replies.
                        remoteEvent.setStringResponse(CMD_LTSLS + "=" + "Failure");
                        return;
                    }
                } catch(NumberFormatException ne) {
                    remoteEvent.setStringResponse(ERR_ARGUMENT);
                    return;
                }
            } else {
                remoteEvent.setStringResponse(ERR_ARGUMENT);
            }
        } else if(cmd.equals(CMD_PMWV)) {
            if(values.size() == 1) {
                try {
                    int wavelength = Integer.parseInt(values.elementAt(0).toString());
                    
                    // The first meter wavelength equal to the argument is selected by index and
                    // the method returns at once. Leaving the loop therefore means no match, which
                    // reaches the argument error below.
                    for(int i = 0; i < instrument.getMeterWavelengths().size(); i++) {
                        if( ((Integer)instrument.getMeterWavelengths().elementAt(i)).intValue() == wavelength) {
                            instrument.setMeterWavelength(i);
                            remoteEvent.setStringResponse(new StringBuffer().append(CMD_PMWV)
                                .append(" = ").append(wavelength).toString());
                            return;
                        }
                    }
                } catch(NumberFormatException ne) {
                    remoteEvent.setStringResponse(ERR_ARGUMENT);
                    return;
                }
                remoteEvent.setStringResponse(ERR_ARGUMENT);
            } else {
                remoteEvent.setStringResponse(ERR_ARGUMENT);
            }
        } else if(cmd.equals(CMD_WRTOPT)) {
            if(values.size() == 0) {
                // The reply is Success whenever writeOpt returns without throwing; nothing else is
                // checked.
                instrument.writeOpt();
                remoteEvent.setStringResponse(CMD_WRTOPT + "=" + "Success");
            } else {
                remoteEvent.setStringResponse(ERR_ARGUMENT);
            }
        } else if(cmd.equals(CMD_SETCAL)) {
            if(values.size() == 2) {
                try {
                    int wavelength = Integer.parseInt(values.elementAt(0).toString());
                    boolean found = false;
                    // The wavelength must appear in the meter list, but the value itself, not its
                    // index, is passed to setCalFactor. Whatever setCalFactor returns is appended
                    // as is, giving "SETCAL=1310, <result>".
                    for(int i = 0; i < instrument.getMeterWavelengths().size(); i++) {
                        if( ((Integer)instrument.getMeterWavelengths().elementAt(i)).intValue() == wavelength) {
                            found = true;
                            break;
                        }
                    }
                    if(!found) {
                        remoteEvent.setStringResponse(ERR_ARGUMENT);
                        return;
                    }
                    float calFactor = Float.parseFloat(values.elementAt(1).toString());
                    remoteEvent.setStringResponse(new StringBuffer().append(CMD_SETCAL)
                        .append("=").append(wavelength).append(", ")
                        .append(instrument.setCalFactor(wavelength, calFactor)).toString());
                    return;
                } catch(NumberFormatException e) {
                    remoteEvent.setStringResponse(ERR_ARGUMENT);
                    return;
                }
            } else {
                remoteEvent.setStringResponse(ERR_ARGUMENT);
            }
        } else if(cmd.equals(CMD_AUTOZERO)) {
            if(values.size() == 0) {
                if(instrument.startAZ()) {
                    remoteEvent.setStringResponse(CMD_AUTOZERO + "=" + "Success");
                    return;
                } else {
                    remoteEvent.setStringResponse(CMD_AUTOZERO + "=" + "Failure");
                    return;
                }
            } else {
                remoteEvent.setStringResponse(ERR_ARGUMENT);
            }
        } else if(cmd.equals(CMD_AZSTAT)) {
            if(values.size() == 0) {
                remoteEvent.setStringResponse(CMD_AZSTAT + "=" + instrument.getAZStatus());
            } else {
                remoteEvent.setStringResponse(ERR_ARGUMENT);
            }
        } else if(cmd.equals(CMD_SETGAINFAC)) {
            if(values.size() == 3) {
                try {
                    // The three factors are read in order as mid gain, high gain and x32 gain
                    // stage. If any one fails to parse, all three are rejected before
                    // setGainFactors is called.
                    float midGainFactor = Float.parseFloat(values.elementAt(0).toString());
                    float highGainFactor = Float.parseFloat(values.elementAt(1).toString());
                    float x32GainStageFactor = Float.parseFloat(values.elementAt(2).toString());
                    
                    if(instrument.setGainFactors(midGainFactor, highGainFactor, x32GainStageFactor)) {
                        remoteEvent.setStringResponse(CMD_SETGAINFAC + "=" + "Success");
                        return;
                    } else {
                        remoteEvent.setStringResponse(CMD_SETGAINFAC + "=" + "Failure");
                        return;
                    }
                } catch(NumberFormatException e) {
                    remoteEvent.setStringResponse(ERR_ARGUMENT);
                    return;
                }
            } else {
                remoteEvent.setStringResponse(ERR_ARGUMENT);
            }
        } else if(cmd.equals(CMD_PMSETREF)) {
            if(values.size() == 2) {
                try {
                    int wavelength = Integer.parseInt(values.elementAt(0).toString());
                    boolean found = false;
                    // The wavelength is checked the same way as in SETCAL, then passed with the
                    // reference to lockRef. On success the parsed float is echoed, so "-10" comes
                    // back as "PMSETREF=-10.0".
                    for(int i = 0; i < instrument.getMeterWavelengths().size(); i++) {
                        if( ((Integer)instrument.getMeterWavelengths().elementAt(i)).intValue() == wavelength) {
                            found = true;
                            break;
                        }
                    }
                    if(!found) {
                        remoteEvent.setStringResponse(ERR_ARGUMENT);
                        return;
                    }
                    float reference = Float.parseFloat(values.elementAt(1).toString());
                    if(instrument.lockRef(wavelength, reference)) {
                        remoteEvent.setStringResponse(new StringBuffer().append(CMD_PMSETREF)
                            .append("=").append(reference).toString());
                        return;
                    } else {
                        remoteEvent.setStringResponse(CMD_PMSETREF + "=" + "Failure");
                        return;
                    }
                } catch(NumberFormatException e) {
                    remoteEvent.setStringResponse(ERR_ARGUMENT);
                    return;
                }
            } else {
                remoteEvent.setStringResponse(ERR_ARGUMENT);
            }
        } else if(cmd.equals(CMD_PMLOCKREF)) {
            if(values.size() == 0) {
                // This uses the no-argument lockRef. On success it reports getRef for whichever
                // meter wavelength is currently selected.
                if(instrument.lockRef()) {
                    remoteEvent.setStringResponse(new StringBuffer().append(CMD_PMLOCKREF).append("=")
                    .append(instrument.getRef(instrument.getMeterWavelength())).toString());
                    return;
                } else {
                    remoteEvent.setStringResponse(CMD_PMLOCKREF + "=" + "Failure");
                    return;
                }
            } else {
                remoteEvent.setStringResponse(ERR_ARGUMENT);
            }
        } else {
            remoteEvent.setStringResponse(ERR_COMMAND);
        }
    }
}
