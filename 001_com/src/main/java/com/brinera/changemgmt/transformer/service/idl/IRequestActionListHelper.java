package com.brinera.changemgmt.transformer.service.idl;

/**
 * Helper class for : IRequestActionList
 */ 
public class IRequestActionListHelper
{
    /**
     * Insert IRequestActionList into an any
     * @param any an any
     * @param value IRequestActionList value
     */
    public static void insert(org.omg.CORBA.Any any, IRequestAction[] value)
    {
        // The typecode is set before the elements are written so extract can check it.
        any.type(type());
        write(any.create_output_stream(),value);
    }

    /**
     * Extract IRequestActionList from an any
     *
     * @param any an any
     * @return the extracted IRequestActionList value
     */
    public static IRequestAction[] extract(final org.omg.CORBA.Any any)
    {
        // equivalent() looks through aliases and ignores names, so the bare unbounded sequence of
        // IRequestAction is accepted as well.
        if ( !any.type().equivalent( type() ) )
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the IRequestActionList TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // Built on first call and cached; the element type comes from IRequestActionHelper.
        if (_type == null)
        {
           org.omg.CORBA.TypeCode _tc;
           _tc = com.brinera.changemgmt.transformer.service.idl.IRequestActionHelper.type();
           // A bound of 0 makes the sequence unbounded.
           _tc = _orb().create_sequence_tc(0, _tc);
           _type = _orb().create_alias_tc(id(),"IRequestActionList",_tc);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
       return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IRequestActionList IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/transformer/service/idl/IRequestActionList:1.0";
    }

    /**
     * Read IRequestActionList from a marshalled stream
     * @param istream the input stream
     * @return the read IRequestActionList value
     */
    public static IRequestAction[] read(final org.omg.CORBA.portable.InputStream istream)
    {
        IRequestAction[] new_one;
        // A count above 2^31-1 reads back negative and the allocation throws
        // NegativeArraySizeException.
        int nlength = istream.read_ulong();
        new_one = new IRequestAction[nlength];
        try
        {
            // The result is unused; the call lets the checked BadKind catch compile.
            type().content_type();

            for(int i = 0; i < nlength; i++)
            {
                new_one[i] = com.brinera.changemgmt.transformer.service.idl.IRequestActionHelper.read(istream);
            }
         }
         catch (org.omg.CORBA.TypeCodePackage.BadKind badKind)
         {
            // not thrown for an alias type code
         }

        return new_one;
    }

    /**
     * Write IRequestActionList into a marshalled stream
     * @param ostream the output stream
     * @param value IRequestActionList value
     */
    public static void write(final org.omg.CORBA.portable.OutputStream ostream, final IRequestAction[] value)
    {
        // Count first, then each action; a null array throws NullPointerException.
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; i++)
        {
            com.brinera.changemgmt.transformer.service.idl.IRequestActionHelper.write(ostream,value[i]);
        }
    }

}
