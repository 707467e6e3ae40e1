/*
 * Marshals an IServiceRegInfo array as the IDL alias IServiceRegInfoList, an unbounded sequence of
 * IServiceRegInfo structs. type() wraps the element TypeCode in a sequence and then an alias,
 * caching the result. write() emits an unsigned long count followed by each element via
 * IServiceRegInfoHelper, and read() mirrors that.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IServiceRegInfoListHelper
{
  private static TypeCode _type;

  public IServiceRegInfoListHelper() {}

  public static void insert(Any any, IServiceRegInfo[] vArg)
  {
    any.type(type());
    write(any.create_output_stream(), vArg);
  }

  public static IServiceRegInfo[] extract(Any any)
  {
    // equivalent() looks through aliases, so an Any carrying the bare sequence TypeCode is also
    // accepted.
    if (!any.type().equivalent(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(any.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null) {
      TypeCode inner = null; TypeCode temp = null;

      inner = IServiceRegInfoHelper.type();
      // A bound of 0 makes the sequence unbounded.
      temp = _orb().create_sequence_tc(0, inner);
      _type = _orb().create_alias_tc(id(), "IServiceRegInfoList", temp);
    }

    return _type;
  }

  public static ORB _orb() { return ORB.init(); }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IServiceRegInfoList:1.0";
  }

  public static IServiceRegInfo[] read(InputStream uArg) {
    int len = uArg.read_ulong();
    IServiceRegInfo[] vArg = new IServiceRegInfo[len];

    try {
      type().content_type();
      for (int cntr = 0; cntr < len; cntr++) {
        vArg[cntr] = IServiceRegInfoHelper.read(uArg); }
    }
    catch (BadKind uk) {
    }
    return vArg;
  }

  public static void write(OutputStream os, IServiceRegInfo[] vArg) {
    // For an array of two entries this writes 2 and then two complete structs; an empty array
    // writes only 0.
    os.write_ulong(vArg.length);
    for (int cntr = 0; cntr < vArg.length; cntr++) {
      IServiceRegInfoHelper.write(os, vArg[cntr]);
    }
  }
}
