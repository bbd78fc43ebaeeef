/*
 * JSlider that never takes focus from clicks or keyboard traversal, and whose setter cannot
 * re-enable focus requests.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.BoundedRangeModel;
import javax.swing.JSlider;

public class CMA5000JNoFocusSlider extends JSlider
{
  public CMA5000JNoFocusSlider()
  {
    super();
    // The super. prefix is required because this class's own setRequestFocusEnabled ignores every
    // call.
    super.setRequestFocusEnabled( false ) ;
  }

  public CMA5000JNoFocusSlider(BoundedRangeModel brm)
  {
    super( brm ) ;
    super.setRequestFocusEnabled( false ) ;
  }
  
  public CMA5000JNoFocusSlider( int orientation )
  {
    super( orientation ) ;
    super.setRequestFocusEnabled( false ) ;
  }

  public CMA5000JNoFocusSlider(int min, int max)
  {
    super( min, max ) ;
    super.setRequestFocusEnabled( false ) ;
  }
  
  public CMA5000JNoFocusSlider(int min, int max, int value)
  {
    super( min, max, value ) ;
    super.setRequestFocusEnabled( false ) ;
  }

  public CMA5000JNoFocusSlider( int orientation, int min, int max, int value )
  {
    super( orientation, min, max, value ) ;
    super.setRequestFocusEnabled( false ) ;
  }

  /**
   * Overridden to keep the constructors' false setting in place against later callers.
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
