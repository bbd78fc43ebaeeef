/*
 * Controls a soft-keyboard dialog and its task-bar toggle button. discoveryComplete(), polled
 * until it returns true, decides from SystemPeripherals whether the soft keyboard is enabled and
 * builds the button. show, hide and toggle do nothing while it is disabled, and they create the
 * KeyboardDlg on first use.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

public class Keyboard
{
  private static KeyboardDlg  keyboardDlg = null;
  private static TaskBarToggleButton keyboardBtn = null;
  private static boolean softKeyEnabled = false;

  private final static String KEYBOARD_ICON = "Keyboard2.gif";

  private Keyboard() {}



  public static boolean hasPhysicalKeyboard() {
    return !softKeyEnabled;
  }

  public static boolean isSoftkeyEnabled() {
    return softKeyEnabled;
  }


  /**
   * softKeyEnabled only becomes true in the INIT step, right before keyboardBtn is assigned, so
   * keyboardBtn is non-null whenever this guard passes.
   */
  public static void show() {
    if ( !softKeyEnabled ) { return; }
    if( keyboardDlg == null )
      keyboardDlg = new KeyboardDlg( CMA5000.getMainFrame() );

    keyboardDlg.setVisible( true );
    keyboardBtn.setSelected( true );
  }

  public static void hide() {
    if ( !softKeyEnabled ) { return; }
    if( keyboardDlg == null )
      keyboardDlg = new KeyboardDlg( CMA5000.getMainFrame() );

    keyboardDlg.setVisible( false );
    keyboardBtn.setSelected( false );
  }

  /**
   * Only the dialog's visibility flips here. When triggered by a click, the toggle button has
   * already changed its own selected state.
   */
  static void toggle() {
    if ( !softKeyEnabled ) { return ; }
    if( keyboardDlg == null )
      keyboardDlg = new KeyboardDlg( CMA5000.getMainFrame() );

    keyboardDlg.setVisible( ! keyboardDlg.isVisible() );
  }


  static JToggleButton getToggleBtn() { return keyboardBtn; }

  private static String getFormattedInfo() {
    return (
      new StringBuffer()
        .append( "Soft Keyboard enabled: [" )
          .append( !hasPhysicalKeyboard() ).append( "]" )
      .toString()
    );
  }

  // The state machine for this class
  static class DiscoveryState extends DiscoveryStateMachine {
    private static final int INIT = 0;
    private static final int LOG = 1;
    private static final int COMPLETE = 2;
  }
  private static DiscoveryState state = null;

  // The initialization methods for this class
  static boolean discoveryComplete() {
    if( state == null )
      state = new DiscoveryState();

    switch ( state.getState() ) {
      case DiscoveryState.INIT:
        // The soft keyboard is enabled exactly when no physical keyboard is reported.
        softKeyEnabled = !SystemPeripherals.hasKeyboard();

        try {
          // The icon is loaded relative to the Keyboard class.
          keyboardBtn = new TaskBarToggleButton(
              new ImageIcon( Keyboard.class.getResource( KEYBOARD_ICON ) )
          );
        } catch ( Exception keyxcp ) {
          // If building the icon button throws, a text button labelled from a string resource is
          // used instead.
          keyboardBtn = new TaskBarToggleButton( Res.getStringResource( "AAG" ) );
        }

        // enable features based on SystemPeripherals
        keyboardBtn.setEnabled( softKeyEnabled );
        // The click listener is attached only when enabled; a disabled button has no listener.
        if ( softKeyEnabled ) {
          keyboardBtn.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent ae ) {
              Keyboard.toggle();
            }
          });
        }
        state.nextState();
        break;

      case DiscoveryState.LOG:
        SystemMonitor.normal( getFormattedInfo() );
        state.nextState();
        break;

      case DiscoveryState.COMPLETE:
        // Clearing state makes this call return true; a later call would start again at INIT and
        // create a new button.
        state = null;
        break;

      default:
        state.nextState();
    }

    return (state == null);
  }
}
