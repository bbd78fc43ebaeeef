/*
 * Represents one drive in the tree, named by its path. Its refresh lists the drive's top level on
 * the file side through the root's filter, and on the optional fileCdr side without a filter.
 * Entries with the same name and kind are merged into a single node. The resulting items, itemsCdr
 * and itemsAll arrays feed the three-column table that getValueAt, getColumnName and
 * getColumnClass describe.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.util.Vector;

class fileItemDRIVE extends fileItem
{

	// drive kinds
	static final int DriveKindFloppy = 0;
	static final int DriveKindHD = 1;
	static final int DriveKindCD = 2;
	static final int DriveKindCDR = 3;

	// node data
	private int driveKind;

	// constructs
	fileItemDRIVE(fileItem parent, File file, File fileCdr, boolean recordable)
	{
		// file must be non-null, since the name here and isExists use it without a check. The
		// drive's own path ("D:\") is its name; it is relative where drives are not roots.
		super(fileItem.DRIVE, parent, file, fileCdr, "Drive", recordable);
		setName(file.getPath());
	}

	int getDriveKind()
	{
		return (driveKind);
	}

	/**
	 * The root calls this right after construction; until then the kind is 0, DriveKindFloppy.
	 */
	void setDriveKind(int value)
	{
		driveKind = value;
	}

	boolean isExists()
	{
		return (file.exists());
	}

	void refresh()
	{
		// Size is rebuilt from zero as the sum of direct child file lengths; folders add nothing.
		sizeBytes = 0;
		Vector vectAll = new Vector();

		File[] files = (file == null ? null : file.listFiles(getFilter()));
		File[] filesCdr = (fileCdr == null ? null : fileCdr.listFiles());

		// create empty list of none found
		if (files == null)
		{
			files = new File[0];
		}
		if (filesCdr == null)
		{
			filesCdr = new File[0];
		}

		items = new fileItem[files.length];
		itemsCdr = new fileItem[filesCdr.length];
		boolean[] bItemsCdrFound = new boolean[filesCdr.length];
		boolean found;

		// resolve items
		for (int i = 0; i < items.length; i++)
		{
			found = false;

			// Names match ignoring case, but only for the same kind (folder with folder, file with
			// file). The break makes the first match win, and the shared node is stored in both
			// arrays.
			for (int j = 0; j < itemsCdr.length; j++)
			{
				if (files[i].getName().equalsIgnoreCase(filesCdr[j].getName()))
				{
					// folder or files with the same name found
					if ((files[i].isDirectory() && filesCdr[j].isDirectory()) || (files[i].isFile() && filesCdr[j].isFile()))
					{
						bItemsCdrFound[j] = true;
						found = true;

						if (files[i].isDirectory())
						{
							items[i] = new fileItemFOLDER(this, files[i], filesCdr[j], isRecordable());
							itemsCdr[j] = items[i];
							vectAll.addElement(items[i]);
						}
						else
						{
							items[i] = new fileItemFILE(this, files[i], filesCdr[j], isRecordable());
							itemsCdr[j] = items[i];
							// A paired file counts once, by its file-side length.
							sizeBytes += files[i].length();
						}

						break;
					}
				}
			}

			if (!found)
			{
				if (files[i].isDirectory())
				{
					items[i] = new fileItemFOLDER(this, files[i], null, isRecordable());
					vectAll.addElement(items[i]);
				}
				else
				{
					items[i] = new fileItemFILE(this, files[i], null, isRecordable());
					sizeBytes += files[i].length();
				}
			}
		}

		// fileCdr entries left unmatched get nodes with a null file side. For example, A (dir) and
		// b.txt against a (dir) and c.txt yield one shared folder, b.txt in items, c.txt in
		// itemsCdr, and a size of len(b.txt) + len(c.txt).
		for (int i = 0; i < itemsCdr.length; i++)
		{
			if (!bItemsCdrFound[i])
			{
				if (filesCdr[i].isDirectory())
				{
					itemsCdr[i] = new fileItemFOLDER(this, null, filesCdr[i], isRecordable());
					vectAll.addElement(itemsCdr[i]);
				}
				else
				{
					itemsCdr[i] = new fileItemFILE(this, null, filesCdr[i], isRecordable());
					sizeBytes += filesCdr[i].length();
				}
			}
		}

		// create items all
		int countAll = vectAll.size();

		// itemsAll holds only folders. After the three sorts below, the rows of every array follow
		// sorted order, and that order is what getValueAt indexes.
		itemsAll = new fileItem[countAll];
		for (int i = 0; i < countAll; i++)
		{
			itemsAll[i] = (fileItem) vectAll.elementAt(i);
		}

		// sort all arrays
		fileItem.sort(items);
		fileItem.sort(itemsCdr);
		fileItem.sort(itemsAll);
	}

	int getColumnCount()
	{
		return (3);
	}

	Object getValueAt(int row, int col)
	{
		if (col == NAME)
		{
			return (items[row]);
		}
		else if (col == SIZE)
		{
			return (new Long(items[row].getSize()));
		}
		else if (col == TYPE)
		{
			return (items[row].getType());
		}

		return ("error");
	}

	Object getValueAtCdr(int row, int col)
	{
		if (col == NAME)
		{
			return (itemsCdr[row]);
		}
		else if (col == SIZE)
		{
			return (new Long(itemsCdr[row].getSize()));
		}
		else if (col == TYPE)
		{
			return (itemsCdr[row].getType());
		}

		return ("error");
	}

	String getColumnName(int col)
	{
		if (col == NAME)
		{
			return (Res.getStringResource("EX1"));
		}
		else if (col == SIZE)
		{
			return (Res.getStringResource("EX3"));
		}
		else if (col == TYPE)
		{
			return (Res.getStringResource("EX2"));
		}

		return ("error");
	}

	/**
	 * NAME returns the node itself so the cell shows it through toString; SIZE is a Long, hence
	 * Number.
	 */
	Class getColumnClass(int col)
	{
		if (col == NAME)
		{
			return fileItem.class;
		}

		else if (col == SIZE)
		{
			return Number.class;
		}
		else
		{
			return Object.class;
		}
	}

}
