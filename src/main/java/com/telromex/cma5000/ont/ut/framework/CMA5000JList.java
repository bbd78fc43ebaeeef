/*
 * JList with pass-through constructors plus a switch to the custom list UI's always-active mode.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.CMA5000ListUI;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListModel;

public class CMA5000JList extends JList
{
  public CMA5000JList()
  {
    super();
  }

  public CMA5000JList( final ListModel dataModel )
  {
    super( dataModel );
  }

  public CMA5000JList( final Vector listData )
  {
    super( listData );
  }

  public CMA5000JList( final Object[] listData )
  {
    super( listData );
  }

  /**
   * Works only while a CMA5000ListUI is installed. With any other UI, the cast fails, the error
   * goes to SystemMonitor, and nothing changes.
   */
  public void setAlwaysActive( boolean alwaysActive )
  {
    try
    {
      ( ( CMA5000ListUI ) getUI() ).setAlwaysActive( alwaysActive ) ;
    }
    catch( Throwable t )
    {
      SystemMonitor.throwable( t ) ;
    }
  }

}
