/*
 * Converts IUuid strings between Java and CORBA streams or Any values, tagging them with an alias
 * TypeCode that type() builds on first use and keeps in the static _type.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/**
 * This IUuid is an alias of the common IUuid, carried as a String. Reading and writing go to
 * com.prilenor.one.common.idl.IUuidHelper, so only the TypeCode and repository id differ.
 */
public class IUuidHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any any, String s)
    {
                any.type (type ());
        write (any.create_output_stream (), s);
    }
    public static String extract (org.omg.CORBA.Any any)
    {
        // Only an Any tagged with this alias TypeCode, or an equivalent one, is accepted; anything
        // else raises BAD_TYPECODE.
        if ( !any.type ().equivalent (type ()) )
          throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        return read (any.create_input_stream ());
    }
    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
          // The alias wraps the common IUuid TypeCode, so building it depends on that helper's
          // type().
          _type = _orb().create_alias_tc (id (), "IUuid", com.prilenor.one.common.idl.IUuidHelper.type ());
        }
        return _type;
    }
    public static org.omg.CORBA.ORB _orb()
    {
       // ORB.init() with no arguments returns the singleton ORB, which is all that is needed to
       // create TypeCodes.
       return org.omg.CORBA.ORB.init();
    }
    public static String id ()
    {
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IUuid:1.0"; 
    }
    public static String read (org.omg.CORBA.portable.InputStream istream)
    {
                return com.prilenor.one.common.idl.IUuidHelper.read (istream);
    }
    public static void write (org.omg.CORBA.portable.OutputStream ostream, String value)
    {
                com.prilenor.one.common.idl.IUuidHelper.write (ostream, value);
    }
}
