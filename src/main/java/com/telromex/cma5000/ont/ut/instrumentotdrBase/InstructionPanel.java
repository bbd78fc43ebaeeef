package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.components.BigLabel;

import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**************************************************************************
 *  Here no more functionality but only graphical elements.
 *  Add two labels of same bold font and different content at the top of
 *  the display area. The right label also shows the given icon.
**************************************************************************/
abstract class InstructionPanel extends JPanel
{
    /**
     * Abstract without abstract methods, so it can only be created through the start and stop
     * subclasses.
     */
    InstructionPanel(String strLeft, String strRight, ImageIcon ico )
    {
		BigLabel labInstr;		  // Labels on left and right side

		// Left and right label are connected to the BigLabel font.
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		// Both labels share one bold 14 point font derived from BigLabel's default, whatever style
		// that default has.
		Font boldFont = new BigLabel().getFont().deriveFont(Font.BOLD, 14f);

		labInstr = new BigLabel(strLeft);
		labInstr.setFont(boldFont);
		add(labInstr);
		add(Box.createHorizontalStrut(5));

		labInstr = new BigLabel(strRight, ico, SwingConstants.LEFT );
		labInstr.setFont(boldFont);
		add(labInstr);

		// These absolute bounds only hold in a container without a layout manager. A layout
		// manager would replace them.
		setBounds(600, 5, 350, 60);
    }

}
