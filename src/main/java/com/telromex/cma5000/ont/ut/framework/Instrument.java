package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.framework.status.InstrumentStatusEvent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.Vector;

import javax.help.HelpSet;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * Base class for instruments. It hosts the instrument screen with its softkey pane, softkey
 * layers, listener dispatch, and activation, de-activation and foreground handling driven by the
 * main frame.
 */
public abstract class Instrument implements Serializable, frameListener, softkeyListener, remoteControlListener
{
    private InstrumentFactory instrumentFactory = null;
    private int[][] candidatePlugins = null;
    private boolean isActive = false;
    private InstrumentRequirements requirements = null;
    private boolean pluginSupported = false;
    /**
     * The listener lists are changed only under this object's monitor; the fire methods copy them
     * under the same lock.
     */
    private Vector propertyChangeListeners = new Vector(1);
    private Vector stateChangeListeners = new Vector(1);
    private Vector statusListeners = new Vector(1);
    private Vector softkeyLayers = new Vector(2);
    protected static final int SOFTKEYLAYER_NULL_ID = -1;
    /**
     * Stays at SOFTKEYLAYER_NULL_ID until setSoftkeyLayer selects a layer, and returns there when
     * the current layer is deleted.
     */
    private int currentSoftkeyLayerID = SOFTKEYLAYER_NULL_ID;
    private static final int DEFAULT_WIDTH = 100;
    private boolean softkeyLayerVisible = true;
    private boolean remoteControlEnabled = false;
    private boolean fileLaunchSupported = false;
    private boolean testPlanSupported = false;
    private boolean testLaunchSupported = false;
    private boolean factoryDefaultsSupported = true;
    private InstrumentActivationEvent lastActivationEvent = null;
    private boolean foregroundState = false;
    private Runnable backgroundThread = null;
    private static PopWritePdf popWritePdf;

    /// Right softkey ID
    public static final int SOFTKEY_RIGHT = 0;
    /// Left softkey ID
    public static final int SOFTKEY_LEFT  = 1;

  /** Used to delimit extensions for the open save dialogs */
    public static final String EXTENSION_DELIMITER  = ";";

  /**
   * Returns the instruments title.
   * @return String The title
   */
  protected String getTitle() { return instrumentFactory.getTitle(); }

  /**
   * Returns the instruments icon.
   * @return ImageIcon The icon
   */
  protected ImageIcon getIcon() { return instrumentFactory.getIcon(); }

  /**
   * Returns a longer description of an instrument.
   * @return String The description
   */
  protected String getLongDescription() { return instrumentFactory.getLongDescription(); }

  /**
   * Returns the current instrument extension.
   * This must be defined in every Instument
   * @return String The extension
   */
  protected abstract String getExtension();

  /**
   * Initializes an Instrument
   */
  protected Instrument()
  {
    //  Add the panel which hosts the instruments screen
    panel.setBorder(BorderFactory.createRaisedBevelBorder());
    // The fields declared at the bottom are initialised before this constructor body runs, so
    // panel and its children already exist here.
    panel.setLayout(borderLayout1);
    setSoftkeyPanePreferredWidth(DEFAULT_WIDTH);
    panel.add(mainPanel, BorderLayout.CENTER);
    panel.add(softkeyPane, CMA5000Properties.getSoftkeyOrientation() ==
      SOFTKEY_LEFT ? BorderLayout.WEST : BorderLayout.EAST);
    softkeyPane.addsoftkeyListener(this);
  }

  /**
   * Changes the preferred width of the softkey panel.
   * @param width The width in pixels.
   */

  private void setSoftkeyPanePreferredWidth(int width)
  {
    // BorderLayout uses only the preferred width for EAST or WEST and stretches the height, so 0
    // is a placeholder.
    softkeyPane.setPreferredSize( new Dimension(width, 0));
    softkeyPane.revalidate();
  }

  /**
   * Sets the user interface as being locked or not.
   * @param locked If true the user interface will be locked, if false it will be unlocked.
   */
  protected void setUILocked(boolean locked)
  {
    // The user cannot unlock this lock with a keypress.
    setUILocked(locked, false);
  }

  /**
   * Disables the mainframe.
   * @param disable If true the mainframe's components will all be turned off
   * (disabled).  If false the components will be turned on again.
   */
  protected void setMainframeDisabled(boolean disable)
  {
    SystemMonitor.normal("Mainframe disabled [" + disable + "] attempted by " + this.getClass().getName());

    MainFrame mainFrame = CMA5000.getMainFrame();
    // Without a main frame the request is only logged.
    if (mainFrame != null)
      mainFrame.setComponentsDisabled(disable);
  }

  /**
   * Sets the user interface as being locked or not.
   * @param locked If true the user interface will be locked, if false it will be unlocked.
   * @param withUnlock If true the user may unlock the user interface with a keypress.
   */
  protected void setUILocked(boolean locked, boolean withUnlock)
  {
    SystemMonitor.normal("UI Locked [" + locked + "] attempted by " + this.getClass().getName());

    MainFrame mainFrame = CMA5000.getMainFrame();
    if (mainFrame != null)
      mainFrame.setLocked(locked, withUnlock);
  }

  /**
   * Returns true if the user interface is locked (false without a main frame).
   */
  protected boolean isUILocked()
  {
    MainFrame mainFrame = CMA5000.getMainFrame();
    // Without a main frame the UI counts as unlocked.
    return mainFrame == null ? false : mainFrame.isLocked();
  }

