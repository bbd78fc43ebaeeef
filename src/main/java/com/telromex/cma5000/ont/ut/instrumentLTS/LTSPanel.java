/*
 * Shows a power-reading panel: a row of labels and power fields at the top, a table of stored
 * readings in the middle and a file and location status strip at the bottom, all filled through
 * the setGUI setters and the table model. Key presses on the panel either move the selected cell
 * through the find methods or open a column dialog that sets thresholds, undoes the last change or
 * clears a cell. Writes from storePowerValue and the dialog keep one level of undo in m_undoData
 * and refresh the table through highlightCell. Printing runs through setupPrinting, which appends
 * pages to a Book and fixes numPages before any footer reads it, while JTablePlus carries the row
 * position from one printed page to the next.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;
import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.CMA5000JNoFocusTextField;
import com.telromex.cma5000.ont.ut.framework.CMA5000JScrollPane;
import com.telromex.cma5000.ont.ut.framework.Instrument;
import com.telromex.cma5000.ont.ut.framework.SoftkeyNotFoundException;
import com.telromex.cma5000.ont.ut.framework.fileUtilities;
import com.telromex.cma5000.ont.ut.plaf.FrameControls;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The panel is its own key, component and focus listener (registered in jbInit), so the cell
 * navigation in keyPressed works only while the panel itself holds focus.
 */
public class LTSPanel extends JPanel implements KeyListener, ComponentListener, FocusListener
{
    BorderLayout borderLayout1 = new BorderLayout();

    BorderLayout borderLayout3 = new BorderLayout();

    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();

    JPanel jPanelLTSControls = new JPanel();
    JPanel jPanelPowerMeter = new JPanel();
    JPanel jPanelLightSource = new JPanel();
    JPanel jPanelLTSTable = new JPanel();

    CMA5000JNoFocusTextField jTextFieldPowerDB = new CMA5000JNoFocusTextField();
    CMA5000JNoFocusTextField jTextFieldPowerWatt = new CMA5000JNoFocusTextField();

    CMA5000JScrollPane jScrollPaneLTSTable = new CMA5000JScrollPane();

    /**
     * Built with a reference to this panel because its changeSelection sends every selection back
     * through highlightCell. The field initializer runs before the constructor body, so the table
     * only stores the reference and must not use the panel's other fields yet.
     */
    JTablePlus jTableLTS = new JTablePlus(this);

    JLabel jLabelSourceOutputMode = new JLabel();
    JLabel jLabelSourceWL = new JLabel();

    TitledBorder titledBorder9;
    LTS instrument = null;
    LTSTableModel model = null;

    /**
     * Index positions inside the two-element {row, column} arrays returned by the find methods;
     * {-1, -1} means no cell was found.
     */
    static final int IROW = 0;
    static final int ICOL = 1;

    static final double DISP_LO = 0.0000005;
    static final double DISP_HI = 0.0005;
    static final double DISD_NANO_WATT = 1000000000;
    static final double DISD_MICRO_WATT = 1000000;
    static final double DISD_MILI_WATT = 1000;

    static final Border focusBorder = BorderFactory.createMatteBorder(1, 1,
                                                                      1, 1,
                                                                      Color.
                                                                      red);
    private CMA5000DecimalFormat fmt = new CMA5000DecimalFormat();

    /**
     * Key codes and modifier masks for the wheel and arrow-pad controls are read once, when the
     * class loads. keyPressed needs the code and the exact modifier mask to match.
     */
    private static final int kcFastRight = FrameControls.getKeyCode(FrameControls.WHEEL_FASTRIGHT);
    private static final int kcMedRight = FrameControls.getKeyCode(FrameControls.WHEEL_MEDRIGHT);
    private static final int kcSlowRight = FrameControls.getKeyCode(FrameControls.WHEEL_SLOWRIGHT);
    private static final int kcFastLeft = FrameControls.getKeyCode(FrameControls.WHEEL_FASTLEFT);
    private static final int kcMedLeft = FrameControls.getKeyCode(FrameControls.WHEEL_MEDLEFT);
    private static final int kcSlowLeft = FrameControls.getKeyCode(FrameControls.WHEEL_SLOWLEFT);
    private static final int modFastRight = FrameControls.getModifiers(FrameControls.WHEEL_FASTRIGHT);
    private static final int modMedRight = FrameControls.getModifiers(FrameControls.WHEEL_MEDRIGHT);
    private static final int modSlowRight = FrameControls.getModifiers(FrameControls.WHEEL_SLOWRIGHT);
    private static final int modFastLeft = FrameControls.getModifiers(FrameControls.WHEEL_FASTLEFT);
    private static final int modMedLeft = FrameControls.getModifiers(FrameControls.WHEEL_MEDLEFT);
    private static final int modSlowLeft = FrameControls.getModifiers(FrameControls.WHEEL_SLOWLEFT);
    /**
     * The wheel-select and arrow-pad-select keys both open the column dialog in keyPressed.
     */
    static final int kcWheelSelect = FrameControls.getKeyCode(FrameControls.WHEEL_SELECT);
    static final int modWheelSelect = FrameControls.getModifiers(FrameControls.WHEEL_SELECT);
    static final int kcLrudSelect = FrameControls.getKeyCode(FrameControls.LRUD_SELECT);
    static final int modLrudSelect = FrameControls.getModifiers(FrameControls.LRUD_SELECT);
    private static final int kcLeft = FrameControls.getKeyCode(FrameControls.LRUD_LEFT);
    private static final int kcRight = FrameControls.getKeyCode(FrameControls.LRUD_RIGHT);
    private static final int kcDown = FrameControls.getKeyCode(FrameControls.LRUD_DOWN);
    private static final int kcUp = FrameControls.getKeyCode(FrameControls.LRUD_UP);
    private static final int modLeft = FrameControls.getModifiers(FrameControls.LRUD_LEFT);
    private static final int modRight = FrameControls.getModifiers(FrameControls.LRUD_RIGHT);
    private static final int modDown = FrameControls.getModifiers(FrameControls.LRUD_DOWN);
    private static final int modUp = FrameControls.getModifiers(FrameControls.LRUD_UP);

    JPanel jPanelParams = new JPanel();
    JPanel jPanelParams2 = new JPanel();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    TitledBorder titledBorder4;
    TitledBorder titledBorder12;
    TitledBorder titledBorder13;
    JLabel jLabelMeterWL = new JLabel();
    JLabel jLabelReference = new JLabel();
    JLabel jLabelOffset = new JLabel();
    TitledBorder titledBorder15;
    TitledBorder titledBorder16;
    TitledBorder titledBorder17;
    JLabel jLabelPFStatus = new JLabel();
    JLabel jLabelPFThreshold = new JLabel();

    /**
     * Single-step undo: holds the row, model column and previous value of the last cell written by
     * storePowerValue or cleared by DELETE. UNDO sets it back to null after restoring, and
     * openFile(String) also clears it.
     */
    UndoData m_undoData = null;
    JPanel jPanelStatus = new JPanel();
    JLabel jLabelFile = new JLabel();
    JLabel jLabelFileName = new JLabel();
    JLabel jLabelLocA = new JLabel();
    JLabel jLabelLocB = new JLabel();
    /**
     * Taken from the instrument in the constructor and printed as the first page by setupPrinting.
     */
    private LTSSiteInfo headerPanel;
    

