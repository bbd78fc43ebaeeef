/*
 * Base class for plug-in hardware modules. Subclasses supply the lifecycle, identity, upgrade and
 * description hooks, and this class supplies geometry, icons, a startup panel and access to the
 * plug-in manager. The constructor works out the module's bay footprint from its pluginData and
 * builds the startup panel that the setDescription and setStatus methods later update. Allocation,
 * locking, file copies and processes are forwarded to PluginManager, keyed by the module's SBDF
 * and sub-plugin id. Ownership follows a fixed cycle: allocate records the owning Instrument and
 * reserves the module, free undoes both, and isFree requires no owner plus a granted lock.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/** The base class for all PlugIn module classes. */
public abstract class PlugIn {

	/**
	 * Listener registration is left entirely to each module; this class keeps no listener list of
	 * its own.
	 */
	protected abstract void addplugInListener( plugInListener listener );
	
	protected abstract void removeplugInListener( plugInListener listener );
    
    /**
     * Each lifecycle action is paired with a query that reports its outcome (isInitialized and
     * getInitSuccess, shutdownComplete, powerdownComplete); nothing in this class calls any of
     * them.
     */
    protected abstract void initialize();
    
    protected abstract boolean isInitialized();
    
    protected abstract String getStatus();
    
    protected abstract boolean getInitSuccess();
    
    protected abstract void shutdown();
    
    protected abstract boolean shutdownComplete();
    
    protected abstract void powerdown();
    
    protected abstract boolean powerdownComplete();
    
    /** Return a string describing the module for the first line of the description
     *  in the module tree view and on the module's startup panel. */
    protected abstract String getDescriptionLine1();
    
    /** Return a string describing the module for second line of the description
     *  in the module tree view and on the module's startup panel. */
    protected abstract String getDescriptionLine2();
    
    
    /* package */ ImageIcon getIcon() { return getModuleIcon(); }
    
    // these are for use (or override if appropriate) by inheritor module developers
    
    /** Returns the Model return string for the module. */
    protected abstract String getModelNameAndNo();
    
    /** Returns the Part No/Rev string for the module. */
    protected abstract String getPartNoAndRev();
    
    /** Returns the serial number string for the module. */
    protected abstract String getSerialNo();
    
    /** Returns the calibration date string for the module. */
    protected abstract String getCalibrationDate();
    
    
    /**
     * These custom texts become the third and fourth bay adapter descriptions through
     * getBayAdapterDesc3 and getBayAdapterDesc4.
     */
    protected abstract String getBayAdapterCustomDesc1();
    
    protected abstract String getBayAdapterCustomDesc2();
    
    protected abstract int isUpgradeRequired();
    
    
    protected abstract String[] getRevisionLevel();
    
    
    /** Upgrades the module.
     *  isUpgradeComplete should subsequently determine whether the upgrade succeeded. */
    protected abstract void upgrade();
    
    /** Returns the percent completion (0 - 100) */
    protected abstract int upgradeCompletion();
    
    /** Returns whether the upgrade has succeeded. */
    protected abstract boolean isUpgradeComplete();
    
    /** Resets the module; the default implementation does nothing. */
    protected void reset() { }
    
    
    // implement if needed.
    protected int isDowngradeRequired() { return 0; }
     
    /**
     * The downgrade defaults report no downgrade needed (0), 100 percent progress and completion,
     * so a module that never overrides them reads as already finished.
     */
    protected void downgrade() { }
     
    protected int downgradeCompletion() { return 100; }
    
    protected boolean isDowngradeComplete() { return true; }
    
    // restart hooks for module developers
    protected void preRestart() { }
    
    protected void postRestart() { }
    
    // accessors
    
    /** Return the SBDF of the module. */
    public final int getSlot() { return mData.SBDF; }
    
    /** Return the SBDF of the module. */
    /* package */ final int getSBDF() { return mData.SBDF; }
    
    /** File I/O methods - use these */
    
    /** returns the installation folder */
    protected static String getCMA5000Home() { return Installation.getInstallFolder(); }
    
    /**
     * Unlike the folder getters below, this one is not tied to the active user account; it is the
     * installation's properties folder.
     */
    protected static String getCMA5000PropertiesDir() { return Installation.getPropertiesFolder(); }
    
    /** returns the 'temp' folder for the presently active account */
    protected static String getTempDir() { return Installation.getUserTempFolder(); }
    
