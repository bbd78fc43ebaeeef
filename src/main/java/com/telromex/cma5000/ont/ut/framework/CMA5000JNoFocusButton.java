/*
 * JButton that clicks do not give focus and that keyboard traversal skips.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class CMA5000JNoFocusButton extends JButton
{
  public CMA5000JNoFocusButton()
  {
    super();
    // Unlike the slider and text variants, this class does not override setRequestFocusEnabled, so
    // callers can turn it back on.
    setRequestFocusEnabled( false );
  }

  public CMA5000JNoFocusButton( Action a )
  {
    super( a );
    setRequestFocusEnabled( false );
  }

  public CMA5000JNoFocusButton( Icon icon )
  {
    super( icon );
    setRequestFocusEnabled( false );
  }
  
  public CMA5000JNoFocusButton( String text )
  {
    super( text );
    setRequestFocusEnabled( false );
  }
    
  public CMA5000JNoFocusButton( String text, Icon icon )
  {
    super( text, icon );
    setRequestFocusEnabled( false );
  }

  /**
   * Final, so subclasses cannot make the button traversable again.
   */
  public final boolean isFocusTraversable()
  {
    return false ;
  }
}
