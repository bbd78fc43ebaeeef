/*
 * Starts the CORBA platform on port 2809 with a 7 km fibre, brings up the OTDR module plug-in
 * through discovery and activates one Fault Locate instrument that every test shares. A listener
 * records each state the instrument announces. press clears that record, presses a key on the
 * event thread and waits for an exact sequence, so each test spells out the full path of states a
 * key must cause. Tests that change properties put them back in finally blocks.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telromex.cma5000.ont.ut.framework.ORB;
import com.telromex.cma5000.ont.ut.framework.PlugIn;
import com.telromex.cma5000.ont.ut.framework.discovery;
import com.telromex.cma5000.ont.ut.framework.discoveryHelper;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;
import com.telromex.cma5000.ont.ut.pluginotdr.otdr;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Platform;

/**
 * Fault Locate on the OTDR module stand-in of the platform stand-in (a 7 km fibre): a test ends
 * in the summary with the fibre's end as the fault, and the states GeneralPanel shows follow the
 * Continue, Cancel and stop keys.
 */
class otdrFaultLocateTest
{
  /**
   * Holds the install properties written at start-up and the user folder.
   */
  @TempDir
  static Path folder;

  private static otdr module;
  private static otdrFaultLocate instrument;
  /**
   * Written by the listener and read by the test thread, hence synchronized; it holds the
   * instrument's states as Integers.
   */
  private static final List states = Collections.synchronizedList(new ArrayList());

  @BeforeAll
  static void startModule() throws Exception
  {
    Path properties = Files.createDirectories(folder.resolve("install/properties"));
    // The naming service reference points at the port Platform.start binds below, so the ORB and
    // the platform meet there.
    Files.writeString(properties.resolve("jacorb.properties"),
        "CMA5000.ORBInitRef.NameService=corbaloc::127.0.0.1:2809/NameService\n"
        + "javax.rmi.CORBA.StubClass=standin.StubDelegateImpl\n");
    System.setProperty("CMA5000_HOME", folder.resolve("install").toString());
    System.setProperty("CMA5000_USER", folder.resolve("user").toString());
    // Set before Platform.start: discovery takes 1 s, and the 7 km fibre is what the tests expect
    // as the fault.
    System.setProperty("standin.discoverySeconds", "1");
    System.setProperty("otdr.fibreLength", "7");
    Platform.start("127.0.0.1", 2809);
    // ORB.init, initialize and isInitialized are not public, so they go through call.
    call(ORB.class, null, "init");
    discovery platform = discoveryHelper.narrow(ORB.getClient("ont-ut-frameworkDiscovery", "PlatformService"));
    // getPluginData is asked only once discovery reports complete, polled every 200 ms without a
    // time limit.
    while (!platform.isComplete().bComplete)
      Thread.sleep(200L);
    module = new otdr(platform.getPluginData(0));
    call(PlugIn.class, module, "initialize");
    while (!((Boolean) call(PlugIn.class, module, "isInitialized")).booleanValue())
      Thread.sleep(200L);

    instrument = new otdrFaultLocate();
    // Activation must succeed before the listener is added; a failure stops every test at setup.
    assertTrue(instrument.activatePlugIn(module, 0));
    instrument.addInstrumentStateChangeListener(e -> states.add(((otdrFaultLocateStateChangeEvent) e).getState()));
  }

  @AfterAll
  static void stopModule()
  {
    // instrument is null if setup failed before creating it, and then there is nothing to
    // deactivate.
    if (instrument != null)
      instrument.deactivatePlugIn();
  }

  /**
   * Invokes a no-argument method declared on type, whatever its access; target is null for a
   * static method.
   */
  private static Object call(Class type, Object target, String name) throws Exception
  {
    Method method = type.getDeclaredMethod(name);
    method.setAccessible(true);
    return method.invoke(target);
  }

  /**
   * Presses a key (on the event thread) and waits until GeneralPanel has heard the states given.
   */
  private static void press(Runnable key, Integer... expected) throws Exception
  {
    // Cleared first so only states caused by this key count. If the exact list isn't reached
    // within 40 s, the assertion shows what was heard.
    states.clear();
    SwingUtilities.invokeAndWait(key);
    long end = System.currentTimeMillis() + 40000L;
    while (!states.equals(Arrays.asList(expected)) && (System.currentTimeMillis() < end))
      Thread.sleep(100L);
    assertEquals(Arrays.asList(expected), states);
  }

