package com.brinera.changemgmt.transformer.service.idl;

/**
 * Helper class for : IParameterListList
 */ 
public class IParameterListListHelper
{
    /**
     * Insert IParameterListList into an any
     * @param any an any
     * @param value IParameterListList value
     */
    public static void insert(org.omg.CORBA.Any any, IParameter[][] value)
    {
        // The typecode is set before the rows are written so extract can check it.
        any.type(type());
        write(any.create_output_stream(),value);
    }

    /**
     * Extract IParameterListList from an any
     *
     * @param any an any
     * @return the extracted IParameterListList value
     */
    public static IParameter[][] extract(final org.omg.CORBA.Any any)
    {
        // equivalent() accepts this alias, the bare sequence it wraps, or any other alias of that
        // sequence.
        if ( !any.type().equivalent( type() ) )
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the IParameterListList TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // Built on first call and cached; each element is itself the IParameterList alias.
        if (_type == null)
        {
           org.omg.CORBA.TypeCode _tc;
           _tc = com.brinera.changemgmt.transformer.service.idl.IParameterListHelper.type();
           // A bound of 0 leaves the outer sequence unbounded.
           _tc = _orb().create_sequence_tc(0, _tc);
           _type = _orb().create_alias_tc(id(),"IParameterListList",_tc);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
       return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IParameterListList IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/transformer/service/idl/IParameterListList:1.0";
    }

    /**
     * Read IParameterListList from a marshalled stream
     * @param istream the input stream
     * @return the read IParameterListList value
     */
    public static IParameter[][] read(final org.omg.CORBA.portable.InputStream istream)
    {
        IParameter[][] new_one;
        // Outer count first; for {{a,b},{}} the stream holds 2, then 2,a,b, then 0.
        int nlength = istream.read_ulong();
        // Rows stay null until the loop fills each one with its own length-prefixed read.
        new_one = new IParameter[nlength][];
        try
        {
            // The result is unused; the call lets the checked BadKind catch compile.
            type().content_type();

            for(int i = 0; i < nlength; i++)
            {
                new_one[i] = com.brinera.changemgmt.transformer.service.idl.IParameterListHelper.read(istream);
            }
         }
         catch (org.omg.CORBA.TypeCodePackage.BadKind badKind)
         {
            // not thrown for an alias type code
         }

        return new_one;
    }

    /**
     * Write IParameterListList into a marshalled stream
     * @param ostream the output stream
     * @param value IParameterListList value
     */
    public static void write(final org.omg.CORBA.portable.OutputStream ostream, final IParameter[][] value)
    {
        // A null outer array throws here; a null row throws inside IParameterListHelper.write.
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; i++)
        {
            com.brinera.changemgmt.transformer.service.idl.IParameterListHelper.write(ostream,value[i]);
        }
    }

}
