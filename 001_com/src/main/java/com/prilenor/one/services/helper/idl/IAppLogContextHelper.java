/*
 * Converts IAppLogContext records to and from CORBA streams and Any values, and describes them
 * with a struct TypeCode. insert and extract wrap write and read around an Any's stream, and
 * extract checks the TypeCode first. read and write move the five members as wide strings through
 * IStringHelper. The TypeCode is built on the first call to type() and cached in a static field
 * that the other methods reuse.
 */
package com.prilenor.one.services.helper.idl;

/**
 * Helper for the IDL struct IAppLogContext.
 */


public class IAppLogContextHelper
{
    /**
     * Cached struct TypeCode, null until type() first runs and reused by every later call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, IAppLogContext s)
    {
        // Tags the Any with the struct TypeCode, then streams the record into it through write.
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
    }

    public static IAppLogContext extract(org.omg.CORBA.Any any)
    {
        // Uses equal, so an Any carrying any other TypeCode, even one with the same members under
        // another id, is refused with BAD_TYPECODE before anything is read.
        if ( !any.type().equal(type()) ) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream _input = any.create_input_stream();
        return read(_input);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if ( _type == null )
        {
            // Five slots, one per member, in the exact order read and write use; a member added
            // here must be added to both at the same index.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[5];

            // define IAppLogContext::Version member 
            org.omg.CORBA.TypeCode _Version_member = IStringHelper.type();
            _members[0]= new org.omg.CORBA.StructMember("Version", _Version_member, null);

            // define IAppLogContext::OriginatorName member 
            org.omg.CORBA.TypeCode _OriginatorName_member = IStringHelper.type();
            _members[1]= new org.omg.CORBA.StructMember("OriginatorName", _OriginatorName_member, null);

            // define IAppLogContext::OriginatorId member 
            org.omg.CORBA.TypeCode _OriginatorId_member = IStringHelper.type();
            _members[2]= new org.omg.CORBA.StructMember("OriginatorId", _OriginatorId_member, null);

            // define IAppLogContext::OriginatorType member 
            org.omg.CORBA.TypeCode _OriginatorType_member = IStringHelper.type();
            _members[3]= new org.omg.CORBA.StructMember("OriginatorType", _OriginatorType_member, null);

            // define IAppLogContext::HostName member 
            org.omg.CORBA.TypeCode _HostName_member = IStringHelper.type();
            _members[4]= new org.omg.CORBA.StructMember("HostName", _HostName_member, null);

            // The id from id() and the name form the struct TypeCode, and each member's IDL type
            // definition argument is left null.
            _type = _orb().create_struct_tc(id(), "IAppLogContext", _members);
        } // if
        return _type;
    } // type

    /**
     * ORB.init() with no arguments returns the process-wide singleton ORB, which is all that
     * building TypeCodes needs.
     */
    public static org.omg.CORBA.ORB _orb()
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb;
    } // _orb

    public static String id()
    {
        return "IDL:com/prilenor/one/services/helper/idl/IAppLogContext:1.0";
    } // id

    /**
     * Reads the five members in the same order write emits them; the stream carries no field
     * names, so a changed order would shift every later value into the wrong field.
     */
    public static IAppLogContext read(org.omg.CORBA.portable.InputStream s)
    {
        IAppLogContext result = new IAppLogContext();        
        // read IAppLogContext::Version member 
        result.Version = IStringHelper.read(s);

        // read IAppLogContext::OriginatorName member 
        result.OriginatorName = IStringHelper.read(s);

        // read IAppLogContext::OriginatorId member 
        result.OriginatorId = IStringHelper.read(s);

        // read IAppLogContext::OriginatorType member 
        result.OriginatorType = IStringHelper.read(s);

        // read IAppLogContext::HostName member 
        result.HostName = IStringHelper.read(s);

        return result;
    } // read

    /**
     * Writes Version, OriginatorName, OriginatorId, OriginatorType and HostName as wide strings; a
     * null record throws NullPointerException on the first field access.
     */
    public static void write(org.omg.CORBA.portable.OutputStream s, IAppLogContext value)
    {
        // write IAppLogContext::Version member 
        IStringHelper.write(s, value.Version);

        // write IAppLogContext::OriginatorName member 
        IStringHelper.write(s, value.OriginatorName);

        // write IAppLogContext::OriginatorId member 
        IStringHelper.write(s, value.OriginatorId);

        // write IAppLogContext::OriginatorType member 
        IStringHelper.write(s, value.OriginatorType);

        // write IAppLogContext::HostName member 
        IStringHelper.write(s, value.HostName);

    } // write

} // class IAppLogContextHelper
