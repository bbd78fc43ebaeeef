/*
 * A modal, full-screen dialog where the user picks a folder in an explorer and types a file name,
 * and the dialog then builds a full .pdf path from them and writes to it. show() points the
 * explorer at its current folder and focuses the name field. Activating the "PDF" explorer control
 * runs controlActivated, which checks the input, passes the path to PdfWriter and calls writePdf.
 * An exit from the explorer clears fileName and hides the dialog.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigFixedLengthFilenameTextField;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/****************************************************************************
 Class      : PopWritePdf
 Description:
 This window is used to choose a filename to save content to a PDF file.
 ****************************************************************************/
public class PopWritePdf extends CMA5000JDialog
    implements ExplorerControlListener {

  private static final String EXTENSION_PDF = ".pdf";
  private BigFixedLengthFilenameTextField txtFile;
  private KeyboardPanel keyboardPanel;
  /**
   * Null until controlActivated assigns it, and set back to null on an explorer exit. getFileName
   * returns whatever was assigned last.
   */
  private String fileName = null;
  protected explorer explr;
  protected ExplorerControl ctlWritePdf;

  public PopWritePdf() {
    super(CMA5000.getMainFrame());
    removeTitleBar();

    explr = new explorer();
    explr.setExitSupport(true);
    explr.addExplorerExitEventListener(new ExplorerExitListener() {
      public void exitRequested(ExplorerExitEvent exitEvent) {
        // Clearing the name here makes getFileName return null after the user leaves through the
        // explorer.
        fileName = null;
        hide();
      }
    });
    ctlWritePdf = new ExplorerControl(Res.getStringResource("POPPDF1"), "PDF");
    // The dialog listens to its own control, so controlActivated compares the event source with
    // ctlWritePdf.
    ctlWritePdf.addExplorerControlEventListener(this);
    try {
      explr.addExplorerControl(ctlWritePdf);
    } catch (Exception ex) {
    }

    BigLabel bl = new BigLabel(Res.getStringResource("POPPDF0"), SwingConstants.CENTER);
    bl.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED), BorderFactory.createEmptyBorder(5, 5, 5, 5)));

    BigLabel lblFile = new BigLabel(Res.getStringResource("POPPDF2") + " ");
    // The field limits the typed name to 127 characters. controlActivated checks the same limit
    // again on the full path.
    txtFile = new BigFixedLengthFilenameTextField(127, 20);
    txtFile.setLength(127);
    JPanel panelFilename = new JPanel();
    panelFilename.add(lblFile);
    panelFilename.add(txtFile);

    JPanel panelContainer = new JPanel(new BorderLayout());
    panelContainer.add(panelFilename, BorderLayout.NORTH);
    panelContainer.add(explr);

    //Add the keyboard
    if (!Keyboard.hasPhysicalKeyboard()) {
      // The on-screen keyboard exists only without a physical one, and hide() uses this null check
      // to decide whether to reset sticky keys.
      keyboardPanel = new KeyboardPanel();
      keyboardPanel.setPreferredSize(KeyboardPanel.getOptimalSize());
      panelContainer.add(keyboardPanel, BorderLayout.SOUTH);
    }

    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(bl, BorderLayout.NORTH);
    getContentPane().add(panelContainer, BorderLayout.CENTER);
    pack();
    setSizeFullScreen();
    removeSystemMenu();

    setModal(true);
  }

  public void show() {
    explr.getPath();
    File f = explr.getPath();
    // The stored path may be null, or may no longer exist as a folder, so the explorer is moved
    // only when it still is one.
    if (f != null && f.exists() && f.isDirectory()) {
      explr.refresh();
      explr.setExplorerToPath(f + "");
    } else {
      explr.refresh();
    }
    txtFile.requestFocus();

    // Show me
    super.show();
  }

  public void hide() {
    super.hide();

    //Reset keyboard
    if (keyboardPanel != null) {
      KeyboardPanel.resetStickyKeys();
    }
  }

  /** Writes the PDF; does nothing here, subclasses can override it. */
  protected void writePdf() {
  }

  public String getFileName() {
    return fileName;
  }

  public void controlActivated(ExplorerControlEvent event) {
    // Events from any control other than ctlWritePdf are ignored.
    if (!event.getSource().equals(ctlWritePdf)) {
      return;
    }

    File path = event.getPath();
    if (path == null) {
      JOptionPane.showMessageDialog(this, Res.getStringResource("POPPDF3"));
      return;
    }

    fileName = txtFile.getText();
    if (fileName.equals("")) {
      JOptionPane.showMessageDialog(this, Res.getStringResource("POPPDF4"));
      txtFile.requestFocus();
      return;
    }
    // Example: folder /data and name report give /data/report.pdf, while report.pdf stays as
    // typed. The suffix test is case-sensitive, so report.PDF becomes report.PDF.pdf.
    fileName = path + File.separator + fileName;
    // Say it is a .pdf file, if it is not specified
    if (!fileName.endsWith(EXTENSION_PDF)) {
      fileName += EXTENSION_PDF;
    }

    // If the file already exists, ask user to overwrite
    if (new File(fileName).exists()) {
      int result = JOptionPane.showConfirmDialog(this,
                                                 Res.getStringResource("POPPDF5"),
                                                 Res.getStringResource("POPPDF1") + " PDF",
                                                 JOptionPane.YES_NO_OPTION);
      // User aborts
      if (result != JOptionPane.YES_OPTION) {
        txtFile.requestFocus();
        return;
      }
    }

    // Sorry, file name too long
    if (fileName.length() > 127) {
      JOptionPane.showMessageDialog(this, Res.getStringResource("POPPDF6"));
      txtFile.requestFocus();
      return;
    }

    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    // The target name is given to PdfWriter before writePdf runs. The wait cursor stays until
    // writePdf returns on this thread.
    PdfWriter.setFileNameToWriteTo(fileName);
    writePdf();
    setCursor(null);
    hide();
  }
}
