/*
 * Marshals IVersionedDocumentInfo as its two nested structs back to back, base object info first
 * and versioned attribute info second, with read and write keeping that same order. type() lazily
 * composes a two-member struct TypeCode from the nested helpers' TypeCodes, so the first call also
 * builds or reuses theirs. The collection, SPF set and array helpers all encode document info by
 * calling this helper.
 */
package com.prilenor.one.services.publisher.idl;

public class IVersionedDocumentInfoHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any any, IVersionedDocumentInfo value)
  {
    any.type(type());
    write(any.create_output_stream(), value);
  }

  public static IVersionedDocumentInfo extract (org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Member order must stay baseInfo then vbInfo to match read and write.
      org.omg.CORBA.StructMember members[] = new org.omg.CORBA.StructMember[2];
        org.omg.CORBA.TypeCode _baseInfo = null;
          _baseInfo = com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.type();
          members[0] = new org.omg.CORBA.StructMember("baseInfo", _baseInfo, null);
        org.omg.CORBA.TypeCode _vbInfo = null;
          _vbInfo = com.prilenor.one.services.publisher.idl.IVersionedAttribInfoHelper.type();
          members[1] = new org.omg.CORBA.StructMember("vbInfo", _vbInfo, null);
        _type = _orb().create_struct_tc(id(), "IVersionedDocumentInfo", members);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static java.lang.String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IVersionedDocumentInfo:1.0";
  }

  public static IVersionedDocumentInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    // Builds a new struct on each call, so the returned object is never shared with earlier reads.
    IVersionedDocumentInfo value = new IVersionedDocumentInfo();
    value.baseInfo = com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.read(istream);
    value.vbInfo = com.prilenor.one.services.publisher.idl.IVersionedAttribInfoHelper.read(istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IVersionedDocumentInfo value)
  {
    com.prilenor.one.services.publisher.idl.IBaseObjectInfoHelper.write(ostream, value.baseInfo);
    com.prilenor.one.services.publisher.idl.IVersionedAttribInfoHelper.write(ostream, value.vbInfo);
  }

} // class IVersionedDocumentInfoHelper
