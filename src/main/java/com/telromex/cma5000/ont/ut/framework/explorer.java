/*
 * Shows the drives and folders in a tree, the selected folder's listing in a table (with a second
 * table that is shown only when the item's getFileCdr is not null), and a column of operation
 * buttons, a caller's controls and Exit. Tree selection, a double click in the table and
 * setExplorerToPath all end in showItem, which reads the listing, hands it to
 * folderSelectionChanged and calls updateControls to set the buttons and the status line. Every
 * button goes through operation, which beeps and does nothing while busy. Paste, delete and burn
 * set busy, and it stays set until callbackToUpdate clears it and reloads the view. Copy and cut
 * only fill the clipboard, so Paste needs one of them first and an open folder.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreePath;

/**
 * Full-screen file explorer: a tree of drives and folders, a table of the selected folder,
 * a column of buttons (the file operations, then the controls a caller adds, then Exit) and a
 * status line. Copy, cut, paste and delete run through <code>fileUtilities</code> on a thread of
 * their own; the explorer is busy until <code>callbackToUpdate</code> comes back.
 * <p>
 * Subclasses may override <code>folderSelectionChanged</code> and
 * <code>folderContentChanged</code> to follow the folder shown.
 */
public class explorer extends JPanel
{
    /** Separator of the names in one file operation of <code>fileUtilities</code>. */
    static final String FILE_LIST_SEPARATOR = "\n";

    /**
     * Backs both the tree and the tables; the constructor creates it as an explorerTableModel and
     * also registers it as an exit listener.
     */
    fileTreeAndTableModel dataModel;

    /**
     * Top of the tree, whose children are the drives; its filter field is the one setFilter sets
     * and showItem lists with.
     */
    private fileItemROOT root = new fileItemROOT(null);
    private JTree jTree = new JTree();
    /**
     * Table of the folder shown; model column 0 holds each row's fileItem, which the double click
     * and getSelectedFiles read back.
     */
    private JTable jTable = new JTable()
    {
        public void changeSelection(int row, int column, boolean toggle, boolean extend)
        {
            // While Multi-Select is on, a tap adds or removes its row (the unit has no Ctrl key).
            super.changeSelection(row, column, toggle || multiSelectButton.isSelected(), extend);
        }
    };
    /**
     * Second table, handed to the data model and shown below the first only while the current
     * item's getFileCdr is not null.
     */
    private JTable jTableCdr = new JTable();
    /**
     * Holds the two tables in order; showItem reaches the second one as component 1, so the order
     * of the adds in the constructor matters.
     */
    private JPanel cdrPanel = new JPanel();
    private JPanel controlPanel = new JPanel();
    /**
     * Receives the controls given to addExplorerControl, between the drive buttons and Exit.
     */
    private JPanel userControlPanel = new JPanel();
    /**
     * Both labels start as a single space so they keep a line's height while they have nothing to
     * show.
     */
    private JLabel statusLabel = new JLabel(" ");
    private JLabel sizeLabel = new JLabel(" ", JLabel.RIGHT);

    private JButton copyButton = new JButton(Res.getStringResource("H"));
    private JButton cutButton = new JButton(Res.getStringResource("I"));
    private JButton pasteButton = new JButton(Res.getStringResource("M"));
    private JButton deleteButton = new JButton(Res.getStringResource("K"));
    private JButton renameButton = new JButton(Res.getStringResource("O"));
    private JButton newFolderButton = new JButton(Res.getStringResource("N"));
    private JButton selectAllButton = new JButton(Res.getStringResource("P"));
    private JToggleButton multiSelectButton = new JToggleButton(Res.getStringResource("L"));
    private JButton floppyButton = new JButton(Res.getStringResource("J"));
    private JButton burnButton = new JButton(Res.getStringResource("EX8"));
    private JButton pdfButton = new JButton(Res.getStringResource("PDF"));
    private JButton exitButton = new JButton(Res.getStringResource("Q"));

    /**
     * Listeners told when Exit is pressed; guarded by this and copied before they are called.
     */
    private Vector exitListeners = new Vector();