  /**
   * Notification that UI is locked or unlocked.
   * The implementer of this should not do time consuming operations
   */
  protected void notifyUILockChanged()
  {

  }

  protected boolean isSoftkeyLayerVisible()
  {
    return softkeyLayerVisible;
  }

  protected void setSoftkeyLayerVisible(boolean visible)
  {
    // Acts only on a change, so the pane is never added twice or removed when absent.
    if (softkeyLayerVisible != visible)
    {
      softkeyLayerVisible = visible;
      if (visible)
      {
        // Uses the same orientation rule as the constructor: SOFTKEY_LEFT means WEST, anything else EAST.
        panel.add(softkeyPane, CMA5000Properties.getSoftkeyOrientation() == SOFTKEY_LEFT ? BorderLayout.WEST : BorderLayout.EAST);
      }
      else
      {
        panel.remove(softkeyPane);
      }

      panel.revalidate();
      panel.repaint();
    }
  }

  /**
   * Returns true if the instrument runs on external power.
   */
  protected boolean isPowerAC()
  {
    return Power.isExternalPower();
  }

  /**
   * Change in power source.
   */
  protected void powerSourceChanged()
  {

  }

  protected int getNumSoftkeys()
  {
    // Called on the softkeyPanel type rather than on the softkeyPane instance.
    return softkeyPanel.getNumButtons();
  }

  protected void setSoftkeyLabel(int id, String label) throws SoftkeyNotFoundException
  {
    softkeyPane.setLabel(id, label);
  }

  protected void setSoftkeyLabelBold(int id, String label) throws SoftkeyNotFoundException
  {
    softkeyPane.setLabelBold(id, label);
  }

  protected void setSoftkeyLabel(int id, String line1, String line2, boolean highLight) throws SoftkeyNotFoundException
  {
    softkeyPane.setLabel(id, line1, line2, highLight);
  }

  protected void setSoftkeyLabel(int id, String line1, javax.swing.ImageIcon icon) throws SoftkeyNotFoundException
  {
    softkeyPane.setLabel(id,line1,icon);
  }

  protected void setSoftkeyLabel(int id, String line1, javax.swing.ImageIcon icon, boolean highlight) throws SoftkeyNotFoundException
  {
    softkeyPane.setLabel(id,line1,icon,highlight);
  }

  protected void setSoftkeyLabel(int id, javax.swing.ImageIcon icon) throws SoftkeyNotFoundException
  {
    softkeyPane.setLabel(id,icon);
  }

  protected void setSoftkeyHelp(int id, String helpID,
                                       HelpSet helpSet) throws SoftkeyNotFoundException
  {
    softkeyPane.setHelp(id, helpID, helpSet);
  }

  /**
   * Sets a component for online help.
   * @param component The component to add help to.
   * @param helpID The help ID
   * @param helpSet The helpSet to use (from getHelpSet())
   */
  protected void setComponentHelp(Component component, String helpID,
                                       HelpSet helpSet)
  {
    Util.setComponentHelp(component, helpID, helpSet);
  }

  protected void setSoftkeyEnabled(int id, boolean enabled) throws SoftkeyNotFoundException
  {
    softkeyPane.setSoftkeyEnabled(id, enabled);
  }

  protected Point getSoftkeyHotSpot(int id) throws SoftkeyNotFoundException
  {
    return softkeyPane.getSoftkeyHotSpot(id);
  }

  protected InstrumentPanel getInstrumentPanel()
  {
    return mainPanel;
  }

  protected final boolean isActive() { return isActive; }
  /**
   * This is so that MainFrame can set it.
   */
  void setActiveFlag(boolean isActive)
  {
    this.isActive = isActive;
  }

  /**
   * Indicates whether this is a native instrument.
   * Default returns false.
   */
  protected boolean isNativeInstrument()
  {
    return false;
  }

  /**
   * Checks the requirements of instrument and returns a flag with whether
   * or not it is enabled
   * @param r the tied InstrumentRequirements
   */
  static boolean isInstrumentEnabled(InstrumentRequirements r)
  {
    // Each row of candidates lists the plugin IDs that can serve one group, and options[i] is the
    // option a plugin must support for that group. Null candidates, or zero groups, mean the
    // instrument is always enabled. options must have at least as many entries as there are
    // groups.
    int[][] candidates= r.getPluginCandidates();
    int[] options = r.getPluginOptions();
    boolean enabled = true;

    if (candidates != null)
    {
      int groups = candidates.length;

      // Setup a list of found plugins, initially they are not found
      int[] foundPlugins = new int[groups];
      int i;
      for (i = 0;i < groups;++i) foundPlugins[i] = -1;

      // Greedy, first match per group, and stops at the first group left unserved. For example,
      // candidates {{3,5},{3}} where plugin 3 supports group 0's option: group 0 takes 3, group
      // 1's only choice is already taken, so the result is false.
      for (i = 0;i < groups && enabled;++i)
      {
        // A group with zero choices leaves foundPlugins[i] at -1 and disables the instrument.
        int choices = candidates[i].length;

        for (int j = 0;j < choices;++j)
        {
          int plugin = candidates[i][j];

          // See if we already found this plugin
          boolean bContinue = true;

          // A plugin already claimed by an earlier group is skipped, so no two groups share one
          // plugin.
          for (int k = 0;k < i;++k)
          {
            if (foundPlugins[k] == plugin)
            {
              bContinue = false;
              break;
            }
          }

          if (bContinue)
          {
            PlugIn pl = PlugIns.getPlugIn(plugin);

            if (pl.IsOptionSupported(options[i]))
            {
              foundPlugins[i] = plugin;
              break;
            }
          }
        }

        if (foundPlugins[i] == -1)
          enabled = false;
      }
    }

    return enabled;
  }

