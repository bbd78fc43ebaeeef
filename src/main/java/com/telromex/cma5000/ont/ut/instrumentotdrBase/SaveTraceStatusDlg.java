/*
 * Shows a non-modal notice with no title bar, holding a fixed text label and the name of a saved
 * file, and hides it after a 2.5 second timer. setFilename updates the name and either shows the
 * dialog or, if it is already counting down, restarts the timer. The notice therefore stays up for
 * the full delay after the latest save. show starts the timer, hide stops it, and the timer's
 * action calls hide.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * @ClassName: SaveTraceStatusDlg
 * @Description:保存曲线状态弹窗
 */

public class SaveTraceStatusDlg extends CMA5000JDialog implements ActionListener{
    private Timer timer;
    /**
     * Milliseconds; Timer takes an int, so this short is widened when passed in.
     */
    private final static short DELAY = 2500; // 2.5 second
    private JLabel filenameLabel = new JLabel();

    /**
     * @Title: SaveTraceStatusDlg
     * @description: init
     */
    public SaveTraceStatusDlg() {
        JLabel localizedLabel;
        localizedLabel = new JLabel();
        localizedLabel.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,18));
        localizedLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        localizedLabel.setText(otdrBaseRes.getStringResource("ST1"));
        setResizable(false);
        setModal(false);
        getContentPane().setLayout(new GridBagLayout());
        filenameLabel.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,18));
        getContentPane().add(filenameLabel, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new java.awt.Insets(27, 5, 44, 6), 319, 0));
        getContentPane().add(localizedLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new java.awt.Insets(27, 6, 44, 0), 6, 0));

        removeTitleBar();
        setSize(600, 80);
        center(CENTERED_SCREEN);

        timer = new Timer(DELAY, this);
    }

    public void show() {
        // Returns early when the dialog is already shown, so a second show does not restart the
        // countdown; only setFilename does that.
        if (isVisible())
            return;
        super.show();
        timer.start();
    }

    public void hide() {
        timer.stop();
        super.hide();
    }

    // Timer expired: close the dialog
    public void actionPerformed(ActionEvent e) {
        hide();
    }

    /**
     * Shows the saved file name; restarts the timer if the dialog is already up.
     */
    void setFilename(String filename) {
        filenameLabel.setText(filename);

        // Restarting resets the delay, e.g. a second save 2 s after the first keeps the dialog up
        // for 2.5 s counted from the second save.
        if (timer.isRunning())
            timer.restart();
        else
            show();
    }


}
