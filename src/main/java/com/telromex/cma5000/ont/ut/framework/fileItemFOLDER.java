/*
 * Represents a folder node that may exist under file, under fileCdr, or both, named from whichever
 * side is set. Its refresh lists both sides and pairs entries that share a name (ignoring case)
 * and kind into one node. It then fills items, itemsCdr and the folder-only itemsAll, which its
 * three table columns read by row.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.util.Vector;

class fileItemFOLDER extends fileItem
{

	// constructs
	fileItemFOLDER(fileItem parent, File file, File fileCdr, boolean recordable)
	{
		super(fileItem.FOLDER, parent, file, fileCdr, "Folder", recordable);

		if (file != null)
		{
			setName(file.getName());
		}
		else if (fileCdr != null)
		{
			setName(fileCdr.getName());
		}
		else
		{
			setName("error");
		}
	}

	/**
	 * file is checked first, so a node with both sides reports only whether the file side still
	 * exists.
	 */
	boolean isExists()
	{
		if (file != null)
		{
			return (file.exists());
		}
		else if (fileCdr != null)
		{
			return (fileCdr.exists());
		}

		return (false);
	}

	void refresh()
	{
		sizeBytes = 0;
		Vector vectAll = new Vector();

		// Only the file side goes through the root's filter. A missing side or a failed listing
		// becomes an empty array.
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

			// Each file-side entry scans every fileCdr entry, so the pass costs files × filesCdr
			// comparisons. bItemsCdrFound records which fileCdr entries were claimed.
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
							// sizeBytes sums only direct child file lengths, taking a paired
							// file's length from the file side.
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

		// fileCdr entries claimed above already hold the shared node; the rest get nodes whose
		// file side is null.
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

		// itemsAll collects folder nodes from both sides, each shared folder once, in discovery
		// order before sorting.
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

	/**
	 * row indexes the sorted items array, and a column beyond TYPE yields "error".
	 */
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
