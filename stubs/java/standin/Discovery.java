package standin;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.telromex.cma5000.ont.ut.framework.CE_PLATFORM;
import com.telromex.cma5000.ont.ut.framework.MainBoardData;
import com.telromex.cma5000.ont.ut.framework.PluginDiscovery;
import com.telromex.cma5000.ont.ut.framework.PowerSupplyData;
import com.telromex.cma5000.ont.ut.framework.VersionInfo;
import com.telromex.cma5000.ont.ut.framework.bayAdapterData;
import com.telromex.cma5000.ont.ut.framework.discoveryException;
import com.telromex.cma5000.ont.ut.framework.discoveryPOA;
import com.telromex.cma5000.ont.ut.framework.pciSlot;
import com.telromex.cma5000.ont.ut.framework.pluginData;

/**
 * Stand-in for the platform's discovery service (not part of the program): the main board of
 * this machine, a 60 W power supply, a 2 x 2 bay adapter and the modules in its bays, found by
 * a discovery session that runs for a set time after the start or after a restart of a
 * module's group server. The main board reports none of the unit's options bought (Windows,
 * OTP, network setup).
 */
class Discovery extends discoveryPOA {

	/** The bays of the adapter: PCI slot (bus, device, function in bits 8 to 23), row, column. */
	static final pciSlot[] BAYS = {
		new pciSlot(0x00010800, 0, 0), new pciSlot(0x00011000, 0, 1),
		new pciSlot(0x00020800, 1, 0), new pciSlot(0x00021000, 1, 1) };

	private final int discoverySeconds;
	private final List<pluginData> modules = new ArrayList<pluginData>();
	private long discoveryEnd;
	/** false: only test code sets it. */
	volatile boolean otpOption;

	Discovery(int discoverySeconds, int otdrBay) {
		this.discoverySeconds = discoverySeconds;
		pluginData otdr = new pluginData();
		otdr.SBDF = BAYS[otdrBay].slot;
		otdr.SubPluginCount = 1;
		otdr.SubPluginId = 0;
		otdr.bSimultaneous = false;
		otdr.Class = "ont.ut.pluginotdr.otdr";
		otdr.BU = "ONT";
		otdr.Site = "UT";
		otdr.Tech = "OTDR";
		otdr.Family = "OTDR";
		otdr.Model = "OTDR";
		otdr.GUID = "OTDR-" + Integer.toHexString(otdr.SBDF);
		otdr.mAmps3_3Volts = 400;
		otdr.mAmps5_0Volts = 600;
		otdr.mAmpsPlus12Volts = 150;
		otdr.mAmpsNeg12Volts = 20;
		otdr.stability12Volts = 5;
		modules.add(otdr);
		startSession();
	}

	private synchronized void startSession() {
		discoveryEnd = System.currentTimeMillis() + discoverySeconds * 1000L;
	}

	public int getIDLRevision() {
		return Platform.IDL_REVISION;
	}

	public synchronized PluginDiscovery isComplete() {
		long remaining = discoveryEnd - System.currentTimeMillis();
		return new PluginDiscovery(remaining <= 0, remaining <= 0 ? 0 : (int)((remaining + 999) / 1000));
	}

	public synchronized int getCount() {
		return isComplete().bComplete ? modules.size() : 0;
	}

	public synchronized pluginData getPluginData(int serverID) throws discoveryException {
		if (!isComplete().bComplete)
			throw new discoveryException("discovery is still running");
		if (serverID < 0 || serverID >= modules.size())
			throw new discoveryException("no group server " + serverID);
		return modules.get(serverID);
	}

	/** Restarts the group servers of the module in the slot; they are found again by a new session. */
	public synchronized int[] restartGroupServer(int SBDF) {
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < modules.size(); i++) {
			if ((modules.get(i).SBDF & 0x00ffff00) == (SBDF & 0x00ffff00))
				ids.add(Integer.valueOf(i));
		}
		if (!ids.isEmpty())
			startSession();
		int[] result = new int[ids.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = ids.get(i).intValue();
		return result;
	}

	public bayAdapterData getBayAdapterData() {
		return new bayAdapterData("BA-2X2", "BA0001", "MBA", "Medium bay adapter", 2, 2, BAYS);
	}

	public MainBoardData getMainBoardData() {
		MainBoardData board = new MainBoardData();
		board.bJack = true;
		board.ePlatform = CE_PLATFORM.from_int(Integer.getInteger("standin.platform", CE_PLATFORM._PLATFORM_CMA5000).intValue());
		board.bWindowsOption = false;
		board.bOTPOption = otpOption;
		board.bNetConfigOption = false;
		board.oem = "";
		board.date = (int)(System.currentTimeMillis() / 1000L);
		board.partNumber = "MB-1";
		board.serialNumber = "MB0001";
		board.hostName = hostName();
		board.networkName = "lo";
		board.macAddress = "00:00:00:00:00:00";
		board.ipAddress = "127.0.0.1";
		board.netmask = "255.0.0.0";
		board.gateway = "";
		board.dchpEnabled = false;
		board.mAmps3_3Volts = 2000;
		board.mAmps5_0Volts = 1500;
		board.mAmpsPlus12Volts = 500;
		board.mAmpsNeg12Volts = 50;
		return board;
	}

	public PowerSupplyData getPowerSupplyData() {
		PowerSupplyData supply = new PowerSupplyData();
		supply.partNumber = "PS-60";
		supply.serialNumber = "PS0001";
		supply.watts = 60;
		supply.mAmps3_3Volts = 6000;
		supply.mAmps5_0Volts = 5000;
		supply.mAmpsPlus12Volts = 2000;
		supply.mAmpsNeg12Volts = 200;
		return supply;
	}

	public byte[] readBayAdapterData() {
		bayAdapterData bay = getBayAdapterData();
		return rom("partNumber=" + bay.partNumber, "serialNumber=" + bay.serialNumber, "type=" + bay.type,
				"rows=" + bay.rows, "columns=" + bay.columns);
	}

	public byte[] readMainBoardData() {
		MainBoardData board = getMainBoardData();
		return rom("partNumber=" + board.partNumber, "serialNumber=" + board.serialNumber,
				"platform=" + board.ePlatform.value(), "hostName=" + board.hostName);
	}

	public byte[] readPowerSupplyData() {
		PowerSupplyData supply = getPowerSupplyData();
		return rom("partNumber=" + supply.partNumber, "serialNumber=" + supply.serialNumber, "watts=" + supply.watts);
	}

	/** Size and CRC-16 (polynomial 0xA001) of a file of this machine; zeros when it can't be read. */
	public VersionInfo getFileVersionInfo(String filename) {
		try {
			byte[] data = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(filename));
			int crc = 0;
			for (byte b : data) {
				crc ^= b & 0xff;
				for (int bit = 0; bit < 8; bit++)
					crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
			}
			return new VersionInfo(data.length, crc);
		} catch (Exception e) {
			return new VersionInfo(0, 0);
		}
	}

	private static byte[] rom(String... lines) {
		return (String.join("\n", lines) + "\n").getBytes(StandardCharsets.US_ASCII);
	}

	private static String hostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (Exception e) {
			return "localhost";
		}
	}
}