    /** Files copied or cut, waiting for Paste. */
    private File[] clipboard = new File[0];
    /**
     * True when the clipboard was filled by Cut, so Paste moves the files instead of copying them.
     */
    private boolean clipboardCut = false;

    /**
     * Set by startOperation and cleared by callbackToUpdate or by a failure in operation; while
     * set, operation only beeps and updateControls leaves the status line alone.
     */
    private boolean busy = false;
    /**
     * Set by setPDFSupport; the PDF button also needs a non-empty reader path from PlatformInfo.
     */
    private boolean pdfSupport = false;

    public explorer()
    {
        super(new BorderLayout());
        // The model is created before any listener is added, since getPath, showItem and
        // updateControls all read it.
        dataModel = new explorerTableModel(this, root, jTree, jTable, jTableCdr);
        addExplorerExitEventListener(dataModel);

        jTree.setRootVisible(true);
        jTree.setShowsRootHandles(true);
        // A new lead path shows that item; a cleared selection gives a null path and is ignored.
        jTree.addTreeSelectionListener(new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent e)
            {
                TreePath path = e.getNewLeadSelectionPath();
                if (path != null)
                {
                    showItem((fileItem) path.getLastPathComponent());
                }
            }
        });
        jTree.addTreeWillExpandListener(new TreeWillExpandListener()
        {
            public void treeWillExpand(TreeExpansionEvent e)
            {
                fileItem item = (fileItem) e.getPath().getLastPathComponent();
                // Children are read when a folder is opened, so its sub-folders show.
                fileItem[] children = item.getItemsAll();
                for (int i = 0; i < children.length; i++)
                {
                    children[i].refresh();
                }
            }

            public void treeWillCollapse(TreeExpansionEvent e)
            {
            }
        });

        // Starts in single selection; Multi-Select and Select All switch the table to multiple
        // intervals.
        jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTable.setShowGrid(false);
        // Any change of the table selection sets the buttons again, e.g. Rename is enabled only
        // with exactly one row.
        jTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                updateControls();
            }
        });
        jTable.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // A double click on a folder or drive opens it.
                if (e.getClickCount() == 2)
                {
                    int row = jTable.rowAtPoint(e.getPoint());
                    if (row >= 0)
                    {
                        // The view index of model column 0 is used, so the item is still found
                        // after the user moves the columns.
                        fileItem item = (fileItem) jTable.getValueAt(row, jTable.convertColumnIndexToView(0));
                        // Files are ignored; only folders and drives open.
                        if (item != null && !item.isFile())
                        {
                            selectItem(item);
                        }
                    }
                }
            }
        });

        cdrPanel.setLayout(new BoxLayout(cdrPanel, BoxLayout.Y_AXIS));
        cdrPanel.add(titled(new JScrollPane(jTable), null));
        cdrPanel.add(titled(new JScrollPane(jTableCdr), Res.getStringResource("EX6")));

        // Tree on the left at a starting width of 280 pixels, the tables on the right.
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(jTree), cdrPanel);
        split.setDividerLocation(280);

        JPanel statusPanel = new JPanel(new BorderLayout());
        statusPanel.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
        statusPanel.add(statusLabel, BorderLayout.CENTER);
        statusPanel.add(sizeLabel, BorderLayout.EAST);

        controlPanel.setLayout(new BoxLayout(controlPanel, BoxLayout.Y_AXIS));
        // two columns, so a dialog's many controls (the OTDR save dialog has nine) fit the screen
        userControlPanel.setLayout(new GridLayout(0, 2, 2, 2));
        // and no least height: where the column is short (the on-screen keyboard below the
        // explorer) their buttons are made lower, so they and Exit stay on the screen
        userControlPanel.setMinimumSize(new Dimension(0, 0));
        // All operation buttons share one listener that passes the pressed button to operation,
        // which tells them apart by identity.
        JButton[] ops = { copyButton, cutButton, pasteButton, deleteButton, renameButton,
            newFolderButton, selectAllButton };
        JButton[] driveOps = { floppyButton, burnButton, pdfButton };
        JPanel opPanel = new JPanel(new GridLayout(0, 2, 2, 2));
        // a box, not a grid: a grid keeps the room of the drive buttons that are hidden
        JPanel driveOpPanel = new JPanel();
        driveOpPanel.setLayout(new BoxLayout(driveOpPanel, BoxLayout.Y_AXIS));
        ActionListener opListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                operation(e.getSource());
            }
        };
        for (int i = 0; i < ops.length; i++)
        {
            ops[i].addActionListener(opListener);
            opPanel.add(ops[i]);
        }
        multiSelectButton.addActionListener(opListener);
        opPanel.add(multiSelectButton);
        for (int i = 0; i < driveOps.length; i++)
        {
            driveOps[i].addActionListener(opListener);
            // Unlimited width at the preferred height lets the box stretch each drive button
            // across the column without making it taller.
            driveOps[i].setMaximumSize(new Dimension(Short.MAX_VALUE, driveOps[i].getPreferredSize().height));
            driveOpPanel.add(driveOps[i]);
        }
        controlPanel.add(opPanel);
        controlPanel.add(driveOpPanel);
        controlPanel.add(Box.createVerticalStrut(10));
        controlPanel.add(userControlPanel);
        // The glue takes the spare height, pushing Exit to the bottom of the column.
        controlPanel.add(Box.createVerticalGlue());
        exitButton.setAlignmentX(Component.CENTER_ALIGNMENT);
        // Exit keeps a fixed 90 by 75 pixel size in the box column.
        exitButton.setMaximumSize(new Dimension(90, 75));
        exitButton.setPreferredSize(new Dimension(90, 75));
        exitButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                fireExitRequested();
            }
        });
        controlPanel.add(exitButton);

        add(split, BorderLayout.CENTER);
        add(controlPanel, BorderLayout.EAST);
        add(statusPanel, BorderLayout.SOUTH);
        // The adapter is given this explorer, whose this_componentResized lays the panel out
        // again.
        addComponentListener(new explorerResizeAdapter(this));

        // With no current item yet getPath returns null, so this first refresh selects the root.
        refresh();
    }

    private static JScrollPane titled(JScrollPane pane, String title)
    {
        // A null title keeps the scroll pane's own border.
        if (title != null)
        {
            pane.setBorder(BorderFactory.createTitledBorder(title));
        }
        return pane;
    }

    /**
     * Adds a caller's control to the button column, above Exit.
     */
    public void addExplorerControl(ExplorerControl c) throws Exception
    {
        // The control learns its explorer before it is shown; if it throws, nothing is added.
        c.associateWithExplorer(this);
        alignCenter(c.getComponent());
        userControlPanel.add(c.getComponent());
        // Lays the column out again so the new control appears at once.
        revalidate();
    }

    private static void alignCenter(Component c)
    {
        // Only Swing components carry an X alignment; other components are added as they are.
        if (c instanceof javax.swing.JComponent)
        {
            ((javax.swing.JComponent) c).setAlignmentX(Component.CENTER_ALIGNMENT);
        }
    }

    public synchronized void addExplorerExitEventListener(ExplorerExitListener l)
    {
        // A listener added twice is called twice, since the Vector keeps duplicates.
        exitListeners.addElement(l);
    }

    private void fireExitRequested()
    {
        Vector l;
        synchronized (this)
        {
            // The list is copied under the lock, so a listener added while the calls run does not
            // disturb the loop; every listener gets the same event.
            l = (Vector) exitListeners.clone();
        }
        ExplorerExitEvent event = new ExplorerExitEvent(this);
        for (int i = 0; i < l.size(); i++)
        {
            ((ExplorerExitListener) l.elementAt(i)).exitRequested(event);
        }
    }

    public void setExitSupport(boolean showExitButton)
    {
        // A hidden Exit button frees its room in the box column.
        exitButton.setVisible(showExitButton);
    }

    /**
     * With PDF support the selected .pdf file can be opened in the unit's PDF reader, when one is
     * installed.
     */
    public void setPDFSupport(boolean b)
    {
        pdfSupport = b;
        updateControls();
    }

    public boolean isBusy()
    {
        return busy;
    }

    /**
     * Only files the filter accepts are listed; folders always are. Null lists everything.
     */
    public void setFilter(final ExplorerFilter f)
    {
        // Folders always pass so the tree can still be walked; the caller's filter is only asked
        // about files, and a null filter lists everything.
        root.filter = (f == null) ? null : new FileFilter()
        {
            public boolean accept(File file)
            {
                return file.isDirectory() || f.accept(file);
            }
        };
        refresh();
    }

    /**
     * Reads the drives again and shows the current folder anew, or the root when it is gone.
     */
    public void refresh()
    {
        // The current folder is taken before the drives are read again, so the view can return to
        // it by path.
        File current = getPath();
        root.refresh();
        // The whole tree is announced as changed, from the root down.
        dataModel.fireTreeStructureChanged(root.getTreePath());
        // A folder deleted meanwhile fails isDirectory and sends the view to the root.
        if (current != null && current.isDirectory())
        {
            setExplorerToPath(current.getPath());
        }
        else
        {
            selectItem(root);
        }
    }

    /**
     * Opens the folder of the given path: the drive holding it, then each folder down to it.
     * Where a folder of the path does not exist the last one found is shown.
     */
    public void setExplorerToPath(String path)
    {
        if (path == null)
        {
            return;
        }
        // The target is compared in canonical form, so relative parts such as '..' in the input do
        // not stop a match.
        String target = canonical(new File(path));
        fileItem found = null;
        fileItem[] drives = root.getItems();
        // The first drive whose path holds the target is taken; drives without a file are skipped.
        for (int i = 0; i < drives.length && found == null; i++)
        {
            if (drives[i].getFile() == null)
            {
                continue;
            }
            String drive = canonical(drives[i].getFile());
            if (isUnder(target, drive))
            {
                found = drives[i];
            }
        }
        // A path on no listed drive shows the root.
        if (found == null)
        {
            selectItem(root);
            return;
        }
        // Descends one level a turn: the current folder is read again and its first child holding
        // the target becomes the current one; the loop ends when no child holds it, so for
        // C:\a\b\x with x missing it stops at C:\a\b.
        boolean descended = true;
        while (descended)
        {
            descended = false;
            found.refresh();
            fileItem[] folders = found.getItemsAll();
            for (int i = 0; i < folders.length; i++)
            {
                File f = folders[i].getFile();
                if (f != null && isUnder(target, canonical(f)))
                {
                    found = folders[i];
                    descended = true;
                    break;
                }
            }
        }
        // Reading folders on the way changed the tree, so it is announced before the selection is
        // made.
        dataModel.fireTreeStructureChanged(root.getTreePath());
        selectItem(found);
    }

    private static String canonical(File f)
    {
        try
        {
            return f.getCanonicalPath();
        }
        catch (IOException e)
        {
            // Falls back to the absolute path when the canonical one cannot be worked out.
            return f.getAbsolutePath();
        }
    }

    private static boolean isUnder(String path, String folder)
    {
        if (path.equalsIgnoreCase(folder))
        {
            return true;
        }
        // Case is ignored and a separator is added to the folder, so C:\Data\x is under C:\Data
        // but C:\Database is not; a root such as C:\ already ends with the separator and is used
        // as it is.
        String prefix = folder.endsWith(File.separator) ? folder : folder + File.separator;
        return path.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /**
     * Selects the item in the tree, which shows it in the table.
     */
    private void selectItem(fileItem item)
    {
        TreePath path = item.getTreePath();
        // The parent is expanded so the item's row exists and can be selected.
        if (path.getParentPath() != null)
        {
            jTree.expandPath(path.getParentPath());
        }
        // JTree fires no selection event when the same path is set again, so that case shows the
        // item directly.
        if (path.equals(jTree.getSelectionPath()))
        {
            showItem(item);
        }
        else
        {
            jTree.setSelectionPath(path);
        }
        jTree.scrollPathToVisible(path);
    }

    /**
     * Reads the item's listing and shows it in the table.
     */
    private void showItem(fileItem item)
    {
        // Only folders and drives are read again here; the root's drives are read by refresh.
        if (!item.isRoot())
        {
            item.refresh();
            dataModel.fireTreeStructureChanged(item.getTreePath());
        }
        // The selection is cleared before the new rows come in, so no row of the old folder stays
        // selected.
        jTable.clearSelection();
        dataModel.setNewTableData(item);
        // Component 1 of cdrPanel is the second table's scroll pane.
        cdrPanel.getComponent(1).setVisible(item.getFileCdr() != null);
        File dir = item.getFile();
        // The subclass hook gets the filtered listing; no folder, or a listing that fails and
        // returns null, gives an empty array.
        File[] list = (dir == null) ? new File[0] : dir.listFiles(root.filter);
        folderSelectionChanged(dir, list == null ? new File[0] : list);
        updateControls();
    }

    /**
     * Called when the user selects a folder; the base version does nothing.
     */
    protected void folderSelectionChanged(File dir, File[] list)
    {
    }

    /**
     * Called when the folder shown is read again; the base version does nothing.
     */
    protected void folderContentChanged(File dir, File[] list)
    {
    }

    private fileItem getCurrentItem()
    {
        return dataModel.getCurrentTableData();
    }

    /**
     * The files selected in the table; none is an empty array.
     */
    public File[] getSelectedFiles()
    {
        // Each selected row yields its item's file, or its getFileCdr when it has no file; rows
        // with neither are left out.
        int[] rows = jTable.getSelectedRows();
        Vector files = new Vector();
        int nameColumn = jTable.convertColumnIndexToView(0);
        for (int i = 0; i < rows.length; i++)
        {
            Object value = jTable.getValueAt(rows[i], nameColumn);
            if (value instanceof fileItem)
            {
                File f = ((fileItem) value).getFile();
                if (f == null)
                {
                    f = ((fileItem) value).getFileCdr();
                }
                if (f != null)
                {
                    files.addElement(f);
                }
            }
        }
        return (File[]) files.toArray(new File[files.size()]);
    }

    /**
     * The folder shown, or null on the root.
     */
    public File getPath()
    {
        // Null also before the model exists or while the table has no item.
        if (dataModel == null || getCurrentItem() == null || getCurrentItem().isRoot())
        {
            return null;
        }
        File f = getCurrentItem().getFile();
        // An item without a file gives its getFileCdr instead.
        return (f != null) ? f : getCurrentItem().getFileCdr();
    }

    /**
     * Hides the floppy drive A: when it holds no disk.
     */
    static boolean removeDriveA(String listRoots)
    {
        // Only when the drive list string contains A is the A:\ root checked; a missing root hides
        // the drive.
        return listRoots.indexOf('A') != -1 && !new File("A:\\").exists();
    }

    /**
     * Hides the system drive C: from users unless it holds their files or engineering is on.
     */
    static boolean removeDriveC(String listRoots)
    {
        return isSystemDriveHidden(listRoots, 'C');
    }

    /**
     * Hides drive E: like C:.
     */
    static boolean removeDriveE(String listRoots)
    {
        return isSystemDriveHidden(listRoots, 'E');
    }

    private static boolean isSystemDriveHidden(String listRoots, char letter)
    {
        // Never hidden when the letter is not in the drive list or engineering mode is on.
        if (listRoots.indexOf(letter) == -1 || CMA5000Properties.isEngineering())
        {
            return false;
        }
        String userDrive = Installation.getUserDataFilesFolder();
        // Hidden unless the user data folder starts with this letter in either case: with d:\data
        // drive C is hidden, with c:\data it is shown; a null or empty folder hides it.
        return userDrive == null || userDrive.length() == 0 || Character.toUpperCase(userDrive.charAt(0)) != letter;
    }

    void this_componentResized(ComponentEvent e)
    {
        revalidate();
    }

    /**
     * Runs on the event thread when a file operation has ended.
     */
    void callbackToUpdate()
    {
        // Busy is cleared first, so showItem's updateControls, reached through refresh, writes the
        // status line again.
        busy = false;
        contentChanged();
    }

    /**
     * Shows the current folder anew after its content has changed.
     */
    private void contentChanged()
    {
        // Reloads the tree and the current folder, then tells the table its rows changed.
        refresh();
        dataModel.fireTableDataChanged();
    }

    private static String join(File[] files)
    {
        // Absolute paths joined with the separator and none after the last, e.g. C:\a.txt and
        // C:\b.txt give "C:\a.txt\nC:\b.txt"; an empty array gives an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < files.length; i++)
        {
            if (i > 0)
            {
                sb.append(FILE_LIST_SEPARATOR);
            }
            sb.append(files[i].getAbsolutePath());
        }
        return sb.toString();
    }

    private void operation(Object source)
    {
        // A press while an operation runs only beeps; the buttons are set again only when
        // callbackToUpdate comes back.
        if (busy)
        {
            java.awt.Toolkit.getDefaultToolkit().beep();
            return;
        }
        // The selection and folder are read once, before any branch changes them.
        File[] selected = getSelectedFiles();
        File path = getPath();
        try
        {
            if (source == copyButton || source == cutButton)
            {
                // Copy and cut only remember the selection; the files are touched at Paste.
                clipboard = selected;
                clipboardCut = (source == cutButton);
            }
            else if (source == pasteButton && path != null && clipboard.length > 0)
            {
                // Busy is set before the call, since the operation ends in callbackToUpdate.
                startOperation();
                if (clipboardCut)
                {
                    fileUtilities.moveFiles(this, join(clipboard), path.getAbsolutePath());
                    // A cut is pasted only once: the clipboard is emptied after the move starts,
                    // so a second Paste has nothing to move.
                    clipboard = new File[0];
                }
                else
                {
                    fileUtilities.copyFiles(this, join(clipboard), path.getAbsolutePath());
                }
            }
            else if (source == deleteButton && selected.length > 0)
            {
                startOperation();
                fileUtilities.deleteFiles(this, join(selected));
            }
            else if (source == renameButton && selected.length == 1)
            {
                fileRenameDialog dlg = new fileRenameDialog(selected[0]);
                // The listing is reloaded only when the dialog reports a rename.
                if (dlg.isRenamed())
                {
                    contentChanged();
                }
            }
            else if (source == newFolderButton && path != null)
            {
                fileNewFolderDialog dlg = new fileNewFolderDialog(path);
                // The folder is made under the current one with the dialog's name, and the listing
                // is read again.
                if (!dlg.isCancelled())
                {
                    new File(path, dlg.getNewName()).mkdir();
                    contentChanged();
                }
            }
            else if (source == selectAllButton)
            {
                // Select All turns Multi-Select on and widens the selection mode so the table can
                // hold every row.
                multiSelectButton.setSelected(true);
                jTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                jTable.selectAll();
            }
            else if (source == multiSelectButton)
            {
                // The selection is cleared on each switch, so no multi-row selection survives the
                // return to single selection.
                jTable.clearSelection();
                jTable.setSelectionMode(multiSelectButton.isSelected()
                    ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
            }
            else if (source == floppyButton)
            {
                // Formatting does not set busy, so the buttons stay usable while it runs.
                fileUtilities.formatFloppyDrive();
            }
            else if (source == burnButton)
            {
                startOperation();
                fileUtilities.burnCdr(this);
            }
            else if (source == pdfButton && selected.length == 1)
            {
                // Runs the PDF reader with the file's absolute path as its one argument; the
                // explorer does not wait for it.
                Runtime.getRuntime().exec(new String[] { PlatformInfo.getPdfReader(), selected[0].getAbsolutePath() });
            }
        }
        catch (Exception ex)
        {
            // A failure clears busy so the buttons work again, is logged, and is shown to the user
            // with its message.
            busy = false;
            SystemMonitor.throwable(ex);
            JOptionPane.showMessageDialog(this, ex.getMessage(), Res.getStringResource("Z"), JOptionPane.ERROR_MESSAGE);
        }
        // Runs after every press, including failures, so the buttons match the new state.
        updateControls();
    }

    private void startOperation()
    {
        busy = true;
        // This status text stays until the operation ends, since updateControls does not write the
        // line while busy.
        statusLabel.setText(Res.getStringResource("H2"));
    }

    /**
     * Enables the buttons that apply to the selection and writes the status line.
     */
    private void updateControls()
    {
        fileItem item = getCurrentItem();
        // Nothing to set before the model has a current item.
        if (item == null)
        {
            return;
        }
        int selected = jTable.getSelectedRowCount();
        // At the root nothing can be copied, pasted or created, so those buttons are off there.
        boolean inFolder = !item.isRoot();
        copyButton.setEnabled(inFolder && selected > 0);
        cutButton.setEnabled(inFolder && selected > 0);
        deleteButton.setEnabled(inFolder && selected > 0);
        renameButton.setEnabled(inFolder && selected == 1);
        pasteButton.setEnabled(inFolder && clipboard.length > 0);
        newFolderButton.setEnabled(inFolder);
        selectAllButton.setEnabled(inFolder);
        multiSelectButton.setEnabled(inFolder);
        fileItem drive = item;
        // Climbs the parents to the drive holding the current item; null when no ancestor is a
        // drive.
        while (drive != null && !drive.isDrive())
        {
            drive = drive.getParent();
        }
        floppyButton.setVisible(drive != null && ((fileItemDRIVE) drive).getDriveKind() == fileItemDRIVE.DriveKindFloppy);
        burnButton.setVisible(drive != null && drive.isRecordable());
        // The PDF button shows only with support on and a non-empty reader path; a null path hides
        // it too.
        String reader = pdfSupport ? PlatformInfo.getPdfReader() : "";
        pdfButton.setVisible(reader != null && reader.length() > 0);
        File[] files = getSelectedFiles();
        // Enabled for exactly one selected file whose name ends in .pdf, in any case.
        pdfButton.setEnabled(files.length == 1 && files[0].getName().toUpperCase().endsWith(".PDF"));

        // While busy, the status line keeps the text set by startOperation.
        if (busy)
        {
            return;
        }
        Integer count = new Integer(item.getRowCount());
        driveProperties props = null;
        // Free space is asked only of a non-floppy drive that has a file; a failed query is logged
        // and the line falls back to the count alone.
        if (drive != null && drive.getFile() != null && ((fileItemDRIVE) drive).getDriveKind() != fileItemDRIVE.DriveKindFloppy)
        {
            try
            {
                props = fileUtilities.getDriveProps(drive.getFile().getPath());
            }
            catch (Exception ex)
            {
                SystemMonitor.normal(ex.getMessage());
            }
        }
        if (props != null && !props.isError())
        {
            statusLabel.setText(MessageFormat.format(Res.getStringResource("S"),
                new Object[] { count, new Long(props.getTotalNumberOfFreeBytes()) }));
        }
        else
        {
            statusLabel.setText(MessageFormat.format(Res.getStringResource("R"), new Object[] { count }));
        }
        // The size is in units of 1024 bytes, rounded down, e.g. 5000 bytes shows 4; at the root
        // the label is blank.
        sizeLabel.setText(inFolder ? MessageFormat.format(Res.getStringResource("T"),
            new Object[] { new Long(item.getSize() / 1024) }) : " ");
    }

    /**
     * Stand-alone frame to try the explorer.
     */
    static class ExplorerFrame extends JFrame
    {
        ExplorerFrame()
        {
            super(Res.getStringResource("E"));
            explorer expl = new explorer();
            getContentPane().add(expl, BorderLayout.CENTER);
            addWindowListener(new explorerFrameCloseAdapter(this));
            expl.addExplorerExitEventListener(new ExplorerExitListener()
            {
                public void exitRequested(ExplorerExitEvent e)
                {
                    // Exit in this frame ends the whole JVM.
                    System.exit(0);
                }
            });
            setSize(1024, 700);
        }
    }
}
