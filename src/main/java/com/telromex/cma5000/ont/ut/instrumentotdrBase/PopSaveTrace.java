/*
 * Modal full-screen dialog for saving the current trace to a file and, depending on what the
 * instrument supports, loading traces, trace headers and saved settings. The constructor builds
 * four tabs: file name with trace parameters and a file explorer, a header editor, a folder
 * summary, and settings profiles. It registers the dialog as listener on each explorer control it
 * creates, so every button press returns through controlActivated, which dispatches on the event
 * source. setTrace must receive a trace before a save, because saving reads that trace and the
 * header panel setTrace builds. A confirmed save hides the dialog with fileName holding the full
 * path, while cancel sets fileName to null; the trace-load and settings actions close through
 * cancel.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.CMA5000JNoFocusTabbedPane;
import com.telromex.cma5000.ont.ut.framework.ExplorerControl;
import com.telromex.cma5000.ont.ut.framework.ExplorerControlEvent;
import com.telromex.cma5000.ont.ut.framework.ExplorerControlListener;
import com.telromex.cma5000.ont.ut.framework.ExplorerExitEvent;
import com.telromex.cma5000.ont.ut.framework.ExplorerExitListener;
import com.telromex.cma5000.ont.ut.framework.ExplorerFilter;
import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeyboardPanel;
import com.telromex.cma5000.ont.ut.framework.explorer;
import com.telromex.cma5000.ont.ut.framework.fileUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Subclass of CMA5000JDialog that displays a window for saving the current trace as a file.
 * It also provides for changing the name of a file and its location in the drive directories.
 */
public class PopSaveTrace extends CMA5000JDialog implements ExplorerControlListener {

    // Constant numerical values for top level tabs

    static final int PARAMS_TAB = 0;
    /**
     * Tab indices; the constructor inserts the tabs in this ascending order, so each constant is
     * also the tab's position for setEnabledAt and setSelectedIndex.
     */
    static final int HEADER_TAB = 1;
    static final int SUMMARY_TAB = 2;
    static final int SETUPS_TAB = 3;

    /**
     * Holds only the bare file name typed by the user; the directory comes from the explorer's
     * selected path when Save is pressed.
     */
    private JTextField   textFileName;
    private JLabel       lblTimeStamp 	 = null;
    private JLabel       lblFiberType  	 = null;
    private JLabel       lblAvgMode  	 = null;
    private JLabel       lblProperties 	 = null;
    private JLabel       lblRangeResol	 = null;
    private JLabel       lblPulsewidth 	 = null;
    private JLabel       lblWavelength    = null;
    private JLabel       lblOnOff		 = null;

    private GridBagLayout 	gbLayout;
    /**
     * Trace being saved; set by setTrace and read by the save branch and by setFilenameString to
     * choose the extension.
     */
    private T6 			trace = null;
    /**
     * After the dialog hides, this is the full path chosen by a confirmed save, or null when the
     * dialog was closed through cancel.
     */
    private String 		fileName = "";			// Name of the trace file to save
    /**
     * Directory of the last save attempt; stays empty until the save branch of controlActivated
     * runs, since neither the constructor nor setPath assigns it.
     */
    private String 		savePath = "";
    private otdrBase    instrument;
    private boolean     renameEnabled = true;
    private CMA5000JNoFocusTabbedPane tabbedPane;
    private TraceHeaderPanel headerPanel;
    /**
     * Header object taken from the trace; the header panel edits it and the save branch hands it
     * back to the trace with setHeader.
     */
    private TraceHeader header;
    private JPanel      mainHeaderPanel;
    private JPanel      mainParamPanel;
    private JPanel		traceParamPanel;

    TracesSummaryPanel tracesSummaryPanel;

    private TestSettingsPanel    testSettingsPanel;
    /**
     * Local copy of the instrument's filter state; setFilterOn keeps both in step.
     */
    private boolean     filterOn = false;
    /**
     * Set by setLoadTemplateOnly and cleared by setSaveEnabled and setLoadEnabled;
     * OTDRExplorerFilter reads it to narrow the accepted files to templates.
     */
    private boolean     isLoadTemplateOnly = false;            // only template files may be loaded

    // File filter to ignore files that are not traces
    private OTDRExplorerFilter otdrExplorerFilter = new OTDRExplorerFilter(this);

    /**
     * Anonymous subclass created in the constructor that also feeds folder listings to the summary
     * tab.
     */
    private explorer       fileExplorer;
    /**
     * Each load, header and settings control below is created only when the matching instrument
     * capability is reported, so those fields can be null.
     */
    private ExplorerControl saveControl;
    private ExplorerControl loadPrmViewControl;
    private ExplorerControl loadOverlayWSetupControl;
    private ExplorerControl loadOverlayControl;
    private ExplorerControl loadStdHdrControl;
    private ExplorerControl loadCstmHdrControl;

    // Save and load user defined settings
    private ExplorerControl ctlSaveSettings;
	private ExplorerControl ctlLoadSettings;
	private ExplorerControl ctlFilter;
	
	/**
	 * Created only when no physical keyboard is present; setVisible checks it for null before
	 * resetting sticky keys.
	 */
	private KeyboardPanel keyboardPanel = null;
	
