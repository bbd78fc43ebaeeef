package com.telromex.cma5000.ont.ut.instrumentLTS;

/**
 * The LTS log file, <code>ont.ut.instrumentLTS.log</code> in the user logs folder, written
 * through the framework's <code>Log</code>.
 */
class Log
{
	private static com.telromex.cma5000.ont.ut.framework.Log log =
		new com.telromex.cma5000.ont.ut.framework.Log("ont.ut.instrumentLTS.log");

	private Log() {}

	/**
	 * Adds a line of text, or the text of an object, to the LTS log.
	 */
	static void log(Object object)
	{
		log.log(object);
	}

	/**
	 * Adds a throwable with its stack trace to the LTS log.
	 */
	static void log(Throwable throwable)
	{
		log.log(throwable);
	}
}
