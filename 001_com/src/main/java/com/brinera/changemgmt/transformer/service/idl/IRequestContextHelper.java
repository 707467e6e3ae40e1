package com.brinera.changemgmt.transformer.service.idl;

import com.prilenor.one.common.idl.IRequestContext;

/**
 * Helper class for : IRequestContext
 */ 
public class IRequestContextHelper
{
    /**
     * Insert IRequestContext into an any
     * @param any an any
     * @param value IRequestContext value
     */
    public static void insert(org.omg.CORBA.Any any, IRequestContext value)
    {
        // The typecode is set before the value is written so extract can check it.
        any.type(type());
        write(any.create_output_stream(),value);
    }

    /**
     * Extract IRequestContext from an any
     *
     * @param any an any
     * @return the extracted IRequestContext value
     */
    public static IRequestContext extract(final org.omg.CORBA.Any any)
    {
        // equivalent() looks through the alias, so an any typed with the aliased IRequestContext
        // type itself also passes.
        if ( !any.type().equivalent( type() ) )
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the IRequestContext TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
           org.omg.CORBA.TypeCode _tc;
           // Fully qualified because this class shares the simple name IRequestContextHelper.
           _tc = com.prilenor.one.common.idl.IRequestContextHelper.type();
           // The alias adds only this package's repository id and name; the wire layout stays that
           // of the aliased type.
           _type = _orb().create_alias_tc(id(),"IRequestContext",_tc);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
       return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IRequestContext IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/transformer/service/idl/IRequestContext:1.0";
    }

    /**
     * Read IRequestContext from a marshalled stream
     * @param istream the input stream
     * @return the read IRequestContext value
     */
    public static IRequestContext read(final org.omg.CORBA.portable.InputStream istream)
    {
        IRequestContext new_one;
        // Delegates entirely; the alias puts no data of its own on the stream.
        new_one = com.prilenor.one.common.idl.IRequestContextHelper.read(istream);
        return new_one;
    }

    /**
     * Write IRequestContext into a marshalled stream
     * @param ostream the output stream
     * @param value IRequestContext value
     */
    public static void write(final org.omg.CORBA.portable.OutputStream ostream, final IRequestContext value)
    {
        com.prilenor.one.common.idl.IRequestContextHelper.write(ostream,value);
    }

}
