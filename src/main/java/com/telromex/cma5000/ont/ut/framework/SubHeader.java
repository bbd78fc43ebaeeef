/*
 * Describes one segment of a SCPI command header: its short and long spellings, whether it is
 * optional, and whether a number may follow it. equals matches a token's text against either
 * spelling, ignoring case. For a suffixed segment, equals also stores the trailing number, so
 * getSuffix reflects the most recent successful match.
 */
package com.telromex.cma5000.ont.ut.framework;

//	======================================================================
// SubHeader
// ======================================================================
class SubHeader
{

boolean				bOptional		= false;
boolean				bSuffix			= false;
String				sSubShort		= new String("");
String				sSubLong		= new String("");
ScpiCommand			scpiCommand		= null;
int					iSuffix			= 1;

SubHeader(ScpiCommand cmd, String sForm, String lForm,
	boolean opt, boolean suff, boolean query)
{
	scpiCommand = cmd;
	sSubShort = sForm;
	sSubLong = lForm;
	bOptional = opt;
	bSuffix = suff;
}

public boolean equals(Object o)
{
	// The last character of each form is dropped and the rest is used as a prefix. For example,
	// with long form MEAS1, the token meas3 matches on MEAS and gives suffix 3. A bare meas leaves
	// an empty tail, which fails to parse and gives suffix 1.
	if(isSuffix())
	{
		String sub = o.toString().toUpperCase();
		if(sub.startsWith(sSubLong.substring(0,
			sSubLong.length() - 1).toUpperCase()))
		{
			try
			{
				int iSuffix = Integer.parseInt(sub.substring(
					sSubLong.length() - 1));
				setSuffix(iSuffix);
			}
			catch (NumberFormatException ne)
			{
				setSuffix(1);
			}
			return true;
		}

		if(sub.startsWith(sSubShort.substring(0,
			sSubShort.length() - 1).toUpperCase()))
		{
			try
			{
				int iSuffix = Integer.parseInt(sub.substring(
					sSubShort.length() - 1));
				setSuffix(iSuffix);
			}
			catch (NumberFormatException ne)
			{
				ne.printStackTrace();
				setSuffix(1);
			}
			return true;
		}
	}
	else
	{
		// Without a suffix, the token must equal one form exactly, ignoring case.
		if(sSubShort.equalsIgnoreCase(o.toString()))
			return true;
		if(sSubLong.equalsIgnoreCase(o.toString()))
			return true;
	}
	return false;
}

public ScpiCommand getCommand()
{
	return scpiCommand;
}

public boolean isOptional()
{
	return bOptional;
}

public boolean isSuffix()
{
	return bSuffix;
}

public String getShortForm()
{
	return sSubShort;
}

public String getLongForm()
{
	return sSubLong;
}

public void setSuffix(int suffix)
{
	iSuffix = suffix;
}

public int getSuffix()
{
	return iSuffix;
}

public String toString()
{
	return sSubLong;
}

public String toStringAll()
{
	return new StringBuffer().append("[").append(sSubShort)
		.append("|").append(sSubLong).append("]")
		.append(bOptional).toString();
}

}
