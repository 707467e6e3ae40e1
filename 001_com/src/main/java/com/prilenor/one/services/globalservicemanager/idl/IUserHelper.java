/*
 * Aliases IFederatedName as the IDL type IUser. type() wraps IFederatedNameHelper's TypeCode once
 * and caches it. read() and write() delegate to IFederatedNameHelper, so a user streams exactly
 * like any federated name.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IFederatedName;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IUserHelper
{
  private static TypeCode _type;

  public IUserHelper() {}

  public static void insert(Any any, IFederatedName vArg)
  {
    any.type(type());
    write(any.create_output_stream(), vArg);
  }

  public static IFederatedName extract(Any any)
  {
    // equivalent() ignores the alias, so an Any typed as a plain IFederatedName is also accepted.
    if (!any.type().equivalent(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(any.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null)
    {
      TypeCode temp = null;
      temp = IFederatedNameHelper.type();
      // Only the repository id and name differ from the wrapped type.
      _type = _orb().create_alias_tc(id(), "IUser", temp);
    }

    return _type;
  }

  public static ORB _orb() { return ORB.init(); }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IUser:1.0";
  }

  public static IFederatedName read(InputStream uArg) {
    return IFederatedNameHelper.read(uArg);
  }

  public static void write(OutputStream os, IFederatedName vArg) {
    IFederatedNameHelper.write(os, vArg);
  }
}
