/*
 * Ends the application when the window this listener watches starts closing.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class explorerFrameCloseAdapter
    extends WindowAdapter
{

// member variables
    private final explorer.ExplorerFrame frame;

    explorerFrameCloseAdapter(explorer.ExplorerFrame frame)
    {
        this.frame = frame;

    }

    public void windowClosing(WindowEvent e)
    {
        // Stops the whole JVM with status 0, whatever other windows are open.
        System.exit(0);
    }
} //end of explorerFrameCloseAdapter
