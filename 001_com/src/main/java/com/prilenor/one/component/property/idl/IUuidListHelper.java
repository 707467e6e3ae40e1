package com.prilenor.one.component.property.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * A helper class to manipulate the IUuidList IDL type.
 */
public class IUuidListHelper
{
    /**
     * Built on the first call to type() and shared by every later call.
     */
    private static TypeCode _type;

    /**
     * Insert the value source into the any destination.
     * @param  destination the Any to store the data.
     * @param  source      the String array data to store.
     */
    public static void insert(final Any destination, final String[] source)
    {
        // The alias TypeCode is attached before the array is written, so a reader can check it in
        // extract().
        destination.type(type());
        write(destination.create_output_stream(), source);
    }

    /**
     * Extract the value from the any source.
     * @param  source the Any to get the data from.
     * @return        the data retrieved from the Any.
     */
    public static String[] extract(final Any source)
    {
        // equivalent() ignores aliases, so an Any holding the common IUuidList TypeCode, or
        // another alias of the same sequence, is accepted here.
        if (!source.type().equivalent(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(source.create_input_stream());
    }


    /**
     * Returns the TypeCode of the underlying IDL type
     * for this alias type.
     * @return  a TypeCode describing the underlying IDL type
     */
    public static TypeCode type()
    {
        if (_type == null)
        {
            // Aliases the common IUuidList TypeCode under this module's id. Elements are encoded
            // exactly as the common type encodes them.
            _type = _orb().create_alias_tc(
                id(), "IUuidList", com.prilenor.one.common.idl.IUuidListHelper.type());
        }
        return _type;
    }

    /**
     * Gets the ORB object instance.
     * @return  The ORB object instance.
     */
    public static ORB _orb()
    {
        return ORB.init();
    }

    /**
     * Gets the id of the underlying IDL type.
     * @return  The type identifier.
     */
    public static String id()
    {
        // Must equal the IDL repository id; TypeCode matching depends on it.
        return "IDL:com/prilenor/one/component/property/idl/IUuidList:1.0";
    }

    /**
     * Read the data from the input stream.
     * @param  istream    the source stream to read from.
     * @return            the data read from the stream.
     */
    public static String[] read(final InputStream istream)
    {
        return com.prilenor.one.common.idl.IUuidListHelper.read(istream);
    }

    /**
     * Writes the data to the ostream.
     * @param  ostream the destination to write to.
     * @param  value   the value to write to the stream.
     */
    public static void write(final OutputStream ostream, final String[] value)
    {        
        // Delegates entirely, so this alias and the common type stay interchangeable on the wire.
        com.prilenor.one.common.idl.IUuidListHelper.write(ostream, value);
    }
}
