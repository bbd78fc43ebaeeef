/*
 * Connects a file explorer's item hierarchy to one JTree and two JTables, showing the tree of
 * fileItem nodes and listing the selected item's contents in two tables. The tree reads nodes
 * through FileTreeModel, and both tables read the shared currentItem field through thin adapter
 * models wrapped in TableSorter. Callers change the listed item with setNewTableData, which
 * chooses between a structure refresh and a data refresh and then restores the remembered
 * name-column width. Name-column resizes are tracked through propertyChange, and the last width is
 * saved to CMA5000Properties when exitRequested runs.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class fileTreeAndTableModel implements PropertyChangeListener,ExplorerExitListener {
  fileItem root = null;
  /**
   * The item whose contents both tables show; every FileTableModel and FileTableModelCdr method
   * reads it, so it must never be null after construction.
   */
  private fileItem currentItem = null;
  /**
   * Holds the tree listeners that FileTreeModel registers and notifies; it lives on the outer
   * object so every tree event goes through this one list.
   */
  private EventListenerList listenerList = new EventListenerList();
  private JTree jTree = null;
  private JTable jTable = null;
  private JTable jTableCdr = null;
  private DefaultTreeCellRenderer treeRenderer = null;
  private TableSorter    sortedTableModel;
  private TableSorter    sortedCdrTableModel;
  private FileTreeModel  fileTreeModel;
  private FileTableModel fileTableModel;
  private FileTableModelCdr fileTableModelCdr;
  /**
   * Width of the first (name) column, loaded from properties in the constructor, updated on user
   * resize and written back on exit.
   */
  private int nameColumnWidth = 200;

  public fileTreeAndTableModel(fileItem root,JTree jTree,JTable jTable,JTable jTableCdr) {
    nameColumnWidth = CMA5000Properties.getExplorerNameColumnWidth();
    this.root = root;
    currentItem = this.root;
    this.jTree = jTree;
    this.jTable = jTable;
    this.jTableCdr = jTableCdr;
    // The tree model is set before the tables are built; it reads the root field directly, so the
    // root must be assigned first.
    fileTreeModel = new FileTreeModel();
    jTree.setModel(fileTreeModel);
    fileTableModel = new FileTableModel(this);
    fileTableModelCdr = new FileTableModelCdr(this);
    // Each table sees its raw model only through a TableSorter, and header clicks on each table go
    // to its own sorter.
    sortedTableModel = new TableSorter(fileTableModel);
    sortedCdrTableModel = new TableSorter(fileTableModelCdr);
    sortedTableModel.addMouseListenerToHeaderInTable(jTable);
    sortedCdrTableModel.addMouseListenerToHeaderInTable(jTableCdr);
    jTable.setModel(sortedTableModel);
    jTableCdr.setModel(sortedCdrTableModel);

    treeRenderer = new IconNodeRenderer(this);
    jTree.setCellRenderer(treeRenderer);
    // Renderers are chosen by column class: fileItem columns show icon and name, Number columns
    // show a size, and everything else is plain text.
    jTable.setDefaultRenderer(fileItem.class, new NameCellRenderer());
    jTable.setDefaultRenderer(Number.class, new SizeCellRenderer());
    jTable.setDefaultRenderer(Object.class, new BasicCellRenderer());
    // The name column is found by the header text the current item reports for column 0, so this
    // lookup depends on currentItem already being the root.
    TableColumn column = jTable.getColumn(fileTableModel.getColumnName(0));
    column.setPreferredWidth(300);

    jTableCdr.setDefaultRenderer(fileItem.class, new NameCellRenderer());
    jTableCdr.setDefaultRenderer(Number.class, new SizeCellRenderer());
    jTableCdr.setDefaultRenderer(Object.class, new BasicCellRenderer());

    jTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

    ImageIcon icon = new ImageIcon(explorer.class.getResource("explorer_folder.gif"));
    // Tree rows get the folder icon's height plus 10 pixels, so a 16-pixel icon gives 26-pixel
    // rows.
    jTree.setRowHeight(icon.getIconHeight() + 10);
    jTable.setRowHeight(42);
    jTableCdr.setRowHeight(42);
  }

  /**
   * Receives property changes from the name column, which setNewTableData registers, and keeps
   * only preferred-width changes so the next refresh and the exit handler can reuse the width.
   */
  public void propertyChange(PropertyChangeEvent e)
  {
    if(e.getPropertyName().equals("preferredWidth"))
    {
        TableColumn column = jTable.getColumn(fileTableModel.getColumnName(0));
        nameColumnWidth = column.getPreferredWidth();
    }
  }
  
  @Override
  public void exitRequested(ExplorerExitEvent e) {
    CMA5000Properties.setExplorerNameColumnWidth(nameColumnWidth);
  }

  /**
   * Switches both tables to a new item. Column count and names come from the item, so moving
   * between the root and a non-root item fires a structure change to rebuild columns; otherwise
   * only the rows are refreshed. For example, going from one folder to another fires a data
   * change, while going from a folder back to the root fires a structure change.
   */
  public void setNewTableData(fileItem item) {
    boolean changeState = false;
    if (item.isRoot() && !currentItem.isRoot()) {
      changeState = true;
    }
    else if (!item.isRoot() && currentItem.isRoot()) {
      changeState = true;
    }
    currentItem = item;
    if(changeState)
    {
      fileTableModel.fireTableStructureChanged();
      fileTableModelCdr.fireTableStructureChanged();
    }
    else {
      fileTableModel.fireTableDataChanged();
      fileTableModelCdr.fireTableDataChanged();
    }
    // Only the main table's sorter is re-sorted here; the CDR table keeps its sorter state.
    sortedTableModel.sortByColumn(0, false);

    // A structure change can rebuild the TableColumn objects, so the stored width and the 40 to
    // 400 bounds are applied again after every switch.
    TableColumn column = jTable.getColumn(fileTableModel.getColumnName(0));
    column.setPreferredWidth(nameColumnWidth);
    column.setMaxWidth(400);
    column.setMinWidth(40);
    // Removing before adding keeps exactly one registration of this listener when the same column
    // survives a data refresh.
    column.removePropertyChangeListener(this);
    column.addPropertyChangeListener(this);
  }

  public fileItem getCurrentTableData() {
    return currentItem;
  }

  Object getRoot() {
    return fileTreeModel.getRoot();
  }

  public void fireTableDataChanged()
  {
    fileTableModel.fireTableDataChanged();
  }

  public void fireTableDataChangedCdr()
  {
    fileTableModelCdr.fireTableDataChanged();
  }

  void fireTreeStructureChanged(TreePath p) {
    fileTreeModel.fireTreeStructureChanged(p);
  }

  /**
   * Shows the fileItem hierarchy as a tree: children come from getItemsAll, and nodes whose isFile
   * is true are leaves.
   */
  class FileTreeModel implements TreeModel {
    public Object getRoot() {
      return root;
    }

    public Object getChild(Object parent, int index) {
      return ( (fileItem) parent).getItemsAll()[index];
    }

    public int getChildCount(Object parent) {
      return ( (fileItem) parent).getRowCountAll();
    }

    public boolean isLeaf(Object node) {
      return ( (fileItem) node).isFile();
    }

    /**
     * Edits coming from the tree are ignored; node names are never changed through this model.
     */
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    /**
     * Linear search by equals over the parent's full item array; returns -1 when the child is
     * absent, as TreeModel requires.
     */
    public int getIndexOfChild(Object parent, Object child) {
      fileItem[] items = ( (fileItem) parent).getItemsAll();
      for (int i = 0; i < items.length; i++) {
        if (items[i].equals(child)) {
          return i;
        }
      }
      return -1;
    }

    public void addTreeModelListener(TreeModelListener l) {
      listenerList.add(TreeModelListener.class, l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
      listenerList.remove(TreeModelListener.class, l);
    }

    protected void fireTreeNodesChanged(TreePath p) {
      TreeModelEvent e = new TreeModelEvent(this, p);

      Object[] listeners = listenerList.getListenerList();
      // EventListenerList stores class and listener pairs in one flat array, so the listener sits
      // at i+1 and the walk goes backwards two at a time.
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
        ( (TreeModelListener) listeners[i + 1]).treeNodesChanged(e);
      }
    }

    protected void fireTreeNodesInserted(TreePath p) {
      TreeModelEvent e = new TreeModelEvent(this, p);

      Object[] listeners = listenerList.getListenerList();
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
        ( (TreeModelListener) listeners[i + 1]).treeNodesInserted(e);
      }
    }

    protected void fireTreeNodesRemoved(TreePath p) {
      TreeModelEvent e = new TreeModelEvent(this, p);

      Object[] listeners = listenerList.getListenerList();
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
        ( (TreeModelListener) listeners[i + 1]).treeNodesRemoved(e);
      }
    }

    /**
     * The only tree event reached from outside, through the outer fireTreeStructureChanged, which
     * callers use after a subtree's contents change.
     */
    protected void fireTreeStructureChanged(TreePath p) {
      TreeModelEvent e = new TreeModelEvent(this, p);

      Object[] listeners = listenerList.getListenerList();
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
        ( (TreeModelListener) listeners[i + 1]).treeStructureChanged(e);
      }
    }
  }

  /**
   * Adapter that sends each table query to the owner's current item, so the main table always
   * reflects whatever setNewTableData last selected.
   */
  static class FileTableModel extends AbstractTableModel {
    private final fileTreeAndTableModel owner;

    FileTableModel(fileTreeAndTableModel owner) {
      this.owner = owner;
    }

    public int getRowCount() {
      return owner.currentItem.getRowCount();
    }

    public int getColumnCount() {
      return owner.currentItem.getColumnCount();
    }

    public Object getValueAt(int row, int column) {
      return owner.currentItem.getValueAt(row, column);
    }

    public String getColumnName(int column) {
      return owner.currentItem.getColumnName(column);
    }

    public boolean isCellEditable(int column) {
      return owner.currentItem.isCellEditable(column);
    }

    public Class getColumnClass(int column) {
      return owner.currentItem.getColumnClass(column);
    }
  }

  /**
   * Same adapter as FileTableModel, except rows and cell values come from the item's Cdr
   * accessors; column count, names and classes are shared with the main table.
   */
  static class FileTableModelCdr extends AbstractTableModel {
    private final fileTreeAndTableModel owner;

    FileTableModelCdr(fileTreeAndTableModel owner) {
      this.owner = owner;
    }

    public int getRowCount() {
      return owner.currentItem.getRowCountCdr();
    }

    public int getColumnCount() {
      return owner.currentItem.getColumnCount();
    }

    public Object getValueAt(int row, int column) {
      return owner.currentItem.getValueAtCdr(row, column);
    }

    public String getColumnName(int column) {
      return owner.currentItem.getColumnName(column);
    }

    public boolean isCellEditable(int column) {
      return owner.currentItem.isCellEditable(column);
    }

    public Class getColumnClass(int column) {
      return owner.currentItem.getColumnClass(column);
    }
  }

  /**
   * Draws tree nodes with colours that depend on selection and focus, and with an icon chosen by
   * node kind: root first, then drive kind, then folder, then file.
   */
  static class IconNodeRenderer extends DefaultTreeCellRenderer {
    private final fileTreeAndTableModel owner;

    IconNodeRenderer(fileTreeAndTableModel owner) {
      this.owner = owner;
    }

    public Component getTreeCellRendererComponent(JTree tree,
                                                  Object value,
                                                  boolean sel, boolean expanded,
                                                  boolean leaf, int row,
                                                  boolean hasFocus) {
      super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row,
                                         hasFocus);
      setBorder(null);

      // A selected node gets dark blue with white text while the tree has focus, and light gray
      // with black text otherwise.
      if (sel) {
        if (hasFocus) {
          setBackgroundSelectionColor(new Color(0, 0, 120));
          setForeground(Color.white);
        }
        else {
          setBackgroundSelectionColor(Color.lightGray);
          setForeground(Color.black);
        }
      }
      else {
        setBackgroundSelectionColor(Color.white);
        setForeground(Color.black);
      }

      fileItem item = (fileItem) value;
      if (item.isRoot()) {
        setIcon(new ImageIcon(explorer.class.getResource("explorer_root.gif")));
      }
      else {
        if (item.isDrive()) {
          // Only items whose isDrive() is true may reach this cast to fileItemDRIVE. Kinds other
          // than DriveKindFloppy, DriveKindCD and DriveKindCDR get the explorer_hdrive.gif icon.
          int driveKind = ( (fileItemDRIVE) value).getDriveKind();
          if(driveKind == fileItemDRIVE.DriveKindFloppy)
          {
             setIcon(new ImageIcon(explorer.class.getResource("explorer_fdrive.gif")));
          }
          else if(driveKind == fileItemDRIVE.DriveKindCD)
          {
             setIcon(new ImageIcon(explorer.class.getResource("explorer_cddrive.gif")));
          }
          else if(driveKind == fileItemDRIVE.DriveKindCDR)
          {
             setIcon(new ImageIcon(explorer.class.getResource("explorer_cdrdrive.gif")));
          }
          else
          {
             setIcon(new ImageIcon(explorer.class.getResource("explorer_hdrive.gif")));
          }
        }
        else if (item.isFolder()) {
          // Selected folders use the open-folder image. In every icon choice the combined CD and
          // CDR check comes before the CDR-only check, so an item matching both gets the combined
          // image.
          if(sel)
            setIcon(new ImageIcon(explorer.class.getResource(
             ( item.isExistsCdAndCdr())?"explorer_opfolder_cd_cdr.gif":
             ( item.isExistsCdrOnly())?"explorer_opfolder_cdr.gif":"explorer_opfolder.gif")));
          else
            setIcon(new ImageIcon(explorer.class.getResource(
             ( item.isExistsCdAndCdr())?"explorer_folder_cd_cdr.gif":
             ( item.isExistsCdrOnly())?"explorer_folder_cdr.gif":
             "explorer_folder.gif")));
        }
        else {
          setIcon(new ImageIcon(explorer.class.getResource(
              ( item.isExistsCdAndCdr())?"explorer_file_cd_cdr.gif":
              ( item.isExistsCdrOnly())?"explorer_file_cdr.gif":
              "explorer_file.gif")));
        }
      }
      return this;
    }
  }

  /**
   * Pads each value with one space on each side so text does not touch the cell borders.
   */
  class BasicCellRenderer implements TableCellRenderer {
    private JLabel label;
    BasicCellRenderer() {
      label = new JLabel();
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {
      label.setText(" " + value.toString() + " ");
      return label;
    }
  }

  /**
   * Draws the name cell as an icon label on the left and a borderless text field filling the rest;
   * the same panel is reused for every cell.
   */
  class NameCellRenderer implements TableCellRenderer {
    private JPanel panel = null;
    private JLabel label = null;
    private JTextField text = null;

    NameCellRenderer() {
      panel = new JPanel();
      label = new JLabel();
      text = new JTextField();
      text.setBorder(null);

      BorderLayout layout = new BorderLayout();
      panel.setLayout(layout);
      panel.add(label, BorderLayout.WEST);
      panel.add(text, BorderLayout.CENTER);
      panel.setBackground(Color.white);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {
      // Uses the same icon choice as the tree renderer, except that folders here never use the
      // open-folder image.
      fileItem item = (fileItem) value;
      if (item.isDrive()) {
        int driveKind = ( (fileItemDRIVE) value).getDriveKind();
        if(driveKind == fileItemDRIVE.DriveKindFloppy)
        {
           label.setIcon(new ImageIcon( explorer.class.getResource("explorer_fdrive.gif")));
        }
        else if(driveKind == fileItemDRIVE.DriveKindCD)
        {
           label.setIcon(new ImageIcon( explorer.class.getResource("explorer_cddrive.gif")));
        }
        else if(driveKind == fileItemDRIVE.DriveKindCDR)
        {
           label.setIcon(new ImageIcon( explorer.class.getResource("explorer_cdrdrive.gif")));
        }
        else
        {
           label.setIcon(new ImageIcon( explorer.class.getResource("explorer_hdrive.gif")));
        }
      }
      else if (item.isFolder()) {
        label.setIcon(new ImageIcon( explorer.class.getResource(
           ( item.isExistsCdAndCdr())?"explorer_folder_cd_cdr.gif":
           ( item.isExistsCdrOnly())?"explorer_folder_cdr.gif":"explorer_folder.gif")));
      }
      else {
        label.setIcon(new ImageIcon( explorer.class.getResource(
            ( item.isExistsCdAndCdr())?"explorer_file_cd_cdr.gif":
            ( item.isExistsCdrOnly())?"explorer_file_cdr.gif":"explorer_file.gif")));
      }
      text.setText(item.getName());
      // Selection colours the text field only; the panel behind the icon stays white.
      if (isSelected) {
        text.setBackground(new Color(0, 0, 120));
        text.setForeground(Color.white);
      }
      else {
        text.setBackground(Color.white);
        text.setForeground(Color.black);
      }
      return panel;
    }
  }

  /**
   * Draws a size only for file rows, finding the row's item through whichever view column
   * currently shows model column 0, so reordered columns still find it.
   */
  class SizeCellRenderer implements TableCellRenderer {
    private JLabel label = null;
    SizeCellRenderer() {
      label = new JLabel();
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {
      // The cell value must be a Long, because Number columns are routed to this renderer.
      long size = ( (Long) value).longValue();
      fileItem item = (fileItem) table.getValueAt(row, table.convertColumnIndexToView(0));
      if (item == null) {
    	  label.setText("error");
      }
      else {
    	  if (item.isFile()) {
    		  // Integer division rounds down to whole kilobytes, so 1536 bytes shows as " 1 KB"
    		  // and 1023 bytes as " 0 KB".
    		  label.setText(" " + (size / 1024) + " KB");
    	  }
    	  else {
    		  // Folders and drives show an empty size cell.
    		  label.setText("");
    	  }
      }
      return label;
    }
  }

}
