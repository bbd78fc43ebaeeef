/*
 * Lists the trace files of one folder in a read-only table and writes chosen rows to a
 * tab-separated text report. updateFilesList keeps the folder, drops the old rows and adds one row
 * per trace file, each built by getRow from the file opened as a T6. The four buttons go through
 * actionPerformed: two change the table's selection, one runs writeReport and one calls the
 * owner's cancel. writeReport needs the folder kept by an earlier updateFilesList call and does
 * nothing until one has set it.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.Instrument;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * The trace summary tab of the save/load screen: one row for each trace file of the folder the
 * explorer shows (format, time, first and last event, losses, flags, comments, averages), and an
 * ASCII report of the rows chosen.
 */
class TracesSummaryPanel extends JPanel implements ActionListener {

    /**
     * Header resource keys in column order; getRow fills row[i] to match each index, and their
     * count sets the width of every row.
     */
    private static final String[] COLUMN_KEYS = {"OLM10", "TRACE_SUMMARY_FORMAT", "TRACE_SUMMARY_DATE",
        "TRACE_SUMMARY_TIME", "TRACE_SUMMARY_START", "TRACE_SUMMARY_END", "TRACE_SUMMARY_ATTEN_LOSS",
        "TRACE_SUMMARY_ATTEN_LOSS_DB_KM", "TRACE_SUMMARY_CUM_LOSS", "TRACE_SUMMARY_FLAGS",
        "TRACE_SUMMARY_COMMENTS", "TRACE_SUMMARY_AVERAGES"};
    /**
     * Indexed by t6.getFileFormat() in the same 0..4 order as otdrBase.getExtension uses; an index
     * outside it throws inside getRow's try and yields the error row.
     */
    private static final String[] FORMAT_KEYS = {"T6", "T5", "GR196", "SR4731", "TEKWFM"};

    private final PopSaveTrace owner;
    private final DefaultTableModel model;
    private final JTable table;
    private final JLabel lblPath = new JLabel();
    private final JLabel lblCount = new JLabel();
    private final JButton btnMulti, btnAll, btnReport, btnExit;
    /**
     * Null until updateFilesList runs (or when it is given a null folder); writeReport returns at
     * once while it is null.
     */
    private File folder = null;

