/*
 * Callbacks through which a listener hears of graph view changes, painting, mouse moves and key
 * presses; every method receives a GraphControlEvent.
 */
package com.telromex.ont.graphcontrol;

import java.util.EventListener;

public interface GraphControlListener extends EventListener {
    public void graphViewChanged(GraphControlEvent e);
    public void graphViewChangedNoRdr(GraphControlEvent e);
    public void graphPrePaint(GraphControlEvent e);
    public void graphPostPaint(GraphControlEvent e);
    public void graphMouseMoved(GraphControlEvent e);
    public void graphKeyDown(GraphControlEvent e);
    public void graphKeyUp(GraphControlEvent e);
}
