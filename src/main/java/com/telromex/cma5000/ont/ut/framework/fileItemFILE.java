/*
 * Represents a leaf file node. It takes its name and byte length from file when present, else from
 * fileCdr, else it names itself "error" with size 0. It has no children and no columns, so its
 * table methods return placeholders.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;

class fileItemFILE extends fileItem
{

	// constructs
	fileItemFILE(fileItem parent, File file, File fileCdr, boolean recordable)
	{
		super(fileItem.FILE, parent, file, fileCdr, "File", recordable);

		if (file != null)
		{
			setName(file.getName());
			// length in bytes
			sizeBytes = file.length();
		}
		else if (fileCdr != null)
		{
			setName(fileCdr.getName());
			// length in bytes
			sizeBytes = fileCdr.length();
		}
		else
		{
			setName("error");
		}
	}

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

	Object getValueAt(int row, int col)
	{
		return ("error");
	}

	Object getValueAtCdr(int row, int col)
	{
		return ("error");
	}

	String getColumnName(int col)
	{
		return ("");
	}

	Class getColumnClass(int col)
	{
		return Object.class;
	}

	fileItem[] getItems()
	{
		// Returns a new empty array rather than the items field.
		return (new fileItem[0]);
	}

	int getColumnCount()
	{
		return (0);
	}

}
