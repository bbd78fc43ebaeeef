package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;
import java.util.Stack;

import javax.help.BadIDException;
import javax.help.DefaultHelpBroker;
import javax.help.HelpSet;
import javax.help.InvalidHelpSetContextException;
import javax.help.JHelpContentViewer;
import javax.help.Map;
import javax.help.event.HelpModelEvent;
import javax.help.event.HelpModelListener;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

/**
 * Help broker that shows help in a frame, a modal dialog or a popup menu, chosen by type at
 * construction, with its own back/forward history kept in two stacks.
 */
class PopUpHelpBroker extends DefaultHelpBroker {

  public static final int POP_UP_FRAME = 0;
  public static final int POP_UP_DIALOG = 1;
  public static final int POP_UP_MENU = 2;
  protected JFrame popUpFrame;
  protected JDialog popUpDialog;
  protected JPopupMenu popUpMenu;
  /**
   * Initial help size in pixels; the size used for placement is cut down to the screen size if the
   * screen is smaller.
   */
  private static int HELP_WIDTH = 640;
  private static int HELP_HEIGHT = 480;

  /**
   * Only the component matching type is ever created, so the other two popUp fields stay null.
   */
  int type = POP_UP_FRAME;

  private Point p;

  public JHelpContentViewer viewer; // JavaHelp's JHelpContentViewer

  private Dimension screenSize;
  private Dimension frameSize;

  Stack backURLstack; //Stack for backward navigation
  Stack forwardURLstack; //Stack for forward navigation
  URL oldURL = null; //URL of the page displayed before the current page
  private boolean navigateBack = false; //True if navigate back was pressed

  JButton back;
  JButton forward;
  private JButton exit;
  private JButton print;

  private static final boolean debug = true;

  PopUpHelpBroker(HelpSet hs, int type, Point p) {
    super(hs);
    this.p = p;
    this.type = type;
    createPopUpBroker();
  }

  PopUpHelpBroker(HelpSet hs, int type) {
    super(hs);
    p = new Point(0, 0);
    this.type = type;
    createPopUpBroker();
  }

  PopUpHelpBroker(HelpSet hs) {
    super(hs);
    p = new Point(0, 0);
    createPopUpBroker();
  }

  // Without a help set the pop-up is built when setHelpSet gives it one.
  PopUpHelpBroker() {
    p = new Point(0, 0);
  }

  public void setHelpSet(HelpSet hs) {
    super.setHelpSet(hs);
    if (viewer == null)
      createPopUpBroker();
  }

  /**
   * Assumes type was one of the three constants at construction; any other value reports not
   * displayed.
   */
  public boolean isDisplayed() {
    switch (type) {
      case POP_UP_FRAME:
        return popUpFrame.isVisible();
      case POP_UP_DIALOG:
        return popUpDialog.isVisible();
      case POP_UP_MENU:
        return popUpMenu.isVisible();
      default:
        return false;
    }
  }

  public void setDisplayed(boolean b) {
    switch (type) {
      case POP_UP_FRAME:
        popUpFrame.setVisible(b);
        break;
      case POP_UP_DIALOG:
        popUpDialog.setVisible(b);
        break;
      case POP_UP_MENU:
        popUpMenu.setVisible(b);
        break;
    }
  }

  /**
   * A point of (0,0) means centre: on a 1024x768 screen a 640x480 window goes to (192,144). Any
   * other point is clamped so the window stays fully on screen. The argument's Point is modified.
   * Needs screenSize and frameSize, which createPopUpBroker sets just before its own call.
   */
  public void setLocation(Point p) throws javax.help.UnsupportedOperationException {
    if (p.x == 0 && p.y == 0 ) {
      p.x = (screenSize.width - frameSize.width) / 2;
      p.y = (screenSize.height - frameSize.height) / 2;
    } else {
      if (p.x > screenSize.width - frameSize.width) {
        p.x = screenSize.width - frameSize.width;
      }
      if (p.x < 0) {
        p.x = 0;
      }
      if (p.y > screenSize.height - frameSize.height) {
        p.y = screenSize.height - frameSize.height;
      }
      if (p.y < 0) {
        p.y = 0;
      }
    }
    switch (type) {
      case POP_UP_FRAME:
        popUpFrame.setLocation(p);
        break;
      case POP_UP_DIALOG:
        popUpDialog.setLocation(p);
        break;
      case POP_UP_MENU:
        popUpMenu.setLocation(p);
        break;
    }
  }

  public Point getLocation() throws javax.help.UnsupportedOperationException {
    // The check is on the broker's help window, not on the pop-up component.
    if (getWindowPresentation().getHelpWindow() == null) {
      throw new IllegalComponentStateException("presentation not displayed");
    }
    switch (type) {
      case POP_UP_FRAME:
        return popUpFrame.getLocation();
      case POP_UP_DIALOG:
        return popUpDialog.getLocation();
      case POP_UP_MENU:
        return popUpMenu.getLocation();
      default:
        return null;
    }
  }

