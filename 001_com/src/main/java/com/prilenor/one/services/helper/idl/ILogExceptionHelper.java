/*
 * Marshals ILogException through CORBA streams and Any values and describes it with an exception
 * TypeCode. On the wire the repository id string comes first, followed by the code, the message
 * and the parameter list. write emits that id, and read consumes it before filling a new
 * exception. The TypeCode is built on the first use of type() and cached in a static field.
 */
package com.prilenor.one.services.helper.idl;

/**
 * Helper for the IDL exception ILogException.
 */


public class ILogExceptionHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, ILogException s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
    }

    public static ILogException extract(org.omg.CORBA.Any any)
    {
        // Requires an exact TypeCode match via equal; a mismatch raises BAD_TYPECODE without
        // touching the stream.
        if ( !any.type().equal(type()) ) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream _input = any.create_input_stream();
        return read(_input);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if ( _type == null )
        {
            // Three members in the order read and write use: ErrCode as the enum, ErrMsg as the
            // wide string alias and MsgParams as a string list.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[3];

            // define ILogException::ErrCode member 
            org.omg.CORBA.TypeCode _ErrCode_member = ILogErrorCodeHelper.type();
            _members[0]= new org.omg.CORBA.StructMember("ErrCode", _ErrCode_member, null);

            // define ILogException::ErrMsg member 
            org.omg.CORBA.TypeCode _ErrMsg_member = IStringHelper.type();
            _members[1]= new org.omg.CORBA.StructMember("ErrMsg", _ErrMsg_member, null);

            // define ILogException::MsgParams member 
            org.omg.CORBA.TypeCode _MsgParams_member = IStringListHelper.type();
            _members[2]= new org.omg.CORBA.StructMember("MsgParams", _MsgParams_member, null);

            // create_exception_tc marks the TypeCode as an exception, so it is not equal to a
            // struct with the same members.
            _type = _orb().create_exception_tc(id(), "ILogException", _members);
        } // if
        return _type;
    } // type

    public static org.omg.CORBA.ORB _orb()
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb;
    } // _orb

    public static String id()
    {
        return "IDL:com/prilenor/one/services/helper/idl/ILogException:1.0";
    } // id

    public static ILogException read(org.omg.CORBA.portable.InputStream s)
    {
        // skip the exception's repository id
        s.read_string();
        // Created with the no-argument constructor, so the message is the bare repository id
        // whatever reason the sender used.
        ILogException result = new ILogException();
        // read ILogException::ErrCode member 
        result.ErrCode = ILogErrorCodeHelper.read(s);

        // read ILogException::ErrMsg member 
        result.ErrMsg = IStringHelper.read(s);

        // read ILogException::MsgParams member 
        result.MsgParams = IStringListHelper.read(s);

        return result;
    } // read

    public static void write(org.omg.CORBA.portable.OutputStream s, ILogException value)
    {
        // The repository id must come before the members, matching the read_string that read uses
        // to skip it.
        s.write_string(id());
        // write ILogException::ErrCode member 
        ILogErrorCodeHelper.write(s, value.ErrCode);

        // write ILogException::ErrMsg member 
        IStringHelper.write(s, value.ErrMsg);

        // write ILogException::MsgParams member 
        IStringListHelper.write(s, value.MsgParams);

    } // write

} // class ILogExceptionHelper
