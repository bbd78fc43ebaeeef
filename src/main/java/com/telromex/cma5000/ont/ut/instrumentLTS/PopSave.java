/*
 * Modal full-screen dialog with two tabs: a file explorer for choosing a file to load or a
 * directory and name to save, and an editor for the site header. show() copies the P6 header cells
 * into the editor, and OK or a save copies them back, so setP6 has to be called before show. The
 * explorer's load, save and exit controls and the Cancel button record an outcome in m_status and
 * hide the dialog. The caller then reads getStatus together with getFilePath, getFileName or
 * getFilespec. Three flags can refuse load, save or exit with a beep and a message.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.ExplorerControl;
import com.telromex.cma5000.ont.ut.framework.ExplorerControlEvent;
import com.telromex.cma5000.ont.ut.framework.ExplorerControlListener;
import com.telromex.cma5000.ont.ut.framework.ExplorerExitEvent;
import com.telromex.cma5000.ont.ut.framework.ExplorerExitListener;
import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeyboardPanel;
import com.telromex.cma5000.ont.ut.framework.explorer;
import com.telromex.cma5000.ont.ut.framework.fileUtilities;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/*
 Dialog used to Save/Load DataSet
 */

public class PopSave extends CMA5000JDialog implements ActionListener {

    // status constants
    static final int CANCEL = 0;
    /**
     * Status values returned by getStatus; OK_HDR is set when the header tab's OK accepts edits,
     * and that leaves the dialog open.
     */
    static final int OK_HDR = 1;
    static final int EXIT = 2;
    static final int LOAD = 3;
    static final int SAVE = 4;
    /**
     * Tab indexes, used both when the two tabs are inserted and whenever the file tab is
     * reselected.
     */
    static final int TAB_FILE = 0;
    static final int TAB_HEADER = 1;

    /**
     * Starts at CANCEL and is not reset by show, so it keeps the last outcome until an action
     * overwrites it.
     */
    private int m_status = CANCEL;
    private String m_fileName = ""; // filename without path
    /**
     * Directory of the chosen file; it stays null until a load or a save passes all its checks.
     */
    private String m_filePath;
    private JPanel panel;

    private JPanel fileSavePanel;
    private JPanel headerPanel;
    private LTSSiteInfo headerGui = new LTSSiteInfo();
    private JLabel label;
    private JTabbedPane tabbedPane;
    private JButton okButton;
    private JButton cancelButton;
    private JPanel buttonPanel;

    private explorer explorerComp = null;
    private JPanel fileNamePanel;
    private JLabel fileNameLabel;
    private JTextField fileNameComp;
    /**
     * Checked at the start of exit, load and save; when false the action beeps, shows message M12
     * and leaves the status unchanged.
     */
    private boolean isExitEnabled = true;
    private boolean isLoadEnabled = true;
    private boolean isSaveEnabled = true;
    private KeyboardPanel keyboardPanel = null;

    private P6 p6 = null;

    private LTS instrument = null;

    // constructor
    public PopSave(String dialogName, LTS inst) {
        instrument = inst;

        this.setResizable(true);
        this.removeTitleBar();
        this.setModal(true);

        panel = new JPanel(new GridBagLayout());

        // Create all OKAY and CANCEL buttons
        buttonPanel = new JPanel();
        okButton = new JButton(Res.getStringResource("G07"));
        cancelButton = new JButton(Res.getStringResource("G08"));
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);

