package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JNoFocusTabbedPane;

import java.awt.Font;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A subclass of JTabbedPane to implement OTDR main tabbed pane.
 * <p>
 * This class extends {@link CMA5000JNoFocusTabbedPane}.
 * <p>
 * The special characteristics of the OTDR instrument main tabs are that they 
 * have a help tab and a selectable tab, the previously active tab.
 */
public class OTDRMainTabbedPane extends CMA5000JNoFocusTabbedPane
{
	private int helpTabIndex = 0;
	private int activeTabIndex = 0;
	
	/**
	 * Constructor.
	 */
	public OTDRMainTabbedPane()
	{
		setFont(getFont().deriveFont(Font.BOLD));
		
		// Whenever the selected tab changes, save the index for later
		addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e)
			{
				int selectedTabIndex = getSelectedIndex();

				// Selections of the help tab are not saved, so activeTabIndex always holds the
				// last non-help tab for help() to return to.
				if (selectedTabIndex != helpTabIndex)
				{
					activeTabIndex = selectedTabIndex;
				}
			}
		});
		
	}
	
	/**
	 * Set the help tab index.
	 * <p>
	 * @param helpTabIndex the help tab index
	 */
	public void setHelpTabIndex(int helpTabIndex)
	{
		this.helpTabIndex = helpTabIndex;
	}
	
	/**
	 * Display the OTDR help tab, or return to previously selected tab.
	 */
	public void help()
	{
		int selectedTabIndex = getSelectedIndex();
		int helpIndex;
		
		// This toggles: from the help tab it goes back to the last active tab, from any other tab
		// it goes to help. Both indexes start at 0, so help() does nothing until setHelpTabIndex
		// moves the help tab.
		helpIndex = selectedTabIndex == helpTabIndex?
			activeTabIndex:
			helpTabIndex;
			
		// When the target tab is disabled, the selection stays as it is.
		if (isEnabledAt(helpIndex))
		{
			setSelectedIndex(helpIndex);
		}
	}
}
