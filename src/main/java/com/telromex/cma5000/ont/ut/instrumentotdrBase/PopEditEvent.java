/*
 * Builds an edit dialog for one trace event. The constructor lays out fields for type, distance
 * range, loss, reflectance and saturation, a read-only loss-mode text and a length-limited
 * comment, then fills them from the event through updateFields and records the shown values as a
 * baseline. Paste copies a second event's values into the edited event and refreshes the fields.
 * OK checks the reflectance, writes the fields back into the event and asks the trace's T6 to
 * validate it. Only when that check returns zero does it set per-field change flags against the
 * baseline, hand the event to T6 and close.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;
import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeyboardPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

//  Displays attributes of an event and allows the attributes to be set or modified.

public class PopEditEvent extends PopScreen implements ActionListener, ItemListener
{
	private static final String LABEL_DB = otdrBaseRes.getStringResource( "L14" );
	/**
	 * Inclusive range that a reflective event's reflectance must fall in when OK is pressed, so
	 * -100.0 and 0.0 themselves pass.
	 */
	private final double REFLECTANCE_MIN = -100.0;
	private final double REFLECTANCE_MAX = 0.0;
	private final int DECIMALPTS_IN_LOSS = 2;
	private final int DECIMALPTS_IN_REFL = 2;

	private JComboBox comboType;
	private PDoubleTextField textFrom, textTo;
	private PDoubleTextField textReflectance;
	private PTextField textLoss;
	private JCheckBox chkSaturated;
	private JTextField textInfo;
	JTextArea textComment;
	private JButton btnOk, btnCancel, btnPaste;
	private KeyboardPanel keyboardPanel = null;

        private GridBagLayout gbLayout;
        private GridBagConstraints gbc;
	private CMA5000DecimalFormat formatLoss, formatRefl;

	/**
	 * Source for the Paste button; when it is null the constructor disables that button.
	 */
	private FasEditEvent pasteEvent = null;
	/**
	 * The event being edited; updateFields reads it, and Paste and OK write straight into it.
	 */
	private FasEditEvent updateEvent = null;
	private otdrBase instrument;
	private OTDRProperties properties;
	/**
	 * Captured once, right after the first updateFields; OK compares the current field values with
	 * these to set the change flags, and Paste does not reread them.
	 */
	private Object curType, curStartDist, curEndDist, curLoss, curRefl, curSaturated;
	/**
	 * Set by Paste and passed to the event on a successful OK; it stays true even if the pasted
	 * values are edited afterwards.
	 */
	private boolean eventPasted;

	public PopEditEvent( otdrBase instrument, FasEditEvent event, FasEditEvent pasteEvent )
	{
		this.instrument = instrument;
		this.properties = instrument.getProperties();
		this.pasteEvent = pasteEvent;

		// create the number format for reflectance and loss values
		formatLoss = new CMA5000DecimalFormat();
		formatRefl = new CMA5000DecimalFormat();
		
		// Minimum and maximum fraction digits are set equal so that each formatted value carries
		// exactly two decimals.
		formatLoss.setMaximumFractionDigits(DECIMALPTS_IN_LOSS);
		formatLoss.setMinimumFractionDigits(DECIMALPTS_IN_LOSS);
		formatRefl.setMaximumFractionDigits(DECIMALPTS_IN_REFL);
		formatRefl.setMinimumFractionDigits(DECIMALPTS_IN_REFL);
		
		// create the components that make up the dialog
		JLabel lblType = new PLabel(this, otdrBaseRes.getStringResource( "PEE1" )+":", SwingConstants.RIGHT );
		// The selection list is built for the event being edited; updateFields later selects the
		// entry that matches its type.
		comboType = new PComboBox(this, FasEventType.getSelectionList(event));
		JLabel lblDistance = new PLabel(this, otdrBaseRes.getStringResource( "PEE2" )+":", SwingConstants.RIGHT );
		textFrom = new PDoubleTextField(this, "", 8);
		JLabel lblTo = new PLabel(this, otdrBaseRes.getStringResource( "PEE3" ), SwingConstants.CENTER );
		textTo = new PDoubleTextField(this, "", 8);
		JLabel lblUnit = new PLabel(this, properties.getCurrentDistanceShortUnit());
		JLabel lblLoss = new PLabel(this,  otdrBaseRes.getStringResource( "PEE4" )+":", SwingConstants.RIGHT );
		textLoss = new PTextField(this, "", 8);
		JLabel lbldB1 = new PLabel(this, LABEL_DB);
		chkSaturated = new PCheckBox(this,  otdrBaseRes.getStringResource( "PEE5" ));
		JLabel lblReflectance = new PLabel(this,  otdrBaseRes.getStringResource( "PEE6" )+":");
		textReflectance = new PDoubleTextField(this, "", 8, false);
		JLabel lbldB2 = new PLabel(this, LABEL_DB);

		textInfo = new JTextField(10);
		textInfo.setFont(textInfo.getFont().deriveFont(Font.BOLD));
		
		chkSaturated.setHorizontalAlignment(SwingConstants.CENTER);
		
		textInfo.setEditable(false);
		textInfo.setBorder(otdrBorders.bevelLowered);
		
		// Registered before updateFields runs, so its setSelectedIndex reaches itemStateChanged
		// whenever the index actually changes.
		comboType.addItemListener(this);	

		// use GridBagLayout so we can place components in columns
        gbLayout = new GridBagLayout();
        gbc = new GridBagConstraints();
        // fill and insets are set once here and apply to every component; addGridBag only
        // overwrites position and span.
        gbc.fill = gbc.BOTH;
        gbc.insets = new Insets( 5, 5, 5, 5 );

		JPanel panelPairs = new JPanel( gbLayout );

		// first column - event type
		addGridBag( panelPairs, lblType,	0, 0, 1, 1 );
		// Spanning four columns lines the combo up with the distance row, whose From, separator,
		// To and unit occupy columns 1 to 4.
		addGridBag( panelPairs, comboType,	0, 1, 4, 1 );

		// second column - distance range
		addGridBag( panelPairs, lblDistance,	1, 0, 1, 1 );
		addGridBag( panelPairs, textFrom,	1, 1, 1, 1 );
		addGridBag( panelPairs, lblTo,		1, 2, 1, 1 );
		addGridBag( panelPairs, textTo,		1, 3, 1, 1 );
		addGridBag( panelPairs, lblUnit,	1, 4, 1, 1 );

		// third column - loss
		addGridBag( panelPairs, lblLoss,	2, 0, 1, 1 );
		addGridBag( panelPairs, textLoss,	2, 1, 1, 1 );
		addGridBag( panelPairs, lbldB1,		2, 2, 1, 1 );
		// Width 2 places the checkbox over columns 3 and 4, under the To field and the unit.
		addGridBag( panelPairs, chkSaturated,	2, 3, 2, 1 );

		// fourth column - reflectance
		addGridBag( panelPairs, lblReflectance,	3, 0, 1, 1 );
		addGridBag( panelPairs, textReflectance,3, 1, 1, 1 );
		addGridBag( panelPairs, lbldB2,		3, 2, 1, 1 );
		addGridBag( panelPairs, textInfo,	3, 3, 2, 1 );

		// Text area for adding comments
		JLabel lblComment = new PLabel(this,  otdrBaseRes.getStringResource( "PEE7" ) +":");
		textComment = new PTextArea(this,  "", 3, 1);
		JScrollPane scrollComment = new JScrollPane( textComment );
		textComment.setLineWrap(true);
		// With this document in place every insert, including setText in updateFields, passes
		// through the length check in CommentFixedLengthDocument.
		textComment.setDocument(new CommentFixedLengthDocument(this));

	    JPanel editPanel = new JPanel( new BorderLayout());
	    editPanel.add(panelPairs, BorderLayout.NORTH);
	    // Added with no constraint, the label goes to the BorderLayout centre, between the pairs
	    // panel and the comment box.
	    editPanel.add(lblComment );
	    editPanel.add(scrollComment, BorderLayout.SOUTH);

	    JPanel mainPanel = new JPanel(new BorderLayout());
	    mainPanel.add(editPanel);
		// The on-screen keyboard is only created when there is no physical one; dispose relies on
		// this field being non-null to decide whether to reset sticky keys.
		if (!Keyboard.hasPhysicalKeyboard()) {
			this.keyboardPanel = new KeyboardPanel();
			mainPanel.add(keyboardPanel, BorderLayout.SOUTH);
			keyboardPanel.setPreferredSize(KeyboardPanel.getOptimalSize());
		}

		// create buttons to OK or Cancel the dialog
		btnOk = new PButton(this,  otdrBaseRes.getStringResource( "L15" ));
		btnCancel = new PButton(this,  otdrBaseRes.getStringResource( "L16" ));
		btnPaste = new PButton(this,  otdrBaseRes.getStringResource( "PEE8" ));

		btnOk.addActionListener( this );
		btnCancel.addActionListener( this );
		btnPaste.addActionListener( this );

		if (pasteEvent == null)
			btnPaste.setEnabled(false);
		JPanel btnPanel = new JPanel(new GridLayout(1,3));
		btnPanel.add(btnOk);
		btnPanel.add(btnCancel);
		btnPanel.add(btnPaste);
		
		 // Puts focus in the comment area each time the dialog becomes visible.
		 addComponentListener(new ComponentAdapter() {
             public void componentShown(ComponentEvent e) {
                 textComment.requestFocus();
             }
         });

	    // add components to the dialog
	    Container container = getContentPane();
	    container.setLayout(new BorderLayout(0,2));
	    container.add(mainPanel);
	    mainPanel.setBorder(otdrBorders.etchRaised);

	    container.add( btnPanel, BorderLayout.SOUTH);
		// pack runs while the fields are still empty, so the dialog's size comes from their column
		// widths rather than from the event's values.
		pack();

	    // update the dialog with this event's current values
	    updateEvent = event;
	    // The fields are filled before the baseline below is read, so the baseline holds the
	    // event's own formatted text instead of empty strings.
	    updateFields();

	    // save the original values of the fields so we can see if a user updates a field
        curType = comboType.getSelectedItem();
        curStartDist = textFrom.getText();
        curEndDist = textTo.getText();
        curLoss = textLoss.getText();
        curRefl = textReflectance.getText();
        curSaturated = new Boolean(chkSaturated.isSelected());
	}

    /**
     * Places c at (column, row) with the given span, using the shared gbc;
     * GridBagLayout.setConstraints stores a copy, so reusing gbc for the next component does not
     * move earlier ones.
     */
    private void addGridBag( JPanel panel, Component c, int row, int column, int width, int height )
    {
	gbc.gridx = column;
	gbc.gridy = row;
	gbc.gridwidth = width;
	gbc.gridheight = height;
	gbLayout.setConstraints( c, gbc );
	panel.add( c );
    } 	

	// shows the current values of each field on the dialog
	private void updateFields()
	{
		// With no event, the fields keep their empty initial text.
		if (updateEvent == null)
			return;

		comboType.setSelectedIndex(FasEventType.getSelectionIndex(updateEvent));
		// Called directly because setSelectedIndex fires no item event when the index is already
		// selected; without this call the reflectance controls could disagree with the type.
		eventTypeChanged( (FasEventType)comboType.getSelectedItem() );
		
		// The event holds kilometres; getCurDistFromKM gives text in the current unit, and OK
		// reverses this by dividing by the conversion factor.
		textFrom.setText(T6.getCurDistFromKM(updateEvent.getStartDistanceKM(), false));
		textTo.setText(T6.getCurDistFromKM(updateEvent.getEndDistanceKM(), false));
		textLoss.setText(formatLoss.format(updateEvent.getLoss()));
		textReflectance.setText(formatRefl.format(updateEvent.getReflectance()));
		chkSaturated.setSelected(updateEvent.isSaturated());
		textInfo.setText( updateEvent.getLossModeDescription() );
		// Putting the caret at 0 keeps the start of a long loss-mode text visible in the
		// ten-column field.
		textInfo.setCaretPosition( 0 );
		// This setText goes through CommentFixedLengthDocument, so a stored comment longer than
		// its limit is refused with a beep and the area stays empty.
		textComment.setText(updateEvent.getComment());
	}

	// updates this event with another event's values
	private void pasteEvent( FasEditEvent anEvent )
	{
        // Copies type, distances, loss, reflectance, saturation, LSA offsets and loss mode into
        // the edited event before OK is pressed; the comment is not copied, so updateFields then
        // shows the pasted values alongside the existing comment.
        updateEvent.setType( anEvent.getType() );
		updateEvent.setStartDistanceKM( anEvent.getStartDistanceKM() );
		updateEvent.setEndDistanceKM( anEvent.getEndDistanceKM() );
		updateEvent.setLoss( anEvent.getLoss() );
		updateEvent.setReflectance( anEvent.getReflectance() );
		updateEvent.setSaturated( anEvent.isSaturated() );
		updateEvent.setLSAOffsets( anEvent.getLeftLSALeftOffset(),
                            		           anEvent.getLeftLSARightOffset(),
                            		           anEvent.getRightLSALeftOffset(),
                            		           anEvent.getRightLSARightOffset()  );
		updateEvent.setLossMode( anEvent.getLossMode() );
	}

	// respond to all the button clicks in this dialog
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();

		if ( source == btnOk )
		{
			// The raw texts are kept for the change flags below, which compare strings, so text
			// reformatted from 1.5 to 1.50 counts as a change.
			Object type = comboType.getSelectedItem();
			String startDist = textFrom.getText(); 
			String endDist = textTo.getText(); 
			String loss = textLoss.getText();
			boolean saturated = chkSaturated.isSelected();
			String refl = textReflectance.getText();
			double reflValue = 0.0;
			boolean reflParsed = true;

			// If the text does not parse, a reflective event is refused below; otherwise the
			// event's previous reflectance is kept.
			try {
				reflValue = textReflectance.getDoubleValue();
			} catch(Throwable t) {
				reflParsed = false;
				reflValue = updateEvent.getReflectance();
			}
			
			int typeValue = ((FasEventType)type).getEventType();
			
			// make sure the reflectance value on a reflective event is within acceptable limits
			if ((!reflParsed || (reflValue < REFLECTANCE_MIN) || (reflValue > REFLECTANCE_MAX)) && (typeValue != FasEvent.T6_EV_TYPE_NONREFL))
			{
				OTDROptionPane.showMessageDialog(null, otdrBaseRes.getStringResource( "PEE16" ));
				textReflectance.requestFocus();
				return;
			}
			
			// save this event's new values
			updateEvent.setType(typeValue);
			try {
				// Converts the shown distance back to kilometres; with a conversion factor of
				// 1000, an entry of 2500 is stored as 2.5. Unreadable text leaves the previous
				// distance in place.
				updateEvent.setStartDistanceKM(
						textFrom.getDoubleValue() / properties.getCurrentConversionFactor());
			} catch(Throwable t) {}
            
			try {
				updateEvent.setEndDistanceKM(
						textTo.getDoubleValue() / properties.getCurrentConversionFactor());
			} catch(Throwable t) {}
            
			try {
				// Loss is parsed with the same format used to display it; if the text does not
				// parse, the previous loss is kept.
				updateEvent.setLoss(formatLoss.doubleValue(loss));
			} catch(Throwable t) {}
			updateEvent.setReflectance(reflValue);
			updateEvent.setSaturated(saturated);
			updateEvent.setComment( textComment.getText() );

			// The event's own trace id selects the T6 that validates and stores it.
			T6 t6 = instrument.getTraceManager().getT6(updateEvent.getTraceID());

			// make sure this event's new values are acceptable
			int errCode;
			// Zero means the event is accepted; any other code is turned into a message by
			// getEvStartEndError, and the dialog stays open for correction.
			if ((errCode = t6.validateFasEvent(updateEvent)) == 0)	
			{				
				// save this event as changed, and record the changed field
				updateEvent.setTypeChanged(!curType.equals(type));
				updateEvent.setStartDistChanged(!curStartDist.equals(startDist));
				updateEvent.setEndDistChanged(!curEndDist.equals(endDist));
				updateEvent.setLossChanged(!curLoss.equals(loss));
				updateEvent.setReflChanged(!curRefl.equals(refl));
				updateEvent.setSaturatedChanged(!curSaturated.equals(new Boolean(saturated)));
				updateEvent.setEventPasted(eventPasted);
				
				// The flags are set before this call so T6 receives them with the event; the
				// dialog closes only after this successful update.
				t6.updateFasEvent(updateEvent);
				dispose();
			}
			else
				OTDROptionPane.showMessageDialog(null, T6.getEvStartEndError(errCode));
		}
		else if ( source == btnCancel )
		{
			dispose();
		}
		else if (source == btnPaste)
		{
			// an event was pasted in, so change event's fields to reflect the paste
			pasteEvent( pasteEvent );
			// Refreshes the fields from the event as changed by the paste; because the baseline is
			// not reread, OK flags the pasted differences as changes.
			updateFields();
			eventPasted = true;
		}
	}
	
	public void dispose() {
		// Sticky keys are reset only when this dialog created an on-screen keyboard.
		super.dispose();
		if (keyboardPanel != null) {
			KeyboardPanel.resetStickyKeys();
		}
	}
	
	private void eventTypeChanged( FasEventType eventType )
	{
		boolean isEvtNonRefl = eventType.getEventType() == FasEvent.T6_EV_TYPE_NONREFL;
		
		// Non-reflective events get no saturation or reflectance input; the reflectance text stays
		// visible but read-only, and OK skips the range check for them.
		chkSaturated.setEnabled( !isEvtNonRefl );
		textReflectance.setEditable( !isEvtNonRefl );
	}
	
	public void itemStateChanged(ItemEvent e)
	{
		// Only SELECTED is handled, because a selection change also sends DESELECTED for the old
		// item, which would set the controls from the wrong type.
		if (e.getStateChange() == e.SELECTED )
			eventTypeChanged( (FasEventType)e.getItem() );
	}

	
    static class CommentFixedLengthDocument extends PlainDocument
    {
			private int maxLength;
			private final PopEditEvent owner;
			
			CommentFixedLengthDocument(PopEditEvent owner)
			{
				this.owner = owner;
				// The limit is read once, when the dialog builds its comment area.
				maxLength = T6.getFasEventMaxCommentLength();
			}
		
			public void insertString( int offset, String str,
			                                                                AttributeSet a )
			throws BadLocationException
			{
				// Each insert is accepted or refused as a whole: with a limit of 10 and 8
				// characters present, pasting 3 characters is refused entirely even though 2 would
				// fit.
				if( (getLength() + str.length()) <= maxLength )
					super.insertString( offset, str, a );
				else
					Toolkit.getDefaultToolkit().beep();
			}
			
	}

}
