/*
 * Moves IOLAPMemberSelectionTypeEnum values through CORBA streams and Any values as a 32-bit
 * unsigned integer code, and builds the matching enum TypeCode. read converts the code back with
 * from_int, so unknown codes become IT_ENUM_MAX; write sends value() as it is.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IOLAPMemberSelectionTypeEnumHelper
{
    private static TypeCode _type = null;
    public static void insert(Any a, IOLAPMemberSelectionTypeEnum that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }
    public static IOLAPMemberSelectionTypeEnum extract(Any a)
    {
        if(!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(a.create_input_stream());
    }
    public static TypeCode type()
    {
        if(_type == null)
        {
            // Labels are positional: index i must name the constant whose code is i, so the 16
            // entries cover codes 0 to 15.
            String avalue[] = new String[16];
            avalue[0] = "MST_NONE";
            avalue[1] = "MST_THIS";
            avalue[2] = "MST_CHILDREN";
            avalue[3] = "MST_CHILDREN_SELF";
            avalue[4] = "MST_DESCENDANTS";
            avalue[5] = "MST_DESCENDANTS_SELF";
            avalue[6] = "MST_LEAVES";
            avalue[7] = "MST_LEAVES_SELF";
            avalue[8] = "MST_PARENT";
            avalue[9] = "MST_SIBLINGS";
            avalue[10] = "MST_PARENT_DESCENDANTS";
            avalue[11] = "MST_SAME_GENERATION";
            avalue[12] = "MST_SAME_LEVEL";
            avalue[13] = "MST_NEXT_PREV";
            avalue[14] = "MST_DYNAMIC_TIME_SERIES";
            avalue[15] = "MST_SUBSET";
            _type = _orb().create_enum_tc(id(), "IOLAPMemberSelectionTypeEnum", avalue);
        }
        return _type;
    }    
    public static ORB _orb()
    {

        return   org.omg.CORBA.ORB.init();
    }
    public static String id()
    {
        return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPMemberSelectionTypeEnum:1.0";
    }
    /**
     * read_ulong returns a Java int; a wire value of 3 yields MST_CHILDREN_SELF, and 16 yields
     * IT_ENUM_MAX.
     */
    public static IOLAPMemberSelectionTypeEnum read(InputStream istream)
    {
        return IOLAPMemberSelectionTypeEnum.from_int(istream.read_ulong());
    }
    /**
     * value must be non-null; its code is written without any range check, so IT_ENUM_MAX goes out
     * as 0x7fffffff.
     */
    public static void write(OutputStream ostream, IOLAPMemberSelectionTypeEnum value)
    {
        ostream.write_ulong(value.value());
    }
}
