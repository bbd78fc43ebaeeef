/*
 * Pop-up list for choosing pulsewidths from the instrument's pulsewidth table. Each usable table
 * entry becomes one or two checkbox rows in the list model, and the chosen row or set of checked
 * rows is read back as table indexes.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;
import com.telromex.cma5000.ont.ut.pluginotdr.Pulsewidth;

class PopPulsewidth extends PopDisposeListScreen {

	/**
	 * @param instrument instrument providing the pulsewidth table
	 */
	public PopPulsewidth(otdrBase instrument) {
		
		Pulsewidth[] pulseTable=instrument.getPulsewidthTable();
		
		// A valid entry flagged both HR and LH gives two rows that share one index, while a valid
		// entry with neither flag adds no row at all.
		for(int p=0;p<pulseTable.length;p++) {
			if(pulseTable[p].isValid()) {
				
				PwBigCheckBox chBox;
				if(pulseTable[p].isHiRes()) {
					chBox = new PwBigCheckBox("" + pulseTable[p].toString() +" HR", pulseTable[p].getIndex());
				
					listDataModel1.addPulsewidth(chBox, pulseTable[p].getIndex() );
				}
				if(pulseTable[p].isLongHaul()) {
					chBox = new PwBigCheckBox("" + pulseTable[p].toString() +" LH", pulseTable[p].getIndex());
					
					listDataModel1.addPulsewidth(chBox, pulseTable[p].getIndex() );
				}
			}
		}
    	label1.setText(Res.getStringResource(ResKeys.SOFTKEY_SELECT_PW));
		// One visible row per added entry lets pack() size the list to show every row without
		// scrolling.
		jList1.setVisibleRowCount(listDataModel1.getSize());
    	pack();
	}
	
	public int getSelectedParameter() {
		if( isCancel ) {
			return -1;
		}
		
		if( jList1.isSelectionEmpty() ) {
			return -1;
		} else {
			int indexPulsewidth =((PwBigCheckBox)jList1.getSelectedValue()).getIndex();
			// Returns -1 on cancel, on an empty selection, or when the chosen index equals
			// activeIndex, so -1 covers "nothing new chosen" in all three cases.
			return (indexPulsewidth!=activeIndex) ? indexPulsewidth: -1;
		}
	
	}
	
	public void setSelectedPulsewidths(int[] pw) {
		listDataModel1.setSelectedPulsewidth(pw);
	}
	
	public int[] getSelectedPulsewidths() {
		return listDataModel1.getSelectedPulsewidth();
	}

}
