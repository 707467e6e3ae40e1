/*
 * Marshals the IResourceTypeHolder union, whose wire form is a short discriminator followed by a
 * boolean for 0 or an IResourceTypeInfo for 1. type() builds the union TypeCode once and caches
 * it. insert and extract use it to tag and check an Any, while read and write switch on the
 * discriminator to pick the branch to encode.
 */
package com.prilenor.one.services.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IResourceTypeHolderHelper
{
  private static TypeCode _type = null;
  public static void insert(Any a, IResourceTypeHolder that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
  }

  public static IResourceTypeHolder extract(Any a)
  {
    if (!a.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");      
    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null)
    {
      UnionMember[] _members0 = new UnionMember[2];
      Any _any0 = null;
      Any _any1 = null;
      TypeCode _tc0 = null;
      TypeCode _tc1 = null;
      TypeCode _tc = null;
      _any0 = _orb().create_any();
      // The member labels 0 and 1 here must agree with the cases in read, write and the union's
      // is_ methods.
      _any0.insert_short((short) 0);
      _tc0 = _orb().get_primitive_tc(TCKind.tk_boolean);
      _members0[0] = new UnionMember(
        "empty",
        _any0,
        _tc0,
        null);
      _any1 = _orb().create_any();
      _any1.insert_short((short) 1);
      _tc1 = com.prilenor.one.services.idl.IResourceTypeInfoHelper.type();
      _members0[1] = new UnionMember(
        "info",
        _any1,
        _tc1,
        null);
      _tc = _orb().get_primitive_tc(TCKind.tk_short);
      _type = _orb().create_union_tc(id(), "IResourceTypeHolder", _tc, _members0);
    }
    return _type;
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static String id()
  {
    return _id;
  }
  private static final String _id = "IDL:com/prilenor/one/services/idl/IResourceTypeHolder:1.0";

  public static IResourceTypeHolder read(InputStream istream)
  {
    IResourceTypeHolder new_one = new IResourceTypeHolder();
    short _dis = (short) 0;
    _dis = istream.read_short();
    // A discriminator other than 0 or 1 matches no case, so nothing more is read and the returned
    // union stays at its default discriminator 0 with no stored value.
    switch (_dis)
    {
    case 0:
      {
         boolean _tmp = istream.read_boolean();
        new_one.empty(_tmp, _dis);
        break;
      }
    case 1:
      {
        com.prilenor.one.services.idl.IResourceTypeInfo _tmp = com.prilenor.one.services.idl.IResourceTypeInfoHelper.read(istream);
        new_one.info(_tmp, _dis);
        break;
      }
    }
    return new_one;
  }

  public static void write(OutputStream ostream, IResourceTypeHolder value)
  {
    // A discriminator outside 0 and 1, such as 32767 after __default(), writes only the short.
    ostream.write_short(value.discriminator());
    switch (value.discriminator())
    {
    case 0:
      {
        ostream.write_boolean(value.empty());
        break;
      }
    case 1:
      {
        com.prilenor.one.services.idl.IResourceTypeInfoHelper.write(ostream, value.info());
        break;
      }
    }
  }
}
