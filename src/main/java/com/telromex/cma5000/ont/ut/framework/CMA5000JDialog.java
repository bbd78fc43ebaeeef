package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.lang.ref.WeakReference;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The content pane is a BorderLayout panel. The dialog tracks UIManager property changes through a
 * listener that is registered per instance.
 */
public class CMA5000JDialog extends JDialog implements frameListener
{    
   private UISwitchListener propertyChangeListener = null;
	public static final int CENTERED_PARENT = 0;
	public static final int CENTERED_SCREEN = 1;
	/**
	 * Shared by every instance. It is the owner passed to super when no owner or a null Frame owner
	 * is given.
	 */
	static  Frame parent = null;
	private boolean titleBarRemoved = false;
	private boolean systemMenuRemoved = false;
	private JPanel innerPanel = null;	
	
    protected void finalize()
    {
        /**
         * Unregisters the UI switch listener so it no longer
         * refers to this dialog.
         */
        UIManager.removePropertyChangeListener(propertyChangeListener);
        
        // Runs only after the listener is removed. Anything super.finalize throws is reported and
        // not rethrown.
        try {
            super.finalize();
        }
        catch (Throwable t)
        {
            SystemMonitor.throwable(t);
        }
    }
	private void init()
	{
		// The guard keeps init idempotent, so the content pane is replaced only once.
		if (innerPanel == null)
		{
			innerPanel = new JPanel(new BorderLayout());
			setContentPane(innerPanel);
		}
	}
    private void addUISwitchListener()
    {
        /**
         * Registers a listener on UIManager property changes, holding
         * the root pane only through a weak reference.
         */          
        propertyChangeListener = new UISwitchListener(new WeakReference(getRootPane()));
        
        // The registration is global and only finalize removes it. A second call would overwrite
        // the field and leave the earlier listener registered.
        UIManager.addPropertyChangeListener(propertyChangeListener);
    }
	public CMA5000JDialog() 
	{
		super(parent);
		// init must run first, because removeTitleBar and removeSystemMenu set the border only
		// when innerPanel exists.
		init();
	    addUISwitchListener();
	}
	public CMA5000JDialog (Dialog owner)
	{
		super(owner);
		init();
	    addUISwitchListener();
	}
	public CMA5000JDialog (Dialog owner, boolean modal)
	{
		super(owner,modal);
		init();
	    addUISwitchListener();
	}
	public CMA5000JDialog (Dialog owner, String title)
	{
		super(owner,title);
		init();
	    addUISwitchListener();
	}
	public CMA5000JDialog (Dialog owner, String title, boolean modal)
	{
		super(owner,title, modal);
		init();
	    addUISwitchListener();
	}
	public CMA5000JDialog (Frame owner)
	{
		// A non-null owner wins. A null owner falls back to the shared parent.
		super(owner!=null ? owner : parent);
		init();
	    addUISwitchListener();
	}
	public CMA5000JDialog (Frame owner, boolean modal)
	{
		super(owner!=null ? owner : parent,modal);
		init();
	    addUISwitchListener();
	}
	public CMA5000JDialog (Frame owner, String title)
	{
		super(owner!=null ? owner : parent,title);
		init();
	    addUISwitchListener();
	}
	public CMA5000JDialog (Frame owner, String title, boolean modal)
	{
		super(owner!=null ? owner : parent, title, modal);
		init();
	    addUISwitchListener();
	}
	/**
	 * Will resize the dialog to the current screen size and place it
	 * below the taskbar height.
	 */
	public void setSizeFullScreen()
	{
		setSize(Util.getScreenSize());
		setLocation(Util.POSITION_X,Util.TASKBAR_HEIGHT);
	}	
	/**
	 * The method will remove the systems title bar from the dialog
	 * and add a raised bevel border to the inner panel.
	 */
	public void removeTitleBar()
	{
		if (! titleBarRemoved)
		{
			// Decorations can change only while the dialog is not displayable. Otherwise only the
			// flag is set, and later calls never retry.
			if (! isDisplayable())
			{
				setUndecorated(true);
				if (innerPanel != null) 
				{
					innerPanel.setBorder(BorderFactory.createRaisedBevelBorder());
				}
			}
			
			titleBarRemoved = true;
		}	
	}
	/**
	 * The method will remove the system decorations and add a raised
	 * bevel border to the inner panel.
	 */
	public void removeSystemMenu()
	{
		if (! systemMenuRemoved)
		{
			// Same rule as removeTitleBar. Both set undecorated, so either call drops all system
			// decorations.
			if (! isDisplayable())
			{
				setUndecorated(true);
				if (innerPanel != null) 
				{
					innerPanel.setBorder(BorderFactory.createRaisedBevelBorder());
				}
			}	
			
			systemMenuRemoved = true;
		}	
	}
	/**
	 * This method will center the dialog on either the parent or the screen.
	 * @param centerStyle The flag for the location of the centering.
	 */
	public void center(int centerStyle)
	{
		int X, Y;
		Rectangle dlgDim = getBounds();
		/// Retrieve the screen to allow us work out were to position.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        /// Center on the parent.
		if (centerStyle == CENTERED_PARENT)
		{
			// Uses the container's actual parent, not the static parent field. Example: parent at
			// (100,50), 800x600, dialog 400x300 gives X=300, Y=200.
			Rectangle parentDlg = getParent().getBounds();
			X = (parentDlg.width - dlgDim.width)/2 + parentDlg.x;
			Y = (parentDlg.height - dlgDim.height)/2 + parentDlg.y;
		}
		else
		{
			/// Otherwise center on the screen
			X = screenSize.width/2 - getWidth()/2;
			Y = screenSize.height/2 - getHeight()/2;
		}
		/// Do an min/max to ensure we don't put the dialog off the screen.
		X = Math.min(Math.max(0,X), screenSize.width - dlgDim.width); 
		Y = Math.min(Math.max(0,Y), screenSize.height - dlgDim.height); 
		/// Set the new location.
		setLocation(X,Y);
	}	
	/**
	 * Centers the dialog around the point x,y, making sure that it is still on the 
	 * screen.
	 * @param x The x postion to center around.
	 * @param y The y position to center around.
	 */
	public void center(int x, int y)
	{
		/// Retrieve the screen to allow us work out were to position.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		/// Work out the bounds fo the dialog.
		Rectangle dlgDim = getBounds();
		/// Work out centring.
		int X = Math.min(Math.max(0,x - dlgDim.width/2), screenSize.width - dlgDim.width); 
		// Example: point (600,400) with a 200x100 dialog on a 1024x768 screen gives X=500, Y=350.
		int Y = Math.min(Math.max(0,y - dlgDim.height/2), screenSize.height - dlgDim.height); 
		/// Set the new location.
		setLocation(X,Y);
	}
	/**
	 * Centers the panel along the point X,Y, either the left or right side.
	 * Make sure the panel stays on the screen.
	 * @param x The x position to center around.
	 * @param y The y position to center around.
	 * @param left Boolean flag, if true then will centre on the left, else the right.
	 */
	public void centerOnY(int x, int y, boolean left)
	{
		/// Retrieve the screen to allow us work out were to position.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		/// Work out the bounds fo the dialog.
		Rectangle dlgDim = getBounds();
		/// Adjust so either on the left or the right.
		if (! left)
		{
			// On the right, the dialog's right edge lands on x instead of its left edge.
			x -= dlgDim.width;
		}
		/// Work out centring.
		int X = Math.min(Math.max(0,x), screenSize.width - dlgDim.width); 
		int Y = Math.min(Math.max(0,y - dlgDim.height/2), screenSize.height - dlgDim.height); 
		/// Set the new location.
		setLocation(X,Y);
	}
	/**
	 * Centers the panel along the point X,Y, either the top or bottom side.
	 * Make sure the panel stays on the screen.
	 * @param x The x position to center around.
	 * @param y The y position to center around.
	 * @param top Boolean flag, if true then will centre on the top, else the bottom.
	 */
	public void centerOnX(int x, int y, boolean top)
	{
		/// Retrieve the screen to allow us work out were to position.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		/// Work out the bounds fo the dialog.
		Rectangle dlgDim = getBounds();
		/// Adjust so either on the top or the bottom.
		if (! top)
		{
			// On the bottom, the dialog's bottom edge lands on y instead of its top edge.
			y -= dlgDim.height;
		}
		/// Work out centring.
		int X = Math.min(Math.max(0,x - dlgDim.width/2), screenSize.width - dlgDim.width); 
		int Y = Math.min(Math.max(0,y), screenSize.height - dlgDim.height); 
		/// Set the new location.
		setLocation(X,Y);
	}
	/**
	 * Used to process any frame events for this frame.
	 * @param e The frame event to proccess.
	 */
	public final void request(frameEvent e)
	{
		/// Run through the request.
		switch (e.getType())
		{
			// SETUP and any other value fall to default and are ignored.
			case frameEvent.TEST :
				handleTestRequest();
				break;
			case frameEvent.PRINT :
				handlePrintRequest();
				break;
			case frameEvent.FILE :
				handleFileRequest();
				break;
			case frameEvent.HELP :
				handleHelpRequest();
				break;
			case frameEvent.STOP :
				handleStopRequest();
				break;
			case frameEvent.PRINT_TO_PDF :
				handlePrintRequest();
				break;
			default: 
				// Do nothing.	
		}	
	}
	/**
	 * Empty hooks for subclasses. request is final, so the dispatch itself cannot be overridden.
	 */
	protected void handleTestRequest() {}
	protected void handlePrintRequest()	{}
	protected void handleFileRequest() {}
	protected void handleHelpRequest() {}
	protected void handleStopRequest() {}
}
