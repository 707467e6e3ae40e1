/*
 * Marshals IDimensionUnits as its int code in an unsigned long and rebuilds it through from_int,
 * so only the shared constants come back. type() caches an enum TypeCode listing the three names,
 * whose positions must match codes 0, 1 and 2.
 */
package com.prilenor.one.services.publisher.idl;

public class IDimensionUnitsHelper
{
   private static org.omg.CORBA.TypeCode _type = null;

   public static void insert(org.omg.CORBA.Any any, IDimensionUnits val)
   {
      any.type(type());
      write(any.create_output_stream(), val);
   }

   public static IDimensionUnits extract(org.omg.CORBA.Any any)
   {
      if (!any.type().equal(type()))
         throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      return read(any.create_input_stream());
   }

   public static org.omg.CORBA.TypeCode type()
   {
      if (_type == null)
      {
         // Name order here sets each label's ordinal, so NULL_UNITS must stay first to match code
         // 0.
         String[] _members = new String[3];
         _members[0] = "NULL_UNITS";
         _members[1] = "ROWS";
         _members[2] = "PIXELS";
         _type = _orb().create_enum_tc(IDimensionUnitsHelper.id(), "IDimensionUnits", _members);
      }
      return _type;
   }

   public static org.omg.CORBA.ORB _orb()
   {
      return org.omg.CORBA.ORB.init();
   }

   public static String id()
   {
      return "IDL:com/prilenor/one/services/publisher/idl/IDimensionUnits:1.0";
   }

   public static IDimensionUnits read(org.omg.CORBA.portable.InputStream istream)
   {
      // A code such as 5 maps to IT_ENUM_MAX rather than failing.
      return IDimensionUnits.from_int(istream.read_ulong());
   }

   public static void write(org.omg.CORBA.portable.OutputStream ostream, IDimensionUnits value)
   {
      // Writing IT_ENUM_MAX sends 0x7fffffff, and a null value throws here.
      ostream.write_ulong(value.value());
   }

}
