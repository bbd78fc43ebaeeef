package com.telromex.cma5000.ont.ut.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telromex.cma5000.ont.ut.instrumentotdrAMW.otdrAMW;
import com.telromex.cma5000.ont.ut.plaf.CMA5000LookAndFeel;
import com.telromex.cma5000.ont.ut.pluginotdr.otdr;

import java.awt.Component;
import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Statement;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Platform;

/**
 * The OTP tab of the Main Menu on the OTDR module of the platform stand-in: New Project writes
 * the project's Access file, read back after a restart; New TestPlan opens the wizard of the
 * chosen instrument with an instance of it on the module, and the wizard's Cancel gives the
 * module back.
 */
class ModePanelTest {

    @TempDir
    static Path folder;

    private static PlugIn module;
    private static ModePanel mainMenu;

    @BeforeAll
    static void mainMenu() throws Exception {
        Path properties = Files.createDirectories(folder.resolve("install/properties"));
        Files.writeString(properties.resolve("jacorb.properties"),
                "CMA5000.ORBInitRef.NameService=corbaloc::127.0.0.1:2809/NameService\n"
                + "javax.rmi.CORBA.StubClass=standin.StubDelegateImpl\n");
        Files.writeString(properties.resolve("ont.ut.framework.properties"),
                "otpdisabled=OFF\nhelp=OFF\nremotecontrol=OFF\n");
        System.setProperty("CMA5000_HOME", folder.resolve("install").toString());
        System.setProperty("CMA5000_USER", folder.resolve("user").toString());
        System.setProperty("standin.discoverySeconds", "1");
        // a unit bought with the OTP option: only test code sets it
        Field discoveryField = Platform.class.getDeclaredField("discovery");
        discoveryField.setAccessible(true);
        // Platform.start returns the running platform; its private discovery object is read by
        // reflection so the flag is set before the program asks for discovery.
        Object discoveryService = discoveryField.get(Platform.start("127.0.0.1", 2809));
        Field otpOption = discoveryService.getClass().getDeclaredField("otpOption");
        otpOption.setAccessible(true);
        otpOption.setBoolean(discoveryService, true);
        ORB.init();
        discovery platform = discoveryHelper.narrow(ORB.getClient("ont-ut-frameworkDiscovery", "PlatformService"));
        // Polls every 200 ms, with no time limit, until the platform reports discovery complete.
        while (!platform.isComplete().bComplete)
            Thread.sleep(200L);
        // the module as the start finds it, and the instrument of a requirement file on it
        module = new otdr(platform.getPluginData(0));
        module.initialize();
        while (!module.isInitialized())
            Thread.sleep(200L);
        // The module is registered before the instrument is added, because the instrument's INEED
        // line names this module's class.
        PlugIns.addPlugIn(module);
        assertTrue(Instruments.addTestInstrument("com.telromex.cma5000.ont.ut.instrumentotdrAMW.otdrAMW",
                "TITLE=Construction\nTECHNOLOGYGROUP=OTDR\nINEED=ont.ut.pluginotdr.otdr\nTESTPLANSUPPORTED=TRUE\n"));

        // Spins with no pause until the OTP project discovery has finished.
        while (!OTPProject.discoveryComplete()) {
        }
        // the Main Menu in the program's look, its OTP tab on (otpdisabled=OFF)
        SwingUtilities.invokeAndWait(() -> {
            try {
                UIManager.setLookAndFeel(new CMA5000LookAndFeel());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            Themes.setCurrentTheme(CMA5000Properties.getTheme());
            mainMenu = new ModePanel(new MainFrame(false, false));
            mainMenu.populate();
        });
    }

    @Test
    void newProjectWritesItsCablesToItsAccessFileAndTheyAreReadBackAfterARestart() throws Exception {
        OTPDatabaseMgrPanel projects = ComponentSearch.find(mainMenu, OTPDatabaseMgrPanel.class);
        // invokeAndWait lets the click finish, so the wizard is in the tree when it is searched
        // for.
        SwingUtilities.invokeAndWait(() -> projects.newProjectBtn.doClick());
        OTPProjectWizardContainerPanel wizard = ComponentSearch.find(mainMenu, OTPProjectWizardContainerPanel.class);
        OTPTestProjectWizardPage1 name = ComponentSearch.find(wizard, OTPTestProjectWizardPage1.class);
        SwingUtilities.invokeAndWait(() -> {
            name.setProjectName("Alpha");
            wizard.nextBtn.doClick();
        });
        OTPTestProjectWizardPage2 page = ComponentSearch.find(wizard, OTPTestProjectWizardPage2.class);
        SwingUtilities.invokeAndWait(() -> {
            page.setNetwork("NetA");
            page.setSegment("Seg1");
        });
        // a project without a cable is refused with a message
        SwingUtilities.invokeLater(() -> wizard.finishBtn.doClick());
        JDialog message = shown(JDialog.class);
        assertEquals("Please define one or more cables for this project",
                ComponentSearch.find(message, JOptionPane.class).getMessage());
        SwingUtilities.invokeAndWait(() -> message.dispose());
        Path file = folder.resolve("user/ont.ut.OTP/projects/PROJECT_Alpha.mdb");
        // The project's file is named PROJECT_ plus the project name under the user's OTP projects
        // folder; its absence shows the refusal wrote nothing.
        assertFalse(Files.exists(file));

        addCable(page, "C1", "Rome", 12, 12.5, 3);
        addCable(page, "C2", "Utica", 24, 7.25, 1);
        SwingUtilities.invokeAndWait(() -> wizard.finishBtn.doClick());
        assertTrue(Files.exists(file));

        // a restart lists the projects of the folder again; the project chosen is made active
        while (!OTPProject.discoveryComplete()) {
        }
        SwingUtilities.invokeAndWait(() -> projects.activateCheckBox.doClick());
        assertEquals("Alpha", OTP.getProject().getProjectName());
        assertEquals(List.of("NetA", "Seg1"), List.of(OTP.getNetwork(), OTP.getSegment()));
        assertEquals(Set.of("C1", "C2"), Set.of(OTP.getCables()));
        OTPCable c1 = OTP.getCableConfiguration("C1");
        OTPCable c2 = OTP.getCableConfiguration("C2");
        // List equality compares element by element, so the getters' values must box to Integer
        // and Double to match.
        assertEquals(List.of("Rome", 12, 12.5, 3),
                List.of(c1.getSiteB(), c1.getNumFibers(), c1.getExpectedLen(), c1.getNumSplices()));
        assertEquals(List.of("Utica", 24, 7.25, 1),
                List.of(c2.getSiteB(), c2.getNumFibers(), c2.getExpectedLen(), c2.getNumSplices()));
        // a cable stored with its loss as a maximum reads back so
        try (Statement update = OTP.getProject().getConnection().createStatement()) {
            // The update goes straight to the project's database, and the configuration read after
            // it reports the flag.
            update.executeUpdate("UPDATE CABLES SET MaxLoss = 1 WHERE Name = 'C2'");
        }
        assertTrue(OTP.getCableConfiguration("C2").isLossMaximum());
    }

    @Test
    void aProjectMadeWhileOTPIsActiveLeavesTheActiveProjectInForce() throws Exception {
        OTPDatabaseMgrPanel projects = ComponentSearch.find(mainMenu, OTPDatabaseMgrPanel.class);
        // The tests share OTP state, and the project test leaves OTP active, so it is switched off
        // here when on.
        SwingUtilities.invokeAndWait(() -> {
            if (OTP.isActive())
                projects.activateCheckBox.doClick();
        });
        // the last project made while inactive is the one chosen, and not the first listed
        newProject(projects, "Gamma");
        newProject(projects, "Delta");
        SwingUtilities.invokeAndWait(() -> projects.activateCheckBox.doClick());
        newProject(projects, "Epsilon");
        assertTrue(OTP.isActive());
        assertEquals("Delta", String.valueOf(OTP.getProject()));
        // The final click leaves OTP inactive for the tests that follow.
        SwingUtilities.invokeAndWait(() -> projects.activateCheckBox.doClick());
    }

    /** New Project, its name, network, segment and one cable, then Finish. */
    private static void newProject(OTPDatabaseMgrPanel projects, String name) throws Exception {
        // The name also prefixes the other fields: Delta gives NetDelta, SegDelta and the cable
        // CDelta.
        SwingUtilities.invokeAndWait(() -> projects.newProjectBtn.doClick());
        OTPProjectWizardContainerPanel wizard = ComponentSearch.find(mainMenu, OTPProjectWizardContainerPanel.class);
        OTPTestProjectWizardPage1 page1 = ComponentSearch.find(wizard, OTPTestProjectWizardPage1.class);
        SwingUtilities.invokeAndWait(() -> {
            page1.setProjectName(name);
            wizard.nextBtn.doClick();
        });
        OTPTestProjectWizardPage2 page = ComponentSearch.find(wizard, OTPTestProjectWizardPage2.class);
        SwingUtilities.invokeAndWait(() -> {
            page.setNetwork("Net" + name);
            page.setSegment("Seg" + name);
        });
        addCable(page, "C" + name, "Rome", 12, 12.5, 3);
        SwingUtilities.invokeAndWait(() -> wizard.finishBtn.doClick());
    }

    /** New Cable on the wizard's page, the cable typed in its dialog, then OK. */
    private static void addCable(OTPTestProjectWizardPage2 page, String id, String siteB, int fibers,
            double length, int splices) throws Exception {
        // Every JButton that is a direct child of the page is clicked, so New Cable must be the
        // only one at that level; the click is posted because the cable dialog is modal.
        SwingUtilities.invokeLater(() -> {
            for (Component c : page.getComponents())
                if (c instanceof JButton)
                    ((JButton)c).doClick();
        });
        OTPCableEditDlg dialog = shown(OTPCableEditDlg.class);
        SwingUtilities.invokeAndWait(() -> {
            dialog.cableIDText.setText(id);
            dialog.siteBCombo.setSelectedItem(siteB);
            dialog.cableConfigPanel.setNumFibers(fibers);
            dialog.cableConfigPanel.setExpectedLength(length, true);
            dialog.cableConfigPanel.setNumSplices(splices, true);
            dialog.okBtn.doClick();
        });
    }

    /** The modal window a click opened, once it shows. */
    private static <T extends Window> T shown(Class<T> type) throws InterruptedException {
        // Polls all open windows up to 100 times 100 ms, ten seconds in all, before failing.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing())
                    return type.cast(w);
            Thread.sleep(100L);
        }
        throw new AssertionError(type.getName() + " not shown");
    }

