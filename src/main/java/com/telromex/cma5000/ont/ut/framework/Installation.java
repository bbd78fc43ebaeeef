/*
 * Resolves the installation and user folder paths once, when the class is first loaded, and keeps
 * them in static fields for the getters. Initialization loads the native library, reads the
 * install folder, sets the product flags, and builds the user folders either from the drive and
 * company name on a local jack board or from the native getters otherwise. It then creates the
 * user folders and logs each path. Install-relative getters append a fixed subfolder to the
 * install folder; the company and system getters ask the native layer on every call and fall back
 * to defaults.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;

/**
 *	Installation dependent setup parameters.
 */
class Installation {
	private static String installFolder;
	private static String userTempDir;
	private static String userLogsDir;
	private static String userDataFileDir;
	private static String userBaseFileDir;
	private static String userPropertiesDir;
	private static String userOTPTestPlanDir;
	private static String userOTPProjectDir;
	private static final String GROUPSERVER_LIBRARY = "ont.ut.groupServer";

	static {
		try {
			// System.loadLibrary maps the name to the platform library file, such as
			// ont.ut.groupServer.dll or libont.ut.groupServer.so.
			System.loadLibrary(GROUPSERVER_LIBRARY);
		} catch (Throwable thr) {
			// The failure is logged instead of rethrown; getCompany and getSystem wrap their
			// native calls, so they fall back to their defaults if the library is missing.
			SystemMonitor.throwable(thr);
		}
		installFolder = GetHomeDir();
		
		// Each getSystem call reaches the native layer again. The value "CableMonitor" selects the
		// MW90012A flag, and the "CMA5000" default matches none of the three names, so all three
		// flags stay false.
		mw90010a_installation = getSystem().equalsIgnoreCase("mw90010a");
		mw90012a_installation = getSystem().equalsIgnoreCase("CableMonitor");
		cma5000a_installation = getSystem().equalsIgnoreCase("cma5000a");
		// Jack Board
		if (JackBoard.isJackLocal()) {
			// On a local jack board every user folder hangs off the drive root plus the company,
			// e.g. drive "D" with the default company gives "D:\NetTest\logs" on Windows.
			// As below, a system without drive letters gives the folder itself.
			String userDrive = GetUserDrive();
			// A one-character value is taken as a drive letter; anything longer is a root path and
			// gets a separator, so "/mnt/usb" becomes "/mnt/usb/".
			String drive = (userDrive.length() == 1) ? userDrive + ":\\" : userDrive + File.separator;
			String company = getCompany();
			String sep = File.separator;
			// The data folder is the bare drive root, without the company folder.
			userDataFileDir = drive;
			userBaseFileDir = drive + company;
			userLogsDir = drive + company + sep + "logs";
			userTempDir = drive + company + sep + "temp";
			userPropertiesDir = drive + company + sep + "properties";
			userOTPTestPlanDir = drive + company + sep + "ont.ut.OTP" + sep + "testplans";
			userOTPProjectDir = drive + company + sep + "ont.ut.OTP" + sep + "projects";
		}
		else {
			// Otherwise the native layer supplies each folder, and only the OTP folders are built
			// from the user home directory.
			// A drive letter gets its root; where the system has no drive letters the native
			// layer gives the folder itself.
			String userDrive = GetUserDrive();
			// No separator is appended in this branch, so "/home/x" stays "/home/x" while a letter
			// "D" becomes "D:\".
			userDataFileDir = (userDrive.length() == 1) ? userDrive + ":\\" : userDrive;
			// Both the base folder and the two OTP folders come from GetUserHomeDir.
			userBaseFileDir = GetUserHomeDir();
			userLogsDir = GetUserLogsDir();
			userTempDir = GetUserTempDir();
			userPropertiesDir = GetUserPropertiesDir();
			String userHomeDir = GetUserHomeDir();
			userOTPTestPlanDir = userHomeDir + File.separator + "ont.ut.OTP" + File.separator + "testplans";
			userOTPProjectDir = userHomeDir + File.separator + "ont.ut.OTP" + File.separator + "projects";
		}
		// create directories in case they don't exist
		try {
			(new File(userLogsDir)).mkdirs();
			(new File(userTempDir)).mkdirs();
			(new File(userPropertiesDir)).mkdirs();
			(new File(userOTPTestPlanDir)).mkdirs();
			(new File(userOTPProjectDir)).mkdirs();
		}
		catch (Exception ignore) {
		}

		// Each path is logged inside brackets, so an empty or null value shows up plainly as "[]"
		// or "[null]".
		SystemMonitor.normal("userDataFileDir [" + userDataFileDir + "]");
		SystemMonitor.normal("userBaseFileDir [" + userBaseFileDir + "]");
		SystemMonitor.normal("userLogsDir [" + userLogsDir + "]");
		SystemMonitor.normal("userTempDir [" + userTempDir + "]");
		SystemMonitor.normal("userPropertiesDir [" + userPropertiesDir + "]");
		SystemMonitor.normal("userOTPTestPlanDir [" + userOTPTestPlanDir + "]");
		SystemMonitor.normal("userOTPProjectDir [" + userOTPProjectDir + "]");
			SystemMonitor.normal("Installation initialization complete.");
	}


	private static native String GetHomeDir();
	/** returns host drive letter for user files */
	private static native String GetUserDrive();
	/**
	 * The logs, temp and properties native getters are used only when the jack board is not local.
	 */
	private static native String GetUserLogsDir();
	private static native String GetUserTempDir();
	private static native String GetUserPropertiesDir();
	/** returns host directory path for user files */
	private static native String GetUserHomeDir();