        fileNamePanel = new JPanel(new GridBagLayout());
        fileNameLabel = new JLabel(Res.getStringResource("G15"));
        fileNameLabel.setFont(LTS.COMMONFONT);
        fileNameComp = new JTextField(m_fileName);
        fileNamePanel.add(fileNameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 10, 20, 10), 0, 0));
        // The label column has no horizontal weight and the text field has weight 1.0, so the
        // field takes all extra width.
        fileNamePanel.add(fileNameComp, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 0, 0));

        fileSavePanel = new JPanel(new BorderLayout());
        explorerComp = new explorer();
        fileSavePanel.add(explorerComp, BorderLayout.CENTER); 
        fileSavePanel.add(fileNamePanel, BorderLayout.NORTH);
        explorerComp.setExitSupport(true);
        explorerComp.setPDFSupport(true);

        // The explorer's own exit button goes through exit(), so it honours isExitEnabled.
        explorerComp.addExplorerExitEventListener(new ExplorerExitListener() {
            public void exitRequested(ExplorerExitEvent exitEvent)  {
                exit();
            }
        });

        ExplorerControl loadControl = new ExplorerControl(Res.getStringResource("G16"));
        loadControl.addExplorerControlEventListener(new ExplorerControlListener() {
            public void controlActivated(ExplorerControlEvent event) {
                load(event);
            }
        });

        ExplorerControl saveControl = new ExplorerControl(Res.getStringResource("G17"));
        saveControl.addExplorerControlEventListener(new ExplorerControlListener() {
            public void controlActivated(ExplorerControlEvent event) {
                save(event);
            }
        });

        // If adding a control throws, the error is only logged and the dialog still opens without
        // that control.
        try {
            explorerComp.addExplorerControl(loadControl);
            explorerComp.addExplorerControl(saveControl);
        } catch (Exception ex) {
            Log.log(ex);
        }

        // Create the header information panel
        headerPanel = new JPanel(new BorderLayout());
        headerPanel.add(headerGui, BorderLayout.CENTER);
        headerPanel.add(buttonPanel, BorderLayout.SOUTH);

        label = new JLabel(dialogName);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setFont(LTS.COMMONFONT);
        label.setBorder(BorderFactory.createEtchedBorder());
        tabbedPane = new JTabbedPane();
        tabbedPane.setFont(LTS.COMMONFONT);
        tabbedPane.insertTab(Res.getStringResource("G18"), null, fileSavePanel, Res.getStringResource("G18"), TAB_FILE);
        tabbedPane.insertTab(Res.getStringResource("G19"), null, headerPanel, Res.getStringResource("G19"), TAB_HEADER);
        tabbedPane.setSelectedIndex(TAB_FILE);

        panel.add(label, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        panel.add(tabbedPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The soft keyboard takes a third grid row fixed at its optimal size; otherwise
        // keyboardPanel stays null, which hide() checks.
        if (Keyboard.isSoftkeyEnabled()) {
            keyboardPanel = new KeyboardPanel();
            JPanel kpanel = new JPanel(new BorderLayout());
            kpanel.add(keyboardPanel, BorderLayout.CENTER);
            kpanel.setPreferredSize(KeyboardPanel.getOptimalSize());
            kpanel.setMinimumSize(KeyboardPanel.getOptimalSize());
            kpanel.setMaximumSize(KeyboardPanel.getOptimalSize());
            panel.add(kpanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        }
        this.getContentPane().add(panel);

        this.pack();
        this.setSizeFullScreen();
    }

    // event Listener
    public void actionPerformed(ActionEvent e) {
        // Cancel records CANCEL and closes. OK only commits header edits: the dialog stays open,
        // returns to the file tab and sets OK_HDR, so a later load, save or exit replaces that
        // status.
        if (e.getSource() == cancelButton) {
            m_status = CANCEL;
            hide();
        } else if (e.getSource() == okButton) {
            if (p6 != null) {
                String nameA = headerGui.getValueAt(LTSSiteInfo.ROW_NAME, LTSSiteInfo.COL_A);
                String nameB = headerGui.getValueAt(LTSSiteInfo.ROW_NAME, LTSSiteInfo.COL_B);
                // Both the A and B site names must be non-empty; otherwise message M11 is shown
                // and nothing is copied.
                if (nameA.length() >= 1 && nameB.length() >= 1) {
                    int col, row;
                    for (row = 0; row < P6.HEADER_ROWS; row++) {
                        for (col = 0; col < P6.HEADER_COLS; col++) {
                            // Row 0 and column 0 are skipped, so a cell such as (2,1) is copied
                            // while (0,2) and (2,0) are not; save and show use the same rule.
                            if (col > 0 && row > 0) {
                                p6.setHeaderValueAt(row, col, headerGui.getValueAt(row, col));
                            }
                        }
                    }
                    tabbedPane.setSelectedIndex(TAB_FILE);
                    m_status = OK_HDR;
                } else {
                    JOptionPane.showMessageDialog(null, Res.getStringResource("M11"));
                }
            } else {
                // Without a P6 the OK press is only logged and nothing else changes.
                Log.log("P6 is null in PopSave dialog, please call dlg.setP6(p6) prior to dlg.show()");
            }
        }
    }

    // return enum as the status of the dialog
    public int getStatus() {
        return m_status;
    }

    public void load(ExplorerControlEvent event) {
        if(!isLoadEnabled) {
            Toolkit.getDefaultToolkit().beep();
            JOptionPane.showMessageDialog(null, Res.getStringResource("M12"));
            return;
        }

        Log.log("LOAD requested...");
        // Only a request with exactly one entry that is a regular file is accepted; an empty list,
        // several entries or a directory each show their own message and keep the dialog open.
        File[] fileList = event.getFileList();

        Log.log("...There are ["+fileList.length+"] files attached to the request.");
        if (fileList.length == 0) {
            JOptionPane.showMessageDialog(null, Res.getStringResource("M13"));
            return; 
        } else if (fileList.length > 1) {
            JOptionPane.showMessageDialog(null, Res.getStringResource("M14"));
            return; 
        } else if (!fileList[0].isFile()) {
            JOptionPane.showMessageDialog(null, Res.getStringResource("M15"));
            return; 
        }

        m_fileName = fileList[0].getName();
        // The directory comes from the event's path, not from the selected File, and getFilespec
        // later joins the two with the platform separator.
        m_filePath = event.getPath().getAbsolutePath();

        fileNameComp.setText(m_fileName);
        m_status = LOAD;
        hide();
    }

    public void save(ExplorerControlEvent event) { 
        if(!isSaveEnabled) {
            Toolkit.getDefaultToolkit().beep();
            JOptionPane.showMessageDialog(null, Res.getStringResource("M12"));
            return;
        }

        Log.log("SAVE requested...");
        // The header is committed before the path and name are checked, so header edits reach the
        // P6 even when the save is then refused. A missing P6 is only logged and the save goes on.
        if (p6 != null) {
            String nameA = headerGui.getValueAt(LTSSiteInfo.ROW_NAME, LTSSiteInfo.COL_A);
            String nameB = headerGui.getValueAt(LTSSiteInfo.ROW_NAME, LTSSiteInfo.COL_B);
            if (nameA.length() >= 1 && nameB.length() >= 1) {
                int col, row;
                for (row = 0; row < P6.HEADER_ROWS; row++) {
                    for (col = 0; col < P6.HEADER_COLS; col++) {
                        if (col > 0 && row > 0) {
                            p6.setHeaderValueAt(row, col, headerGui.getValueAt(row, col));
                        }
                    }
                }
            } else {
                JOptionPane.showMessageDialog(null, Res.getStringResource("M11"));
                return;
            }
        } else {
            Log.log("P6 is null in PopSave dialog, please call dlg.setP6(p6) prior to dlg.show()");
        }

        // A directory must be selected in the explorer and the name field must be non-empty.
        if (event.getPath() == null) {
            JOptionPane.showMessageDialog(null, Res.getStringResource("M16"));
            return; 
        } else if (fileNameComp.getText().length() == 0) {
            JOptionPane.showMessageDialog(null, Res.getStringResource("M17"));
            return; 
        }

        // if no valid extension is supplied, add the default extension to the filename
        String fileName = new String(fileNameComp.getText());
        // regionMatches compares three characters after the last dot, case-insensitively, with the
        // start of the instrument extension; with no dot the offset is 0 and the second test
        // forces the append. With an extension abc: run.ABC is kept, run becomes run.abc and
        // run.txt becomes run.txt.abc. The field is updated so the user sees the final name.
        if (!fileName.regionMatches(true, fileName.lastIndexOf(".") + 1, instrument.getExtension(), 0, 3) || (fileName.lastIndexOf(".") == -1)) {
            fileName = fileName + "." + instrument.getExtension();
            fileNameComp.setText(fileName);
        }

        // ensure we don't potentially overwrite an existing file
        File outputFile = new File(event.getPath().getAbsolutePath(), fileNameComp.getText()); 
        if (outputFile.exists()){
            // The path shown to the user goes through convertCdrTempPathToCd; the stored path is
            // not changed.
            int stat = JOptionPane.showConfirmDialog(null,
                    Res.getStringResource("G18") + "\"" + fileUtilities.convertCdrTempPathToCd(outputFile.getAbsolutePath()) + "\" " +
                            " " + Res.getStringResource("M18"),
                    Res.getStringResource("M00"),
                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);

            // Only the cancel answer stops the save, and focus returns to the name field for
            // editing; any other answer goes on.
            if (stat == JOptionPane.CANCEL_OPTION) {
                fileNameComp.requestFocus();
                return;
            }
        }

        // Path, name and status are stored only after every check passes, so a refused save leaves
        // the earlier values in place.
        m_filePath = event.getPath().getAbsolutePath();
        m_fileName = fileNameComp.getText();
        m_status = SAVE;
        hide();
    }

    public void exit() {
        if(!isExitEnabled) {
            Toolkit.getDefaultToolkit().beep();
            JOptionPane.showMessageDialog(null, Res.getStringResource("M12"));
            return;
        }
        m_status = EXIT;
        hide();
    }

    // return the path name of file selected/entered
    public String getFilespec() {
        // Joins directory and bare name; meaningful only after a LOAD or SAVE status, since those
        // are the only places m_filePath is set.
        return m_filePath + File.separator + m_fileName;
    }

    public String getFilePath() {
        return m_filePath;
    }

    public String getFileName() {
        return m_fileName;
    }

    /**
     * A null name is ignored; otherwise both the stored name and the text field change, which
     * gives save a default name.
     */
    public void setFileName(String fileName) {
        if (fileName == null) {
            return;
        }

        m_fileName = fileName;
        fileNameComp.setText(fileName);
    }

    /**
     * Every close path (cancel, load, save, exit) comes through here, and sticky soft-keyboard
     * keys are cleared only if the keyboard panel was built.
     */
    public void hide() {
        if(keyboardPanel != null) {
            KeyboardPanel.resetStickyKeys();
        }

        super.hide();
    }

    /**
     * Each opening reloads the header cells and the current date-time from the P6, rescans the
     * explorer and selects the file tab before showing. Without a P6 the header keeps its earlier
     * contents.
     */
    public void show() {
        if (p6 != null) {
            int col, row;
            for (row = 0; row < P6.HEADER_ROWS; row++) {
                for (col = 0; col < P6.HEADER_COLS; col++) {
                    if (col > 0 && row > 0) {
                        headerGui.setValueAt(row, col, p6.getHeaderValueAt(row, col));
                        Log.log(p6.getHeaderValueAt(row, col));
                    }
                }
            }
            headerGui.setDateTime(p6.getCurrentDateTime());
        } else {
            Log.log("P6 is null in PopSave dialog, please call dlg.setP6(p6) prior to dlg.show()");
        }

        explorerComp.refresh();
        tabbedPane.setSelectedIndex(TAB_FILE);
        super.show();
    }

    public void setExitEnabled(boolean b) { isExitEnabled = b; }
    public void setLoadEnabled(boolean b) { isLoadEnabled = b; }
    public void setSaveEnabled(boolean b) { isSaveEnabled = b; }
    /**
     * Unlike the three flags above, these two enable or disable the Swing buttons directly.
     */
    public void setOkEnabled(boolean b) { okButton.setEnabled(b); }
    public void setCancelEnabled(boolean b) { cancelButton.setEnabled(b); }
    public P6 getP6() { return p6; }
    public void setP6(P6 newP6) { this.p6 = newP6; }

}
