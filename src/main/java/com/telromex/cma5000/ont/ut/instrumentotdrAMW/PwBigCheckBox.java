/*
 * Left-aligned checkbox that carries a pulsewidth table index. The shown code compares rows by
 * this index, never by their label text.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;

import javax.swing.SwingConstants;

class PwBigCheckBox extends BigCheckBox {
	
    private int index;

	public PwBigCheckBox(String label, int ind) {
		super();
		
        setText(label);
        setHorizontalAlignment(SwingConstants.LEFT);
        
        index=ind;
	}

	public int getIndex() {
		return index;
	}

}