	/**
     * Creates a new instance of PopSaveTrace.
     */
    public PopSaveTrace(otdrBase instrument) {
        super();
        this.instrument = instrument;
        gbLayout = new GridBagLayout();
        mainParamPanel = new JPanel(new BorderLayout());
        mainHeaderPanel = new JPanel(new BorderLayout());
        tracesSummaryPanel = new TracesSummaryPanel(this);
        testSettingsPanel = new TestSettingsPanel(this);

        // Both folder callbacks pass the directory and its file list to the summary panel, keeping
        // the summary tab in step with the explorer's current folder.
        fileExplorer = new explorer() {
        	protected void folderSelectionChanged(File dir, File[] list) {
        		tracesSummaryPanel.updateFilesList(dir, list);
        	}
        	protected void folderContentChanged(File dir, File[] list) {
        		tracesSummaryPanel.updateFilesList(dir, list);
        	}
        };

        fileExplorer.setExitSupport(true);
        fileExplorer.setPDFSupport(true);

        // An exit request from the explorer is routed to cancel, so it obeys the same busy check
        // and clears fileName.
        fileExplorer.addExplorerExitEventListener(new ExplorerExitListener() {
            public void exitRequested(ExplorerExitEvent exitEvent) {
                cancel();
            }
        });

        // Create left panel with label and text entry field for file name
        ThemeLabel lbFileName = new ThemeLabel(otdrBaseRes.getStringResource("PST02") + ": ", SwingConstants.RIGHT);
        ThemeLabel lbTime = new ThemeLabel(otdrBaseRes.getStringResource("PST03") + ": ", SwingConstants.RIGHT);
        ThemeLabel lbRangeResol = new ThemeLabel(otdrBaseRes.getStringResource("PST04") + ": ", SwingConstants.RIGHT);
        ThemeLabel lbWavelength = new ThemeLabel("\u03bb: ", SwingConstants.RIGHT);
        ThemeLabel lbPulsewidth = new ThemeLabel(otdrBaseRes.getStringResource("PST05") + ": ", SwingConstants.RIGHT);
        ThemeLabel lbProperties = new ThemeLabel(otdrBaseRes.getStringResource("PST06") + ": ", SwingConstants.RIGHT);
        ThemeLabel lbAvgMode = new ThemeLabel(otdrBaseRes.getStringResource("PST07") + ": ", SwingConstants.RIGHT);
        ThemeLabel lbFiberType = new ThemeLabel(otdrBaseRes.getStringResource("PST08") + ": ", SwingConstants.RIGHT);

        ThemeLabel lbFilter = new ThemeLabel(otdrBaseRes.getStringResource("POPSAVETRACE_FILTER") + ": ", SwingConstants.RIGHT);

        textFileName = new JTextField(10);
        lblTimeStamp = new JLabel();
        lblRangeResol	= new JLabel();
        lblWavelength	= new JLabel();
        lblPulsewidth = new JLabel();
        lblProperties = new JLabel();
        lblAvgMode = new JLabel();
        lblFiberType = new JLabel();
        lblOnOff = new JLabel();

        // A throwaway label supplies the default font, from which a bold 14-point font is derived
        // for the labels and the file-name field.
        JLabel dummy = new JLabel();
        Font headerFont = dummy.getFont().deriveFont(Font.BOLD, 14.0f);

        lbFileName.setFont(headerFont);
        lbTime.setFont(headerFont);
        lbRangeResol.setFont(headerFont);
        lbWavelength.setFont(headerFont);
        lbPulsewidth.setFont(headerFont);
        lbProperties.setFont(headerFont);
        lbAvgMode.setFont(headerFont);
        lbFiberType.setFont(headerFont);

        textFileName.setFont(headerFont);
        lblTimeStamp.setFont(headerFont);
        lblFiberType.setFont(headerFont);
        lblAvgMode.setFont(headerFont);
        lblProperties.setFont(headerFont);
        lblRangeResol.setFont(headerFont);
        lblPulsewidth.setFont(headerFont);
        lblWavelength.setFont(headerFont);

        lbFilter.setFont(headerFont);
        lblOnOff.setFont(headerFont);

        // The save control is always created; any exception while registering it is swallowed.
        saveControl = new ExplorerControl(otdrBaseRes.getStringResource("OLM1"), otdrBaseRes.getStringResource("POPSAVETRACE_TRACE"));
        try {
            fileExplorer.addExplorerControl(saveControl);
            saveControl.addExplorerControlEventListener(this);
        }
        catch (Exception e) {}

        // These capability flags decide which extra controls exist; a control left null here is
        // why several setters below catch NullPointerException.
        boolean loadAvailable = instrument.isLoadSupportedOnSave();
        boolean headerAvailable = instrument.isHeaderSupportedOnSave();
        boolean setupAvailable = instrument.isSetupSupportedOnSave();

        // The three trace-load controls share this dialog as listener; controlActivated tells them
        // apart by identity to choose parameter/view, overlay or overlay-with-settings loading.
        if (loadAvailable) {
	        loadPrmViewControl = new ExplorerControl(otdrBaseRes.getStringResource("PST11"), otdrBaseRes.getStringResource("PST37"));			//Parm/View
	        loadOverlayWSetupControl = new ExplorerControl(otdrBaseRes.getStringResource("PST35"), otdrBaseRes.getStringResource("PST36"));	//Overlay w/Setup
	        loadOverlayControl = new ExplorerControl(otdrBaseRes.getStringResource("PST26"), otdrBaseRes.getStringResource("PST27"));			//Overlay

	        try {
	            fileExplorer.addExplorerControl(loadPrmViewControl);
	            loadPrmViewControl.addExplorerControlEventListener(this);
	            fileExplorer.addExplorerControl(loadOverlayWSetupControl);
	            loadOverlayWSetupControl.addExplorerControlEventListener(this);
	            fileExplorer.addExplorerControl(loadOverlayControl);
	            loadOverlayControl.addExplorerControlEventListener(this);
	        }
	        catch (Exception e) {}
        }

        if (headerAvailable) {
	        loadStdHdrControl = new ExplorerControl(otdrBaseRes.getStringResource("PST38"), otdrBaseRes.getStringResource("PST39"));
	        loadCstmHdrControl = new ExplorerControl(otdrBaseRes.getStringResource("PST11"), otdrBaseRes.getStringResource("PST13"));

	        try {
	            fileExplorer.addExplorerControl(loadStdHdrControl);
	            loadStdHdrControl.addExplorerControlEventListener(this);
	            fileExplorer.addExplorerControl(loadCstmHdrControl);
	            loadCstmHdrControl.addExplorerControlEventListener(this);
	        }
	        catch (Exception e) {}
        }


        // The filter panel is always placed in the file-name row, but it gets its label and on/off
        // value, side by side in row 0, only when settings support is present.
        JPanel filterPanel = new JPanel(gbLayout);
        if (setupAvailable) {
			ctlSaveSettings = new ExplorerControl(otdrBaseRes.getStringResource("OLM1"), otdrBaseRes.getStringResource("POPSAVETRACE_SETTINGS"));
			ctlLoadSettings = new ExplorerControl(otdrBaseRes.getStringResource("PST26"), otdrBaseRes.getStringResource("POPSAVETRACE_SETTINGS"));

			// The second line shows the current filter state; setFilterOn rewrites it on every
			// toggle.
			ctlFilter = new ExplorerControl(otdrBaseRes.getStringResource("POPSAVETRACE_FILTER"), filterOn ? otdrBaseRes.getStringResource("SUC3") : otdrBaseRes.getStringResource("SUC4"), true);

			try {
            	fileExplorer.addExplorerControl(ctlSaveSettings);
                ctlSaveSettings.addExplorerControlEventListener(this);
                fileExplorer.addExplorerControl(ctlLoadSettings);
                ctlLoadSettings.addExplorerControlEventListener(this);
                fileExplorer.addExplorerControl(ctlFilter);
                ctlFilter.addExplorerControlEventListener(this);
            }
            catch (Exception se) {
            	se.printStackTrace();
            }

            // Add filter stuff
            addGridBag(filterPanel, lbFilter, 0, 0, 1, 1);
            addGridBag(filterPanel, lblOnOff, 0, 1, 1, 1);
        }

        JPanel leftPanel = new JPanel(new BorderLayout());
        leftPanel.add(lbFileName, BorderLayout.WEST);
        leftPanel.add(textFileName, BorderLayout.CENTER);
        leftPanel.add(filterPanel, BorderLayout.EAST);

        // Reuses the GridBagLayout instance of the filter panel; constraints are stored per
        // component in it.
        traceParamPanel = new JPanel(gbLayout);

        // All eight entries go in row 1, columns 0 to 7, giving one horizontal strip of
        // label/value pairs for range/resolution, wavelength, pulse width and averaging.
        addGridBag(traceParamPanel, lbRangeResol, 1, 0, 1, 1);
        addGridBag(traceParamPanel, lblRangeResol, 1, 1, 1, 1);
        addGridBag(traceParamPanel, lbWavelength, 1, 2, 1, 1);
        addGridBag(traceParamPanel, lblWavelength, 1, 3, 1, 1);
        addGridBag(traceParamPanel, lbPulsewidth, 1, 4, 1, 1);
        addGridBag(traceParamPanel, lblPulsewidth, 1, 5, 1, 1);
        addGridBag(traceParamPanel, lbAvgMode, 1, 6, 1, 1);
        addGridBag(traceParamPanel, lblAvgMode, 1, 7, 1, 1);

        JPanel subParamPanel = new JPanel(new BorderLayout());
        subParamPanel.add(leftPanel, BorderLayout.NORTH);
        subParamPanel.add(traceParamPanel, BorderLayout.CENTER);

        mainParamPanel.add( subParamPanel, BorderLayout.NORTH );
        mainParamPanel.add( fileExplorer, BorderLayout.CENTER );

        JPanel wrapPanel = new JPanel();
        wrapPanel.setLayout(new BorderLayout());

        // Without a physical keyboard, an on-screen keyboard fixed at its optimal size is placed
        // under the explorer on the parameters tab.
        if (! Keyboard.hasPhysicalKeyboard()) {
        	keyboardPanel = new KeyboardPanel();
			keyboardPanel.setPreferredSize(KeyboardPanel.getOptimalSize());
			keyboardPanel.setMinimumSize(KeyboardPanel.getOptimalSize());
			keyboardPanel.setMaximumSize(KeyboardPanel.getOptimalSize());

			mainParamPanel.add(keyboardPanel, BorderLayout.SOUTH);
        }

        tabbedPane = new CMA5000JNoFocusTabbedPane();
        tabbedPane.setFont(tabbedPane.getFont().deriveFont(Font.BOLD));

        tabbedPane.insertTab(	otdrBaseRes.getStringResource("PST16"),
						        null,
						        mainParamPanel,
						        otdrBaseRes.getStringResource("PST17"),
						        PARAMS_TAB);
        tabbedPane.insertTab(	otdrBaseRes.getStringResource("PST20"),
						        null,
						        mainHeaderPanel,
						        otdrBaseRes.getStringResource("PST21"),
						        HEADER_TAB);
        tabbedPane.insertTab(	otdrBaseRes.getStringResource("POPSAVETRACE_TRACE_SUMMARY_TAB"),
						        null,
						        tracesSummaryPanel,
						        otdrBaseRes.getStringResource("POPSAVETRACE_TRACE_SUMMARY_TIP"),
						        SUMMARY_TAB);
        tabbedPane.insertTab(	otdrBaseRes.getStringResource("MACRO_MACRO"),
						        null,
						        testSettingsPanel,
						        otdrBaseRes.getStringResource("MACRO_LOAD_SAVE"),
						        SETUPS_TAB);

        // Moves focus to the editable part of the newly selected tab; the settings tab reloads its
        // configurations every time it is selected.
        tabbedPane.addChangeListener(new ChangeListener() {
        	public void stateChanged(ChangeEvent changeEvent) {
				int paneIndex = tabbedPane.getSelectedIndex();
				if (paneIndex == HEADER_TAB) {
					// headerPanel exists only after setTrace has received a trace.
					headerPanel.requestFocus();
				}
				if (paneIndex == PARAMS_TAB) {
					textFileName.requestFocus();
				}
				if (paneIndex == SETUPS_TAB) {
					testSettingsPanel.loadConfigurations();
				}
			}
        });

        wrapPanel.add(tabbedPane, BorderLayout.CENTER);
        getContentPane().add(wrapPanel);		// Add to main content pane

        // Modal, so setVisible(true) blocks its caller until the dialog is hidden again.
        setModal(true);
        removeTitleBar();
        pack();
        setSizeFullScreen();
        // This local variable shadows the savePath field, which stays unchanged here; mkdirs
        // creates the trace directory if missing before the explorer is pointed at it.
        String savePath = instrument.getProperties().getSaveTracePath();
        File path = new File(savePath);
        path.mkdirs();
        fileExplorer.setExplorerToPath(savePath);		// Point file explorer to the trace save directory
    }

