/*
 * Marshals one wavelength record to and from CORBA streams and Any values. write and read move the
 * six fields in one fixed order, a 32-bit integer and then five doubles, so both ends must keep
 * that order. insert stamps the Any with the struct's TypeCode before writing, and extract reads
 * the record back from the Any's input stream.
 */
package com.telromex.cma5000.ont.ut.pluginstf;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class wlDataHelper
{
	public static void insert(Any a, wlData that)
	{
		a.type(type());
		OutputStream out = a.create_output_stream();
		write(out, that);
	}

	public static wlData extract(Any a)
	{
		return read(a.create_input_stream());
	}

	/**
	 * The struct's TypeCode, taken from the element type of the sequence helper, which spells it out.
	 */
	public static TypeCode type()
	{
		try
		{
			// The first content_type step leads from the helper's TypeCode towards the sequence,
			// and the second to the sequence's element, the struct itself.
			return UnboundedWlDataSeqHelper.type().content_type().content_type();
		}
		catch (org.omg.CORBA.TypeCodePackage.BadKind e)
		{
			// The checked BadKind is rethrown as a CORBA system exception, so callers of type need
			// no catch.
			throw new org.omg.CORBA.BAD_TYPECODE(e.toString());
		}
	}

	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/pluginstf/wlData:1.0";
	}

	public static wlData read(InputStream in)
	{
		// Fields are read in the exact order write emits them; reading one out of turn would
		// misalign every value after it.
		wlData that = new wlData();
		that.WLG = in.read_long();
		that.OLG = in.read_double();
		that.ATN = in.read_double();
		that.IOR = in.read_double();
		that.BSC = in.read_double();
		that.CRF = in.read_double();
		return that;
	}

	public static void write(OutputStream out, wlData that)
	{
		out.write_long(that.WLG);
		out.write_double(that.OLG);
		out.write_double(that.ATN);
		out.write_double(that.IOR);
		out.write_double(that.BSC);
		out.write_double(that.CRF);
	}
}
