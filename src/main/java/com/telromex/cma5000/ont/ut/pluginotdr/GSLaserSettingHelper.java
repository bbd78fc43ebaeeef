/*
 * Marshals GSLaserSetting to and from CORBA streams and Any values. A struct TypeCode of twenty
 * members is built once at class load. Read and write step through the same twenty members in the
 * same order, using primitive stream calls for the scalars and the Unbounded...SeqHelper classes
 * for the array fields. Scalars and sequences are interleaved, so any change to order, type or
 * count must be made in the TypeCode, read, write and the peer's definition together.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Holds no state except the cached TypeCode, and every method is static.
 */
public class GSLaserSettingHelper
{
	/**
	 * The primitive kinds follow CORBA TCKind numbering: 2 is short, 3 is long (a 32-bit Java
	 * int), 4 is unsigned short, 6 is float, 7 is double and 8 is boolean. Each kind matches the
	 * stream call used for that field below, and a sequence bound of 0 means unbounded. The
	 * GSRangeReso element struct (range, reso, resoTableIndex) is built inline three times and
	 * GSAverageSetting (timeTest, count) twice, each copy with the same repository id.
	 */
	private static TypeCode _type = ORB.init().create_struct_tc(GSLaserSettingHelper.id(),
			"GSLaserSetting", new StructMember[]
			{
			new StructMember("wavelength", ORB.init().get_primitive_tc(TCKind.from_int(6)),
					null),
			new StructMember("portNumber", ORB.init().get_primitive_tc(TCKind.from_int(2)),
					null),
			new StructMember("fiberMode", ORB.init().get_primitive_tc(TCKind.from_int(2)),
					null),
			new StructMember("bPonCapable", ORB.init().get_primitive_tc(TCKind.from_int(8)),
					null),
			new StructMember("maxDataPoints", ORB.init().get_primitive_tc(TCKind.from_int(3)),
					null),
			new StructMember("defaultIOR", ORB.init().get_primitive_tc(TCKind.from_int(7)),
					null),
			new StructMember("defaultBSC", ORB.init().get_primitive_tc(TCKind.from_int(7)),
					null),
			new StructMember("resos",
					ORB.init().create_alias_tc(UnboundedFloatSeqHelper.id(), "UnboundedFloatSeq",
							ORB.init().create_sequence_tc(0,ORB.init().get_primitive_tc(
																TCKind.from_int(6)))),null),
			new StructMember("rangeResoKM",
					ORB.init().create_alias_tc(
							UnboundedGSRangeResoSeqHelper.id(), "UnboundedGSRangeResoSeq",
							ORB.init().create_sequence_tc(0, ORB.init().create_struct_tc(
									GSRangeResoHelper.id(), "GSRangeReso", new StructMember[]
									{
											new StructMember("range", 
													ORB.init().get_primitive_tc(TCKind
															.from_int(6)),null),
											new StructMember("reso", 
													ORB.init().get_primitive_tc(TCKind
															.from_int(6)), null),
											new StructMember("resoTableIndex",
													ORB.init().get_primitive_tc(TCKind
															.from_int(4)),null) }))),null),
			new StructMember("rangeResoMi",
					ORB.init()
							.create_alias_tc(
									UnboundedGSRangeResoSeqHelper.id(),
									"UnboundedGSRangeResoSeq",
									ORB.init().create_sequence_tc(
											0,
											ORB.init().create_struct_tc(
													GSRangeResoHelper.id(),
													"GSRangeReso",
													new StructMember[] 
													{
															new StructMember(
																	"range",
																	ORB.init().get_primitive_tc(
																			TCKind.from_int(6)),
																	null),
															new StructMember(
																	"reso",
																	ORB.init().get_primitive_tc(
																			TCKind.from_int(6)),
																	null),
															new StructMember(
																	"resoTableIndex",
																	ORB.init().get_primitive_tc(
																			TCKind.from_int(4)),
																	null) }))), null),
			new StructMember("rangeResoKft",
					ORB.init()
							.create_alias_tc(
									UnboundedGSRangeResoSeqHelper.id(),
									"UnboundedGSRangeResoSeq",
									ORB.init().create_sequence_tc(
											0,
											ORB.init().create_struct_tc(
													GSRangeResoHelper.id(),
													"GSRangeReso",
													new StructMember[] 
													{
															new StructMember(
																	"range",
																	ORB.init().get_primitive_tc(
																			TCKind.from_int(6)),
																	null),
															new StructMember(
																	"reso",
																	ORB.init().get_primitive_tc(
																			TCKind.from_int(6)),
																	null),
															new StructMember(
																	"resoTableIndex",
																	ORB.init().get_primitive_tc(
																			TCKind.from_int(4)),
																	null) }))), null),
			new StructMember("minPPW", ORB.init().get_primitive_tc(TCKind.from_int(2)), null),
			new StructMember("maxPPW", ORB.init().get_primitive_tc(TCKind.from_int(2)), null),
			new StructMember("pulsewidths",
					ORB.init().create_alias_tc(UnboundedLongSeqHelper.id(), "UnboundedLongSeq",
							ORB.init().create_sequence_tc(0,
									ORB.init().get_primitive_tc(TCKind.from_int(3)))), null),
			new StructMember("dynamicRanges",
					ORB.init().create_alias_tc(UnboundedLongSeqHelper.id(), "UnboundedLongSeq",
							ORB.init().create_sequence_tc(0,
									ORB.init().get_primitive_tc(TCKind.from_int(3)))), null),
			new StructMember("numGainSwitches",
					ORB.init().create_alias_tc(UnboundedShortSeqHelper.id(),
							"UnboundedShortSeq",
							ORB.init().create_sequence_tc(0,
									ORB.init().get_primitive_tc(TCKind.from_int(2)))), null),
			new StructMember("countAvg",
					ORB.init().create_alias_tc(
							UnboundedGSAverageSettingSeqHelper.id(),
							"UnboundedGSAverageSettingSeq",
							ORB.init().create_sequence_tc(
									0,
									ORB.init().create_struct_tc(
											GSAverageSettingHelper.id(),
											"GSAverageSetting",
											new StructMember[] 
											{
													new StructMember(
															"timeTest",
															ORB.init().get_primitive_tc(
																	TCKind.from_int(8)), null),
													new StructMember(
															"count",
															ORB.init().get_primitive_tc(
																	TCKind.from_int(3)), null) }))), null),
			new StructMember("timedAvg",
					ORB.init()
							.create_alias_tc(
									UnboundedGSAverageSettingSeqHelper.id(),
									"UnboundedGSAverageSettingSeq",
									ORB.init().create_sequence_tc(
											0,
											ORB.init().create_struct_tc(
													GSAverageSettingHelper.id(),
													"GSAverageSetting",
													new StructMember[] {
															new StructMember(
																	"timeTest",
																	ORB.init().get_primitive_tc(
																			TCKind.from_int(8)),
																	null),
															new StructMember(
																	"count",
																	ORB.init().get_primitive_tc(
																			TCKind.from_int(3)),
																	null) }))), null),
			new StructMember("hiResTestIndex",ORB.init().get_primitive_tc(TCKind.from_int(3)),
					null),
			new StructMember("longHaulTestIndex",ORB.init().get_primitive_tc(TCKind.from_int(3)),
					null) });

