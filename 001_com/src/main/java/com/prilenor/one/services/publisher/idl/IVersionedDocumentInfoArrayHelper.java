/*
 * Marshals arrays of IVersionedDocumentInfo as a length-prefixed sequence: an unsigned long count
 * followed by each element written through IVersionedDocumentInfoHelper. type() lazily builds an
 * unbounded sequence TypeCode and wraps it in an alias carrying the array's repository id. Unlike
 * the struct helpers, extract compares TypeCodes with equivalent, which looks through aliases, so
 * an Any typed as the bare sequence is accepted too.
 */
package com.prilenor.one.services.publisher.idl;

public class IVersionedDocumentInfoArrayHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any any, IVersionedDocumentInfo[] value)
  {
    any.type(type());
    write(any.create_output_stream(), value);
  }

  public static IVersionedDocumentInfo[] extract (org.omg.CORBA.Any any)
  {
    if (!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
org.omg.CORBA.TypeCode tmptype = com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.type();
      // A bound of 0 gives a sequence with no length limit.
      tmptype = _orb().create_sequence_tc(0, tmptype);
      tmptype = _orb().create_alias_tc(com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoArrayHelper.id(), "IVersionedDocumentInfoArray", tmptype);
      _type = tmptype;
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static java.lang.String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IVersionedDocumentInfoArray:1.0";
  }

  public static IVersionedDocumentInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    IVersionedDocumentInfo value[] = null;
    // The length prefix sizes the array before any element is read, so a count of zero yields a
    // zero-length array, not null.
    int _len0 = istream.read_ulong();
    value = new IVersionedDocumentInfo[_len0];
    try
    {
      org.omg.CORBA.TypeCode _seq_type = type().content_type();
      for (int _o1 = 0;_o1 < value.length; ++_o1)
        value[_o1] = com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.read(istream);
    }
      catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
      {
        // can't happen here
      }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IVersionedDocumentInfo[] value)
  {
    // Writes the count first so read can size its array before reading the elements; a null array
    // throws NullPointerException here.
    ostream.write_ulong(value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.write(ostream, value[_i0]);
  }

} // class IVersionedDocumentInfoArrayHelper