    /** returns the present working 'data file' folder for the presently active account */
    protected static String getDataFileDir() { return Installation.getUserDataFilesFolder(); }
    
    /** returns the 'properties' folder for the presently active user account */
    protected static String getPropertiesDir() { return Installation.getUserPropertiesFolder(); }
    
    /** returns the 'logs' dir of the user account */
    protected static String getLogsDir() { return Installation.getUserLogsFolder(); }
    
    /** Return an ImageIcon that depicts the module. */
    protected final ImageIcon getModuleIcon() {
        // mType only ever holds SINGLE, DOUBLE or DOUBLEDEEP, because the constructor assigns only
        // those and its default 0 equals SINGLE, so one of these returns is taken.
        if( isSingle() ) return moduleSingle;
        if( isDouble() ) return moduleDouble;
        if( isDoubleDeep() ) return moduleDoubleDeep;
        return null;
    }
    
    // file copying method
    protected final boolean copyJackFile( String source, String destination ) {
        // PluginManager tags the copy with this client's id and returns false if the remote call
        // throws.
        return PluginManager.copyJackFile( source, destination );
    }
    
    // making JACKed processes on the module PC
    protected final int createJackProcess( String dir, String command ) {
        // Returns the manager's process number, or 0 when the remote call throws; that number is
        // what closeJackProcess expects.
        return PluginManager.createJackProcess( dir, command );
    }

    protected final void closeJackProcess( int processID ) {
        PluginManager.closeJackProcess( processID );
    }
    
    /**
     * By default every option index is reported as supported and getSupportedOptions returns null,
     * so a module that limits its options has to override both.
     */
    protected boolean IsOptionSupported( int opt_index ) { return true; }

    protected Vector getSupportedOptions( boolean a_bOnlyRequired ) { return null; };

    //< translated xml tag fields
    public final String getBusinessUnit() { return mData.BU; }
    public final String getSite() { return mData.Site; }
    public final String getTechnology() { return mData.Tech; }
    public final String getFamily() { return mData.Family; }
    public final String getModel() { return mData.Model; }
    
    /**
     * Power and stability figures come straight from pluginData with no conversion.
     */
    public final int getReqdPower3Volts() { return mData.mAmps3_3Volts; }
    public final int getReqdPower5Volts() { return mData.mAmps5_0Volts; }
    public final int getReqdPowerPlus12Volts() { return mData.mAmpsPlus12Volts; }
    public final int getReqdPowerNeg12Volts() { return mData.mAmpsNeg12Volts; }
    public final int getQuality12Volts() { return mData.stability12Volts; }
    
    public final String getModuleID() { return mData.GUID; }
    
    /** Return a string description of the module classes tab for 
        inclusion in the module setup dialog. */
    public final String getTechnologyTab() {
    	// tabNames holds pairs: an even index is a class-name suffix and the next odd index is its
    	// tab text. The first suffix the runtime class name ends with wins; for example
    	// com.telromex.cma5000.ont.ut.pluginotdr.otdr matches ont.ut.pluginotdr.otdr and returns
    	// the OTDR resource string.
    	String cname = getClassName();
    	for( int q = 0; q < tabNames.length; q+=2 ) {
    		if( cname.endsWith( tabNames[ q ] ) ) return tabNames[ q + 1 ];
    	}
    	// When no suffix matches, the class name is logged and an empty string is returned, so
    	// callers never receive null.
    	SystemMonitor.normal( "+++ NEW PLUGIN CLASS NAME " + cname );
    	return "";
    }
    
	/* package */ final pluginData getPluginData() { return mData; }
    
    /* package */ final int getSubPluginCount() { return mData.SubPluginCount; }
    
    /* package */ final int getSubPluginId() { return mData.SubPluginId; }
	
    /* package */ final boolean isSimultaneous() { return mData.bSimultaneous; }

	/* package */ final void free() {
		// Clearing mOwner makes the local half of isFree true again; the manager deallocation then
		// releases the remote reservation, and PluginManager logs a failure rather than throwing.
		mOwner = null;
		PluginManager.deallocate( mData.SBDF, mData.SubPluginId );
	}
	
	/* package */ final boolean isFree() {
        // The lock is requested only when no Instrument owns the module, because &&
        // short-circuits. The result is false when the manager refuses or the call throws, and
        // true means the manager now holds a lock for this client.
        return ( mOwner == null ) && PluginManager.lock( mData.SBDF, mData.SubPluginId );
    }

