/*
 * Converts IOLAPMemberSelection structs to and from CORBA streams and Any values, and builds the
 * struct TypeCode that describes them. read and write move the five fields in one fixed order, the
 * same order type() declares them in. The string, axis and member-list fields go through their own
 * helpers, and the boolean is handled directly. insert and extract wrap those two methods for Any
 * values, and extract checks the Any's TypeCode first.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IOLAPMemberSelectionHelper
{
    /**
     * Built on the first type() call and reused after that; it stays null until then.
     */
    private static TypeCode _type = null;
    public static void insert(Any a, IOLAPMemberSelection that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }
    public static IOLAPMemberSelection extract(Any a)
    {
        // equal() demands an exact TypeCode match, unlike the equivalent() check used for the list
        // type; a mismatch raises BAD_TYPECODE before anything is read.
        if(!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(a.create_input_stream());
    }
    public static TypeCode type()
    {
        if(_type == null)
        {
            StructMember amember[] = new StructMember[5];
            amember[0] = new StructMember("SectionName", IStringHelper.type(), null);
            amember[1] = new StructMember("Axis", IOLAPRequestAxesHelper.type(), null);
            amember[2] = new StructMember("IsVariable", _orb().get_primitive_tc(TCKind.tk_boolean), null);
            amember[3] = new StructMember("DimensionName", IStringHelper.type(), null);
            amember[4] = new StructMember("SelectedMemberList", IOLAPSelectedMemberListHelper.type(), null);
            _type = _orb().create_struct_tc(id(), "IOLAPMemberSelection", amember);
        }
        return _type;
    }    
    public static ORB _orb()
    {

        // ORB.init() with no arguments returns the singleton ORB, which serves here only to create
        // TypeCodes.
        return   org.omg.CORBA.ORB.init();
    }
    public static String id()
    {
        return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPMemberSelection:1.0";
    }
    /**
     * Fields are read in the order write() emits them; reordering either side, or the members in
     * type(), desynchronises the stream.
     */
    public static IOLAPMemberSelection read(InputStream istream)
    {
        IOLAPMemberSelection intvalue = new IOLAPMemberSelection();
        intvalue.SectionName = IStringHelper.read(istream);
        intvalue.Axis = IOLAPRequestAxesHelper.read(istream);
        intvalue.IsVariable = istream.read_boolean();
        intvalue.DimensionName = IStringHelper.read(istream);
        intvalue.SelectedMemberList = IOLAPSelectedMemberListHelper.read(istream);
        return intvalue;
    }
    public static void write(OutputStream ostream, IOLAPMemberSelection value)
    {
        IStringHelper.write(ostream, value.SectionName);
        IOLAPRequestAxesHelper.write(ostream, value.Axis);
        ostream.write_boolean(value.IsVariable);
        IStringHelper.write(ostream, value.DimensionName);
        IOLAPSelectedMemberListHelper.write(ostream, value.SelectedMemberList);
    }
}
