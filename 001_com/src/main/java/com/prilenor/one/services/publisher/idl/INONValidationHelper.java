/*
 * Marshals INONValidation, whose only member is a boolean, between CORBA streams, Any values and
 * Java objects. It needs no other helper: read and write call the stream's boolean methods
 * directly, and type() builds the member's type code from the ORB's primitive boolean kind.
 */
package com.prilenor.one.services.publisher.idl;

public class INONValidationHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, INONValidation that)
    {
        any.type(type());
        INONValidationHelper.write(any.create_output_stream(), that);
    }

    public static INONValidation extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equal(INONValidationHelper.type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return INONValidationHelper.read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_struct_tc(INONValidationHelper.id(),"INONValidation",new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember("m_non",_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean),null)
                });
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/INONValidation:1.0";
    }

    public static INONValidation read(org.omg.CORBA.portable.InputStream input)
    {
        INONValidation result = new INONValidation();
        // A CORBA boolean takes one octet on the wire, so this struct's encoded body is exactly
        // that one value.
        result.m_non = input.read_boolean();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, INONValidation value)
    {
        // A null value fails here with a NullPointerException, because its field is read directly.
        output.write_boolean(value.m_non);
    }
}
