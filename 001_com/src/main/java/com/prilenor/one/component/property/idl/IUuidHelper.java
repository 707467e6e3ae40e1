package com.prilenor.one.component.property.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

/**
 * A helper class to manipulate the IUuid IDL type.
 */
public class IUuidHelper
{
    /**
     * Built on the first call to type() and reused by every later call.
     */
    private static TypeCode _type;

    /**
     * Insert the value source into the any destination.
     * @param  destination the Any to store the data.
     * @param  source      the String data to store.
     */
    public static void insert(final Any destination, final String source)
    {
        // The type is set before the value is written, so the Any carries the alias TypeCode with
        // the marshalled string.
        destination.type(type());
        write(destination.create_output_stream(), source);
    }

    /**
     * Extract the value from the any source.
     * @param  source the Any to get the data from.
     * @return        the data retrieved from the Any.
     */
    public static java.lang.String extract(final org.omg.CORBA.Any source)
    {
        // equivalent() looks through aliases, so an Any typed with the common IUuid TypeCode, or
        // any alias resolving to the same type, also passes.
        if (!source.type().equivalent(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(source.create_input_stream());
    }


    /**
     * Returns the TypeCode of the underlying IDL type
     * for this alias type.
     * @return  a TypeCode describing the underlying IDL type
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Wraps the common IUuid TypeCode under this module's repository id. The wire encoding
            // is unchanged; only the type identity differs.
            _type = _orb().create_alias_tc(
                id(), "IUuid", com.prilenor.one.common.idl.IUuidHelper.type());
        }
        return _type;
    }

    /**
     * Gets the ORB object instance.
     * @return  The ORB object instance.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Gets the id of the underlying IDL type.
     * @return  The type identifier.
     */
    public static String id()
    {
        // Must match the repository id in the IDL, because TypeCodes are matched on it.
        return "IDL:com/prilenor/one/component/property/idl/IUuid:1.0";
    }

    /**
     * Read the data from the input stream.
     * @param  istream    the source stream to read from.
     * @return            the data read from the stream.
     */
    public static String read(final org.omg.CORBA.portable.InputStream istream)
    {
        // No encoding of its own; the bytes are those of the common IUuid type.
        return com.prilenor.one.common.idl.IUuidHelper.read(istream);
    }

    /**
     * Writes the data to the ostream.
     * @param  ostream the destination to write to.
     * @param  value   the value to write to the stream.
     */
    public static void write(final org.omg.CORBA.portable.OutputStream ostream, final String value)
    {
        com.prilenor.one.common.idl.IUuidHelper.write(ostream, value);
    }
}
