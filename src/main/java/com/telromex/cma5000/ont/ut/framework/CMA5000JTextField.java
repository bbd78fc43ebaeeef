/*
 * A text field subclass whose constructors each pass their arguments straight to the matching
 * JTextField constructor, adding nothing of their own.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class CMA5000JTextField extends JTextField
{
	public CMA5000JTextField(){
		super();
	}
	
	public CMA5000JTextField( Document doc, String text, int columns ){
		super(doc, text, columns);
	}
	
	public CMA5000JTextField( int columns ){
		super(columns);
	}
	
	public CMA5000JTextField( String text ){
		super(text);
	}
	
	public CMA5000JTextField( String text, int columns ){
		super(text, columns);
	}
}
