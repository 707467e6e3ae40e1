/*
 * Converts IDateCondition values to and from CORBA streams and Any containers, and builds the
 * struct typecode they are checked against. On the wire the date goes first as a long, then the
 * operator code written by IDateOperatorHelper, and read and write must keep that order so both
 * sides agree.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IDateConditionHelper
{
    private static TypeCode _type;

    public static void insert(Any a, IDateCondition that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IDateCondition extract(Any a)
    {
        // Uses equal, so the Any must carry exactly this struct typecode; a mismatch raises
        // BAD_TYPECODE before any bytes are read.
        if (!a.type().equal(type()))
        {
            throw new BAD_TYPECODE(
                "Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            // Built on first call and cached; the member order here matches the field order used
            // by read and write.
            _type = (TypeCode) _orb().create_struct_tc(id(),
                "IDateCondition", new StructMember[] {
                    new StructMember("date",
                        _orb().get_primitive_tc(TCKind.tk_long),
                        null),
                    new StructMember("dateOperator",
                        (TypeCode) IDateOperatorHelper.type(),
                        null) });
        }
        return _type;
    }


    /**
     * _orb Don't internationalize
     */
    public static ORB _orb()
    {
        return ORB.init();
    }

    /**
     * id Do not internationalize the String returned
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/mgmt/logging/idl/IDateCondition:1.0";
    }

    public static IDateCondition read(InputStream in)
    {
        IDateCondition result = new IDateCondition();
        // Fields come off the stream in the order write emits them: date first, then the operator.
        result.date = in.read_long();
        result.dateOperator = IDateOperatorHelper.read(in);
        return result;
    }

    public static void write(OutputStream out,
        IDateCondition s)
    {
        out.write_long(s.date);
        IDateOperatorHelper.write(out, s.dateOperator);
    }
}
