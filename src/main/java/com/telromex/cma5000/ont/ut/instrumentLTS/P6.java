package com.telromex.cma5000.ont.ut.instrumentLTS;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

/**
 * The LTS result table and its file. There is one column per wavelength and direction
 * (0 = A->B, 1 = B->A, 2 = both), each with a threshold, the reference of its last reading and up
 * to MAX_ROWS readings, and a header of 16 rows by 3 columns whose row 1 holds the two location
 * names.
 * A table is saved in one of two forms: "P6", keyed lines, and "P5", the older form, a tab
 * separated grid. "Orig" saves in the form the table was loaded from (P6 for a new table). Readings
 * loaded from a file are read only.
 */
public class P6
{
	static final int MAX_ROWS = 1000;
	static final int HEADER_ROWS = 16;
	static final int HEADER_COLS = 3;
	/** setValueAt result for a read only cell. */
	static final int READ_ONLY = 25;
	static final double DEFAULT_THRESHOLD = -60.0;

	static final String FORMAT_ORIG = "Orig";
	static final String FORMAT_P5 = "P5";
	static final String FORMAT_P6 = "P6";

	private Vector columns = new Vector();
	private ColumnInfo columnsInfo = new ColumnInfo();
	private String[][] header = new String[HEADER_ROWS][HEADER_COLS];
	private String dateTime;
	private boolean modified = false;
	private String format = FORMAT_P6;

	/**
	 * One column of the table.
	 */
	private static class Column
	{
		int wavelength;
		int direction;
		double threshold = DEFAULT_THRESHOLD;
		boolean hasReference = false;
		double reference;
		DataObject[] values = new DataObject[MAX_ROWS];
		boolean[] readOnly = new boolean[MAX_ROWS];

		Column(int wavelength, int direction)
		{
			this.wavelength = wavelength;
			this.direction = direction;
		}
	}

	/**
	 * An empty table with no columns, locations "A" and "B" and the current date and time.
	 */
	public P6()
	{
		for (int row = 0; row < HEADER_ROWS; row++)
		{
			for (int col = 0; col < HEADER_COLS; col++)
			{
				header[row][col] = "";
			}
		}
		header[1][1] = "A";
		header[1][2] = "B";
		setCurrentDateTime();
		updateColumnsInfo();
	}

	/**
	 * Loads a table from a file saved in either form.
	 * @param file The file name
	 * @exception Exception The file cannot be read or is not an LTS table.
	 */
	public P6(String file) throws Exception
	{
		this();
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		StringWriter text = new StringWriter();
		try
		{
			char[] buffer = new char[4096];
			int count;
			while ((count = in.read(buffer)) != -1)
			{
				text.write(buffer, 0, count);
			}
		}
		finally
		{
			in.close();
		}

		if (text.toString().startsWith(FORMAT_P5))
		{
			readP5(new BufferedReader(new StringReader(text.toString())));
		}
		else
		{
			readP6(text.toString());
		}

		// readings from a file are not overwritten without asking
		for (int i = 0; i < columns.size(); i++)
		{
			Column column = (Column)columns.elementAt(i);
			for (int row = 0; row < MAX_ROWS; row++)
			{
				column.readOnly[row] = column.values[row] != null;
			}
		}
		modified = false;
	}

	private void readP6(String text) throws Exception
	{
		Properties props = new Properties();
		props.load(new StringReader(text));
		if (!FORMAT_P6.equals(props.getProperty("format")))
		{
			throw new Exception("Not an LTS table file");
		}
		format = FORMAT_P6;
		dateTime = props.getProperty("date", "");
		for (int row = 1; row < HEADER_ROWS; row++)
		{
			for (int col = 1; col < HEADER_COLS; col++)
			{
				header[row][col] = props.getProperty("header." + row + "." + col, "");
			}
		}
		int count = Integer.parseInt(props.getProperty("columns", "0"));
		for (int i = 0; i < count; i++)
		{
			Column column = new Column(Integer.parseInt(props.getProperty("column." + i + ".wavelength")),
				Integer.parseInt(props.getProperty("column." + i + ".direction")));
			column.threshold = Double.parseDouble(props.getProperty("column." + i + ".threshold"));
			String reference = props.getProperty("column." + i + ".reference");
			if (reference != null)
			{
				column.hasReference = true;
				column.reference = Double.parseDouble(reference);
			}
			for (int row = 0; row < MAX_ROWS; row++)
			{
				String cell = props.getProperty("cell." + i + "." + row);
				if (cell != null)
				{
					String[] fields = cell.split(";");
					DataObject data = new DataObject();
					data.setType(Integer.parseInt(fields[0]));
					data.setDBValue(Double.parseDouble(fields[1]));
					data.setDBRefValue(Double.parseDouble(fields[2]));
					column.values[row] = data;
				}
			}
			columns.addElement(column);
		}
		updateColumnsInfo();
	}