    /**
     * The instrument must be non-null: its site-info panel is read before jbInit runs. Exceptions
     * from jbInit are only printed, so a failed build still returns a partly assembled panel.
     */
    public LTSPanel(LTS instrument)
    {
        // Calls the superclass directly because this class overrides setRequestFocusEnabled as a
        // no-op; a plain call would be swallowed.
        super.setRequestFocusEnabled(true);

        this.instrument = instrument;
        this.headerPanel = instrument.getLTSSiteInfoPanel();

        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds three regions with BorderLayout: the control groups in NORTH, the scrolled table in
     * CENTER and the file and location status in SOUTH.
     */
    private void jbInit() throws Exception
    {
        this.addKeyListener(this);
        this.addComponentListener(this);
        this.addFocusListener(this);
        

        // Seven etched titled borders, each titled from a resource string, are attached to the
        // label fields below.
        titledBorder9 = new TitledBorder(BorderFactory.createEtchedBorder(
            Color.white, new Color(148, 145, 140)), Res.getStringResource("P00"));

        titledBorder17 = new TitledBorder(BorderFactory.createEtchedBorder(
            Color.white, new Color(148, 145, 140)), Res.getStringResource("P01"));

        titledBorder13 = new TitledBorder(BorderFactory.createEtchedBorder(
            Color.white, new Color(148, 145, 140)), Res.getStringResource("P02"));

        titledBorder12 = new TitledBorder(BorderFactory.createEtchedBorder(
            Color.white, new Color(148, 145, 140)), Res.getStringResource("P03"));

        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(
            Color.white, new Color(148, 145, 140)), Res.getStringResource("P04"));

        titledBorder16 = new TitledBorder(BorderFactory.createEtchedBorder(
            Color.white, new Color(148, 145, 140)), Res.getStringResource("P05"));

        titledBorder15 = new TitledBorder(BorderFactory.createEtchedBorder(
            Color.white, new Color(148, 145, 140)), Res.getStringResource("P06"));

        this.setLayout(borderLayout1);
        //
        // PANELS
        //
        jPanelLTSControls.setLayout(gridBagLayout3);
        jPanelPowerMeter.setLayout(gridBagLayout1);
        jPanelLightSource.setLayout(gridBagLayout2);
        jPanelLTSTable.setLayout(borderLayout3);

        // The dB field uses a large bold font and a fixed 58x80 size; the watt field below uses a
        // fixed 58x40 size. Both start at "0.00" until setGUIPowerValue replaces the text.
        jTextFieldPowerDB.setFont(new java.awt.Font("SansSerif", Font.BOLD, 30));
        jTextFieldPowerDB.setBorder(BorderFactory.createEtchedBorder());
        jTextFieldPowerDB.setMaximumSize(new Dimension(58, 80));
        jTextFieldPowerDB.setMinimumSize(new Dimension(58, 80));
        jTextFieldPowerDB.setPreferredSize(new Dimension(58, 80));
        jTextFieldPowerDB.setText("0.00");
        jTextFieldPowerDB.setHorizontalAlignment(SwingConstants.CENTER);

        jTextFieldPowerWatt.setFont(LTS.COMMONFONT);
        jTextFieldPowerWatt.setBorder(BorderFactory.createEtchedBorder());
        jTextFieldPowerWatt.setMaximumSize(new Dimension(58, 40));
        jTextFieldPowerWatt.setMinimumSize(new Dimension(58, 40));
        jTextFieldPowerWatt.setPreferredSize(new Dimension(58, 40));
        jTextFieldPowerWatt.setText("0.00");
        jTextFieldPowerWatt.setHorizontalAlignment(SwingConstants.CENTER);

        jLabelSourceOutputMode.setFont(LTS.COMMONFONT);
        jLabelSourceOutputMode.setForeground(Color.red);
        jLabelSourceOutputMode.setBorder(titledBorder9);
        jLabelSourceOutputMode.setMaximumSize(new Dimension(58, 60));
        jLabelSourceOutputMode.setMinimumSize(new Dimension(58, 60));
        jLabelSourceOutputMode.setPreferredSize(new Dimension(58, 60));
        jLabelSourceOutputMode.setToolTipText("");
        jLabelSourceOutputMode.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelSourceOutputMode.setText(Res.getStringResource("G02"));

        jLabelSourceWL.setFont(LTS.COMMONFONT);
        jLabelSourceWL.setForeground(Color.black);
        jLabelSourceWL.setBorder(titledBorder17);
        jLabelSourceWL.setMaximumSize(new Dimension(58, 60));
        jLabelSourceWL.setMinimumSize(new Dimension(58, 60));
        jLabelSourceWL.setPreferredSize(new Dimension(58, 60));
        jLabelSourceWL.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelSourceWL.setText("1550nm");

        // The listener is empty. Selection changes reach the panel through
        // JTablePlus.changeSelection instead.
        jTableLTS.getSelectionModel().addListSelectionListener(new
            ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
            }
        });
        jTableLTS.setFont(LTS.COMMONFONT);

        jPanelParams.setLayout(gridBagLayout4);
        jPanelParams2.setLayout(new GridBagLayout());

        jLabelMeterWL.setFont(LTS.COMMONFONT);
        jLabelMeterWL.setForeground(Color.black);
        jLabelMeterWL.setBorder(titledBorder13);
        jLabelMeterWL.setMaximumSize(new Dimension(58, 60));
        jLabelMeterWL.setMinimumSize(new Dimension(58, 60));
        jLabelMeterWL.setPreferredSize(new Dimension(58, 60));
        jLabelMeterWL.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelMeterWL.setText("1550nm");
        // Replaces the 58-pixel preferred width set just above with 100, keeping the 60-pixel
        // height.
        jLabelMeterWL.setPreferredSize(new Dimension(100,
            jLabelMeterWL.getPreferredSize().height));
        jLabelReference.setFont(LTS.COMMONFONT);
        jLabelReference.setForeground(Color.black);
        jLabelReference.setBorder(titledBorder12);
        jLabelReference.setMaximumSize(new Dimension(58, 60));
        jLabelReference.setMinimumSize(new Dimension(58, 60));
        jLabelReference.setPreferredSize(new Dimension(58, 60));
        jLabelReference.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelReference.setText(Res.getStringResource("G03"));
        jLabelOffset.setFont(LTS.COMMONFONT);
        jLabelOffset.setForeground(Color.black);
        jLabelOffset.setBorder(titledBorder4);
        jLabelOffset.setMaximumSize(new Dimension(58, 60));
        jLabelOffset.setMinimumSize(new Dimension(58, 60));
        jLabelOffset.setPreferredSize(new Dimension(58, 60));
        jLabelOffset.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelOffset.setText(Res.getStringResource("G03"));

        jLabelPFStatus.setFont(LTS.COMMONFONT);
        jLabelPFStatus.setForeground(Color.black);
        jLabelPFStatus.setBorder(titledBorder15);
        jLabelPFStatus.setMaximumSize(new Dimension(58, 60));
        jLabelPFStatus.setMinimumSize(new Dimension(58, 60));
        jLabelPFStatus.setPreferredSize(new Dimension(58, 60));
        jLabelPFStatus.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelPFStatus.setText(Res.getStringResource("G03"));
        jLabelPFThreshold.setFont(LTS.COMMONFONT);
        jLabelPFThreshold.setForeground(Color.black);
        jLabelPFThreshold.setBorder(titledBorder16);
        jLabelPFThreshold.setMaximumSize(new Dimension(58, 60));
        jLabelPFThreshold.setMinimumSize(new Dimension(58, 60));
        jLabelPFThreshold.setPreferredSize(new Dimension(58, 60));
        jLabelPFThreshold.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelPFThreshold.setText("-60.00dB");
        jLabelFile.setText(Res.getStringResource("P07"));
        jLabelFile.setFont(LTS.COMMONFONT);
        jLabelFileName.setText(Res.getStringResource("P08"));
        jLabelFileName.setFont(LTS.COMMONFONT);
        jLabelLocA.setFont(LTS.COMMONFONT);
        jLabelLocB.setFont(LTS.COMMONFONT);
        

        // Four groups sit in grid columns 0 to 3, each with weightx 1.0, so extra width is shared
        // equally. weighty 0 keeps the strip at its preferred height.
        jPanelLTSControls.add(jPanelLightSource,
                              new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                                     GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                     new Insets(0, 0, 0, 0), 0,
                                                     0));
        jPanelLTSControls.add(jPanelPowerMeter,
                              new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                     GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                     new Insets(0, 0, 0, 0), 0,
                                                     0));
        jPanelLTSControls.add(jPanelParams,
                              new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
                                                     GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                     new Insets(0, 0, 0, 0), 0,
                                                     0));
        jPanelLTSControls.add(jPanelParams2,
                              new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
                                                     GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                     new Insets(0, 0, 0, 0), 0,
                                                     0));
        // The two labels go in grid rows 1 and 2 and nothing occupies row 0; both get weight 1.0
        // and fill their cells.
        jPanelLightSource.add(jLabelSourceOutputMode,
                              new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                                                     GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                     new Insets(0, 0, 0, 0), 0,
                                                     0));
        jPanelLightSource.add(jLabelSourceWL,
                              new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                                                     GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                     new Insets(0, 0, 0, 0), 0,
                                                     0));
        jPanelPowerMeter.add(jTextFieldPowerDB,
                             new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                                    GridBagConstraints.BOTH,
                                                    new Insets(0, 0, 0, 0), 0,
                                                    0));
        jPanelPowerMeter.add(jTextFieldPowerWatt,
                             new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                                    GridBagConstraints.BOTH,
                                                    new Insets(0, 0, 0, 0), 0,
                                                    0));
        // HORIZONTAL fill lets these three labels stretch in width but keep their preferred
        // height.
        jPanelParams.add(jLabelMeterWL,
                         new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                new Insets(0, 0, 0, 0), 0, 0));
        jPanelParams.add(jLabelReference,
                         new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                new Insets(0, 0, 0, 0), 0, 0));
        jPanelParams.add(jLabelOffset,
                         new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                new Insets(0, 0, 0, 0), 0, 0));
        jPanelParams2.add(jLabelPFThreshold,
                          new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                 new Insets(0, 0, 0, 0), 0, 0));
        jPanelParams2.add(jLabelPFStatus,
                          new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                 new Insets(0, 0, 0, 0), 0, 0));
        //
        // MAIN PANEL
        //
        this.add(jPanelLTSControls, BorderLayout.NORTH);
        this.add(jPanelLTSTable, BorderLayout.CENTER);
        //
        // TABLE
        //
        jTableLTS.setDefaultRenderer(DataObject.class, new LTSPowerValueCellRenderer(instrument));
        // The model is created here and used by nearly every other method, so no key or print call
        // can run before jbInit has finished.
        model = new LTSTableModel(instrument);
        jTableLTS.setModel(model);
        // Cell selection with SINGLE_SELECTION means one row and one column are selected at a
        // time, which is what highlightCell sets.
        jTableLTS.setCellSelectionEnabled(true);
        jTableLTS.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPaneLTSTable.getViewport().add(jTableLTS, null);
        jPanelLTSTable.add(jScrollPaneLTSTable, BorderLayout.CENTER);

        //
        // STATUS
        //

        JPanel panelFileName = new JPanel();
        panelFileName.setLayout(new BoxLayout(panelFileName, BoxLayout.X_AXIS));
        panelFileName.add(jLabelFile);
        panelFileName.add(jLabelFileName);

        JPanel panelLocName = new JPanel();
        panelLocName.setLayout(new BoxLayout(panelLocName, BoxLayout.Y_AXIS));
        panelLocName.add(jLabelLocA);
        panelLocName.add(jLabelLocB);

        jPanelStatus.setLayout(new BorderLayout());
        jPanelStatus.add(panelFileName, BorderLayout.CENTER);
        jPanelStatus.add(panelLocName, BorderLayout.EAST);

        this.add(jPanelStatus, BorderLayout.SOUTH);
    }

	public void componentHidden(ComponentEvent ke)
	{
	}

	/**
	 * Runs the focus request after the current event finishes, so the panel, and not the table,
	 * receives the key events that keyPressed handles.
	 */
	public void componentShown(ComponentEvent ke)
	{
		// restore focus here
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				requestFocus();
				requestDefaultFocus();
			}
		});
	}

	public void componentMoved(ComponentEvent ke)
	{
	}

	public void componentResized(ComponentEvent ke)
	{
	}

	public void focusLost(FocusEvent event)
	{
	}

	public void focusGained(FocusEvent event)
	{
	}

	/**
	 * Reads the selected row and model column of the current cell; both are -1 when nothing is
	 * selected. The select keys open the column dialog. Any other recognised key becomes a move
	 * code: 1 left, 2 right, 3 up, 4 down.
	 */
	public void keyPressed(KeyEvent ke)
	{
		int row = jTableLTS.getSelectedRow();
		int col = jTableLTS.convertColumnIndexToModel(jTableLTS.
			getSelectedColumn());

		if ( (ke.getKeyCode() == kcWheelSelect &&
			  ke.getModifiers() == modWheelSelect)
			||
			(ke.getKeyCode() == kcLrudSelect &&
			 ke.getModifiers() == modLrudSelect))
		{
			// With no selected cell the select key does nothing.
			if (row != -1 && col != -1)
			{
				// populate dialog
				int wl = getColumnWavelength(col);
				int dir = getColumnDirection(col);
				// The dialog caption is the column's wavelength, a unit resource string and the
				// direction text for the column.
				String message = wl + Res.getStringResource("U0") +
					model.p6.getDirectionString(dir);
				// The dialog is seeded with the column's current threshold and the instrument's
				// fraction digit count.
				PopColumnProps dlg = new PopColumnProps(2, instrument.getFractionDigitCount(),
													   -65.0, 0.0, model.p6.getThreshold(wl, dir), message);
				dlg.center(CMA5000JDialog.CENTERED_SCREEN);
				dlg.show();

				// getStatus is read as soon as show returns, and the chosen action is applied to
				// the cell selected when the key was pressed.
				switch (dlg.getStatus())
				{
					case PopColumnProps.TH_OK:
					{
						// threshold of the selected column
						model.p6.setThreshold(wl, dir, dlg.getValue());
						// Reselects the same cell; highlightCell may also switch the meter to the
						// column's wavelength.
						highlightCell(row, col);
						break;
					}
					case PopColumnProps.TH_OK_TO_ALL:
					{
						// threshold of every column
						int[] wls = model.p6.getColumnsInfo().getWavelengths();
						int[] dirs = model.p6.getColumnsInfo().getDirections();

						for (int i = 0; i < wls.length; i++)
						{
							model.p6.setThreshold(wls[i], dirs[i],
												 dlg.getValue());
						}

						highlightCell(row, col);
						break;
					}
					case PopColumnProps.UNDO:
					{
						// undo the last stored or deleted value
						if (m_undoData != null)
						{
							// Moves to the cell that will be restored before asking, so the user
							// sees which cell is affected.
							highlightCell(m_undoData.getRow(), m_undoData.getCol());
							boolean hasToDo = false;

							// Confirmation pattern used throughout this file: unless suppressed,
							// beep and show Ok, Cancel and a checkbox as options. showOptionDialog
							// returns the index of the chosen option, so only "Ok" (index 0, equal
							// to YES_OPTION) proceeds, and only then is the checkbox saved as the
							// new suppression setting.
							if (!instrument.isSuppressedUndo())
							{
								Toolkit.getDefaultToolkit().beep();
								JCheckBox box = new JCheckBox(Res.getStringResource(
									"P09"), instrument.isSuppressedUndo());
								int status = JOptionPane.showOptionDialog(null,
									Res.getStringResource("M03"),
									Res.getStringResource("M00"),
									JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
									null, new Object[]
									{"Ok", "Cancel", box}, null);

								if (status == JOptionPane.YES_OPTION)
								{
									instrument.setSuppressedUndo(box.isSelected());
									hasToDo = true;
								}
							}
							else
							{
								hasToDo = true;
							}

							if (hasToDo)
							{
								// Writes the saved value back through the table model. The
								// modified flag is then set again only when the saved value
								// carried it.
								model.setValueAt(m_undoData.getValue(), m_undoData.getRow(),
												 m_undoData.getCol());
								if (m_undoData.getValue().isModified())
								{
									model.p6.setReadingModified(getColumnWavelength(m_undoData.getCol()),
																getColumnDirection(m_undoData.getCol()),
																m_undoData.getRow(), true);
								}
								highlightCell(m_undoData.getRow(), m_undoData.getCol());
								// Clearing makes undo one-shot; a second UNDO finds null and shows
								// the message below.
								m_undoData = null;
							}
							else
							{
								// On Cancel the selection returns to the cell that was selected
								// when the key was pressed.
								highlightCell(row, col);
							}
						}
						else
						{
							Toolkit.getDefaultToolkit().beep();
							JOptionPane.showMessageDialog(null, Res.getStringResource("M05"));
						}
						break;
					}
					// wl and dir here come from the selected column, read before the switch.
					case PopColumnProps.DELETE:
					{
						// clear the selected cell
						boolean hasToDoDelete = false;

						if (!instrument.isSuppressedDeletePowerValue())
						{
							Toolkit.getDefaultToolkit().beep();
							JCheckBox box = new JCheckBox(Res.getStringResource(
								"P09"), instrument.isSuppressedDeletePowerValue());
							int status = JOptionPane.showOptionDialog(null,
								Res.getStringResource("M06"),
								Res.getStringResource("M00"),
								JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
								null, new Object[]
								{"Ok", "Cancel", box}, null);

							if (status == JOptionPane.YES_OPTION)
							{
								instrument.setSuppressedDeletePowerValue(box.isSelected());
								hasToDoDelete = true;
							}
						}
						else
						{
							hasToDoDelete = true;
						}

						if (hasToDoDelete)
						{
							// The undo snapshot holds the cell's current value and is taken before
							// the cell is cleared.
							m_undoData = new UndoData(row, col, model.p6.getValueAt(wl, dir, row));
							// An empty value of type 0, not marked modified. Type 0 is what the
							// empty-cell searches look for.
							DataObject data = new DataObject();
							data.setType(0);
							data.setModified(false);

							// A read-only cell needs a second confirmation. Its read-only flag is
							// cleared before the empty value is written.
							if (model.p6.isReadOnly(wl, dir, row))
							{
								boolean hasToDo = false;

								if (!instrument.isSuppressedOverwriteReadOnly())
								{
									Toolkit.getDefaultToolkit().beep();
									JCheckBox box = new JCheckBox(Res.getStringResource(
										"P09"), instrument.isSuppressedOverwriteReadOnly());
									int status = JOptionPane.showOptionDialog(null,
										Res.getStringResource("M07"),
										Res.getStringResource("M00"),
										JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
										null, new Object[]
										{"Ok", "Cancel", box}, null);

									if (status == JOptionPane.YES_OPTION)
									{
										instrument.setSuppressedOverwriteReadOnly(box.
											isSelected());
										hasToDo = true;
									}
								}
								else
								{
									hasToDo = true;
								}

								if (hasToDo)
								{
									model.p6.setReadOnly(wl, dir, row, false);
									model.p6.setValueAt(wl, dir, row, data);
								}
							}
							else
							{
								model.p6.setValueAt(wl, dir, row, data);
							}

							// A full data-changed event makes JTable drop its selection, so the
							// cell is highlighted again straight after.
							model.fireTableDataChanged();
							highlightCell(row, col);
						}
						break;
					}
					default:
					{
						break;
					}
				}
			}
		}
		else
		{
			// All three wheel speeds in one direction give the same one-cell move as the matching
			// arrow key.
			int advMode = -1;

			if (ke.getKeyCode() == kcLeft && ke.getModifiers() == modLeft)
			{
				advMode = 1;
			}
			else if (ke.getKeyCode() == kcRight &&
					 ke.getModifiers() == modRight)
			{
				advMode = 2;
			}
			else if (ke.getKeyCode() == kcDown && ke.getModifiers() == modDown)
			{
				advMode = 4;
			}
			else if (ke.getKeyCode() == kcUp && ke.getModifiers() == modUp)
			{
				advMode = 3;
			}
			else if (ke.getKeyCode() == kcSlowRight &&
					 ke.getModifiers() == modSlowRight)
			{
				advMode = 2;
			}
			else if (ke.getKeyCode() == kcMedRight &&
					 ke.getModifiers() == modMedRight)
			{
				advMode = 2;
			}
			else if (ke.getKeyCode() == kcFastRight &&
					 ke.getModifiers() == modFastRight)
			{
				advMode = 2;
			}
			else if (ke.getKeyCode() == kcSlowLeft &&
					 ke.getModifiers() == modSlowLeft)
			{
				advMode = 1;
			}
			else if (ke.getKeyCode() == kcMedLeft &&
					 ke.getModifiers() == modMedLeft)
			{
				advMode = 1;
			}
			else if (ke.getKeyCode() == kcFastLeft &&
					 ke.getModifiers() == modFastLeft)
			{
				advMode = 1;
			}

			if (advMode != -1)
			{
				// Auto-advance index 0 walks the whole grid; any other index limits moves to
				// columns whose direction matches the instrument. The empty-cell option skips
				// cells that already hold a value. When nothing is found the result is {-1, -1}
				// and highlightCell leaves the selection unchanged.
				if (instrument.getAutoAdvanceModeIndex() == 0)
				{
					if (instrument.isFindNextEmptyCell())
						highlightCell(findNextEmptyCell(row, col, advMode));
					else
						highlightCell(findNextCell(row, col, advMode));
				}
				else
				{
					if (instrument.isFindNextEmptyCell())
						highlightCell(findNextAvailableEmptyCell(row, col,
								advMode));
					else
						highlightCell(findNextAvailableCell(row, col, advMode));
				}
			}
		}
	}

	public void keyReleased(KeyEvent ke)
	{
	}

	public void keyTyped(KeyEvent ke)
	{
	}

	/**
	 * Lets the panel take focus by keyboard traversal, so it can receive the key events handled
	 * above.
	 */
	public boolean isFocusTraversable()
	{
		return true;
	}

	/**
	 * Overridden as a no-op, so outside callers cannot turn focus requests off; the constructor
	 * reaches the superclass directly.
	 */
	public void setRequestFocusEnabled(boolean b)
	{
	}

	void setGUIMeterWavelength(String val)
	{
		jLabelMeterWL.setText(val);
	}

	void setGUIReference(String val)
	{
		jLabelReference.setText(val);
	}

	void setGUIOffset(String val)
	{
		jLabelOffset.setText(val);
	}

	void setGUISourceWavelength(String val)
	{
		jLabelSourceWL.setText(val);
	}

	void setGUISourceMode(String val)
	{
		jLabelSourceOutputMode.setText(val);
	}

	void setGUIPowerValue(String dbm_db_value, String watts_value)
	{
		jTextFieldPowerDB.setText(dbm_db_value);
		jTextFieldPowerWatt.setText(watts_value);
	}

	void setGUIThreshold(String val)
	{
		jLabelPFThreshold.setText(val);
	}

	void setGUIPassFail(String val)
	{
		jLabelPFStatus.setText(val);
	}

	/**
	 * The path goes through fileUtilities.convertCdrTempPathToCd before it is shown, so the label
	 * may differ from the path that was given.
	 */
	void setGUIFileName(String val)
	{
		jLabelFileName.setText(fileUtilities.convertCdrTempPathToCd(val));
	}

	void setGUILocA(String val)
	{
		jLabelLocA.setText(val);
	}

	void setGUILocB(String val)
	{
		jLabelLocB.setText(val);
	}

	/** check if the table is created with all necessary rows and columns or not
	 * @return true if all columns and rows are created already otherwise false.
	 */
	public boolean isTableCreated()
	{
		boolean created = false;

		if (jTableLTS.getSelectedColumnCount() > 0)
		{
			int row = jTableLTS.getSelectedRow();
			int col = jTableLTS.convertColumnIndexToModel(jTableLTS.
				getSelectedColumn());
			if (row != -1 && col != -1)
			{
				created = true;
			}
		}
		return created;
	}

	/**
	 * Replaces the table data with a newly constructed, empty P6 object. The header renderer and a
	 * 120-pixel width are set on each column again because the column set has changed. Any
	 * exception is logged and the panel keeps whatever state it reached.
	 */
	void openFile()
	{
		// create a new file with no rows and columns
		try
		{
			model.setDataObject(new P6());
			int count = model.getColumnCount();
			for (int i = 0; i < count; i++)
			{
				jTableLTS.getColumn(model.getColumnName(i)).setHeaderRenderer(new
					HeaderCellRenderer());
				jTableLTS.getColumn(model.getColumnName(i)).setPreferredWidth(
					120);
			}

			selectFirstCell();
			setGUIFileName(Res.getStringResource("P08"));
		}
		catch (Exception e)
		{
			Log.log(e);
		}
	}

	/**
	 * Loads the file into a new P6 object. A file with no columns shows the M08 message and
	 * returns before setDataObject, so the current table stays. Any exception shows the same
	 * message.
	 */
	void openFile(String filespec)
	{
		Log.log("openFile(String filespec)="+filespec);
		try
		{
			P6 p6 = new P6(filespec);
			if (p6.getColumnCount() == 0)
			{
				JOptionPane.showMessageDialog(null,
											  Res.getStringResource("M08"));
				return;
			}

			// Clearing undo here keeps a row and column from the previous file from being applied
			// to the new data.
			model.setDataObject(p6);
			m_undoData = null;

			int count = model.getColumnCount();
			for (int i = 0; i < count; i++)
			{
				jTableLTS.getColumn(model.getColumnName(i)).setHeaderRenderer(new
					HeaderCellRenderer());
				jTableLTS.getColumn(model.getColumnName(i)).setPreferredWidth(
					120);
			}

			selectFirstCell();

			if (count != 0)
			{
				setGUIFileName(filespec);
			}
		}
		catch (Exception e)
		{
			Log.log(e);
			JOptionPane.showMessageDialog(null,
										  Res.getStringResource("M08"));
		}
	}

	/**
	 * Index 0 saves as "Orig", index 2 as "P5", and any other index, for example 1, as "P6". A
	 * status of -1 from saveFileAs counts as failure: the modified flag and the file-name label
	 * then stay unchanged.
	 */
	void saveFile(String filespec, int saveFileTypeIndex)
	{
		int status = -1;

		if (saveFileTypeIndex == 0)
		{
			// original format
			status = model.p6.saveFileAs(filespec, "Orig", 0);
		}
		else if (saveFileTypeIndex == 2)
		{
			// old format
			status = model.p6.saveFileAs(filespec, "P5", 0);
		}
		else
		{
			// new format by default
			status = model.p6.saveFileAs(filespec, "P6", 0);
		}

		if (status != -1)
		{
			model.p6.setModified(false);
			setGUIFileName(filespec);
		}

	}

	/**
	 * Stores a reading in the selected cell only when the column's direction equals the
	 * instrument's direction; otherwise it beeps and may warn. Nothing happens when no cell is
	 * selected.
	 */
	void storePowerValue(DataObject value)
	{
		if (jTableLTS.getSelectedColumnCount() > 0)
		{
			int row = jTableLTS.getSelectedRow();
			int col = jTableLTS.convertColumnIndexToModel(jTableLTS.
				getSelectedColumn());
			if (!(row != -1 && col != -1))
			{
				return;
			}
			int wl;
			int dir = getColumnDirection(col);

			if (dir == instrument.getDirection())
			{
				// Reads the wavelength and direction by model column so the write addresses the
				// same column that is shown selected.
				wl = model.p6.getColumnsInfo().getWavelengths()[col];
				dir = model.p6.getColumnsInfo().getDirections()[col];

				DataObject dat = model.p6.getValueAt(wl, dir, row);
				// The old value is captured before writing, and it becomes the undo entry only if
				// the write actually happens.
				UndoData undo = new UndoData(row, col, dat);

				// setValueAt returns P6.READ_ONLY when it refuses to overwrite a protected cell.
				// After confirmation the flag is cleared and the same value is written again.
				if (model.p6.setValueAt(wl, dir, row, value) == P6.READ_ONLY)
				{
					//ask for write and overwrite read only cell
					boolean hasToDo = false;

					if (!instrument.isSuppressedOverwriteReadOnly())
					{
						Toolkit.getDefaultToolkit().beep();
						JCheckBox box = new JCheckBox(Res.getStringResource(
							"P09"), instrument.isSuppressedOverwriteReadOnly());
						int status = JOptionPane.showOptionDialog(null,
							Res.getStringResource("M07"),
							Res.getStringResource("M00"),
							JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
							null, new Object[]
							{"Ok", "Cancel", box}, null);

						if (status == JOptionPane.YES_OPTION)
						{
							instrument.setSuppressedOverwriteReadOnly(box.
								isSelected());
							hasToDo = true;
						}
					}
					else
					{
						hasToDo = true;
					}

					if (hasToDo)
					{
						model.p6.setReadOnly(wl, dir, row, false);
						model.p6.setValueAt(wl, dir, row, value);
						m_undoData = undo;
					}
				}
				else
				{
					m_undoData = undo;
				}

				// Forces a repaint of every cell; the selection is then restored because the full
				// data-changed event clears it.
				model.fireTableDataChanged();
				highlightCell(row, col);
			}
			else
			{
				Toolkit.getDefaultToolkit().beep();
				if (!instrument.isSuppressedTestUnsupportedWave())
				{
					JCheckBox box = new JCheckBox(Res.getStringResource("P09"),
						instrument.isSuppressedTestUnsupportedWave());
					// Only "Ok" and the checkbox are offered. Choosing "Ok" with the box ticked
					// stops this warning from appearing again, but the beep still sounds and the
					// reading is still not stored.
					int stat = JOptionPane.showOptionDialog(null,
															Res.getStringResource(
						"M09"), Res.getStringResource("M00"),
															JOptionPane.
															DEFAULT_OPTION,
															JOptionPane.
															WARNING_MESSAGE,
															null,
															new Object[]
															{"Ok", box}, null);
					if (stat == JOptionPane.OK_OPTION)
					{
						if (box.isSelected())
						{
							instrument.setSuppressedTestUnsupportedWave(true);
						}
					}
				}
			}
		}
	}

	/**
	 * Opens the add-column dialog with the table data, the meter's wavelengths and both location
	 * names. The dialog is placed beside the hotspot of softkey 3 when that softkey exists;
	 * otherwise it keeps its default position.
	 */
	void addTableWavelength()
	{
		PopWavelengthDirection dlg = new PopWavelengthDirection(model.p6,
		   instrument.getMeterWavelengths(), model.p6.getLocName(1),
			model.p6.getLocName(2), Res.getStringResource("M04"));

		try
		{
			Point pt = instrument.getSoftkeyHotSpot(3);

			dlg.centerOnY(pt.x, pt.y, instrument.getSoftkeyOrientation() == Instrument.SOFTKEY_LEFT);
		}
		catch (SoftkeyNotFoundException e)
		{
			// nothing
		}

		dlg.show();

		if (dlg.getStatus() == PopWavelengthDirection.OK)
		{
			// A structure change makes JTable recreate its columns, which drops the header
			// renderers and widths, so they are set again. The first cell is then selected.
			model.fireTableStructureChanged();
			int count = model.getColumnCount();
			for (int i = 0; i < count; i++)
			{
				jTableLTS.getColumn(model.getColumnName(i)).setHeaderRenderer(new
					HeaderCellRenderer());
				jTableLTS.getColumn(model.getColumnName(i)).setPreferredWidth(
					120);
			}

			selectFirstCell();
		}
	}

	/**
	 * True when the column's wavelength is not in the meter's wavelength list; the list holds
	 * Integer values. Example: meter wavelengths {1310, 1550} and a column at 1625 give true.
	 */
	boolean isColumnFileOnly(int column)
	{
		int wavelength = model.p6.getColumnsInfo().getWavelengths()[column];
		Vector wavelengths = instrument.getMeterWavelengths();

		for (int i = 0; i < wavelengths.size(); i++)
		{
			if ( ( (Integer) wavelengths.elementAt(i)).intValue() == wavelength)
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Same test as isColumnFileOnly, but on a wavelength value instead of a column index.
	 */
	boolean isWavelengthFileOnly(int wavelength)
	{
		Vector wavelengths = instrument.getMeterWavelengths();

		for (int i = 0; i < wavelengths.size(); i++)
		{
			if ( ( (Integer) wavelengths.elementAt(i)).intValue() == wavelength)
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Returns the direction of the model column, or -1 for an index at or beyond the end of the
	 * directions array.
	 */
	int getColumnDirection(int column)
	{
		if (column < model.p6.getColumnsInfo().getDirections().length)
			return model.p6.getColumnsInfo().getDirections()[column];

		return -1;
	}

	/**
	 * Returns the direction of the first column with this wavelength, or -1 when no column has it;
	 * if several columns share the wavelength, only the first counts.
	 */
	int getWavelengthDirection(int wavelength)
	{
		int[] directions = model.p6.getColumnsInfo().getDirections();
		int[] wavelengths = model.p6.getColumnsInfo().getWavelengths();
		for (int i = 0; i < wavelengths.length; i++)
		{
			if (wavelengths[i] == wavelength)
				return directions[i];
		}

		return -1;
	}

	int getColumnWavelength(int column)
	{
		if (column < model.p6.getColumnsInfo().getWavelengths().length)
			return model.p6.getColumnsInfo().getWavelengths()[column];

		return -1;
	}

	/**
	 * Does nothing on a table with no rows or no columns, so the selection stays empty there.
	 */
	void selectFirstCell()
	{
		int rowCount = model.getRowCount();
		int colCount = model.getColumnCount();

		if (rowCount > 0 && colCount > 0)
		{
			highlightCell(0, 0);
		}
	}

	/**
	 * Steps one cell on the plain grid. Left and right wrap to the previous or next row; up and
	 * down stop at the edges. Example with 3 columns: left from (1,0) gives (0,2); left from (0,0)
	 * gives {-1,-1}.
	 */
	int[] findNextCell(int row, int col, int searchDirection)
	{
		int[] cell =
			{ -1, -1};

		if (row == -1 || col == -1) return cell;

		int rowCount = model.getRowCount();
		int colCount = model.getColumnCount();

		switch (searchDirection)
		{
			case 1:
			{
				// left
				if (col > 0)
				{
					cell[IROW] = row;
					cell[ICOL] = col - 1;
				}
				else if (row > 0)
				{
					cell[IROW] = row - 1;
					cell[ICOL] = colCount - 1;
				}
				break;
			}
			case 2:
			{
				// right
				if (col < colCount - 1)
				{
					cell[IROW] = row;
					cell[ICOL] = col + 1;
				}
				else if (row < rowCount - 1)
				{
					cell[IROW] = row + 1;
					cell[ICOL] = 0;
				}
				break;
			}
			case 3:
			{
				// up
				if (row > 0)
				{
					cell[IROW] = row - 1;
					cell[ICOL] = col;
				}
				break;
			}
			case 4:
			{
				// down
				if (row < rowCount - 1)
				{
					cell[IROW] = row + 1;
					cell[ICOL] = col;
				}
				break;
			}
			default:
				break;

		}

		return cell;
	}

	/**
	 * Left and right jump to the next column whose direction matches the instrument, using the
	 * circular column searches. A result on the far side of col means the search wrapped, so the
	 * row also moves; a result equal to col counts as wrapped when moving left and when moving
	 * right. Example with directions {0,1,0,1} and instrument direction 0: right from (2,2) wraps
	 * to column 0, giving (3,0) if row 3 exists.
	 */
	int[] findNextAvailableCell(int row, int col, int searchDirection)
	{
		int[] cell =
			{ -1, -1};

		if (row == -1 || col == -1) return cell;

		int rowCount = model.getRowCount();
		int colCount = model.getColumnCount();
		int instrumentDirection = instrument.getDirection();
		int[] tableDirections = model.p6.getColumnsInfo().getDirections();
		int[] tableWavelengths = model.p6.getColumnsInfo().getWavelengths();

		switch (searchDirection)
		{
			case 1:
			{
				int nextSameDirCol = findLeftSameDirectionCol(col);

				if (nextSameDirCol != -1)
				{
					// For a left move, a column at or to the right of col means the search
					// wrapped, so the move goes to the previous row, or fails on row 0.
					if (nextSameDirCol >= col)
					{
						if (row > 0)
						{
							cell[IROW] = row - 1;
							cell[ICOL] = nextSameDirCol;
						}
					}
					else
					{
						cell[IROW] = row;
						cell[ICOL] = nextSameDirCol;
					}
				}

				break;
			}
			case 2:
			{
				int nextSameDirCol = findRightSameDirectionCol(col);

				if (nextSameDirCol != -1)
				{
					if (nextSameDirCol > col)
					{
						cell[IROW] = row;
						cell[ICOL] = nextSameDirCol;
					}
					else
					{
						if (row < rowCount - 1)
						{
							cell[IROW] = row + 1;
							cell[ICOL] = nextSameDirCol;
						}
					}
				}

				break;
			}
			case 3:
			{
				// Up and down stay in the same column only if that column matches the instrument
				// direction. Otherwise the move becomes a left or right move to a matching column.
				if (instrumentDirection != getColumnDirection(col))
				{
					cell = findNextAvailableCell(row, col,
												 1);
				}
				else
				{
					cell = findNextCell(row, col, searchDirection);
				}
				break;
			}
			case 4:
			{
				if (instrumentDirection != getColumnDirection(col))
				{
					cell = findNextAvailableCell(row, col,
												 2);
				}
				else
				{
					cell = findNextCell(row, col, searchDirection);
				}
				break;
			}
			default:
				break;

		}

		return cell;
	}

	/**
	 * Repeats findNextAvailableCell until it reaches a cell of type 0 or runs out of cells. Every
	 * step moves the same way through rows and columns, so the loop ends at a table edge. The
	 * value cast relies on model.getValueAt returning DataStringObject.
	 */
	int[] findNextAvailableEmptyCell(int row, int col, int searchDirection)
	{
		int[] cell =
			{ -1, -1};

		if (row == -1 || col == -1) return cell;

		int rowCount = model.getRowCount();
		int colCount = model.getColumnCount();

		switch (searchDirection)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			{
				boolean found = false;
				int[] tempCell = findNextAvailableCell(row, col,
					searchDirection);

				// Continues while tempCell is a real cell, that is, while neither index is -1.
				while ( (tempCell[IROW] == -1 || tempCell[ICOL] == -1) == false)
				{
					DataStringObject ds = (DataStringObject) model.getValueAt(
						tempCell[IROW], tempCell[ICOL]);
					// type 0: no value stored
					if (ds.getType() == 0)
					{
						found = true;
						break;
					}
					tempCell = findNextAvailableCell(tempCell[IROW], tempCell[ICOL],
													 searchDirection);
				}

				if (found)
				{
					cell = tempCell;
				}
				break;
			}
			default:
				break;
		}

		return cell;
	}

	/**
	 * Same search as findNextAvailableEmptyCell but with plain grid moves, so every column is
	 * visited regardless of direction.
	 */
	int[] findNextEmptyCell(int row, int col, int searchDirection)
	{
		int[] cell =
			{ -1, -1};

		if (row == -1 || col == -1) return cell;

		int rowCount = model.getRowCount();
		int colCount = model.getColumnCount();

		switch (searchDirection)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			{
				boolean found = false;
				int[] tempCell = findNextCell(row, col, searchDirection);
				while ( (tempCell[IROW] == -1 || tempCell[ICOL] == -1) == false)
				{
					DataStringObject ds = (DataStringObject) model.getValueAt(
						tempCell[IROW], tempCell[ICOL]);
					if (ds.getType() == 0)
					{
						found = true;
						break;
					}
					tempCell = findNextCell(tempCell[IROW], tempCell[ICOL],
											searchDirection);
				}

				if (found)
				{
					cell = tempCell;
				}
				break;
			}
			default:
				break;
		}

		return cell;
	}

	/**
	 * Scans leftwards from the column just left of col, wrapping from column 0 to the last column,
	 * for at most one full circle; col itself is checked last. Example: directions {0,1,1},
	 * instrument direction 0, col 0 checks 2, then 1, then 0 and returns 0. Returns -1 if no
	 * column matches.
	 */
	int findLeftSameDirectionCol(int col)
	{
		int instrumentDirection = instrument.getDirection();
		int[] tableDirections = model.p6.getColumnsInfo().getDirections();
		int nextSameDirCol;
		int i;

		nextSameDirCol = col;
		boolean found = false;

		for (i = tableDirections.length - 1; i >= 0; i--)
		{
			if (nextSameDirCol > (0))
				nextSameDirCol--;
			else
				nextSameDirCol = tableDirections.length - 1;

			if (tableDirections[nextSameDirCol] == instrumentDirection)
			{
				found = true;
				break;
			}
		}

		if (found)
			return nextSameDirCol;
		else
			return -1;
	}

	/**
	 * Mirror of findLeftSameDirectionCol: scans rightwards from col + 1, wrapping to column 0, and
	 * checks col itself last. Returns -1 if no column has the instrument's direction.
	 */
	int findRightSameDirectionCol(int col)
	{
		int instrumentDirection = instrument.getDirection();
		int[] tableDirections = model.p6.getColumnsInfo().getDirections();
		int nextSameDirCol;
		int i;

		nextSameDirCol = col;
		boolean found = false;

		for (i = 0; i < tableDirections.length; i++)
		{
			if (nextSameDirCol < tableDirections.length - 1)
				nextSameDirCol++;
			else
				nextSameDirCol = 0;

			if (tableDirections[nextSameDirCol] == instrumentDirection)
			{
				found = true;
				break;
			}
		}

		if (found)
			return nextSameDirCol;
		else
			return -1;
	}

	/**
	 * col is a model index and is converted to a view index here. When switchWave is set and the
	 * meter has wavelengths, the meter is switched to the column's wavelength if it supports it. A
	 * -1 in either index leaves everything unchanged.
	 */
	void highlightCell(int row, int col, boolean switchWave)
	{
		if (row == -1 || col == -1)
			return;

		if (switchWave)
		{
			if (instrument.getMeterWavelengths().size() > 0)
			{
				// switch the meter to the wavelength of the column if it supports it
				int tablewl = model.p6.getColumnsInfo().getWavelengths()[col];
				// getMeterWavelength gives an index into the meter's wavelength list, so the
				// current wavelength value is looked up through elementAt.
				int meterwl = ( (Integer) instrument.getMeterWavelengths().
							   elementAt(instrument.getMeterWavelength())).
					intValue();

				if (tablewl != meterwl)
				{
					for (int i = 0; i < instrument.getMeterWavelengths().size();
						 i++)
					{
						meterwl = ( (Integer) instrument.getMeterWavelengths().
								   elementAt(i)).intValue();
						if (tablewl == meterwl)
						{
							// found it
							instrument.setMeterWavelengthNoHighlight(i);

							break;
						}
					}
				}
			}
		}

		int vcol = jTableLTS.convertColumnIndexToView(col);
		// Setting selection intervals goes straight to the selection models and does not call
		// changeSelection, so this does not loop back through JTablePlus.changeSelection.
		jTableLTS.setRowSelectionInterval(row, row);
		jTableLTS.setColumnSelectionInterval(vcol, vcol);
		jTableLTS.scrollRectToVisible(jTableLTS.getCellRect(row, vcol, true));
		jTableLTS.configureEnclosingScrollPane();
	}

	void highlightCell(int row, int col)
	{
		highlightCell(row, col, true);
	}

	void highlightCell(int[] cell)
	{
		highlightCell(cell[IROW], cell[ICOL], true);
	}

/**
 * An inner class, so each footer reads the panel's numPages when it prints. It holds up to five
 * Printables and prints all of them on the same graphics for the same page index; addComponent
 * ignores components beyond five.
 */
public class BookComponentPrintable implements Printable
{
	private Printable[] mComponent = new Printable[5];
	private boolean bPrintHeader = false;
	private boolean bPrintFooter = false;
	private boolean bPrintTitle = false;
	private String sReportTitle = "LTS MEASURMENT REPORT";
	private int index = 0;

	public BookComponentPrintable()
	{
	}

	/**
	 * The given component goes in the first slot, and the three flags choose whether the header,
	 * footer and title are drawn.
	 */
	public BookComponentPrintable(Printable c, boolean bHeader, boolean bFooter, boolean bTitle)
	{
		mComponent[index] = c; index++;
		bPrintHeader = bHeader;
		bPrintFooter = bFooter;
		bPrintTitle = bTitle;
	}

	public void addComponent(Printable c)
	{
		if (index < mComponent.length)
		{
			mComponent[index] = c; index++;
		}
	}

	/**
	 * Draws the logo from the install directory at its natural size in the top-left corner. Below
	 * it, a company and model line is right-aligned to the imageable width and underlined across
	 * the page. The return value is always 0.
	 */
	public int printHeader(Graphics g, PageFormat pf)
	{
		int starty = 0;
		Graphics2D g2 =  (Graphics2D)g;

		g2.setPaint(Color.black);
		String txt = Instrument.getCompany();
		// The rebadge flag chooses between two model-name suffixes.
		txt += (Instrument.isRebadgeCorning()?" MT500":" CMA5000");
		txt += " LTS Measurment";

		g2.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 11));
		FontMetrics fm = g2.getFontMetrics();
		int strw = fm.stringWidth(txt);

		ImageIcon txImage = new ImageIcon( Instrument.getCMA5000InstallDir()+"\\images\\logo" );
		g2.drawImage( txImage.getImage(),0,starty, txImage.getIconWidth(), txImage.getIconHeight(),null);
		starty += txImage.getIconHeight();

		g2.drawString(txt, (int)pf.getImageableWidth() - strw, starty+5);
		g2.drawLine(0,starty+8,(int)pf.getImageableWidth(),starty+8);

		return 0;
	}

	/**
	 * The width of the fixed text "Page 1 of 1" is used to right-align the real page text. pagenum
	 * is zero-based, so page 0 of 3 prints "Page 1 of 3". The date sits at the left and the time
	 * near the centre, all 8 units above the bottom of the imageable area.
	 */
	public void printFooter(Graphics g, PageFormat pf, int pagenum, int totpages)
	{
		Graphics2D g2 =  (Graphics2D)g ;

		g2.setPaint(Color.black);
		String txt = "Page 1 of 1";

		g2.setFont(new Font("Dialog", Font.BOLD, 10));
		FontMetrics fm = g2.getFontMetrics();
		int strw = fm.stringWidth(txt);

		// The separator sits one font height plus 5 above the bottom, just above the footer
		// baseline.
		int bottom = (int)pf.getImageableHeight()-fm.getHeight()-5;
		g2.drawLine(0,bottom,(int)pf.getImageableWidth(),bottom);

		DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.LONG);
		DateFormat timeFormatter = DateFormat.getTimeInstance(DateFormat.LONG);
		String sDate = dateFormatter.format(new Date());
		String sTime = timeFormatter.format(new Date());

		g2.drawString("Report Date: "+sDate, 0, (int)pf.getImageableHeight()-8);
		// The time's x position is the page centre minus a quarter of the width of a sample time
		// string.
		g2.drawString("Report Time: " +sTime, (int)(pf.getImageableWidth()/2.0)-fm.stringWidth("Report Time: 10:10:10")/4, (int) pf.getImageableHeight() - 8);

		g2.drawString("Page " + (pagenum+1) + " of " + totpages, (int)pf.getImageableWidth() - strw, (int) pf.getImageableHeight() - 8);
	}

	/**
	 * Moves the origin to the imageable area; everything after draws relative to it. The title
	 * baseline is at imageableY + 50 below that origin. The advanced ypos is not passed on; each
	 * component places itself. Returning 0 reports the page as existing, and the Book sets the
	 * page count.
	 */
	public int print(Graphics g, PageFormat pf, int page)
		throws PrinterException
	{
		Graphics2D g2 =  (Graphics2D)g ;
		g2.translate(pf.getImageableX(), pf.getImageableY());
		int ypos = (int)pf.getImageableY() + 50;
		int pagecenter = (int) (pf.getImageableWidth()/2.0);
		g2.setFont(new Font("Dialog", Font.BOLD, 18));
		FontMetrics fm = g2.getFontMetrics();
		int strw = fm.stringWidth(sReportTitle);
		int strh = fm.getHeight();

		if (bPrintTitle)
		{
			// The title is drawn in dark blue, centred and underlined.
			g2.setPaint(new Color(0,0,160));
			g2.drawString(sReportTitle, pagecenter - strw/2, ypos);
			g2.drawLine(pagecenter - strw/2,ypos+2,pagecenter + strw/2,ypos+2);
			ypos += strh*2;
		}

		if (bPrintHeader)
			printHeader(g,pf);

		// Components are drawn in the order they were added, each for the same page index.
		for (int i=0;i<index;i++)
			mComponent[i].print(g,pf,page);

		if (bPrintFooter)
			printFooter(g,pf,page,numPages);
		return 0;
	}
}

	/**
	 * printPageNum is only reset, in initPrinting.
	 */
	private int printPageNum = 0;
	/**
	 * Total page count written by setupPrinting and read by every footer drawn after it.
	 */
	private int numPages = 0;

	public void initPrinting()
	{
		printPageNum = 0;
	}

	public int setupPrinting(PageFormat pf, Book book)
	{
		numPages = 0;

		// Resets the print state of the site-info panel and the table before any page is appended,
		// so a second print job starts again from the first data row.
		headerPanel.initPrinting();

		// The first page holds the site info with title, header and footer. Then comes one table
		// page per block of rows that fits a page, each with header and footer but no title.
		// Every page's footer reads numPages, so its value must be final before printing starts.
		book.append(new BookComponentPrintable(headerPanel, true, true, true), pf);
		numPages++;

		jTableLTS.initPrinting();
		// getNumPrintPages is called again for the total with the same format, so the pages
		// appended and the count agree. Example: no data rows gives 0 table pages and a total of
		// 1.
		for (int i=0; i<jTableLTS.getNumPrintPages(pf); i++)
		{
			book.append(new BookComponentPrintable(jTableLTS, true, true, false), pf);
		}
		numPages += jTableLTS.getNumPrintPages(pf);

		return numPages;
	}

