/*
 * Shows the VFL instrument's state in a Swing panel and lets the user edit its timeout. The
 * constructor calls jbInit once, which lays out caption labels in grid column 0 and value widgets
 * in columns 1-3: output mode, timeout mode, a minutes:seconds entry box and the current timeout.
 * The instrument pushes its state in through the setGUI methods and enableTimeoutValueChange. A
 * key release in either timeout field reads both fields and sends the total in seconds back
 * through instrument.setTimeoutValue. Both fields use LimitDocument, so each holds at most two
 * digits with a value below 60.
 */
package com.telromex.cma5000.ont.ut.instrumentVFL;

import com.telromex.cma5000.ont.ut.pluginotdr.VFLParameters;
import com.telromex.cma5000.ont.ut.util.NumericTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Panel providing user interface to the VFL module.
 *
 */
class VFLPanel extends JPanel
{
    Border border1;
    TitledBorder titledBorder1;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanelParams = new JPanel();

    /**
     * Receives setTimeoutValue calls from both key handlers; it is assigned in the constructor
     * before jbInit runs.
     */
    VFL instrument = null;

    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Large bevelled label that carries the output mode text and, through setGUIOutputMode, the
     * steady or blinking icon.
     */
    JLabel jLabelOutputMode = new JLabel();
    /**
     * The numbered labels are static captions, each filled from a ResKeys entry in jbInit: jLabel3
     * for timeout mode, jLabel5 for timeout value, jLabel1 for output mode and jLabel2 for current
     * timeout.
     */
    JLabel jLabel3 = new JLabel();
    JLabel jLabelTimeoutMode = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabelCurrentTimeout = new JLabel();
    
    ImageIcon bulbIcon = new ImageIcon(VFLPanel.class.getResource("laser.gif"));
    /**
     * Loaded relative to this class's package; setGUIOutputMode shows steadyIcon for
     * VFLParameters.VFL_CW and blinkingIcon for VFLParameters.VFL_MOD.
     */
    ImageIcon steadyIcon = new ImageIcon(VFLPanel.class.getResource("Visual-Fault-Locator On.gif"));
    ImageIcon blinkingIcon = new ImageIcon(VFLPanel.class.getResource("Visual-Fault-Locator Blink.gif"));
    
    /**
     * Bevelled box that holds the minutes field at grid column 0, the colon at column 2 and the
     * seconds field at column 3, so the three read as one time entry.
     */
    JPanel jPanel1 = new JPanel();
    JTextField jTextFieldTimeoutValueMinutes = new NumericTextField("00",2);
    JTextField jTextFieldTimeoutValSeconds = new NumericTextField("00",2);
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    /**
     * Read-only field that shows only the colon between minutes and seconds, with the same font
     * and no border like the two entry fields beside it.
     */
    JTextField jTextField3 = new JTextField();

