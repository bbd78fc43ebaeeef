/*
 * Builds a wizard panel with a pair of grouped radio buttons for automatic or manual parameter
 * mode, plus a check box for multiple pulse widths. The check box is enabled only while manual
 * mode is selected, and this is kept in step by an item listener, by enable, and by the two
 * selection setters. Each radio button click asks the owning TPWizardPageParameters to refresh, so
 * that page must exist before any click.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class SetupParameterSelectionPanel extends SetupPanel
{
	//-------------------
	// instance variable
	//-------------------
	JCheckBox						enabledCheckBox;
	/**
	 * Owning wizard page, refreshed on every radio button action.
	 */
	private TPWizardPageParameters	wizardPage;
	BigRadioButton					autoRadioBtn;
	BigRadioButton					manualRadioBtn;
	
	//------
	// ctors
	//------
	SetupParameterSelectionPanel( TPWizardPageParameters aPage )
	{
		wizardPage    = aPage;		
		
		//---------------------------
		// set up the individual panel
		//---------------------------
		gbLayout			= new GridBagLayout();
		gbc						= new GridBagConstraints();
		gbc.fill			= gbc.BOTH;
		gbc.insets		= new Insets( 2, 50, 2, 50 );

		autoRadioBtn			= new BigRadioButton( Res.getStringResource("WZ8") );	// automatic mode
		manualRadioBtn		= new BigRadioButton( Res.getStringResource("WZ9") );	// manual mode

		ButtonGroup		groupParameter = new ButtonGroup();
		groupParameter.add(autoRadioBtn);
		groupParameter.add(manualRadioBtn);

		// multiple pulsewidth test enable/disable
		enabledCheckBox		= new BigCheckBox( Res.getStringResource("PARAMA_ENABLE_DUALPW"), false );
		enabledCheckBox.setVerticalAlignment(SwingConstants.CENTER);
		enabledCheckBox.setHorizontalAlignment(SwingConstants.CENTER);

		JPanel buttonPanel = new JPanel(gbLayout);

		addGridBag(buttonPanel, autoRadioBtn,    0, 0, 1, 1);
		addGridBag(buttonPanel, manualRadioBtn,  0, 1, 1, 1);
		addGridBag(buttonPanel, enabledCheckBox, 0, 2, 1, 1);

		setLayout(new BorderLayout());
		add(buttonPanel);

		//------------------
		// connect listeners
		//------------------

		ActionListener  actionListenerAll = new ActionListener()
		{
			// Only user clicks or doClick fire action events, so programmatic setSelected calls do
			// not refresh the page.
			public void actionPerformed(ActionEvent e)
			{
				wizardPage.refresh();
			}
		};
		
		autoRadioBtn.addActionListener( actionListenerAll );
		manualRadioBtn.addActionListener( actionListenerAll );

		// Fires on both selection and deselection of manual mode, so the check box follows that
		// button's state either way.
		manualRadioBtn.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				enabledCheckBox.setEnabled(manualRadioBtn.isSelected());
			}
		});		
	}


	//---------------------
	// overridden functions
	//---------------------
	public String getTitle()
	{
		return Res.getStringResource("WZ7");
	}

	public void validateSettings() throws SetupConfirmationException
	{
	}

	public void enable(boolean b)
	{
		autoRadioBtn.setEnabled(b);
		manualRadioBtn.setEnabled(b);
		// Even when b is true, the check box stays disabled unless manual mode is selected.
		enabledCheckBox.setEnabled(b && manualRadioBtn.isSelected());
	}

	public void refresh()
	{
	}
	

	/**
	 * Passing false selects the manual button instead. The recursion stops after one nested call,
	 * because that call passes true.
	 */
	void setAutoParameterSelected( boolean abool )
	{
		autoRadioBtn.setSelected(abool);
		if ( !abool )
		{
			setManualParameterSelected( true );
		}
		else
		{
			enabledCheckBox.setEnabled(false);
		}
	}


	/**
	 * Passing false selects the automatic button instead, and the nested call passes true, so the
	 * two setters never loop.
	 */
	void setManualParameterSelected( boolean abool )
	{
	    manualRadioBtn.setSelected(abool);
		if ( !abool )
		{
			setAutoParameterSelected( true );
		}
		else
		{
			enabledCheckBox.setEnabled(true);
		}
	}


	boolean isAutoParameterSelected()
	{
		return autoRadioBtn.isSelected();
	}

	
	boolean isManualParameterSelected()
	{
		return manualRadioBtn.isSelected();
	}
	

	boolean isMultiPwEnabled()
	{
		return enabledCheckBox.isSelected();
	}
	

	void setMultiPwEnabled( boolean abool )
	{
		enabledCheckBox.setSelected( abool );
	}

}
