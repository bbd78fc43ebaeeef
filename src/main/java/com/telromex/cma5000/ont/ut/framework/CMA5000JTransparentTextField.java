/*
 * Makes a CMA5000JTextField non-opaque when it is built. Its setOpaque override never changes
 * opacity; it only clears the border.
 */
package com.telromex.cma5000.ont.ut.framework;

public class CMA5000JTransparentTextField extends CMA5000JTextField {

    public CMA5000JTransparentTextField() {
        super();
        super.setOpaque(false);
    }
    
    public void setOpaque(boolean b){
        // stay transparent, only remove the border
        this.setBorder(null);
    }    
}
