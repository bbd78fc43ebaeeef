package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.EventListener;

/**
 * Interface for receiving change events on a T6.
 */
public interface T6Listener extends EventListener{

   /**
    * This method is called after the associated T6 has been changed
    */
   public void T6Changed(T6Event evt);
}
