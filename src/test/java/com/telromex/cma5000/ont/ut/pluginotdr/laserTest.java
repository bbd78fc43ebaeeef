/*
 * Builds a 1550 nm laser from hand-made settings and checks how setTestSettings picks a range
 * entry, a pulse width and an average count.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** How a laser takes the test settings the instrument keeps (range in km, resolution index, pulse width). */
class laserTest
{
	/**
	 * Six entries, three at 5 km and three at 20 km, so a combined index modulo 3 is the
	 * resolution within a range. Each pulse keeps its width in the upper 16 bits and its kind
	 * flags in the low bits; pulses 0 and 2 are the high-resolution and long-haul indices.
	 */
	private static laser laser1550()
	{
		GSLaserSetting s = new GSLaserSetting();
		s.wavelength = 1550;
		s.fiberMode = 1;
		s.rangeResoKM = new GSRangeReso[] {
			new GSRangeReso(5f, 0.25f, (short) 0), new GSRangeReso(5f, 0.5f, (short) 1), new GSRangeReso(5f, 1f, (short) 2),
			new GSRangeReso(20f, 1f, (short) 2), new GSRangeReso(20f, 2f, (short) 3), new GSRangeReso(20f, 4f, (short) 4) };
		s.rangeResoMi = s.rangeResoKft = s.rangeResoKM;
		s.pulsewidths = new int[] { 100 << 16, 1000 << 16, 100 << 16 | Pulsewidth.LONG_HAUL,
			1000 << 16 | Pulsewidth.LONG_HAUL | Pulsewidth.FILTER };
		s.dynamicRanges = new int[] { 30, 35, 32, 37 };
		s.numGainSwitches = new short[] { 1, 1, 2, 2 };
		s.countAvg = new GSAverageSetting[] { new GSAverageSetting(false, 4096), new GSAverageSetting(false, 16384),
			new GSAverageSetting(false, 65536) };
		s.timedAvg = new GSAverageSetting[] { new GSAverageSetting(true, 30) };
		s.hiResTestIndex = 0;
		s.longHaulTestIndex = 2;
		return new laser(s);
	}

	@Test
	void settingsTakeTheShortestRangeThatCoversTheDistanceAndTheResolutionWithinIt()
	{
		laser l = laser1550();
		// 12 km is beyond 5, so the 20 km range is chosen. Resolution 1 within it is 2, entry 4,
		// and 4 % 3 = 1. 1000 without hi-res matches pulse 3, the long-haul pulse with the filter.
		l.setTestSettings(12, 1, 1000, false, 3, 45);
		assertEquals(20f, l.getRange());
		assertEquals(2f, l.getReso());
		assertEquals(1, l.getRangeResoIndex() % 3);
		assertEquals(3, l.getPulsewidthIndex());
		assertTrue(l.isLongHaul() && l.isBoxcarFilter());
		assertEquals(45, l.getAverageModeTable()[3].getCount());

		// beyond the longest range: the longest; the same settings again change nothing
		l.setTestSettings(80, 0, 1000, true, 0, 30);
		assertEquals(20f, l.getRange());
		assertEquals(1f, l.getReso());
		assertEquals(1, l.getPulsewidthIndex());
		// Feeding back range, resolution within it and hiRes keeps entry 3 and pulse 1.
		l.setTestSettings(l.getRangeKM(), l.getRangeResoIndex() % 3, 1000, l.isHiRes(), 0, 30);
		assertEquals(3, l.getRangeResoIndex());
		assertEquals(1, l.getPulsewidthIndex());
	}

	@Test
	void aPulseWidthTheLaserLacksGivesItsDefaultPulseOfTheKind()
	{
		laser l = laser1550();
		// 300 is no pulse of the laser: with hi-res the default is pulse 0, and width 0 without
		// hi-res gives the long-haul pulse 2.
		l.setTestSettings(5, 2, 300, true, 0, 30);
		assertEquals(0, l.getPulsewidthIndex());
		l.setTestSettings(5, 2, 0, false, 0, 30);
		assertEquals(2, l.getPulsewidthIndex());
		assertEquals(-1, l.getPulsewidthIndex(300, 0));
		assertEquals(3, l.getPulsewidthIndex(1000, Pulsewidth.LONG_HAUL));
	}
}
