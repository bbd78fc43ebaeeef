/*
 * Lets the user switch an end-to-end loss check on and pick a loss threshold in dB for each
 * supported wavelength from a spin list. The constructor receives one flag per wavelength of the
 * test plan and builds controls only for the true ones, so the control arrays are compact while
 * the loss arrays exchanged with callers keep one slot per wavelength. Every per-wavelength method
 * walks the flags with index i and advances a second index j only on supported entries to map
 * between the two.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SetupEndToEndLossPanel extends SetupPanel {
  private JCheckBox enabledCheckBox;
  private SSpinControl[] spinEndLoss;
  private BigLabel lblLaser[];
  private JPanel alarmLaserLossPanel;
  /**
   * Shared by all instances and fixed at exactly two decimals by the static block, so list
   * entries, the default and values passed to setEndToEndLoss are formatted alike, e.g. 30 becomes
   * "30.00".
   */
  private static CMA5000DecimalFormat formatDB = new CMA5000DecimalFormat();
  /**
   * Indexed by wavelength number; a true entry means a spin control and label exist for that
   * wavelength.
   */
  private boolean[] supportedWavelengths;

  static {
    formatDB.setMaximumFractionDigits(2);
    formatDB.setMinimumFractionDigits(2);
  }

  public SetupEndToEndLossPanel(boolean supportedWavelengths[]) {
    gbLayout = new GridBagLayout();
    gbc = new GridBagConstraints();

    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(2,5,2,5);

    this.supportedWavelengths = supportedWavelengths;

    enabledCheckBox = new BigCheckBox(Res.getStringResource("SAL5"), false);
    enabledCheckBox.setHorizontalAlignment(SwingConstants.CENTER);

    BigLabel lblTitle = new BigLabel(Res.getStringResource("SAL6"), SwingConstants.CENTER);

    int minEndToEndLoss = 0;
    int maxEndToEndLoss = 650;
    // Serves only as the list's initial capacity: 650 entries for 65.0 dB in 0.1 steps.
    int size_EndToEndLoss = maxEndToEndLoss - minEndToEndLoss;
    Vector vec_DB = new Vector(size_EndToEndLoss);
    // The choices run from highest to lowest, 65.00 down toward 0.10, so the list starts at the
    // largest loss.
    for (double i=65.0; i>=0.1; i-=0.1) {
      vec_DB.add(formatDB.format(i));
    }

    int numWavelengths = getNumWavelengths();
    int numSupportedWavelengths = getNumSupportedWavelengths();
    spinEndLoss = new SSpinControl[numSupportedWavelengths];
    JLabel lblDB[] = new JLabel[numSupportedWavelengths];
    for (int i=0; i<numSupportedWavelengths; ++i) {
      // Every control starts at 30.00 dB, the same value getEndToEndLoss reports for wavelengths
      // without a control.
      spinEndLoss[i] = new SSpinControl(this, vec_DB, formatDB.format(30.0));
      lblDB[i] = new BigLabel(Res.getStringResource("WZ30"),SwingConstants.CENTER);
    }

    lblLaser = new BigLabel[numSupportedWavelengths];
    // j fills lblLaser in step with the flags; e.g. flags {true,false,true} put wavelength 0 in
    // slot 0 and wavelength 2 in slot 1, matching the order of spinEndLoss.
    for (int i=0, j=0; i<numWavelengths; ++i) {
      if (isSupported(i)) {
        lblLaser[j++] = new BigLabel(getWavelengthName(i) + " "
          + Res.getStringResource("WZ32") + ":", SwingConstants.RIGHT);
      }
    }

    alarmLaserLossPanel = new JPanel(gbLayout);
    // Each supported wavelength gets its own grid line holding its name label, spin control and
    // unit label.
    for (int i=0; i<numSupportedWavelengths; ++i) {
      addGridBag(alarmLaserLossPanel, lblLaser[i], i, 1, 1, 1);
      addGridBag(alarmLaserLossPanel, spinEndLoss[i], i, 2, 1, 1);
      addGridBag(alarmLaserLossPanel, lblDB[i], i, 3, 1, 1);
    }

    setLayout(new BorderLayout());
    add(enabledCheckBox, BorderLayout.NORTH);
    add(alarmLaserLossPanel, BorderLayout.CENTER);
  }

  public String getTitle() {
    return Res.getStringResource("SAL9");
  }

  public void validateSettings() throws SetupConfirmationException {
  }

  /**
   * Only the checkbox changes; the per-wavelength controls are enabled separately through
   * enableWavelengths.
   */
  public void enable(boolean enable) {
    enabledCheckBox.setEnabled(enable);
  }

  public void refresh() {
  }

  public boolean isEndToEndLossSelected() {
    return enabledCheckBox.isSelected();
  }

  public void setEndToEndLossSelected(boolean select) {
    enabledCheckBox.setSelected(select);
  }

  /**
   * The argument is indexed like supportedWavelengths, so its length must not exceed that array's;
   * entries for unsupported wavelengths are skipped without moving j.
   */
  public void enableWavelengths(boolean[] enableWavelength) {
    int numWavelengths = enableWavelength.length;
    for (int i=0, j=0; i<numWavelengths; ++i) {
      if (supportedWavelengths[i])
        spinEndLoss[j++].setEnabled(enableWavelength[i]);
    }
  }

  /**
   * Each value is formatted to two decimals, the form of the list entries, before being selected,
   * e.g. 12.5 becomes "12.50"; unsupported wavelengths are skipped.
   */
  public void setEndToEndLoss(double[] endToEndLoss) {
    int numWavelengths = endToEndLoss.length;
    for (int i=0, j=0; i<numWavelengths; ++i) {
      if (supportedWavelengths[i])
        spinEndLoss[j++].setSelectedValue(formatDB.format(endToEndLoss[i]));
    }
  }

  /**
   * The result has one slot per wavelength, not per control; unsupported wavelengths and
   * unparsable selections both give 30.0, e.g. flags {false,true} with "12.50" selected return
   * {30.0, 12.5}.
   */
  public double[] getEndToEndLoss() {
    int numWavelengths = getNumWavelengths();
    double[] loss = new double[numWavelengths];
    for (int i=0, j=0; i<numWavelengths; ++i) {
      if (supportedWavelengths[i]) {
        try {
          loss[i] = formatDB.doubleValue((String)spinEndLoss[j++].getSelectedValue());
        }
        catch (ParseException e) {
          loss[i] = 30.0;
        }
      }
      else {
        loss[i] = 30.0;
      }
    }
    return loss;
  }

  private int getNumWavelengths() {
    return supportedWavelengths.length;
  }

  /**
   * The count of true flags sizes the spin-control and label arrays built in the constructor.
   */
  private int getNumSupportedWavelengths() {
    int numSupportedWavelengths = 0;
    int numWavelengths = supportedWavelengths.length;
    for (int i=0; i<numWavelengths; ++i) {
      if (supportedWavelengths[i])
        numSupportedWavelengths++;
    }
    return numSupportedWavelengths;
  }

  private boolean isSupported(int index) {
    return supportedWavelengths[index];
  }

  private String getWavelengthName(int index) {
    return otdrAMWTestPlan.getWavelengthName(index);
  }
}
