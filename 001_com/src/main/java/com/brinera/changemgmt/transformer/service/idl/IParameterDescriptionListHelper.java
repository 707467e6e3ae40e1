package com.brinera.changemgmt.transformer.service.idl;

/**
 * Helper class for : IParameterDescriptionList
 */ 
public class IParameterDescriptionListHelper
{
    /**
     * Insert IParameterDescriptionList into an any
     * @param any an any
     * @param value IParameterDescriptionList value
     */
    public static void insert(org.omg.CORBA.Any any, IParameterDescription[] value)
    {
        // The typecode is set before the value is written so the any carries the alias type that
        // extract checks against.
        any.type(type());
        write(any.create_output_stream(),value);
    }

    /**
     * Extract IParameterDescriptionList from an any
     *
     * @param any an any
     * @return the extracted IParameterDescriptionList value
     */
    public static IParameterDescription[] extract(final org.omg.CORBA.Any any)
    {
        // equivalent() looks through aliases and ignores names, so an any typed with the bare
        // unbounded sequence of IParameterDescription is accepted too.
        if ( !any.type().equivalent( type() ) )
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the IParameterDescriptionList TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // Built on first call and cached in _type for later calls.
        if (_type == null)
        {
           org.omg.CORBA.TypeCode _tc;
           _tc = com.brinera.changemgmt.transformer.service.idl.IParameterDescriptionHelper.type();
           // A bound of 0 makes the sequence unbounded.
           _tc = _orb().create_sequence_tc(0, _tc);
           _type = _orb().create_alias_tc(id(),"IParameterDescriptionList",_tc);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
       return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IParameterDescriptionList IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/transformer/service/idl/IParameterDescriptionList:1.0";
    }

    /**
     * Read IParameterDescriptionList from a marshalled stream
     * @param istream the input stream
     * @return the read IParameterDescriptionList value
     */
    public static IParameterDescription[] read(final org.omg.CORBA.portable.InputStream istream)
    {
        IParameterDescription[] new_one;
        // The unsigned count lands in a Java int; a count above 2^31-1 comes back negative and the
        // allocation throws NegativeArraySizeException.
        int nlength = istream.read_ulong();
        new_one = new IParameterDescription[nlength];
        try
        {
            // The result is unused; this call is what lets the checked BadKind catch below
            // compile.
            type().content_type();

            for(int i = 0; i < nlength; i++)
            {
                new_one[i] = com.brinera.changemgmt.transformer.service.idl.IParameterDescriptionHelper.read(istream);
            }
         }
         catch (org.omg.CORBA.TypeCodePackage.BadKind badKind)
         {
            // not thrown for an alias type code
         }

        return new_one;
    }

    /**
     * Write IParameterDescriptionList into a marshalled stream
     * @param ostream the output stream
     * @param value IParameterDescriptionList value
     */
    public static void write(final org.omg.CORBA.portable.OutputStream ostream, final IParameterDescription[] value)
    {
        // The length goes first, matching read; a null array throws NullPointerException here.
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; i++)
        {
            com.brinera.changemgmt.transformer.service.idl.IParameterDescriptionHelper.write(ostream,value[i]);
        }
    }

}
