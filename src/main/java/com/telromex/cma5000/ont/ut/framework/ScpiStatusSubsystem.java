/*
 * Registers the STATus command tree of the SCPI interface and carries out each matched command
 * against status registers and masks held by the remote control object stored by the superclass.
 * The constructor builds one ScpiCommand per ID constant, binding this instance, the ID, the
 * header pattern and a parameter description; getCommands hands that list out, and handleCommand
 * later receives a matched command and switches on its ID. Query branches push a register or mask
 * value to the output queue, set branches write a mask, and EVENt queries read a register and then
 * zero it. Headers with BIT# or ISUMmary# pass their numeric suffix to indexed accessors.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.Vector;

import com.telromex.cma5000.ont.ut.framework.ScpiCommand.ParameterReq;
import com.telromex.cma5000.ont.ut.framework.ScpiCommand.ParameterType;
import com.telromex.cma5000.ont.ut.framework.ScpiCommand.ParameterUnit;

/**
 * Holds no status state of its own: its only field is the command list, and every register or mask
 * lives in remoteControl.
 */
public class ScpiStatusSubsystem extends ScpiBaseSubsystem {   // MANDATORY IMPLEMENTATION FOR EXTENDING SUB CLASSES
   /**
    * IDs must stay distinct within this class, because handleCommand picks a branch by ID alone.
    * They run 1 to 33 in the same order the constructor registers the commands, operation tree
    * first.
    */
   static final int STATus_OPERation_CONDition_q 						= 1;
   static final int STATus_OPERation_ENABle_c    						= 2;
   static final int STATus_OPERation_ENABle_q    						= 3;
   static final int STATus_OPERation_EVENt_q     						= 4;
   static final int STATus_OPERation_BIT_CONDition_q 					= 5;
   static final int STATus_OPERation_BIT_ENABle_c   					= 6;
   static final int STATus_OPERation_BIT_ENABle_q    					= 7;
   static final int STATus_OPERation_BIT_EVENt_q     					= 8;
   static final int STATus_OPERation_INSTrument_CONDition_q 			= 9;
   static final int STATus_OPERation_INSTrument_ENABle_c   				= 10;
   static final int STATus_OPERation_INSTrument_ENABle_q    			= 11;
   static final int STATus_OPERation_INSTrument_EVENt_q     			= 12;
   static final int STATus_OPERation_INSTrument_ISUMmary_CONDition_q 	= 13;
   static final int STATus_OPERation_INSTrument_ISUMmary_ENABle_c   	= 14;
   static final int STATus_OPERation_INSTrument_ISUMmary_ENABle_q    	= 15;
   static final int STATus_OPERation_INSTrument_ISUMmary_EVENt_q     	= 16;
   static final int STATus_QUEStionable_CONDition_q 					= 17;
   static final int STATus_QUEStionable_ENABle_c   						= 18;
   static final int STATus_QUEStionable_ENABle_q    					= 19;
   static final int STATus_QUEStionable_EVENt_q     					= 20;
   static final int STATus_QUEStionable_BIT_CONDition_q 				= 21;
   static final int STATus_QUEStionable_BIT_ENABle_c   					= 22;
   static final int STATus_QUEStionable_BIT_ENABle_q    				= 23;
   static final int STATus_QUEStionable_BIT_EVENt_q     				= 24;
   static final int STATus_QUEStionable_INSTrument_CONDition_q 			= 25;
   static final int STATus_QUEStionable_INSTrument_ENABle_c   			= 26;
   static final int STATus_QUEStionable_INSTrument_ENABle_q    			= 27;
   static final int STATus_QUEStionable_INSTrument_EVENt_q     			= 28;
   static final int STATus_QUEStionable_INSTrument_ISUMmary_CONDition_q = 29;
   static final int STATus_QUEStionable_INSTrument_ISUMmary_ENABle_c   	= 30;
   static final int STATus_QUEStionable_INSTrument_ISUMmary_ENABle_q    = 31;
   static final int STATus_QUEStionable_INSTrument_ISUMmary_EVENt_q     = 32;
   /**
    * PRESet is the one constant with no query form; it is registered with no parameter and its
    * branch writes masks only.
    */
   static final int STATus_PRESet_c                                     = 33;
   
