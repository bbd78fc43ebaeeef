/*
 * Shows the template parameters panel above OK and Cancel buttons, with an optional row of buttons
 * for loading and dropping templates. Each time the dialog is shown, the panel is refreshed and
 * the load button is relabelled with the instrument's template name. OK writes the panel back
 * through updateProperties, sets isOk and disposes; Cancel only clears isOk and disposes. Load and
 * drop call the instrument and then re-read its template name.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.components.BigLabel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

/**
 * This class is used to configure and recall templates available on the
 * OTDR.
 */
public class PopTemplateSetup extends PopScreen implements ActionListener {
    private JButton btnOk;

    private JButton btnCancel;

    private JButton btnLoad;

    private JButton btnDrop;

    /**
     * Set true only by OK and false only by Cancel, so it tells whether the panel edits were
     * written back.
     */
    public boolean isOk = false;

    private otdrBase instrument;

    private OTDRProperties properties;

    private SetupTemplatePanel templatePanel;

    /**
     * Last template name read from the instrument; it stays empty until the dialog is first shown.
     */
    private String templateName = "";

    public PopTemplateSetup(otdrBase instrument, boolean showLoadBtn) {
        this.instrument = instrument;
        properties = instrument.getProperties();

        templatePanel = new SetupTemplatePanel(properties);

        btnOk = new PButton(this, otdrBaseRes.getStringResource("L15"));
        btnCancel = new PButton(this, otdrBaseRes.getStringResource("L16"));
        // Starts blank; setVisible(true), load and drop set its text to the current template name.
        btnLoad = new PButton(this, "");
        btnLoad.setPreferredSize(new Dimension(360, 38));
        btnDrop = new PButton(this, ">");
        btnDrop.setPreferredSize(new Dimension(48, 38));

        btnOk.addActionListener(this);
        btnCancel.addActionListener(this);
        btnLoad.addActionListener(this);
        btnDrop.addActionListener(this);

        JPanel btnPanel = new JPanel(new GridLayout(1, 2));
        btnPanel.add(btnOk);
        btnPanel.add(btnCancel);

        BigLabel templateLbl = new BigLabel(otdrBaseRes
                .getStringResource("TEMPLATE_APPLY_PARAMS"), BigLabel.CENTER);
        templateLbl.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        templatePanel.setBorder(otdrBorders.etchRaised);

        BigLabel loadLbl = new BigLabel(otdrBaseRes
                .getStringResource("TEMPLATE_SELECT")
                + ":", BigLabel.LEFT);
        BigLabel dropLbl = new BigLabel(otdrBaseRes
                .getStringResource("TEMPLATE_DROP")
                + ":", BigLabel.LEFT);

        JPanel loadPanel = new JPanel();
        loadPanel.add(loadLbl);
        loadPanel.add(btnLoad);
        loadPanel.add(dropLbl);
        loadPanel.add(btnDrop);

        JPanel templatePanelWithLoad = new JPanel(new BorderLayout());
        templatePanelWithLoad.add(templatePanel, BorderLayout.CENTER);
        // When showLoadBtn is false, the load and drop buttons are still created and wired, but
        // they are never added, so they cannot be pressed.
        if (showLoadBtn) {
            templatePanelWithLoad.add(loadPanel, BorderLayout.SOUTH);
        }

        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(templateLbl, BorderLayout.NORTH);
        contentPane.add(templatePanelWithLoad, BorderLayout.CENTER);
        contentPane.add(btnPanel, BorderLayout.SOUTH);

        pack();
        center(CENTERED_SCREEN);
    }

    /**
     * Overrides setVisible() to refresh the panel and the template name
     * before the dialog is shown.
     *
     * @param show
     *            if true, then show the dialog. If false, hide the dialog.
     */
    public void setVisible(boolean show) {
        // The refresh runs on every showing, so a reused dialog reflects the current properties
        // rather than those at construction.
        if (show) {
            templatePanel.refresh();
            templateName = instrument.getTemplateName();
            btnLoad.setText(templateName);
        }
        super.setVisible(show);
    }

    /**
     * Handles the button events.
     */
    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();

        if (source == btnOk) {
            // Edits reach the properties object only here; Cancel leaves it untouched.
            templatePanel.updateProperties();
            isOk = true;
            dispose();
        } else if (source == btnCancel) {
            isOk = false;
            dispose();
        } else if (source == btnLoad) {
            // The name is read again after the load call so the button shows what the instrument
            // now reports.
            instrument.loadTemplateDlg();
            templateName = instrument.getTemplateName();
            btnLoad.setText(templateName);
        } else if (source == btnDrop) {
            // As with load, the button is relabelled from the instrument after dropping.
            instrument.dropTemplate();
            templateName = instrument.getTemplateName();
            btnLoad.setText(templateName);
        }
    }
}
// class PopTemplateSetup