  /**
   * Returns the total amount of RAM the instrument has installed locally.
   * @return The amount of RAM in megabytes.
   */
  protected static int getLocalRamMBytes()
  {
    return SystemPeripherals.getLocalRamMBytes();
  }

  /**
   * Returns the installation directory for the CMA5000 applications.
   * @return The directory to load CMA5000 files from.
   *
   */
  public static String getCMA5000InstallDir() { return Installation.getInstallFolder(); }

  public static String getCMA5000PropertiesDir() { return Installation.getPropertiesFolder(); }

  protected static String getCMA5000BinaryFile(String relativeFilePath)
  {
    return Installation.getBinaryFile(relativeFilePath);
  }

  /**
   * Returns the temporary directory for the CMA5000 applications.
   * @return The directory to write temporary CMA5000 files to.
   */
  protected static String getTempDir() { return Installation.getUserTempFolder(); }

  /**
   * Returns the data file storage directory of the CMA5000 applications.
   * @return The directory to store CMA5000 data files to.
   */
  protected static String getDataFileDir() { return Installation.getUserDataFilesFolder(); }

  /**
   * Returns the base file storage directory of the CMA5000 applications.
   * @return The directory to store CMA5000 custom base files to.
   */
  public static String getBaseFileDir() { return Installation.getUserBaseFilesFolder(); }

  /**
   * Returns the properties savings directory for per-user settings.
   * @return The directory to store property files
   */
  protected static String getPropertiesDir() { return Installation.getUserPropertiesFolder(); }


  /**
   * Returns the logs directory for the CMA5000 applications.
   * @return The directory to write CMA5000 logs to.
   */
  protected static String getLogsDir() { return Installation.getUserLogsFolder(); }

  public static boolean isRunnigOnPC()
  {
    return !JackBoard.isJackLocal();
  }

  /**
   * Whether running on a company-rebadged platform.
   */
  public static boolean isRebadgeCorning()
  {
    return Installation.isCompanyCorning();
  }

  public static String getCompany()
  {
    return Installation.getCompanyName();
  }

  public static String getSystem()
  {
    return Installation.getSystem();
  }

  public static boolean isLite()
  {
    return CMA5000.isLite();
  }

  public static boolean isJack()
  {
    return JackBoard.isJack();
  }
  
  protected static boolean isMW90010A()
  {  
      return Installation.isMW90010A();
  }
  
  protected static boolean isMW90012A()
  {  
      return Installation.isMW90012A();
  }

  protected static boolean isCMA5000A()
  {  
      return Installation.isCMA5000A();
  }

  /**
   * Pop dialog for the PDF file name.
   *
   * The chosen file name is set as the target for the PDF writer.
   *
   * @return True if a file name was chosen, false otherwise
   */
  public static boolean showWritePdfDialog()
  {
    // One dialog is created lazily and shared by all instruments.
    if (popWritePdf == null)
      popWritePdf = new PopWritePdf();

    // A second request while the dialog is already up returns false instead of opening it again.
    if (popWritePdf.isShowing())
      return false;


    popWritePdf.show();

    String fileName = popWritePdf.getFileName();

    // A null file name means none was chosen, and the PDF writer target is left unchanged.
    if (fileName == null)
      return false;
    else
      PdfWriter.setFileNameToWriteTo(fileName);

    return true;
  }


  /**
   * Returns the current date format type, mapped from the properties ordering.
   *
   * @return Date format type.
   */
  protected static final int getDateFormat()
  {
    int type = CMA5000Properties.getDateFormatType();

    // Reverses the order of property types 0 to 2 (0→3, 1→2, 2→1). Any other value maps to 0.
    switch(type)
    {
      case 0: type = 3;
        break;
      case 1: type = 2;
        break;
      case 2:
        type = 1;
        break;
      default:
        type = 0;
        break;
    }

    return type;
  }

  /**
   * Returns what orientation for softkeys.
   * @return NetTest orientation for softkeys.
   */
  protected int getSoftkeyOrientation(){ return CMA5000Properties.getSoftkeyOrientation(); }

  protected boolean printScreen()
  {
    Printer printer = CMA5000Properties.getPrinterItem();
    if( printer == null)
    {
      return false;
    }



    // The screen is captured before the confirmation dialog appears. Every path that does not
    // print releases the capture.
    WinUtility.captureCurrentScreen();
    int result = JOptionPane.showConfirmDialog((Component)null, Res.getStringResource(
            "AVPRT3"), Res.getStringResource("AVPRT4"),	JOptionPane.YES_NO_OPTION);

    if( result == JOptionPane.YES_OPTION)
    {
      // When the PDF writer is the current printer, printing goes ahead only if a file name was
      // chosen.
      if( !Printer.isPdfWriterCurrentPrinter() || showWritePdfDialog())
        WinUtility.printScreen(printer);
      else
      {
        WinUtility.releaseCurrentScreen();
        return false;
      }

    }
    else
    {
      WinUtility.releaseCurrentScreen();
      return false;
    }

    return true;
  }

  /**
   * Returns the current date format utility.
   * @return Date format utility.
   */
  protected static DateFormat getCurrentDateFormat()
  {
    return  CMA5000Properties.getDateFormat();
  }

