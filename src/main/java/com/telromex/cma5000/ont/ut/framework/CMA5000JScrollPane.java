/*
 * JScrollPane subclass whose constructors pass the view and scroll bar policies straight to
 * JScrollPane.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Component;

import javax.swing.JScrollPane;

public class CMA5000JScrollPane extends JScrollPane
{
  public CMA5000JScrollPane()
  {
    super(); 
  }

  public CMA5000JScrollPane( Component view )
  {
    super( view ); 
  }

  public CMA5000JScrollPane( Component view, int vsbPolicy, int hsbPolicy )
  {
    super( view, vsbPolicy, hsbPolicy );  
  }

  public CMA5000JScrollPane( int vsbPolicy, int hsbPolicy )
  {
    super( vsbPolicy, hsbPolicy );
  }

}
