/*
 * Dialog for entering a refractive index value: a label, a numeric text field seeded with the
 * current value and an OK button, plus an on-screen keypad when no physical keyboard is detected.
 * Pressing OK reads the field and closes the dialog only when the value lies within the
 * OTDRProperties IOR limits. Otherwise a message states the allowed range and focus returns to the
 * field. After the dialog closes, callers read the outcome through isCanceled and getIOR.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeypadDPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * @see otdrBase
 */
class PopInputIOR extends PopScreen implements ActionListener {

  private JButton btnOK;
  private PDoubleTextField textIOR;
  private double lastIOR;
  private double newIOR;

  PopInputIOR(double ior) {
    JLabel labelIOR = new PLabel(this, otdrBaseRes.getStringResource("L12"), JLabel.CENTER);
    // Kept so isCanceled can tell whether the accepted value differs from the starting one.
    lastIOR = ior;
    textIOR = new PDoubleTextField(this, String.valueOf(ior), true);
    textIOR.setPreferredSize(new Dimension(50,40));
    btnOK = new PButton(this, otdrBaseRes.getStringResource("L15"));
    JPanel mainPanel = new JPanel(new BorderLayout
      ());
    if (Keyboard.hasPhysicalKeyboard())
      mainPanel.add(textIOR,BorderLayout.CENTER);
    else {
      JPanel midPanel = new JPanel(new BorderLayout());
      midPanel.add(textIOR,BorderLayout.NORTH);
      midPanel.add(new KeypadDPanel(),BorderLayout.CENTER);
      mainPanel.add(midPanel, BorderLayout.CENTER);
    }
    mainPanel.add(labelIOR,BorderLayout.NORTH);
    mainPanel.add(btnOK,BorderLayout.SOUTH);
    getContentPane().add(mainPanel);
    mainPanel.setBorder(BorderFactory.createEtchedBorder());
    pack();
   // Increase Dialog size if no kb is present
    setSize(new Dimension(300,Keyboard.hasPhysicalKeyboard()? 100 : 300));
    center(CENTERED_SCREEN);

    btnOK.addActionListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == btnOK) {
      try {
        newIOR = textIOR.getDoubleValue();
      }
      catch (NumberFormatException ne) {
        // Unparseable text is treated as 0.0 and then goes through the same range check as any
        // other value.
        newIOR = 0.0;
      }
      if (!((newIOR >= OTDRProperties.IOR_MIN) && (newIOR <= OTDRProperties.IOR_MAX))) {
        DecimalFormat decimalFormat = new DecimalFormat();
        // Setting the minimum and maximum fraction digits to the same count makes both limits in
        // the message print with exactly that many decimals.
        decimalFormat.setMaximumFractionDigits(OTDRProperties.IOR_FRACTION_DIGITS);
        decimalFormat.setMinimumFractionDigits(OTDRProperties.IOR_FRACTION_DIGITS);
        OTDROptionPane.showMessageDialog(null,
                                 MessageFormat.format (otdrBaseRes.getStringResource("IOR1"),
               new String[] {decimalFormat.format(OTDRProperties.IOR_MIN), decimalFormat.format(OTDRProperties.IOR_MAX)}));
        textIOR.requestFocus();
      } else
        dispose();
    }
  }

  boolean isCanceled() {
    // This is an exact double comparison, so accepting the same number that was passed in also
    // reports a cancel.
    return (newIOR == lastIOR);
  }

  double getIOR() {
    return newIOR;
  }
}
