/*
 * Stand-in for the OTDR module (the device behind pluginotdr.otdr), served by the platform stand-in program.
 * It implements pluginotdr.otdrInterface over a simulated singlemode fibre with a launch connector, a splice
 * whose loss grows with the wavelength (a bend), a mated connector and the fibre's open end. Everything it
 * reports is computed from what it is asked and from that fibre: the trace of an acquisition follows the
 * wavelength, range, resolution, pulse width and the averages done; the events, the fault locate summary,
 * the connection check, the attenuation, the power meter (which reads the module's own light source through
 * the fibre) and the VFL state likewise.
 *
 * Settings (Java system properties of the stand-in program):
 *   otdr.fibreLength    length of the simulated fibre in km (default 25)
 *   otdr.connectorLoss  loss of the launch connection in dB (default 0.3; the connection check calls
 *                       it good up to 0.75 dB, fair up to 1.5 dB, poor above)
 */
package standin;

import com.telromex.cma5000.ont.ut.pluginotdr.CE_Attenuate;
import com.telromex.cma5000.ont.ut.pluginotdr.CE_AutoMode;
import com.telromex.cma5000.ont.ut.pluginotdr.CE_ConnectionCheck;
import com.telromex.cma5000.ont.ut.pluginotdr.CE_ModuleType;
import com.telromex.cma5000.ont.ut.pluginotdr.CE_RealTimeMode;
import com.telromex.cma5000.ont.ut.pluginotdr.GSAdvanceToTest;
import com.telromex.cma5000.ont.ut.pluginotdr.GSAutoModeComplete;
import com.telromex.cma5000.ont.ut.pluginotdr.GSAverageSetting;
import com.telromex.cma5000.ont.ut.pluginotdr.GSCdInfo;
import com.telromex.cma5000.ont.ut.pluginotdr.GSCdLaserInfo;
import com.telromex.cma5000.ont.ut.pluginotdr.GSDataReady;
import com.telromex.cma5000.ont.ut.pluginotdr.GSFlSummaryData;
import com.telromex.cma5000.ont.ut.pluginotdr.GSGraphData;
import com.telromex.cma5000.ont.ut.pluginotdr.GSLaserSetting;
import com.telromex.cma5000.ont.ut.pluginotdr.GSLiveTestParameters;
import com.telromex.cma5000.ont.ut.pluginotdr.GSLtsSetup;
import com.telromex.cma5000.ont.ut.pluginotdr.GSOtdrSettings;
import com.telromex.cma5000.ont.ut.pluginotdr.GSPMReading;
import com.telromex.cma5000.ont.ut.pluginotdr.GSPluginInfo;
import com.telromex.cma5000.ont.ut.pluginotdr.GSRangeReso;
import com.telromex.cma5000.ont.ut.pluginotdr.GSRendererSettings;
import com.telromex.cma5000.ont.ut.pluginotdr.GSRtAttenComplete;
import com.telromex.cma5000.ont.ut.pluginotdr.GSRtAttenUpdate;
import com.telromex.cma5000.ont.ut.pluginotdr.GSStartConnCheck;
import com.telromex.cma5000.ont.ut.pluginotdr.GSStartResults;
import com.telromex.cma5000.ont.ut.pluginotdr.GSTestStatus;
import com.telromex.cma5000.ont.ut.pluginotdr.Pulsewidth;
import com.telromex.cma5000.ont.ut.pluginotdr.ServerT6Strings;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrCallbackInterface;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrInterface;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrInterfacePOA;
import com.telromex.cma5000.ont.ut.util.WideChar;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;
import org.omg.PortableServer.POA;

public class OtdrModule extends otdrInterfacePOA
{
	/** speed of light in vacuum (km/s) */
	private static final double C = 299792.458;
	/** FasEvent types */
	private static final int EV_LAUNCH = 0, EV_REFL = 1, EV_NONREFL = 2, EV_END = 4;
	/** the count averages (Fast, Medium, Slow) are given for this many averages */
	private static final int REF_AVERAGES = 4096;
	/** the display level (dB) above which the receiver saturates */
	private static final double SATURATION = 3.0;

	private static final int[] WAVELENGTHS = { 1310, 1550, 1625 };
	private static final float[] RANGES_KM = { 1.3f, 2.5f, 5, 10, 20, 40, 80, 160 };
	private static final float[] FINEST_RESO_M = { 0.125f, 0.125f, 0.25f, 0.5f, 1, 2, 4, 8 };
	private static final int[] HR_PULSES = { 3, 10, 30, 100, 300, 1000 };
	private static final int[] LH_PULSES = { 100, 300, 1000, 3000, 10000, 20000 };
	private static final int[] PM_WAVELENGTHS = { 850, 1300, 1310, 1490, 1550, 1625 };

	private final double fibreKm;
	private final double connectorLoss;
	private final GSLaserSetting[] lasers;
	private final Random random = new Random();

	private final Map clients = new HashMap();
	private int nextClientID = 1;
	private int mode = otdrInterface.MODE_NONE;
	private int owner = 0;

	private ServerT6Strings t6Strings = null;
	private String headerFields = "";
	private boolean connCheckAutoAdvance = true;

	private Acquisition test = null;
	private Acquisition lastTest = null;
	private double attenuation = 0;

