/*
 * Builds the main application chooser: a tabbed pane with one tab per technology that holds launch
 * buttons for its plugin instruments, one utility tab for the other instruments, an optional OTP
 * tab with project and test plan sub-tabs, and a help tab at the end. The constructor only
 * installs the empty tabbed pane, and populate() fills it from the Instruments registry in two
 * passes. The first pass fixes the tab order and the second replaces each placeholder tab with its
 * buttons. A click on a launch button reaches actionPerformed and is handed to the MainFrame. The
 * test plan wizard handlers keep an activated instrument in testPlanInstrument from activation
 * until the wizard finishes or is canceled.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.CMA5000ThemeBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ColorUIResource;

/**
 * Top-level chooser panel; it is its own ActionListener for every launch button populate()
 * creates.
 */
class ModePanel extends JPanel implements Serializable, ActionListener {
	private MainFrame frame;
	/**
	 * Index of the help tab, set as the last tab by populate(); help() compares the selected index
	 * against it.
	 */
	private int helpTabIndex = 0;
	/**
	 * Last tab chosen other than help, so that help() can return to it.
	 */
	private int helpActiveTabIndex = 0;
	/**
	 * Holds 999 until populate() adds the OTP tab, then holds that tab's index.
	 */
	private int OTPTabIndex = 999;
	/** The instrument a test plan wizard reads its module through, while the wizard is up. */
	private Instrument testPlanInstrument = null;
	/**
	 * Holds every top-level tab; populate() assumes it starts empty, since technology tab i is
	 * later found again by index i.
	 */
	CMA5000FrameTabbedPane tabbedPane = new CMA5000FrameTabbedPane();

	// GUI constants
	private static final int LAUNCH_BUTTON_WIDTH = 160; 	/* width of launch button */
	/**
	 * Launch button size, used for its preferred size and for the fixed drawing positions in
	 * InstrumentBtn.paintComponent.
	 */
	private static final int LAUNCH_BUTTON_HEIGHT = 160; 	/* height of launch button */
	/**
	 * Inset of the painted fill from the left and right edges: with a 160 px width the fill is 160
	 * - 2*5 = 150 px wide.
	 */
	private static final int LAUNCH_BUTTON_BORDER_WIDTH = 5;
	/**
	 * Inset of the fill from the top and bottom: 160 - 2*4 = 152 px high.
	 */
	private static final int LAUNCH_BUTTON_BORDER_HEIGHT = 4;
	private static final int LAUNCH_PANEL_HORZ_SEP = 35; 	/* horizontal separation between launch buttons */
	private static final int LAUNCH_PANEL_VERT_SEP = 6; 	/* vertical separation between launch buttons */

	/**
	 * The icon file is resolved next to ModePanel.
	 */
	private final static ImageIcon ON_BUTTON = new ImageIcon(
		ModePanel.class.getResource("InstrumentButtonOn.gif"));
	 	/* instrument button on */
	private final static ImageIcon OFF_BUTTON = new ImageIcon(
		ModePanel.class.getResource("InstrumentButtonOff.gif"));
	 	/* instrument button off */
	private final static Font instrumentTitleFont = new Font("Dialog", Font.BOLD, 14); 	/* instrument title font */
	/**
	 * Font of the description text under each launch button.
	 */
	private final static Font textFont = new Font("SansSerif", Font.BOLD, 14); 	/* instrument description font */
	/**
	 * Smaller font for the version string drawn in the button's lower right corner.
	 */
	private final static Font versionFont = new Font("SansSerif", Font.PLAIN, 12);

	/**
	 * Only sets up the frame and the empty tabbed pane; no tabs exist until populate() runs.
	 */
	public ModePanel(MainFrame frame) {
		this.frame = frame;

		// Set-up
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createRaisedBevelBorder());

		add(tabbedPane, BorderLayout.CENTER);
		// Records every tab choice except the help tab. Example: the user is on tab 2 and asks for
		// help, so the help tab is selected while helpActiveTabIndex stays 2, and the next help()
		// goes back to 2.
		tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				int selectedTabIndex = tabbedPane.getSelectedIndex();

