/*
 * Converts ILoggingService object references to and from streams and Any containers, and narrows
 * plain CORBA objects to the interface. read pulls a generic reference and passes it through
 * narrow, which either returns a local implementation as is or wraps the remote delegate in a
 * stub.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class ILoggingServiceHelper
{
    private static TypeCode _type;

    public static void insert(Any a, ILoggingService that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static ILoggingService extract(Any a)
    {
        // Here equal is used, so the Any must carry exactly this interface typecode.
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
            _type = _orb().create_interface_tc(id(), "ILoggingService");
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
        return "IDL:com/prilenor/one/services/mgmt/logging/idl/ILoggingService:1.0";
    }

    public static ILoggingService read(InputStream in)
    {
        return ILoggingServiceHelper.narrow(in.read_Object());
    }

    public static void write(OutputStream out,
        ILoggingService s)
    {
        out.write_Object(s);
    }

    public static ILoggingService narrow(org.omg.CORBA.Object obj)
        throws BAD_PARAM
    {
        // Checks run in order: null passes through, an object already implementing the interface
        // is returned unchanged, and only a reference whose _is_a accepts this id gets a new stub;
        // anything else raises BAD_PARAM.
        if (obj == null)
            return null;
        else if (obj instanceof ILoggingService)
            return(ILoggingService)obj;
        else if (obj._is_a(id()))
        {
            _ILoggingServiceStub stub = new _ILoggingServiceStub();
            // The stub reuses the reference's existing delegate, so calls made through it reach
            // the same target object.
            stub._set_delegate(((ObjectImpl)obj).
                _get_delegate());
            return stub;
        }
        throw new BAD_PARAM();
    }
}
