/*
 * Base wizard page that uses absolute positioning and places one step heading across the top, read
 * from resources by the key each subclass passes. The shared border and spacing constants are for
 * subclasses laying out their own panels below it.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.OTPTestPlanWizardPage;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;

import java.awt.Rectangle;

import javax.swing.JLabel;

/**
 * Base class for AMW test plan wizard pages.
 *
 */
abstract class AMWTestPlanWizardPage extends OTPTestPlanWizardPage
{
    protected static final short STEP_LABEL_Y_OFFSET     = 60;
    protected static final short LEFT_BORDER             = 5;
    protected static final short RIGHT_BORDER            = 5;   // space on right screen edge
    protected static final short BOTTOM_BORDER           = 5;
    protected static final short PANEL_SEP               = 5;   // space between panels



    private JLabel step1Label = new JLabel();

    AMWTestPlanWizardPage(String stepTextKey)
    {
        // With no layout manager, every child, including subclass components, must be given
        // explicit bounds or it has zero size and does not appear.
        setLayout(null);

        step1Label.setFont(  SetupPanel.getLabelDefaultFont());
        step1Label.setText(Res.getStringResource( stepTextKey ) );
        // The heading sits LEFT_BORDER pixels from the left and 22 pixels down, and is 1024 wide
        // and 22 high.
        step1Label.setBounds(new Rectangle( LEFT_BORDER,22, 1024, 22));
        add(step1Label);
    }

}
