/*
 * Binds two big check boxes to the end-to-end loss settings, which say whether the start connector
 * and the end connector are included. The boxes start from properties. refresh and
 * restoreFactoryDefaults reload both from the user or default settings, and updateProperties
 * writes both at once with setEndEndLoss.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;

import java.awt.GridLayout;

import javax.swing.JCheckBox;

public class SetupEndEndLossPanel extends SetupPropertiesPanel
{
  /**
   * Field initializers run after super(props) returns, so they read the properties field as the
   * superclass constructor left it, and the constructor only lays out the boxes.
   */
  protected JCheckBox chkStrtConn = new BigCheckBox(otdrBaseRes.getStringResource("SU34"), properties.isEndToEndLossIncludeStart());

  protected JCheckBox chkEndConn = new BigCheckBox(otdrBaseRes.getStringResource("SU35"), properties.isEndToEndLossIncludeEnd());

  public SetupEndEndLossPanel(OTDRProperties props)
  {
    super(props);

    // Two rows, with the start connector above the end connector.
    setLayout(new GridLayout(2, 1));

    add(chkStrtConn);
    add(chkEndConn);
  }

  public String getTitle()
  {
    return otdrBaseRes.getStringResource("SUTTL12");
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
    setStartConnectorON(propertySettings.isEndToEndLossIncludeStart());
    setEndConnectorON(propertySettings.isEndToEndLossIncludeEnd());
  }

  public void updateProperties()
  {
    // Both flags go in a single call, so the start and end values are always stored together.
    properties.setEndEndLoss(isStartConnectorON(), isEndConnectorON());
  }

  public void validateSettings() throws SetupConfirmationException
  {
  }

  public void enable(boolean enable)
  {
    chkStrtConn.setEnabled(enable);
    chkEndConn.setEnabled(enable);
  }

  //******************************************************************************
  //  Function: isStartConnectorON
  //******************************************************************************
  public boolean isStartConnectorON()
  {
    return chkStrtConn.isSelected();
  }

  //******************************************************************************
  //  Function: isEndConnectorON
  //******************************************************************************
  public boolean isEndConnectorON()
  {
    return chkEndConn.isSelected();
  }

  public void setStartConnectorON(boolean isON)
  {
    chkStrtConn.setSelected(isON);
  }

  public void setEndConnectorON(boolean isON)
  {
    chkEndConn.setSelected(isON);
  }
}
