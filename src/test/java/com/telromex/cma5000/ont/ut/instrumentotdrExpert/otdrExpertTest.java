/*
 * Drives one Expert OTDR instrument, built on the event thread before all tests and shared by
 * every test, so whatever zoom, view mode or open window one test leaves is what the next one
 * finds. The zoom and view-mode checks run wholly inside invokeAndWait. The file-page test starts
 * load with invokeLater and then polls the open windows for the page rather than waiting on load.
 * The *OPC? test builds the main frame by reflection, binds the SCPI subsystem, unbinds it and
 * binds it again, then talks to the SCPI port over a plain socket.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.ScpiRemoteControl;
import com.telromex.cma5000.ont.ut.framework.explorer;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.PopSaveTrace;
import com.telromex.cma5000.ont.ut.plaf.CMA5000LookAndFeel;
import com.telromex.ont.graphcontrol.GraphControl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.nio.file.Path;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JScrollBar;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules of the Expert that its SCPI display commands (DISPLay:Zoom:*, DISPLay:Format)
 * rest on, on the event thread as in the program (the graph's axes are not safe to change off it);
 * its file page with the on-screen keyboard of a unit without keyboard; *OPC? after a test once
 * the Expert was closed and started again.
 */
class otdrExpertTest {

    /**
     * JUnit creates this directory once for the class; it gives the install and user roots when no
     * user folder was set.
     */
    @TempDir
    static Path folder;

    /**
     * Set only by createExpert on the event thread and read by every test.
     */
    private static otdrExpert expert;

    @BeforeAll
    static void createExpert() throws Exception {
        // The folders are set only when CMA5000_USER is unset, so a run that already points at a
        // user folder keeps its own install and user folders.
        if (System.getProperty("CMA5000_USER") == null) {
            System.setProperty("CMA5000_HOME", folder.resolve("install").toString());
            System.setProperty("CMA5000_USER", folder.resolve("user").toString());
        }
        // The Expert is a Swing object, so it is constructed on the event thread, as all later
        // calls on it are.
        SwingUtilities.invokeAndWait(() -> expert = new otdrExpert());
    }

    @Test
    void aZoomFactorShowsThatPartOfTheGraphAndOneOutOfRangeIsRefused() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            expert.setInstrumentTab(otdrExpert.TAB_TRACE);
            GraphControl graph = expert.getGraphControl();
            // a 40 km trace over 50 dB
            graph.setLogMinMax(0, 40, -45, 5);
            graph.setLogView(0, 40, -45, 5);
            assertEquals(1, expert.getZoomHorizontal());

            // Zoom 4 on the 0 to 40 km view shows 10 km, and the expected start of 15 means the
            // window stays centred on the 20 km middle: 20 - 10 / 2 = 15.
            assertTrue(expert.setZoomHorizontal(4));
            assertEquals(4, expert.getZoomHorizontal());
            assertEquals(15, graph.getExtents().HorizLogStart(), 1e-9);
            // The vertical factor is independent: setting it leaves the horizontal factor at 4, as
            // the next assertions check.
            assertTrue(expert.setZoomVertical(5));
            assertEquals(5, expert.getZoomVertical());
            assertEquals(4, expert.getZoomHorizontal());

            // Factor 0 and one above VertMaxFactor are refused with false, and the refusal leaves
            // the earlier horizontal factor at 4.
            assertFalse(expert.setZoomHorizontal(0));
            assertFalse(expert.setZoomVertical((int) graph.getExtents().VertMaxFactor() + 1));
            assertEquals(4, expert.getZoomHorizontal());

