/*
 * Builds a save-options panel with a rapid-save check box and a standard/custom header choice, and
 * records the path of a custom header picked through a file chooser. The two header radio buttons
 * share a button group. A listener on the custom button enables the header-selection button only
 * while custom is chosen, and enable() applies the same rule. The nested button opens the chooser
 * and writes the chosen file's absolute path back into its owning panel, which callers read
 * through getCustomHeader().
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.framework.CMA5000JFileChooser;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigButton;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;

import java.awt.BorderLayout;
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
 * This panel is used in OTDRWizard to setup Save options.
 */
public class SetupSaveOptionsPanel extends SetupPanel
{
    private BigCheckBox rapidSaveCheckBox;
    private BigRadioButton customHeaderRadioBtn;
    private BigRadioButton standardHeaderRadioBtn;
    private HeaderSelectionButton headerSelectionButton;
    /**
     * Absolute path of the chosen header file. It is null until setCustomHeader is first called,
     * and selecting the standard header does not clear it.
     */
    private String customHeader;

    public SetupSaveOptionsPanel()
    {
        gbLayout = new GridBagLayout();
        gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(2, 5, 2, 5);

        rapidSaveCheckBox = new BigCheckBox(Res.getStringResource("WZ11"));
        rapidSaveCheckBox.setVerticalAlignment(SwingConstants.CENTER);
        rapidSaveCheckBox.setHorizontalAlignment(SwingConstants.CENTER);

        customHeaderRadioBtn = new BigRadioButton(Res.getStringResource("WZ22"));
        customHeaderRadioBtn.setVerticalAlignment(SwingConstants.CENTER);
        customHeaderRadioBtn.setHorizontalAlignment(SwingConstants.LEFT);

        standardHeaderRadioBtn = new BigRadioButton(Res.getStringResource("WZ23"));
        standardHeaderRadioBtn.setVerticalAlignment(SwingConstants.CENTER);
        standardHeaderRadioBtn.setHorizontalAlignment(SwingConstants.LEFT);
        
        // An item listener fires on deselection as well as selection. So choosing the standard
        // button, which makes the group deselect this one, also disables the header-selection
        // button.
        customHeaderRadioBtn.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent event)
            {
                setHeaderSelectBtnEnabled(customHeaderRadioBtn.isSelected());
            }
        });
        ButtonGroup btnGroup = new ButtonGroup();
        btnGroup.add(customHeaderRadioBtn);
        btnGroup.add(standardHeaderRadioBtn);

        // The button keeps a reference back to this panel so that its file chooser result lands in
        // customHeader.
        headerSelectionButton = new HeaderSelectionButton(this);
 
        JPanel savePanel = new JPanel(gbLayout);
        savePanel.setBorder(new SInnerTitleBorder(this, Res.getStringResource("WZ24")));
      
        addGridBag(savePanel, standardHeaderRadioBtn, 0, 0, 1, 1);
        addGridBag(savePanel, customHeaderRadioBtn, 1, 0, 1, 1);
        addGridBag(savePanel, headerSelectionButton, 1, 1, 1, 1); 
        
        setLayout(new BorderLayout());
        add(rapidSaveCheckBox, BorderLayout.NORTH);
        add(savePanel, BorderLayout.CENTER);
    }

    public String getTitle()
    {
        return Res.getStringResource("WZ25");
    }

    public void validateSettings() throws SetupConfirmationException
    {
    }

    public void enable(boolean enable)
    {
        rapidSaveCheckBox.setEnabled(enable);
        customHeaderRadioBtn.setEnabled(enable);
        standardHeaderRadioBtn.setEnabled(enable);
        // The header button is enabled only when the whole panel is enabled and custom header is
        // the current choice, which matches the item listener's rule.
        setHeaderSelectBtnEnabled(enable && customHeaderRadioBtn.isSelected());
    }

    public void refresh()
    {
    }

    void setRapidSaveSelected(boolean rapidSave)
    {
        rapidSaveCheckBox.setSelected(rapidSave);
    }

    /**
     * Both buttons are set explicitly. Within the button group the one set to true wins and a
     * false call on the selected button is ignored, so exactly one button ends up selected.
     */
    void setStandardHeaderSelected(boolean isStandardHdr)
    {
        standardHeaderRadioBtn.setSelected(isStandardHdr);
        customHeaderRadioBtn.setSelected(!isStandardHdr);
    }    

    /**
     * Delegates with the flag inverted, so true selects the custom button.
     */
    void setCustomHeaderSelected(boolean isCustomHdr)
    {
        setStandardHeaderSelected(!isCustomHdr);
    }    

    private void setHeaderSelectBtnEnabled(boolean enabled)
    {
        headerSelectionButton.setEnabled(enabled);
    }
    boolean isRapidSaveSelected()
    {
        return rapidSaveCheckBox.isSelected();
    }

    boolean isStandardHeaderSelected()
    {
        return standardHeaderRadioBtn.isSelected();
    }

    boolean isCustomHeaderSelected()
    {
        return customHeaderRadioBtn.isSelected();
    }

    String getCustomHeader()
    {
        return customHeader;
    }

    /**
     * Stores the file's absolute path, so a relative path is resolved against the working
     * directory. The result is always true, and a null file throws NullPointerException.
     */
    boolean setCustomHeader(File headerFile)
    {
        customHeader = headerFile.getAbsolutePath();
        return true;
    }

    boolean setCustomHeader(String headerPath)
    {
        return setCustomHeader(new File(headerPath));
    }

    /**
     * Custom Header button.
     */
    static class HeaderSelectionButton extends BigButton implements ActionListener
    {
        private CMA5000JFileChooser fileChooser;
        private final SetupSaveOptionsPanel owner;

        HeaderSelectionButton(SetupSaveOptionsPanel panel)
        {
            this(panel, Res.getStringResource("WZ26"));
        }
        
        HeaderSelectionButton(SetupSaveOptionsPanel panel, String text)
        {
            super(text);
            owner = panel;
            fileChooser = new CMA5000JFileChooser();
            addActionListener(this);
        }

        public void actionPerformed(ActionEvent ae)
        {
            // Only an approved choice updates the owner; cancelling leaves the stored header path
            // as it was.
            if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
                owner.setCustomHeader(fileChooser.getSelectedFile());
        }

        /**
         * The argument is discarded and the resource text is always shown, so no caller can
         * relabel this button through setText.
         */
        public void setText(String s)
        {
            s = Res.getStringResource("WZ26");
            super.setText(s);
        }
    }
}
