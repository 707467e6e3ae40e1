package com.brinera.changemgmt.harvester.service.idl;

import com.prilenor.one.common.idl.IRequestContext;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL type "IRequestContext"
 */
public class IRequestContextHelper
{
    //--------------------------------------------------------------------
    // Private member data
    //--------------------------------------------------------------------

    private static TypeCode _type;


    //--------------------------------------------------------------------
    // Static methods
    //--------------------------------------------------------------------

    /**
     * Method to insert a value into an Any.
     */
    public static void insert(Any any,
                              IRequestContext that)
    {
        any.type(type());
        OutputStream out = any.create_output_stream();
        write(out, that);
    }


    /**
     * Method to extract a value from an Any.
     */
    public static IRequestContext extract(Any any)
    {
        // equivalent looks through aliases, so an Any typed with the underlying common
        // IRequestContext TypeCode is also accepted.
        if (!any.type().equivalent(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        
        InputStream in = any.create_input_stream();
        return read(in);
    }


    /**
     * Method to return the TypeCode
     */
    public static TypeCode type()
    {
        if (_type == null)
        {
            TypeCode theAliasedTypeCode;
            // This type is an alias of com.prilenor.one.common.idl.IRequestContext. Only the name and
            // repository id differ; the content TypeCode is the common one.
            theAliasedTypeCode = com.prilenor.one.common.idl.IRequestContextHelper.type();

            _type = _orb().create_alias_tc(
                IRequestContextHelper.id(),
                "IRequestContext",
                theAliasedTypeCode);
        }
        
        return _type;
    }


    /**
     * Method to return our ORB
     */
    public static ORB _orb()
    {
        return ORB.init();
    }


    /**
     * Method to return the repository id of this type.
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/harvester/service/idl/IRequestContext:1.0";
    }


    /**
     * Method to extract an IRequestContext instance.
     */
    public static IRequestContext read(InputStream in)
    {
        // Marshalling is handed entirely to the common helper, so the wire format is identical to
        // the common type's.
        return com.prilenor.one.common.idl.IRequestContextHelper.read(in);
    }


    /**
     * Method to write an IRequestContext instance.
     */
    public static void write(OutputStream out,
                             IRequestContext that)
    {
        com.prilenor.one.common.idl.IRequestContextHelper.write(out, that);
    }


} // IRequestContext
