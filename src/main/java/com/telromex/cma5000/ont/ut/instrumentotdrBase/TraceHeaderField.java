/*
 * Holds one header field: its page, row and column position, its length, a type, its text and an
 * arbitrary control object, with plain getters and setters and no checks.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

class TraceHeaderField 
{
	private int page = 0;
	private int row = 0;
	private int col = 0;
	private int len = 0;
	private int type = 0;
	private String data = "";
	/**
	 * TraceHeaderPanel sets this to the Swing component that shows the field; it stays null until
	 * a panel is built.
	 */
	private Object ctrl = null;
	
	/**
	 * Leaves all numbers at 0 and data empty.
	 */
	TraceHeaderField() {};
	
	TraceHeaderField(int page,int row,int col,int len,int type,String data)
	{
		this.page = page;
		this.row = row;
		this.col = col;
		this.len = len;
		this.type = type;
		this.data = data;
		this.ctrl = null;
	}
	
	int getPage()
	{
		return this.page;
	}
	
	int getRow()
	{
		return this.row;
	}
	
	int getColumn()
	{
		return this.col;
	}
	
	int getLength()
	{
		return this.len;
	}

	int getType()
	{
		return this.type;
	}
	
	String getData()
	{
		return this.data;
	}

	Object getControl()
	{
		return this.ctrl;
	}

	void setPage(int newPageValue)
	{
		this.page = newPageValue;
	}

	void setRow(int newRowValue)
	{
		this.row = newRowValue;
	}

	void setColumn(int newColumnValue)
	{
		this.col = newColumnValue;
	}

	void setLength(int newLengthValue)
	{
		this.len = newLengthValue;
	}

	void setType(int newTypeValue)
	{
		this.type = newTypeValue;
	}

	void setData(String newDataValue)
	{
		this.data = newDataValue;
	}

	void setControl(Object newControlValue)
	{
		this.ctrl = newControlValue;
	}
}
