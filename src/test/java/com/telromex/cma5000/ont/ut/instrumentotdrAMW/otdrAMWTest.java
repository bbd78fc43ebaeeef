/*
 * Tests the otdrAMW instrument against a live OTDR module. activate starts the local platform only
 * when nothing answers on port 2809, then waits for discovery and for the module's initialization.
 * It then builds the instrument through the framework's factory from a requirements text, reaching
 * the framework's constructors and methods by reflection. One instrument serves every test and is
 * deactivated after the last one, so tests that change its properties restore them in finally. run
 * drives a plan through launch and the Continue softkey; the other tests either call checkAlarms
 * on a plan set on the instrument or save and reload a plan file.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telromex.cma5000.ont.ut.framework.Instrument;
import com.telromex.cma5000.ont.ut.framework.ORB;
import com.telromex.cma5000.ont.ut.framework.OTPTestPlan;
import com.telromex.cma5000.ont.ut.framework.PlugIn;
import com.telromex.cma5000.ont.ut.framework.discovery;
import com.telromex.cma5000.ont.ut.framework.discoveryHelper;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupAutoFilenamePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;
import com.telromex.cma5000.ont.ut.pluginotdr.otdr;

import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeSet;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Platform;

/**
 * The Construction instrument as the framework makes it (from its requirements), on the OTDR
 * module stand-in of the platform stand-in (a 25 km fibre): a test plan runs fiber after fiber,
 * its alarm rules, and a plan (with its header) kept through its wizard and its file.
 */
public class otdrAMWTest {

    @TempDir
    static Path folder;

    /**
     * Built once by activate before any test and deactivated after the last, so a plan set by one
     * test stays on it until another test replaces it.
     */
    private static otdrAMW instrument;

    @BeforeAll
    static void activate() throws Exception {
        instrument = (otdrAMW)activate("ont.ut.instrumentotdrAMW.otdrAMW", folder);
    }

    @AfterAll
    static void deactivate() throws Exception {
        // deactivatePlugIn is looked up on otdrBase, where it is declared, and called by
        // reflection from this package.
        invoke(otdrBase.class, instrument, "deactivatePlugIn", new Class[0]);
    }

