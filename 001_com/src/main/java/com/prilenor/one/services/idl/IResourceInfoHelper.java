/*
 * Marshals IResourceInfo structs to and from CORBA streams and Any values. type() builds, once, a
 * struct TypeCode whose single member identityInfo takes its TypeCode from IIdentityInfoHelper,
 * and insert and extract use it to tag and check an Any. read and write hand the single field to
 * IIdentityInfoHelper, so the struct's wire form is exactly that of its identity info.
 */
package com.prilenor.one.services.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IResourceInfoHelper
{
  private static TypeCode _type = null;
  public static void insert(Any a, IResourceInfo that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
  }

  public static IResourceInfo extract(Any a)
  {
    if (!a.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");      
    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null)
    {
      StructMember[] _members0 = new StructMember[1];
      TypeCode _tc0 = null;
      _tc0 = IIdentityInfoHelper.type();
      _members0[0] = new StructMember("identityInfo", _tc0, null);
      _type = _orb().create_struct_tc(id(), "IResourceInfo", _members0);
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
  private static final String _id = "IDL:com/prilenor/one/services/idl/IResourceInfo:1.0";

  public static IResourceInfo read(InputStream istream)
  {
    // read always returns a new struct, never one shared between calls.
    IResourceInfo value = new IResourceInfo();
    {
      value.identityInfo = IIdentityInfoHelper.read(istream);
    }
    return value;
  }

  public static void write(OutputStream ostream, IResourceInfo value)
  {
    {
      IIdentityInfoHelper.write(ostream, value.identityInfo);
    }
  }
}
