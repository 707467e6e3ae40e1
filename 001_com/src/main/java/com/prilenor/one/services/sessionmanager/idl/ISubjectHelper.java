/*
 * Gives the authentication ISubject type a second name in this package by aliasing its TypeCode.
 * Marshalling is left to the authentication ISubjectHelper, so subjects written through either
 * helper can be read by the other. type() builds the alias once and caches it. extract accepts any
 * Any whose TypeCode is equivalent, which looks through the alias to the underlying subject type.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.services.authentication.idl.ISubject;

public class ISubjectHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, ISubject subject)
    {
        any.type(type());
        write(any.create_output_stream(), subject);
    }

    public static ISubject extract(org.omg.CORBA.Any any)
    {
        if ( !any.type().equivalent( type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode localTypeCode = com.prilenor.one.services.authentication.idl.ISubjectHelper.type();
            // Requires the authentication helper's TypeCode to be available on first use; the
            // result is cached afterwards.
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/sessionmanager/idl/ISubject:1.0", "ISubject", localTypeCode);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/ISubject:1.0";
    }

    /**
     * No conversion or checking happens here; the returned object is exactly what the
     * authentication helper reads.
     */
    public static ISubject read(org.omg.CORBA.portable.InputStream _input)
    {
        ISubject subject = com.prilenor.one.services.authentication.idl.ISubjectHelper.read(_input);
        return subject;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, ISubject subject)
    {
        com.prilenor.one.services.authentication.idl.ISubjectHelper.write(_output, subject);
    }
}
