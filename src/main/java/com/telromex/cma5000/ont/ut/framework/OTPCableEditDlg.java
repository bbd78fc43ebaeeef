package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.util.FixedlengthTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Presents a dialog to add OTP cable object information.
 * A user enters the cable id, side A, side B and length information
 * related to cable.
 * <p>
 * @see		CMA5000JDialog
 * @see		JLabel
 * @see		OTPCableConfigurationPanel
 */
class OTPCableEditDlg extends CMA5000JDialog
{
	JLabel cableIDLabel = new JLabel();
	FixedlengthTextField cableIDText = new FixedlengthTextField();
	JPanel siteAPanel = new JPanel();
	TitledBorder titledBorder1;
	JPanel siteBPanel = new JPanel();
	Border border1;
	TitledBorder titledBorder3;
	JComboBox siteACombo;
	JComboBox siteBCombo;
	Border border2;
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JPanel topLevelPanel = new JPanel(new BorderLayout());
	JPanel buttonPanel = new JPanel();
	JPanel mainPanel = new JPanel();
	JButton okBtn = new JButton();
	JButton cancelBtn = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	OTPCableConfigurationPanel cableConfigPanel = new OTPCableConfigurationPanel();
	Border border3;
	TitledBorder titledBorder7;
	KeyboardPanel keyboardPanel = new KeyboardPanel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();

	OTPCableEditDlg()
	{
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		// Limit cable names to OTP limitation
		cableIDText.setLength(OTP.getMaxLenCableID());

	    // remove the soft keys if they are disabled
	    if (!Keyboard.isSoftkeyEnabled())
	    {
	        // Runs after jbInit, which added keyboardPanel to mainPanel; before that there would
	        // be nothing to remove.
	        mainPanel.remove(keyboardPanel);
	    }

		removeTitleBar();
	} // OTPCableEditDlg()

	/**
	 * Customize the components on the panel.
	 */
	private void jbInit()
		throws Exception
	{
		// Gather names of site nodes
		OTPNode otpNode = new OTPNode();
		// Node names are read once, over a short-lived connection, when the dialog is built. Sites
		// added later are not listed until a new dialog is created.
		Vector nodes;
		try
		{
			otpNode.connect();
			try
			{
				nodes = otpNode.getNodes();
			}
			finally
			{
				otpNode.disConnect();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			nodes = new Vector();
		}
		// Both combos are built from the same Vector but each gets its own model, so the two
		// selections are independent. With nodes present, both start on the first node. An empty
		// list leaves no selection, and getCable then passes null for both sites.
		siteACombo = new JComboBox(nodes);		
		siteBCombo = new JComboBox(nodes);		

		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Site A");
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
		titledBorder3 = new TitledBorder(border1,"Site B");
		border2 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));

		border3 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
		titledBorder7 = new TitledBorder(border3,"Cable Configuration");
		cableIDLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		cableIDLabel.setText("Cable ID: ");
		mainPanel.setLayout(gridBagLayout3);
		siteAPanel.setBorder(titledBorder1);
		siteAPanel.setLayout(gridBagLayout1);
		siteBPanel.setBorder(titledBorder3);
		siteBPanel.setLayout(gridBagLayout2);
		siteACombo.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 22));
		siteBCombo.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 22));

		// Modal, so the caller blocks when the dialog is shown and can read getCable after it
		// closes.
		setModal(true);
		okBtn.setText("OK");
		cancelBtn.setText("Cancel");
		cableConfigPanel.setBorder(titledBorder7);
		buttonPanel.setBorder(BorderFactory.createEtchedBorder());
		keyboardPanel.setBorder(BorderFactory.createLineBorder(Color.black));

		cableIDText.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 22));
		topLevelPanel.add(mainPanel, BorderLayout.CENTER);
		topLevelPanel.add(buttonPanel,  BorderLayout.SOUTH);
		buttonPanel.add(okBtn, null);
		buttonPanel.add(cancelBtn, null);
		// cableIDText spans columns 1 and 2 beside the label. The site panels split row 1, and the
		// configuration and keyboard panels span all three columns.
		mainPanel.add(cableIDText,  new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 97), 302, 0));
		mainPanel.add(cableIDLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 10, 0, 0), 86, 0));
		mainPanel.add(siteAPanel,  new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 10, 0, 0), 0, 20));

		siteAPanel.add(siteACombo,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 93, 0));
		mainPanel.add(siteBPanel,  new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 9, 0, 5), 0, 20));
		siteBPanel.add(siteBCombo,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 93, 0));
		mainPanel.add(cableConfigPanel,  new GridBagConstraints(0, 2, 3, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 95, 0, 85), 0, 50));
		mainPanel.add(keyboardPanel,  new GridBagConstraints(0, 3, 3, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 181, 120));
		getContentPane().add(topLevelPanel);
	} // jbInit()

	/**
	 * Gets instance of a OTPCable object.  
	 * <p>
	 * @return Returns an instance of an OTPCable object.
	 */
	OTPCable getCable()
	{
		// The length is always recorded as optical (isSheath false) and the end-to-end loss as
		// 0.0, expected rather than maximum, since the dialog has no inputs for these. Blank
		// fiber, length or splice fields arrive as 0, and the cable ID text is passed untrimmed.
		return new OTPCable(
			cableIDText.getText(),
			(String) siteACombo.getSelectedItem(),
			(String) siteBCombo.getSelectedItem(),
			cableConfigPanel.getNumFibers(),
			cableConfigPanel.getExpectedLength(),
			false,
			0.0d,
			false,
			cableConfigPanel.getNumSplices());
	} // getCable()
} // OTPCableEditDlg
