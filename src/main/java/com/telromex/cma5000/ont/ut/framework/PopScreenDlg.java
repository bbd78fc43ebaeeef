package com.telromex.cma5000.ont.ut.framework;

import java.awt.Dialog;
import java.awt.Frame;

/**************************************************
 * This class meant to serve as base for all popped up dialogs.
 * Validation will not happen here, but in the lower subclasses
 ***************************************************/
public class PopScreenDlg extends CMA5000JDialog
{
    /**
     * Every constructor runs init, so subclass constructors start from a modal dialog.
     */
    public PopScreenDlg()
    {
        init();
    }

    public PopScreenDlg(Frame owner)
    {
        super(owner);
        init();
    }

    public PopScreenDlg(Dialog owner)
    {
        super(owner);
        init();
    }

    private void init()
    {
        // Here are generic properties that apply to
        // all popped up dialogs
        removeSystemMenu();
        // Modal, so setVisible(true) blocks the caller until the dialog is hidden and results can
        // be read right after.
        setModal(true);
    }
}
