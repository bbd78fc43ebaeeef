/*
 * Forwards each resize event from the component this adapter is registered on to the owning
 * explorer's this_componentResized method.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class explorerResizeAdapter
    extends ComponentAdapter
{

// member variables
    private final explorer owner;

    explorerResizeAdapter(explorer owner)
    {
        this.owner = owner;
    }

    public void componentResized(ComponentEvent e)
    {
        owner.this_componentResized(e);
    }
} //end of explorerResizeAdapter
