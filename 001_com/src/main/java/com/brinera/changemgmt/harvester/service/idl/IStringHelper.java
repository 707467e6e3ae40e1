package com.brinera.changemgmt.harvester.service.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL type "IString"
 */
public class IStringHelper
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
                              String that)
    {
        any.type(type());
        OutputStream out = any.create_output_stream();
        write(out, that);
    }


    /**
     * Method to extract a value from an Any.
     */
    public static String extract(Any any)
    {
        // equivalent looks through aliases, so an Any typed with the underlying common IString
        // TypeCode is also accepted.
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
            // IString here aliases com.prilenor.one.common.idl.IString. The IRequestAction members use
            // this alias, so its id appears in that struct's TypeCode.
            theAliasedTypeCode = com.prilenor.one.common.idl.IStringHelper.type();

            _type = _orb().create_alias_tc(
                IStringHelper.id(),
                "IString",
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
        return "IDL:com/brinera/changemgmt/harvester/service/idl/IString:1.0";
    }


    /**
     * Method to extract an IString instance.
     */
    public static String read(InputStream in)
    {
        // Reading and writing go to the common helper, so values are encoded exactly as the common
        // IString type.
        return com.prilenor.one.common.idl.IStringHelper.read(in);
    }


    /**
     * Method to write an IString instance.
     */
    public static void write(OutputStream out,
                             String that)
    {
        com.prilenor.one.common.idl.IStringHelper.write(out, that);
    }


} // IString