	/* package */ /* invoke with care - locks up system resources !!!! */
    final void allocate( Instrument i ) {
    	// Records the owning Instrument locally, then reserves the module with the manager under
    	// this client's id; free reverses both steps.
    	mOwner = i;
    	PluginManager.allocate( mData.SBDF, mData.SubPluginId );
    }
	
    /* package */ final Instrument getOwner() { return mOwner; }
    
    /* package */ final String getClassName() { return getClass().getName(); }
	
	/* package */ final int getSBDFSlot() { return Util.getSBDFSlot( getSlot() ); }
	
	/* package */ final boolean isSingle() { return ( mType == SINGLE ); }
	
	/* package */ final boolean isDouble() { return ( mType == DOUBLE ); }
	
	/* package */ final boolean isDoubleDeep() { return ( mType == DOUBLEDEEP ); }
	
	/* package */ final int getWidth() { return mWidth; }
	
	/* package */ final int getHeight() { return mHeight; }
    
	/* package */ final Dimension getBayOffset() {
        // Only the horizontal offset is carried, as pluginLeft; the vertical component is always
        // 0.
        return new Dimension( mData.pluginLeft, 0 );
    }

	/* package */ hwStartupPanel getStartupPanel() { return mStartupPanel; }
    
    /* package */ void setStatus( String status ) { mStartupPanel.setStatus( status ); }
    
    /* package */ void setDescriptionLine1() {
        // The subclass text is fetched inside the try, so a Throwable from module code is logged
        // and the panel keeps its previous first line.
        try {
            mStartupPanel.setLine1( getDescriptionLine1() );
        } catch (Throwable t) {
            SystemMonitor.throwable(t);
        }
    }
    
    /* package */ void setDescriptionLine2() {
        // Same guard as setDescriptionLine1, applied to the second line.
        try {
            mStartupPanel.setLine2( getDescriptionLine2() );
        } catch (Throwable t) {
            SystemMonitor.throwable(t);
        }
    }
    
    /* package */ void setStartupIcon() {
        ImageIcon ii;
        // If the icon lookup throws, the method returns early and the panel keeps its current
        // icon.
        try {
            ii = getIcon();
        } catch( Throwable t ) {
            SystemMonitor.throwable( t );
            return;
        }
        mStartupPanel.setIcon( ii );
    }
    
    /* package */ int getBayAdapterRow() { return BayAdapter.getRow( this.getSBDFSlot() ); }
    
    /* package */ int getBayAdapterCol() { return BayAdapter.getColumn( this.getSBDFSlot() ); }
    
    /* package */ final String getBayAdapterDesc1() {
        // Bay adapter descriptions 1 to 4 map to the serial number, the model, and the two custom
        // descriptions, in that order.
        return getSerialNo();
    }
    
    /* package */ final String getBayAdapterDesc2() {
        return getModelNameAndNo();
    }
    
    /* package */ final String getBayAdapterDesc3() {
        return getBayAdapterCustomDesc1();
    }
    
    final String getBayAdapterDesc4() {
        return getBayAdapterCustomDesc2();
    }
    
    // pairs of plugin class name suffix and technology tab name
	private final String[] tabNames = {
		"ant.tr.pluginNetwork.PNetwork", Res.getStringResource( "ETHERNET" ),
		"ont.ut.pluginGigE.PGigE", Res.getStringResource( "ETHERNET_II" ),
		"ont.ut.pluginTenGigE.PTenGigE", Res.getStringResource( "10GIGE" ),
		"ont.ut.pluginotdr.otdr", Res.getStringResource( "OTDR" ),
		"ont.ut.pluginFiberChannel.FiberChannel", Res.getStringResource( "FIBRECHANNEL" ),		
	    "pli.vs.pluginOSA.OSA", Res.getStringResource( "OSA" ),
		"hsot.pl.osa400.plugin.OsaPlugin", Res.getStringResource( "OSA" ),
		"pli.vs.pluginPMD.PMD", Res.getStringResource( "PMD" ),
		"ott.ct.pluginOta.Ota", Res.getStringResource( "OTA" ),
		"opl.bv.pluginPhsCD.PhsCD", Res.getStringResource( "CD" ),
		"ont.ut.pluginUBIPMD.UBIPMD", Res.getStringResource( "PMD" ),
		"ont.ut.pluginstf.stf", Res.getStringResource( "OTDR" ),
		"ont.ut.pluginUBIPMD.UBIPMD", Res.getStringResource( "PMD" ),
		"hsot.pl.pluginXta.Xta", Res.getStringResource( "XTA" )
	};
	
