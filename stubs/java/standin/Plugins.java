package standin;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.telromex.cma5000.ont.ut.framework.pluginCallbackInterface;
import com.telromex.cma5000.ont.ut.framework.pluginInterfacePOA;

/**
 * Stand-in for the platform's plugin service (not part of the program): registered clients,
 * the locks and allocations they hold on modules (a module is named by its slot and its
 * sub-plugin id), and the files and processes of the unit, which here are this machine's.
 */
class Plugins extends pluginInterfacePOA {

	private final Map<Integer, pluginCallbackInterface> clients = new HashMap<Integer, pluginCallbackInterface>();
	private final Map<String, Integer> locks = new HashMap<String, Integer>();
	private final Map<String, Integer> allocations = new HashMap<String, Integer>();
	private final Map<Integer, Process> processes = new HashMap<Integer, Process>();
	private final Map<Integer, Integer> processOwners = new HashMap<Integer, Integer>();
	private int nextClientId = 1;
	private int nextProcessId = 1;

	private static String module(int bus, int pluginId) {
		return Integer.toHexString(bus & 0x00ffff00) + "/" + pluginId;
	}

	public synchronized int registerClient(pluginCallbackInterface cb) {
		int id = nextClientId++;
		clients.put(Integer.valueOf(id), cb);
		return id;
	}

	public synchronized void closeClient(int clientID) {
		clients.remove(Integer.valueOf(clientID));
		unlock(clientID);
		allocations.values().removeIf(owner -> owner.intValue() == clientID);
		for (Iterator<Map.Entry<Integer, Integer>> i = processOwners.entrySet().iterator(); i.hasNext();) {
			Map.Entry<Integer, Integer> entry = i.next();
			if (entry.getValue().intValue() == clientID) {
				processes.remove(entry.getKey()).destroy();
				i.remove();
			}
		}
	}

	public void ping() {
	}

	/** A module is locked by one client at a time; the holder may lock it again. */
	public synchronized boolean lock(int clientID, int bus, int pluginId) {
		Integer owner = locks.get(module(bus, pluginId));
		if (owner != null && owner.intValue() != clientID)
			return false;
		locks.put(module(bus, pluginId), Integer.valueOf(clientID));
		return true;
	}

	public synchronized void unlock(int clientID) {
		locks.values().removeIf(owner -> owner.intValue() == clientID);
	}

	public synchronized boolean allocate(int clientID, int bus, int pluginId) {
		Integer owner = allocations.get(module(bus, pluginId));
		if (owner != null && owner.intValue() != clientID)
			return false;
		allocations.put(module(bus, pluginId), Integer.valueOf(clientID));
		return true;
	}

	public synchronized void deallocate(int clientID, int bus, int pluginId) {
		Integer owner = allocations.get(module(bus, pluginId));
		if (owner != null && owner.intValue() == clientID)
			allocations.remove(module(bus, pluginId));
	}

	public boolean copyJackFile(int clientID, String source, String destination) {
		try {
			Files.copy(Paths.get(source), Paths.get(destination), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (Exception e) {
			System.err.println("copy " + source + " to " + destination + " failed: " + e);
			return false;
		}
	}

	/** Starts the command (a program and its arguments, split at spaces) in the folder. */
	public synchronized int createJackProcess(int clientID, String startPath, String commandAndArgs) {
		List<String> command = new ArrayList<String>();
		for (String part : commandAndArgs.trim().split("\\s+"))
			command.add(part);
		try {
			ProcessBuilder builder = new ProcessBuilder(command).inheritIO();
			if (startPath != null && startPath.length() > 0)
				builder.directory(new File(startPath));
			int id = nextProcessId++;
			processes.put(Integer.valueOf(id), builder.start());
			processOwners.put(Integer.valueOf(id), Integer.valueOf(clientID));
			return id;
		} catch (Exception e) {
			System.err.println("process " + commandAndArgs + " not started: " + e);
			return 0;
		}
	}

	public synchronized void closeJackProcess(int clientID, int processId) {
		Integer owner = processOwners.get(Integer.valueOf(processId));
		if (owner == null || owner.intValue() != clientID)
			return;
		processOwners.remove(Integer.valueOf(processId));
		Process process = processes.remove(Integer.valueOf(processId));
		if (process != null)
			process.destroy();
	}
}
