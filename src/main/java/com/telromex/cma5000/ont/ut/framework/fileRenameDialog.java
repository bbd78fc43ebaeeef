/*
 * Renames a file or directory in place to a name the user types, and reports whether that worked.
 * The constructor builds and shows the panel through jbInit, filling the field with the current
 * name and adding an on-screen keyboard when the soft keyboard is on. The OK handler builds the
 * target from the old parent path plus the new text and renames only if nothing exists there. On
 * failure it shows an error and stays open. On success it stores the name and disposes. isRenamed
 * and getNewName expose the result.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigButton;
import com.telromex.cma5000.ont.ut.framework.components.BigFixedLengthFilenameTextField;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

class fileRenameDialog extends CMA5000JDialog
{
  private File fileToRename = null;
  private boolean renamed = false;
  /**
   * Set only after a successful rename, so getNewName returns an empty string after Cancel or
   * failure.
   */
  private String newName = "";
  /**
   * Caps both the text field and the name placed in it at 128 characters.
   */
  private int MAXLEN = 128;
  private BigFixedLengthFilenameTextField jTextFieldNewName = new BigFixedLengthFilenameTextField(MAXLEN, 30);

  fileRenameDialog(File fileToRename)
  {
    super((JFrame)null, true);
    jTextFieldNewName.setLength(MAXLEN);
    this.fileToRename = fileToRename;
    // An exception while building the layout is printed and swallowed, so the constructor still
    // returns.
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    getContentPane().setLayout(new BorderLayout());
    JPanel jPanelMain = new JPanel(new BorderLayout(5, 5));
    jPanelMain.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createEmptyBorder(5, 5, 5, 5),
        BorderFactory.createEmptyBorder()));
    JPanel jPanel2 = new JPanel(new FlowLayout());
    BigButton jButtonOk = new BigButton();
    jButtonOk.setText(Res.getStringResource("G"));
    jButtonOk.setSelected(true);
    jButtonOk.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jButtonOk_actionPerformed(e);
      }
    });
    BigButton jButtonCancel = new BigButton();
    jButtonCancel.setText(Res.getStringResource("G1"));
    jButtonCancel.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jButtonCancel_actionPerformed(e);
      }
    });

    JPanel jPanel3 = new JPanel(new BorderLayout());
    BigLabel jLabel1 = new BigLabel(Res.getStringResource("W"));

    // A name longer than MAXLEN is cut to its first 128 characters for display; the OK handler
    // treats that cut as no change.
    int len=fileToRename.getName().length();
    if(len<=MAXLEN)
       jTextFieldNewName.setText(fileToRename.getName());
    else
       jTextFieldNewName.setText(fileToRename.getName().substring(0,MAXLEN));

    jTextFieldNewName.setSelectionStart(0);
    jTextFieldNewName.setSelectionEnd(fileToRename.getName().length());

    jPanel2.add(jButtonOk, null);
    jPanel2.add(jButtonCancel, null);
    jPanelMain.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel1, BorderLayout.WEST);
    jPanel3.add(jTextFieldNewName, BorderLayout.CENTER);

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
    //save path without name
    String oldPath=fileToRename.getPath();
    // The last occurrence of the name marks where the parent path ends, so for /data/log.txt this
    // keeps /data/ with its separator and the new name can be appended directly.
    int nameIndex=oldPath.lastIndexOf(fileToRename.getName());
    String pathWOutName=oldPath.substring(0,nameIndex);
    //new name
    String newName=jTextFieldNewName.getText();
    //Don't rename if the name was only truncated for display
    if( fileToRename.getName().length()>MAXLEN &&
        fileToRename.getName().startsWith(newName)){
            // Any new text that is a prefix of an overlong old name, not only the untouched cut,
            // closes the dialog here with renamed still false.
            dispose();
            return;
    }
    // renameTo returns false on failure instead of throwing. Where it would replace a file of the
    // new name, the name is refused as an invalid one.
    File newFile = new File(pathWOutName+newName);
    // Submitting the unchanged name counts as a clash, because the target is the existing file
    // itself, so it produces the error message.
    renamed = !newFile.exists() && fileToRename.renameTo(newFile);

    if (!isRenamed())
    {
      Object[] args =
      {
        fileToRename.getPath()};
      // The message gets the full old path as argument 0, with one text for directories and
      // another for files; the dialog then stays open so the name can be edited again.
      String key = fileToRename.isDirectory() ? "X" : "Y";
      JOptionPane.showMessageDialog(this,
                                    MessageFormat.format(Res.getStringResource(key), args),
                                    Res.getStringResource("Z"), JOptionPane.ERROR_MESSAGE);
    }
    else
    {
      this.newName = newName;
    }

    if (isRenamed())
    {
      dispose();
    }
  }

  boolean isRenamed()
  {
    return renamed;
  }

  String getNewName()
  {
    return newName;
  }
}
