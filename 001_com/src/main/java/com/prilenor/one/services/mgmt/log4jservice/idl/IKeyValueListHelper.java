/*
 * Marshals IKeyValueList, an unbounded sequence of IKeyValue, as a ulong element count followed by
 * each element through IKeyValueHelper. type() caches an alias TypeCode over a sequence TypeCode
 * of the IKeyValue struct. insert and extract apply the same read and write to an Any.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

public class IKeyValueListHelper
{
  private static org.omg.CORBA.TypeCode _type;
  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue[] s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue[] extract (org.omg.CORBA.Any any)
  {
    if (!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
      {
	org.omg.CORBA.TypeCode tmp = IKeyValueHelper.type();
	// A bound of 0 makes the sequence unbounded, so write() puts no limit on the array length.
	org.omg.CORBA.TypeCode tmp2 = _orb().create_sequence_tc(0,tmp);
	_type = _orb().create_alias_tc(id(),"IKeyValueList",tmp2);
      }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id () { return "IDL:com/prilenor/one/services/mgmt/log4jservice/idl/IKeyValueList:1.0";}

  public static com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue result[];
	// The count comes from the stream and sizes the array before any element is read; a count of
	// 3, for example, yields a three-slot array filled by three element reads in order.
	int size = istream.read_ulong();
	result = new com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue[size];
    try 
      {
	org.omg.CORBA.TypeCode typ = type();
	typ = typ.content_type();
	for (int _o = 0;_o < size; ++_o)
	  result[_o] = IKeyValueHelper.read(istream);
	return result;
      }
    catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
      {
      }
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue[] s)
  {
    // The length goes first so read() knows how many elements follow; an empty array writes only
    // the count 0.
    ostream.write_ulong(s.length);
    for (int _o = 0;_o < s.length; ++_o)
      IKeyValueHelper.write(ostream,s[_o]);
  }

}
