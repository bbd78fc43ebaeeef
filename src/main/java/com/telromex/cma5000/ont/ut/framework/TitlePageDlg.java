/*
 * Modal editor for a TitlePage model: show() copies the model's page title, instrument-info flag,
 * two section titles, four header and response pairs per section, and comments into length-limited
 * fields, and OK copies them back through updateInstanceVariables before disposing. Cancel only
 * sets the cancelled flag and disposes, but Clear All, Load and Save change the model while the
 * dialog is open, so Cancel does not undo them. Load and Save open a modal TPExplorerDlg, wait for
 * a file to be chosen or the explorer to be exited, then read or write the model as
 * java.util.Properties through TitlePage.load and save. Two PlainDocument subclasses cap what each
 * field accepts and beep on refusal. Without a physical keyboard, both this dialog and the file
 * chooser place an on-screen keyboard panel below their content.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigButton;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigFilenameTextField;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.framework.components.BigTextArea;
import com.telromex.cma5000.ont.ut.framework.components.BigTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The dialog is the listener for all five buttons, and actionPerformed tells them apart by
 * comparing the event source.
 */
public class TitlePageDlg extends CMA5000JDialog implements ActionListener {
    private JPanel panelMain = new JPanel();
    private JPanel panelButtons = new JPanel();
    private JPanel panelComments = new JPanel();
    private JPanel panelSection2 = new JPanel();
    private JPanel panelSection1 = new JPanel();
    private JPanel panelInstrumentInfo = new JPanel();
    private JPanel panelTitle = new JPanel();

    private BigLabel labelTitle = new BigLabel();
    private BigTextField textTitle;
    private BigCheckBox checkIncludeInstrumentInfo = new BigCheckBox();
    private BigButton buttonCancel = new BigButton();
    private BigButton buttonLoad = new BigButton();
    private BigButton buttonSave = new BigButton();
    private BigButton buttonClearAll = new BigButton();
    private BigButton buttonOK = new BigButton();

    private BigTextField textSectionOneTitle;
    private BigTextField textSectionTwoTitle;
    private BigTextField textHead11;
    private BigTextField textResp11;
    private BigTextField textHead12;
    private BigTextField textResp12;
    private BigTextField textHead13;
    private BigTextField textResp13;
    private BigTextField textHead14;
    private BigTextField textResp14;
    private BigTextField textHead21;
    private BigTextField textResp21;
    private BigTextField textHead22;
    private BigTextField textResp22;
    private BigTextField textResp23;
    private BigTextField textHead23;
    private BigTextField textResp24;
    private BigTextField textHead24;
    private BigLabel label = new BigLabel("", SwingConstants.CENTER);
    /**
     * pack() sizes the comments area from this fixed 200 by 100 rather than from the text area's
     * content, so long comments scroll instead of enlarging the dialog.
     */
    private JScrollPane jScrollPane1 = new JScrollPane() {
        public Dimension getPreferredSize() {
            return new Dimension(200, 100);
        }
    };
    private BigTextArea textComment = new BigTextArea();

    /**
     * Starts false and is changed only in the OK and Cancel branches of actionPerformed.
     */
    private boolean mCancelled;
    /**
     * The caller's model, edited in place; the caller reads it back after show() returns.
     */
    private TitlePage mTitlePage;

    /**
     * Built on the first Load or Save click and reused for later clicks; one chooser is in load
     * mode, the other in save mode.
     */
    private TPExplorerDlg tpExplorerDlgLoad;
    private TPExplorerDlg tpExplorerDlgSave;

