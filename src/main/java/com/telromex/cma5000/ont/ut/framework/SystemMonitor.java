/*
 * Static logger that writes timestamped lines to a log file in the installation's logs folder. The
 * file is deleted once when the class loads, so each run starts a new log. With debug on, normal
 * lines get a tag, and debug lines are written and also echoed to standard output; with debug off,
 * debug lines are dropped. Write failures are reported on standard error and never propagate.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Date;

class SystemMonitor
{
private static boolean debugOn = false;

private static final String LOGFILE = "ont.ut.framework.log";

private static File logFile = null;

/**
 * Runs once when the class loads, before any logging call. It creates the logs folder if it is
 * missing; mkdir makes only the last level.
 */
static
{
	File logDir = new File(Installation.getLogsFolder());
	if(logDir.exists()==false)
	{
		logDir.mkdir();
	}
	logFile = new File(Installation.getLogFile(LOGFILE));
	logFile.delete();
}

private static void appendLine(String line)
{
	try
	{
		String stg =
			new StringBuffer().append(new Date().toString())
			.append(": ").append(line).append("\r\n").toString();
		// Appends if the file exists and creates it otherwise. The file is reopened and closed for
		// every line, so no handle stays open between calls.
		FileWriter writer = new FileWriter(logFile.getAbsolutePath(),
			logFile.exists());
		try
		{
			writer.write(stg);
		}
		finally
		{
			writer.close();
		}
	}
	catch(Exception e)
	{
		System.err.println(new StringBuffer()
			.append("SystemMonitor.appendLine(): ").append(e).toString());
	}
}

public static void normal(String line)
{
	if(line==null) return;

	if(debugOn)
	{
		appendLine(new StringBuffer().append("<NORMAL> ")
			.append(line).toString());
	}
	else
	{
		appendLine(line);
	}
}

public static void throwable(Throwable throwable)
{
	if(throwable==null) return;

	if(debugOn) throwable.printStackTrace();
	try
	{
		CharArrayWriter caw = new CharArrayWriter();
		PrintWriter pw = new PrintWriter(caw);
		throwable.printStackTrace(pw);
		String stack = caw.toString();
		appendLine(stack);
	}
	catch(Exception e)
	{
		System.err.println(new StringBuffer()
			.append("SystemMonitor.throwable(): ")
			.append(e).toString());
	}
}


/**
 * The message is logged before the stack trace, and either one is skipped when null.
 */
public static void throwable(Throwable throwable, String message)
{
	normal(message);
	throwable(throwable);
}

static void debug(boolean debugOn)
{
	SystemMonitor.debugOn = debugOn;
}

public static void debug(String line)
{
	if(line==null) return;
	if(debugOn == false) return;

	String debugLine = new StringBuffer()
		.append("<DEBUG>  ")
		.append(DateFormat.getTimeInstance()
			.format(new Date())).append(": ")
		.append(line).toString();
	appendLine(debugLine);
	System.out.println(debugLine);
}
}
