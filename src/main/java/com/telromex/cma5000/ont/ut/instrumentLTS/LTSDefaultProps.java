package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.pluginotdr.otdr;

import java.io.FileInputStream;
import java.util.Properties;

/**
 * Implements the default set of properties for LTS.
 * A default set of properties represents those properties associated with the
 * file found in the location specified by the static property
 * defaultPropFileName in LTSProps.
 * @see LTSProps#defaultPropFileName
 */
class LTSDefaultProps extends LTSProps {
	LTSDefaultProps(int[] pmWavelengths, int[] lsWavelengths) {
		super(pmWavelengths, lsWavelengths, null);
	}

	/**
	 * Loads the default properties file into the given properties. Errors
	 * are logged and ignored.
	 * @return Always null.
	 */
	protected String loadProps(Properties props, otdr plugin) {
		// A missing or unreadable file is only logged, and props keeps whatever it already held.
		FileInputStream in = null;
		try{in = new FileInputStream(defaultPropFileName); props.load(in);}catch(Exception e){Log.log(e);}
		finally{if(in != null) try{in.close();}catch(Exception e){Log.log(e);}}
		return null;
	}
}
