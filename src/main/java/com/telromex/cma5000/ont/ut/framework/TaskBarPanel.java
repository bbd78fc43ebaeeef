package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.CMA5000ThemeBase;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * panel embedded in {@link MainFrame} to provide buttons for launching applications and instruments.
 */
class TaskBarPanel extends JPanel implements PropertyChangeListener, Runnable {

    private int preferredHeight;
    private int xMargin;
    private int yMargin;
    private LockStatusDlg lockDlg;
    private Vector leftButtons = new Vector(3);
    private Vector rightButtons = new Vector(1);
    private static final int LEFT_BUTTONS_BTNSEP = 2;
    private static final int RIGHT_BUTTONS_BTNSEP = 2;
    private static final int OTP_PROJECT_WIDTH = 200;
    /**
     * Read once when the class loads, and reserved in doLayout even when no power status is set.
     */
    private static final int POWER_STATUS_WIDTH = PowerStatus.getPreferredWidth();
    private static final int PREFERRED_BTN_WIDTH = 100;
    TaskBarOTPPanel taskBarOTPPanel;
    private boolean OTPEnabled = false;
    private PowerStatus powerStatus = null;
    private JLabel timeLabel = new JLabel("                    ");

    /**
     * constructor
     *
     * @param frame
     *         the MainFrame
     * @param preferredHeight
     *         preferred height of the taskbar
     * @param xMargin
     *         left and right margins
     * @param yMargin
     *         top and bottom margins
     */
    TaskBarPanel(MainFrame frame, int preferredHeight, int xMargin, int yMargin) {
        this.lockDlg = new LockStatusDlg(frame);
        this.preferredHeight = preferredHeight;
        this.xMargin = xMargin;
        this.yMargin = yMargin;
        // With no layout manager, doLayout sets the bounds of every child.
        setLayout(null);

        taskBarOTPPanel = new TaskBarOTPPanel();
        taskBarOTPPanel.setVisible(false);
        // The panel listens even while hidden, so its text is current when it is shown.
        OTP.addOTPListener(taskBarOTPPanel);
        add(taskBarOTPPanel);

        setColors();
        UIManager.addPropertyChangeListener(this);
        // The lock dialog is a separate window placed in screen coordinates, so it must follow the
        // frame.
        frame.addComponentListener(new ComponentAdapter() {
            public void componentMoved(ComponentEvent e) {
                setLockDlgLocation();
            }

            public void componentResized(ComponentEvent e) {
                setLockDlgLocation();
            }
        });

        // doLayout uses the same check to reserve the label's width.
        if (WinUtility.isWinTitleBarPresent()) {
            timeLabel.setFont(new Font("Dialog", Font.BOLD, 12));
            add(timeLabel);
        }
    }

    /**
     * add a button to the first group of buttons. Buttons in this group are left justified, and the right edge of
     * the left-justified block of buttons is left of center.
     *
     * @param button
     *         button to add to taskbar
     */
    void addBtnGrp1(JComponent button) {
        leftButtons.add(button);
        add(button);
    }

    /**
     * add a button to the second group of buttons. Buttons in this group are right justified, left of the
     * power status indicator and the time label.
     *
     * @param button
     *         button to add to taskbar
     */
    void addBtnGrp2(JComponent button) {
        rightButtons.add(button);
        add(button);
    }

    void removeBtnGrp2(JComponent button) {
        rightButtons.remove(button);
        remove(button);
    }

    /**
     * sets the PowerStatus. Removes existing beforehand, but only if there was already one set
     */
    void setPowerStatus(PowerStatus powerStatus) {
        // not visible for MW90010A or MW90012A
        if (!Installation.isMW90010A() && !Installation.isMW90012A()) {
            // On MW90010A and MW90012A the argument is ignored and powerStatus stays null, so
            // doLayout skips it.
            if (this.powerStatus != null)
                remove(this.powerStatus);
            this.powerStatus = powerStatus;
            add(powerStatus);
        }
    }

    /**
     * determines if OTP is enabled
     *
     * @param enabled
     *         true to enable
     */
    void setOTPEnabled(boolean enabled) {
        // Visibility changes only on a transition, but the status and project text are refreshed
        // on every call.
        if (enabled != OTPEnabled) {
            taskBarOTPPanel.setVisible(OTPEnabled =enabled);
        }
        taskBarOTPPanel.activation();
        taskBarOTPPanel.projectChanged();
    }

    /**
     * sets the UT locked state
     *
     * @param lock
     *         locked or not
     * @param lockType
     *         the reason the UT is locked
     */
    void setLocked(boolean lock, short lockType) {
        // locks of type 2 never show the lock dialog
        if (lock && lockType == MainFrame.LOCKED_APP_SILENT)
            lock = false;


        if (lock) {
            lockDlg.show(lockType);
        } else {
            lockDlg.hide();
        }
    }


    void setTime(String time) {
        this.timeLabel.setText(time);
    }

