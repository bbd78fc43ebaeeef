/*
 * Full-screen tabbed setup dialog that forwards its buttons and tab changes to static methods of
 * Setup. The caller adds the tabs, and setNumFrameTabs marks where the application tabs begin. The
 * Restore Defaults button follows the application's enabled flag only on those application tabs
 * and stays enabled on the frame tabs before them. OK, Cancel and Restore call Setup directly, and
 * closing the window acts as Cancel. About appends a version tab once per showing of the dialog.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SetupDlg extends CMA5000JDialog implements ActionListener
{
	private	JTabbedPane	tabbedPane = new CMA5000JNoFocusTabbedPane();
	private	JButton okBtn = new JButton();
	private	JButton cancelBtn = new JButton();
	private	JButton aboutBtn = new JButton();
	private	JButton restoreBtn = new JButton();
	/**
	 * Index of the first application tab; tabs below it always keep Restore enabled.
	 */
	private int appStartIndex = 0;
	private boolean restoreDefaultsEnabled = true;

	SetupDlg(String dlgName, boolean modality)
	{
		super(CMA5000.getMainFrame(),dlgName, modality);
		

		appStartIndex = appStartIndex;
		
		Font btnFont = okBtn.getFont().deriveFont(Font.BOLD);
		okBtn.setFont(btnFont);
		cancelBtn.setFont(btnFont);
		aboutBtn.setFont(btnFont);
		restoreBtn.setFont(btnFont);
		
		tabbedPane.setFont(tabbedPane.getFont().deriveFont(Font.BOLD));

		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		// Button labels are looked up by resource key.
		okBtn.setText(Res.getStringResource("G"));
		cancelBtn.setText(Res.getStringResource("G1"));
		restoreBtn.setText(Res.getStringResource("G3"));
		aboutBtn.setText(Res.getStringResource("G2"));
		
		contentPane.add(tabbedPane, BorderLayout.CENTER);
		
		JPanel southPanel = new JPanel();
		contentPane.add(southPanel, BorderLayout.SOUTH);
		
		okBtn.setPreferredSize(new Dimension(160,46));
		cancelBtn.setPreferredSize(new Dimension(160,46));
		aboutBtn.setPreferredSize(new Dimension(160,46));
		restoreBtn.setPreferredSize(new Dimension(160,46));
		southPanel.add(okBtn, null);
		southPanel.add(cancelBtn, null);
		southPanel.add(restoreBtn, null);
		southPanel.add(aboutBtn, null);
		setSizeFullScreen();
		okBtn.addActionListener(this);
		cancelBtn.addActionListener(this);
		aboutBtn.addActionListener(this);
		restoreBtn.addActionListener(this);

		// On the instrument the title bar is removed; on a PC the dialog keeps it but cannot be
		// resized.
		if(!Instrument.isRunnigOnPC())
			removeTitleBar();
		else
			setResizable(false);
			
		tabbedPane.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent event){
				// The Restore state is refreshed before Setup learns the new tab index.
				setRestoreDefaultsEnabled();
				Setup.setupTabChanged(tabbedPane.getSelectedIndex());
			}
		});
			
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent event)
        	{
					Setup.cancel();
        	}
		});
	}

	void addTab(JPanel tab, String label)
	{
		tabbedPane.add(tab,label);
	}

	void setNumFrameTabs(int numTabs)
	{
		appStartIndex = numTabs;
	}

	private void setRestoreDefaultsEnabled()
	{
		// For example, with appStartIndex 2, selecting tab 3 uses restoreDefaultsEnabled, while
		// tab 1 always enables the button. With no tab selected the index is -1, so the button is
		// enabled.
		restoreBtn.setEnabled(tabbedPane.getSelectedIndex() >= appStartIndex ? restoreDefaultsEnabled : true);
	}
	
	void setRestoreDefaultsEnabled(boolean enabled)
	{
		restoreDefaultsEnabled = enabled;
		setRestoreDefaultsEnabled();
	}

	void removeTabs(int firstTabIndex)
	{
		int index;
		int tabCount = tabbedPane.getTabCount();

		// Force the selected tab to the first one if we are removing the currently selected one
		if(tabbedPane.getSelectedIndex() >= firstTabIndex)
		{
			// Moving the selection to tab 0 first keeps it off tabs about to be removed; if
			// firstTabIndex is 0, this tab is removed as well.
			tabbedPane.setSelectedIndex(0);
		}

		// Removes from the end so the lower indexes stay valid; for example, with 5 tabs and
		// firstTabIndex 3, index 4 is removed and then index 3.
		for(index=tabCount-1; index>=firstTabIndex; index--)
		{
			tabbedPane.remove(index);
		}
	}

	void setSelectedIndex(int tabIndex)
	{
		try
		{
			// JTabbedPane throws on an out-of-range index; the exception is logged and the
			// selection stays as it was.
			tabbedPane.setSelectedIndex(tabIndex);
		}
		catch(Exception e)
		{
			SystemMonitor.throwable(e);
		}
	}
	int getSelectedIndex()
	{
		return tabbedPane.getSelectedIndex();
	}

	int getTabCount()
	{
		return tabbedPane.getTabCount();
	}

	public void show()
	{
		// show re-enables About each time, while reShow leaves it as the last About click set it.
		aboutBtn.setEnabled(true);
			super.show();
	}
	public void reShow()
	{
			super.show();
	}
	
	public void actionPerformed(ActionEvent evt)
	{
		Object obj;
		if((obj = evt.getSource()) == okBtn)
		{
			Setup.ok();
		}
		else if(obj == cancelBtn)
		{
			Setup.cancel();
		}
		else if(obj == restoreBtn)
		{
			Setup.restore();
		}
		else if(obj == aboutBtn)
		{
			// Disabled so only one version tab is added per showing; the tab itself is not removed
			// here.
			aboutBtn.setEnabled(false);
			VersionInfoPanel versionPanel = new VersionInfoPanel();
			tabbedPane.add(versionPanel,Res.getStringResource("AB1"));
			tabbedPane.setSelectedComponent(versionPanel);
		}
	}
}
