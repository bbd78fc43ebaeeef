package com.telromex.cma5000.ont.ut.framework;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

/**
 * Hex keypad with 0-9, A-F, backspace and delete. Its labels are fixed strings and are never
 * loaded through GetDisplayNamesN.
 */
public final class KeypadXPanel extends KbdBasePanel
// Inherit Panel functionality
{
   /**
    * Holds all 18 buttons. Listeners are attached by walking this vector, so a button left out of
    * it would send nothing.
    */
   private Vector vDisplayButtons = new Vector (18);

   // Push Button Objects
   private NKeyboardButton key_0   = new NKeyboardButton (this, KbdData.Key_0_N);
   private NKeyboardButton key_1   = new NKeyboardButton (this, KbdData.Key_1_N);
   private NKeyboardButton key_2   = new NKeyboardButton (this, KbdData.Key_2_N);
   private NKeyboardButton key_3   = new NKeyboardButton (this, KbdData.Key_3_N);
   private NKeyboardButton key_4   = new NKeyboardButton (this, KbdData.Key_4_N);
   private NKeyboardButton key_5   = new NKeyboardButton (this, KbdData.Key_5_N);
   private NKeyboardButton key_6   = new NKeyboardButton (this, KbdData.Key_6_N);
   private NKeyboardButton key_7   = new NKeyboardButton (this, KbdData.Key_7_N);
   private NKeyboardButton key_8   = new NKeyboardButton (this, KbdData.Key_8_N);
   private NKeyboardButton key_9   = new NKeyboardButton (this, KbdData.Key_9_N);

   private NKeyboardButton key_A   = new NKeyboardButton (this, KbdData.Key_A_N);
   private NKeyboardButton key_B   = new NKeyboardButton (this, KbdData.Key_B_N);
   private NKeyboardButton key_C   = new NKeyboardButton (this, KbdData.Key_C_N);
   private NKeyboardButton key_D   = new NKeyboardButton (this, KbdData.Key_D_N);
   private NKeyboardButton key_E   = new NKeyboardButton (this, KbdData.Key_E_N);
   private NKeyboardButton key_F   = new NKeyboardButton (this, KbdData.Key_F_N);

   /**
    * key_BAC sends KbdData.Key_BACK and takes the KB1 label, the same as the backspace key in
    * KeypadDPanel.
    */
   private NKeyboardButton key_BAC = new NKeyboardButton (this, KbdData.Key_BACK);
   private NKeyboardButton key_DEL = new NKeyboardButton (this, KbdData.Key_DEL);

   private boolean bLockKeySet = false;
   private boolean bShiftKeySet = false;

   //-----------------------------------------------------------------------------
   // This is the standard constructor, use default values
   //-----------------------------------------------------------------------------
   public KeypadXPanel ()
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
      vDisplayButtons.add (key_A);
      vDisplayButtons.add (key_B);
      vDisplayButtons.add (key_C);
      vDisplayButtons.add (key_D);
      vDisplayButtons.add (key_E);
      vDisplayButtons.add (key_F);
      vDisplayButtons.add (key_BAC);
      vDisplayButtons.add (key_DEL);

      // Create a single action listener to be used to press the buttons
      ActionListener oActionListener = new ActionListener()
         {
            public void actionPerformed (ActionEvent e)
            {
               // SetKeys must run before the key is sent and ResetKeys after it, so the user's
               // Lock and Shift state comes back once the press is done.
               SetKeys ();   // Change the state of any modifier keys that are down
               NKeyboardButton oKeyboardButton = (NKeyboardButton) e.getSource ();
               // The cast holds because this listener is attached only to the NKeyboardButtons in
               // vDisplayButtons.
               KeyDownUpN (oKeyboardButton.GetScanCode ());
               ResetKeys ();   // Change the state of any modifier keys that we changed above
            }
         };

      int iSize = vDisplayButtons.size ();

      // Addition of Listeners to Buttons
      for (int iSubscript = 0; iSubscript < iSize; iSubscript++)
      {
        ((JButton) vDisplayButtons.get (iSubscript)).addActionListener (oActionListener);
      }

     // Addition of Buttons to Layout Manager

     double Width11 =   1.0;  // Horizontal weight of the button
     double Height11 =  1.0;  // Vertical weight of the button

     double Width12 =   1.0;
     double Height12 =  1.0;

     double Width13 =   1.0;
     double Height13 =  1.0;

     double Width14 =   1.0;
     double Height14 =  1.0;


     double Width21 =   1.0;
     double Height21 =  1.0;

     double Width22 =   1.0;
     double Height22 =  1.0;

     double Width23 =   1.0;
     double Height23 =  1.0;

     double Width24 =   1.0;
     double Height24 =  1.0;

     double Width31 =   1.0;
     double Height31 =  1.0;

     double Width32 =   1.0;
     double Height32 =  1.0;

     // The grid is four columns by five rows: 0-3, 4-7, 8 9 A B, C-F, and a last row of two keys
     // that each span two columns.
     add (key_0, new GridBagConstraints (0, 0, 1, 1, Width11, Height11, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_1, new GridBagConstraints (1, 0, 1, 1, Width12, Height12, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_2, new GridBagConstraints (2, 0, 1, 1, Width13, Height13, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_3, new GridBagConstraints (3, 0, 1, 1, Width14, Height14, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_4, new GridBagConstraints (0, 1, 1, 1, Width21, Height21, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_5, new GridBagConstraints (1, 1, 1, 1, Width22, Height22, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_6, new GridBagConstraints (2, 1, 1, 1, Width23, Height23, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_7, new GridBagConstraints (3, 1, 1, 1, Width24, Height24, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_8, new GridBagConstraints (0, 2, 1, 1, Width31, Height31, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_9, new GridBagConstraints (1, 2, 1, 1, Width32, Height32, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_A,
          new GridBagConstraints (2, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_B,
          new GridBagConstraints (3, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_C,
          new GridBagConstraints (0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_D,
          new GridBagConstraints (1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_E,
          new GridBagConstraints (2, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_F,
          new GridBagConstraints (3, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     // key_BAC and key_DEL each span two columns, so the last row fills the same four-column width
     // as the rows above.
     add (key_BAC,
          new GridBagConstraints (0, 4, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     add (key_DEL, new GridBagConstraints (2, 4, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (1, 1, 1, 1), 1, 1));

     // Set the button text
     key_0.setText ("0");
     key_1.setText ("1");
     key_2.setText ("2");
     key_3.setText ("3");
     key_4.setText ("4");
     key_5.setText ("5");
     key_6.setText ("6");
     key_7.setText ("7");
     key_8.setText ("8");
     key_9.setText ("9");
     key_A.setText ("A");
     key_B.setText ("B");
     key_C.setText ("C");
     key_D.setText ("D");
     key_E.setText ("E");
     key_F.setText ("F");
     // Nothing later rewrites these labels, because this panel never calls LoadDisplayNames or
     // DisplayKeys.
     key_BAC.setText (Res.getStringResource ("KB1"));
     key_DEL.setText (Res.getStringResource ("KB2"));
   }

   // This method forces Lock on and Shift off before the button is pressed, remembering what it changed
   private void SetKeys ()
   {
      // Lock is toggled only if it is off. Shift is toggled only if it is down, and toggling it
      // sends a key up.
      if (!bLockKeyDown)
      {
         ChangeLockKeyState ();
         bLockKeySet = true;
      }

      if (bShiftKeyDown)
      {
         // Both callers pass true, so only the left-hand scan code (Key_44) is ever used.
         ChangeShiftKeyState (true);
         bShiftKeySet = true;
      }
   }

   // This method will restore the current state of the Shift and Lock keys after the button is pressed
   private void ResetKeys ()
   {
      // Each change made by SetKeys is reversed with the same toggle, and the flags are cleared so
      // the next press starts from the user's state.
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
      // Shift is held, so its down and up follow bShiftKeyDown. Lock uses a full KeyDownUp because
      // each press toggles it.
      if (bDown)
         KeyDown (iKey);
      else
         KeyUp (iKey);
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

}
//------------------------------------------------------------------------------------
