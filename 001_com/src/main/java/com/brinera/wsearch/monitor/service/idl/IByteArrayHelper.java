/*
 * Aliases the shared byte array IDL type under this package's repository id. read and write
 * delegate to the common byte array helper, so only the TypeCode differs, and insert and extract
 * apply it to CORBA Any values.
 */
package com.brinera.wsearch.monitor.service.idl;

/**
 * Helper class for : IByteArray
 *
 */
public class IByteArrayHelper {

   public static void insert(org.omg.CORBA.Any a, byte[] that) {
      a.type(type());
      write(a.create_output_stream(),that);
   }

   public static byte[] extract(org.omg.CORBA.Any a) {
      if(!a.type().equivalent(type())) {
         throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      }
      return read(a.create_input_stream());

   }

   private static org.omg.CORBA.TypeCode _type = null;
   public static org.omg.CORBA.TypeCode type() {
      // Built lazily on the first call and reused afterwards; the singleton ORB from ORB.init()
      // serves here only as a TypeCode factory.
      if (_type == null) {
         org.omg.CORBA.TypeCode _base_type = com.brinera.wsearch.common.idl.IByteArrayHelper.type();
         _type = _orb().create_alias_tc(com.brinera.wsearch.monitor.service.idl.IByteArrayHelper.id(), "IByteArray", _base_type);
      }
      return _type;
   }

   public static org.omg.CORBA.ORB _orb() {
      return org.omg.CORBA.ORB.init();
   }

   public static java.lang.String id() {
      return "IDL:com/brinera/wsearch/monitor/service/idl/IByteArray:1.0";
   }

   public static byte[] read(org.omg.CORBA.portable.InputStream istream)  {
      return com.brinera.wsearch.common.idl.IByteArrayHelper.read(istream);
   }

   public static void write(org.omg.CORBA.portable.OutputStream ostream, byte[] that) {
      com.brinera.wsearch.common.idl.IByteArrayHelper.write(ostream,that);
   }
}
