package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * <b>Description:</b> This class holds information of the
 *  supported range and resolutions.
 */
public class RangeResoTable
{
	/** Array of ranges, resolution and resoluton table index */
	GSRangeReso[] myTable;
	/** Wavelength */
	float wavelenght;


	/**
     * Constructor for the range reso table. Values get assigned.
     *
     * @param table - the range reso table
	 * @param wl - the wavelength
     */
	RangeResoTable(GSRangeReso[] table, float wl)
	{
		// The array is stored by reference, so later changes to the caller's array show up in this
		// table.
		myTable = table;
		wavelenght = wl;
	}

	/**
	 * Returns the length array, aka the number of ranges.
	 *
	 * @return int - the length of the range reso table
	 */
	public int getLength()
	{
		return myTable.length;
	}

	/**
	 * Returns the range of the passed index.
	 *
	 * @param index - index of the range
	 * @return float - range of the passed index
	 */
	public float getRange(int index)
	{
		// An index outside the table gives 0 instead of throwing. getReso and getResoTableIndex do
		// the same.
		float range = 0;
		if (index >= 0 && index < myTable.length)
		{
			range = myTable[index].range;
		}
		return range;
	}

	/**
	 * Returns the reso / resolutions for the range at the passed index.
	 *
	 * @param index - index of the range
	 * @return float[] - array of the resolutions for this range
	 */
	public float[] getResos(int index)
	{
		float range = getRange(index);
		int numberOfResos = 0;
		float max = 0;
		// min starts at 1000, so only resolutions below 1000 can lower it.
		float min = 1000;
		float[] resos;

		// A range of 0 gives an empty array. This happens for an index outside the table or for an
		// entry whose range is 0.
		if (range != 0)
		{
			for (int i = 0; i < myTable.length; i++)
			{
				if (range == myTable[i].range)
				{
					if (myTable[i].reso > max)
					{
						max = myTable[i].reso;
					}
					if (myTable[i].reso < min)
					{
						min = myTable[i].reso;
					}
				}
			}
			// resolutions are assumed to double from min up to max
			float value = min;
			// The count rests on the resolutions doubling from min up to max. For example, min 0.5
			// and max 4 give 0.5, 1, 2 and 4, which is 4 entries.
			while (value <= max)
			{
				numberOfResos++;
				value = value * 2;
			}
		}
		resos = new float[numberOfResos];
		for (int i = 0; i < numberOfResos; i++)
		{
			// The values are rebuilt from min as powers of two, not copied from the table entries.
			resos[i] = min * (float)Math.pow(2, i);
		}
		return resos;
	}
	
	/**
	 * Returns the reso at the passed index.
	 *
	 * @param index - index of the range
	 * @return float - the reso for this range
	 */	
	public float getReso(int index)
	{
		float reso = 0;
		if (index >= 0 && index < myTable.length)
		{
			reso = myTable[index].reso;
		}
		return reso;
	}

	/**
	 * Returns the resolution table index at the passed index.
	 *
	 * @param index - index of the range
	 * @return short - the reso table index for this range
	 */	
	short getResoTableIndex(int index)
	{
		short tableIndex = 0;
		if (index >= 0 && index < myTable.length)
		{
			tableIndex = myTable[index].resoTableIndex;
		}
		return tableIndex;
	}

	/**
	 * Returns this range table as a comma separated scpi string.
	 *
	 * @return String - the scpi string
	 */
	public String toStringScpi()
	{
		String myString = "";
		for (int i = 0; i < myTable.length; i++)
		{
			// Each entry adds wavelength, range and reso. For example, two entries at 1550 give
			// "1550.0,2.0,0.5,1550.0,4.0,1.0".
			myString += wavelenght + "," +
						myTable[i].range  + "," +
						myTable[i].reso;
			// A comma goes only between entries, so the string never ends with one.
			if (i < myTable.length - 1)
			{
				myString += ",";
			}
		}
		return myString;
	}

	/**
	 * Returns the current range table.
	 *
	 * @return String - the range table 
	 */
	public String toString()
	{
		String myString = "";
		for (int i = 0; i < myTable.length; i++)
		{
			myString += "Range: " + myTable[i].range  + " Reso: "+ 
						 myTable[i].reso + "\n";
		}
		return myString;
	}
}
