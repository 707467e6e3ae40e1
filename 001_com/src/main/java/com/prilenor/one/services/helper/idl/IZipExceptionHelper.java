/*
 * Converts IZipException to and from streams. write puts the repository id string first, then
 * ErrCode via IZipErrorCodeHelper, then ErrMsg via IStringHelper. read consumes that id and then
 * reads the two members in the same order into a new exception. type() builds and caches an
 * exception TypeCode with those two members, and insert and extract use it for Any values.
 */
package com.prilenor.one.services.helper.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IZipExceptionHelper
{
    private static TypeCode _type = null;
    public static void insert(Any a, IZipException that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static IZipException extract(Any a)
    {
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
           	StructMember _members[] = new StructMember[2];
            TypeCode _tcOf_members0 = null;
            _tcOf_members0 = IZipErrorCodeHelper.type();
            _members[0] = new StructMember(
            "ErrCode",
            _tcOf_members0,
            null);
            TypeCode _tcOf_members1 = null;
            _tcOf_members1 = com.prilenor.one.services.helper.idl.IStringHelper.type();
            _members[1] = new StructMember(
            "ErrMsg",
            _tcOf_members1,
            null);
            _type = _orb().create_exception_tc(com.prilenor.one.services.helper.idl.IZipExceptionHelper.id(), "IZipException", _members);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/helper/idl/IZipException:1.0";
    }

    public static IZipException read(InputStream in)
    {
        // skip the repository id written ahead of the members
        in.read_string();
        // The no-arg constructor gives the exception the repository id as its message. Both
        // members are then filled from the stream.
        IZipException temp = new IZipException();
        temp.ErrCode = com.prilenor.one.services.helper.idl.IZipErrorCodeHelper.read(in);
        temp.ErrMsg = com.prilenor.one.services.helper.idl.IStringHelper.read(in);
        return temp;
    }

    public static void write(OutputStream out, IZipException that)
    {
        // The id goes first because read discards exactly one string before the members. Removing
        // either step shifts ErrCode and ErrMsg by one value.
        out.write_string(id());
        com.prilenor.one.services.helper.idl.IZipErrorCodeHelper.write(out, that.ErrCode);
        com.prilenor.one.services.helper.idl.IStringHelper.write(out, that.ErrMsg);
    }
}
