/*
 * Converts IUsageResultMessage as a three-member struct. write emits rowCount as a CORBA long,
 * then successfulLogin as a boolean, then mddQueryString through IStringHelper. read takes them
 * back in that same order into a new object. type() builds the matching struct TypeCode once from
 * two primitive TypeCodes and IStringHelper's, then caches it. insert and extract use it to tag
 * and check Any values.
 */
package com.prilenor.one.services.helper.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IUsageResultMessageHelper
{
    private static TypeCode _type = null;
    public static void insert(Any a, IUsageResultMessage that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static IUsageResultMessage extract(Any a)
    {
        // Strict equal() test against the cached struct TypeCode. A mismatching Any raises
        // BAD_TYPECODE before anything is read from it.
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
           	StructMember _members[] = new StructMember[3];
            TypeCode _tcOf_members0 = null;
            // tk_long is CORBA's 32-bit signed integer, which matches Java int and the read_long
            // and write_long calls, so rowCount keeps its full int range, negatives included.
            _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_long);
            _members[0] = new StructMember(
            "rowCount",
            _tcOf_members0,
            null);
            TypeCode _tcOf_members1 = null;
            _tcOf_members1 = _orb().get_primitive_tc(TCKind.tk_boolean);
            _members[1] = new StructMember(
            "successfulLogin",
            _tcOf_members1,
            null);
            TypeCode _tcOf_members2 = null;
            _tcOf_members2 = IStringHelper.type();
            _members[2] = new StructMember(
            "mddQueryString",
            _tcOf_members2,
            null);
            _type = _orb().create_struct_tc(com.prilenor.one.services.helper.idl.IUsageResultMessageHelper.id(), "IUsageResultMessage", _members);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/helper/idl/IUsageResultMessage:1.0";
    }

    public static IUsageResultMessage read(InputStream in)
    {
        IUsageResultMessage temp = new IUsageResultMessage();
        temp.rowCount = in.read_long();
        temp.successfulLogin = in.read_boolean();
        temp.mddQueryString = com.prilenor.one.services.helper.idl.IStringHelper.read(in);
        return temp;
    }

    public static void write(OutputStream out, IUsageResultMessage that)
    {
        // The two primitives go straight onto the stream, and only the string goes through
        // IStringHelper. The order here must match read.
        out.write_long(that.rowCount);
        out.write_boolean(that.successfulLogin);
        com.prilenor.one.services.helper.idl.IStringHelper.write(out, that.mddQueryString);
    }
}
