package com.prilenor.one.services.mgmt.logging.idl;

import com.prilenor.one.services.idl.IBusinessService;

//BEGIN_COMPILER_GENERATED
/**
 * Alias of the core IBusinessService type within the logging IDL module.
 */
public class IBusinessServiceHelper
{
    /**
     * Insert IBusinessService into an Any
     */
    public static void insert(org.omg.CORBA.Any a, IBusinessService that)
    {
        // The type code is set first so the Any carries this alias rather than the base interface
        // type.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    /**
     * Extract IBusinessService from an Any
     */
    public static IBusinessService extract(org.omg.CORBA.Any a)
    {
        // equivalent() ignores aliases, so an Any typed with either the base IBusinessService code
        // or this alias passes the check.
        if(!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the IBusinessService TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // The type code is built once and cached. The alias wraps the base type code taken from
        // the core module's helper.
        if(_type == null)
        {
            // The base tc
            org.omg.CORBA.TypeCode _base_type =
                com.prilenor.one.services.idl.IBusinessServiceHelper.type();
            // Now the alias
            _type = _orb().create_alias_tc(id(),"IBusinessService",_base_type);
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
     * Return the IBusinessService IFR id
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/mgmt/logging/idl/IBusinessService:1.0";
    }

    /**
     * Read an IBusinessService from the stream
     */
    public static IBusinessService read(org.omg.CORBA.portable.InputStream in)
    {
        // The alias adds nothing on the wire, so reading and writing go straight to the core
        // helper.
        return com.prilenor.one.services.idl.IBusinessServiceHelper.read(in);
    }

    /**
     * Write an IBusinessService to the stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, IBusinessService that)
    {
        com.prilenor.one.services.idl.IBusinessServiceHelper.write(out,that);
    }
}
//END_COMPILER_GENERATED
