package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telromex.cma5000.ont.ut.instrumentotdrAMW.otdrAMWTest;
import com.telromex.cma5000.ont.ut.instrumentotdrAMW.otdrAMWTestPlan;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The PON instrument as the framework makes it, on the OTDR module stand-in: a plan of odd fibers
 * tests fiber 1 and fiber 3 in PON mode.
 */
class otdrPONTest {

    @TempDir
    static Path folder;

    @Test
    void aPlanOfTwoOddFibersSavesTheTracesOfFibersOneAndThree() throws Exception {
        otdrPON instrument = (otdrPON)otdrAMWTest.activate("ont.ut.instrumentotdrPON.otdrPON", folder);
        try {
            assertTrue(instrument.isPonMode());
            otdrAMWTest.run(instrument, (otdrPONTestPlan)instrument.createTestPlan(""), new int[] {1310}, 2,
                            otdrAMWTestPlan.SEQUENCE_ODD);
            assertEquals(new TreeSet(Arrays.asList("A.B.1310.001.TRC", "A.B.1310.003.TRC")),
                         otdrAMWTest.files(folder.resolve("traces")));
        } finally {
            Method deactivate = otdrBase.class.getDeclaredMethod("deactivatePlugIn");
            deactivate.setAccessible(true);
            deactivate.invoke(instrument);
        }
    }
}
