package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Frame;

/**
 * Dialog class that hold the explorer component.
 */
public class ExplorerDlg extends CMA5000JDialog
{
    /** The explorer displayed in the dialog. */
    private explorer explorerComponent = new explorer();

    
    
    /**
     * Constructs a dialog with a parent Frame given. Parent is needed so that
     * the dialog is centered over it's parent frame. No parent should be given
     * in most cases and the dialog will center itself.
     * 
     * @param parent
     *            Frame in which to center this dialog
     */
    ExplorerDlg(final Frame parent)
    {
        // Both constructors share init. The explorer field is created before either constructor
        // body runs.
        super(parent);
        init();
    }

    /**
     * Default constructor must have no parent.
     */
    public ExplorerDlg()
    {
        init();
    }

    /**
     * Common initialisation operations for constructors.
     */
    private void init()
    {
        try
        {
            // Set title and add explorer component to center of dialog
            setResizable(false);
            // Modal, so showing the dialog blocks the caller until it is hidden.
            setModal(true);
            setTitle("Explorer");
            getContentPane().setLayout(new BorderLayout());

            getContentPane().add(this.explorerComponent, BorderLayout.CENTER);
        }
        catch (final Exception e)
        {
            // Setup errors are only printed. The dialog is still sized and stripped below.
            e.printStackTrace();
        }

        // The dialog must be full screen
        setSizeFullScreen();
        removeTitleBar();

        // Turn on PDF support
        this.explorerComponent.setPDFSupport(true);
        
        // Show exit button
        this.explorerComponent.setExitSupport(true);
    }

    /**
     * @return explorer the full screen explorer
     * component that could be used directly.
     */
    public explorer getExplorerComponent()
    {
        return (this.explorerComponent);
    }

    /**
     * @return boolean <code>true</code> if the explorer is busy.
     */
    public boolean isBusy()
    {
        return (this.explorerComponent.isBusy());
    }
}