  /**
   * Returns True if the instrument is a wizard
   * @return boolean Value of isWizard
   */
  boolean isWizard()
  {
    // This and the following requirements getters throw a NullPointerException until
    // setRequirements has been called.
    return requirements.isWizard();
  }
  /**
   * Returns True if the instrument is supported
   * by Plug-In(s)
   * @return boolean True if supported
   */
  boolean isPluginSupported()
  {
    return requirements.isPlugInSupported();
  }
  /**
   * Notifies you if the instrument is viewable in Viewer Mode.
   * @return boolean True if supported
   */
  boolean isViewerSupported()
  {
    return requirements.isViewerSupported();
  }

  /**
   * Returns true if this Instrument has any support.
   */
  boolean isSupported()
  {
    return (requirements.isPlugInSupported() || requirements.isViewerSupported());
  }

  /**
   * Returns the sequence number of this instrument.
   * This is relative to other instruments
   * @return int The sequence number
   */
  int getSequence()
  {
    return requirements.getSequence();
  }

  /**
   * Returns the instruments technology
   * @return Techology A reference to the technology of this instrument
   */
  Technology getTechnology()
  {
    return requirements.getTechnology();
  }
  /**
   * Returns the instruments technology name
   * @return String The tech name
   */
  String getTechnologyName()
  {
    return getTechnology().getName();
  }

  /**
   * Returns true if this instrument has a technology associated with it
   * @return boolean True if technology exists
   */
  boolean hasTechnology()
  {
    return getTechnology().hasTechnology();
  }
  /**
   * Sets the requirements of the instrument.
   * This will also update the plugin lists.
   * @param r The requirements of the instrument
   */
  void setRequirements(InstrumentRequirements r)
  {
    requirements = r;
    // Caches the candidates array held by the requirements, not a copy.
    candidatePlugins = requirements.getPluginCandidates();
  }



  /**
   * Updates the softkey bar orientation
   * @param where Where to locate the softkeys (SOFTKEY_RIGHT or SOFTKEY_LEFT).
   *
   */
  final void setSoftkeyOrientation(int where)
  {
    // Values other than 0 and 1 are ignored. While the softkeys are hidden nothing moves, because
    // re-adding the pane would show it. 0 puts the pane EAST and 1 puts it WEST, as in the
    // constructor.
    if ((where != SOFTKEY_LEFT && where != SOFTKEY_RIGHT) ||
        !isSoftkeyLayerVisible())
      return;
    // Stop moving the events
    synchronized(this)
    {
      // Do it
      panel.remove(softkeyPane);
      panel.add(softkeyPane, where == SOFTKEY_RIGHT ? BorderLayout.EAST : BorderLayout.WEST);
    }
    panel.revalidate();

  }

  final JPanel getPanel()
  {
    return panel;
  }

  final int[][] getPluginCandidates()
  {
    try
    {
      // clone() copies only the outer array; the inner rows stay shared with the requirements.
      // Before setRequirements, candidatePlugins is null; the resulting exception is caught and
      // null is returned.
      return candidatePlugins.clone();
    }
    catch (Exception exp)
    {
      return null;
    }
  }

  protected void requestDeActivation()
  {
    SystemMonitor.normal("Instrument requested De-Activation [" + this.getClass().getName() + "]");

    MainFrame mainFrame = CMA5000.getMainFrame();
    if (mainFrame != null)
    {
      SystemMonitor.normal("Requesting MainFrame de-activation of intrument");
      mainFrame.deActivateInstrument(this);
    }
  }

  /**
   * De-activates this instrument and restarts the group server of the given plugIn.
   */
  protected void requestReset(final PlugIn plugIn)
  {
    SystemMonitor.normal("Instrument requested Reset [" + this.getClass().getName() + "]");

    if (plugIn == null)
    {
      SystemMonitor.normal("\t...can't reset since specified plugIn is <null>");

      return;
    }

    MainFrame mainFrame = CMA5000.getMainFrame();
    if (mainFrame != null)
    {
      // Only the currently active instrument may trigger a reset.
      boolean deactivated = (mainFrame.getActiveInstrument() != this);

      if (deactivated)
      {
        SystemMonitor.normal("\t...can't reset since requesting instrument is not active.");

        return;
      }

      // Else
      SystemMonitor.normal("Requesting MainFrame de-activation of intrument");
      // The instrument is de-activated before the group server restart, which is deferred to a
      // later event-thread pass.
      mainFrame.deActivateInstrument(this);

      Runnable resetRunnable = new Runnable(){
        public void run(){
          PlugIns.restartGroupServer(plugIn);
        }
      };

      SwingUtilities.invokeLater(resetRunnable);

      // Frame controls are left disabled here; nothing in this method re-enables them.
      CMA5000FocusManager.setFrameControlsEnabled(false);
    }
    else
    {
      SystemMonitor.normal("\t...can't reset since MainFrame is null (not CMA5000 App).");
    }
  }

  /**
   * Provides way for instrument to defer de-activation.
   * <br>NOTE: Instrument is still active, at time of call.
   * @return Whether or not to allow the de-activation.  Default returns true.
   *
   */
  protected boolean queryDeActivation()
  {
    return  true;
  }

