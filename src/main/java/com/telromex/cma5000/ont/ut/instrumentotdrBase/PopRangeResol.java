package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Popup dialog for selecting the range and resolution of the OTDR.
 */
public class PopRangeResol extends PopDisposeListScreen implements
        ListSelectionListener {
    /**
     * The number of resolutions available for every range.
     */
    private static final int NUM_RESOLS = 3;

    /** The resolution selection list. */
    private JList listResol;

    /** The GridBagLayout used to arrange the dialog content. */
    private GridBagLayout gbLayout;

    /** The GridBagConstraints used for every component in the dialog. */
    private GridBagConstraints gbc;

    /**
     * Instantiates a PopRangeResol for the given otdrBase instance. This is a
     * specialized list dialog with the range selection list, plus a
     * resolution list.
     *
     * @param instrument
     *            the otdrBase instance that supplies the ranges and the
     *            active range/resolution index.
     */
    public PopRangeResol(otdrBase instrument) {
        // Get the available range entries.
        Vector listRanges = instrument.getRangeReso();

        // Get the current range/resolution index from the instrument.
        super.activeIndex = instrument.getActRangeIndex();

        // Set up list box.
        super.jList1.setListData(listRanges);
        // Each range entry covers NUM_RESOLS combined indices, so the range row is the index
        // divided by 3; for example, activeIndex 7 selects range row 2.
        super.jList1.setSelectedIndex(activeIndex / NUM_RESOLS);
        // When the number of elements in the list is 10 or less,
        // set VisibleRowCount to the exact number so that the JList does not
        // show a scrollbar.
        if (listRanges.size() < 11) {
            // With 4 entries the list shows 5 rows.
            super.jList1.setVisibleRowCount((listRanges.size() + 1));
        }
        super.label1.setText(otdrBaseRes.getStringResource("P7"));

        // Now set up the resolution label.
        PLabel lblResol = new PLabel(this, otdrBaseRes.getStringResource("P8"),
                JLabel.CENTER);

        // Set up resolution list/box.
        JRadioButton radFine = new JRadioButton(otdrBaseRes
                .getStringResource("P9"));
        JRadioButton radMedium = new JRadioButton(otdrBaseRes
                .getStringResource("P10"));
        JRadioButton radCoarse = new JRadioButton(otdrBaseRes
                .getStringResource("P11"));

        // The list runs coarse, medium, fine, the reverse of the resolution part of the combined
        // index: list position 0 is resolution 2.
        Vector resolData = new Vector(NUM_RESOLS);
        resolData.add(radCoarse);
        resolData.add(radMedium);
        resolData.add(radFine);

        listResol = new JList(resolData);
        // The stored radio buttons are never shown themselves; the renderer copies their text and
        // shows the list selection as the checked state.
        listResol.setCellRenderer(new MyCellRenderer(this));
        listResol.setFont(listResol.getFont().deriveFont(Font.BOLD));
        listResol.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // For activeIndex 7, the resolution is 7 % 3 = 1, which is list position 3 - 1 - 1 = 1
        // (medium).
        listResol.setSelectedIndex(NUM_RESOLS - 1 - activeIndex % NUM_RESOLS);

        // The listener is added after the initial selection, so only a user change switches the
        // button text to P1.
        listResol.addListSelectionListener(this);
        listResol.setVisibleRowCount(NUM_RESOLS);

        listResol.setFixedCellHeight(40);

        JScrollPane scrollResol = new JScrollPane(listResol);

        // Set up the large explanation panels.
        JLabel lblSize = new PLabel(this, otdrBaseRes.getStringResource("PRR5"),
                JLabel.CENTER);
        JLabel lblSmall = new JLabel(otdrBaseRes.getStringResource("PRR6"),
                JLabel.CENTER);
        JLabel lblLarge = new JLabel(otdrBaseRes.getStringResource("PRR7"),
                JLabel.CENTER);
        JLabel lblMedium = new JLabel(otdrBaseRes.getStringResource("PRR4"),
                JLabel.CENTER);

        PLabel lblAccur = new PLabel(this, otdrBaseRes.getStringResource("PRR8"),
                JLabel.CENTER);
        JLabel lblSpeed = new PLabel(this, otdrBaseRes.getStringResource("PRR1"),
                JLabel.CENTER);
        JLabel lblFastest = new JLabel(
                otdrBaseRes.getStringResource("PRR2"), JLabel.CENTER);
        JLabel lblFast = new JLabel(otdrBaseRes.getStringResource("PRR3"),
                JLabel.CENTER);

        JLabel lblMedium2 = new JLabel(
                otdrBaseRes.getStringResource("PRR4"), JLabel.CENTER);
        JLabel lblDetect = new PLabel(this, otdrBaseRes.getStringResource("PRR9"),
                JLabel.CENTER);

        // Lower panel uses plain JLabels.
        JLabel lbl48m;
        JLabel lbl23m;
        JLabel lbl125m;
        JLabel lblLeast;
        JLabel lblAverage;
        JLabel lblMost;

        lbl48m = new JLabel("2-16" + otdrBaseRes.getStringResource("m_short"),
                JLabel.CENTER);
        lblLeast = new JLabel(otdrBaseRes.getStringResource("PRR10"),
                JLabel.CENTER);
        lbl23m = new JLabel("0.5-4"
                + otdrBaseRes.getStringResource("m_short"), JLabel.CENTER);
        lblAverage = new JLabel(otdrBaseRes.getStringResource("PRR11"),
                JLabel.CENTER);
        lbl125m = new JLabel(
                "0.125-2" + otdrBaseRes.getStringResource("m_short"),
                JLabel.CENTER);
        lblMost = new JLabel(otdrBaseRes.getStringResource("PRR12"),
                JLabel.CENTER);

        // Lay out the explanation labels in a grid.
        gbLayout = new GridBagLayout();
        // One constraints object is reused for every add, so fill and padding set here carry over
        // to every later call.
        gbc = new GridBagConstraints();
        gbc.ipadx = 10;
        gbc.ipady = 8;

        JPanel labelPanel = new JPanel(gbLayout);

        // Header row
        addGridBag(labelPanel, lblSpeed, 0, 0, 1, 1);
        addGridBag(labelPanel, lblSize, 0, 1, 1, 1);
        addGridBag(labelPanel, lblAccur, 0, 2, 1, 1);
        addGridBag(labelPanel, lblDetect, 0, 3, 1, 1);

        // First value row
        addGridBag(labelPanel, lblFastest, 1, 0, 1, 1);
        addGridBag(labelPanel, lblSmall, 1, 1, 1, 1);
        addGridBag(labelPanel, lbl48m, 1, 2, 1, 1);
        addGridBag(labelPanel, lblLeast, 1, 3, 1, 1);

        // Second value row
        addGridBag(labelPanel, lblFast, 2, 0, 1, 1);
        addGridBag(labelPanel, lblMedium2, 2, 1, 1, 1);
        addGridBag(labelPanel, lbl23m, 2, 2, 1, 1);
        addGridBag(labelPanel, lblAverage, 2, 3, 1, 1);

        // Third value row
        addGridBag(labelPanel, lblMedium, 3, 0, 1, 1);
        addGridBag(labelPanel, lblLarge, 3, 1, 1, 1);
        addGridBag(labelPanel, lbl125m, 3, 2, 1, 1);
        addGridBag(labelPanel, lblMost, 3, 3, 1, 1);

        // Add the resolution list and the explanation labels to the panel.
        JPanel myPanel = new JPanel(gbLayout);
        // HORIZONTAL applies to the adds into myPanel; the labelPanel cells above keep the default
        // NONE.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        addGridBag(myPanel, lblResol, 0, 0, 1, 1);
        addGridBag(myPanel, scrollResol, 1, 0, 1, 1);
        // Let the label panel span two grid rows.
        addGridBag(myPanel, labelPanel, 0, 1, 1, 2);
        // From here on BOTH applies to the components of mainPanel.
        gbc.fill = GridBagConstraints.BOTH;

        // Now put range and resol together.
        JPanel mainPanel = new JPanel(gbLayout);
        addGridBag(mainPanel, super.label1, 0, 0, 1, 1);

        addGridBag(mainPanel, myPanel, 0, 1, 1, 2);
        addGridBag(mainPanel, super.scrollList1, 1, 0, 1, 1);

        // Put the content above the cancel button.
        JPanel contentPanel = new JPanel(new BorderLayout());
        contentPanel.add(mainPanel);
        contentPanel.add(super.btnCancel, BorderLayout.SOUTH);
        contentPanel.setBorder(otdrBorders.etchLowered);

        getContentPane().add(contentPanel);

        pack();

        setResizable(false);
    }

    /**
     * Returns the user's selected parameter: the combined range/resolution
     * index, or -1 if the selection is unchanged or the user cancelled the
     * dialog.
     *
     * @return the combined range/resolution index, or -1.
     */
    public int getSelectedParameter() {
        // Combine the range index and the resolution index into a single
        // index; the resolution list is ordered from coarse to fine.
        int indexRangeResol = jList1.getSelectedIndex() * NUM_RESOLS
                + (NUM_RESOLS - 1) - listResol.getSelectedIndex();

        // Once a selection has changed the button shows the P1 text, so the
        // button press is not treated as a cancel.
        if (btnCancel.getText().equals(otdrBaseRes.getStringResource("P1"))) {
            isCancel = false;
        }

        // Returns -1 when the result equals the active index or the dialog was cancelled.
        return (((indexRangeResol == activeIndex) || isCancel) ? -1
                : indexRangeResol);
    }

    /**
     * Encapsulates the common code for adding a GridBagLayout component to the
     * JPanel.
     *
     * @param panel
     *            the JPanel to which the component will be added.
     * @param c
     *            a Component to add to the panel.
     * @param row
     *            the value used as gridy.
     * @param col
     *            the value used as gridx.
     * @param width
     *            the number of grid columns the component spans.
     * @param height
     *            the number of grid rows the component spans.
     */
    private void addGridBag(JPanel panel, Component c, int row, int col,
            int width, int height) {
        // row becomes gridy and col becomes gridx, so calls sharing a row value and differing in
        // col sit side by side.
        gbc.gridx = col;
        gbc.gridy = row;
        gbc.gridwidth = width;
        gbc.gridheight = height;
        gbLayout.setConstraints(c, gbc);
        panel.add(c);
    }

    public void valueChanged(ListSelectionEvent e) {
        // Any user change of resolution relabels the button, so pressing it then counts as
        // accepting the choice.
        super.btnCancel.setText(otdrBaseRes.getStringResource("P1"));
    }

    static class MyCellRenderer extends JRadioButton implements ListCellRenderer {
        private final PopRangeResol owner;

        MyCellRenderer(PopRangeResol owner) {
            this.owner = owner;
        }

        public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus) {
            JRadioButton theComponent;

            theComponent = (JRadioButton) value;
            // The same renderer component is reused for every cell, so text, font, background and
            // check state are all reset on each call.
            setText(theComponent.getText());
            setFont(PopScreen.getRadioButtonDefaultFont());
            setBackground(isSelected ? list.getSelectionBackground() : list
                    .getBackground());
            setSelected(isSelected);
            return this;
        }
    }
}
// class PopRangeResol