            // Both factors go back to 1, which also leaves the shared Expert at full view for
            // later tests.
            expert.setZoomFull();
            assertEquals(1, expert.getZoomHorizontal());
            assertEquals(1, expert.getZoomVertical());
        });
    }

    @Test
    void theDisplayModeAskedForIsReachedFromAnyOther() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Each of the four modes 0 to 3 is set as the start; every target is then set from it
            // and the start is set again, so all 16 pairs are tried, including a mode to itself.
            // The last start set, 3, is the mode left behind.
            for (int from = 0; from < 4; from++) {
                expert.setViewMode_(from);
                for (int to = 0; to < 4; to++) {
                    expert.setViewMode_(to);
                    assertEquals(to, expert.getViewMode_());
                    expert.setViewMode_(from);
                }
            }
        });
    }

    @Test
    void withTheOnScreenKeyboardEveryControlOfTheFilePageCanBePressed() throws Exception {
        // softKeyEnabled is a static field of Keyboard, reached by reflection and set on the class
        // (owner null). The finally block turns it off again whatever the outcome.
        Field softKey = Keyboard.class.getDeclaredField("softKeyEnabled");
        softKey.setAccessible(true);
        softKey.set(null, true);
        try {
            // invokeLater rather than invokeAndWait, so that the test thread stays free to look
            // for the page while load runs on the event thread.
            SwingUtilities.invokeLater(() -> expert.load());
            PopSaveTrace page = null;
            // Polls every 100 ms for up to about 10 s until a showing PopSaveTrace exists; if none
            // appears, page stays null and reading its field below throws.
            for (int i = 0; i < 100 && page == null; i++) {
                Thread.sleep(100L);
                for (Window w : Window.getWindows())
                    if (w instanceof PopSaveTrace && w.isShowing())
                        page = (PopSaveTrace)w;
            }
            explorer files = (explorer)field(page, PopSaveTrace.class, "fileExplorer");
            // A one-element array, so that the lambda run on the event thread can add to a count
            // the test thread reads afterwards.
            int[] buttons = {0};
            SwingUtilities.invokeAndWait(() -> checkOnScreen(files, files, buttons));
            // the file operations, the nine controls of the page and Exit
            assertEquals(8 + 9 + 1, buttons[0]);
            // Pressing Exit must hide the page, so the shared Expert is left with no page showing.
            SwingUtilities.invokeAndWait(((JButton)field(files, explorer.class, "exitButton"))::doClick);
            assertFalse(page.isShowing());
        } finally {
            softKey.set(null, false);
        }
    }

    @Test
    void opcAnswersEveryTimeAfterTheExpertWasUnboundAndBoundAgain() throws Exception {
        // the remote control of the program's main frame (SCPI on port 2288), in the program's look
        Class<?> mainFrame = Class.forName("com.telromex.cma5000.ont.ut.framework.MainFrame");
        // MainFrame is reached only by name and reflection; setAccessible lets this test call its
        // two-boolean constructor and the remote-control getter.
        Constructor<?> create = mainFrame.getConstructor(boolean.class, boolean.class);
        Method scpi = mainFrame.getMethod("getScpiRemoteControl");
        create.setAccessible(true);
        scpi.setAccessible(true);
        // The current look and feel is saved, so that it can be put back once the frame is
        // disposed.
        LookAndFeel look = UIManager.getLookAndFeel();
        UIManager.setLookAndFeel(new CMA5000LookAndFeel());
        // The FutureTask runs the constructor on the event thread and hands the frame back to the
        // test thread through get.
        FutureTask<Object> frame = new FutureTask<>(() -> create.newInstance(false, false));
        SwingUtilities.invokeAndWait(frame);
        ScpiRemoteControl remoteControl = (ScpiRemoteControl)scpi.invoke(frame.get());
        ScpiOtdrSubsystem otdr = new ScpiOtdrSubsystem(remoteControl);
        // bound when the Expert starts, unbound when it closes (state 3), bound when it starts again
        otdr.setInstrument(expert);
        otdr.setInstrument(null);
        otdr.setInstrument(expert);
        // one test: INIT makes it pending, the Expert ends it (no trace)
        remoteControl.setNoOperationPending(false);
        SwingUtilities.invokeAndWait(() -> expert.testComplete(null));
        Socket socket = null;
        // The SCPI server may not be listening yet, so refused connections are retried every 100
        // ms for about 10 s.
        for (int i = 0; i < 100 && socket == null; i++) {
            try {
                socket = new Socket("127.0.0.1", 2288);
            } catch (java.net.ConnectException e) {
                Thread.sleep(100L);
            }
        }
        // A 5 s read timeout makes a missing answer fail the test instead of hanging it.
        socket.setSoTimeout(5000);
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        // Asking twice checks that a second query still gets its answer after the rebinding.
        for (int i = 0; i < 2; i++) {
            socket.getOutputStream().write("*OPC?\n".getBytes());
            assertEquals("1", in.readLine());
        }
        socket.close();
        SwingUtilities.invokeAndWait(((Window)frame.get())::dispose);
        UIManager.setLookAndFeel(look);
    }

    /** Every button the explorer shows lies inside it. */
    private static void checkOnScreen(explorer files, Container c, int[] count) {
        // Walks the tree depth first. A showing button is counted and its bounds, converted into
        // the explorer's coordinates, must fit inside the explorer's size. Hidden buttons, and
        // buttons directly inside a JScrollBar, are not counted but are searched as containers.
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && child.isShowing() && !(c instanceof JScrollBar)) {
                Rectangle r = SwingUtilities.convertRectangle(c, child.getBounds(), files);
                assertTrue(new Rectangle(files.getSize()).contains(r), r.toString());
                count[0]++;
            } else if (child instanceof Container)
                checkOnScreen(files, (Container)child, count);
        }
    }

    /**
     * Reads a field declared on type itself, not inherited, of owner, whatever its access.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