  /**
   * Activates the instrument through setActive(true, ...).
   * If the activation fails, the instrument is de-activated again.
   * @param activate The activation event
   * @return true if the application activated
   */
  final boolean activate(InstrumentActivationEvent activate)
  {
    // Disable the focus manager
    CMA5000FocusManager.setFrameControlsEnabled(false);

    // Update the past activation state
    lastActivationEvent = activate;

    // lastActivationEvent is dereferenced here, so activate must never be passed null.
    SystemMonitor.normal("Activate Instrument: \r\n" + lastActivationEvent.getFormattedInfo());

    // isActive is set before setActive(true, ...) so the subclass already sees isActive() as true
    // during launch.
    isActive = true;
    try
    {
      // Only native instruments lift the save-as bypass while active; deActivate sets it again.
      if ((this instanceof NativeApp) || isNativeInstrument())
        PdfWriter.bypassSaveAs(false);

      // Try to activate it

      if (!setActive(true, lastActivationEvent))
        throw new Exception("Instrument launch returned FALSE");
      // Only LAUNCH_STANDARD registers an auto-restore; deActivate undoes it with
      // InstrumentAutoRestore.reset.
      if (lastActivationEvent.getLaunchType() == InstrumentActivationEvent.LAUNCH_STANDARD)
      {
        /*
         * Register a new instance so it gets launched automatically as needed
         * when plugin has been recovered
         */
        new InstrumentAutoRestore(this);
      }
    }
    catch(Throwable throwable)
    {
      SystemMonitor.throwable(throwable);

      // De-Activate immediately
      lastActivationEvent.deActivate();
      SystemMonitor.normal("De-Activate Instrument: \r\n" + lastActivationEvent.getFormattedInfo());
      try
      {
        PdfWriter.bypassSaveAs(true);
        // Save-as bypass is restored before the rollback, matching normal de-activation. A failure
        // in the rollback is only logged.
        setActive(false, lastActivationEvent);
      }
      catch (Throwable thr)
      {
        SystemMonitor.throwable(thr);
      }
      isActive = false;
    }

    // Enable the focus manager
    CMA5000FocusManager.setFrameControlsEnabled(true);
    return isActive;
  }

  private Timer deactivationTimer = null;
  private CMA5000JDialog deactivationDialog = null;

  /**
   * Called by mainframe to deactivate instrument.
   * setActive(false, ...) runs from a timer while a modal wait dialog is shown.
   */
  final void deActivate(boolean deActivatePlugins)
  {
    if (deactivationTimer == null)
    {
        // The timer fires every 200 ms but acts only once the modal wait dialog is visible. It
        // stops itself first so setActive(false) runs once, on the event thread, while the dialog
        // is up. Hiding the dialog afterwards releases the blocked setVisible(true) call below.
        deactivationTimer = new Timer(200, new ActionListener()
                { 
                    public void actionPerformed(ActionEvent e)
                    {
                        if (deactivationDialog.isVisible())
                        {
                            deactivationTimer.stop();
                            try
                            {
                                setActive(false, lastActivationEvent);                                
                            }
                            catch (Exception exp)
                            {
                                SystemMonitor.throwable(exp, "Exception during " + getTitle() + " deactivation in setActive(false).");
                            }
                            deactivationDialog.setVisible(false);
                        }
                    }
                });
    }

    if (deactivationDialog == null)
    {
        // Created once and reused, so the label text holds the title read on the first
        // de-activation.
        deactivationDialog = new CMA5000JDialog((Frame)null, "", true);
        
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createEtchedBorder());
        BigLabel lbl = new BigLabel(Res.getStringResource("AVPRT8") + " " + getTitle() +  ". " + Res.getStringResource("AVPRT9"), SwingConstants.CENTER);
        panel.add(lbl, BorderLayout.CENTER);
        deactivationDialog.getContentPane().add(panel);
        deactivationDialog.setResizable(false);
        deactivationDialog.removeSystemMenu();
        deactivationDialog.setModal(true);
        deactivationDialog.pack();
        // The fixed size overrides the packed size.
        deactivationDialog.setSize(400, 200);
        deactivationDialog.center(CMA5000JDialog.CENTERED_SCREEN);
    }        

    // Ensure no save-as
    PdfWriter.bypassSaveAs(true);
    
    // lastActivationEvent may be null
    if (lastActivationEvent != null)
    {
        lastActivationEvent.deActivate(deActivatePlugins);
        SystemMonitor.normal("De-Activate Instrument: \r\n" + lastActivationEvent.getFormattedInfo());
    }
    
    try
    {
        deactivationTimer.start();
        // On a modal dialog this call blocks until the timer callback hides it, so the code below
        // runs only after setActive(false) has finished.
        deactivationDialog.setVisible(true);       
    }
    catch (Throwable e)
    {
        SystemMonitor.throwable(e);
    }

    // Runs whether or not the wait dialog threw, so a de-activated instrument is never
    // auto-restored.
    InstrumentAutoRestore.reset(this);

