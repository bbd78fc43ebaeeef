/*
 * Acquires live traces through a minimal otdrBase subclass and checks that each trace follows the
 * settings: wavelength, range and resolution, analysis thresholds, cursors, range/resolution text
 * and loss modes. It also checks an info bar and an alarm page built on the same instrument.
 * startModule brings up the platform and the module in the same way as otdrAMWTest.activate, but
 * builds Instrument directly and activates it at index 0. acquire sets laser and range, starts a
 * timed test and polls until the instrument is idle; tests needing a trace call it first. All
 * tests share one instrument, so settings persist from test to test.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telromex.cma5000.ont.ut.framework.ORB;
import com.telromex.cma5000.ont.ut.framework.PlugIn;
import com.telromex.cma5000.ont.ut.framework.Setup;
import com.telromex.cma5000.ont.ut.framework.discovery;
import com.telromex.cma5000.ont.ut.framework.discoveryHelper;
import com.telromex.cma5000.ont.ut.framework.remoteControlEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.RangeResoTable;
import com.telromex.cma5000.ont.ut.pluginotdr.otdr;

import java.awt.Container;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.help.HelpSet;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Platform;

/**
 * A live acquisition through the program's own otdr plug-in, OTDRPlugin and TraceManager, on the
 * OTDR module stand-in of the platform stand-in (a 25 km fibre): the trace follows the settings.
 */
class LiveAcquisitionTest
{
	@TempDir
	static Path folder;

	private static otdr module;
	private static Instrument instrument;

	/** An OTDR instrument with no screens of its own. */
	static class Instrument extends otdrBase
	{
		Instrument()
		{
			super("ont.ut.instrumentotdrTest", null);
		}

		public HelpSet getHelpSet() { return null; }
		protected void setup(Setup setup) { }
		protected void setupOk() { }
		protected void setupCancel() { }
		protected void setupRestoreFactoryDefaults() { }
		public void requestResponse(remoteControlEvent event) { }
	}

	@BeforeAll
	static void startModule() throws Exception
	{
		// the platform stand-in on the port the program looks at (2809), unless it already runs
		boolean running;
		try (Socket s = new Socket("127.0.0.1", 2809)) {
			running = true;
		} catch (Exception e) {
			running = false;
		}
		if (!running) {
			Path properties = Files.createDirectories(folder.resolve("install/properties"));
			Files.writeString(properties.resolve("jacorb.properties"),
					"CMA5000.ORBInitRef.NameService=corbaloc::127.0.0.1:2809/NameService\n"
					+ "javax.rmi.CORBA.StubClass=standin.StubDelegateImpl\n");
			System.setProperty("CMA5000_HOME", folder.resolve("install").toString());
			System.setProperty("CMA5000_USER", folder.resolve("user").toString());
			System.setProperty("standin.discoverySeconds", "1");
			Platform.start("127.0.0.1", 2809);
		}
		// the start's ORB and the module's plug-in object, as the framework makes them
		if (ORB.getOrb() == null)
			call(ORB.class, null, "init");
		discovery platform = discoveryHelper.narrow(ORB.getClient("ont-ut-frameworkDiscovery", "PlatformService"));
		while (!platform.isComplete().bComplete)
			Thread.sleep(200L);
		module = new otdr(platform.getPluginData(0));
		call(PlugIn.class, module, "initialize");
		while (!((Boolean) call(PlugIn.class, module, "isInitialized")).booleanValue())
			Thread.sleep(200L);
		// Both isInitialized and getInitSuccess must be true before activatePlugIn is called.
		assertTrue(((Boolean) call(PlugIn.class, module, "getInitSuccess")).booleanValue());

		instrument = new Instrument();
		assertTrue(instrument.activatePlugIn(module, 0));
	}

	@AfterAll
	static void stopModule()
	{
		// If startModule fails before the instrument is made, it stays null and deactivation is
		// skipped.
		if (instrument != null)
			instrument.deactivatePlugIn();
	}

	/**
	 * Looks up a method with no parameters only.
	 */
	private static Object call(Class type, Object target, String name) throws Exception
	{
		Method method = type.getDeclaredMethod(name);
		method.setAccessible(true);
		return method.invoke(target);
	}

