/*
 * A modal dialog that shows the current wavelength, pulse width, gain state and preamp, and lets
 * the user pick a multiplier, the gain states to target and how widely to save. It then packs
 * those choices into an InternalLaserSetup. The caller constructs it, calls show(), which blocks
 * while the modal dialog is open, and then calls getAPDLaserSetup(). That method returns null
 * unless OK was confirmed with Yes. The chosen radio indices and the single spin list are static,
 * so the next dialog opens with the previous mode, options and multiplier. Gen Five modules get
 * both an APD panel and a laser power panel with mode buttons to switch between them; other
 * modules see only the APD panel.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;
import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.CMA5000JSpinList;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDROptionPane;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.ThemeLabel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBorders;
import com.telromex.cma5000.ont.ut.pluginotdr.InternalLaserSetup;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * <p>Description: Pop-up for saving APD/LSRCurrent Values.</p>
 */
class PopAPDSave extends CMA5000JDialog implements ActionListener {
   private JRadioButton[] radMode;
   /**
    * Index into radMode of the last chosen mode: 0 for APD, 1 for laser power. It is static, so it
    * survives from one dialog to the next.
    */
   private static int curRadioMode = 0;
   private JRadioButton[] radAPD;
   /**
    * Index 0 to 3 into radAPD of the last chosen APD save option. It defaults to 0.
    */
   private static int curRadioAPD;
   private JRadioButton[] radLSR;
   /**
    * Index 0 or 1 into radLSR of the last chosen laser power save option.
    */
   private static int curRadioLSR;
   /**
    * One checkbox per gain state. setMode and getAPDLaserSetup address indices 0 to 4 directly, so
    * gainStates must hold at least five entries.
    */
   private JCheckBox[] chkGainStatesAPD;
   private JCheckBox[] chkGainStatesLSR;
   private JButton btnOK;
   private JButton btnExit;
   private JLabel lblForGSAPD;
   private JLabel lblForGSLSR;
   private boolean isGenFiveModule;
   /**
    * Starts true, so getAPDLaserSetup yields null unless the OK path sets it false.
    */
   private boolean isExit = true;
   /**
    * A single static component that every dialog instance re-adds. Its selection therefore carries
    * over between dialogs.
    */
   private static final CMA5000JSpinList spinMultiplier;
   private static CMA5000DecimalFormat formatMult;

   static {
      // Holds the formatted multiplier labels. The loop adds about 999 of them: 99.9, 99.8, and so
      // on down toward zero.
      Vector data = new Vector(1000);
      int n = 0;

      formatMult = new CMA5000DecimalFormat();
      formatMult.setMaximumFractionDigits(1);
      formatMult.setMinimumFractionDigits(1);

      // multiplier choices from 99.9 down in steps of 0.1
      double value = 99.9D;
      // Repeated subtraction of 0.1 is not exact in binary, so the values drift slightly. The
      // one-digit formatting turns each one back into a clean label such as "99.8".
      while(value > 0.0D) {
         data.add(formatMult.format(value));
         value -= 0.1D;
         ++n;
      }

      JList lst = new JList();
      // Reuses the default JList font, enlarged to 22 points, for the spin list entries.
      Font font = lst.getFont().deriveFont(22.0F);
      spinMultiplier = new CMA5000JSpinList(data, true, font, 50);
      // This runs once when the class loads, so "0.5" is only the first default. Later dialogs
      // keep whatever the user last picked.
      spinMultiplier.setSelectedValue("0.5");
   }

