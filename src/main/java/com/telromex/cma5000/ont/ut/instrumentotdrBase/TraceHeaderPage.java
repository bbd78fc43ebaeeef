/*
 * Keeps one page's lines in insertion order; getTraceHeaderLine throws for an index outside
 * 0..getLinesCount()-1, as Vector.elementAt does.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.Vector;

class TraceHeaderPage 
{
	private Vector traceHeaderLines;
	
	TraceHeaderPage()
	{
		traceHeaderLines = new Vector();
	}

	public int getLinesCount()
	{
		return traceHeaderLines.size();
	}
	
	TraceHeaderLine getTraceHeaderLine(int index)
	{
		return (TraceHeaderLine)traceHeaderLines.elementAt(index);
	}
	
	void addTraceHeaderLine(TraceHeaderLine newTraceHeaderLine)
	{
		traceHeaderLines.addElement(newTraceHeaderLine);
	}
}
