package com.telromex.cma5000.ont.ut.framework;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Sometimes we want a panel that has no backbround contents, but will still take up
 * an area of the parent container.
 */
public class CMA5000JTransparentPanel extends JPanel {

    public CMA5000JTransparentPanel() {
        // Must call super, since the overridden setOpaque below ignores its argument.
        super();
        super.setOpaque(false);
    }

    public CMA5000JTransparentPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
        super.setOpaque(false);
    }

    public CMA5000JTransparentPanel(LayoutManager layoutManager) {
        super(layoutManager);
        super.setOpaque(false);
    }

    public CMA5000JTransparentPanel(LayoutManager layoutManager, boolean isDoubleBuffered) {
        super(layoutManager, isDoubleBuffered);
        super.setOpaque(false);
    }
    
    /**
     * The panel still takes up layout space; only its background painting stays off.
     */
    public void setOpaque(boolean b){
        // do nothing - force to always be transparent
    }    
}
