/*
 * IDL struct of three public ints, slot, row and column, which pciSlotHelper marshals in that
 * order.
 */
package com.telromex.cma5000.ont.ut.framework;

public final class pciSlot
	implements org.omg.CORBA.portable.IDLEntity
{
	public int slot;
	public int row;
	public int column;
	public pciSlot() { }
	public pciSlot(int _slot, int _row, int _column)
	{
		slot = _slot;
		row = _row;
		column = _column;
	}
} // class pciSlot
