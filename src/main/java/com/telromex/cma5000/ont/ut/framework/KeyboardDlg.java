/*
 * Builds a non-modal dialog holding a KeyboardPanel, sized to 60% of the screen width and a third
 * of its height, and placed near the bottom centre. The constructor packs, resizes and positions
 * the window, then applies WinUtility calls to it. show calls WinUtility.setWindowActive with
 * false before each display.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.UIManager;

//------------------------------------------------------------------------------------
class KeyboardDlg extends CMA5000JDialog
{
   //---------------------------------------------------------------------------------
   KeyboardDlg (JFrame parent)
   {
      super (parent);

      this.setTitle (Res.getStringResource ("AAH"));

      this.setModal (false);

      Container contentPane = getContentPane ();

      contentPane.setLayout (new BorderLayout ());

      KeyboardPanel keyboardPanel = new KeyboardPanel ();

      // Mouse clicks on the panel do not request focus, so focus stays with the component that had
      // it.
      keyboardPanel.setRequestFocusEnabled (false);

      contentPane.add (keyboardPanel, BorderLayout.CENTER);

      this.pack ();

      // This resizes the window and moves it to the bottom centre of the screen
      Dimension ScreenSizePix = Toolkit.getDefaultToolkit ().getScreenSize ();
      // For example, a 1920x1080 screen gives a 1152x360 dialog.
      Dimension NewSizePix = new Dimension ((int)((float)ScreenSizePix.width * 0.6), ScreenSizePix.height / 3);
      setSize (NewSizePix);
      // The y value keeps a 55-pixel gap above the screen bottom, for example 1080-360-55 = 665.
      centerOnX (ScreenSizePix.width / 2, ScreenSizePix.height - NewSizePix.height - 55, true);

      WinUtility.disableRequestActive (this);
      WinUtility.removeSystemMenu (this);  // Cannot close it via Alt-F4

      UIManager.addPropertyChangeListener (new UISwitchListener (keyboardPanel));  // Listen for LAF changes
   }

   public void show ()
   {
      WinUtility.setWindowActive (this, false);
      super.show ();
   }
}
