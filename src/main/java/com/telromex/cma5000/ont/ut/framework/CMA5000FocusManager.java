/*
 * Turns certain key releases into main-frame actions before normal dispatch. Frame-control keys
 * become frame requests, modifier value 8 with F1 to F10 becomes softkey or frame-key clicks, and
 * Q with modifier value 10 becomes a power-down request. It first checks whether focus is inside a
 * modal dialog: a plain modal JDialog blocks these actions, while a modal CMA5000JDialog is passed
 * along with frame requests. A mapped key is consumed even when its action was blocked, and any
 * other key goes to DefaultFocusManager.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.FrameControls;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;

import javax.swing.DefaultFocusManager;
import javax.swing.JComponent;
import javax.swing.JDialog;

class CMA5000FocusManager extends DefaultFocusManager
{
    /**
     * Target of every action; its locked and components-disabled state decides which keys are
     * honored.
     */
    private MainFrame frame;
    /**
     * Static, so setFrameControlsEnabled affects every instance; when false, frame-control keys
     * are still consumed but send no request.
     */
    private static boolean frameControlsEnabled = true;

    CMA5000FocusManager(MainFrame frame)
    {
        this.frame = frame;
    }

    public boolean dispatchKeyEvent(KeyEvent keyEvent)
    {
        boolean frameActivity = false;
        boolean focusedJDialogActive = false;
        // Stays null unless focus is in a modal CMA5000JDialog; then it is handed to frameRequest
        // so the frame can act on that dialog.
        CMA5000JDialog focusedCMA5000JDialog = null;

        // check if the focus is within a modal JDialog or CMA5000JDialog
        Component component = getFocusOwner();
        if(component instanceof JComponent)
        {
            Container container = ((JComponent)component).getTopLevelAncestor();
            if(container instanceof JDialog)
            {
                JDialog dialog = (JDialog)container;
                boolean modal = dialog.isModal();
                if(modal)
                {
                    if(dialog instanceof CMA5000JDialog)
                        focusedCMA5000JDialog = (CMA5000JDialog)dialog;
                    // True only for a modal dialog that is not a CMA5000JDialog; it suppresses
                    // frame requests, softkeys and frame keys, but not the Q power-down.
                    focusedJDialogActive = (focusedCMA5000JDialog==null);
                }
            }
        }

        // test to see what might map to a framekey
        if(keyEvent.getID()==KeyEvent.KEY_RELEASED)
        {
            // Only KEY_RELEASED events are mapped; presses and typed events of the same keys fall
            // through to normal dispatch.
            int keyCode = keyEvent.getKeyCode();
            int modifiers = keyEvent.getModifiers();

            // While locked or disabled, only the Q power-down combination is honored and every
            // other key goes on to normal dispatch.
            if(frame.isLocked() || frame.isComponentsDisabled())
            {
                // The modifier value must match exactly, so holding any further modifier makes
                // this combination fail.
                if((keyCode==KeyEvent.VK_Q) && (modifiers==10))
                {
                    frame.powerdownRequest(false);
                    frameActivity = true;
                }
            }
            else
            {
                // Frame-control checks come before the raw Q and F-key checks, so a key matching
                // both is treated as a frame control.
                if(FrameControls.isControl(keyEvent,FrameControls.TEST))
                {
                    if(!focusedJDialogActive)
                        frameRequest(frameEvent.TEST, focusedCMA5000JDialog);
                    frameActivity = true;
                }
                else if(FrameControls.isControl(keyEvent,FrameControls.HELP))
                {
                    if(!focusedJDialogActive)
                        frameRequest(frameEvent.HELP, focusedCMA5000JDialog);
                    frameActivity = true;
                }
                else if(FrameControls.isControl(keyEvent,FrameControls.PRINT))
                {
                    // Print becomes PRINT_TO_PDF when the PDF writer is the current printer,
                    // otherwise PRINT.
                    if(!focusedJDialogActive)
                        frameRequest(
	                        Printer.isPdfWriterCurrentPrinter() ?
	                        frameEvent.PRINT_TO_PDF :
	                        frameEvent.PRINT,focusedCMA5000JDialog);
                    frameActivity = true;
                }
                else if(FrameControls.isControl(keyEvent,FrameControls.SETUP))
                {
                    if(!focusedJDialogActive)
                        frameRequest(frameEvent.SETUP, focusedCMA5000JDialog);
                    frameActivity = true;
                }
                else if(FrameControls.isControl(keyEvent,FrameControls.FILE))
                {
                    if(!focusedJDialogActive)
                        frameRequest(frameEvent.FILE, focusedCMA5000JDialog);
                    frameActivity = true;
                }
                else if(FrameControls.isControl(keyEvent,FrameControls.STOP))
                {
                    if(!focusedJDialogActive)
                        frameRequest(frameEvent.STOP, focusedCMA5000JDialog);
                    frameActivity = true;
                }
                else
                {
                    if((keyCode==KeyEvent.VK_Q) && (modifiers==10))
                    {
                        frame.powerdownRequest(false);
                        frameActivity = true;
                    }
                    else if(modifiers==8)
                    {
                        // Softkeys need modifiers exactly 8; F1 to F8 map to indices 0 to 7, e.g.
                        // F3 gives softkeyClicked(2).
                        if(keyCode==KeyEvent.VK_F1)
                        {
                            // Unlike frame requests, softkeys and frame keys are also blocked
                            // inside a modal CMA5000JDialog.
                            if(!focusedJDialogActive && (focusedCMA5000JDialog==null))
                                frame.softkeyClicked(0);
                            frameActivity = true;
                        }
                        else if(keyCode==KeyEvent.VK_F2)
                        {
                            if(!focusedJDialogActive && (focusedCMA5000JDialog==null))
                                frame.softkeyClicked(1);
                            frameActivity = true;
                        }
                        else if(keyCode==KeyEvent.VK_F3)
                        {
                            if(!focusedJDialogActive && (focusedCMA5000JDialog==null))
                                frame.softkeyClicked(2);
                            frameActivity = true;
                        }
                        else if(keyCode==KeyEvent.VK_F4)
                        {
                            if(!focusedJDialogActive && (focusedCMA5000JDialog==null))
                                frame.softkeyClicked(3);
                            frameActivity = true;
                        }
                        else if(keyCode==KeyEvent.VK_F5)
                        {
                            if(!focusedJDialogActive && (focusedCMA5000JDialog==null))
                                frame.softkeyClicked(4);
                            frameActivity = true;
                        }
                        else if(keyCode==KeyEvent.VK_F6)
                        {
                            if(!focusedJDialogActive && (focusedCMA5000JDialog==null))
                                frame.softkeyClicked(5);
                            frameActivity = true;
                        }
                        else if(keyCode==KeyEvent.VK_F7)
                        {
                            if(!focusedJDialogActive && (focusedCMA5000JDialog==null))
                                frame.softkeyClicked(6);
                            frameActivity = true;
                        }
                        else if(keyCode==KeyEvent.VK_F8)
                        {
                            if(!focusedJDialogActive && (focusedCMA5000JDialog==null))
                                frame.softkeyClicked(7);
                            frameActivity = true;
                        }
                        else if(keyCode==KeyEvent.VK_F9)
                        {
                            // F9 and F10 click the frame's MODE_BUTTON and DESKTOP_BUTTON instead
                            // of a softkey.
                            if(!focusedJDialogActive && (focusedCMA5000JDialog==null))
                                frame.framekeyClicked(MainFrame.MODE_BUTTON);
                            frameActivity = true;
                        }
                        else if(keyCode==KeyEvent.VK_F10)
                        {
                            if(!focusedJDialogActive && (focusedCMA5000JDialog==null))
                                frame.framekeyClicked(MainFrame.DESKTOP_BUTTON);
                            frameActivity = true;
                        }
                    }
                }
            }
        }

        // Consuming and returning true keeps the event from the focused component, even when the
        // mapped action itself was suppressed.
        if(frameActivity)
        {
            keyEvent.consume();
            return(true);
        }
        else
            return(super.dispatchKeyEvent(keyEvent));
    }

    public void processKeyEvent(Component component, KeyEvent keyEvent)
    {
        super.processKeyEvent(component,keyEvent);
    }

    /**
     * Only frame-control keys pass through this gate; softkeys, frame keys and power-down ignore
     * the flag.
     */
    private void frameRequest(int value, CMA5000JDialog focusedCMA5000JDialog)
    {
        if(frameControlsEnabled)
            frame.frameRequest(value, focusedCMA5000JDialog);
    }

    /**
     * Turns frame-control requests on or off for every instance at once.
     */
    static void setFrameControlsEnabled(boolean value)
    {
        frameControlsEnabled = value;
    }
}
