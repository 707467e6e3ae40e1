package com.prilenor.one.services.publisher.idl;

/**
 * Helper class for : IVersionInfoArray
 */ 
public class IVersionInfoArrayHelper
{
    /**
     * Insert IVersionInfoArray into an any
     * @param a an any
     * @param t IVersionInfoArray value
     */
    public static void insert( org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IVersionInfo[] t )
    {
        a.type(type());
        write( a.create_output_stream(), t );
    }

    /**
     * Extract IVersionInfoArray from an any
     * @param a an any
     * @return the extracted IVersionInfoArray value
     */
    public static com.prilenor.one.services.publisher.idl.IVersionInfo[] extract( org.omg.CORBA.Any a )
    {
        // equivalent ignores alias wrappers and names, so an any typed as a bare sequence of
        // IVersionInfo is also accepted.
        if ( !a.type().equivalent( type() ) )
            throw new org.omg.CORBA.BAD_TYPECODE(
                "Error inserting/extracting value from typecode."
            );
        return read( a.create_input_stream() );
    }

    private static org.omg.CORBA.TypeCode _type;
    /**
     * Return the IVersionInfoArray TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode _tmp = com.prilenor.one.services.publisher.idl.IVersionInfoHelper.type();
            // A bound of 0 makes the sequence unbounded.
            _tmp = _orb().create_sequence_tc(0, _tmp);
            // The alias gives the sequence its own repository id while keeping the element type
            // underneath.
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/publisher/idl/IVersionInfoArray:1.0",
                "IVersionInfoArray", _tmp);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IVersionInfoArray IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IVersionInfoArray:1.0";
    }

    /**
     * Read IVersionInfoArray from a marshalled stream
     * @param istream the input stream
     * @return the readen IVersionInfoArray value
     */
    public static com.prilenor.one.services.publisher.idl.IVersionInfo[] read(org.omg.CORBA.portable.InputStream istream)
    {
        com.prilenor.one.services.publisher.idl.IVersionInfo[] new_one;
        // The count comes first on the stream and sizes the array before any element is read. A
        // ulong above Integer.MAX_VALUE becomes a negative int, and the array allocation then
        // throws NegativeArraySizeException.
        int i2 = istream.read_ulong();
        new_one = new com.prilenor.one.services.publisher.idl.IVersionInfo[i2];

        try {
            type().content_type();

            // Elements are read in stream order; each one is a full union with its own
            // discriminator.
            for (int i=0;i<new_one.length;i++){
                new_one[i] = com.prilenor.one.services.publisher.idl.IVersionInfoHelper.read(istream);
            }
        } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {
        }
        return new_one;
    }

    /**
     * Write IVersionInfoArray into a marshalled stream
     * @param ostream the output stream
     * @param value IVersionInfoArray value
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IVersionInfo[] value )
    {
        // value must be non-null. The length is written first so read can size its array; every
        // element must also be non-null.
        ostream.write_ulong( value.length );
        for (int i=0; i<value.length; i++)
        {
            com.prilenor.one.services.publisher.idl.IVersionInfoHelper.write(ostream, value[i]);
        }
    }

}