				if (selectedTabIndex != helpTabIndex)
					helpActiveTabIndex = selectedTabIndex;
			}
		});
	}

	/**
	 * Builds all tabs in this order: technology tabs (OTDR first), the utility tab, the
	 * no-instrument tab, the OTP tab, and the help tab. It must run only once on an empty pane,
	 * because the technology pass writes tab contents back by index.
	 */
	public void populate() {
		ImageIcon defaultIcon;
		boolean foundUtility;

		/*
		 * initialize procedure variables
		 *
		 * foundUtility - true if utility type instrumentation found
		 * utilityIndex - index of utility tab
		 * index - index of current tab panel
		 * numInstruments - total number of instruments
		 * techs - list of technologies with instruments installed
		 * numTechs - number of technologies with instruments installed
		 */

		defaultIcon = null;
		foundUtility = false;
		int utilityIndex = 0;
		int index;
		int numInstruments;
		Vector techs;
		int numTechs;
		int numTabs;

		/*
		 * create an empty tab panel for each technology with
		 * instruments/plugins installed
		 */
		numInstruments = Instruments.getNumInstruments();
		// Distinct technology names, one per future tab; the instrument count is only an upper
		// bound for the initial capacity.
		techs = new Vector(numInstruments);
		// First pass: decides which technology tabs exist and in what order, without building any
		// buttons.
		for (index = 0; index < numInstruments; index++) {
			InstrumentFactory instrumentFactory = Instruments
				.getInstrumentFactory(index);

			Technology technology = instrumentFactory.getTechnology();
			// An instrument without plugin support, or whose technology has none, goes on the
			// shared utility tab; here the pass only notes that the tab is needed.
			if ((!instrumentFactory.isPluginSupported() ||
				!technology.hasTechnology())) {
				foundUtility = true;
				continue;
			}

			/*
			 * add tab for the technology (plugin) represented by the
			 * current instrument/plugin
			 */
			String name = technology.getName();
			// The contains check keeps one tab per technology even when several instruments share
			// it.
			if (!techs.contains(name)) {
				// OTDR names are put in front and the rest keep first-seen order. Example: names
				// seen as A, OTDR, B give [OTDR, A, B].
				if (technology.isOTDR())
					techs.insertElementAt(name, 0); 	/* OTDR is always first */
				else
					techs.add(name);
			}

		}

                // Placeholder tabs are added in techs order, so tab i belongs to techs.get(i); the
                // second pass depends on this when it calls setComponentAt(index).
                numTechs = techs.size();
                for (index = 0; index < numTechs; index++) {
                        String name = (String)techs.get(index);

			/* add tab for current technology */
			tabbedPane.addTab(Technology.getLabel(name),
				defaultIcon, new CMA5000JThatchedPanel());
                }

		// The utility tab goes right after the technology tabs, and utilityIndex records where, so
		// the utility pass can fill it.
		if (foundUtility) {
			tabbedPane.addTab(Res.getStringResource("AP"), defaultIcon,
				new CMA5000JThatchedPanel());
			utilityIndex = tabbedPane.getTabCount() - 1;
		}

		// With no instruments at all, numTechs is 0 and foundUtility is false, so this message tab
		// is the only tab before OTP and help.
		if (numInstruments == 0)
			tabbedPane.addTab(Res.getStringResource("AP"), defaultIcon,
				new NoViewersPanel(this));

		/*
		 * create launch buttons for all instruments/plugins associated
		 * with each technology tab (tabPanel) and append them to tabPanel
		 */
		numTabs = tabbedPane.getTabCount() - (foundUtility ? 1 : 0);
                // Second pass: for each technology, scans every factory again and builds the
                // buttons of the ones that match, in registry order.
                for (index = 0; index < numTechs; index++) {
                        String technology = (String)techs.get(index);
			Vector launchButtons = new Vector();

			/*
			 * search list of all instruments/plugins and create launch buttons for
			 * current technology
			 */
			for (int index2 = 0; index2 < numInstruments; index2++) {
				InstrumentFactory instrumentFactory =
					Instruments.getInstrumentFactory(index2);
				String title;
				ImageIcon icon;
				String description;

				// Same plugin test as the first pass, so only plugin instruments reach a
				// technology tab.
				if (!instrumentFactory.isPluginSupported() ||
					!instrumentFactory.hasTechnology())
					continue; 	/* skip non-plugin type instrumentation */

				// skip instruments of other technologies
				if (!instrumentFactory.getTechnologyName().equals(technology))
					continue;

				// A title that throws is logged and replaced by the technology name; a null title
				// becomes empty, so the button always has a string to draw.
				try {
					title = instrumentFactory.getTitle();
					if (title == null)
						title = "";
				} catch (Throwable throwable) {
					SystemMonitor.throwable(throwable);
					title = technology;
				}

				// A failing icon becomes null, and InstrumentBtn then paints no icon.
				try {
					icon = instrumentFactory.getIcon();
				} catch (Throwable throwable) {
					SystemMonitor.throwable(throwable);
					icon = null;
				}

				try {
					description = instrumentFactory.getLongDescription();
					// A null description becomes empty before it goes into the text area.
					if (description == null)
						description = "";
				} catch (Throwable throwable) {
					SystemMonitor.throwable(throwable);
					description = "";
				}

				// The version is used as is; InstrumentBtn draws it in the lower right corner.
				String version = instrumentFactory.getVersion();

				// create launch button
				InstrumentBtn btn =
					new InstrumentBtn(this, instrumentFactory, title, icon, version);

				btn.addActionListener(this);
				// Buttons of disabled instruments are still shown, just not clickable.
				btn.setEnabled(instrumentFactory.isInstrumentEnabled());
				// Each button is wrapped with its description, and the wrapper is what the tab's
				// grid lays out.
				launchButtons.add(new InstrumentLaunchPanel(this, btn, description));
			}

			// The panel keeps its own copy of the list before it pads the grid with filler labels.
			TechnologyTabPanel tabPanel = new TechnologyTabPanel(this, launchButtons);
			// Puts the built panel in place of the placeholder; index is both the techs position
			// and the tab index.
			tabbedPane.setComponentAt(index, tabPanel);
                }

		/*
		 * create launch buttons for all instruments/plugins associated
		 * with each utility tab (tabPanel) and append them to tabPanel
		 */
		if (foundUtility) {
			// Utility pass: the same steps as above for every instrument the plugin test rejected,
			// all on one tab.
			Vector launchButtons = new Vector();

			/*
			 * search list of all instruments/plugins and create launch buttons for
			 * utilities
			 */
			for (int index2 = 0; index2 < numInstruments; index2++) {
				InstrumentFactory instrumentFactory =
					Instruments.getInstrumentFactory(index2);
				String title;
				ImageIcon icon;
				String description;

				// Inverse of the plugin test, so each instrument lands on exactly one tab.
				if (instrumentFactory.isPluginSupported() &&
					instrumentFactory.hasTechnology())
					continue; 	/* skip plugin type instrumentation */

				// The title comes from getSafeTitle() with no try, unlike the plugin pass.
				title = instrumentFactory.getSafeTitle();

				try {
					icon = instrumentFactory.getIcon();
				} catch (Throwable throwable) {
					SystemMonitor.throwable(throwable);
					icon = null;
				}

				// Unlike the plugin pass, a null description is kept as is here.
				try {
					description = instrumentFactory.getLongDescription();
				} catch (Throwable throwable) {
					SystemMonitor.throwable(throwable);
					description = "";
				}

				try {
					if (instrumentFactory.isNativeApp()) {
						String safeTitle = title;
						if (safeTitle != null &&
							!safeTitle.equals(""))
							title = safeTitle;
						String safeDescription = description;
						if (safeDescription != null &&
							!safeDescription.equals(""))
							description = safeDescription;
					}
				} catch (Exception e) {
					SystemMonitor.throwable(e);
					continue;
				}

				String version = instrumentFactory.getVersion();

				// create launch button
				InstrumentBtn btn =
					new InstrumentBtn(this, instrumentFactory, title, icon, version);

				// Utility buttons are not set from isInstrumentEnabled(), so they keep the default
				// enabled state.
				btn.addActionListener(this);
				launchButtons.add(new InstrumentLaunchPanel(this, btn, description));
			}

			TechnologyTabPanel tabPanel = new TechnologyTabPanel(this, launchButtons);
			// Fills the utility tab that the first pass placed at utilityIndex.
			tabbedPane.setComponentAt(utilityIndex, tabPanel);
		}

                /* Add OTP - that is test project, test plan tabs */
                if (JackBoard.isOTPOption() && !CMA5000Properties.isOTPDisabled()){
                    /* put it in otp tab panel - java swing panel */
                    CMA5000JThatchedPanel otpPanel = new CMA5000JThatchedPanel(new BorderLayout());
                    // Transparent, so the hatched panel background shows around the inner tabs.
                    otpPanel.setOpaque(false);
                    /* create tab panel and put it in otpPanel */
                    final JTabbedPane otpTabbedPane = new JTabbedPane(JTabbedPane.LEFT);
                    otpTabbedPane.setFont(otpTabbedPane.getFont().deriveFont(Font.BOLD));
                    /* put the following tab panels in the otpTabbedPane - OTP Database manager, Test plan */
                    OTPDatabaseMgrPanel testProjectPanel = new OTPDatabaseMgrPanel();
                    // Project manager tab, inner index 0.
                    otpTabbedPane.addTab(Res.getStringResource("AP3"), defaultIcon, testProjectPanel);
                    // add action listeners to testProjectPanel buttons
                    testProjectPanel.nodeWizardBtn.addActionListener(
                       new ActionListener(){
                          public void actionPerformed(ActionEvent e) {
                             // still to get this one implemented
                          }
                       }
                    );
                    // New project: the wizard takes over inner tab 0 until it finishes or is
                    // canceled.
                    testProjectPanel.newProjectBtn.addActionListener(
                       new ActionListener(){
                          public void actionPerformed(ActionEvent e) {
                             final OTPProjectWizard wizard = new OTPProjectWizard();
                             wizard.addOTPProjectWizardListener(
                                new OTPProjectWizardListener(){
                                   // Both outcomes detach this listener and put the manager panel
                                   // back, so a later wizard starts with no stale listener; only
                                   // finished() stores the project.
                                   public void finished(){
                                      // add project
                                      OTPProject.addProject(
                                         wizard.getProjectName(),
                                         wizard.getNetwork(),
                                         wizard.getSegment(),
                                         wizard.getCables());
                                      // remove the listener
                                      wizard.removeOTPProjectWizardListener(this);
                                      // restore  gui
                                      otpTabbedPane.setComponentAt(0, testProjectPanel);
                                      otpTabbedPane.repaint();
                                   }
                                   public void canceled(){
                                      // remove the listener
                                      wizard.removeOTPProjectWizardListener(this);
                                      // restore  gui
                                      otpTabbedPane.setComponentAt(0, testProjectPanel);
                                      otpTabbedPane.repaint();
                                   }
                                }
                             );
                             // Shows the wizard in place of the manager panel; the listener above
                             // restores the panel.
                             otpTabbedPane.setComponentAt(0, wizard.getContainer());
                          }
                       }
                    );

                    // Test plan tab, inner index 1.
                    OTPTestPlanPanel testPlanPanel = new OTPTestPlanPanel();
                    otpTabbedPane.addTab(Res.getStringResource("AP4"), defaultIcon, testPlanPanel);
                    // add action listeners to testPlanPanel buttons
                    testPlanPanel.newBtn.addActionListener(
                       new ActionListener(){
                          // New plan: activates an instrument of the type chosen in the combo box
                          // and asks it for a blank plan, whose wizard then replaces inner tab 1.
                          public void actionPerformed(ActionEvent e) {
                             OTPTestPlanInstrumentListItem item =
                                (OTPTestPlanInstrumentListItem)testPlanPanel.instrumentComboBox.getSelectedItem();
                             OTPTestPlan testPlan = null;
                             try{
                                // The instrument is activated first because the plan wizard's
                                // pages read the module through it.
                                testPlan = activateTestPlanInstrument(item.getInstrumentFactory()).createTestPlan("");
                                // A null plan is turned into an exception, so it takes the same
                                // cleanup path as a failure.
                                if (testPlan == null){
                                   throw new Exception("Created NULL test plan");
                                }
                             }
                             catch(Throwable throwable){
                                // Frees the module whether activation or creation failed; the
                                // release does nothing if no instrument is held.
                                releaseTestPlanInstrument();
				JOptionPane.showMessageDialog(CMA5000.getMainFrame(),
                                   "Failure creating test plan",
                                   "",
                                   JOptionPane.ERROR_MESSAGE);
                                SystemMonitor.throwable(throwable);
                                return;
                             }
                             // CREATE mode tells the plan that this wizard run makes a new plan.
                             testPlan.setMode(OTPTestPlan.CREATE);
                             testPlan.addTestPlanWizardListener(
                                new OTPTestPlanWizardListener(){
                                   // Saves and refreshes the list. If the save throws, it returns
                                   // before detaching, releasing and restoring, so the wizard
                                   // stays on screen and the instrument stays active.
                                   public void testPlanFinished(OTPTestPlanWizardEvent e){
                                      try{
                                          ((OTPTestPlan)e.getSource()).save();
                                          testPlanPanel.updateTestPlanList();
                                      }
                                      catch(Exception exception){
                                          SystemMonitor.throwable(exception);
                                          JOptionPane.showMessageDialog(CMA5000.getMainFrame(),
                                             "Failure saving test plan",
                                             "",
                                             JOptionPane.ERROR_MESSAGE);
                                          return;
                                      }
                                      ((OTPTestPlan)e.getSource()).removeTestPlanWizardListener(this);
                                      releaseTestPlanInstrument();
                                      otpTabbedPane.setComponentAt(1, testPlanPanel);
                                      otpTabbedPane.repaint();
                                   }
                                   // Cancel discards the plan, frees the instrument and brings
                                   // back the list panel.
                                   public void testPlanCanceled(OTPTestPlanWizardEvent e){
                                      ((OTPTestPlan)e.getSource()).removeTestPlanWizardListener(this);
                                      releaseTestPlanInstrument();
                                      otpTabbedPane.setComponentAt(1, testPlanPanel);
                                      otpTabbedPane.repaint();
                                   }
                                   public void testPlanPage(OTPTestPlanWizardEvent e){
                                   }
                                }
                             );
                             // The plan's wizard is shown in inner tab 1 until one of the listener
                             // methods restores the panel.
                             otpTabbedPane.setComponentAt(1, testPlan.getWizard());
                          }
                       }
                    );
                    testPlanPanel.editBtn.addActionListener(
                       new ActionListener(){
                          // Edit: loads the selected plan and activates its instrument. A failure
                          // in either step is only logged, with no dialog, and the list stays on
                          // screen.
                          public void actionPerformed(ActionEvent e) {
                             final OTPTestPlanFileListItem testPlanName =
                                ((OTPTestPlanFileListItem)testPlanPanel.testPlanList.getSelectedValue());
                             OTPTestPlan testPlan;
                             try{
                                // get the test plan
                                testPlan = OTPTestPlan.load(testPlanName);
                                // The returned instrument is not used here; activation matters
                                // because it is stored in testPlanInstrument for the wizard.
                                activateTestPlanInstrument(testPlan.getInstrumentFactory());
                             }
                             catch(Exception exception){
                                SystemMonitor.throwable(exception);
                                return;
                             }
                             // EDIT mode tells the plan that the wizard is changing an existing
                             // plan.
                             testPlan.setMode(OTPTestPlan.EDIT);
                             testPlan.addTestPlanWizardListener(
                                new OTPTestPlanWizardListener(){
                                   // Same save, refresh and restore sequence as for a new plan,
                                   // including staying on the wizard when the save fails.
                                   public void testPlanFinished(OTPTestPlanWizardEvent e){
                                      try{
                                          ((OTPTestPlan)e.getSource()).save();
                                          testPlanPanel.updateTestPlanList();
                                      }
                                      catch(Exception exception){
                                          SystemMonitor.throwable(exception);
                                          JOptionPane.showMessageDialog(CMA5000.getMainFrame(),
                                             "Failure saving test plan",
                                             "",
                                             JOptionPane.ERROR_MESSAGE);
                                          return;
                                      }
                                      ((OTPTestPlan)e.getSource()).removeTestPlanWizardListener(this);
                                      releaseTestPlanInstrument();
                                      otpTabbedPane.setComponentAt(1, testPlanPanel);
                                      otpTabbedPane.repaint();
                                   }
                                   public void testPlanCanceled(OTPTestPlanWizardEvent e){
                                      ((OTPTestPlan)e.getSource()).removeTestPlanWizardListener(this);
                                      releaseTestPlanInstrument();
                                      otpTabbedPane.setComponentAt(1, testPlanPanel);
                                      otpTabbedPane.repaint();
                                   }
                                   public void testPlanPage(OTPTestPlanWizardEvent e){
                                   }
                                }
                             );
                             otpTabbedPane.setComponentAt(1, testPlan.getWizard());
                          }
                       }
                    );
                    testPlanPanel.launchBtn.addActionListener(
                       new ActionListener(){
                          // Launch: loads the selected plan and hands it to the frame with its
                          // instrument factory. No wizard instrument is activated here, and a plan
                          // with no factory is silently ignored.
                          public void actionPerformed(ActionEvent e) {
                             final OTPTestPlanFileListItem testPlanName =
                                ((OTPTestPlanFileListItem)testPlanPanel.testPlanList.getSelectedValue());
                             OTPTestPlan testPlan;
                             try{
                                // get the test plan
                                testPlan = OTPTestPlan.load(testPlanName);
                             }
                             catch(Exception exception){
                                SystemMonitor.throwable(exception);
                                return;
                             }
                             InstrumentFactory instrumentFactory =
                                                           testPlan.getInstrumentFactory();
 		             if (instrumentFactory != null){
                                // LAUNCH mode is set before the frame gets the plan, so the plan
                                // knows it is being run.
                                testPlan.setMode(OTPTestPlan.LAUNCH);
				frame.launchInstrument(instrumentFactory, InstrumentActivationEvent.LAUNCH_TESTPLAN, testPlan);
			     }
                          }
                       }
                    );
                    testPlanPanel.deleteBtn.addActionListener(
                       new ActionListener(){
                          // Delete: removes the selected plan's file and refreshes the list. Any
                          // exception is only logged, including the one thrown when nothing is
                          // selected and the null item is used.
                          public void actionPerformed(ActionEvent e) {
                             final OTPTestPlanFileListItem testPlanName =
                                ((OTPTestPlanFileListItem)testPlanPanel.testPlanList.getSelectedValue());
                             try{
                                OTPTestPlan.delete(testPlanName.getFile());
                                testPlanPanel.updateTestPlanList();
                             }
                             catch(Exception exception){
                                SystemMonitor.throwable(exception);
                                return;
                             }
                          }
                       }
                    );

                    otpPanel.add(otpTabbedPane, BorderLayout.CENTER);
                    // The OTP tab comes after the utility tab and before help.
                    tabbedPane.addTab(Res.getStringResource("AP1"), defaultIcon, otpPanel);
                    OTPTabIndex = tabbedPane.getTabCount() - 1;
                }


		/* add help tab at end of tab list */
		if (CMA5000Properties.isHelpEnabled())
			tabbedPane.addTab(Res.getStringResource("AP2"), null,
				new CMA5000JHelp(frame.helpSetMain));
		else
			tabbedPane.addTab(Res.getStringResource("AP2"), null,
				new CMA5000JThatchedPanel());
		// Help is always the last tab; help() toggles between it and helpActiveTabIndex.
		helpTabIndex = tabbedPane.getTabCount() - 1;
	}

	/**
	 * Only InstrumentBtn instances register this listener, so the cast holds.
	 */
	public void actionPerformed(ActionEvent event) {
		InstrumentBtn btn = (InstrumentBtn)event.getSource();

		launchInstrument(btn.getInstrumentFactory());
	}

	/**
	 * The frame decides how the instrument starts; this panel only passes the factory on.
	 */
	private void launchInstrument(InstrumentFactory instrumentFactory) {
		frame.launchInstrument(instrumentFactory);
	}

	/**
	 * Makes an instance of a test plan's instrument active on its module for the test plan
	 * wizard, whose pages read the module: launch type 0 with no plan, so the instrument takes
	 * the module and shows no test screen.
	 */
	private Instrument activateTestPlanInstrument(InstrumentFactory factory) throws Exception {
		// LAUNCH_TESTPLAN type with a null plan and false, as the method comment describes.
		InstrumentActivationEvent event = new InstrumentActivationEvent(factory,
			InstrumentActivationEvent.LAUNCH_TESTPLAN, null, false);
		// A null return means no instance, and activation is then skipped.
		Instrument instrument = factory.getInstrumentInstance(event);
		// A null instance means the module choice was canceled.
		boolean active = (instrument != null) && instrument.activate(event);
		// Runs after the attempt whatever its outcome and before the failure is thrown, so the
		// exception does not skip the unlock.
		if (event.getPlugInSupported())
			PluginManager.unlock();
		if (!active) {
			// Gives back the instance (null when the module choice was canceled) before throwing;
			// callers catch the exception and clean up, log or show an error.
			factory.releaseInstrumentInstance(instrument);
			throw new Exception("Test plan instrument not activated");
		}
		// Stores the instance so that the wizard's finish or cancel handler can release it later.
		return testPlanInstrument = instrument;
	}

	/**
	 * Gives the module and the instance back once the wizard finishes or is canceled, so that a
	 * launch can take the module.
	 */
	private void releaseTestPlanInstrument() {
		// Returns early when nothing is held, so error paths can call this whether or not
		// activation succeeded.
		if (testPlanInstrument == null)
			return;
		// Deactivates first so that the module is free before the factory takes the instance back;
		// clearing the field afterwards makes a second call do nothing.
		testPlanInstrument.deActivate(false);
		testPlanInstrument.getInstrumentFactory().releaseInstrumentInstance(testPlanInstrument);
		testPlanInstrument = null;
	}

	/**
	 * Title of the selected top-level tab.
	 */
	String getCurrentTabTitle() {
		return tabbedPane.getTitleAt(tabbedPane.getSelectedIndex());
	}

	/**
	 * Toggles help. From any other tab it selects the help tab; from the help tab it returns to
	 * the last other tab chosen.
	 */
	void help() {
		tabbedPane.setSelectedIndex(tabbedPane.getSelectedIndex() == helpTabIndex ?
			helpActiveTabIndex : helpTabIndex);
	}

	/**
	 * Paints horizontal stripes in 4 px bands: 2 rows in the light theme color, then 2 in the
	 * medium one. Example: with height 10, bands start at 0, 4 and 8, and rows past 9 fall outside
	 * the component.
	 */
	protected void paintComponent(Graphics graphics) {
		 super.paintComponent(graphics);

		CMA5000ThemeBase theme = (CMA5000ThemeBase)Themes.getTheme(
			CMA5000Properties.getTheme());
		Color medium = theme.getSecondary2();
		Color light = theme.getSecondary3();
		int width = getWidth();
		int height = getHeight();
		for (int i = 0; i < height; i += 4) {
			int y = i;
			graphics.setColor(light);
			// The post-increment moves y down one row after each line, so the four calls cover
			// rows i to i+3.
			graphics.drawLine(0, y, width - 1, y++);
			graphics.drawLine(0, y, width - 1, y++);
			graphics.setColor(medium);
			graphics.drawLine(0, y, width - 1, y++);
			graphics.drawLine(0, y, width - 1, y);
		}
	}

	/**
	 * Launch button that draws its own fill, instrument icon, title and version over the ON/OFF
	 * frame images.
	 */
	static class InstrumentBtn extends CMA5000JNoFocusButton {
		private InstrumentFactory instrumentFactory;
		private ImageIcon icon;
		private String text;
		private String version;
		/**
		 * True between press and release, so enter and exit change the color only during a press.
		 */
		boolean active;
		/**
		 * Fill color: Button.select at rest, Button.background while pressed with the pointer over
		 * the button.
		 */
		Color backgroundColor = UIManager.getColor("Button.select"); 	/* instrument button fill color */
		private final ModePanel modePanel;

		InstrumentBtn(ModePanel modePanel, InstrumentFactory instrumentFactory, String title,
			ImageIcon icon, String version) {
			this.modePanel = modePanel;

			this.instrumentFactory = instrumentFactory;

			this.icon = icon;

			text = title;

			this.version = version;

			// Setup button
			setFont(instrumentTitleFont);
			// The frame images give the button its look; the OFF image shows while the button is
			// pressed.
			setIcon(ON_BUTTON);
			setPressedIcon(OFF_BUTTON);
			setBorderPainted(false);
			setFocusPainted(false);
			setPreferredSize(new Dimension(LAUNCH_BUTTON_WIDTH, LAUNCH_BUTTON_HEIGHT));

			// Monitor LnF changes
			UIManager.addPropertyChangeListener(modePanel.new propertyChangeListener(this));

			// Use this to allow the backgroundColor to show through properly
			setContentAreaFilled(false);

			// Handle mouse away from button but button still pressed correctly
			addMouseListener(new MouseAdapter() {
				// Sequence: press gives Button.background, dragging out gives Button.select,
				// coming back gives Button.background again, and release resets to Button.select.
				public void mousePressed(MouseEvent event) {
					active = true;
					backgroundColor = UIManager.getColor("Button.background");
				}

				public void mouseReleased(MouseEvent event) {
					active = false;
					backgroundColor = UIManager.getColor("Button.select");
				}

				public void mouseEntered(MouseEvent event) {
					if (active)
						backgroundColor = UIManager.getColor("Button.background");
				}

				public void mouseExited(MouseEvent event) {
					if (active)
						backgroundColor = UIManager.getColor("Button.select");
				}
			});

			// Gives the button its context help topic in the main help set.
			Util.setComponentHelp(this, "csh_test_application_button_htm",
				modePanel.frame.helpSetMain);
		}

		InstrumentFactory getInstrumentFactory() {
			return instrumentFactory;
		}

		/**
		 * Fills the inset rectangle at (5, 4), 150 by 152, clipped, then restores the clip and
		 * color before the superclass draws the frame image on top.
		 */
		public void paintComponent(Graphics graphics) {
			Shape oldClip = graphics.getClip();
			Color oldColor = graphics.getColor();

			Rectangle clipRectangle = new Rectangle(
				LAUNCH_BUTTON_BORDER_WIDTH, 	/* x */
				LAUNCH_BUTTON_BORDER_HEIGHT, 	/* y */
				LAUNCH_BUTTON_WIDTH - (2 * LAUNCH_BUTTON_BORDER_WIDTH), 	/* width */
				LAUNCH_BUTTON_HEIGHT - (2 * LAUNCH_BUTTON_BORDER_HEIGHT)); 	/* height */
			graphics.setClip(clipRectangle);

			graphics.setColor(backgroundColor);
			graphics.fillRect(clipRectangle.x, clipRectangle.y,
				clipRectangle.width, clipRectangle.height);

			graphics.setClip(oldClip);
			graphics.setColor(oldColor);

			super.paintComponent(graphics);

			// Positions below are fixed for the 160 px button: icon top at y 24, title baseline at
			// 140, version baseline at 153.
			final int centerX = LAUNCH_BUTTON_WIDTH / 2;

			if (icon != null)
				icon.paintIcon(this, graphics,
					centerX - icon.getIconWidth() / 2, 24); 	/* y */

			FontMetrics fontMetrics = graphics.getFontMetrics();
			// The title is centered: its x is 80 minus half its width.
			graphics.drawString(text,
				centerX - (fontMetrics.stringWidth(text) / 2),
					140); 	/* y */

			graphics.setFont(versionFont);
			fontMetrics = graphics.getFontMetrics();
			// The version is right-aligned 3 px inside the border. Example: a 30 px wide version
			// starts at x = 160 - 5 - 30 - 3 = 122.
			graphics.drawString(version,
			LAUNCH_BUTTON_WIDTH - LAUNCH_BUTTON_BORDER_WIDTH -
				fontMetrics.stringWidth(version) - 3, 153); 	/* y */
		}
	}

	/**
	 * A launch button with its wrapped description below it, in a fixed 160 by 240 cell.
	 */
	static class InstrumentLaunchPanel extends JPanel {
		private InstrumentBtn instrumentBtn;
		private final ModePanel modePanel;

		InstrumentLaunchPanel(ModePanel modePanel, InstrumentBtn instrumentBtn,
			String text) {
			this.modePanel = modePanel;
			this.instrumentBtn = instrumentBtn;

			// Null layout, so the bounds set below are the final positions.
			setLayout(null);
			setBorder(null);
			setOpaque(false);

			// Calc beginning y offset
			Dimension buttonSize = instrumentBtn.getPreferredSize();
			// The cell is as wide as the button and 240 px tall, whatever the description's
			// length.
			Dimension panelSize = new Dimension(buttonSize.width, 240);

			JTextArea jTextArea = new JTextArea();
			jTextArea.setFont(textFont);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setLineWrap(true);
			jTextArea.setText(text);
			jTextArea.setEditable(false);
			jTextArea.setBorder(null);
			jTextArea.setHighlighter(null);
			jTextArea.setOpaque(false);
			// Fully transparent color (alpha 0), together with setOpaque(false), so the striped
			// background shows through the text.
			jTextArea.setBackground(new Color(0,0,0,0));
			// The text starts 4 px under the 160 px button and fills the remaining 240 - 160 - 4 =
			// 76 px; longer text is cut off.
			jTextArea.setBounds(0,
				buttonSize.height + 4,
				panelSize.width,
				panelSize.height - buttonSize.height - 4);
			this.add(jTextArea,null);

			instrumentBtn.setBounds(0, 0,
				buttonSize.width,
				buttonSize.height);
			this.add(instrumentBtn,null);

			setPreferredSize(panelSize);
		}

		InstrumentFactory getInstrumentFactory() {
			return instrumentBtn.getInstrumentFactory();
		}
	}

	/**
	 * Grid of launch panels in a scroll pane, five columns and a second row once there are more
	 * than five.
	 */
	private static class TechnologyTabPanel extends CMA5000JThatchedPanel {
		private Vector mLaunchButtons;
		private final ModePanel modePanel;

		TechnologyTabPanel(ModePanel modePanel, Vector launchButtons) {
			this.modePanel = modePanel;

			// The copy is taken before padding, so the count and first-item methods see only
			// launch panels, never filler labels.
			mLaunchButtons = (Vector)launchButtons.clone();

			int numInstruments = launchButtons.size();
			JPanel panel = new JPanel();
			JScrollPane scrollPane = new JScrollPane(panel);

			// GridLayout with a nonzero row count works out the columns from the number of
			// children, so 12 panels make 2 rows of 6.
			panel.setLayout(new GridLayout(numInstruments > 5 ? 2 : 1, 	/* rows */
				5, 	/* cols */
				30, 	/* hgap */
				10)); 	/* vgap */

			// need to get to 5 per page (thus 10 total) filler labels
			if (numInstruments < 5)
				for (int i = 0; i < (5 - numInstruments); i++) { 	/* adjust */
					launchButtons.add(new JLabel(""));
				}
			else if(numInstruments > 5)
				if (numInstruments < 10)
					for (int i = 0; i < (10 - numInstruments); i++) { 	/* adjust */
						launchButtons.add(new JLabel(""));
					}


			int numButtons= launchButtons.size();
			for (int index = 0; index < numButtons; index++)
				panel.add((Component)launchButtons.get(index));

			panel.setBorder(new EmptyBorder(20, 20, 20, 20));
			scrollPane.setBorder(null);
			scrollPane.setRequestFocusEnabled(false);

			setOpaque(false);
			panel.setOpaque(false);
			scrollPane.setOpaque(false);
			scrollPane.getViewport().setOpaque(false);

			// Set-up
			setLayout(new BorderLayout());
			add(scrollPane);
		}

		/**
		 * Vector.get(0) throws on an empty list, so callers need at least one instrument.
		 */
		Object getFirstComponent() {
			return mLaunchButtons.get(0);
		}

		int getNumberOfInstruments() {
			return mLaunchButtons.size();
		}
	}

	/**
	 * Message shown when no instruments are installed: two 40 pt centered labels stacked in one
	 * column.
	 */
	private static class NoViewersPanel extends CMA5000JThatchedPanel {
		GridBagLayout gbLayout;
		GridBagConstraints gbc;
		private final ModePanel modePanel;

		NoViewersPanel(ModePanel modePanel) {
			this.modePanel = modePanel;

			setOpaque(false);

			JLabel lbl = new JLabel();
			Font fontMsg = lbl.getFont().deriveFont(40.0f);

			JLabel lblMessage1 = new JLabel(Res.getStringResource("AP5"),
				JLabel.CENTER);
			JLabel lblMessage2 = new JLabel(Res.getStringResource("AP6"),
				JLabel.CENTER);

			lblMessage1.setFont(fontMsg);
			lblMessage2.setFont(fontMsg);


			setLayout(gbLayout = new GridBagLayout());
			gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.BOTH;
			// Vertical spacing of 5 px above and below each label; BOTH fill stretches each label
			// across its cell.
			gbc.insets = new Insets(5, 0, 5, 0);

			addGridBag(this, lblMessage1, 0, 0, 1, 1);
			addGridBag(this, lblMessage2, 1, 0, 1, 1);
		}

		/**
		 * Sets the shared constraints to the given row, column and span, and adds the component
		 * with them.
		 */
		private void addGridBag(JPanel panel, Component component,
			int row, int col, int width, int height) {
			gbc.gridx = col;
			gbc.gridy = row;
			gbc.gridwidth = width;
			gbc.gridheight = height;
			gbLayout.setConstraints(component, gbc);
			panel.add(component);
		}
	}

	/*
	 * listen for look & feel property change and sync. button colors with current
	 * look & feel
	 */
	class propertyChangeListener
		implements PropertyChangeListener, Runnable {
		/**
		 * The button whose fill color this listener keeps current.
		 */
		private InstrumentBtn btn;

		propertyChangeListener(InstrumentBtn btn) {
			this.btn = btn;
		}

		/**
		 * Reacts only to look and feel changes and defers the color update to the Swing event
		 * thread with invokeLater.
		 */
		public void propertyChange(PropertyChangeEvent event) {
			if (event.getPropertyName().equals("lookAndFeel")) {
				SwingUtilities.invokeLater(this);
			}
		}

		// runs in awt thread!
		public void run() {
			// get new button color
			try {
				// Copies the new Button.select color into a plain Color. A value that is not a
				// ColorUIResource, or is null, throws; the exception is logged and the old color
				// stays.
				btn.backgroundColor = new Color(((ColorUIResource)UIManager
					.getColor("Button.select")).getRGB());
			} catch (Exception e) {
				SystemMonitor.throwable(e);
			}
		}
	}
}