	private int pmWavelength = PM_WAVELENGTHS[4];
	private int lsWavelength = WAVELENGTHS[1];
	private int lsMode = -1;
	private final Map pmReferences = new HashMap();
	private final Map pmCalFactors = new HashMap();
	private final Map storedCalFactors = new HashMap();
	private float[] gainFactors = { 1, 1, 1 };
	private float[] storedGainFactors = { 1, 1, 1 };
	private double darkMilliwatts = 2e-8;
	private int autoZeroStatus = otdrInterface.PM_AZ_IDLE;

	private int vflMode = 0;
	private int vflSeconds = 0;
	private int vflSerial = 0;

	/**
	 * Serves the module under the name the plug-in looks for; the fibre's length and launch connector loss
	 * come from the system properties otdr.fibreLength and otdr.connectorLoss.
	 */
	public static OtdrModule start(org.omg.CORBA.ORB orb, POA rootPoa, NamingContextExt nameContext) throws Exception
	{
		OtdrModule module = new OtdrModule(Double.parseDouble(System.getProperty("otdr.fibreLength", "25")),
			Double.parseDouble(System.getProperty("otdr.connectorLoss", "0.3")));
		org.omg.CORBA.Object ref = rootPoa.servant_to_reference(module);
		rootPoa.the_POAManager().activate();
		nameContext.rebind(new NameComponent[] { new NameComponent(otdrInterface.SERVICE_OBJECT_NAME, "PlatformService") }, ref);
		return module;
	}

	OtdrModule(double fibreKm, double connectorLoss)
	{
		this.fibreKm = fibreKm;
		this.connectorLoss = connectorLoss;
		lasers = new GSLaserSetting[WAVELENGTHS.length];
		for (int i = 0; i < lasers.length; i++)
			lasers[i] = laserSetting(WAVELENGTHS[i]);
	}

	private static GSLaserSetting laserSetting(int wavelength)
	{
		GSLaserSetting l = new GSLaserSetting();
		l.wavelength = wavelength;
		l.fiberMode = 1;
		l.bPonCapable = wavelength != 1625;
		l.maxDataPoints = 32000;
		l.defaultIOR = 1.4677 + (wavelength - 1310) * 0.0000021;
		l.defaultBSC = -79.4 - (wavelength - 1310) * 0.0092;
		l.resos = new float[9];
		for (int i = 0; i < l.resos.length; i++)
			l.resos[i] = 0.125f * (1 << i);
		int ranges = (wavelength == 1310) ? RANGES_KM.length - 1 : RANGES_KM.length;
		l.rangeResoKM = rangeTable(ranges, 1, 1);
		l.rangeResoMi = rangeTable(ranges, 0.621371, 3.28084);
		l.rangeResoKft = rangeTable(ranges, 3.28084, 3.28084);
		l.pulsewidths = new int[HR_PULSES.length + LH_PULSES.length];
		l.dynamicRanges = new int[l.pulsewidths.length];
		l.numGainSwitches = new short[l.pulsewidths.length];
		for (int i = 0; i < l.pulsewidths.length; i++)
		{
			boolean longHaul = i >= HR_PULSES.length;
			int pw = longHaul ? LH_PULSES[i - HR_PULSES.length] : HR_PULSES[i];
			l.pulsewidths[i] = pw * 0x10000 | (longHaul ? Pulsewidth.LONG_HAUL : 0) |
				(pw >= 3000 ? Pulsewidth.FILTER : 0) | (longHaul && pw <= 300 ? Pulsewidth.GAIN_SPLICE : 0) |
				(l.bPonCapable && pw <= 1000 ? Pulsewidth.PON_CAPABLE : 0);
			l.dynamicRanges[i] = (int)Math.round(dynamicRange(wavelength, pw) + (longHaul ? 2 : 0));
			l.numGainSwitches[i] = (short)(longHaul ? 2 : 1);
		}
		l.minPPW = (short)HR_PULSES[0];
		l.maxPPW = (short)LH_PULSES[LH_PULSES.length - 1];
		l.countAvg = new GSAverageSetting[] { new GSAverageSetting(false, REF_AVERAGES),
			new GSAverageSetting(false, 4 * REF_AVERAGES), new GSAverageSetting(false, 16 * REF_AVERAGES) };
		l.timedAvg = new GSAverageSetting[] { new GSAverageSetting(true, 30) };
		l.hiResTestIndex = 3;
		l.longHaulTestIndex = HR_PULSES.length + 2;
		return l;
	}

	/** three resolutions, each twice the one before, for each range; in km/m or miles/kft and feet */
	private static GSRangeReso[] rangeTable(int ranges, double rangeFactor, double resoFactor)
	{
		GSRangeReso[] table = new GSRangeReso[ranges * 3];
		for (int r = 0; r < ranges; r++)
		{
			float range = (float)(Math.round(RANGES_KM[r] * rangeFactor * 10) / 10.0);
			for (int s = 0; s < 3; s++)
			{
				float reso = (float)(Math.round(FINEST_RESO_M[r] * resoFactor * 100) / 100.0) * (1 << s);
				short index = (short)(Math.round(Math.log(FINEST_RESO_M[r] / 0.125) / Math.log(2)) + s);
				table[r * 3 + s] = new GSRangeReso(range, reso, index);
			}
		}
		return table;
	}