    otdrBase getInstrument() {
    	return instrument;
    }

    /**
     * In case of user hitting Esc.
     */
    void cancel() {
        if (isVisible()) {
        	// Hides only a showing dialog; while the explorer reports itself busy it just beeps
        	// and stays open until called again.
        	if (fileExplorer.isBusy()) {
        		Toolkit.getDefaultToolkit().beep();
        	}
        	else {
                // The null value is what lets a caller of getFileName tell a closed dialog from a
                // confirmed trace save.
                fileName = null;        // User canceled, clear filename
                setVisible(false);
        	}
        }
    }

    /**
     * Also leaves template-only mode; the explorer filter itself is re-applied only by the next
     * setFilterOn, which setVisible(true) calls.
     */
    void setSaveEnabled(boolean enabled) {
    	saveControl.setEnabled(enabled);
    	isLoadTemplateOnly = false;
    }

    void setLoadEnabled(boolean enabled) {
    	// When load support is off the load controls are null: the two tab changes are already
    	// applied when the first null control throws, and the remaining statements are skipped.
    	try {
	    	tabbedPane.setEnabledAt(SUMMARY_TAB, enabled);
	    	tabbedPane.setEnabledAt(SETUPS_TAB, enabled);
	    	loadPrmViewControl.setEnabled(enabled);
	    	loadOverlayControl.setEnabled(enabled);
	    	loadOverlayWSetupControl.setEnabled(enabled);
	    	isLoadTemplateOnly = false;
    	} catch (NullPointerException npe) {}
    }

