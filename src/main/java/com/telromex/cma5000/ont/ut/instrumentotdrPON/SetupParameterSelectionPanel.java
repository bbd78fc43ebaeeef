/*
 * Shows two grouped radio buttons that choose between automatic and manual parameter selection for
 * the owning wizard page. Clicking either button makes that page refresh. The setters keep exactly
 * one choice active: clearing one button selects the other.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

class SetupParameterSelectionPanel extends SetupPanel {

    BigRadioButton autoRadioBtn, manualRadioBtn;
    /**
     * Page whose refresh is called after each click, so it can react to the new choice.
     */
    private TPWizardPageParameters wizardPage;

    SetupParameterSelectionPanel(TPWizardPageParameters wizardPage) {

        this.wizardPage = wizardPage;

        gbLayout  = new GridBagLayout();
        gbc      = new GridBagConstraints();

        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(2,50,2,50);

        autoRadioBtn = new BigRadioButton(Res.getStringResource("WZ8"));
        manualRadioBtn = new BigRadioButton(Res.getStringResource("WZ9"));

        ButtonGroup groupParameter = new ButtonGroup();

        groupParameter.add(autoRadioBtn);
        groupParameter.add(manualRadioBtn);

        //lay it out on a grid
        JPanel buttonPanel = new JPanel(gbLayout);
        addGridBag (buttonPanel, autoRadioBtn, 0, 0, 1,1);
        addGridBag (buttonPanel, manualRadioBtn, 0, 1, 1, 1);

        this.setLayout(new BorderLayout());

        this.add(buttonPanel);

        // One listener is shared by both buttons; it fires on every click, including a click on
        // the button that is already selected.
        ActionListener actionListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                SetupParameterSelectionPanel.this.wizardPage.refresh();
            }
        };

        autoRadioBtn.addActionListener(actionListener);
        manualRadioBtn.addActionListener(actionListener);
    }


    /**
    * Get the name of this panel for display
    */
    public String getTitle(){

        return Res.getStringResource("WZ7");
    }

    /**
     * Nothing to validate on this panel
     */
    public void validateSettings() throws SetupConfirmationException{


    }

    /**
     * Enable the Panel.
     */
     public void enable(boolean b){
        // Only enabled state changes here; the current selection is kept.
        autoRadioBtn.setEnabled(b);
        manualRadioBtn.setEnabled(b);
     }

    /**
    * Nothing to refresh on this panel
    */
    public void refresh() {

    }


    /**
     * Passing false selects the manual button instead, and the button group then clears this one.
     * The recursion stops after one step because the nested call passes true.
     */
    void setAutoParameterSelected(boolean flag) {
        autoRadioBtn.setSelected(flag);
        if (!flag) setManualParameterSelected(true);
    }

    /**
     * Mirror of setAutoParameterSelected: false hands the selection to the auto button.
     */
    void setManualParameterSelected(boolean flag) {
        manualRadioBtn.setSelected(flag);
        if (!flag) setAutoParameterSelected(true);
    }

    boolean isAutoParameterSelected() {
        return autoRadioBtn.isSelected();
    }

    boolean isManualParameterSelected() {
        return manualRadioBtn.isSelected();
    }



}//end of class
