/*
 * Loads the native keyboard library once, when the class is initialized, logs whether that worked,
 * and records the result in loaded. Each package-level wrapper checks loaded before calling its
 * native method. Without the library the void calls do nothing, and the display-name lookups
 * return null, which callers must handle.
 */
package com.telromex.cma5000.ont.ut.framework;

// Wrappers around the native graphical keyboard library; every call is a
// no-op when the library could not be loaded.

class NJniKeyboard {
	private static final String KEYBOARD_LIBRARY = "ont.ut.GraphicalKeyboard";
	private static boolean loaded = false;

	static {
		try {
			System.loadLibrary(KEYBOARD_LIBRARY);
			SystemMonitor.normal(new StringBuffer().append("Loaded Keyboard library [").append(KEYBOARD_LIBRARY).append("]").toString());
			// Set only after loadLibrary returns normally. An UnsatisfiedLinkError leaves it false
			// for the life of the class.
			loaded = true;
		}
		catch (UnsatisfiedLinkError error) {
			SystemMonitor.throwable(error, new StringBuffer().append("Failed to load Keyboard library [").append(KEYBOARD_LIBRARY).append("]").toString());
		}
	}

	private static native int[][] GetDisplayNames(int iScanCodes[]);

	private static native void KeyDown(int i);

	private static native void KeyUp(int i);

	private static native void KeyDownUp(int i);

	private static native int[] GetDisplayNamesN(int iVKeys[]);

	private static native void KeyDownUpN(int i);

	/**
	 * Returns null rather than an empty array when the library is not loaded.
	 */
	static int[] getDisplayNamesN(int value[]) {
		if (!loaded) return null;
		return GetDisplayNamesN(value);
	}

	static void keyDownUpN(int i) {
		if (!loaded) return;
		KeyDownUpN(i);
	}

	/**
	 * Like getDisplayNamesN, this returns null when the library is missing. A result from the
	 * native call is passed through as is.
	 */
	static int[][] getDisplayNames(int i[]) {
		if (!loaded) return null;
		return GetDisplayNames(i);
	}

	static void keyDown(int i) {
		if (!loaded) return;
		KeyDown(i);
	}

	static void keyUp(int i) {
		if (!loaded) return;
		KeyUp(i);
	}

	static void keyDownUp(int i) {
		if (!loaded) return;
		KeyDownUp(i);
	}
}
