/*
 * Marshals IActionOperationView arrays as an unbounded CORBA sequence aliased as
 * IActionOperationViewList: a 32-bit element count, then each element through
 * IActionOperationViewHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IActionOperationViewListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any, IActionOperationView[] that)
  {
    any.type(type());
    write(any.create_output_stream(),that);
  }

  public static IActionOperationView[] extract(org.omg.CORBA.Any any)
  {
    // equivalent() ignores alias TypeCodes, so an Any typed as the bare sequence passes as well as
    // one typed with this alias.
    if (!any.type().equivalent(type()))
      {
        throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      }

    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      {
        org.omg.CORBA.TypeCode _tk_element = IActionOperationViewHelper.type();
        // A bound of 0 makes the sequence unbounded.
        org.omg.CORBA.TypeCode _tk_sequence = _orb().create_sequence_tc(0, _tk_element);
        _type = _orb().create_alias_tc(id(), "IActionOperationViewList", _tk_sequence);
      }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static java.lang.String id()
  {
    return "IDL:com/brinera/changemgmt/transformer/service/idl/IActionOperationViewList:1.0";
  }

  public static IActionOperationView[] read(org.omg.CORBA.portable.InputStream istream)
  {
	IActionOperationView[] result;
    // The count comes from read_ulong into an int; a count above Integer.MAX_VALUE turns negative
    // and the array allocation throws NegativeArraySizeException.
    int _len0 = istream.read_ulong();
    result = new IActionOperationView[_len0];
    try
    {
      type().content_type();
      for (int _o1 = 0;_o1 < result.length; ++_o1)
        result[_o1] = IActionOperationViewHelper.read(istream);
    }
    catch (final org.omg.CORBA.TypeCodePackage.BadKind ex)
    {
      // cannot happen
    }
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, IActionOperationView[] value)
  {
    // Example: a two-element array writes the count 2 and then two structs; a null array or a null
    // element throws NullPointerException.
    ostream.write_ulong(value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      {
        IActionOperationViewHelper.write(ostream,value[_i0]);
      }
  }

}
