/*
 * Reports main-board and hardware facts by combining a native library check with data fetched over
 * CORBA from a discovery service. The static blocks load the native library and, if it loaded,
 * record whether the board is local and whether the OS check passed. On first use, initialize()
 * narrows the service object and caches its MainBoardData, and the board getters fall back to
 * empty, zero or false (true for the two option flags) when nothing was fetched.
 * discoveryComplete() is polled repeatedly as a small state machine that checks the IDL revision,
 * reads configuration bytes, logs a summary and then resets.
 */
package com.telromex.cma5000.ont.ut.framework;

/**
 * Provides information about the JackBoard main board and the present HW. The 
 * device information is gained by invoking remote methods on the JackBoard 
 * discovery service (if reachable); the local JNI library only reports whether 
 * a JackBoard is present and whether the OS is Windows XP.
 */
class JackBoard
{
  private static native boolean isJackBoard();
  private static native boolean isWindowsXP();

  private static final String JACKBOARD_LIBRARY = "ont.ut.PlatformInfo";
  private static final String SERVICE_OBJECT_NAME = "ont-ut-frameworkDiscovery";
  /**
   * Starts true and only the library loader clears it, so the second static block skips the native
   * calls when the library could not be loaded.
   */
  private static boolean libraryLoaded = true;
  private static boolean bInitialized = false;
  /**
   * Set by initialize() and reused by discoveryComplete() for the revision check and the
   * configuration read.
   */
  private static discovery discoveryInterface = null;
  private static MainBoardData mainBoardData = null;
  
  static {
	  try {
		  System.loadLibrary(JACKBOARD_LIBRARY);
	  } catch (UnsatisfiedLinkError ulex) {
		  System.err.println("Failed to load JackBoard library [" +
		  		 JACKBOARD_LIBRARY + "]");
		  libraryLoaded=false;
	  }
  }

	 private static void initialize() {
	 	// bInitialized is set even when neither a local board nor a remote name service exists, or
	 	// when the lookup failed. The lookup is therefore attempted once and not retried, and
	 	// mainBoardData stays null so every guarded getter returns its default.
	 	if (bInitialized == false) {
	 		if ((isJackLocal() == true) ||
	 		    (ORB.hasRemoteNameService() == true)) {
	 			// Catching Throwable means any failure in lookup, narrowing or the remote call is
	 			// reported and leaves mainBoardData null rather than propagating to the getter
	 			// that triggered initialization.
	 			try {
					org.omg.CORBA.Object clientObj =
							ORB.getClient(SERVICE_OBJECT_NAME, "PlatformService");
	 				discoveryInterface = 
	 					discoveryHelper.narrow(clientObj);
	 				mainBoardData = discoveryInterface.getMainBoardData();
	 			} catch (Throwable e) {
	 				SystemMonitor.throwable(e);
	 				mainBoardData = null;
	 			}
	 		}
	 		bInitialized = true;
	 	}
	 }
	
	// variables to hold the local Jackboard information (if it is running)
	private static boolean jackLocal = false;
	private static boolean isWindowsXP = false;
	
	static {
		// Static initializers run in textual order, so this block sees libraryLoaded as already
		// decided by the loader above; if loading failed, both flags keep their false defaults.
		if (libraryLoaded) {
			try { jackLocal   = isJackBoard(); isWindowsXP = isWindowsXP(); } 
			catch (Exception ex) { ex.printStackTrace(); }
		}
	}
	
