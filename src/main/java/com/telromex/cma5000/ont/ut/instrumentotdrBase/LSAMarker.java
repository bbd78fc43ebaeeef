package com.telromex.cma5000.ont.ut.instrumentotdrBase;

/**
 * Holds two sections, left and right, each given by a start and an end. No constructor or setter
 * checks that start is at most end.
 */
public class LSAMarker {

	private double leftStart;
	private double leftEnd;
	private double rightStart;
	private double rightEnd;

	/*
		Usage:
			LSAMarker newMarker = new LSAMarker(double);
			LSAMarker newMarker = new LSAMarker(double, double);
			LSAMarker newMarker = new LSAMarker(lsaMarker);
			LSAMarker newMarker = new LSAMarker(double, double, double, double);		
	*/
	/**
	* Create LSA marker whose left section runs from 0 to length and
	* whose right section runs from -length to 0.
	* @param length This is the width of the section.
	*/
	public LSAMarker(double length){
		// Example: new LSAMarker(2.5) gives left 0 to 2.5 and right -2.5 to 0.
		leftStart = 0;
		leftEnd = length;
		rightStart = -length;
		rightEnd = 0;
	}
	/**
	* Create LSA marker whose left section runs from -length to 0 and
	* whose right section runs from markerABOffset to markerABOffset + length.
	* @param length This is the width of the section.
	* @param markerABOffset This is the offset of the right section.
	*/
	public LSAMarker(double length, double markerABOffset){
		// This puts the left section before zero, unlike the one-argument constructor. Example:
		// (2, 10) gives left -2 to 0 and right 10 to 12.
		leftStart = -length;
		leftEnd = 0;
		rightStart = markerABOffset;
		rightEnd = markerABOffset+length;
	}
	/**
	* Copy an existing LSA marker 
	*/
	public LSAMarker(LSAMarker lsaMarker){
		// A null argument throws NullPointerException because its fields are read directly.
		this(lsaMarker.leftStart, 
			 lsaMarker.leftEnd,
 			 lsaMarker.rightStart,
 			 lsaMarker.rightEnd);
	}
	/**
	* Create an LSA marker from the four values describing its extent
	*/
	public LSAMarker(double leftStart, double leftEnd, double rightStart, double rightEnd){
		this.leftStart = leftStart;
		this.leftEnd = leftEnd;
		this.rightStart = rightStart;
		this.rightEnd = rightEnd;
	}
	
	/**
	 * The setters are package-private and accept any value, including NaN, with no ordering check.
	 */
	void setLeftStart(double value){
		leftStart = value;
	}

	void setLeftEnd(double value){
		leftEnd = value;
	}

	void setRightStart(double value){
		rightStart = value;
	}

	void setRightEnd(double value){
		rightEnd = value;
	}

	double getLeftStart (){
		return leftStart;
	}

	double getLeftEnd(){
		return leftEnd;
	}

	double getRightStart(){
		return rightStart;
	}

	double getRightEnd(){
		return rightEnd;
	}    
	
	public String toString(){
		String newLine = System.getProperty("line.separator");
		// Labels are padded so their colons line up. Every value, including the last, is followed
		// by the platform line separator.
		String myString = (new StringBuffer())
				.append("\t  Left Start : ")
				.append(leftStart)
				.append(newLine)
				.toString();
		myString = (new StringBuffer())
				.append(myString)
				.append("\t   Left End : ")
				.append(leftEnd)
				.append(newLine)
				.toString();
		myString = (new StringBuffer())
				.append(myString)
				.append("\tRight Start : ")
				.append(rightStart)
				.append(newLine)
				.toString();
		myString = (new StringBuffer())
				.append(myString)
				.append("\t  Right End : ")
				.append(rightEnd)
				.append(newLine)
				.toString();
		
		return myString;
	}
}