    /**
     * Template-only mode: saving is disabled, only overlay-with-settings stays enabled among the
     * load controls, and the explorer filter is installed regardless of the filter toggle so only
     * template files are listed.
     */
    void setLoadTemplateOnly() {
    	try {
	    	tabbedPane.setEnabledAt(SUMMARY_TAB, false);
	    	tabbedPane.setEnabledAt(SETUPS_TAB, false);
	    	saveControl.setEnabled(false);
	    	loadPrmViewControl.setEnabled(false);
	    	loadOverlayWSetupControl.setEnabled(true);
	    	loadOverlayControl.setEnabled(false);
	    	isLoadTemplateOnly = true;
	        fileExplorer.setFilter(otdrExplorerFilter);
    	} catch (NullPointerException npe) {
    		npe.printStackTrace();
    	}
    }

    public void setLoadProfilesDisabled() {
    	try {
    		// Only the settings tab is disabled; other tabs and controls keep their state.
    		tabbedPane.setEnabledAt(SETUPS_TAB, false);
    	} catch (NullPointerException npe) {
    		npe.printStackTrace();
    	}
    }

    public void setLoadProfilesOnly() {
    	try {
    		// Selects the settings tab and loads its configurations, then disables the other three
    		// tabs, leaving settings as the only usable tab.
    		tabbedPane.setSelectedIndex(SETUPS_TAB);
    		testSettingsPanel.loadConfigurations();
    		tabbedPane.setEnabledAt(PARAMS_TAB, false);
    		tabbedPane.setEnabledAt(HEADER_TAB, false);
			tabbedPane.setEnabledAt(SUMMARY_TAB, false);
    	} catch (NullPointerException npe) {
    		npe.printStackTrace();
    	}
    }