/**
 * Immutable record of one cell's earlier value; col is a model column index.
 */
class UndoData
{
	private int m_row, m_col;
	private DataObject m_value;

	UndoData(int row, int col, DataObject value)
	{
		m_row = row;
		m_col = col;
		m_value = value;
	}

	int getRow()
	{
		return m_row;
	}

	int getCol()
	{
		return m_col;
	}

	DataObject getValue()
	{
		return m_value;
	}
}

/**
 * Static, so it reaches the panel only through owner. With auto-resize off, the 120-pixel widths
 * set by the panel stay as they are and wide tables scroll sideways. The table refuses focus so
 * keys go to the panel.
 */
static class JTablePlus extends JTable implements Printable
{
	private int saveStart, saveEnd, lastPage;
	private final LTSPanel owner;

	public JTablePlus(LTSPanel panel)
	{
		this.owner = panel;
		this.saveStart = 0;
		this.saveEnd = 0;
		this.lastPage = -1;
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setRowHeight(30);

		// Goes to the superclass because the override below ignores every call.
		super.setRequestFocusEnabled(false);
	}

	/**
	 * Mouse clicks and JTable's own keyboard actions arrive here. They are forwarded as a model
	 * column to highlightCell, so toggle and extend are ignored and the meter may switch
	 * wavelength.
	 */
	public void changeSelection(int rowIndex, int colIndex, boolean toggle, boolean extend)
	{
		owner.highlightCell(rowIndex, convertColumnIndexToModel(colIndex));
	}

