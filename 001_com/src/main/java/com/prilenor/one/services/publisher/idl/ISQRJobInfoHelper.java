/*
 * Converts ISQRJobInfo to and from the CDR encoding and describes it with a 19-member struct
 * TypeCode. type() assembles that TypeCode once from the primitive boolean and short codes plus
 * the TypeCodes of the nested helpers, caching it in _type. read and write walk the same 19 fields
 * in the same order, nesting calls to IJobInfoHelper, IStringHelper, IParameterInfoArrayHelper,
 * IUuidHelper and IUuidArrayHelper, and insert and extract wrap that encoding in an Any.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class ISQRJobInfoHelper
{
  private static TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any any, ISQRJobInfo s)
  {
    // The Any is tagged with this struct's TypeCode first; extract later demands an equal
    // TypeCode.
    any.type (type ());
    write (any.create_output_stream (), s);
  }

  public static ISQRJobInfo extract (org.omg.CORBA.Any any)
  {
    // Uses equal rather than equivalent, so the TypeCode must match including its names; a
    // mismatched Any raises BAD_TYPECODE before any bytes are read.
    if (!any.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  }

  public static TypeCode type ()
  {
    // Built only while _type is still null; the first call also triggers type() on every nested
    // helper, and later calls return the cached object.
    if (_type == null)
    {
      // Nineteen slots, one per ISQRJobInfo field; index i here is the i-th value read and written
      // below.
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[19];

      TypeCode _mt0 = IJobInfoHelper.type();
      members[0] = new org.omg.CORBA.StructMember(
                      "jobInfo",
                      _mt0,
                      null
                    );
      // Booleans come from the ORB's primitive TypeCodes; members 1 through 9 all use tk_boolean.
      TypeCode _mt1 = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[1] = new org.omg.CORBA.StructMember(
                      "isCompiled",
                      _mt1,
                      null
                    );

      TypeCode _mt2 = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[2] = new org.omg.CORBA.StructMember(
                      "isSecure",
                      _mt2,
                      null
                    );

      TypeCode _mt3 = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[3] = new org.omg.CORBA.StructMember(
                      "bqdOutput",
                      _mt3,
                      null
                    );

      TypeCode _mt4 = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[4] = new org.omg.CORBA.StructMember(
                      "csvOutput",
                      _mt4,
                      null
                    );

      TypeCode _mt5 = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[5] = new org.omg.CORBA.StructMember(
                      "hpOutput",
                      _mt5,
                      null
                    );

      TypeCode _mt6 = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[6] = new org.omg.CORBA.StructMember(
                      "htmlOutput",
                      _mt6,
                      null
                    );

      TypeCode _mt7 = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[7] = new org.omg.CORBA.StructMember(
                      "lpOutput",
                      _mt7,
                      null
                    );

      TypeCode _mt8 = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[8] = new org.omg.CORBA.StructMember(
                      "pdfOutput",
                      _mt8,
                      null
                    );

      TypeCode _mt9 = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[9] = new org.omg.CORBA.StructMember(
                      "psOutput",
                      _mt9,
                      null
                    );

      // commandLineOptions, subservice and secureBurstingFlag use the IString TypeCode, iniFile
      // the IUuid TypeCode and the three file lists an IUuid array, while the Java fields are all
      // plain String or String[].
      TypeCode _mt10 = IStringHelper.type();
      members[10] = new org.omg.CORBA.StructMember(
                      "commandLineOptions",
                      _mt10,
                      null
                    );

      TypeCode _mt11 = IParameterInfoArrayHelper.type();
      members[11] = new org.omg.CORBA.StructMember(
                      "askParameters",
                      _mt11,
                      null
                    );

      TypeCode _mt12 = IUuidHelper.type();
      members[12] = new org.omg.CORBA.StructMember(
                      "iniFile",
                      _mt12,
                      null
                    );

      TypeCode _mt13 = IStringHelper.type();
      members[13] = new org.omg.CORBA.StructMember(
                      "subservice",
                      _mt13,
                      null
                    );

      TypeCode _mt14 = IUuidArrayHelper.type();
      members[14] = new org.omg.CORBA.StructMember(
                      "dataFiles",
                      _mt14,
                      null
                    );

      TypeCode _mt15 = IUuidArrayHelper.type();
      members[15] = new org.omg.CORBA.StructMember(
                      "spfFiles",
                      _mt15,
                      null
                    );

      TypeCode _mt16 = IUuidArrayHelper.type();
      members[16] = new org.omg.CORBA.StructMember(
                      "includeFiles",
                      _mt16,
                      null
                    );

      TypeCode _mt17 = IStringHelper.type();
      members[17] = new org.omg.CORBA.StructMember(
                      "secureBurstingFlag",
                      _mt17,
                      null
                    );

      // secureTOCLevel is the only non-boolean primitive and maps to a 16-bit IDL short.
      TypeCode _mt18 = _orb().get_primitive_tc(TCKind.tk_short);
      members[18] = new org.omg.CORBA.StructMember(
                      "secureTOCLevel",
                      _mt18,
                      null
                    );

      _type = _orb().create_struct_tc(id (), "ISQRJobInfo", members);
    }
    return _type;
  }

  public static ORB _orb()
  {
    // ORB.init() with no arguments returns the process-wide singleton ORB, which is enough for
    // creating TypeCodes.
    return ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/ISQRJobInfo:1.0";
  }

  /**
   * Fields are pulled in exactly the order type() lists them; a stream written in another field
   * order would assign values to the wrong fields without any error, since CDR holds no names.
   */
  public static ISQRJobInfo read (org.omg.CORBA.portable.InputStream in)
  {
    ISQRJobInfo s = new ISQRJobInfo();

    s.jobInfo = IJobInfoHelper.read(in);
    // The nine booleans follow the nested IJobInfo in the stream, one octet each.
    s.isCompiled = in.read_boolean();
    s.isSecure = in.read_boolean();
    s.bqdOutput = in.read_boolean();
    s.csvOutput = in.read_boolean();
    s.hpOutput = in.read_boolean();
    s.htmlOutput = in.read_boolean();
    s.lpOutput = in.read_boolean();
    s.pdfOutput = in.read_boolean();
    s.psOutput = in.read_boolean();
    s.commandLineOptions = IStringHelper.read(in);
    s.askParameters = IParameterInfoArrayHelper.read(in);
    s.iniFile = IUuidHelper.read(in);
    s.subservice = IStringHelper.read(in);
    s.dataFiles = IUuidArrayHelper.read(in);
    s.spfFiles = IUuidArrayHelper.read(in);
    s.includeFiles = IUuidArrayHelper.read(in);
    s.secureBurstingFlag = IStringHelper.read(in);
    // The short is read last, after the string and array members, and CDR aligns it on a 2-byte
    // boundary.
    s.secureTOCLevel = in.read_short();

    return s;
  }

  /**
   * Mirrors read field for field; a null s fails at the first field access with
   * NullPointerException.
   */
  public static void write (org.omg.CORBA.portable.OutputStream out, ISQRJobInfo s)
  {
    IJobInfoHelper.write(out, s.jobInfo);
    out.write_boolean(s.isCompiled);
    out.write_boolean(s.isSecure);
    out.write_boolean(s.bqdOutput);
    out.write_boolean(s.csvOutput);
    out.write_boolean(s.hpOutput);
    out.write_boolean(s.htmlOutput);
    out.write_boolean(s.lpOutput);
    out.write_boolean(s.pdfOutput);
    out.write_boolean(s.psOutput);
    IStringHelper.write(out, s.commandLineOptions);
    IParameterInfoArrayHelper.write(out, s.askParameters);
    IUuidHelper.write(out, s.iniFile);
    IStringHelper.write(out, s.subservice);
    IUuidArrayHelper.write(out, s.dataFiles);
    IUuidArrayHelper.write(out, s.spfFiles);
    IUuidArrayHelper.write(out, s.includeFiles);
    IStringHelper.write(out, s.secureBurstingFlag);
    out.write_short(s.secureTOCLevel);
  }


}
