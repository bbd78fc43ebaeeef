package com.telromex.cma5000.ont.ut.framework;

import java.util.Vector;

/**
 * EACH SUB SYSTEM LISTS ITS COMMANDS AND RUNS THEM WHEN THEY ARE DISPATCHED.
 */
public interface ScpiSubsystem {   // MANDATORY IMPLEMENTATION FOR EXTENDING SUB CLASSES
   public Vector<ScpiCommand> getCommands();   // RETURNS THE COMMANDS OF THIS (SUB)SYSTEM
   public void handleCommand(ScpiCommand scpiCommand);
   public void handleRST();   // RESETS THE INDIVIDUAL SUB SYSTEM
}
