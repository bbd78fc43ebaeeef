/*
 * Draws an on-screen keyboard of five rows of buttons and turns clicks into key events sent by
 * scan code. The constructor wires the listeners and adds the buttons. It then loads per-layout
 * labels for the 47 character keys held in vDisplayButtons, and sets borders and labels from the
 * current modifier state. Lock, Shift, Ctrl and Alt are sticky: the static Change...State methods
 * flip flags shared by every instance, send the press or release and then call a Notify method.
 * The instance methods LockKeyChanged through AltKeyChanged redraw borders and labels. doLayout
 * places every key by hand from the panel's current width and height.
 */
package com.telromex.cma5000.ont.ut.framework;

import static com.telromex.cma5000.ont.ut.framework.KbdData.*;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.border.Border;

public final class KeyboardPanel extends KbdBasePanel {

    // Gap between neighbouring keys
    static final private int INSET = 2;
    
    // Buttons whose labels follow the current keyboard layout
    private Vector vDisplayButtons = new Vector( 47 );

    private Locale locale = null;

	// five rows of keys
    //row1
    private NKeyboardButton key_1 = new NKeyboardButton(this, Key_1);
    private NKeyboardButton key_2 = new NKeyboardButton(this, Key_2);
    private NKeyboardButton key_3 = new NKeyboardButton(this, Key_3);
    private NKeyboardButton key_4 = new NKeyboardButton(this, Key_4);
    private NKeyboardButton key_5 = new NKeyboardButton(this, Key_5);
    private NKeyboardButton key_6 = new NKeyboardButton(this, Key_6);
    private NKeyboardButton key_7 = new NKeyboardButton(this, Key_7);
    private NKeyboardButton key_8 = new NKeyboardButton(this, Key_8);
    private NKeyboardButton key_9 = new NKeyboardButton(this, Key_9);
    private NKeyboardButton key_10 = new NKeyboardButton(this, Key_10);
    private NKeyboardButton key_11 = new NKeyboardButton(this, Key_11);
    private NKeyboardButton key_12 = new NKeyboardButton(this, Key_12);
    private NKeyboardButton key_13 = new NKeyboardButton(this, Key_13);
    private NKeyboardButton key_15 = new NKeyboardButton(this, Key_15);
    //end of row1
    //row2 (its last key, key_84, is declared after row5)
    private NKeyboardButton key_16 = new NKeyboardButton(this, Key_16);
    private NKeyboardButton key_17 = new NKeyboardButton(this, Key_17);
    private NKeyboardButton key_18 = new NKeyboardButton(this, Key_18);
    private NKeyboardButton key_19 = new NKeyboardButton(this, Key_19);
    private NKeyboardButton key_20 = new NKeyboardButton(this, Key_20);
    private NKeyboardButton key_21 = new NKeyboardButton(this, Key_21);
    private NKeyboardButton key_22 = new NKeyboardButton(this, Key_22);
    private NKeyboardButton key_23 = new NKeyboardButton(this, Key_23);
    private NKeyboardButton key_24 = new NKeyboardButton(this, Key_24);
    private NKeyboardButton key_25 = new NKeyboardButton(this, Key_25);
    private NKeyboardButton key_26 = new NKeyboardButton(this, Key_26);
    private NKeyboardButton key_27 = new NKeyboardButton(this, Key_27);
    private NKeyboardButton key_28 = new NKeyboardButton(this, Key_28);
    private NKeyboardButton key_29 = new NKeyboardButton(this, Key_29);
    //end of row2
    //row3
    private NKeyboardButton key_30 = new NKeyboardButton(this, Key_30);
    private NKeyboardButton key_31 = new NKeyboardButton(this, Key_31);
    private NKeyboardButton key_32 = new NKeyboardButton(this, Key_32);
    private NKeyboardButton key_33 = new NKeyboardButton(this, Key_33);
    private NKeyboardButton key_34 = new NKeyboardButton(this, Key_34);
    private NKeyboardButton key_35 = new NKeyboardButton(this, Key_35);
    private NKeyboardButton key_36 = new NKeyboardButton(this, Key_36);
    private NKeyboardButton key_37 = new NKeyboardButton(this, Key_37);
    private NKeyboardButton key_38 = new NKeyboardButton(this, Key_38);
    private NKeyboardButton key_39 = new NKeyboardButton(this, Key_39);
    private NKeyboardButton key_40 = new NKeyboardButton(this, Key_40);
    private NKeyboardButton key_41 = new NKeyboardButton(this, Key_41);
    private NKeyboardButton key_43 = new NKeyboardButton(this, Key_43);
    //end of row3
    //row4
    private NKeyboardButton key_44 = new NKeyboardButton(this, Key_44);
    private NKeyboardButton key_46 = new NKeyboardButton(this, Key_46);
    private NKeyboardButton key_47 = new NKeyboardButton(this, Key_47);
    private NKeyboardButton key_48 = new NKeyboardButton(this, Key_48);
    private NKeyboardButton key_49 = new NKeyboardButton(this, Key_49);
    private NKeyboardButton key_50 = new NKeyboardButton(this, Key_50);
    private NKeyboardButton key_51 = new NKeyboardButton(this, Key_51);
    private NKeyboardButton key_52 = new NKeyboardButton(this, Key_52);
    private NKeyboardButton key_53 = new NKeyboardButton(this, Key_53);
    private NKeyboardButton key_54 = new NKeyboardButton(this, Key_54);
    private NKeyboardButton key_55 = new NKeyboardButton(this, Key_55);
    private NKeyboardButton key_57 = new NKeyboardButton(this, Key_57);
    //end of row4
    //row5
    private NKeyboardButton key_58 = new NKeyboardButton(this, Key_58);
    private NKeyboardButton key_60 = new NKeyboardButton(this, Key_60);
    private NKeyboardButton key_61 = new NKeyboardButton(this, Key_61);
    private NKeyboardButton key_62 = new NKeyboardButton(this, Key_62);
    private NKeyboardButton key_64 = new NKeyboardButton(this, Key_64);
    //end of row5
    private NKeyboardButton key_84 = new NKeyboardButton(this, Key_84);

