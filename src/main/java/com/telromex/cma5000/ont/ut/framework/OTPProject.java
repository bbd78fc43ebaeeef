/*
 * Represents optical test projects, each stored in its own database file whose data source and
 * file names are built from the project name, and reads its network, segment and cable rows back
 * through the inherited connection. The static side holds the list of discovered projects, which
 * discoveryComplete builds one step per call: list the project files, open a project for each one,
 * call OTP.initialize, log a summary, then finish. addProject uses the creating constructor, which
 * builds the file, data source and three linked tables with their rows, then appends the project
 * to the list and notifies the registered listeners.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.io.FilenameFilter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

class OTPProject extends OTPDatabase {

    /**
     * Source of both the data source name and the file name, and the key that findProject matches
     * and toString returns.
     */
    private String projectName;

    //
    // vector of all the projects discovered at DISCOVERY STATE
    //
    
    private static Vector projects = null;
    /**
     * Filled by the FILE_RETRIEVAL step, consumed by the INSTANTIATE step and set back to null at
     * COMPLETE.
     */
    private static File[] projectFiles;
    
    //
    // OTPProject Listener implementation
    //
   
    private static Vector listeners = new Vector(1);
    
    //
    // Project discovery states
    //
    
    static class DiscoveryState extends DiscoveryStateMachine {
        /**
         * Step codes compared with state.getState() in discoveryComplete, which runs exactly one
         * step per call.
         */
        private static final int FILE_RETRIEVAL = 0;
        private static final int INSTANTIATE = 1;
        private static final int ACTIVATE = 2;
        private static final int LOG = 3;
        private static final int COMPLETE = 4;
    }

