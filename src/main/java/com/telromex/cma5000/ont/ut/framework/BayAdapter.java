package com.telromex.cma5000.ont.ut.framework;

/**
 * <p>This class is used to communicate with the remote BayAdapter discovery
 * service of the current host (platform service).</p>
 * 
 * <p><b>IMPORTANT - It is the responsibility of the caller - besides the data -
 * to insure that an object from this class is not used before a call to
 * discoveryComplete() returns true.</b></p>
 * 
 * 
 */
class BayAdapter
{
    
    /* CONSTANTS */
    
    private static final String SERVICE_OBJECT_NAME = "ont-ut-frameworkDiscovery";

    /* DATA */
    private static bayAdapterData bayInfo = new bayAdapterData("", "", "EMPTY", "EMPTY", 0, 0, null);
    /**
     * Kept equal to rows times columns, and reset to 0 whenever discovery fails. The slot loops
     * depend on this bound, because pciSlots is null in the empty default.
     */
    private static int numBays = 0;
    
    /* LINKS */
    
    private static discovery clientInterface = null;
    
    /* OTHERS */
    
    private static DiscoveryState state = null;

    /* DATA */
    private static byte[] configurationData = null;

    /* CONSTRUCTION */

    /**
     * Make sure nothing instantiates this.
     */
    private BayAdapter()
    {
    }

    /* ACCESSORS */
    
    /**
     * Can be used to check prior to requesting information.
     */
    static boolean isTBA() { return bayInfo.type.toUpperCase().equals("TBA"); }
    /**
     * Before discovery, or after it fails, the type is "EMPTY", so all of these type checks return
     * false.
     */
    static boolean isLBA() { return bayInfo.type.toUpperCase().equals("LBA"); }
    static boolean isMBA() { return bayInfo.type.toUpperCase().equals("MBA"); }
    static boolean isSBA() { return bayInfo.type.toUpperCase().equals("SBA"); }
    
    static boolean isLite() { return bayInfo.type.toUpperCase().equals("LIT"); }
    
    /**
     * @return The resource string for the type of Bay.
     */
    static String getType() {
    	// The raw type string is used as the resource key.
    	return Res.getStringResource( bayInfo.type );
    }
    
    /**
     * @return The description of Bay.
     */
    static String getDescription() { return bayInfo.description; }
    
    /**
     * @return The number of rows.
     */
    static int getNumRows() { return bayInfo.rows; }

    /**
     * @return The number of columns.
     */
    static int getNumColumns() { return bayInfo.columns; }
        
    /**
     * @return The number of bays (rows and columns product).
     */
    static int getNumBays() { return numBays; }

    /**
     * @return The part number
     */
    static String getPartNumber() { return bayInfo.partNumber; }

    /**
     * @return The serial number.
     */
    static String getSerialNumber() { return bayInfo.serialNumber; }
    
    /**
     * Finds the PCI Slot of the specified row and column. If not found, it returns -1
     */
    static int getSlot( int row, int column ) {
    
    	// Bounded by numBays instead of pciSlots.length. Validation guarantees the two are equal,
    	// and numBays is 0 when pciSlots is null.
    	for ( int i = 0; i < numBays; i++ ) {
    
    		if ( bayInfo.pciSlots[i].row == row &&
    	  		 bayInfo.pciSlots[i].column == column ) {
    		
    			return bayInfo.pciSlots[i].slot;
    		}
		}
    	return -1;
    }
    
    /**
     * Finds the row of the specified PCI Slot. If not found, it returns -1
     */
    static int getRow( int slot ) {
    
    	/* Remove the interrupt information */
      int unsignedSlot = Util.getBDF(slot);
    
    	for ( int i = 0; i < numBays; i++ ) {

        // Both the argument and the stored slot go through getBDF, so the match ignores whatever
        // getBDF removes.
        int unsignedBayInfoSlot = Util.getBDF(bayInfo.pciSlots[i].slot);

    		if ( unsignedBayInfoSlot == unsignedSlot ) {
    		
    			return bayInfo.pciSlots[i].row;
    		}
		}
    	return -1;
    }

    /**
     * Finds the column of the specified PCI Slot. If not found, it returns -1
     */
    static int getColumn( int slot ) {
    
      /* Remove the interrupt information */
      int unsignedSlot = Util.getBDF(slot);
    
    	for ( int i = 0; i < numBays; i++ ) {
        
        int unsignedBayInfoSlot = Util.getBDF(bayInfo.pciSlots[i].slot);

    		if ( unsignedBayInfoSlot == unsignedSlot ) {
    		
    			return bayInfo.pciSlots[i].column;
    		}
		}
    	return -1;
    }

