/*
 * Builds a setup page with an "enabled" check box, a free-text expected length, and a tolerance
 * given either as a percentage from a spin list or as a whole number in one of two units picked in
 * a combo box. Two fields, currentUnitsLength and currentUnitsTolerance, hold the unit codes the
 * two text fields are shown in, and both start at 3. setUnits rewrites the existing text whenever
 * these codes change. The getters divide back through OTDRProperties conversion factors, and the
 * setters multiply by them. checkPage checks the entered values against fixed ranges before the
 * page is accepted.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;
import com.telromex.cma5000.ont.ut.framework.CMA5000JSpinList;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigComboBox;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDROptionPane;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;
import com.telromex.cma5000.ont.ut.util.NumericDoubleTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SetupLengthPanel extends SetupPanel
{
  //-------------------
  // instance variables
  //-------------------
  private JCheckBox               enabledCheckBox;
  private BigLabel                expectedLengthLabel = new BigLabel();
  private NumericDoubleTextField  expectedLengthText  = new NumericDoubleTextField(10);
  private BigLabel                unitsLabel          = new BigLabel();
  private BigRadioButton          radLengthPerc,
                                  radLengthUnits;
  private CMA5000JSpinList        spinPercLength;  
  private JTextField              textLength;
  private JComboBox               cmbUnits;
  /**
   * Unit codes of the displayed text: the expected-length text is written in currentUnitsLength
   * and the tolerance text in currentUnitsTolerance. setUnitsTolerance only ever stores 1 or 3
   * here.
   */
  private int                     currentUnitsLength    = 3,
                                  currentUnitsTolerance  = 3;

  //-----------
  // statics
  //-----------
  public  static final double     EXPECTED_LEN_MIN      = 0.0,
                                  EXPECTED_LEN_MAX      = 300.0;

  /**
   * Formats expected lengths written into expectedLengthText, so its output must stay readable by
   * Double.parseDouble in getExpectedLengthKM and setUnitsLength.
   */
  private CMA5000DecimalFormat    formatExpectedLength  = new CMA5000DecimalFormat();

  //------
  // ctors
  //------
  public SetupLengthPanel()
  {
    //set up the layout
    gbLayout = new GridBagLayout();
		gbc = new GridBagConstraints();
    gbc.fill = gbc.BOTH;
    gbc.insets = new Insets(2, 5, 2, 5);

    //---------------------------
    // set up the expected length
    //---------------------------
    formatExpectedLength.setMaximumFractionDigits(4);
    // Grouping is off so large values are written with no separator characters, which
    // Double.parseDouble would reject when the text is read back.
    formatExpectedLength.setGroupingUsed(false);

    //set up the top panel
    //enabled checkbox
    enabledCheckBox = new BigCheckBox(Res.getStringResource("SAL5"),true);
    enabledCheckBox.setHorizontalAlignment(AbstractButton.CENTER);
    enabledCheckBox.addItemListener(new ItemListener()
    {
    	public void itemStateChanged(ItemEvent e)
    	{
    	}
    });
  
    //set up enabled and expected length
    expectedLengthLabel.setText(Res.getStringResource("WZ27"));
    // Any edit, including clearing the field programmatically with setText(""), switches the
    // tolerance controls on only while the document is non-empty.
    expectedLengthText.getDocument().addDocumentListener(new DocumentListener()
    {
      public void changedUpdate(DocumentEvent e)
      {
        enableLengthOptions( e.getDocument().getLength() > 0 );
      }
      public void insertUpdate(DocumentEvent e)
      {
        enableLengthOptions( e.getDocument().getLength() > 0 );
      }
      public void removeUpdate(DocumentEvent e)
      {
        enableLengthOptions( e.getDocument().getLength() > 0 );
      }
    });
    
    //----------------------------
    // set up the bottom of middle panel
    //----------------------------
    textLength = new SIntegerTextField(this, "",6,true);

    // Combo index 0 or 1 is the tolerance unit choice; getAlarmLengthMeters and
    // setAlarmLengthMeters convert only when index 1 is selected.
    cmbUnits = new BigComboBox(   new String[] { 
								    								      	Res.getStringResource("WZ28"),		//resolution in m
								    								      	Res.getStringResource("WZ29")		  //resolution in km
								    								    	} 
								    								  );
    // Maps the combo index back to a tolerance unit code. When setUnitsTolerance later calls
    // setSelectedIndex, this listener fires again, but the code then equals currentUnitsTolerance
    // and the call returns at once.
    cmbUnits.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        setUnitsTolerance( cmbUnits.getSelectedIndex() == 0 ? 3 : 1 );
      }
    });
  
    // set up the percentage spin list
    int	size_PercLength = 10;
    Vector vec_PercLength  = new Vector( size_PercLength );
    // Fills the spin list in descending order with 10, 9, ... 1; the control starts on 1.
    for (int i = 10; i >= 1; i--) 
    {
    	vec_PercLength.add( new Integer( i ) );
    }
  
    spinPercLength = new SSpinControl( this, vec_PercLength, new Integer( 1 ) );
    radLengthPerc  = new BigRadioButton( "      " );
    radLengthUnits = new BigRadioButton( "      " );
    radLengthPerc.setHorizontalTextPosition(SwingConstants.CENTER);    
    radLengthUnits.setHorizontalTextPosition(SwingConstants.CENTER);
    
    // The group keeps exactly one of the percentage or length tolerance modes selected once either
    // is chosen; isLengthDistanceSelected tells them apart.
    ButtonGroup  btnGroup = new ButtonGroup();
    btnGroup.add( radLengthPerc  );
    btnGroup.add( radLengthUnits );
    
    // set up the length alarm label
    JLabel  lblPercAlarm          = new BigLabel("%"); 
    
    //-----------------
    // set up the panel
    //-----------------
	//  north panel - contains the expected length
    JPanel northPanel = new JPanel(gbLayout);
	  gbc.insets = new Insets(2, 5, 2, 5);
	  addGridBag(northPanel, expectedLengthLabel, 0, 0, 1, 1);
	  addGridBag(northPanel, expectedLengthText,  0, 1, 1, 1);
	  addGridBag(northPanel, unitsLabel,					0, 2, 1, 1);
	  
	//  south panel - contains the button group 
    JPanel  tolerancePanel = new JPanel(gbLayout);
    tolerancePanel.setBorder( new SInnerTitleBorder( this, Res.getStringResource("SAL10")));
    addGridBag(tolerancePanel, radLengthPerc,   0, 0, 1, 1);   
    addGridBag(tolerancePanel, spinPercLength,  0, 1, 1, 1);
    addGridBag(tolerancePanel, lblPercAlarm,  	0, 2, 1, 1);
    addGridBag(tolerancePanel, radLengthUnits,	1, 0, 1, 1);
    addGridBag(tolerancePanel, textLength,      1, 1, 1, 1);
    addGridBag(tolerancePanel, cmbUnits,        1, 2, 1, 1);
    
    
    // The enable check box sits on top, the expected length in the centre, and the tolerance
    // choices at the bottom.
    setLayout(new BorderLayout());
    add(enabledCheckBox, BorderLayout.NORTH);
    add(northPanel,      BorderLayout.CENTER);
    add(tolerancePanel,  BorderLayout.SOUTH);	      
  }

  //---------------------
  // overridden functions
  //---------------------
  public String getTitle()
  {
    return Res.getStringResource("SAL7");
  }

	public void validateSettings() throws SetupConfirmationException
	{
	}

  /**
   * The tolerance controls stay disabled even when b is true unless an expected length has been
   * typed, matching the document listener.
   */
  public void enable(boolean b)
  {
    enabledCheckBox.setEnabled(b);
    expectedLengthText.setEnabled(b);
    enableLengthOptions(b && isExpectedLength());
  }

  public void refresh()
  {
  }

  //------------------------
  // validation of the panel
  //------------------------
  public boolean checkPage()
  {
    // The page passes unless both an expected length is present and the alarm is enabled, so an
    // empty expected length skips all range checks.
    boolean  retval = true;

    //check only if an expected length has been set and alarm test selected!
    if(     ( isExpectedLength() )
         && ( isLengthAlarmEnableSelected() ) )
    {
      // A parse failure is mapped to -1, which lies below EXPECTED_LEN_MIN, so unreadable text
      // always triggers the range dialog.
      double   dbExpectedLengthKM = -1.0;
      try {
        dbExpectedLengthKM = getExpectedLengthKM();
      }
      catch (ParseException  e) {
        dbExpectedLengthKM = -1.0;
      }
      
      // The limits 0 to 300 apply to the value after getExpectedLengthKM has divided out the
      // current unit factor; both ends are inclusive.
      if(     ( dbExpectedLengthKM < EXPECTED_LEN_MIN )
           || ( dbExpectedLengthKM > EXPECTED_LEN_MAX ) )
      {
      	double  ExpLenMin   = EXPECTED_LEN_MIN;
      	double  ExpLenMax   = EXPECTED_LEN_MAX;
      	String  lengthUnit  = OTDRProperties.getDistanceLongUnit( 4 );
      	
      	// The message shows the limits in the unit the user is typing in. For example, if
      	// currentUnitsLength is not 4, both 0 and 300 are multiplied by that unit's conversion
      	// factor.
      	if( currentUnitsLength != 4 )
      	{
      		ExpLenMin   = ExpLenMin * OTDRProperties.getConversionFactor(currentUnitsLength);
      		ExpLenMax   = ExpLenMax * OTDRProperties.getConversionFactor(currentUnitsLength);
      		lengthUnit  = OTDRProperties.getDistanceLongUnit( currentUnitsLength );
      	}
      	
        OTDROptionPane.showMessageDialog(null, java.text.MessageFormat.format( Res.getStringResource("WP4-2"), new Double(ExpLenMin), new Double(ExpLenMax), lengthUnit ) );
        retval = false;
      }
      else if( isLengthDistanceSelected() )
      {
        // The length tolerance is checked only in length mode and only when the expected length is
        // in range; a percentage from the spin list is always within 1 to 10.
        int   iAlarmLengthMeters  = 0;
        
        try
        {
          // Empty or non-integer text makes getAlarmLength throw; 0 is then used so the check
          // below fails.
          iAlarmLengthMeters = getAlarmLengthMeters();
        }
        catch (NumberFormatException  e) {
          iAlarmLengthMeters = 0;
        }
        // Valid alarm lengths are 1 to 9999 inclusive after conversion by getAlarmLengthMeters.
        if(     (iAlarmLengthMeters < 1)
             || (iAlarmLengthMeters > 9999) )
        {
        	int		iMin_AlarmLength	= 1;
        	int		iMax_AlarmLength	= 9999;
        	String	lengthUnit        = OTDRProperties.getDistanceLongUnit( 3 );
        	
        	if( currentUnitsTolerance != 3 )
        	{
        		// Rescales the 1 and 9999 limits by the current tolerance unit factor divided by
        		// 1000, rounded to the nearest integer, so the dialog quotes them in the displayed
        		// unit.
        		iMin_AlarmLength	= (int)Math.rint( 1 * OTDRProperties.getConversionFactor(currentUnitsTolerance) / 1000.0 );
        		iMax_AlarmLength	= (int)Math.rint( 9999 * OTDRProperties.getConversionFactor(currentUnitsTolerance) / 1000.0 );
        		lengthUnit        = OTDRProperties.getDistanceLongUnit( currentUnitsTolerance );
        	}
          OTDROptionPane.showMessageDialog(null, java.text.MessageFormat.format( Res.getStringResource("WP4-1"), new Integer(iMin_AlarmLength), new Integer(iMax_AlarmLength), lengthUnit ) );
          retval = false;
        }
      }
    }
    return retval;
  }
	
	boolean isLengthAlarmEnableSelected()
	{
		return enabledCheckBox.isSelected();
	}
	
	boolean isLengthDistanceSelected()
	{
		return radLengthUnits.isSelected();
	}
	
	
	/**
	 * Whitespace-only text counts as no expected length.
	 */
	boolean isExpectedLength()
	{
		return !(    (expectedLengthText.getText().trim().length() == 0 ) );
	}
	
	
	/**
	 * Switches both tolerance modes and their inputs together; the enabled check box and expected
	 * length field are not touched here.
	 */
	public void enableLengthOptions( boolean active )
	{
		radLengthPerc.setEnabled( active );
		radLengthUnits.setEnabled( active );
		spinPercLength.setEnabled( active );
		textLength.setEnabled( active );
		cmbUnits.setEnabled( active );
	}
	
	/**
	 * Throws NumberFormatException for empty or non-integer text; callers either catch it or let
	 * it propagate.
	 */
	private int getAlarmLength()
	{
		return Integer.parseInt(textLength.getText().trim());
	}
	
	
	int getAlarmLengthMeters()
	{
		int   retval = getAlarmLength();
  	
		// Text is taken as-is at combo index 0. At index 1, a value v becomes rint(v / factor(1) *
		// factor(3)), the inverse of setAlarmLengthMeters.
		if( cmbUnits.getSelectedIndex() == 1 )
		{
			double	dbtToKM	= OTDRProperties.getConversionFactor( 1 );
			double	dbtTo   = OTDRProperties.getConversionFactor( 3 );
			retval	= (int)Math.rint( ((double)retval / dbtToKM)* dbtTo );
		}
  	
		return retval;
	}
	
	
	int getAlarmLengthPercent()
	{
		return ((Integer)spinPercLength.getSelectedValue()).intValue();
	}
	
	
	/**
	 * Returns the typed value divided by the current unit's conversion factor. For example, text
	 * "12" with factor F returns 12 / F.
	 */
	double getExpectedLengthKM() throws  ParseException
	{
		String  strTemp = expectedLengthText.getText().trim();
		double  retval;
		try {
			// Empty text yields 0.0 rather than an exception; only non-numeric text becomes a
			// ParseException at offset 0.
			retval  = (strTemp.length() == 0) ? 0.0 : Double.parseDouble(strTemp);
		}
		catch (NumberFormatException e) {
			throw new ParseException(strTemp, 0);
		}
	  											  
		double	dbtFactor	= 1.0;

		// Picks the factor for the current unit code, and any code outside 0 to 4 falls back to
		// code 4's factor; setExpectedLengthKM and setUnitsLength use the same mapping.
		switch( currentUnitsLength )
		{
			case 0 :
  				dbtFactor	= OTDRProperties.getConversionFactor( 0 );
  				break;
			case 1 :
  				dbtFactor	= OTDRProperties.getConversionFactor( 1 );
  				break;
		  case 2 :
  				dbtFactor	= OTDRProperties.getConversionFactor( 2 );
  				break;
  	  case 3 :
  				dbtFactor	= OTDRProperties.getConversionFactor( 3 );
  				break;
  	  case 4 :
  				dbtFactor	= OTDRProperties.getConversionFactor( 4 );
  				break;
  	  default :
  				dbtFactor	= OTDRProperties.getConversionFactor( 4 );
  				break;				
		}
			
		retval	= retval / dbtFactor;
  	
    return retval;  	
	}
  
  
	void setLengthAlarmEnableSelected( boolean abool )
	{
		enabledCheckBox.setSelected( abool );
	}
	

	void enableLengthTestCheckBox( boolean abool )
	{
	  enabledCheckBox.setEnabled( abool );
	}	

  
	private void setAlarmLength( int iLength )
	{
		textLength.setText(Integer.toString(iLength));
	}
	
	
	/**
	 * Writes a length given in the base unit into the text field. At combo index 1 it is rescaled
	 * by factor(1) / factor(3) and rounded, mirroring getAlarmLengthMeters.
	 */
	void setAlarmLengthMeters( int iLength )
	{
		int   iLengthTemp = iLength;

		if( cmbUnits.getSelectedIndex() == 1 )
		{
			double	dbtToKM	= OTDRProperties.getConversionFactor( 3 );
			double	dbtTo   = OTDRProperties.getConversionFactor( 1 );
			iLengthTemp	= (int)Math.rint( ((double)iLengthTemp / dbtToKM)* dbtTo );
		}
		setAlarmLength(iLengthTemp);
	}
	

	void setAlarmLengthPercent( int iPercent )
	{
		spinPercLength.setSelectedValue( new Integer(iPercent) );
	}
	
	
	void setLengthDistanceSelected( boolean abool )
	{
		radLengthUnits.setSelected( abool );
	}
	
	
	void setLengthPercentSelected( boolean abool )
	{
		radLengthPerc.setSelected( abool );
	}
	
	
	/**
	 * Inverse of getExpectedLengthKM: multiplies by the current unit's factor before formatting. A
	 * false bLengthTest clears the field, which in turn disables the tolerance controls through
	 * the document listener.
	 */
	void setExpectedLengthKM( double dbLengthKM, boolean bLengthTest )
	{
		double	dbtFactor	 = 1.0;
    
		switch( currentUnitsLength )
		{
			case 0 :
  				dbtFactor	= OTDRProperties.getConversionFactor( 0 );
  				break;
			case 1 :
  				dbtFactor	= OTDRProperties.getConversionFactor( 1 );
  				break;
		  case 2 :
  				dbtFactor	= OTDRProperties.getConversionFactor( 2 );
  				break;
  	  case 3 :
  				dbtFactor	= OTDRProperties.getConversionFactor( 3 );
  				break;
  	  case 4 :
  				dbtFactor	= OTDRProperties.getConversionFactor( 4 );
  				break;
  	  default :
  				dbtFactor	= OTDRProperties.getConversionFactor( 4 );
  				break;				
		}
  	
		dbLengthKM	= dbLengthKM * dbtFactor;
  	
		expectedLengthText.setText((bLengthTest) ? formatExpectedLength.format(dbLengthKM) : "");	    	
	}
	
	
	/**
	 * Rewrites the expected-length text from the old unit to aUnit. A repeated call with the same
	 * code is a no-op, so the text is never converted twice.
	 */
	void setUnitsLength( int aUnit )
	{
		double	dbfactorFrom = 0;
		double	dbfactorTo	 = 0;
		double	dbLengthKM   = 0;
  	
		if( aUnit == currentUnitsLength )
	  {
	  	return;
	  }
  	
		switch( currentUnitsLength )
		{
		  case 0 :
		    dbfactorFrom	= OTDRProperties.getConversionFactor( 0 );
		    break;
			case 1 :
				dbfactorFrom	= OTDRProperties.getConversionFactor( 1 );
				break;
		  case 2 :
				dbfactorFrom	= OTDRProperties.getConversionFactor( 2 );
				break;
  	  case 3 :
				dbfactorFrom	= OTDRProperties.getConversionFactor( 3 );
				break;
  	  case 4 :
				dbfactorFrom	= OTDRProperties.getConversionFactor( 4 );
				break;
  	  default :
				dbfactorFrom	= OTDRProperties.getConversionFactor( 4 );
				break;				
		}
  	
		switch( aUnit )
		{
			case 0 :
				dbfactorTo	= OTDRProperties.getConversionFactor( 0 );
				break;
	  	case 1 :
				dbfactorTo	= OTDRProperties.getConversionFactor( 1 );
				break;
			case 2 :
				dbfactorTo	= OTDRProperties.getConversionFactor( 2 );
				break;
	  	case 3 :
				dbfactorTo	= OTDRProperties.getConversionFactor( 3 );
				break;
  		case 4 :
				dbfactorTo	= OTDRProperties.getConversionFactor( 4 );
				break;
			default :
				dbfactorTo	= OTDRProperties.getConversionFactor( 4 );
				break;				
		}
  	
		try {
 			String sTemp = expectedLengthText.getText().trim();
 			dbLengthKM   = (sTemp.length() == 0) ? 0.0 : Double.parseDouble(sTemp);
  	  }
  	catch(NumberFormatException e) {
 			e.printStackTrace();
  		// On a parse failure the text is left as typed and is taken to be in the new unit, which
  		// the label already shows.
  		currentUnitsLength = aUnit;
  		return;
  	}
 		// Converts through the base value: v / fromFactor * toFactor. For example, text "10" with
 		// fromFactor 2 and toFactor 4 becomes 20.
 		dbLengthKM = dbLengthKM / dbfactorFrom * dbfactorTo;
 		expectedLengthText.setText(isExpectedLength() ? formatExpectedLength.format(dbLengthKM) : "");
 		currentUnitsLength = aUnit;
 		return;
	}


	/**
	 * Codes 0, 1 and 2 form one group shown at combo index 1, and all other codes form the group
	 * shown at index 0. The tolerance text is rescaled only when the group changes, and the stored
	 * code becomes 1 or 3 accordingly.
	 */
	void setUnitsTolerance( int aUnit )
	{
  	boolean  bConversion  = false;
	  int      combo_index  = 0; // index for combo box => 0 (m) or 1 (km)
	  
  	double   db_toKM   = 0;
  	double   db_toM    = 0;

	  if( aUnit == currentUnitsTolerance )
	  {
	  	return;
	  }
	  
	  switch( aUnit )
	  {
	  	case 0 :
	  	case 1 :
	  	case 2 :
	  	  combo_index   = 1;
		    
	  	  // Converting from group 3/4 to group 0/1/2 divides by factor(3) and multiplies by
	  	  // factor(1); the default branch does the reverse.
	  	  if(     ( currentUnitsTolerance == 3 )
	  	       || ( currentUnitsTolerance == 4 ) )
	  	  {
	  	  	bConversion   = true;
	  	  	currentUnitsTolerance    = 1;
	  	  	db_toKM       = OTDRProperties.getConversionFactor( 3 );
	  	  	db_toM        = OTDRProperties.getConversionFactor( 1 );
	  	  }
	  	  break;
	  	default :
	  	  combo_index = 0;
	  	  if(
	  	         ( currentUnitsTolerance == 1 )
	  	    	|| ( currentUnitsTolerance == 2 )
	  	    	|| ( currentUnitsTolerance == 0 )
	  	    )
	  	  {
	  	  	bConversion  = true;
	  	  	currentUnitsTolerance   = 3;
	  	  	db_toKM      = OTDRProperties.getConversionFactor( 1 );
	  	  	db_toM       = OTDRProperties.getConversionFactor( 3 );
	  	  }
	  	  break;	  	  
	  }
	  
	  // Text that is not an integer is left unchanged, while the unit code and combo index are
	  // still updated.
	  if( bConversion )
	  {
	  	try {
	  		int iLength = getAlarmLength();
	  		double	dbpdiff_mm = (double)iLength;
	  		double	dbpAdd     = (dbpdiff_mm / db_toKM) * db_toM;
	  		iLength = (int)Math.rint(dbpAdd);
	  		setAlarmLength(iLength);
	  	}
		  catch(NumberFormatException e) {
			  e.printStackTrace();
		  }
	  }	  	  
  	// Runs last so that the combo listener's nested call sees the updated currentUnitsTolerance
  	// and returns without converting again.
  	cmbUnits.setSelectedIndex(combo_index);
	}
	
	
	/**
	 * Updates the unit label, then converts the expected length and the tolerance text to the new
	 * unit code.
	 */
	void setUnits( int aUnit, String sUnit )
	{
		unitsLabel.setText(sUnit);
		setUnitsLength( aUnit );
		setUnitsTolerance( aUnit );
	}
}
