package com.telromex.cma5000.ont.ut.framework;

import javax.help.HelpSet;
import javax.help.JHelp;

/**
 *  This class replaces the JHelp class so it can use custom help and
 *  content viewer UI classes.
 */

public class CMA5000JHelp extends JHelp
{

  public CMA5000JHelp( HelpSet hs )
  {
    super( hs ) ;
    // Replaced after super(hs), so that the custom UI goes onto the content viewer the superclass
    // has already built.
    this.getContentViewer().setUI( new CMA5000ContentViewerUI( this.getContentViewer() ) ) ;
  }

  @Override
  public void updateUI()
  {
    // Always installs CMA5000HelpUI, whatever look and feel is current.
    setUI( new CMA5000HelpUI( this ) ) ;
    this.invalidate() ;
  }

  /**
   * This method returns the Look&Feel UI Id.
   * @return the UI class id
   */

  @Override
  public String getUIClassID()
  {
    return "CMA5000HelpUI" ;
  }
}
