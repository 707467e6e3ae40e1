/*
 * Describes IDate under this package's repository id as an alias of the common IDate type, while
 * handing every read and write to the common IDate helper, so the bytes on the wire are exactly
 * the common type's. type() caches the alias TypeCode after its first build, and insert and
 * extract use it with a CORBA Any.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IDate;

public class IDateHelper
{
   private static org.omg.CORBA.TypeCode _type = null;

   public static void insert(org.omg.CORBA.Any any, IDate val)
   {
      any.type(type());
      write(any.create_output_stream(), val);
   }

   public static IDate extract(org.omg.CORBA.Any any)
   {
      // equivalent looks through the alias, so an Any tagged with the common IDate TypeCode is
      // accepted too.
      if (!any.type().equivalent(type()))
         throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      return read(any.create_input_stream());
   }

   public static org.omg.CORBA.TypeCode type()
   {
      if (_type == null)
      {
         // The common TypeCode is fetched first because the alias wraps it.
         org.omg.CORBA.TypeCode aliasedType = com.prilenor.one.common.idl.IDateHelper.type();
         _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/publisher/idl/IDate:1.0", "IDate", aliasedType);
      }
      return _type;
   }

   public static org.omg.CORBA.ORB _orb()
   {
      return org.omg.CORBA.ORB.init();
   }

   public static String id()
   {
      return "IDL:com/prilenor/one/services/publisher/idl/IDate:1.0";
   }

   public static IDate read(org.omg.CORBA.portable.InputStream istream)
   {
      IDate value = null;
      value = com.prilenor.one.common.idl.IDateHelper.read(istream);
      return value;
   }

   public static void write(org.omg.CORBA.portable.OutputStream ostream, IDate value)
   {
      com.prilenor.one.common.idl.IDateHelper.write(ostream, value);
   }

}
