/*
 * Marshals IActionOperationResultPage to and from CORBA streams and Any values. type() builds the
 * struct TypeCode once and caches it in a static field; insert and extract set or check that
 * TypeCode and then call write or read. write and read handle the five fields in the same order
 * the TypeCode lists them, and pass the view array to IActionOperationViewListHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IActionOperationResultPageHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any, IActionOperationResultPage that)
  {
    any.type(type());
    write(any.create_output_stream(),that);
  }

  public static IActionOperationResultPage extract(org.omg.CORBA.Any any)
  {
    // equal() is a strict match, so an Any carrying any other TypeCode fails with BAD_TYPECODE
    // before its stream is opened.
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
        org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[5];

        // create member 0 hasPreviousPage
        org.omg.CORBA.TypeCode _tk_hasPreviousPage = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
        _members[0] = new org.omg.CORBA.StructMember("hasPreviousPage", _tk_hasPreviousPage, null);

        // create member 1 hasNextPage
        org.omg.CORBA.TypeCode _tk_hasNextPage = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
        _members[1] = new org.omg.CORBA.StructMember("hasNextPage", _tk_hasNextPage, null);

        // create member 2 minOperationId
        org.omg.CORBA.TypeCode _tk_minOperationId = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
        _members[2] = new org.omg.CORBA.StructMember("minOperationId", _tk_minOperationId, null);

        // create member 3 maxOperationId
        org.omg.CORBA.TypeCode _tk_maxOperationId = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
        _members[3] = new org.omg.CORBA.StructMember("maxOperationId", _tk_maxOperationId, null);

        // create member 4 actionOperationViews
        org.omg.CORBA.TypeCode _tk_actionOperationViews = IActionOperationViewListHelper.type();
        _members[4] = new org.omg.CORBA.StructMember("actionOperationViews", _tk_actionOperationViews, null);

        // Member order here must match read and write, since receivers decode the fields by
        // position.
        _type = _orb().create_struct_tc(id(), "IActionOperationResultPage", _members);
      }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    // The no-argument init returns the shared singleton ORB, which is used here only as a TypeCode
    // factory.
    return org.omg.CORBA.ORB.init();
  }

  public static java.lang.String id()
  {
    return "IDL:com/brinera/changemgmt/transformer/service/idl/IActionOperationResultPage:1.0";
  }

  public static IActionOperationResultPage read(org.omg.CORBA.portable.InputStream istream)
  {
	// The order is fixed: two booleans, two 64-bit ids, then the list; reading out of step with
	// write misaligns every later field.
	IActionOperationResultPage result = new IActionOperationResultPage();
    result.hasPreviousPage = istream.read_boolean();
    result.hasNextPage = istream.read_boolean();
    result.minOperationId = istream.read_longlong();
    result.maxOperationId = istream.read_longlong();
    result.actionOperationViews = IActionOperationViewListHelper.read(istream);
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, IActionOperationResultPage value)
  {
    // A null page or a null view array ends in a NullPointerException.
    ostream.write_boolean(value.hasPreviousPage);
    ostream.write_boolean(value.hasNextPage);
    ostream.write_longlong(value.minOperationId);
    ostream.write_longlong(value.maxOperationId);
    IActionOperationViewListHelper.write(ostream,value.actionOperationViews);
  }
}
