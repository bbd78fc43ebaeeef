/*
 * Lets the user choose how template-based event analysis works: use template events only, or merge
 * template and trace events with a priority option and percent and absolute distance tolerances,
 * plus whether events snap to the template end, the trace end, or neither. Both distance lists are
 * built once in the constructor from OTDRProperties limits. Values move between the spinners and
 * the settings as strings made by one fixed format per list, so the format used to build a list is
 * also used to select and parse its entries. refresh and restoreFactoryDefaults load user or
 * default settings through a shared private refresh, and updateProperties writes the current
 * choices back. The merge-only controls are enabled when the merge button is selected, both by an
 * item listener and directly in refresh.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;
import com.telromex.cma5000.ont.ut.framework.CMA5000JSpinList;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SetupTemplatePanel extends SetupPropertiesPanel {
	private CMA5000DecimalFormat formatPercentDistance = null;
	private CMA5000DecimalFormat formatAbsoluteDistance = null;

	private JCheckBox enabledCheckBox = null;
    
	private BigRadioButton templEventsRadioBtn = null; //Use only Template events
	private BigRadioButton traceEventsRadioBtn = null; //Use merge of template and trace events
	private JCheckBox tracePriorityCheckBox = null;
	private CMA5000JSpinList spinPercentDistance = null;
	private CMA5000JSpinList spinAbsoluteDistance = null;
    
	private BigRadioButton snapNoneRadioBtn = null; //Do not snap events
	private BigRadioButton snapTemplRadioBtn = null; //Snap to end of template
	private BigRadioButton snapTraceRadioBtn = null; //Snap to end of trace

	public SetupTemplatePanel(OTDRProperties props) {
		super(props);

		gbLayout = new GridBagLayout ();
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(2, 5, 2, 5);
      
		enabledCheckBox = new BigCheckBox(otdrBaseRes.getStringResource("SUC1"), false);
		enabledCheckBox.setVerticalAlignment(SwingConstants.CENTER);
		enabledCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
		enabledCheckBox.setSelected(true);
		enabledCheckBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
			}
		});
        
		templEventsRadioBtn = new BigRadioButton(otdrBaseRes.getStringResource("TEMPLATE_ONLY_TEMPLATE"));
		templEventsRadioBtn.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
			}
		});
        
		traceEventsRadioBtn = new BigRadioButton(otdrBaseRes.getStringResource("TEMPLATE_MERGE_EVENTS"));
		// Item events fire on both select and deselect, so switching between the two grouped
		// buttons keeps the priority box and both spinners enabled exactly when merge is chosen.
		// The listener reads spinner fields that are assigned later in the constructor, which
		// works because it only runs after a state change.
		traceEventsRadioBtn.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				tracePriorityCheckBox.setEnabled(traceEventsRadioBtn.isSelected());
				spinPercentDistance.setEnabled(traceEventsRadioBtn.isSelected());
				spinAbsoluteDistance.setEnabled(traceEventsRadioBtn.isSelected());
			}
		});
        
		tracePriorityCheckBox =
			new BigCheckBox(otdrBaseRes.getStringResource("TEMPLATE_PRIORITY"), false);
		tracePriorityCheckBox.setVerticalAlignment(SwingConstants.CENTER);
		tracePriorityCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
		tracePriorityCheckBox.setSelected(true);
 
		formatPercentDistance = new CMA5000DecimalFormat();
		formatPercentDistance.setMaximumFractionDigits(1);
		formatPercentDistance.setMinimumFractionDigits(1);

		formatAbsoluteDistance = new CMA5000DecimalFormat();
		formatAbsoluteDistance.setMaximumFractionDigits(2);
		formatAbsoluteDistance.setMinimumFractionDigits(2);

		//Percent distance
		int size_PercentDistance = 1000;
		Vector vec_PercentDistance = new Vector(size_PercentDistance);
		// Counts down from the maximum with a double, and formats each entry to exactly one
		// fraction digit. That is the same string form the initial selection and
		// setPercentDistance look up. The size above is only an initial capacity and does not
		// limit the count.
		for (double i=OTDRProperties.MAX_TEMPLATE_CORRELATION_PCT; i>=OTDRProperties.MIN_TEMPLATE_CORRELATION_PCT; i-=OTDRProperties.INC_TEMPLATE_CORRELATION_PCT)
			vec_PercentDistance.add(formatPercentDistance.format(i));
                
		//Absolute distance
		int size_AbsoluteDistance = 1001;
		Vector vec_AbsoluteDistance = new Vector(size_AbsoluteDistance);
		// Same descending walk as the percent list, but each entry has two fraction digits to
		// match formatAbsoluteDistance.
		for (double i=OTDRProperties.MAX_TEMPLATE_CORRELATION_MAX; i>=OTDRProperties.MIN_TEMPLATE_CORRELATION_MAX; i-=OTDRProperties.INC_TEMPLATE_CORRELATION_MAX)
			vec_AbsoluteDistance.add(formatAbsoluteDistance.format(i));
                
		// The initial selection is the user setting formatted with the same one-digit format as
		// the list, so it is looked up in the same string form as the entries.
		spinPercentDistance =
			new SSpinControl(this, vec_PercentDistance,
							 formatPercentDistance.format(properties.getUserSettings().getTemplateModeCorrelationPct()));
		spinAbsoluteDistance =
			new SSpinControl(this, vec_AbsoluteDistance,
							 formatAbsoluteDistance.format(properties.getUserSettings().getTemplateModeCorrelationMax()));
        
		BigLabel lblPercentDistance = new BigLabel(otdrBaseRes.getStringResource("TEMPLATE_PCT_DISTANCE"));
		BigLabel lblAbsoluteDistance = new BigLabel(otdrBaseRes.getStringResource("TEMPLATE_ABS_DISTANCE"));
        
		JPanel panelPercentDistance = new JPanel(new GridLayout(1, 2, 10, 10));
		panelPercentDistance.add(lblPercentDistance);
		panelPercentDistance.add(spinPercentDistance);
        
		JPanel panelAbsoluteDistance = new JPanel(new GridLayout(1, 2, 10, 10));
		panelAbsoluteDistance.add(lblAbsoluteDistance);
		panelAbsoluteDistance.add(spinAbsoluteDistance);
        
		// Grouping makes the two event-source buttons exclusive. Selecting the template-only
		// button gives a starting choice before any refresh runs.
		ButtonGroup testGroup = new ButtonGroup();
		testGroup.add(templEventsRadioBtn);
		testGroup.add(traceEventsRadioBtn);
		templEventsRadioBtn.setSelected(true);
      
		// Five rows: the two source buttons, the priority box, then the percent and absolute
		// distance rows, each a label beside its spinner.
		JPanel eventPanel = new JPanel(new GridLayout(5, 1, 10, 10));
		eventPanel.setBorder(
							 new SInnerTitleBorder(this, otdrBaseRes.getStringResource("TEMPLATE_DETERMINATION")));
		eventPanel.add(templEventsRadioBtn);
		eventPanel.add(traceEventsRadioBtn);
		eventPanel.add(tracePriorityCheckBox);
		eventPanel.add(panelPercentDistance);
		eventPanel.add(panelAbsoluteDistance);
        
		snapNoneRadioBtn = new BigRadioButton(otdrBaseRes.getStringResource("TEMPLATE_NO_ADJUSTMENT"));
		snapTemplRadioBtn = new BigRadioButton(otdrBaseRes.getStringResource("TEMPLATE_TEMLATE_END"));
		snapTraceRadioBtn = new BigRadioButton(otdrBaseRes.getStringResource("TEMPLATE_TRACE_END"));
        
		// Makes the three snap choices mutually exclusive, so getSnapMode sees at most one
		// selected button.
		ButtonGroup adjGroup = new ButtonGroup();
		adjGroup.add(snapNoneRadioBtn);
		adjGroup.add(snapTemplRadioBtn);
		adjGroup.add(snapTraceRadioBtn);
        
		snapNoneRadioBtn.setSelected(true);
        
		JPanel adjustmentPanel = new JPanel(new GridLayout(3, 1));
		adjustmentPanel.setBorder(
								  new SInnerTitleBorder(this, otdrBaseRes.getStringResource("TEMPLATE_NELIX_ADJUSTMENT")));
		adjustmentPanel.add(snapNoneRadioBtn);
		adjustmentPanel.add(snapTemplRadioBtn);
		adjustmentPanel.add(snapTraceRadioBtn);
	                
		// Two columns side by side, with event determination on the left and end adjustment on the
		// right.
		setLayout(new GridLayout(1, 2));
        
		add(eventPanel);
		add(adjustmentPanel);
	}

	public void updateProperties() {
		// Template mode is written as enabled on every call, whatever the panel shows. The merge
		// flag is just whether the merge button is selected, so template-only maps to false.
		properties.setTemplateModeEnabled(true);
		properties.setTemplateModeMerge(traceEventsRadioBtn.isSelected());
		properties.setTemplateTracePriority(tracePriorityCheckBox.isSelected());
		properties.setTemplateModeCorrelationPct(getPercentDistance());
		properties.setTemplateModeCorrelationMax(getAbsoluteDistance());
		properties.setTemplateModeSnap(getSnapMode());
	}

	public String getTitle() {
		return otdrBaseRes.getStringResource("TEMPLATE_TRACE_SETUP");
	}
	
	public void validateSettings() throws SetupConfirmationException {
	}

	/**
	 * Only this panel's own enabled flag changes here; the child controls are not touched, unlike
	 * SetupReportPanel.enable.
	 */
	public void enable(boolean enable) {
		this.setEnabled(enable);
	}
    
	public void refresh() {
		refresh(properties.getUserSettings());
	}

	public void restoreFactoryDefaults() {
		refresh(properties.getDefaultSettings());
	}
    
	/**
	 * Selects the merge or template-only button, then sets the enabled state of the merge-only
	 * controls directly from that result. The item listener cannot be relied on here, because it
	 * does not fire when the button was already selected.
	 */
	private void refresh(OTDRPropertySettings settings) {
		(settings.isTemplateModeMerge() ? traceEventsRadioBtn : templEventsRadioBtn).setSelected(true);
		tracePriorityCheckBox.setSelected(settings.isTemplateTracePriority());
		tracePriorityCheckBox.setEnabled(traceEventsRadioBtn.isSelected());
		spinPercentDistance.setEnabled(traceEventsRadioBtn.isSelected());
		spinAbsoluteDistance.setEnabled(traceEventsRadioBtn.isSelected());
		setPercentDistance(settings.getTemplateModeCorrelationPct());
		setAbsoluteDistance(settings.getTemplateModeCorrelationMax());
		setSnapMode(settings.getTemplateModeSnap());
	}

	/**
	 * Falls back to DEF_TEMPLATE_CORRELATION_PCT when the selection cannot be cast to String or parsed.
	 */
	double getPercentDistance() {
		double d = OTDRProperties.DEF_TEMPLATE_CORRELATION_PCT;
		try {
			// Parses with the same one-digit format that built the list. Catching Throwable means
			// errors as well as exceptions end in the default.
			d = formatPercentDistance.doubleValue((String)spinPercentDistance.getSelectedValue());
		}
		catch (Throwable th) {
		}
		return d;
	}

	/**
	 * Falls back to DEF_TEMPLATE_CORRELATION_MAX when the selection cannot be cast to String or parsed.
	 */
	double getAbsoluteDistance() {
		double d = OTDRProperties.DEF_TEMPLATE_CORRELATION_MAX;
		try {
			// Same parse-or-default pattern as getPercentDistance, using the two-digit format that
			// built the absolute list.
			d = formatAbsoluteDistance.doubleValue((String)spinAbsoluteDistance.getSelectedValue());
		}
		catch (Throwable th) {
		}
		return d;
	}
    
	// 0 = no adjustment, 1 = snap to template end, 2 = snap to trace end
	int getSnapMode() {
		// Checks the buttons in mode order, and the first selected one wins. For example, if only
		// snapTraceRadioBtn is selected this returns 2, and if none is selected control reaches
		// the final return 0.
		if (snapNoneRadioBtn.isSelected())
			return 0;
		else
			if (snapTemplRadioBtn.isSelected())
				return 1;
			else
				if (snapTraceRadioBtn.isSelected())
					return 2;
		return 0;
	}
    
	/**
	 * Inverse of getSnapMode. Any value other than 1 or 2, such as -1 or 3, selects no adjustment,
	 * so a later getSnapMode returns 0 for it.
	 */
	void setSnapMode(int snap) {
		if (snap == 0)
			snapNoneRadioBtn.setSelected(true);
		else
			if (snap == 1)
				snapTemplRadioBtn.setSelected(true);
			else
				if (snap == 2)
					snapTraceRadioBtn.setSelected(true);
				else
					snapNoneRadioBtn.setSelected(true);
	}
    
	void setPercentDistance(double d) {
		// Looks up the entry by its one-digit string, so 12.34 is formatted with one fraction
		// digit and matches the entry for 12.3.
		spinPercentDistance.setSelectedValue(formatPercentDistance.format(d));
	}
    
	void setAbsoluteDistance(double d) {
		// Looks up the entry by its two-digit string, the same form the absolute list was built
		// with.
		spinAbsoluteDistance.setSelectedValue(formatAbsoluteDistance.format(d));
	}
}
