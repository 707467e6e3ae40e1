package com.brinera.changemgmt.transformer.service.idl;

/**
 * Helper class for : IResultPage
 */ 
public class IResultPageHelper
{
    /**
     * Insert IResultPage into an any
     * @param any an any
     * @param value IResultPage value
     */
    public static void insert(org.omg.CORBA.Any any, IResultPage value)
    {
        // The typecode is set before the fields are written so extract can check it.
        any.type(type());
        write(any.create_output_stream(),value);
    }

    /**
     * Extract IResultPage from an any
     *
     * @param any an any
     * @return the extracted IResultPage value
     */
    public static IResultPage extract(final org.omg.CORBA.Any any)
    {
        // equal() needs an exact match of repository id and member names; an alias of this struct
        // is rejected.
        if ( !any.type().equal( type() ) )
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    /**
     * Return the IResultPage TypeCode
     * @return a TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // Member order here fixes the wire order: two flags, two ids, then the view list; read
            // and write follow it.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[5];
            org.omg.CORBA.TypeCode _tc = null;
            // Each boolean travels as one octet.
            _tc = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean));
            _members[0] = new org.omg.CORBA.StructMember(
                "hasPreviousPage",
                _tc,
                null);
            _tc = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean));
            _members[1] = new org.omg.CORBA.StructMember(
                "hasNextPage",
                _tc,
                null);
            // tk_longlong is 64-bit signed, matching the Java long fields.
            _tc = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_longlong));
            _members[2] = new org.omg.CORBA.StructMember(
                "minTransformerActionId",
                _tc,
                null);
            _tc = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_longlong));
            _members[3] = new org.omg.CORBA.StructMember(
                "maxTransformerActionId",
                _tc,
                null);
            // The nested list typecode is built and cached by ITrRequestViewListHelper.
            _tc = com.brinera.changemgmt.transformer.service.idl.ITrRequestViewListHelper.type();
            _members[4] = new org.omg.CORBA.StructMember(
                "trRequestViews",
                _tc,
                null);
            // The repository id from id() must match the peer's for equal() in extract to succeed.
            _tc = _orb().create_struct_tc(id(), "IResultPage", _members);
            _type = _tc;
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
       return org.omg.CORBA.ORB.init();
    }

    /**
     * Return the IResultPage IDL ID
     * @return an ID
     */
    public static String id()
    {
        return "IDL:com/brinera/changemgmt/transformer/service/idl/IResultPage:1.0";
    }

    /**
     * Read IResultPage from a marshalled stream
     * @param istream the input stream
     * @return the read IResultPage value
     */
    public static IResultPage read(final org.omg.CORBA.portable.InputStream istream)
    {
        IResultPage new_one = new IResultPage();

        // Read order must mirror write; swapping the two longlongs would silently exchange min and
        // max.
        new_one.hasPreviousPage = istream.read_boolean();
        new_one.hasNextPage = istream.read_boolean();
        new_one.minTransformerActionId = istream.read_longlong();
        new_one.maxTransformerActionId = istream.read_longlong();
        new_one.trRequestViews = com.brinera.changemgmt.transformer.service.idl.ITrRequestViewListHelper.read(istream);

        return new_one;
    }

    /**
     * Write IResultPage into a marshalled stream
     * @param ostream the output stream
     * @param value IResultPage value
     */
    public static void write(final org.omg.CORBA.portable.OutputStream ostream, final IResultPage value)
    {
        // Same order as read; a null value throws NullPointerException on the first field access.
        ostream.write_boolean(value.hasPreviousPage);
        ostream.write_boolean(value.hasNextPage);
        ostream.write_longlong(value.minTransformerActionId);
        ostream.write_longlong(value.maxTransformerActionId);
        com.brinera.changemgmt.transformer.service.idl.ITrRequestViewListHelper.write(ostream,value.trRequestViews);
    }

}
