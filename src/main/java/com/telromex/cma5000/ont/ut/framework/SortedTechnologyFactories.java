/*
 * Vector of instrument factories kept in ascending getSequence order: each one is inserted before
 * the first element with a strictly larger sequence.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.Vector;

class SortedTechnologyFactories extends Vector
{
	SortedTechnologyFactories(int initCapacity)
	{
		super(initCapacity);
	}

	boolean add(InstrumentFactory factory)
	{
		int newTechnologyFactorySequence = factory.getSequence();
		int size = size();

		// For example, adding sequence 2 to 1,3,3 inserts at index 1, while adding 3 appends after
		// the existing 3s.
		for(int i=0; i<size; i++)
			if(newTechnologyFactorySequence < ((InstrumentFactory)(this.get(i))).getSequence())
			{
				insertElementAt(factory,i);
				return true;
			}
		return super.add(factory);
	}
}
