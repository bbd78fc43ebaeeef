/*
 * Checks RangeResoTable on three entries at 1550 nm, two of which share the 2 km range.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The range/resolution rules that the OTDR range pop-up and SOUR:RAN:RESO? rest on. */
class RangeResoTableTest
{
	private final RangeResoTable table = new RangeResoTable(new GSRangeReso[] {
			new GSRangeReso(2f, 0.5f, (short) 0),
			new GSRangeReso(2f, 2f, (short) 1),
			new GSRangeReso(8f, 4f, (short) 2) }, 1550f);

	@Test
	void resolutionsOfARangeDoubleFromItsFinestToItsCoarsest()
	{
		// Range 0 runs from its finest 0.5 by doubling to 2, its coarsest, so 1 appears though no
		// entry has it; range 2 has only 4.
		assertArrayEquals(new float[] {0.5f, 1f, 2f}, table.getResos(0));
		assertArrayEquals(new float[] {4f}, table.getResos(2));
	}

	@Test
	void anIndexOutsideTheTableHasNoRangeAndNoResolutions()
	{
		// Index 3 is one past the three entries and gives range 0; index -1 gives no resolutions.
		assertEquals(0f, table.getRange(3));
		assertEquals(0, table.getResos(-1).length);
	}

	@Test
	void scpiFormListsWavelengthRangeAndResolutionOfEachEntry()
	{
		assertEquals("1550.0,2.0,0.5,1550.0,2.0,2.0,1550.0,8.0,4.0", table.toStringScpi());
	}
}
