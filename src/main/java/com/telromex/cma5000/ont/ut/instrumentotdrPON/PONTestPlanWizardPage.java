/*
 * Abstract wizard page that uses absolute positioning (null layout) and places one instruction
 * label near the top. Subclasses position their own components with the border and separator
 * constants.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.framework.OTPTestPlanWizardPage;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;

import java.awt.Rectangle;

import javax.swing.JLabel;

abstract class PONTestPlanWizardPage extends OTPTestPlanWizardPage {

    // Positional data
    protected static final short STEP_LABEL_Y_OFFSET = 60;
    protected static final short LEFT_BORDER = 5;
    protected static final short RIGHT_BORDER = 5;
    protected static final short BOTTOM_BORDER = 5;
    protected static final short PANEL_SEP = 5;

    // Common components
    private JLabel step1Label = new JLabel();

    /**
     * The instructions argument is a resource key, not display text; it is resolved here through
     * Res.getStringResource.
     */
    PONTestPlanWizardPage(String instructions) {
        this.setLayout(null);
        step1Label.setFont(SetupPanel.getLabelDefaultFont());
        step1Label.setText(Res.getStringResource(instructions));
        // The label sits at x 5, y 22 and is 1024 wide by 22 high. It is fixed by pixel bounds
        // because there is no layout manager.
        step1Label.setBounds(new Rectangle(LEFT_BORDER, 22, 1024, 22));
        this.add(step1Label);
    }

}
