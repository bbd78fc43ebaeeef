package com.telromex.cma5000.ont.ut.pluginotdr;

import com.telromex.cma5000.ont.ut.util.WideChar;

/**
 * Class for returning calculated loss results to user interface. Essentially
 * stores <code>GSCalcLossData</code> from server but converts internal <code>byte[]</code>
 * field to a easy-to-use <code>String</code>.
 */
public class CalcLossData {

	/**
	 * Display text rather than a number, so it may hold a non-numeric marker.
	 */
	private String loss;
	private String reference;
	private double dACursorDB;
	private double dLSALftLftOffDB;
	private double dLSALftRgtOffDB;
	private double dBCursorDB;
	private double dLSARgtLftOffDB;
	private double dLSARgtRgtOffDB;

	/**
	 * Create calculate loss container from CORBA structure.
	 *
	 * @param	data	Results from RPC call
	 * @see	GSCalcLossData
	 */
	CalcLossData(GSCalcLossData data) {
		// Data built from the server structure always gets an empty reference. Only the public
		// constructor can set one.
		this(WideChar.byteSeqToString(data.loss), "", data.dACursorDB,
				data.dLSALftLftOffDB, data.dLSALftRgtOffDB, data.dBCursorDB,
				data.dLSARgtLftOffDB, data.dLSARgtRgtOffDB);
	}

	/**
	 * Create calculate loss container
	 *
	 */
	public CalcLossData(String loss, String reference, double A, double ALeft, double ARight,
			double B, double BLeft, double BRight) {
		this.loss = loss;
		this.reference = reference;
		dACursorDB = A;
		dLSALftLftOffDB = ALeft;
		dLSALftRgtOffDB = ARight;
		dBCursorDB = B;
		dLSARgtLftOffDB = BLeft;
		dLSARgtRgtOffDB = BRight;
	}

	/**
	 * Obtain loss value. Units are only added when the loss is numeric.
	 *
	 * @param	units	If <code>true</code> add units to loss value
	 * @return	Loss string
	 */
	public String getLoss(boolean units) {
		String data=loss;
		boolean na=false;
		
		// Any exception marks the loss as not numeric, including a null loss. Strings such as
		// "NaN" or " 1.5 " still parse and count as numeric.
		try { Double.parseDouble(loss);} catch (Exception nae) {na = true;}
		
		// For example, "12.3" with units becomes "12.3 " followed by the T9 resource string. A
		// non-numeric loss comes back unchanged either way.
		if(units && !na){
		  data = loss + " " + Res.getStringResource("T9");
		}else {
		  data = loss;
		}
		
		
		return data;
	}
	
	/**
	 * Obtain loss value with units.
	 *
	 * @return	Loss string
	 */
	public String getLoss() {
		// Same as getLoss(true), so units are still left off a non-numeric loss.
		return getLoss(true);
	}

	/**
	 * Obtain reference as a <code>String</code>.
	 *
	 * @return	Reference
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * Obtain A cursor value.
	 *
	 * @return	A cursor value
	 */
	public double getACursorDB() {
		return dACursorDB;
	}

	/**
	 * Obtain LSA Left Left offset value.
	 *
	 * @return	LSA Left Left offset value
	 */
	public double getLSALftLftOffDB() {
		return dLSALftLftOffDB;
	}

	/**
	 * Obtain LSA Left Right offset value.
	 *
	 * @return	LSA Left Right offset value
	 */
	public double getLSALftRgtOffDB() {
		return dLSALftRgtOffDB;
	}

	/**
	 * Obtain B cursor value.
	 *
	 * @return	B cursor value
	 */
	public double getBCursorDB() {
		return dBCursorDB;
	}

	/**
	 * Obtain LSA Right Left offset value.
	 *
	 * @return	LSA Right Left offset value
	 */
	public double getLSARgtLftOffDB() {
		return dLSARgtLftOffDB;
	}

	/**
	 * Obtain LSA Right Right offset value.
	 *
	 * @return	LSA Right Right offset value
	 */
	public double getLSARgtRgtOffDB() {
		return dLSARgtRgtOffDB;
	}
}
