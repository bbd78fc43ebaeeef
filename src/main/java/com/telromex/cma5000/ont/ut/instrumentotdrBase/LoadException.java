/*
 * Checked exception that carries an integer error code: -1 when built from a message alone,
 * otherwise the code passed in.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

class LoadException extends Exception{
	private int error = 0;
	
	LoadException(String exstr){ 
		super(exstr);
		this.error = -1;
	}	
	LoadException(String exstr, int  err){ 
		super(exstr);
		this.error = err;
	}	
	
	public int getError(){
		return this.error;
	}
}
