package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

/**
 * Interface definition: IPublisherService.
 *
 * @see <code>com.prilenor.one.services.publisher.idl</code>
 */
public class IPublisherServiceHelper
{
    //-- IPublisherServiceHelper ----------------------

    // Private member.
    private static org.omg.CORBA.TypeCode _type;

    /**
     * Insert a value of type IPublisherService into the Any.
     */
    public static void insert( Any any, IPublisherService s )
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    /**
     * Extract an instance of IPublisherService from the Any.
     *
     * @return An instance of IPublisherService if the Any contains one.
     * @exception org.omg.CORBA.BAD_TYPECODE if the Any does not
     *      contain an IPublisherService.
     */
    public static IPublisherService extract( Any any )
    {
        // Check the type first so an Any of another type is rejected instead of misread from its
        // stream.
        if (!any.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE(
                "Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }
    
    /**
     * The CORBA TypeCode for IPublisherService.
     *
     * @return The TypeCode for IPublisherService.
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // Built on first use and then reused, so every caller compares against the same interface
        // TypeCode.
        if (_type == null)
        {
            _type = _orb().create_interface_tc(
                id(), "IPublisherService");
        }

        return _type;
    }

    /**
     * Convenience access to an ORB.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        // ORB.init() with no arguments returns the process-wide singleton ORB, which is enough for
        // building TypeCodes.
        return ORB.init();
    }

    /**
     * The RepositoryId for IPublisherService.
     *
     * @return The RepositoryId for IPublisherService.
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IPublisherService:1.0";
    }

    /**
     * Read an instance of IPublisherService from an InputStream.
     */
    public static IPublisherService read( org.omg.CORBA.portable.InputStream in )
    {
        return narrow(in.read_Object());
    }

    /**
     * Write an instance of IPublisherService to an OutputStream.
     */
    public static void write( org.omg.CORBA.portable.OutputStream out, IPublisherService s )
    {
        out.write_Object(s);
    }

    /**
     * Narrow an org.omg.CORBA.Object to an IPublisherService.
     *
     * @return An instance of IPublisherService, if the Object
     *      actually is an IPublisherService.
     * @exception org.omg.CORBA.BAD_PARAM, if the Object is not an
     *      IPublisherService.
     */
    public static IPublisherService narrow( org.omg.CORBA.Object obj )
        throws org.omg.CORBA.BAD_PARAM
    {
        if (obj == null)
            return null;

        if (obj instanceof IPublisherService)
            return (IPublisherService)obj;

        // Not a local implementation, so ask the object whether it supports this repository id,
        // which may take a remote call.
        if (obj._is_a(id()))
        {
            _IPublisherServiceStub stub = new _IPublisherServiceStub();
            // The new stub shares the original delegate, so its calls reach the same object; obj
            // must be an ObjectImpl for this cast.
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }
}
