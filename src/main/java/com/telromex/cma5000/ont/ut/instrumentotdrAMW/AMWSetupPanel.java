/*
 * Setup panel that passes refresh, property update and validation on to an array of property
 * panels, visiting them in array order.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.CMA5000JSetupPanel;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;

public class AMWSetupPanel extends CMA5000JSetupPanel
 {

  /**
   * Never assigned in this class.
   */
  SetupPropertiesPanel[] panels;

   public AMWSetupPanel()
   {
     super(true);

   }

   void refresh()
   { for (int x=0; x<panels.length; x++) panels[x].refresh(); }

   void updateProperties()
   { for (int x=0; x<panels.length; x++) panels[x].updateProperties(); }

   void validateSettings() throws SetupConfirmationException
   {
   // Validation stops at the first panel that throws, so later panels are not checked and the
   // exception reaches the caller.
   for (int x=0; x<panels.length; x++)
        panels[x].validateSettings();
   }


 }
