package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.util.EventObject;

/**
 * Event generated when the "push" button is hit on the Explorer Control.
 */
public class ExplorerControlEvent extends EventObject
{
    // sources of event
    private File[] fileList = null;
    private File currPath = null;

    /**
     * Construct an ExplorerControlEvent.
     * 
     * @param source
     *            The object on which this event occurred.
     * @param files
     *            The files currently selected in the explorer.
     * @param path
     *            The current path of the explorer.
     */
    ExplorerControlEvent(final Object source, final File[] files,
            final File path)
    {
        // EventObject rejects a null source with IllegalArgumentException. Here the source is the
        // ExplorerControl.
        super(source);

        // The array is stored as given, not copied, and getFileList returns that same array. A
        // change made by one listener is seen by the others.
        this.fileList = files;
        this.currPath = path;
    }

    /**
     * Returns the list of files selected when the ExplorerControl was hit.
     * 
     * @return the selected file list
     */
    public File[] getFileList()
    {
        return (this.fileList);
    }

    /**
     * Returns the current path (all files) in the explorer when the
     * ExplorerControl was pressed.
     * 
     * @return the current path
     */
    public File getPath()
    {
        return (this.currPath);
    }
}
