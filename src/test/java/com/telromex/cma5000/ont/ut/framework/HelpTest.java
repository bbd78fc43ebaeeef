/*
 * Builds the main frame and the Main Menu on the event thread in the program's look and feel, then
 * gathers the help ids set on the frame's components. Each of these ids, and the home id, must map
 * to a page that is not empty. The private context help button is reached by reflection to check
 * that it lies inside the frame, and the menu's help component is found to check its start page.
 * The second test loads the help set from the class path and hands it to a broker made without
 * one.
 */
package com.telromex.cma5000.ont.ut.framework;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.help.CSH;
import javax.help.HelpSet;
import javax.help.Map;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.telromex.cma5000.ont.ut.plaf.CMA5000LookAndFeel;

/**
 * The framework's help set, as the install's settings name it: the frame's controls get their
 * help ids, each id and the home id open a page of the set, and the HELP tab of the Main Menu
 * shows the home page; the context help button is on the task bar.
 */
class HelpTest {

    @TempDir
    static Path folder;

    @Test
    void theControlsHelpIdsAndTheHelpTabOpenPagesOfTheHelpSet() throws Exception {
        // The install folder resolves against the working directory, so the test must run where
        // that folder lies; the user folder is a fresh temporary one.
        System.setProperty("CMA5000_HOME", Path.of("install").toAbsolutePath().toString());
        System.setProperty("CMA5000_USER", folder.resolve("user").toString());
        // One-element arrays let the lambda run on the event thread hand the frame and the menu
        // back to the test thread.
        MainFrame[] frame = new MainFrame[1];
        ModePanel[] mainMenu = new ModePanel[1];
        // invokeAndWait blocks until the components exist, so the array slots are filled before
        // they are read.
        SwingUtilities.invokeAndWait(() -> {
            try {
                UIManager.setLookAndFeel(new CMA5000LookAndFeel());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // initHelp runs before the frame's help set field is read.
            frame[0] = new MainFrame(false, false);
            frame[0].initHelp();
            mainMenu[0] = new ModePanel(frame[0]);
            mainMenu[0].populate();
        });
        HelpSet helpSet = frame[0].helpSetMain;
        Set<String> ids = new TreeSet<>();
        helpIds(frame[0], ids);
        assertTrue(ids.containsAll(List.of(HelpID.DESKTOP, HelpID.OTP)), ids.toString());
        // The home id joins the set so its page is checked as well; the TreeSet drops it if a
        // control already carries it.
        ids.add(helpSet.getHomeID().id);
        for (String id : ids) {
            // A null URL means the id has no page in the combined map; a first read of -1 means
            // the page is empty.
            URL page = helpSet.getCombinedMap().getURLFromID(Map.ID.create(id, helpSet));
            assertNotNull(page, id);
            try (InputStream in = page.openStream()) {
                assertTrue(in.read() != -1, id);
            }
        }

        // The button sits in a private field, so reflection is needed to reach it.
        Field contextHelp = MainFrame.class.getDeclaredField("helpBtn");
        contextHelp.setAccessible(true);
        assertTrue(SwingUtilities.isDescendingFrom((Component)contextHelp.get(frame[0]), frame[0]));

        CMA5000JHelp helpTab = ComponentSearch.find(mainMenu[0], CMA5000JHelp.class);
        assertTrue(helpTab.getContentViewer().getCurrentURL().toString().endsWith("/top.htm"));
    }

    @Test
    void aBrokerMadeWithoutAHelpSetShowsThePagesOfTheSetItIsThenGiven() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        HelpSet helpSet = new HelpSet(loader, HelpSet.findHelpSet(loader, "com/telromex/cma5000/ont/ut/framework/help/HelpSet"));
        // The broker is made without a help set, so the page it shows must come from the set given
        // to it afterwards.
        PopUpHelpBroker broker = new PopUpHelpBroker();
        broker.setHelpSet(helpSet);
        broker.setCurrentID("id_top");
        assertTrue(broker.viewer.getCurrentURL().toString().endsWith("/top.htm"));
    }

    /**
     * Walks the whole tree depth first and keeps only non-empty help ids.
     */
    private static void helpIds(Container container, Set<String> ids) {
        for (Component c : container.getComponents()) {
            String id = CSH.getHelpIDString(c);
            if (id != null && id.length() > 0)
                ids.add(id);
            if (c instanceof Container)
                helpIds((Container)c, ids);
        }
    }
}
