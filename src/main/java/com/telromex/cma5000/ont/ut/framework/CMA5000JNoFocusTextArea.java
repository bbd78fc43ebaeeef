/*
 * JTextArea that never takes focus from clicks or keyboard traversal, and whose setter cannot
 * re-enable focus requests.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.JTextArea;
import javax.swing.text.Document;

public class CMA5000JNoFocusTextArea extends JTextArea
{
  public CMA5000JNoFocusTextArea()
  {
    super();
    // Each constructor calls super.setRequestFocusEnabled because this class's own override
    // discards the call.
    super.setRequestFocusEnabled( false );
  }

  public CMA5000JNoFocusTextArea( Document doc )
  {
    super( doc );
    super.setRequestFocusEnabled( false );
  }

  public CMA5000JNoFocusTextArea( Document doc, String text, int rows, int columns )
  {
    super( doc, text, rows, columns );
    super.setRequestFocusEnabled( false );
  }

  public CMA5000JNoFocusTextArea( int rows, int columns )
  {
    super( rows, columns );
    super.setRequestFocusEnabled( false );
  }

  public CMA5000JNoFocusTextArea( String text )
  {
    super( text );
    super.setRequestFocusEnabled( false );
  }

  public CMA5000JNoFocusTextArea( String text, int rows, int columns )
  {
    super( text, rows, columns );
    super.setRequestFocusEnabled( false );
  }

  /**
   * Ignores every call, so the false value set by the constructors cannot be changed from outside.
   */
  public void setRequestFocusEnabled( boolean enabled )
  {
    // Ignored, focus requests stay disabled
  }

  /**
   * Final so subclasses cannot make the area traversable again.
   */
  public final boolean isFocusTraversable()
  {
    return false ;
  }
}
