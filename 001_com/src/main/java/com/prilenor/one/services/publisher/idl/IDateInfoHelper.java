/*
 * Marshals IDateInfo as three consecutive IDate values (creation, last-modified and expiration),
 * each through this package's IDateHelper, so the struct TypeCode refers to the aliased date type.
 * type() caches the struct TypeCode after first use, and read and write must follow its member
 * order.
 */
package com.prilenor.one.services.publisher.idl;

public class IDateInfoHelper
{
   private static org.omg.CORBA.TypeCode _type = null;

   public static void insert(org.omg.CORBA.Any any, IDateInfo val)
   {
      any.type(type());
      write(any.create_output_stream(), val);
   }

   public static IDateInfo extract(org.omg.CORBA.Any any)
   {
      if (!any.type().equal(type()))
         throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      return read(any.create_input_stream());
   }

   public static org.omg.CORBA.TypeCode type()
   {
      if (_type == null)
      {
         org.omg.CORBA.StructMember [] _members = new org.omg.CORBA.StructMember[3];
         // All three members share IDateHelper's cached alias TypeCode, which is built on the
         // first of these calls.
         _members[0] = new org.omg.CORBA.StructMember ("creationDate", IDateHelper.type(), null);
         _members[1] = new org.omg.CORBA.StructMember ("lastModifiedDate", IDateHelper.type(), null);
         _members[2] = new org.omg.CORBA.StructMember ("expirationDate", IDateHelper.type(), null);
         _type = _orb().create_struct_tc(IDateInfoHelper.id(), "IDateInfo", _members);
      }
      return _type;
   }

   public static org.omg.CORBA.ORB _orb()
   {
      return org.omg.CORBA.ORB.init();
   }

   public static String id()
   {
      return "IDL:com/prilenor/one/services/publisher/idl/IDateInfo:1.0";
   }

   public static IDateInfo read(org.omg.CORBA.portable.InputStream istream)
   {
      // All three dates have the same wire shape, so swapping two of these lines would silently
      // exchange dates instead of failing.
      IDateInfo value = new IDateInfo();
      value.creationDate = IDateHelper.read(istream);
      value.lastModifiedDate = IDateHelper.read(istream);
      value.expirationDate = IDateHelper.read(istream);
      return value;
   }

   public static void write(org.omg.CORBA.portable.OutputStream ostream, IDateInfo value)
   {
      IDateHelper.write(ostream, value.creationDate);
      IDateHelper.write(ostream, value.lastModifiedDate);
      IDateHelper.write(ostream, value.expirationDate);
   }

}
