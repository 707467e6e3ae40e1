/*
 * Aliases the common IRequestContext IDL type under this package's repository id; the monitoring
 * skeleton reads the request context through this helper. read and write forward to the common
 * helper, so only the TypeCode differs, and insert and extract apply it to Any values.
 */
package com.brinera.wsearch.monitor.service.idl;

/**
 * Helper class for : IRequestContext
 *
 */
public class IRequestContextHelper {

   public static void insert(org.omg.CORBA.Any a, com.prilenor.one.common.idl.IRequestContext that) {
      a.type(type());
      write(a.create_output_stream(),that);
   }

   public static com.prilenor.one.common.idl.IRequestContext extract(org.omg.CORBA.Any a) {
      // equivalent() ignores aliases when comparing, so an Any typed with the common TypeCode is
      // accepted too.
      if(!a.type().equivalent(type())) {
         throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      }
      return read(a.create_input_stream());

   }

   private static org.omg.CORBA.TypeCode _type = null;
   public static org.omg.CORBA.TypeCode type() {
      // Cached after the first call; the alias wraps the common helper's TypeCode.
      if (_type == null) {
         org.omg.CORBA.TypeCode _base_type = com.prilenor.one.common.idl.IRequestContextHelper.type();
         _type = _orb().create_alias_tc(com.brinera.wsearch.monitor.service.idl.IRequestContextHelper.id(), "IRequestContext", _base_type);
      }
      return _type;
   }

   public static org.omg.CORBA.ORB _orb() {
      return org.omg.CORBA.ORB.init();
   }

   public static java.lang.String id() {
      return "IDL:com/brinera/wsearch/monitor/service/idl/IRequestContext:1.0";
   }

   public static com.prilenor.one.common.idl.IRequestContext read(org.omg.CORBA.portable.InputStream istream)  {
      return com.prilenor.one.common.idl.IRequestContextHelper.read(istream);
   }

   public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IRequestContext that) {
      com.prilenor.one.common.idl.IRequestContextHelper.write(ostream,that);
   }
}
