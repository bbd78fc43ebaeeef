/*
 * Asks for a name for a new folder inside the given directory and accepts it only if nothing of
 * that name exists there yet; it does not create the folder. The constructor builds and shows the
 * panel, with the proposed name selected in the field and an on-screen keyboard added when the
 * soft keyboard is on. The OK handler either reports a clash and keeps the dialog open, or clears
 * isCancelled and disposes. isCancelled and getNewName give the outcome afterwards.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigButton;
import com.telromex.cma5000.ont.ut.framework.components.BigFixedLengthFilenameTextField;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

class fileNewFolderDialog extends CMA5000JDialog
{
  private BigFixedLengthFilenameTextField jTextFieldNewName = new BigFixedLengthFilenameTextField(128, 30);
  private File path;
  /**
   * Starts true, so any close other than an accepted OK, Cancel included, reports the dialog as
   * cancelled.
   */
  private boolean isCancelled = true;

  fileNewFolderDialog(File path)
  {
    super((JFrame)null, true);
    jTextFieldNewName.setLength(128);

    this.path = path;
    getContentPane().setLayout(new BorderLayout());
    JPanel jPanelMain = new JPanel(new BorderLayout(5, 5));
    jPanelMain.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createEmptyBorder(5, 5, 5, 5),
        BorderFactory.createEmptyBorder()));
    JPanel jPanel2 = new JPanel(new FlowLayout());
    BigButton jButtonOk = new BigButton(Res.getStringResource("G"));
    jButtonOk.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jButtonOk_actionPerformed(e);
      }
    });
    BigButton jButtonCancel = new BigButton(Res.getStringResource("G1"));
    jButtonCancel.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jButtonCancel_actionPerformed(e);
      }
    });
    JPanel jPanel3 = new JPanel(new BorderLayout());
    BigLabel jLabel1 = new BigLabel(Res.getStringResource("EX12"));

    String newFolder = Res.getStringResource("N");
    // The proposed name is fully selected so that the first keystroke replaces it instead of
    // adding to it.
    jTextFieldNewName.setText(newFolder);
    jTextFieldNewName.setSelectionStart(0);
    jTextFieldNewName.setSelectionEnd(newFolder.length());

    jPanel2.add(jButtonOk, null);
    jPanel2.add(jButtonCancel, null);
    jPanelMain.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel1, BorderLayout.WEST);
    jPanel3.add(jTextFieldNewName, BorderLayout.CENTER);

    // With the soft keyboard on, the buttons move to the south edge and the keyboard takes the
    // center; otherwise the buttons fill the center below the name field.
    if (Keyboard.isSoftkeyEnabled()) {
      jPanelMain.add(jPanel2, BorderLayout.SOUTH);
      KeyboardPanel softKeyPanel = new KeyboardPanel();
      softKeyPanel.setPreferredSize(KeyboardPanel.getOptimalSize());
      softKeyPanel.setMinimumSize(KeyboardPanel.getOptimalSize());
      softKeyPanel.setMaximumSize(KeyboardPanel.getOptimalSize());

      JPanel jPanelKeyboard = new JPanel();

      jPanelKeyboard.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
      jPanelKeyboard.add(softKeyPanel, BorderLayout.CENTER);

      jPanelMain.add(jPanelKeyboard, BorderLayout.CENTER);


    } else {
      jPanelMain.add(jPanel2, BorderLayout.CENTER);
    }




    getContentPane().add(jPanelMain, BorderLayout.CENTER);
    removeTitleBar();
    setResizable(false);
    pack();
    center(CENTERED_SCREEN);
    show();
  }

  void jButtonCancel_actionPerformed(ActionEvent e)
  {
    dispose();
  }

  void jButtonOk_actionPerformed(ActionEvent e)
  {
    // The name is appended to the directory's absolute path, so for /data and the name logs the
    // check is on /data/logs. An empty name resolves to the directory itself, so if the directory
    // exists the empty name is rejected as a clash.
    String newName = jTextFieldNewName.getText();
    //Does this already exist?
    if (new File(path.getAbsolutePath() + File.separator + newName).exists())
    {
      JOptionPane.showMessageDialog(this,
          newName + " " + Res.getStringResource("EX13") + " " +
          fileUtilities.convertCdrTempPathToCd(path.getAbsolutePath()) + ". " +
          Res.getStringResource("EX14"),
          Res.getStringResource("EX15"),
          JOptionPane.ERROR_MESSAGE);

      // On a clash the dialog stays open and focus returns to the field for another try, with
      // isCancelled still true.
      jTextFieldNewName.requestFocus();
      return;
    }

    isCancelled = false;
    dispose();
  }

  boolean isCancelled()
  {
    return isCancelled;
  }

  /**
   * Reads the field live, so after an accepted OK it returns exactly the text that passed the
   * existence check, untrimmed.
   */
  String getNewName()
  {
    return jTextFieldNewName.getText();
  }
}
