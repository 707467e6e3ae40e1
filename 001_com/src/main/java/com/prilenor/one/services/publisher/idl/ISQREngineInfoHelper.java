/*
 * Marshals the three-field ISQREngineInfo struct and describes it with a CORBA struct TypeCode.
 * type() builds the TypeCode on first use and caches it in _type. read and write stream miniInfo,
 * dbType and sqrVersion in that fixed order through their own helpers, and insert and extract
 * place that encoding into an Any.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class ISQREngineInfoHelper
{
  private static TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, ISQREngineInfo s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  }

  public static ISQREngineInfo extract (org.omg.CORBA.Any any)
  {
    // equal compares the full TypeCodes, so an Any typed under another alias or repository id is
    // rejected with BAD_TYPECODE before anything is read.
    if (!any.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  }

  public static TypeCode type ()
  {
    if (_type == null)
    {
      // The member order here must match read and write, since CDR carries no field names and
      // values are matched by position.
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[3];

      TypeCode _mt0 = IBaseObjectMiniInfoHelper.type();
      members[0] = new org.omg.CORBA.StructMember(
                      "miniInfo",
                      _mt0,
                      null
                    );
      TypeCode _mt1 = IDatabaseInfoHelper.type();
      members[1] = new org.omg.CORBA.StructMember(
                      "dbType",
                      _mt1,
                      null
                    );
      TypeCode _mt2 = IStringHelper.type();
      members[2] = new org.omg.CORBA.StructMember(
                      "sqrVersion",
                      _mt2,
                      null
                    );
      _type = _orb().create_struct_tc(id (), "ISQREngineInfo", members);
    }
    return _type;
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/ISQREngineInfo:1.0";
  }

  public static ISQREngineInfo read (org.omg.CORBA.portable.InputStream in)
  {
    ISQREngineInfo s = new ISQREngineInfo();

    s.miniInfo = IBaseObjectMiniInfoHelper.read(in);
    s.dbType = IDatabaseInfoHelper.read(in);
    s.sqrVersion = IStringHelper.read(in);

    return s;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, ISQREngineInfo s)
  {
    IBaseObjectMiniInfoHelper.write(out, s.miniInfo);
    IDatabaseInfoHelper.write(out, s.dbType);
    IStringHelper.write(out, s.sqrVersion);
  }


}
