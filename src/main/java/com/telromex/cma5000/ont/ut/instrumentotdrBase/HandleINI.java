package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/*************************************************************************
 *  Read any INI file and parse sections and keys of connecteted values.
 *  Create a table of section names, where each position points to a section.
 *  Vector values in a table keyed by the sections may also be returned.
 *************************************************************************/

class HandleINI
{
   /**
    * Sections are found once by the constructor, which stores each section's offset. getEntries
    * later reopens the file and skips straight to that offset.
    */
   private BufferedReader br;
   private FileReader fr;
   private String fileName,line,lastSection;
   private Hashtable Section_Offset;
   private int strtBraceIndex, commentIndex, equalIndex, linesRead;

     private Vector sectionNames;

     // Collect entry lines of the last read section
     private Vector entries;

   HandleINI(String fname) throws IOException,FileNotFoundException
   {
      fileName=fname;
      fr=new FileReader(fileName);
      br=new BufferedReader(fr);
      Section_Offset=new Hashtable();
      entries=new Vector();
     sectionNames = new Vector();

     // Read whole file in
      try
      {
      line=br.readLine();
      while(line!=null)
      {
	  // Counts lines read so far. The stored offset is the number of lines up to and including
	  // the header, so skipping that many lines lands on the line after the header.
	  linesRead++;
         commentIndex=line.indexOf(";");
            strtBraceIndex=line.indexOf("[");
            if( strtBraceIndex>= 0 )
            {
               int endBraceIndex=line.indexOf("]");
	       // Not a comment line?
	       if( commentIndex == -1 || commentIndex>endBraceIndex )
	       {
		   String section=line.substring(strtBraceIndex+1,endBraceIndex).trim();
		   // Keys are upper-cased, so section lookups ignore case. A repeated section name
		   // overwrites the earlier offset, but sectionNames lists it twice.
		   Section_Offset.put(section.toUpperCase(),new Integer(linesRead));
		   sectionNames.add( section );
	       }
            }
            line=br.readLine();
      }
      }
      finally
      {
         br.close();
      }
   }


  /*************************************************************************
  *	Find and return the value of a key that is possibly the closest to
  *	the required value
  ************************************************************************/
  protected double getClosestValue(String section, String key)
  {
  	// key must look like "<integer>_<suffix>". An exact match is used first, and unparsable values
  	// give 0.
  	double value = 0;

  	// First of all, see if the exact key exists in this section
  	String value_st = this.getValue(section, key);
  	if (value_st != null)
  	{
  		try
  		{
  			value = Double.parseDouble(value_st);
  		}
  		catch (Exception e)
  		{
  			value = 0;
  		}
  		return value;
  	}

  	// If control is here, it means a value close to the key is required. Do this as follows.
  	// Find out the enteries in the section

  	// First separate the parts in the key
  	int index = key.indexOf("_");
  	// A key without '_' or with a non-numeric prefix throws here.
  	int reqdKey_Int = Integer.parseInt(key.substring(0, index));
  	String reqdKey_String = key.substring(index + 1, key.length());

  	// Get the entries at this point
  	Vector tempEntries = getEntries(section);
  	if(tempEntries == null)
  	{
  		return 0;
  	}

  	// Collect the key and the values in this section. Only entries containing
  	// the part of the key after the _ are considered.
  	Hashtable diff_Value = new Hashtable();
  	for(int i = 0; i < tempEntries.size(); i++)
  	{
  		line = (String)tempEntries.elementAt(i);
  		// Only lines containing the key's suffix anywhere take part.
  		if(line.indexOf(reqdKey_String) == -1)
  		{
  			continue;
  		}

  		// For "1310_IOR = 1.4677 ; c", the tokens are "1310", "IOR ", " 1.4677 ", giving prefix
  		// 1310 and value "1.4677".
  		StringTokenizer st = new StringTokenizer(line, "_=;");
  		String avail_key = st.nextToken().trim();
  		st.nextToken();
  		String avail_value = st.nextToken().trim();

  		// The first part of the available key must be numeric
  		int key_int = Integer.parseInt(avail_key);
  		int diff = Math.abs(reqdKey_Int - key_int);

  		// OK, take all the diff values and its corresponding values as vector objects
  		diff_Value.put(new Integer(diff), avail_value);
  	}

  	// Find the smallest difference
  	Enumeration en = diff_Value.keys();
  	// Distances of 1000 or more are never chosen. With no match the lookup yields null and the
  	// parse below falls back to 0.
  	Integer smallDiff = new Integer(1000);
  	while(en.hasMoreElements())
  	{
  		Integer int1 = (Integer)en.nextElement();
  		int result = int1.compareTo(smallDiff);
  		if(result < 0)
  		{
  			smallDiff = int1;
  		}
  	}

  	// Now, extract the value from the hashtable whose key is smallDiff
  	String closestValue_st = ((String)diff_Value.get(smallDiff));
  	double closestValue = 0;
   	try
  	{
  		closestValue = Double.parseDouble(closestValue_st);
  	}
  	catch (Exception e)
  	{
  		closestValue = 0;
  	}

  	return closestValue;
  }