    TracesSummaryPanel(PopSaveTrace owner) {
        super(new BorderLayout());
        this.owner = owner;
        String[] columns = new String[COLUMN_KEYS.length];
        for (int i = 0; i < columns.length; i++)
            columns[i] = otdrBaseRes.getStringResource(COLUMN_KEYS[i]);
        // No cell can be edited, so the report writes exactly the values getRow read from the
        // files.
        model = new DefaultTableModel(columns, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        // Starts in single selection; btnMulti toggles between this and multiple intervals.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        JPanel infoPanel = new JPanel(new GridLayout(1, 2));
        infoPanel.add(lblPath);
        infoPanel.add(lblCount);

        btnMulti = button(otdrBaseRes.getStringResource("TRACE_SUMMARY_MULTI_SELECT"));
        btnAll = button(otdrBaseRes.getStringResource("TRACE_SUMMARY_SELECT") + " "
                + otdrBaseRes.getStringResource("TRACE_SUMMARY_ALL"));
        btnReport = button(otdrBaseRes.getStringResource("TRACE_SUMMARY_ASCII") + " "
                + otdrBaseRes.getStringResource("TRACE_SUMMARY_REPORT"));
        btnExit = button(otdrBaseRes.getStringResource("TRACE_SUMMARY_EXIT"));
        JPanel buttonPanel = new JPanel(new GridLayout(1, 4));
        buttonPanel.add(btnMulti);
        buttonPanel.add(btnAll);
        buttonPanel.add(btnReport);
        buttonPanel.add(btnExit);

        add(infoPanel, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    private JButton button(String text) {
        JButton button = new JButton(text);
        button.addActionListener(this);
        return button;
    }

    /**
     * Shows the trace files among the files of a folder.
     */
    void updateFilesList(File dir, File[] files) {
        folder = dir;
        // Old rows go first, so the count below covers only this folder, e.g. ten files of which
        // three end in .SOR give "3".
        model.setRowCount(0);
        lblPath.setText(otdrBaseRes.getStringResource("TRACE_SUMMARY_CURRENT_PATH") + ": "
                + ((dir == null) ? "" : dir.getAbsolutePath()));
        int count = 0;
        // A null files array leaves the table empty with a count of 0; folders and other
        // extensions are skipped.
        for (int i = 0; (files != null) && (i < files.length); i++) {
            if (files[i].isFile() && isTraceFile(files[i])) {
                model.addRow(getRow(files[i]));
                count++;
            }
        }
        lblCount.setText(otdrBaseRes.getStringResource("TRACE_SUMMARY_TRACES_COUNT") + ": " + count);
    }

    private static boolean isTraceFile(File file) {
        // Upper-casing lets ".sor" or ".Tr6" match as well.
        String name = file.getName().toUpperCase();
        return name.endsWith(".TR6") || name.endsWith(".TR5") || name.endsWith(".SOR") || name.endsWith(".WFM");
    }

    private static Object[] getRow(File file) {
        Object[] row = new Object[COLUMN_KEYS.length];
        row[0] = file.getName();
        try {
            // Any exception while reading leaves the row with its name and the error text in the
            // format column, the rest null, which the report writes as empty fields.
            T6 t6 = new T6(null, file.getAbsolutePath());
            TimeZone zone = TimeZone.getTimeZone("GMT");
            // The trace's offset in minutes becomes milliseconds, e.g. -300 gives -18,000,000, so
            // date and time show the trace's own clock.
            zone.setRawOffset(t6.getTimeZoneMinutes() * 60000);
            DateFormat date = DateFormat.getDateInstance(DateFormat.SHORT);
            DateFormat time = DateFormat.getTimeInstance(DateFormat.MEDIUM);
            date.setTimeZone(zone);
            time.setTimeZone(zone);
            FasEvent[] events = t6.getFasEvents();
            // With two or more events the first is taken at index 1, skipping index 0; one event
            // makes first and last the same; an empty array indexes -1 and falls to the error row.
            FasEvent first = events[Math.min(1, events.length - 1)];
            FasEvent last = events[events.length - 1];
            // Distance between the first and last events, the divisor of the dB/km column.
            double lengthKM = last.getDistanceKM() - first.getDistanceKM();
            double loss = t6.getEndToEndLossDB();
            StringBuffer comments = new StringBuffer();
            for (int i = 0; i < events.length; i++) {
                String comment = events[i].getComment();
                if ((comment != null) && (comment.length() > 0))
                    comments.append((comments.length() > 0) ? "; " : "").append(comment);
            }
            // The resource key joins the upper-cased company name with the format key, e.g.
            // "<COMPANY>_GR196".
            row[1] = otdrBaseRes.getStringResource(Instrument.getCompany().toUpperCase() + "_" + FORMAT_KEYS[t6.getFileFormat()]);
            row[2] = date.format(new Date(t6.getTime()));
            row[3] = time.format(new Date(t6.getTime()));
            row[4] = T6.getCurDistFromKM(first.getDistanceKM(), true);
            row[5] = T6.getCurDistFromKM(last.getDistanceKM(), true);
            row[6] = t6.getEndToEndLoss();
            // Only a positive length gives a value, e.g. 5.2 dB over 20 km gives "0.260"; US
            // locale keeps the decimal point whatever the platform locale.
            row[7] = (lengthKM > 0) ? String.format(java.util.Locale.US, "%.3f", loss / lengthKM) : "";
            row[8] = last.getCumulativeLoss();
            row[9] = t6.getProperties();
            row[10] = comments.toString();
            row[11] = t6.getAvgComplete();
        } catch (Exception e) {
            row[1] = otdrBaseRes.getStringResource("TRACE_SUMMARY_TRACE_ERROR");
        }
        return row;
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == btnMulti) {
            // Each press flips between single and multiple-interval selection.
            table.setSelectionMode((table.getSelectionModel().getSelectionMode() == ListSelectionModel.SINGLE_SELECTION)
                    ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
        } else if (source == btnAll) {
            // Selecting all needs multiple selection, so the mode is forced first.
            table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            table.selectAll();
        } else if (source == btnReport) {
            writeReport();
        } else if (source == btnExit) {
            owner.cancel();
        }
    }

    /**
     * Writes the rows chosen (all rows when none is) as a tab-separated text file in the folder.
     */
    private void writeReport() {
        if (folder == null)
            return;
        // Null means the dialog was cancelled; a blank name shows a message instead of writing.
        String name = JOptionPane.showInputDialog(this, otdrBaseRes.getStringResource("TRACE_SUMMARY_REPORT_NAME"));
        if (name == null)
            return;
        if (name.trim().length() == 0) {
            JOptionPane.showMessageDialog(this, otdrBaseRes.getStringResource("TRACE_SUMMARY_REPORT_MSG1"));
            return;
        }
        File report = new File(folder, name.trim());
        // An existing file is overwritten only when the user answers OK.
        if (report.exists() && (JOptionPane.showConfirmDialog(this, otdrBaseRes.getStringResource("TRACE_SUMMARY_REPORT_MSG2"),
                otdrBaseRes.getStringResource("TRACE_SUMMARY_REPORT"), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION))
            return;
        int[] rows = table.getSelectedRows();
        // No selection means every row is written, in table order.
        if (rows.length == 0) {
            rows = new int[model.getRowCount()];
            for (int i = 0; i < rows.length; i++)
                rows[i] = i;
        }
        try {
            FileWriter out = new FileWriter(report);
            try {
                for (int c = 0; c < model.getColumnCount(); c++)
                    out.write(model.getColumnName(c) + ((c < model.getColumnCount() - 1) ? "\t" : "\r\n"));
                for (int r = 0; r < rows.length; r++) {
                    for (int c = 0; c < model.getColumnCount(); c++) {
                        Object value = model.getValueAt(rows[r], c);
                        out.write(((value == null) ? "" : value.toString()) + ((c < model.getColumnCount() - 1) ? "\t" : "\r\n"));
                    }
                }
            } finally {
                // Closing in finally releases the file even when a write fails; the IOException
                // then shows the error dialog.
                out.close();
            }
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(this, otdrBaseRes.getStringResource("TRACE_SUMMARY_ERROR_WRITING"));
        }
    }
}
