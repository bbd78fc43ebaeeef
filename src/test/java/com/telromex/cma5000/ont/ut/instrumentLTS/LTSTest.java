/*
 * Tests the LTS screen's storing, saving, opening and printing, and the save of header names. Each
 * test builds an LTS, whose panel and P6 table share state. A column is added to the P6 and the
 * panel's model is told its structure changed before cells are used. One test stores a reading,
 * saves, reopens and checks the loaded cell is read-only. Another saves a header name with an
 * accent and reads it back, and the last prints the pages a table needs and one page more.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A reading stored in the selected cell of the LTS screen is saved in the file type of the setup and loaded back. */
class LTSTest
{
	@TempDir
	static Path folder;

	/**
	 * Sets the install and user folders before any LTS is built in the tests.
	 */
	@BeforeAll
	static void folders()
	{
		System.setProperty("CMA5000_HOME", folder.resolve("install").toString());
		System.setProperty("CMA5000_USER", folder.resolve("user").toString());
	}

	@Test
	void aStoredReadingIsSavedAsP5AndLoadsBackReadOnly() throws Exception
	{
		LTS lts = new LTS();
		LTSPanel gui = lts.getGui();
		lts.getP6().addColumn(1310, 0);
		// The panel's model learns of the new 1310 nm column before the first cell is selected.
		gui.model.fireTableStructureChanged();
		gui.selectFirstCell();
		DataObject reading = new DataObject();
		// Type 1 with a loss and a reference in dB is the stored-reading form the P6 tests also
		// use.
		reading.setType(1);
		reading.setDBValue(-3.25);
		reading.setDBRefValue(-10.0);
		gui.storePowerValue(reading);

		String file = folder.resolve("fibres.pmt").toString();
		// Format argument 2 gives a file that starts with "P5", and saving clears the table's
		// modified flag.
		gui.saveFile(file, 2);
		assertTrue(Files.readString(Path.of(file)).startsWith("P5"));
		assertTrue(!lts.getP6().isModified());

		gui.openFile(file);
		// The loaded cell holds the saved loss, is read-only, and setValueAt on it answers
		// P6.READ_ONLY.
		assertEquals(-3.25, lts.getP6().getValueAt(1310, 0, 0).getDBValue());
		assertTrue(lts.getP6().isReadOnly(1310, 0, 0));
		assertEquals(P6.READ_ONLY, lts.getP6().setValueAt(1310, 0, 0, reading));
	}

	@Test
	void aHeaderNameWithAnAccentIsSavedAndLoadsBackUnchanged() throws Exception
	{
		new LTS();
		int[] wavelengths = {1310};
		LTSProps props = new LTSProps(wavelengths, wavelengths, null);
		// The header array is changed in place; save writes it and a new LTSProps with the same
		// wavelengths reads it back.
		props.getHeader()[1][1] = "Zürich";
		props.save();
		assertEquals("Zürich", new LTSProps(wavelengths, wavelengths, null).getHeader()[1][1]);
	}

	@Test
	void aPrintedTableLeavesNoRowsForAPageBeyondItsCount()
	{
		LTS lts = new LTS();
		LTSPanel gui = lts.getGui();
		lts.getP6().addColumn(1310, 0);
		DataObject reading = new DataObject();
		reading.setType(1);
		lts.getP6().setValueAt(1310, 0, 0, reading);
		// Readings in rows 0 and 69 give the table rows enough to need several pages.
		lts.getP6().setValueAt(1310, 0, 69, reading);
		gui.model.fireTableStructureChanged();
		PageFormat pf = new PageFormat();
		int pages = gui.setupPrinting(pf, new Book());
		// The image matches the 612 by 792 point size of a default PageFormat.
		Graphics g = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).getGraphics();
		// Pages 1 to pages-1 are printed in order with the table placed 40 points below the
		// imageable top. Page pages and then page pages+1 must give the same return value.
		for (int page = 1; page < pages; page++)
			gui.jTableLTS.print(g, pf, page, (int)pf.getImageableY() + 40);
		int extra = gui.jTableLTS.print(g, pf, pages, 0);
		assertEquals(gui.jTableLTS.print(g, pf, pages + 1, 0), extra);
	}
}