	public void configureEnclosingScrollPane()
	{
		super.configureEnclosingScrollPane();
	}

	public boolean isManagingFocus()
	{
		return false;
	}

	public boolean isFocusTraversable()
	{
		return false;
	}

	public void setRequestFocusEnabled(boolean b)
	{
	}

	/**
	 * lastPage -1 tells print to start from the first data row.
	 */
	void initPrinting()
	{
		saveStart = 0;
		saveEnd = 0;
		lastPage = -1;
	}

	int getNumPrintPages(PageFormat pf)
	{
		// Example: imageable height 700, imageable Y 36 and font height 13 give (700 - 76 - 104) /
		// 13 = 40 rows per page; 95 data rows give 95 / 40 = 2 pages plus 1 for the 15 rows left
		// over, 3 in total.
		int firstRow = owner.model.getFirstRowWithData();
		int lastRow = owner.model.getLastRowWithData();
		int numPages = 0;

		if (firstRow != -1 && lastRow != -1)
		{
			int numRows = (lastRow-firstRow)+1;
			// Each printed page holds as many rows as print() fits: from starty, five text lines
			// of column header, one line per row, down to three lines above the bottom; rounded
			// up. Rows are counted from the first to the last row holding data, including empty
			// rows between them. A table with no data gives 0 pages.
			int h = getFontMetrics(new Font("Dialog", Font.BOLD, 10)).getHeight();
			int rowsPerPage = (int)((pf.getImageableHeight() - ((int)pf.getImageableY() + 40) - 8*h) / h);
			numPages = numRows / rowsPerPage;
			if (numRows % rowsPerPage > 0) numPages++;
		}

		return numPages;
	}

