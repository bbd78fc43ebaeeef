/*
 * Supplies the LTS instrument's on-screen text as key and text pairs through the standard
 * ListResourceBundle lookup. ResourceBundle falls back to this base-name class when no bundle
 * matches the requested locale.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import java.util.ListResourceBundle;

/**
 * Default-language text of the LTS instrument, looked up by the keys of <code>ResKeys</code>.
 */
public class LTSResources extends ListResourceBundle {
	/**
	 * Each row is one {key, text} pair, and each key must be unique. The array's runtime type is
	 * String[][], so storing anything other than a String in it throws ArrayStoreException. That
	 * also means getString works for every key. Some texts keep leading or trailing spaces, as in
	 * " -> ", "File " and "Ref: ", because they are joined directly to other text. A translation
	 * must keep that spacing. The micro sign is written as a Unicode escape so the source file
	 * stays plain ASCII.
	 */
	static final Object[][] contents = new String[][] {

		// LOCALIZE THIS

		// Instrument
		{"F0", "Loss Test Set"},
		{"F1", "Measures optical power and loss with the module's power meter and light source"},
		{"F2", "Help"},
		{"F3", "Configuration"},

		// Generic phrases
		{"G01", "Original"},
		{"G02", "Off"},
		{"G03", "N/A"},
		{"G04", "Load/Save"},
		{"G05", "A"},
		{"G06", "B"},
		{"G07", "OK"},
		{"G08", "Cancel"},
		{"G09", "Error"},
		{"G10", "Reference"},
		{"G11", "Threshold"},
		{"G12", "Direction"},
		{"G13", " -> "},
		{"G14", " <- "},
		{"G15", "Save as:"},
		{"G16", "Load"},
		{"G17", "Save"},
		{"G18", "File "},
		{"G19", "Header"},
		{"G20", "PASS"},
		{"G21", "FAIL"},

		// Units
		{"U0", "nm"},
		{"U1", "dBm"},
		{"U2", "dB"},
		{"U3", "dBr"},
		{"U4", "mW"},
		{"U5", "\u00b5W"},
		{"U6", "nW"},
		{"U7", "Hz"},

		// Source modes
		{"OM0", "CW"},
		{"OM1", "1 kHz"},
		{"OM2", "2 kHz"},

		// Advance modes
		{"AM0", "Off"},
		{"AM1", "Left"},
		{"AM2", "Right"},
		{"AM3", "Up"},
		{"AM4", "Down"},
		{"AM5", "Next"},
		{"AM6", "Next available"},

		// File types
		{"FT1", "New format (P6)"},
		{"FT2", "Old format (P5)"},
		{"FT3", "500 format"},
		{"FT4", "340 format"},

		// Panel labels
		{"P00", "Source mode"},
		{"P01", "Source wavelength"},
		{"P02", "Wavelength"},
		{"P03", "Reference"},
		{"P04", "Offset"},
		{"P05", "Threshold"},
		{"P06", "Pass/Fail"},
		{"P07", "File: "},
		{"P08", "(not saved)"},
		{"P09", "Do not ask again"},

		// Column properties dialog
		{"PCP0", "Set threshold"},
		{"PCP1", "Set all thresholds"},
		{"PCP2", "Undo reading"},
		{"PCP3", "Delete reading"},

		// Reference dialog
		{"PR0", "Lock"},
		{"PR1", "Clear"},
		{"PR2", "Set"},

		// Cell and header texts
		{"PVCR0", "OVER"},
		{"PVCR1", "UNDER"},
		{"PVCR2", "Ref: "},
		{"PVCR3", "TH: "},

		// Softkeys
		{"SKL0-0", "Source Wavelength"},
		{"SKL0-1", "Meter Wavelength"},
		{"SKL0-2", "Source Select"},
		{"SKL0-3", "Enable WL"},
		{"SKL0-4", "Reference"},
		{"SKL0-5", "Threshold"},
		{"SKL0-6", "Direction"},
		{"SKL0-7", "More"},
		{"SKL1-0", "New"},
		{"SKL1-1", "Test"},
		{"SKL1-2", "Delete"},
		{"SKL1-3", "More"},

		// Configuration tab
		{"S00", "Enable pass/fail"},
		{"S01", "Source follows meter"},
		{"S02", "Test mode"},
		{"S03", "3 digits"},
		{"S04", "2 digits"},
		{"S05", "Loss display"},
		{"S06", "Auto advance"},
		{"S07", "Search for next empty cell"},
		{"S08", "File save type"},
		{"S09", "Wavelength offset"},
		{"S10", "Auto advance after test"},
		{"S11", "Auto navigation"},

		// Header tab
		{"I00", "Name"},
		{"I01", "Street"},
		{"I02", "City"},
		{"I03", "State"},
		{"I04", "Building/Floor"},
		{"I05", "Room"},
		{"I06", "Contact"},
		{"I07", "Phone"},
		{"I08", "Rack"},
		{"I09", "Panel"},
		{"I10", "Tray"},
		{"I11", "Fiber type"},
		{"I12", "Number of fibers"},
		{"I13", "Connector/Polish"},
		{"I14", "Notes"},
		{"I15", "Location A"},
		{"I16", "Location B"},
		{"I17", "Date/Time:"},

		// Messages
		{"M00", "Loss Test Set"},
		{"M01", "The table has not been saved."},
		{"M02", "The table has not been saved. Discard it?"},
		{"M03", "Undo the last reading?"},
		{"M04", "Wavelengths and directions"},
		{"M05", "There is nothing to undo."},
		{"M06", "Delete the reading in this cell?"},
		{"M07", "This cell is read only. Overwrite it?"},
		{"M08", "The file holds no test data."},
		{"M09", "This column is not tested in the current direction."},
		{"M10", "Delete these wavelength columns and their readings?"},
		{"M11", "Enter a name for both locations."},
		{"M12", "This operation is not available now."},
		{"M13", "Select a file."},
		{"M14", "Select only one file."},
		{"M15", "Select a valid file."},
		{"M16", "Select a folder."},
		{"M17", "Enter a file name."},
		{"M18", "already exists. Overwrite it?"},
		{"M19", "The table has not been saved. Load another file anyway?"},
		{"M20", "The table has no wavelength columns. Use Enable WL to add one."},
		{"M21", "The table has no column for this wavelength and direction. Use Enable WL to add one."},
		{"M22", "The meter wavelength is not in the table."},
	};

	/**
	 * ListResourceBundle calls this once to build its key table on the first lookup. It gets the
	 * shared static array itself rather than a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
