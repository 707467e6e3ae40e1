/*
 * Marshals ISectionAttributes2 arrays as an unbounded IDL sequence aliased under the name
 * ISectionAttributesList2. insert and extract move an array into and out of an Any through write
 * and read, and extract first checks the Any's typecode against type(). type() builds the alias
 * typecode once from the element typecode and caches it in _type. read and write pass each element
 * to ISectionAttributes2Helper.
 */
package com.prilenor.one.services.bqservice.idl;

public class ISectionAttributesList2Helper
{
    /**
     * Null until the first type() call, which builds the typecode; later calls reuse the cached
     * object.
     */
    private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any, ISectionAttributes2[] that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
    }


    public static ISectionAttributes2[] extract(org.omg.CORBA.Any any)
    {
        // Under CORBA, equivalent ignores aliases, so an Any typed as the bare sequence also
        // passes this check.
        if (any.type().equivalent(type()) == false)
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }


    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode __typeCode0 = null;
            __typeCode0 = ISectionAttributes2Helper.type();
            // A bound of 0 makes the sequence unbounded; the alias then wraps it under this list's
            // repository id.
            __typeCode0 = _orb().create_sequence_tc(0, __typeCode0);
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/bqservice/idl/ISectionAttributesList2:1.0", "ISectionAttributesList2", __typeCode0);
        }
        return _type;
    }

	/**
	 * ORB.init() with no arguments returns the singleton ORB, which is used here only as a
	 * typecode factory.
	 */
	public static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

    public static String id()
    {
        return "IDL:com/prilenor/one/services/bqservice/idl/ISectionAttributesList2:1.0";
    }


    public static ISectionAttributes2[] read(org.omg.CORBA.portable.InputStream istream)
    {
        ISectionAttributes2[] value = null;
        // The wire layout is a ulong count followed by the elements, so three elements read as
        // count 3 and then three ISectionAttributes2 encodings. A count above Integer.MAX_VALUE
        // arrives negative, and the array allocation throws NegativeArraySizeException.
        int _len0 = istream.read_ulong();

        value = new ISectionAttributes2[_len0];
        try
        {
            type().content_type();
            for (int _o1 = 0; _o1 < value.length; ++_o1)
            {
                value[_o1] = ISectionAttributes2Helper.read(istream);
            }
        }
        catch (org.omg.CORBA.TypeCodePackage.BadKind ex)
        {
// impossible
        }

        return value;
    }


    public static void write(org.omg.CORBA.portable.OutputStream ostream, ISectionAttributes2[] value)
    {
        // value must be non-null. The count goes first so that read can size its array before
        // reading any element.
        ostream.write_ulong(value.length);
        for (int index0 = 0; index0 < value.length; index0++)
        {
            ISectionAttributes2Helper.write(ostream, value[index0]);
        }
    }

}
