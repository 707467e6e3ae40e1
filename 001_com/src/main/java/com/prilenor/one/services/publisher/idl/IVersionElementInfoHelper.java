package com.prilenor.one.services.publisher.idl;

/**
 * Helper class for : IVersionElementInfo
 */ 
public class IVersionElementInfoHelper
{
    /**
     * Insert IVersionElementInfo into an any
     * @param a an any
     * @param t IVersionElementInfo value
     */
    public static void insert( org.omg.CORBA.Any a, IVersionElementInfo t )
    {
        // The type code is set before the value is written, so the any carries this struct's
        // description alongside its data.
        a.type(type());
        write( a.create_output_stream(), t );
    }

    /**
     * Extract IVersionElementInfo from an any
     * @param a an any
     * @return the extracted IVersionElementInfo value
     */
    public static IVersionElementInfo extract( org.omg.CORBA.Any a )
    {
        // equal also compares repository ids and member names; an any holding a structurally
        // identical type under another id is rejected.
        if ( !a.type().equal( type() ) )
            throw new org.omg.CORBA.BAD_TYPECODE(
                "Error inserting/extracting value from typecode."
            );
        return read( a.create_input_stream() );
    }

    private static org.omg.CORBA.TypeCode _type;
    /**
     * Return the IVersionElementInfo TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.TypeCode _tmp;
            // Member order here must match the field order in read and write: versionedObject
            // first, then versionID.
            _tmp = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
            _members[0] = new org.omg.CORBA.StructMember(
              "versionedObject",
              _tmp,
              null);
            // versionID is an IDL long, a 32-bit signed int, matching read_long and write_long
            // below.
            _tmp = _orb().get_primitive_tc(
                org.omg.CORBA.TCKind.tk_long
                );
            _members[1] = new org.omg.CORBA.StructMember(
              "versionID",
              _tmp,
              null);
            // The result is cached in _type, so later calls reuse this TypeCode.
            _type = _orb().create_struct_tc(
                IVersionElementInfoHelper.id(),
                "IVersionElementInfo",
                _members
                );
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        // The no-argument init returns the singleton ORB, used here only as a factory for
        // TypeCodes and anys.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IVersionElementInfo IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IVersionElementInfo:1.0";
    }

    /**
     * Read IVersionElementInfo from a marshalled stream
     * @param istream the input stream
     * @return the readen IVersionElementInfo value
     */
    public static IVersionElementInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        IVersionElementInfo new_one = new IVersionElementInfo();

        // Fields are read in the same order write emits them; swapping either side misaligns the
        // stream.
        new_one.versionedObject = com.prilenor.one.services.publisher.idl.IUuidHelper.read(istream);
        new_one.versionID = istream.read_long();

        return new_one;
    }

    /**
     * Write IVersionElementInfo into a marshalled stream
     * @param ostream the output stream
     * @param value IVersionElementInfo value
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, IVersionElementInfo value )
    {
        // value must be non-null, since its fields are dereferenced here.
        com.prilenor.one.services.publisher.idl.IUuidHelper.write(ostream, value.versionedObject);
        ostream.write_long(value.versionID);
    }

}
