/*
 * Binds one big check box to the auto-save flag of the OTDR properties, in the same pattern as the
 * auto-print panel. The box starts from properties.isAutoSave(), and refresh and
 * restoreFactoryDefaults reload it from the user or default settings through setSaveON.
 * updateProperties stores isSaveON through setAutoSave.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class SetupAutoSavePanel extends SetupPropertiesPanel
{
  protected JCheckBox chkSave;

  public SetupAutoSavePanel(OTDRProperties properties)
  {
    super(properties);

    chkSave = new BigCheckBox(otdrBaseRes.getStringResource("SUC1"), properties.isAutoSave());

    JPanel executePanel1 = new JPanel(new GridLayout(1, 1));
    // A one-cell GridLayout lets the box fill the whole center area of the BorderLayout.
    executePanel1.add(chkSave);

    setLayout(new BorderLayout());
    add(executePanel1, BorderLayout.CENTER);
  }

  public String getTitle()
  {
    return otdrBaseRes.getStringResource("SU51-02");
  }

  public void refresh()
  {
    refresh(properties.getUserSettings());
  }

  public void restoreFactoryDefaults()
  {
    // Only changes the box, and the properties stay as they are until updateProperties runs.
    refresh(properties.getDefaultSettings());
  }

  private void refresh(OTDRPropertySettings propertySettings)
  {
    setSaveON(propertySettings.isAutoSave());
  }

  public void updateProperties()
  {
    properties.setAutoSave(isSaveON());
  }

  public void validateSettings() throws SetupConfirmationException
  {
  }

  public void enable(boolean enable)
  {
    chkSave.setEnabled(enable);
  }

  //******************************************************************************
  // Function: setSaveON
  //******************************************************************************
  public void setSaveON(boolean isON)
  {
    chkSave.setSelected(isON);
  }

  //******************************************************************************
  //  Function: isSaveON
  //******************************************************************************
  public boolean isSaveON()
  {
    return chkSave.isSelected();
  }
}