    // Say we are not active any more
    isActive = false;
  }

  final softkeyPanel getSoftkeyPanel()
  {
    return softkeyPane;
  }



  /**
   * Adds a UI Switch listener.
   * @param uiswl A UISwitchListener
   */
  final void addUISwitchListener(UISwitchListener uiswl)
  {
    UIManager.addPropertyChangeListener(uiswl);
  }
  /**
   * Removes a UI Switch listener.
   * @param uiswl A UISwitchListener
   */
  final void removeUISwitchListener(UISwitchListener uiswl)
  {
    UIManager.removePropertyChangeListener(uiswl);
  }

  final String getTechnologyAppLabel()
  {
    return getTechnology().getLabel() + " - " + getSafeTitle();
  }

  /**
   * Returns instruments title - if anything goes wrong it returns an empty string
   * @return String Description of instrument
   */
  final String getSafeTitle()
  {
    // Never returns null and never throws; any failure in getTitle is logged and yields "".
    String tmp;
    try
    {
      tmp  = getTitle();
      if (tmp == null) tmp = "";
    }
    catch (Throwable e)
    {
      SystemMonitor.throwable(e);
      tmp = "";
    }
    return tmp;
  }

  /**
   * Returns extension for this instrument - if anything goes wrong it returns an empty string
   * @return String The extension
   */
  final String getSafeExtension()
  {
    // Same rule as getSafeTitle: never null, failures give "".
    String tmp;
    try
    {
      tmp  = getExtension();
      if (tmp == null) tmp = "";
    }
    catch (Throwable e)
    {
      SystemMonitor.throwable(e);
      tmp = "";
    }
    return tmp;
  }
  /**
   * Returns a formatted version string.
   * <BR>Format = "vX.Y" with X being the major and Y the minor number.
   * @return String The formatted version string
   */
  final String getVersion()
  {
    // For example, major 2 and minor 15 give "v2.15".
    return "v" + requirements.getVersionMajor() + "." +
      requirements.getVersionMinor();
  }

  /**
   * Returns instruments help set
   * This must be defined in every Instrument
   * @return HelpSet THe help set
   */
  protected abstract HelpSet getHelpSet();

  /**
   * This is called when the setup page must be shown.
   */
  protected abstract void setup(Setup setup);
  /**
   * This is called if the setup was put up and then the
   * ok button was pressed.
   * If it goes badly throw a SetupConfirmationException
   */
  protected abstract void setupOk() throws SetupConfirmationException;
  /**
   * This is called if the cancel button was pressed
   * when a setup dialog was up.
  */
  protected abstract void setupCancel();

  /**
   * This is called for selection of factory defaults.
   */
  protected abstract void setupRestoreFactoryDefaults();

  /**
   * Activates or deactivates the instrument; called by activate() and deactivate().
   * @return false if the instrument refuses the change
   */
  protected abstract boolean setActive(boolean activate, InstrumentActivationEvent event);

  /**
   * Called when the selected tab of the setup page changes.
   * @param tabIndex int New tab (selected) index
   */
  protected void setupTabChanged(int tabIndex)
  {

  }

  /** Called by framework when session opens */

  public final void sessionOpen(){}

  /** Called by framework when session changes to closed */

  public final void sessionClose(){}

  /** Receive mainframe request: Print (to the printer or the PDF writer) prints the screen */

  public void request(frameEvent event)
  {
    if (event.isPrintRequest() || event.isPrintToPdfRequest())
      printScreen();
  }

  /** softkey press event - do what ever here when a key is pressed
   * @param evt A softkeyEvent which holds the ID of the key which was pressed
   */
  public void keyClicked(softkeyEvent evt)
  {

  }

  /**
   * Returns instruments basic title - if anything goes wrong it returns an empty string
   * @return String Description of instrument
   */
  public final String toString()
  {
    return getSafeTitle();
  }

  protected void firePropertyChange(InstrumentPropertyChangeEvent e)
  {
    Vector targets = null;
    // Stop the way the items listen from changing
    synchronized(this)
    {
      // Listeners are snapshotted under the lock so they may add or remove listeners during
      // dispatch without disturbing this loop.
      targets = (Vector)propertyChangeListeners.clone();
    }

    int count = targets.size();
    // Dispatch stops at the first listener that consumes the event. A listener that throws is only
    // printed and the rest still run.
    for (int i = 0;i<count && !e.isConsumed();++i)
    {
      InstrumentPropertyChangeListener target = (InstrumentPropertyChangeListener)targets.elementAt(i);
      if (target != null)
      {
        try
        {
          target.instrumentPropertyChange(e);
        }
        catch (Exception e2) { e2.printStackTrace(); }
      }
    }
  }

  /**
   * Adds an Instrument Property Change Listener to the instrument.
   * @param add The listener to add.
   */
  public synchronized void addInstrumentPropertyChangeListener(InstrumentPropertyChangeListener add)
  {
    propertyChangeListeners.addElement(add);
  }

  /**
   * Removes an Instrument Property Change Listener from the instrument.
   * @param remove The listener to remove.
   */
  public synchronized void removeInstrumentPropertyChangeListener(InstrumentPropertyChangeListener remove)
  {
    propertyChangeListeners.removeElement(remove);
  }

  protected void fireStateChange(InstrumentStateChangeEvent evt)
  {
    Vector targets = null;
    // Stop the way the items listen from changing
    synchronized(this)
    {
      targets = (Vector)stateChangeListeners.clone();
    }

    int count = targets.size();
    for (int i = 0;i<count && !evt.isConsumed();++i)
    {
      InstrumentStateChangeListener target = (InstrumentStateChangeListener)targets.elementAt(i);
      if (target != null)
      {
        try
        {
          target.instrumentStateChange(evt);
        }
        catch (Exception e2) { e2.printStackTrace(); }
      }
    }
  }

  protected void fireStatusChange(InstrumentStatusEvent evt)
        {
        Vector targets = null;
        // Stop the way the items listen from changing
        synchronized(this)
        {
                targets = (Vector)statusListeners .clone();
        }

        int count = targets.size();
        // Unlike the other fire methods, status events go to every listener regardless of
        // consumption.
        for (int i = 0;i<count;++i)
        {
                StatusListener target = (StatusListener)targets.elementAt(i);
                if (target != null)
                {
                        try
                        {
                                target.statusChanged(evt);
                        }
                        catch (Exception e2) { e2.printStackTrace(); }
                }
        }
        }
  /**
   * Adds a State Change listener.
   * @param add The listener to add
   */
  public synchronized void addInstrumentStateChangeListener(InstrumentStateChangeListener add)
  {
    stateChangeListeners.addElement(add);
  }

  /**
   * Removes a State Change listener
   * @param remove The listener to remove.
   */
  public synchronized void removeInstrumentStateChangeListener(InstrumentStateChangeListener remove)
  {
    stateChangeListeners.removeElement(remove);
  }

        synchronized void addStatusListener(StatusListener add)
        {
          statusListeners.add(add);
        }
        synchronized void removeStatusListener(StatusListener remove)
        {
          statusListeners.remove(remove);
        }


  /**
   * Retrieves the instrument factory which produced this instrument.
   * @return the instrument factory
   */
  protected InstrumentFactory getInstrumentFactory()
  {
    return instrumentFactory;
  }

  /**
   * Intended to be overridden by subclass to indicate the given PlugIn should
   * be the instrument "owner".
   * @return plugIn ID (or -1 if unknown).
   */
  protected int getPreferredPlugInID()
  {
    return -1;
  }

  void setInstrumentFactory(InstrumentFactory factory)
  {
    instrumentFactory = factory;
  }

  /**
   * Sets the main frame cursor.
   * @param cursor The new Cursor.
   * @return The Cursor prior to calling this method.
   */
  protected Cursor setCursor(Cursor cursor)
  {
    // Returns the previous cursor, which is null when there is no main frame.
    Cursor tmp = getCursor();
    MainFrame mainFrame = CMA5000.getMainFrame();

    if (mainFrame != null)
      mainFrame.setCursor(cursor);

    return tmp;
  }

  /**
   * Sets the main frame cursor to null.
   * @return The Cursor prior to calling this method.
   */
  protected Cursor setCursor()
  {
    // Passes null as the new main frame cursor.
    return setCursor(null);
  }

  protected void repaintMainFrame()
  {
    MainFrame mainFrame = CMA5000.getMainFrame();
    // Paints synchronously through the frame's own Graphics rather than scheduling a repaint.
    if (mainFrame != null)
      mainFrame.paintAll( mainFrame.getGraphics() );
  }

  /**
   * Returns the current Cursor.
   * @return The current Cursor.
   */
  protected final Cursor getCursor()
  {
    MainFrame mainFrame = CMA5000.getMainFrame();
    return mainFrame != null ? mainFrame.getCursor() : null;
  }

  /**
   * Adds a new softkey layer.
   * <BR>Added layers are <i>not</i> automatically visible.  See setSoftkeyLayer();
   * @param layer The softkey layer to add
   * @return An ID for that softkey layer
   */
  protected int addSoftkeyLayer(softkeyLayer layer)
  {
    softkeyLayers.add(layer);
    // The ID is the layer's index in softkeyLayers. IDs are never reused, and adding the same
    // layer twice yields two IDs.
    return softkeyLayers.size()-1;
  }

  /**
   * Returns the current softkey layer number
   * @return The current layer ID (or SOFTKEYLAYER_NULL_ID if no layer)
   */
  protected int getCurrentSoftkeyLayer()
  {
    return currentSoftkeyLayerID;
  }

  protected boolean isCurrentSoftkeyLayer(int i)
  {
    return i == currentSoftkeyLayerID;

  }

  protected boolean isCurrentSoftkeyLayer(softkeyLayer layer)
  {
    if (currentSoftkeyLayerID == SOFTKEYLAYER_NULL_ID)
      return(false);

    // Compares by reference, not equals().
    return layer == (softkeyLayer)softkeyLayers.get(currentSoftkeyLayerID);
  }

  protected void deleteSoftkeyLayer(int layerID) throws SoftkeyLayerNotValidException
  {
      // Check its a valid number
      if (layerID < 0 || layerID >= softkeyLayers.size())
      {
        throw new SoftkeyLayerNotValidException("Invalid softkey layer id [" + layerID + "].");
      }

      // Check its not a null deleted layer
      if (softkeyLayers.get(layerID) == null)
      {
        throw new SoftkeyLayerNotValidException("Requested softkey layer is null or has already been deleted.");
      }

      //if this is current layer, make it null
      if (currentSoftkeyLayerID == layerID)
      {
        // Deleting the current layer also unregisters it, leaving no current layer.
        softkeyLayer softkeylayer = (softkeyLayer)(softkeyLayers.get(layerID));
        // Unregister the current layer as either a property change OR an instrument change listener
        removeInstrumentPropertyChangeListener(softkeylayer);
        removeInstrumentStateChangeListener(softkeylayer);
        currentSoftkeyLayerID = SOFTKEYLAYER_NULL_ID;
      }

      // The slot is nulled rather than removed so the IDs of later layers keep their indexes.
      softkeyLayers.setElementAt(null, layerID);
  }


  /**
   * Sets which softkey layer to show.
   *
   * @param layerID The layer ID to show
   * @exception SoftkeyLayerNotValidException The layer must be valid (not null or out of the range of layers added through addSoftkeyLayer)
   */
  protected void setSoftkeyLayer(int layerID) throws SoftkeyLayerNotValidException
  {
    // Check its a valid number
    if (layerID < 0 || layerID >= softkeyLayers.size())
    {
      throw new SoftkeyLayerNotValidException("Invalid softkey layer id [" + layerID + "].");
    }
    // Check its not a null layer
    if (softkeyLayers.get(layerID) == null)
    {
      throw new SoftkeyLayerNotValidException("Requested softkey layer is null or has been deleted.");
    }
    // Check if we have a current layer, if so turn it off
    if (currentSoftkeyLayerID != SOFTKEYLAYER_NULL_ID)
    {
      // Unregistering first also covers re-selecting the current layer, so a layer is never
      // registered twice.
      softkeyLayer softkeylayer = (softkeyLayer)(softkeyLayers.get(currentSoftkeyLayerID));
      // Unregister the current layer as either a property change OR an instrument change listener
      removeInstrumentPropertyChangeListener(softkeylayer);
      removeInstrumentStateChangeListener(softkeylayer);
    }

    // Set the new layer as being valid
    currentSoftkeyLayerID = layerID;
    // Register the new layer as either a property change OR an instrument change listener
    softkeyLayer softkeylayer = (softkeyLayer)(softkeyLayers.get(currentSoftkeyLayerID));
    addInstrumentPropertyChangeListener(softkeylayer);
    addInstrumentStateChangeListener(softkeylayer);

    // Force a refresh
    softkeylayer.refresh();
  }

  /**
   * Passes a key press to the current softkey layer.
   * @param keyID Correct key ID based on positioning
   * @throws SoftkeyNotFoundException
   */
  protected void handleKey(int keyID)
  		throws SoftkeyNotFoundException
  {
  	// A key press is ignored while no layer is selected.
  	if (currentSoftkeyLayerID != SOFTKEYLAYER_NULL_ID)
  	{
    	softkeyLayer softkeylayer = (softkeyLayer)(softkeyLayers.get(currentSoftkeyLayerID));
    	softkeylayer.handleKey(keyID);
  	}
  }

  /**
   * Whether or not the set of remote software keys is activated.
   * @return True if remote control is enabled
   */
  protected final boolean isRemoteControlEnabled()
  {
    return remoteControlEnabled;
  }

  protected void setRemoteControlEnabled(boolean b)
  {
    remoteControlEnabled = b;
  }

  protected final boolean isFileLaunchSupported()
  {
    return fileLaunchSupported;
  }

  protected void setFileLaunchSupported(boolean b)
  {
    fileLaunchSupported = b;
  }

  protected final boolean isTestPlanSupported()
  {
    return testPlanSupported;
  }

  protected void setTestPlanSupported(boolean b)
  {
    testPlanSupported = b;
  }

  protected final boolean isTestLaunchSupported()
  {
    return testLaunchSupported;
  }

  protected void setTestLaunchSupported(boolean testLaunchSupported)
  {
    this.testLaunchSupported = testLaunchSupported;
  }

  protected final boolean isFactoryDefaultsSupported()
  {
    return factoryDefaultsSupported;
  }

  protected void setFactoryDefaultsSupported(boolean b)
  {
    factoryDefaultsSupported = b;
  }

  /**
   * Create a test plan from current configuration state
   * @param description
   * @return OTPTestPlan (default null)
   * @exception Exception - can be thrown by implementations
   *
   */
  protected OTPTestPlan createTestPlan(String description) throws Exception
  {
    return null;
  }

  /**
   * Sets whether the instrument is in the foreground.
   * A pending background thread is run when moving to the foreground.
   */
  final synchronized void setForeground(boolean foregrounded)
  {
    // Acts only on a real change, so repeated calls with the same state do nothing.
    if (foregroundState != foregrounded)
    {
      foregroundState = foregrounded;

      if (foregroundState)
      {
        try
        {
          if (backgroundThread != null)
          {
            // A pending background runnable is queued on the event thread and cleared, so it runs
            // at most once per set.
            SwingUtilities.invokeLater(backgroundThread);
            backgroundThread = null;
          }

          movedToForeground();

        }
        catch (Throwable exp)
        {
          SystemMonitor.throwable(exp);
        }
      }
      else
      {
        try
        {
          movedToBackground();
        }
        catch (Throwable exp)
        {
          SystemMonitor.throwable(exp);
        }
      }
    }
  }

  public final synchronized boolean isForeground()
  {
    return foregroundState;
  }

  protected void movedToBackground()
  {

  }

  protected void movedToForeground()
  {

  }

  public final void attentionRequest(boolean attention)
  {
    // Passing false drops any pending background runnable before the main frame is told.
    if (!attention)
      {
        backgroundThread = null;
      }
      MainFrame mainFrame = CMA5000.getMainFrame();
      if (mainFrame != null)
        mainFrame.attentionRequested(this, attention);
    }

  public void setBackgroundThread(Runnable runnable)
  {
    // The runnable waits until the instrument next moves to the foreground.
    backgroundThread = runnable;
    attentionRequest(true);
  }


    /**
     * Requests cancellation of the current setup.
     */
  public final void setupCancellationRequest()
  {
    Setup.cancel();
  }

  /**
   * Although declared last, these initialisers run before the constructor body.
   */
  private JPanel panel = new JPanel();
  private BorderLayout borderLayout1 = new BorderLayout();
  private InstrumentPanel mainPanel = new InstrumentPanel();
  private softkeyPanel softkeyPane = new softkeyPanel();
}
