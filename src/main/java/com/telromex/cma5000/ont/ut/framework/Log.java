package com.telromex.cma5000.ont.ut.framework;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.Date;

/**
 * This object represents a logging file and contains methods that
 * allow information to be written to it.  The location of the file
 * is user-logs folder of Installation Class.  When a new Log is created,
 * if the file doesn't exist already, this class creates it.  If it does exist,
 * its previous contents are replaced.  Later entries are appended to it.
 *
 * @see     System
 * @see     SystemMonitor
 * @see     Installation
 * @see     BufferedWriter
 * @see     FileWriter
 * @see     PrintStream
 * @see     Date
 */

public class Log {
	private File logFile;
	private boolean sysErrEnabled = false;

/**
 * Constructs a Log object.  If the file identified by filename does not
 * exist, this constructor creates it.  A sentence with the current
 * date and time is written to the file.
 *
 * @param		filename name of file to be logged
 */

	public Log(String filename) {
		try {
			// The file lives in Installation.getUserLogsFolder(), joined to filename with the
			// platform separator.
			logFile = new File(new StringBuffer().append(Installation.getUserLogsFolder()).append(File.separator).append(filename).toString());
			if (!logFile.exists())
				logFile.createNewFile();
			// Opened with append set to false, so an existing file's earlier contents are replaced
			// by this single "created" line.
			BufferedWriter bw = new BufferedWriter(new FileWriter(logFile.getAbsolutePath(), false));
			try {
				bw.write(new StringBuffer().append(getTimeStamp()).append("created").toString());
				bw.newLine();
			}
			finally {
				bw.close();
			}
		}
		catch (Throwable throwable) {
			SystemMonitor.throwable(throwable);
			// Any failure while creating the file leaves logFile null, and every log call then
			// returns without writing.
			logFile = null;
		}
	}

/**
 * Adds a line of text to this logging file.  Before adding the text, the current
 * date and time is written to the file.
 *
 * @param		object	object to be added to the end of this Log File
 */

	public void log(Object object) {
		log((object == null) ? "" : object.toString());
	}

/**
 * Adds a line of text to this logging file.  Before adding the text, the current
 * date and time is written to the file.
 *
 * @param		message	String to be added to the end of this Log File
 */

	public void log(String message) {
		if (logFile == null)
			return;
		if (message == null)
			message = "";
		try {
			// Each entry opens, appends and closes the file. The line break is written before the
			// entry, so a blank line follows "created" and the file never ends with a line break.
			BufferedWriter bw = new BufferedWriter(new FileWriter(logFile.getAbsolutePath(), true));
			try {
				bw.newLine();
				bw.write(new StringBuffer().append(getTimeStamp()).append(message).toString());
			}
			finally {
				bw.close();
			}
			if (sysErrEnabled)
				System.err.println(message);
		}
		catch (Throwable loggingThrowable) {
			SystemMonitor.throwable(loggingThrowable);
			// After one failed write, logging stays off for the life of this object.
			logFile = null;
		}
	}

/**
 * Writes a throwable to this logging file using the throwable's
 * printStackTrace method, preceded by the current date and time.
 *
 * @param		throwable	throwable to be logged
 */

	public void log(Throwable throwable) {
		if (logFile == null)
			return;
		if (throwable != null) {
			try {
				PrintStream ps = new PrintStream(new FileOutputStream(logFile.getAbsolutePath(), true));
				ps.println();
				ps.print(getTimeStamp());
				// printStackTrace ends with a line break, unlike entries from log(String).
				throwable.printStackTrace(ps);
				ps.close();
				if (sysErrEnabled) {
					throwable.printStackTrace();
				}
			}
			catch (Throwable loggingThrowable) {
				SystemMonitor.throwable(loggingThrowable);
				logFile = null;
			}
		}
		else {
			// A null throwable still records a timestamped empty entry.
			log("");
		}
	}

/**
 * Returns true if errors are sent to System.err in addition to the log file
 *
 * @return		true if System.err is enabled; otherwise - false
 */

	public boolean isSysErrEnabled() {
		return sysErrEnabled;
	}

/**
 * Allows or disallows the the routing of logged errors to System.err.
 *
 * @param		error	indicates the redirection of errors
 */

	public void setSysErrEnabled(boolean error) {
		sysErrEnabled = error;
	}

/**
 * Returns the current date and time enclosed in brackets.  This
 * string will be appended to the before each line of text added
 * to this logging file.
 *
 * @return	a string containing the current date and time
 */

	private String getTimeStamp() {
		// Date.toString uses the default time zone, giving for example "[Mon Jan 01 12:00:00 GMT
		// 2024] ".
		return new StringBuffer().append("[").append(new Date()).append("] ").toString();
	}
}
