/*
 * Moves systemInterface object references through Anys and streams and turns plain CORBA objects
 * into typed references. read and extract both pass through narrow. narrow returns null for null,
 * reuses an object already of this type, and otherwise checks the repository id with _is_a before
 * wrapping the object's delegate in a new _systemInterfaceStub.
 */
package com.telromex.cma5000.ont.ut.framework;

public class systemInterfaceHelper
{
  public static void insert (org.omg.CORBA.Any a, com.telromex.cma5000.ont.ut.framework.systemInterface that)
  {
    a.insert_Object (that);
  }

  public static com.telromex.cma5000.ont.ut.framework.systemInterface extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // A new interface TypeCode is created on each call; nothing is cached.
    return org.omg.CORBA.ORB.init ().create_interface_tc (com.telromex.cma5000.ont.ut.framework.systemInterfaceHelper.id (), "systemInterface");
  }

  public static String id ()
  {
    return "IDL:com/telromex/cma5000/ont/ut/framework/systemInterface:1.0";
  }

  public static com.telromex.cma5000.ont.ut.framework.systemInterface read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.telromex.cma5000.ont.ut.framework.systemInterface value)
  {
    ostream.write_Object (value);
  }

  public static com.telromex.cma5000.ont.ut.framework.systemInterface narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.telromex.cma5000.ont.ut.framework.systemInterface)
      return (com.telromex.cma5000.ont.ut.framework.systemInterface)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      // Reaching this point means obj is not already a systemInterface but reports this id. The
      // stub shares obj's delegate, so calls on the stub go to the same target object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.telromex.cma5000.ont.ut.framework._systemInterfaceStub stub = new com.telromex.cma5000.ont.ut.framework._systemInterfaceStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