    @Test
    void newTestPlanTakesTheModuleForItsWizardAndCancelGivesItBack() throws Exception {
        OTPTestPlanPanel testPlans = ComponentSearch.find(mainMenu, OTPTestPlanPanel.class);
        // a plan that is not made shows a modal message, so the click is not waited for
        SwingUtilities.invokeLater(() -> testPlans.newBtn.doClick());
        OTPTestPlanWizardContainerPanel wizard = null;
        // Polls up to 100 times 200 ms, twenty seconds in all, for the wizard to appear in the
        // menu's tree.
        for (int i = 0; (i < 100) && (wizard == null); i++) {
            Thread.sleep(200L);
            wizard = ComponentSearch.find(mainMenu, OTPTestPlanWizardContainerPanel.class);
        }
        assertTrue(wizard != null);
        // While its wizard is open the module belongs to an otdrAMW instance; after Cancel it has
        // no owner and the wizard leaves the tree.
        assertTrue(module.getOwner() instanceof otdrAMW);

        // wizard is reassigned in the loop, so the lambda needs this final copy.
        OTPTestPlanWizardContainerPanel shown = wizard;
        SwingUtilities.invokeAndWait(() -> shown.cancelBtn.doClick());
        assertNull(module.getOwner());
        assertTrue(ComponentSearch.find(mainMenu, OTPTestPlanWizardContainerPanel.class) == null);
    }
}