	/** dynamic range (dB, one way) of a pulse at REF_AVERAGES averages */
	private static double dynamicRange(int wavelength, int pw)
	{
		return 21 + 5 * Math.log10(pw) - (wavelength == 1310 ? 1.5 : wavelength == 1625 ? 1 : 0);
	}

	/** fibre attenuation (dB/km) */
	private static double attenuationPerKm(int wavelength)
	{
		double x = (1550 - wavelength) / 240.0;
		return 0.19 + 0.14 * x * x;
	}

	//
	// the fibre

	/** the events of the fibre: distance (km), type, loss (dB), reflectance (dB, 0 when non-reflective) */
	private double[][] fibreEvents(int wavelength)
	{
		double bend = (wavelength - 1310) / 315.0;
		return new double[][] {
			{ 0, EV_LAUNCH, connectorLoss, -55 },
			{ 0.3 * fibreKm, EV_NONREFL, 0.08 + 0.35 * bend * bend, 0 },
			{ 0.55 * fibreKm, EV_REFL, 0.45, -48 },
			{ fibreKm, EV_END, 0, -14 } };
	}

	/** the backscatter level (dB) at a distance, or NaN past the fibre's end */
	private double backscatter(int wavelength, double km)
	{
		if (km > fibreKm)
			return Double.NaN;
		double level = -attenuation - attenuationPerKm(wavelength) * km;
		double[][] events = fibreEvents(wavelength);
		for (int i = 0; i < events.length; i++)
		{
			if (events[i][0] <= km && events[i][1] != EV_END)
				level -= events[i][2];
		}
		return level;
	}

	private double totalLoss(int wavelength)
	{
		return -attenuation - backscatter(wavelength, fibreKm);
	}

	/**
	 * One acquisition: its settings, the averages done and the trace they give.
	 */
	private class Acquisition
	{
		int laserIndex;
		int wavelength;
		int pulsewidthIndex;
		int pw;
		boolean hiRes;
		double rangeKm;
		double resoM;
		GSOtdrSettings settings;
		boolean realTime;
		boolean timed;
		int targetAverages;
		int seconds;
		int averages = 0;
		volatile boolean running = true;
		float[] trace = null;
		int traceAverages = -1;

		Acquisition(GSOtdrSettings settings)
		{
			this.settings = settings;
			laserIndex = settings.wavelengthIndex;
			GSLaserSetting l = lasers[laserIndex];
			wavelength = (int)l.wavelength;
			setPulse(settings.pulsewidthIndex);
			rangeKm = settings.range;
			resoM = settings.reso;
			realTime = settings.realTimeMode != CE_RealTimeMode.RealTimeMode_None || settings.continuousFire;
			// a real time test refreshes until stopped: the timed averaging of the laser does not count
			timed = settings.timedTest && !realTime;
			targetAverages = settings.scans;
			seconds = settings.seconds;
		}

		void setPulse(int index)
		{
			int type = lasers[laserIndex].pulsewidths[index];
			pulsewidthIndex = index;
			pw = type / 0x10000;
			hiRes = (type & Pulsewidth.LONG_HAUL) == 0;
		}

		int points()
		{
			return (int)(rangeKm * 1000 / resoM) + 1;
		}

		double dynamicRange()
		{
			return lasers[laserIndex].dynamicRanges[pulsewidthIndex];
		}

		/** the level (dB) below which the trace is noise */
		double noiseFloor()
		{
			return -dynamicRange() - 2.5 * Math.log10(Math.max(averages, 1) / (double)REF_AVERAGES);
		}

		/** the power (linear, one way) returned from a distance: backscatter and reflections spread over the pulse */
		double signal(double km)
		{
			double level = backscatter(wavelength, km);
			double p = Double.isNaN(level) ? 0 : Math.pow(10, level / 5);
			double pulseKm = Math.max(pw * C / lasers[laserIndex].defaultIOR / 2e9, resoM / 1000);
			double bsc = lasers[laserIndex].defaultBSC + 10 * Math.log10(pw);
			double[][] events = fibreEvents(wavelength);
			for (int e = 0; e < events.length; e++)
			{
				double d = events[e][0];
				if (events[e][3] != 0 && km >= d && km < d + pulseKm)
					p += Math.pow(10, backscatter(wavelength, Math.max(0, d - 1e-9)) / 5) * Math.pow(10, (events[e][3] - bsc) / 10);
			}
			return p;
		}

		/** the trace for the averages done: the signal with the receiver's noise, clipped where it saturates */
		synchronized float[] trace()
		{
			if (trace != null && traceAverages == averages)
				return trace;
			double sigma = Math.pow(10, -dynamicRange() / 5) * Math.sqrt(REF_AVERAGES / (double)Math.max(averages, 1));
			trace = new float[points()];
			for (int i = 0; i < trace.length; i++)
			{
				double y = 5 * Math.log10(Math.abs(signal(i * resoM / 1000) + sigma * random.nextGaussian()) + sigma * 1e-3);
				trace[i] = (float)Math.min(y, SATURATION + 2);
			}
			traceAverages = averages;
			return trace;
		}