    public VFLPanel(VFL instrument)
    {
        this.instrument = instrument;
        try
        {
            // If jbInit throws, the stack trace is printed and the constructor still returns, and
            // the panel keeps only the components set up before the failure.
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Initializes UI components.
     *
     * @exception Exception Initialization error.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
											Color.white,new Color(148, 145, 140)),
	     			 "Visual Fault Locator");
        this.setBorder(titledBorder1);
        border1 = new EtchedBorder(EtchedBorder.RAISED,
					Color.white,new Color( 148, 145, 140 ) );
        jPanelParams.setLayout(gridBagLayout1);
        jLabelOutputMode.setFont(new java.awt.Font("Dialog", Font.BOLD, 20));
        jLabelOutputMode.setBorder(BorderFactory.createLoweredBevelBorder());
        // Equal minimum, preferred and maximum sizes keep this value label the same size whatever
        // text it shows; the two smaller value labels below get the same treatment.
        jLabelOutputMode.setMaximumSize(new Dimension(300, 150));
        jLabelOutputMode.setMinimumSize(new Dimension(300, 150));
        jLabelOutputMode.setPreferredSize(new Dimension(300, 150));
        jLabelOutputMode.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelOutputMode.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabelOutputMode.setText(Res.getStringResource(ResKeys.MODE_OFF));
        jLabelOutputMode.setVerticalTextPosition(SwingConstants.TOP);
        jLabel3.setFont(new java.awt.Font("Dialog", Font.PLAIN, 20));
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setHorizontalTextPosition(SwingConstants.RIGHT);
        jLabel3.setText(Res.getStringResource(ResKeys.TIMEOUT_MODE_LABEL));
        jLabelTimeoutMode.setFont(new java.awt.Font("Dialog", Font.BOLD, 20));
        jLabelTimeoutMode.setBorder(BorderFactory.createLoweredBevelBorder());
        jLabelTimeoutMode.setMaximumSize(new Dimension(100, 40));
        jLabelTimeoutMode.setMinimumSize(new Dimension(100, 40));
        jLabelTimeoutMode.setPreferredSize(new Dimension(100, 40));
        jLabelTimeoutMode.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTimeoutMode.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabelTimeoutMode.setText(Res.getStringResource(ResKeys.MODE_OFF));
        jLabel5.setFont(new java.awt.Font("Dialog", Font.PLAIN, 20));
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setHorizontalTextPosition(SwingConstants.RIGHT);
        jLabel5.setText(Res.getStringResource(ResKeys.TIMEOUT_VALUE_LABEL));
        jLabel1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 20));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
        jLabel1.setText(Res.getStringResource(ResKeys.OUTPUT_MODE_LABEL));
        jLabel2.setFont(new java.awt.Font("Dialog", Font.PLAIN, 20));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setHorizontalTextPosition(SwingConstants.RIGHT);
        jLabel2.setText(Res.getStringResource(ResKeys.CURRENT_TIMEOUT_LABEL));
        jLabelCurrentTimeout.setFont(new java.awt.Font("Dialog", Font.BOLD, 20));
        jLabelCurrentTimeout.setBorder(BorderFactory.createLoweredBevelBorder());
        jLabelCurrentTimeout.setMaximumSize(new Dimension(100, 40));
        jLabelCurrentTimeout.setMinimumSize(new Dimension(100, 40));
        jLabelCurrentTimeout.setPreferredSize(new Dimension(100, 40));
        jLabelCurrentTimeout.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelCurrentTimeout.setHorizontalTextPosition(SwingConstants.CENTER);
        // This text stays until setGUICurrentTimeout or a key release in either timeout field
        // rewrites the label.
        jLabelCurrentTimeout.setText("48:30");
        jTextFieldTimeoutValueMinutes.setFont(new java.awt.Font("SansSerif", Font.BOLD, 20));
        jTextFieldTimeoutValueMinutes.setBorder(null);
        jTextFieldTimeoutValueMinutes.setMinimumSize(new Dimension(40, 30));
        jTextFieldTimeoutValueMinutes.setPreferredSize(new Dimension(40, 30));
        // This text and the "00" set on the seconds field are lost when setDocument replaces each
        // field's document at the end of jbInit.
        jTextFieldTimeoutValueMinutes.setText("50");
        jTextFieldTimeoutValueMinutes.setHorizontalAlignment(SwingConstants.RIGHT);
		// Listening on key release means the handler reads the field after the document has
		// accepted or refused the keystroke.
		jTextFieldTimeoutValueMinutes.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e) 
			{
           		jTextFieldTimeoutValueMinutes_keyReleased(e);
         	}
     	});        
        jTextFieldTimeoutValSeconds.setFont(new java.awt.Font("SansSerif", Font.BOLD, 20));
        jTextFieldTimeoutValSeconds.setBorder(null);
        jTextFieldTimeoutValSeconds.setMinimumSize(new Dimension(40, 30));
        jTextFieldTimeoutValSeconds.setPreferredSize(new Dimension(40, 30));
        jTextFieldTimeoutValSeconds.setText("00");
        jTextFieldTimeoutValSeconds.setHorizontalAlignment(SwingConstants.LEFT);
        jTextFieldTimeoutValSeconds.setScrollOffset(1);
		jTextFieldTimeoutValSeconds.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e) 
			{
           		jTextFieldTimeoutValSeconds_keyReleased(e);
         	}
     	});
        jPanel1.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel1.setMinimumSize(new Dimension(100, 40));
        jPanel1.setPreferredSize(new Dimension(100, 40));
        jPanel1.setLayout(gridBagLayout2);
        jTextField3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 20));
        jTextField3.setBorder(null);
        jTextField3.setMinimumSize(new Dimension(7, 30));
        jTextField3.setPreferredSize(new Dimension(7, 30));
        jTextField3.setEditable(false);
        jTextField3.setText(":");
        jTextField3.setBackground(Color.white);
        this.add(jPanelParams, BorderLayout.CENTER);
        // Grid rows are 0 for output mode, 1 for timeout mode, 2 for the timeout entry box and 3
        // for current timeout. Each value widget spans columns 1 to 3, and its caption sits in
        // column 0.
        jPanelParams.add(jLabelOutputMode,    new GridBagConstraints(1, 0, 3, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 20, 0), 0, 0));
        jPanelParams.add(jLabel3,        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 0, 0));
        jPanelParams.add(jLabelTimeoutMode,   new GridBagConstraints(1, 1, 3, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 0, 0));
        jPanelParams.add(jLabel5,        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 0, 0));
        jPanelParams.add(jLabel1,        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 0, 0));
        jPanelParams.add(jLabel2,        new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
        jPanelParams.add(jLabelCurrentTimeout,     new GridBagConstraints(1, 3, 3, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
        jPanelParams.add(jPanel1,    new GridBagConstraints(1, 2, 3, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // No component uses column 1 of jPanel1, so the colon at column 2 sits directly after the
        // minutes field.
        jPanel1.add(jTextFieldTimeoutValueMinutes,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 0), 0, 0));
        jPanel1.add(jTextFieldTimeoutValSeconds,   new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 2), 0, 0));
        jPanel1.add(jTextField3,   new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            
        // setDocument installs a fresh, empty LimitDocument, so both fields start empty until
        // setGUITimeoutValue fills them; fieldValue reads an empty field as 0.
        jTextFieldTimeoutValueMinutes.setDocument(new VFLPanel.LimitDocument(this, 2));
        jTextFieldTimeoutValSeconds.setDocument(new VFLPanel.LimitDocument(this, 2));
    }

    /**
     * Updates the output mode label
     *
     * @param modeIndex Index of the current output mode
     * @param mode String representation of the current output mode   
     */
    void setGUIOutputMode(int modeIndex, String mode)
    {
        // The mode text is shown exactly as passed; modeIndex decides only the icon.
        jLabelOutputMode.setText(mode);
        // The icon follows the index, not the text. Any other index clears the icon.
        if (modeIndex == VFLParameters.VFL_CW)
        	jLabelOutputMode.setIcon(steadyIcon);
        else if (modeIndex == VFLParameters.VFL_MOD)
        	jLabelOutputMode.setIcon(blinkingIcon);
        else
        	jLabelOutputMode.setIcon(null);
    }
    
    /**
     * Updates the timeout mode label
     *
     * @param mode String representation of the current timeout mode   
     */
    void setGUITimeoutMode(String mode)
    {
        jLabelTimeoutMode.setText(mode);
    }
    
    /**
     * Updates the timeout value fields
     *
     * @param currentTimeout Timeout value in seconds   
     */
    void setGUITimeoutValue(int currentTimeout)
    {
		// Splits the seconds into whole minutes and a remainder, e.g. 125 gives m = 2 and s = 5,
		// written without zero padding as "2" and "5". setText goes through LimitDocument, so the
		// value must be non-negative and below 3600 for both fields to take their text. Otherwise
		// the refused field is left empty and a beep sounds.
		int m = currentTimeout / 60;
		int s = currentTimeout - (m * 60);

 		jTextFieldTimeoutValSeconds.setText(s + "");
 		jTextFieldTimeoutValueMinutes.setText(m + "");

    }    
    
    /**
     * Updates the current timeout label
     *
     * @param currentTimeout Current timeout value in seconds   
     */
    void setGUICurrentTimeout(int currentTimeout)
    {
    	// calculate minutes and seconds of the timeout value
		int m = currentTimeout / 60;
		// For example, 2910 seconds gives 48 and 30 and shows "48:30". Seconds are not padded, so
		// 65 shows "1:5".
		int s = currentTimeout - (m * 60);
		jLabelCurrentTimeout.setText(m+":"+s);
    }
    
    /**
     * Updates the current timeout label and the instrument's timeout value
     * from the minutes and seconds fields.
     *
     * @param e Key event of the seconds field
     */
    void jTextFieldTimeoutValSeconds_keyReleased(KeyEvent e)
    {
    	// read minutes and seconds of the timeout value
    	int m = fieldValue(jTextFieldTimeoutValueMinutes);
   		// Both fields are read whichever one changed, so the total is always recomputed from both;
   		// e.g. 2 and 5 send 125 seconds to the instrument.
   		int s = fieldValue(jTextFieldTimeoutValSeconds);
		jLabelCurrentTimeout.setText(m+":"+s);
		instrument.setTimeoutValue(m*60+s);
    }

    /**
     * Same computation as the seconds handler, so a key release in the minutes field also updates
     * the label and the instrument from both fields.
     */
    void jTextFieldTimeoutValueMinutes_keyReleased(KeyEvent e)
    {
    	// read minutes and seconds of the timeout value
    	int m = fieldValue(jTextFieldTimeoutValueMinutes);
   		int s = fieldValue(jTextFieldTimeoutValSeconds);
		jLabelCurrentTimeout.setText(m+":"+s);
		instrument.setTimeoutValue(m*60+s);
    }
    
    /**
     * Only typing is blocked; setGUITimeoutValue can still change the text through setText while
     * the fields are not editable.
     */
    void enableTimeoutValueChange(boolean b)
    {
    	jTextFieldTimeoutValueMinutes.setEditable(b);
    	jTextFieldTimeoutValSeconds.setEditable(b);
	}

    /**
     * Returns the numeric value of a timeout field, reading an empty field as 0.
     */
    private static int fieldValue(JTextField field)
    {
    	String text = field.getText();
    	// LimitDocument lets only digits into either field, so typed text is empty or one or two
    	// digits, and the parse cannot fail for it.
    	return text.length() == 0 ? 0 : new Integer(text).intValue();
    }

	/**
	 * Document accepting only digits, at most <code>limit</code> of them,
	 * with a resulting value below 60.
	 */
	public static class LimitDocument extends PlainDocument
	{
		/**
		 * Maximum number of characters the document may hold; both timeout fields use 2.
		 */
		private int limit;
		private final VFLPanel vflPanel;

        public LimitDocument(VFLPanel panel, int lim)
        {
			vflPanel = panel;
			setLimit(lim);
        }

		public final int getLimit()
		{
			return limit;
		}
		public final void setLimit(int newValue)
		{
			limit = newValue;
		}

		/**
		 * Every insertion, whether typed, pasted or from setText, passes through these checks, and
		 * a refused insertion beeps and leaves the text unchanged.
		 */
		public void insertString(int offset, String s, AttributeSet attributeSet) throws BadLocationException
		{
        	Toolkit toolkit = Toolkit.getDefaultToolkit();
			// The whole string is checked at once, so pasting "123" into an empty field is refused
			// entirely rather than cut to "12".
			if(offset < limit && getLength() + s.length() <= limit)
			{
				for(int i=0; i< s.length(); i++)
				{
					// A single non-digit anywhere rejects the whole inserted string.
					if(!Character.isDigit(s.charAt(i)))
					{
						toolkit.beep();
						return;
					}
				}

				// Builds the text as it would read after the insertion, e.g. inserting "4" at
				// offset 0 into "5" gives "45".
				String newText = getText(0,offset) + s + getText(offset, getLength() - offset);
				// The bound applies to minutes as well as seconds, so neither field can exceed 59,
				// e.g. "59" is accepted and "60" is refused. With at most two digits the parse
				// cannot overflow.
				if(new Integer(newText).intValue() < 60) 
					super.insertString(offset, s, attributeSet);
				else 
					toolkit.beep();
			}
			else 
				toolkit.beep();
		}
	}

}
