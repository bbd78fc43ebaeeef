/*
 * Builds a trace by writing a module data record with DataOutputStream and passing it to
 * updateFromLiveData, then checks trace rules on it. These cover round trips through file formats
 * 0 to 4, the saved flag, header layouts and data, Italian resource keys, distance formatting and
 * event edit validation. describe flattens a trace's parameters, header and events into one
 * string, so two traces compare in a single assertion. The distance unit is static on T6, so tests
 * that change it set it back to 4.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telromex.cma5000.ont.ut.pluginotdr.LiveTestParameters;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Path;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Trace files, distance units and event edits: the rules the OTDR trace jobs rest on. */
class T6Test
{
	/**
	 * A trace as the module reports it: 10 km at 2 m, 0.2 dB/km, a reflective connector at 3 km,
	 * a splice at 7 km and the fibre's end at 9 km.
	 */
	private static T6 trace() throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(1);
		out.writeInt(1550);
		out.writeInt(100);
		out.writeDouble(10);
		out.writeDouble(2);
		out.writeDouble(1.4682);
		out.writeDouble(-81);
		out.writeInt(4096);
		out.writeDouble(30);
		out.writeInt(5000);
		// 5000 samples 0.002 km apart cover 10 km. The level falls 0.2 dB/km, drops a further 0.5
		// dB past 3 km and 0.3 dB past 7 km, and is -30 past 9 km; at 5 km it is -0.2 × 5 - 0.5 =
		// -1.5.
		for (int i = 0; i < 5000; i++) {
			double km = i * 0.002;
			out.writeFloat((float) ((km > 9) ? -30 : -0.2 * km - (km > 3 ? 0.5 : 0) - (km > 7 ? 0.3 : 0)));
		}
		double[][] events = {{0, 0, 0, 0}, {1, 3, 0.5, -45.2}, {2, 7, 0.3, 0}, {4, 9, 0, -14}};
		// The event count comes first, then each row as one int followed by three doubles.
		out.writeInt(events.length);
		for (int i = 0; i < events.length; i++) {
			out.writeInt((int) events[i][0]);
			out.writeDouble(events[i][1]);
			out.writeDouble(events[i][2]);
			out.writeDouble(events[i][3]);
		}
		T6 t6 = new T6(null, new LiveTestParameters());
		t6.updateFromLiveData(bytes.toByteArray(), null);
		// Header data uses the apostrophe as the separator between field values.
		T6.setHeaderData(t6.getHeader(), "CAB-1'F-12'Exchange'Street 5''J. Doe'new build''");
		return t6;
	}

	private static String describe(T6 t6)
	{
		StringBuffer s = new StringBuffer();
		s.append(t6.getWavelength()).append('|').append(t6.getPwNS()).append('|').append(t6.getRangeKM()).append('|')
				.append(t6.getResoM()).append('|').append(t6.getIOR()).append('|').append(t6.getBSC()).append('|')
				.append(t6.getAvgComplete()).append('|').append(t6.getEndToEndLoss()).append('|')
				.append(T6.getHeaderLayout(t6.getHeader())).append(T6.getHeaderData(t6.getHeader()));
		FasEvent[] events = t6.getFasEvents();
		for (int i = 0; i < events.length; i++)
			s.append('\n').append(events[i].getEventType()).append(' ').append(events[i].getDistance()).append(' ')
					.append(events[i].getLoss()).append(' ').append(events[i].getReflectance()).append(' ')
					.append(events[i].getCumulativeLoss()).append(' ').append(events[i].getComment());
		return s.toString();
	}

	@Test
	void aTraceSavedInEachFormatLoadsBackWithItsParametersHeaderEventsAndData(@TempDir Path dir) throws Exception
	{
		// The unit is static, so it is set before building the trace in case another test left it
		// changed.
		T6.setDistanceUnit(4);
		T6 t6 = trace();
		for (int format = 0; format < 5; format++) {
			String path = new File(dir.toFile(), "trace" + format).getPath();
			// saveFile must return 0. Each loaded copy must report the format it was saved in,
			// describe the same as the original, and match every sample within 0.0005.
			assertEquals(0, t6.saveFile(path, format, null));
			T6 loaded = new T6(null, path);
			assertEquals(format, loaded.getFileFormat());
			assertEquals(describe(t6), describe(loaded), "format " + format);
			assertArrayEquals(t6.getData(), loaded.getData(), 0.0005, "format " + format);
		}
	}

	@Test
	void aRecalledTraceWhoseGroupIndexChangesIsNoLongerSaved(@TempDir Path dir) throws Exception
	{
		String path = new File(dir.toFile(), "trace").getPath();
		assertEquals(0, trace().saveFile(path, 0, null));
		T6 loaded = new T6(null, path);
		assertTrue(loaded.isSaved());
		loaded.setIOR(1.4700);
		assertFalse(loaded.isSaved());
	}

	@Test
	void aCustomHeaderWithTextAfterAFieldIsKeptInTheTraceFileAsItWasRead() throws Exception
	{
		String layout = "Site: {20}  Cable: {12}\nOperator: {16}\n";
		// Parsing a layout and rebuilding it must give back the same text, including text after a
		// {n} field on the same line.
		assertEquals(layout, T6.getHeaderLayout(T6.parseHeader(layout)));
	}

	@Test
	void headerDataWhoseLastValuesAreEmptyClearsThoseFields() throws Exception
	{
		TraceHeaderPanel panel = new TraceHeaderPanel(T6.parseHeader("Site: {10}\nCable: {10}\n"), false, false);
		// Setting C'' after A'B' must clear the second field instead of keeping B.
		panel.setTraceHeaderData("A'B'");
		panel.setTraceHeaderData("C''");
		panel.saveTraceHeaderData();
		assertEquals("C''", panel.getTraceHeaderData());
		// a pasted apostrophe, the separator, would move the values after it to other fields
		((JTextField) panel.getTraceHeader().getTraceHeaderPage(0).getTraceHeaderLine(1).getTraceHeaderField(1)
				.getControl()).setText("O'Neil");
		panel.saveTraceHeaderData();
		assertEquals("C''", panel.getTraceHeaderData());
	}

	@Test
	void eachItalianTextIsFoundUnderItsOwnKey()
	{
		ResourceBundle italian = ResourceBundle.getBundle(OTDRBaseResources.class.getName(), Locale.ITALIAN);
		assertEquals("File", italian.getString("L5"));
		assertEquals("Perdita giunzione", italian.getString("SL"));
		assertTrue(italian.getString("IOR1").contains("IOR"));
	}

	@Test
	void distancesAreShownInTheUnitSetWithItsDecimals()
	{
		// 1 km shown in units 0 to 4, each with its own number of decimals.
		String[] expected = {"0.6214 mi", "3281 ft", "3.281 kft", "1000.00 m", "1.0000 km"};
		for (int unit = 0; unit < expected.length; unit++) {
			T6.setDistanceUnit(unit);
			assertEquals(expected[unit], T6.getCurDistFromKM(1.0, true));
		}
		T6.setDistanceUnit(4);
	}

	@Test
	void anEventEditMustLieBetweenTheLaunchAndTheEndWithoutOverlappingAnotherEvent() throws Exception
	{
		T6 t6 = trace();
		// validateFasEvent returns 0 for a valid edit and a distinct code per case. The codes are
		// 1 for end before start, 2 at the launch, 3 past the end at 9 km, 4 overlapping the
		// splice at 7 km, and 5 for an edit typed as an end event.
		FasEditEvent edit = t6.getNewFasEditEvent(5.0, 5.1, 0);
		assertEquals(0, t6.validateFasEvent(edit));
		edit.setEndDistanceKM(4.9);
		assertEquals(1, t6.validateFasEvent(edit));
		edit.setStartDistanceKM(0);
		edit.setEndDistanceKM(0.1);
		assertEquals(2, t6.validateFasEvent(edit));
		edit.setStartDistanceKM(9.2);
		edit.setEndDistanceKM(9.3);
		assertEquals(3, t6.validateFasEvent(edit));
		edit.setStartDistanceKM(6.9);
		edit.setEndDistanceKM(7.1);
		assertEquals(4, t6.validateFasEvent(edit));
		edit.setType(FasEvent.T6_EV_TYPE_END);
		assertEquals(5, t6.validateFasEvent(edit));

		// a valid new event takes its place in distance order; its loss is the level drop
		FasEditEvent added = t6.getNewFasEditEvent(5.0, 5.2, 0);
		t6.updateFasEvent(added);
		FasEvent[] events = t6.getFasEvents();
		assertEquals(5, events.length);
		assertEquals(5.0, events[2].getDistanceKM());
		assertEquals(0.04, events[2].getLossValue(), 0.0015);
	}
}
