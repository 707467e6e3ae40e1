/*
 * Marshals IVersionedCollectionInfo by passing its only field to IVersionedDocumentInfoHelper, so
 * its wire form is exactly that of the wrapped IVersionedDocumentInfo. type() lazily builds a
 * one-member struct TypeCode under its own repository id and name.
 */
package com.prilenor.one.services.publisher.idl;

public class IVersionedCollectionInfoHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public static void insert (org.omg.CORBA.Any any, IVersionedCollectionInfo value)
  {
    any.type(type());
    write(any.create_output_stream(), value);
  }

  public static IVersionedCollectionInfo extract (org.omg.CORBA.Any any)
  {
    // The check uses equal, so an Any holding a bare IVersionedDocumentInfo is rejected, because
    // its TypeCode has a different id and members even though its bytes would decode the same way.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember members[] = new org.omg.CORBA.StructMember[1];
        org.omg.CORBA.TypeCode _versioned = null;
          _versioned = com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.type();
          members[0] = new org.omg.CORBA.StructMember("versioned", _versioned, null);
        _type = _orb().create_struct_tc(id(), "IVersionedCollectionInfo", members);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static java.lang.String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IVersionedCollectionInfo:1.0";
  }

  public static IVersionedCollectionInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    IVersionedCollectionInfo value = new IVersionedCollectionInfo();
    // Reads only the nested struct, matching the single call in write.
    value.versioned = com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.read(istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IVersionedCollectionInfo value)
  {
    com.prilenor.one.services.publisher.idl.IVersionedDocumentInfoHelper.write(ostream, value.versioned);
  }

} // class IVersionedCollectionInfoHelper
