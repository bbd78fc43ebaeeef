/*
 * Shows four check boxes that choose what a report contains and whether it prints automatically,
 * backed by the properties object inherited from SetupPropertiesPanel. refresh and
 * restoreFactoryDefaults copy the user or default settings into the boxes through the setXON
 * methods. updateProperties is the only place box states are written back to properties. The
 * autoPrintEnabled flag, set by enableAutoPrint, gates the auto print box in setAutoPrintON but
 * not in the constructor or in enable.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;

import java.awt.GridLayout;

import javax.swing.JCheckBox;

public class SetupReportPanel extends SetupPropertiesPanel {
	protected JCheckBox chkEvtTable;
	protected JCheckBox chkTrcParams;
	protected JCheckBox chkTrcHeader;
	protected JCheckBox chkAutoPrint;

	/**
	 * Starts true, so setAutoPrintON passes the requested state through until
	 * enableAutoPrint(false) is called; enableAutoPrint is the only method that writes it.
	 */
	private boolean autoPrintEnabled = true; 
	
	public SetupReportPanel(OTDRProperties p) {
		super(p);
        
		chkEvtTable = new BigCheckBox(otdrBaseRes.getStringResource("SU9"), p.isReportEventTable());
		chkTrcParams = new BigCheckBox(otdrBaseRes.getStringResource("SU10"), p.isReportTraceParams());
		chkTrcHeader = new BigCheckBox(otdrBaseRes.getStringResource("SU11"), p.isReportTraceHeader());
		// Initial states come from p directly, so the autoPrintEnabled gate is not applied here.
		chkAutoPrint = new BigCheckBox(otdrBaseRes.getStringResource("SU11A"), p.isAutoPrint());

		// Four rows and one column, holding one check box per row in the order they are added
		// below.
		setLayout(new GridLayout(4, 1));
                		
		this.add(chkEvtTable);
		this.add(chkTrcParams);
		this.add(chkTrcHeader);	
		this.add(chkAutoPrint);
	}

	public String getTitle() {
		return otdrBaseRes.getStringResource("SUTTL6");
	}
	
    public void refresh()
    {
        refresh (properties.getUserSettings ());
    }


    public void restoreFactoryDefaults()
    {
        refresh (properties.getDefaultSettings ());
    }


    /**
     * Shared by refresh and restoreFactoryDefaults, which differ only in the settings source.
     * Going through the setters means the auto print gate applies here: with autoPrintEnabled
     * false, a stored auto print of true still leaves the box cleared.
     */
    private void refresh (OTDRPropertySettings props)
	{
        setEventTableON (props.isReportEventTable());
        setTraceParamsON (props.isReportTraceParams());
        setTraceHeaderON (props.isReportTraceHeader());
        setAutoPrintON (props.isAutoPrint());
	}


	/**
	 * Reads the boxes as they currently stand, so an auto print box forced off by the gate is
	 * written back as false.
	 */
	public void updateProperties() {
		properties.setReportEventTable(chkEvtTable.isSelected());
		properties.setReportTraceParams(chkTrcParams.isSelected());
		properties.setReportTraceHeader(chkTrcHeader.isSelected());		
        properties.setAutoPrint(chkAutoPrint.isSelected());
	}

	/**
	 * No cross-field rules apply to these options, so this never throws.
	 */
	public void validateSettings() throws SetupConfirmationException {
	}


	/**
	 * This also re-enables the auto print box, overriding an earlier enableAutoPrint(false), but
	 * autoPrintEnabled itself is left unchanged.
	 */
	public void enable(boolean enabled) {
		chkEvtTable.setEnabled (enabled);
		chkTrcParams.setEnabled (enabled);
		chkTrcHeader.setEnabled (enabled);	
		chkAutoPrint.setEnabled (enabled);
	}
	
	/**
	 * Besides greying the box, this records the flag so that later refreshes keep the box cleared;
	 * the box's current selection is left as it is.
	 */
	public void enableAutoPrint(boolean enabled) {
    	autoPrintEnabled = enabled;
       	chkAutoPrint.setEnabled (enabled);
	}


    public void setEventTableON(boolean ON) 
	{
		chkEvtTable.setSelected(ON);
	}
    
	public void setTraceParamsON(boolean ON) 
	{
		chkTrcParams.setSelected(ON);
	}
    
	public void setTraceHeaderON(boolean ON) 
	{
		chkTrcHeader.setSelected(ON);
	}
    
	public void setAutoPrintON(boolean ON) 
	{
		// The box ends up selected only when both the requested state and autoPrintEnabled are
		// true.
		chkAutoPrint.setSelected(ON && autoPrintEnabled);
	}

	
	public boolean isEventTableON() 
	{
		return chkEvtTable.isSelected();
	}

    
	public boolean isTraceParamsON() 
	{
		return chkTrcParams.isSelected();
	}

    
	public boolean isTraceHeaderON() 
	{
		return chkTrcHeader.isSelected();
	}
    
	public boolean isAutoPrintON() 
	{
		return chkAutoPrint.isSelected();
	}
}