	static boolean isWinXP() { return (isWindowsXP); }
	static boolean isJackLocal() { return (jackLocal); }
	/**
	 * The other board getters use this as their guard, so a null mainBoardData is never
	 * dereferenced.
	 */
	static boolean isJack() { initialize(); return ( (mainBoardData == null) ? false 
																							     : mainBoardData.bJack ); }
	/**
	 * Each platform test compares ePlatform.value() with one fixed code from 1 to 5. For example,
	 * a board reporting 2 makes only isJackCMA5000() true, and all five return false when no data
	 * was fetched.
	 */
	static boolean isJackCMA4500() { initialize(); return ( (mainBoardData == null) ? false 
																							 					    : ((mainBoardData.ePlatform.value() == 1) 
																							 					      ? true 
																							 					      : false) ); }
	static boolean isJackCMA5000() { initialize(); return ( (mainBoardData == null) ? false 
																							 	      : ((mainBoardData.ePlatform.value() == 2) 
																							 	        ? true 
																							 	        : false) ); }
	static boolean isJackCMA5000a() { initialize(); return ( (mainBoardData == null) ? false 
																									: ((mainBoardData.ePlatform.value() == 3) 
																									  ? true 
																									  : false) ); }
	static boolean isJackMW90010A() { initialize(); return ( (mainBoardData == null) ? false 
		                                                                : ((mainBoardData.ePlatform.value() == 4) 
	                                                                    ? true 
	                                                                    : false) ); }
	static boolean isJackMW90012A() { initialize(); return ( (mainBoardData == null) ? false 
		                                                                : ((mainBoardData.ePlatform.value() == 5) 
	                                                                    ? true 
	                                                                    : false) ); }

	
	private static byte[] configurationData = null;
	/**
	 * Returns an empty array rather than null until DATA_RETRIEVAL has stored data, and otherwise
	 * returns the stored array itself.
	 */
	static byte[] getConfigurationData() { 
		return ( (configurationData == null) ? new byte[0] 
	                                       : configurationData ); 
	}

	// these methods rely on the JackBoard
	static String getSerialNumber() { initialize(); return ( (isJack()) ? mainBoardData.serialNumber : "" ); }
	static String getPartNumber()   { initialize(); return ( (isJack()) ? mainBoardData.partNumber : "" ); }
	static String getHostName()     { initialize(); return ( (isJack()) ? mainBoardData.hostName : "" ); }
	static String getMacAddress()   { initialize(); return ( (isJack()) ? mainBoardData.macAddress : "" ); }
	static String getNetworkAdapterName() { initialize(); return ( (isJack()) ? mainBoardData.networkName : "" ); }
	static String getIpAddress()    { initialize(); return ( (isJack()) ? mainBoardData.ipAddress : "" ); }
	static String getSubnetMask()   { initialize(); return ( (isJack()) ? mainBoardData.netmask : "" ); }
	static String getDefaultGateway() { initialize(); return ( (isJack()) ? mainBoardData.gateway : "" ); }
	static boolean isDhcpEnabled()  { initialize(); return ( (isJack()) ? mainBoardData.dchpEnabled : false ); }
	static String getOEM()          { initialize(); return ( (isJack()) ? mainBoardData.oem : "" ); }
	static boolean isOTPOption()    { initialize(); return ( (isJack()) ? mainBoardData.bOTPOption : false ); }
	//
	// these default to true unless the JackBoard is running locally
	static boolean isWindowsOption()   { initialize(); return ( (isJack()) ? ((isJackLocal()) ? mainBoardData.bWindowsOption : true) : true ); }
	static boolean isNetConfigOption() { initialize(); return ( (isJack()) ? ((isJackLocal()) ? mainBoardData.bNetConfigOption : true) : true ); }

	// milliamps rely on JKB
	static int getMAmps3_3Volts() { initialize(); return ( (isJack()) ? mainBoardData.mAmps3_3Volts : 0 ); }
	static int getMAmps5_0Volts() { initialize(); return ( (isJack()) ? mainBoardData.mAmps5_0Volts : 0 ); }
	static int getMAmpsNeg12Volts() { initialize(); return ( (isJack()) ? mainBoardData.mAmpsNeg12Volts : 0 ); }
	static int getMAmpsPlus12Volts() { initialize(); return  ( (isJack()) ? mainBoardData.mAmpsPlus12Volts : 0 ); }
	
	// get the watts
	static float getWatts() {
		// Each current is 0 when no board data was fetched. The +12 V current is passed before the
		// −12 V one, the reverse of the getter order above.
		return Util.getTotalWattage(getMAmps3_3Volts(),
				        					 		  getMAmps5_0Volts(), getMAmpsPlus12Volts(), getMAmpsNeg12Volts());
	}
	