  /** The texts GeneralPanel shows. */
  private static List texts(Container container)
  {
    // Depth first in component order, with labels trimmed so comparisons ignore padding.
    List texts = new ArrayList();
    for (Component c : container.getComponents())
    {
      if (c instanceof JLabel)
        texts.add(((JLabel) c).getText().trim());
      else if (c instanceof Container)
        texts.addAll(texts((Container) c));
    }
    return texts;
  }

  @Test
  void aTestFindsTheFaultAtTheEndOfTheFibre() throws Exception
  {
    // A full test goes through states 1, 3, 4 and 6 back to 0. The fault must sit at the 7 km end
    // within 0.002 km (2 m), and the panel must show it in the format otdrBase gives.
    press(instrument::test, 1, 3, 4, 6, 0);
    assertEquals(7, instrument.generalPanel.getFaultKM(), 0.002);
    assertTrue(texts(instrument.generalPanel).contains(otdrBase.getCurDistFromKM(instrument.generalPanel.getFaultKM(), true)));
    assertTrue(instrument.isFaultLocateTraceAvailable());
  }

  @Test
  void theEndToEndLossRunsUpToTheFaultTheEndOfFiberThresholdSets() throws Exception
  {
    // at 1625 nm the splice at 2.1 km loses 0.43 dB, so End Of Fiber 0.4 makes it the fault: the loss
    // up to it is the launch connection's 0.3 dB and 2.1 km of fibre at 0.204 dB/km
    OTDRProperties properties = instrument.getProperties();
    // Saved so the finally block can restore the threshold the other tests rely on.
    double endOfFiber = properties.getThresholdEndOfFiber();
    try
    {
      // Only the End Of Fiber threshold changes; the other three are passed back as they are.
      properties.setFASParametersThresholds(0.4, properties.getThresholdLoss(), properties.getThresholdReflectance(),
          properties.getThresholdPassFail());
      press(instrument::test, 1, 3, 4, 6, 0);
      assertEquals(2.1, instrument.generalPanel.getFaultKM(), 0.002);
      // 0.3 dB + 2.1 km × 0.204 dB/km = 0.3 + 0.4284 = 0.7284, shown rounded as 0.73 dB.
      assertTrue(texts(instrument.generalPanel).contains("0.73 dB"));
    }
    finally
    {
      properties.setFASParametersThresholds(endOfFiber, properties.getThresholdLoss(), properties.getThresholdReflectance(),
          properties.getThresholdPassFail());
    }
  }

  @Test
  void theConnectionCheckWaitsForContinueOrCancel() throws Exception
  {
    // With auto advance off, the test must stop after state 1 until a key is pressed.
    instrument.getProperties().setConnCheckAutoAdvance(false);
    try
    {
      press(instrument::test, 1);
      // Four seconds without a new state show that the check waits rather than advancing.
      Thread.sleep(4000L);
      assertEquals(Arrays.asList(1), states);
      // Cancel gives 7 then 0, the panel shows the D13 text and no trace is left.
      press(instrument::cancel, 7, 0);
      assertTrue(texts(instrument.generalPanel).contains(Res.getStringResource("D13")));
      assertFalse(instrument.isFaultLocateTraceAvailable());

      press(instrument::test, 1);
      Thread.sleep(1000L);
      // Continue gives 5, then the same 3, 4, 6, 0 path as an automatic test, ending at the 7 km
      // fault.
      press(instrument::continueTest, 5, 3, 4, 6, 0);
      assertEquals(7, instrument.generalPanel.getFaultKM(), 0.002);
    }
    finally
    {
      // Restored so the other tests advance past the connection check on their own.
      instrument.getProperties().setConnCheckAutoAdvance(true);
    }
  }

  @Test
  void aTestStoppedWhileSearchingGivesNoSummary() throws Exception
  {
    press(instrument::test, 1, 3);
    // Pressing test again while in state 3 stops it: 7 then 0.
    press(instrument::test, 7, 0);
    // the module still analyses the averages it made
    Thread.sleep(2000L);
    // The fault stays at 0 km because no summary arrived, even after the wait for the module's
    // late analysis.
    assertEquals(0, instrument.generalPanel.getFaultKM());
    assertTrue(texts(instrument.generalPanel).contains(Res.getStringResource("D13")));
  }
}
