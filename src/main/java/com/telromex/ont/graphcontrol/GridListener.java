/*
 * Callbacks for grid changes and for before and after grid painting.
 */
package com.telromex.ont.graphcontrol;

import java.util.EventListener;

public interface GridListener extends EventListener {
    public void gridChanged(GridEvent e);
    public void gridPrePaint(GridEvent e);
    public void gridPostPaint(GridEvent e);
}
