package com.telromex.cma5000.ont.ut.framework;

import java.awt.Font;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;

import com.telromex.cma5000.ont.ut.plaf.FrameControls;

public class LockStatusDlg extends CMA5000JDialog
{
    private JLabel infoLabel = new JLabel ("info");

    int id;
    short lockType;

    public LockStatusDlg(MainFrame frame)
    {
        super(frame);

        setResizable(false);

        infoLabel.setFont(new Font ("Dialog", Font.PLAIN, 20));

        getContentPane ().add (infoLabel);

        removeTitleBar ();

        this.addComponentListener (new ComponentAdapter ()
            {
                public void componentShown (ComponentEvent event)
                {
                    // Focus is taken when the dialog is shown so the key listener gets keys
                    // without a click first.
                    requestFocus ();
                }
            });

        this.addKeyListener (
            new KeyAdapter ()
            {
                public void keyReleased (KeyEvent event)
                {
                    // Unlock sequence: left, right, up, down controls in turn; 7 means no step matched yet
                    if (lockType == MainFrame.LOCKED_APP)
                    {
                        // Any key that does not match the next step resets id to 7, so the four
                        // controls must come in a row. A wrong key midway, even left again,
                        // starts over.
                        if (id == 7 && FrameControls.isControl (event, FrameControls.LRUD_LEFT))
                        {
                            id = 0;
                        }
                        else if (id == 0 && FrameControls.isControl (event, FrameControls.LRUD_RIGHT))
                        {
                            id = 1;
                        }
                        else if (id == 1 && FrameControls.isControl (event, FrameControls.LRUD_UP))
                        {
                            id = 2;
                        }
                        else if (id == 2 && FrameControls.isControl (event, FrameControls.LRUD_DOWN))
                        {
                            SystemMonitor.normal ("User has requested UNLOCK via the user interface");
                            // id is left at 2 here. show() sets it back to 7 the next time.
                            CMA5000.getMainFrame ().setLocked (false, false);
                        }
                        else id = 7;
                    }
                }
            });

    }

    void show(short lockType)
    {
        this.lockType = lockType;
        String mesg ="";

        // Only LOCKED_APP can be unlocked from the keys; for LOCKED_REMOTE the listener ignores all input.
        // Any other value shows an empty message.
        switch(lockType)
        {
          case MainFrame.LOCKED_REMOTE:
            mesg = "Locked by Remote Host";
            break;
          case MainFrame.LOCKED_APP:
            mesg = "Locked - Press L\u2192R\u2192U\u2192D to unlock";
            break;
        }

        // Resetting id on every show stops a partial sequence from an earlier showing from
        // carrying over.
        id = 7;
        infoLabel.setText(mesg);
        super.show();
    }
}
