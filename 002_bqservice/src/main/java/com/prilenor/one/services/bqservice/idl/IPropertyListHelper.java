/*
 * Gives this module its own named IPropertyList type for arrays of the common IProperty struct,
 * while reusing the common module's encoding. The type code is an alias, under this module's
 * repository id, of the type code from the common IPropertyListHelper, and is built once and then
 * kept in _type. read and write pass straight through to the common helper, so both modules put
 * identical bytes on the wire. insert and extract wrap that encoding in an Any.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/IPropertyList:1.0
//
public class IPropertyListHelper
{
  private static org.omg.CORBA.TypeCode _type;
  //
  // Write IDL Type into an Any
  //
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.common.idl.IProperty[] that)
  {
     a.type (type ());
     write (a.create_output_stream (), that);
  }

  //
  // Extract IDL Type from Any
  //
  public static com.prilenor.one.common.idl.IProperty[] extract (org.omg.CORBA.Any a)
  {
    // equivalent compares type codes with aliases stripped, so an Any tagged with the common
    // module's type code is accepted here too.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  //
  // Typecode definition
  //
  public static org.omg.CORBA.TypeCode type ()
  {
      if (_type == null) {
          org.omg.CORBA.TypeCode _atco = com.prilenor.one.common.idl.IPropertyListHelper.type();
          org.omg.CORBA.ORB orb = null;

          orb = _orb();

          org.omg.CORBA.TypeCode tc = orb.create_alias_tc( id(), "IPropertyList", _atco );
          _type = tc;
      }
      return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
     return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
     return "IDL:com/prilenor/one/services/bqservice/idl/IPropertyList:1.0";
  }

  //
  // Read IDL Type from CDR stream
  //
  public static com.prilenor.one.common.idl.IProperty[] read (org.omg.CORBA.portable.InputStream in)
  {
         com.prilenor.one.common.idl.IProperty[] _value;
         _value = com.prilenor.one.common.idl.IPropertyListHelper.read(in);
     return _value;
  }

  //
  // Write IDL Type to a CDR stream
  //
  public static void write (org.omg.CORBA.portable.OutputStream out, com.prilenor.one.common.idl.IProperty[] that)
  {
         com.prilenor.one.common.idl.IPropertyListHelper.write(out, that);
  }

}
