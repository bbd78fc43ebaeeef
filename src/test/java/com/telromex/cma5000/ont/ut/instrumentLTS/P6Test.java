/*
 * Tests the P6 table that the LTS screen rests on: file forms, pass/fail marks and watt
 * formatting. A helper builds a two-column table with one threshold, two readings and two header
 * cells. Each file form is saved and loaded back to compare. The same table is then used to check
 * how a cell's type follows its column threshold. Power strings are compared against LTS.fmt, so
 * the expected text uses the same number format as the code.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The LTS table file, its pass/fail marks and the power units that the LTS screen rests on. */
class P6Test
{
	/**
	 * Not static, so each test starts with an empty folder.
	 */
	@TempDir
	Path dir;

	/**
	 * Type 1 and the modified flag make this a stored reading, unlike the empty cells, which
	 * report type 0.
	 */
	private static DataObject reading(double loss, double reference)
	{
		DataObject data = new DataObject();
		data.setType(1);
		data.setDBValue(loss);
		data.setDBRefValue(reference);
		data.setModified(true);
		return data;
	}

	/**
	 * Columns 1310 nm (direction 0) and 1550 nm (direction 1). Only 1550 gets a threshold, -3.5.
	 * The readings sit in rows 0 and 7, and one header value holds a tab.
	 */
	private static P6 table()
	{
		P6 p6 = new P6();
		p6.addColumn(1310, 0);
		p6.addColumn(1550, 1);
		p6.setThreshold(1550, 1, -3.5);
		p6.setValueAt(1310, 0, 0, reading(-1.25, -10.5));
		p6.setValueAt(1550, 1, 7, reading(-4.75, -11.0));
		p6.setHeaderValueAt(1, 1, "North\tcentral");
		p6.setHeaderValueAt(15, 2, "spare pair");
		return p6;
	}

	@Test
	void eachSavedFormLoadsBackEqualAndReadOnly() throws Exception
	{
		P6 p6 = table();
		for (String format : new String[] {"P6", "P5", "Orig"})
		{
			String file = new File(dir.toFile(), "t" + format + ".pmt").getPath();
			// saveFileAs returns 0 for each form. Reading back must keep columns, thresholds,
			// readings, empty cells, the reference, the date and the headers, and must make the
			// loaded cells read-only.
			assertEquals(0, p6.saveFileAs(file, format, 0));
			P6 back = new P6(file);
			assertArrayEquals(new int[] {1310, 1550}, back.getColumnsInfo().getWavelengths());
			assertArrayEquals(new int[] {0, 1}, back.getColumnsInfo().getDirections());
			assertEquals(-3.5, back.getThreshold(1550, 1));
			// The 1310 column had no threshold set, so it loads with -60.0.
			assertEquals(-60.0, back.getThreshold(1310, 0));
			assertEquals(-4.75, back.getValueAt(1550, 1, 7).getDBValue());
			assertEquals(-11.0, back.getValueAt(1550, 1, 7).getDBRefValue());
			assertEquals(0, back.getValueAt(1550, 1, 6).getType());
			assertEquals(p6.getReferenceString(1310, 0), back.getReferenceString(1310, 0));
			assertEquals(p6.getCurrentDateTime(), back.getCurrentDateTime());
			// Only the P5 form turns the tab in the location name into a space.
			assertEquals(format.equals("P5") ? "North central" : "North\tcentral", back.getLocName(1));
			assertEquals("spare pair", back.getHeaderValueAt(15, 2));
			assertTrue(back.isReadOnly(1310, 0, 0));
			assertEquals(P6.READ_ONLY, back.setValueAt(1310, 0, 0, reading(-2, -10)));
		}
		// "Orig" keeps the form the table was loaded from
		P6 p5 = new P6(new File(dir.toFile(), "tP5.pmt").getPath());
		String again = new File(dir.toFile(), "again.pmt").getPath();
		p5.saveFileAs(again, "Orig", 0);
		assertTrue(Files.readString(Path.of(again)).startsWith("P5"));
	}

	@Test
	void aFileThatIsNoTableIsRefused() throws Exception
	{
		Path other = dir.resolve("notes.pmt");
		// A key=value line with none of the table's form makes the P6 constructor throw.
		Files.writeString(other, "hello=world\n");
		assertThrows(Exception.class, () -> new P6(other.toString()));
	}

	@Test
	void aLossBelowItsColumnThresholdFailsAndFollowsThresholdChanges()
	{
		P6 p6 = table();
		// Type 1 marks a pass and 2 a fail. -1.25 is above the default -60 threshold, so it
		// passes; -4.75 is below -3.5, so it fails. With the threshold lowered to -5.0 it passes,
		// and isPass(-3,-3) shows that equal counts as a pass. Empty row 1 is type 0.
		assertEquals(1, p6.getStringValueAt(1310, 0, 0).getType());
		assertEquals(2, p6.getStringValueAt(1550, 1, 7).getType());
		p6.setThreshold(1550, 1, -5.0);
		assertEquals(1, p6.getStringValueAt(1550, 1, 7).getType());
		assertTrue(P6.isPass(-3.0, -3.0));
		assertEquals(0, p6.getStringValueAt(1310, 0, 1).getType());
	}

	@Test
	void powerIsShownInTheUnitThatFitsIt()
	{
		LTS.setFractionDigits(2);
		// With 2 fraction digits, 12.5e-9 W shows as 12.5 nW, 1e-4 W as 100 µW, and 1e-3 W as 1 mW
		// rather than 1000 µW.
		assertEquals(LTS.fmt.format(12.5) + "nW", LTS.formatWatts(12.5e-9));
		assertEquals(LTS.fmt.format(100.0) + "\u00b5W", LTS.formatWatts(1e-4));
		assertEquals(LTS.fmt.format(1.0) + "mW", LTS.formatWatts(1e-3));
	}
}
