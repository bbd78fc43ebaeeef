package standin;

import java.io.File;
import java.lang.management.ManagementFactory;

import com.telromex.cma5000.ont.ut.framework.getSystemInfoException;
import com.telromex.cma5000.ont.ut.framework.systemBIOS;
import com.telromex.cma5000.ont.ut.framework.systemInfo;
import com.telromex.cma5000.ont.ut.framework.systemInterfacePOA;
import com.telromex.cma5000.ont.ut.framework.systemKeyboard;
import com.telromex.cma5000.ont.ut.framework.systemLogicalDisk;
import com.telromex.cma5000.ont.ut.framework.systemMemory;
import com.telromex.cma5000.ont.ut.framework.systemMouse;
import com.telromex.cma5000.ont.ut.framework.systemOS;
import com.telromex.cma5000.ont.ut.framework.systemPCMCIABusDev;
import com.telromex.cma5000.ont.ut.framework.systemParallelPort;
import com.telromex.cma5000.ont.ut.framework.systemProcessor;
import com.telromex.cma5000.ont.ut.framework.systemSerialPort;
import com.telromex.cma5000.ont.ut.framework.systemUSBBusDev;
import com.telromex.cma5000.ont.ut.framework.systemVideoController;
import com.telromex.cma5000.ont.ut.util.WideChar;

/**
 * Stand-in for the platform's system service (not part of the program): the system
 * information of this machine (operating system, memory, processors, disks), read anew on
 * updateSystemInfo().
 */
class SystemInfo extends systemInterfacePOA {

	private systemInfo info;

	SystemInfo() {
		updateSystemInfo();
	}

	public synchronized boolean getStatus() {
		return info != null;
	}

	public synchronized systemInfo getSystemInfo() throws getSystemInfoException {
		if (info == null)
			throw new getSystemInfoException("no system information");
		return info;
	}

	public synchronized void updateSystemInfo() {
		systemInfo s = new systemInfo();
		s.sysOS = new systemOS(bytes(System.getProperty("os.name") + " " + System.getProperty("os.version")),
				bytes(""), bytes(System.getProperty("os.arch")));
		s.sysBIOS = new systemBIOS(bytes(""), bytes(""));
		com.sun.management.OperatingSystemMXBean os =
				(com.sun.management.OperatingSystemMXBean)ManagementFactory.getOperatingSystemMXBean();
		s.sysMemory = new systemMemory((int)(os.getTotalMemorySize() / 1024L), (int)(os.getFreeMemorySize() / 1024L));
		s.sysProcessor = new systemProcessor(bytes(System.getProperty("os.arch")), 0,
				bytes(Runtime.getRuntime().availableProcessors() + " processors"), 0);
		s.sysVideoController = new systemVideoController(bytes(""), bytes(""));
		s.sysKeyboard = new systemKeyboard(bytes(""));
		s.sysMouse = new systemMouse(bytes(""));
		s.sysParallelPort = new systemParallelPort[0];
		s.sysSerialPort = new systemSerialPort[0];
		File[] roots = File.listRoots();
		s.sysLogicalDisk = new systemLogicalDisk[roots.length];
		for (int i = 0; i < roots.length; i++) {
			s.sysLogicalDisk[i] = new systemLogicalDisk(bytes(roots[i].getPath()), bytes("local disk"),
					bytes(Long.toString(roots[i].getTotalSpace())), bytes(Long.toString(roots[i].getFreeSpace())));
		}
		s.sysUSBBusDev = new systemUSBBusDev[0];
		s.sysPCMCIABusDev = new systemPCMCIABusDev[0];
		info = s;
	}

	private static byte[] bytes(String text) {
		return WideChar.stringToByteSeq(text);
	}
}
