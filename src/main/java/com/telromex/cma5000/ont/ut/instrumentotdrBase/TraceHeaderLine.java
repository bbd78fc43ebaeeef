/*
 * Keeps one line's fields in insertion order and finds them either by position in that order or by
 * column.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.Vector;

class TraceHeaderLine 
{	
	private Vector traceHeaderFields;
	
	TraceHeaderLine()
	{
		this.traceHeaderFields = new Vector();
	}
	
	int getFieldsCount()
	{
		return this.traceHeaderFields.size();
	}
	
	TraceHeaderField getTraceHeaderField(int index)
	{
		return (TraceHeaderField)traceHeaderFields.elementAt(index);
	}
	
	/**
	 * Linear scan that returns the first field whose column matches, or null when none does;
	 * columns are not kept sorted or unique.
	 */
	TraceHeaderField getTraceHeaderFieldByCol(int column)
	{
		int fields = this.traceHeaderFields.size();
		for(int i = 0; i < fields; i++)
		{
			TraceHeaderField tempTraceHeaderField = (TraceHeaderField)this.traceHeaderFields.elementAt(i);
			if( tempTraceHeaderField.getColumn() == column )
			{
				return getTraceHeaderField(i);
			}
		}
		return null;
	}

	void addTraceHeaderField(TraceHeaderField newTraceHeaderField)
	{
		traceHeaderFields.addElement(newTraceHeaderField);
	}
}