//
// Database information for the Project
//
    private static final String TABLENAME_NETWORK = "NETWORK";
    private static final String TABLENAME_SEGMENT = "SEGMENT";
    private static final String TABLENAME_CABLES = "CABLES";
   
    /**
     * The read queries below spell "Name", "NETWORK", "SEGMENT" and "CABLES" out as literals, so
     * renaming these constants alone does not change those queries.
     */
    private static final String NETWORK_COLUMN_NAME = "Name";

    private static final String SEGMENT_COLUMN_NAME = "Name";
    private static final String SEGMENT_COLUMN_NETWORK = "Network";

    private static final String CABLE_COLUMN_NAME = "Name";
    private static final String CABLE_COLUMN_SITEA = "SiteA";
    private static final String CABLE_COLUMN_SITEB = "SiteB";
    private static final String CABLE_COLUMN_NUMFIBERS = "NumFibers";
    private static final String CABLE_COLUMN_EXPLEN = "ExpLen";
    private static final String CABLE_COLUMN_SHEATH = "Sheath";
    private static final String CABLE_COLUMN_LOSS = "Loss";
    private static final String CABLE_COLUMN_MAXLOSS = "MaxLoss";
    private static final String CABLE_COLUMN_NUMSPLICES = "NumSplices";
    private static final String CABLE_COLUMN_SEGMENT = "Segment";
    


    //
    // Storage
    //
    private static DiscoveryState     state = null;
    
    //
    // Constructors
    //
    
    OTPProject(String projectName) {
        // Opens an existing project without creating or connecting anything; loadProjects uses it
        // for each discovered file.
        super(buildDataSourceName(projectName), 
            buildDataFileName(projectName));
        this.projectName = projectName;
    }
    
    
    /**
     * Builds a new project file: the file, data source and connection come first, and each later
     * table or insert sits in its own try so a failure is logged and the remaining steps still
     * run.
     */
    OTPProject(String projectName, String network, String segment,
            OTPCable[] cables) {
        super(buildDataSourceName(projectName), 
            buildDataFileName(projectName));
        this.projectName = projectName;
        createDataBaseFile();
        createDataSource();
        connect();
        
        try {
            createTable(TABLENAME_NETWORK,
                    NETWORK_COLUMN_NAME + " TEXT (32) NOT NULL, " +
                    "primary key(" + NETWORK_COLUMN_NAME + ")");
        } catch (SQLException exception) {
            SystemMonitor.throwable(exception);
        }
        try {
            PreparedStatement pstmt = getConnection().prepareStatement(
                "INSERT INTO " + TABLENAME_NETWORK + " VALUES (?)");
            pstmt.setString(1, network);
            pstmt.executeUpdate();
            pstmt.close();
        } catch (SQLException exception) {
            SystemMonitor.throwable(exception);
        }
        
        try {
            // SEGMENT's Network column references NETWORK, so the network row is inserted before
            // this table gets its row.
            createTable(TABLENAME_SEGMENT,
                    SEGMENT_COLUMN_NAME + " TEXT (32) NOT NULL, " +
                    SEGMENT_COLUMN_NETWORK + " TEXT (32) NOT NULL, " +
                    "primary key(" + SEGMENT_COLUMN_NAME + "), " +
                    "foreign key(" + SEGMENT_COLUMN_NETWORK + ") references " +
                    TABLENAME_NETWORK);
        } catch (SQLException exception) {
            SystemMonitor.throwable(exception);
        }
        try {
            PreparedStatement pstmt = getConnection().prepareStatement(
                "INSERT INTO " + TABLENAME_SEGMENT + " VALUES (?, ?)");
            pstmt.setString(1, segment);
            pstmt.setString(2, network);
            pstmt.executeUpdate();
            pstmt.close();
        } catch (SQLException exception) {
            SystemMonitor.throwable(exception);
        }
        
        try {
            // CABLES references SEGMENT through its Segment column; the Sheath and MaxLoss BYTE
            // columns hold the two boolean flags.
            createTable(TABLENAME_CABLES,
                CABLE_COLUMN_NAME + " TEXT (32) NOT NULL, " +
                CABLE_COLUMN_SITEA + " TEXT (32) NOT NULL, " +
                CABLE_COLUMN_SITEB + " TEXT (32) NOT NULL, " +
                CABLE_COLUMN_NUMFIBERS + " INTEGER4, " +
                CABLE_COLUMN_EXPLEN + " NUMBER, " +
                CABLE_COLUMN_SHEATH + " BYTE, " +
                CABLE_COLUMN_LOSS + " NUMBER, " +
                CABLE_COLUMN_MAXLOSS + " BYTE, " +
                CABLE_COLUMN_NUMSPLICES + " INTEGER4, " +
                CABLE_COLUMN_SEGMENT + " TEXT (32) NOT NULL, " +
                "primary key(" + CABLE_COLUMN_NAME + "), " +
                "foreign key(" + CABLE_COLUMN_SEGMENT + ") references " +
                TABLENAME_SEGMENT);
        } catch (SQLException exception) {
            SystemMonitor.throwable(exception);
        }
        
        PreparedStatement pstmt = null;
        try {
            pstmt = getConnection().prepareStatement(
                "INSERT INTO " + TABLENAME_CABLES + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            for (int i = 0; i < cables.length; i++) {
                // The inner try means a cable whose insert fails, for example a duplicate name
                // breaking the primary key, is logged and the remaining cables are still inserted.
                try {
                pstmt.setString(1, cables[i].getName());
                pstmt.setString(2, cables[i].getSiteA());
                pstmt.setString(3, cables[i].getSiteB());
                pstmt.setInt(4, cables[i].getNumFibers());
                pstmt.setDouble(5, cables[i].getExpectedLen());
                pstmt.setBoolean(6, cables[i].isLenSheath());
                pstmt.setDouble(7, cables[i].getEndToEndLoss());
                pstmt.setBoolean(8, cables[i].isLossMaximum());
                pstmt.setInt(9, cables[i].getNumSplices());
                // Every cable is linked to the single segment passed in.
                pstmt.setString(10, segment);
                pstmt.executeUpdate();
                } catch (SQLException exception) {
                    SystemMonitor.throwable(exception);
                }
            }
        } catch (SQLException exception) {
            SystemMonitor.throwable(exception);
        } finally {
            // closeStatement ignores a null pstmt, which is what remains if prepareStatement
            // itself failed.
            closeStatement(pstmt);
        }
        disConnect();
    }


    //
    // Project Listing manager
    //
    
    static Vector getProjects() {
        // Returns a shallow copy, so callers can reorder or drop entries without touching the
        // shared list, though the project objects are shared.
        return ((Vector)(projects.clone()));
    }
    
    /**
     * Creates the database file immediately through the creating constructor, before the project
     * is listed or listeners hear of it.
     */
    static void addProject(String projectName, String network, String segment,
            OTPCable[] cables) {
        OTPProject newProject = new OTPProject(projectName, network, segment,
            cables);
        projects.add(newProject);
        fireProjectAddedEvent(newProject);
    }
    
    /**
     * Linear, case-sensitive search that returns the first project whose name equals the argument;
     * a null name or no match gives null.
     */
    static OTPProject findProject(String projectName) {
        if (projectName != null) {
            int numProjects = projects.size();
            for (int i = 0; i < numProjects; i++) {
                OTPProject project = (OTPProject)projects.get(i);
                if (project.getProjectName().equals(projectName))
                    return(project);
            }
        }
        return(null);
    }
	
	
	/**
	 * Each call runs a fresh query; nothing is cached in the object.
	 */
	String getNetwork() {
	    return(getNetworkName());
	}
	
	String getSegment() {
	    return(getSegmentName());
	}
	
	String getProjectName() {
	    return(projectName);
	}
    
    String getNetworkName() {
        return(getNetworkNameFromTable());
    }
    
    String getSegmentName() {
        return(getSegmentNameFromTable());
    }
    
    Vector getCableNames() {
        return(getCableNamesFromTable());
    }
    
    OTPCable getCableConfig(String cableName) {
        return(getCableConfigFromTable(cableName));
    }
    
    public String toString() {
        return(projectName);
    }
        
    
    //
    // Internal project manager methods
    //
    
    private String getNetworkNameFromTable() {
        // Reads only the first row of NETWORK; returns null when the table is empty or the query
        // fails.
        String networkName = null;
        String statement = "SELECT Name FROM NETWORK";
        Statement stmt = null;
        try {
            stmt = getConnection().createStatement();
            ResultSet rset = stmt.executeQuery(statement);
            if (rset.next()) {
                networkName = rset.getString("Name"); 
            }
            rset.close();
        } catch (SQLException exception) {
            SystemMonitor.throwable(exception);
        } finally {
            closeStatement(stmt);
        }
        return(networkName);
    }
    
    private String getSegmentNameFromTable() {
        String segmentName = null;
        String statement = "SELECT Name FROM SEGMENT";
        Statement stmt = null;
        try {
            stmt = getConnection().createStatement();
            ResultSet rset = stmt.executeQuery(statement);
            if (rset.next()) {
                segmentName = rset.getString("Name"); 
            }
            rset.close();
        } catch (SQLException exception) {
            SystemMonitor.throwable(exception);
        } finally {
            closeStatement(stmt);
        }
        return(segmentName);
    }
    
    /**
     * Collects every cable name in result order; no rows or a failed query gives an empty vector,
     * not null.
     */
    private Vector getCableNamesFromTable() {
        Vector cableNames = new Vector(1);
        String statement = "SELECT Name FROM CABLES";
        Statement stmt = null;
        try {
            stmt = getConnection().createStatement();
            ResultSet rset = stmt.executeQuery(statement);
            while (rset.next()) {
                cableNames.add(rset.getString("Name")); 
            }
            rset.close();
        } catch (SQLException exception) {
            SystemMonitor.throwable(exception);
        } finally {
            closeStatement(stmt);
        }
        return(cableNames);
    }
        
    /**
     * Rebuilds one cable from its row; the Segment column is not passed to OTPCable, and
     * getBoolean maps the BYTE flags to true when non-zero.
     */
    private OTPCable getCableConfigFromTable(String cableName) {
        String statement = "SELECT * FROM " + TABLENAME_CABLES + " WHERE Name = ?";
        PreparedStatement stmt = null;
        try {
            OTPCable otpCable = null;
            stmt = getConnection().prepareStatement(statement);
            stmt.setString(1, cableName);
            ResultSet rset = stmt.executeQuery();
            if (rset.next()) {
                otpCable = new OTPCable(
                    rset.getString(CABLE_COLUMN_NAME), 
                    rset.getString(CABLE_COLUMN_SITEA),
                    rset.getString(CABLE_COLUMN_SITEB),
                    rset.getInt(CABLE_COLUMN_NUMFIBERS),
                    rset.getDouble(CABLE_COLUMN_EXPLEN),
                    rset.getBoolean(CABLE_COLUMN_SHEATH),
                    rset.getDouble(CABLE_COLUMN_LOSS),
                    rset.getBoolean(CABLE_COLUMN_MAXLOSS),
                    rset.getInt(CABLE_COLUMN_NUMSPLICES));
            }
            rset.close();
            // Returning from inside the try still runs the finally block, so the statement is
            // closed on this path too.
            return(otpCable);
        } catch (SQLException exception) {
            SystemMonitor.throwable(exception);
        } finally {
            closeStatement(stmt);
        }
        return(null);
    }
    
	/**
	 * Prints every row of the named table to standard output through dumpResultSet.
	 */
	private void dumpTable(String tableName) {
	    String statement = "SELECT * " + " FROM " + tableName;
	    try {
	        Statement stmt = getConnection().createStatement();
	        ResultSet rset = stmt.executeQuery(statement);

	        System.out.println(dumpResultSet(rset));
	        rset.close();
            stmt.close();
	    } catch (SQLException exception) {
            SystemMonitor.throwable(exception);
        }
	}


    /**
     * For example, "Alpha" gives "CMA5000_Alpha".
     */
    private static String buildDataSourceName(String projectName) {
        return("CMA5000_" + projectName);
    }
    

    private static void closeStatement(Statement stmt) {
        if (stmt != null) {
            try {
                stmt.close();
            } catch (SQLException exception) {
                SystemMonitor.throwable(exception);
            }
        }
    }
    

    /**
     * For example, "Alpha" gives the project folder plus "PROJECT_Alpha.mdb"; getProjectFiles and
     * getProjectName depend on this prefix and suffix.
     */
    private static String buildDataFileName(String projectName) {
        return(Installation.getUserOTPProjectFolder() +
            File.separator + "PROJECT_" + projectName + ".mdb");
    }
    

    private static File[] getProjectFiles() {
        FilenameFilter filter = new FilenameFilter() {
            public boolean accept (File dir, String filename) {
                return(filename.endsWith(".mdb") &&
                    filename.startsWith("PROJECT_"));
            }
        };
        // listFiles returns null when the folder is missing or cannot be read; that case becomes
        // an empty array so later steps need no null check.
        File[] fileList = new File(Installation.getUserOTPProjectFolder()).listFiles(filter);
        return (fileList == null) ? new File[0] : fileList;
    }
 
 
    /**
     * A file whose project fails to construct is logged and skipped, so the result can hold fewer
     * projects than there are files.
     */
    private static Vector loadProjects(File[] files) {
        // size the vector to the number of files.
        Vector projects = new Vector(files == null ? 0 : files.length);
        if (files != null) {
            int numFiles = files.length;
            for (int i = 0; i < numFiles; i++) {
                OTPProject project;
                try {
                    project = new OTPProject(getProjectName(files[i]));
                } catch (Exception exception) {
                    SystemMonitor.throwable(exception);
                    project = null;
                }
                if (project != null) {
                    projects.add(project);
                }
            }
        }
        return(projects);
    }
    

    /**
     * Strips the prefix and suffix: "PROJECT_Alpha.mdb" has length 17, so substring(8, 13) gives
     * "Alpha".
     */
    private static String getProjectName(File file) {
        String name = file.getName();
        return(name.substring("PROJECT_".length(),
            (name.length() - ".mdb".length())));
    }
    

    /**
     * numProjects is assigned inside the header expression and reused as the loop bound; each
     * project then adds one tab-indented line.
     */
    private static String getFormattedInfo() {
        String info;
        int numProjects;
        info   = "Number of Discovered Optical Test Projects [" +
            (numProjects = projects.size()) +
            "], OTP Active [" +
            OTP.isActive() +
            "], Active Project [" +
            (OTP.isActive() ? OTP.getProject().getProjectName() : "") +
            "]...";
        for (int i = 0; i < numProjects; i++) {
            info = info +
                "\r\n\tProject name: [" +
                ((OTPProject)projects.get(i)).getProjectName() +
                "]";
        }
        return(info);
    }

	
	/**
	 * Callers poll this until it returns true; the DiscoveryState is created lazily, and ACTIVATE
	 * and LOG run only after INSTANTIATE has filled projects. The COMPLETE step drops the state
	 * and the file list, so that call returns true and the next call starts with a new
	 * DiscoveryState.
	 */
	static boolean discoveryComplete() {
        if (state == null) {
            state = new DiscoveryState();
        }
        switch (state.getState()) {
            case DiscoveryState.FILE_RETRIEVAL:
                projectFiles = getProjectFiles();
                state.nextState();
                break;
            case DiscoveryState.INSTANTIATE:
                projects = loadProjects(projectFiles);
                state.nextState();
                break;
            case DiscoveryState.ACTIVATE:
                OTP.initialize();
                state.nextState();
                break;
            case DiscoveryState.LOG:
                SystemMonitor.normal(getFormattedInfo());
                state.nextState();
                break;
            case DiscoveryState.COMPLETE:
                state = null;
                projectFiles = null;
                break;
            default:
                // A state code not listed above is simply advanced.
                state.nextState();
        }
        return(state == null);
	}

	
	//
	// Add / remove event listeners
	//
	
	static void addOTPProjectListener (OTPProjectListener listener) {
	    // The listener list is static, so a listener added here is notified for projects added
	    // anywhere.
	    listeners.addElement(listener);
    }
    

    synchronized void removeOTPProjectListener (OTPProjectListener listener) {
	    listeners.removeElement(listener);
    }
  	
    
  	//
    // Event firing methods
    //
    
  	private static void fireProjectAddedEvent(OTPProject project) {
		// Iterates over a clone so a listener that adds or removes listeners during its callback
		// does not disturb this pass; an exception from one listener is logged and the rest are
		// still called.
		Vector vectorCopy = null;
		OTPProjectListener listener;
		vectorCopy = (Vector)listeners.clone();
		int currentSize = vectorCopy.size();
		for (int i = 0; i < currentSize; i++) {
			if ((listener = (OTPProjectListener)vectorCopy.elementAt(i)) != null) {
			    try {
			        listener.projectAdded(project);
                } catch (Throwable throwable) {
                    SystemMonitor.throwable(throwable);
                }
			}
		}
	}

}
