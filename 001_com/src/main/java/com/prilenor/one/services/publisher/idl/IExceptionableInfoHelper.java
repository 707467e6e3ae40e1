/*
 * Converts IExceptionableInfo structs to and from CORBA streams and Any values, and builds a
 * struct TypeCode with a string-array member followed by a boolean. insert sets the Any's type
 * from type() and then writes; extract compares the Any's TypeCode with type() before reading.
 * read and write must visit the members in the same order, exceptionText then exceptionState,
 * because the stream carries only values and no field names. The TypeCode is built once and kept
 * in a static field.
 */
package com.prilenor.one.services.publisher.idl;

public class IExceptionableInfoHelper
{
  /**
   * Cached TypeCode: null until type() first runs, then reused by every later call.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IExceptionableInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }
  public static com.prilenor.one.services.publisher.idl.IExceptionableInfo extract(
      final org.omg.CORBA.Any a)
  {
    // equal compares complete TypeCodes, including repository id and member names, so an Any typed
    // as a different struct with the same layout is rejected.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IStringArrayHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
          "exceptionText",
          _tcOf_members0,
          null);
      // The boolean member takes the ORB's built-in primitive TypeCode rather than a helper's.
      _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      _members0[1] = new org.omg.CORBA.StructMember (
          "exceptionState",
          _tcOf_members0,
          null);
      __typeCode = _orb().create_struct_tc (com.prilenor.one.services.publisher.idl.IExceptionableInfoHelper.id (),"IExceptionableInfo",_members0);
    }
    return __typeCode;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return _id;
  }

  /**
   * Repository id that names this struct inside the TypeCode and that id() returns.
   */
  private final static String  _id =
      "IDL:com/prilenor/one/services/publisher/idl/IExceptionableInfo:1.0";

  public static com.prilenor.one.services.publisher.idl.IExceptionableInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.publisher.idl.IExceptionableInfo value = new com.prilenor.one.services.publisher.idl.IExceptionableInfo ();
    // Order matches write: the string array first, then the boolean flag.
    value.exceptionText = com.prilenor.one.services.publisher.idl.IStringArrayHelper.read (istream);
    value.exceptionState = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IExceptionableInfo value)
  {
    com.prilenor.one.services.publisher.idl.IStringArrayHelper.write (ostream,value.exceptionText);
    ostream.write_boolean (value.exceptionState);
  }

}
