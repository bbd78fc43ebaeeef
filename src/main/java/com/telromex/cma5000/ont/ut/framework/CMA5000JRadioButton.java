/*
 * JRadioButton subclass with one constructor for each JRadioButton constructor. Each passes its
 * arguments straight to the superclass and adds nothing.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButton;

public class CMA5000JRadioButton extends JRadioButton
{
  public CMA5000JRadioButton()
  {
    super();
  }

  public CMA5000JRadioButton( Action a )
  {
    super( a );
  }

  public CMA5000JRadioButton( Icon icon )
  {
    super( icon );
  }
  
  public CMA5000JRadioButton( Icon icon, boolean selected )
  {
    super( icon, selected );
  }

  public CMA5000JRadioButton( String text )
  {
    super( text );
  }

  public CMA5000JRadioButton( String text, boolean selected )
  {
    super( text, selected );
  }

  public CMA5000JRadioButton( String text, Icon icon )
  {
    super( text, icon );
  }

  public CMA5000JRadioButton( String text, Icon icon, boolean selected )
  {
    super( text, icon, selected );
  }

}