   /**
    * GSIndex must be a valid index into gainStates. That state is displayed as current and its APD
    * checkbox starts checked, while every laser power checkbox starts checked.
    */
   PopAPDSave(boolean bGenFive, int laser, int pulse, String preAmp, String[] gainStates, int GSIndex) {
      this.isGenFiveModule = bGenFive;
      ThemeLabel lblWavelength = new ThemeLabel("Current Wavelength:");
      ThemeLabel lblPW = new ThemeLabel("Current PW:");
      ThemeLabel lblGainState = new ThemeLabel("Current Gain State:");
      ThemeLabel lblPreAmp = new ThemeLabel("Current Preamp:");
      JLabel lblWav_Value = new JLabel((new StringBuffer()).append(laser).append(" nm").toString());
      JLabel lblPW_Value = new JLabel((new StringBuffer()).append(pulse).append(" ns").toString());
      JLabel lblGS_Value = new JLabel(gainStates[GSIndex]);
      JLabel lblPA_Value = new JLabel(preAmp);
      // Four rows of label/value pairs, for wavelength, pulse width, gain state and preamp.
      JPanel currentPanel = new JPanel(new GridLayout(4, 2, 5, 0));
      currentPanel.add(lblWavelength);
      currentPanel.add(lblWav_Value);
      currentPanel.add(lblPW);
      currentPanel.add(lblPW_Value);
      currentPanel.add(lblGainState);
      currentPanel.add(lblGS_Value);
      currentPanel.add(lblPreAmp);
      currentPanel.add(lblPA_Value);
      ThemeLabel lblMultiplier = new ThemeLabel("Enter Multiplier: ");
      JPanel multPanel = new JPanel();
      multPanel.add(lblMultiplier);
      multPanel.add(spinMultiplier);
      JPanel topPanel = new JPanel();
      topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
      topPanel.add(currentPanel);
      topPanel.add(multPanel);
      // One row of six cells: the label plus five checkboxes. GridLayout adds columns if more
      // states are given.
      JPanel GSPanelAPD = new JPanel(new GridLayout(1, 6));
      this.lblForGSAPD = new JLabel("For gain state(s): ");
      GSPanelAPD.add(this.lblForGSAPD);
      this.chkGainStatesAPD = new JCheckBox[gainStates.length];

      int i;
      for(i = 0; i < gainStates.length; ++i) {
         this.chkGainStatesAPD[i] = new JCheckBox(gainStates[i]);
         GSPanelAPD.add(this.chkGainStatesAPD[i]);
      }

      this.chkGainStatesAPD[GSIndex].setSelected(true);
      JPanel GSPanelLSR = new JPanel(new GridLayout(1, 6));
      this.lblForGSLSR = new JLabel("For gain state(s): ");
      GSPanelLSR.add(this.lblForGSLSR);
      this.chkGainStatesLSR = new JCheckBox[gainStates.length];

      for(i = 0; i < gainStates.length; ++i) {
         this.chkGainStatesLSR[i] = new JCheckBox(gainStates[i]);
         GSPanelLSR.add(this.chkGainStatesLSR[i]);
         this.chkGainStatesLSR[i].setSelected(true);
      }

      this.radMode = new JRadioButton[2];
      this.radMode[0] = new JRadioButton("APD ASSIGNMENT");
      this.radMode[0].setFont(this.radMode[0].getFont().deriveFont(Font.BOLD));
      this.radMode[0].setHorizontalAlignment(SwingConstants.CENTER);
      this.radMode[0].addActionListener(this);
      this.radMode[1] = new JRadioButton("LASER POWER ASSIGNMENT");
      this.radMode[1].setFont(this.radMode[1].getFont().deriveFont(Font.BOLD));
      this.radMode[1].setHorizontalAlignment(SwingConstants.CENTER);
      this.radMode[1].addActionListener(this);
      // Restores the mode chosen in the previous dialog. Selecting it here does not fire
      // actionPerformed, so setMode is applied at the end of the constructor instead.
      this.radMode[curRadioMode].setSelected(true);
      ButtonGroup btnGroupMode = new ButtonGroup();
      btnGroupMode.add(this.radMode[0]);
      btnGroupMode.add(this.radMode[1]);
      this.radAPD = new JRadioButton[4];
      // The first two APD options are custom buttons whose multi-part labels can carry bold and
      // italic words.
      this.radAPD[0] = new PopAPDSave.SameRadButton(this);
      this.radAPD[1] = new PopAPDSave.AutoRadButton(this);
      this.radAPD[2] = new JRadioButton("Save THIS value to current PW ONLY");
      this.radAPD[3] = new JRadioButton("Copy ALL gain states of this PW to ALL PWs directed to this preamp type");
      ButtonGroup btnGroupAPD = new ButtonGroup();
      JPanel savePanelAPD = new JPanel(new GridLayout(4, 1, 0, 5));

      for(i = 0; i < 4; ++i) {
         btnGroupAPD.add(this.radAPD[i]);
         savePanelAPD.add(this.radAPD[i]);
      }

      // Restores the previous APD save option.
      this.radAPD[curRadioAPD].setSelected(true);
      this.radLSR = new JRadioButton[2];
      this.radLSR[0] = new PopAPDSave.Same20RadButton(this);
      this.radLSR[1] = new JRadioButton("Save THIS value to current PW ONLY");
      ButtonGroup btnGroupLSR = new ButtonGroup();
      JPanel savePanelLSR = new JPanel(new GridLayout(2, 1, 0, 5));

      for(i = 0; i < 2; ++i) {
         btnGroupLSR.add(this.radLSR[i]);
         savePanelLSR.add(this.radLSR[i]);
      }

      // Restores the previous laser power save option.
      this.radLSR[curRadioLSR].setSelected(true);
      JPanel mainPanelAPD = new JPanel(new BorderLayout());
      // Mode buttons appear only on Gen Five modules. Elsewhere the mode cannot be changed from
      // this dialog.
      if(this.isGenFiveModule) {
         mainPanelAPD.add(this.radMode[0], "North");
      }

      mainPanelAPD.add(GSPanelAPD);
      mainPanelAPD.add(savePanelAPD, "South");
      JPanel mainPanelLSR = new JPanel(new BorderLayout());
      if(this.isGenFiveModule) {
         mainPanelLSR.add(this.radMode[1], "North");
      }

      mainPanelLSR.add(GSPanelLSR);
      mainPanelLSR.add(savePanelLSR, "South");
      JPanel middlePanel = new JPanel(new BorderLayout());
      if(this.isGenFiveModule) {
         mainPanelAPD.setBorder(otdrBorders.etchLowered);
         middlePanel.add(mainPanelAPD, "North");
         mainPanelLSR.setBorder(otdrBorders.etchLowered);
         middlePanel.add(mainPanelLSR, "Center");
      } else {
         middlePanel.add(mainPanelAPD, "Center");
      }

      this.btnOK = new JButton("OK");
      this.btnOK.addActionListener(this);
      this.btnExit = new JButton("Exit");
      this.btnExit.addActionListener(this);
      JPanel btnPanel = new JPanel(new GridLayout(1, 2));
      btnPanel.add(this.btnOK);
      btnPanel.add(this.btnExit);
      JPanel contentPanel = new JPanel(new BorderLayout(0, 10));
      contentPanel.add(topPanel, "North");
      contentPanel.add(middlePanel);
      contentPanel.add(btnPanel, "South");
      contentPanel.setBorder(otdrBorders.etchLowered);
      this.getContentPane().add(contentPanel);
      // Packs before removing the title bar and making the dialog modal, and setMode runs last
      // because it needs every checkbox and radio button to exist.
      this.pack();
      this.removeTitleBar();
      this.setModal(true);
      this.setMode(curRadioMode);
   }