		/**
		 * the events this acquisition sees: within its range and above its noise floor, and by the test's
		 * thresholds: non-reflective events below the loss threshold and reflective ones below the
		 * reflectance threshold are left out, the first event whose loss reaches the end of fibre threshold
		 * is the end
		 */
		double[][] events()
		{
			double resoKm = resoM / 1000;
			double[][] all = fibreEvents(wavelength);
			java.util.Vector seen = new java.util.Vector();
			for (int e = 0; e < all.length; e++)
			{
				double d = all[e][0];
				double loss = Math.round(all[e][2] * 100) / 100.0;
				if (d > rangeKm || backscatter(wavelength, Math.max(0, d - 1e-9)) < noiseFloor() + 1)
					continue;
				if (all[e][1] == EV_NONREFL ? loss < settings.lossThreshold
				                            : all[e][1] == EV_REFL && all[e][3] < settings.reflectanceThreshold)
					continue;
				boolean end = e > 0 && loss >= settings.endOfFiberThreshold;
				seen.add(new double[] { Math.round(d / resoKm) * resoKm, end ? EV_END : all[e][1], loss, all[e][3] });
				if (end)
					break;
			}
			return (double[][])seen.toArray(new double[seen.size()][]);
		}

		boolean endSeen()
		{
			double[][] seen = events();
			return seen.length > 0 && seen[seen.length - 1][1] == EV_END;
		}

		/** the results layout of otdrInterfaceOperations.getTestResults */
		byte[] results() throws IOException
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(1);
			out.writeInt(wavelength);
			out.writeInt(pw);
			out.writeDouble(rangeKm);
			out.writeDouble(resoM);
			out.writeDouble(lasers[laserIndex].defaultIOR);
			out.writeDouble(lasers[laserIndex].defaultBSC);
			out.writeInt(averages);
			out.writeDouble(-noiseFloor());
			float[] data = trace();
			out.writeInt(data.length);
			for (int i = 0; i < data.length; i++)
				out.writeFloat(data[i]);
			double[][] events = events();
			out.writeInt(events.length);
			for (int e = 0; e < events.length; e++)
			{
				out.writeInt((int)events[e][1]);
				out.writeDouble(events[e][0]);
				out.writeDouble(events[e][2]);
				out.writeDouble(events[e][3]);
			}
			out.flush();
			return bytes.toByteArray();
		}

