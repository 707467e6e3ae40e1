/*
 * Converts between CORBA object references and ISearchKeywordProviderService. type() builds an
 * interface TypeCode from the repository id. write puts the reference on a stream, and read takes
 * one back through narrow, which either casts a local object or wraps the remote object's delegate
 * in a _ISearchKeywordProviderServiceStub. The skeleton's _this and the Holder both go through
 * these methods.
 */
package com.brinera.wsearch.keywords.service.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class ISearchKeywordProviderServiceHelper
{
  private static String  _id = "IDL:com/brinera/wsearch/keywords/service/idl/ISearchKeywordProviderService:1.0";

  public static void insert (Any a, ISearchKeywordProviderService that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static ISearchKeywordProviderService extract (Any a)
  {
    // Unlike the alias helpers, this check uses equal, so the Any's TypeCode must match exactly.
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = _orb ().create_interface_tc (id (), "ISearchKeywordProviderService");
    }
    return __typeCode;
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static String id ()
  {
    return _id;
  }

  public static ISearchKeywordProviderService read (InputStream istream)
  {
    return narrow (istream.read_Object ());
  }

  public static void write (OutputStream ostream, ISearchKeywordProviderService value)
  {
    ostream.write_Object (value);
  }

  public static ISearchKeywordProviderService narrow (org.omg.CORBA.Object obj) throws BAD_PARAM
  {
    // A null reference stays null and a local implementation is cast directly. Anything else is
    // asked through _is_a, which may call the remote object, and raises BAD_PARAM if it does not
    // support this id.
    if (obj == null)
      return null;
    else if (obj instanceof ISearchKeywordProviderService)
      return (ISearchKeywordProviderService)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      _ISearchKeywordProviderServiceStub stub = new _ISearchKeywordProviderServiceStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
