/*
 * Converts IBQYSectionType to and from CORBA streams and Any values, sending each kind as its int
 * code. type() builds and caches an enum TypeCode whose member names sit at the same positions as
 * the codes. read maps codes back through IBQYSectionType.from_int.
 */
package com.prilenor.one.services.publisher.idl;

public class IBQYSectionTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, IBQYSectionType that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }
  public static IBQYSectionType extract (org.omg.CORBA.Any a)
  {
    if (!a.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    
    return read (a.create_input_stream());
  }
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      String _id = "IDL:com/prilenor/one/services/publisher/idl/IBQYSectionType:1.0";
      
      // The position in this array is the code, so index 4 must name the kind whose code is 4.
      String _members[] = new String[12];
        
      _members[0] = "BQY_TYPE_CHART";
      _members[1] = "BQY_TYPE_DATA_MODEL";
      _members[2] = "BQY_TYPE_DETAIL";
      _members[3] = "BQY_TYPE_EIS";
      _members[4] = "BQY_TYPE_OLAP_QUERY";
      _members[5] = "BQY_TYPE_PIVOT";
      _members[6] = "BQY_TYPE_QUERY";
      _members[7] = "BQY_TYPE_REPORT";
      _members[8] = "BQY_TYPE_RESULTS";
      _members[9] = "BQY_TYPE_TABLE";
      _members[10] = "BQY_TYPE_MDDMODEL";
      _members[11] = "BQY_TYPE_NONE";
	_type = _orb ().create_enum_tc (_id, "IBQYSectionType", _members);
      }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb ()
  {
      return org.omg.CORBA.ORB.init();
  }
  public static String id()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IBQYSectionType:1.0";
  }

  public static IBQYSectionType read (org.omg.CORBA.portable.InputStream istream)
  {
  IBQYSectionType value = null;
    // A code with no member comes back as IT_ENUM_MAX rather than as an error. This includes a
    // code of 2^31 or more, which reads as a negative int.
    int _index = istream.read_ulong ();
    value = IBQYSectionType.from_int (_index);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IBQYSectionType value)
  {
    // value must not be null. IT_ENUM_MAX writes 2147483647, which names no member of the enum
    // TypeCode.
    ostream.write_ulong (value.value ());
  }


}
