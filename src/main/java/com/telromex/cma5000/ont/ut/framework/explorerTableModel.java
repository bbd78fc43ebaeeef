/*
 * Table model that, before each table-data-changed notification, tells the owning explorer that
 * the folder behind the current table data changed and passes it that folder's file listing.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;

import javax.swing.JTable;
import javax.swing.JTree;

class explorerTableModel
    extends fileTreeAndTableModel
{

// member variables
    private final explorer owner;

    explorerTableModel(explorer owner, fileItem root, JTree tree, JTable table, JTable diTable)
    {
    // super constructor
        super(root, tree, table, diTable);
        this.owner = owner;
    }

    public void fireTableDataChanged()
    {
        try
        {
            File f = owner.dataModel.getCurrentTableData().getFile();
            // A null file gives an empty array; any exception is only logged with its message, so
            // the superclass notification below still runs.
            owner.folderContentChanged(f, f == null ? new File[0] : f.listFiles());
        }
        catch ( Exception ex )
        {
            SystemMonitor.normal(ex.getMessage());
        }
        super.fireTableDataChanged();
    }
} //end of explorerTableModel
