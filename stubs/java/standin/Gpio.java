package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.ORB;

import com.telromex.cma5000.ont.ut.framework.BatteryData;
import com.telromex.cma5000.ont.ut.framework.PowerOptions;
import com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface;
import com.telromex.cma5000.ont.ut.framework.gpioInterfacePOA;

/**
 * Stand-in for the platform's gpio service (not part of the program): one battery that charges
 * on external power and discharges without it (1 % a minute), the external power state, IrDA,
 * the power key, and the display brightness and speaker volume, kept as they are set. Clients
 * registered with a callback are told of battery and power changes.
 */
class Gpio extends gpioInterfacePOA {

	private static final int[] BRIGHTNESS_SETTINGS = { 0, 20, 40, 60, 80, 100 };
	private static final int[] VOLUME_SETTINGS = { 0, 25, 50, 75, 100 };
	private static final long MILLIS_A_PERCENT = 60000L;

	private final ORB orb;
	private final Map<Integer, gpioCallbackInterface> clients = new HashMap<Integer, gpioCallbackInterface>();
	private int nextClientId = 1;
	private boolean externalPower;
	private double charge;
	private long chargeTime = System.currentTimeMillis();
	private boolean irda;
	private boolean powerKeyEnabled = true;
	private int brightness = 80;
	private int volume = 50;
	private PowerOptions powerOptions = new PowerOptions(0, 0);

	Gpio(ORB orb, int charge, boolean externalPower) {
		this.orb = orb;
		this.charge = charge;
		this.externalPower = externalPower;
		Thread monitor = new Thread(this::monitorBattery, "battery");
		monitor.setDaemon(true);
		monitor.start();
	}

	/** The charge now, from the charge at the last change and the time since. */
	private synchronized int percent() {
		long now = System.currentTimeMillis();
		double change = (now - chargeTime) / (double)MILLIS_A_PERCENT;
		charge = Math.max(0.0, Math.min(100.0, charge + (externalPower ? change : -change)));
		chargeTime = now;
		return (int)charge;
	}

	/** Tells the clients when the whole percent of the charge changes, and of low power. */
	private void monitorBattery() {
		int last = percent();
		while (true) {
			try {
				Thread.sleep(5000L);
			} catch (InterruptedException e) {
				return;
			}
			int now = percent();
			if (now != last) {
				last = now;
				for (gpioCallbackInterface client : clients()) {
					try {
						client.batteryStateChange();
						if (now < 10 && !isExternalPower())
							client.lowPower();
					} catch (Exception e) {
						System.err.println("gpio client not reached: " + e);
					}
				}
			}
		}
	}

	private synchronized List<gpioCallbackInterface> clients() {
		return new ArrayList<gpioCallbackInterface>(clients.values());
	}

	public synchronized int registerClient(gpioCallbackInterface cb) {
		int id = nextClientId++;
		clients.put(Integer.valueOf(id), cb);
		return id;
	}

	public synchronized void closeClient(int clientID) {
		clients.remove(Integer.valueOf(clientID));
	}

	public boolean isJackLocal(String hostname) {
		return "localhost".equalsIgnoreCase(hostname) || "127.0.0.1".equals(hostname);
	}

	public boolean hasJackFloppyDrive() {
		return false;
	}

	public boolean hasJackCdDrive() {
		return false;
	}

	public String getXilinxRev() {
		return "1.0";
	}

	public String getPicRev() {
		return "1.0";
	}

	public synchronized boolean isExternalPower() {
		return externalPower;
	}

	/** Switches the external power (a user plugging or unplugging the charger). */
	void setExternalPower(boolean on) {
		synchronized (this) {
			percent();
			externalPower = on;
		}
		for (gpioCallbackInterface client : clients()) {
			try {
				client.externalPowerStateChange();
			} catch (Exception e) {
				System.err.println("gpio client not reached: " + e);
			}
		}
	}

	public synchronized BatteryData[] getBatteryData() {
		int percent = percent();
		// a 3-cell lithium pack: 10.8 V empty to 12.6 V full, in millivolts
		int voltage = 10800 + percent * 18;
		return new BatteryData[] {
			new BatteryData(true, false, !externalPower, false, voltage, percent),
			new BatteryData(false, false, false, false, 0, 0) };
	}

	public synchronized void setPowerOptions(PowerOptions options) {
		powerOptions = options;
	}

	public synchronized void enablePowerKey(boolean enable) {
		powerKeyEnabled = enable;
	}

	public synchronized boolean isIRDA() {
		return irda;
	}

	public synchronized void setIRDA(boolean bFlag) {
		irda = bFlag;
	}

	public int[] getBrightnessSettings() {
		return BRIGHTNESS_SETTINGS.clone();
	}

	public synchronized int getCurrentBrightness() {
		return brightness;
	}

	public synchronized void setBrightness(int value) {
		brightness = value;
	}

	public int[] getVolumeSettings() {
		return VOLUME_SETTINGS.clone();
	}

	public synchronized int getCurrentVolume() {
		return volume;
	}

	public synchronized void setVolume(int value) {
		volume = value;
	}
}