    /**
     * Convenience method for placing a component in the GridBagLayout
     */
    private void addGridBag(JComponent container, Component component, int row, int col, int width, int height) {
		// Row maps to gridy and col to gridx; the component fills both directions, with internal
		// padding of 20 pixels wide and 5 tall.
		GridBagConstraints gBC = new GridBagConstraints();
		gBC.fill = GridBagConstraints.BOTH;
		gBC.ipady = 5;  			//make component taller
		gBC.ipadx = 20;         		//make component wider
		gBC.gridx = col;  				//start component in this column
		gBC.gridy = row;  				//start component in this row
		gBC.gridwidth = width;   		//number of columns the component spans
		gBC.gridheight = height;   		//number of rows the component spans
		// Constraints go into the shared gbLayout, so the container must use that same layout for
		// them to apply.
		gbLayout.setConstraints(component, gBC);
		container.add(component);
    }

    /**
     * Pushes the new state to the instrument, then updates the control's second line and the
     * on/off label, red when on and black when off.
     */
    private void setFilterOn(boolean filterOn) {
        this.filterOn = filterOn;

        instrument.setFilterOn(filterOn);
        // ctlFilter is null without settings support; the exception then skips the label and
        // explorer filter updates.
        try {
	        ctlFilter.setSecondLine(filterOn ? otdrBaseRes.getStringResource("SUC3") : otdrBaseRes.getStringResource("SUC4"));
	        lblOnOff.setText(filterOn ? otdrBaseRes.getStringResource("SUC3") : otdrBaseRes.getStringResource("SUC4"));
	        lblOnOff.setForeground(filterOn ? Color.red : Color.black);
	        // Turning the filter off removes the filter from the explorer, except in template-only
	        // mode set by setLoadTemplateOnly.
	        fileExplorer.setFilter(filterOn || isLoadTemplateOnly ? otdrExplorerFilter : null);
	    }
	    catch (NullPointerException npe) {}
    }

    /**
     * Indicates if file can be written to location indicated by filename.
     * The user is only asked when the file already exists.
     * Return false if user doesn't want to allow overwrite.
     */
    static boolean canWrite(String filename) {
        File f = new File(filename);
        // No question is asked for a new file. When the file exists, only an explicit Yes allows
        // the write, so closing the prompt counts as a refusal.
        boolean fileExists = f.exists();

        // If file already exists, ask if user wants to replace file
        if (fileExists) {
            // The prompt shows the absolute path after fileUtilities.convertCdrTempPathToCd, with
            // Yes and No as the choices.
            int ret = JOptionPane.showConfirmDialog(null, otdrBaseRes.getStringResource("ST2")
            	+ " ["
            	+ fileUtilities.convertCdrTempPathToCd(f.getAbsolutePath())
            	+ "]",
            	otdrBaseRes.getStringResource("ST3"),
            	JOptionPane.YES_NO_OPTION,
            	JOptionPane.QUESTION_MESSAGE);
            if (ret != JOptionPane.YES_OPTION) {
                return false;
            }
        }
        return true;
    }


    static boolean canReplaceHeader() {
        // Returns false only when the result is CANCEL_OPTION.
        int ret = JOptionPane.showConfirmDialog (
        	null,
        	otdrBaseRes.getStringResource("PST22"),
        	otdrBaseRes.getStringResource("PST23"),
        	JOptionPane.OK_CANCEL_OPTION,
        	JOptionPane.INFORMATION_MESSAGE);

        if (ret == JOptionPane.CANCEL_OPTION) {
            return false;
        } 
        
        return true;
    }


	/**
	 * Determine which opening tab displays trace parameters or trace header tab.
	 * <br>If headerTabActive is true, the header tab opens first, else the trace parameter tab.
	 * @param headerTabActive
	 */
	public void setHeaderTabActive(boolean headerTabActive) {
		if (headerTabActive) {
			tabbedPane.setSelectedIndex(HEADER_TAB);
		} else {
			tabbedPane.setSelectedIndex(PARAMS_TAB);
		}
    }

