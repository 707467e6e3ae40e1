package com.prilenor.one.services.publisher.idl;

/**
 * Helper class for : ISPFSetInfoArray
 */ 
public class ISPFSetInfoArrayHelper
{
    /**
     * Internal type value.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * Insert the type ISPFSetInfoArray into an any.
     * @param a An any containing the inserted type.
     * @param t The type inserted into the any.
     */
    public static void insert(final org.omg.CORBA.Any a, final com.prilenor.one.services.publisher.idl.ISPFSetInfo[] t)
    {
        // Sets the Any's TypeCode to the alias before the array is written, so extract's check can
        // match.
        a.type(type());
        write(a.create_output_stream(),t);
    }

    /**
     * Extract the type ISPFSetInfoArray from an any.
     * @param a An any containintg the type to be extracted.
     * @return the extracted type.
     */
    public static com.prilenor.one.services.publisher.idl.ISPFSetInfo[] extract(final org.omg.CORBA.Any a)
    {
        // equivalent() ignores alias names and repository IDs. An Any typed as the plain sequence
        // therefore passes too, unlike the equal() checks in the struct helpers.
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                "Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    /**
     * Return the TypeCode for ISPFSetInfoArray.
     * @return the TypeCode for ISPFSetInfoArray.
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // The TypeCode is built on first use and then cached in _type.
        if (_type == null)
        {
            org.omg.CORBA.TypeCode _type_tc = null;
            _type_tc = com.prilenor.one.services.publisher.idl.ISPFSetInfoHelper.type();
            // A bound of 0 makes the sequence unbounded.
            _type_tc = _orb().create_sequence_tc(0,_type_tc);
            // The alias gives the sequence its own name and a repository ID identical to id().
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/publisher/idl/ISPFSetInfoArray:1.0",
                                          "ISPFSetInfoArray",_type_tc);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        // The no-argument ORB.init() returns the singleton ORB, used here only as a TypeCode
        // factory.
        return org.omg.CORBA.ORB.init();
    }

    
    /**
     * Return the repository id for this type.
     * @return the repository id for this type.
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/ISPFSetInfoArray:1.0";
    }
    
    /**
     * Read the type ISPFSetInfoArray from a stream.
     * @param input The stream from which to read the type.
     * @return The readen type.
     */
    public static com.prilenor.one.services.publisher.idl.ISPFSetInfo[] read(final org.omg.CORBA.portable.InputStream input)
    {
        com.prilenor.one.services.publisher.idl.ISPFSetInfo[] value;
        int i;
        // The count arrives as an unsigned 32-bit value but is stored in an int. A count above
        // Integer.MAX_VALUE becomes negative, and the allocation then throws
        // NegativeArraySizeException. A count of 0 yields an empty array, not null.
        int sequence_length11 = input.read_ulong();
        value = new com.prilenor.one.services.publisher.idl.ISPFSetInfo[sequence_length11];
        try {
            // content_type() declares the checked BadKind, hence the try. On the alias TypeCode
            // from type() it does not throw.
            type().content_type();
            for (i=0;i<sequence_length11;i++) {
                value[i]=com.prilenor.one.services.publisher.idl.ISPFSetInfoHelper.read(input);
            }
        } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {}
        return value;
    }

    /**
     * Write the type ISPFSetInfoArray into a stream.
     * @param output The stream onto which to write the type.
     * @param value The type to write into the stream.
     */
    public static void write(final org.omg.CORBA.portable.OutputStream output, final com.prilenor.one.services.publisher.idl.ISPFSetInfo[] value)
    {
         // The count is written before the elements so read can size its array. For example, three
         // entries write 3 followed by three ISPFSetInfo structs. A null array throws
         // NullPointerException here.
         output.write_ulong(value.length);
         for (int i=0;i<value.length;i++)
         {
             // A null element makes ISPFSetInfoHelper.write throw NullPointerException partway
             // through the sequence.
             com.prilenor.one.services.publisher.idl.ISPFSetInfoHelper.write(output,value[i]);
         }
    }

}
