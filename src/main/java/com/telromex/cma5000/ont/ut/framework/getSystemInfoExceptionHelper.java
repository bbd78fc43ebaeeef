package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class getSystemInfoExceptionHelper {


   /**
    * Built once at class load: an exception TypeCode with a single string member "reason". A bound of
    * 0 means the string is unbounded.
    */
   private static TypeCode _type =
        org.omg.CORBA.ORB.init( ).create_exception_tc(
              com.telromex.cma5000.ont.ut.framework.getSystemInfoExceptionHelper.id( ),
              "getSystemInfoException",
              new StructMember[] {
                           new StructMember( "reason",
                            org.omg.CORBA.ORB.init( ).create_string_tc( 0 ),
                            null )
              }
        );




/**
 * insert getSystemInfoException into an any
 */
    public static void insert(Any any, getSystemInfoException s) {

        // The TypeCode is set before the value is written, so the Any describes what it holds.
        any.type(type());
        write(any.create_output_stream(), s);
    }
/**
 * extract getSystemInfoException from an any
 */
    public static getSystemInfoException extract(final Any any) {
        return read(any.create_input_stream());
    }
/**
 * return the getSystemInfoException TypeCode
 */
   public static TypeCode type( ) {
      return _type;
   }
/**
 * return the getSystemInfoException IDL ID
 */
    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/framework/getSystemInfoException:1.0";
    }
/**
 * read getSystemInfoException from a marshalled stream
 */
   public static getSystemInfoException read(final InputStream in) {
       getSystemInfoException result = new getSystemInfoException();
       // The stream must carry the repository id before the reason, in the order write uses. Any
       // other id throws MARSHAL.
       if (!in.read_string().equals(id())) throw new MARSHAL("wrong id");
       result.reason = in.read_string();
       return result;
    }
/**
 * write getSystemInfoException into a marshalled stream
 */
   public static void write(final OutputStream out, final getSystemInfoException s) {
       // The order must match read: id first, then reason.
       out.write_string(id());
       out.write_string(s.reason);
   }
}
