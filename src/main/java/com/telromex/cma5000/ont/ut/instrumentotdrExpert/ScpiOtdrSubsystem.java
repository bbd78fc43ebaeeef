/*
 * Connects the OTDR remote-control command set to an otdrExpert instrument. The constructor
 * registers one ScpiCommand per command name, each with its numeric ID and its parameter
 * requirements, types and units, and getCommands hands that list to the framework. For each parsed
 * command, handleCommand fetches the attached instrument and dispatches on the command ID through
 * two switches: the first covers queries and commands that start, stop or save, and the second
 * covers setters that take one or two parameters. Answers go to the remote control's output queue
 * as strings. Failures go to its error queue, using -200 for state or execution problems and -224
 * for illegal parameter values. Starting an averaged, timed or automatic test clears the
 * no-operation-pending flag, and instrumentStateChange sets it again when the instrument reports
 * idle, so setInstrument must register this object as a listener for that pairing to work.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.framework.Instrument;
import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeEvent;
import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeListener;
import com.telromex.cma5000.ont.ut.framework.ScpiBaseSubsystem;
import com.telromex.cma5000.ont.ut.framework.ScpiCommand;
import com.telromex.cma5000.ont.ut.framework.ScpiRemoteControl;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.T6;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.View;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;
import com.telromex.cma5000.ont.ut.pluginotdr.CE_AutoMode;

import java.io.File;
import java.util.Date;
import java.util.Vector;

/**
 * Class implementing the top level OTDR SCPI subsystem commands.
 * Implements the <tt>InstrumentStateChangeListener</tt> interface.
 * It listens for instrument state change events to signal the remote control
 * that no operation is pending anymore, once a test started by ScpiCommands returns to idle.
 * Keeps an internal vector of known ScpiCommands.
 */
public class ScpiOtdrSubsystem extends ScpiBaseSubsystem implements InstrumentStateChangeListener {
	// OTDR HLC Commands
	// <--- status commands
	static final int ABORt = 100;
	
	// --- control commands
	static final int INITiate = 200;
	/**
	 * Each constant is the ID given to one ScpiCommand in the constructor and matched by a case in
	 * handleCommand. IDs are grouped by hundreds per command family, and a trailing _q marks the
	 * query form. Every ID must stay distinct, because a switch with duplicate case labels does
	 * not compile, and two registered names sharing one ID would reach the same handler.
	 */
	static final int INITiate_AUTo = 201;
	static final int INITiate_q = 202;
	
	// --- system commands
	static final int SENSe_AVERages_COMPleted_q = 301;
	/**
	 * Each setter here is followed by its query, and the two are handled in different switches of
	 * handleCommand: the setter in the second switch and the query in the first.
	 */
	static final int SENSe_FIBer_IOR = 302;
	static final int SENSe_FIBer_IOR_q = 303;
	static final int SENSe_FIBer_BSC = 304;
	static final int SENSe_FIBer_BSC_q = 305;
	/**
	 * Query only, answered in the first switch. It reports 1 only when the instrument is idle and
	 * holds a primary trace.
	 */
	static final int SENSe_Trace_Ready_q = 306;
	
	static final int SOURce_HOFFset = 400;
	static final int SOURce_HOFFset_q = 401;
	static final int SOURce_VOFFset = 402;
	static final int SOURce_VOFFset_q = 403;
	static final int SOURce_WAVelength = 404;
	static final int SOURce_WAVelength_q = 405;
	static final int SOURce_ACURsor_POINt = 406;
	static final int SOURce_ACURsor_POINt_q = 407;
	static final int SOURce_BCURsor_POINt = 408;
	static final int SOURce_BCURsor_POINt_q = 409;
	static final int SOURce_PULSe_WIDTh = 410;
	static final int SOURce_PULSe_WIDTh_q = 411;
	static final int SOURce_RANge_RESo = 412;
	static final int SOURce_RANge_RESo_q = 413;
	/**
	 * RANge:RESo:ALL?, WAVelength:AVAilable? and PARameters:CURRent:TRACE? have no setter
	 * counterpart; each builds a comma-separated answer in the first switch.
	 */
	static final int SOURce_RANge_RESo_ALL_q = 414;
	static final int SOURce_WAVelength_AVAilable_q = 415;
	static final int SOURce_LSALeft = 416;
	static final int SOURce_LSALeft_q = 417;
	static final int SOURce_LSARight = 418;
	static final int SOURce_LSARight_q = 419;
	static final int SOURce_Loss_Mode = 420;
	static final int SOURce_Loss_Mode_q = 421;
	static final int SOURce_ANALyze_ON = 422;
	static final int SOURce_ANALyze_ON_q = 423;
	static final int SOURce_CONTinuous_Laser_Fire = 424;
	static final int SOURce_CONTinuous_Laser_Fire_q = 425;
	static final int SOURce_PARameters_CURRent_TRace_q = 426;
	
	/**
	 * Both CALCulate IDs are queries with no parameters, answered straight from the instrument or
	 * its primary trace.
	 */
	static final int CALCulate_MATH_EXPRession_Loss_q = 500;
	static final int CALCulate_MATH_EXPRession_EELoss_q = 501;

	// --- file transfer commands
	static final int MMEMory_LOAD_T5_q = 600;
	/**
	 * Of the MMEMory IDs, only SAVE:File is not a query. It takes two quoted strings, a directory
	 * and a file name, and unlike the other two-parameter commands it is handled in the first
	 * switch.
	 */
	static final int MMEMory_LOAD_T6_q = 601;
	static final int MMEMory_LOAD_SOR_q = 602;
	static final int MMEMory_LOAD_MODule_q = 603;
	static final int MMEMory_SAVE_File = 604;
	static final int MMEMory_LOAD_T6Text_q = 605;

