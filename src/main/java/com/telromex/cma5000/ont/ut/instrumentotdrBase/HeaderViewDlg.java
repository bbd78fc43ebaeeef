/*
 * Shows a trace header panel in a modal, full-screen dialog without a title bar, above a single
 * button that disposes the dialog.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

public class HeaderViewDlg extends CMA5000JDialog
{
	private JButton dismissBtn = new JButton();	
	private TraceHeaderPanel traceHeaderPanel = null;
	
	public HeaderViewDlg()
	{
		// With no panel, the center area stays empty and only the button is shown.
		this(null);
	}
	
	public HeaderViewDlg(TraceHeaderPanel thp)
	{
		setResizable(false);
		setModal(true);
		traceHeaderPanel = thp;
		
		// The content pane border layout and components.
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		dismissBtn.setText(otdrBaseRes.getStringResource("L15"));
		
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBorder(BorderFactory.createEtchedBorder());
		
		JPanel mainPanel = new JPanel();
		mainPanel.setBorder(BorderFactory.createEtchedBorder());
		mainPanel.setLayout(new BorderLayout());
		
		contentPane.add(mainPanel, BorderLayout.CENTER);
		contentPane.add(buttonPanel, BorderLayout.SOUTH);
		buttonPanel.add(dismissBtn, null);
	
		removeTitleBar();
		setSizeFullScreen();
	
		dismissBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				// Disposing closes the dialog and ends the modal wait of whoever showed it.
				dispose();
			}
		});
	
		// The panel is added last, after sizing; a null panel is skipped.
		if ( traceHeaderPanel != null )
			mainPanel.add(traceHeaderPanel, BorderLayout.CENTER);
	}
}
