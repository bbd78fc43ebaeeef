package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.Instrument;

import java.text.DecimalFormat;

/**
 * Support for recording data about the test results of an OTDR.
 * 
 * This class is doing nothing at this stage.
 */
public class OTDRDataRecorder
{
	// Column names in OTDR table
	private static final String OTDR_COLUMN_TEST = "Test";
	private static final String OTDR_COLUMN_ENDOFFIBER = "EndOfFiber";
	private static final String OTDR_COLUMN_ENDTOENDLOSS = "EndToEndLoss";
	private static final String OTDR_COLUMN_MAXSPLICELOSS = "MaxSpliceLoss";
	private static final String OTDR_COLUMN_MAXREFLECTANCE = "MaxReflectance";
	private static final String OTDR_COLUMN_ORL = "ORL";
	private static final String OTDR_COLUMN_LENGHTERR = "LengthErr";
	private static final String OTDR_COLUMN_LOSSERR = "LossErr";
	private static final String OTDR_COLUMN_REFLECTANCEERR = "ReflectanceErr";
	private static final String OTDR_COLUMN_ORLERR = "ORLErr";
	private static final String OTDR_COLUMN_DATAFILE = "DatafilePath";

	// OTDR table and fields defines
	private static final int PRIMARY_KEY_LEN = 128;
	/**
	 * The Test column's width follows PRIMARY_KEY_LEN. The four error flag columns are the only
	 * ones that may be null.
	 */
	private static final String TABLE_DEF =
			OTDR_COLUMN_TEST + " TEXT (" + PRIMARY_KEY_LEN + ") NOT NULL, " +
			OTDR_COLUMN_ENDOFFIBER + " TEXT (16) NOT NULL, " + 
			OTDR_COLUMN_ENDTOENDLOSS + " TEXT (16) NOT NULL, " + 
			OTDR_COLUMN_MAXSPLICELOSS + " TEXT (16) NOT NULL, " + 
			OTDR_COLUMN_MAXREFLECTANCE + " TEXT (16) NOT NULL, " + 
			OTDR_COLUMN_ORL + " TEXT (16) NOT NULL, " + 
			OTDR_COLUMN_LENGHTERR + " TEXT (1), " + 
			OTDR_COLUMN_LOSSERR + " TEXT (1), " + 
			OTDR_COLUMN_REFLECTANCEERR + " TEXT (1), " + 
			OTDR_COLUMN_ORLERR + " TEXT (1), " + 
			OTDR_COLUMN_DATAFILE + " TEXT (255) NOT NULL, " + 
			"primary key(" + OTDR_COLUMN_TEST + ")";
	/**
	 * Must equal the number of columns declared in TABLE_DEF, which is 11.
	 */
	private static final int NUM_FIELDS = 11;

    /**
     * We don't want this class to be instantiated.
     */
    private OTDRDataRecorder()
    {
    }

	/**
	 * Record an OTDR test.
	 * <p>
	 * Recording is not implemented; nothing is stored.
	 * <p>
	 * @param instrument                Instrument to identify this test.
	 * @param cableID
	 * @param sequenceNo
	 * @param wavelength
	 * @param directionA
	 * @param endOfFiber
	 * @param endToEndLoss
	 * @param maxSpliceLoss
	 * @param maxReflectance
	 * @param ORL
	 * @param lengthErrFlag             True if length spec not met.
	 * @param lossErrFlag               True if loss spec not met.
	 * @param reflectanceErrFlag        True if reflectance spec not met.
	 * @param ORLErrFlag                True if ORL spec not met.
	 * @param datafilePath              Path of the data file.
	 * <p>
	 * @return  always false.
	 */
	public static boolean recordResult(Instrument instrument,
		String cableID,
		int sequenceNo,
		int wavelength,
		boolean directionA,
		String endOfFiber,
		String endToEndLoss,
		String maxSpliceLoss,
		String maxReflectance,
		String ORL,
		boolean lengthErrFlag,
		boolean lossErrFlag,
		boolean reflectanceErrFlag,
		boolean ORLErrFlag,
		String datafilePath)
	{
		// Nothing is stored and false is returned, whatever the arguments.
		return false;
	}

	/**
	 * Create the key statement.
	 * <p>
	 * Use ":" as a field delimiter.  Means we cannot use this character as
	 * part of the cablename.
	 *
	 * <key>        = <cableId> . ":" . <sequence> . ":" . <wavelength> . ":" . <direction> . ":" ;
	 * <cableId>    = string . space(s) ; *space pad to length of 128
	 * <sequence>   = number ; *zero pad to 6 places
	 * <wavelength> = number ; *formatted with two decimals
	 * <direction>  = "A" | "B"
	 *
	 * @param cableId
	 * @param sequence
	 * @param wavelength
	 * @param directionA
	 * <p>
	 * @return A key string for this instrument.
	 */
	private static String buildKey(String cableId,
		int sequence,
		int wavelength,
		boolean directionA)
	{
		String key;
		DecimalFormat myformat;
		int maxKeyLen, padLen, it;

		// A null cableId throws NullPointerException at the length call below.
		key = cableId;
		maxKeyLen = PRIMARY_KEY_LEN;

		// Pad the cable id, up to max key length
		padLen = maxKeyLen - cableId.length();
		// A cableId of 128 characters or more gives a negative or zero padLen, so it is used as
		// is, with no padding or truncation.
		for (it = 0; it < padLen; it++)
		{
			key = key + " ";
		}

		// Start formatting the other key fields.
		key = key + ":";

		// Deal with sequence number
		myformat = new DecimalFormat("000000");
		// The value is zero padded to 6 digits, so 42 gives "000042". A negative value keeps its
		// sign, so -42 gives "-000042".
		key = key + myformat.format(sequence) + ":";

		// Deal with the wavelength
		myformat = new DecimalFormat(".00");
		// The pattern has no required integer digit, so 1310 gives "1310.00" but 0 gives ".00".
		key = key + myformat.format(wavelength) + ":";

		// Direction
		key = key + (directionA ? "A" : "B") + ":";

		// For example, "C1", 42, 1310 and true give "C1", then 126 spaces, then
		// ":000042:1310.00:A:".
		return(key);
	}


	/**
	 * Find if a test exists for this key.
	 * <p>
	 * Lookup is not implemented.
	 * <p>
	 * @param key       Key to look for.
	 * <p>
	 * @return always false.
	 */
	private static boolean isRetest(String key)
	{
		return false;
	}
}
