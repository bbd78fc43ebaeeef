/*
 * Binds one big check box to the auto-print flag of the OTDR properties. The constructor sets the
 * box from the properties directly. refresh and restoreFactoryDefaults set it from the user or
 * default settings through setPrintON, and updateProperties writes isPrintON back with
 * setAutoPrint.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class SetupAutoPrintPanel extends SetupPropertiesPanel
{
  protected JCheckBox chkPrint;

  public SetupAutoPrintPanel(OTDRProperties properties)
  {
    super(properties);

    // The initial state comes from properties itself, not from getUserSettings, because the
    // constructor does not call refresh.
    chkPrint = new BigCheckBox(otdrBaseRes.getStringResource("SU21"), properties.isAutoPrint());

    JPanel executePanel1 = new JPanel(new GridLayout(1, 1));

    executePanel1.add(chkPrint);

    setLayout(new BorderLayout());
    add(executePanel1, BorderLayout.CENTER);
  }

  public String getTitle()
  {
    return otdrBaseRes.getStringResource("SUTTL8");
  }

  public void refresh()
  {
    refresh(properties.getUserSettings());
  }

  public void restoreFactoryDefaults()
  {
    refresh(properties.getDefaultSettings());
  }

  private void refresh(OTDRPropertySettings propertySettings)
  {
    setPrintON(propertySettings.isAutoPrint());
  }

  public void updateProperties()
  {
    // Writes the box state whether or not the user changed it, and validateSettings accepts every
    // state, so nothing blocks the write.
    properties.setAutoPrint(isPrintON());
  }

  public void validateSettings() throws SetupConfirmationException
  {
  }

  public void enable(boolean enable)
  {
    chkPrint.setEnabled(enable);
  }

  //******************************************************************************
  // Function: isPrintON
  //******************************************************************************
  public boolean isPrintON()
  {
    return chkPrint.isSelected();
  }

  //******************************************************************************
  // Function: setPrintON
  //******************************************************************************
  public void setPrintON(boolean isON)
  {
    chkPrint.setSelected(isON);
  }
}