    /**
     * Modifier buttons show borderLowered while their flag is set and borderRaised otherwise; one
     * instance of each border is shared by all modifier buttons of this panel.
     */
    private Border borderRaised = BorderFactory.createRaisedBevelBorder();
    private Border borderLowered = BorderFactory.createLoweredBevelBorder();

    // Constructor
	public KeyboardPanel()
	{
        // Registers this panel itself as a keyboard listener through the base class, before any
        // button is wired.
        this.AddKeyboardListener(this);

        //add all the initialized buttons into the displayable buttons
        vDisplayButtons.add( key_1 );
        vDisplayButtons.add( key_2 );
        vDisplayButtons.add( key_3 );
        vDisplayButtons.add( key_4 );
        vDisplayButtons.add( key_5 );
        vDisplayButtons.add( key_6 );
        vDisplayButtons.add( key_7 );
        vDisplayButtons.add( key_8 );
        vDisplayButtons.add( key_9 );
        vDisplayButtons.add( key_10 );
        vDisplayButtons.add( key_11 );
        vDisplayButtons.add( key_12 );
        vDisplayButtons.add( key_13 );
        vDisplayButtons.add( key_17 );
        vDisplayButtons.add( key_18 );
        vDisplayButtons.add( key_19 );
        vDisplayButtons.add( key_20 );
        vDisplayButtons.add( key_21 );
        vDisplayButtons.add( key_22 );
        vDisplayButtons.add( key_23 );
        vDisplayButtons.add( key_24 );
        vDisplayButtons.add( key_25 );
        vDisplayButtons.add( key_26 );
        vDisplayButtons.add( key_27 );
        vDisplayButtons.add( key_28 );
        vDisplayButtons.add( key_29 );
        vDisplayButtons.add( key_31 );
        vDisplayButtons.add( key_32 );
        vDisplayButtons.add( key_33 );
        vDisplayButtons.add( key_34 );
        vDisplayButtons.add( key_35 );
        vDisplayButtons.add( key_36 );
        vDisplayButtons.add( key_37 );
        vDisplayButtons.add( key_38 );
        vDisplayButtons.add( key_39 );
        vDisplayButtons.add( key_40 );
        vDisplayButtons.add( key_41 );
        vDisplayButtons.add( key_46 );
        vDisplayButtons.add( key_47 );
        vDisplayButtons.add( key_48 );
        vDisplayButtons.add( key_49 );
        vDisplayButtons.add( key_50 );
        vDisplayButtons.add( key_51 );
        vDisplayButtons.add( key_52 );
        vDisplayButtons.add( key_53 );
        vDisplayButtons.add( key_54 );
        vDisplayButtons.add( key_55 );

        // One shared listener for ordinary keys reads the scan code back from the clicked button
        // and sends it through KeyDownUp, so it may only be attached to NKeyboardButton instances
        // or the cast fails.
        ActionListener actionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                KeyDownUp( ((NKeyboardButton) e.getSource())
                    .GetScanCode() );
            }
        };

        for( int i = 0, iSize = vDisplayButtons.size();
            i < iSize; i++ ) {
            ((JButton) vDisplayButtons.get(i)).addActionListener(actionListener);
        }

        //pre-named and to-be-named buttons
        key_15.addActionListener(actionListener);
        key_16.addActionListener(actionListener);
        key_43.addActionListener(actionListener);
        key_61.addActionListener(actionListener);
        key_84.addActionListener(actionListener);

        // Two labels come from the string resources and the rest are fixed text; they are set here
        // because LoadDisplayNames and DisplayKeys only touch vDisplayButtons.
        key_15.setText(Res.getStringResource("KB1"));
        key_16.setText("Tab");
        key_30.setText("Lock");
        key_43.setText("Enter");
        key_44.setText("Shift");
        key_57.setText("Shift");
        key_58.setText("Ctrl");
        key_60.setText("Alt");
        key_62.setText("Alt");
        key_64.setText("Ctrl");
        key_84.setText(Res.getStringResource("KB2"));

        //add listeners to all the special keys
        key_30.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ChangeLockKeyState();
            }
        });

        // The listener tells the two Shift buttons apart by comparing the source with key_44, so
        // bLeft is true for the left key and false for key_57; Ctrl and Alt below follow the same
        // pattern with key_58 and key_60.
        ActionListener shiftKeyActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ChangeShiftKeyState( e.getSource().equals( key_44 ) );
            }
        };
        key_44.addActionListener(shiftKeyActionListener);
        key_57.addActionListener(shiftKeyActionListener);

        ActionListener ctrlKeyActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ChangeCtrlKeyState( e.getSource().equals( key_58 ) );
            }
        };
        key_58.addActionListener(ctrlKeyActionListener);
        key_64.addActionListener(ctrlKeyActionListener);

       ActionListener altKeyActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ChangeAltKeyState( e.getSource().equals( key_60 ) );
            }
        };
        key_60.addActionListener(altKeyActionListener);
        key_62.addActionListener(altKeyActionListener);

		// Buttons are added in row order, but their position comes only from the setBounds calls
		// in doLayout.
		add( key_1); add( key_2 ); add( key_3 );
        add( key_4 );add( key_5 );add( key_6 );
        add( key_7 );add( key_8 );add( key_9 );
        add( key_10); add(key_11);add( key_12 );
		add( key_13);add( key_15 );

        //second row
		add( key_16 );add( key_17 );add( key_18 );
		add( key_19 );add( key_20 );add( key_21 );
        add( key_22 );add( key_23 );add( key_24 );
        add( key_25 );add( key_26 );add( key_27 );
        add( key_28 );add( key_29 );add( key_84 );
        
        //third row
		add( key_30 );add( key_31 );add( key_32 );
		add( key_33 );add( key_34 );add( key_35 );
        add( key_36 );add( key_37 );add( key_38 );
        add( key_39 );add( key_40 );add( key_41 );
        add( key_43 );

        //fourth row
		add( key_44 );add( key_46 );add( key_47 );
		add( key_48 );add( key_49 );add( key_50 );
        add( key_51 );add( key_52 );add( key_53 );
        add( key_54 );add( key_55 );add( key_57 );

        //fifth row
		add( key_58 );add( key_60 );add( key_61 );
		add( key_62 );add( key_64);
		// The preferred size is smaller than getOptimalSize; doLayout scales the keys to whatever
		// size the panel is actually given.
		setPreferredSize(new Dimension( 360, 130 ));

        locale = Locale.getDefault();

        // Names must be loaded before DisplayKeys copies one of them into each label. Borders and
        // labels are taken from the static flags, so a new panel matches modifiers already held
        // through another instance.
        LoadDisplayNames();
        setAltKeyBorder();
        setCtrlKeyBorder();
        setShiftKeyBorder();
        setLockKeyBorder();
        DisplayKeys( bShiftKeyDown, bLockKeyDown );
    }

    //give keyboard an optimal size
    public static Dimension getOptimalSize()
    {
        // A new Dimension is returned on each call; at this size doLayout gives keys 37 pixels
        // wide and rows 42 pixels high.
        return new Dimension( 606, 219 );
    }

    /**
     * Releases every sticky modifier that is down by calling its toggle, which flips the flag
     * back, sends the release and notifies; modifiers already up are left untouched. Passing true
     * for bLeft has no effect here, because a release sends key-up for both sides.
     */
    public static void resetStickyKeys()
    {
        if( bShiftKeyDown )
            ChangeShiftKeyState( true );

        if( bLockKeyDown )
            ChangeLockKeyState();

        if( bAltKeyDown )
            ChangeAltKeyState( true );

        if( bCtrlKeyDown )
            ChangeCtrlKeyState( true );
    }

    /**
     * Collects the scan codes of vDisplayButtons in list order and asks GetDisplayNames for their
     * labels. Each button then gets four one-character names from rows 1 to 4 of the result, with
     * column i matching button i.
     */
    private void LoadDisplayNames()
    {
        int numButtons = vDisplayButtons.size();
        int[] iScanCodesBuff = new int[ numButtons ];
        for( int i = 0; i < numButtons; i++ )
        {
            iScanCodesBuff[ i ] =
                ((NKeyboardButton)vDisplayButtons.get( i )).GetScanCode();
        }

        int iDisplayNamesBuff[][] = GetDisplayNames( iScanCodesBuff );
        // On null nothing is changed and the buttons keep their current text.
        if( iDisplayNamesBuff != null )
        {
            for( int i = 0; i < iScanCodesBuff.length; i++ )
            {
                // Each name is a single char cast from an int, so only the low 16 bits of each
                // value are kept.
                char[] c1 = { (char)iDisplayNamesBuff[1][i] };
                char[] c2 = { (char)iDisplayNamesBuff[2][i] };
                char[] c3 = { (char)iDisplayNamesBuff[3][i] };
                char[] c4 = { (char)iDisplayNamesBuff[4][i] };
                ((NKeyboardButton)vDisplayButtons.get(i))
                    .SetKeyDisplayNames(
                        new String( c1 ), new String( c2 ),
                        new String( c3 ), new String( c4 ) );
            }
        }
    }

    /**
     * Picks one of four label sets from the two flags: Shift with Lock uses the shift-lock name,
     * Shift alone the shift name, Lock alone the lock name and neither the plain name. The
     * parameters shadow the static flags of the same names, so callers pass the flags in
     * explicitly.
     */
    private void DisplayKeys( boolean bShiftKeyDown, boolean bLockKeyDown )
    {
        int numButtons = vDisplayButtons.size();
        if( bShiftKeyDown )
        {
            if( bLockKeyDown )
            {
                for( int i = 0; i < numButtons; i++ )
                {
                    ((NKeyboardButton)vDisplayButtons.get(i))
                        .setTextFromShiftLockDisplayName();
                }
            }
            else
            {
                for( int i = 0; i < numButtons; i++ )
                {
                    ((NKeyboardButton)vDisplayButtons.get(i))
                        .setTextFromShiftDisplayName();
                }
            }
        }
        else if( bLockKeyDown )
        {
            for( int i = 0; i < numButtons; i++ )
            {
                ((NKeyboardButton)vDisplayButtons.get(i))
                    .setTextFromLockDisplayName();
            }
        }
        else
        {
            for( int i = 0; i < numButtons; i++ )
            {
                ((NKeyboardButton)vDisplayButtons.get(i))
                    .setTextFromDisplayName();
            }
        }
    }

    private void setLockKeyBorder()
    {
        key_30.setBorder( bLockKeyDown ? borderLowered : borderRaised );
    }

    /**
     * Both Shift buttons share one flag, so both show lowered while either side is held; Alt and
     * Ctrl below do the same.
     */
    private void setShiftKeyBorder()
    {
        key_44.setBorder( bShiftKeyDown  ? borderLowered : borderRaised );
        key_57.setBorder( bShiftKeyDown  ? borderLowered : borderRaised );
    }

    private void setAltKeyBorder()
    {
        key_60.setBorder( bAltKeyDown  ? borderLowered : borderRaised );
        key_62.setBorder( bAltKeyDown  ? borderLowered : borderRaised );
    }

    private void setCtrlKeyBorder()
    {
        key_58.setBorder( bCtrlKeyDown  ? borderLowered : borderRaised );
        key_64.setBorder( bCtrlKeyDown  ? borderLowered : borderRaised );
    }

    // Toggles the Lock key
    private static void ChangeLockKeyState()
    {
        // The method is static, so it works through the constant Key_30 rather than the key_30
        // button. The flag is flipped before the key is sent and the notify comes last, so
        // listeners see the new state.
        bLockKeyDown = !bLockKeyDown;

        // Lock sends one KeyDownUp on each toggle, while Shift, Ctrl and Alt send a key-down on
        // one toggle and key-ups on the next.
        KeyDownUp( Key_30.GetScanCode() );

        NotifyLockKeyChanged();
    }

    // Toggles the sticky Shift key
    private static void ChangeShiftKeyState( boolean bLeft )
    {
        bShiftKeyDown = !bShiftKeyDown;

        // Going down presses only the side that was clicked; going up releases both scan codes,
        // because the flag does not record which side was pressed. Example: a click on key_57
        // sends KeyDown for Key_57, and a later click on key_44 sends KeyUp for Key_44 and then
        // Key_57.
        if( bShiftKeyDown ) {
            Key(bShiftKeyDown, bLeft ?
                Key_44.GetScanCode() : Key_57.GetScanCode() );
        } else {
            Key(bShiftKeyDown, Key_44.GetScanCode());
            Key(bShiftKeyDown, Key_57.GetScanCode());
        }

        NotifyShiftKeyChanged();
    }

    // Toggles the sticky Ctrl key
    private static void ChangeCtrlKeyState( boolean bLeft )
    {
        // Same scheme as Shift, with Key_58 as the left scan code and Key_64 as the right.
        bCtrlKeyDown = !bCtrlKeyDown;
        if( bCtrlKeyDown ) {
            Key( bCtrlKeyDown, bLeft ?
                Key_58.GetScanCode() : Key_64.GetScanCode() );
        } else {
            Key(bCtrlKeyDown, Key_58.GetScanCode());
            Key(bCtrlKeyDown, Key_64.GetScanCode());
        }
        NotifyCtrlKeyChanged();
    }

    // Toggles the sticky Alt key
    private static void ChangeAltKeyState( boolean bLeft )
    {
        // Same scheme as Shift, with Key_60 as the left scan code and Key_62 as the right.
        bAltKeyDown = !bAltKeyDown;
        if( bAltKeyDown ) {
            Key( bAltKeyDown, bLeft ?
                Key_60.GetScanCode() : Key_62.GetScanCode() );
        } else {
            Key(bAltKeyDown, Key_60.GetScanCode());
            Key(bAltKeyDown, Key_62.GetScanCode());
        }
        NotifyAltKeyChanged();
    }

    /**
     * Sends KeyDown when keyDown is true and KeyUp otherwise, so the modifier toggles can pass
     * their new flag straight in.
     */
    private static void Key( boolean keyDown, int scanCode )
    {
        if( keyDown ) {
            KeyDown( scanCode );
        } else {
            KeyUp( scanCode );
        }
    }

    /**
     * Redraws the Lock border and relabels the character keys, since Lock changes which name
     * DisplayKeys shows; ShiftKeyChanged does the same for Shift.
     */
    void LockKeyChanged()
    {
        setLockKeyBorder();
        DisplayKeys( bShiftKeyDown, bLockKeyDown );
    }

    void ShiftKeyChanged()
    {
        setShiftKeyBorder();
        DisplayKeys( bShiftKeyDown, bLockKeyDown );
    }

    /**
     * Ctrl and Alt only change borders, because DisplayKeys reads no Ctrl or Alt state.
     */
    void CtrlKeyChanged()
    {
        setCtrlKeyBorder();
    }

    void AltKeyChanged()
    {
        setAltKeyBorder();
    }

    public void doLayout()
    {
        // Every key is placed with setBounds from the current size. Each row ends exactly at the
        // right edge, because one odd-sized key per row takes whatever width the integer division
        // leaves.
        int width = getWidth();
        int height = getHeight();

        // 5 rows
        int keyHeight = ( height - INSET * 4 ) / 5;
        // keyHeight splits the height left after four row gaps into five rows. The width left
        // after row 1's 13 gaps is cut into 31 parts and each standard key takes two of them. At
        // 606 by 219: keyHeight = 211/5 = 42, iKeyWidth = 580*2/31 = 37, xOffset = 39.
        int iKeyWidth = ( width - INSET * 13 ) * 2 / 31;

        int xOffset = iKeyWidth + INSET;

        //row 1
        key_1.setBounds( 0, 0, iKeyWidth, keyHeight );
        key_2.setBounds( xOffset, 0, iKeyWidth, keyHeight );
        key_3.setBounds( xOffset * 2, 0, iKeyWidth, keyHeight );
        key_4.setBounds( xOffset * 3, 0, iKeyWidth, keyHeight );
        key_5.setBounds( xOffset * 4, 0, iKeyWidth, keyHeight );
        key_6.setBounds( xOffset * 5, 0, iKeyWidth, keyHeight );
        key_7.setBounds( xOffset * 6, 0, iKeyWidth, keyHeight );
        key_8.setBounds( xOffset * 7, 0, iKeyWidth, keyHeight );
        key_9.setBounds( xOffset * 8, 0, iKeyWidth, keyHeight );
        key_10.setBounds( xOffset * 9, 0, iKeyWidth, keyHeight );
        key_11.setBounds( xOffset * 10, 0, iKeyWidth, keyHeight );
        key_12.setBounds( xOffset * 11, 0, iKeyWidth, keyHeight );
        key_13.setBounds( xOffset * 12, 0, iKeyWidth, keyHeight );
        // key_15 gets whatever remains after 13 standard keys and their gaps: 606 - 39*13 = 99
        // pixels at the optimal size.
        int lastWidth = width - xOffset * 13;
        key_15.setBounds( xOffset * 13, 0, lastWidth, keyHeight );
        
        //row 2
        // Tab takes the width left over by the other keys
        int yOffsetRow2 = keyHeight + INSET;
        // Tab is sized so the 14 keys after it, each a key plus one gap, end flush with the right
        // edge: 606 - 14*39 = 60 at the optimal size, and key_84 then ends at 606.
        int beginOffsetTwo = width - 14 * xOffset;
        key_16.setBounds( 0, yOffsetRow2, beginOffsetTwo, keyHeight );
        key_17.setBounds( beginOffsetTwo + INSET, yOffsetRow2, iKeyWidth, keyHeight );
        key_18.setBounds( beginOffsetTwo + iKeyWidth + 2 * INSET, yOffsetRow2, iKeyWidth, keyHeight );
        key_19.setBounds( beginOffsetTwo + iKeyWidth * 2 + 3 * INSET, yOffsetRow2, iKeyWidth, keyHeight );
        key_20.setBounds( beginOffsetTwo + iKeyWidth * 3 + 4 * INSET, yOffsetRow2, iKeyWidth, keyHeight );
        key_21.setBounds( beginOffsetTwo + iKeyWidth * 4 + 5 * INSET, yOffsetRow2, iKeyWidth, keyHeight );
        key_22.setBounds( beginOffsetTwo + iKeyWidth * 5 + 6 * INSET, yOffsetRow2, iKeyWidth, keyHeight );
        key_23.setBounds( beginOffsetTwo + iKeyWidth * 6 + 7 * INSET, yOffsetRow2, iKeyWidth, keyHeight );
        key_24.setBounds( beginOffsetTwo + iKeyWidth * 7 + 8 * INSET, yOffsetRow2, iKeyWidth, keyHeight );
        key_25.setBounds( beginOffsetTwo + iKeyWidth * 8 + 9 * INSET, yOffsetRow2, iKeyWidth, keyHeight );
        key_26.setBounds( beginOffsetTwo + iKeyWidth * 9 + 10 * INSET, yOffsetRow2, iKeyWidth, keyHeight );
        key_27.setBounds( beginOffsetTwo + iKeyWidth * 10 + 11 * INSET, yOffsetRow2, iKeyWidth, keyHeight );
        key_28.setBounds( beginOffsetTwo + iKeyWidth * 11 + 12 * INSET, yOffsetRow2, iKeyWidth, keyHeight );
        key_29.setBounds( beginOffsetTwo + iKeyWidth * 12 + 13 * INSET, yOffsetRow2, iKeyWidth, keyHeight );
        key_84.setBounds( beginOffsetTwo + iKeyWidth * 13 + 14 * INSET, yOffsetRow2, iKeyWidth, keyHeight );

        //row 3
        // note that Lock and Enter are different in size
        int yOffsetRow3 = 2 * keyHeight + 2 * INSET;
        // Lock is two keys wide with no inner gap: 74 pixels at the optimal size, with key_31
        // starting at 76.
        int xOffsetLock = iKeyWidth * 2;
        key_30.setBounds( 0, yOffsetRow3, xOffsetLock, keyHeight );
        key_31.setBounds( xOffsetLock + INSET, yOffsetRow3, iKeyWidth, keyHeight );
        key_32.setBounds( xOffsetLock + iKeyWidth + 2 * INSET, yOffsetRow3, iKeyWidth, keyHeight );
        key_33.setBounds( xOffsetLock + iKeyWidth * 2 + 3 * INSET, yOffsetRow3, iKeyWidth, keyHeight );
        key_34.setBounds( xOffsetLock + iKeyWidth * 3 + 4 * INSET, yOffsetRow3, iKeyWidth, keyHeight );
        key_35.setBounds( xOffsetLock + iKeyWidth * 4 + 5 * INSET, yOffsetRow3, iKeyWidth, keyHeight );
        key_36.setBounds( xOffsetLock + iKeyWidth * 5 + 6 * INSET, yOffsetRow3, iKeyWidth, keyHeight );
        key_37.setBounds( xOffsetLock + iKeyWidth * 6 + 7 * INSET, yOffsetRow3, iKeyWidth, keyHeight );
        key_38.setBounds( xOffsetLock + iKeyWidth * 7 + 8 * INSET, yOffsetRow3, iKeyWidth, keyHeight );
        key_39.setBounds( xOffsetLock + iKeyWidth * 8 + 9 * INSET, yOffsetRow3, iKeyWidth, keyHeight );
        key_40.setBounds( xOffsetLock + iKeyWidth * 9 + 10 * INSET, yOffsetRow3, iKeyWidth, keyHeight );
        key_41.setBounds( xOffsetLock + iKeyWidth * 10 + 11 * INSET, yOffsetRow3, iKeyWidth, keyHeight );
        // Enter fills from after key_41 to the right edge: it starts at 74 + 37*11 + 24 = 505 and
        // is 101 pixels wide at the optimal size.
        beginOffsetTwo = xOffsetLock + iKeyWidth * 11 + 12 * INSET;
        lastWidth = width - beginOffsetTwo;
        key_43.setBounds( beginOffsetTwo, yOffsetRow3, lastWidth, keyHeight );

        //row 4
        int yOffsetRow4 = 3 * keyHeight + 3 * INSET;
        // note that LShift is two and a half keys wide
        int xOffsetLshift = iKeyWidth * 5/2;
        // iKeyWidth*5/2 multiplies before dividing, so 37 gives 185/2 = 92 pixels for left Shift
        // after truncation.
        key_44.setBounds( 0, yOffsetRow4, xOffsetLshift, keyHeight );
        key_46.setBounds( xOffsetLshift + INSET, yOffsetRow4, iKeyWidth, keyHeight );
        key_47.setBounds( xOffsetLshift + iKeyWidth + 2 * INSET, yOffsetRow4, iKeyWidth, keyHeight );
        key_48.setBounds( xOffsetLshift + iKeyWidth * 2 + 3 * INSET, yOffsetRow4, iKeyWidth, keyHeight );
        key_49.setBounds( xOffsetLshift + iKeyWidth * 3 + 4 * INSET, yOffsetRow4, iKeyWidth, keyHeight );
        key_50.setBounds( xOffsetLshift + iKeyWidth * 4 + 5 * INSET, yOffsetRow4, iKeyWidth, keyHeight );
        key_51.setBounds( xOffsetLshift + iKeyWidth * 5 + 6 * INSET, yOffsetRow4, iKeyWidth, keyHeight );
        key_52.setBounds( xOffsetLshift + iKeyWidth * 6 + 7 * INSET, yOffsetRow4, iKeyWidth, keyHeight );
        key_53.setBounds( xOffsetLshift + iKeyWidth * 7 + 8 * INSET, yOffsetRow4, iKeyWidth, keyHeight );
        key_54.setBounds( xOffsetLshift + iKeyWidth * 8 + 9 * INSET, yOffsetRow4, iKeyWidth, keyHeight );
        key_55.setBounds( xOffsetLshift + iKeyWidth * 9  + 10 * INSET, yOffsetRow4, iKeyWidth, keyHeight );
        // Right Shift starts after key_55 and one gap and fills to the edge: 92 + 370 + 22 = 484,
        // leaving a width of 122 at the optimal size.
        beginOffsetTwo = xOffsetLshift + iKeyWidth * 10 + 11 * INSET;
        lastWidth = width - beginOffsetTwo;
        key_57.setBounds( beginOffsetTwo, yOffsetRow4, lastWidth, keyHeight );

        //row 5
        // Ctrl, Alt, wide middle key, Alt, Ctrl
        int yOffsetRow5 = 4 * keyHeight + 4 * INSET;
        // The bottom row starts at 4*42 + 8 = 176, so it ends at 218 of 219 pixels; the remainder
        // of the height division stays empty.
        int xOffsetCtrlAlt = iKeyWidth * 2;
        // The middle key takes the width left by four double-width Ctrl/Alt keys and four gaps:
        // 606 - 296 - 8 = 302 pixels at the optimal size, starting at x = 152.
        int xOffsetWhitespace = width - xOffsetCtrlAlt * 4 - INSET * 4;
        key_58.setBounds( 0, yOffsetRow5, xOffsetCtrlAlt, keyHeight );
        key_60.setBounds( xOffsetCtrlAlt + INSET, yOffsetRow5, xOffsetCtrlAlt, keyHeight );
        key_61.setBounds( 2 * xOffsetCtrlAlt + 2 * INSET, yOffsetRow5, xOffsetWhitespace, keyHeight );
        // Right Alt and right Ctrl follow the middle key, so the last one ends at 3*74 + 302 + 8 +
        // 74 = 606, the panel width.
        key_62.setBounds( xOffsetCtrlAlt * 2 + xOffsetWhitespace + 3 * INSET, yOffsetRow5, xOffsetCtrlAlt, keyHeight );
        key_64.setBounds( xOffsetCtrlAlt * 3 + xOffsetWhitespace + 4 * INSET, yOffsetRow5, xOffsetCtrlAlt, keyHeight );
    }

};
