package com.prilenor.one.services.mgmt.logging.idl;

//BEGIN_COMPILER_GENERATED
/**
 * An ODLService, which implements the IBusinessService as well as the logging interface
 */
public class IODLServiceHelper
{
    /**
     * Insert IODLService into an Any
     */
    public static void insert(org.omg.CORBA.Any a, IODLService that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    /**
     * Extract IODLService from an Any
     */
    public static IODLService extract(org.omg.CORBA.Any a)
    {
        if(!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the IODLService TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            // The type code is built once and cached as an interface type code keyed by id().
            _type = _orb().create_interface_tc(id(),"IODLService");
        }
        return _type;
    }

    /**
     * Return the singleton ORB
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IODLService IFR id
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/mgmt/logging/idl/IODLService:1.0";
    }

    /**
     * Read an IODLService from the stream
     */
    public static IODLService read(org.omg.CORBA.portable.InputStream in)
    {
        // The reference is narrowed, so a nil reference comes back as null and a reference of
        // another type throws BAD_PARAM.
        return narrow(in.read_Object());
    }

    /**
     * Write an IODLService to the stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, IODLService that)
    {
        out.write_Object(that);
    }

    /**
     * Narrow from CORBA Object
     */
    public static IODLService narrow(org.omg.CORBA.Object that)
        throws org.omg.CORBA.BAD_PARAM
    {
        if(that == null)
            return null;
        // An object that already implements the interface is returned as is, with no stub.
        if (that instanceof IODLService)
            return (IODLService) that;
        // _is_a checks the type id and may be a remote call. On success the new stub takes over
        // the original reference's delegate.
        if (that._is_a(id()))
        {
            _IODLServiceStub result = new _IODLServiceStub();
            org.omg.CORBA.portable.Delegate dg = 
                ((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate();
            result._set_delegate(dg);
            return result;
        }
        // This is reached when the object does not support this interface id.
        throw new org.omg.CORBA.BAD_PARAM();
    }
}
//END_COMPILER_GENERATED
