/*
 * Builds a setup page with no layout manager. It may host the network properties panel taken from
 * the given frameSetupPanel and, when JackBoard.isJackLocal() is false, a titled panel with a
 * label and a button for entering a remote IP address. The address is kept in mIP. Both the
 * button's dialog and setRemoteIp update mIP and the button text, and getRemoteIp returns it,
 * which is null until one of them runs.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigButton;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

class frameSetupPanelMore extends JPanel {
	private JPanel             networkPropertiesPanel   = null;
	private JPanel             remoteIpPanel            = null;
	private JButton            remoteIpBtn              = null;
	private PopIPAddressDlg    popIPAddress             = null;
	private String             mIP;

	/**
	 *	Constructor.
	 */
	frameSetupPanelMore(frameSetupPanel setupUI) {
		setLayout(null);
		networkPropertiesPanel = setupUI.getNetworkPropertiesPanel();
		if (networkPropertiesPanel != null) {
			// The borrowed panel is shown only when neither installation check is true, a jack is
			// present and it is local. Otherwise it is not added here.
			if (!Installation.isMW90010A() && !Installation.isMW90012A() && JackBoard.isJack()) {
				if (JackBoard.isJackLocal()) {
					add(networkPropertiesPanel, null);
				}
			}
		}

		if (!JackBoard.isJackLocal()) {
			remoteIpPanel = new frameSetupPanel.TitledPanel(
				0, 
				"AAAJ15",
				new Rectangle(1, 2, 500, 80));
			remoteIpBtn = new BigButton ();
			remoteIpBtn.addActionListener( new ActionListener(){
				/**
				 *	Prompt for the remote IP address and show it on the button.
				 *
				 *	@param evt 
				 *	Contains the details of the event that caused this to be activated.
				 */
				public void actionPerformed(ActionEvent evt) {
					// The dialog is created on first click and reused, so broadcast stays
					// disallowed and the last address carries over.
					if(popIPAddress == null) {
						popIPAddress = new PopIPAddressDlg(Setup.getDialog());
						popIPAddress.setAllowBroadcast(false);
					}
					popIPAddress.setAddress(mIP);
					popIPAddress.setVisible(true);
					// The button then shows whatever getAddress returns, replacing mIP even if
					// nothing was changed.
					mIP = popIPAddress.getAddress();
					remoteIpBtn.setText(mIP);
				}
			});
			JLabel remoteIpLbl = new BigLabel(Res.getStringResource("AAAJ50"));
			remoteIpLbl.setHorizontalAlignment(JLabel.RIGHT);
			remoteIpPanel.add(remoteIpLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 
			    0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
				new Insets(0, 0, 10, 10), 0, 0));
			remoteIpPanel.add(remoteIpBtn, new GridBagConstraints(1, 1, 1, 1, 1.0, 
			    1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
				new Insets(0, 0, 10, 0), 0, 0));
			add(remoteIpPanel, null);
		}
	}
	
	String getRemoteIp(){
		return mIP;
	}
	
	void setRemoteIp(final String ip){
		mIP = ip;
		// remoteIpBtn exists only when remoteIpPanel was built, so in the local case the address
		// is stored but not shown.
		if(remoteIpPanel != null) {
			remoteIpBtn.setText(ip);
		}
	}
}
