/*
 * Marshals IDmuSectionView to and from CORBA streams and Any values. A two-member struct TypeCode
 * is built on first use and cached. write sends sectionName through IStringHelper and then
 * dependencies through IStringListHelper, and read consumes them in the same order.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IDmuSectionViewHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any, IDmuSectionView that)
  {
    any.type(type());
    write(any.create_output_stream(),that);
  }

  public static IDmuSectionView extract(org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type()))
      {
        // Strict equal() check: only an Any carrying exactly this struct TypeCode is read.
        throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      }

    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      {
        org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];

        // create member 0 sectionName
        org.omg.CORBA.TypeCode _tk_sectionName = IStringHelper.type();
        _members[0] = new org.omg.CORBA.StructMember("sectionName", _tk_sectionName, null);

        // create member 1 dependencies
        org.omg.CORBA.TypeCode _tk_dependencies = IStringListHelper.type();
        _members[1] = new org.omg.CORBA.StructMember("dependencies", _tk_dependencies, null);

        _type = _orb().create_struct_tc(id(), "IDmuSectionView", _members);
      }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static java.lang.String id()
  {
    return "IDL:com/brinera/changemgmt/transformer/service/idl/IDmuSectionView:1.0";
  }

  /**
   * Order matters: the name string must be consumed before the dependency list, matching write.
   */
  public static IDmuSectionView read(org.omg.CORBA.portable.InputStream istream)
  {
	  IDmuSectionView result = new IDmuSectionView();
    result.sectionName = IStringHelper.read(istream);
    result.dependencies = IStringListHelper.read(istream);
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, IDmuSectionView value)
  {
    // A null view throws NullPointerException here.
    IStringHelper.write(ostream,value.sectionName);
    IStringListHelper.write(ostream,value.dependencies);
  }

}
