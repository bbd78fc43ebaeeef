/*
 * Acts as the tree's top node and holds the file filter that descendants fetch through getFilter.
 * Its refresh turns the drive letters reported by fileUtilities into fileItemDRIVE children. A is
 * marked floppy, the recordable drive is marked CDR with its recordable folder on the fileCdr
 * side, and the others are marked as hard disks. Per-drive properties kept alongside feed the size
 * and free-space columns of its four-column table.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.io.FileFilter;

import javax.swing.tree.TreePath;

class fileItemROOT extends fileItem
{
	// ROOT node
	private driveProperties[] drvProps = null;
	FileFilter filter = null;

	// constructs
	fileItemROOT(FileFilter filter)
	{
		super(fileItem.ROOT, null, null, null, "Root", false);
		this.filter = filter;
		setName(Res.getStringResource("U"));
		sizeBytes = 0;
	}

	boolean isExists()
	{
		return (true);
	}

	void refresh()
	{
		String listRoots = null;
		try
		{
			// Each character of the upper-cased string is taken as one drive letter. If the call
			// fails, the previous children are kept.
			listRoots = fileUtilities.listRoots().toUpperCase();
		}
		catch (Exception ex)
		{
			SystemMonitor.throwable(ex);
			return;
		}

		boolean bRemoveDriveE = explorer.removeDriveE(listRoots);
		boolean bRemoveDriveC = explorer.removeDriveC(listRoots);
		boolean bRemoveDriveA = explorer.removeDriveA(listRoots);
		// The count subtracts one per flagged letter, which matches the loop below when each
		// flagged letter occurs once. For example, "ACDE" with only C flagged gives 3 roots: A:\,
		// D:\ and E:\.
		int numOfRoots = listRoots.length() - (bRemoveDriveC ? 1 : 0) - (bRemoveDriveE ? 1 : 0) - (bRemoveDriveA ? 1 : 0);

		File[] files = new File[numOfRoots];
		String drive;
		int index = 0;

		for (int i = 0, len = listRoots.length(); i < len; i++)
		{
			drive = listRoots.substring(i, i + 1);

			if ((drive.equals("A") && bRemoveDriveA) ||
					(drive.equals("E") && bRemoveDriveE) ||
					(drive.equals("C") && bRemoveDriveC))
			{
				continue;
			}

			files[index] = new File(drive + ":\\");
			++index;
		}

		// The old arrays are saved so that any exception while building the drives restores them.
		// itemsAll is replaced only on success.
		fileItem[] oldItems = items;
		driveProperties[] oldDrvProps = drvProps;
		items = new fileItem[files.length];
		// drvProps runs parallel to items by index. Its entry stays null for A:\, which leaves
		// that drive's size columns blank.
		drvProps = new driveProperties[files.length];

		try
		{
			// recordable drive present ?
			boolean isRecordabledrive = fileUtilities.isRecordableDrivePresent();
			String recorddrive = fileUtilities.getRecordableDriveLetter();

			// resolve items
			for (int i = 0; i < items.length; i++)
			{
				// Paths are built as a letter plus ":\", so A:\ is matched literally and the
				// recordable drive is found by its letter appearing in the path.
				String driveName = files[i].getPath();

				if (driveName.equalsIgnoreCase("A:\\"))
				{
					// floppy drive
					items[i] = new fileItemDRIVE(this, files[i], null, false);
					((fileItemDRIVE) items[i]).setDriveKind(fileItemDRIVE.DriveKindFloppy);
				}
				else
				{

					// recordable drive in path ?
					if (isRecordabledrive && (driveName.indexOf(recorddrive.toUpperCase()) != -1))
					{
						// recordable drive
						items[i] = new fileItemDRIVE(this, files[i], new File(fileUtilities.getRecordableDriveFolder()), true);
						((fileItemDRIVE) items[i]).setDriveKind(fileItemDRIVE.DriveKindCDR);
					}
					else
					{
						// hd
						items[i] = new fileItemDRIVE(this, files[i], null, false);
						((fileItemDRIVE) items[i]).setDriveKind(fileItemDRIVE.DriveKindHD);
					}
				}

				if (!driveName.equalsIgnoreCase("A:\\"))
				{
					drvProps[i] = fileUtilities.getDriveProps(driveName);
				}
			}
			itemsAll = items;
		}
		catch (Exception ex)
		{
			SystemMonitor.normal(ex.getMessage());
			items = oldItems;
			drvProps = oldDrvProps;
		}

	}

	int getColumnCount()
	{
		return (4);
	}

	Object getValueAt(int row, int col)
	{
		if (col == NAME)
		{
			return (items[row]);
		}
		else if (col == TYPE)
		{
			return (items[row].getType());
		}
		else if ((col == SIZE) && (drvProps[row] != null))
		{
			// The value is returned as a String with an "MB" suffix, which is why getColumnClass
			// reports Object for this column.
			return (drvProps[row].getTotalNumberOfBytes() + "MB");
		}
		else if ((col == FREE_SPACE) && (drvProps[row] != null))
		{
			return (drvProps[row].getTotalNumberOfFreeBytes() + "MB");
		}
		return ("");
	}

	Object getValueAtCdr(int row, int col)
	{
		return ("error");
	}

	String getColumnName(int col)
	{
		if (col == NAME)
		{
			return (Res.getStringResource("EX1"));
		}
		else if (col == TYPE)
		{
			return (Res.getStringResource("EX2"));
		}
		else if (col == SIZE)
		{
			return (Res.getStringResource("EX4"));
		}
		else if (col == FREE_SPACE)
		{
			return (Res.getStringResource("EX5"));
		}

		return ("error");
	}

	Class getColumnClass(int col)
	{
		if (col == NAME)
		{
			return fileItem.class;
		}
		else
		{
			return Object.class;
		}
	}

	TreePath getTreePath()
	{
		return (new TreePath(this));
	}

}
