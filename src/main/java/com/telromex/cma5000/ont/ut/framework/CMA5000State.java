/*
 * Tracks one program-wide instrument state in static fields and checks each requested change
 * against fixed rules before storing it. setState is the only writer; it also keeps the state held
 * before the last accepted change, which is checked when leaving SETUP.
 */
package com.telromex.cma5000.ont.ut.framework;

/**
 * Static class to track the instrument state.
 */

class CMA5000State
{
   // instrument states
   private static final int INIT = 0;
   private static final int PAUSE = 1;
   private static final int MODE = 2;
   private static final int ACTIVATION = 3;
   private static final int INSTRUMENT = 4;
   private static final int DEACTIVATION = 5;
   private static final int FILE = 6;
   private static final int SETUP = 7;

   /**
    * Both fields start at INIT, so the first accepted call must ask for PAUSE or MODE.
    */
   private static int currentState = INIT;
   private static int previousState = INIT;

   // no instances
   private CMA5000State()
   {
   }

   static int getCurrentState()
   {
      return currentState;
   }

   static int getPreviousState()
   {
      return previousState;
   }

   static void setState(int State)
   {
      try
      {
         switch (currentState)
         {
            case INIT:
               if (State != PAUSE && State != MODE)
                  throw new Exception("Invalid state transition");
               break;

            case PAUSE:
               if (State != MODE)
                  throw new Exception("Invalid state transition");
               break;

            case MODE:
               if (State != FILE && State != SETUP && State != ACTIVATION)
                  throw new Exception("Invalid state transition");
               break;

            case FILE:
               if (State != MODE)
                  throw new Exception("Invalid state transition");
               break;

            case SETUP:
               // SETUP may go to INSTRUMENT or MODE only if that was the state before it. Example:
               // MODE then SETUP leaves previousState at MODE, so SETUP to MODE passes but SETUP
               // to INSTRUMENT is rejected.
               if (State == INSTRUMENT && previousState != INSTRUMENT || State == MODE && previousState != MODE)
                  throw new Exception("Invalid state transition");
               break;

            case ACTIVATION:
               if (State != INSTRUMENT && State != MODE)
                  throw new Exception("Invalid state transition");
               break;

            case INSTRUMENT:
               if (State != DEACTIVATION && State != SETUP)
                  throw new Exception("Invalid state transition");
               break;

            case DEACTIVATION:
               if (State != MODE)
                  throw new Exception("Invalid state transition");
               break;
         }

         // Reached only when no check above threw, so a rejected change leaves both fields as they
         // were.
         previousState = currentState;
         currentState = State;
      }

      catch (Exception e)
      {
         // A rejected change is logged, not rethrown; callers must read getCurrentState to learn
         // whether it took effect.
         SystemMonitor.throwable(e);
      }
   }
}
