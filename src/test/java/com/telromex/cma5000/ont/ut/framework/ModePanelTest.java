package com.telromex.cma5000.ont.ut.framework;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telromex.cma5000.ont.ut.instrumentotdrAMW.otdrAMW;
import com.telromex.cma5000.ont.ut.plaf.CMA5000LookAndFeel;
import com.telromex.cma5000.ont.ut.pluginotdr.otdr;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Platform;

/**
 * The OTP tab of the Main Menu on the OTDR module of the platform stand-in: New TestPlan opens
 * the wizard of the chosen instrument with an instance of it on the module, and the wizard's
 * Cancel gives the module back.
 */
class ModePanelTest {

    @TempDir
    static Path folder;

    @Test
    void newTestPlanTakesTheModuleForItsWizardAndCancelGivesItBack() throws Exception {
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
        Platform.start("127.0.0.1", 2809).buyOTPOption();
        ORB.init();
        discovery platform = discoveryHelper.narrow(ORB.getClient("ont-ut-frameworkDiscovery", "PlatformService"));
        while (!platform.isComplete().bComplete)
            Thread.sleep(200L);
        // the module as the start finds it, and the instrument of a requirement file on it
        PlugIn module = new otdr(platform.getPluginData(0));
        module.initialize();
        while (!module.isInitialized())
            Thread.sleep(200L);
        PlugIns.addPlugIn(module);
        assertTrue(Instruments.addTestInstrument("com.telromex.cma5000.ont.ut.instrumentotdrAMW.otdrAMW",
                "TITLE=Construction\nTECHNOLOGYGROUP=OTDR\nINEED=ont.ut.pluginotdr.otdr\nTESTPLANSUPPORTED=TRUE\n"));

        while (!OTPProject.discoveryComplete()) {
        }
        // the Main Menu in the program's look, its OTP tab on (otpdisabled=OFF)
        ModePanel[] modePanel = new ModePanel[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                UIManager.setLookAndFeel(new CMA5000LookAndFeel());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            Themes.setCurrentTheme(CMA5000Properties.getTheme());
            modePanel[0] = new ModePanel(new MainFrame(false, false));
            modePanel[0].populate();
        });
        OTPTestPlanPanel testPlans = ComponentSearch.find(modePanel[0], OTPTestPlanPanel.class);
        // a plan that is not made shows a modal message, so the click is not waited for
        SwingUtilities.invokeLater(() -> testPlans.newBtn.doClick());
        OTPTestPlanWizardContainerPanel wizard = null;
        for (int i = 0; (i < 100) && (wizard == null); i++) {
            Thread.sleep(200L);
            wizard = ComponentSearch.find(modePanel[0], OTPTestPlanWizardContainerPanel.class);
        }
        assertTrue(wizard != null);
        assertTrue(module.getOwner() instanceof otdrAMW);

        OTPTestPlanWizardContainerPanel shown = wizard;
        SwingUtilities.invokeAndWait(() -> shown.cancelBtn.doClick());
        assertNull(module.getOwner());
        assertTrue(ComponentSearch.find(modePanel[0], OTPTestPlanWizardContainerPanel.class) == null);
    }
}
