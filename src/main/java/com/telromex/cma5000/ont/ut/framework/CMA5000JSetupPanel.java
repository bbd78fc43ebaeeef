package com.telromex.cma5000.ont.ut.framework;

import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The purpose of this class is to provide a wrapper for JPanel objects.
 * These 'wrapped' JPanel objects are supposed to modify thier
 * fonts, colors, background and foreground colors, etc. dynamically
 * (using the theme changes or resource mechanism).
 */
public class CMA5000JSetupPanel extends JPanel
{
  /**
   * True exactly while the listener is registered with UIManager. This keeps add and remove from
   * acting twice.
   */
  boolean themeSensitive = false;
  /**
   * UIManager keeps registered listeners in a static list, so a registered panel stays reachable
   * until removeThemeListener is called.
   */
  private final UISwitchListener propertyChangeListener =
                      new UISwitchListener( this ) ;


  public CMA5000JSetupPanel( boolean enableThemeListener )
  {
    // With false this calls removeThemeListener, which returns at once because the flag starts
    // false.
    this.enableThemeListener( enableThemeListener ) ;
  }


  /**
   * Does not listen for theme changes.
   */
  public CMA5000JSetupPanel()
  {
    this( false ) ;
  }

  public CMA5000JSetupPanel( LayoutManager layout,
                             boolean enableThemeListener )
  {
    super( layout ) ;
    this.enableThemeListener( enableThemeListener ) ;
  }

  public CMA5000JSetupPanel( boolean isDoubleBuffered,
                             boolean enableThemeListener )
  {
    super( isDoubleBuffered ) ;
    this.enableThemeListener( enableThemeListener ) ;
  }

  public CMA5000JSetupPanel( LayoutManager layout,
                             boolean isDoubleBuffered,
                             boolean enableThemeListener )
  {
    super( layout, isDoubleBuffered ) ;
    this.enableThemeListener( enableThemeListener ) ;
  }

  /**
   * Repeated calls register the listener only once.
   */
  public void addThemeListener()
  {
    if( themeSensitive )
    {
      return;
    }
    themeSensitive = true;
    UIManager.addPropertyChangeListener( propertyChangeListener ) ;
  }

  /**
   * Does nothing if the listener is not registered.
   */
  public void removeThemeListener()
  {
    if( ! themeSensitive )
    {
      return;
    }
    themeSensitive = false;
    UIManager.removePropertyChangeListener( propertyChangeListener ) ;
  }

/**
 * Turns the theme switch listener on or off.
 * @param enable true to listen for theme changes, false to stop listening
 *
 */
  private void enableThemeListener(boolean enable)
  {
    if( enable )
    {
      addThemeListener() ;
    }
    else
    {
      removeThemeListener() ;
    }
  }
}
