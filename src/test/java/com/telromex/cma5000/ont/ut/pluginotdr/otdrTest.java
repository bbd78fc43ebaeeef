/*
 * Starts the CORBA platform with a 12 km fibre on a free port, initializes the program's ORB
 * against it and creates one plug-in shared by the tests. acquire registers a listener, starts a
 * fault locate test, waits for both the completion and the summary, then decodes getTestResults
 * into the trace's points and events. The trace test runs two settings through initTestSettings
 * and then checks that a second plug-in is refused while the first holds the module.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telromex.cma5000.ont.ut.framework.ORB;
import com.telromex.cma5000.ont.ut.framework.pluginData;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Live acquisitions through the plug-in, over CORBA, from the OTDR module stand-in (a 12 km fibre). */
class otdrTest
{
	private static otdr plugin;

	@TempDir
	static Path user;

	@BeforeAll
	static void startModule() throws Exception
	{
		int port;
		// Port 0 lets the system choose a free port; the socket is closed at once so the platform
		// can bind that port.
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		// Set before Platform.start so the 12 km fibre is in place when the platform starts.
		System.setProperty("otdr.fibreLength", "12");
		standin.Platform.start("127.0.0.1", port);

		// the program's ORB, as the framework starts it
		System.setProperty("CMA5000_USER", user.toString());
		// The ORB's naming service is the platform just started, on the same port.
		System.setProperty("CMA5000.ORBInitRef.NameService", "corbaloc::127.0.0.1:" + port + "/NameService");
		java.lang.reflect.Method init = ORB.class.getDeclaredMethod("init");
		init.setAccessible(true);
		init.invoke(null);
		plugin = newPlugIn();
	}

	private static otdr newPlugIn() throws InterruptedException
	{
		// Every call makes a new plug-in. isInitialized is polled every 50 ms, with no time limit,
		// before success is checked.
		otdr plugIn = new otdr(new pluginData(50597632, 1, 0, false, "com.telromex.cma5000.ont.ut.pluginotdr.otdr",
			"BU", "Site", "Tech", "Family", "Model", "ModuleID", 0, 0, 0, 0, 0, 0, 0, 0, 0));
		plugIn.initialize();
		while (!plugIn.isInitialized())
			Thread.sleep(50);
		assertTrue(plugIn.getInitSuccess());
		return plugIn;
	}

	/** Acquires a fault locate test on the active laser; returns the trace's points and events, and the summary. */
	private static Object[] acquire() throws Exception
	{
		// Count 2: testComplete and faultLocateSummary each count down once, so the wait ends only
		// when both have arrived, in either order.
		final CountDownLatch done = new CountDownLatch(2);
		// A one-element array carries the summary out of the callback.
		final faultLocateEvent[] summary = new faultLocateEvent[1];
		Listener listener = new Listener()
		{
			public void testComplete(otdrEvent event)
			{
				done.countDown();
			}

			public void faultLocateSummary(faultLocateEvent event)
			{
				summary[0] = event;
				done.countDown();
			}
		};
		plugin.addplugInListener(listener);
		TestSetup setup = new TestSetup(plugin);
		setup.setFaultLocateTest(true);
		plugin.startTest(setup);
		assertTrue(done.await(30, TimeUnit.SECONDS));
		// Removed so a later acquisition's events don't reach this listener.
		plugin.removeplugInListener(listener);

		DataInputStream in = new DataInputStream(new ByteArrayInputStream(plugin.getTestResults()));
		// Layout read here: a count that must be 1, wavelength, pulse width, 44 bytes skipped (8 ×
		// 4 + 4 + 8), the point count and float points, then the event count and each event's int
		// and three doubles.
		assertEquals(1, in.readInt());
		int wavelength = in.readInt();
		int pulsewidth = in.readInt();
		in.skipBytes(8 * 4 + 4 + 8);
		float[] points = new float[in.readInt()];
		for (int i = 0; i < points.length; i++)
			points[i] = in.readFloat();
		double[][] events = new double[in.readInt()][];
		for (int e = 0; e < events.length; e++)
			events[e] = new double[] { in.readInt(), in.readDouble(), in.readDouble(), in.readDouble() };
		return new Object[] { new int[] { wavelength, pulsewidth }, points, events, summary[0] };
	}

	@Test
	void theNotInitializedMessageIsInTheBundle()
	{
		assertEquals("Not initialized", Res.getStringResource(ResKeys.PLUGIN_NOT_INITIALIZED));
	}

	@Test
	void theTraceAndItsEventsFollowTheSettings() throws Exception
	{
		laser[] lasers = plugin.getLaserTable(false);
		plugin.connectInstrument();
		// Laser 1 is the index also given to initTestSettings and read from lasers.
		assertTrue(plugin.startOTDR(1).isSuccessful());

		// 5 km at 1 m: 5001 points, and the 12 km fibre's end is beyond the distance range
		plugin.initTestSettings(1, 5, 2, 100, true, 0, 30);
		Object[] shortRange = acquire();
		assertEquals(1550, ((int[]) shortRange[0])[0]);
		assertEquals(100, ((int[]) shortRange[0])[1]);
		// 5 km at 1 m is 5000 steps plus the point at 0, so 5001; 20 km at 2 m below gives 10000 +
		// 1.
		assertEquals(5001, ((float[]) shortRange[1]).length);
		double[][] events = (double[][]) shortRange[2];
		// The last event is not code 4 and lies within 5 km; code 4 is the event the long run
		// reports at the 12 km end.
		assertTrue(events[events.length - 1][0] != 4 && events[events.length - 1][1] <= 5);
		faultLocateEvent cut = (faultLocateEvent) shortRange[3];
		assertTrue(cut.isOutOfDistance() && !cut.isOutOfRange());

		// 20 km at 2 m with a long haul pulse: 10001 points, the end seen at 12 km
		plugin.initTestSettings(1, 20, 1, 1000, false, 0, 30);
		// The laser table read before the settings reflects them, so its entries are the plug-in's
		// own lasers.
		assertEquals(20f, lasers[1].getRange());
		Object[] longRange = acquire();
		assertEquals(1000, ((int[]) longRange[0])[1]);
		assertEquals(10001, ((float[]) longRange[1]).length);
		events = (double[][]) longRange[2];
		assertEquals(4, events[events.length - 1][0]);
		assertEquals(12, events[events.length - 1][1], 0.002);
		faultLocateEvent fault = (faultLocateEvent) longRange[3];
		assertFalse(fault.isOutOfDistance() || fault.isOutOfRange());
		assertEquals(12, fault.getFaultKM(), 0.002);

		// while this plug-in holds the module, another one finds it busy
		StartPlugin busy = newPlugIn().startLTS();
		assertFalse(busy.isSuccessful());
		assertEquals("Plugin busy: OTDR mode active", busy.getMessage());
		plugin.stopOTDR();
	}

	/**
	 * Empty bodies for both listener interfaces, so acquire overrides only the two callbacks it
	 * waits for.
	 */
	private static class Listener implements otdrListener, faultLocateListener
	{
		public void testStart(LiveTestParameters liveTestParameters) { }
		public void testStartFail(String errMsg) { }
		public void testStatusChange(otdrTestChangeEvent event) { }
		public void dataReady(otdrEvent event) { }
		public void testComplete(otdrEvent event) { }
		public void testFail(otdrEvent event) { }
		public void testWarning(otdrEvent event) { }
		public void faultLocateFasStart() { }
		public void faultLocateFasComplete() { }
		public void faultLocateSummary(faultLocateEvent event) { }
	}
}