   /*************************************************************************
    *  Get a particular value with the given key in a section.
    *  Get the string after the '=' till a ';'.
    *  The white spaces at the beginning and ending will be stripped.
    ************************************************************************/
   protected String getValue(String section, String key)
   {
	   // Keys match as substrings anywhere in a line, and the first matching line wins.
	   int keyIndex = 0;

	   Vector tempEntries = getEntries(section);
	   if(tempEntries == null)
	   {
		   return null;
	   }


	   // Got a set of entries. Now parse through them and find the
	   // one that matches the key
	   for(int i = 0; i < tempEntries.size(); i++)
	   {
		   line = (String)tempEntries.elementAt(i);
		   keyIndex = line.indexOf(key);
		   if(keyIndex >= 0)
		   {
			   equalIndex = line.indexOf("=");
			   commentIndex = line.indexOf(";");
			   if(commentIndex == -1)
			   {
				   commentIndex = line.length();
			   }
			   // The value runs from the first '=' to the first ';' or the end of the line.
			   String value = line.substring(equalIndex + 1, commentIndex).trim();
			   return value;
		   }
	   }
	   return null;
	}
   /*************************************************************************
    *  Get a particular value with the given key in a section.
    *  If error then return passed default value.
    ************************************************************************/
   protected String getValue(String section, String key, String defaultValue)
   {
	   String value = getValue(section, key);
	   if(value == null)
	   {
		   return defaultValue;
	   }
	   return value;
	}


   /*************************************************************************
    *  Return the values in a section.
    ************************************************************************/
   protected Vector getEntries(String section)
   {
	  // Check whether this is a repeat request or not
		if(section.equalsIgnoreCase(lastSection))
		{
			return entries;
		}

	   // Get the set of entries for a particular key
	   try
	   {
	   	   // Calculate the offset
	   	   entries.removeAllElements(); // Clean up from the old entries

	   	   Integer offset = (Integer)Section_Offset.get(section.toUpperCase());
		  // An unknown section returns null after the shared entries were cleared.
		  if(offset == null)
		  {
			  // Cleared entries no longer belong to the cached section
			  lastSection = null;
			  return null;
		  }

		  // Save this section away for next time
		  lastSection = section;

	   	   // Reopen the reader
		fr = new FileReader(fileName);
		br = new BufferedReader(fr);

	   	   for(int i = 0; i < offset.intValue(); i++) br.readLine();
	       boolean searchComplete = false;
	       while(!searchComplete)
	       {
	    	   line = br.readLine();
	    	   // A section ends at end of file, at the first empty line, or at a '[' line without
	    	   // ';'. Keys after a blank line are not seen.
	    	   if(line == null || line.length() == 0)
	    	   {
	   	    	searchComplete = true;
	   	    	break;
	    	   }

	    	   commentIndex = line.indexOf(";");
	    	   strtBraceIndex = line.indexOf("[");
	    	   equalIndex = line.indexOf('=');
	    	   if(strtBraceIndex >= 0 && commentIndex == -1)
	    	   {
	   		    searchComplete = true;
	   		    break;
	    	   }
	    	   // Keeps lines with '=' unless a ';' comes before the '='.
	    	   if((equalIndex != -1) && !(commentIndex >= 0 && commentIndex < equalIndex))
	    	   {
	   			entries.addElement(line);
	    	   }
	       }
	   }
	   catch(IOException ioe)
	   {
		 ioe.printStackTrace();
		 lastSection = null;
		 return null;
	   }
	   finally
	   {
		 try
		 {
			 if(br != null) br.close();
		 }
		 catch(IOException e)
		 {
		 }
	   }
	   return entries;
   }

   protected Vector getSectionNames() { return sectionNames; }
}
