/*
 * JFrame subclass with helpers to fill the screen below the taskbar offset, drop the title bar,
 * and place the frame so that it stays on screen.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JRootPane;

class CMA5000JFrame
  extends JFrame
{
  /**
   * Set on the first removeTitleBar call, whether or not the decorations were actually removed.
   */
  private boolean titleBarRemoved = false ;

  CMA5000JFrame()
  {
    super() ;
  }

  CMA5000JFrame( GraphicsConfiguration gc )
  {
    super( gc ) ;
  }

  CMA5000JFrame( String title )
  {
    super( title ) ;
  }

  CMA5000JFrame( String title, GraphicsConfiguration gc )
  {
    super( title, gc ) ;
  }

  void setSizeFullScreen()
  {
    Dimension size = Util.getScreenSize() ;
    setSize( size ) ;
    // The frame's top edge is offset by Util.TASKBAR_HEIGHT rather than placed at 0.
    setLocation( Util.POSITION_X, Util.TASKBAR_HEIGHT ) ;
  }

  void removeTitleBar()
  {
    if( ! titleBarRemoved )
    {
      // setUndecorated throws once a frame is displayable, so a frame that is already shown keeps
      // its title bar, yet later calls still do nothing.
      if( ! this.isDisplayable() )
      {
        super.setUndecorated( true ) ;
        super.getRootPane().setWindowDecorationStyle( JRootPane.NONE ) ;
      }
      titleBarRemoved = true ;
    }
  }
  
  void center()
  {
    final Rectangle frameDim = getBounds();
    final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    int X = screenSize.width / 2 - getWidth() / 2;
    int Y = screenSize.height / 2 - getHeight() / 2;

    // Example: with an 800x480 screen and a 300x200 frame, X=250 and Y=140. A frame wider than the
    // screen, such as 900, gives min(0,-100)=-100, so the upper bound wins.
    X = Math.min( Math.max( 0, X ), screenSize.width - frameDim.width );
    Y = Math.min( Math.max( 0, Y ), screenSize.height - frameDim.height );

    setLocation( X, Y ); 
  }

  void center( int x, int y )
  {
    final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    final Rectangle frameDim = getBounds();
    int origX = x ;
    int origY = y ;

    // Example: x=780 with a 300-wide frame on an 800-wide screen gives 630, which is clamped to
    // 500 so the right edge stays on screen.
    int X = Math.min( Math.max( 0, origX - frameDim.width/2 ),  
                      screenSize.width - frameDim.width );
    int Y = Math.min( Math.max( 0, origY - frameDim.height/2 ),
                      screenSize.height - frameDim.height );

    setLocation( X, Y );
  }

}