	/**
	 * Draws a four-line header for each column, then data rows from startRow until the next row
	 * would pass three font heights above the page bottom, then the grid lines. The first call
	 * starts at the first data row; a repeat call for the same page index starts at saveStart
	 * again; a new page starts at saveEnd, the first row that did not fit.
	 */
	int print(Graphics g, PageFormat pf, int page, int starty)
	{
		Graphics2D g2 = (Graphics2D)g;
		String s0 = "", s1;
		int ypos = starty;
		int startx = 0;
		int colCount = getColumnCount();
		int col0Width, xpos, colWidth;

		g2.setPaint(new Color(128,0,0)); // dark red
		g2.setFont(new Font("Dialog", Font.BOLD, 10));
		FontMetrics fm = g2.getFontMetrics();

		// Digit strings of fixed length set the widths of the row-number column and of each data
		// column.
		s0 = "1234";
		s1 = "123456789";
		col0Width = fm.stringWidth(s0);
		colWidth = fm.stringWidth(s1);
		// x of the first data column; the row-number column lies to its left. Example: width 500,
		// colWidth 60, 4 columns, col0Width 25 give (500 - 240 + 25) / 2 = 142, so the table spans
		// 117 to 382, centred.
		startx = ((int)pf.getImageableWidth()  - (colWidth * colCount) + col0Width) / 2;

		xpos = startx;

		g2.setFont(new Font("Dialog", Font.PLAIN, 10));
		g2.setPaint(Color.black);

		// fm keeps the bold metrics measured above, so all heights and widths below use the bold
		// font even where the text is drawn plain.
		ypos += fm.getHeight();
		// starty now marks the top rule; the vertical grid lines start here.
		starty = ypos;
		g2.drawLine(startx - col0Width, ypos, startx + (colWidth * colCount), ypos);
		ypos += fm.getHeight();

		int[] wls;
		int[] dirs;
		String line1 = "";
		String line2 = "";
		String line3 = "";
		String line4 = "";
		String siteA = "";
		String siteB = "";
		String dir = "";

		wls = owner.model.p6.getColumnsInfo().getWavelengths();
		dirs = owner.model.p6.getColumnsInfo().getDirections();

		siteA = owner.model.p6.getLocName(1);
		siteB = owner.model.p6.getLocName(2);
		for (int col=0;col<colCount;col++)
		{
			// Direction 0 prints "->" and 1 prints "<-"; other values reuse the arrow from the
			// column before, or nothing for the first column.
			if (dirs[convertColumnIndexToModel(col)] == 0) dir = "->";
			else if (dirs[convertColumnIndexToModel(col)] == 1) dir = "<-";
			line1 = wls[convertColumnIndexToModel(col)] + " " + Res.getStringResource("U0");
			line2 = siteA + dir + siteB;
			line3 = "Ref: " + owner.model.p6.getReferenceString(wls[convertColumnIndexToModel(col)],dirs[convertColumnIndexToModel(col)]);
			line4 = "TH: " + owner.model.p6.getThresholdString(wls[convertColumnIndexToModel(col)],dirs[convertColumnIndexToModel(col)]);

			g2.drawString(line1,xpos + (colWidth - fm.stringWidth(line1)) / 2,ypos);
			g2.drawString(line2,xpos + (colWidth - fm.stringWidth(line2)) / 2,ypos + fm.getHeight());
			g2.drawString(line3,xpos + (colWidth - fm.stringWidth(line3)) / 2,ypos + fm.getHeight() + fm.getHeight());
			g2.drawString(line4,xpos + (colWidth - fm.stringWidth(line4)) / 2,ypos + fm.getHeight() + fm.getHeight() + fm.getHeight());
			xpos += colWidth;
		}

		ypos += fm.getHeight() + fm.getHeight() + fm.getHeight();
		g2.drawLine(startx - col0Width, ypos+5, startx + (colWidth * colCount), ypos+5);

		int startRow = owner.model.getFirstRowWithData();
		int endRow = owner.model.getLastRowWithData();

		if (lastPage == -1) startRow = owner.model.getFirstRowWithData();
		else if (page == lastPage) startRow = saveStart;
		else startRow = saveEnd;

		int col,row = 0;
		for (row=startRow; row<=endRow; row++)
		{
			xpos = startx;
			ypos += fm.getHeight();

			// Stops once the row's baseline would fall within three font heights of the bottom.
			// ypos is moved back so the closing lines end at the last drawn row, and row keeps the
			// first undrawn row.
			if (ypos > pf.getImageableHeight() - fm.getHeight()*3)
			{
				ypos -= fm.getHeight();
				break;
			}

			// Row numbers are 1-based and right-aligned against the first data column.
			s0 = ((row+1) + "");
			g2.drawString(s0,startx - fm.stringWidth(s0),ypos);

			for (col=0;col<colCount;col++)
			{
				// getValueAt takes a view column here. Type 0 prints blank; any other type prints
				// the dB value and a unit resource string, bold for type 2 and plain otherwise.
				DataStringObject cellValue = (DataStringObject) getValueAt(row,col);


				if (cellValue.getType() != 0)
				{
					s1 = cellValue.getDBValue() + " " + Res.getStringResource("U2");
				}
				else
				{
					s1 = "";
				}

				if (cellValue.getType() == 2)
				{
					g2.setFont(new Font("Dialog", Font.BOLD, 10));
				}
				else
					g2.setFont(new Font("Dialog", Font.PLAIN, 10));

				g2.drawString(s1,xpos + (colWidth - fm.stringWidth(s1)) / 2,ypos);
				g2.setFont(new Font("Dialog", Font.PLAIN, 10));
				xpos += colWidth;
			}

			g2.drawLine(startx - col0Width, ypos+5, startx + (colWidth * colCount), ypos+5);
		}

		// Saves where this page started and the first row left over, so the next call can repeat
		// or continue.
		saveStart = startRow;
		saveEnd = row;
		lastPage = page;

		// Draws the left edge of the row-number column, then colCount + 1 column borders from the
		// top rule down to the last row.
		g2.drawLine(startx - col0Width, starty , startx - col0Width, ypos+5);

		for (col=0;col<=colCount;col++)
		{
			g2.drawLine(startx + (colWidth * col), starty, startx + (colWidth * col), ypos+5);
		}

		ypos += fm.getHeight();

		return ypos;
	}

	/**
	 * Places the table 40 units below the imageable top; always reports the page as existing.
	 */
	public int print(Graphics g, PageFormat pf, int page)
	throws PrinterException
	{
		// draw the table below the report title area
		print(g, pf, page, (int)pf.getImageableY()+40);
		return 0;
	}
} // JTablePlus
}
