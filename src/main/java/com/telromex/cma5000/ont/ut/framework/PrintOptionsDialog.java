/*
 * Modal dialog that collects print choices: whether to print a header, whether to print a title
 * page, which logo to use (none, company or a custom image file), plus an optional panel supplied
 * by the caller. The constructor stores the starting values and builds the layout. show() copies
 * those values into the controls before display. actionPerformed keeps the stored flags in step as
 * controls change and closes the dialog on Done or Cancel. Because the dialog is modal, callers
 * read isCancelled and the getters after show returns; _enable re-applies the enable rules after
 * every event.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigButton;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;
import com.telromex.cma5000.ont.ut.framework.components.BigRedForegroundButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class PrintOptionsDialog
     extends CMA5000JDialog
     implements ActionListener {
     /**
      * These values double as indexes into radLogo, so they must stay 0, 1 and 2.
      */
     public static int LOGO_NONE = 0;
     public static int LOGO_COMPANY = 1;
     public static int LOGO_CUSTOM = 2;
     private BigLabel lblTitle;
     private BigCheckBox chkShowHeader;
     private BigCheckBox chkShowTitlePage;
     private BigRadioButton[] radLogo;
     private BigRedForegroundButton btnBrowse;
     private CMA5000JFileChooser fileChooser;
     private KeypadDPanel kbdPanel;
     private BigButton btnDone;
     private BigButton btnCancel;
     private BigButton btnEditPageSetup;
     private JPanel mPanelOptions;
     /**
      * Empty unless the starting type is custom with a non-null path, or Browse loads an image; a
      * stored path always uses forward slashes.
      */
     private String mLogoIconPath = "";
     private boolean isCancelled;
     private boolean mShowHeader;
     private boolean mShowTitlePage;
     /**
      * Starting logo choice, used only by show() to preselect a radio button; getLogoType reads
      * the radio buttons instead.
      */
     private int mLogoType;
     private TitlePage mTitlePage;

     public PrintOptionsDialog(boolean includeHeader, boolean includeTitlePage,
                               int logoType, String logoIconPath,
                               JPanel optionsPanel, TitlePage titlePage) {
          init(includeHeader, includeTitlePage, logoType, logoIconPath,
               optionsPanel, titlePage);
     }

     private void init(boolean includeHeader, boolean includeTitlePage,
                       int logoType, String logoIconPath,
                       JPanel optionsPanel,
                       TitlePage titlePage) {
          mShowHeader = includeHeader;
          mShowTitlePage = includeTitlePage;
          mLogoType = logoType;
          // A path is kept only for the custom type: logoType LOGO_COMPANY with a path of "/a.png"
          // leaves the path empty.
          if (mLogoType == LOGO_CUSTOM && logoIconPath != null) {
               mLogoIconPath = logoIconPath;
          }

          mPanelOptions = optionsPanel;
          mTitlePage = titlePage;

          // title
          lblTitle = new BigLabel(Res.getStringResource("PRINT_OPT_1"),
                                  SwingConstants.CENTER);
          lblTitle.setBorder(BorderFactory.createRaisedBevelBorder());

          // page setup
          chkShowHeader = new BigCheckBox(Res.getStringResource("PRINT_OPT_2"));
          chkShowHeader.addActionListener(this);
          chkShowTitlePage = new BigCheckBox(Res.getStringResource("PRINT_OPT_3"));
          chkShowTitlePage.addActionListener(this);
          btnEditPageSetup = new BigButton(Res.getStringResource("PRINT_OPT_4"));
          btnEditPageSetup.addActionListener(this);

          JPanel panelPageSetup = new JPanel(new GridBagLayout());
          panelPageSetup.setBorder(new TitledBorder(Res.getStringResource("PRINT_OPT_5")));
          // Grid: the header checkbox sits in row 0; the title-page checkbox is in row 1 with the
          // edit button beside it in column 1.
          panelPageSetup.add(chkShowHeader,
                             new GridBagConstraints(0, 0, 1, 1, 1.0, 0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));

          panelPageSetup.add(chkShowTitlePage,
                             new GridBagConstraints(0, 1, 1, 1, 1.0, 0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));
          panelPageSetup.add(btnEditPageSetup,
                             new GridBagConstraints(1, 1, 1, 1, 1.0, 0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 0, 0));

          // logo
          radLogo = new BigRadioButton[3];
          // Each button is stored at the index given by its LOGO_* constant, so getLogoType and
          // show can address it by type.
          radLogo[LOGO_NONE] = new BigRadioButton(Res.getStringResource("PRINT_OPT_6"));
          radLogo[LOGO_COMPANY] = new BigRadioButton(Instrument.
                                        isRebadgeCorning() ?
                                        Res.getStringResource("PRINT_OPT_7") :
                                        Res.getStringResource("PRINT_OPT_8"));
          radLogo[LOGO_CUSTOM] = new BigRadioButton(Res.getStringResource("PRINT_OPT_9"));
          btnBrowse = new BigRedForegroundButton(Res.getStringResource("PRINT_OPT_10"));
          btnBrowse.addActionListener(this);
          btnBrowse.setPreferredSize(new Dimension(200, 30));
          // Starts disabled; _enable turns it on only while a header is shown and the custom radio
          // is selected.
          btnBrowse.setEnabled(false);

          // The group makes the three choices exclusive, and each radio also reports to this
          // dialog so _enable can update Browse after every click.
          ButtonGroup groupLogo = new ButtonGroup();
          for (int i = 0; i < 3; i++) {
               groupLogo.add(radLogo[i]);
               radLogo[i].addActionListener(this);
          }
          JPanel jPanelCustom = new JPanel(new BorderLayout());
          jPanelCustom.add(radLogo[LOGO_CUSTOM], BorderLayout.WEST);
          jPanelCustom.add(btnBrowse, BorderLayout.CENTER);

          JPanel panelLogo = new JPanel(new GridBagLayout());
          panelLogo.setBorder(new TitledBorder(Res.getStringResource("PRINT_OPT_11")));
          panelLogo.add(radLogo[LOGO_NONE],
                        new GridBagConstraints(0, 0, 1, 1, 1.0, 0, GridBagConstraints.CENTER,
                                               GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));
          panelLogo.add(radLogo[LOGO_COMPANY],
                        new GridBagConstraints(0, 1, 1, 1, 1.0, 0, GridBagConstraints.CENTER,
                                               GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));
          panelLogo.add(jPanelCustom,
                        new GridBagConstraints(0, 2, 1, 1, 1.0, 0, GridBagConstraints.CENTER,
                                               GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));

          // center panel
          JPanel centerPanel = new JPanel(new GridBagLayout());
          centerPanel.add(panelPageSetup, new GridBagConstraints(0, 0, 1, 1,
               1.0, 1.0, GridBagConstraints.CENTER,
               GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
               0, 0));
          centerPanel.add(panelLogo, new GridBagConstraints(1, 0, 1, 1,
               1.0, 1.0, GridBagConstraints.CENTER,
               GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
               0, 0));
          // The caller's panel, when given, spans both columns in a second row under the page
          // setup and logo panels.
          if (mPanelOptions != null) {
               centerPanel.add(mPanelOptions, new GridBagConstraints(0, 1, 2, 1,
                    1.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
          }

          // buttons
          btnDone = new BigButton(Res.getStringResource("G"));
          btnCancel = new BigButton(Res.getStringResource("G1"));
          btnDone.addActionListener(this);
          btnCancel.addActionListener(this);
          JPanel jPanelOkCancel = new JPanel();
          jPanelOkCancel.add(btnDone);
          jPanelOkCancel.add(btnCancel);

          // main panel
          JPanel panelMain = new JPanel(new BorderLayout(0, 15));
          panelMain.add(lblTitle, BorderLayout.NORTH);
          panelMain.add(centerPanel, BorderLayout.CENTER);
          panelMain.add(jPanelOkCancel, BorderLayout.SOUTH);

          // frame
          getContentPane().setLayout(new BorderLayout());
          getContentPane().add(panelMain, BorderLayout.CENTER);
          // Packing first fixes the dialog size so that centring on screen uses the real
          // dimensions.
          this.pack();
          center(CENTERED_SCREEN);
          removeTitleBar();
          this.setResizable(false);
          // Modal, so show() blocks until Done or Cancel calls dispose and the results can then be
          // read.
          this.setModal(true);
     }

     /**
      * Stand-alone launch with header, title page and company logo preselected and no extra panel
      * or title page.
      */
     public static void main(String[] args) {
          PrintOptionsDialog dlg = new PrintOptionsDialog(true, true,
               PrintOptionsDialog.LOGO_COMPANY, null, null, null);
          dlg.show();
     }

     /**
      * Ends the dialog the same way as Cancel, so isCancelled reports true.
      */
     protected void handlePrintRequest() {
          isCancelled = true;
          dispose();
     }

     public void actionPerformed(ActionEvent e) {
          // The chooser is built on the first Browse click and reused afterwards. A file is
          // accepted only when ImageIcon reports load status COMPLETE; otherwise the previous path
          // stays. Backslashes are turned into forward slashes, so C:\logos\a.png is stored as
          // C:/logos/a.png.
          if (e.getSource().equals(btnBrowse)) {
               if (fileChooser == null) {
                    fileChooser = new CMA5000JFileChooser();
               }
               File file = null;
               fileChooser.showOpenDialog(this);
               file = fileChooser.getSelectedFile();
               if (file != null) {
                    ImageIcon icon = new ImageIcon(file.getAbsolutePath());
                    int status = icon.getImageLoadStatus();
                    if (status == MediaTracker.COMPLETE) {
                         mLogoIconPath = file.getAbsolutePath();
                         mLogoIconPath = mLogoIconPath.replace('\\', '/');
                    }
               }
          }
          else if (e.getSource().equals(btnCancel)) {
               isCancelled = true;
               dispose();
          }
          else if (e.getSource().equals(btnDone)) {
               isCancelled = false;
               dispose();
          }
          else if (e.getSource().equals(btnEditPageSetup)) {
               // When the caller gave no title page, one is created here; the same object goes to
               // TitlePageDlg and is what getTitlePage later returns.
               if (mTitlePage == null) {
                    mTitlePage = new TitlePage();
               }
               TitlePageDlg titlePageDlg = new TitlePageDlg(this, mTitlePage);
               titlePageDlg.setSizeFullScreen();
               titlePageDlg.show();
               if (titlePageDlg.isCancelled()) {
               }
          }
          else if (e.getSource().equals(chkShowHeader)) {
               // Header and title-page flags follow the checkboxes as soon as they change, not
               // only when Done is pressed.
               mShowHeader = chkShowHeader.isSelected();
          }
          else if (e.getSource().equals(chkShowTitlePage)) {
               mShowTitlePage = chkShowTitlePage.isSelected();
          }
          // Runs after every event, including radio clicks, so Browse follows the custom selection
          // immediately.
          _enable();
     }

     public boolean isCancelled() {
          return isCancelled;
     }

     public boolean isIncludeHeader() {
          return mShowHeader;
     }

     /**
      * Taken from the current radio selection rather than mLogoType; if neither none nor company
      * is selected, the answer is custom.
      */
     public int getLogoType() {
          if (radLogo[LOGO_NONE].isSelected()) {
               return LOGO_NONE;
          }
          else if (radLogo[LOGO_COMPANY].isSelected()) {
               return LOGO_COMPANY;
          }
          else {
               return LOGO_CUSTOM;
          }
     }

     public String getLogoPath() {
          return mLogoIconPath;
     }

     public boolean isIncludeTitlePage() {
          return mShowTitlePage;
     }

     public TitlePage getTitlePage() {
          return mTitlePage;
     }

     /**
      * Controls are reset from the stored fields on every show. Any logo type other than LOGO_NONE
      * or LOGO_COMPANY selects the custom button, for example a starting value of 7.
      */
     public void show() {
          chkShowHeader.setSelected(mShowHeader);
          chkShowTitlePage.setSelected(mShowTitlePage);
          if (mLogoType == LOGO_NONE) {
               radLogo[LOGO_NONE].setSelected(true);
          }
          else if (mLogoType == LOGO_COMPANY) {
               radLogo[LOGO_COMPANY].setSelected(true);
          }
          else {
               radLogo[LOGO_CUSTOM].setSelected(true);
          }
          _enable();
          super.show();
     }

     /**
      * Rules: logo choices are usable only while a header is printed, and Browse only when custom
      * is also selected. The title-page editor button is usable only while a title page is
      * printed.
      */
     private void _enable() {
          if (mShowHeader) {
               radLogo[LOGO_NONE].setEnabled(true);
               radLogo[LOGO_COMPANY].setEnabled(true);
               radLogo[LOGO_CUSTOM].setEnabled(true);
               btnBrowse.setEnabled(radLogo[LOGO_CUSTOM].isSelected());
          }
          else {
               radLogo[LOGO_NONE].setEnabled(false);
               radLogo[LOGO_COMPANY].setEnabled(false);
               radLogo[LOGO_CUSTOM].setEnabled(false);
               btnBrowse.setEnabled(false);
          }
          if (mShowTitlePage) {
               btnEditPageSetup.setEnabled(true);
          }
          else {
               btnEditPageSetup.setEnabled(false);
          }
     }
}
