package com.brinera.changemgmt.transformer.service.idl;

/**
 * Helper class for : IParameterList
 */ 
public class IParameterListHelper
{
    /**
     * Insert IParameterList into an any
     * @param any an any
     * @param value IParameterList value
     */
    public static void insert(org.omg.CORBA.Any any, IParameter[] value)
    {
        // The typecode is set before the elements are written so extract can check it.
        any.type(type());
        write(any.create_output_stream(),value);
    }

    /**
     * Extract IParameterList from an any
     *
     * @param any an any
     * @return the extracted IParameterList value
     */
    public static IParameter[] extract(final org.omg.CORBA.Any any)
    {
        // equivalent() looks through aliases and ignores names, so an any typed with the bare
        // unbounded sequence of IParameter also passes.
        if ( !any.type().equivalent( type() ) )
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the IParameterList TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // Built on first call and cached; the element type comes from IParameterHelper.
        if (_type == null)
        {
           org.omg.CORBA.TypeCode _tc;
           _tc = com.brinera.changemgmt.transformer.service.idl.IParameterHelper.type();
           // A bound of 0 makes the sequence unbounded.
           _tc = _orb().create_sequence_tc(0, _tc);
           _type = _orb().create_alias_tc(id(),"IParameterList",_tc);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
       return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IParameterList IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/transformer/service/idl/IParameterList:1.0";
    }

    /**
     * Read IParameterList from a marshalled stream
     * @param istream the input stream
     * @return the read IParameterList value
     */
    public static IParameter[] read(final org.omg.CORBA.portable.InputStream istream)
    {
        IParameter[] new_one;
        // A count above 2^31-1 reads back negative and the allocation throws
        // NegativeArraySizeException.
        int nlength = istream.read_ulong();
        new_one = new IParameter[nlength];
        try
        {
            // The result is unused; the call lets the checked BadKind catch compile.
            type().content_type();

            for(int i = 0; i < nlength; i++)
            {
                new_one[i] = com.brinera.changemgmt.transformer.service.idl.IParameterHelper.read(istream);
            }
         }
         catch (org.omg.CORBA.TypeCodePackage.BadKind badKind)
         {
            // not thrown for an alias type code
         }

        return new_one;
    }

    /**
     * Write IParameterList into a marshalled stream
     * @param ostream the output stream
     * @param value IParameterList value
     */
    public static void write(final org.omg.CORBA.portable.OutputStream ostream, final IParameter[] value)
    {
        // Count first, then each struct; a null array throws NullPointerException.
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; i++)
        {
            com.brinera.changemgmt.transformer.service.idl.IParameterHelper.write(ostream,value[i]);
        }
    }

}
