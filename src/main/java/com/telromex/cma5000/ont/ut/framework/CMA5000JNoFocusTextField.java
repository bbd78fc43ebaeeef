/*
 * JTextField that never takes focus from clicks or keyboard traversal, and whose setter cannot
 * re-enable focus requests.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class CMA5000JNoFocusTextField extends JTextField
{
  public CMA5000JNoFocusTextField()
  {
    super();
    // Each constructor must use super here, since this class's own setter ignores calls.
    super.setRequestFocusEnabled( false );
  }

  public CMA5000JNoFocusTextField( Document doc, String text, int cols )
  {
    super( doc, text, cols );
    super.setRequestFocusEnabled( false );
  }

  public CMA5000JNoFocusTextField( int cols )
  {
    super( cols );
    super.setRequestFocusEnabled( false );
  }

  public CMA5000JNoFocusTextField( String text )
  {
    super( text );
    super.setRequestFocusEnabled( false );
  }

  public CMA5000JNoFocusTextField( String text, int cols )
  {
    super( text, cols );
    super.setRequestFocusEnabled( false );
  }


  /**
   * Ignores every call, keeping the constructors' false setting.
   */
  public void setRequestFocusEnabled( boolean enabled )
  {
    // Ignored, focus requests stay disabled
  }

  /**
   * Final so subclasses cannot restore traversal.
   */
  public final boolean isFocusTraversable()
  {
    return false ;
  }
}