    /**
     * Only makes the name field editable or read-only; setFilenameString can still set its text.
     */
    public void enableRename(boolean enable) {
        renameEnabled = enable;
        textFileName.setEditable(renameEnabled);
    }

    public void setTrace(T6 trace) {
    	// A null trace disables the header tab and hides the parameter strip, returning without
    	// touching the stored trace, header or header panel.
    	if (trace == null) {
    		tabbedPane.setEnabledAt(HEADER_TAB, false);
    		this.traceParamPanel.setVisible(false);
    		return;
    	}

    	// Re-enables the parameters and header tabs that setLoadProfilesOnly disables; the summary
    	// tab stays as it was.
    	tabbedPane.setEnabledAt(PARAMS_TAB, true);
    	tabbedPane.setEnabledAt(HEADER_TAB, true);
    	this.traceParamPanel.setVisible(true);
    	this.trace = trace;

        // The name field is cleared for every new trace.
        textFileName.setText("");

        header = trace.getHeader();
        // A fresh header panel edits the trace's own header object and replaces the previous panel
        // on the header tab.
        headerPanel = new TraceHeaderPanel(header);
        mainHeaderPanel.removeAll();
        mainHeaderPanel.add ( headerPanel, BorderLayout.CENTER );

		lblTimeStamp.setText(otdrBase.getTimeStamp(trace.getTime(), trace.getTimeZoneMinutes()));

        // Range and resolution share one label, shown as range/resolution.
        lblRangeResol.setText(trace.getRangeNominal() + "/" + trace.getResoNominal());
        lblWavelength.setText(trace.getWavelengthNominal());
        lblPulsewidth.setText(trace.getPulsewidth());
        lblProperties.setText(trace.getProperties());
        // String concatenation converts the averaging value for display.
        lblAvgMode.setText(""+trace.getAvgComplete());
        lblFiberType.setText(trace.getFiberType());
    }

    public String getFileNameString() {
        return textFileName.getText();
    }

