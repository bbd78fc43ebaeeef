/*
 * Inherits every behaviour of the basic JavaHelp content viewer delegate; the constructor only
 * passes the viewer on.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.help.JHelpContentViewer;
import javax.help.plaf.basic.BasicContentViewerUI;

/**
 * Content viewer delegate of CMA5000JHelp.
 */
public class CMA5000ContentViewerUI extends BasicContentViewerUI
{
  public CMA5000ContentViewerUI( JHelpContentViewer viewer )
  {
    super( viewer ) ;
  }
}
