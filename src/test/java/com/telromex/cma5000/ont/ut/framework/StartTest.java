package com.telromex.cma5000.ont.ut.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.telromex.cma5000.ont.ut.plaf.CMA5000ThemeBase;

import standin.Platform;

/**
 * The start's discovery through the program's own classes against the platform stand-in, and
 * the theme the start takes by name, for an installation without a themes folder.
 */
class StartTest {

    @TempDir
    static Path folder;

    @BeforeAll
    static void startPlatform() throws Exception {
        // the program probes the name service on the port of the platform, 2809
        int port = 2809;
        Path properties = Files.createDirectories(folder.resolve("install/properties"));
        Files.writeString(properties.resolve("jacorb.properties"),
                "CMA5000.ORBInitRef.NameService=corbaloc::127.0.0.1:" + port + "/NameService\n"
                + "javax.rmi.CORBA.StubClass=standin.StubDelegateImpl\n");
        System.setProperty("CMA5000_HOME", folder.resolve("install").toString());
        System.setProperty("CMA5000_USER", folder.resolve("user").toString());
        System.setProperty("standin.discoverySeconds", "1");
        Platform.start("127.0.0.1", port);
        ORB.init();
    }

    @Test
    void discoveryFindsTheBoardTheBayAdapterAndTheModuleInItsBay() throws Exception {
        assertTrue(ORB.hasRemoteNameService());
        assertTrue(JackBoard.isJack());
        assertTrue(JackBoard.isJackCMA5000());

        // Spins until the bay adapter's discovery ends; the bay answers below depend on it.
        while (!BayAdapter.discoveryComplete()) {
        }
        assertTrue(BayAdapter.isMBA());
        assertEquals(4, BayAdapter.getNumBays());

        // A discovery client from the ORB under these names; the test polls its isComplete every
        // 200 ms before reading modules.
        discovery platform = discoveryHelper.narrow(ORB.getClient("ont-ut-frameworkDiscovery", "PlatformService"));
        while (!platform.isComplete().bComplete) {
            Thread.sleep(200L);
        }
        // Exactly one module, the OTDR plugin, sits at row 0, column 0, worked out from its SBDF.
        assertEquals(1, platform.getCount());
        pluginData module = platform.getPluginData(0);
        assertEquals("ont.ut.pluginotdr.otdr", module.Class);
        assertEquals(0, BayAdapter.getRow(module.SBDF));
        assertEquals(0, BayAdapter.getColumn(module.SBDF));
    }

    @Test
    void withoutThemeFilesTheDefaultThemeIsTheBuiltInOne() {
        // Only the built-in theme exists, so the count is 1 and any other name, such as
        // Aqua.theme, gives null.
        assertTrue(Themes.getTheme("Default.theme") instanceof CMA5000ThemeBase);
        assertEquals(1, Themes.getNumThemes());
        assertNull(Themes.getTheme("Aqua.theme"));
    }
}
