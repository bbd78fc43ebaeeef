/*
 * Builds the version screen: plug-in status panels on top, then status panels for the jack board,
 * bay adapter, power supply and talkset, then a column of three buttons beside a read-only text
 * area. The version and hardware buttons fill the text area and pick which file name a later save
 * will use. The save button writes whatever the text area currently shows into the user data
 * folder. doLayout replaces the flow positions with fixed pixel bounds. A static, lazily built
 * startup panel shows the application version strings over an install-specific icon.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * VersionInfoPanel.java
 * <p>
 * Shows the status of the plug-ins and peripherals, and lets the user view
 * and save the version and hardware information.
 * <p>
 */
 public class VersionInfoPanel extends JPanel implements ActionListener {

    /**
     * One of these two names is copied into saveFileName by the button that last filled the text
     * area, so a save is named after what it holds.
     */
    private static final String VERSION_INFO_FILE = "VERSION_INFO.TXT";
    private static final String HARDWARE_INFO_FILE = "HARDWARE_INFO.TXT";

    /**
     * Null until the version or hardware button is first pressed; the save button stays disabled
     * until then, so a save from the button always has a name.
     */
    private String    saveFileName;

    private JPanel plugInPanel;
    private JPanel cmaPanel;

    private JButton  versionInfoBtn = new JButton();
    private JButton  hardwareInfoBtn = new JButton();
    private JPanel   versionTextPanel = new JPanel( new BorderLayout() );
    private JButton  saveBtn = new JButton();
    private JTextArea versionTextArea = new JTextArea();
    private JLabel   fileLabel = new JLabel();
    private JLabel   savedFileLabel = new JLabel();

    // Startup panel
    private static VersionStartupPanel startupPanel = null;
    /**
     * The install checks are tried in order and the first match wins; any other install falls back
     * to "unit.gif". getStartupPanel resolves the name relative to the SystemPeripherals class.
     */
    private static final String STARTUP_ICON
        = Installation.isMW90010A() ? "unit_mw90010a.gif"
        : Installation.isCMA5000A() ? "Peripheral_Discovery_cma5000a.gif"
        : Installation.isMW90012A() ? "Discovery_mw90012a.gif"
        : "unit.gif";

/**
 * Creates a VersionInfoPanel.
 */
	public VersionInfoPanel() {

        // Flow layout only gives initial placement; doLayout calls super and then overwrites every
        // child's bounds.
        this.setLayout(new FlowLayout(FlowLayout.LEFT));
        versionTextPanel.setBorder ( BorderFactory.createEtchedBorder() );

		JScrollPane versionTextScrollPane = new JScrollPane();
        versionTextScrollPane.setVerticalScrollBarPolicy(
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );
		fileLabel.setText ( Res.getStringResource( "CC3" ) + " " );
		savedFileLabel.setText( Res.getStringResource( "CC4" ) );
		versionTextArea.setEditable ( false );
        versionTextPanel.add(versionTextScrollPane, BorderLayout.CENTER );
		JPanel labelPanel = new JPanel( new BorderLayout() );
		versionTextPanel.add ( labelPanel, BorderLayout.NORTH );
		labelPanel.add ( fileLabel, BorderLayout.WEST );
		labelPanel.add ( savedFileLabel, BorderLayout.CENTER );
		versionTextScrollPane.getViewport().add(
		    versionTextArea, null );
		versionTextArea.setFont(
		    new Font("dialoginput", Font.PLAIN, 12) );

        versionInfoBtn.addActionListener( this );
        hardwareInfoBtn.addActionListener( this );
        saveBtn.addActionListener( this );

        versionInfoBtn.setFont( versionInfoBtn.getFont().deriveFont(Font.BOLD) );
        versionInfoBtn.setMargin( new Insets( 0, 0, 0, 0 ) );
        versionInfoBtn.setText( Res.getStringResource( "CC2" ) );

        // Derived from versionInfoBtn's font, which was already made bold on the earlier line.
        hardwareInfoBtn.setFont( versionInfoBtn.getFont().deriveFont(Font.BOLD) );
        hardwareInfoBtn.setMargin( new Insets( 0, 0, 0, 0 ) );
        hardwareInfoBtn.setText( Res.getStringResource( "HW1" ) );

        saveBtn.setFont( saveBtn.getFont().deriveFont(Font.BOLD) );
        saveBtn.setMargin( new Insets( 0, 0, 0, 0 ) );
        saveBtn.setText( Res.getStringResource( "CC1" ) );

		fileLabel.setFont( fileLabel.getFont().deriveFont(Font.BOLD) );
		savedFileLabel.setFont( savedFileLabel.getFont().deriveFont(Font.BOLD) );

        FlowLayout plugInPanelLayout = new FlowLayout(FlowLayout.LEFT);
        plugInPanelLayout.setVgap(0);

        FlowLayout cmaPanelLayout = new FlowLayout(FlowLayout.LEFT);
        cmaPanelLayout.setVgap(0);

        plugInPanel = new JPanel(plugInPanelLayout);
        cmaPanel = new JPanel(cmaPanelLayout);

        this.add(plugInPanel);
        this.add(cmaPanel);

        // Adds one status panel per plug-in, in index order; a count of zero leaves plugInPanel
        // empty.
        int pluginCount = PlugIns.getNumPlugIns();

        for( int i=0; i<pluginCount; i++ ) {

            plugInPanel.add(new AboutStatusPanel(PlugIns.getPlugIn(i)));
        }

        // The jack board, bay adapter and power supply panels are skipped on MW90010A and MW90012A
        // installs.
        if(!(Installation.isMW90010A() ||Installation.isMW90012A())) {

            cmaPanel.add(
                   new AboutStatusPanel(
                    Res.getStringResource( "CC6" ),
                    Res.getStringResource( "CC10" ) + " " + JackBoard.getSerialNumber(),
                    Res.getStringResource( "CC11" ) + " " + JackBoard.getPartNumber() ) );
            cmaPanel.add(
                   new AboutStatusPanel(
                    Res.getStringResource( "CC7" ),
                    Res.getStringResource( "CC10" ) + " " + BayAdapter.getSerialNumber(),
                    Res.getStringResource( "CC11" ) + " " + BayAdapter.getPartNumber() ) );

           cmaPanel.add(
                   new AboutStatusPanel(
                    Res.getStringResource( "CC8" ),
                   Res.getStringResource( "CC10" ) + " " + PowerSupply.getSerialNumber(),
                   Res.getStringResource( "CC11" ) + " " + PowerSupply.getPartNumber() ) );
        }

        // If the talkset is enabled, and it is being used... then
        // display the talkset info.
        if( CMA5000Properties.isTalksetEnabled() && Talkset.isTalkset() ) {

            cmaPanel.add(
            new AboutStatusPanel(
                Res.getStringResource( "CC9" ),
                Res.getStringResource( "CC10" ) + " " + Talkset.getSerialNo(),
                Res.getStringResource( "CC11" ) + " " + Talkset.getPartNoAndRev() ) );
        }

		// Disabled until the text area has been filled, so an empty report is never saved through
		// the button.
		saveBtn.setEnabled( false );

		add( versionInfoBtn, null );
        add( hardwareInfoBtn, null );
        add( saveBtn, null );
        add( versionTextPanel, null );
    }

    /**
     * savedLabel starts as the CC4 text, so any press other than a save resets the file label. A
     * successful save shows the absolute path, and an IOException shows the CC5 text.
     */
    public void actionPerformed(ActionEvent e) {

		String savedLabel = Res.getStringResource( "CC4" );
        Object ev = e.getSource();

        if (ev == saveBtn) {

			// The path is joined with the platform separator.
			File saveFile = new File(
			    Installation.getUserDataFilesFolder() + File.separator + saveFileName );

			try {
				FileWriter fileWriter = new FileWriter( saveFile );
				// Writes the text area as it stands, which is the last version or hardware report
				// shown.
				fileWriter.write ( getVersionInfo() );
				savedLabel = saveFile.getAbsolutePath();
				fileWriter.close();
			}	catch ( IOException exception ) {
				exception.printStackTrace();
				savedLabel = Res.getStringResource( "CC5" );
			}

        } else if ( ev == versionInfoBtn ) {

            // A new instance is made on each press, so the report is rebuilt from the files on
            // disk every time.
            VersionVerification versionVerification = new VersionVerification();
            String result = versionVerification.verify();
            versionTextArea.setText( result );
            saveFileName = VERSION_INFO_FILE;

			saveBtn.setEnabled ( true );

        } else if ( ev == hardwareInfoBtn ) {

            PlatformInfo info = new PlatformInfo();
            versionTextArea.setText( info.getInfo() );
            saveFileName = HARDWARE_INFO_FILE;
			saveBtn.setEnabled ( true );
        }

		savedFileLabel.setText( savedLabel );
	}

    /**
     * Package-private accessor that the save branch uses to get the text to write.
     */
    String getVersionInfo(){

        return versionTextArea.getText();
    }

    /**
     * Uses fixed pixel sizes: two 160-pixel status panels 5 pixels apart, then buttons from y =
     * 320 + 2*5 = 330. The buttons sit at y 330, 400 and 470, each 120x60. The text panel starts
     * at x = 8+120+8 = 136, so a 640x480 panel gives it bounds 136,330,496,150.
     */
    public void doLayout() {

        super.doLayout();

        int width  = this.getWidth();
        int height = this.getHeight();

        int VERSION_BTN_WIDTH  = 120;
        int VERSION_BTN_HEIGHT = 60;

        int LEFT_BORDER   = 8;
        int RIGHT_BORDER  = LEFT_BORDER;
        int BOTTOM_BORDER = 0;
        int SEP = LEFT_BORDER;
        int PANEL_VSEP = 5;

        int info_y = 320 + (2*PANEL_VSEP);

        plugInPanel.setBounds(new Rectangle(0,0,width, 160));
        cmaPanel.setBounds(new Rectangle(0,160+PANEL_VSEP,width, 160));

        int btn_x = LEFT_BORDER;
        int btn_y = info_y;

        versionInfoBtn.setBounds(
        	new Rectangle(
        		LEFT_BORDER,
        		btn_y,
				VERSION_BTN_WIDTH,
				VERSION_BTN_HEIGHT) );

        hardwareInfoBtn.setBounds(
            new Rectangle(
                LEFT_BORDER,
                btn_y + VERSION_BTN_HEIGHT + 10,
                VERSION_BTN_WIDTH,
                VERSION_BTN_HEIGHT) );

        saveBtn.setBounds(
        	new Rectangle(
        		LEFT_BORDER,
        		btn_y + (VERSION_BTN_HEIGHT+10)*2,
				VERSION_BTN_WIDTH,
				VERSION_BTN_HEIGHT) );

        int panel_x = btn_x + VERSION_BTN_WIDTH + SEP;
        versionTextPanel.setBounds(
        	new Rectangle(
        		panel_x,
        		info_y,
				width - panel_x - RIGHT_BORDER,
				height - info_y - BOTTOM_BORDER ) );
    }

    // Create a startup panel
    static hwStartupPanel getStartupPanel() {

        // Built once and kept in a static field, so every caller gets the same panel after the
        // first call.
        if( startupPanel == null ) {

            ImageIcon imageIcon;

            try {

                // Load the image
                imageIcon = new ImageIcon(
                  (systemPeripheralsClass == null ? (systemPeripheralsClass =
                    loadClass( "com.telromex.cma5000.ont.ut.framework.SystemPeripherals" ) ) :
                    systemPeripheralsClass).getResource( STARTUP_ICON ) );

            } catch( Exception ex ) {

                // If the image lookup throws, the failure is reported and the panel is built with
                // a null icon, which paintComponent skips.
                com.telromex.cma5000.ont.ut.framework.SystemMonitor.throwable( ex );
                imageIcon = null;
            }

            // Create the startup panel with the image
            startupPanel = new VersionStartupPanel(
                                VersionVerification.getApplicationVersion(),
                                imageIcon );
        }

        return startupPanel;
    }

    // Startup check
    static boolean discoveryComplete() { return true; }

    static Class systemPeripheralsClass;
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError. As an Error, it passes through
     * the catch (Exception) in getStartupPanel.
     */
    static Class loadClass( String className ) {

        try { return Class.forName( className ); }
        catch( ClassNotFoundException e ) { throw new NoClassDefFoundError(e.getMessage());}
    }

    // Inner class to create the startup panel
    static class VersionStartupPanel extends hwStartupPanel {

        /**
         * Y of the first version line; the icon is centred at half this value, so it sits above
         * the text.
         */
        private int line1Y = 80;

        VersionStartupPanel( String[] versionStrings, ImageIcon icon ) {

            super( icon );

            // Row i is placed at line1Y + i * label height whether or not earlier entries were
            // null, so a null entry leaves a blank row. With 20-pixel labels, the rows sit at 80,
            // 100 and 120.
            for( int i=0; i<versionStrings.length; i++ ) {

                if( versionStrings[i] != null ) {

                    JLabel textLabel = new JLabel(versionStrings[i], SwingConstants.CENTER);
                    textLabel.setFont(largeFont);
                    this.add(textLabel, null);

                    Rectangle bounds = new Rectangle(
                                            0,
                                            line1Y + (i*textLabel.getPreferredSize().height),
                                            PANEL_PREFERRED_WIDTH,
                                            textLabel.getPreferredSize().height);

                    textLabel.setBounds(bounds);
                }
            }

            // Creata the status label
            JLabel statusLabel = new JLabel( Res.getStringResource( "CC2" ), SwingConstants.CENTER);
            statusLabel.setFont( smallFont );

            // Position the content label
            this.add(statusLabel, null);
            // Puts the label's top 1.5 label heights above the panel's preferred bottom, leaving
            // half a label height of margin below. With a 16-pixel label, y is the height minus
            // 24.
            Rectangle bounds = new Rectangle(0, PANEL_PREFERRED_HEIGHT-(int)(statusLabel.getPreferredSize().height*1.5), PANEL_PREFERRED_WIDTH, statusLabel.getPreferredSize().height);
            statusLabel.setBounds(bounds);
        }

        public void paintComponent(Graphics g){

            // The superclass paints first so the icon is drawn over the background rather than
            // erased by it.
            super.paintComponent(g);

            // Draw the icon
            if( icon != null ) {
                // x is half the panel width minus half the icon width, which centres the icon
                // horizontally.
                icon.paintIcon( this, g, PANEL_PREFERRED_WIDTH/2-icon.getIconWidth()/2, line1Y/2 - icon.getIconHeight()/2 );
            }
        }
    }
}
