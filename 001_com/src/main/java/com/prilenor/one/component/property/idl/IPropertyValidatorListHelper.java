/*
 * Marshals an unbounded sequence of IPropertyValidator under the alias IPropertyValidatorList.
 * write sends an unsigned element count followed by each element through IPropertyValidatorHelper,
 * and read allocates an array of that count and fills it in order. type() wraps the element
 * TypeCode in a sequence and then an alias, and caches it.
 */
package com.prilenor.one.component.property.idl;

public class IPropertyValidatorListHelper
   {

   private static org.omg.CORBA.TypeCode _type;

   public static void insert(org.omg.CORBA.Any a,
         com.prilenor.one.component.property.idl.IPropertyValidator[] that)
      {
      a.type(type());
      write(a.create_output_stream(), that);
      }

   public static com.prilenor.one.component.property.idl.IPropertyValidator[] extract(org.omg.CORBA.Any a)
      {
      // equivalent ignores alias wrapping, so an Any typed as the plain sequence of validators is
      // also accepted.
      if(!a.type().equivalent(type())) throw new org.omg.CORBA.BAD_TYPECODE(
            "Error inserting/extracting value from typecode.");
      else
         return read(a.create_input_stream());
      }

   public static org.omg.CORBA.TypeCode type()
      {
      if(_type == null)
         _type = _orb().create_alias_tc(
               "IDL:com/prilenor/one/component/property/idl/IPropertyValidatorList:1.0", "IPropertyValidatorList",
               _orb().create_sequence_tc(0, com.prilenor.one.component.property.idl.IPropertyValidatorHelper.type()));
      return _type;
      }

   public static org.omg.CORBA.ORB _orb()
      {
      return org.omg.CORBA.ORB.init();
      }

   public static String id()
      {
      return "IDL:com/prilenor/one/component/property/idl/IPropertyValidatorList:1.0";
      }

   public static com.prilenor.one.component.property.idl.IPropertyValidator[] read(org.omg.CORBA.portable.InputStream istream)
      {
      com.prilenor.one.component.property.idl.IPropertyValidator[] value = null;
      // The count is read as a CORBA unsigned long into a Java int and sets the array length; zero
      // gives an empty array.
      int _len0 = istream.read_ulong();
      value = new com.prilenor.one.component.property.idl.IPropertyValidator[_len0];
      try
         {
         // content_type() is declared to throw BadKind, which is why the loop is inside the try;
         // for this alias it returns the sequence TypeCode.
         type().content_type();
         // Elements are read back in the order write sent them, each consuming its full
         // seven-member struct.
         for(int _o1 = 0; _o1 < value.length; ++_o1)
            value[_o1] = com.prilenor.one.component.property.idl.IPropertyValidatorHelper.read(istream);
         }
      catch(org.omg.CORBA.TypeCodePackage.BadKind ex)
         {
         }
      return value;
      }

   public static void write(org.omg.CORBA.portable.OutputStream ostream,
         com.prilenor.one.component.property.idl.IPropertyValidator[] value)
      {
      // value and each of its elements must be non-null; for example, three validators produce the
      // count 3 followed by three structs.
      ostream.write_ulong(value.length);
      for(int _i0 = 0; _i0 < value.length; ++_i0)
         com.prilenor.one.component.property.idl.IPropertyValidatorHelper.write(ostream, value[_i0]);
      }

   } // class IPropertyValidatorListHelper
