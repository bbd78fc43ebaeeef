/*
 * Shows two groups of big radio buttons side by side, one for the auto mode and one for the
 * auto-mode frequency, and moves the choices to and from the OTDR properties. The index of the
 * selected button in each group is the stored integer value. refresh and restoreFactoryDefaults
 * push a settings object into the buttons through setOptimizingType and setExecutingType, and
 * updateProperties reads the indices back with the two getters. The third optimize button stays
 * disabled after construction and after every enable call.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;

import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class SetupAutoParameterPanel extends SetupPropertiesPanel
{
  /**
   * The array index is the auto-mode value, so 0, 1 and 2 map to the three buttons in order.
   */
  protected JRadioButton[] radOptimize = new JRadioButton[3];
  protected JRadioButton[] radExecute;

  public SetupAutoParameterPanel(OTDRProperties properties)
  {
    super(properties);

    radOptimize[0] = new BigRadioButton(otdrBaseRes.getStringResource("SU12"));
    radOptimize[1] = new BigRadioButton(otdrBaseRes.getStringResource("SU13"));
    radOptimize[2] = new BigRadioButton(otdrBaseRes.getStringResource("SU14"));
    JLabel lbl30SecsMin = new JLabel(otdrBaseRes.getStringResource("SU15"), SwingConstants.CENTER);

    JPanel autoParamPanel1 = new JPanel(new GridLayout(4, 1));
    // The ButtonGroup keeps at most one optimize button selected, so the first match in
    // getOptimizingType is the only one.
    ButtonGroup grpAutoParam1 = new ButtonGroup();
    for (int i = 0; i < radOptimize.length; i++)
    {
      autoParamPanel1.add(radOptimize[i]);
      grpAutoParam1.add(radOptimize[i]);
    }
    autoParamPanel1.add(lbl30SecsMin);

    radExecute = new JRadioButton[2];
    radExecute[0] = new BigRadioButton(otdrBaseRes.getStringResource("SU16"));
    radExecute[1] = new BigRadioButton(otdrBaseRes.getStringResource("SU17"));
    JPanel autoParamPanel2 = new JPanel(new GridLayout(2, 1));
    ButtonGroup grpAutoParam2 = new ButtonGroup();
    for (int i = 0; i < radExecute.length; i++)
    {
      autoParamPanel2.add(radExecute[i]);
      grpAutoParam2.add(radExecute[i]);
    }

    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    add(autoParamPanel1);
    add(new JSeparator(JSeparator.VERTICAL));
    add(autoParamPanel2);

    // Selects buttons from the user settings, so it has to run after both arrays are filled.
    refresh();

    // for now, disable this option no matter what.
    radOptimize[2].setEnabled(false);
  }

  public String getTitle()
  {
    return otdrBaseRes.getStringResource("SUTTL7");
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
    setOptimizingType(propertySettings.getAutoMode());
    setExecutingType(propertySettings.getAutoModeFrequency());
  }

  public void updateProperties()
  {
    properties.setAutoMode(getOptimizingType());
    properties.setAutoModeFrequency(getExecutingType());
  }

  public void validateSettings() throws SetupConfirmationException
  {
  }

  public void enable(boolean enable)
  {
    for (int i = 0; i < radOptimize.length; i++)
      radOptimize[i].setEnabled(enable);
    for (int i = 0; i < radExecute.length; i++)
      radExecute[i].setEnabled(enable);
    // Runs after the loop so that enable(true) does not turn the third optimize button back on.
    radOptimize[2].setEnabled(false);
  }

  //******************************************************************************
  // Function: setOptimizingType
  //******************************************************************************
  public void setOptimizingType(int optType)
  {
    // optType must be 0 to 2, and any other value throws ArrayIndexOutOfBoundsException. A
    // disabled button can still be selected this way, so a stored value of 2 still shows.
    radOptimize[optType].setSelected(true);
  }

  //******************************************************************************
  // Function: setExecutingType
  //******************************************************************************
  public void setExecutingType(int execType)
  {
    // execType must be 0 or 1, within the length of radExecute.
    radExecute[execType].setSelected(true);
  }

  //******************************************************************************
  // Function: getOptimizingType
  //******************************************************************************
  public int getOptimizingType()
  {
    for (int i = 0; i < radOptimize.length; i++)
      if (radOptimize[i].isSelected())
        return i;

    // Reached only while no optimize button is selected, and then the stored value is returned so
    // updateProperties writes it back unchanged.
    return properties.getAutoMode();
  }

  //******************************************************************************
  // Function: getExecutingType
  //******************************************************************************
  public int getExecutingType()
  {
    for (int i = 0; i < radExecute.length; i++)
      if (radExecute[i].isSelected())
        return i;

    // Same fallback as getOptimizingType, using the stored frequency when neither execute button
    // is selected.
    return properties.getAutoModeFrequency();
  }
}