   /**
    * Mode 0 enables the APD controls and disables the laser power ones; any other value does the
    * reverse. With fewer than five gain states, the fixed indices 0 to 4 throw
    * ArrayIndexOutOfBoundsException.
    */
   private void setMode(int mode) {
      if(mode == 0) {
         this.lblForGSAPD.setEnabled(true);
         this.chkGainStatesAPD[0].setEnabled(true);
         this.chkGainStatesAPD[1].setEnabled(true);
         this.chkGainStatesAPD[2].setEnabled(true);
         this.chkGainStatesAPD[3].setEnabled(true);
         this.chkGainStatesAPD[4].setEnabled(true);
         this.lblForGSLSR.setEnabled(false);
         this.chkGainStatesLSR[0].setEnabled(false);
         this.chkGainStatesLSR[1].setEnabled(false);
         this.chkGainStatesLSR[2].setEnabled(false);
         this.chkGainStatesLSR[3].setEnabled(false);
         this.chkGainStatesLSR[4].setEnabled(false);
         this.radAPD[0].setEnabled(true);
         this.radAPD[1].setEnabled(true);
         this.radAPD[2].setEnabled(true);
         this.radAPD[3].setEnabled(true);
         this.radLSR[0].setEnabled(false);
         this.radLSR[1].setEnabled(false);
      } else {
         this.lblForGSAPD.setEnabled(false);
         this.chkGainStatesAPD[0].setEnabled(false);
         this.chkGainStatesAPD[1].setEnabled(false);
         this.chkGainStatesAPD[2].setEnabled(false);
         this.chkGainStatesAPD[3].setEnabled(false);
         this.chkGainStatesAPD[4].setEnabled(false);
         this.lblForGSLSR.setEnabled(true);
         this.chkGainStatesLSR[0].setEnabled(true);
         this.chkGainStatesLSR[1].setEnabled(true);
         this.chkGainStatesLSR[2].setEnabled(true);
         this.chkGainStatesLSR[3].setEnabled(true);
         this.chkGainStatesLSR[4].setEnabled(true);
         this.radAPD[0].setEnabled(false);
         this.radAPD[1].setEnabled(false);
         this.radAPD[2].setEnabled(false);
         this.radAPD[3].setEnabled(false);
         this.radLSR[0].setEnabled(true);
         this.radLSR[1].setEnabled(true);
      }

   }

