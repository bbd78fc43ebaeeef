/*
 * Keeps one process-wide JacORB ORB, its root POA and the naming-service host address in static
 * fields. init must run first. It merges the default and user jacorb property files into the JVM
 * system properties and points the initial NameService reference at the configured host, or at
 * localhost port 2809. It then creates the ORB and root POA, and probes the host's port 2809 to
 * set hasRemoteNameService. getClient, getPOAManager and createPOA use the ORB and root POA
 * afterwards. setIPAddress saves a new naming host to the user property file, where the next init
 * picks it up.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Properties;
import java.util.StringTokenizer;

import org.omg.CORBA.Policy;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.ImplicitActivationPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManager;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.ServantRetentionPolicyValue;
import org.omg.PortableServer.ThreadPolicyValue;

//------------------------------------------------------------------------------
// Class: ORB
//
//------------------------------------------------------------------------------
public class ORB {

    private static org.omg.CORBA.ORB orb;
    private static POA root;
    /**
     * Stays true unless init fails to open a socket to the naming host.
     */
    private static boolean hasRemoteNameService = true;

    private static final String ORB_PROPERTY_FILE      = "jacorb.properties";
    private static final String NAMESERVICE            = "NameService";
    private static final String LOCALHOST_NAMESERVICE  = "corbaloc::localhost:2809/NameService";
    /**
     * Empty until init derives it from the NameService reference.
     */
    private static String  hostIP = "";

    final static String PLATFORMSERVICE         = "PlatformService";

    private ORB() {}

    //------------------------------------------------------------------------------
    // Method: init()
    //
    //------------------------------------------------------------------------------
    static void init() {
        // These are the JVM's own system properties, so each property loaded below stays visible
        // through System.getProperty for the rest of the process.
        Properties props = System.getProperties();
        //
        // Load the jacorb properties file
        //
        try {
            String propertyFile = Installation.getPropertyFile(ORB_PROPERTY_FILE);
            try (FileInputStream in = new FileInputStream(propertyFile)) {
                props.load(in);
            }
            SystemMonitor.normal("Loaded jacorb default property file [" + propertyFile + "]");
        } catch (Exception e) {
            SystemMonitor.throwable(e);
        }
        //
        // Load customized ORB properties for the NAMESERVICE (if present)
        //
        try {
            // Loaded after the defaults so its entries override them; a missing user file is
            // skipped without logging.
            String propertyFile = Installation.getUserPropertiesFile(ORB_PROPERTY_FILE);
            try (FileInputStream in = new FileInputStream(propertyFile)) {
                props.load(in);
            }
            SystemMonitor.normal("Loaded jacorb custom property file [" + propertyFile + "]");
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            SystemMonitor.throwable(e);
        }
        //
        // Get the property from the JVM parameter setting
        //
        String hostProperty = System.getProperty("CMA5000.ORBInitRef.NameService");
        // The user file has already been loaded into the system properties, so a NameService value
        // saved by setIPAddress is found here. Otherwise the local host on port 2809 is used.
        if (hostProperty == null)
            hostProperty = LOCALHOST_NAMESERVICE;

        props.put("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
        props.put("org.omg.CORBA.ORBSingletonClass", "org.jacorb.orb.ORBSingleton");
        props.put("ORBInitRef." + NAMESERVICE, hostProperty);
        //
        // Get the ip address hosting the orbd/nameserver
        //
        hostIP = getIPAddress(hostProperty);

        // If creation fails, orb stays null; the root POA lookup below then throws as well and
        // leaves root null.
        try {
            String[] args = new String[0];
            orb = org.omg.CORBA.ORB.init(args, props);
            SystemMonitor.normal("ORB successfully created!");
        } catch (Exception ex) {
            orb = null;
            SystemMonitor.throwable(ex);
        }
        try {
            root  = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        } catch (Exception ex) {
            root = null;
            SystemMonitor.throwable(ex);
        }

        try {
            // Only tests that a TCP connection to port 2809 on the naming host can be opened; the
            // socket is closed straight away.
            Socket s = new Socket(hostIP, 2809);
            s.close();
        } catch (Exception ex) {
            hasRemoteNameService = false;
            SystemMonitor.throwable(ex);
        }
    }

    //------------------------------------------------------------------------------
    // Method: getClient()
    //
    //------------------------------------------------------------------------------
    public static org.omg.CORBA.Object getClient(String id, String kind) throws Exception {

        org.omg.CORBA.ORB orb = getOrb();
        org.omg.CORBA.Object rootObj = orb.resolve_initial_references(ORB.NAMESERVICE);
        NamingContextExt rootNameContext    = NamingContextExtHelper.narrow(rootObj);
        NameComponent[] n = new NameComponent[1];
        n[0] = new NameComponent(id, kind);
        long time = System.currentTimeMillis();
        // Retries the name lookup once a second for about 40 seconds, then makes one last attempt
        // whose exception reaches the caller. Requires init to have created the ORB.
        while (System.currentTimeMillis() < time + 40000L) {
            try {
                return rootNameContext.resolve(n);
            } catch (Exception exception) {
                Thread.sleep(1000L);
            }
        }
        return rootNameContext.resolve(n);
    }

    //------------------------------------------------------------------------------
    // Method: getOrb()
    //
    //------------------------------------------------------------------------------
    public static org.omg.CORBA.ORB getOrb () {
        // Null before init, or when ORB creation failed.
        return orb;
    }

    //------------------------------------------------------------------------------
    // Method: hasRemoteNameService()
    //
    //------------------------------------------------------------------------------
    static boolean hasRemoteNameService() {
        return hasRemoteNameService;
    }

    //------------------------------------------------------------------------------
    // Method: getPOAManager()
    //
    //------------------------------------------------------------------------------
    static POAManager getPOAManager() throws Exception {
        return root.the_POAManager();
    }


    //------------------------------------------------------------------------------
    // Method: createPOA()
    //
    //------------------------------------------------------------------------------
    static POA createPOA(String objectName) throws Exception {
        // The new POA is created under the root POA and shares its manager, so activating that
        // manager also activates this POA.
        Policy[] policy_list = new Policy[6];
        policy_list[0] = root.create_lifespan_policy(LifespanPolicyValue.TRANSIENT);
        policy_list[1] = root.create_id_assignment_policy(IdAssignmentPolicyValue.SYSTEM_ID);
        policy_list[2] = root.create_implicit_activation_policy(ImplicitActivationPolicyValue.IMPLICIT_ACTIVATION);
        policy_list[3] = root.create_request_processing_policy(RequestProcessingPolicyValue.USE_SERVANT_MANAGER);
        policy_list[4] = root.create_servant_retention_policy(ServantRetentionPolicyValue.RETAIN);
        policy_list[5] = root.create_thread_policy(ThreadPolicyValue.ORB_CTRL_MODEL);

        return root.create_POA(objectName, getPOAManager(), policy_list);
    }


    //------------------------------------------------------------------------------
    // Method: getIPAddress()
    //
    //------------------------------------------------------------------------------
    public static String getIPAddress() {
        return hostIP;
    }


    //------------------------------------------------------------------------------
    // Method: setIPAddress()
    //
    //------------------------------------------------------------------------------
    public static void setIPAddress(String ip) {
        // Compared case-insensitively, so an address that differs only in case is neither stored
        // nor saved.
        if (!hostIP.equalsIgnoreCase(ip)) {
            // Only the stored address changes here; the running ORB and hasRemoteNameService keep
            // their values until init runs again.
            hostIP = ip;
            //
            // Save the ip address customization for nameservice property
            //
            try {
                String propertyFile = Installation.getUserPropertiesFile(ORB_PROPERTY_FILE);
                Properties props = new Properties();
                props.setProperty("CMA5000.ORBInitRef.NameService", "corbaloc::" + ip + ":2809/NameService");
                try (FileOutputStream out = new FileOutputStream(propertyFile)) {
                    props.store(out, "CMA5000 Customized properties");
                }
                SystemMonitor.normal("Saved jacorb custom property file [" + propertyFile + "]");
            } catch (Exception e) {
                SystemMonitor.throwable(e);
            }

        }
    }
    private static String getIPAddress(String nameservice) {
        StringTokenizer tokens = new StringTokenizer(nameservice, ":");
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            if (token.equals("corbaloc") ||
                token.length() == 0)
                continue;
            else if (token.equals("localhost")) {
                try {
                    return InetAddress.getLocalHost().getHostAddress();
                } catch (Exception ex) {
                    return token;
                }
            }
            else
                return token;
        }
        return "localhost";
    }
}
