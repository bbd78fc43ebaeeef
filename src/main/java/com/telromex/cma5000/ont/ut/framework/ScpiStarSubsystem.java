package com.telromex.cma5000.ont.ut.framework;

import java.util.Vector;

import com.telromex.cma5000.ont.ut.framework.ScpiCommand.ParameterReq;
import com.telromex.cma5000.ont.ut.framework.ScpiCommand.ParameterType;
import com.telromex.cma5000.ont.ut.framework.ScpiCommand.ParameterUnit;

/**
 * HANDLES THE COMMON COMMANDS, WHOSE HEADERS START WITH '*'. EACH ID BELOW IS GIVEN TO ITS
 * ScpiCommand AND COMES BACK THROUGH getCommandId() IN handleCommand, SO IDS MUST STAY UNIQUE
 * WITHIN THIS CLASS.
 */
public class ScpiStarSubsystem extends ScpiBaseSubsystem {   // MANDATORY IMPLEMENTATION FOR EXTENDING SUB CLASSES
   
   // COMMANDS FROM THIS SUBSYSTEM - ALSO COMMANDS OF SCPI STANDARD
   static final int CLS_c      = 0;
   static final int ESE_c      = 1;
   static final int ESE_q      = 2;
   static final int ESR_q      = 3;
   static final int IDN_q      = 4;
   static final int OPC_c      = 5;
   static final int OPC_q      = 6;
   static final int RST_c      = 7;   // INDIVIDUAL FRAMEWORK HANDLING (HANDLED HERE AND NOT BY INDIVIDUAL SUB SYSTEM)
   static final int SRE_c      = 8;
   static final int SRE_q      = 9;
   static final int STB_q      = 10;
   static final int TST_q      = 11;
   static final int WAI_c      = 12;
   
   // VECTOR LIST OF COMMANDS 
   Vector<ScpiCommand> scpiCommands = new Vector<ScpiCommand>(1);
   