  Component getRootComponent() {
    switch (type) {
      case POP_UP_FRAME:
        return popUpFrame.getRootPane();
      case POP_UP_DIALOG:
        return popUpDialog.getRootPane();
      case POP_UP_MENU:
        return popUpMenu;
      default:
        return null;
    }
  }

  /**
   * The string ID is resolved against this broker's help set.
   */
  public void setCurrentID(String id) throws BadIDException {
    try {
      setCurrentID(Map.ID.create(id, getHelpSet()));
    } catch (InvalidHelpSetContextException ex) {
      //should not happen
      new Error("internal error");
    }
  }

  public void setCurrentID(javax.help.Map.ID id) throws InvalidHelpSetContextException {
    viewer.setCurrentID(id);
    // Marks the page now shown as oldURL, so the next page change pushes it onto the back stack.
    oldURL = viewer.getCurrentURL();
  }

  //create an instance of JToolBar for the buttons
  JToolBar createToolbar() {
    JToolBar toolbar = new JToolBar();
    toolbar.setFloatable(false);

    //create a back button and add it to the toolbar
    back = new JButton("<< BK ");
    back.setEnabled(false); //disabled at start, because it cannot be used
    back.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (false == backURLstack.empty()) { //if there is a URL to go to backwards
          // Must be set before setCurrentURL below, so the help model listener does not push the
          // page being left onto the back stack; the listener clears it again.
          navigateBack = true;
          //add current URL to forward stack
          forwardURLstack.push(viewer.getCurrentURL());
          forward.setEnabled(true);
          //change viewer URL to previous URL
          viewer.setCurrentURL((URL) backURLstack.pop());
          if (backURLstack.empty()) { //if no more backward navigation available disable back button
            back.setEnabled(false);
          }
        }
      }
    });

    //create a forward button and add it to the toolbar
    forward = new JButton(" FF >>");
    forward.setEnabled(false); //disabled at start, because it cannot be used
    forward.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (false == forwardURLstack.empty()) { //if there is a URL to go to forward
          //change viewer URL to next URL
          viewer.setCurrentURL((URL) forwardURLstack.pop());
          if (forwardURLstack.empty()) { //if no more forward navigation available disable forward button
            forward.setEnabled(false);
          }
        }
      }
    });

    //create an exit button and add it to the toolbar
    exit = new JButton("EXIT");
    exit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        switch (type) {
          case POP_UP_FRAME:
            popUpFrame.setVisible(false);
            break;
          case POP_UP_DIALOG:
            popUpDialog.setVisible(false);
            break;
          case POP_UP_MENU:
            popUpMenu.setVisible(false);
            break;
        }
        // Clearing both stacks and oldURL makes the next showing start with an empty history.
        while (false == backURLstack.empty()) { // pop out all the back URL history
          backURLstack.pop();
        }
        back.setEnabled(false);
        while (false == forwardURLstack.empty()) { // pop out all the forward URL history
          forwardURLstack.pop();
        }
        forward.setEnabled(false);
        oldURL = null;
      }
    });

    toolbar.addSeparator();
    toolbar.add(back);
    toolbar.add(forward);
    toolbar.addSeparator();
    toolbar.addSeparator();
    toolbar.add(exit);
    toolbar.addSeparator();
    return toolbar;
  }

  // initialises the presentation only if its help window is not made yet
  private synchronized void createPopUpBroker() {
    // initPresentation runs only while the help window is not made yet.
    if (getWindowPresentation().getHelpWindow() == null) {
      initPresentation();
    }
    backURLstack = new Stack(); // create back stack to be used
    forwardURLstack = new Stack(); // create forward stack to be used
    String helpTitle = getHelpSet().getTitle(); //title used also to visualize main content
    // A single viewer serves every pop-up type; the page history follows its help model events.
    viewer = new JHelpContentViewer(getHelpSet()); //viewer is needed for content
    JHelpContentViewer mainContent = viewer;

    viewer.addHelpModelListener(new HelpModelListener() { //detect when URL changes and add it to the stack
          public void idChanged(HelpModelEvent e) {
            // oldURL is null after a reset, so the first page shown records no back entry.
            if (null != oldURL && false == navigateBack) { // if oldURL is != from null
              //and if reached this page not with navigate back button
              backURLstack.push(oldURL); //add old URL to back stack
              // Uses the back button made by createToolbar, which only the switch below calls.
              back.setEnabled(true); //enable back button in toolbar
            }
            oldURL = viewer.getCurrentURL(); //update oldURL
            navigateBack = false; //to signal that it was not used navigate back
          }
        });

    //to close popup help when help looses focus
    FocusListener fl = new FocusAdapter() {
      // Added only to the dialog, so a frame is never hidden on focus loss.
      public void focusLost(FocusEvent e) {
        if(null != popUpDialog) {// popup dialog is loosing focus
          popUpDialog.setVisible(false);
        }
        if (null != popUpMenu) {
          popUpMenu.setVisible(false);
        }
        //empty back and forward stack and set flags
        while (false == backURLstack.empty()) { // pop out all the back URL history
          backURLstack.pop();
        }
        back.setEnabled(false);
        while (false == forwardURLstack.empty()) { // pop out all the forward URL history
          forwardURLstack.pop();
        }
        forward.setEnabled(false);
        oldURL = null;
      }};
    //add a window listener to exit on closing
    WindowListener wl = new WindowAdapter() {
      public void windowClosed(WindowEvent e) {
        switch (type) {
          case POP_UP_FRAME:
            popUpFrame.setVisible(false);
            break;
          case POP_UP_DIALOG:
            popUpDialog.setVisible(false);
            break;
          case POP_UP_MENU:
            popUpMenu.setVisible(false);
            break;
        }
        //empty back and forward stack and set flags
        while (false == backURLstack.empty()) { // pop out all the back URL history
          backURLstack.pop();
        }
        back.setEnabled(false);
        while (false == forwardURLstack.empty()) { // pop out all the forward URL history
          forwardURLstack.pop();
        }
        forward.setEnabled(false);
        oldURL = null;

      }
      // Hides the window and drops the history whenever it stops being the active window, not only
      // when it is closed.
      public void windowDeactivated(WindowEvent e) {
        switch (type) {
          case POP_UP_FRAME:
            popUpFrame.setVisible(false);
            break;
          case POP_UP_DIALOG:
            popUpDialog.setVisible(false);
            break;
          case POP_UP_MENU:
            popUpMenu.setVisible(false);
            break;
        }
        //empty back and forward stack and set flags
        while (false == backURLstack.empty()) { // pop out all the back URL history
          backURLstack.pop();
        }
        back.setEnabled(false);
        while (false == forwardURLstack.empty()) { // pop out all the forward URL history
          forwardURLstack.pop();
        }
        forward.setEnabled(false);
        oldURL = null;
      }
    };
    switch (type) {
      case POP_UP_FRAME:
        popUpFrame = new JFrame(helpTitle); //Use the same title of HelpSet
        popUpFrame.setSize(HELP_WIDTH, HELP_HEIGHT);
        JToolBar toolBar = createToolbar();
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(toolBar, BorderLayout.NORTH);
        contentPanel.add(mainContent, BorderLayout.CENTER);
        popUpFrame.getContentPane().add(contentPanel);
        popUpFrame.addWindowListener(wl);
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        frameSize = popUpFrame.getSize();
        // Limiting frameSize to the screen keeps the centre and clamp offsets in setLocation from
        // going negative.
        if (frameSize.height > screenSize.height) {
          frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
          frameSize.width = screenSize.width;
        }
        setLocation(new Point(p));
        break;
      case POP_UP_DIALOG:
        // A modal dialog owned by the broker's frame.
        popUpDialog = new JDialog(JOptionPane.getFrameForComponent(getWindowPresentation().getHelpWindow()), true);
        popUpDialog.setSize(HELP_WIDTH, HELP_HEIGHT);
        toolBar = createToolbar();
        contentPanel = new JPanel();
        contentPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createBevelBorder(2), helpTitle));
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(toolBar, BorderLayout.NORTH);
        contentPanel.add(mainContent, BorderLayout.CENTER);
        popUpDialog.getContentPane().add(contentPanel);
        popUpDialog.addWindowListener(wl);
        popUpDialog.addFocusListener(fl);
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        frameSize = popUpDialog.getSize();
        if (frameSize.height > screenSize.height) {
          frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
          frameSize.width = screenSize.width;
        }
        setLocation(new Point(p));
        break;
      case POP_UP_MENU:
        popUpMenu = new JPopupMenu();
        popUpMenu.setOpaque(false);
        popUpMenu.setDoubleBuffered(true);
        // Escape hides the menu, but only while the menu itself has the focus.
        popUpMenu.registerKeyboardAction(new AbstractAction() {
            public void actionPerformed(ActionEvent ae) {
              popUpMenu.setVisible(false);
            }
          }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
        popUpMenu.setPreferredSize(new Dimension(HELP_WIDTH, HELP_HEIGHT));
        toolBar = createToolbar();
        popUpMenu.setBorder(BorderFactory.createTitledBorder(BorderFactory.createBevelBorder(2), helpTitle));
        popUpMenu.setBorderPainted(true);
        popUpMenu.setLayout(new BorderLayout());
        popUpMenu.add(toolBar, BorderLayout.NORTH);
        popUpMenu.add(mainContent, BorderLayout.CENTER);
        popUpMenu.setLightWeightPopupEnabled(true);
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The preferred size is used because the menu has not been laid out yet.
        frameSize = popUpMenu.getPreferredSize();
        if (frameSize.height > screenSize.height) {
          frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
          frameSize.width = screenSize.width;
        }
        setLocation(new Point(p));
        break;
    } //end switch
  }

  private static void debug(Object msg) {
    System.err.println("CSH: " + msg);
  }
}
