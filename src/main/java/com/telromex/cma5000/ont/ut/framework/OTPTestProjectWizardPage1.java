/*
 * First page of the new-project wizard: it lays out a project-name field with a label and a
 * read-only instruction area, and lets the wizard read or preset the name. checkPage refuses an
 * empty name and any name for which OTPProject.findProject returns a project, showing a message
 * dialog in each case.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.util.FixedlengthTextField;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * @see OTPTestProjectWizardPage
 */
class OTPTestProjectWizardPage1 extends OTPTestProjectWizardPage {
    private CMA5000JNoFocusTextArea instructionText = new CMA5000JNoFocusTextArea();
    private JLabel projectLabel = new JLabel();
    private FixedlengthTextField projectText = new FixedlengthTextField("");
    private GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * The length limit is set after jbInit builds the layout; if jbInit throws, the trace is
     * printed and the page is still constructed with whatever components were added.
     */
    OTPTestProjectWizardPage1() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // leave room for the "CMA5000_" database name prefix within 32 characters
        projectText.setLength(Math.min(OTPDatabase.DATASOURCE_MAX_LEN - OTPDatabase.DATASOURCE_NAME_PREFIX.length(), OTP.getMaxLenProject()));
    }

    private void jbInit() throws Exception {
        this.setLayout(gridBagLayout1);
        instructionText.setWrapStyleWord(true);
        instructionText.setLineWrap(true);
        instructionText.setOpaque(false);
        instructionText.setText("Enter a name for the new project database.  Once the database is activated, all test results will be stored here.");
        instructionText.setEditable(false);
        projectLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projectLabel.setText("Project: ");
        projectText.setFont(new Font("SansSerif", Font.PLAIN, 22));
        // Column 0 holds the right-aligned label, and column 1 holds the field in row 0 and the
        // instruction text in row 1; only the instruction cell has vertical weight, so it absorbs
        // extra height.
        this.add(projectText, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(30, 0, 0, 250), 278, 0));
        this.add(projectLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 1, 0, 0), 83, 0));
        this.add(instructionText, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(15, 0, 5, 126), 0, 106));
        projectLabel.setFont(projectLabel.getFont().deriveFont(Font.BOLD));
    }

    String getProjectName() {
        return projectText.getText();
    }

    void setProjectName(String projectName) {
        // A null name is stored as empty text, which checkPage then refuses.
        projectText.setText(projectName == null ? "" : projectName);
    }

    public boolean checkPage() {
        new Exception("checkPage()").printStackTrace();
        String projectName = projectText.getText();
        // Only a zero-length name is refused here; a name made of spaces goes on to the project
        // lookup.
        if (projectName.length() == 0) {
            JOptionPane.showMessageDialog(this,"Please specify a Project Name","",JOptionPane.INFORMATION_MESSAGE);
            return false;
        }else {
            // project (database) already exists
            if (OTPProject.findProject(projectName) != null) {
                JOptionPane.showMessageDialog(this,"Project already exists","",JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            
        }
        return true;
    }
}