   /**
    * Sets otdrExpert.tempWaitTime to one second from now before showing. Because the dialog is
    * modal, super.show() returns only after it is disposed.
    */
   public void show() {
      otdrExpert.tempWaitTime = System.currentTimeMillis() + 1000L;
      super.show();
   }

   /**
    * Fired only by the mode buttons, OK and Exit; the APD and laser power option buttons have no
    * listener. Their selection is therefore copied into the static fields only when one of those
    * sources fires.
    */
   public void actionPerformed(ActionEvent e) {
      int i;
      for(i = 0; i < 2; ++i) {
         if(this.radMode[i].isSelected()) {
            curRadioMode = i;
            break;
         }
      }

      // Re-applies the enabled state so that switching mode immediately greys out the other panel.
      this.setMode(curRadioMode);

      for(i = 0; i < 4; ++i) {
         if(this.radAPD[i].isSelected()) {
            curRadioAPD = i;
            break;
         }
      }

      for(i = 0; i < 2; ++i) {
         if(this.radLSR[i].isSelected()) {
            curRadioLSR = i;
            break;
         }
      }

      // Exit closes the dialog with isExit true, so the caller receives null.
      if(e.getSource().equals(this.btnExit)) {
         this.isExit = true;
         this.dispose();
      }

      if(e.getSource().equals(this.btnOK)) {
         // Any other answer leaves this dialog open.
         int saveConfirmed = OTDROptionPane.showConfirmDialog(null, "Are you sure to Save this data ?", "Confirm Save", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
         // Yes is the only answer that clears isExit. No closes the dialog exactly as Exit does.
         if(saveConfirmed == JOptionPane.YES_OPTION) {
            this.isExit = false;
            this.dispose();
         } else if(saveConfirmed == JOptionPane.NO_OPTION) {
            this.isExit = true;
            this.dispose();
         }
      }

   }

   /**
    * Returns null unless the save was confirmed. Otherwise the selected label is parsed as the
    * multiplier, so "0.5" gives 0.5f.
    */
   InternalLaserSetup getAPDLaserSetup() {
      if(this.isExit) {
         return null;
      } else {
         float multiplier = Float.parseFloat((String)spinMultiplier.getSelectedValue());
         InternalLaserSetup setup = new InternalLaserSetup();
         // Checkbox indices 0 to 4 map to L0, M1, M2, M3 and HI. The four APD radio buttons map in
         // order to AllPW, AutoCorrect, CurrentPW and CopyPW.
         if(this.radMode[0].isSelected()) {
            setup.setProcessLSR(false);
            setup.setL0(this.chkGainStatesAPD[0].isSelected());
            setup.setM1(this.chkGainStatesAPD[1].isSelected());
            setup.setM2(this.chkGainStatesAPD[2].isSelected());
            setup.setM3(this.chkGainStatesAPD[3].isSelected());
            setup.setHI(this.chkGainStatesAPD[4].isSelected());
            setup.setAllPW(this.radAPD[0].isSelected());
            setup.setAutoCorrect(this.radAPD[1].isSelected());
            setup.setCurrentPW(this.radAPD[2].isSelected());
            setup.setCopyPW(this.radAPD[3].isSelected());
         } else {
            // The laser power path sets only AllPW and CurrentPW from its two radio buttons.
            // AutoCorrect and CopyPW are not set here.
            setup.setProcessLSR(true);
            setup.setL0(this.chkGainStatesLSR[0].isSelected());
            setup.setM1(this.chkGainStatesLSR[1].isSelected());
            setup.setM2(this.chkGainStatesLSR[2].isSelected());
            setup.setM3(this.chkGainStatesLSR[3].isSelected());
            setup.setHI(this.chkGainStatesLSR[4].isSelected());
            setup.setAllPW(this.radLSR[0].isSelected());
            setup.setCurrentPW(this.radLSR[1].isSelected());
         }

         setup.setMultiplier(multiplier);
         return setup;
      }
   }

   /**
    * A radio button whose text is built from three labels in a row after a 15-pixel strut, which
    * lets the middle word be bold.
    */
   static class Same20RadButton extends JRadioButton {
      ThemeLabel lbl1;
      ThemeLabel lbl2;
      ThemeLabel lbl3;
      private final PopAPDSave outer;

      Same20RadButton(PopAPDSave main) {
         this.outer = main;
         this.lbl1 = new ThemeLabel("Save ");
         this.lbl2 = new ThemeLabel("SAME ");
         this.lbl2.setFont(this.lbl2.getFont().deriveFont(Font.BOLD));
         this.lbl3 = new ThemeLabel("value to ALL PWs > 20 ns");
         JPanel lblPanel = new JPanel();
         lblPanel.setLayout(new BoxLayout(lblPanel, BoxLayout.X_AXIS));
         lblPanel.add(this.lbl1);
         lblPanel.add(this.lbl2);
         lblPanel.add(this.lbl3);
         this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
         this.add(Box.createHorizontalStrut(15));
         this.add(lblPanel);
      }

      /**
       * The child labels do not follow the button's enabled state on their own, so they are greyed
       * out alongside it here.
       */
      public void setEnabled(boolean val) {
         this.lbl1.setEnabled(val);
         this.lbl2.setEnabled(val);
         this.lbl3.setEnabled(val);
         super.setEnabled(val);
      }
   }

   /**
    * Like Same20RadButton, but the label has a bold middle word on its top row and an italic note
    * about the multiplier below.
    */
   static class AutoRadButton extends JRadioButton {
      ThemeLabel lbl1;
      ThemeLabel lbl2;
      ThemeLabel lbl3;
      ThemeLabel lbl4;
      private final PopAPDSave outer;

      AutoRadButton(PopAPDSave main) {
         this.outer = main;
         this.lbl1 = new ThemeLabel("Save ");
         this.lbl2 = new ThemeLabel("auto-corrected ");
         this.lbl2.setFont(this.lbl2.getFont().deriveFont(Font.BOLD));
         this.lbl3 = new ThemeLabel("values to ALL PWs directed to this preamp type");
         this.lbl4 = new ThemeLabel("(Use multiplier)");
         this.lbl4.setFont(this.lbl4.getFont().deriveFont(Font.ITALIC));
         JPanel lblTopPanel = new JPanel();
         lblTopPanel.setLayout(new BoxLayout(lblTopPanel, BoxLayout.X_AXIS));
         lblTopPanel.add(this.lbl1);
         lblTopPanel.add(this.lbl2);
         lblTopPanel.add(this.lbl3);
         JPanel lblPanel = new JPanel(new BorderLayout());
         lblPanel.add(lblTopPanel);
         lblPanel.add(this.lbl4, "South");
         this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
         this.add(Box.createHorizontalStrut(15));
         this.add(lblPanel);
      }

      /**
       * Greys out all four labels together with the button, since they do not follow its enabled
       * state.
       */
      public void setEnabled(boolean val) {
         this.lbl1.setEnabled(val);
         this.lbl2.setEnabled(val);
         this.lbl3.setEnabled(val);
         this.lbl4.setEnabled(val);
         super.setEnabled(val);
      }
   }

   /**
    * Same layout as Same20RadButton, with text for saving to every pulse width that uses this
    * preamp type.
    */
   static class SameRadButton extends JRadioButton {
      ThemeLabel lbl1;
      ThemeLabel lbl2;
      ThemeLabel lbl3;
      private final PopAPDSave outer;

      SameRadButton(PopAPDSave main) {
         this.outer = main;
         this.lbl1 = new ThemeLabel("Save ");
         this.lbl2 = new ThemeLabel("SAME ");
         this.lbl2.setFont(this.lbl2.getFont().deriveFont(Font.BOLD));
         this.lbl3 = new ThemeLabel("value to ALL PWs directed to this preamp type");
         JPanel lblPanel = new JPanel();
         lblPanel.setLayout(new BoxLayout(lblPanel, BoxLayout.X_AXIS));
         lblPanel.add(this.lbl1);
         lblPanel.add(this.lbl2);
         lblPanel.add(this.lbl3);
         this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
         this.add(Box.createHorizontalStrut(15));
         this.add(lblPanel);
      }

      /**
       * Keeps the three labels' enabled state in step with the button.
       */
      public void setEnabled(boolean val) {
         this.lbl1.setEnabled(val);
         this.lbl2.setEnabled(val);
         this.lbl3.setEnabled(val);
         super.setEnabled(val);
      }
   }
}
