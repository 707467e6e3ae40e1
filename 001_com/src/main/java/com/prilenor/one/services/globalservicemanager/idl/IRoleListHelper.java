/*
 * Marshals an array of IFederatedName values as the IDL alias IRoleList, an unbounded sequence
 * whose elements IRoleHelper reads and writes. type() wraps the element TypeCode in a sequence and
 * then an alias, and caches the result. insert() stamps an Any with that TypeCode before streaming
 * into it, and extract() checks it before reading. The wire form is an unsigned long count
 * followed by each element in order.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IFederatedName;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IRoleListHelper
{
  /**
   * Null until type() first runs, then reused by every later call.
   */
  private static TypeCode _type;

  public IRoleListHelper() {}

  public static void insert(Any any, IFederatedName[] vArg)
  {
    any.type(type());
    write(any.create_output_stream(), vArg);
  }

  public static IFederatedName[] extract(Any any)
  {
    if (!any.type().equivalent(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(any.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null) {
      TypeCode inner = null; TypeCode temp = null;

      inner = IRoleHelper.type();
      // A bound of 0 makes the sequence unbounded.
      temp = _orb().create_sequence_tc(0, inner);
      _type = _orb().create_alias_tc(id(), "IRoleList", temp);
    }

    return _type;
  }

  public static ORB _orb() { return ORB.init(); }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IRoleList:1.0";
  }

  public static IFederatedName[] read(InputStream uArg) {
    int len = uArg.read_ulong();
    IFederatedName[] vArg = new IFederatedName[len];

    try {
      type().content_type();
      for (int cntr = 0; cntr < len; cntr++) {
        vArg[cntr] = IRoleHelper.read(uArg); }
    }
    catch (BadKind uk) {
    }
    return vArg;
  }

  public static void write(OutputStream os, IFederatedName[] vArg) {
    // For three names this writes 3, then three IRoleHelper encodings; a null array throws
    // NullPointerException here.
    os.write_ulong(vArg.length);
    for (int cntr = 0; cntr < vArg.length; cntr++) {
      IRoleHelper.write(os, vArg[cntr]);
    }
  }
}