    public void setFilenameString(String filename) {

    	// The template extension for template traces, the trace extension otherwise; empty when no
    	// trace is set, which leaves the name unchanged.
    	String extension = trace == null ? "" : (trace.isTraceTemplate() ? instrument.getExtensionTemplate() : instrument.getExtension());

    	// The name is only adjusted when forced extensions are on and DOS-style auto naming is
    	// off.
    	if (extension.length() > 0 && instrument.getProperties().isForceFileExtension() && !instrument.getProperties().isAutoFilenameDOSFilenameEnabled()) {
			// Compares the characters after the last dot, ignoring case, with the extension's
			// first three. With a hypothetical extension ABC: in 'link7.txt' the dot is at index
			// 5, 'txt' fails against 'ABC', the name is cut to 'link7' and '.ABC' appended, giving
			// 'link7.ABC'; 'link7.abc' matches and is kept.
			if (!filename.regionMatches(true, filename.lastIndexOf(".")+1, extension, 0, 3)) {
		    	int lastInd = filename.lastIndexOf(".");
		    	if (lastInd > -1) {
		    		filename = filename.substring(0, lastInd);
		    	}
		    	// An empty name is never given a bare extension.
		    	if (instrument.getProperties().isForceFileExtension() && filename.length() > 0) {
			        filename += "." + extension;
		    	}
			}
        }

        textFileName.setText(filename);
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the result path directly, bypassing the save flow in controlActivated.
     */
    public void setFilename(String filename) {
        this.fileName = filename;
    }

    public String getPath() {
    	return savePath;
    }

    /**
     * Creates the directory if missing and points the explorer at it; the savePath field reported
     * by getPath is not changed.
     */
    public void setPath(String filePath) {
    	File path = new File(filePath);
    	path.mkdirs();
		fileExplorer.setExplorerToPath(filePath);
    }
    
    /**
     * Delegates to the instrument without settings loading and closes through cancel only when the
     * load succeeds, so a failed load leaves the dialog open.
     */
    public void loadTrace(File[] fileList, boolean primaryTrace, boolean overlay) {
      if (instrument.loadTraces(fileList, primaryTrace, overlay, false))
        cancel();
    }

    public void handleFileRequest()
    {
      cancel();
    }
    
    public void setVisible(boolean visible) {
    	if (visible) {
	        // Put focus on the selected tab's main component
	        Runnable focusRequest = new Runnable() {
	            public void run() {
	                int paneIndex = tabbedPane.getSelectedIndex();
					if (paneIndex == HEADER_TAB) {
						headerPanel.requestFocus();
					}
					if (paneIndex == PARAMS_TAB) {
						textFileName.requestFocus();
					}
	            }
	        };
	        // Queued on the event queue because the modal super.setVisible(true) below blocks; the
	        // focus request runs once the dialog is being shown.
	        SwingUtilities.invokeLater(focusRequest);

           // Before showing, the filter state is re-read from the instrument and the explorer
           // listing is refreshed.
           setFilterOn(instrument.isFilterOn());
           fileExplorer.refresh();
	       super.setVisible(visible);
    	} else {
	       super.setVisible(visible);
	       // On hide, sticky keys of the on-screen keyboard are reset so the next opening starts
	       // with none held.
	       if (keyboardPanel != null) {
	       		KeyboardPanel.resetStickyKeys();
	       }
    	}
   }

    //handles controls
    public void controlActivated(ExplorerControlEvent event) {   
        // Determine which path was selected when user pressed save button
        Object source = event.getSource();
        // The folder selected in the explorer; the load branches use the event's file list
        // instead.
        File path = event.getPath();

        if (source == saveControl) {
            // A save without a selected folder is rejected with a message and the dialog stays
            // open.
            if (path == null) {
                JOptionPane.showMessageDialog(null, otdrBaseRes.getStringResource("PST09"));
                return;
            }

            // The directory is recorded before the name is validated, so getPath reflects it even
            // when the save then stops.
            savePath = path.toString();
            String filename = textFileName.getText();

            if (filename.equals("")) {
                JOptionPane.showMessageDialog(null, otdrBaseRes.getStringResource("PST10"));
                textFileName.requestFocus();
                return;
            }
            // Extension correction applies when extensions are forced or the trace is a template,
            // unless DOS-style auto naming is on.
            if ((instrument.getProperties().isForceFileExtension() || trace.isTraceTemplate()) && !instrument.getProperties().isAutoFilenameDOSFilenameEnabled()) {
            	String extension = trace.isTraceTemplate() ? instrument.getExtensionTemplate() : instrument.getExtension();
				// Same three-character, case-insensitive check as setFilenameString.
				if (!filename.regionMatches(true, filename.lastIndexOf(".")+1, extension, 0, 3)) {
					// For a template, an existing trace-format or setup extension is cut first so
					// the template extension replaces it; any other name gets the extension
					// appended whole, so with a hypothetical trace extension ABC, 'run.txt'
					// becomes 'run.txt.ABC'.
					if (trace.isTraceTemplate() &&
							(filename.toUpperCase().endsWith("." + instrument.getExtension(T6.FORMAT_T6)) ||
									filename.toUpperCase().endsWith("." + instrument.getExtension(T6.FORMAT_T5)) ||
									filename.toUpperCase().endsWith("." + instrument.getExtension(T6.FORMAT_GR196)) ||
									filename.toUpperCase().endsWith("." + instrument.getExtension(T6.FORMAT_SR4731)) ||
									filename.toUpperCase().endsWith("." + instrument.getExtensionSetup()) ||
									filename.toUpperCase().endsWith("." + instrument.getExtension(T6.FORMAT_TEKWFM)))) {
						filename = filename.substring(0, filename.lastIndexOf("."));
					}
					filename += "." + extension ;
					// The corrected name is written back so the field shows the name actually
					// used.
					textFileName.setText(filename);
	            }
			}

            // Header edits are committed into the trace before the overwrite question, so they
            // stay applied even if the user declines.
            fileName = savePath + File.separator + filename;
            headerPanel.saveTraceHeaderData();
            trace.setHeader(header);
            // Only a confirmed write hides the dialog with fileName set; declining leaves it open
            // for another name or folder.
            if (canWrite(fileName)) {
                setVisible(false);
            }
        } else if( source == loadPrmViewControl || source == loadOverlayControl || source == loadOverlayWSetupControl) {
	        // Parameter/view is the only control that loads a primary trace in view mode; both
	        // overlay controls pass false for both flags, and only overlay-with-setup also loads
	        // settings.
	        boolean isPrimaryTrace = ( source == loadPrmViewControl );
	        boolean isPrmView = ( source == loadPrmViewControl );
	        boolean loadSettings = (source == loadOverlayWSetupControl);
	        
	        if (instrument.loadTraces(event.getFileList(), isPrimaryTrace, isPrmView, loadSettings))
		        cancel();
        } else if (source == ctlSaveSettings) {
            // Settings saves need a selected folder and a typed name, checked with the same
            // messages as trace saves.
            if (path == null) {
                JOptionPane.showMessageDialog(null, otdrBaseRes.getStringResource("PST09"));
                return;
            }

            String filename = textFileName.getText();

            if (filename.equals("")) {
                JOptionPane.showMessageDialog(null, otdrBaseRes.getStringResource("PST10"));
                textFileName.requestFocus();
                return;
            }

            // The name gets the setup extension unless its upper-cased form already ends with it;
            // with a hypothetical setup extension XYZ, 'cfg1' becomes 'cfg1.XYZ'.
            filename = path + File.separator + filename;

            String desiredExtension = "." + instrument.getExtensionSetup();

			if (!filename.toUpperCase().endsWith(desiredExtension)) {
            	filename += desiredExtension;
            }

            if (canWrite(filename)) {
                instrument.saveSettings(filename);
              	
                // Closing through cancel leaves fileName null, so a settings save is not reported
                // as a trace save.
                cancel();
            }
        } else if (source == ctlLoadSettings) {
            File[] fileList = event.getFileList();

            // Exactly one existing regular file must be selected; a missing list, several files or
            // a folder all give the same message.
            if(fileList == null || fileList.length != 1 || !fileList[0].exists() || !fileList[0].isFile()){
            	JOptionPane.showMessageDialog(null, otdrBaseRes.getStringResource("POPSAVETRACE_SELECT_FILE"));
                return;
            }

            String filename = fileList[0].getName();

			// This suffix test has no dot before the extension.
			if (!filename.toUpperCase().endsWith(instrument.getExtensionSetup())) {
				JOptionPane.showMessageDialog(null, otdrBaseRes.getStringResource("POPSAVETRACE_SELECT_VALID_FILE"));
                return;
            }
            
          	instrument.loadSettings(fileList[0].getAbsolutePath());
          	// The filter state is re-read from the instrument after loading so the toggle, label
          	// and explorer filter match it.
          	setFilterOn(instrument.isFilterOn());
        	cancel();
        } else if (source == ctlFilter) {
			// Toggles against the dialog's own copy, which setFilterOn also pushes to the
			// instrument.
			setFilterOn(!filterOn);
		} else if (source == loadStdHdrControl) {
			// Nothing changes unless the user confirms replacing the header.
			if (!canReplaceHeader()) {
				return;
			}

			// The standard header is made active in the trace manager for the configured file
			// format even without a trace; only with a trace is it copied in and shown in the
			// header panel.
			instrument.getTraceManager().setStandardHdrActive(this, instrument.getProperties().getFileFormat());
			if (trace != null) {
				// the trace takes the standard header, its old data gone (as the user confirmed)
				header = T6.getActiveHeaderData();
				trace.setHeader(header);
				headerPanel.replaceTraceHeader(header);
			}
        }
        else if (source == loadCstmHdrControl) {
        	File[] fileList = event.getFileList();

        	// An empty list or a non-file first entry is checked before the multiple-selection
        	// case, so only a single regular file passes.
        	if(fileList.length == 0 || !fileList[0].isFile()) {
        		OTDROptionPane.showMessageDialog(null, otdrBaseRes.getStringResource("PST14"));
        		return;
        	}
        	else if( fileList.length > 1 ) {
        		OTDROptionPane.showMessageDialog(null, otdrBaseRes.getStringResource("PST15"));
        		return;
        	}
			
			// Header files are recognised by an upper-case suffix test against the header
			// extension.
			if( !fileList[0].getName().toUpperCase().endsWith(instrument.getExtensionHeader())) {
				OTDROptionPane.showMessageDialog(null, otdrBaseRes.getStringResource("HEADER_ERRMSG_WRONG_EXTENSION"));
				return;
			}

			if (!canReplaceHeader()) {
				return;
			}


        	// With a trace the custom header is selected on the trace itself, otherwise it is made
        	// active in the trace manager; a nonzero code becomes a message from
        	// T6.getHeaderLoadError and the header panel is left as it was.
        	int errorCode;
			if (trace != null) {
				errorCode = trace.selectCustomHdr(fileList[0].getAbsoluteFile().toString());
			} else {
				errorCode = instrument.getTraceManager().setCustomHdrActive(this, fileList[0].getAbsoluteFile().toString());
			}
        	if (errorCode != 0) {
			    OTDROptionPane.showMessageDialog(null, T6.getHeaderLoadError(errorCode));
			    return;
        	}

			// After a successful load the panel is refreshed from the trace's header.
			if (trace != null) {
				header = trace.getHeader();
				headerPanel.replaceTraceHeader(header);
			}
        }
    }

	////////////////////////////////////////////////////////////////////////////////////////////
	//Begin filter class
	
	static class OTDRExplorerFilter extends ExplorerFilter {
        /**
         * accept reads the owner's private flag and instrument directly, so its answer follows the
         * dialog's current mode without creating a new filter.
         */
        private final PopSaveTrace owner;

        OTDRExplorerFilter(PopSaveTrace owner) {
        	// The superclass receives two empty strings; accept below supplies the file test.
        	super("", "");
            this.owner = owner;
        }

        // Accept only trace, header, template and setup files
        public boolean accept(File file) {
			// In template-only mode a file passes only if its upper-cased name ends with a dot and
			// the template extension.
			if (owner.isLoadTemplateOnly) {
	            return file.getName().toUpperCase().endsWith("." + owner.instrument.getExtensionTemplate());
            } else {
				// Otherwise a file passes if its upper-cased name ends with a dot and any of the
				// five trace-format extensions, or the header, template or setup extension.
				return file.getName().toUpperCase().endsWith("." + owner.instrument.getExtension(T6.FORMAT_T6)) ||
					file.getName().toUpperCase().endsWith("." + owner.instrument.getExtension(T6.FORMAT_T5)) ||
					file.getName().toUpperCase().endsWith("." + owner.instrument.getExtension(T6.FORMAT_GR196)) ||
					file.getName().toUpperCase().endsWith("." + owner.instrument.getExtension(T6.FORMAT_SR4731)) ||
					file.getName().toUpperCase().endsWith("." + owner.instrument.getExtension(T6.FORMAT_TEKWFM)) ||
                    file.getName().toUpperCase().endsWith("." + owner.instrument.getExtensionHeader()) ||
                    file.getName().toUpperCase().endsWith("." + owner.instrument.getExtensionTemplate()) ||
                    file.getName().toUpperCase().endsWith("." + owner.instrument.getExtensionSetup());
			}
        }
    }

	//End filter class
	////////////////////////////////////////////////////////////////////////////////////////////
}
