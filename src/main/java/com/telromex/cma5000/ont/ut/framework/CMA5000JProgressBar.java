/*
 * JProgressBar subclass whose constructors pass their arguments straight to JProgressBar without
 * adding behaviour.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;

public class CMA5000JProgressBar extends JProgressBar
{
  public CMA5000JProgressBar()
  {
    super();
  }

  public CMA5000JProgressBar(BoundedRangeModel newModel)
  {
    super( newModel ) ;
  }

  public CMA5000JProgressBar( int orient )
  {
    super( orient ) ;
  }

  public CMA5000JProgressBar(int min, int max)
  {
    super( min, max ) ;
  }

  public CMA5000JProgressBar(int orient, int min, int max)
  {
    super( orient, min, max ) ;
  }
}
