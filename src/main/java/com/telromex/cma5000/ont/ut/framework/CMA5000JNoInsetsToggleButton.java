/*
 * JToggleButton whose getInsets always reports zero padding on every side. Its constructors pass
 * their arguments straight to JToggleButton.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JToggleButton;

public class CMA5000JNoInsetsToggleButton
  extends JToggleButton
{
  public CMA5000JNoInsetsToggleButton()
  {
    super() ;
  }

  public CMA5000JNoInsetsToggleButton( Icon icon )
  {
    super( icon ) ;
  }

  public CMA5000JNoInsetsToggleButton( Icon icon, boolean selected )
  {
    super( icon, selected ) ;
  }

  public CMA5000JNoInsetsToggleButton( String text )
  {
    super( text ) ;
  }

  public CMA5000JNoInsetsToggleButton( String text, boolean selected )
  {
    super( text, selected ) ;
  }

  public CMA5000JNoInsetsToggleButton( String text, Icon icon )
  {
    super( text, icon ) ;
  }

  public CMA5000JNoInsetsToggleButton( String text, Icon icon, boolean selected )
  {
    super( text, icon, selected ) ;
  }

  /**
   * Returns a new zero Insets on each call, so a caller that changes the result affects nothing
   * else. Border and margin insets are reported as zero.
   */
  public Insets    getInsets()
  {
    return new Insets( 0, 0, 0, 0 ) ;
  }
}
