/*
 * Vector of instruments kept in ascending getSequence order: each one is inserted before the first
 * element with a larger sequence, so equal sequences keep their insertion order.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.Vector;

class SortedTechnology extends Vector
{
	SortedTechnology(int initCapacity)
	{
		super(initCapacity);
	}

	/**
	 * Only calls whose argument is typed as Instrument reach this overload; a call through a plain
	 * Vector reference appends without sorting.
	 */
	boolean add(Instrument technology)
	{
		int newTechnologySequence = technology.getSequence();
		int size = size();

		for(int i=0; i<size; i++)
			if(newTechnologySequence < ((Instrument)(this.get(i))).getSequence())
			{
				insertElementAt(technology,i);
				return true;
			}
		return super.add(technology);
	}
}
