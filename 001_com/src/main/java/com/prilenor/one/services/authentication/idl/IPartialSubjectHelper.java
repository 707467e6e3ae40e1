/*
 * Marshals an IPartialSubject struct to and from CORBA streams and Any values, and builds its
 * TypeCode on first use. write and read move the eight fields in one fixed order: identityInfo,
 * fullName, isActive, creationDate, lastUpdateDate, authenticationSystem, providerName,
 * ntlmDomain. Each field goes through its own type's helper, except the boolean, which uses the
 * stream primitive. insert and extract wrap that pair for Any values, and extract first checks the
 * Any's TypeCode against type().
 */
package com.prilenor.one.services.authentication.idl;

public class IPartialSubjectHelper
{
    /**
     * Cached struct TypeCode, null until type() first runs and then returned by every later call.
     */
    private static org.omg.CORBA.TypeCode _type;
    
    public IPartialSubjectHelper()
    {
    }
    
    public static void insert( org.omg.CORBA.Any any, IPartialSubject val )
    {
        // The TypeCode is set before the fields are streamed in, so the Any carries the type that
        // extract compares against.
        any.type( type() );
        write( any.create_output_stream(), val );
    }

    public static IPartialSubject extract( org.omg.CORBA.Any any )
    {
        // equal is a strict TypeCode comparison, so only an Any of exactly this struct type is
        // read; any other type raises BAD_TYPECODE before any bytes are decoded.
        if( !any.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE
            (
                "Error inserting/extracting value from typecode."
            );
        }
        return read( any.create_input_stream() );
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if( _type == null )
        {
            // One member per field, in the same order that read and write stream them; this order
            // fixes the wire layout.
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[8];

            org.omg.CORBA.TypeCode _tc;
            _tc = IIdentityInfoHelper.type();

            members[0] = new org.omg.CORBA.StructMember("identityInfo",_tc,null);
            
			_tc = IStringHelper.type();

            members[1] = new org.omg.CORBA.StructMember("fullName",_tc,null);
                    
			// isActive is a primitive boolean, so its TypeCode comes from the ORB rather than from
			// a helper.
			_tc = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            members[2] = new org.omg.CORBA.StructMember("isActive",_tc,null);

			_tc = IDateHelper.type();
            members[3] = new org.omg.CORBA.StructMember("creationDate",_tc,null);

			_tc = IDateHelper.type();
            members[4] = new org.omg.CORBA.StructMember("lastUpdateDate",_tc,null);

            _tc = IUuidHelper.type();
            members[5] = new org.omg.CORBA.StructMember("authenticationSystem",_tc,null);

            _tc = IStringHelper.type();
            members[6] = new org.omg.CORBA.StructMember("providerName",_tc,null);

            _tc = IStringHelper.type();
            members[7] = new org.omg.CORBA.StructMember("ntlmDomain",_tc,null);

            // Keyed by id() and stored in _type, so later calls skip this rebuild.
            _type = _orb().create_struct_tc(id(), "IPartialSubject", members);

        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
         // ORB.init() with no arguments returns the singleton ORB, which is used here only to
         // create TypeCodes.
         return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authentication/idl/IPartialSubject:1.0";
    }

    /**
     * Fields are read in exactly the order write emits them; if either side is reordered, every
     * later field is decoded from the wrong bytes.
     */
    public static IPartialSubject read( org.omg.CORBA.portable.InputStream istream )
    {
        IPartialSubject value = new IPartialSubject();
        value.identityInfo = IIdentityInfoHelper.read(istream);
        value.fullName = IStringHelper.read( istream );
        value.isActive = istream.read_boolean();
        value.creationDate = IDateHelper.read( istream );
        value.lastUpdateDate = IDateHelper.read( istream );
        value.authenticationSystem = IUuidHelper.read( istream );
        value.providerName = IStringHelper.read( istream );
        value.ntlmDomain = IStringHelper.read( istream );

        return value;
    }

    public static void write( org.omg.CORBA.portable.OutputStream ostream, IPartialSubject value )
    {
        // value must be non-null, because its fields are dereferenced directly; each field is
        // written by the helper for its type.
        IIdentityInfoHelper.write(ostream, value.identityInfo);
        IStringHelper.write( ostream, value.fullName );
        ostream.write_boolean( value.isActive );
        IDateHelper.write( ostream, value.creationDate );
        IDateHelper.write( ostream, value.lastUpdateDate );
        IUuidHelper.write( ostream, value.authenticationSystem );
        IStringHelper.write( ostream, value.providerName );
        IStringHelper.write( ostream, value.ntlmDomain );

    }
    
}
