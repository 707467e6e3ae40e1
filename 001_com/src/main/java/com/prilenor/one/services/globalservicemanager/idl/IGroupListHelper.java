/*
 * Marshals IGroupList, an alias of an unbounded sequence of IGroup, which is an IFederatedName
 * array in Java. The wire form is a ulong element count followed by each element written through
 * IGroupHelper, and read rebuilds the array in the same order. type() layers the TypeCodes: the
 * IGroup alias, then a sequence of it, then the IGroupList alias around that.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class IGroupListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.common.idl.IFederatedName[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.common.idl.IFederatedName[] extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.services.globalservicemanager.idl.IGroupHelper.type ();
      // A bound of 0 marks the sequence as unbounded.
      org.omg.CORBA.TypeCode _seqType = _orb ().create_sequence_tc (0, _tcOf_members0);
      _type = _orb ().create_alias_tc (com.prilenor.one.services.globalservicemanager.idl.IGroupListHelper.id (), "IGroupList", _seqType);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return _id;
  }

  private static String _id = "IDL:com/prilenor/one/services/globalservicemanager/idl/IGroupList:1.0";

  public static com.prilenor.one.common.idl.IFederatedName[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.common.idl.IFederatedName value[] = null;
    // The count read here sizes the array before any element is read; a count of 0 yields an empty
    // array and no element reads.
    int _len0 = istream.read_ulong ();
    value = new com.prilenor.one.common.idl.IFederatedName[_len0];
    try 
    {
      type ().content_type ();
      for (int _o0 = 0;_o0 < value.length; ++_o0)
        value[_o0] = com.prilenor.one.services.globalservicemanager.idl.IGroupHelper.read (istream);
    }
    catch (org.omg.CORBA.TypeCodePackage.BadKind doNothing) {}
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IFederatedName[] value)
  {
    // value must be non-null; an empty array writes only the count 0.
    ostream.write_ulong (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      com.prilenor.one.services.globalservicemanager.idl.IGroupHelper.write (ostream, value[_i0]);
  }

}
