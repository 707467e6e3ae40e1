/*
 * Carries IZipErrorCode over CORBA as an enum. write sends value() as an unsigned long, and read
 * turns the received number back into a constant through IZipErrorCode.from_int. type() builds and
 * caches an enum TypeCode whose five labels follow the ints 0 to 4. insert and extract use that
 * TypeCode for Any values.
 */
package com.prilenor.one.services.helper.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IZipErrorCodeHelper
{
    private static TypeCode _type = null;
    public static void insert(Any a, IZipErrorCode that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static IZipErrorCode extract(Any a)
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
			// Label positions must equal the constants' int values, because an enum travels as its
			// index. For example, index 3 is ZIP_ERROR_IOEXCEPTION.
			String ids[]=new String[5];
            ids[0]="ZIP_ERROR_UNDEFINED";
            ids[1]="ZIP_ERROR_DIR_NOT_EXIST";
            ids[2]="ZIP_ERROR_NOT_DIR";
            ids[3]="ZIP_ERROR_IOEXCEPTION";
            ids[4]="ZIP_ERROR_ZIPOUTPUT_IN_INPUTDIR";
            _type = _orb().create_enum_tc(com.prilenor.one.services.helper.idl.IZipErrorCodeHelper.id(), "IZipErrorCode", ids);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/helper/idl/IZipErrorCode:1.0";
    }

    public static IZipErrorCode read(InputStream _in)
    {
        // An index outside 0 to 4 does not fail here. from_int turns it into IT_ENUM_MAX.
        return IZipErrorCode.from_int(_in.read_ulong());
    }

    public static void write(OutputStream out, IZipErrorCode that)
    {
        out.write_ulong(that.value());
    }
}