	// --- display commands
	static final int DISPLay_TAB = 700;
	/**
	 * The DISPLay setters and zoom queries check the selected tab; zoom and zoom queries accept
	 * only the trace and analysis tabs.
	 */
	static final int DISPLay_TAB_q = 701;
	static final int DISPLay_DISTance_UNits = 702;
	static final int DISPLay_DISTance_UNits_q = 703;
	static final int DISPLay_Format = 704;
	static final int DISPLay_Format_q = 705;
	/**
	 * DISPLay_Full_Zoom and DISPLay_Zoom_Full are two names for one action. Their cases fall
	 * through to the same handling in the second switch.
	 */
	static final int DISPLay_Full_Zoom = 706;
	static final int DISPLay_Zoom_Full = 707;
	static final int DISPLay_Zoom_Vertical = 708;
	static final int DISPLay_Zoom_Vertical_q = 709;
	static final int DISPLay_Zoom_Horizontal = 710;
	static final int DISPLay_Zoom_Horizontal_q = 711;
	static final int DISPLay_MODule_INFO_q = 712;

    /**
     * Registry of every command this subsystem owns, filled once in the constructor in declaration
     * order. The initial capacity of 1 only sizes the first allocation; the Vector grows as
     * commands are added.
     */
    Vector<ScpiCommand> scpiCommands = new Vector<>(1);

    /**
     * Moves the state-change listener from the old instrument to the new one, so that only the
     * current instrument's idle transitions reach instrumentStateChange.
     */
    protected void setInstrument(Instrument inst) {
        // The old instrument is read through getInstrument() before super replaces it. Reversing
        // the order would remove the listener from the new instrument and leave it registered on
        // the old one.
        if (getInstrument() != null)
            getInstrument().removeInstrumentStateChangeListener(this);
        super.setInstrument(inst);

        // The cast requires an otdrExpert. Any other Instrument type throws ClassCastException
        // here, after super has already stored it.
        if (inst != null) {
            ((otdrExpert)inst).addInstrumentStateChangeListener(this);
        }
    }

