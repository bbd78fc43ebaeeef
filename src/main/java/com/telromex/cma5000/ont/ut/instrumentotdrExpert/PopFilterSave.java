/*
 * Shows a modal dialog with no title bar that asks whether a value is saved to the current PW only
 * or to all PWs directed to this preamp type, and reports the choice through isExit and
 * isSaveToAll once it closes. The radio choice is kept in a static field, so it carries over
 * between dialog instances and preselects the next dialog. OK asks for confirmation: Yes closes
 * with isExit false, No closes with isExit true, and any other answer leaves the dialog open.
 * Callers should read the results only after the blocking show returns.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDROptionPane;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.ThemeLabel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBorders;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

class PopFilterSave extends CMA5000JDialog
	implements ActionListener {

	/**
	 * Starts true, and only a confirmed Yes sets it to false, so every other way the dialog closes
	 * reports an exit.
	 */
	private boolean isExit = true;

	private JButton btnOK, btnExit;
	private JRadioButton[] radSaves = new JRadioButton[2];

	/**
	 * Static, so it is shared by every instance; 0 means current PW only and 1 means all PWs, and
	 * the constructor preselects the last stored choice.
	 */
	private static int curRadioIndex = 0;

	PopFilterSave() {
		radSaves[0] = new JRadioButton("Save THIS value to current PW ONLY");
		radSaves[1] = new SameRadButton(this);

		ButtonGroup btnGroup = new ButtonGroup();

		JPanel savePanel = new JPanel(new GridLayout(2, 1, 0, 5));
		for(int i=0; i<2; i++) {
			btnGroup.add(radSaves[i]);
			savePanel.add(radSaves[i]);
		}

		radSaves[curRadioIndex].setSelected(true);

		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.add(savePanel, BorderLayout.CENTER);

		btnOK = new JButton("OK");
		btnOK.addActionListener(this);
		btnExit = new JButton("Exit");
		btnExit.addActionListener(this);
		JPanel btnPanel = new JPanel(new GridLayout(1, 2));
		btnPanel.add(btnOK);
		btnPanel.add(btnExit);

		JPanel contentPanel = new JPanel(new BorderLayout(0, 10));
		contentPanel.add(mainPanel);
		contentPanel.add(btnPanel, BorderLayout.SOUTH);
		contentPanel.setBorder(otdrBorders.etchLowered);

		getContentPane().add(contentPanel);
		pack();

		removeTitleBar();
		// Being modal, show blocks the caller until one of the dispose calls in actionPerformed
		// runs.
		setModal(true);
	}

	public boolean isSaveToAll() {
		// Reads the static index, which changes only when OK or Exit is pressed, so it reflects
		// the choice at that moment and not the live radio state.
		return curRadioIndex == 1;
	}

	public boolean isExit() {
		return isExit;
	}

	public void show() {
		super.show();
	}

//ActionListener
	public void actionPerformed(ActionEvent e) {
		// Stores the selected radio index on either button, so the choice is remembered even when
		// Exit is pressed.
		for(int i=0; i<3; i++)
			if(radSaves[i].isSelected()) {
				curRadioIndex = i;
				break;
			}

		if (e.getSource().equals(btnExit)) {
			isExit = true;
			dispose();
		}
		else { //OK button
			// Yes or No closes the dialog; any other result keeps it open so the user can choose
			// again.
			int saveConfirmed = OTDROptionPane.showConfirmDialog(null, "Are you sure to Save this data ?", "Confirm Save",
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
			if (saveConfirmed == JOptionPane.YES_OPTION) {
				isExit = false;
				dispose();
			} else if (saveConfirmed == JOptionPane.NO_OPTION) {
				isExit = true;
				dispose();
			}
		}

	}

	/**
	 * Radio button whose text is built from three labels so the word SAME can be bold, with a
	 * 15-pixel horizontal strut placed before them.
	 */
	static class SameRadButton extends JRadioButton {

	    private final PopFilterSave dialog;

		SameRadButton(PopFilterSave dialog) {
		    this.dialog = dialog;

			ThemeLabel lbl1 = new ThemeLabel("Save ");
			ThemeLabel lbl2 = new ThemeLabel("SAME ");
			lbl2.setFont( lbl2.getFont().deriveFont(Font.BOLD) );
			ThemeLabel lbl3 = new ThemeLabel("value to ALL PWs directed to this preamp type");

			JPanel lblPanel = new JPanel();
			lblPanel.setLayout(new BoxLayout(lblPanel, BoxLayout.X_AXIS));
			lblPanel.add(lbl1);
			lblPanel.add(lbl2);
			lblPanel.add(lbl3);

			setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

			add(Box.createHorizontalStrut(15));
			add(lblPanel);
		}

	}

}