	private void readP5(BufferedReader in) throws Exception
	{
		in.readLine();
		format = FORMAT_P5;
		dateTime = in.readLine();
		for (int row = 1; row < HEADER_ROWS; row++)
		{
			String[] names = in.readLine().split("\t", -1);
			header[row][1] = names[0];
			header[row][2] = names[1];
		}
		String[] wavelengths = in.readLine().split("\t", -1);
		String[] directions = in.readLine().split("\t", -1);
		String[] thresholds = in.readLine().split("\t", -1);
		String[] references = in.readLine().split("\t", -1);
		for (int i = 1; i < wavelengths.length; i++)
		{
			Column column = new Column(Integer.parseInt(wavelengths[i]), Integer.parseInt(directions[i]));
			column.threshold = Double.parseDouble(thresholds[i]);
			if (references[i].length() > 0)
			{
				column.hasReference = true;
				column.reference = Double.parseDouble(references[i]);
			}
			columns.addElement(column);
		}
		String line;
		while ((line = in.readLine()) != null && line.length() > 0)
		{
			String[] cells = line.split("\t", -1);
			int row = Integer.parseInt(cells[0]) - 1;
			for (int i = 1; i < cells.length; i++)
			{
				if (cells[i].length() > 0)
				{
					String[] fields = cells[i].split("/");
					DataObject data = new DataObject();
					data.setType(Integer.parseInt(fields[0]));
					data.setDBValue(Double.parseDouble(fields[1]));
					data.setDBRefValue(Double.parseDouble(fields[2]));
					((Column)columns.elementAt(i - 1)).values[row] = data;
				}
			}
		}
		updateColumnsInfo();
	}

