/*
 * Keeps a CMA5000JSlider transparent. Each constructor delegates to the parent and then calls
 * super.setOpaque(false). The empty override below blocks any later attempt to make it opaque.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.BoundedRangeModel;

public class CMA5000JTransparentSlider extends CMA5000JSlider {

    public CMA5000JTransparentSlider() {
        super();
        super.setOpaque(false);
    }

    public CMA5000JTransparentSlider(BoundedRangeModel brm) {
        super(brm);
        super.setOpaque(false);
    }

    public CMA5000JTransparentSlider(int orientation) {
        super(orientation);
        super.setOpaque(false);
    }

    public CMA5000JTransparentSlider(int min, int max) {
        super(min, max);
        super.setOpaque(false);
    }

    public CMA5000JTransparentSlider(int min, int max, int value) {
        super(min, max, value);
        super.setOpaque(false);
    }

    public CMA5000JTransparentSlider(int orientation, int min, int max, int value) {
        super(orientation, min, max, value);
        super.setOpaque(false);
    }
    
    /**
     * Does nothing, so the slider cannot be made opaque again, whatever value a caller passes.
     */
    public void setOpaque(boolean b){
        // do nothing - force to always be transparent
    }
}
