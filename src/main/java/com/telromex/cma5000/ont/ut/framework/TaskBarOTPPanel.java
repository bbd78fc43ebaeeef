/*
 * A two-line, read-only taskbar panel showing the OTP project above its active status, laid out
 * with a GridBagLayout. The OTP listener callbacks read the current values from OTP and write them
 * into the text fields. A look-and-feel change triggers a re-layout and repaint on the event
 * thread.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/*
 OTP-related information in taskbar
 */
class TaskBarOTPPanel extends CMA5000JTransparentPanel implements PropertyChangeListener, Runnable, OTPListener {
    CMA5000JTransparentTextField projectText = new CMA5000JTransparentTextField();
    CMA5000JTransparentTextField statusText = new CMA5000JTransparentTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    TaskBarOTPPanel() {
        try {
            // Failures here are printed and construction continues, so the panel can be left
            // without some fields or layout.
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
        UIManager.addPropertyChangeListener(this);
    }

    private void jbInit() throws Exception {
        projectText.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        projectText.setOpaque(false);
        projectText.setEditable(false);
        this.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
        this.setBorder(BorderFactory.createLineBorder(Color.black));
        this.setLayout(gridBagLayout1);
        statusText.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        statusText.setOpaque(false);
        statusText.setEditable(false);
        // Weight 1.0 with horizontal fill stretches both fields to the panel width, ipadx adds 200
        // pixels to each minimum width, and gridy 0 and 1 stack project above status.
        this.add(projectText, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 200, 0));
        this.add(statusText, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 200, 0));
    }

    public void propertyChange(PropertyChangeEvent pce) {
        if (pce.getPropertyName().equals("lookAndFeel"))
            SwingUtilities.invokeLater(this);
    }

    /**
     * part of the <code>Runnable</code> interface
     */
    public void run() {
        // Invalidating before validating forces the layout to be recomputed for new look-and-feel
        // fonts and sizes before repainting.
        invalidate();
        validate();
        repaint();
    }

    private void setActive(boolean active) {
        statusText.setText("Status: " + (active == true ? "ACTIVE" : "INACTIVE"));
    }

    private void setProject(OTPProject project) {
        // A null project shows "Project: " with nothing after it.
        projectText.setText("Project: " + (project == null ? "" : project.toString()));
    }

    /**
     * Reads the state from OTP rather than from the event, so calling it at any time refreshes the
     * label.
     */
    public void activation() {
        setActive(OTP.isActive());
    }

    public void projectChanged() {
        setProject(OTP.getProject());
    }
}
