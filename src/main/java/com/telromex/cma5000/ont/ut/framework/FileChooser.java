package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigLabel;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * Dialog class that hold the explorer component, to be used as a file chooser.
 * The explorer has no exit button.
 *
 */
class FileChooser extends CMA5000JDialog
{
    /** This field indicates that the user hit the OK button. */
    static int OK = 0;
    
    /** This field indicates that the user hit the CANCEL button. */
    static int CANCEL = 1;

    /** The explorer displayed in the dialog. */
    private explorer expl;

    /** Current path of explorer. */
    private File path;

    /** Selected files in explorer. */
    private File[] files;

    /** Status of dialog. Returns the way the user exited the dialog. */
    private int status;

    /**
     * Constructs a dialog with a parent Frame given. Parent is needed so that
     * the dialog is centered over it's parent frame. No parent should be given
     * in most cases and the dialog will center itself.
     * 
     * @param parent
     *            Frame in which to center this dialog
     */
    public FileChooser(final Frame parent)
    {
        super(parent);
        init();
    }

    /**
     * Default constructor must have no parent.
     */
    public FileChooser()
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
            this.expl = new explorer();

            // No exit button, so only the OK and cancel controls below close the chooser.
            this.expl.setExitSupport(false);

            // Add the controls that let the user exit the explorer
            final ExplorerControl okCtrl = new ExplorerControl(Res
                    .getStringResource("G"));
            okCtrl.addExplorerControlEventListener(
                    new ExplorerControlListener()
            {
                public void controlActivated(
                        final ExplorerControlEvent event)
                {
                    // While the explorer is busy, a press only beeps and the dialog stays open.
                    if (FileChooser.this.expl.isBusy())
                    {
                        Toolkit.getDefaultToolkit().beep();
                    }
                    else
                    {
                        hide();
                        // The status, path and files are all set in this one handler, which is
                        // what the getters report after dismissal.
                        FileChooser.this.status = FileChooser.OK;
                        FileChooser.this.path = event.getPath();
                        FileChooser.this.files = event.getFileList();
                        // When exactly one directory is selected, it replaces the explorer's
                        // current path as the chosen path.
                        if (FileChooser.this.files.length == 1
                                && FileChooser.this.files[0]
                                        .isDirectory())
                        {
                            // getAbsoluteFile resolves a relative path against the working
                            // directory.
                            FileChooser.this.path =
                                FileChooser.this.files[0].getAbsoluteFile();
                        }
                    }
                }
            });

            final ExplorerControl cancelCtrl = new ExplorerControl(Res
                    .getStringResource("G1"));
            cancelCtrl.addExplorerControlEventListener(
                    new ExplorerControlListener()
            {
                public void controlActivated(
                        final ExplorerControlEvent event)
                {
                    if (FileChooser.this.expl.isBusy())
                    {
                        Toolkit.getDefaultToolkit().beep();
                    }
                    else
                    {
                        hide();
                        FileChooser.this.status = FileChooser.CANCEL;
                        // Cancel still records the path and selection, so the getters reflect the
                        // state at dismissal either way.
                        FileChooser.this.path = event.getPath();
                        FileChooser.this.files = event.getFileList();
                    }
                }
            });

            this.expl.addExplorerControl(okCtrl);
            this.expl.addExplorerControl(cancelCtrl);

            // Setup the rest of the parts of the chooser
            setResizable(true);
            setModal(true);
            setTitle(Res.getStringResource("E"));
            getContentPane().setLayout(new BorderLayout());

            final BigLabel bl = new BigLabel(Res.getStringResource(
                    "AFN09"), SwingConstants.CENTER);
            // The header gets a raised etched border with 5 pixels of padding on each side.
            bl.setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createEtchedBorder(EtchedBorder.RAISED),
                    BorderFactory.createEmptyBorder(5, 5, 5, 5)));

            getContentPane().add(bl,  BorderLayout.NORTH);
            getContentPane().add(this.expl, BorderLayout.CENTER);
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }

        // The dialog must be full screen
        setSizeFullScreen();
        removeTitleBar();
    }

    /**
     * @return boolean <code>true</code> if the OK button was hit to dismiss
     * the chooser.
     */
    public boolean isOk()
    {
        // status starts at 0, which equals OK, so this returns true until a control sets CANCEL.
        return (this.status == FileChooser.OK);
    }

    /**
     * @return boolean <code>true</code> if the CANCEL button was hit to dismiss
     * the chooser.
     */
    public boolean isCancel()
    {
        return (this.status == FileChooser.CANCEL);
    }

    /**
     * @return File the current path of the explorer when it was
     * dismissed or it's current path.
     */
    public File getSelectedPath()
    {
        return (this.path);
    }

    /**
     * @return File[] the current files selected in the explorer when it
     * was dismissed or the current files selected.
     */
    public File[] getSelectedFiles()
    {
        return (this.files);
    }

    /**
     * Pops this dialog up and blocks unit user dismisses the explorer.
     * 
     * @param path
     *            The path in which to open the explorer.
     */
    public void showDialog(final String path)
    {
        // The path must be set before show, because a modal show blocks until OK or cancel hides
        // the dialog.
        this.expl.setExplorerToPath(path);
        super.show();
    }
}