    /**
     * Builds the command table. Parameterless commands pass null for the requirement, type and
     * unit arrays. Commands with parameters pass parallel arrays whose entries line up by
     * position, so the first entry of each array describes parameter 0 as later read by
     * cmd.getParameterValue(0).
     */
    public ScpiOtdrSubsystem(ScpiRemoteControl rc) {
        super(rc);
        
        // HLC commands
        
        // --- STATus.
        // --------------
        // Abort remote acquisition. Application enters into idle state.
        scpiCommands.add(new ScpiCommand(this, ABORt, "ABORt", null, null, null));

        // --- CONTROL.
        // ------------
        // Start acquisition.
        ScpiCommand sc; scpiCommands.add(sc = new ScpiCommand(this, INITiate, "INITiate",
            new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ, ScpiCommand.ParameterReq.PARAM_REQ }, 
            new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA, ScpiCommand.ParameterType.BOOL_DATA },
            new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_NONE , ScpiCommand.ParameterUnit.UNIT_NONE }
        )); sc.setOverlapped(true);
        // Start automeasure.
        scpiCommands.add(sc = new ScpiCommand(this, INITiate_AUTo, "INITiate:AUTo", null, null, null)); sc.setOverlapped(true);
        // INITiate? only reports whether a test is running and starts nothing. Unlike INITiate and
        // INITiate:AUTo, it is not marked overlapped.
        scpiCommands.add(new ScpiCommand(this, INITiate_q, "INITiate?", null, null, null));
        
        // --- SYSTEM.
        // ---------------
        // Query averaging count completed in primary trace 
        scpiCommands.add(new ScpiCommand(this, SENSe_AVERages_COMPleted_q, "SENSe:AVERages:COMPleted?", null, null, null));
        // Set fiber IOR
        scpiCommands.add(new ScpiCommand(this, SENSe_FIBer_IOR, "SENSe:FIBer:IOR",
        	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ },
            new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA },
        	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_NONE } 
        ));
        // Query fiber IOR
        scpiCommands.add(new ScpiCommand(this, SENSe_FIBer_IOR_q, "SENSe:FIBer:IOR?", null, null, null));
        // Set backscatter coefficient
        scpiCommands.add(new ScpiCommand(this, SENSe_FIBer_BSC, "SENSe:FIBer:BSC",
        	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ },
        	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA },
        	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_OPT } 
        ));
        // Query bsc
        scpiCommands.add(new ScpiCommand(this, SENSe_FIBer_BSC_q, "SENSe:FIBer:BSC?", null, null, null));
        // Query if a T6 exists at all
        scpiCommands.add(new ScpiCommand(this, SENSe_Trace_Ready_q, "SENSe:TRACE:READY?", null, null, null));

        // SOURce.
        // -------------------
        // Set horizontal shift
        scpiCommands.add(new ScpiCommand(this, SOURce_HOFFset, "SOURce:HOFFset",
                	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ },
                	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA },
                	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_OPT } 
                ));
        // Query horizontal shift
        scpiCommands.add(new ScpiCommand(this, SOURce_HOFFset_q, "SOURce:HOFFset?", null, null, null));
        // Set vertical shift
        scpiCommands.add(new ScpiCommand(this, SOURce_VOFFset, "SOURce:VOFFset",
                	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ },
                	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA },
                	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_OPT } 
                ));
        // Query vertical shift
        scpiCommands.add(new ScpiCommand(this, SOURce_VOFFset_q, "SOURce:VOFFset?", null, null, null));
        // Set wavelength
        scpiCommands.add(new ScpiCommand(this, SOURce_WAVelength, "SOURce:WAVelength",
                	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ },
                	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA },
                	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_OPT } 
                ));
        // Query wavelength
        scpiCommands.add(new ScpiCommand(this, SOURce_WAVelength_q, "SOURce:WAVelength?", null, null, null));
        // Set marker A
        scpiCommands.add(new ScpiCommand(this, SOURce_ACURsor_POINt, "SOURce:ACURsor:POINt",
                	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ },
                	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA },
                	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_OPT } 
                ));
        // Query marker A
        scpiCommands.add(new ScpiCommand(this, SOURce_ACURsor_POINt_q, "SOURce:ACURsor:POINt?", null, null, null));
        // Set marker B
        scpiCommands.add(new ScpiCommand(this, SOURce_BCURsor_POINt, "SOURce:BCURsor:POINt",
                	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ },
                	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA },
                	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_OPT } 
                ));
        // Query marker B
        scpiCommands.add(new ScpiCommand(this, SOURce_BCURsor_POINt_q, "SOURce:BCURsor:POINt?", null, null, null));
        // Set pulsewidth
        scpiCommands.add(new ScpiCommand(this, SOURce_PULSe_WIDTh, "SOURce:PULSe:WIDTh",
                	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ, ScpiCommand.ParameterReq.PARAM_REQ },
                	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA, ScpiCommand.ParameterType.NUM_DATA },
                	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_OPT, ScpiCommand.ParameterUnit.UNIT_NONE } 
                ));
        // Query pulsewidth
        scpiCommands.add(new ScpiCommand(this, SOURce_PULSe_WIDTh_q, "SOURce:PULSe:WIDTh?", null, null, null));
        // Set range and resolution
        scpiCommands.add(new ScpiCommand(this, SOURce_RANge_RESo, "SOURce:RANge:RESo",
                	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ, ScpiCommand.ParameterReq.PARAM_REQ },
                	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA, ScpiCommand.ParameterType.NUM_DATA },
                	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_OPT, ScpiCommand.ParameterUnit.UNIT_OPT } 
                ));
        // Query range and resolution
        scpiCommands.add(new ScpiCommand(this, SOURce_RANge_RESo_q, "SOURce:RANge:RESo?", null, null, null));
        // Query range and resolution of all wavelengths
        scpiCommands.add(new ScpiCommand(this, SOURce_RANge_RESo_ALL_q, "SOURce:RANge:RESo:ALL?", null, null, null));
        // Query available wavelengths
        scpiCommands.add(new ScpiCommand(this, SOURce_WAVelength_AVAilable_q, "SOURce:WAVelength:AVAilable?", null, null, null));
        // Set left markers in lsa
        scpiCommands.add(new ScpiCommand(this, SOURce_LSALeft, "SOURce:LSALeft",
                	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ , ScpiCommand.ParameterReq.PARAM_REQ },
                	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA, ScpiCommand.ParameterType.NUM_DATA },
                	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_OPT, ScpiCommand.ParameterUnit.UNIT_OPT } 
                ));
        // Query left markers in lsa
        scpiCommands.add(new ScpiCommand(this, SOURce_LSALeft_q, "SOURce:LSALeft?", null, null, null));
        // Set right markers in lsa
        scpiCommands.add(new ScpiCommand(this, SOURce_LSARight, "SOURce:LSARight",
	                new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ, ScpiCommand.ParameterReq.PARAM_REQ },
	                new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA, ScpiCommand.ParameterType.NUM_DATA },
	                new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_OPT, ScpiCommand.ParameterUnit.UNIT_OPT } 
		  ));        
        // Query right markers in lsa
        scpiCommands.add(new ScpiCommand(this, SOURce_LSARight_q, "SOURce:LSARight?", null, null, null));
        // Set loss mode
        scpiCommands.add(new ScpiCommand(this, SOURce_Loss_Mode, "SOURce:Loss:Mode",
			        	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ},
			        	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA },
			        	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_OPT } 
		        ));
        // Query loss mode
        scpiCommands.add(new ScpiCommand(this, SOURce_Loss_Mode_q, "SOURce:Loss:Mode?", null, null, null));
        // Set auto analysis on acquisition
        scpiCommands.add(new ScpiCommand(this, SOURce_ANALyze_ON, "SOURce:ANALyze:ON", 
		        	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ },
		        	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.BOOL_DATA },
		        	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_OPT } 
		    ));
        // Query auto analysis on acquisition
        scpiCommands.add(new ScpiCommand(this, SOURce_ANALyze_ON_q, "SOURce:ANALyze:ON?", null, null, null));
        // Set fire laser in continuous mode
        scpiCommands.add(new ScpiCommand(this, SOURce_CONTinuous_Laser_Fire, "SOURce:CONTinuous:Laser:Fire", 
		        	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ },
		        	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.BOOL_DATA },
		        	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_OPT } 
		    ));
        // Query if continuous laser is ON
        scpiCommands.add(new ScpiCommand(this, SOURce_CONTinuous_Laser_Fire_q, "SOURce:CONTinuous:Laser:Fire?", null, null, null));
        // Get all parameters of current primary trace
        scpiCommands.add(new ScpiCommand(this, SOURce_PARameters_CURRent_TRace_q, "SOURce:PARameters:CURRent:TRACE?", null, null, null));
        
        // CALCulate.
        // ---------------
        // Query actual loss results
        scpiCommands.add(new ScpiCommand(this, CALCulate_MATH_EXPRession_Loss_q, "CALCulate:MATH:EXPRession:Loss?", null, null, null));
        // Query actual eeloss results
        scpiCommands.add(new ScpiCommand(this, CALCulate_MATH_EXPRession_EELoss_q, "CALCulate:MATH:EXPRession:EELoss?", null, null, null));
        
        // MMEMory.
        // -----------------
        // Get contents of T5 file in query response
        scpiCommands.add(new ScpiCommand(this, MMEMory_LOAD_T5_q, "MMEMory:LOAD:T5?", null, null, null));
        // Get contents of T6 file in query response
        scpiCommands.add(new ScpiCommand(this, MMEMory_LOAD_T6_q, "MMEMory:LOAD:T6?", null, null, null));
        // Get contents of SOR file in query response
        scpiCommands.add(new ScpiCommand(this, MMEMory_LOAD_SOR_q, "MMEMory:LOAD:SOR?", null, null, null));
        // Get contents of binary configuration data of plug in module in query response
        scpiCommands.add(new ScpiCommand(this, MMEMory_LOAD_MODule_q, "MMEMory:LOAD:MODule?", null, null, null));
        // Save current primary trace to the given path and filename
        scpiCommands.add(new ScpiCommand(this, MMEMory_SAVE_File, "MMEMory:SAVE:File",
		        	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ, ScpiCommand.ParameterReq.PARAM_REQ },
		        	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.QSTR_DATA, ScpiCommand.ParameterType.QSTR_DATA },
		        	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_NONE, ScpiCommand.ParameterUnit.UNIT_NONE } 
		    ));
        // Query current primary t6 file returned as text in query response
        scpiCommands.add(new ScpiCommand(this, MMEMory_LOAD_T6Text_q, "MMEMory:LOAD:T6Text?", null, null, null));

        // DISPlay.
        // ----------------
        // Select tab
        scpiCommands.add(new ScpiCommand(this, DISPLay_TAB, "DISPLay:TAB",
		        	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ },
		        	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA },
		        	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_NONE } 
		    ));
        // Query selected tab
        scpiCommands.add(new ScpiCommand(this, DISPLay_TAB_q, "DISPLay:TAB?", null, null, null));
        // Set distance units
        scpiCommands.add(new ScpiCommand(this, DISPLay_DISTance_UNits, "DISPLay:DISTance:UNits",
		        	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ},
		        	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA },
		        	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_NONE } 
		    ));
        // Query distance units
        scpiCommands.add(new ScpiCommand(this, DISPLay_DISTance_UNits_q, "DISPLay:DISTance:UNits?", null, null, null));
        // Set location display mode
        scpiCommands.add(new ScpiCommand(this, DISPLay_Format, "DISPLay:Format",
		        	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ },
		        	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA },
		        	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_NONE } 
		    ));
        // Query location display mode
        scpiCommands.add(new ScpiCommand(this, DISPLay_Format_q, "DISPLay:Format?", null, null, null));
        // Full zoom, valid for Tab0 & Tab1, otherwise error returned
        scpiCommands.add(new ScpiCommand(this, DISPLay_Full_Zoom, "DISPLay:Full:Zoom", null, null, null));
        // Full zoom, valid for Tab0 & Tab1, otherwise error returned
        scpiCommands.add(new ScpiCommand(this, DISPLay_Zoom_Full, "DISPLay:Zoom:Full", null, null, null));
        // Zoom horizontal, valid for Tab0 & Tab1, otherwise error returned
        scpiCommands.add(new ScpiCommand(this, DISPLay_Zoom_Horizontal, "DISPLay:Zoom:Horizontal",
		        	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ },
		        	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA },
		        	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_NONE } 
		    ));
        // Query horizontal zoom level, for both tabs
        scpiCommands.add(new ScpiCommand(this, DISPLay_Zoom_Horizontal_q, "DISPLay:Zoom:Horizontal?", null, null, null));
        // Zoom vertical, valid for Tab0 & Tab1, otherwise error returned
        scpiCommands.add(new ScpiCommand(this, DISPLay_Zoom_Vertical, "DISPLay:Zoom:Vertical",
		        	new ScpiCommand.ParameterReq[] { ScpiCommand.ParameterReq.PARAM_REQ },
		        	new ScpiCommand.ParameterType[] { ScpiCommand.ParameterType.NUM_DATA },
		        	new ScpiCommand.ParameterUnit[] { ScpiCommand.ParameterUnit.UNIT_NONE } 
		    ));
        // Query vertical zoom level, for both tabs
        scpiCommands.add(new ScpiCommand(this, DISPLay_Zoom_Vertical_q, "DISPLay:Zoom:Vertical?", null, null, null));
        // Get module info
        scpiCommands.add(new ScpiCommand(this, DISPLay_MODule_INFO_q, "DISPLay:MODule:INFO?", null, null, null));
    }

    /**
     * Get commands owned by this subsystem.
     * 
     * @return A vector of all owned ScpiCommands.
     */
    public Vector<ScpiCommand> getCommands() {
        // Returns the field itself rather than a copy, so a caller that changes the Vector changes
        // this subsystem's registered command set.
        return scpiCommands;
    }

    /**
     * Execute the specified command.
     * 
     * @param cmd The command to execute.
     */
    public void handleCommand(ScpiCommand cmd) {        
        // Every command path needs an otdrExpert. A missing instrument queues -200 and returns
        // before anything is logged or dispatched.
        otdrExpert inst = (otdrExpert) getInstrument();

        if (inst == null) {
            super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Instrument is not active!");
            return;
        }
        
        inst.log("ScpiOtdrSubsystem() handled command -> " + cmd.toString());

        // t6, dStart, dStop and res are scratch variables shared by several cases across both
        // switches. Each case assigns them before reading them.
        T6 t6 = null;
        double dStart, dStop;
        double[] res;
        // First switch: queries plus ABORt, INITiate, INITiate:AUTo and MMEMory:SAVE:File. IDs not
        // listed here fall through to the second switch unchanged.
        switch(cmd.getCommandId()) {
        	// ABORt only acts on a running instrument. In STATE_IDLE it queues -200 and returns,
        	// skipping the second switch. Otherwise it calls stopTest(true).
        	case ABORt: {
        		// Test if instrument is active
            	if (inst.getState() == otdrBase.STATE_IDLE) {
                    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, State is already IDLE!");
                    return;
        		} else
        			inst.stopTest(true);
        		break; }
        	case INITiate: {
        		// Parameter 0 is narrowed to short before any range check, so the checks below
        		// apply to the narrowed value. Parameter 1 selects timed mode instead of averaging
        		// mode.
        		short numAvgs = ((Number)cmd.getParameterValue(0)).shortValue();
                boolean isTimed = ((Boolean)cmd.getParameterValue(1)).booleanValue();
                // Timed mode accepts 5 to 5995 inclusive. Averaging mode accepts 8 to 21
                // inclusive, or exactly 0. For example, 25 passes when timed but fails when not
                // timed and queues -224. Likewise, 5 passes when timed but fails when not timed.
                boolean isParameterValid = false;
                if (isTimed) {
                    // check timed values
                    // 5 s min
                    if ((numAvgs >= 5) && (numAvgs <= 5995)) isParameterValid = true;
                } else {
	                // check averages values
	                if (((numAvgs >= 8) && (numAvgs <= 21)) || (numAvgs == 0)) isParameterValid = true;                	
                }
                // Verify parameters
                if (isParameterValid == true) {
                	// Test if s.th. is already active
                	if (inst.getState() != otdrBase.STATE_IDLE) {
                		// Parameters are validated before the state is checked, so an out-of-range
                		// value reports -224 even while a test is running.
                		super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Test is already active!");                    	
	                } else {
	                	// A count of 0 goes to changeRealState instead of starting an averaged or
	                	// timed test. That path leaves the no-operation-pending flag as it was.
	                	if (numAvgs == 0)
	                		inst.changeRealState();
	                	else {
		            		inst.startAvgORTimedTest(numAvgs, isTimed);
			                // The pending flag is cleared only after the start call has been made.
			                // instrumentStateChange sets it back to true when the instrument next
			                // reports STATE_IDLE.
			                super.remoteControl.setNoOperationPending(false);
	                	}
	                }            		
                } else // parameters are out of range 
                	super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameters are out of range!");
                break; }
        	case INITiate_AUTo: {
        		// Test if instrument is active
            	if (inst.getState() == otdrBase.STATE_IDLE) {
            		// Starts with CE_AutoMode.AutoMode_None and, like an averaged start, clears
            		// the pending flag until the idle state change arrives.
            		inst.startTest(CE_AutoMode.AutoMode_None);
                    super.remoteControl.setNoOperationPending(false);
	            } else { // I am already activated!
                    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Test is already active!");                    	
                }
            	break; }
        	// STATE_STARTING counts as active alongside STATE_TESTING. Every other state answers
        	// 0.
        	case INITiate_q: {
        		// Test if instrument is active
            	if ((inst.getState() == otdrBase.STATE_TESTING) || (inst.getState() == otdrBase.STATE_STARTING))
                    super.remoteControl.addMessageToOutputQueue("1");
            	else
                    super.remoteControl.addMessageToOutputQueue("0");                    	
            	break; }
        	// Reads the averaging count from the primary T6 trace. With no primary trace, -200 is
        	// queued and nothing is written to the output queue.
        	case SENSe_AVERages_COMPleted_q:
        		// Get Trace
        		t6 = inst.getTraceManager().getPrimaryT6();
                if (t6 != null) {
                	// return averaging count completed
                    super.remoteControl.addMessageToOutputQueue(t6.getAvgComplete() + "");
                }
            	else { // no primary trace
                    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, No primary trace!");
                }
        		break;
        	case SENSe_FIBer_IOR_q:
                super.remoteControl.addMessageToOutputQueue(inst.getIOR() + "");
                break;
        	case SENSe_FIBer_BSC_q:
                super.remoteControl.addMessageToOutputQueue(inst.getBSC() + "");
                break;
        	case SENSe_Trace_Ready_q: // query if a t6 exists at all
                // Answers 1 only when both conditions hold. During a test the answer is 0 even if
                // a primary trace from an earlier run exists.
                super.remoteControl.addMessageToOutputQueue((inst.getState() == otdrBase.STATE_IDLE) && (inst.hasPrimaryTrace()) ? "1" : "0");
                break;
			case SOURce_HOFFset_q:
                // getInstrument() here is the same object as inst, already checked for null above.
                super.remoteControl.addMessageToOutputQueue(((otdrExpert)getInstrument()).getHorizontalShiftRemote() + "");
                break;
			case SOURce_VOFFset_q:
                super.remoteControl.addMessageToOutputQueue(((otdrExpert)getInstrument()).getVerticalShiftRemote() + "");
                break;
            case SOURce_WAVelength_q:
                // Query wavelength
            	super.remoteControl.addMessageToOutputQueue(inst.getWavelength_St() + "");
            	break;
            case SOURce_ACURsor_POINt_q:
            	super.remoteControl.addMessageToOutputQueue("" + inst.getMarkerA());
            	break;
            case SOURce_BCURsor_POINt_q:
            	super.remoteControl.addMessageToOutputQueue("" + inst.getMarkerB());
            	break;
 			case SOURce_PULSe_WIDTh_q:
            	// Pulse width, range and resolution answers come from the instrument's
            	// SCPI-specific getters and are sent as their string form.
            	super.remoteControl.addMessageToOutputQueue(inst.getPulsewidth_Attr_Scpi() + "");                    	
            	break;
 			case SOURce_RANge_RESo_q:
            	super.remoteControl.addMessageToOutputQueue(inst.getRangeReso_St_Scpi() + "");
            	break;
 			// Joins one toStringScpi() block per laser, separated by commas with none after the
 			// last. For example, 2 lasers give "A,B", where A and B are the two tables. 0 lasers
 			// give an empty string.
 			case SOURce_RANge_RESo_ALL_q: {
                int laserCount = inst.getNumLasers();
                String output = "";
                for(int i=0; i<laserCount; i++) {
	                output = output + inst.getRangeResoTableKm(i).toStringScpi();
	                if (i < laserCount-1) output = output + ",";
                }
	            super.remoteControl.addMessageToOutputQueue(output);
	     		} break;
 			// Lists the wavelengths in array order, separated by commas. For example, {1310, 1550}
 			// becomes "1310,1550", and an empty array gives an empty string.
 			case SOURce_WAVelength_AVAilable_q: {
                String output = "";
                int[] wls = inst.getWavelengths();
                for(int i=0; i<wls.length; i++) {
	                output = output + wls[i];
	                if (i < wls.length-1) output = output + ",";
                }
	            super.remoteControl.addMessageToOutputQueue(output);
     			} break;
 			case SOURce_LSALeft_q:
                // Sends the first two array entries joined by a comma and a space; for example,
                // 0.5 and 1.2 give "0.5, 1.2". The getter's array must hold at least two entries.
                res = inst.getLeftLSAMarkerOffsetKM();
                super.remoteControl.addMessageToOutputQueue(res[0] + ", " + res[1]);
                break;
 			case SOURce_LSARight_q:
                res = inst.getRightLSAMarkerOffsetKM();
                super.remoteControl.addMessageToOutputQueue(res[0] + ", " + res[1]);
                break;
 			case SOURce_Loss_Mode_q:
            	super.remoteControl.addMessageToOutputQueue(inst.getLossMode() + "");
            	break;
 			case SOURce_ANALyze_ON_q:
            	// Boolean queries answer 1 or 0 as text rather than true or false.
            	super.remoteControl.addMessageToOutputQueue(inst.getProperties().isAutoAnalysis() ? "1" : "0");
            	break;
 			case SOURce_CONTinuous_Laser_Fire_q:
            	super.remoteControl.addMessageToOutputQueue(inst.getContLsrFireState() ? "1" : "0");
            	break;
 			// Sends 19 fields of the primary trace, comma-separated in a fixed order, so clients
 			// parse the answer by position. isHiRes is concatenated directly and therefore appears
 			// as true or false, unlike the 1/0 answers of other boolean queries.
 			case SOURce_PARameters_CURRent_TRace_q:
 				t6 = inst.getTraceManager().getPrimaryT6();
                if (t6 != null)
	                super.remoteControl.addMessageToOutputQueue( 
		                t6.getRangeKM() + "," + 
		                t6.getResoM() + "," + 
		                t6.getPwNS() + "," + 
		                t6.isHiRes() + "," + 
		                t6.getWavelength() + "," + 
		                t6.getAvgComplete() + "," + 
		                t6.getIOR() + "," + 
		                t6.getBSC() + "," + 
		                t6.getHorzShiftKM() + "," + 
		                t6.getVertShiftDB() + "," + 
		                t6.getProductType() + "," + 
		                t6.getOpticalModule() + "," + 
		                t6.getOpticalModuleSN() + "," + 
		                t6.getFiberType() + "," + 
		                t6.getTraceType() + "," + 
		                t6.getProperties() + "," + 
		                t6.getLossThreshold() + "," + 
		                t6.getReflectanceThreshold() + "," + 
		                t6.getFiberBreakThreshold());
            	else { // no active T6
                    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, No primary trace!");
                }
	     		break;
 			case CALCulate_MATH_EXPRession_Loss_q:
            	// No state or trace check is made; the instrument's current loss value is sent as
            	// is.
            	super.remoteControl.addMessageToOutputQueue(inst.getLossValue() + "");
            	break;
 			case CALCulate_MATH_EXPRession_EELoss_q:
 				// With no primary trace, the answer is the text N/A instead of an error, unlike
 				// the other trace queries, which queue -200.
 				if (inst.hasPrimaryTrace())
	                super.remoteControl.addMessageToOutputQueue(inst.getTraceManager().getPrimaryT6().getEndToEndLoss());
	     		else				
	                super.remoteControl.addMessageToOutputQueue("N/A");
	     		break;        
 			case MMEMory_LOAD_T5_q:
 				// The file-buffer queries check the state before the trace. A running test reports
 				// "Test is active" even when a primary trace exists.
 				if (inst.getState() != otdrBase.STATE_IDLE) {
                    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Test is active!");
 				} else {
 					if (inst.hasPrimaryTrace()) {
                		super.remoteControl.addMessageToOutputQueue(inst.getPrimaryT5Buffer());
                    } else
                        super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, No primary trace!");
 				}
            	break;
 			case MMEMory_LOAD_T6_q:
 				if (inst.getState() != otdrBase.STATE_IDLE) {
                    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Test is active!");
 				} else {
 					if (inst.hasPrimaryTrace())
 						super.remoteControl.addMessageToOutputQueue(inst.getPrimaryT6Buffer());
                    else
                        super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, No primary trace!");
 				}
                break;
 			case MMEMory_LOAD_SOR_q:
 				if (inst.getState() != otdrBase.STATE_IDLE) {
                    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Test is active!");
 				} else 
 				if (inst.hasPrimaryTrace()) {
                	super.remoteControl.addMessageToOutputQueue(inst.getPrimarySORBuffer());                    	
 				} else
                    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, No primary trace!");
                break;
 			case MMEMory_LOAD_MODule_q:
                // Reads the module data with no state or trace check, so it is answered during a
                // test too.
                super.remoteControl.addMessageToOutputQueue(inst.readPlugInModule());
 			    break;
 			// Saving requires both STATE_IDLE and a primary trace. Either failing gives a single
 			// -200 with a combined message.
 			case MMEMory_SAVE_File: {
 				t6 = inst.getTraceManager().getPrimaryT6();
                if ((inst.getState() == otdrBase.STATE_IDLE) && (t6 != null)) {
                	String filepath = cmd.getParameterValue(0).toString();
                	String filename = cmd.getParameterValue(1).toString();
                	// A separator is added only when the directory lacks a trailing one. On a
                	// system whose separator is "/", "data" and "t1" give "data/t1", and "data/"
                	// with "t1" also gives "data/t1".
                	String filespec = filepath + (filepath.endsWith(File.separator) ? "" : File.separator) + filename;
                	
                	// test if path exists
                	File f = new File(filepath);
                	// The directory must already exist. The command returns here without creating
                	// it.
                	if (!f.exists()) {
                        super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Path does not exist!");
                        return;
                	}
                	
              	 	// test if file exists
                	f = new File(filespec);
               	    // An existing file is never overwritten. The command fails with -200 instead.
               	    if (f.exists()) {
                        super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Filename does already exist!");
                        return;
               	    }
               	  
                	// The file format comes from the instrument properties, not from the file
                	// name's extension. Only a return value of 0 is treated as success; any other
                	// value queues -200.
                	int res_ = t6.saveFile(filespec, inst.getProperties().getFileFormat(), null);
                	if (res_ != 0)
                        super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Error while saving file!");                	
           	    } else { // no primary trace 
                    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, No primary trace or test is active!");
                }
            	break; }
 			case MMEMory_LOAD_T6Text_q: {
 				if (inst.getState() != otdrBase.STATE_IDLE) {
                    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Test is active!");
 				} else {
 					if (inst.hasPrimaryTrace()) {
 						// Names the file after the current time in milliseconds inside the
 						// instrument's temp directory, then asks the instrument to write the
 						// primary trace there as text.
 						File f = new File(otdrBase.getTempDir(), new Date().getTime() + "");
 						int k = inst.getPrimaryT6Text(f.getAbsolutePath());               	
                    	// Pauses 100 ms before the file is handed on; any exception from the
                    	// sleep, including an interrupt, is ignored.
                    	try { Thread.sleep(100); } catch (Exception excp) {}
	                    System.out.println("--- Created [" + f.getAbsolutePath() + "] file.");
	                    // On a result of 0, the File object itself, not a string, is passed to the
	                    // output queue. Any other result queues -200.
	                    if (k == 0)
	                		super.remoteControl.addMessageToOutputQueue(f);
	                    else
	                        super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Cannot get text data!");
                    } else
                        super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, No primary trace!");
 				}
            	break; }				
 			case DISPLay_TAB_q:
            	super.remoteControl.addMessageToOutputQueue(inst.getInstrumentTab() + "");
            	break;
 			case DISPLay_DISTance_UNits_q:
            	super.remoteControl.addMessageToOutputQueue(inst.getProperties().getDistanceUnit() + "");
            	break;
 			case DISPLay_Format_q:
            	super.remoteControl.addMessageToOutputQueue(inst.getViewMode_() + "");
            	break;
 			case DISPLay_Zoom_Vertical_q: {
 				int nTab = inst.getInstrumentTab();
 				// Zoom levels are reported only while the trace or analysis tab is selected. Any
 				// other tab queues -200.
 				if ((nTab != otdrExpert.TAB_TRACE) && (nTab != otdrExpert.TAB_ANALYSIS))
                    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Invalid Tab Selected!");                            	
 				else
 					super.remoteControl.addMessageToOutputQueue(inst.getZoomVertical() + "");
 				break; }
 			case DISPLay_Zoom_Horizontal_q: {
 				int nTab = inst.getInstrumentTab();
 				if ((nTab != otdrExpert.TAB_TRACE) && (nTab != otdrExpert.TAB_ANALYSIS))
                    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Invalid Tab Selected!");                            	
 				else
 					super.remoteControl.addMessageToOutputQueue(inst.getZoomHorizontal() + "");
 				break; }
 			case DISPLay_MODule_INFO_q:
                super.remoteControl.addMessageToOutputQueue(inst.getModuleInfo());
     			break;
		}
        
        //
        // commands with 1 or 2 parameters
        //
        switch (cmd.getCommandId()) {
			// Second switch: setters with one or two parameters. Its IDs do not overlap those of
			// the first switch, so each command is handled by at most one switch. Commands handled
			// above pass through here without a match.
			case SENSe_FIBer_IOR: {
                // Accepts 1.3 to 1.7 inclusive. For example, 1.468 is stored and 1.25 queues -224.
                double ior = ((Number)cmd.getParameterValue(0)).doubleValue();   
                // verify parameter
                if ((ior < 1.3) || (ior > 1.7))
                    super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameter is out of range!");
                else
                    ((otdrExpert)getInstrument()).setIOR(ior);
                break; }
			case SENSe_FIBer_BSC: {
                // Accepts -90.0 to -40.0 inclusive in whatever unit the command parser delivers.
                // For example, -80 is stored and -30 queues -224.
                double bsc = ((Number)cmd.getParameterValue(0)).doubleValue();
                    
                // verify parameter
                if ((bsc < -90.0) || (bsc > -40.0))
                    super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameter is out of range!");
                else
                    ((otdrExpert)getInstrument()).setBSC(bsc);
                break; }
			case SOURce_HOFFset: {
                // Horizontal and vertical shifts are passed on without a range check here.
                double hshift = ((Number)cmd.getParameterValue(0)).doubleValue();                    
                ((otdrExpert)getInstrument()).setHorizontalShiftRemote(hshift);
                break; }
			case SOURce_VOFFset: {
                double vshift = ((Number)cmd.getParameterValue(0)).doubleValue();
                ((otdrExpert)getInstrument()).setVerticalShiftRemote(vshift);
                break; }
            case SOURce_WAVelength: {
                int wl = ((Number)cmd.getParameterValue(0)).intValue();                    
         		// The requested wavelength is mapped to a laser index. A negative index means it
         		// is not offered and queues -224. For example, with wavelengths {1310, 1550},
         		// asking for 1625 fails. Asking for the already active wavelength changes nothing.
         		int laserIndex = SearchAlgorithms.searchForIndex(inst.getWavelengths(), wl);
         		if (laserIndex < 0)                   	
                    super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Invalid parameter value!");
         		else
         			if (laserIndex != inst.getActiveLaserIndex()) 
         				inst.setWavelength(laserIndex);
                break; }
            case SOURce_ACURsor_POINt: {
                // Marker positions must lie between 0 and 273.8043 inclusive. Markers A and B use
                // the same bounds.
                double markerA = ((Number)cmd.getParameterValue(0)).doubleValue();
            	// verify parameter
                if ((markerA < 0) || (markerA > 273.8043))
                    super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameter is out of range!");                	
                else
	            	inst.setMarkerA(markerA);
            	break; }
            case SOURce_BCURsor_POINt: {
               	double markerB = ((Number)cmd.getParameterValue(0)).doubleValue();                    

           		// verify parameter
                if ((markerB < 0) || (markerB > 273.8043))
                    super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameter is out of range!");                	
                else
               		inst.setMarkerB(markerB);
               	break; }
            case SOURce_PULSe_WIDTh: {
                int pulsewidth = ((Number)cmd.getParameterValue(0)).intValue();
                int type = ((Number)cmd.getParameterValue(1)).intValue();
                    
                // The instrument decides whether the pulse width and type pair is valid. Only a
                // false return queues -224, and nothing is checked here beforehand.
                boolean isPulsewidthValid = inst.setPulsewidth(pulsewidth, type);
                if (!isPulsewidthValid)
                    super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameter is out of range!");                	
                break; }
            case SOURce_RANge_RESo: {
                // Range and resolution travel together as a two-element float array. Element 0 is
                // the range and element 1 the resolution, and setRangeResol accepts or rejects
                // them as a pair.
                float[] range_resol =  new float[2];
                range_resol[0] = ((Number)cmd.getParameterValue(0)).floatValue();                    
                range_resol[1] = ((Number)cmd.getParameterValue(1)).floatValue();
                // Verify parameters  
                boolean isRangeResolValid = inst.setRangeResol(range_resol);
                if (!isRangeResolValid)
                    super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameters are out of range!");                	
                break; }
            case SOURce_LSALeft: {
            	// Each of the two LSA offsets is checked on its own against ±273.8043 inclusive.
            	// No order between start and stop is required, so start 5 and stop -5 is accepted.
            	dStart = ((Number)cmd.getParameterValue(0)).doubleValue();                    
            	dStop = ((Number)cmd.getParameterValue(1)).doubleValue();                    
           		// verify parameters
                if ((dStart < -273.8043) || (dStart > 273.8043) ||
                    (dStop < -273.8043) || (dStop > 273.8043))
                    super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameters are out of range!");                	
                else
               		inst.setLeftLSAMarkerOffsetKM(dStart, dStop);                        		
           		break; }
            case SOURce_LSARight: {
              	dStart = ((Number)cmd.getParameterValue(0)).doubleValue();                    
               	dStop = ((Number)cmd.getParameterValue(1)).doubleValue();                    
           		// verify parameters
                if ((dStart < -273.8043) || (dStart > 273.8043) ||
                    (dStop < -273.8043) || (dStop > 273.8043))
                    super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameters are out of range!");                	
                else                      		
               		inst.setRightLSAMarkerOffsetKM(dStart, dStop);
           		break; }
            case SOURce_Loss_Mode: {
               	// Loss modes 0 to 6 are accepted. Setting the current mode again is skipped, so
               	// setLossMode runs only on an actual change.
               	int lossMode = ((Number)cmd.getParameterValue(0)).intValue();
                if ((lossMode < 0) || (lossMode > 6))
                    super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameter is out of range!");
                else if (lossMode != inst.getLossMode())
                	inst.setLossMode(lossMode);
           		break; }
            case SOURce_ANALyze_ON:
               	// Stored in the instrument properties and read back by SOURce:ANALyze:ON?.
               	inst.getProperties().setAutoAnalysis(((Boolean)cmd.getParameterValue(0)).booleanValue());
           		break;
            case SOURce_CONTinuous_Laser_Fire: {
               	boolean on = ((Boolean)cmd.getParameterValue(0)).booleanValue();
           		inst.changeContLsrFireState(!on);
           		break; }
            case DISPLay_TAB: {
            	int newTab = ((Number)cmd.getParameterValue(0)).intValue();
 				// Only the four named tabs are accepted. Any other value queues -224 and leaves
 				// the selection unchanged.
 				if ((newTab != otdrExpert.TAB_TRACE) &&
                	(newTab != otdrExpert.TAB_ANALYSIS) &&
                	(newTab != otdrExpert.TAB_FILE_MANAGER) &&
                	(newTab != otdrExpert.TAB_HELP))
                    super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameter is out of range!");
                else
                	inst.setInstrumentTab(newTab);
                break; }
            case DISPLay_DISTance_UNits: {
               	int newUnits = ((Number)cmd.getParameterValue(0)).intValue();
 				// Distance units 0 to 4 are accepted. The value is stored in the properties that
 				// DISPLay:DISTance:UNits? reads back.
 				if ((newUnits != 0) &&
                	(newUnits != 1) &&
                	(newUnits != 2) &&
                	(newUnits != 3) &&
                	(newUnits != 4))
                    super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameter is out of range!");
                else
                	inst.getProperties().setDistanceUnit(newUnits);
           		break; }
            case DISPLay_Format: {
       			int newDisplayFrom = ((Number)cmd.getParameterValue(0)).intValue();
 				// The value must equal one of the four View.VIEW_FROM_ constants. It is applied
 				// through setViewMode_, which the matching query reads back via getViewMode_.
 				if ((newDisplayFrom != View.VIEW_FROM_ORIGIN) &&
                	(newDisplayFrom != View.VIEW_FROM_A) &&
                	(newDisplayFrom != View.VIEW_FROM_B) &&
                	(newDisplayFrom != View.VIEW_FROM_ANY))
                    super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameter is out of range!");
                else
               		inst.setViewMode_(newDisplayFrom);
           		break; }
            case DISPLay_Full_Zoom:                	
            case DISPLay_Zoom_Full: {
        		// Full zoom applies only on the trace or analysis tab. Any other tab queues -200
        		// and leaves the zoom unchanged.
        		int nTab = inst.getInstrumentTab();
        		if ((nTab != otdrExpert.TAB_TRACE) && (nTab != otdrExpert.TAB_ANALYSIS))
 				    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Invalid Tab Selected!");                            	
        		else
        			inst.setZoomFull();
           		break; }
			case DISPLay_Zoom_Vertical: {
 				int nTab = inst.getInstrumentTab();
 				if ((nTab != otdrExpert.TAB_TRACE) && (nTab != otdrExpert.TAB_ANALYSIS))
                    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Invalid Tab Selected!");                            	
                else {
                	// The parameter is read only after the tab check passes. The setter's boolean
                	// decides whether the level is in range, and false queues -224.
                	int newZoomVertical = ((Number)cmd.getParameterValue(0)).intValue();
                	if (!inst.setZoomVertical(newZoomVertical))
                		super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameter is out of range!");
                }
                break; }					
			case DISPLay_Zoom_Horizontal: {
 				int nTab = inst.getInstrumentTab();
 				if ((nTab != otdrExpert.TAB_TRACE) && (nTab != otdrExpert.TAB_ANALYSIS))
                    super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Invalid Tab Selected!");                            	
                else {
                	// The horizontal zoom follows the same order as the vertical zoom: tab check,
                	// then parameter, then setter validation.
                	int newZoomHorizontal = ((Number)cmd.getParameterValue(0)).intValue();
                	if (!inst.setZoomHorizontal(newZoomHorizontal))
                		super.remoteControl.addMessageToErrorQueue(-224, "std_illegalParmValue, Parameter is out of range!");
                }
                break; }
		}
    }
    
    /**
     * Reset handling stops a running test and otherwise does nothing. With no instrument it queues
     * -200.
     */
    public void handleRST() {
        otdrExpert inst = (otdrExpert) getInstrument();
        if (inst == null) {
            super.remoteControl.addMessageToErrorQueue(-200, "std_execGen, Instrument is not active!");
            return;
        }
        // Test if instrument is active
        if (inst.getState() != otdrBase.STATE_IDLE)
        	inst.stopTest(true);
    }

    /**
     * Called by the instrument registered in setInstrument. The event is cast to
     * otdrExpertStateChangeEvent, so any other event type throws ClassCastException.
     */
    public void instrumentStateChange(InstrumentStateChangeEvent se) {
        // Send state change to remote control, if specified for
        // that state
        int state = ((otdrExpertStateChangeEvent)se).getState();
        // Only STATE_IDLE is acted on, and every other state is ignored. This marks the end of
        // operations started by INITiate or INITiate:AUTo, which cleared the flag.
        switch (state) {
            case otdrBase.STATE_IDLE:
                // Reports that no operation is pending any more. A later start clears the flag
                // again.
                super.remoteControl.setNoOperationPending(true);
                break;
        }
    }
}