	/** Sets the range (km) with the resolution of a kind (0 the finest) and acquires 2 seconds. */
	private static T6 acquire(int wavelength, float rangeKM, int resolution) throws Exception
	{
		// laser stays -1 when no laser offers the wavelength, and that -1 is passed to
		// setWavelength as is.
		int laser = -1;
		int[] wavelengths = instrument.getWavelengths();
		for (int i = 0; i < wavelengths.length; i++)
			if (wavelengths[i] == wavelength)
				laser = i;
		instrument.setWavelength(laser);
		RangeResoTable table = instrument.getRangeResoTableKm(laser);
		// Entries come in groups of three per range, one per resolution kind. If 40 km is the
		// group starting at index 3, resolution 1 sets entry 4. If no range matches, the range
		// setting is left unchanged.
		for (int i = 0; i < table.getLength(); i += 3)
			if (table.getRange(i) == rangeKM)
				instrument.setRange(i + resolution);
		instrument.startAvgORTimedTest((short) 2, true);
		long end = System.currentTimeMillis() + 30000L;
		// The do-while sleeps before its first check, so the state is first read 200 ms after the
		// start call.
		do {
			Thread.sleep(200L);
		} while ((instrument.getState() != otdrBase.STATE_IDLE) && (System.currentTimeMillis() < end));
		Thread.sleep(500L);
		return instrument.getTraceManager().getPrimaryT6();
	}

	@Test
	void theTraceFollowsTheWavelengthRangeAndResolutionAskedFor() throws Exception
	{
		T6 t6 = acquire(1550, 40, 1);
		assertEquals(1550, t6.getWavelength());
		assertEquals(40, t6.getRangeKM(), 0.001);
		assertEquals((float) t6.getResoM(), instrument.getReso());
		// A 40 km range at r metres per sample gives about 40000 / r samples (10000 at 4 m); the
		// tolerance of 2 absorbs rounding.
		assertEquals(40000 / t6.getResoM(), t6.getData().length, 2);
		FasEvent[] events = t6.getFasEvents();
		assertTrue(events[events.length - 1].isEnd());
		// The last event, the fibre's end, must lie at 25 km within two sample spacings, 2 × resoM
		// / 1000 km.
		assertEquals(25, events[events.length - 1].getDistanceKM(), 2 * t6.getResoM() / 1000);
		assertTrue(t6.getFasEventCount() >= 3);

		T6 coarse = acquire(1310, 80, 2);
		assertEquals(1310, coarse.getWavelength());
		// The 80 km range at resolution kind 2 must use a coarser spacing than 40 km at kind 1.
		assertTrue(coarse.getResoM() > t6.getResoM());
		assertEquals(80000 / coarse.getResoM(), coarse.getData().length, 2);
		FasEvent[] coarseEvents = coarse.getFasEvents();
		assertEquals(25, coarseEvents[coarseEvents.length - 1].getDistanceKM(), 2 * coarse.getResoM() / 1000);
	}

	@Test
	void setupsAnalysisThresholdsDecideWhichEventsCountAndWhereTheFibreEnds() throws Exception
	{
		// the splice at 7.5 km loses 0.43 dB at 1625 nm, the connector at 13.75 km 0.45 dB
		OTDRProperties properties = instrument.getProperties();
		try {
			// With the second threshold at 0.5 dB, the 0.43 dB splice is not counted, leaving
			// three events with the connector second. At 0.4 dB the splice counts and comes
			// second. With the first threshold lowered to 0.44 dB, the 0.45 dB connector is taken
			// as the fibre's end.
			properties.setFASParametersThresholds(3.0, 0.5, -60, 0.5);
			FasEvent[] events = acquire(1625, 40, 1).getFasEvents();
			assertEquals(3, events.length);
			assertEquals(13.75, events[1].getDistanceKM(), 0.01);
			properties.setFASParametersThresholds(3.0, 0.4, -60, 0.5);
			assertEquals(7.5, acquire(1625, 40, 1).getFasEvents()[1].getDistanceKM(), 0.01);
			properties.setFASParametersThresholds(0.44, 0.4, -60, 0.5);
			events = acquire(1625, 40, 1).getFasEvents();
			assertTrue(events[events.length - 1].isEnd());
			assertEquals(13.75, events[events.length - 1].getDistanceKM(), 0.01);
		} finally {
			// Restored on every outcome, because later acquisitions on the shared instrument use
			// these thresholds.
			properties.setFASParametersThresholds(3.0, 0.05, -60, 0.5);
		}
	}

	/**
	 * Reads a private JLabel field of the bar by its field name.
	 */
	private static String text(TraceInfoPanel bar, String label) throws Exception
	{
		Field field = TraceInfoPanel.class.getDeclaredField(label);
		field.setAccessible(true);
		return ((JLabel) field.get(bar)).getText();
	}

	@Test
	void theInfoBarShowsATimedTraceWithItsTime() throws Exception
	{
		// The bar exists before the acquisition starts. The empty invokeAndWait lets Swing updates
		// already queued run before the labels are read.
		TraceInfoPanel bar = new TraceInfoPanel(instrument);
		T6 t6 = acquire(1550, 40, 1);
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(otdrBaseRes.getStringResource("L17") + ": ", text(bar, "avgModeLabel"));
		assertEquals(otdrBase.formatAvgModeTime(t6.getSecondsRemaining()), text(bar, "lblAvgMode"));
	}

