/*
 * Handles IFileReceiver object references under a logging-package alias of the transport package's
 * IFileReceiver type. Reading and writing pass straight to the transport helper, so only the
 * typecode and repository id belong to this package.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import com.prilenor.one.component.transport.idl.IFileReceiver;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IFileReceiverHelper
{
    private static TypeCode _type;

    public static void insert(Any a,
        IFileReceiver that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IFileReceiver extract(
        Any a)
    {
        // equivalent looks through alias typecodes, so an Any carrying either this alias or the
        // underlying transport type is accepted; other types raise BAD_TYPECODE.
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
            TypeCode _tc = com.prilenor.one.component.transport.idl.
                IFileReceiverHelper.type();
            // Built on first use and cached, wrapping the transport typecode under this package's
            // repository id.
            _type = _orb().create_alias_tc(id(), "IFileReceiver", _tc);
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
        return "IDL:com/prilenor/one/services/mgmt/logging/idl/IFileReceiver:1.0";
    }

    public static IFileReceiver read(
        InputStream in)
    {
        // Returns whatever reference the transport helper produces from the stream.
        return
            com.prilenor.one.component.transport.idl.IFileReceiverHelper.read(in);
    }

    public static void write(OutputStream out,
        IFileReceiver s)
    {
        com.prilenor.one.component.transport.idl.IFileReceiverHelper.write(out, s);
    }

}
