/*
 * JSlider with pass-through constructors plus a switch to the custom slider UI's always-active
 * mode.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.CMA5000SliderUI;

import javax.swing.BoundedRangeModel;
import javax.swing.JSlider;

public class CMA5000JSlider extends JSlider
{
  public CMA5000JSlider()
  {
    super();
  }

  public CMA5000JSlider(BoundedRangeModel brm)
  {
    super( brm ) ;
  }

  public CMA5000JSlider( int orientation )
  {
    super( orientation ) ;
  }

  public CMA5000JSlider(int min, int max)
  {
    super( min, max ) ;
  }

  public CMA5000JSlider(int min, int max, int value)
  {
    super( min, max, value ) ;
  }

  public CMA5000JSlider( int orientation, int min, int max, int value )
  {
    super( orientation, min, max, value ) ;
  }

  /**
   * Works only while a CMA5000SliderUI is installed. Any other UI makes the cast fail, the error
   * is passed to SystemMonitor, and the setting is left unchanged.
   */
  public void setAlwaysActive( boolean alwaysActive )
  {
    try
    {
      ( ( CMA5000SliderUI ) getUI() ).setAlwaysActive( alwaysActive ) ;
    }
    catch( Throwable t )
    {
      SystemMonitor.throwable( t ) ;
    }
  }

}
