package com.prilenor.one.services.mgmt.logging.idl;

//BEGIN_COMPILER_GENERATED
/**
 * This list type holds IKeyValues.
 */
public class IKeyValueListHelper
{
    /**
     * Insert IKeyValueList into an Any
     */
    public static void insert(org.omg.CORBA.Any a, IKeyValue[] that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    /**
     * Extract IKeyValueList from an Any
     */
    public static IKeyValue[] extract(org.omg.CORBA.Any a)
    {
        // equivalent() strips aliases, so an Any typed as a plain unbounded sequence of IKeyValue
        // also passes.
        if(!a.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the IKeyValueList TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // A bound of 0 makes the sequence unbounded. The alias gives that sequence the
        // IKeyValueList name and id.
        if(_type == null)
        {
            // First the type of an array's element
            org.omg.CORBA.TypeCode _ltype_0 = IKeyValueHelper.type();
            // Now its equivalent sequence
            org.omg.CORBA.TypeCode _seq = _orb().create_sequence_tc(0, _ltype_0);
            // Now the alias
            _type = _orb().create_alias_tc(id(),"IKeyValueList",_seq);
        }
        return _type;
    }

    /**
     * Return the singleton ORB
     */
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IKeyValueList IFR id
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/mgmt/logging/idl/IKeyValueList:1.0";
    }

    /**
     * Read an IKeyValueList from the stream
     */
    public static IKeyValue[] read(org.omg.CORBA.portable.InputStream in)
    {
        IKeyValue[] that;
        // The element count comes first on the wire as an unsigned long. A count of 0 yields a
        // zero-length array, not null.
        int _len0 = in.read_ulong();
        that = new IKeyValue[_len0];
        try {
            type().content_type();
            for(int i = 0; i < that.length; i++)
                that[i] = IKeyValueHelper.read(in);
        } catch(org.omg.CORBA.TypeCodePackage.BadKind ex) {}
        return that;
    }

    /**
     * Write an IKeyValueList to the stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, IKeyValue[] that)
    {
         // The count must come before the elements so that read can size its array. A null array
         // cannot be written.
         out.write_ulong(that.length);
        for(int i = 0; i < that.length; i++)
            IKeyValueHelper.write(out,that[i]);
    }
}
//END_COMPILER_GENERATED
