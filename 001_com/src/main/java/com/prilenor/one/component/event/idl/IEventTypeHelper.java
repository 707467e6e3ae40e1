/*
 * Marshals the IEventType struct. Its two fields are written in declaration order, the id through
 * IUuidHelper and the filters through IEventFilterListHelper. read rebuilds the struct in the same
 * order. insert and extract wrap these calls around an Any. The struct TypeCode is assembled once
 * from the member TypeCodes and cached.
 */
package com.prilenor.one.component.event.idl;

import com.prilenor.one.common.idl.IUuidHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IEventTypeHelper
{
  private static TypeCode _type;

  public static void insert(Any a, IEventType that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
  }

  public static IEventType extract(Any a) {
    // Uses equal, so only an Any carrying exactly this struct TypeCode is accepted.
    if (!a.type().equal(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    org.omg.CORBA.portable.InputStream in = a.create_input_stream();
    return read(in);
  }

  public static TypeCode type() {
    if (_type == null) {
      // The member order and TypeCodes here must agree with the field order used by read and
      // write.
      StructMember[] _members = new StructMember[2];

      TypeCode _tcOf_members0 = IUuidHelper.type();
      _members[0] = new StructMember("id", _tcOf_members0, null);
      TypeCode _tcOf_members1 = IEventFilterListHelper.type();
      _members[1] = new StructMember("filters", _tcOf_members1, null);
      // The members have null types... no: the StructMember constructor's third argument, the IDL
      // type definition, is left null, while each member's TypeCode carries its type.
      _type = _orb().create_struct_tc(id(), "IEventType", _members);
    }
    return _type;
  }

  public static ORB _orb() {
    return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/component/event/idl/IEventType:1.0";
  }

  public static IEventType read(InputStream in) {
    IEventType that = new IEventType();
    // The fields are read in the same order write emits them, id and then filters; changing one
    // side without the other would misread the stream.
    that.id = IUuidHelper.read(in);
    that.filters = IEventFilterListHelper.read(in);
    return that;
  }

  public static void write(OutputStream out, IEventType that) {
    // The id is encoded as an IUuid rather than through a plain string helper.
    IUuidHelper.write(out, that.id);
    IEventFilterListHelper.write(out, that.filters);
  }
}
