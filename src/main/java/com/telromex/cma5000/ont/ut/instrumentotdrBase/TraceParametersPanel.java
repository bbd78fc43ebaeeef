/*
 * Shows the parameters of one Trace in a fixed-layout Swing panel, with three buttons that act on
 * that trace. The constructor builds a file name and date strip on top and four absolutely
 * positioned sub-panels below it, then disables every button. setTrace is the one path that fills
 * the value labels: it stores the trace and copies each field from its T6 data, or blanks every
 * label when given null. refresh and T6Changed call setTrace again to redraw. The button handlers,
 * makeTemplate and saveTrace all act on the stored trace through the instrument given to the
 * constructor, so they do useful work only after setTrace has stored a trace.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class TraceParametersPanel extends JPanel {
    /**
     * Uses the SHORT date style plus the SHORT time style of the default locale; setTrace uses it
     * to format the trace timestamp.
     */
    private static final DateFormat dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

    /**
     * The trace currently shown, or null when nothing is shown; each of the three button handlers
     * returns early while it is null.
     */
    private Trace trace = null;
    /**
     * Supplies the trace manager and plug-in used for the test-active check, templates, saving and
     * the live range. It is null when the panel is built with the no-argument constructor.
     */
    private otdrBase instrument;

    // Buttons
    private JButton viewHeaderBtn = new twoLinedButton(
            otdrBaseRes.getStringResource("OLM8"),
            otdrBaseRes.getStringResource("PST39"),false);
    /**
     * Its click handler calls saveTrace, which passes the trace id and true to
     * instrument.saveTrace.
     */
    private JButton editHeaderBtn = new twoLinedButton(
            otdrBaseRes.getStringResource("SKL9"),
            otdrBaseRes.getStringResource("PST39"),false);
    /**
     * Its handler marks the shown trace as a template through the trace manager. setTrace leaves
     * this button's enabled state alone, so only enableTemplateButton turns it on.
     */
    private JButton makeTemplateBtn = new twoLinedButton(
            otdrBaseRes.getStringResource("OLM3"),
            otdrBaseRes.getStringResource("TEMPLATE_TEMPLATE"),false);

    // Labels
    private ThemeLabel lossText=new ThemeLabel();
    private ThemeLabel fiberBreakText=new ThemeLabel();
    private ThemeLabel averagesText=new ThemeLabel();
    private ThemeLabel iorText=new ThemeLabel();
    private ThemeLabel rangeText=new ThemeLabel();
    private ThemeLabel vShiftText=new ThemeLabel();
    private ThemeLabel resolutionText=new ThemeLabel();
    private ThemeLabel wavelengthText=new ThemeLabel();
    private ThemeLabel pwText=new ThemeLabel();
    private ThemeLabel hShiftText=new ThemeLabel();
    private ThemeLabel reflectanceText=new ThemeLabel();
    private ThemeLabel filenameText=new ThemeLabel();
    private ThemeLabel optModuleText=new ThemeLabel();
    private ThemeLabel optModuleSNText=new ThemeLabel();
    private ThemeLabel fiberTypeText=new ThemeLabel();
    private ThemeLabel productTypeText=new ThemeLabel();
    private ThemeLabel bscText=new ThemeLabel();
    private ThemeLabel dateText=new ThemeLabel();
    private ThemeLabel traceTypeText=new ThemeLabel();
    private ThemeLabel flagsText=new ThemeLabel();

    /**
     * Caption labels for the module panel. The constructor sets their text once from resource
     * keys, unlike the ThemeLabel values, which setTrace rewrites.
     */
    private JLabel optModuleLabel=new JLabel();
    private JLabel optModuleSNLabel=new JLabel();
    private JLabel productTypeLabel=new JLabel();
    private JLabel traceTypeLabel=new JLabel();
    private JLabel fiberTypeLabel=new JLabel();
    private JLabel flagsLabel=new JLabel();

    public TraceParametersPanel() {
        this(null);
    }

    public TraceParametersPanel(otdrBase instrument) {
        setLayout(new BorderLayout());

        // These are absolute bounds inside jPanelMain, which has a null layout. The module panel
        // is at the top left, and the thresholds panel sits below it at y 166 (8 + 148 + a
        // 10-pixel gap). The trace panel is to the right at x 390, ending at 749, and the buttons
        // are at x 762.
        Rectangle modulePanelBounds=new Rectangle(0, 8, 380, 148);
        Rectangle threshPanelBounds=new Rectangle(0, 166, 380, 109);
        Rectangle tracePanelBounds=new Rectangle(390, 8, 359, 265);
        Rectangle buttonPanelBounds=new Rectangle(762, 8, 130, 265);

        // File name and date panel
        JPanel jPanelFile=new JPanel(new BorderLayout());
        jPanelFile.setBorder(BorderFactory.createEtchedBorder());
        filenameText.setFont(new Font("Dialog", Font.BOLD, 16));
        filenameText.setToolTipText("");
        filenameText.setText("");
        // The preferred size fixes the strip height at 24 pixels and adds 850 to the strip's
        // preferred width. BorderLayout still gives CENTER whatever width the EAST date label
        // leaves over.
        filenameText.setPreferredSize(new Dimension(850,24));
        dateText.setFont(new Font("Dialog", Font.BOLD, 16));
        dateText.setToolTipText("");
        dateText.setHorizontalAlignment(SwingConstants.TRAILING);
        dateText.setText("");
        jPanelFile.add(filenameText, BorderLayout.CENTER);
        jPanelFile.add(dateText, BorderLayout.EAST);

        // Buttons panel
        JPanel jPanelButtons=new JPanel(new GridLayout(3,1));
        // GridLayout(3,1) splits the 265-pixel height into three equal rows, one per button, in
        // the order the buttons are added.
        jPanelButtons.setBounds(buttonPanelBounds);
        viewHeaderBtn.setFont(new Font("Dialog", Font.BOLD, 16));
        viewHeaderBtn.setToolTipText("");
        editHeaderBtn.setFont(new Font("Dialog", Font.BOLD, 16));
        editHeaderBtn.setToolTipText("");
        makeTemplateBtn.setFont(new Font("Dialog", Font.BOLD, 16));
        makeTemplateBtn.setToolTipText("");
        jPanelButtons.add(viewHeaderBtn);
        jPanelButtons.add(editHeaderBtn);
        jPanelButtons.add(makeTemplateBtn);

        // Thresholds Panel
        JPanel jPanelThresholds=new JPanel(null);
        jPanelThresholds.setBorder(new TitledBorder(
                BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
                otdrBaseRes.getStringResource("TPP19")));
        jPanelThresholds.setBounds(threshPanelBounds);
        // Value labels start at x 167, right where the 135-wide captions starting at x 32 end (32
        // + 135 = 167). They are right-aligned so the dB suffixes line up.
        lossText.setFont(new Font("Dialog", Font.PLAIN, 18));
        lossText.setHorizontalAlignment(SwingConstants.TRAILING);
        lossText.setBounds(new Rectangle(167, 23, 92, 24));
        reflectanceText.setFont(new Font("Dialog", Font.PLAIN, 18));
        reflectanceText.setHorizontalAlignment(SwingConstants.TRAILING);
        reflectanceText.setBounds(new Rectangle(167, 49, 92, 24));
        fiberBreakText.setFont(new Font("Dialog", Font.PLAIN, 18));
        fiberBreakText.setHorizontalAlignment(SwingConstants.TRAILING);
        fiberBreakText.setBounds(new Rectangle(167, 75, 92, 24));

        // Each caption shares its y with the value label on the same row: 23, 49 and 75, a
        // 26-pixel pitch.
        JLabel jLabel17=new ParametersLabel(otdrBaseRes.getStringResource("TPP06"), new Rectangle(32, 23, 135, 24));
        JLabel jLabel18=new ParametersLabel(otdrBaseRes.getStringResource("TPP07"), new Rectangle(32, 49, 135, 24));
        JLabel jLabel19=new ParametersLabel(otdrBaseRes.getStringResource("TPP08"), new Rectangle(32, 75, 135, 24));

        // The add order has no effect here, because with a null layout each child is placed by its
        // own bounds.
        jPanelThresholds.add(jLabel18, null);
        jPanelThresholds.add(jLabel17, null);
        jPanelThresholds.add(jLabel19, null);
        jPanelThresholds.add(lossText, null);
        jPanelThresholds.add(reflectanceText, null);
        jPanelThresholds.add(fiberBreakText, null);

        // Trace panel
        JPanel jPanelTrace=new JPanel(null);
        // The title is empty, so the titled border only draws the etched frame.
        jPanelTrace.setBorder(new TitledBorder(
                BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),""));
        jPanelTrace.setBounds(tracePanelBounds);

        // Nine rows at a 25-pixel pitch run from y 10 to y 210. Each caption ends at x 182 and
        // pairs with the value label at x 190 that has the same y; for example, the caption at y
        // 135 pairs with iorText.
        JLabel jLabel8=new ParametersLabel(otdrBaseRes.getStringResource("TPP09"), new Rectangle(5, 10, 177, 23));
        JLabel jLabel9=new ParametersLabel(otdrBaseRes.getStringResource("TPP10"), new Rectangle(5, 35, 177, 23));
        JLabel jLabel10=new ParametersLabel(otdrBaseRes.getStringResource("TPP11"), new Rectangle(5, 60, 177, 23));
        JLabel jLabel11=new ParametersLabel(otdrBaseRes.getStringResource("TPP12"), new Rectangle(5, 85, 177, 23));
        JLabel jLabel15=new ParametersLabel(otdrBaseRes.getStringResource("TPP13"), new Rectangle(5, 110, 177, 23));
        JLabel jLabel12=new ParametersLabel(otdrBaseRes.getStringResource("TPP14"), new Rectangle(5, 135, 177, 23));
        JLabel jLabel16=new ParametersLabel(otdrBaseRes.getStringResource("TPP15"), new Rectangle(5, 160, 177, 23));
        JLabel jLabel13=new ParametersLabel(otdrBaseRes.getStringResource("TPP16"), new Rectangle(5, 185, 177, 23));
        JLabel jLabel14=new ParametersLabel(otdrBaseRes.getStringResource("TPP17"), new Rectangle(5, 210, 177, 23));

        rangeText.setFont(new Font("Dialog", Font.PLAIN, 18));
        rangeText.setBounds(new Rectangle(190, 10, 109, 23));
        resolutionText.setFont(new Font("Dialog", Font.PLAIN, 18));
        resolutionText.setBounds(new Rectangle(190, 35, 109, 23));
        pwText.setFont(new Font("Dialog", Font.PLAIN, 18));
        pwText.setBounds(new Rectangle(190, 60, 109, 23));
        wavelengthText.setFont(new Font("Dialog", Font.PLAIN, 18));
        wavelengthText.setBounds(new Rectangle(190, 85, 109, 23));
        averagesText.setFont(new Font("Dialog", Font.PLAIN, 18));
        averagesText.setBounds(new Rectangle(190, 110, 109, 23));
        iorText.setFont(new Font("Dialog", Font.PLAIN, 18));
        iorText.setBounds(new Rectangle(190, 135, 109, 23));
        bscText.setBounds(new Rectangle(190, 160, 109, 23));
        bscText.setFont(new Font("Dialog", Font.PLAIN, 18));
        hShiftText.setFont(new Font("Dialog", Font.PLAIN, 18));
        hShiftText.setBounds(new Rectangle(190, 185, 109, 23));
        vShiftText.setFont(new Font("Dialog", Font.PLAIN, 18));
        vShiftText.setBounds(new Rectangle(190, 210, 109, 23));

        jPanelTrace.add(jLabel8, null);
        jPanelTrace.add(jLabel9, null);
        jPanelTrace.add(jLabel10, null);
        jPanelTrace.add(jLabel11, null);
        jPanelTrace.add(jLabel12, null);
        jPanelTrace.add(jLabel13, null);
        jPanelTrace.add(jLabel14, null);
        jPanelTrace.add(jLabel15, null);
        jPanelTrace.add(jLabel16, null);
        jPanelTrace.add(resolutionText, null);
        jPanelTrace.add(wavelengthText, null);
        jPanelTrace.add(pwText, null);
        jPanelTrace.add(rangeText, null);
        jPanelTrace.add(iorText, null);
        jPanelTrace.add(averagesText, null);
        jPanelTrace.add(bscText, null);
        jPanelTrace.add(hShiftText, null);
        jPanelTrace.add(vShiftText, null);

        // Module panel
        JPanel jPanelModule=new JPanel(null);
        jPanelModule.setBorder(new TitledBorder(
                BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),""));
        jPanelModule.setBounds(modulePanelBounds);
        // Module captions are right-aligned at x 15 to 172, so they end just before the values
        // that start at x 175.
        optModuleLabel.setFont(new Font("Dialog", Font.PLAIN, 18));
        optModuleLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        optModuleLabel.setText(otdrBaseRes.getStringResource("TPP01"));
        optModuleSNLabel.setFont(new Font("Dialog", Font.PLAIN, 18));
        optModuleSNLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        optModuleSNLabel.setText(otdrBaseRes.getStringResource("TPP02"));
        productTypeLabel.setFont(new Font("Dialog", Font.PLAIN, 18));
        productTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        productTypeLabel.setText(otdrBaseRes.getStringResource("TPP00"));
        optModuleText.setFont(new Font("Dialog", Font.PLAIN, 18));
        optModuleText.setToolTipText("");
        optModuleSNText.setFont(new Font("Dialog", Font.PLAIN, 18));
        optModuleSNText.setToolTipText("");
        fiberTypeText.setFont(new Font("Dialog", Font.PLAIN, 18));
        fiberTypeText.setToolTipText("");
        productTypeText.setFont(new Font("Dialog", Font.PLAIN, 18));
        productTypeText.setToolTipText("");

        traceTypeLabel.setText(otdrBaseRes.getStringResource("TPP04"));
        fiberTypeLabel.setText(otdrBaseRes.getStringResource("TPP03"));
        traceTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        traceTypeLabel.setFont(new Font("Dialog", Font.PLAIN, 18));
        fiberTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        fiberTypeLabel.setFont(new Font("Dialog", Font.PLAIN, 18));

        flagsLabel.setText(otdrBaseRes.getStringResource("TPP05"));
        flagsLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        flagsLabel.setFont(new Font("Dialog", Font.PLAIN, 18));
        traceTypeText.setToolTipText("");
        traceTypeText.setFont(new Font("Dialog", Font.PLAIN, 18));
        flagsText.setToolTipText("");
        flagsText.setFont(new Font("Dialog", Font.PLAIN, 18));
        // The rows sit at y 5, 26, 47, 70, 89 and 110, so the fiber type row comes before the
        // trace type row even though its setup code comes later.
        productTypeLabel.setBounds(new Rectangle(15, 5, 157,22 ));
        optModuleLabel.setBounds(new Rectangle(15, 26, 157,22));
        optModuleSNLabel.setBounds(new Rectangle(15, 47, 157,22));
        traceTypeLabel.setBounds(new Rectangle(15, 89, 157,22));
        fiberTypeLabel.setBounds(new Rectangle(15, 70, 157,22));
        flagsLabel.setBounds(new Rectangle(15, 110, 157,22));

        productTypeText.setBounds(new Rectangle(175, 5, 296,22));
        optModuleText.setBounds(new Rectangle(175, 26, 296,22));
        optModuleSNText.setBounds(new Rectangle(175, 47, 296,22));
        fiberTypeText.setBounds(new Rectangle(175, 70, 296,22));
        traceTypeText.setBounds(new Rectangle(175, 89, 296,22));
        flagsText.setBounds(new Rectangle(175, 110, 296,22));

        jPanelModule.add(traceTypeText, null);
        jPanelModule.add(productTypeText, null);
        jPanelModule.add(optModuleLabel, null);
        jPanelModule.add(optModuleText, null);
        jPanelModule.add(optModuleSNLabel, null);
        jPanelModule.add(optModuleSNText, null);
        jPanelModule.add(fiberTypeLabel, null);
        jPanelModule.add(fiberTypeText, null);
        jPanelModule.add(traceTypeLabel, null);
        jPanelModule.add(flagsText, null);
        jPanelModule.add(productTypeLabel, null);
        jPanelModule.add(flagsLabel, null);

        // Main Panel
        JPanel jPanelMain=new JPanel(null);
        // jPanelMain has a null layout, so the bounds set above decide where each sub-panel goes,
        // while BorderLayout CENTER decides jPanelMain's own size.
        jPanelMain.add(jPanelModule, null);
        jPanelMain.add(jPanelThresholds, null);
        jPanelMain.add(jPanelTrace, null);
        jPanelMain.add(jPanelButtons, null);

        add(jPanelFile, BorderLayout.NORTH);
        add(jPanelMain, BorderLayout.CENTER);

        // Asks for 300 pixels of height; the zero width states no width preference of its own.
        setPreferredSize(new Dimension(0,300));

        // Builds a TraceHeaderPanel from the shown trace's T6 header, passing true as its second
        // argument, and shows it in a HeaderViewDlg.
        viewHeaderBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                if (trace == null) return;
                T6 traceData = trace.getT6();

                // Open the header view dialog
                HeaderViewDlg headerViewDlg = new HeaderViewDlg(new TraceHeaderPanel(traceData.getHeader(), true));
                headerViewDlg.show();
            }
        });

        // Goes straight to saveTrace. The null check here keeps saveTrace from calling
        // trace.getTraceID() when no trace is shown.
        editHeaderBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                if (trace == null) return;
                saveTrace();
            }
        });

        makeTemplateBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                if (trace == null) return;
                makeTemplate();
            }
        });

        // All three buttons start disabled. setTrace and enableHeaderButtons later set the two
        // header buttons, and only enableTemplateButton sets the template button.
        viewHeaderBtn.setEnabled(false);
        editHeaderBtn.setEnabled(false);
        makeTemplateBtn.setEnabled(false);

        // Stored last; the constructor itself never reads it, because the listeners use it only
        // when a button is clicked.
        this.instrument = instrument;
    }

    /**
     * Passes the shown trace's id and true to the trace manager's setTemplate.
     */
    private void makeTemplate() {
        if (trace == null) return;
        instrument.getTraceManager().setTemplate(trace.getTraceID(), true);
    }

    /**
     * Both header buttons follow b only while a trace is shown; with no trace they stay disabled
     * whatever b is.
     */
    void enableHeaderButtons(boolean b) {
        viewHeaderBtn.setEnabled(b && trace!=null);
        editHeaderBtn.setEnabled(b && trace!=null);
    }

    /**
     * Same rule for the template button, and this is the only method that can enable it.
     */
    void enableTemplateButton(boolean b) {
        makeTemplateBtn.setEnabled(b && trace!=null);
    }

    /**
     * Saves the shown trace by id through the instrument. It needs a non-null trace, which the
     * edit button handler checks before calling it.
     */
    void saveTrace() {
        instrument.saveTrace(trace.getTraceID(), true);
    }

    /**
     * Rebuilds every label from the current trace. It does nothing when no trace is shown, so it
     * never clears the labels.
     */
    void refresh() {
        if (trace!=null) {
            setTrace(trace);
        }
    }

    /**
     * Redraws only when the event carries the same T6 object as the shown trace. The == test
     * compares identity, so an equal but separate T6 does not cause a redraw.
     */
    void T6Changed(T6Event event) {
        if (trace == null) return;
        if (event.getT6() == trace.getT6()) {
            setTrace(trace);
        }
    }

    /**
     * Stores the trace, sets the two header buttons from whether a trace exists and whether a test
     * is running, then fills or clears every value label.
     */
    void setTrace(Trace trace) {
        this.trace = trace;
        boolean validTrace = (trace!=null);

        // The header buttons stay off while a test is active, even when a trace is shown.
        // instrument is read here even for a null trace, so it must be set before setTrace runs.
        viewHeaderBtn.setEnabled(validTrace && !instrument.getTraceManager().isTestActive());
        editHeaderBtn.setEnabled(validTrace && !instrument.getTraceManager().isTestActive());

        if (validTrace) {
            T6 traceData = trace.getT6();

            filenameText.setText(traceData.getFilename());
            wavelengthText.setText(traceData.getWavelengthNominal());
            pwText.setText(traceData.getPulsewidth());
            resolutionText.setText(traceData.getResoNominal());
            // IOR and BSC use shared formatters from FiberTypeButton, and the shifts use T6's
            // static formatters. The remaining fields show the strings T6 returns as they are.
            iorText.setText(FiberTypeButton.getIORFormatter().format(traceData.getIOR()));
            bscText.setText(FiberTypeButton.getBSCFormatter().format(traceData.getBSC()));
            hShiftText.setText(T6.formatHorzShift(traceData.getHorzShiftKM()));
            vShiftText.setText(T6.formatVertShift(traceData.getVertShiftDB()));

            // A live trace shows the plug-in's current nominal range instead of the range stored
            // in its T6 data.
            rangeText.setText(trace.isLive() ? instrument.getPlugIn().getRangeNominal() : traceData.getRangeNominal());

            // Date(long) takes getTime as milliseconds since the epoch, and the shared short
            // formatter then renders it as text.
            Date date = new Date(traceData.getTime());
            dateText.setText(dateTimeFormat.format(date));

            productTypeText.setText(traceData.getProductType());
            optModuleText.setText(traceData.getOpticalModule());
            optModuleSNText.setText(traceData.getOpticalModuleSN());
            fiberTypeText.setText(traceData.getFiberType());

            // Concatenating with "" turns the average count into text whatever its numeric type.
            averagesText.setText(""+ traceData.getAvgComplete());
            flagsText.setText(traceData.getProperties());
            traceTypeText.setText(traceData.getTraceType());

            // Each threshold shows its value's text followed by " dB"; for example, a value of 0.5
            // shows as "0.5 dB".
            lossText.setText(traceData.getLossThreshold() + " dB");
            reflectanceText.setText(traceData.getReflectanceThreshold() + " dB");
            fiberBreakText.setText(traceData.getFiberBreakThreshold() + " dB");
        }
        else {
            // The filename label gets a single space, while every other value label is set to an
            // empty string.
            filenameText.setText(" ");
            dateText.setText("");
            productTypeText.setText("");
            optModuleText.setText("");
            optModuleSNText.setText("");
            fiberTypeText.setText("");

            rangeText.setText("");
            resolutionText.setText("");
            pwText.setText("");
            wavelengthText.setText("");
            iorText.setText("");
            hShiftText.setText("");
            vShiftText.setText("");

            averagesText.setText("");
            flagsText.setText("");
            traceTypeText.setText("");

            lossText.setText("");
            reflectanceText.setText("");
            fiberBreakText.setText("");

            bscText.setText("");
        }
    }

    /**
     * A right-aligned caption in the panel's 18-point font with fixed bounds, made for the
     * null-layout sub-panels.
     */
    static class ParametersLabel extends JLabel {
        ParametersLabel(String labelText, Rectangle rect) {
            super(labelText, JLabel.TRAILING);
            this.setFont(new Font("Dialog", Font.PLAIN, 18));
            setBounds(rect);
        }
    }
}
