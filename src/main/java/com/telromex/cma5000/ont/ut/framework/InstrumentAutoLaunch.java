/*
 * Picks one instrument and launches it through the main frame with the standard launch type. When
 * the class loads, it wraps each instrument index from Instruments in a LaunchInstrumentFactory,
 * and the static lookups search that list by class name, by title or by object identity. run
 * launches index 0 on MW90010A or MW90012A systems, whether detected through the jack board or the
 * installation; otherwise it launches the class name and title read from the properties, and it
 * logs a message when no factory is found.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.Vector;

/**
 * Launches the AutoLaunch instrument.
 */
class InstrumentAutoLaunch implements Runnable {
	private static Vector instruments;
	
	static {
		// The list is sized and filled once at class load, so instruments counted later are never
		// wrapped.
		int n = Instruments.getNumInstruments();
		instruments = new Vector(n);

		for (int i = 0; i < n; ++i) {
			instruments.add(new LaunchInstrumentFactory(i));
		}
	}

	static Vector getInstruments() {
		return instruments;
	}
	static LaunchInstrumentFactory getInstrumentFactory(
			String className, String title) {
		// Returns the first match, or null when none matches.
		int len = instruments.size();
		// Native apps share the NativeApp class name, so they are matched by title instead.
		boolean isNativeApp = className.equals(
				NativeApp.class.getName());
		for (int i = 0; i < len; ++i) {
			LaunchInstrumentFactory li = 
				(LaunchInstrumentFactory) instruments.get(i);
			if (isNativeApp) {
				if (li.getTitle().equals(title))
					return li;
			} else {
				if (li.getClassName().equals(className))
					return li;
			}
		}
		return null;
	}
	static String getClassName(Object li) {
		int len = instruments.size();
		for (int i = 0; i < len; ++i) {
			LaunchInstrumentFactory lif = 
				(LaunchInstrumentFactory) instruments.get(i);
			// The comparison is by identity, so only a wrapper taken from this list gives a name;
			// any other object gives null.
			if (lif == li)
				return lif.getClassName();
		}
		return null;
	}
	static String getTitle(Object li) {
		int len = instruments.size();
		for (int i = 0; i < len; ++i) {
			LaunchInstrumentFactory lif = 
				(LaunchInstrumentFactory) instruments.get(i);
			if (lif == li)
				return lif.getTitle();
		}
		return null;
	}

	static class LaunchInstrumentFactory implements Runnable {
		private int id;
		/**
		 * The id is an index into Instruments; each getter looks the factory up again instead of
		 * caching it.
		 */
		LaunchInstrumentFactory(int id0) { id = id0; }
		String getClassName() { return 
				Instruments.getInstrumentFactory(id).getClassName(); }
		String getTitle() { return 
				Instruments.getInstrumentFactory(id).getTitle(); }
		public String toString() {
			InstrumentFactory iFactory = 
					Instruments.getInstrumentFactory(id);
			// Gives text of the form "technology label - safe title".
			return iFactory.getTechnology().getLabel() 
					+ " - " + iFactory.getSafeTitle();
		}

		/**
		 * Does nothing; the object only serves as a list entry.
		 */
		public void run() {}
	}
	
	// Launches the configured auto launch instrument
	public void run() {
		InstrumentFactory instFact = null;
		String autoClassName = "";
		String autoTitle = "";

		// jack auto launch using the only candidate in the instruments array
		if (Instruments.getNumInstruments() > 0
				&& (JackBoard.isJackMW90010A() || JackBoard.isJackMW90012A() || Installation.isMW90010A() || Installation.isMW90012A())) {
			// Index 0 is assumed to be the only instrument on these systems.
			instFact = Instruments.getInstrumentFactory(0);
			if (instFact != null)
				CMA5000.getMainFrame().launchInstrument(instFact,
						InstrumentActivationEvent.LAUNCH_STANDARD, null);
			else{
				SystemMonitor.normal("Auto Launch unable to find the only instrument");
			}
		} else {
			autoClassName = CMA5000Properties.getAutoLaunch();
			autoTitle = CMA5000Properties.getAutoLaunchTitle();
			// Native apps share one class name, so a title is needed to pick one of them; other
			// classes are found by class name alone.
			instFact =
					autoClassName.equals(NativeApp.class.getName())
							?
					Instruments.getInstrumentFactory(autoClassName,
							autoTitle)
							:
								Instruments.getInstrumentFactory(autoClassName);
			if (instFact != null)
				CMA5000.getMainFrame().launchInstrument(instFact,
						InstrumentActivationEvent.LAUNCH_STANDARD, null);
			else{
				SystemMonitor.normal("Auto Launch unable to find instrument " 
						+ autoClassName + " : " + autoTitle);
			}
		}
	}
}
