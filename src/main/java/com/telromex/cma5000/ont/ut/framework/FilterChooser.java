package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A simple combo box to select an explorer filter.
 *
 */
class FilterChooser extends CMA5000JDialog
{
    /** Combo for filter list. */
    private JComboBox filterComboBox;

    /**
     * Construct a dialog with the given set of filters and the index of the
     * filter that is initially selected.
     * 
     * @param filters
     *            List of filters.
     * @param selectedIndex
     *            Default selected filter.
     */
    FilterChooser(final Object[] filters, final int selectedIndex)
    {
        final Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        //
        // Make the button list
        //
        final JPanel buttonPanel = new JPanel(new GridLayout(1, 1));
        // There is only a cancel button. A choice is reported through the combo's action listener.
        final JButton cancelBtn = new JButton(Res.getStringResource("G1"));
        buttonPanel.add(cancelBtn);
        cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent event)
            {
                dismiss();
            }
        });

        //
        // Make the main panel
        //
        final JPanel mainPanel = new JPanel();
        mainPanel.add(new JLabel(Res.getStringResource("EX10")
                + ":"), null);
        // Each filter is listed by its toString, which for ExplorerFilter is its name.
        mainPanel.add(this.filterComboBox = new JComboBox(filters), null);

        //
        // Add the panels to the dialog
        //
        contentPane.add(mainPanel, BorderLayout.CENTER);
        contentPane.add(buttonPanel, BorderLayout.SOUTH);

        //
        // Make the dialog small and decorationless
        //
        pack();
        removeTitleBar();
        center(CENTERED_SCREEN);
        setModal(true);
        // Set before any listener can be attached through setActionListener, so the initial
        // selection notifies no one. An index below -1 or past the end throws
        // IllegalArgumentException.
        this.filterComboBox.setSelectedIndex(selectedIndex);
    }

    /**
     * Set the action listener for the combo box or it's selection.
     * 
     * @param actionListener
     *            The listener.
     */
    void setActionListener(final ActionListener actionListener)
    {
        // This adds a listener rather than replacing one, so calling it twice registers both.
        this.filterComboBox.addActionListener(actionListener);
    }

    /**
     * @return Object The selected filter.
     */
    Object getSelectedFilter()
    {
        // Null when the filter list is empty.
        return (this.filterComboBox.getSelectedItem());
    }

    /**
     * Dismiss the dialog.
     */
    void dismiss()
    {
        // hide is deferred to the event dispatch thread. dismiss may be called from any thread and
        // returns before the dialog is hidden.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                hide();
            }
        });
    }
}
