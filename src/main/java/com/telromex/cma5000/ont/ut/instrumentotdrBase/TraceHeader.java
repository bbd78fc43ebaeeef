/*
 * Models a header laid out as pages of lines of positioned fields, each level kept in a Vector in
 * insertion order. A caller builds the skeleton from per-page line counts, then fills it with
 * insertField; getFieldData looks a value up by page, line and column, and toString flattens all
 * data. TraceHeaderPanel walks the same page, line and field order to build its controls and to
 * save and load values.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.Vector;

public class TraceHeader
{
	private Vector traceHeaderPages;	   

	/**
	 * Starts with no pages; 20 is only the initial capacity.
	 */
	TraceHeader()
	{
		traceHeaderPages = new Vector(20);
	}
	
	/**
	 * Builds one page per array entry, holding that many empty lines, so {3, 0} gives two pages
	 * and the second has no lines.
	 */
	TraceHeader(int linesCount[])
	{
		int pages = linesCount.length;
		this.traceHeaderPages = new Vector(pages);
		for(int i = 0; i < pages; i++)
		{
			TraceHeaderPage traceHeaderPage = new TraceHeaderPage();
			int lines = linesCount[i];
			for( int j = 0; j < lines; j++)
			{
				TraceHeaderLine traceHeaderLine = new TraceHeaderLine();
				traceHeaderPage.addTraceHeaderLine(traceHeaderLine);
			}
			addTraceHeaderPage(traceHeaderPage);
		}
	}
		
	int getPageCount()
	{
		return traceHeaderPages.size();
	}
	
	/**
	 * Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside
	 * 0..getPageCount()-1.
	 */
	TraceHeaderPage getTraceHeaderPage(int pageIndex)
	{
		return (TraceHeaderPage)traceHeaderPages.elementAt(pageIndex);
	}
	
	/**
	 * Never throws for a bad position: a page or line out of range, or a line with no field at
	 * that column, yields an empty string.
	 */
	String getFieldData(int page, int line, int column)
	{
		String fieldData = "";
		if (page >= traceHeaderPages.size() || page < 0)
		{
        	fieldData = "";
		}
		else 
		{
        	TraceHeaderPage traceHeaderPage = (TraceHeaderPage)traceHeaderPages.elementAt(page);
        	if (line >= traceHeaderPage.getLinesCount() || line < 0)
        	{
        		fieldData = "";
        	}
        	else
        	{
	        	TraceHeaderLine traceHeaderLine = traceHeaderPage.getTraceHeaderLine(line);
	        	TraceHeaderField traceHeaderField = traceHeaderLine.getTraceHeaderFieldByCol(column);
	        	if (traceHeaderField == null)
	        	{
	        		fieldData = "";
	        	}
	        	else
	        	{
	        		fieldData = traceHeaderField.getData();
	        	}
        	}
		}
		return fieldData;
	}
	
	/**
	 * Joins the data of each line's fields in insertion order with no padding, and ends every line
	 * with a newline, even a line with no fields.
	 */
	public String toString()
	{
		String headerData = "";
		int pages = getPageCount();
		for( int i = 0; i < pages; i++)
		{		
			TraceHeaderPage traceHeaderPage = getTraceHeaderPage(i);
			int lines = traceHeaderPage.getLinesCount();	        
			for(int j = 0; j < lines; j++)
			{
				TraceHeaderLine traceHeaderLine = traceHeaderPage.getTraceHeaderLine(j);
		        int fields = traceHeaderLine.getFieldsCount();	
		        String fldDta = "";
		        for(int k = 0; k < fields; k++)
		        {
		        	TraceHeaderField traceHeaderField = traceHeaderLine.getTraceHeaderField(k);
		        	fldDta = fldDta + traceHeaderField.getData();
		        }
		        headerData = headerData + fldDta + "\n";
			}			
		}	     
		return headerData;
	}
	
	/**
	 * Returns false only when page or line is out of range. Column is not checked, so a second
	 * field at an existing column is still added, and getFieldData finds the first.
	 */
	boolean insertField(int page, int line, int column, int length, int type, String data)
	{		
			
		if (page < traceHeaderPages.size() && page >= 0)
		{
			TraceHeaderPage traceHeaderPage = getTraceHeaderPage(page);
			if(line < traceHeaderPage.getLinesCount() && line >= 0)
			{						
				TraceHeaderLine traceHeaderLine = traceHeaderPage.getTraceHeaderLine(line);					
				TraceHeaderField traceHeaderField = new TraceHeaderField(page, line, column, length, type, data);		
				traceHeaderLine.addTraceHeaderField(traceHeaderField);
				return true;
    		}
			else
			{
				return false;
			}
		}
		else
			return false;
	}

	void addTraceHeaderPage(TraceHeaderPage traceHeaderPage)
	{
		traceHeaderPages.addElement(traceHeaderPage);
	}
}
