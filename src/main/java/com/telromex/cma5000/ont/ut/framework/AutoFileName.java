/*
 * Builds a file name by joining item values with dots, in the order the user sets by dragging the
 * columns of a table header, one column per field item. An optional prefix item leads the name and
 * an optional extension, from an Instrument or from an extension item, ends it; neither of these
 * is a column. Column moves are reported to listeners through orderChanged, and getItemOrder and
 * setChooserItemOrder save and restore that order as model indexes. The panel holds the header
 * alone, or the header above a one-row table of current values when showItems is true.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class AutoFileName implements TableColumnModelListener
{
    private static final String         SEPERATOR   = ".";
    /**
     * Model column i of the table maps to fieldItems[i]; TableModel and HeaderRenderer read this
     * array directly.
     */
    protected AutoFileNameItem[]        fieldItems;
    /**
     * Runs parallel to fieldItems and is the caller's own array, so the sequence-text setters
     * write into it.
     */
    private String[]                    fieldTitles;
    private Instrument                  instrument  = null;
    private AutoFileNameItem            instrumentItem = null;
    private AutoFileNameItem            prefixItem  = null;
    /**
     * At most one of the two extension flags is set, because each constructor records only an
     * instrument or only an extension item.
     */
    private boolean                     withExtensionInstrument = false;
    private boolean                     withExtensionItem = false;
    private boolean                     withPrefixItem = false;
    private boolean                     showItems;
    private Vector                      listeners   = new Vector(1);
    private JTable                      table;
    private JTableHeader                header;
    private TableModel                  tableModel;
    private JPanel                      autoFileNamePanel = new JPanel(new BorderLayout());
    private boolean                     prefixEnabled     = true;
    private boolean                     extensionEnabled  = true;
    /**
     * Model index that getFileName leaves out, or -1 for none.
     */
    private int                         hideIndex         = -1;
    private boolean                     sequence1Enabled  = true;
    private boolean                     sequence2Enabled  = true;
    private boolean                     sequence1Movable  = true;
    private boolean                     sequence2Movable  = true;
    /**
     * Columns cached in model order, so setChooserItemOrder can remove them all and add them back
     * by model index.
     */
    private TableColumn[]               tableColumns;

    public AutoFileName(AutoFileNameItem prefixItem, String[] fieldTitles,
        AutoFileNameItem[] fieldItems, boolean showItems) throws Exception {
        this(prefixItem, fieldTitles, fieldItems, (AutoFileNameItem)null, showItems);
    }

    public AutoFileName(String[] fieldTitles, AutoFileNameItem[] fieldItems,
        AutoFileNameItem instrumentItem, boolean showItems) throws Exception {
        this(null, fieldTitles, fieldItems, instrumentItem, showItems);
    }

    public AutoFileName(AutoFileNameItem prefixItem, String[] fieldTitles,
        AutoFileNameItem[] fieldItems, AutoFileNameItem instrumentItem, boolean showItems) throws Exception {
        this(fieldTitles, fieldItems, showItems);
        this.prefixItem  = prefixItem;
        withPrefixItem  = prefixItem != null;
        this.instrumentItem = instrumentItem;
        withExtensionItem   = instrumentItem != null;
    }

    public AutoFileName(String[] fieldTitles, AutoFileNameItem[] fieldItems,
        Instrument instrument, boolean showItems) throws Exception {
        this(fieldTitles, fieldItems, showItems);
        this.instrument = instrument;
        withExtensionInstrument = instrument != null;
    }

    public AutoFileName(String[] fieldTitles, AutoFileNameItem[] fieldItems,
        boolean showItems) throws Exception {
        this.showItems  = showItems;
        try {
            // Titles and items must pair one to one, because a column's header comes from
            // fieldTitles and its value from fieldItems at the same index.
            if ((fieldItems == null) || (fieldTitles == null) ||
                (fieldItems.length != fieldTitles.length)) {
                throw new Exception("Invalid parameters.");
            }
            this.fieldItems     = fieldItems;
            this.fieldTitles    = fieldTitles;

            table               = new JTable(tableModel = new TableModel(this));
            table.sizeColumnsToFit(-1);
            header              = table.getTableHeader();
            header.setDefaultRenderer(new HeaderRenderer(this));
            header.setFont(header.getFont().deriveFont(22.0f));
            header.setResizingAllowed (false);

            // Without showItems the table itself is never added to the panel, and TableModel
            // reports zero rows.
            if(showItems){
                autoFileNamePanel.add(header, BorderLayout.CENTER);
                autoFileNamePanel.add(table, BorderLayout.SOUTH);
            } else { 
                autoFileNamePanel.add(header, BorderLayout.CENTER);
            } 
            autoFileNamePanel.addComponentListener(new ComponentListener() {
                public void componentHidden(ComponentEvent e)
                {
                }

                public void componentShown(ComponentEvent e)
                {
                }

                public void componentMoved(ComponentEvent e)
                {
                }

                public void componentResized(ComponentEvent e)
                {
                    // Keeps the table as wide as the panel so the header columns are laid out
                    // again to fill it.
                    table.setSize(autoFileNamePanel.getSize());
                    table.doLayout();
                }
            });
        } catch (Exception ex) {
            throw ex;
        }

        TableColumnModel    cm  = table.getColumnModel ();
        cm.addColumnModelListener (this);

        int                 numColumns  = getNumColumns ();

        tableColumns    = new TableColumn[numColumns];

        // Just after the table is created, view order equals model order, so column i here is
        // model column i.
        for (int i = 0; i < numColumns; i++) {
            tableColumns[i] = cm.getColumn (i);
        }
    }
    
    /**
     * Hide the item with the given model index from the file name.
     * @param idx model index of the item to hide.
     * @param hide true to hide the item, false to show all items.
     */
    void hideItem(int idx, boolean hide) {
        // Only one item can be hidden at a time; passing false clears the hidden item whatever idx
        // is.
        hideIndex = (hide?idx:-1);
    }

    public synchronized void addAutoFileNameListener( AutoFileNameListener l ) {
        listeners.addElement(l);
    }

    public synchronized void removeAutoFileNameListener(AutoFileNameListener l) {
        listeners.removeElement(l);
    }

    private void fireAutoFileNameEvent(AutoFileNameEvent e) {
        Vector      v   = null;

        synchronized(this) {
            // Listeners are copied under the lock and called outside it, so a listener may add or
            // remove listeners during dispatch without changing this pass.
            v = (Vector)listeners.clone();
        }
        int     size    = v.size();

        for(int i = 0; i < size; i ++) {
            AutoFileNameListener     temp;
            temp = (AutoFileNameListener)v.elementAt(i);
            if(temp != null) {
                temp.orderChanged(e);
            }
        }
    }
    
    /**
     * Returns model indexes in display order, shifted up by one when a prefix is present, with the
     * prefix as 0 and the extension as the last index. For three fields shown in model order 2, 0,
     * 1, with prefix and extension enabled, the array has 5 slots: 0, then 3, 1, 2, then 4, giving
     * [0, 3, 1, 2, 4]. hideIndex does not affect the result.
     */
    public int[] getItemOrder() {
        // Calculate number of columns
        int		numColumns	= getNumColumns ();
        boolean		withExt	 
                                = (withExtensionInstrument || withExtensionItem) && extensionEnabled;
        boolean		withPrefix	= withPrefixItem && prefixEnabled;
        int                     withPrefixOffset
                                        = withPrefix ? 1 : 0;
                                
        // Create an int array of the column order
        int		itemOrder[]	= new int[numColumns + (withExt ? 1 : 0) + withPrefixOffset];
        
        if(withPrefix) {
            itemOrder[0] = 0;
        }
        int     i;
        
        for(i = withPrefixOffset; i < (numColumns + withPrefixOffset); i++) {
            itemOrder[i] = table.convertColumnIndexToModel(i - withPrefixOffset) + withPrefixOffset;
        }
        if(withExt) {
            // After the loop, i equals numColumns plus the prefix offset, which is the last slot.
            itemOrder[i] = i;
        }
        // return it
        return itemOrder;
    }
    /**
     * Same display order without the prefix and extension slots and without the shift.
     */
    public int[] getChooserItemOrder() {
        // Calculate number of columns
        int		numColumns	= getNumColumns ();
                
        // Create an int array of the column order
        int		itemOrder[]	= new int[numColumns];
        
        for(int i = 0; i < numColumns; i++) {
            itemOrder[i] = table.convertColumnIndexToModel(i);
        }
        // return it
        return itemOrder;
    }
    /**
     * Reverses getItemOrder by dropping the prefix and extension slots and undoing the shift, so
     * [0, 3, 1, 2, 4] becomes [2, 0, 1]. The prefix and extension flags must match those in effect
     * when the array was built, or the slots are misread.
     */
    public void setChooserItemOrder(int[] itemOrder) {
            try {
                if(itemOrder == null) {
                    return;
                }
                boolean		withExt 
                    = (withExtensionInstrument || withExtensionItem) && extensionEnabled;
                boolean		withPrefix	= withPrefixItem && prefixEnabled;
            
                int		newItemOrderLen	= itemOrder.length - (withPrefix ? 1 : 0)  - (withExt ? 1 : 0);
                if(newItemOrderLen <= 0) {
                    return;
                }
                int		newItemOrder[]	= new int[newItemOrderLen];
            
                for(int i = 0, j = (withPrefix ? 1 : 0); i < newItemOrderLen; i ++) {
                    newItemOrder[i] = itemOrder[j ++] - (withPrefix ? 1: 0);
                }

                // Move the table columns to match the order specified.
                TableColumnModel cm = this.table.getColumnModel();
                int numCol = cm.getColumnCount();
                // An order whose length differs from the column count is ignored, and the columns
                // stay as they are.
                if (newItemOrder.length != numCol)
                    return;
    
                // Remove all column and then add them back in the order
                // specified
                int i = 0;
                // Every column is removed before any is added back, so each addColumn appends at
                // the end in the requested order. The remove and add events reach only the no-op
                // listener methods.
                for ( ; i < numCol ; i ++ ) {
                    cm.removeColumn(tableColumns[i]);
                }
    
                for (i = 0 ;i < numCol; i ++ ) {
                    cm.addColumn(tableColumns[newItemOrder[i]]);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
    }
    /**
     * Empty values add no dot, so separators appear only between non-empty parts. With prefix "P",
     * items "", "A", "B" in display order and extension "x", the steps give "P.", then nothing,
     * then "A" with no dot because nothing was added yet, then ".B" and ".x", for "P.A.B.x". If
     * every item is empty, the extension follows the prefix directly, as "P.x".
     */
    public String getFileName()
    {
        int             numColumns  = getNumColumns ();
        String          fileName    = "";
        boolean         itemAdded   = false;

	if(withPrefixItem && prefixEnabled && !prefixItem.getItemValue().equals("")) {
	    fileName = new StringBuffer().append(fileName).append(prefixItem
		.getItemValue()).append(".").toString();
	}

        for (int i = 0; i < numColumns; i++) {
            // Translate column index to model index
            int     ndx     = table.convertColumnIndexToModel (i);

            // The hidden item adds neither its value nor a dot.
            if(ndx != hideIndex) {
                // Get value of enclosed item
                String  item    = fieldItems[ndx].getItemValue ();

                if ((i != 0) && itemAdded &&
                    (!item.equalsIgnoreCase(""))) {
                    fileName = new StringBuffer().append(fileName).append(".")
                        .toString();
                }
                fileName = new StringBuffer().append(fileName).append(item)
                    .toString();
                itemAdded = itemAdded || !item.equalsIgnoreCase("");
            }
        }
        if(extensionEnabled) {
            // An instrument extension is checked first, and the item extension is used only when
            // there is no instrument.
            if (withExtensionInstrument) {
                if (!instrument.getSafeExtension().equals("")) {
                    fileName = new StringBuffer().append(fileName).append(itemAdded ?
                        SEPERATOR : "").append(instrument
                        .getSafeExtension()).toString();
                }
            } else if(withExtensionItem) {
                if(!instrumentItem.getItemValue().equals("")) {
                fileName = new StringBuffer().append(fileName).append(itemAdded ?
                    SEPERATOR : "").append(instrumentItem
                    .getItemValue()).toString();
                }
            }
        }
        return fileName;
    }

    public void refresh()
    {
        // getValueAt reads item values live, so a data-changed event is enough to redraw them.
        if (showItems)
            tableModel.fireTableDataChanged();
    }

    public JPanel getPanel()
    {
        return autoFileNamePanel;
    }

    public void setPrefixEnabled(boolean b)
    {
        prefixEnabled = b;
    }

    public void setExtensionEnabled(boolean b)
    {
        extensionEnabled = b;
    }

    public void setSequence1Text(String s)
    {
        // Titles 1 and 2 are treated as the sequence titles; a shorter title array makes the call
        // do nothing.
        if (fieldTitles.length > 1)
            fieldTitles[1] = s;
    }

    public void setSequence2Text(String s)
    {
        if (fieldTitles.length > 2)
            fieldTitles[2] = s;
    }

    public void setSequence1Enabled(boolean b)
    {
        sequence1Enabled = b;
    }

    public void setSequence2Enabled(boolean b)
    {
        sequence2Enabled = b;
    }

    public void setSequence1Movable(boolean b)
    {
        sequence1Movable = b;
    }

    public void setSequence2Movable(boolean b)
    {
        sequence2Movable = b;
    }

    private int getNumColumns ()
    {
        return fieldItems.length;
    }

    /**
     * Only column moves are acted on; the other column-model events are ignored.
     */
    public final void columnAdded(TableColumnModelEvent e)
    {
        ;                   // Do nothing
        
    }

    public final void columnRemoved(TableColumnModelEvent e)
    {
        ;                   // Do nothing
        
    }

    public final void columnMarginChanged(ChangeEvent e)
    {
        ;                   // Do nothing
        
    }

    public final void columnSelectionChanged(ListSelectionEvent e)
    {
        ;                   // Do nothing
        
    }

    /**
     * Class.toString gives "class " plus the class name, so the suffix test matches item classes
     * whose names end in SEQUENCE1 or SEQUENCE2. If the item at the event's from-index is such a
     * class and its movable flag is off, the header's dragged column is cleared and no event is
     * fired. Every other move notifies the listeners.
     */
    public final void columnMoved(TableColumnModelEvent e)
    {
        if (fieldItems[table.convertColumnIndexToModel(e.getFromIndex ())].getClass().toString().endsWith(
            "SEQUENCE1") && !sequence1Movable) {
            header.setDraggedColumn(null);
            return;
        } else if (fieldItems[table.convertColumnIndexToModel(e.getFromIndex ())].getClass().toString().endsWith(
            "SEQUENCE2") && !sequence2Movable) {
            header.setDraggedColumn(null);
            return;
        }
        fireAutoFileNameEvent(new AutoFileNameEvent(this));
    }

    public final void setEnabled(boolean enabled)
    {
        // Disabling the header also greys its titles through HeaderRenderer and stops reordering
        // by drag.
        table.getTableHeader ().setEnabled (enabled);
        header.setReorderingAllowed (enabled);
    }


    /**
     * Backs the table with one row of live item values when showItems is true and no rows
     * otherwise; column names come from fieldTitles.
     */
    static class TableModel extends AbstractTableModel
    {
        private final AutoFileName        autoFileName;

        TableModel(AutoFileName autoFileName)
        {
            this.autoFileName   = autoFileName;
        }

        public int getRowCount()
        {
            return autoFileName.showItems ? 1 : 0;
        }

        public int getColumnCount()
        {
            return autoFileName.getNumColumns ();
        }

        public Object getValueAt(int row, int col)
        {
            return autoFileName.fieldItems[col].getItemValue();
        }

        public String getColumnName(int col)
        {
            return autoFileName.fieldTitles[col];
        }
    }


    /**
     * Draws each header cell from fieldTitles at the cell's model index and ignores the value
     * passed in.
     */
    static class HeaderRenderer extends DefaultTableCellRenderer
    {
        private final AutoFileName        autoFileName;

        public HeaderRenderer(AutoFileName autoFileName)
        {
            this.autoFileName   = autoFileName;
            setHorizontalAlignment(SwingConstants.CENTER);
            setOpaque(true);
            setBorder(UIManager.getBorder ("TableHeader.cellBorder"));
        }

        /**
         * Overrides <code>JComponent.updateUI</code>.
         */
        public void updateUI() {
            super.updateUI();
            setBorder(UIManager.getBorder ("TableHeader.cellBorder"));
        }

        public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
            JTableHeader    header  = table != null ? table.getTableHeader () : null;

            if (header != null) {
                setEnabled (header.isEnabled ());
                // A sequence column shows as enabled only when its own flag and the header are
                // both enabled.
                if (autoFileName.fieldItems[table.convertColumnIndexToModel (column)].getClass().toString().endsWith(
                    "SEQUENCE1")) {
                    setEnabled (autoFileName.sequence1Enabled && header.isEnabled ());
                }
                if (autoFileName.fieldItems[table.convertColumnIndexToModel (column)].getClass().toString().endsWith(
                    "SEQUENCE2")) {
                    setEnabled (autoFileName.sequence2Enabled && header.isEnabled ());
                }
                setComponentOrientation (header.getComponentOrientation ());
                setForeground(header.getForeground());
                setBackground(header.getBackground());
                setFont(header.getFont());
            } else {
                // Without a header, the look-and-feel defaults for table headers are used.
                setEnabled (true);
                setComponentOrientation (ComponentOrientation.UNKNOWN);
                setForeground(UIManager.getColor("TableHeader.foreground"));
                setBackground(UIManager.getColor("TableHeader.background"));
                setFont(UIManager.getFont("TableHeader.font"));
            }
            setValue(autoFileName.fieldTitles[table.convertColumnIndexToModel (column)]);
            return this;
        }
    }
}
