/*
 * Marshals the IUserList IDL alias, a sequence of IFederatedName values, to and from CORBA streams
 * and Any values. type() builds the alias TypeCode once and caches it in the static _type, which
 * insert and extract use to tag and check an Any. write emits the element count and then each
 * element through IUserHelper, and read consumes them in that same order, so the two methods must
 * stay symmetric.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class IUserListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any any, com.prilenor.one.common.idl.IFederatedName[] s)
    {
                any.type (type ());
        write (any.create_output_stream (), s);
    }
    public static com.prilenor.one.common.idl.IFederatedName[] extract (org.omg.CORBA.Any any)
    {
        // Rejects an Any whose TypeCode is not equivalent to the IUserList alias, before any bytes
        // are read from it.
        if ( !any.type ().equivalent (type ()) )
          throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        return read (any.create_input_stream ());
    }
    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
          org.omg.CORBA.TypeCode _memberType = com.prilenor.one.services.globalservicemanager.idl.IUserHelper.type ();
          // A bound of 0 makes the sequence unbounded, so any element count is accepted.
          org.omg.CORBA.TypeCode _sequenceType = _orb().create_sequence_tc(0, _memberType);
          _type = _orb().create_alias_tc (id (), "IUserList", _sequenceType);
        }
        return _type;
    }
    public static org.omg.CORBA.ORB _orb()
    {
       return org.omg.CORBA.ORB.init();
    }
    public static String id ()
    {
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IUserList:1.0"; 
    }
    public static com.prilenor.one.common.idl.IFederatedName[] read (org.omg.CORBA.portable.InputStream istream)
    {
        com.prilenor.one.common.idl.IFederatedName []value = null;
        int _len = istream.read_ulong ();
        value = new com.prilenor.one.common.idl.IFederatedName [_len];
        try
        {
            // elements are only read when the content type is available
            type().content_type();
            for (int _o = 0;_o < value.length; ++_o)
            {
                // Each element is decoded by IUserHelper, the same helper write uses, so a change
                // of element helper must be made in both methods.
                value[_o] = com.prilenor.one.services.globalservicemanager.idl.IUserHelper.read (istream);
            }
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind badKind0){}
        return value;
    }
    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IFederatedName[] value)
    {
        // The count goes first as an unsigned long, and value must be non-null or value.length
        // throws; for example, two names are written as 2 followed by two IUserHelper records.
        ostream.write_ulong (value.length);
        for (int _i = 0; _i < value.length; ++_i)
        {
                        com.prilenor.one.services.globalservicemanager.idl.IUserHelper.write (ostream, value[_i]);
        }        
    }
}
