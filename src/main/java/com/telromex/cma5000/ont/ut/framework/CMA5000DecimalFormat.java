package com.telromex.cma5000.ont.ut.framework;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

/**
 * This is a wrapper class for <code>java.text.DecimalFormat</code> that
 * uses US format symbols by default and logs parse errors before
 * rethrowing them.
 */
public class CMA5000DecimalFormat extends DecimalFormat
{
	/**
	 * Only parse failures are written to this log.
	 */
	private static Log log = new Log("ont.ut.DecimalFormat.log");
	
	// Shared US symbols, created once so that they aren't rebuilt
	// for every instance.
	private static DecimalFormatSymbols formatSymbols =
	                                        new DecimalFormatSymbols(Locale.US);

    /**
     * Initialize this instance of DecimalFormat with the shared US
     * format symbols.
     */
    public CMA5000DecimalFormat()
    {
        super();
        // Applied after super() so the default-locale symbols are replaced by US ones, with '.' as
        // the decimal separator whatever the host locale.
        setDecimalFormatSymbols(formatSymbols);
    }

    /**
     * Initialize this instance of DecimalFormat with the specified
     * <code>pattern</code> and the shared US format symbols.
     * @param pattern the pattern to use
     */
    public CMA5000DecimalFormat(String pattern)
    {
        super(pattern);
        setDecimalFormatSymbols(formatSymbols);
    }
    
    /** 
     * Uses the provided DecimalFormatSymbols instead of the shared ones.
     * @param pattern the pattern to use
     * @param symbols the DecimalFormatSymbols to use 
     * @see com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat
     */
    public CMA5000DecimalFormat(String pattern, DecimalFormatSymbols symbols)
    {
        super(pattern, symbols);
    }

	/**
	* Parses <code>source</code>; a ParseException is logged and rethrown.
	* @param source The String to parse.
	* @return the double representation of <code>source</code>
	*/	
	public double doubleValue(String source) throws ParseException
	{
		double result = 0.0;
		
		try
		{
			// NumberFormat.parse stops at the first unparsable character, so "12abc" yields 12.0.
			// Only a string with no leading number throws.
			result = parse( source ).doubleValue();
		}
		catch ( ParseException parseEx )
		{
			log.log( parseEx );
			throw( parseEx );
		}
		return(result);		
	}

	/**
	* Parses <code>source</code> as a float; a ParseException is logged
	* and rethrown.
	* @param source The String to parse.
	* @return the float representation of <code>source</code>, widened to double
	*/
	public double floatValue(String source) throws ParseException
	{
		float result = 0;
		
		try
		{
			// Narrowed to float and then widened on return, so "0.1" comes back as
			// 0.10000000149011612.
			result = parse( source ).floatValue();
		}
		catch ( ParseException parseEx )
		{
			log.log( parseEx );
			throw( parseEx );
		}
		return( result );
	}	
}