   // VECTOR LIST OF COMMANDS 
   Vector<ScpiCommand> scpiCommands = new Vector<ScpiCommand>(1);
   
   /* constructor of subsystem
    * SHALL MATCH SUBSYSTEM MODULE NAME (class ScpiBaseSubsystem EXCEPTED), e.g., ScpiSystemSubsystem() FOR SystemSubsystem.java
    */
   public ScpiStatusSubsystem(ScpiRemoteControl remoteControl) {
      super(remoteControl);   // REFERENCE (TO SUCCESOR) IS SET IN CONTRUCTOR OF SUPERCLASS
      
      System.out.println("ScpiStatusSubsystem()...");
      
      // ALL COMMANDS OF THIS SUB SYSTEM
      ParameterReq[]   paramReq = null;
      // Null arrays describe a command without parameters. They are set back to null before every
      // parameterless registration, so a one-parameter description from the previous command never
      // carries over.
      ParameterType[] paramType = null;
      ParameterUnit[] paramUnit = null;
      
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_CONDition_q,                   "STATus:OPERation:CONDition?",                  paramReq, paramType, paramUnit));

      // Each ENABle set command takes exactly one mandatory numeric parameter with no unit, which
      // handleCommand reads as parameter 0. New arrays are allocated each time, so no two commands
      // hold the same array object.
      paramReq = new ParameterReq[1];
      paramReq[0] = ParameterReq.PARAM_REQ;
      paramType = new ParameterType[1];
      paramType[0] = ParameterType.NUM_DATA;
      paramUnit = new ParameterUnit[1];
      paramUnit[0] = ParameterUnit.UNIT_NONE;
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_ENABle_c,                      "STATus:OPERation:ENABle",                      paramReq, paramType, paramUnit));

      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_ENABle_q,                      "STATus:OPERation:ENABle?",                     paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      // The brackets follow the SCPI convention for an optional node, so the header works with or
      // without EVENt.
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_EVENt_q,                       "STATus:OPERation[:EVENt]?",                    paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      // The # marks a numeric suffix on the BIT node. BIT is the third node after STATus and
      // OPERation, which is why handleCommand reads the suffix from sub header 2; for
      // STAT:OPER:BIT5:COND? that suffix is 5.
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_BIT_CONDition_q,               "STATus:OPERation:BIT#:CONDition?",             paramReq, paramType, paramUnit));
      
      paramReq = new ParameterReq[1];
      paramReq[0] = ParameterReq.PARAM_REQ;
      paramType = new ParameterType[1];
      paramType[0] = ParameterType.NUM_DATA;
      paramUnit = new ParameterUnit[1];
      paramUnit[0] = ParameterUnit.UNIT_NONE;
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_BIT_ENABle_c,                  "STATus:OPERation:BIT#:ENABle",                 paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_BIT_ENABle_q,                  "STATus:OPERation:BIT#:ENABle?",                paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_BIT_EVENt_q,                   "STATus:OPERation:BIT#[:EVENt]?",               paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      // INSTrument commands address a whole register and carry no suffix, so their branches use
      // the plain accessors.
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_INSTrument_CONDition_q,        "STATus:OPERation:INSTrument:CONDition?",       paramReq, paramType, paramUnit));
      
      paramReq = new ParameterReq[1];
      paramReq[0] = ParameterReq.PARAM_REQ;
      paramType = new ParameterType[1];
      paramType[0] = ParameterType.NUM_DATA;
      paramUnit = new ParameterUnit[1];
      paramUnit[0] = ParameterUnit.UNIT_NONE;
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_INSTrument_ENABle_c,           "STATus:OPERation:INSTrument:ENABle",           paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_INSTrument_ENABle_q,           "STATus:OPERation:INSTrument:ENABle?",          paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_INSTrument_EVENt_q,            "STATus:OPERation:INSTrument[:EVENt]?",         paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      // ISUMmary sits one node deeper than BIT, below INSTrument, so these branches read the
      // suffix from sub header 3 instead of 2.
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_INSTrument_ISUMmary_CONDition_q, "STATus:OPERation:INSTrument:ISUMmary#:CONDition?", paramReq, paramType, paramUnit));
      
      paramReq = new ParameterReq[1];
      paramReq[0] = ParameterReq.PARAM_REQ;
      paramType = new ParameterType[1];
      paramType[0] = ParameterType.NUM_DATA;
      paramUnit = new ParameterUnit[1];
      paramUnit[0] = ParameterUnit.UNIT_NONE;
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_INSTrument_ISUMmary_ENABle_c,  "STATus:OPERation:INSTrument:ISUMmary#:ENABle",  paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_INSTrument_ISUMmary_ENABle_q,  "STATus:OPERation:INSTrument:ISUMmary#:ENABle?", paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_OPERation_INSTrument_ISUMmary_EVENt_q,   "STATus:OPERation:INSTrument:ISUMmary#[:EVENt]?",  paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      // The questionable tree repeats the operation tree in the same order, with each ID 16 higher
      // than its operation twin, e.g. CONDition? is 1 for operation and 17 here.
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_CONDition_q,                "STATus:QUEStionable:CONDition?",               paramReq, paramType, paramUnit));

      paramReq = new ParameterReq[1];
      paramReq[0] = ParameterReq.PARAM_REQ;
      paramType = new ParameterType[1];
      paramType[0] = ParameterType.NUM_DATA;
      paramUnit = new ParameterUnit[1];
      paramUnit[0] = ParameterUnit.UNIT_NONE;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_ENABle_c,                   "STATus:QUEStionable:ENABle",                   paramReq, paramType, paramUnit));

      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_ENABle_q,                   "STATus:QUEStionable:ENABle?",                  paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_EVENt_q,                    "STATus:QUEStionable[:EVENt]?",                 paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_BIT_CONDition_q,            "STATus:QUEStionable:BIT#:CONDition?",          paramReq, paramType, paramUnit));
      
      paramReq = new ParameterReq[1];
      paramReq[0] = ParameterReq.PARAM_REQ;
      paramType = new ParameterType[1];
      paramType[0] = ParameterType.NUM_DATA;
      paramUnit = new ParameterUnit[1];
      paramUnit[0] = ParameterUnit.UNIT_NONE;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_BIT_ENABle_c,               "STATus:QUEStionable:BIT#:ENABle",              paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_BIT_ENABle_q,               "STATus:QUEStionable:BIT#:ENABle?",             paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_BIT_EVENt_q,                "STATus:QUEStionable:BIT#[:EVENt]?",            paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_INSTrument_CONDition_q,     "STATus:QUEStionable:INSTrument:CONDition?",       paramReq, paramType, paramUnit));
      
      paramReq = new ParameterReq[1];
      paramReq[0] = ParameterReq.PARAM_REQ;
      paramType = new ParameterType[1];
      paramType[0] = ParameterType.NUM_DATA;
      paramUnit = new ParameterUnit[1];
      paramUnit[0] = ParameterUnit.UNIT_NONE;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_INSTrument_ENABle_c,        "STATus:QUEStionable:INSTrument:ENABle",           paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_INSTrument_ENABle_q,        "STATus:QUEStionable:INSTrument:ENABle?",          paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_INSTrument_EVENt_q,         "STATus:QUEStionable:INSTrument[:EVENt]?",         paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_INSTrument_ISUMmary_CONDition_q, "STATus:QUEStionable:INSTrument:ISUMmary#:CONDition?", paramReq, paramType, paramUnit));
      
      paramReq = new ParameterReq[1];
      paramReq[0] = ParameterReq.PARAM_REQ;
      paramType = new ParameterType[1];
      paramType[0] = ParameterType.NUM_DATA;
      paramUnit = new ParameterUnit[1];
      paramUnit[0] = ParameterUnit.UNIT_NONE;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_INSTrument_ISUMmary_ENABle_c,  "STATus:QUEStionable:INSTrument:ISUMmary#:ENABle",  paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_INSTrument_ISUMmary_ENABle_q,  "STATus:QUEStionable:INSTrument:ISUMmary#:ENABle?", paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_QUEStionable_INSTrument_ISUMmary_EVENt_q,   "STATus:QUEStionable:INSTrument:ISUMmary#[:EVENt]?",  paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STATus_PRESet_c,   "STATus:PRESet", paramReq, paramType, paramUnit));
   }

   /**
    * Hands out the field itself rather than a copy, so anything the caller adds to or removes from
    * the vector changes this subsystem's command list.
    */
   @Override
   public Vector<ScpiCommand> getCommands() {   // MANDATORY IMPLEMENTATION FOR EXTENDING SUB CLASSES
      return scpiCommands;
   }
   
   /**
    * Dispatches on the ID the command was given at registration; the remoteControl field used by
    * every branch comes from the superclass constructor.
    */
   @Override
   public void handleCommand(ScpiCommand scpiCommand) {   // MANDATORY IMPLEMENTATION FOR EXTENDING SUB CLASSES
      System.out.println("ScpiStatusSubsystem() handled command -> " + scpiCommand.toString());
      
      int err = 0;   // USE FOR (FUTURE) ERROR HANDLING
      
      // There is no default branch, so an ID not listed here does nothing, with no output and no
      // error.
      switch(scpiCommand.getCommandId()) {
         // CONDition reads the same operation register getter as the EVENt query but leaves the
         // value unchanged, so repeated condition queries give the same answer.
         case STATus_OPERation_CONDition_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getOperationStatusRegister());
            break;
         
         // The single parameter is cast to Number and narrowed with intValue, so a value of 3.7
         // becomes 3; a value that is not a Number fails here with a ClassCastException. Every set
         // branch below converts its parameter the same way.
         case STATus_OPERation_ENABle_c:
            remoteControl.setOperationStatusMask(((Number)scpiCommand.getParameterValue(0)).intValue());
            break;
         
         case STATus_OPERation_ENABle_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getOperationStatusMask());
            break;
            
         // The value is queued before the register is zeroed; swapping the two calls would always
         // report 0. Reading consumes the bits, so a second query returns 0 until something sets
         // them again.
         case STATus_OPERation_EVENt_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getOperationStatusRegister());
        	remoteControl.setOperationStatusRegister(0);   // I.E. "RESET"
            break;
            
         // The BIT suffix picks the entry the overloaded getter reads, e.g. STAT:OPER:BIT3:COND?
         // passes 3; nothing is cleared.
         case STATus_OPERation_BIT_CONDition_q:
        	// REGISTERS BIT 0-B14 (ONLY)
        	remoteControl.addMessageToOutputQueue(remoteControl.getOperationStatusRegister(scpiCommand.getSubHeader(2).getSuffix()));
            break;
            
         // Passes the suffix and the converted parameter to the indexed mask setter, e.g.
         // STAT:OPER:BIT2:ENAB 1 gives suffix 2 and value 1.
         case STATus_OPERation_BIT_ENABle_c:
            // REGISTERS BIT 0-B14 (ONLY)
        	remoteControl.setOperationStatusMask(scpiCommand.getSubHeader(2).getSuffix(), ((Number)scpiCommand.getParameterValue(0)).intValue());
            break;
         
         case STATus_OPERation_BIT_ENABle_q:
            // REGISTERS BIT 0-B14 (ONLY)
        	remoteControl.addMessageToOutputQueue(remoteControl.getOperationStatusMask(scpiCommand.getSubHeader(2).getSuffix()));
            break;
            
         case STATus_OPERation_BIT_EVENt_q:
             // REGISTERS BIT 0-B14 (ONLY)
        	remoteControl.addMessageToOutputQueue(remoteControl.getOperationStatusRegister(scpiCommand.getSubHeader(2).getSuffix()));
            // Same read-then-clear order as the whole-register event query; the clear passes the
            // same suffix, so it targets the entry that was just queued.
            remoteControl.setOperationStatusRegister(scpiCommand.getSubHeader(2).getSuffix(), 0);   // I.E. "RESET"
            break;
            
         // Whole instrument register, no suffix; the condition form leaves it unchanged while the
         // EVENt form below clears it after reading.
         case STATus_OPERation_INSTrument_CONDition_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getOperationInstrumentStatusRegister());
            break;
            
         case STATus_OPERation_INSTrument_ENABle_c:
            remoteControl.setOperationInstrumentStatusMask(((Number)scpiCommand.getParameterValue(0)).intValue());
            break;
         
         case STATus_OPERation_INSTrument_ENABle_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getOperationInstrumentStatusMask());
            break;
            
         case STATus_OPERation_INSTrument_EVENt_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getOperationInstrumentStatusRegister());
        	remoteControl.setOperationInstrumentStatusRegister(0);   // I.E. "RESET"
            break;
                                    
         // For STAT:OPER:INST:ISUM4:COND? the suffix 4 selects the summary register that is read;
         // nothing is cleared.
         case STATus_OPERation_INSTrument_ISUMmary_CONDition_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getOperationISummaryStatusRegister(scpiCommand.getSubHeader(3).getSuffix()));
            break;
            
         // Both the suffix from sub header 3 and parameter 0 are needed; the suffix chooses which
         // summary mask receives the converted value.
         case STATus_OPERation_INSTrument_ISUMmary_ENABle_c:
        	remoteControl.setOperationISummaryStatusMask(scpiCommand.getSubHeader(3).getSuffix(), ((Number)scpiCommand.getParameterValue(0)).intValue());
            break;
         
         case STATus_OPERation_INSTrument_ISUMmary_ENABle_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getOperationISummaryStatusMask(scpiCommand.getSubHeader(3).getSuffix()));
            break;
            
         // Queues the suffixed summary register, then zeroes the same suffixed entry, keeping the
         // read-before-clear order.
         case STATus_OPERation_INSTrument_ISUMmary_EVENt_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getOperationISummaryStatusRegister(scpiCommand.getSubHeader(3).getSuffix()));
            remoteControl.setOperationISummaryStatusRegister(scpiCommand.getSubHeader(3).getSuffix(), 0);   // I.E. "RESET"
           break;
            
         // From here the questionable branches mirror the operation branches one for one, calling
         // the questionable accessors with the same sub header indexes and the same
         // read-then-clear rule for EVENt queries.
         case STATus_QUEStionable_CONDition_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getQuestionableStatusRegister());
            break;
         
         case STATus_QUEStionable_ENABle_c:
            remoteControl.setQuestionableStatusMask(((Number)scpiCommand.getParameterValue(0)).intValue());
            break;
         
         case STATus_QUEStionable_ENABle_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getQuestionableStatusMask());
            break;
            
         case STATus_QUEStionable_EVENt_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getQuestionableStatusRegister());
        	remoteControl.setQuestionableStatusRegister(0);   // I.E. "RESET"
            break;
            
         case STATus_QUEStionable_BIT_CONDition_q:
            // REGISTERS BIT 0-B14 (ONLY)
        	remoteControl.addMessageToOutputQueue(remoteControl.getQuestionableStatusRegister(scpiCommand.getSubHeader(2).getSuffix()));
            break;
            
         // Like the operation BIT enable, the suffix from sub header 2 selects the mask entry and
         // parameter 0 supplies its value.
         case STATus_QUEStionable_BIT_ENABle_c:
             remoteControl.setQuestionableStatusMask(scpiCommand.getSubHeader(2).getSuffix(), ((Number)scpiCommand.getParameterValue(0)).intValue());
            break;
            
         case STATus_QUEStionable_BIT_ENABle_q:
             remoteControl.addMessageToOutputQueue(remoteControl.getQuestionableStatusMask(scpiCommand.getSubHeader(2).getSuffix()));
            break;
            
         // Queues the suffixed questionable entry before zeroing it; reversing the calls would
         // report 0.
         case STATus_QUEStionable_BIT_EVENt_q:
             // REGISTERS BIT 0-B14 (ONLY)
             remoteControl.addMessageToOutputQueue(remoteControl.getQuestionableStatusRegister(scpiCommand.getSubHeader(2).getSuffix()));
             remoteControl.setQuestionableStatusRegister(scpiCommand.getSubHeader(2).getSuffix(), 0);   // I.E. "RESET"
            break;
            
         case STATus_QUEStionable_INSTrument_CONDition_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getQuestionableInstrumentStatusRegister());
            break;
            
         case STATus_QUEStionable_INSTrument_ENABle_c:
            remoteControl.setQuestionableInstrumentStatusMask(((Number)scpiCommand.getParameterValue(0)).intValue());
            break;
         
         case STATus_QUEStionable_INSTrument_ENABle_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getQuestionableInstrumentStatusMask());
            break;
            
         case STATus_QUEStionable_INSTrument_EVENt_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getQuestionableInstrumentStatusRegister());
        	remoteControl.setQuestionableInstrumentStatusRegister(0);   // I.E. "RESET"
            break;
                                    
         // Reads the questionable summary register named by the ISUMmary suffix without clearing
         // it.
         case STATus_QUEStionable_INSTrument_ISUMmary_CONDition_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getQuestionableISummaryStatusRegister(scpiCommand.getSubHeader(3).getSuffix()));
            break;
            
         case STATus_QUEStionable_INSTrument_ISUMmary_ENABle_c:
        	remoteControl.setQuestionableISummaryStatusMask(scpiCommand.getSubHeader(3).getSuffix(), ((Number)scpiCommand.getParameterValue(0)).intValue());
            break;
         
         case STATus_QUEStionable_INSTrument_ISUMmary_ENABle_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getQuestionableISummaryStatusMask(scpiCommand.getSubHeader(3).getSuffix()));
            break;
            
         case STATus_QUEStionable_INSTrument_ISUMmary_EVENt_q:
        	remoteControl.addMessageToOutputQueue(remoteControl.getQuestionableISummaryStatusRegister(scpiCommand.getSubHeader(3).getSuffix()));
        	remoteControl.setQuestionableISummaryStatusRegister(scpiCommand.getSubHeader(3).getSuffix(), 0);   // I.E. "RESET"
           break;
           
         // Sets the overall operation and questionable masks to 0 but fills every ISUMmary mask
         // and both instrument masks with 0x7FFF, which is 32767, bits 0 to 14 set and bit 15
         // clear. No condition or event register is written.
         case STATus_PRESet_c:   // PRESETS ALL ENABLE REGISTERS (I.E. MASKS)
        	remoteControl.setOperationStatusMask(0);
        	remoteControl.setQuestionableStatusMask(0);
        	
        	// (8 * 2) - 1 is 15 and the test is strict, so logGroup runs 1 to 14, fourteen groups;
        	// suffixes 0 and 15 are not written by this loop.
        	for (int logGroup = 1; logGroup < ((8 * 2) - 1); logGroup++) {   // #1 TO #14
	        	remoteControl.setOperationISummaryStatusMask(logGroup, 0x7FFF);   // NO SUB HEADER
	    		remoteControl.setQuestionableISummaryStatusMask(logGroup, 0x7FFF);
        	}
        	
        	// The instrument masks get the same 0x7FFF value as the summary masks, with no suffix
        	// since each is a single register.
        	remoteControl.setOperationInstrumentStatusMask(0x7FFF);   // NO SUB HEADER
    		remoteControl.setQuestionableInstrumentStatusMask(0x7FFF);
           break;
      }
   }

   /**
    * Does nothing, because this class keeps no register or mask of its own that a reset would need
    * to restore.
    */
   @Override
   public void handleRST() {
      // EMPTY - BECAUSE HANDLED IN DEFAULT WAY BY REMOTE CONTROL BASE
   }
}
