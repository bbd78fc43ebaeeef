/*
 * Defines the shared node of a file-browser tree. Each node may point at two locations, file and
 * fileCdr, and holds three child arrays that subclasses fill in refresh: items for children under
 * file, itemsCdr for children under fileCdr, and itemsAll for folder children. Subclasses supply
 * the per-node table columns and values, while this class counts rows from the arrays, climbs
 * parent links to reach the root's filter and tree path, and sorts child arrays. A node's parent
 * must be set before getFilter or getTreePath is called.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.io.FileFilter;

import javax.swing.tree.TreePath;

abstract class fileItem
{

	// column indexes
	static final int NAME = 0;
	/**
	 * Column indexes start at NAME = 0 above. FREE_SPACE is shown only by the root, the one
	 * subclass reporting four columns.
	 */
	static final int SIZE = 1;
	static final int TYPE = 2;
	static final int FREE_SPACE = 3;

	// node type
	protected static final int ROOT = 0;
	protected static final int DRIVE = 1;
	protected static final int FOLDER = 2;
	protected static final int FILE = 3;
	protected static final int ERROR = 4;

	// node data
	private int nodeType;
	private fileItem parent;
	protected File file;
	/**
	 * Optional second location paired with file, and null when the node exists only on the file
	 * side. For folders and files either side may be null, which the isExists* tests below
	 * classify.
	 */
	protected File fileCdr;
	private String type;
	private String name;
	private boolean recordable;
	protected long sizeBytes;
	/**
	 * Starting as empty arrays makes every row count 0 until refresh runs.
	 */
	protected fileItem[] items = new fileItem[0];
	protected fileItem[] itemsCdr = new fileItem[0];
	protected fileItem[] itemsAll = new fileItem[0];

	// constructs
	fileItem(int nodeType, fileItem parent, File file, File fileCdr, String type, boolean recordable)
	{
		this.nodeType = nodeType;
		setParent(parent);
		this.file = file;
		this.fileCdr = fileCdr;
		this.type = type;
		this.recordable = recordable;
	}

	abstract boolean isExists();

	abstract int getColumnCount();

	abstract Object getValueAt(int row, int col);

	abstract Object getValueAtCdr(int row, int col);

	abstract String getColumnName(int col);

	abstract Class getColumnClass(int col);

	final FileFilter getFilter()
	{
		// Only the root has no parent, so this cast assumes the top of every chain is a
		// fileItemROOT. Each call climbs the whole chain.
		if (parent == null)
		{
			return (((fileItemROOT) this).filter);
		}
		return parent.getFilter();
	}

	final boolean isRoot()
	{
		return (nodeType == ROOT);
	}

	final boolean isDrive()
	{
		return (nodeType == DRIVE);
	}

	final boolean isFolder()
	{
		return (nodeType == FOLDER);
	}

	final boolean isFile()
	{
		return (nodeType == FILE);
	}

	final int getNodeType()
	{
		return (nodeType);
	}

	final fileItem getParent()
	{
		return (parent);
	}

	final void setParent(fileItem parent)
	{
		this.parent = parent;
	}

	final boolean isRecordable()
	{
		return (recordable);
	}

	protected String getName()
	{
		return (name);
	}

	protected void setName(String name)
	{
		this.name = name;
	}

	protected long getSize()
	{
		return (sizeBytes);
	}

	protected String getType()
	{
		return (type);
	}

	boolean isCellEditable(int col)
	{
		return (false);
	}

	int getRowCount()
	{
		return (items.length);
	}

	int getRowCountCdr()
	{
		return (itemsCdr.length);
	}

	int getRowCountAll()
	{
		return (itemsAll.length);
	}

	boolean isExistsCdAndCdr()
	{
		return ((file != null) && (fileCdr != null));
	}

	boolean isExistsCdOnly()
	{
		return ((file != null) && (fileCdr == null));
	}

	boolean isExistsCdrOnly()
	{
		return ((file == null) && (fileCdr != null));
	}

	void refresh()
	{}

	fileItem[] getItems()
	{
		return (items);
	}

	fileItem[] getItemsCdr()
	{
		return (itemsCdr);
	}

	fileItem[] getItemsAll()
	{
		return (itemsAll);
	}

	TreePath getTreePath()
	{
		// Recurses up to the root, whose override starts the path, so a non-root node with a null
		// parent throws NullPointerException.
		return (getParent().getTreePath().pathByAddingChild(this));
	}

	File getFile()
	{
		return (file);
	}

	File getFileCdr()
	{
		return (fileCdr);
	}

	/**
	 * Sorts in place by exchange: for each slot, every later item that belongs before it is
	 * swapped in. Folders go before files, other pairs go by toString (the name) ignoring case,
	 * and nulls move to the front.
	 */
	static void sort(fileItem[] itms)
	{
		boolean ascending = false;
		int res;
		int result;
		fileItem tmp;

		for (int row1 = 0; row1 < itms.length; row1++)
		{
			for (int row2 = row1 + 1; row2 < itms.length; row2++)
			{
				fileItem item1 = itms[row1];
				fileItem item2 = itms[row2];

				if ((item1 == null) && (item2 == null))
				{
					// both are null
					result = 0;
				}
				else if (item1 == null)
				{
					result = -1;
				}
				else if (item2 == null)
				{
					result = 1;
				}
				else if (item1.isFolder() && item2.isFile())
				{
					result = -1;
				}
				else if (item1.isFile() && item2.isFolder())
				{
					result = 1;
				}
				else
				{
					String s1 = item1.toString();
					String s2 = item2.toString();

					res = s1.compareToIgnoreCase(s2);

					if (res < 0)
					{
						result = -1;
					}
					else if (res > 0)
					{
						result = 1;
					}
					else
					{
						result = 0;
					}
				}

				if (result != 0)
				{
					// With ascending false, every nonzero result is negated, so the swap below
					// fires when item2 belongs first. For example, names "b" then "a" give res >
					// 0, result 1 and then -1, so they swap to "a", "b".
					result = ascending ? result : -result;
				}

				if (result == -1)
				{
					tmp = itms[row1];
					itms[row1] = itms[row2];
					itms[row2] = tmp;
				}
			}
		}
	}

	public String toString()
	{
		return (getName());
	}

}
