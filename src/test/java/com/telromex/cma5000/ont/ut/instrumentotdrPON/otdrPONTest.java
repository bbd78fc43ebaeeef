package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telromex.cma5000.ont.ut.instrumentotdrAMW.otdrAMWTest;
import com.telromex.cma5000.ont.ut.instrumentotdrAMW.otdrAMWTestPlan;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;

import java.awt.Component;
import java.awt.Container;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The PON instrument as the framework makes it, on the OTDR module stand-in: a plan of odd fibers
 * tests fiber 1 and fiber 3 in PON mode, their traces with the header of the plan as its wizard
 * showed it and the user completed it.
 */
class otdrPONTest {

    @TempDir
    static Path folder;

    @Test
    void aPlanOfTwoOddFibersSavesTheTracesOfFibersOneAndThree() throws Exception {
        otdrPON instrument = (otdrPON)otdrAMWTest.activate("ont.ut.instrumentotdrPON.otdrPON", folder);
        try {
            assertTrue(instrument.isPonMode());
            final otdrPONTestPlan plan = (otdrPONTestPlan)instrument.createTestPlan("");
            Field headerData = otdrAMWTestPlan.class.getDeclaredField("headerData");
            headerData.setAccessible(true);
            headerData.set(plan, "CAB7'"); // a plan edited again: its header on the header step
            SwingUtilities.invokeAndWait(() -> plan.getWizard());
            Field headerPage = otdrPONTestPlan.class.getDeclaredField("headerPage");
            headerPage.setAccessible(true);
            final TPWizardPageHeader page = (TPWizardPageHeader)headerPage.get(plan);
            SwingUtilities.invokeAndWait(() -> {
                fields(page, new ArrayList<>()).get(1).setText("F2"); // the Fiber ID typed on the header step
                page.checkPage(); // Next, then Finish
                plan.completeWizard();
            });
            otdrAMWTest.run(instrument, plan, new int[] {1310}, 2, otdrAMWTestPlan.SEQUENCE_ODD);
            assertEquals(new TreeSet(Arrays.asList("A.B.1310.001.TRC", "A.B.1310.003.TRC")),
                         otdrAMWTest.files(folder.resolve("traces")));
            Properties trace = new Properties();
            try (FileInputStream in = new FileInputStream(folder.resolve("traces/A.B.1310.003.TRC").toFile())) {
                trace.load(in);
            }
            assertTrue(trace.getProperty("header.data").startsWith("CAB7'F2'"));
        } finally {
            Method deactivate = otdrBase.class.getDeclaredMethod("deactivatePlugIn");
            deactivate.setAccessible(true);
            deactivate.invoke(instrument);
        }
    }

    /** The text fields of a container, in their order. */
    private static List<JTextField> fields(Container container, List<JTextField> fields) {
        for (Component c : container.getComponents()) {
            if (c instanceof JTextField)
                fields.add((JTextField)c);
            else if (c instanceof Container)
                fields((Container)c, fields);
        }
        return fields;
    }
}
