/*
 * Wraps the framework explorer in a modal, full-screen dialog without a title bar, adding OK and
 * Cancel controls in place of its Exit button. showDialog points the explorer at a path and shows
 * the dialog. Once the explorer is not busy, either control hides the dialog and records which one
 * was chosen, together with the explorer's path and file list. Callers then read the result
 * through isOk, isCancel, getSelectedPath and getSelectedFiles.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.ExplorerControl;
import com.telromex.cma5000.ont.ut.framework.ExplorerControlEvent;
import com.telromex.cma5000.ont.ut.framework.ExplorerControlListener;
import com.telromex.cma5000.ont.ut.framework.explorer;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;

/**
*	Use class explorer for dialog control, with an OK and a Cancel
*	control added to it.
*/
public class FileChooser extends CMA5000JDialog
{
	static int OK = 0;
	static int CANCEL = 1;

	private explorer expl;
	private File path;
	private File[] files;
	/**
	 * Starts at 0, the value of OK, until a control sets it.
	 */
	private int status;

	/**************************************************************************
	*  Constructors.
	**************************************************************************/
	public FileChooser(Frame frame)
	{
		super(frame);
		init();
	}

	public FileChooser()
	{
		super();
		init();
	}

	/**************************************************************************
	*  Startup regardless of calling Constructor.
	**************************************************************************/
	private void init()
	{
		// Any exception while building the explorer and its controls is printed and construction
		// continues; full-screen sizing and title bar removal run either way.
		try
		{
			// Use class explorer for dialog control.
			expl = new explorer();
			ExplorerControl okControl;
			ExplorerControl cancelControl;

			expl.setExitSupport(false);	// remove Exit button
			okControl = new ExplorerControl(otdrBaseRes.getStringResource("L15"));
			okControl.addExplorerControlEventListener(new ExplorerControlListener()
			{
				public void controlActivated(ExplorerControlEvent ece)
				{
					// While the explorer reports busy, the press only beeps and the dialog stays
					// open.
					if (expl.isBusy())
						Toolkit.getDefaultToolkit().beep();
					else
					{
						hide();
						status = OK;
						path = ece.getPath();
						files = ece.getFileList();
					}
				}
			});
	
			cancelControl = new ExplorerControl(otdrBaseRes.getStringResource("L16"));
			cancelControl.addExplorerControlEventListener(new ExplorerControlListener()
			{
				public void controlActivated(ExplorerControlEvent ece)
				{
					if (expl.isBusy())
						Toolkit.getDefaultToolkit().beep();
					else
					{
						// Cancel records the path and files too, so the last explorer location can
						// be read whichever control closed the dialog.
						hide();
						status = CANCEL;
						path = ece.getPath();
						files = ece.getFileList();
					}
				}
			});
			expl.addExplorerControl(okControl);
			expl.addExplorerControl(cancelControl);

			this.setResizable(true);
			this.setModal(true);
			setTitle(otdrBaseRes.getStringResource("POPSAVETRACE_EXPLORER"));
			this.getContentPane().setLayout(new BorderLayout());
			this.getContentPane().add(expl, BorderLayout.CENTER);
		}
		catch (Exception e)
		{
			e.printStackTrace();	// Debug
		}
	    setSizeFullScreen();
		removeTitleBar();
	}

	/**************************************************************************
	*  Return button.
	**************************************************************************/
	public boolean isOk()
	{
		return status == OK;
	}

	public boolean isCancel()
	{
		return status == CANCEL;
	}

	/**************************************************************************
	*  Return selected path and files.
	**************************************************************************/
	public File getSelectedPath()
	{
		return path;
	}

	public File[] getSelectedFiles( )
	{
		return files;
	}


	/**************************************************************************
	*  Show Explorer dialog, with this to return.
	**************************************************************************/
	public void showDialog(String strPath)
	{
		// The path is set before show so the explorer opens there; because the dialog is modal,
		// show returns only after it is hidden.
		expl.setExplorerToPath(strPath);
		super.show();
	}
}
