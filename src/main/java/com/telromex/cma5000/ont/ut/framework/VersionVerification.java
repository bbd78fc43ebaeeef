package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * VersionVerification.java
 * <p>
 * Verifies that the system is running the correct versions of all files.
 * <p>
 */
 public class VersionVerification implements VersionComponentEnumeration {

 	private static final String NEWLINE = System.getProperty("line.separator");

 	/**
 	 * Set to true at the start of each version file and cleared by any missing or mismatched
 	 * component.
 	 */
 	private boolean verificationPassed;

 	String result = "";

    private static final String
        SERVICE_OBJECT_NAME = "ont-ut-frameworkDiscovery";

    private static discovery
        versionInterface = null;

    static {

        // The service is contacted only when the jack is local or a remote name service exists. On
        // any failure, including an IDL revision other than 27, versionInterface stays null.
        if( JackBoard.isJackLocal() || ORB.hasRemoteNameService() ) {

            try {

                // Create a reference to the interface
                org.omg.CORBA.Object clientObj;

                clientObj = ORB.getClient( SERVICE_OBJECT_NAME, "PlatformService");
                versionInterface = discoveryHelper.narrow( clientObj );

                // Check the IDL version
                int IDLRevision_server = versionInterface.getIDLRevision();
                int IDLRevision_client = IDL_REVISION.value;

                if( IDLRevision_server != IDLRevision_client ) {
                    throw new Exception("IDL Version mismatch: " + SERVICE_OBJECT_NAME +
                                            "- expected [" +
                                            IDLRevision_client + "], " +
                                            "received [" + IDLRevision_server + "]");
                }
            }

            catch( Exception ex ) {

                com.telromex.cma5000.ont.ut.framework.SystemMonitor.throwable( ex );
                versionInterface = null;
            }
        }
    }

/**
 * Default Constructor.
 * Creates a VersionVerification Object.
 */
	VersionVerification() {
	}

    /**
     * Elements 1 and 2 are never null. Element 0 stays null if the framework version file cannot
     * be read. For example, "1.2 (beta)" gives "1.2 " and "(beta)".
     */
    public static String[] getApplicationVersion() {

        String[] rc = new String[3];
        Version version;
        String filePathFW = Installation.getVersionFolder() + File.separator + "v." + "ont.ut.framework";
        String filePathOS = Installation.getVersionFolder() + File.separator + "v." + "ont.ut.OS";

        try{

            version = new Version(filePathFW);
            StringTokenizer t = new StringTokenizer(version.getVersion(),"()");

            if(t.hasMoreElements()) rc[0] = t.nextToken();

            if(t.hasMoreElements()) rc[1] = t.nextToken();
            if( rc[1] != null ) rc[1] = "(" +rc[1] + ")";

        } catch ( IOException ex ) {}

        try{

            // if we are on the jackboard add the OS version
            if(JackBoard.isJackLocal()){

                version = new Version(filePathOS);
                rc[2] = version.getVersion();
            }

        } catch ( IOException ex ) {}

        if( rc[1] == null ) rc[1] = "";
        if( rc[2] == null ) rc[2] = "";

        return rc;
    }

/**
 * Verify the software versions.
 * @return A text string summarizing incorrect/suspect software versions.
 */
	String verify() {

		// Restarts the report with a date header, so repeated calls do not accumulate output.
		result = CMA5000Properties.getDateFormat().format( new Date() ) + NEWLINE + NEWLINE;

		// get a list of all the instruments in the instrument configuration
		// folder
		File file = new File( Installation.getInstrumentsFolder() );

		File[] ifileList = file.listFiles();

        // listFiles returns null when the folder is missing or is not a directory, which is
        // treated here as having no instruments.
        int filelistLen = ((ifileList == null) ? 0 : ifileList.length);

		// Generate a list of all the version files.
		Vector vfileList = new Vector(filelistLen + 2);

		for (int i=0; i<filelistLen; i++) {

            vfileList.add(Installation.getVersionFolder() + File.separator + "v." + ifileList[i].getName());
		}

		// add the version file for the framework
		vfileList.add(Installation.getVersionFolder() + File.separator + "v." + "ont.ut.framework");

		// if we are on a jack
		if (JackBoard.isJack() && JackBoard.isJackLocal()) {

			// add the version file for the OS
			vfileList.add(Installation.getVersionFolder() + File.separator + "v." + "ont.ut.OS");
		}

		// scan each of the version files (by iterating through the vector of file names

		int numVersionFiles = vfileList.size();

		for (int i=0; i<numVersionFiles; i++) {

			String filePath = (String) vfileList.get(i);
			Version version;

			try {

				version = new Version( filePath );
				// The callbacks Begin, Next and End run on this object and append to result.
				version.enumerateComponents( this );

			} catch (FileNotFoundException exception) {

				result += "Version File not found [" + filePath + "]" + NEWLINE + NEWLINE;

			} catch (IOException exception) {

				result += "Version File corrupt [" + filePath + "]" + NEWLINE + NEWLINE;
			}
		}

		return result;
	}

/**
 * Implements the VersionComponentEnumeration interface.
 */
	public void versionComponentEnumBegin( Version version ) {

		verificationPassed = true;

		String line = version.getVersionTitle() + ": " + version.getVersion() + "  Released " + version.getVersionReleased();

		result += NEWLINE + line + NEWLINE;

		int lineLen = line.length();

		for (int i=0; i<lineLen; i++) result += "-";

		result += NEWLINE + NEWLINE;
	}

/**
 * Implements the VersionComponentEnumeration interface.
 */
	public void versionComponentEnumEnd( Version version ) {

		if (verificationPassed) result += "No differences detected.";

		result += NEWLINE + NEWLINE + NEWLINE;
	}

/**
 * Implements the VersionComponentEnumeration interface.
 */
	public boolean versionComponentEnumNext (VersionComponent versionComponent) {

		// Now check each component file!
        String currentFilePath = versionComponent.getFilePath();
        File currentFile = new File( currentFilePath );

        boolean pass;

        // A missing file is reported and skipped. Returning true continues with the next
        // component.
        if( !(pass = currentFile.exists())) {
            result += "Release: " + versionComponent.toString() + NEWLINE;
            result += "Current: " + currentFilePath + "  MISSING!" + NEWLINE;
            verificationPassed = false;
            return true;
        }

        long currentFileLength = currentFile.length();
        int currentCRC = Version.computeCRC( currentFilePath );

        // A component passes only if both its size and its CRC match the recorded values.
        pass = !((currentFileLength != versionComponent.getSize()) ||
            (currentCRC != versionComponent.getCRC()));

        if ( !pass ) {

            result += "Release: " + versionComponent.toString() + NEWLINE;

            result +=
                "Current: " + currentFilePath + "  " +
                currentFileLength + "  " +
                new SimpleDateFormat("MM-dd-yy hh:mm:ss").format(
                    new Date(currentFile.lastModified())) + "  " +
                "0x" + Integer.toHexString(currentCRC) + NEWLINE;

            verificationPassed = false;
        }

		// Always true, so every component in the file is checked.
		return true;
	}
}