	@Test
	void theAlarmPageShowsTheLengthInTheUnitStoredWithItUnderItsOwnCaption() throws Exception
	{
		OTDRProperties properties = instrument.getProperties();
		// The length is stored while unit 4 is set, then the unit changes to 3 before refresh. The
		// page must still report 10 km and keep the caption Length.
		properties.setAlarmLengthUnits(4);
		properties.setAlarmLengthKM(10);
		SetupAlarmPanel page = new SetupAlarmPanel(properties, instrument.getWavelengths());
		properties.setAlarmLengthUnits(3);
		page.refresh();
		assertEquals(10, page.getLength_km(), 1e-9);
		// The first child of the page's first child is the length group whose titled border is
		// checked.
		JComponent length = (JComponent) ((Container) page.getComponent(0)).getComponent(0);
		assertEquals("Length", ((TitledBorder) length.getBorder()).getTitle());
	}

	@Test
	void aLockedCursorMovesTheOtherByTheSameDistance()
	{
		// Locked cursors keep their 4 km gap: A to 3 pulls B to 7, and B to 5 pulls A to 1. B to 2
		// would put A at -2, so the pair stops at A 0 and B 4. The second setViewCursorsLocked
		// unlocks, and A then moves alone.
		instrument.setMarkerA(2);
		instrument.setMarkerB(6);
		instrument.setViewCursorsLocked();
		instrument.setMarkerA(3);
		assertEquals(7, instrument.getMarkerB(), 1e-9);
		instrument.setMarkerB(5);
		assertEquals(1, instrument.getMarkerA(), 1e-9);
		// the pair moves only as far as both stay on the trace
		instrument.setMarkerB(2);
		assertEquals(0, instrument.getMarkerA(), 1e-9);
		assertEquals(4, instrument.getMarkerB(), 1e-9);
		instrument.setViewCursorsLocked();
		instrument.setMarkerA(2);
		assertEquals(4, instrument.getMarkerB(), 1e-9);
	}

	@Test
	void theRangeResolutionChoiceReadsBackAsItsValuesAndSetsTheMatchingEntry()
	{
		// Formatting the current range and resolution and parsing the text back must give the same
		// two values. Unparsable text, or a 33 km / 3 m pair with no matching entry, makes
		// setRangeResol return false.
		float[] current = instrument.parseRangeResol(instrument.getRangeReso_St());
		assertArrayEquals(new float[] {instrument.getRange(), instrument.getReso()}, current, 0.001f);
		assertTrue(instrument.setRangeResol(instrument.parseRangeResol("40 km/4 m")));
		assertEquals(40f, instrument.getRange());
		assertEquals(4f, instrument.getReso());
		assertFalse(instrument.setRangeResol(instrument.parseRangeResol("RR?")));
		assertFalse(instrument.setRangeResol(new float[] {33, 3}));
	}

	/**
	 * Sets the loss mode and parses the text it produces. The "N/A" of an instrument with no trace
	 * would make parseDouble throw, so that case calls getLossValue directly.
	 */
	private static double loss(int lossMode)
	{
		instrument.setLossMode(lossMode);
		return Double.parseDouble(instrument.getLossValue());
	}

	@Test
	void theCursorsMeasureTheLossOfTheLossModeSet() throws Exception
	{
		acquire(1550, 40, 1);
		T6 t6 = instrument.getTraceManager().getPrimaryT6();
		// on plain fibre (2 to 6 km) the LSA line is the trace: no loss beside the attenuation
		instrument.setMarkerA(2);
		instrument.setMarkerB(6);
		double twoPoint = loss(OTDRProperties.LOSSMODE_TWO_PT_LOSS);
		assertEquals(t6.getLevelAtKm(2) - t6.getLevelAtKm(6), twoPoint, 0.001);
		assertEquals(twoPoint, loss(OTDRProperties.LOSSMODE_TWO_PT_LOSS_LSA), 0.02);
		assertEquals(twoPoint / 4, loss(OTDRProperties.LOSSMODE_DB_KM_LOSS_LSA), 0.005);
		assertEquals(0, loss(OTDRProperties.LOSSMODE_TWO_PT_ATN_COR), 0.02);
		// a longer section returns more light: a smaller return loss
		double orl4km = loss(OTDRProperties.LOSSMODE_ORL_LOSS);
		instrument.setMarkerB(7);
		assertTrue(loss(OTDRProperties.LOSSMODE_ORL_LOSS) < orl4km);
		// at the splice the lines before and after it meet with the splice's loss between them
		FasEvent splice = t6.getFasEvents()[1];
		// Only marker A moves to the splice; B stays at 7 km.
		instrument.setMarkerA(splice.getDistanceKM());
		assertEquals(splice.getLossValue(), loss(OTDRProperties.LOSSMODE_SPLICE_LOSS), 0.05);
		// A new Instrument, never activated and holding no trace, reports N/A.
		assertEquals("N/A", new Instrument().getLossValue());
	}
}
