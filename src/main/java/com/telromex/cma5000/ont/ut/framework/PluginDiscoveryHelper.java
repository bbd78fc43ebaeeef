/*
 * Marshals PluginDiscovery for CORBA. read and write stream its two fields in a fixed order,
 * insert and extract wrap those calls in an Any, and the TypeCode describes the same layout under
 * the repository id returned by id().
 */
package com.telromex.cma5000.ont.ut.framework;

public class PluginDiscoveryHelper
{
	public	static	void	insert(org.omg.CORBA.Any any, PluginDiscovery s)
	{
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public	static	PluginDiscovery	extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	/**
	 * Built once at class load; the member order here has to match the order used by read and
	 * write.
	 */
	private	static	org.omg.CORBA.TypeCode _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "PluginDiscovery", new org.omg.CORBA.StructMember [] {
				new org.omg.CORBA.StructMember("bComplete", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)), null),
				new org.omg.CORBA.StructMember("secondsRemaining", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_long)), null),
			});
	public	static	org.omg.CORBA.TypeCode type()
	{
		return _type;
	}

        public	static	String	id()
        {
            return "IDL:com/telromex/cma5000/ont/ut/framework/PluginDiscovery:1.0";
        }

        public	static	PluginDiscovery	read(org.omg.CORBA.portable.InputStream in)
        {
		PluginDiscovery	result = new PluginDiscovery();
		// Fields are read in the order write emits them, a boolean then a 32-bit IDL long, so
		// changing one side breaks the other.
		result.bComplete = in.read_boolean();
		result.secondsRemaining = in.read_long();
	        return result;
	}

        public	static	void	write(org.omg.CORBA.portable.OutputStream out, PluginDiscovery s)
        {
		out.write_boolean(s.bComplete);
		out.write_long(s.secondsRemaining);
	}
}