   /* constructor of subsystem
    * SHALL MATCH SUBSYSTEM MODULE NAME (class ScpiBaseSubsystem EXCEPTED), e.g., ScpiSystemSubsystem() FOR SystemSubsystem.java
    */
   public ScpiStarSubsystem(ScpiRemoteControl remoteControl) {
      super(remoteControl);   // REFERENCE (TO SUCCESOR) IS SET IN CONTRUCTOR OF SUPERCLASS
      
      System.out.println("ScpiStarSubsystem()...");
      
      // ALL COMMANDS OF THIS SUB SYSTEM
      ParameterReq[]   paramReq = null;
      ParameterType[] paramType = null;
      ParameterUnit[] paramUnit = null;
      
      scpiCommands.add(new ScpiCommand(this, CLS_c,  "*CLS",  paramReq, paramType, paramUnit));

      // FRESH ARRAYS ARE ALLOCATED HERE RATHER THAN REFILLED, SO *ESE AND *SRE NEVER SHARE ONE
      // ARRAY INSTANCE. THE THREE ARRAYS STAY THE SAME LENGTH, ONE SLOT PER PARAMETER.
      paramReq = new ParameterReq[1];
      paramReq[0] = ParameterReq.PARAM_REQ;
      paramType = new ParameterType[1];
      paramType[0] = ParameterType.NUM_DATA;
      paramUnit = new ParameterUnit[1];
      paramUnit[0] = ParameterUnit.UNIT_NONE;
      scpiCommands.add(new ScpiCommand(this, ESE_c,  "*ESE",  paramReq, paramType, paramUnit));

      // THE ARRAYS GO BACK TO NULL BEFORE EACH PARAMETERLESS COMMAND. WITHOUT THIS, *ESE? WOULD BE
      // REGISTERED WITH THE ONE-PARAMETER ARRAYS OF *ESE.
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, ESE_q,  "*ESE?",  paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, ESR_q,  "*ESR?",  paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, IDN_q,  "*IDN?",  paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, OPC_c,  "*OPC",  paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, OPC_q,  "*OPC?",  paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, RST_c,  "*RST",  paramReq, paramType, paramUnit));
      
      paramReq = new ParameterReq[1];
      paramReq[0] = ParameterReq.PARAM_REQ;
      paramType = new ParameterType[1];
      paramType[0] = ParameterType.NUM_DATA;
      paramUnit = new ParameterUnit[1];
      paramUnit[0] = ParameterUnit.UNIT_NONE;
      scpiCommands.add(new ScpiCommand(this, SRE_c,  "*SRE",  paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, SRE_q,  "*SRE?",  paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, STB_q,  "*STB?",  paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, TST_q,  "*TST?",  paramReq, paramType, paramUnit));
      
      paramReq = null;
      paramType = null;
      paramUnit = null;
      scpiCommands.add(new ScpiCommand(this, WAI_c,  "*WAI",  paramReq, paramType, paramUnit));
   }

   @Override
   public Vector<ScpiCommand> getCommands() {   // MANDATORY IMPLEMENTATION FOR EXTENDING SUB CLASSES
      // RETURNS THE LIVE LIST, NOT A COPY. A CALLER THAT CHANGES IT CHANGES THIS SUBSYSTEM'S
      // COMMAND TABLE.
      return scpiCommands;
   }
   
   @Override
   public void handleCommand(ScpiCommand scpiCommand) {   // MANDATORY IMPLEMENTATION FOR EXTENDING SUB CLASSES
      System.out.println("*** ScpiStarSubsystem() handled command -> " + scpiCommand.toString());
      
      int err = 0;   // USE FOR (FUTURE) ERROR HANDLING
      
      // AN ID WITH NO CASE BELOW PASSES THROUGH WITHOUT ANY ACTION OR RESPONSE.
      switch(scpiCommand.getCommandId()) {
         case CLS_c:
            // *CLS ZEROES FOUR REGISTERS AND EMPTIES THE ERROR QUEUE. NO MASK SET BY *ESE, *SRE
            // OR THE STATUS ENABLE COMMANDS IS TOUCHED.
            remoteControl.setStatusByteRegister(0);            // ALL BITS FALSE
            remoteControl.setStandardEventRegister(0);         // ALL BITS FALSE
            remoteControl.setOperationStatusRegister(0);       // ALL BITS FALSE
            remoteControl.setQuestionableStatusRegister(0);    // ALL BITS FALSE
            remoteControl.clearErrorEventQueue();              // INCLUDING HEADER ERROR
            break;
         
         case ESE_c:
            // PARAMETER 0 IS THE SINGLE NUM_DATA ENTRY DECLARED FOR *ESE. intValue() DROPS ANY
            // FRACTION, SO 32.9 BECOMES 32. A VALUE THAT IS NOT A Number THROWS
            // ClassCastException.
            remoteControl.setStandardEventMask(((Number)scpiCommand.getParameterValue(0)).intValue());
            break;
         
         case ESE_q:
            remoteControl.addMessageToOutputQueue(remoteControl.getStandardEventMask());
            break;
         
         case ESR_q:
            remoteControl.addMessageToOutputQueue(remoteControl.getStandardEventRegister());
            remoteControl.setStandardEventRegister(0);   // I.E. "RESET" ON READ
            break;
         
         case IDN_q: {
               String responseIDN = "";
               // FIELDS ARE JOINED WITH ", ". toUpperCase() USES THE DEFAULT LOCALE. FOR A COMPANY
               // "abc" AND A SYSTEM "xy" THE RESPONSE IS "ABC, XY, 1990.0 1.00".
               responseIDN = responseIDN + Installation.getCompanyName() .toUpperCase() + ", ";
               responseIDN = responseIDN + Installation.getSystem()      .toUpperCase() + ", ";
               responseIDN = responseIDN + "1990.0 1.00";
               remoteControl.addMessageToOutputQueue(responseIDN);
            }            
            break;
            
         case OPC_c:
            remoteControl.setOperationCompleteCommandActiveState();
            break;
            
         // *OPC? AND *WAI BOTH SET THE WAIT FLAG. ONLY *OPC? ALSO ENTERS THE QUERY ACTIVE STATE.
         case OPC_q:
            remoteControl.setWaitToContinue(true);   // I.E. BLOCK QUEUE HANDLING ON NEXT COMMANDS
            remoteControl.setOperationCompleteQueryActiveState();
            break;
         
         case RST_c:
            // *RST GOES TO remoteControl.handleRST(). THE handleRST() OF THIS CLASS DOES NOTHING.
            remoteControl.handleRST();
            break;
            
         case SRE_c:
            // SAME CONVERSION AS *ESE: ONE NUMERIC PARAMETER, WITH ANY FRACTION DROPPED.
            remoteControl.setStatusByteMask(((Number)scpiCommand.getParameterValue(0)).intValue());
            break;
         
         case SRE_q:
            remoteControl.addMessageToOutputQueue(remoteControl.getStatusByteMask());
            break;
         
         case STB_q:
            remoteControl.addMessageToOutputQueue(remoteControl.getStatusByteRegister());
            // THE BYTE IS QUEUED FIRST AND ONLY THEN ZEROED. IN THE REVERSE ORDER THE QUERY WOULD
            // REPORT THE CLEARED VALUE INSTEAD OF THE ONE READ.
            remoteControl.setStatusByteRegister(0);
            break;
            
         case TST_q:
            // NO REAL SELF TEST - FIXED RESPONSE
            remoteControl.addMessageToOutputQueue("Self-Test OK TBD...");   
            break;
            
         case WAI_c:
            remoteControl.setWaitToContinue(true);   // I.E. BLOCK QUEUE HANDLING ON NEXT COMMANDS
            break;
      }
   }

   @Override
   public void handleRST() {
      // EMPTY - BECAUSE HANDLED IN DEFAULT WAY BY REMOTE CONTROL BASE
   }
}
