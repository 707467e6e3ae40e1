/*
 * Marshals an unbounded sequence of IPropertyType under the alias IPropertyTypeList. write sends
 * an unsigned count and then each element through IPropertyTypeHelper, and read rebuilds an array
 * of that length. type() wraps the element TypeCode in a sequence and then an alias, and caches
 * the result.
 */
package com.prilenor.one.component.property.idl;

public class IPropertyTypeListHelper
{

private static org.omg.CORBA.TypeCode _type;

public static void insert(org.omg.CORBA.Any a, com.prilenor.one.component.property.idl.IPropertyType[] that)
   {
   a.type(type());
   write(a.create_output_stream(), that);
   }

public static com.prilenor.one.component.property.idl.IPropertyType[] extract(org.omg.CORBA.Any a)
   {
   // equivalent looks through aliases, so an Any typed as the bare sequence passes here, unlike
   // the strict equal check used for single structs.
   if(!a.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
   else
      return read(a.create_input_stream());
   }

public static org.omg.CORBA.TypeCode type()
   {
   if(_type == null)
      _type = _orb().create_alias_tc("IDL:com/prilenor/one/component/property/idl/IPropertyTypeList:1.0", "IPropertyTypeList", _orb().create_sequence_tc(0, com.prilenor.one.component.property.idl.IPropertyTypeHelper.type()));
   return _type;
   }

public static org.omg.CORBA.ORB _orb()
   {
   return org.omg.CORBA.ORB.init();
   }

public static String id()
   {
   return "IDL:com/prilenor/one/component/property/idl/IPropertyTypeList:1.0";
   }

public static com.prilenor.one.component.property.idl.IPropertyType[] read(org.omg.CORBA.portable.InputStream istream)
   {
   com.prilenor.one.component.property.idl.IPropertyType[] value = null;
   // The count comes first on the wire; a count of zero gives an empty array and no element reads.
   int _len0 = istream.read_ulong();
   value = new com.prilenor.one.component.property.idl.IPropertyType[_len0];
   try
      {
      // content_type() is declared to throw BadKind, which is why the loop sits inside the try;
      // for this alias TypeCode it returns the aliased sequence type.
      type().content_type();
      for(int _o1 = 0; _o1 < value.length; ++_o1)
         value[_o1] = com.prilenor.one.component.property.idl.IPropertyTypeHelper.read(istream);
      }
   catch(org.omg.CORBA.TypeCodePackage.BadKind ex)
      {
      }
   return value;
   }

public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.component.property.idl.IPropertyType[] value)
   {
   // value must be non-null, as must every element, because the element helper reads each field.
   ostream.write_ulong(value.length);
   for(int _i0 = 0;_i0 < value.length; ++_i0)
      com.prilenor.one.component.property.idl.IPropertyTypeHelper.write(ostream, value[_i0]);
   }

}
