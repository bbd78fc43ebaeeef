/*
 * Tabbed pane that never takes focus from clicks or traversal and ignores requests to change that.
 */
package com.telromex.cma5000.ont.ut.framework;

public class CMA5000JNoFocusTabbedPane extends CMA5000JTabbedPane
{
  public CMA5000JNoFocusTabbedPane()
  {
    super();
    // Must call super because the override below ignores all calls.
    super.setRequestFocusEnabled( false );
  }

  public void setRequestFocusEnabled( boolean enabled )
  {
    // Ignored, focus requests stay disabled
  }

  public final boolean isFocusTraversable()
  {
    return false ;
  }
}