	/**
	 * These two are called only through getCompany and getSystem, which catch any Throwable they
	 * raise.
	 */
	private static native String GetCompany();	
	private static native String GetInstrument();	
	
	static String getInstallFolder() {
		return installFolder;
	}
	static String getLibFolder() {
		// The folder constants start with a separator, so these concatenations already produce
		// paths like installFolder + "/lib".
		return installFolder + LIB_FOLDER;
	}
	static String getBinFolder() {
		return installFolder + BIN_FOLDER;
	}
	static String getPropertiesFolder() {
		return installFolder + PROPERTIES_FOLDER;
	}
	static String getInstrumentsFolder() {
		return installFolder + INSTRUMENTS_FOLDER;
	}
	static String getVersionFolder() {
		return installFolder + VERSION_FOLDER;
	}
	static String getPlugInsFolder() {
		return installFolder + PLUGINS_FOLDER;
	}
	static String getImagesFolder() {
		return installFolder + IMAGES_FOLDER;
	}
	static String getRemoteFolder() { 
		return installFolder + REMOTE_FOLDER;
	}
	static String getLanguageFolder() {
		return installFolder + LANGUAGE_FOLDER;
	}
	/**
	 * Unlike the other folder getters, the logs folder is the user logs folder and not a subfolder
	 * of the install folder.
	 */
	static String getLogsFolder() {
		return getUserLogsFolder();
	}
	/**
	 * The file helpers join a folder and a name with one separator, so getBinaryFile("x") gives
	 * installFolder + "/bin/x" on a system using "/".
	 */
	static String getBinaryFile(String name) {
		return getBinFolder() + File.separator + name;
	}
	static String getPropertyFile(String name) {
		return getPropertiesFolder() + File.separator + name;
	}
	static String getLogFile(String name) {
		return getLogsFolder() + File.separator + name;
	}
	static String getImageFile(String name) {
		return getImagesFolder() + File.separator + name;
	}
	static String getUserPropertiesFolder() {
		return userPropertiesDir;
	}
	static String getUserOTPTestPlanFolder() {
		return userOTPTestPlanDir;
	}
	static String getUserOTPProjectFolder() {
		return userOTPProjectDir;
	}
	static String getUserDataFilesFolder() {
		return userDataFileDir;
	}
	static String getUserBaseFilesFolder() {
		return userBaseFileDir;
	}
	static String getUserTempFolder() {
		return userTempDir;
	}
	static String getUserLogsFolder() {
		return userLogsDir;
	}
	static String getUserPropertiesFile(String name) {
		return getUserPropertiesFolder() + File.separator + name;
	}
	static String getUserOTPTestPlanFile(String name) {
		return getUserOTPTestPlanFolder() + File.separator + name;
	}
	static String getUserOTPProjectFile(String name) {
		return getUserOTPProjectFolder() + File.separator + name;
	}
	
	static String getCompany() {
		String company = "";
		try {
			company = GetCompany();
		} 
		catch (Throwable thr) {
			SystemMonitor.throwable(thr);
		}
		// Both a null and an empty native answer give "NetTest"; this default is also what
		// getCompanyName and the jack folder layout rely on.
		if (company == null || company.length() == 0) {
			company = "NetTest";
		}
		return company;
	}
	static String getCompanyName() {
		// The resource is read on every call, even when the company is not the default.
		String defaultCompanyName = Res.getStringResource("ANRITSU_COMPANY");
		String company = getCompany();
		// The comparison ignores case, so "NETTEST" is also replaced by the resource string.
		if (company.equalsIgnoreCase("NetTest")) {
			company = defaultCompanyName;
		}
		return company;
	}
	static String getSystem() {
		String system = "";
		try {
			system= GetInstrument();
		} 
		catch (Throwable thr) {
			SystemMonitor.throwable(thr);
		}
		if (system == null || system.length() == 0) {
			system = "CMA5000";
		}
		
		return system;
	}
	static String getCopyright() {
		// The resource key is the upper-cased company plus a suffix, so the default company gives
		// the key "NETTEST_COPYRIGHT".
		return Res.getStringResource(getCompany().toUpperCase() + "_COPYRIGHT");
	}
	static boolean isCompanyCorning() {
		return getCompany().toUpperCase().equals("CORNING");
	}
	static boolean isMW90010A() {
		return mw90010a_installation;
	}
	static boolean isMW90012A() {
		return mw90012a_installation;
	}
	static boolean isCMA5000A() {
		// On a jack board the cached flag is overwritten on each call, so from then on it reflects
		// JackBoard and not the system name read during initialization.
		if (JackBoard.isJack())
			cma5000a_installation = JackBoard.isJackCMA5000a();
		return cma5000a_installation;
	}
	private static final String
		LIB_FOLDER = File.separator + "lib",
		BIN_FOLDER = File.separator + "bin",
		PROPERTIES_FOLDER = File.separator + "properties",
		INSTRUMENTS_FOLDER = File.separator + "instruments",
		VERSION_FOLDER = File.separator + "version",
		PLUGINS_FOLDER = File.separator + "plugins",
		IMAGES_FOLDER = File.separator + "images",
		REMOTE_FOLDER = File.separator + "remote",
		LANGUAGE_FOLDER = File.separator + "languages";
	// set by the static initializer above
	private static boolean mw90010a_installation;
	private static boolean mw90012a_installation;
	private static boolean cma5000a_installation;
}
