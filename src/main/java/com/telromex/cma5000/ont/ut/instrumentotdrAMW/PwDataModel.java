/*
 * List model whose rows are the checkboxes themselves. pwChkList and pwIndList are parallel, so
 * position i holds a row and its table index. pwSelected keeps the checked rows in the order they
 * were checked and caps them at two by unchecking the oldest.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import java.util.LinkedList;
import java.util.Vector;

import javax.swing.AbstractListModel;

class PwDataModel extends AbstractListModel {

	private Vector pwChkList;
	private Vector pwIndList;
	private LinkedList pwSelected;

	public PwDataModel() {
		super();
		pwChkList=new Vector();
		pwIndList=new Vector();
		pwSelected=new LinkedList();
	}

	public boolean isPwSelected(int pw) {
		int pwInd=pwIndList.indexOf(new Integer(pw));
		// An index that is not in the model reads as unselected. With duplicate indexes, only the
		// first matching row is consulted.
		if(pwInd < 0)
			return false;
		else
			return ((PwBigCheckBox)pwChkList.elementAt(pwInd)).isSelected();
	}
	
	public void setPwSelected(int pw, boolean val) {
		// Keep at least one pulsewidth selected: deselecting the only
		// selected one does nothing
		int selectedCount=0;
		for( int i=0; i<pwIndList.size(); i++ ) {
			if(((PwBigCheckBox)pwChkList.elementAt(i)).isSelected())
				selectedCount++;
		}
		if(selectedCount==1 && val==false)
			return;
		else {
			// set selection
			int pwInd=pwIndList.indexOf(new Integer(pw));
			// pw must already be in the model, because an unknown index gives -1 and elementAt
			// throws. Removing before re-adding moves a reselected row to the newest slot, so it
			// is the last to be evicted.
			PwBigCheckBox chkBox=((PwBigCheckBox)pwChkList.elementAt(pwInd));
			
			chkBox.setSelected(val);
			pwSelected.remove(chkBox);
			if(val)
				addSelectedPw(chkBox);
			
		}
	}
	
	public void addPulsewidth(PwBigCheckBox pwChk, int ind) {
		int index0=pwChkList.size();
		
		pwChkList.add(pwChk);
		pwIndList.add(new Integer (ind));
		
    	int index1 = pwChkList.size() - 1;
    	
    	// index0 and index1 are always equal, so listeners see a one-row insert at the end.
    	fireIntervalAdded(this, index0, index1);
	}
	
	public void dataChanged(int index) {
		
    	// None of the selection methods here fire events, so callers use this to repaint a row
    	// after its checkbox state changes.
    	fireContentsChanged(this, index, index);	
	}
	
	public void removeSelectedPw(PwBigCheckBox pwChk) {
		// Deselects only while more than one row is tracked, so the last checked row always stays
		// checked.
		if(pwSelected.size()>1) {
			pwChk.setSelected(false);
			pwSelected.remove(pwChk);
		}
	}
	
	public void addSelectedPw(PwBigCheckBox pwChk) {
		pwChk.setSelected(true);
		pwSelected.addLast(pwChk);
		if(pwSelected.size()>2)
			((PwBigCheckBox)pwSelected.removeFirst()).setSelected(false);
	}
	
	public void setSelectedPulsewidth(int[] pw) {
		for(int i=0;i<pw.length;i++){
			// Example with rows 1,3,5, nothing checked, and pw {3,5}: the first pass checks 3, and
			// the second pass cannot uncheck 3 because it is the only tracked row, then checks 5,
			// so both end up checked.
			for(int j=0;j<pwIndList.size();j++) {
				if(j<pwChkList.size()) {
					PwBigCheckBox chkBox=((PwBigCheckBox)pwChkList.elementAt(j));
					if(chkBox.getIndex()==pw[i])
						addSelectedPw(chkBox);
					else
						removeSelectedPw(chkBox);
				}
			}
		}
	}
	
	public int[] getSelectedPulsewidth() {
		Vector vPwList = new Vector(1);
		// Results follow row order, not the order rows were checked. Checked HR and LH rows with
		// the same index yield that index twice.
		for(int i=0;i<pwIndList.size();i++) 
			if(i<pwChkList.size()) {
				PwBigCheckBox chkBox=((PwBigCheckBox)pwChkList.elementAt(i));
				if(chkBox.isSelected()) {
					vPwList.add(pwIndList.elementAt(i));
				}
		}
		int pwList[] = new int[vPwList.size()];
		for(int i=0;i<vPwList.size();i++) {
			pwList[i]= ((Integer)vPwList.elementAt(i)).intValue();
		}
		return pwList;
	}
	/* (non-Javadoc)
	 * @see javax.swing.ListModel#getSize()
	 */
	public int getSize() {
		return pwChkList.size();
	}

	/* (non-Javadoc)
	 * @see javax.swing.ListModel#getElementAt(int)
	 */
	public Object getElementAt(int index) {
		return pwChkList.elementAt(index);
	}

}