    /**
     * overridden to return the preferred height
     * <p>part of <code>java.awt.Component</code> specification
     */
    public Dimension getPreferredSize() {
        // Width 0: only the height matters to the containing frame.
        return new Dimension(0, preferredHeight);
    }

    /**
     * overridden to size and place the OTP panel, the button groups, the power status and the time label
     * <p>part of <code>java.awt.Container</code> specification
     */
    public void doLayout() {
        super.doLayout();
        int width = getWidth(), height = getHeight();
        int componentHeight = height - (yMargin * 2);
        int OTPWidth = OTPEnabled ? OTP_PROJECT_WIDTH : 0;


        if (OTPEnabled) {
            taskBarOTPPanel.setBounds((width - OTPWidth) / 2, yMargin, OTPWidth, componentHeight);
        }

        // Half the panel, less half the OTP panel, less both margins. For example, width 1000 with
        // OTP on and xMargin 5 gives 500-100-10 = 390.
        int buttonGrp1Width = (width / 2) - (OTPWidth / 2) - (2 * xMargin);
        int timeLabelWidth = WinUtility.isWinTitleBarPresent() ? timeLabel.getPreferredSize().width : 0;
        // The right group gets the same space, less the power status and time label.
        int buttonGrp2Width = buttonGrp1Width - POWER_STATUS_WIDTH - timeLabelWidth;

        int numBtns = leftButtons.size();
        if (numBtns > 0) {
            // An even integer split after the separators, capped at PREFERRED_BTN_WIDTH. For
            // example, (390-2*2)/3 = 128 becomes 100.
            int btnWidth = (buttonGrp1Width - (LEFT_BUTTONS_BTNSEP * (numBtns - 1))) / numBtns;
            if (btnWidth > PREFERRED_BTN_WIDTH) btnWidth = PREFERRED_BTN_WIDTH;

            for (int i = 0; i < numBtns; i++) {
                ((JComponent) leftButtons.get(i)).setBounds(xMargin + (i * LEFT_BUTTONS_BTNSEP) + (i * btnWidth),
                    yMargin, btnWidth, componentHeight);
            }

            // The dialog covers the left button block and is at least 350 px wide; it is placed
            // and sized only when left buttons exist.
            setLockDlgLocation();
            int btnw = btnWidth * numBtns + LEFT_BUTTONS_BTNSEP * (numBtns - 1);
            lockDlg.setSize(btnw > 350 ? btnw : 350, componentHeight);
        }

        numBtns = rightButtons.size();
        int btnWidth = 0;
        if (numBtns > 0) {
            btnWidth = (buttonGrp2Width - (RIGHT_BUTTONS_BTNSEP * (numBtns - 1))) / numBtns;
            if (btnWidth > PREFERRED_BTN_WIDTH) btnWidth = PREFERRED_BTN_WIDTH;

            // Laid out right to left: index 0 sits next to the power status, and later buttons
            // move further left.
            for (int i = 0; i < numBtns; i++) {
                ((JComponent) rightButtons.get(i)).setBounds(width - POWER_STATUS_WIDTH -
                                timeLabelWidth - xMargin - ((i + 1) * btnWidth) - (i * RIGHT_BUTTONS_BTNSEP),
                                yMargin, btnWidth, componentHeight);
            }
        }

        if (powerStatus != null) {
            Dimension preferredSize = powerStatus.getPreferredSize();
            // Placed directly after the right group, vertically centred at its preferred height.
            powerStatus.setBounds(width - xMargin - POWER_STATUS_WIDTH - timeLabelWidth,
                    (height / 2) - (preferredSize.height / 2),
                    POWER_STATUS_WIDTH, preferredSize.height);
        }

        if (WinUtility.isWinTitleBarPresent()) {
            Dimension preferredSize = timeLabel.getPreferredSize();
            // Flush against the right margin.
            timeLabel.setBounds(width - xMargin - timeLabelWidth,
                    (height / 2) - (preferredSize.height / 2),
                    timeLabelWidth,
                    preferredSize.height);
        }
    }

    /**
     * responds to Swing property change events
     * <p>part of <code>PropertyChangeListener</code> interface
     */
    public void propertyChange(PropertyChangeEvent pce) {
        if (pce.getPropertyName().equals("lookAndFeel"))
            SwingUtilities.invokeLater(this);
    }

    /**
     * part of the <code>Runnable</code> interface
     */
    public void run() {
        setColors();
    }

    private void setColors() {
        // The cast requires the current theme to be a CMA5000ThemeBase; colours are copied into
        // plain Color objects.
        CMA5000ThemeBase currTheme = (CMA5000ThemeBase) Themes.getTheme(CMA5000Properties.getTheme());
        setBackground(new Color(currTheme.getTaskBarBackground().getRGB()));
        timeLabel.setForeground(new Color(currTheme.getTitleBarForeground().getRGB()));
    }

    final void setLockDlgLocation() {
        Point pt = new Point(xMargin, yMargin);
        // The panel's margin point is converted to screen coordinates because the dialog is a
        // top-level window.
        SwingUtilities.convertPointToScreen(pt, this);
        lockDlg.setLocation(pt);
    }
}
