/*
 * Converts ServerT6Strings values to and from CORBA streams and Any values, and builds the
 * matching struct TypeCode. write and read walk the same 45 members in the same fixed order, each
 * as an UnboundedOctetSeq, so the two must stay in step with each other and with the names array
 * that the TypeCode is built from. insert and extract delegate to write and read.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

/**
 * IDL helper of the ServerT6Strings struct: every member is an UnboundedOctetSeq, sent in declaration order.
 */
public class ServerT6StringsHelper
{
	/**
	 * Member names in wire order, used only to build the TypeCode. Adding, removing or reordering
	 * a member means changing this array, write and read together.
	 */
	private static final String[] names = {
		"nm", "usec", "nsec", "mi", "ft", "kft", "m", "km",
		"db", "dbm", "dbkm", "na", "twoWayAvg", "deltaCompare", "attenuated", "abort",
		"templ", "fas", "smooth", "unknownLoss", "twoPointLoss", "longRange", "hiRes", "singlemode",
		"multimode", "smAbbr", "mmAbbr", "fast", "medium", "slow", "timed", "autoMode",
		"outOfRange", "outOfDist", "traceFlagChars", "junk", "launch", "reflective", "nonReflective", "group",
		"end", "questionable", "eventTypeChars", "orlRelToA", "orlRelToOrigin"
	};
	/**
	 * Cached TypeCode, built on the first call to type() and shared by every later caller.
	 */
	private static TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, ServerT6Strings that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
	}
	/**
	 * The struct is rebuilt from the Any's input stream member by member through read.
	 */
	public static ServerT6Strings extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	/**
	 * synchronized so that two threads calling at once cannot both see null and build two
	 * TypeCodes; the first caller builds and caches it.
	 */
	public static synchronized TypeCode type()
	{
		if (_type == null)
		{
			StructMember[] members = new StructMember[names.length];
			for (int i = 0; i < names.length; i++)
			{
				// Every member gets the same UnboundedOctetSeq TypeCode; the third argument, the
				// member's IDL type definition, is left null.
				members[i] = new StructMember(names[i], UnboundedOctetSeqHelper.type(), null);
			}
			// ORB.init() with no arguments returns the singleton ORB, used here only as a TypeCode
			// factory; the repository id comes from id().
			_type = ORB.init().create_struct_tc(id(), "ServerT6Strings", members);
		}
		return _type;
	}
	public static String id()
	{
		// Repository id naming this struct type; type() places it in the TypeCode.
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/ServerT6Strings:1.0";
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, ServerT6Strings that)
	{
		// Members go out in declaration order with no tags or count, so the receiving side can
		// only decode them by reading in exactly this order.
		UnboundedOctetSeqHelper.write(out, that.nm);
		UnboundedOctetSeqHelper.write(out, that.usec);
		UnboundedOctetSeqHelper.write(out, that.nsec);
		UnboundedOctetSeqHelper.write(out, that.mi);
		UnboundedOctetSeqHelper.write(out, that.ft);
		UnboundedOctetSeqHelper.write(out, that.kft);
		UnboundedOctetSeqHelper.write(out, that.m);
		UnboundedOctetSeqHelper.write(out, that.km);
		UnboundedOctetSeqHelper.write(out, that.db);
		UnboundedOctetSeqHelper.write(out, that.dbm);
		UnboundedOctetSeqHelper.write(out, that.dbkm);
		UnboundedOctetSeqHelper.write(out, that.na);
		UnboundedOctetSeqHelper.write(out, that.twoWayAvg);
		UnboundedOctetSeqHelper.write(out, that.deltaCompare);
		UnboundedOctetSeqHelper.write(out, that.attenuated);
		UnboundedOctetSeqHelper.write(out, that.abort);
		UnboundedOctetSeqHelper.write(out, that.templ);
		UnboundedOctetSeqHelper.write(out, that.fas);
		UnboundedOctetSeqHelper.write(out, that.smooth);
		UnboundedOctetSeqHelper.write(out, that.unknownLoss);
		UnboundedOctetSeqHelper.write(out, that.twoPointLoss);
		UnboundedOctetSeqHelper.write(out, that.longRange);
		UnboundedOctetSeqHelper.write(out, that.hiRes);
		UnboundedOctetSeqHelper.write(out, that.singlemode);
		UnboundedOctetSeqHelper.write(out, that.multimode);
		UnboundedOctetSeqHelper.write(out, that.smAbbr);
		UnboundedOctetSeqHelper.write(out, that.mmAbbr);
		UnboundedOctetSeqHelper.write(out, that.fast);
		UnboundedOctetSeqHelper.write(out, that.medium);
		UnboundedOctetSeqHelper.write(out, that.slow);
		UnboundedOctetSeqHelper.write(out, that.timed);
		UnboundedOctetSeqHelper.write(out, that.autoMode);
		UnboundedOctetSeqHelper.write(out, that.outOfRange);
		UnboundedOctetSeqHelper.write(out, that.outOfDist);
		UnboundedOctetSeqHelper.write(out, that.traceFlagChars);
		UnboundedOctetSeqHelper.write(out, that.junk);
		UnboundedOctetSeqHelper.write(out, that.launch);
		UnboundedOctetSeqHelper.write(out, that.reflective);
		UnboundedOctetSeqHelper.write(out, that.nonReflective);
		UnboundedOctetSeqHelper.write(out, that.group);
		UnboundedOctetSeqHelper.write(out, that.end);
		UnboundedOctetSeqHelper.write(out, that.questionable);
		UnboundedOctetSeqHelper.write(out, that.eventTypeChars);
		UnboundedOctetSeqHelper.write(out, that.orlRelToA);
		UnboundedOctetSeqHelper.write(out, that.orlRelToOrigin);
	}
	public static ServerT6Strings read(org.omg.CORBA.portable.InputStream in)
	{
		// A new struct is filled by assigning each member from the next sequence in the stream, in
		// the same order write used.
		ServerT6Strings that = new ServerT6Strings();
		that.nm = UnboundedOctetSeqHelper.read(in);
		that.usec = UnboundedOctetSeqHelper.read(in);
		that.nsec = UnboundedOctetSeqHelper.read(in);
		that.mi = UnboundedOctetSeqHelper.read(in);
		that.ft = UnboundedOctetSeqHelper.read(in);
		that.kft = UnboundedOctetSeqHelper.read(in);
		that.m = UnboundedOctetSeqHelper.read(in);
		that.km = UnboundedOctetSeqHelper.read(in);
		that.db = UnboundedOctetSeqHelper.read(in);
		that.dbm = UnboundedOctetSeqHelper.read(in);
		that.dbkm = UnboundedOctetSeqHelper.read(in);
		that.na = UnboundedOctetSeqHelper.read(in);
		that.twoWayAvg = UnboundedOctetSeqHelper.read(in);
		that.deltaCompare = UnboundedOctetSeqHelper.read(in);
		that.attenuated = UnboundedOctetSeqHelper.read(in);
		that.abort = UnboundedOctetSeqHelper.read(in);
		that.templ = UnboundedOctetSeqHelper.read(in);
		that.fas = UnboundedOctetSeqHelper.read(in);
		that.smooth = UnboundedOctetSeqHelper.read(in);
		that.unknownLoss = UnboundedOctetSeqHelper.read(in);
		that.twoPointLoss = UnboundedOctetSeqHelper.read(in);
		that.longRange = UnboundedOctetSeqHelper.read(in);
		that.hiRes = UnboundedOctetSeqHelper.read(in);
		that.singlemode = UnboundedOctetSeqHelper.read(in);
		that.multimode = UnboundedOctetSeqHelper.read(in);
		that.smAbbr = UnboundedOctetSeqHelper.read(in);
		that.mmAbbr = UnboundedOctetSeqHelper.read(in);
		that.fast = UnboundedOctetSeqHelper.read(in);
		that.medium = UnboundedOctetSeqHelper.read(in);
		that.slow = UnboundedOctetSeqHelper.read(in);
		that.timed = UnboundedOctetSeqHelper.read(in);
		that.autoMode = UnboundedOctetSeqHelper.read(in);
		that.outOfRange = UnboundedOctetSeqHelper.read(in);
		that.outOfDist = UnboundedOctetSeqHelper.read(in);
		that.traceFlagChars = UnboundedOctetSeqHelper.read(in);
		that.junk = UnboundedOctetSeqHelper.read(in);
		that.launch = UnboundedOctetSeqHelper.read(in);
		that.reflective = UnboundedOctetSeqHelper.read(in);
		that.nonReflective = UnboundedOctetSeqHelper.read(in);
		that.group = UnboundedOctetSeqHelper.read(in);
		that.end = UnboundedOctetSeqHelper.read(in);
		that.questionable = UnboundedOctetSeqHelper.read(in);
		that.eventTypeChars = UnboundedOctetSeqHelper.read(in);
		that.orlRelToA = UnboundedOctetSeqHelper.read(in);
		that.orlRelToOrigin = UnboundedOctetSeqHelper.read(in);
		return that;
	}
}