    /**
     * Shape codes stored in mType; because SINGLE is 0, an unassigned mType reads as single.
     */
    private static final int SINGLE = 0;
    private static final int DOUBLE = 1;
    private static final int DOUBLEDEEP = 2;
    
    /**
     * The icons are loaded once from GIF resources beside PlugIn.class and shared by every module
     * instance.
     */
    private final static ImageIcon moduleSingle =
        new ImageIcon( PlugIn.class.getResource( "PlugIn_ModuleSingle.gif" ) );
    private final static ImageIcon moduleDouble =
        new ImageIcon( PlugIn.class.getResource( "PlugIn_ModuleDouble.gif" ) );
    private final static ImageIcon moduleDoubleDeep =
        new ImageIcon( PlugIn.class.getResource( "PlugIn_ModuleDoubleDeep.gif" ) );
    
    // contacts the plugin manager when the class is loaded
    static {
        // Calling PluginManager here runs its static block first, which binds to the service and
        // registers the callback object; any failure is logged so PlugIn still loads.
        try {
            PluginManager.ping();
        } catch( Throwable t ) {
            SystemMonitor.throwable( t );
        }
    }
    
    /**
     * The descriptor given to the constructor; every slot, power, identity and geometry accessor
     * reads from it.
     */
    private pluginData mData;
    
    private boolean mFree = true;
    
    private int mType;
    
    /**
     * The footprint in bay units, derived in the constructor from the pluginData extents.
     */
    private int mWidth, mHeight;
    
    /**
     * Null while no Instrument holds the module; allocate sets it and free clears it.
     */
    private Instrument mOwner = null;
    
    private plugInStartupPanel mStartupPanel;
    
    /**
     * Private, so every subclass has to pass a pluginData through the protected constructor, which
     * dereferences it at once.
     */
    private PlugIn() { };
    
    protected PlugIn( pluginData data ) {
    	mData = data;
		// Width and height are the summed extents plus one. For example, pluginLeft 1 and
		// pluginRight 0 give width 2; with pluginFront and pluginBack both 0 the height is 1,
		// which makes the module DOUBLE.
		mHeight = mData.pluginFront + mData.pluginBack + 1;
		mWidth = mData.pluginLeft + mData.pluginRight + 1;
		// Only 1x1, 2x1 and 2x2 are recognised; any other size is logged and mType stays 0, so the
		// module is treated as SINGLE.
		if( mWidth == 1 && mHeight == 1 )
			mType = SINGLE;
		else if( mWidth == 2 && mHeight == 1 ) 
			mType = DOUBLE;
		else if( mWidth == 2 && mHeight == 2 )
			mType = DOUBLEDEEP;
		else
			SystemMonitor.normal( "PlugIn: Unexpected plugin dimension... width,height [" + mWidth + ", " + mHeight + "]" );
		// The panel starts with a generic first line, then the simple class name from data.Class
		// (the text after its last dot, or the whole string if it has no dot), then an initial
		// status. setDescriptionLine1, setDescriptionLine2 and setStatus replace these later.
		mStartupPanel = new plugInStartupPanel( this );
		mStartupPanel.setLine1( Res.getStringResource( "AN" ) );
        mStartupPanel.setLine2( data.Class.substring( data.Class.lastIndexOf( "." ) + 1 ) );
        mStartupPanel.setStatus( Res.getStringResource( "AO" ) );
	}
    
    /**
     * The startup tile for one module: an icon above two centred description lines, with a status
     * line at the bottom, all placed by explicit setBounds calls.
     */
    static class plugInStartupPanel extends hwStartupPanel {

        /**
         * Decides whether the status line is drawn in red; see setFailed.
         */
        private boolean mFailed;

        private boolean mComplete;

        private Color mForeground;

        private Color mBackground;

        /**
         * The top of the first description line; paintComponent centres the icon in the band above
         * it.
         */
        private int mLine1Y;

        private JLabel mLine1Label;

        private JLabel mLine2Label;

        private JLabel mLine3Label;
        
        private final PlugIn mPlugIn;

        plugInStartupPanel(PlugIn plugIn) {
            this(plugIn, "", "", "", null);
        }

