/*
 * Builds a site-information form with two location columns and can print its contents on a page.
 * The constructor fills matrix, a 16-by-3 grid addressed by the ROW_ and COL_ constants. Column 0
 * and the title row get labels, every other cell gets a text field, and each cell is placed in a
 * GridBagLayout at the same row and column. getValueAt and setValueAt read and write cells through
 * that grid. print draws rows 1 to 15 of both location columns through getValueAt, so the cell
 * types must stay as the constructor sets them. A panel below the grid shows the text passed to
 * setDateTime.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.util.FixedlengthTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class LTSSiteInfo extends JPanel implements Printable {

	/**
	 * Length given to every text field in the two location columns.
	 */
	public static final int MAX_STRING_LENGTH = 32;

	private static final int BOX_WIDTH = 100;
	private static final int BOX_HEIGHT = 20;

	/**
	 * Column and row indices into matrix, labels and the defaults arrays; ROW_COUNT and COL_COUNT
	 * size the grid, so adding a row means extending all three arrays too.
	 */
	public static final int COL_LABELS = 0;
	public static final int COL_A = 1;
	public static final int COL_B = 2;
	public static final int COL_COUNT = 3;
	public static final int ROW_TITLE = 0;
	public static final int ROW_NAME = 1;
	public static final int ROW_STREET = 2;
	public static final int ROW_CITY = 3;
	public static final int ROW_STATE = 4;
	public static final int ROW_BUILDING_FLOOR = 5;
	public static final int ROW_ROOM = 6;
	public static final int ROW_CONTACT = 7;
	public static final int ROW_PHONE_NUMBER = 8;
	public static final int ROW_RACK = 9;
	public static final int ROW_PANEL = 10;
	public static final int ROW_TRAY = 11;
	public static final int ROW_FIBER_TYPE = 12;
	public static final int ROW_NUMBER_OF_FIBERS = 13;
	public static final int ROW_CONNECTOR_POLISH = 14;
	public static final int ROW_NOTES = 15;
	public static final int ROW_COUNT = 16;
	/**
	 * Caption per row, indexed by ROW_ constants; index 0 is the empty title-row caption, so the
	 * array must hold ROW_COUNT entries.
	 */
	String[] labels = { "", Res.getStringResource("I00"), Res.getStringResource("I01"), Res.getStringResource("I02"),
        Res.getStringResource("I03"), Res.getStringResource("I04"), Res.getStringResource("I05"), Res.getStringResource("I06"),
        Res.getStringResource("I07"), Res.getStringResource("I08"), Res.getStringResource("I09"), Res.getStringResource("I10"),
        Res.getStringResource("I11"), Res.getStringResource("I12"), Res.getStringResource("I13"), Res.getStringResource("I14"),
    };
	/**
	 * Initial text per row for column A: the title row and the name row get resource strings, all
	 * others start empty.
	 */
	String[] defaultsA = { Res.getStringResource("I15"), Res.getStringResource("G05"), "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
	String[] defaultsB = { Res.getStringResource("I16"), Res.getStringResource("G06"), "", "", "", "", "", "", "", "", "", "", "", "", "", "" };

	/**
	 * Holds a JLabel in column 0 and in the title row, and a FixedlengthTextField in every other
	 * cell; the casts in getValueAt, setValueAt and setFocus depend on this.
	 */
	Object[][] matrix = new Object[ROW_COUNT][COL_COUNT];
	JPanel headerPanel = new JPanel();
	JPanel timePanel = new JPanel();
	JLabel timeLabel = new JLabel(Res.getStringResource("I17"));
	JLabel timeLabelValue = new JLabel();

	public LTSSiteInfo() {
		setLayout(new BorderLayout());
		headerPanel.setLayout(new GridBagLayout());
		timePanel.setLayout(new GridBagLayout());
		//Sets the panel to a line border with the specified etching.
		headerPanel.setBorder(BorderFactory.createEtchedBorder());
		timePanel.setBorder(BorderFactory.createEtchedBorder());

		timeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		timeLabel.setFont(LTS.COMMONFONT);
		timeLabelValue.setHorizontalAlignment(SwingConstants.RIGHT);
		timeLabelValue.setFont(LTS.COMMONFONT);
		// Caption and value sit side by side in one row, with a 10-pixel gap to the right of the
		// caption.
		timePanel.add(timeLabel, new GridBagConstraints(0, 0, 1, 1, 0 /* weight */, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 0, 0));
		timePanel.add(timeLabelValue, new GridBagConstraints(1, 0, 1, 1, 0 /* weight */, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		// The loop runs column by column, but gridx and gridy come from col and row, so each
		// component lands at its grid position whatever the order of adding.
		for (int col = 0; col < COL_COUNT; col++) {
			for (int row = 0; row < ROW_COUNT; row++) {
				if (col == COL_LABELS) {
					Object obj = new JLabel(labels[row]);
					// The title-row caption is left with default alignment and font; the other
					// captions are right-aligned next to their fields.
					if (row != ROW_TITLE) {
						((JLabel) obj).setHorizontalAlignment(SwingConstants.RIGHT);
						((JLabel) obj).setFont(LTS.COMMONFONT);
					}
					matrix[row][col] = obj;
					headerPanel.add((Component) obj, new GridBagConstraints(col, row, 1, 1, 0 /* weight */, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
							new Insets(0, 0, 0, 10), 0, 0));

				} else if (col == COL_A) {
					Object obj;
					// The title row shows fixed column headings as labels, not editable fields.
					if (row == ROW_TITLE) {
						obj = new JLabel(defaultsA[row]);
						((JLabel) obj).setHorizontalAlignment(SwingConstants.CENTER);
						((JLabel) obj).setFont(LTS.COMMONFONT);
					} else {
						obj = new FixedlengthTextField(defaultsA[row]);
						((FixedlengthTextField) obj).setLength(MAX_STRING_LENGTH);
						((FixedlengthTextField) obj).setFont(LTS.COMMON_MONO_FONT);
						((FixedlengthTextField) obj).setPreferredSize(new Dimension(BOX_WIDTH, BOX_HEIGHT));
					}
					matrix[row][col] = obj;
					// A weightx of 1 lets the text-field columns share any extra width, while the
					// caption column with weight 0 keeps its preferred width.
					headerPanel.add((Component) obj, new GridBagConstraints(col, row, 1, 1, 1 /* weight */, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0,
							0, 0, 10), 0, 0));
				} else if (col == COL_B) {
					Object obj;
					if (row == ROW_TITLE) {
						obj = new JLabel(defaultsB[row]);
						((JLabel) obj).setHorizontalAlignment(SwingConstants.CENTER);
						((JLabel) obj).setFont(LTS.COMMONFONT);
					} else {
						obj = new FixedlengthTextField(defaultsB[row]);
						((FixedlengthTextField) obj).setLength(MAX_STRING_LENGTH);
						((FixedlengthTextField) obj).setFont(LTS.COMMON_MONO_FONT);
						((FixedlengthTextField) obj).setPreferredSize(new Dimension(BOX_WIDTH, BOX_HEIGHT));
					}
					matrix[row][col] = obj;
					headerPanel.add((Component) obj, new GridBagConstraints(col, row, 1, 1, 1 /* weight */, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0,
							0, 0, 0), 0, 0));
				}
			}
		}
		// The grid fills the center and the date/time panel sits along the bottom edge.
		add(headerPanel, BorderLayout.CENTER);
		add(timePanel, BorderLayout.SOUTH);
	}

	/**
	 * Returns value of given text field. ( labels are represented by JLabel
	 * class)
	 */
	public String getValueAt(int row, int col) {
		// An out-of-range row or column returns a resource string rather than throwing.
		if (col < 0 || col >= COL_COUNT || row < 0 || row >= ROW_COUNT)
			return Res.getStringResource("G09");
		// Label cells are read as JLabel text, field cells as FixedlengthTextField text, matching
		// the types set in the constructor.
		if (col == COL_LABELS || row == ROW_TITLE)
			return ((JLabel) matrix[row][col]).getText();

		return ((FixedlengthTextField) matrix[row][col]).getText();
	}

	/**
	 * Sets value of given text field ( labels are represented by JLabel
	 * class)
	 */
	public void setValueAt(int row, int col, String value) {
		// Out-of-range indices are silently ignored.
		if (col < 0 || col >= COL_COUNT || row < 0 || row >= ROW_COUNT)
			return;
		if (col == COL_LABELS || row == ROW_TITLE)
			((JLabel) matrix[row][col]).setText(value);
		else
			((FixedlengthTextField) matrix[row][col]).setText(value);
	}

	/**
	 * Puts keyboard focus in the Location A name field.
	 */
	public void setFocus() {
		((FixedlengthTextField) matrix[ROW_NAME][COL_A]).requestFocus();
	}

	public void setDateTime(String value) {
		timeLabelValue.setText(value);
	}
	
	/**
	 * Vertical start position used by the three-argument print; initPrinting puts it back to 120.
	 */
	private int printStartY =120;
	void initPrinting() {
		printStartY =120;
	}
	/**
	 * Draws a centered title, two column headings, then one line per row from 1 to 15 with
	 * caption, colon, Location A value and Location B value. It returns the y position below the
	 * last line, so a caller can draw further content after this block. For example, with starty
	 * 120 and a font height of 13, the headings are at 146, row 1 at 159, row 15 at 341, and 367
	 * is returned.
	 */
	public int print(Graphics g, PageFormat pf, int page, int starty) {
        Graphics2D g2 = (Graphics2D) g;
		// Fixed x positions in pixels: captions at 0, colon at 90, Location A at 100, Location B
		// at 300.
		int labelOffset =0;
		int leftOffset =100;
		int rightOffset =300;
		int colOffset =90;
		int ypos = starty;

		g2.setPaint(new Color(128,0,0));
		g2.setFont(new Font("Dialog", Font.BOLD, 11));
		FontMetrics fm = g2.getFontMetrics();                   // to compute a size for each string

		// print title
		String s = "HEADER INFORMATION";
		int strw = fm.stringWidth(s);                       // get string px size
		// Centering uses half the imageable width less half the string width.
		int pagecenter = (int) (pf.getImageableWidth() / 2);// compute center of page in px
		g2.drawString(s, pagecenter-strw/2, ypos);  // print the string
		// fm was taken from the bold font and is not renewed after the switch to the plain font,
		// so every later line is spaced by the bold font's height.
		ypos += fm.getHeight()*2;                               // add two newlines after the string
		g2.drawString("Location A",leftOffset,ypos);
		g2.drawString("Location B",rightOffset,ypos);
		// Switching to a plain black font after the headings applies to all row lines below.
		g2.setFont(new Font("Dialog", Font.PLAIN, 11));
		g2.setPaint (Color.black);

		// Each row advances ypos by one line height before drawing, so a row's baseline sits one
		// line below the previous one.
		ypos += fm.getHeight();
		g2.drawString(labels[1],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(1, 1).equals("")?"<none>" : getValueAt(1, 1),leftOffset,ypos);
		g2.drawString(getValueAt(1, 2).equals("")?"<none>" : getValueAt(1, 2),rightOffset,ypos);
		ypos += fm.getHeight();
		g2.drawString(labels[2],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(2, 1).equals("")?"<none>" : getValueAt(2, 1),leftOffset,ypos);
		g2.drawString(getValueAt(2, 2).equals("")?"<none>" : getValueAt(2, 2),rightOffset,ypos);
		ypos += fm.getHeight();
		g2.drawString(labels[3],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(3, 1).equals("")?"<none>" : getValueAt(3, 1),leftOffset,ypos);
		g2.drawString(getValueAt(3, 2).equals("")?"<none>" : getValueAt(3, 2),rightOffset,ypos);
		ypos += fm.getHeight();
		g2.drawString(labels[4],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(4, 1).equals("")?"<none>" : getValueAt(4, 1),leftOffset,ypos);
		g2.drawString(getValueAt(4, 2).equals("")?"<none>" : getValueAt(4, 2),rightOffset,ypos);
		ypos += fm.getHeight();
		g2.drawString(labels[5],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(5, 1).equals("")?"<none>" : getValueAt(5, 1),leftOffset,ypos);
		g2.drawString(getValueAt(5, 2).equals("")?"<none>" : getValueAt(5, 2),rightOffset,ypos);
		ypos += fm.getHeight();
		g2.drawString(labels[6],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(6, 1).equals("")?"<none>" : getValueAt(6, 1),leftOffset,ypos);
		g2.drawString(getValueAt(6, 2).equals("")?"<none>" : getValueAt(6, 2),rightOffset,ypos);
		ypos += fm.getHeight();
		g2.drawString(labels[7],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(7, 1).equals("")?"<none>" : getValueAt(7, 1),leftOffset,ypos);
		g2.drawString(getValueAt(7, 2).equals("")?"<none>" : getValueAt(7, 2),rightOffset,ypos);
		ypos += fm.getHeight();
		g2.drawString(labels[8],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(8, 1).equals("")?"<none>" : getValueAt(8, 1),leftOffset,ypos);
		g2.drawString(getValueAt(8, 2).equals("")?"<none>" : getValueAt(8, 2),rightOffset,ypos);
		ypos += fm.getHeight();
		g2.drawString(labels[9],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(9, 1).equals("")?"<none>" : getValueAt(9, 1),leftOffset,ypos);
		g2.drawString(getValueAt(9, 2).equals("")?"<none>" : getValueAt(9, 2),rightOffset,ypos);
		ypos += fm.getHeight();
		g2.drawString(labels[10],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(10, 1).equals("")?"<none>" : getValueAt(10, 1),leftOffset,ypos);
		g2.drawString(getValueAt(10, 2).equals("")?"<none>" : getValueAt(10, 2),rightOffset,ypos);
		ypos += fm.getHeight();
		g2.drawString(labels[11],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(11, 1).equals("")?"<none>" : getValueAt(11, 1),leftOffset,ypos);
		g2.drawString(getValueAt(11, 2).equals("")?"<none>" : getValueAt(11, 2),rightOffset,ypos);
		ypos += fm.getHeight();
		g2.drawString(labels[12],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(12, 1).equals("")?"<none>" : getValueAt(12, 1),leftOffset,ypos);
		g2.drawString(getValueAt(12, 2).equals("")?"<none>" : getValueAt(12, 2),rightOffset,ypos);
		ypos += fm.getHeight();
		g2.drawString(labels[13],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(13, 1).equals("")?"<none>" : getValueAt(13, 1),leftOffset,ypos);
		g2.drawString(getValueAt(13, 2).equals("")?"<none>" : getValueAt(13, 2),rightOffset,ypos);
		ypos += fm.getHeight();
		g2.drawString(labels[14],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(14, 1).equals("")?"<none>" : getValueAt(14, 1),leftOffset,ypos);
		g2.drawString(getValueAt(14, 2).equals("")?"<none>" : getValueAt(14, 2),rightOffset,ypos);
		ypos += fm.getHeight();
		g2.drawString(labels[15],labelOffset,ypos);
		g2.drawString(":",colOffset,ypos);
		g2.drawString(getValueAt(15, 1).equals("")?"<none>" : getValueAt(15, 1),leftOffset,ypos);
		g2.drawString(getValueAt(15, 2).equals("")?"<none>" : getValueAt(15, 2),rightOffset,ypos);
		// Two extra line heights leave a blank line below the block in the returned position.
		ypos += fm.getHeight();
		ypos += fm.getHeight();
		return ypos;
	}

		/**
		 * Printable entry point: draws the block from printStartY and reports PAGE_EXISTS for any
		 * page index it is given.
		 */
		public int print(Graphics g, PageFormat pf, int page) throws PrinterException{
		print(g,pf,page,printStartY);
		return Printable.PAGE_EXISTS;
	}


}
