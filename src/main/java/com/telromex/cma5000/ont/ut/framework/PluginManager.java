package com.telromex.cma5000.ont.ut.framework;

import org.omg.PortableServer.POA;

/** A static proxy for the CORBA plugin manager service */
public class PluginManager {
    
    // the plugin manager service
    private static pluginInterface manager = null;
    
    /**
     * The client ID stays 0 unless registerClient succeeds, and every manager request carries it.
     */
    private static int clientID = 0;
    
    private static final String SERVICE_OBJECT_NAME = "ont-ut-frameworkPlugin";
    
    // static setup section
    static {
        
        // try to bind to the plugin manager service object
        
        try {
            // On any bind failure, manager stays null. Every later call then throws
            // NullPointerException inside its own try, which is logged, and the call returns its
            // default: false, 0 or nothing.
            manager = pluginInterfaceHelper.narrow(
                    ORB.getClient( SERVICE_OBJECT_NAME, "PlatformService" ) );
        } catch( Throwable t ) {
            SystemMonitor.throwable(t);
            manager = null;
        }
        
        // these next require a plugin manager pointer
        
        if( manager != null ) {
            // Callback registration needs a bound manager. A failure here is logged and leaves
            // clientID at 0.
            try {
                // create a 'child' POA for the association
                POA plugInCallbackPOA = ORB.createPOA( "ont-ut-frameworkPlugin-cb" );

                PluginCallbacks cb = new PluginCallbacks();
                
                // create a POA object this cb
                plugInCallbackPOA.activate_object(cb);
                
                // for good measure, ensure it is active
                ORB.getPOAManager().activate();
                
                // register this cb with the plugin manager
                clientID = manager.registerClient( cb._this( ORB.getOrb() ) );
            } catch( Throwable t ) {
                SystemMonitor.throwable(t);
            }
        }
    }
    
    // pings!
    /* package */ static void ping() {
        try {
            manager.ping();
        } catch( Throwable t ) {
            SystemMonitor.throwable(t);
        }
    }
    
    // locks a plugin
    /* package */ static boolean lock( int sbdf, int id ) {
        boolean bLocked = false;
        try {
            // Any remote or binding error yields false, the same result as a refused lock.
            bLocked = manager.lock( clientID, sbdf, id );
        } catch( Throwable t ) {
            SystemMonitor.throwable(t);
        }
        return bLocked;
    }
    
    // unlocks this client's plugins
    /* package */ static void unlock() {
        try {
            // This releases every lock held under this client's ID, not a single plugin.
            manager.unlock( clientID );
        } catch( Throwable t ) {
            SystemMonitor.throwable(t);
        }
    }
    
    // allocates a plugin
    /* package */ static boolean allocate( int sbdf, int id ) {
        boolean bAllocated = false;
        try {
            bAllocated = manager.allocate( clientID, sbdf, id );
        } catch( Throwable t ) {
            SystemMonitor.throwable(t);
        }
        return bAllocated;
    }
    
    // deallocates a plugin
    /* package */ static void deallocate( int sbdf, int id ) {
        try {
            manager.deallocate( clientID, sbdf, id );
        } catch( Throwable t ) {
            SystemMonitor.throwable(t);
        }
    }
    
    // file utility methods
    /* package */ static boolean copyJackFile( String srcFN, String dstFN ) {
        boolean bFlag = false;
        try {
            bFlag = manager.copyJackFile( clientID, srcFN, dstFN );
        } catch( Throwable t ) {
            SystemMonitor.throwable(t);
        }
        return bFlag;
    }
    
    // JACKed command-line applications
    /* package */ static int createJackProcess( String startPath, String commandAndArgs ) {
        int pNumber = 0;
        try {
            // The result is 0 when creation throws, so 0 cannot be told apart from a process
            // number the manager returned.
            pNumber = manager.createJackProcess( clientID, startPath, commandAndArgs );
        } catch( Throwable t ) {
            SystemMonitor.throwable(t);
        }
        return pNumber;
    }

    /* package */ static void closeJackProcess( int id ) {
        try {
            manager.closeJackProcess( clientID, id );
        } catch( Throwable t ) {
            SystemMonitor.throwable(t);
        }
    }

}
