/*
 * Marshals arrays of IDatabaseServerInfo as an IDL sequence. write sends the element count as an
 * unsigned long, then each element through IDatabaseServerInfoHelper, and read consumes them in
 * that same order. type() builds, once, an alias TypeCode over an unbounded sequence of the struct
 * TypeCode, and insert and extract use it to tag and check a CORBA Any.
 */
package com.prilenor.one.services.publisher.idl;

public class IDatabaseServerInfoArrayHelper
{
   /**
    * Cached TypeCode, null until type() first runs; later calls return the same object.
    */
   private static org.omg.CORBA.TypeCode _type = null;

   public static void insert(org.omg.CORBA.Any any, IDatabaseServerInfo [] val)
   {
      any.type(type());
      write(any.create_output_stream(), val);
   }

   public static IDatabaseServerInfo [] extract(org.omg.CORBA.Any any)
   {
      // equivalent looks through alias wrappers, so an Any tagged with the bare sequence TypeCode
      // also passes this check.
      if (!any.type().equivalent(type()))
         throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      return read(any.create_input_stream());
   }

   public static org.omg.CORBA.TypeCode type()
   {
      if (_type == null)
      {
         org.omg.CORBA.TypeCode elementType = IDatabaseServerInfoHelper.type();
         // A bound of 0 makes the sequence unbounded.
         org.omg.CORBA.TypeCode sequenceType = _orb().create_sequence_tc(0     , elementType);
         _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/publisher/idl/IDatabaseServerInfoArray:1.0", "IDatabaseServerInfoArray", sequenceType);
      }
      return _type;
   }

   public static org.omg.CORBA.ORB _orb()
   {
      return org.omg.CORBA.ORB.init();
   }

   public static String id()
   {
      return "IDL:com/prilenor/one/services/publisher/idl/IDatabaseServerInfoArray:1.0";
   }

   public static IDatabaseServerInfo [] read(org.omg.CORBA.portable.InputStream istream)
   {
      IDatabaseServerInfo value[] = null;
      // Count prefix written by write; for example, 3 allocates three slots and then reads three
      // structs in turn.
      int length = istream.read_ulong();
      value = new IDatabaseServerInfo[length];
      try
      {
         type().content_type();
         for (int index = 0; index < value.length;++index)
            value[index] = IDatabaseServerInfoHelper.read(istream);
      }
      catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
      {
      }
      return value;
   }

   public static void write(org.omg.CORBA.portable.OutputStream ostream, IDatabaseServerInfo[] value)
   {
      // A null array throws on length before anything is written.
      ostream.write_ulong(value.length);
      for (int index = 0;index < value.length; ++index)
         IDatabaseServerInfoHelper.write(ostream, value[index]);
   }

}