		/** shots per second: one shot per round trip over the range */
		double shotRate()
		{
			return Math.min(20000, C / lasers[laserIndex].defaultIOR / (2 * rangeKm));
		}
	}

	//
	// otdrInterface

	public synchronized int registerClient(otdrCallbackInterface cb)
	{
		int id = nextClientID++;
		clients.put(new Integer(id), cb);
		return id;
	}

	public void closeClient(int clientID)
	{
		stop(clientID);
		synchronized (this)
		{
			clients.remove(new Integer(clientID));
		}
	}

	public GSPluginInfo getPluginInfo()
	{
		GSPluginInfo info = new GSPluginInfo();
		info.model = "OTDR-SM" + WAVELENGTHS.length;
		info.sn = "SI" + (int)Math.round(fibreKm * 1000);
		info.calibrationDate = "2024-01-15";
		info.partNoAndRev = "STANDIN-OTDR/A";
		info.wavelengths = WAVELENGTHS.clone();
		// -Dotdr.multimode=true reports a multimode module (the PON instrument refuses one)
		info.moduleType = Boolean.getBoolean("otdr.multimode") ? CE_ModuleType.MULTI_MODE_MODULE : CE_ModuleType.SINGLE_MODE_MODULE;
		return info;
	}

	public GSLaserSetting[] getLaserSettings(boolean includeTunable)
	{
		return lasers;
	}

	public GSCdInfo getCdInfo()
	{
		return new GSCdInfo(false, false, new GSCdLaserInfo[0]);
	}

	public synchronized void setT6Strings(ServerT6Strings strings)
	{
		t6Strings = strings;
	}

	public synchronized String getHeaderFields()
	{
		return headerFields;
	}

	public synchronized void setHeaderFields(String fields)
	{
		headerFields = fields;
	}

	public GSStartResults start(int clientID, int newMode)
	{
		synchronized (this)
		{
			if (mode != otdrInterface.MODE_NONE && owner != clientID)
				return new GSStartResults(false, "", mode);
		}
		stop(clientID);
		synchronized (this)
		{
			mode = newMode;
			owner = clientID;
		}
		if (newMode == otdrInterface.MODE_LTS)
			startPowerMeter();
		return new GSStartResults(true, "", newMode);
	}

	public void stop(int clientID)
	{
		synchronized (this)
		{
			if (owner != clientID || mode == otdrInterface.MODE_NONE)
				return;
		}
		stopTest();
		if (vflMode != 0)
			setVFL(0, 0);
		synchronized (this)
		{
			// what was not written into the module is lost
			lsMode = -1;
			pmCalFactors.clear();
			pmCalFactors.putAll(storedCalFactors);
			gainFactors = storedGainFactors.clone();
			mode = otdrInterface.MODE_NONE;
			owner = 0;
		}
	}

	private synchronized otdrCallbackInterface client()
	{
		return (otdrCallbackInterface)clients.get(new Integer(owner));
	}

	public void startTest(GSOtdrSettings settings)
	{
		otdrCallbackInterface cb = client();
		if (cb == null || mode != otdrInterface.MODE_OTDR)
			return;
		int error = 0;
		Acquisition acquisition = null;
		synchronized (this)
		{
			if (test != null)
				error = otdrCallbackInterface.ERR_TEST_IN_PROGRESS;
			else if (settings.wavelengthIndex < 0 || settings.wavelengthIndex >= lasers.length ||
			         settings.pulsewidthIndex < 0 ||
			         settings.pulsewidthIndex >= lasers[settings.wavelengthIndex].pulsewidths.length ||
			         settings.range <= 0 || settings.reso <= 0)
				error = otdrCallbackInterface.ERR_DATA;
			else
			{
				acquisition = new Acquisition(settings);
				if (acquisition.points() > lasers[acquisition.laserIndex].maxDataPoints)
					error = otdrCallbackInterface.ERR_COMBINATION;
				else if (!acquisition.realTime && settings.autoMode == CE_AutoMode.AutoMode_None &&
				         (acquisition.timed ? acquisition.seconds : acquisition.targetAverages) <= 0)
					error = otdrCallbackInterface.ERR_AVERAGES;
				else
					test = acquisition;
			}
		}
		if (error != 0)
		{
			cb.testStartFail(error);
			return;
		}
		final Acquisition a = acquisition;
		new Thread("OTDR acquisition")
		{
			public void run()
			{
				try
				{
					acquire(a, cb);
				}
				catch (RuntimeException e)
				{
					e.printStackTrace();
				}
				finally
				{
					release(a);
				}
			}
		}.start();
	}

	/** frees the module of this test, so that a client may start the next one as soon as it hears the end */
	private synchronized void release(Acquisition a)
	{
		if (test == a)
			test = null;
	}

	private void acquire(Acquisition a, otdrCallbackInterface cb)
	{
		GSOtdrSettings settings = a.settings;
		if (settings.autoMode != CE_AutoMode.AutoMode_None)
			cb.autoModeComplete(chooseAutoSettings(a));
		if (settings.connectionCheckMode != CE_ConnectionCheck.ConnectionCheck_None)
		{
			if (!connectionCheck(a, cb))
			{
				release(a);
				cb.testEnd(new GSTestStatus(otdrCallbackInterface.TEST_COMPLETE, ""), new GSDataReady(0, 0, false));
				return;
			}
			cb.advanceToTest(new GSAdvanceToTest(true, a.timed));
		}
		lastTest = a;
		cb.testStart(liveTestParameters(a));
		cb.laserStatus(true);
		long startTime = System.currentTimeMillis();
		double shots = 0;
		while (a.running)
		{
			pause(250);
			shots += a.shotRate() / 4;
			int remaining = 0;
			synchronized (a)
			{
				if (a.realTime)
				{
					// real time: each refresh shows a short average of its own
					a.averages = (int)Math.min(shots, REF_AVERAGES / 4);
					if (shots >= REF_AVERAGES / 4)
						shots = 0;
				}
				else if (a.timed)
				{
					a.averages = (int)shots;
					remaining = (int)Math.max(0, a.seconds - (System.currentTimeMillis() - startTime) / 1000);
					if (remaining == 0)
						a.running = false;
				}
				else
				{
					a.averages = (int)Math.min(shots, a.targetAverages);
					if (a.averages >= a.targetAverages)
						a.running = false;
				}
			}
			if (a.running)
				cb.dataReady(new GSDataReady(a.averages, remaining, true));
		}
		cb.laserStatus(false);
		release(a);
		cb.testEnd(new GSTestStatus(otdrCallbackInterface.TEST_COMPLETE, ""), new GSDataReady(a.averages, 0, true));
		if (settings.faultLocate && a.averages > 0)
		{
			cb.faultLocateFasStart();
			GSFlSummaryData summary = faultLocateSummary(a);
			cb.faultLocateFasComplete();
			cb.faultLocateSummary(summary);
		}
	}

	/** auto mode: a range longer than the fibre, its middle resolution, a pulse that sees the end, Medium */
	private GSAutoModeComplete chooseAutoSettings(Acquisition a)
	{
		GSLaserSetting l = lasers[a.laserIndex];
		int range = l.rangeResoKM.length / 3 - 1;
		for (int r = l.rangeResoKM.length / 3 - 1; r >= 0; r--)
		{
			if (l.rangeResoKM[r * 3].range >= fibreKm * 1.25)
				range = r;
		}
		int pulse = l.pulsewidths.length - 1;
		for (int p = l.pulsewidths.length - 1; p >= HR_PULSES.length; p--)
		{
			if (l.dynamicRanges[p] >= totalLoss(a.wavelength) + 8)
				pulse = p;
		}
		synchronized (a)
		{
			a.rangeKm = l.rangeResoKM[range * 3 + 1].range;
			a.resoM = l.rangeResoKM[range * 3 + 1].reso;
			a.setPulse(pulse);
			a.timed = false;
			a.targetAverages = l.countAvg[1].count;
		}
		return new GSAutoModeComplete((short)(range * 3 + 1), (short)pulse, (short)1, 0, a.targetAverages);
	}

	/** the level of the launch connection, 0 to 100 (a fibre shorter than 75 m gives little backscatter) */
	private int connectionLevel()
	{
		int level = (int)Math.round(100 - 40 * connectorLoss - (fibreKm < 0.075 ? 50 : 0));
		return Math.max(0, Math.min(100, level + random.nextInt(3) - 1));
	}

	/** runs the connection check; true when the test is to follow */
	private boolean connectionCheck(Acquisition a, otdrCallbackInterface cb)
	{
		int advance = connCheckAutoAdvance ? 3 : 0;
		cb.connCheckStart(new GSStartConnCheck((int)a.dynamicRange(), Math.min(0.5, a.rangeKm), -1, 2, advance));
		long goodSince = 0;
		while (a.running)
		{
			pause(250);
			a.averages = REF_AVERAGES / 16;
			int level = connectionLevel();
			cb.connCheckUpdate(level, true);
			if (advance > 0 && level >= 70)
			{
				if (goodSince == 0)
					goodSince = System.currentTimeMillis();
				else if (System.currentTimeMillis() - goodSince >= advance * 1000L)
					break;
			}
			else
				goodSince = 0;
		}
		cb.connCheckComplete();
		a.averages = 0;
		return a.running;
	}

	private GSFlSummaryData faultLocateSummary(Acquisition a)
	{
		double[][] events = a.events();
		boolean outOfDistance = fibreKm > a.rangeKm;
		boolean outOfRange = !outOfDistance && !a.endSeen();
		double faultKm = 0;
		double priorKm = 0;
		if (a.endSeen())
		{
			faultKm = events[events.length - 1][0];
			priorKm = events.length > 1 ? events[events.length - 2][0] : 0;
		}
		else
		{
			// the fibre goes on beyond what the trace shows: the fault is where the trace meets the noise
			float[] trace = a.trace();
			int i = 0;
			while (i < trace.length - 1 && trace[i] > a.noiseFloor() + 1)
				i++;
			faultKm = i * a.resoM / 1000;
			for (int e = 0; e < events.length; e++)
				priorKm = events[e][0];
		}
		double pulseKm = a.pw * C / lasers[a.laserIndex].defaultIOR / 2e9;
		// the loss from the launch up to the trace's last point before the fault
		double lossDb = -attenuation - backscatter(a.wavelength, Math.max(0, faultKm - a.resoM / 1000));
		String loss = new java.text.DecimalFormat("0.00").format(lossDb) + " " + text("db", "dB");
		return new GSFlSummaryData(true, faultKm, faultKm + pulseKm, priorKm, WideChar.stringToByteSeq(loss),
			outOfRange, outOfDistance);
	}

	private GSLiveTestParameters liveTestParameters(Acquisition a)
	{
		GSLaserSetting l = lasers[a.laserIndex];
		Calendar now = Calendar.getInstance();
		GSLiveTestParameters p = new GSLiveTestParameters();
		p.bValid = true;
		p.opticalModuleSN = WideChar.stringToByteSeq(getPluginInfo().sn);
		p.timedTest = a.timed;
		p.secondsRemaining = a.timed ? a.seconds : 0;
		p.testAverages = a.timed ? 0 : a.targetAverages;
		p.year = now.get(Calendar.YEAR);
		p.month = now.get(Calendar.MONTH) + 1;
		p.date = now.get(Calendar.DAY_OF_MONTH);
		p.hour = now.get(Calendar.HOUR_OF_DAY);
		p.minute = now.get(Calendar.MINUTE);
		p.second = now.get(Calendar.SECOND);
		p.minutesFromGMT = (now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)) / 60000;
		p.wavelengthNominal = a.wavelength;
		p.wavelengthActual = a.wavelength + 0.4;
		p.wavelengthNominalString = WideChar.stringToByteSeq(a.wavelength + " " + text("nm", "nm"));
		p.props = WideChar.stringToByteSeq(headerFields);
		p.reso = WideChar.stringToByteSeq(new java.text.DecimalFormat("0.###").format(a.resoM) + " " + text("m", "m"));
		p.pulsewidth = WideChar.stringToByteSeq(a.pw + " " + text("nsec", "ns"));
		p.dynamicRange = (int)a.dynamicRange();
		p.rangeKM = a.rangeKm;
		p.resoM = a.resoM;
		p.rangeMaxKM = l.rangeResoKM[l.rangeResoKM.length - 1].range;
		p.pwNS = a.pw;
		p.bHiRes = a.hiRes;
		p.averageMode = a.settings.averageIndex;
		p.fiberMode = l.fiberMode;
		p.fiberType = WideChar.stringToByteSeq(text("singlemode", "Singlemode"));
		p.ior = l.defaultIOR;
		p.bsc = l.defaultBSC;
		p.lsaLengthKM = a.rangeKm / 20;
		p.lsaIntervalKM = a.rangeKm / 100;
		p.boxcarFilter = a.settings.boxcarFilterFlag;
		return p;
	}

	/** a text of the client's T6 strings, or the given one before the client has sent them */
	private synchronized String text(String field, String otherwise)
	{
		try
		{
			byte[] bytes = (byte[])ServerT6Strings.class.getField(field).get(t6Strings);
			if (bytes != null && bytes.length > 0)
				return WideChar.byteSeqToString(bytes);
		}
		catch (Exception e)
		{
		}
		return otherwise;
	}

	public void stopTest()
	{
		Acquisition a;
		synchronized (this)
		{
			a = test;
		}
		if (a != null)
			a.running = false;
	}

	public byte[] getTestResults()
	{
		Acquisition a = lastTest;
		try
		{
			return a == null ? new byte[0] : a.results();
		}
		catch (IOException e)
		{
			return new byte[0];
		}
	}

	public GSGraphData getLiveData(GSRendererSettings r)
	{
		Acquisition a = lastTest;
		synchronized (this)
		{
			if (test != null)
				a = test;
		}
		int width = r.iPhysX2 - r.iPhysX1 + 1;
		if (a == null || width <= 0 || r.dLogX2 <= r.dLogX1 || r.dLogY1 == r.dLogY2)
			return new GSGraphData(new short[0], new short[0]);
		float[] trace = a.trace();
		double pointsPerKm = 1000 / a.resoM;
		double kmPerPixel = (r.dLogX2 - r.dLogX1) / width;
		double pixelsPerDB = (r.iPhysY2 - r.iPhysY1) / (r.dLogY2 - r.dLogY1);
		short[] min = new short[width];
		short[] max = new short[width];
		for (int c = 0; c < width; c++)
		{
			int first = (int)Math.floor((r.dLogX1 + c * kmPerPixel) * pointsPerKm);
			int last = Math.max(first, (int)Math.ceil((r.dLogX1 + (c + 1) * kmPerPixel) * pointsPerKm) - 1);
			double low = Double.MAX_VALUE;
			double high = -Double.MAX_VALUE;
			for (int i = Math.max(0, first); i <= last && i < trace.length; i++)
			{
				double y = r.iPhysY1 + (trace[i] - r.dLogY1) * pixelsPerDB;
				low = Math.min(low, y);
				high = Math.max(high, y);
			}
			if (low > high)
				low = high = Math.max(r.iPhysY1, r.iPhysY2);
			min[c] = (short)Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(low)));
			max[c] = (short)Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(high)));
		}
		return new GSGraphData(min, max);
	}

	public byte[] readModule()
	{
		GSPluginInfo info = getPluginInfo();
		StringBuffer text = new StringBuffer();
		text.append("MODEL=").append(info.model).append("\r\nSN=").append(info.sn)
			.append("\r\nCALDATE=").append(info.calibrationDate).append("\r\nPARTNO=").append(info.partNoAndRev);
		for (int i = 0; i < lasers.length; i++)
		{
			text.append("\r\nLASER").append(i).append('=').append((int)lasers[i].wavelength)
				.append(",IOR=").append(lasers[i].defaultIOR).append(",BSC=").append(lasers[i].defaultBSC)
				.append(",MAXPOINTS=").append(lasers[i].maxDataPoints);
		}
		text.append("\r\n");
		return text.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	public synchronized void setConnCheckAutoAdvance(boolean autoAdvance)
	{
		connCheckAutoAdvance = autoAdvance;
	}

	public int[] getConnCheckLevels()
	{
		return new int[] { 70, 40 };
	}

	/**
	 * Lowers the laser power by steps of 0.5 dB until the trace in the part asked for no longer saturates.
	 */
	public void attenuate(final CE_Attenuate how, final double km)
	{
		final otdrCallbackInterface cb = client();
		if (cb == null)
			return;
		if (how == CE_Attenuate.Attenuate_None)
		{
			attenuation = 0;
			cb.rtAttenCleared();
			return;
		}
		new Thread("OTDR attenuation")
		{
			public void run()
			{
				Acquisition a = lastTest;
				cb.rtAttenStart();
				int flags = 0;
				if (a == null)
					flags = 4;
				else
				{
					double pulseKm = a.pw * C / lasers[a.laserIndex].defaultIOR / 2e9;
					double peak = peak(a, how == CE_Attenuate.Attenuate_Trace ? 0 : km,
						how == CE_Attenuate.Attenuate_At ? km + pulseKm + a.resoM / 1000 : a.rangeKm);
					if (peak < SATURATION)
						flags = 2;
					int initial = 1000;
					while (flags == 0 && peak - attenuation >= SATURATION)
					{
						pause(100);
						attenuation += 0.5;
						boolean failed = attenuation > 15;
						int power = (int)Math.round(initial * Math.pow(10, -attenuation / 5));
						cb.rtAttenUpdate(new GSRtAttenUpdate(1000, power, initial,
							(int)Math.round(Math.pow(10, (peak - attenuation) / 5) * 1000),
							(int)Math.round(Math.pow(10, SATURATION / 5) * 1000), peak - attenuation >= SATURATION ? 1 : 0));
						if (failed)
						{
							attenuation = 0;
							flags = 4;
						}
					}
				}
				cb.rtAttenComplete(new GSRtAttenComplete(how, flags));
			}
		}.start();
	}

	/** the highest level (dB) the unattenuated signal reaches between two distances */
	private double peak(Acquisition a, double fromKm, double toKm)
	{
		double peak = -Double.MAX_VALUE;
		for (double km = fromKm; km <= Math.min(toKm, a.rangeKm); km += a.resoM / 1000)
			peak = Math.max(peak, 5 * Math.log10(a.signal(km) + 1e-30) + attenuation);
		return peak;
	}

	public double getAttenuation()
	{
		return attenuation;
	}

	//
	// loss test set: the power meter reads the module's own light source through the fibre

	public GSLtsSetup getLtsSetup()
	{
		return new GSLtsSetup(true, true, PM_WAVELENGTHS.clone(), new int[PM_WAVELENGTHS.length],
			WAVELENGTHS.clone());
	}

	public synchronized void setPMWavelength(int wavelength)
	{
		pmWavelength = wavelength;
	}

	public synchronized void setPMReference(int wavelength, double reference)
	{
		pmReferences.put(new Integer(wavelength), new Double(reference));
	}

	public synchronized void setLSWavelength(int wavelength)
	{
		lsWavelength = wavelength;
	}

	public synchronized void setLSMode(int newMode)
	{
		lsMode = newMode;
	}

	public synchronized GSPMReading getPMReading()
	{
		double milliwatts = darkMilliwatts * (1 + 0.02 * random.nextGaussian());
		if (lsMode >= 0)
		{
			// CW at -5 dBm, modulated light at half the power; the meter is calibrated for its own wavelength
			double source = (lsMode == 0 ? -5 : -8) - totalLoss(lsWavelength)
				+ 10 * Math.log10((double)lsWavelength / pmWavelength);
			milliwatts += Math.pow(10, source / 10);
		}
		double dB = 10 * Math.log10(Math.max(milliwatts, 1e-12));
		int gainState = dB > -20 ? 0 : dB > -45 ? 1 : 2;
		if (gainState > 0)
			dB += 10 * Math.log10(gainFactors[gainState - 1] * (dB < -60 ? gainFactors[2] : 1));
		Double cal = (Double)pmCalFactors.get(new Integer(pmWavelength));
		if (cal != null)
			dB += cal.doubleValue();
		dB = Math.round(dB * 100) / 100.0;
		Double reference = (Double)pmReferences.get(new Integer(pmWavelength));
		double dBr = dB - (reference == null ? 0 : reference.doubleValue());
		// the power in watts (dBm is relative to a milliwatt)
		return new GSPMReading(dB, Math.round(dBr * 100) / 100.0, Math.pow(10, dB / 10) / 1000, gainState);
	}

	/** while the module is in LTS mode its owner gets a reading every half second */
	private void startPowerMeter()
	{
		new Thread("LTS power meter")
		{
			public void run()
			{
				while (true)
				{
					pause(500);
					otdrCallbackInterface cb;
					synchronized (OtdrModule.this)
					{
						if (mode != otdrInterface.MODE_LTS)
							return;
						cb = client();
					}
					try
					{
						cb.ltsData(getPMReading());
					}
					catch (RuntimeException e)
					{
						return;
					}
				}
			}
		}.start();
	}

	public synchronized boolean startPMAutoZero()
	{
		if (lsMode >= 0 || autoZeroStatus == otdrInterface.PM_AZ_RUNNING)
			return false;
		autoZeroStatus = otdrInterface.PM_AZ_RUNNING;
		new Thread("LTS auto zero")
		{
			public void run()
			{
				pause(2000);
				synchronized (OtdrModule.this)
				{
					darkMilliwatts = lsMode >= 0 ? darkMilliwatts : darkMilliwatts / 100;
					autoZeroStatus = lsMode >= 0 ? otdrInterface.PM_AZ_FAILED : otdrInterface.PM_AZ_DONE;
				}
			}
		}.start();
		return true;
	}

	public synchronized int getPMAutoZeroStatus()
	{
		return autoZeroStatus;
	}

	public synchronized boolean setPMCalFactor(int wavelength, float factor)
	{
		for (int i = 0; i < PM_WAVELENGTHS.length; i++)
		{
			if (PM_WAVELENGTHS[i] == wavelength)
			{
				pmCalFactors.put(new Integer(wavelength), new Double(factor));
				return true;
			}
		}
		return false;
	}

	public synchronized boolean setPMGainFactors(float mid, float high, float x32)
	{
		float[] factors = { mid, high, x32 };
		for (int i = 0; i < factors.length; i++)
		{
			if (!(factors[i] >= 0.5f && factors[i] <= 2f))
				return false;
		}
		gainFactors = factors;
		return true;
	}

	public synchronized void writePMOptions()
	{
		storedCalFactors.clear();
		storedCalFactors.putAll(pmCalFactors);
		storedGainFactors = gainFactors.clone();
	}

	//
	// visual fault locator

	public void setVFL(int newMode, int timeoutSeconds)
	{
		final otdrCallbackInterface cb;
		final int serial;
		synchronized (this)
		{
			if (mode != otdrInterface.MODE_VFL && newMode != 0)
				return;
			vflMode = newMode;
			vflSeconds = newMode == 0 ? 0 : timeoutSeconds;
			serial = ++vflSerial;
			cb = client();
		}
		if (cb == null)
			return;
		cb.vflStatus(vflMode, vflSeconds);
		if (vflSeconds > 0)
		{
			new Thread("VFL timeout")
			{
				public void run()
				{
					while (true)
					{
						pause(1000);
						synchronized (OtdrModule.this)
						{
							if (serial != vflSerial)
								return;
							if (--vflSeconds <= 0)
								vflMode = 0;
						}
						try
						{
							cb.vflStatus(vflMode, vflSeconds);
						}
						catch (RuntimeException e)
						{
							return;
						}
						if (vflMode == 0)
							return;
					}
				}
			}.start();
		}
	}

	private static void pause(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
		}
	}
}
