/*
 * Converts IBQYDocInfo to and from the CORBA wire form. read and write walk the eleven fields in
 * one fixed order, and type builds a struct TypeCode that lists the same fields in that order.
 * insert and extract use both to move a value into or out of an Any. Any change to the fields of
 * IBQYDocInfo has to be made in all three places in the same order, or values read back will land
 * in the wrong fields.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * BQY info.
 */
public class IBQYDocInfoHelper
{

  /**
   * Built on the first call to type and reused on later calls.
   */
  private static TypeCode typeCode;

  public static void insert(Any a, IBQYDocInfo v)
  {
    a.type(type());
    write(a.create_output_stream(), v);
  }

  public static IBQYDocInfo extract(Any a)
  {
    // Refuses an Any whose TypeCode differs from this struct's, so data of another type is never
    // decoded as an IBQYDocInfo.
    if (!a.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");

    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    if (typeCode == null)
    {
      // Holds eleven members, one per field of IBQYDocInfo, and each index must match that field's
      // place in read and write.
      StructMember[] _members = new StructMember[11];

      TypeCode _type = IUuidHelper.type();
      
      _members[0] = new StructMember("docInstId",
        _type, null);

      _type = _orb().get_primitive_tc(TCKind.tk_boolean);
      
      _members[1] = new StructMember("passwordProtected",
        _type, null);

      _type = _orb().get_primitive_tc(TCKind.tk_boolean);
      
      _members[2] = new StructMember("openStatus",
        _type, null);

      _type = IStringHelper.type();
      
      _members[3] = new StructMember("initialTCSection",
        _type, null);

      _type = IStringHelper.type();
      
      _members[4] = new StructMember("reservedString1",
        _type, null);
      
      _type = IStringHelper.type();
      
      _members[5] = new StructMember("reservedString2",
        _type, null);

      _type = _orb().get_primitive_tc(TCKind.tk_boolean);
      
      _members[6] = new StructMember("tcEnabled",
        _type, null);

      _type = _orb().get_primitive_tc(TCKind.tk_boolean);
      
      _members[7] = new StructMember("processable",
        _type, null);
      
      // tk_long is a 32-bit IDL long, which matches the Java int of docVersion.
      _type = _orb().get_primitive_tc(TCKind.tk_long);
      
      _members[8] = new StructMember("docVersion",
        _type, null);
      
      _type = _orb().get_primitive_tc(TCKind.tk_long);
      
      _members[9] = new StructMember("reservedLong2",
        _type, null);

      _type = _orb().get_primitive_tc(TCKind.tk_boolean);
      
      _members[10] = new StructMember("isSupportedLanguageCombo",
        _type, null);

      typeCode =
      _orb().create_struct_tc(id(),"IBQYDocInfo",_members);
    }

    return typeCode;
  }

  public static ORB _orb()
  {
    // With no arguments ORB.init returns the singleton ORB, which is enough for building
    // TypeCodes.
    return ORB.init();
  }

  public static String id()
  {
    // Repository id that names this struct on the wire, and it must match the id the peer uses.
    return "IDL:com/prilenor/one/services/bqservice/idl/IBQYDocInfo:1.0";
  }

  public static IBQYDocInfo read(InputStream istream)
  {
    IBQYDocInfo value = new IBQYDocInfo();

    //read and return value
    value.docInstId = IUuidHelper.read(istream);
    // Each field is read in the order write emits it, with docInstId first through IUuidHelper.
    value.passwordProtected = istream.read_boolean();
    value.openStatus = istream.read_boolean();
    value.initialTCSection = IStringHelper.read(istream);
    value.reservedString1 = IStringHelper.read(istream);
    value.reservedString2 = IStringHelper.read(istream);
    value.tcEnabled = istream.read_boolean();
    value.processable = istream.read_boolean();
    value.docVersion = istream.read_long();
    value.reservedLong2 = istream.read_long();
    value.isSupportedLanguageCombo = istream.read_boolean();

    return value;
  }

  public static void write(OutputStream ostream,
      IBQYDocInfo value)
  {
      IUuidHelper.write(ostream, value.docInstId);
      ostream.write_boolean(value.passwordProtected);
      ostream.write_boolean(value.openStatus);
      IStringHelper.write(ostream, value.initialTCSection);
      IStringHelper.write(ostream, value.reservedString1);
      IStringHelper.write(ostream, value.reservedString2);
      ostream.write_boolean(value.tcEnabled);
      ostream.write_boolean(value.processable);
      ostream.write_long(value.docVersion);
      ostream.write_long(value.reservedLong2);
      ostream.write_boolean(value.isSupportedLanguageCombo);
  }
}
