/*
 * Encodes and decodes ISQRJobModelInfo and describes it with a 12-member struct TypeCode. The
 * nested ISQRJobInfo goes first through ISQRJobInfoHelper, then four pairs of IPOData array and
 * IUuid array, then the replaceParms boolean, the username string and the encrypted password.
 * type() caches the TypeCode in _type on first use, and read and write must keep the member order
 * of type() because the CDR stream carries values by position only.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class ISQRJobModelInfoHelper
{
  private static TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, ISQRJobModelInfo s)
  {
    // Tags the Any with the cached struct TypeCode before streaming the value into it.
    any.type (type ());
    write (any.create_output_stream (), s);
  }

  public static ISQRJobModelInfo extract (org.omg.CORBA.Any any)
  {
    // equal must hold against this struct's TypeCode; otherwise BAD_TYPECODE is thrown and nothing
    // is read.
    if (!any.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  }

  public static TypeCode type ()
  {
    // The first call builds the TypeCode, which also forces ISQRJobInfoHelper.type() and through
    // it every TypeCode nested in ISQRJobInfo; the result is reused afterwards.
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[12];

      // Member 0 embeds the whole ISQRJobInfo TypeCode, so a change to that struct changes this
      // one as well.
      TypeCode _mt0 = ISQRJobInfoHelper.type();
      members[0] = new org.omg.CORBA.StructMember(
                      "sqrJobInfo",
                      _mt0,
                      null
                    );
      // Members 1 to 8 pair up: each file group has an IPOData array at an odd index followed by
      // an IUuid array at the next even index, for example extraFiles at 1 and preloadedExtraFiles
      // at 2.
      TypeCode _mt1 = IPODataArrayHelper.type();
      members[1] = new org.omg.CORBA.StructMember(
                      "extraFiles",
                      _mt1,
                      null
                    );
      TypeCode _mt2 = IUuidArrayHelper.type();
      members[2] = new org.omg.CORBA.StructMember(
                      "preloadedExtraFiles",
                      _mt2,
                      null
                    );
      TypeCode _mt3 = IPODataArrayHelper.type();
      members[3] = new org.omg.CORBA.StructMember(
                      "includeFiles",
                      _mt3,
                      null
                    );
      TypeCode _mt4 = IUuidArrayHelper.type();
      members[4] = new org.omg.CORBA.StructMember(
                      "preloadedIncludeFiles",
                      _mt4,
                      null
                    );
      TypeCode _mt5 = IPODataArrayHelper.type();
      members[5] = new org.omg.CORBA.StructMember(
                      "customFormFiles",
                      _mt5,
                      null
                    );
      TypeCode _mt6 = IUuidArrayHelper.type();
      members[6] = new org.omg.CORBA.StructMember(
                      "preloadedCustomFormFiles",
                      _mt6,
                      null
                    );
      TypeCode _mt7 = IPODataArrayHelper.type();
      members[7] = new org.omg.CORBA.StructMember(
                      "spfFiles",
                      _mt7,
                      null
                    );
      TypeCode _mt8 = IUuidArrayHelper.type();
      members[8] = new org.omg.CORBA.StructMember(
                      "preloadedSPFFiles",
                      _mt8,
                      null
                    );
      TypeCode _mt9 = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[9] = new org.omg.CORBA.StructMember(
                      "replaceParms",
                      _mt9,
                      null
                    );
      TypeCode _mt10 = IStringHelper.type();
      members[10] = new org.omg.CORBA.StructMember(
                      "username",
                      _mt10,
                      null
                    );
      // password uses the IEncryptedText TypeCode rather than a string, so it travels in whatever
      // form IEncryptedTextHelper encodes.
      TypeCode _mt11 = IEncryptedTextHelper.type();
      members[11] = new org.omg.CORBA.StructMember(
                      "password",
                      _mt11,
                      null
                    );
      _type = _orb().create_struct_tc(id (), "ISQRJobModelInfo", members);
    }
    return _type;
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/ISQRJobModelInfo:1.0";
  }

  public static ISQRJobModelInfo read (org.omg.CORBA.portable.InputStream in)
  {
    ISQRJobModelInfo s = new ISQRJobModelInfo();

    // The nested job struct is decoded fully before any file list, matching its position as member
    // 0.
    s.sqrJobInfo = ISQRJobInfoHelper.read(in);
    s.extraFiles = IPODataArrayHelper.read(in);
    s.preloadedExtraFiles = IUuidArrayHelper.read(in);
    s.includeFiles = IPODataArrayHelper.read(in);
    s.preloadedIncludeFiles = IUuidArrayHelper.read(in);
    s.customFormFiles = IPODataArrayHelper.read(in);
    s.preloadedCustomFormFiles = IUuidArrayHelper.read(in);
    s.spfFiles = IPODataArrayHelper.read(in);
    s.preloadedSPFFiles = IUuidArrayHelper.read(in);
    // The lone boolean comes after the eight array members and before username and password.
    s.replaceParms = in.read_boolean();
    s.username = IStringHelper.read(in);
    s.password = IEncryptedTextHelper.read(in);

    return s;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, ISQRJobModelInfo s)
  {
    // Mirrors read member for member; a null s fails at this first field access with
    // NullPointerException.
    ISQRJobInfoHelper.write(out, s.sqrJobInfo);
    IPODataArrayHelper.write(out, s.extraFiles);
    IUuidArrayHelper.write(out, s.preloadedExtraFiles);
    IPODataArrayHelper.write(out, s.includeFiles);
    IUuidArrayHelper.write(out, s.preloadedIncludeFiles);
    IPODataArrayHelper.write(out, s.customFormFiles);
    IUuidArrayHelper.write(out, s.preloadedCustomFormFiles);
    IPODataArrayHelper.write(out, s.spfFiles);
    IUuidArrayHelper.write(out, s.preloadedSPFFiles);
    out.write_boolean(s.replaceParms);
    IStringHelper.write(out, s.username);
    IEncryptedTextHelper.write(out, s.password);
  }


}