    /**
     * Builds the whole layout once; the fields stay empty until show() copies the model into them.
     */
    public TitlePageDlg(Dialog parent, TitlePage titlePage) {
        super(parent);
        mTitlePage = titlePage;

        label.setText(Res.getStringResource("TITLE_PAGE_1"));
        label.setBorder(BorderFactory.createRaisedBevelBorder());

        labelTitle.setText(Res.getStringResource("TITLE_PAGE_2"));
        textTitle = new BigTextField("");
        // The page title accepts at most 21 characters; section titles take 32, headers 19 and
        // responses 26.
        textTitle.setDocument(new TextDocument(this, 21));
        panelTitle.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), Res.getStringResource("TITLE_PAGE_3")));
        panelTitle.setLayout(new BorderLayout());
        panelTitle.add(labelTitle, BorderLayout.WEST);
        panelTitle.add(textTitle, BorderLayout.CENTER);

        checkIncludeInstrumentInfo.setText(Res.getStringResource("TITLE_PAGE_4"));
        panelInstrumentInfo.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), Res.getStringResource("TITLE_PAGE_5")));
        panelInstrumentInfo.setLayout(new BorderLayout());
        panelInstrumentInfo.add(checkIncludeInstrumentInfo, BorderLayout.CENTER);

        textSectionOneTitle = new BigTextField("");
        textSectionOneTitle.setDocument(new TextDocument(this, 32));
        textHead11 = new BigTextField("");
        textResp11 = new BigTextField("");
        textHead12 = new BigTextField("");
        textResp12 = new BigTextField("");
        textHead13 = new BigTextField("");
        textResp13 = new BigTextField("");
        textHead14 = new BigTextField("");
        textResp14 = new BigTextField("");
        // Setting the document replaces the one created by the constructor, so the limit applies
        // to every later insert, including setText in show(). A model value longer than the limit
        // is refused with a beep, and that field is left empty.
        textHead11.setDocument(new TextDocument(this, 19));
        textResp11.setDocument(new TextDocument(this, 26));
        textHead12.setDocument(new TextDocument(this, 19));
        textResp12.setDocument(new TextDocument(this, 26));
        textHead13.setDocument(new TextDocument(this, 19));
        textResp13.setDocument(new TextDocument(this, 26));
        textHead14.setDocument(new TextDocument(this, 19));
        textResp14.setDocument(new TextDocument(this, 26));
        JPanel panelSection1Title = new JPanel(new BorderLayout());
        panelSection1Title.add(new BigLabel(Res.getStringResource("TITLE_PAGE_6")), BorderLayout.WEST);
        panelSection1Title.add(textSectionOneTitle, BorderLayout.CENTER);
        JPanel panelSection1_ = new JPanel();
        // GridLayout fills row by row in add order, so each header lands in the left column beside
        // its response.
        panelSection1_.setLayout(new GridLayout(4, 2));
        panelSection1_.add(textHead11, null);
        panelSection1_.add(textResp11, null);
        panelSection1_.add(textHead12, null);
        panelSection1_.add(textResp12, null);
        panelSection1_.add(textHead13, null);
        panelSection1_.add(textResp13, null);
        panelSection1_.add(textHead14, null);
        panelSection1_.add(textResp14, null);
        panelSection1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), Res.getStringResource("TITLE_PAGE_7")));
        panelSection1.setLayout(new BorderLayout());
        panelSection1.add(panelSection1Title, BorderLayout.NORTH);
        panelSection1.add(panelSection1_, BorderLayout.CENTER);

        textSectionTwoTitle = new BigTextField("");
        textSectionTwoTitle.setDocument(new TextDocument(this, 32));
        textHead21 = new BigTextField("");
        textResp21 = new BigTextField("");
        textHead22 = new BigTextField("");
        textResp22 = new BigTextField("");
        textResp23 = new BigTextField("");
        textHead23 = new BigTextField("");
        textResp24 = new BigTextField("");
        textHead24 = new BigTextField("");
        textHead21.setDocument(new TextDocument(this, 19));
        textResp21.setDocument(new TextDocument(this, 26));
        textHead22.setDocument(new TextDocument(this, 19));
        textResp22.setDocument(new TextDocument(this, 26));
        textHead23.setDocument(new TextDocument(this, 19));
        textResp23.setDocument(new TextDocument(this, 26));
        textHead24.setDocument(new TextDocument(this, 19));
        textResp24.setDocument(new TextDocument(this, 26));
        JPanel panelSection2Title = new JPanel(new BorderLayout());
        panelSection2Title.add(new BigLabel(Res.getStringResource("TITLE_PAGE_8")), BorderLayout.WEST);
        panelSection2Title.add(textSectionTwoTitle, BorderLayout.CENTER);
        JPanel panelSection2_ = new JPanel();
        panelSection2_.setLayout(new GridLayout(4, 2));
        panelSection2_.add(textHead21, null);
        panelSection2_.add(textResp21, null);
        panelSection2_.add(textHead22, null);
        panelSection2_.add(textResp22, null);
        panelSection2_.add(textHead23, null);
        panelSection2_.add(textResp23, null);
        panelSection2_.add(textHead24, null);
        panelSection2_.add(textResp24, null);
        panelSection2.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), Res.getStringResource("TITLE_PAGE_9")));
        panelSection2.setLayout(new BorderLayout());
        panelSection2.add(panelSection2Title, BorderLayout.NORTH);
        panelSection2.add(panelSection2_, BorderLayout.CENTER);

        panelComments.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), Res.getStringResource("TITLE_PAGE_10")));
        panelComments.setLayout(new BorderLayout());
        jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        panelComments.add(jScrollPane1, BorderLayout.CENTER);
        // The comment area accepts at most 250 characters and 5 lines.
        textComment.setDocument(new TextAreaDocument(this, textComment, 250, 5));
        jScrollPane1.getViewport().add(textComment, null);

        buttonCancel.setText(Res.getStringResource("G1"));
        buttonLoad.setText(Res.getStringResource("TITLE_PAGE_11"));
        buttonSave.setText(Res.getStringResource("TITLE_PAGE_12"));
        buttonClearAll.setText(Res.getStringResource("TITLE_PAGE_13"));
        buttonOK.setText(Res.getStringResource("G"));

        buttonCancel.addActionListener(this);
        buttonLoad.addActionListener(this);
        buttonSave.addActionListener(this);
        buttonClearAll.addActionListener(this);
        buttonOK.addActionListener(this);
        panelButtons.setBorder(new TitledBorder(""));
        panelButtons.add(buttonOK, null);
        panelButtons.add(buttonClearAll, null);
        panelButtons.add(buttonLoad, null);
        panelButtons.add(buttonSave, null);
        panelButtons.add(buttonCancel, null);

        // Rows run: heading 0, title 2, instrument info 3, section one 4, section two 6, comments
        // 7, buttons 8 or 1. GridBagLayout gives unused rows no height, and the internal padding
        // of 380 widens every panel under the heading.
        panelMain.setLayout(new GridBagLayout());
        panelMain.add(label, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        panelMain.add(panelTitle, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 380, 0));
        panelMain.add(panelInstrumentInfo, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 380, 0));
        panelMain.add(panelSection1, new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 380, 0));
        panelMain.add(panelSection2, new GridBagConstraints(0, 6, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 380, 0));
        panelMain.add(panelComments, new GridBagConstraints(0, 7, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 380, 0));
        // Without a physical keyboard the buttons sit right below the heading
        panelMain.add(panelButtons, new GridBagConstraints(0, Keyboard.hasPhysicalKeyboard() ? 8 : 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 380, 0));

        // With no physical keyboard the form scrolls vertically so the keyboard panel below it
        // keeps its optimal size.
        if (!Keyboard.hasPhysicalKeyboard()) {
            CMA5000JScrollPane scrollPane = new CMA5000JScrollPane(panelMain, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            KeyboardPanel keyboardPanel = new KeyboardPanel();
            keyboardPanel.setPreferredSize(KeyboardPanel.getOptimalSize());
            getContentPane().add(scrollPane, BorderLayout.CENTER);
            getContentPane().add(keyboardPanel, BorderLayout.SOUTH);
        } else {
            getContentPane().add(panelMain, BorderLayout.CENTER);
        }

        // pack() must come before center() so the dialog is centered at its final size. Because
        // the dialog is modal, show() blocks the caller until OK or Cancel disposes it.
        pack();
        center(CENTERED_SCREEN);
        removeTitleBar();
        setResizable(false);
        setModal(true);
    }

    /**
     * Reloads every field from the model on each call, so edits left in the fields by an earlier
     * Cancel are discarded. actionPerformed also calls this after Clear All and Load to refresh
     * the fields from the changed model.
     */
    public void show() {
        textTitle.setText(mTitlePage.getPageTitle());
        checkIncludeInstrumentInfo.setSelected(mTitlePage.isIncludeInstrumentInfo());

        textSectionOneTitle.setText(mTitlePage.getSectionOneTitle());
        textHead11.setText(mTitlePage.getSectionOneHeader(0));
        textHead12.setText(mTitlePage.getSectionOneHeader(1));
        textHead13.setText(mTitlePage.getSectionOneHeader(2));
        textHead14.setText(mTitlePage.getSectionOneHeader(3));
        textHead21.setText(mTitlePage.getSectionTwoHeader(0));
        textHead22.setText(mTitlePage.getSectionTwoHeader(1));
        textHead23.setText(mTitlePage.getSectionTwoHeader(2));
        textHead24.setText(mTitlePage.getSectionTwoHeader(3));

        textSectionTwoTitle.setText(mTitlePage.getSectionTwoTitle());
        textResp11.setText(mTitlePage.getSectionOneResponse(0));
        textResp12.setText(mTitlePage.getSectionOneResponse(1));
        textResp13.setText(mTitlePage.getSectionOneResponse(2));
        textResp14.setText(mTitlePage.getSectionOneResponse(3));
        textResp21.setText(mTitlePage.getSectionTwoResponse(0));
        textResp22.setText(mTitlePage.getSectionTwoResponse(1));
        textResp23.setText(mTitlePage.getSectionTwoResponse(2));
        textResp24.setText(mTitlePage.getSectionTwoResponse(3));

        textComment.setText(mTitlePage.getComments());

        // Called last so the fields are filled before the dialog appears.
        super.show();
    }

    /**
     * The reverse of show(): copies every field into the model, writing empty strings for empty
     * fields.
     */
    private void updateInstanceVariables() {
        mTitlePage.setPageTitle(textTitle.getText());
        mTitlePage.setIncludeInstrumentInfo(checkIncludeInstrumentInfo.isSelected());

        mTitlePage.setSectionOneTitle(textSectionOneTitle.getText());
        mTitlePage.setSectionOneHeader(0, textHead11.getText());
        mTitlePage.setSectionOneHeader(1, textHead12.getText());
        mTitlePage.setSectionOneHeader(2, textHead13.getText());
        mTitlePage.setSectionOneHeader(3, textHead14.getText());
        mTitlePage.setSectionTwoHeader(0, textHead21.getText());
        mTitlePage.setSectionTwoHeader(1, textHead22.getText());
        mTitlePage.setSectionTwoHeader(2, textHead23.getText());
        mTitlePage.setSectionTwoHeader(3, textHead24.getText());

        mTitlePage.setSectionTwoTitle(textSectionTwoTitle.getText());
        mTitlePage.setSectionOneResponse(0, textResp11.getText());
        mTitlePage.setSectionOneResponse(1, textResp12.getText());
        mTitlePage.setSectionOneResponse(2, textResp13.getText());
        mTitlePage.setSectionOneResponse(3, textResp14.getText());
        mTitlePage.setSectionTwoResponse(0, textResp21.getText());
        mTitlePage.setSectionTwoResponse(1, textResp22.getText());
        mTitlePage.setSectionTwoResponse(2, textResp23.getText());
        mTitlePage.setSectionTwoResponse(3, textResp24.getText());

        mTitlePage.setComments(textComment.getText());
    }

    /**
     * Branches on which button fired; Load and Save block here until their chooser is closed.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getSource().equals(buttonOK)) {
            mCancelled = false;
            // The model is written before dispose() so a caller reading it after show() returns
            // sees the edits.
            updateInstanceVariables();
            dispose();
        } else if (event.getSource().equals(buttonCancel)) {
            mCancelled = true;
            dispose();
        } else if (event.getSource().equals(buttonClearAll)) {
            // After clear(), show() puts the cleared values into the fields, and
            // updateInstanceVariables writes them back, so the model ends up equal to what the
            // fields display.
            mTitlePage.clear();
            show();
            updateInstanceVariables();
        } else if (event.getSource().equals(buttonLoad)) {
            if (tpExplorerDlgLoad == null) {
                tpExplorerDlgLoad = new TPExplorerDlg(this, this, true);
            }
            // A click while the chooser is already visible beeps and returns instead of showing it
            // a second time.
            if (tpExplorerDlgLoad.isShowing()) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            // The chooser is modal, so this returns only after controlActivated or the explorer's
            // exit listener has hidden it; isOk then tells the two apart.
            tpExplorerDlgLoad.show();
            if (tpExplorerDlgLoad.isOk()) {
                File file = tpExplorerDlgLoad.getFile();
                try {
                    // A successful pick with no file loads nothing and leaves the fields as they
                    // were.
                    if (file != null) {
                        Properties props = new Properties();
                        FileInputStream fis = new FileInputStream(file);
                        // The finally block closes the stream even when reading fails. The
                        // exception then reaches SystemMonitor.throwable, and show() is skipped.
                        try {
                            props.load(fis);
                            mTitlePage.load(props);
                        } finally {
                            fis.close();
                        }
                        // Refreshes the fields from the model that load() just filled.
                        show();
                    }
                } catch (Exception exception) {
                    SystemMonitor.throwable(exception);
                }
            }
        } else if (event.getSource().equals(buttonSave)) {
            if (tpExplorerDlgSave == null) {
                tpExplorerDlgSave = new TPExplorerDlg(this, this, false);
            }
            if (tpExplorerDlgSave.isShowing()) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            tpExplorerDlgSave.show();
            if (tpExplorerDlgSave.isOk()) {
                File file = tpExplorerDlgSave.getFile();
                try {
                    // A missing file is created first. If createNewFile returns false, nothing is
                    // written. An existing file is overwritten: FileOutputStream truncates it
                    // before store().
                    if (!file.exists()) {
                        if (file.createNewFile()) {
                            Properties props = new Properties();
                            // The fields are written into the model before saving, so the file
                            // holds what is on screen, not the state from the last OK.
                            updateInstanceVariables();
                            mTitlePage.save(props);
                            FileOutputStream fos = new FileOutputStream(file);
                            try {
                                // Properties.store writes this string as a comment line at the top
                                // of the file, ahead of the key and value lines that
                                // TitlePage.save put in props.
                                props.store(fos, "Title_Page1");
                            } finally {
                                fos.close();
                            }
                        }
                    } else {
                        Properties props = new Properties();
                        updateInstanceVariables();
                        mTitlePage.save(props);
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            props.store(fos, "Title_Page1");
                        } finally {
                            fos.close();
                        }
                    }
                } catch (IOException e) {
                    SystemMonitor.throwable(e);
                }
            }
        }
    }

    /**
     * Read by the caller after show() returns; true only when Cancel closed the dialog.
     */
    public boolean isCancelled() {
        return mCancelled;
    }

    /**
     * Caps the length of a single-line field and beeps when an insert would exceed it.
     */
    private static class TextDocument extends PlainDocument {
        private int max_length;
        private final TitlePageDlg titlePageDlg;

        /**
         * Uses a limit of 12 characters when none is given.
         */
        TextDocument(TitlePageDlg dlg) {
            titlePageDlg = dlg;
            max_length = 12;
            max_length = 12;
        }

        TextDocument(TitlePageDlg dlg, int maxLength) {
            titlePageDlg = dlg;
            max_length = 12;
            max_length = maxLength;
        }

        public void insertString(int i, String s, AttributeSet attributeSet) throws BadLocationException {
            // A piece is accepted only when the total length after the insert stays within the
            // limit. With the header limit of 19, typing into a field of 18 characters is accepted
            // and typing into a full field beeps. If any character fails isValidChar, the whole
            // piece is refused.
            if (getLength() + s.length() <= max_length) {
                for (int j = 0; j < s.length(); j++)
                    if (!isValidChar(s.charAt(j))) {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }

                // The offset is passed through unchanged, so text can be inserted anywhere within
                // the field, not only at the end.
                super.insertString(i, s, attributeSet);
                return;
            } else {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
        }

        /**
         * Accepts every character, so the length check is the only test that can refuse an insert.
         */
        private boolean isValidChar(char c) {
            return true;
        }

    }

    /**
     * Caps the comment area on two counts, total characters and number of lines, testing rows
     * before length.
     */
    private static class TextAreaDocument extends PlainDocument {
        private int maxLength;
        private int maxRows;
        private JTextArea textArea;
        private final TitlePageDlg titlePageDlg;

        /**
         * Defaults to 30 characters and 5 rows.
         */
        TextAreaDocument(TitlePageDlg dlg, JTextArea txtArea) {
            this(dlg, txtArea, 30, 5);
        }

        TextAreaDocument(TitlePageDlg dlg, JTextArea txtArea, int maxL, int maxR) {
            titlePageDlg = dlg;
            textArea = txtArea;
            maxLength = maxL;
            maxRows = maxR;
        }

        public void insertString(int offset, String str, AttributeSet atts) throws BadLocationException {

            // Counts the line breaks in the inserted text. With maxRows 5, an area showing 3 lines
            // accepts a paste with two breaks (3 + 2 = 5) but refuses one with three. Text without
            // breaks skips the row test.
            int newLines = 0;
            for (int i = 0; i < str.length(); i++)
                if (str.charAt(i) == '\n')
                    newLines++;
            // Refuse new lines beyond the row limit
            if (newLines > 0 && textArea.getLineCount() + newLines > maxRows) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            // The limit is tested on the length after the insert, so with maxLength 250 no insert
            // is accepted once the area holds 250 characters.
            if (textArea.getText().length() + str.length() <= maxLength) {
                for (int i = 0; i < str.length(); i++)
                    if (!isValidChar(str.charAt(i))) {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }

                super.insertString(offset, str, atts);
                return;
            } else {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
        }

        /**
         * Accepts every character, so only the row and length tests refuse input.
         */
        private boolean isValidChar(char c) {
            return true;
        }
    }

    /**
     * Modal file chooser built around an explorer component. loadLook selects load mode (pick one
     * existing file) or save mode (pick a folder and type a name). The outcome is left in good and
     * file for the caller to read after show() returns.
     */
    static class TPExplorerDlg extends CMA5000JDialog implements ExplorerControlListener {
        private BigFilenameTextField txtFile;
        private explorer explr;
        private ExplorerControl ctlLoadSettings;
        private ExplorerControl ctlSaveSettings;
        private KeyboardPanel kbdPanel;

        private boolean loadLook;
        /**
         * Set together by controlActivated on a successful pick and cleared by the explorer's exit
         * listener.
         */
        boolean good;
        File file;
        private final TitlePageDlg titlePageDlg;

        /**
         * dlg is kept as the enclosing editor, and parent owns this dialog for modality;
         * TitlePageDlg passes itself as both.
         */
        TPExplorerDlg(TitlePageDlg dlg, Dialog parent, boolean loadLook) {
            super(parent);
            titlePageDlg = dlg;
            good = false;
            file = null;
            removeSystemMenu();
            setModal(true);

            this.loadLook = loadLook;

            explr = new explorer();
            explr.setExitSupport(true);
            // Exiting the explorer clears the result and hides the chooser, so the waiting show()
            // in TitlePageDlg returns and isOk reads false.
            explr.addExplorerExitEventListener(new ExplorerExitListener() {
                public void exitRequested(ExplorerExitEvent exitEvent) {
                    good = false;
                    file = null;
                    hide();
                }
            });

            JPanel panelContainer = new JPanel(new BorderLayout());

            // Only one of the two controls is built; the other stays null, and controlActivated
            // compares the event source against both.
            if (loadLook) {
                ctlLoadSettings =
                        new ExplorerControl(Res.getStringResource("TITLE_PAGE_11"));
                ctlLoadSettings.addExplorerControlEventListener(this);
                try {
                    explr.addExplorerControl(ctlLoadSettings);
                } catch (Exception ex) {
                }
            } else {
                ctlSaveSettings =
                        new ExplorerControl(Res.getStringResource("TITLE_PAGE_12"));
                ctlSaveSettings.addExplorerControlEventListener(this);
                try {
                    explr.addExplorerControl(ctlSaveSettings);
                } catch (Exception ex) {
                }
                // Only save mode has a file-name field, placed above the explorer.
                BigLabel lblFile = new BigLabel(Res.getStringResource("POPPDF2") + " ");
                txtFile = new BigFilenameTextField(20);
                JPanel panelTop = new JPanel();
                panelTop.add(lblFile);
                panelTop.add(txtFile);
                panelContainer.add(panelTop, BorderLayout.NORTH);
            }

            panelContainer.add(explr, BorderLayout.CENTER);

            if (!Keyboard.hasPhysicalKeyboard()) {
                kbdPanel = new KeyboardPanel();
                kbdPanel.setPreferredSize(KeyboardPanel.getOptimalSize());
                panelContainer.add(kbdPanel, BorderLayout.SOUTH);
            }

            getContentPane().add(panelContainer);

            // pack() lays out the components before setSizeFullScreen sets the final size.
            pack();
            setSizeFullScreen();
        }

        boolean isOk() {
            return good;
        }

        File getFile() {
            return file;
        }

        /**
         * refresh() rereads the explorer's view on every opening. In save mode, focus goes to the
         * file name so typing goes there directly.
         */
        public void show() {
            explr.refresh();
            if (!loadLook) {
                txtFile.requestFocus();
            }
            super.show();
        }

        /**
         * Sticky keys on the keyboard panel are reset after a save-mode chooser closes, and only
         * when an on-screen keyboard was built.
         */
        public void hide() {
            super.hide();
            if (!loadLook && kbdPanel != null) {
                KeyboardPanel.resetStickyKeys();
            }
        }

        /**
         * Invalid input shows a message and returns without hiding, so the chooser stays open for
         * another try. Only the final hide() ends the outer show() with a result.
         */
        public void controlActivated(ExplorerControlEvent event) {
            Object source = event.getSource();
            if (source.equals(ctlLoadSettings)) {
                File[] list = event.getFileList();
                // Load needs exactly one selected entry that exists and is a regular file;
                // selecting none, several, or a folder is refused.
                if (list == null || list.length != 1 || !list[0].exists() || !list[0].isFile()) {
                    JOptionPane.showMessageDialog(null, Res.getStringResource("POPPDF4"));
                    return;
                }
                good = true;
                file = list[0];
            } else if (source.equals(ctlSaveSettings)) {
                File path = event.getPath();
                if (path == null) {
                    JOptionPane.showMessageDialog(null, Res.getStringResource("POPPDF3"));
                    return;
                }
                String fileName = txtFile.getText();
                if (fileName.equals("")) {
                    JOptionPane.showMessageDialog(null, Res.getStringResource("POPPDF4"));
                    txtFile.requestFocus();
                    return;
                }
                // Joins the chosen folder and the typed name with the platform separator; a folder
                // dir and name report give dir/report on a system whose separator is a slash.
                fileName = "" + path + File.separator + fileName;
                if (new File(fileName).exists()) {
                    // Only an explicit Yes overwrites the existing file. No, or closing the prompt,
                    // keeps the explorer open.
                    int answer = JOptionPane.showConfirmDialog(this, Res.getStringResource("POPPDF5"), Res.getStringResource("AAAAx2"), JOptionPane.YES_NO_OPTION);
                    if (answer != JOptionPane.YES_OPTION) {
                        txtFile.requestFocus();
                        return;
                    }
                }
                good = true;
                file = new File(fileName);
            }
            // Reached only after good and file were set, so the caller sees isOk true and a
            // non-null file.
            hide();
        }
    }
}
