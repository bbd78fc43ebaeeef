package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telromex.ont.graphcontrol.GraphControl;

import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules of the Expert that its SCPI display commands (DISPLay:Zoom:*, DISPLay:Format)
 * rest on, on the event thread as in the program (the graph's axes are not safe to change off it).
 */
class otdrExpertTest {

    @TempDir
    static Path folder;

    private static otdrExpert expert;

    @BeforeAll
    static void createExpert() throws Exception {
        if (System.getProperty("CMA5000_USER") == null) {
            System.setProperty("CMA5000_HOME", folder.resolve("install").toString());
            System.setProperty("CMA5000_USER", folder.resolve("user").toString());
        }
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

            assertTrue(expert.setZoomHorizontal(4));
            assertEquals(4, expert.getZoomHorizontal());
            assertEquals(15, graph.getExtents().HorizLogStart(), 1e-9);
            assertTrue(expert.setZoomVertical(5));
            assertEquals(5, expert.getZoomVertical());
            assertEquals(4, expert.getZoomHorizontal());

            assertFalse(expert.setZoomHorizontal(0));
            assertFalse(expert.setZoomVertical((int) graph.getExtents().VertMaxFactor() + 1));
            assertEquals(4, expert.getZoomHorizontal());

            expert.setZoomFull();
            assertEquals(1, expert.getZoomHorizontal());
            assertEquals(1, expert.getZoomVertical());
        });
    }

    @Test
    void theDisplayModeAskedForIsReachedFromAnyOther() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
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
}