    /**
     * @return Formated bay adapter information.
     */
    private static String getFormattedInfo() {
        StringBuffer info = new StringBuffer();

    	info.append( "Bay Adapter type: [" ).append( bayInfo.type )
          .append( "], Bay Adapter S/N: [" ).append( bayInfo.serialNumber )
          .append( "], Bay Adapter Part no.: [" ).append( bayInfo.partNumber )
          .append( "], Bay Adapter rows: [" ).append( bayInfo.rows )
          .append( "], Bay Adapter columns: [" ).append( bayInfo.columns )
          .append( "], Number of PCI Slots: [" ).append( (bayInfo.pciSlots == null?"null":"" + bayInfo.pciSlots.length) );
    	info.append( "], PCI Slots.slot: [" );
    	// The null check sits in the loop condition so the failure log can still be built from the
    	// empty default.
    	for ( int i = 0; bayInfo.pciSlots != null && i < bayInfo.pciSlots.length; i++ ) {
    		info.append( Integer.toHexString(bayInfo.pciSlots[i].slot) ).append( ", " );
			}
    	info.append( "], PCI Slots.row,.col: [" );
			for ( int i = 0; bayInfo.pciSlots != null && i < bayInfo.pciSlots.length; i++ ) {
    		info.append( "(" ).append( Integer.toHexString(bayInfo.pciSlots[i].row) ).append( ", " )
              .append( Integer.toHexString(bayInfo.pciSlots[i].column) ).append( "), " );
    	}
    	info.append( "]" );

        return info.toString();
    }

    /**
     * @return Configuration data
     */
    static byte[] getConfigurationData() {
        // Never returns null: an empty array replaces a missing value. Otherwise the stored array
        // itself is returned, not a copy.
        return configurationData == null? new byte[0] : configurationData;
    }
    
    /* PUBLIC METHODS */
    
    /**
     * Should be called periodically prior to calls to any of the accessors.
     * This will return true only after the discovery is complete.
     *
     * @return true if no longer needs to be polled
     */
    static boolean discoveryComplete() 
    {
        // Each call runs one step, so callers must keep polling until this returns true. A call
        // made after completion starts a new state machine.
        if (state == null)
            state = new DiscoveryState();

        switch (state.getState()) {

        case DiscoveryState.ORB_CONNECT:
            // Connect only when the jack is local or a remote name service is available
            if (JackBoard.isJackLocal() || ORB.hasRemoteNameService()) {
                try {
                    // The service is fetched by its fixed object name from the platform service.
                    clientInterface = discoveryHelper.narrow(ORB.getClient(SERVICE_OBJECT_NAME, "PlatformService"));

                    // Verify consistent IDL revisions
                    int IDLRevision_server = clientInterface.getIDLRevision();
                    // The server's revision must equal this value exactly, or no connection is
                    // kept.
                    int IDLRevision_client = IDL_REVISION.value;
                    if (IDLRevision_server != IDLRevision_client) {
                        String message = "IDL Version mismatch: " + 
                                         SERVICE_OBJECT_NAME + "- expected [" + IDLRevision_client + "], " +
                                         "received [" + IDLRevision_server + "]";
                        throw new Exception(message);
                    }

                    state.nextState();
                } catch (Exception e) {
                    SystemMonitor.throwable(e);
                    clientInterface = null;
                    // A failed connect skips straight to logging, so bayInfo keeps its empty
                    // default and numBays stays 0.
                    state.setState(DiscoveryState.LOG);
                }
            } else {
                state.setState(DiscoveryState.LOG);
            }
            break;
        
        case DiscoveryState.DATA_RETRIEVAL:

            try {
                bayInfo = clientInterface.getBayAdapterData();
                // Example: 3 rows by 2 columns gives 6 bays, so pciSlots must have 6 entries.
                numBays = bayInfo.columns * bayInfo.rows;

                // Known types must have these exact sizes: TBA and LBA 3x2, MBA 2x2, SBA 1x2. Any
                // other type only needs the slot count to match. A null pciSlots throws here and
                // takes the reset path.
                if ( bayInfo.pciSlots.length != numBays ||
                      ( ((isTBA() && (bayInfo.rows != 3 || bayInfo.columns != 2)) ||
                         (isLBA() && (bayInfo.rows != 3 || bayInfo.columns != 2)) ||
                         (isMBA() && (bayInfo.rows != 2 || bayInfo.columns != 2)) ||
                         (isSBA() && (bayInfo.rows != 1 || bayInfo.columns != 2)))) ) {
          
                    throw new Exception(
                            "Unexpected Bay configuration: " + getFormattedInfo());
                }

                configurationData = clientInterface.readBayAdapterData();
            } catch (Exception e) {
                SystemMonitor.throwable(e);
                numBays = 0;
                // Restores the empty default so the accessors never see partially validated data.
                bayInfo = new bayAdapterData("", "", "EMPTY", "EMPTY", 0, 0, null);
            }
            // The machine moves on whether retrieval worked or not, and the result is logged
            // either way.
            state.nextState();
            break;

        case DiscoveryState.LOG:
            SystemMonitor.normal(getFormattedInfo());
            state.nextState();
            break;

        case DiscoveryState.COMPLETE:
            // Clearing state makes this call return true, and the remote reference is released.
            state = null;
            clientInterface = null;
            break;

        default:
            state.nextState();
            break;
        }

        return (state == null);
    }

    /**
     * State machine for the discovery
     */
    static class DiscoveryState extends DiscoveryStateMachine
    {
        /* CONSTANTS */
        private static final int ORB_CONNECT = 0;
        private static final int DATA_RETRIEVAL = 1;
        private static final int LOG = 2;
        private static final int COMPLETE = 3;
    }

}
