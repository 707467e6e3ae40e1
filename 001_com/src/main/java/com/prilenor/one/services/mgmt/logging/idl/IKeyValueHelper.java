package com.prilenor.one.services.mgmt.logging.idl;

//BEGIN_COMPILER_GENERATED
/**
 * This structure holds a generic key and textual value.
 */
public class IKeyValueHelper
{
    /**
     * Insert IKeyValue into an Any
     */
    public static void insert(org.omg.CORBA.Any a, IKeyValue that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    /**
     * Extract IKeyValue from an Any
     */
    public static IKeyValue extract(org.omg.CORBA.Any a)
    {
        // equal() needs an exact type code match, so an Any holding an alias of IKeyValue fails
        // this check.
        if(!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the IKeyValue TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // The type code is built once and cached. Its member order, key then value, must match
        // read and write.
        if(_type == null)
        {
            org.omg.CORBA.StructMember _members[];
            _members  =  new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.TypeCode _tmp_0 = IStringHelper.type();
            _members[0] = new org.omg.CORBA.StructMember(
                    "key",
                    _tmp_0,
                    null);
            _tmp_0 = IStringHelper.type();
            _members[1] = new org.omg.CORBA.StructMember(
                    "value",
                    _tmp_0,
                    null);
            _type = _orb().create_struct_tc(id(),"IKeyValue",_members);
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
     * Return the IKeyValue IFR id
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/mgmt/logging/idl/IKeyValue:1.0";
    }

    /**
     * Read an IKeyValue from the stream
     */
    public static IKeyValue read(org.omg.CORBA.portable.InputStream in)
    {
        // The stream carries no field names. If the order of key and value differs from write,
        // both fields get the wrong text.
        IKeyValue that = new IKeyValue();
        that.key = IStringHelper.read(in);
        that.value = IStringHelper.read(in);
        return that;
    }

    /**
     * Write an IKeyValue to the stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, IKeyValue that)
    {
        // key is written before value, in the same order as read and the type code.
        IStringHelper.write(out,that.key);
        IStringHelper.write(out,that.value);
    }
}
///END_COMPILER_GENERATED
