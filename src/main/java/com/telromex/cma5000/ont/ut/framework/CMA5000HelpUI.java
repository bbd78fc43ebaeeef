/*
 * Adds nothing to the basic JavaHelp help delegate beyond a constructor passing the help component
 * up.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.help.JHelp;
import javax.help.plaf.basic.BasicHelpUI;

/**
 * Help viewer delegate of CMA5000JHelp.
 */
public class CMA5000HelpUI extends BasicHelpUI
{
  public CMA5000HelpUI( JHelp help )
  {
    super( help ) ;
  }
}