	public static void insert(org.omg.CORBA.Any a,
			com.telromex.cma5000.ont.ut.pluginotdr.GSLaserSetting that)
	{
		// The Any's type is set to this struct's TypeCode before the value is marshalled, so the
		// Any describes a GSLaserSetting.
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static com.telromex.cma5000.ont.ut.pluginotdr.GSLaserSetting extract(org.omg.CORBA.Any a)
	{
		// Decodes with read, so the Any must hold a GSLaserSetting encoded in this exact member
		// order.
		return read(a.create_input_stream());
	}

	public static TypeCode type()
	{
		return _type;
	}

	public static String id()
	{
		// Repository id of the struct, also embedded in the TypeCode built above.
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSLaserSetting:1.0";
	}

	public static com.telromex.cma5000.ont.ut.pluginotdr.GSLaserSetting read(InputStream istream)
	{
		// A new object is filled field by field, and its null array defaults are replaced by
		// whatever the sequence helpers return.
		com.telromex.cma5000.ont.ut.pluginotdr.GSLaserSetting value = new com.telromex.cma5000.ont.ut.pluginotdr.GSLaserSetting();
		value.wavelength = istream.read_float();
		value.portNumber = istream.read_short();
		value.fiberMode = istream.read_short();
		value.bPonCapable = istream.read_boolean();
		// A CORBA long is 32 bits, so read_long returns a Java int.
		value.maxDataPoints = istream.read_long();
		value.defaultIOR = istream.read_double();
		value.defaultBSC = istream.read_double();
		// In CDR encoding a sequence carries its element count ahead of its elements. Each scalar
		// after a sequence therefore starts wherever that sequence ended, and a mismatch in any
		// earlier field shifts all later ones.
		value.resos = UnboundedFloatSeqHelper.read(istream);
		// The three range-resolution tables are read in km, miles, kft order, which matches write.
		value.rangeResoKM = UnboundedGSRangeResoSeqHelper.read(istream);
		value.rangeResoMi = UnboundedGSRangeResoSeqHelper.read(istream);
		value.rangeResoKft = UnboundedGSRangeResoSeqHelper.read(istream);
		// minPPW and maxPPW are 16-bit shorts on the wire, unlike the 32-bit pulsewidths sequence
		// that follows them.
		value.minPPW = istream.read_short();
		value.maxPPW = istream.read_short();
		value.pulsewidths = UnboundedLongSeqHelper.read(istream);
		value.dynamicRanges = UnboundedLongSeqHelper.read(istream);
		value.numGainSwitches = UnboundedShortSeqHelper.read(istream);
		// countAvg precedes timedAvg; both have the same element type, so swapping the two lines
		// would exchange the tables without any error.
		value.countAvg = UnboundedGSAverageSettingSeqHelper.read(istream);
		value.timedAvg = UnboundedGSAverageSettingSeqHelper.read(istream);
		// The two 32-bit test indexes close the record, after the average tables.
		value.hiResTestIndex = istream.read_long();
		value.longHaulTestIndex = istream.read_long();
		return value;
	}

	public static void write(OutputStream ostream,
			com.telromex.cma5000.ont.ut.pluginotdr.GSLaserSetting value)
	{
		// A null value throws NullPointerException on this first access, before anything is
		// written.
		ostream.write_float(value.wavelength);
		ostream.write_short(value.portNumber);
		ostream.write_short(value.fiberMode);
		ostream.write_boolean(value.bPonCapable);
		// Written as a CORBA long, the 32-bit form that fits the Java int field.
		ostream.write_long(value.maxDataPoints);
		ostream.write_double(value.defaultIOR);
		ostream.write_double(value.defaultBSC);
		// Each array goes to its sequence helper, which writes the element count ahead of the
		// elements, so the receiver learns each length from the stream.
		UnboundedFloatSeqHelper.write(ostream, value.resos);
		UnboundedGSRangeResoSeqHelper.write(ostream, value.rangeResoKM);
		UnboundedGSRangeResoSeqHelper.write(ostream, value.rangeResoMi);
		UnboundedGSRangeResoSeqHelper.write(ostream, value.rangeResoKft);
		// Scalars resume after three sequences, and this interleaving must match read exactly.
		ostream.write_short(value.minPPW);
		ostream.write_short(value.maxPPW);
		UnboundedLongSeqHelper.write(ostream, value.pulsewidths);
		UnboundedLongSeqHelper.write(ostream, value.dynamicRanges);
		UnboundedShortSeqHelper.write(ostream, value.numGainSwitches);
		UnboundedGSAverageSettingSeqHelper.write(ostream, value.countAvg);
		UnboundedGSAverageSettingSeqHelper.write(ostream, value.timedAvg);
		ostream.write_long(value.hiResTestIndex);
		ostream.write_long(value.longHaulTestIndex);
	}
}