    /**
     * Starts the platform stand-in unless it runs, then makes the instrument of a requirement
     * file name through its factory and gives it the OTDR module.
     */
    public static Instrument activate(String instrumentName, Path folder) throws Exception {
        boolean running;
        try (Socket s = new Socket("127.0.0.1", 2809)) {
            running = true;
        } catch (Exception e) {
            running = false;
        }
        if (!running) {
            // The ORB configuration file is written before Platform.start and before ORB.init read
            // it. It points the name service at the same local port the platform is started on.
            Path properties = Files.createDirectories(folder.resolve("install/properties"));
            Files.writeString(properties.resolve("jacorb.properties"),
                    "CMA5000.ORBInitRef.NameService=corbaloc::127.0.0.1:2809/NameService\n"
                    + "javax.rmi.CORBA.StubClass=standin.StubDelegateImpl\n");
            System.setProperty("CMA5000_HOME", folder.resolve("install").toString());
            System.setProperty("CMA5000_USER", folder.resolve("user").toString());
            System.setProperty("standin.discoverySeconds", "1");
            Platform.start("127.0.0.1", 2809);
        }
        // The ORB is initialised only once per JVM; a later test class finds it already made and
        // reuses it.
        if (ORB.getOrb() == null)
            invoke(ORB.class, null, "init", new Class[0]);
        discovery platform = discoveryHelper.narrow(ORB.getClient("ont-ut-frameworkDiscovery", "PlatformService"));
        // Polls every 200 ms, with no time limit, until discovery reports complete; only then is
        // the first plug-in's data handed to the otdr module.
        while (!platform.isComplete().bComplete)
            Thread.sleep(200L);
        otdr module = new otdr(platform.getPluginData(0));
        invoke(PlugIn.class, module, "initialize", new Class[0]);
        // The instrument is activated only after the module reports it is initialized; this loop
        // also has no timeout.
        while (!((Boolean)invoke(PlugIn.class, module, "isInitialized", new Class[0])).booleanValue())
            Thread.sleep(200L);

        ClassLoader loader = otdrAMWTest.class.getClassLoader();
        // InstrumentRequirements, InstrumentFactory and InstrumentActivationEvent are loaded by
        // name. The needed constructors and getInstrumentInstance are opened with setAccessible
        // before they are called.
        Class requirementsClass = loader.loadClass("com.telromex.cma5000.ont.ut.framework.InstrumentRequirements");
        Constructor requirements = requirementsClass.getDeclaredConstructor(String.class);
        requirements.setAccessible(true);
        Constructor factory = loader.loadClass("com.telromex.cma5000.ont.ut.framework.InstrumentFactory")
                .getDeclaredConstructor(requirementsClass);
        factory.setAccessible(true);
        // The text names the module class the instrument needs and a FILENAME built from the fixed
        // prefix plus instrumentName. For "ont.ut.instrumentotdrAMW.otdrAMW" that gives
        // com.telromex.cma5000.ont.ut.instrumentotdrAMW.otdrAMW, which the caller casts the result
        // to.
        String spec = "TITLE=Test\nTECHNOLOGYGROUP=OTDR\nINEED=ont.ut.pluginotdr.otdr\nTESTPLANSUPPORTED=TRUE\n"
                      + "FILENAME=com.telromex.cma5000." + instrumentName + "\n";
        Object instrumentFactory = factory.newInstance(requirements.newInstance(spec));
        Method instance = instrumentFactory.getClass().getDeclaredMethod("getInstrumentInstance",
                loader.loadClass("com.telromex.cma5000.ont.ut.framework.InstrumentActivationEvent"));
        instance.setAccessible(true);
        // The null activation event is wrapped in an Object array. Passing a bare null to
        // Method.invoke would be taken as the whole argument list instead of as one null argument.
        otdrBase created = (otdrBase)instance.invoke(instrumentFactory, new Object[] {null});
        // The module is activated at index 0, and activation must report true before the
        // instrument is handed back.
        assertTrue(((Boolean)invoke(otdrBase.class, created, "activatePlugIn",
                new Class[] {otdr.class, int.class}, module, 0)).booleanValue());
        // Automatically named traces go to a traces folder under the temporary folder; the first
        // test lists that folder.
        created.getProperties().setAutoFilenamePath(Files.createDirectories(folder.resolve("traces")).toString());
        return created;
    }