	private static String getFormattedInfo()
	{
	  // Each getter calls initialize(), but only the first call does any work, so building this
	  // string triggers at most one service lookup.
	  return (
       new StringBuffer()
             .append("Jack detected: [").append(isJack()).append("], ")
             .append("Jack local: [").append(isJackLocal()).append("], ")
             .append("Part Number: [").append(getPartNumber()).append("], ")
             .append("OEM: [").append(getOEM()).append("], ")
             .append("Serial Number: [").append(getSerialNumber()).append("], ")
             .append("OTP Enabled: [").append(isOTPOption()).append("], ")
             .append("milliamps (3.3v): [").append(getMAmps3_3Volts()).append("], ")
             .append("milliamps (5.0v): [").append(getMAmps5_0Volts()).append("], ")
             .append("milliamps (-12v): [").append(getMAmpsNeg12Volts()).append("], ")
             .append("milliamps (+12v): [").append(getMAmpsPlus12Volts()).append("], ")
             .append("Total wattage consumption: [").append(getWatts()).append("]")
             .toString()
           );
    
	}

	/**
	 * Each call performs one step and returns true only from the call that handles COMPLETE.
	 * Callers must keep polling until then. A connect or revision failure jumps straight to LOG,
	 * skipping DATA_RETRIEVAL.
	 */
	static boolean discoveryComplete() {
		if (state == null) {
			state = new DiscoveryState();
		}
		
		switch (state.getState()) {
			case DiscoveryState.ORB_CONNECT:
					// try to reach the Jackboard discovery service, either on 
					// this system or via a remote name service
					if (isJackLocal() || ORB.hasRemoteNameService()) {
						try {
							// initialize() must run first so discoveryInterface is set. If it was
							// never obtained, the revision call throws and the catch below sends
							// the machine to LOG.
							initialize();
							int IDLRevision_server = discoveryInterface.getIDLRevision();
							// The client expects IDL_REVISION.value; any other server revision is
							// handled as a connect failure.
							int IDLRevision_client = IDL_REVISION.value;
							// A mismatch is thrown so it takes the same path as a connect failure.
							// The error is reported, mainBoardData is cleared and the machine goes
							// to LOG, so later getters return defaults.
							if (IDLRevision_server != IDLRevision_client) {
								throw new Exception(
									new StringBuffer()
										.append("IDL Version mismatch: ")
										.append(SERVICE_OBJECT_NAME)
										.append("- expected [")
										.append(IDLRevision_client)
										.append("], received [")
										.append(IDLRevision_server)
										.append("]")
										.toString());
							}
							state.nextState();
						} catch (Exception ex) {
							SystemMonitor.throwable(ex);
							mainBoardData = null;
							state.setState(DiscoveryState.LOG);
						}
					} else {
					  // skip to log message
	          state.setState(DiscoveryState.LOG);
					}
				break;

			case DiscoveryState.DATA_RETRIEVAL:
				try {
		  		// A read failure is only reported and the state still advances. configurationData
		  		// keeps its earlier value, so getConfigurationData() gives an empty array if
		  		// nothing was ever read.
		  		configurationData = discoveryInterface.readMainBoardData();
		  	} catch (Exception e) {
		  		SystemMonitor.throwable(e);
		  	}
		  	state.nextState();
	  		break;
	  	
            case DiscoveryState.LOG:
  		    SystemMonitor.normal(getFormattedInfo());
  		    state.nextState();
  			  break;
  		  
            case DiscoveryState.COMPLETE:
  		    // Clearing state makes this call return true, and the next call starts a fresh run
  		    // with a new DiscoveryState.
  		    state = null;
  			  break;
  		  
            default:
       		state.nextState();
        }

      return (state == null);
   }

	/**
	 * The private constants are the case labels of discoveryComplete(); the enclosing class can
	 * read them because they are members of its nested class.
	 */
	static class DiscoveryState extends DiscoveryStateMachine {
		private static final int ORB_CONNECT = 0;
		private static final int DATA_RETRIEVAL = 1;
		private static final int LOG = 2;
		private static final int COMPLETE = 3;
	}
	/**
	 * Shared by all calls; it is null between runs and holds the current step during one.
	 */
	private static DiscoveryState state = null;
}
