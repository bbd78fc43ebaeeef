/*
 * Tests the explorer's copy, move, rename and delete through fileUtilities, plus the Multi-Select
 * behaviour of the explorer's table. Each file test builds its tree in a fresh temporary folder.
 * It passes the sources as one string joined by explorer.FILE_LIST_SEPARATOR, then polls the file
 * system before asserting, since the assertions check state after each call returns. The last test
 * builds an explorer on the event thread and reaches its private table and toggle button by
 * reflection.
 */
package com.telromex.cma5000.ont.ut.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The explorer's file operations through fileUtilities and the FileUtilities stand-in: copy and
 * move never replace a file of the same name nor put a folder into itself, delete takes folders
 * with their content, rename refuses an existing name. With Multi-Select on, a tap on a row adds or
 * removes it.
 */
class fileUtilitiesTest {

    /**
     * Not static, so each test gets a new empty folder and no tree carries over.
     */
    @TempDir
    Path dir;

    /**
     * Polls up to 100 times, 50 ms apart (about 5 seconds), until p exists or not as wanted. On
     * timeout it returns quietly, and the assertions after it report the failure.
     */
    private static void waitFor(Path p, boolean exists) throws InterruptedException {
        for (int i = 0; i < 100 && Files.exists(p) != exists; i++) {
            Thread.sleep(50);
        }
    }

    /**
     * Joins the paths with the explorer's list separator and none before the first, e.g. two paths
     * give "a" separator "b".
     */
    private static String list(Path... files) {
        StringBuilder sb = new StringBuilder();
        for (Path f : files) {
            sb.append(sb.length() == 0 ? "" : explorer.FILE_LIST_SEPARATOR).append(f);
        }
        return sb.toString();
    }

    @Test
    void copyAddsNewNamesAndLeavesExistingOnesAndFolderTrees() throws Exception {
        Path from = Files.createDirectories(dir.resolve("from/sub"));
        Files.writeString(from.resolve("t.txt"), "tree");
        Files.writeString(dir.resolve("from/a.trc"), "new");
        Path to = Files.createDirectories(dir.resolve("to"));
        Files.writeString(to.resolve("a.trc"), "old");

        // The target already holds a.trc with "old". The copy must leave that file as it was, copy
        // the sub folder with its content, and keep the sources.
        fileUtilities.copyFiles(null, list(dir.resolve("from/a.trc"), dir.resolve("from/sub")), to.toString());
        // The deepest file is awaited, since it is the last the copy can create.
        waitFor(to.resolve("sub/t.txt"), true);

        assertEquals("old", Files.readString(to.resolve("a.trc")));
        assertEquals("tree", Files.readString(to.resolve("sub/t.txt")));
        assertTrue(Files.exists(dir.resolve("from/a.trc")));
    }

    @Test
    void aFolderIsNotCopiedIntoItself() throws Exception {
        Path folder = Files.createDirectories(dir.resolve("f/inner"));
        Files.writeString(dir.resolve("f/x.txt"), "x");
        Path marker = Files.writeString(dir.resolve("m.txt"), "m");

        // The folder f is copied into its own subfolder inner. Per the assertions f must be
        // skipped, while the marker file in the same list is still copied.
        fileUtilities.copyFiles(null, list(dir.resolve("f"), marker), folder.toString());
        // The marker's arrival shows the list was processed, so the missing f below is a real
        // refusal and not a late copy.
        waitFor(folder.resolve("m.txt"), true);

        assertTrue(Files.exists(folder.resolve("m.txt")));
        assertFalse(Files.exists(folder.resolve("f")));
    }

    @Test
    void moveThenDeleteAndRename() throws Exception {
        Path a = Files.writeString(dir.resolve("a.txt"), "a");
        Path b = Files.writeString(dir.resolve("b.txt"), "b");
        Path to = Files.createDirectories(dir.resolve("to/deep"));

        fileUtilities.moveFiles(null, list(a), to.toString());
        waitFor(to.resolve("a.txt"), true);
        assertFalse(Files.exists(a));

        // to/deep/a.txt already exists, so this rename must leave both files as they are. The next
        // rename to the free name c.txt goes through.
        fileUtilities.renameFile(null, b.toString(), to.resolve("a.txt").toString());
        fileUtilities.renameFile(null, b.toString(), dir.resolve("c.txt").toString());
        waitFor(dir.resolve("c.txt"), true);
        assertEquals("a", Files.readString(to.resolve("a.txt")));
        assertEquals("b", Files.readString(dir.resolve("c.txt")));

        // Deleting "to" must also remove its subfolder deep and the moved a.txt inside it.
        fileUtilities.deleteFiles(null, list(dir.resolve("to")));
        waitFor(dir.resolve("to"), false);
        assertFalse(Files.exists(dir.resolve("to")));
    }

    @Test
    void withMultiSelectOnATapAddsOrRemovesItsRow() throws Exception {
        // The explorer reads CMA5000_HOME and CMA5000_USER when it is built, so they are set
        // first. The two files give the table at least two rows.
        System.setProperty("CMA5000_HOME", Files.createDirectories(dir.resolve("install")).toString());
        Path user = Files.createDirectories(dir.resolve("user"));
        System.setProperty("CMA5000_USER", user.toString());
        Files.writeString(user.resolve("a.txt"), "a");
        Files.writeString(user.resolve("b.txt"), "b");
        explorer[] expl = new explorer[1];
        SwingUtilities.invokeAndWait(() -> expl[0] = new explorer());
        // The canonical path of D:\ is the path the explorer is pointed at.
        String drive = new File("D:\\").getCanonicalPath();
        SwingUtilities.invokeAndWait(() -> expl[0].setExplorerToPath(drive));
        JTable table = (JTable) field(expl[0], "jTable");
        JToggleButton multiSelect = (JToggleButton) field(expl[0], "multiSelectButton");
        SwingUtilities.invokeAndWait(() -> {
            assertTrue(table.getRowCount() >= 2);
            // Turns Multi-Select on. changeSelection with both flags false is a plain tap. Tapping
            // rows 0 and 1 leaves 2 selected, and tapping row 0 again removes it and keeps row 1.
            multiSelect.doClick();
            table.changeSelection(0, 0, false, false);
            table.changeSelection(1, 0, false, false);
            assertEquals(2, table.getSelectedRowCount());
            table.changeSelection(0, 0, false, false);
            assertTrue(table.getSelectedRowCount() == 1 && table.isRowSelected(1));
            // With Multi-Select off again, a tap replaces the selection, so only 1 row stays
            // selected.
            multiSelect.doClick();
            table.changeSelection(0, 0, false, false);
            table.changeSelection(1, 0, false, false);
            assertEquals(1, table.getSelectedRowCount());
        });
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, not its superclasses;
     * setAccessible opens the private field.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
