/*
 * Builds a setup panel that holds a splice-count field, checkboxes for missing and extra events,
 * and max event loss and max reflectance checkboxes, each with a spin list. Callers read and load
 * these settings through its getters and setters. The splice-count field's document listener
 * enables the missing/extra checkboxes only while the field holds text. Max loss values are passed
 * around as strings made by one shared static format, so setting and getting both go through it.
 * validateSettings, enable and refresh do nothing.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;
import com.telromex.cma5000.ont.ut.framework.CMA5000JSpinList;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;
import com.telromex.cma5000.ont.ut.util.NumericTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SetupEventsPanel extends SetupPanel
{
    private JPanel eventsPanel;

    private BigLabel numSplicesLabel = new BigLabel();
    private NumericTextField numSplicesText =
        new NumericTextField(10);

    private JCheckBox chkMaxEvtLoss;
    private JCheckBox chkMaxRefl;
    private JCheckBox chkMissingEvents;
    private JCheckBox chkExtraEvents;
    private CMA5000JSpinList spinMaxLoss;
    private CMA5000JSpinList spinMaxRefl;

    public static final int NUM_SPLICES_MIN = 0;
    public static final int NUM_SPLICES_MAX = 999;

    /**
     * Shared by every instance: list entries, the default selection and setMaxEventLoss all format
     * through it, so a value is found in the spin list only when its string matches exactly.
     */
    private static CMA5000DecimalFormat formatMaxLoss = new CMA5000DecimalFormat();
    
    static
    {
        // Fixing both limits at two digits makes 0.1 and the list entry for it produce the same
        // string.
        formatMaxLoss.setMaximumFractionDigits(2);
        formatMaxLoss.setMinimumFractionDigits(2);
    }
    public SetupEventsPanel()
    {
        gbLayout = new GridBagLayout();
        gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(2, 0, 2, 0);

        // One unit label per spin column, all with the same resource text.
        JLabel[] lblDB = new JLabel[3];
        for (int i = 0; i < 3; i++)
            lblDB[i] = new BigLabel(Res.getStringResource("WZ30"),
                JLabel.CENTER);
        numSplicesLabel.setHorizontalAlignment(JLabel.RIGHT);
        numSplicesLabel.setText(Res.getStringResource("WZ31"));
        
        // Every insert, remove or attribute change re-checks the raw document length, so any
        // character, including a space, enables the two options.
        numSplicesText.getDocument().addDocumentListener(new DocumentListener()
        {
            public void changedUpdate(DocumentEvent e)
            {
                enableEventsOptions(e.getDocument().getLength() > 0);
            }
            public void insertUpdate(DocumentEvent e)
            {
                enableEventsOptions(e.getDocument().getLength() > 0);
            }
            public void removeUpdate(DocumentEvent e)
            {
                enableEventsOptions(e.getDocument().getLength() > 0);
            }
        });

        // The size only sets the Vector's starting capacity; the loop below fills the list,
        // counting down from 5 in 0.01 steps, so the list runs in descending order from 5.00.
        int size_MaxEvtLoss = 501;
        Vector vec_MaxEvtLoss = new Vector(size_MaxEvtLoss);

        for (double i = 5; i >= 0; i-=0.01)
            vec_MaxEvtLoss.add(formatMaxLoss.format(i));

        int size_MaxRefl = 61;
        Vector vec_MaxRefl = new Vector(size_MaxRefl);
        // Integers from -10 down to -70 inclusive, which is 61 entries in descending order.
        for (int i = -10; i >= -70; i--)
        {
            vec_MaxRefl.add(new Integer(i));
        }

        chkMaxEvtLoss = new BigCheckBox(
            Res.getStringResource("SAL3") + ":", true);
        // The default selection is formatted the same way, so 0.1 becomes the same string as its
        // list entry.
        spinMaxLoss = new SSpinControl(this,
            vec_MaxEvtLoss, formatMaxLoss.format(0.1) );

        chkMaxRefl = new BigCheckBox(
            Res.getStringResource("SAL4") + ":", true);
        spinMaxRefl = new SSpinControl(
            this, vec_MaxRefl, new Integer(-40) );

        chkMissingEvents = new BigCheckBox(
            Res.getStringResource("SAL1"), true);
        chkExtraEvents = new BigCheckBox(
            Res.getStringResource("SAL2"));
        // Applies the listener's rule once, so the starting enabled state matches the field before
        // any edit.
        enableEventsOptions(numSplicesText.getDocument().getLength() > 0);

        eventsPanel = new JPanel(gbLayout);
        gbc.anchor = GridBagConstraints.WEST;

        // Number of splices; the missing/extra event options are enabled only when it is set.
        addGridBag(eventsPanel, numSplicesLabel, 0, 0, 1, 1);
        addGridBag(eventsPanel, numSplicesText, 0, 1, 1, 1);
        addGridBag(eventsPanel, chkMissingEvents, 1, 0, 1, 1);
        addGridBag(eventsPanel, chkExtraEvents, 2, 0, 1, 1);
        
        // Checkboxes for max event loss and max reflectance.
        addGridBag(eventsPanel, new JLabel("       "), 0, 2, 1, 1);
        addGridBag(eventsPanel, chkMaxEvtLoss, 1, 3, 1, 1);
        addGridBag(eventsPanel, spinMaxLoss, 1, 4, 1, 1);
        addGridBag(eventsPanel, lblDB[1], 1, 5, 1, 1);
        addGridBag(eventsPanel, chkMaxRefl, 2, 3, 1, 1);
        addGridBag(eventsPanel, spinMaxRefl, 2, 4, 1, 1);
        addGridBag(eventsPanel, lblDB[2], 2, 5, 1, 1);

        setLayout(new BorderLayout());
        add(eventsPanel, BorderLayout.CENTER);
    }

    public String getTitle()
    {
        return Res.getStringResource("SAL8");
    }

    public void validateSettings() throws SetupConfirmationException{}

    public void enable(boolean enable){}

    public void refresh(){}

    /**
     * Only the missing/extra checkboxes are toggled, and their selected state is kept while they
     * are disabled.
     */
    public void enableEventsOptions(boolean enable)
    {
        chkMissingEvents.setEnabled(enable);
        chkExtraEvents.setEnabled(enable);
    }

    // Checkboxes
    public boolean isMaxEventLossSelected()
    {
        return chkMaxEvtLoss.isSelected();
    }
    public boolean isMaxReflectanceSelected()
    {
        return chkMaxRefl.isSelected();
    }
    public boolean isMissingEventsSelected()
    { 
        return chkMissingEvents.isSelected(); 
    }
    public boolean isExtraEventsSelected()
    {
        return chkExtraEvents.isSelected();
    }
    
    /**
     * Parses the selected string back through the shared format; if parsing fails, it returns 0.1,
     * the same value as the spin list's default.
     */
    public double getMaxEventLoss()
    {
        try
        {
            return formatMaxLoss.doubleValue((String)spinMaxLoss.getSelectedValue());
        }
        catch(ParseException e)
        {
            return 0.1;
        }
    }

    /**
     * The cast relies on the spin list holding Integer entries, as built in the constructor.
     */
    public int getMaxReflectance()
    {
        return ((Integer)spinMaxRefl.getSelectedValue()).intValue();
    }

    /**
     * The value is formatted to two decimals before lookup, so 0.5 is sent as the string "0.50".
     */
    public void setMaxEventLoss(double maxEventLoss)
    {
        spinMaxLoss.setSelectedValue(formatMaxLoss.format(maxEventLoss));
    }

    public void setMaxReflectance (int maxReflectance)
    {
        spinMaxRefl.setSelectedValue(new Integer(maxReflectance));
    }

    public void setMaxEventLossSelected(boolean select)
    {
        chkMaxEvtLoss.setSelected(select);
    }
    
    public void setMaxReflectanceSelected(boolean select)
    {
        chkMaxRefl.setSelected(select);
    }
    
    public void setMissingEventsSelected(boolean select)
    {
        chkMissingEvents.setSelected(select);
    }
    
    public void setExtraEventsSelected(boolean select)
    {
        chkExtraEvents.setSelected(select);
    }

    //Text Field
    public boolean isNumSplices()
    {
        // Trimming means a field holding only spaces counts as unset here, even though the
        // listener enabled the options.
        return numSplicesText.getText().trim().length() != 0;
    }
    public int getNumSplices()
    {
        String text = numSplicesText.getText().trim();
        // An empty field gives 0, the same as an explicit zero, so use isNumSplices to tell them
        // apart; non-integer text makes parseInt throw NumberFormatException.
        return text.length() == 0 ? 0 : Integer.parseInt(text);
    }
    
    public void setNumSplices(int numSplices, boolean isNumSplices)
    {
        // When isNumSplices is false, numSplices is ignored and the field is cleared, which
        // through the listener disables the missing/extra options.
        numSplicesText.setText(isNumSplices ? Integer.toString(numSplices): "");
    }
}
