/*
 * Marshals IDmuBqyInfoView to and from CORBA streams and Any values. A four-member struct TypeCode
 * is built on first use and cached. read and write handle uuid, version, encoding and the section
 * array in that order, with strings going through IStringHelper and the array through
 * IDmuSectionViewListHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IDmuBqyInfoViewHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any, IDmuBqyInfoView that)
  {
    any.type(type());
    write(any.create_output_stream(),that);
  }

  public static IDmuBqyInfoView extract(org.omg.CORBA.Any any)
  {
    // Strict equal() check; an Any with another TypeCode gets BAD_TYPECODE.
    if (!any.type().equal(type()))
      {
        throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      }

    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      {
        // Four members, one per field; their count and order must track read and write.
        org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[4];

        // create member 0 uuid
        org.omg.CORBA.TypeCode _tk_uuid = IStringHelper.type();
        _members[0] = new org.omg.CORBA.StructMember("uuid", _tk_uuid, null);

        // create member 1 version
        org.omg.CORBA.TypeCode _tk_version = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
        _members[1] = new org.omg.CORBA.StructMember("version", _tk_version, null);

        // create member 2 encoding
        org.omg.CORBA.TypeCode _tk_encoding = IStringHelper.type();
        _members[2] = new org.omg.CORBA.StructMember("encoding", _tk_encoding, null);

        // create member 3 dmSectionsWithTables
        org.omg.CORBA.TypeCode _tk_dmSectionsWithTables = IDmuSectionViewListHelper.type();
        _members[3] = new org.omg.CORBA.StructMember("dmSectionsWithTables", _tk_dmSectionsWithTables, null);

        _type = _orb().create_struct_tc(id(), "IDmuBqyInfoView", _members);
      }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static java.lang.String id()
  {
    return "IDL:com/brinera/changemgmt/transformer/service/idl/IDmuBqyInfoView:1.0";
  }

  public static IDmuBqyInfoView read(org.omg.CORBA.portable.InputStream istream)
  {
	  // Reads in write's order: a string, a 32-bit int, a string, then the section list; any
	  // reordering shifts every following field.
	  IDmuBqyInfoView result = new IDmuBqyInfoView();
    result.uuid = IStringHelper.read(istream);
    result.version = istream.read_long();
    result.encoding = IStringHelper.read(istream);
    result.dmSectionsWithTables = IDmuSectionViewListHelper.read(istream);
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, IDmuBqyInfoView value)
  {
    // A null view throws NullPointerException on the first field read.
    IStringHelper.write(ostream,value.uuid);
    ostream.write_long(value.version);
    IStringHelper.write(ostream,value.encoding);
    IDmuSectionViewListHelper.write(ostream,value.dmSectionsWithTables);
  }

}
