package com.telromex.cma5000.ont.ut.framework;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

/**
 * Numeric keypad panel. Each press sends the button's scan code through KeyDownUpN, with Lock
 * forced on and Shift forced off for the length of that press.
 */
public final class KeypadDPanel extends KbdBasePanel
// Inherit Panel functionality
{
   /**
    * The order of this vector matters: LoadDisplayNames pairs the i-th button's scan code with the
    * i-th returned display name.
    */
   private Vector vDisplayButtons = new Vector (11);

   // Push Button Objects
   private NKeyboardButton key_0    = new NKeyboardButton (this, KbdData.Key_0_N);
   private NKeyboardButton key_1    = new NKeyboardButton (this, KbdData.Key_1_N);
   private NKeyboardButton key_2    = new NKeyboardButton (this, KbdData.Key_2_N);
   private NKeyboardButton key_3    = new NKeyboardButton (this, KbdData.Key_3_N);
   private NKeyboardButton key_4    = new NKeyboardButton (this, KbdData.Key_4_N);
   private NKeyboardButton key_5    = new NKeyboardButton (this, KbdData.Key_5_N);
   private NKeyboardButton key_6    = new NKeyboardButton (this, KbdData.Key_6_N);
   private NKeyboardButton key_7    = new NKeyboardButton (this, KbdData.Key_7_N);
   private NKeyboardButton key_8    = new NKeyboardButton (this, KbdData.Key_8_N);
   private NKeyboardButton key_9    = new NKeyboardButton (this, KbdData.Key_9_N);

   private NKeyboardButton key_NEG  = new NKeyboardButton (this, KbdData.Key_NEG);
   private NKeyboardButton key_DEC  = new NKeyboardButton (this, KbdData.Key_DEC);
   private NKeyboardButton key_COM  = new NKeyboardButton (this, KbdData.Key_COMM);

   private NKeyboardButton key_BAC  = new NKeyboardButton (this, KbdData.Key_BACK);
   private NKeyboardButton key_DEL  = new NKeyboardButton (this, KbdData.Key_DEL);

   /**
    * These flags record whether SetKeys changed that modifier, so ResetKeys undoes only its own
    * changes and leaves the user's state alone.
    */
   private boolean bLockKeySet = false;
   private boolean bShiftKeySet = false;

   //-----------------------------------------------------------------------------
   // This is the standard constructor, use default values
   //-----------------------------------------------------------------------------
   public KeypadDPanel ()
   {
      // By default the minus key is shown and the decimal point is used, not the comma.
      this (true, false);
   }

   //-----------------------------------------------------------------------------
   // This constructor optionally shows a minus, together with a decimal point
   //-----------------------------------------------------------------------------
   public KeypadDPanel (boolean bShowMinus)
   {
      this (bShowMinus, false);
   }

   //-----------------------------------------------------------------------------
   // This constructor optionally shows a minus, and either a comma or a decimal point
   //-----------------------------------------------------------------------------
   public KeypadDPanel (boolean bShowMinus, boolean bShowComma)
   {
      // Assign the layout manager
      this.setLayout (gridBagLayout1);

      // Set up the display buttons vector
      vDisplayButtons.add (key_0);
      vDisplayButtons.add (key_1);
      vDisplayButtons.add (key_2);
      vDisplayButtons.add (key_3);
      vDisplayButtons.add (key_4);
      vDisplayButtons.add (key_5);
      vDisplayButtons.add (key_6);
      vDisplayButtons.add (key_7);
      vDisplayButtons.add (key_8);
      vDisplayButtons.add (key_9);
      vDisplayButtons.add (key_NEG);
      vDisplayButtons.add (key_DEC);
      vDisplayButtons.add (key_BAC);
      vDisplayButtons.add (key_DEL);
      // Both the comma and the decimal point are listed, although only one is laid out. Both
      // therefore get listeners and display names.
      vDisplayButtons.add (key_COM);

      // Create a single action listener to be used to press the buttons
      ActionListener oActionListener = new ActionListener()
         {
            public void actionPerformed (ActionEvent e)
            {
               // SetKeys must run before the key is sent and ResetKeys after it. Swapping them, or
               // skipping ResetKeys, would leave Lock and Shift in the forced state.
               SetKeys ();   // Change the state of any modifier keys that are down
               NKeyboardButton oKeyboardButton = (NKeyboardButton) e.getSource ();
               // The cast holds because this listener is attached only to the NKeyboardButtons in
               // vDisplayButtons.
               KeyDownUpN (oKeyboardButton.GetScanCode ());
               ResetKeys ();   // Change the state of any modifier keys that we changed above
            }
         };

      // Addition of Listeners to Buttons
      for (int iSubscript = 0; iSubscript < vDisplayButtons.size (); iSubscript++)
      {
         ((JButton) vDisplayButtons.get (iSubscript)).addActionListener (oActionListener);
      }

      // Addition of Buttons to Layout Manager
      add (key_7,
           new GridBagConstraints (0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

      add (key_8,
           new GridBagConstraints (1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

      add (key_9,
           new GridBagConstraints (2, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

      add (key_4,
           new GridBagConstraints (0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

      add (key_5,
           new GridBagConstraints (1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

      add (key_6,
           new GridBagConstraints (2, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

      add (key_1,
           new GridBagConstraints (0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

      add (key_2,
           new GridBagConstraints (1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

      add (key_3,
           new GridBagConstraints (2, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     if (bShowMinus)  // Size of 0 key is same as other Number Keys
     {
       double Width11 =   1.0;
       double Height11 =  1.0;
       double Width12 =   1.0;
       double Height12 =  1.0;

       double Width13 =   1.0;
       double Height13 =  1.0;

       add (key_0, new GridBagConstraints (0, 3, 1, 1, Width11, Height11, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

       add (key_NEG, new GridBagConstraints (1, 3, 1, 1, Width12, Height12, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

       // The comma and the decimal point share column 2 of row 3, so exactly one of them is added.
       if (bShowComma)
         add (key_COM, new GridBagConstraints (2, 3, 1, 1, Width13, Height13, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));
       else
         add (key_DEC, new GridBagConstraints (2, 3, 1, 1, Width13, Height13, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     }
     else
     // Size of 0 key is twice the width as other Number Keys
     {
       double Width21 =   1.0;
       double Height21 =  1.0;

       double Width22 =   1.0;
       double Height22 =  1.0;

       add (key_0, new GridBagConstraints (0, 3, 2, 1, Width21, Height21, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

       if (bShowComma)
         add (key_COM, new GridBagConstraints (2, 3, 1, 1, Width22, Height22, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));
       else
         add (key_DEC, new GridBagConstraints (2, 3, 1, 1, Width22, Height22, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     }

     double Width31 =   1.0;
     double Height31 =  1.0;

     double Width32 =   1.0;
     double Height32 =  1.0;


     // Backspace spans columns 0 and 1 and Delete takes column 2, so the last row matches the
     // three-column width of the rows above.
     add (key_BAC, new GridBagConstraints (0, 4, 2, 1, Width31, Height31, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));
     add (key_DEL, new GridBagConstraints (2, 4, 1, 1, Width32, Height32, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     // Load the current display names
     LoadDisplayNames ();

     // Display the keys
     DisplayKeys (false, true);

     // Set the button text
     key_NEG.setText ("-");
     // These labels, like the minus sign above, are set after DisplayKeys so they replace the
     // display names it wrote. Moving them earlier would let those names overwrite them.
     key_BAC.setText (Res.getStringResource ("KB1"));
     key_DEL.setText (Res.getStringResource ("KB2"));
     key_COM.setText (",");
   }

   // Lock Key Change
   void LockKeyChanged ()
   {
   }

   // Shift Key Change
   void ShiftKeyChanged ()
   {
   }

   // Control Key Change
   void CtrlKeyChanged ()
   {
   }

   // Alt Key Change
   void AltKeyChanged ()
   {
   }

   // This method loads the current Display Names
   private void LoadDisplayNames ()
   {
      // One scan code per button, in vector order. The returned array is read with the same index,
      // so it must have at least this many entries.
      int[] iScanCodesBuff = new int[vDisplayButtons.size ()];

      for (int iSubscript = 0; iSubscript < iScanCodesBuff.length; iSubscript++)
         iScanCodesBuff[iSubscript] = ((NKeyboardButton) vDisplayButtons.get (iSubscript)).GetScanCode ();

      int[] iDisplayNamesBuff = GetDisplayNamesN (iScanCodesBuff);

      // If the call failed dont rewrite the display names
      if (iDisplayNamesBuff != null)
      {
         char[] cChArray1;
         char[] cChArray2;
         char[] cChArray3;
         char[] cChArray4;

         for (int iSubscript = 0; iSubscript < iScanCodesBuff.length; iSubscript++)
         {
            // The same character is used for all four display names, so a key shows the same label
            // whatever Shift and Lock state DisplayKeys picks. The cast keeps only the low 16 bits
            // of each returned int.
            cChArray1 = new char[]{(char) iDisplayNamesBuff[iSubscript]};
            cChArray2 = new char[]{(char) iDisplayNamesBuff[iSubscript]};
            cChArray3 = new char[]{(char) iDisplayNamesBuff[iSubscript]};
            cChArray4 = new char[]{(char) iDisplayNamesBuff[iSubscript]};

            ((NKeyboardButton) vDisplayButtons.get (iSubscript)).SetKeyDisplayNames (new String (cChArray1), new String (cChArray2),
                                                                                     new String (cChArray3), new String (cChArray4));
         }
      }
   }

   // This method writes out the buttons labels to the screen
   private void DisplayKeys (boolean bShiftKeyDown, boolean bLockKeyDown)
   {
      // Picks one of four label sets from the Shift and Lock flags. The constructor asks for Lock
      // on and Shift off, the same state SetKeys forces for each press.
      int iSubscript;
      int iCount = vDisplayButtons.size ();

      if (bShiftKeyDown)
      {
         if (bLockKeyDown)
         {
            for (iSubscript = 0; iSubscript < iCount; iSubscript++)
            {
               ((NKeyboardButton) vDisplayButtons.get (iSubscript)).setTextFromShiftLockDisplayName ();
            }
         }
         else
         {
            for (iSubscript = 0; iSubscript < iCount; iSubscript++)
            {
               ((NKeyboardButton) vDisplayButtons.get (iSubscript)).setTextFromShiftDisplayName ();
            }
         }
      }
      else
      {
         if (bLockKeyDown)
         {
            for (iSubscript = 0; iSubscript < iCount; iSubscript++)
            {
               ((NKeyboardButton) vDisplayButtons.get (iSubscript)).setTextFromLockDisplayName ();
            }
         }
         else
         {
            for (iSubscript = 0; iSubscript < iCount; iSubscript++)
            {
               ((NKeyboardButton) vDisplayButtons.get (iSubscript)).setTextFromDisplayName ();
            }
         }
      }
   }

   // This method forces Lock on and Shift off before the button is pressed, remembering what it changed
   private void SetKeys ()
   {
      // Lock is toggled only if it is off. Shift is toggled only if it is down, which sends a key
      // up for it.
      if (!bLockKeyDown)
      {
         ChangeLockKeyState ();
         bLockKeySet = true;
      }

      if (bShiftKeyDown)
      {
         // Both callers pass true, so only the left-hand scan code (Key_44) is ever used here.
         ChangeShiftKeyState (true);
         bShiftKeySet = true;
      }
   }

   // This method will restore the current state of the Shift and Lock keys after the button is pressed
   private void ResetKeys ()
   {
      // Each change made by SetKeys is undone with the same toggle: another Lock press turns it
      // back off, and Shift gets its key down again. The flags are cleared so the next press
      // starts from the user's state.
      if (bLockKeySet)
      {
         ChangeLockKeyState ();
         bLockKeySet = false;
      }

      if (bShiftKeySet)
      {
         ChangeShiftKeyState (true);
         bShiftKeySet = false;
      }
   }

   // This method will change the state of the Lock key, and propagate this to the Windows platform
   private void ChangeLockKeyState ()
   {
      // Toggle the state of Locked
      bLockKeyDown = !bLockKeyDown;

      // Propagate this to Windows
      KeyDownUp (KbdData.Key_30.GetScanCode ());
   }

   // This method will change the state of the Shift key, and propagate this to the Windows platform
   private void ChangeShiftKeyState (boolean bLeft)
   {
      // Toggle the state of Shift
      bShiftKeyDown = !bShiftKeyDown;

      // Propagate this to Windows
      Key (bShiftKeyDown, (bLeft ? KbdData.Key_44.GetScanCode () : KbdData.Key_57.GetScanCode ()));
   }

   // This method sends a key down or a key up for the given scan code
   private void Key (boolean bDown, int iKey)
   {
      // Shift is held rather than tapped, so its down and up are sent separately to follow
      // bShiftKeyDown. Lock uses a full KeyDownUp because each press toggles it.
      if (bDown)
         KeyDown (iKey);
      else
         KeyUp (iKey);
   }
}
//------------------------------------------------------------------------------------