        plugInStartupPanel(
                PlugIn innerplugIn,
                String line1,
                String line2,
                String status,
                ImageIcon ii ) {

            super( ii );
            mPlugIn = innerplugIn;
            mFailed = false;
            mComplete = false;
            mLine1Label = new JLabel();
            mLine2Label = new JLabel();
            mLine3Label = new JLabel();
            mLine1Label.setFont( largeFont );
            mLine2Label.setFont( largeFont );
            mLine3Label.setFont( smallFont );
            // A placeholder X stands in for empty text so that getPreferredSize below measures a
            // real line of text; the real strings are put back after layout.
            mLine1Label.setText( line1.length() == 0 ? "X" : line1 );
            mLine2Label.setText( line2.length() == 0 ? "X" : line2 );
            mLine3Label.setText( status.length() == 0 ? "X" : status );
            mLine1Label.setHorizontalAlignment( SwingConstants.CENTER );
            mLine2Label.setHorizontalAlignment( SwingConstants.CENTER );
            mLine3Label.setHorizontalAlignment( SwingConstants.CENTER );
            this.add( mLine3Label, null );
            this.add( mLine1Label, null );
            this.add( mLine2Label, null );
            Dimension line1Dimension = mLine1Label.getPreferredSize();
            Dimension line2Dimension = mLine2Label.getPreferredSize();
            Dimension line3Dimension = mLine3Label.getPreferredSize();
            int line3Y = PANEL_PREFERRED_HEIGHT
                    - (int) ( 1.5 * line3Dimension.height );
            mLine1Y = line3Y - (2 * line1Dimension.height)
                    - line2Dimension.height;
            Rectangle line1Rect = new Rectangle( 0, mLine1Y,
                    PANEL_PREFERRED_WIDTH, line1Dimension.height );
            mLine1Label.setBounds( line1Rect );
            Rectangle line2Rect = new Rectangle( 0, line3Y
                    - (2 * line1Dimension.height), PANEL_PREFERRED_WIDTH,
                    line2Dimension.height );
            mLine2Label.setBounds( line2Rect );
            Rectangle line3Rect = new Rectangle( 0, line3Y,
                    PANEL_PREFERRED_WIDTH, line3Dimension.height );
            mLine3Label.setBounds( line3Rect );
            mForeground = initForeground;
            mBackground = initBackground;
            // Restores the caller's text, which may be empty, now that the label bounds are fixed.
            mLine1Label.setText( line1 );
            mLine2Label.setText( line2 );
            mLine3Label.setText( status );
        }

        public void paintComponent( Graphics g ) {
            super.paintComponent( g );
            try {
                // The icon is centred on the panel width and on mLine1Y / 2; with mLine1Y 122 and
                // a 40-pixel icon, y = 61 - 20 = 41. Any exception is logged so the rest of
                // painting continues.
                icon.paintIcon( this, g, PANEL_PREFERRED_WIDTH / 2 - ( icon.getIconWidth() / 2 ), mLine1Y
                    / 2 - ( icon.getIconHeight() / 2 ));
            } catch (Exception e) {
                SystemMonitor.throwable(e);
            }
        }

        protected void setLine1( String line1 ) {
            mLine1Label.setText( line1 );
            // paintImmediately redraws the label at once instead of waiting for a queued repaint,
            // using label-relative coordinates so 0,0 is the label's own corner; setLine2 and
            // setStatus do the same.
            Rectangle line1Rect = new Rectangle( 0, 0, mLine1Label.getWidth(),
                    mLine1Label.getHeight() );
            mLine1Label.paintImmediately( line1Rect );
        }

        protected void setLine2( String line2 ) {
            mLine2Label.setText( line2 );
            Rectangle line2Rect = new Rectangle( 0, 0, mLine2Label.getWidth(),
                    mLine2Label.getHeight() );
            mLine2Label.paintImmediately( line2Rect );
        }

        protected void setStatus( String status ) {
            mLine3Label.setText( status );
            Rectangle line3Rect = new Rectangle( 0, 0, mLine3Label.getWidth(),
                    mLine3Label.getHeight() );
            mLine3Label.paintImmediately( line3Rect );
        }

        /**
         * Only the status label changes colour: red on failure, otherwise back to the initial
         * foreground.
         */
        protected void setFailed( boolean failed ) {
            mFailed = failed;
            mForeground = mFailed ? Color.red : initForeground;
            mLine3Label.setForeground( mForeground );
        }

        protected void setComplete( boolean complete, String status ) {
            // Goes through setStatus, so the new status text repaints immediately.
            setStatus(status);
        }

    }
    
}
