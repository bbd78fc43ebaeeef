/*
 * Keeps a CMA5000JProgressBar transparent. Each constructor first delegates to the parent, then
 * calls the parent's setOpaque(false) directly, because this class's own setOpaque ignores its
 * argument.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.BoundedRangeModel;

public class CMA5000JTransparentProgressBar extends CMA5000JProgressBar {

    public CMA5000JTransparentProgressBar() {
        super();
        super.setOpaque(false);
    }

    public CMA5000JTransparentProgressBar(BoundedRangeModel newModel) {
        super(newModel);
        super.setOpaque(false);
    }

    public CMA5000JTransparentProgressBar(int orient) {
        super(orient);
        super.setOpaque(false);
    }

    public CMA5000JTransparentProgressBar(int min, int max) {
        super(min, max);
        super.setOpaque(false);
    }

    public CMA5000JTransparentProgressBar(int orient, int min, int max) {
        super(orient, min, max);
        super.setOpaque(false);
    }
    
    /**
     * Left empty so that later calls, including setOpaque(true), cannot make the bar paint its
     * background again.
     */
    public void setOpaque(boolean b){
        // do nothing - force to always be transparent
    }
}
