/*
 * Marshals the widget service info struct. read and write handle the fields in declaration order,
 * and type() describes the same layout as a struct TypeCode. insert and extract move values into
 * and out of an Any using that TypeCode.
 */
package com.prilenor.one.services.widget.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IWidgetServiceInfoHelper
{
  // It is useful to cache the TypeCode once created.
  private static TypeCode _type = null;

  // Inserting into an Any
  public static void insert(Any any, IWidgetServiceInfo that)
  {
    any.type(type());
    write(any.create_output_stream(), that);
  }

  // Extracting from an Any
  public static IWidgetServiceInfo extract(Any any)
  {
    if (!any.type().equal(type()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    return read(any.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null)
    {
      // Member order here must match the order read and write use, bsInfo then numberOfWidgets, or
      // TypeCode-driven decoding of an Any would misalign.
      StructMember members[] = new StructMember[2];

      TypeCode _tc = null;

      _tc = IBusinessServiceInfoHelper.type();
      members[0] = new StructMember("bsInfo", _tc, null);

      // An IDL long is 32 bits, matching the Java int field.
      _tc = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
      members[1] = new StructMember("numberOfWidgets", _tc, null);
      _type = _orb().create_struct_tc(IWidgetServiceInfoHelper.id(), "IWidgetServiceInfo", members);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/widget/idl/IWidgetServiceInfo:1.0";
  }

  public static IWidgetServiceInfo read(InputStream istream)
  {
    // Fills a fresh instance in declaration order, with the nested info read through its own
    // helper.
    IWidgetServiceInfo value = new IWidgetServiceInfo();
    value.bsInfo = IBusinessServiceInfoHelper.read(istream);
    value.numberOfWidgets = istream.read_long();
    return value;
  }

  public static void write(OutputStream ostream, IWidgetServiceInfo value)
  {
    IBusinessServiceInfoHelper.write(ostream, value.bsInfo);
    ostream.write_long(value.numberOfWidgets);
  }
}