	/**
	 * Saves the table.
	 * @param path The file name
	 * @param format "P6", "P5" or "Orig" (the form the table was loaded from)
	 * @param flags Not used
	 * @return 0, or -1 if the file could not be written
	 */
	public int saveFileAs(String path, String format, int flags)
	{
		String form = FORMAT_ORIG.equals(format) ? this.format : format;
		try
		{
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), "UTF-8"));
			try
			{
				if (FORMAT_P5.equals(form))
				{
					writeP5(out);
				}
				else
				{
					writeP6(out);
				}
			}
			finally
			{
				out.close();
			}
			return 0;
		}
		catch (IOException e)
		{
			Log.log(e);
			return -1;
		}
	}

	private void writeP6(BufferedWriter out) throws IOException
	{
		Properties props = new Properties();
		props.setProperty("format", FORMAT_P6);
		props.setProperty("date", dateTime);
		for (int row = 1; row < HEADER_ROWS; row++)
		{
			for (int col = 1; col < HEADER_COLS; col++)
			{
				props.setProperty("header." + row + "." + col, header[row][col]);
			}
		}
		props.setProperty("columns", "" + columns.size());
		for (int i = 0; i < columns.size(); i++)
		{
			Column column = (Column)columns.elementAt(i);
			props.setProperty("column." + i + ".wavelength", "" + column.wavelength);
			props.setProperty("column." + i + ".direction", "" + column.direction);
			props.setProperty("column." + i + ".threshold", "" + column.threshold);
			if (column.hasReference)
			{
				props.setProperty("column." + i + ".reference", "" + column.reference);
			}
			for (int row = 0; row < MAX_ROWS; row++)
			{
				DataObject data = column.values[row];
				if (data != null)
				{
					props.setProperty("cell." + i + "." + row,
						data.getType() + ";" + data.getDBValue() + ";" + data.getDBRefValue());
				}
			}
		}
		props.store(out, "LTS table");
	}

	private void writeP5(BufferedWriter out) throws IOException
	{
		out.write(FORMAT_P5);
		out.newLine();
		out.write(plain(dateTime));
		out.newLine();
		for (int row = 1; row < HEADER_ROWS; row++)
		{
			out.write(plain(header[row][1]) + "\t" + plain(header[row][2]));
			out.newLine();
		}
		String wavelengths = "WL", directions = "DIR", thresholds = "TH", references = "REF";
		for (int i = 0; i < columns.size(); i++)
		{
			Column column = (Column)columns.elementAt(i);
			wavelengths += "\t" + column.wavelength;
			directions += "\t" + column.direction;
			thresholds += "\t" + column.threshold;
			references += "\t" + (column.hasReference ? "" + column.reference : "");
		}
		out.write(wavelengths);
		out.newLine();
		out.write(directions);
		out.newLine();
		out.write(thresholds);
		out.newLine();
		out.write(references);
		out.newLine();
		for (int row = 0; row < MAX_ROWS; row++)
		{
			String line = "" + (row + 1);
			boolean hasData = false;
			for (int i = 0; i < columns.size(); i++)
			{
				DataObject data = ((Column)columns.elementAt(i)).values[row];
				line += "\t";
				if (data != null)
				{
					line += data.getType() + "/" + data.getDBValue() + "/" + data.getDBRefValue();
					hasData = true;
				}
			}
			if (hasData)
			{
				out.write(line);
				out.newLine();
			}
		}
	}

	/** Tabs and line breaks would break the grid; they are written as spaces. */
	private static String plain(String text)
	{
		return text.replace('\t', ' ').replace('\r', ' ').replace('\n', ' ');
	}

	private Column getColumn(int wavelength, int direction)
	{
		for (int i = 0; i < columns.size(); i++)
		{
			Column column = (Column)columns.elementAt(i);
			if (column.wavelength == wavelength && column.direction == direction)
			{
				return column;
			}
		}
		return null;
	}

	private void updateColumnsInfo()
	{
		int[] wavelengths = new int[columns.size()];
		int[] directions = new int[columns.size()];
		for (int i = 0; i < columns.size(); i++)
		{
			wavelengths[i] = ((Column)columns.elementAt(i)).wavelength;
			directions[i] = ((Column)columns.elementAt(i)).direction;
		}
		columnsInfo.setWavelengths(wavelengths);
		columnsInfo.setDirections(directions);
	}

	public ColumnInfo getColumnsInfo()
	{
		return columnsInfo;
	}

	public int getColumnCount()
	{
		return columns.size();
	}

	public int getMaxRowCount()
	{
		return MAX_ROWS;
	}

	/**
	 * Adds a column at the end; a column of the same wavelength and direction is not added twice.
	 */
	public void addColumn(int wavelength, int direction)
	{
		if (getColumn(wavelength, direction) == null)
		{
			columns.addElement(new Column(wavelength, direction));
			updateColumnsInfo();
			modified = true;
		}
	}

	/**
	 * Removes a column with its readings.
	 */
	public void removeColumn(int wavelength, int direction)
	{
		Column column = getColumn(wavelength, direction);
		if (column != null)
		{
			columns.removeElement(column);
			updateColumnsInfo();
			modified = true;
		}
	}

	/**
	 * Returns the reading of a cell; an empty cell gives a reading of type 0.
	 */
	public DataObject getValueAt(int wavelength, int direction, int row)
	{
		Column column = getColumn(wavelength, direction);
		if (column == null || row < 0 || row >= MAX_ROWS || column.values[row] == null)
		{
			return new DataObject();
		}
		return column.values[row];
	}

	/**
	 * Returns the reading of a cell as text. A loss reading (type 1 or 2) is of type 2 when it is
	 * below the column threshold (fail), else of type 1 (pass). The reference text of an empty
	 * cell is that of its column.
	 */
	public DataStringObject getStringValueAt(int wavelength, int direction, int row)
	{
		DataStringObject text = new DataStringObject();
		Column column = getColumn(wavelength, direction);
		if (column == null)
		{
			return text;
		}
		DataObject data = (row >= 0 && row < MAX_ROWS) ? column.values[row] : null;
		if (data == null || data.getType() == 0)
		{
			text.setDBRefValue(column.hasReference ? LTS.fmt.format(column.reference) : "");
			return text;
		}
		int type = data.getType();
		if (type == 1 || type == 2)
		{
			type = isPass(data.getDBValue(), column.threshold) ? 1 : 2;
		}
		text.setType(type);
		text.setDBValue(LTS.fmt.format(data.getDBValue()));
		text.setDBRefValue(LTS.fmt.format(data.getDBRefValue()));
		text.setModified(data.isModified());
		return text;
	}

	/**
	 * A loss passes when it is not below the threshold, e.g. -2.5 dB passes a -3.0 dB threshold.
	 */
	static boolean isPass(double loss, double threshold)
	{
		return loss >= threshold;
	}

	/**
	 * Stores a reading; a reading of type 0 empties the cell.
	 * @return 0, READ_ONLY if the cell is read only, -1 if there is no such cell
	 */
	public int setValueAt(int wavelength, int direction, int row, DataObject data)
	{
		Column column = getColumn(wavelength, direction);
		if (column == null || row < 0 || row >= MAX_ROWS)
		{
			return -1;
		}
		if (column.readOnly[row])
		{
			return READ_ONLY;
		}
		if (data == null || data.getType() == 0)
		{
			column.values[row] = null;
		}
		else
		{
			column.values[row] = data;
			column.hasReference = true;
			column.reference = data.getDBRefValue();
		}
		modified = true;
		return 0;
	}

	public boolean isReadOnly(int wavelength, int direction, int row)
	{
		Column column = getColumn(wavelength, direction);
		return column != null && row >= 0 && row < MAX_ROWS && column.readOnly[row];
	}

	public void setReadOnly(int wavelength, int direction, int row, boolean readOnly)
	{
		Column column = getColumn(wavelength, direction);
		if (column != null && row >= 0 && row < MAX_ROWS)
		{
			column.readOnly[row] = readOnly;
		}
	}

	public void setReadingModified(int wavelength, int direction, int row, boolean readingModified)
	{
		DataObject data = getValueAt(wavelength, direction, row);
		data.setModified(readingModified);
	}

	public double getThreshold(int wavelength, int direction)
	{
		Column column = getColumn(wavelength, direction);
		return column == null ? DEFAULT_THRESHOLD : column.threshold;
	}

	public void setThreshold(int wavelength, int direction, double threshold)
	{
		Column column = getColumn(wavelength, direction);
		if (column != null)
		{
			column.threshold = threshold;
			modified = true;
		}
	}

	public String getThresholdString(int wavelength, int direction)
	{
		return LTS.fmt.format(getThreshold(wavelength, direction));
	}

	/**
	 * Returns the reference of the last reading of a column, or N/A.
	 */
	public String getReferenceString(int wavelength, int direction)
	{
		Column column = getColumn(wavelength, direction);
		if (column == null || !column.hasReference)
		{
			return Res.getStringResource(ResKeys.NA);
		}
		return LTS.fmt.format(column.reference);
	}

	/**
	 * Returns the direction between the two locations, e.g. "A->B" for 0, "A<-B" for 1 and
	 * "A<->B" for 2.
	 */
	public String getDirectionString(int direction)
	{
		String arrow = direction == 0 ? "->" : (direction == 1 ? "<-" : "<->");
		return getLocName(1) + arrow + getLocName(2);
	}

	/**
	 * Returns the name of location 1 (A) or 2 (B).
	 */
	public String getLocName(int location)
	{
		return header[1][location];
	}

	public String getHeaderValueAt(int row, int col)
	{
		if (row < 0 || row >= HEADER_ROWS || col < 0 || col >= HEADER_COLS)
		{
			return "";
		}
		return header[row][col];
	}

	public void setHeaderValueAt(int row, int col, String value)
	{
		if (row < 0 || row >= HEADER_ROWS || col < 0 || col >= HEADER_COLS)
		{
			return;
		}
		if (value == null)
		{
			value = "";
		}
		if (!value.equals(header[row][col]))
		{
			header[row][col] = value;
			modified = true;
		}
	}

	public void setCurrentDateTime()
	{
		dateTime = DateFormat.getDateTimeInstance().format(new Date());
	}

	public String getCurrentDateTime()
	{
		return dateTime;
	}

	public boolean isModified()
	{
		return modified;
	}

	/**
	 * Clearing the flag (after a save) also clears the modified mark of every reading.
	 */
	public void setModified(boolean modified)
	{
		this.modified = modified;
		if (!modified)
		{
			for (int i = 0; i < columns.size(); i++)
			{
				Column column = (Column)columns.elementAt(i);
				for (int row = 0; row < MAX_ROWS; row++)
				{
					if (column.values[row] != null)
					{
						column.values[row].setModified(false);
					}
				}
			}
		}
	}
}
