/*
 * Converts IBQYVersionInfo to and from CORBA streams and Any values as a one-member struct. type()
 * builds the struct TypeCode on first use from IBQYJobVersionInfoHelper's TypeCode and caches it.
 * read and write pass the single field straight to that helper, so the wire form of this struct is
 * exactly that of its member.
 */
package com.prilenor.one.services.publisher.idl;

public class IBQYVersionInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, IBQYVersionInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }
  public static IBQYVersionInfo extract (org.omg.CORBA.Any a)
  {
    // A mismatched TypeCode makes this throw BAD_TYPECODE before anything is read.
    if (!a.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    
    return read (a.create_input_stream());
  }
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      String _id = "IDL:com/prilenor/one/services/publisher/idl/IBQYVersionInfo:1.0";
      
      org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[1];
        
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.services.publisher.idl.IBQYJobVersionInfoHelper.type ();
      _members[0] = new org.omg.CORBA.StructMember (
                                                    "bqyJobInfo",
                                                    _tcOf_members0,
                                                    null);
        
      _type = _orb ().create_struct_tc (_id, "IBQYVersionInfo", _members);
    }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb ()
  {
      // ORB.init() with no arguments returns the process-wide singleton ORB, which is used here
      // only as a TypeCode factory.
      return org.omg.CORBA.ORB.init();
  }
  public static String id()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IBQYVersionInfo:1.0";
  }

  public static IBQYVersionInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    IBQYVersionInfo value = new IBQYVersionInfo ();
    // The whole struct is this one field, so reading it consumes the struct.
    value.bqyJobInfo = com.prilenor.one.services.publisher.idl.IBQYJobVersionInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IBQYVersionInfo value)
  {
    com.prilenor.one.services.publisher.idl.IBQYJobVersionInfoHelper.write (ostream, value.bqyJobInfo);
  }

}
