/*
 * Handles ILog4jService references under an alias in the logging package, taking the underlying
 * typecode, reading and writing from the log4jservice package's helper of the same name. Sharing
 * that helper keeps the wire encoding the same while the repository id names the logging package.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ILog4jServiceHelper
{
    private static TypeCode _type;

    public static void insert(Any a,
        ILog4jService that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static ILog4jService extract(
        Any a)
    {
        // equivalent compares after stripping aliases, so values typed with this alias or with the
        // log4jservice type both extract.
        if (!a.type().equivalent(type()))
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
            TypeCode _tc = com.prilenor.one.services.mgmt.
                log4jservice.idl.ILog4jServiceHelper.type();
            // Cached after the first call; the underlying typecode comes from the other package's
            // helper.
            _type = _orb().create_alias_tc(id(), "ILog4jService", _tc);
        }
        return _type;
    }

    /**
     * _orb Don't internationalize the org.omg.CORBA.ORB.init() method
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
        return "IDL:com/prilenor/one/services/mgmt/logging/idl/ILog4jService:1.0";
    }

    public static ILog4jService read(
        InputStream in)
    {
        return com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceHelper.
            read(in);
    }

    public static void write(OutputStream out,
        ILog4jService s)
    {
        // The whole encoding of the reference is left to the log4jservice helper.
        com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceHelper.write(
            out, s);
    }

}
