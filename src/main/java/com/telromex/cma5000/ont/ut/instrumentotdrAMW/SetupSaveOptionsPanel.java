/*
 * Builds an OTDR wizard setup page with a rapid-save check box and a choice between a standard and
 * a custom header, where the custom choice uses a button that opens a file chooser. Selecting the
 * custom radio button enables that button through an item listener, and enable() keeps it disabled
 * unless the custom choice is selected. The chosen file's absolute path is stored in customHeader,
 * which stays null until a file is set. Other classes in the package read and write this state
 * through the package-private getters and setters.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.CMA5000JFileChooser;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigButton;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * This class is the provide the save options of the Setup Menu within the Wizard for OTDR.
 */
public class SetupSaveOptionsPanel extends SetupPanel {

   private BigCheckBox rapidSaveCheckBox;
   
   private BigRadioButton customHeaderRadioBtn;
   private BigRadioButton standardHeaderRadioBtn;
   private HeaderSelectionButton headerSelectionButton;
   private String customHeader;
   
   public SetupSaveOptionsPanel ()
   {
      // The layout and constraints are assigned to the superclass fields before any addGridBag
      // call, and savePanel below is built on the same layout object.
      super.gbLayout = new GridBagLayout();
      super.gbc = new GridBagConstraints();
      super.gbc.fill = GridBagConstraints.BOTH;
      super.gbc.insets = new Insets(2,0,2,0);
     
      rapidSaveCheckBox = new BigCheckBox(Res.getStringResource("WZ11"));
      rapidSaveCheckBox.setVerticalAlignment(SwingConstants.CENTER);
      rapidSaveCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
      
      customHeaderRadioBtn = new BigRadioButton(Res.getStringResource("WZ22"));
      customHeaderRadioBtn.setPreferredSize(new Dimension(220,38));
      customHeaderRadioBtn.setVerticalAlignment(SwingConstants.CENTER);
      customHeaderRadioBtn.setHorizontalAlignment(SwingConstants.LEFT);

      standardHeaderRadioBtn = new BigRadioButton(Res.getStringResource("WZ23"));
      standardHeaderRadioBtn.setPreferredSize(new Dimension(220,38));
      standardHeaderRadioBtn.setVerticalAlignment(SwingConstants.CENTER);
      standardHeaderRadioBtn.setHorizontalAlignment(SwingConstants.LEFT);
      
      // Item events fire on both select and deselect, so the selection button follows the custom
      // radio button either way; choosing standard deselects custom through the group, which
      // disables the button.
      customHeaderRadioBtn.addItemListener(new ItemListener () {
         public void itemStateChanged(ItemEvent ev) {
            setHeaderSelectBtnEnabled(customHeaderRadioBtn.isSelected());
         }
      });
      
      // The group makes the two header choices mutually exclusive, so at most one can be selected.
      ButtonGroup btnGroup = new ButtonGroup();
      btnGroup.add(customHeaderRadioBtn);
      btnGroup.add(standardHeaderRadioBtn);
      
      headerSelectionButton = new HeaderSelectionButton(this);
      
      JPanel savePanel = new JPanel(super.gbLayout);
      savePanel.setBorder(new SInnerTitleBorder(this, Res.getStringResource("WZ24")));
      addGridBag(savePanel,standardHeaderRadioBtn,0,0,1,1);
      addGridBag(savePanel,customHeaderRadioBtn,1,0,1,1);
      addGridBag(savePanel,headerSelectionButton,1,1,1,1);

      setLayout(new BorderLayout());
      add(rapidSaveCheckBox,BorderLayout.NORTH);
      add(savePanel,BorderLayout.CENTER);
   }

   public String getTitle () { return Res.getStringResource("WZ25"); }
   public void validateSettings () throws SetupConfirmationException {
   }
   public void enable(boolean enable)
   {
      rapidSaveCheckBox.setEnabled(enable);
      customHeaderRadioBtn.setEnabled(enable);
      standardHeaderRadioBtn.setEnabled(enable);
      // The button needs both conditions; for example, enable(true) while standard is selected
      // still leaves it disabled.
      setHeaderSelectBtnEnabled(enable && customHeaderRadioBtn.isSelected());
   }
 
   public void refresh() { 
   }
   
   /**
    * Given the 'state' initialize the rapidSaveCheckBox
    */
   void setRapidSaveSelected(boolean state) {
      rapidSaveCheckBox.setSelected(state);
   }
   
   /**
    *  Select the radio button to 'state'. standardHeaderRadioBtn, customHeaderRadioBtn
    */
   void setStandardHeaderSelected(boolean state) {
      standardHeaderRadioBtn.setSelected(state);
      // Inside a ButtonGroup, setSelected(false) cannot deselect the selected button, so the call
      // that passes true decides the result; for example, state false selects custom, and the
      // group then clears standard.
      customHeaderRadioBtn.setSelected(!state);
   }
   
   /**
    *  Select the radio button to 'state'. standardHeaderRadioBtn, customHeaderRadioBtn
    */
   void setCustomHeaderSelected(boolean state) {
      // Inverts the flag and reuses the standard-header logic, so both setters leave exactly one
      // button selected.
      setStandardHeaderSelected(!state);
   }
   
   /**
    *  Enable or disable the custom header selection button.
    */
   private void setHeaderSelectBtnEnabled(boolean state) {
      headerSelectionButton.setEnabled(state);
   }
   
   boolean isRapidSaveSelected() { return rapidSaveCheckBox.isSelected(); }
   
   /**
    * Returns true if the standard header is selected.
    */
   boolean isStandardHeaderSelected() {
      return standardHeaderRadioBtn.isSelected();
   }

   boolean isCustomHeaderSelected() { 
      return customHeaderRadioBtn.isSelected(); 
   }
   
   // by default it is null
   String getCustomHeader() { return customHeader; }
   boolean setCustomHeader(File file) { 
      // Relative paths are resolved against the working directory, and the method returns true in
      // every case.
      customHeader = file.getAbsolutePath();
      return true;
   }
   boolean setCustomHeader(String fileName) { 
      // A name such as "hdr.txt" is wrapped in a File and stored as its absolute path.
      return setCustomHeader(new File(fileName)); 
   }
 
   /**
    * Acts as its own action listener and keeps one chooser for its lifetime, reusing it on every
    * click.
    */
   static class HeaderSelectionButton extends BigButton implements ActionListener {
      private CMA5000JFileChooser fileChooser;
      private final SetupSaveOptionsPanel parentPanel;

      HeaderSelectionButton (SetupSaveOptionsPanel parent) {
         this(parent, Res.getStringResource("WZ26"));
      }

      HeaderSelectionButton (SetupSaveOptionsPanel parent, String label) {
         super(label);

         parentPanel = parent;
         fileChooser = new CMA5000JFileChooser();
         this.setPreferredSize(new Dimension(160,38));
         this.addActionListener(this);
      }

      public void actionPerformed (ActionEvent ev) {
         // Only an approved dialog updates the parent, so cancelling leaves the stored header
         // unchanged.
         if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            parentPanel.setCustomHeader(fileChooser.getSelectedFile());
         }
      }

      /**
       * Any label passed in is discarded and replaced by the WZ26 resource text, so the button
       * always shows that text.
       */
      public void setText (String label) {
         label = Res.getStringResource("WZ26");
         super.setText(label);
      }
   } //class HeaderSelectionButton
} // class SetupSaveOptionsPanel
