/*
 * Shows a TraceHeader as tabs of pages, with each line a fixed-height row in which every field is
 * placed at its column as a label or a length-limited text field. InitPanel builds the controls
 * and stores each one in its field. saveTraceHeaderData then reads the text fields into one
 * apostrophe-separated string, and setTraceHeaderData or loadTraceHeaderData writes such a string
 * back. Both walk fields in page, line and insertion order, so a saved string only loads correctly
 * into a header with the same layout. An on-screen keyboard is added below when no physical
 * keyboard is reported.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JNoFocusTabbedPane;
import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeyboardPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class TraceHeaderPanel extends JPanel 
{	
	private TraceHeader traceHeader;
	private CMA5000JNoFocusTabbedPane tabbedPane;	
	/**
	 * When true, text fields are shown disabled; the no-argument and one-argument constructors
	 * leave it false.
	 */
	private boolean bViewOnly;
	private boolean bShowKeyboard = true;
	private KeyboardPanel keyboardPanel = null;
	/**
	 * Holds the last saved or set value string; it is null until then, and getTraceHeaderData
	 * reports that as empty.
	 */
	private StringBuffer strBufData;

	public TraceHeaderPanel()
	{
		this.traceHeader = new TraceHeader();
		this.tabbedPane = new CMA5000JNoFocusTabbedPane();
		
		InitPanel();		
	}	

	public TraceHeaderPanel(TraceHeader traceHeader)
	{
		this.traceHeader = traceHeader;
		bViewOnly = false;
		this.tabbedPane = new CMA5000JNoFocusTabbedPane();
		InitPanel();
	}

	public TraceHeaderPanel(TraceHeader traceHeader, boolean viewOnly)
	{
		this.traceHeader = traceHeader;
		bViewOnly = viewOnly;
		this.tabbedPane = new CMA5000JNoFocusTabbedPane();
		InitPanel();
	}
	
	public TraceHeaderPanel(TraceHeader traceHeader, boolean viewOnly, boolean bShowKeyboard)
	{
		this.traceHeader = traceHeader;
		bViewOnly = viewOnly;
		this.bShowKeyboard = bShowKeyboard;
		this.tabbedPane = new CMA5000JNoFocusTabbedPane();
		InitPanel();
	}
	
	/**
	 * Rebuilds everything from the current header; removeAll on the tabbed pane keeps a second
	 * call from piling up old tabs.
	 */
	private void InitPanel()
	{
		// The width of a character of this monospaced font is the width of one column, so column
		// and length map to pixels (where the font is missing, the fallback's max advance, twice
		// a character, pushed the fields off the screen).
		Font fontHeader = new Font("Courier New",Font.PLAIN,14);								
		FontMetrics fontMetrics = getFontMetrics(fontHeader);
		int charWidth = fontMetrics.charWidth('W');
		int charHeight = fontMetrics.getHeight();
		tabbedPane.removeAll();		
		tabbedPane.setFont( tabbedPane.getFont().deriveFont(Font.BOLD));									
		JPanel panelPageTemp = new JPanel(new BorderLayout());
		JPanel panelPage = new JPanel(new BorderLayout());					
		int pages = traceHeader.getPageCount();
		// With more than 10 pages, two pages share a tab: the even index goes on the left and the
		// next page on the right.
		boolean bAlignInTwoCol = false;
		if( pages > 10 )
			bAlignInTwoCol = true;
		
		for(int i = 0; i < pages; i++)
		{		
			TraceHeaderPage traceHeaderPage = traceHeader.getTraceHeaderPage(i);
			// The grid has 19 rows of equal height; a page with more than 19 lines spills into
			// more columns.
			JPanel panelLines = new JPanel(new GridLayout(19,1,0,0));							
			TitledBorder panelTitledBorder = new TitledBorder(otdrBorders.bevelRaised, otdrBaseRes.getStringResource("HDRP") + " " + (i + 1));							
			EmptyBorder panelEmptyBorder = new EmptyBorder(charWidth,charWidth,charWidth,charWidth);													
			panelLines.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),BorderFactory.createEmptyBorder(4, 4, 4, 4)));						
			panelPage = new JPanel(new BorderLayout());
			if( bAlignInTwoCol )
			{
				if( (i % 2) == 0 )
					panelPageTemp = new JPanel(new BorderLayout());			
			}
			else
				panelPageTemp = new JPanel(new BorderLayout());
			int lines = traceHeaderPage.getLinesCount();	        
			for(int j = 0; j < lines; j++)
			{
				TraceHeaderLine traceHeaderLine = traceHeaderPage.getTraceHeaderLine(j);
				// Null layout, so each control is placed only by its setBounds call below.
				JPanel panelLine = new JPanel(null);
				panelLine.setPreferredSize(new Dimension(charWidth * 50,charHeight));
		        int fields = traceHeaderLine.getFieldsCount();	        
		        for(int k = 0; k < fields; k++)
		        {
		        	TraceHeaderField traceHeaderField = traceHeaderLine.getTraceHeaderField(k);
		        	Component fieldControl;
		        	// Type 0 is fixed text. Any other type gets an editable field whose length
		        	// limits both its width and how many characters it accepts.
		        	if( traceHeaderField.getType() == 0 )
		        	{
		        		fieldControl = new JLabel(traceHeaderField.getData());
		        	}
		        	else
		        	{
		        		fieldControl = new MyFixedlengthTextField(this,traceHeaderField.getData(),traceHeaderField.getLength(),traceHeaderField.getLength());
		        		if( bViewOnly )
		        			fieldControl.setEnabled(false);
		        	}
		        	fieldControl.setFont(fontHeader);				        	
		 			// The control is kept on the field so that save and load can reach it later.
		 			traceHeaderField.setControl(fieldControl);
		 			panelLine.add(fieldControl);
		 			// Example: column 10, length 8 and a character width of 9 pixels give x = 90
		 			// and width 81, which leaves one spare character.
		 			fieldControl.setBounds(traceHeaderField.getColumn() * charWidth, 0, (traceHeaderField.getLength() + 1) * charWidth, charHeight);
		        }
		        panelLines.add(panelLine);
			}		
			panelPage.add(panelLines, BorderLayout.NORTH);
			if( bAlignInTwoCol )
			{
				if( (i % 2) == 0 )
				{
					panelPageTemp.add(panelPage, BorderLayout.WEST);
					// An odd page count leaves the last page alone, so with 11 pages, index 10
					// gets a tab labelled 11 only.
					if( i + 1 == pages )
						tabbedPane.addTab(otdrBaseRes.getStringResource("HDRP") + " " + (i + 1), null, panelPageTemp, "");
				}
				else
				{
					panelPageTemp.add(panelPage, BorderLayout.EAST);
					// Index i is the right half of the pair i-1 and i, so i = 1 is labelled 1-2 in
					// one-based numbers.
					tabbedPane.addTab(otdrBaseRes.getStringResource("HDRP") + " " + (i + 0) + "-" + (i + 1), null, panelPageTemp, "");
				}
			}
			else
			{
				panelPageTemp.add(panelPage, BorderLayout.WEST);
				tabbedPane.addTab(otdrBaseRes.getStringResource("HDRP") + " " + (i + 1), null, panelPageTemp, "");
			}
		}
		
		setLayout(new BorderLayout());						
		add(tabbedPane, BorderLayout.CENTER);		
		if(!Keyboard.hasPhysicalKeyboard() && bShowKeyboard)
		{
			keyboardPanel = new KeyboardPanel();
			// The keyboard panel is fixed at its optimal size in every direction.
			keyboardPanel.setPreferredSize(KeyboardPanel.getOptimalSize());
			keyboardPanel.setMinimumSize(KeyboardPanel.getOptimalSize());
			keyboardPanel.setMaximumSize(KeyboardPanel.getOptimalSize());
			add(keyboardPanel,BorderLayout.SOUTH);	
		}
	}

	public String getTraceHeaderData()
	{
		if(strBufData == null)
			return "";
		else
			return strBufData.toString();
	}	

	public void setTraceHeaderData(String data)
	{
		strBufData = new StringBuffer();
		strBufData.append(data);		
		loadTraceHeaderData();
	}	

	/**
	 * Reads only fields with a type above 0, and follows each value with an apostrophe, so two
	 * fields holding ab and cd give ab'cd'. The cast expects InitPanel to have stored a text field
	 * as the control.
	 */
	public void saveTraceHeaderData()
	{
		strBufData = new StringBuffer();
		int pages = traceHeader.getPageCount();													
		for(int i = 0; i < pages; i++)
		{		
			TraceHeaderPage traceHeaderPage = traceHeader.getTraceHeaderPage(i);
			int lines = traceHeaderPage.getLinesCount();	        
			for(int j = 0; j < lines; j++)
			{
				TraceHeaderLine traceHeaderLine = traceHeaderPage.getTraceHeaderLine(j);
		        int fields = traceHeaderLine.getFieldsCount();	        
		        for(int k = 0; k < fields; k++)
		        {
		        	TraceHeaderField traceHeaderField = traceHeaderLine.getTraceHeaderField(k);
		        	if( traceHeaderField.getType() > 0 )
		        	{		        		
		        		traceHeaderField.setData(((MyFixedlengthTextField)traceHeaderField.getControl()).getText());									
		        		strBufData.append(traceHeaderField.getData() + "'");
		        	}
		        }
			}			
		}	     		
	}
	
	/**
	 * Hands out values in the same field order as saveTraceHeaderData. Any exception on a field,
	 * such as running out of values, is ignored and leaves that field's text as it was.
	 */
	public void loadTraceHeaderData()
	{		
		if(strBufData == null)
			return;
		
		int ind = 0;
		// The limit -1 keeps trailing empty strings, so "ab''" yields ["ab", "", ""] and empty
		// values clear their fields.
		String st[] = strBufData.toString().split("'", -1);
		if(st.length == 0)
			return;
		
		int pages = traceHeader.getPageCount();													
		for(int i = 0; i < pages; i++)
		{		
			TraceHeaderPage traceHeaderPage = traceHeader.getTraceHeaderPage(i);
			int lines = traceHeaderPage.getLinesCount();	        
			for(int j = 0; j < lines; j++)
			{
				TraceHeaderLine traceHeaderLine = traceHeaderPage.getTraceHeaderLine(j);
		        int fields = traceHeaderLine.getFieldsCount();	        
		        for(int k = 0; k < fields; k++)
		        {
		        	TraceHeaderField traceHeaderField = traceHeaderLine.getTraceHeaderField(k);
		        	if( traceHeaderField.getType() > 0 )
		        	{		        		
		        		try
		        		{
		        			((MyFixedlengthTextField)traceHeaderField.getControl()).setText(st[ind++]);									
		        		}
		        		catch(Exception e){}
		        	}
		        }
			}			
		}
	}
	
	public TraceHeader getTraceHeader()
	{
		return traceHeader;
	}
	
	/**
	 * Public replaceTraceHeader
	 * @param traceHeader TraceHeader
	 */
	public void replaceTraceHeader(TraceHeader traceHeader)
	{
		// Builds new controls for the replacement header; the string in strBufData is not applied
		// to them until loadTraceHeaderData is called.
		this.traceHeader = traceHeader;
		InitPanel();
	}

	/**
	 * Hiding the panel clears sticky keys, but only when this panel created a keyboard.
	 */
	public void setVisible(boolean b)
	{
		super.setVisible(b);
		if (!b)
		{
			if (keyboardPanel != null)
				KeyboardPanel.resetStickyKeys();
		}
	}

	/**
	 * Text field whose document refuses input that would make the text longer than the field
	 * length.
	 */
	static class MyFixedlengthTextField extends JTextField 
	{
		private final TraceHeaderPanel headerPanel;

		public MyFixedlengthTextField(TraceHeaderPanel headerPanel, String text, int length, int cols) 
		{
			super(text, cols);
			this.headerPanel = headerPanel;
			setDocument(new FixedlengthPlainDocument(this,length));			
			// Setting the document drops the text passed to super, so the text is set again. This
			// time it passes the length and apostrophe check, and text that fails the check leaves
			// the field empty.
			this.setText(text);
		}
		
		static class FixedlengthPlainDocument extends PlainDocument
		{			
			private int iMaxLength;
			private final MyFixedlengthTextField textField;
			
			FixedlengthPlainDocument(MyFixedlengthTextField textField, int maxLength)
			{
				this.textField = textField;
				iMaxLength = maxLength;
			}
			
			public void insertString( int offset, String str, AttributeSet a ) throws BadLocationException 
			{
				// An apostrophe is the separator in the saved data, so text holding one (typed or
				// pasted) is refused. A max length of -1 means no limit.
				if ( str.indexOf('\'') >= 0 || (iMaxLength != -1 && (getLength()+str.length())>iMaxLength )) 
				{
					Toolkit.getDefaultToolkit().beep();
					return;
				}		        
				super.insertString( offset, str, a );
			}
		}	    
	}	
}
