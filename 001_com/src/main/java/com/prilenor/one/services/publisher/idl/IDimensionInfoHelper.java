/*
 * Marshals IDimensionInfo as fourteen flat members: nine 32-bit longs for the sizes, page breaks,
 * bar limits and unit fields, then five booleans for the flags. type() builds the matching struct
 * TypeCode once and caches it, while read and write walk the same list in the same order. insert
 * and extract wrap them for a CORBA Any, and extract checks the TypeCode with equal. A change to
 * any member must be made in all three places, at the same position.
 */
package com.prilenor.one.services.publisher.idl;

public class IDimensionInfoHelper
{
   private static org.omg.CORBA.TypeCode _type = null;

   public static void insert(org.omg.CORBA.Any any, IDimensionInfo val)
   {
      any.type(type());
      write(any.create_output_stream(), val);
   }

   public static IDimensionInfo extract(org.omg.CORBA.Any any)
   {
      // equal also compares member names, so an Any built from a differently named member list
      // fails here even if its wire layout matches.
      if (!any.type().equal(type()))
         throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      return read(any.create_input_stream());
   }

   public static org.omg.CORBA.TypeCode type()
   {
      if (_type == null)
      {
         // Indexes 0 to 8 hold the longs and 9 to 13 the booleans, so the array size must be the
         // highest index plus one.
         org.omg.CORBA.StructMember [] _members = new org.omg.CORBA.StructMember[14];
         // Member names here belong to the TypeCode compared by extract and do not appear in the
         // marshaled bytes.
         _members[0] = new org.omg.CORBA.StructMember ("width", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
         _members[1] = new org.omg.CORBA.StructMember ("height", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
         _members[2] = new org.omg.CORBA.StructMember ("units", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
         _members[3] = new org.omg.CORBA.StructMember ("verticalPageBreak", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
         _members[4] = new org.omg.CORBA.StructMember ("horizontalPageBreak", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
         _members[5] = new org.omg.CORBA.StructMember ("xAxisMaxBars", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
         _members[6] = new org.omg.CORBA.StructMember ("zAxisMaxBars", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
         _members[7] = new org.omg.CORBA.StructMember ("horizontalUnits", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
         _members[8] = new org.omg.CORBA.StructMember ("verticalUnits", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
         _members[9] = new org.omg.CORBA.StructMember ("isVerticalPageBreak", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
         _members[10] = new org.omg.CORBA.StructMember ("isHorizontalPageBreak", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
         _members[11] = new org.omg.CORBA.StructMember ("isXAxisMaxBarsEnabled", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
         _members[12] = new org.omg.CORBA.StructMember ("isZAxisMaxBarsEnabled", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
         _members[13] = new org.omg.CORBA.StructMember ("isChartBoundariesEnabled", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
         _type = _orb().create_struct_tc(IDimensionInfoHelper.id(), "IDimensionInfo", _members);
      }
      return _type;
   }

   public static org.omg.CORBA.ORB _orb()
   {
      return org.omg.CORBA.ORB.init();
   }

   public static String id()
   {
      return "IDL:com/prilenor/one/services/publisher/idl/IDimensionInfo:1.0";
   }

   public static IDimensionInfo read(org.omg.CORBA.portable.InputStream istream)
   {
      IDimensionInfo value = new IDimensionInfo();
      // Under CDR the nine longs take 4 bytes each (36 in all) and the five booleans 1 byte each,
      // 41 bytes in total when the struct starts on a 4-byte boundary.
      value.width = istream.read_long();
      value.height = istream.read_long();
      value.units = istream.read_long();
      value.verticalPageBreak = istream.read_long();
      value.horizontalPageBreak = istream.read_long();
      value.xAxisMaxBars = istream.read_long();
      value.zAxisMaxBars = istream.read_long();
      value.horizontalUnits = istream.read_long();
      value.verticalUnits = istream.read_long();
      // The flags come after the last long; reading them earlier would interpret the bytes of a
      // long as booleans.
      value.isVerticalPageBreak = istream.read_boolean();
      value.isHorizontalPageBreak = istream.read_boolean();
      value.isXAxisMaxBarsEnabled = istream.read_boolean();
      value.isZAxisMaxBarsEnabled = istream.read_boolean();
      value.isChartBoundariesEnabled = istream.read_boolean();
      return value;
   }

   public static void write(org.omg.CORBA.portable.OutputStream ostream, IDimensionInfo value)
   {
      // A null value throws on its first field access before anything is written.
      ostream.write_long(value.width);
      ostream.write_long(value.height);
      ostream.write_long(value.units);
      ostream.write_long(value.verticalPageBreak);
      ostream.write_long(value.horizontalPageBreak);
      ostream.write_long(value.xAxisMaxBars);
      ostream.write_long(value.zAxisMaxBars);
      ostream.write_long(value.horizontalUnits);
      ostream.write_long(value.verticalUnits);
      ostream.write_boolean(value.isVerticalPageBreak);
      ostream.write_boolean(value.isHorizontalPageBreak);
      ostream.write_boolean(value.isXAxisMaxBarsEnabled);
      ostream.write_boolean(value.isZAxisMaxBarsEnabled);
      ostream.write_boolean(value.isChartBoundariesEnabled);
   }

}
