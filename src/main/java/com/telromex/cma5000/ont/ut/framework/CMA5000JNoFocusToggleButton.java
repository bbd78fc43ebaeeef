/*
 * JToggleButton that clicks do not give focus and that keyboard traversal skips, with one
 * constructor for each JToggleButton constructor.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

public class CMA5000JNoFocusToggleButton extends JToggleButton
{
  public CMA5000JNoFocusToggleButton()
  {
    super() ;
    // setRequestFocusEnabled is not overridden here, so each constructor sets it directly and
    // callers may later re-enable it.
    setRequestFocusEnabled( false ) ;
  }

  public CMA5000JNoFocusToggleButton( Action a )
  {
    super( a ) ;
    setRequestFocusEnabled( false ) ;
  }

  public CMA5000JNoFocusToggleButton( Icon icon )
  {
    super( icon ) ;
    setRequestFocusEnabled( false ) ;
  }

  public CMA5000JNoFocusToggleButton( Icon icon, boolean selected )
  {
    super( icon, selected ) ;
    setRequestFocusEnabled( false ) ;
  }

  public CMA5000JNoFocusToggleButton( String text )
  {
    super( text ) ;
    setRequestFocusEnabled( false ) ;
  }

  public CMA5000JNoFocusToggleButton( String text, boolean selected )
  {
    super( text, selected ) ;
    setRequestFocusEnabled( false ) ;
  }

  public CMA5000JNoFocusToggleButton( String text, Icon icon )
  {
    super( text, icon ) ;
    setRequestFocusEnabled( false ) ;
  }

  public CMA5000JNoFocusToggleButton( String text, Icon icon, boolean selected )
  {
    super( text, icon, selected ) ;
    setRequestFocusEnabled( false ) ;
  }

  /**
   * Final so subclasses cannot restore traversal. This holds even if callers re-enable focus
   * requests on click.
   */
  public final boolean isFocusTraversable()
  {
    return false ;
  }
}
