/*
 * Shows one reusable JFileChooser inside a dialog that is created anew on each call, and reports
 * which chooser action closed it. The chooser opens at the installation's user data files folder
 * with a custom file system view. Its action listener stores the result in option and disposes the
 * current dialog. showDialog builds that dialog around the chooser, shows it, then detaches the
 * chooser and returns option.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

public class CMA5000JFileChooser
{
  /**
   * Result of the last chooser action: -1 until an action fires, then APPROVE_OPTION,
   * CANCEL_OPTION or ERROR_OPTION. It is never reset, so a dialog closed without a chooser action
   * returns the previous value.
   */
  private int            option ;
  private JFileChooser   fileChooser;
  /**
   * Dialog of the current showDialog call. The listener disposes it, so it must be assigned before
   * any chooser action fires.
   */
  private MyChooserDialog  dlg = null ;

  public CMA5000JFileChooser()
  {
    option = -1;
    File      userDataFilesFolderFile = new File(Installation.getUserDataFilesFolder());
    fileChooser = new JFileChooser( userDataFilesFolderFile, new MyFileSystemView() );

    ActionListener actionListener =
      new ActionListener()
      {
        public void actionPerformed( final ActionEvent e )
        {
          String actionCommand = e.getActionCommand() ;

          if( actionCommand.equals( JFileChooser.APPROVE_SELECTION ) )
          {
              option = JFileChooser.APPROVE_OPTION ;
          }
          else if( actionCommand.equals( JFileChooser.CANCEL_SELECTION ) )
          {
              option = JFileChooser.CANCEL_OPTION ;
          }
          else
          {
              // Any other command, such as a custom one, counts as an error result.
              option = JFileChooser.ERROR_OPTION ;
          }
          dlg.dispose();
        }
      };

    fileChooser.addActionListener( actionListener );
  }

  /**
   * Synchronized with showSaveDialog because both share the one chooser, dlg and option.
   */
  public synchronized int showOpenDialog( Component parent )
  {
    fileChooser.setDialogType( JFileChooser.OPEN_DIALOG );
    // Open and save dialogs use the same title resource key; only the chooser's dialog type
    // differs.
    return showDialog( parent, "AAAAx1" ) ;
  }

  public synchronized int showSaveDialog( Component parent )
  {
    fileChooser.setDialogType( JFileChooser.SAVE_DIALOG );
    return showDialog( parent, "AAAAx1" ) ;
  }

  public File getCurrentDirectory()
  {
    return fileChooser.getCurrentDirectory();
  }

  public File getSelectedFile()
  {
    return fileChooser.getSelectedFile();
  }

  public void setCurrentDirectory( File dir )
  {
    fileChooser.setCurrentDirectory( dir );
  }
  
  private int showDialog( Component parent, String titleKey )
  {
    dlg = MyChooserDialog.create( parent ) ;
    dlg.setTitle( Res.getStringResource( titleKey ) );

    // setup dialog for new content

    Container cPane = dlg.getContentPane();
    cPane.setLayout( new BorderLayout() );
    cPane.add( fileChooser, BorderLayout.CENTER );

    dlg.pack();
    Container parentContainer = dlg.getParent() ;
    if( parentContainer != null )
    {
      // The dialog is centered only when it has a parent container; otherwise it keeps the
      // location it was given after pack.
      dlg.setLocationRelativeTo( parentContainer ) ;
    }
    // Rescanning picks up files created or deleted since the chooser was last shown.
    fileChooser.rescanCurrentDirectory();

    // open dialog

    dlg.showDialog();

    // restore dialog to prior content

    dlg.getContentPane().remove( fileChooser );

    // The chooser has already been removed from this dialog, so the next call can add it to a
    // fresh dialog.
    return option ;
  }

}