    /**
     * Looks the method up on the given declaring type instead of target.getClass(), because
     * getDeclaredMethod finds only methods declared by that exact class. target is null for static
     * methods such as ORB.init.
     */
    private static Object invoke(Class type, Object target, String name, Class[] types, Object... args)
            throws Exception {
        Method method = type.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    /**
     * Runs a plan of fibers and wavelengths, with no connection check and no alarm, as a user
     * does: Continue at each fiber, until the plan is complete.
     */
    public static void run(final otdrAMW instrument, final otdrAMWTestPlan plan, int[] wavelengths,
                           int numFibers, int sequence) throws Exception {
        // All settings are written to the plan before launch, which runs on the Swing thread via
        // invokeAndWait and so sees them.
        plan.wavelengths = wavelengths;
        plan.numFibers = numFibers;
        plan.sequence = sequence;
        plan.connectionCheck = false;
        plan.lengthAlarm = false;
        plan.maxEventLossEnabled = false;
        plan.maxReflectanceEnabled = false;
        SwingUtilities.invokeAndWait(() -> instrument.launch(plan));
        for (int i = 0; i < numFibers; i++) {
            // next is the fiber the instrument should reach after this Continue, or -1 on the last
            // pass, where the loop waits for RUN_COMPLETE instead. For example, with first fiber
            // 5, step 2 and three fibers, the passes wait for 7, then 9, then completion.
            int next = (i + 1 < numFibers) ? plan.getFirstFiber() + (i + 1) * plan.getFiberStep() : -1;
            SwingUtilities.invokeAndWait(() -> instrument.softkeyPressed(otdrAMW.SOFTKEY_CONTINUE));
            // Each fiber gets up to 90 s. On timeout the loop simply moves on, and the assertion
            // after the loop reports a plan that never completed.
            long end = System.currentTimeMillis() + 90000L;
            while ((next < 0 ? instrument.getRunState() != otdrAMW.RUN_COMPLETE : instrument.getFiber() != next)
                   && (System.currentTimeMillis() < end))
                Thread.sleep(200L);
        }
        assertEquals(otdrAMW.RUN_COMPLETE, instrument.getRunState());
    }

    /**
     * The files of a folder, by name.
     */
    public static TreeSet files(Path folder) {
        // A TreeSet sorts the names, so two listings compare equal whatever order the file system
        // returns them in.
        return new TreeSet(Arrays.asList(folder.toFile().list()));
    }

    /** A plan with no alarm: its run goes on with no alarm dialog. */
    private static otdrAMWTestPlan plan() throws Exception {
        otdrAMWTestPlan plan = (otdrAMWTestPlan)instrument.createTestPlan("");
        plan.lengthAlarm = false;
        plan.maxEventLossEnabled = false;
        plan.maxReflectanceEnabled = false;
        return plan;
    }

    @Test
    void aPlanOfTwoFibersAndTwoWavelengthsSavesFourTracesUnderTheirAutomaticNames() throws Exception {
        // Two fibers at two wavelengths give four files; the expected names differ only in
        // wavelength and in the three-digit fiber number.
        run(instrument, plan(), new int[] {1550, 1310}, 2, otdrAMWTestPlan.SEQUENCE_ALL);
        assertEquals(new TreeSet(Arrays.asList("A.B.1310.001.TRC", "A.B.1310.002.TRC",
                                               "A.B.1550.001.TRC", "A.B.1550.002.TRC")),
                     files(folder.resolve("traces")));
        // each file holds the trace of its wavelength, with the events up to the fiber's end
        for (Object name : files(folder.resolve("traces"))) {
            Properties trace = new Properties();
            try (FileInputStream in = new FileInputStream(folder.resolve("traces").resolve((String)name).toFile())) {
                trace.load(in);
            }
            // Characters 4 to 7 of a name such as A.B.1550.001.TRC are the wavelength, 1550. It
            // must equal the wavelength property of the file, which is read as a Properties file.
            assertEquals(((String)name).substring(4, 8), trace.getProperty("wavelength"));
            assertTrue(Integer.parseInt(trace.getProperty("events")) >= 3);
        }
    }

    @Test
    void aCompanyPrefixWithNoSiteNamesIsFollowedByOneDot() throws Exception {
        // The shared instrument's naming settings are saved here and restored in finally, so later
        // tests see the originals.
        OTDRProperties properties = instrument.getProperties();
        String siteA = properties.getAutoFilenameSiteA(), siteB = properties.getAutoFilenameSiteB();
        String company = properties.getAutoFilenameCompany();
        boolean companyEnabled = properties.isAutoFilenameCompanyEnabled();
        try {
            properties.setAutoFilenameSiteA("");
            properties.setAutoFilenameSiteB("");
            properties.setAutoFilenameCompany("ACME");
            properties.setAutoFilenameCompanyEnabled(true);
            SetupAutoFilenamePanel panel = instrument.getSetupAutoFilenamePanel();
            panel.refresh();
            panel.setWavelength(1550);
            // With both site names empty, the name must begin with ACME.1550. and have only one
            // dot after the company; the message shows the actual name on failure.
            assertTrue(panel.getFilename().startsWith("ACME.1550."), panel.getFilename());
        } finally {
            properties.setAutoFilenameSiteA(siteA);
            properties.setAutoFilenameSiteB(siteB);
            properties.setAutoFilenameCompany(company);
            properties.setAutoFilenameCompanyEnabled(companyEnabled);
            instrument.getSetupAutoFilenamePanel().refresh();
        }
    }

    @Test
    void theLengthAlarmsNameAShortFiberAndARangeTheEndIsNotSeenIn() throws Exception {
        otdrAMWTestPlan plan = plan();
        // The plan is set on the instrument first and then changed in place; each checkAlarms call
        // below sees the latest changes.
        instrument.setTestPlan(plan);
        plan.lengthAlarm = true;
        plan.expectedLength = true;
        plan.expectedLengthKM = 30;
        plan.lengthPercent = 10;
        // A 25 km reading against an expected 30 km with 10 % tolerance falls outside 27 to 33 km
        // and is named a short fiber. At 20 % the band is 24 to 36 km and holds 25, so no alarm is
        // raised.
        assertTrue(instrument.checkAlarms(new double[0], new double[0], 25, 40, 5, 1310)
                   .getAlarmText().startsWith(" Short fiber."));
        plan.lengthPercent = 20;
        assertFalse(instrument.checkAlarms(new double[0], new double[0], 25, 40, 5, 1310).hasAlarms());
        // With a distance tolerance of 4000 m, the band becomes 26 to 34 km, which 25 km misses
        // again.
        plan.lengthDistance = true;
        plan.lengthMeters = 4000;
        assertTrue(instrument.checkAlarms(new double[0], new double[0], 25, 40, 5, 1310).hasAlarms());
        // With -1 in place of the end distance in a 20 km range, the text is a distance range
        // alarm while an expected length is set, and a dynamic range alarm once it is cleared.
        assertTrue(instrument.checkAlarms(new double[0], new double[0], -1, 20, 5, 1310)
                   .getAlarmText().startsWith(" Distance range exceeded."));
        plan.expectedLength = false;
        assertTrue(instrument.checkAlarms(new double[0], new double[0], -1, 20, 5, 1310)
                   .getAlarmText().startsWith(" Dynamic range exceeded."));
    }

    @Test
    void theEventAndLossAlarmsNameWhatBreaksTheirThresholdsAndNothingWithin() throws Exception {
        otdrAMWTestPlan plan = plan();
        instrument.setTestPlan(plan);
        plan.maxEventLossEnabled = true;
        plan.maxEventLoss = 0.2;
        plan.maxReflectanceEnabled = true;
        plan.maxReflectance = -40;
        plan.numSplicesSet = true;
        plan.numSplices = 3;
        plan.extraEvents = true;
        plan.endToEndLossEnabled = true;
        // endToEndLoss is indexed by getWavelengthIndex, so this 5 dB limit applies at 1550 nm
        // only.
        plan.endToEndLoss[otdrAMWTestPlan.getWavelengthIndex(1550)] = 5;
        double[] loss = {0.08, 0.45};
        double[] reflectance = {0, -35};
        // Event 2 breaks both thresholds (0.45 > 0.2 dB loss, -35 > -40 dB reflectance) while
        // event 1 breaks neither. Two events against three splices is too few, and 8.2 dB total
        // exceeds the 5 dB limit by 3.2 dB.
        assertEquals(" High loss event.  Event 2 exceeded the maximum loss threshold.\n"
                     + " High reflectance event.  Event 2 exceeded the maximum reflectance threshold.\n"
                     + " Too few events detected.  3 splice point(s) specified, 2 event(s) detected.\n"
                     + " High link loss.  Total loss 8.2 dB exceeds limit 5 dB by 3.2 dB\n",
                     instrument.checkAlarms(loss, reflectance, 25, 40, 8.2, 1550).getAlarmText());
        // Four events against three splices, with extraEvents on, is reported as too many.
        assertTrue(instrument.checkAlarms(new double[] {0.1, 0.1, 0.1, 0.1}, new double[] {0, 0, 0, -60}, 25, 40, 3, 1310)
                   .getAlarmText().startsWith(" Too many events detected."));
        // Thresholds of 0.5 dB and -30 dB, two expected splices and a 4.9 dB total under the 5 dB
        // limit clear every alarm for the same events.
        plan.maxEventLoss = 0.5;
        plan.maxReflectance = -30;
        plan.numSplices = 2;
        assertFalse(instrument.checkAlarms(loss, reflectance, 25, 40, 4.9, 1550).hasAlarms());
    }

    @Test
    void withNoPlanNoRunSoftkeyCanBePressed() throws Exception {
        instrument.setTestPlan(null); // opened from the OTDR tab after a run
        assertFalse(instrument.isSoftkeyEnabled(otdrAMW.SOFTKEY_CONTINUE));
        assertFalse(instrument.isSoftkeyEnabled(otdrAMW.SOFTKEY_NUMBER));
    }

    @Test
    void aPlanKeepsWhatItsWizardStepsShowThroughTheWizardAndItsFile() throws Exception {
        final otdrAMWTestPlan plan = plan();
        plan.wavelengths = new int[] {1550, 1310};
        plan.autoParameters = false;
        plan.numFibers = 3;
        plan.firstFiber = 5;
        // With first fiber 5, three fibers and SEQUENCE_ODD, the fibers are 5, 7 and 9, so the
        // reloaded plan's last fiber must be 9.
        plan.sequence = otdrAMWTestPlan.SEQUENCE_ODD;
        plan.connGauge = false;
        plan.expectedLength = true;
        plan.expectedLengthKM = 12.5;
        plan.maxReflectance = -45;
        plan.numSplicesSet = true;
        plan.numSplices = 4;
        plan.endToEndLoss[otdrAMWTestPlan.getWavelengthIndex(1310)] = 12.5;
        // The header data ends with the apostrophe separator; after the wizard and the file it
        // must still begin with this text.
        plan.headerData = "CAB7'";
        instrument.getProperties().setCustomHeaderData("");
        // getWizard runs on the Swing thread and builds the wizard pages, so headerPage is set
        // before the reflective read below.
        SwingUtilities.invokeAndWait(() -> plan.getWizard());
        Field headerPage = otdrAMWTestPlan.class.getDeclaredField("headerPage");
        headerPage.setAccessible(true);
        final TPWizardPageHeader page = (TPWizardPageHeader)headerPage.get(plan);
        // checkPage and then completeWizard run together on the Swing thread, in the order a user
        // presses Next on the header step and then finishes.
        SwingUtilities.invokeAndWait(() -> {
            page.checkPage(); // Next on the header step
            plan.completeWizard();
        });
        Path file = folder.resolve("plan.TPL");
        // The plan is saved and read back through OTPTestPlan.loadFile, which returns the general
        // plan type, so the result is cast to otdrAMWTestPlan.
        plan.saveFile(file.toString());
        otdrAMWTestPlan kept = (otdrAMWTestPlan)OTPTestPlan.loadFile(file.toString());
        assertArrayEquals(new int[] {1550, 1310}, kept.getWavelengths());
        assertFalse(kept.autoParameters);
        assertEquals(3, kept.getNumFibers());
        assertEquals(5, kept.getFirstFiber());
        assertEquals(9, kept.getLastFiber());
        assertFalse(kept.connGauge);
        assertEquals(12.5, kept.expectedLengthKM, 0.0001);
        assertEquals(-45, kept.maxReflectance);
        assertEquals(4, kept.numSplices);
        assertEquals(12.5, kept.endToEndLoss[otdrAMWTestPlan.getWavelengthIndex(1310)], 0.001);
        assertTrue(kept.headerData.startsWith("CAB7'"));
    }
}
