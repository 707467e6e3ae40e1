package com.prilenor.one.services.mgmt.usage.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper for the IUuid alias, which carries a String. Marshalling is delegated to the common
 * IUuidHelper, so both share one wire format.
 */
public class IUuidHelper {

    private static TypeCode _type;

    /**
     * Insert a value of type <code>String</code> 
     * into an <code>Any</code>.
     */
    public static void insert(final Any any, final String value) {
        any.type(type());
        write(any.create_output_stream(), value);
    }

    /**
     * Extract a value of type <code>String</code> 
     * from an <code>Any</code>.
     */
    public static String extract(final Any any) {
        // Rejects an Any whose TypeCode is not equivalent to this alias, so a value stored under
        // an unrelated type is never read as a String.
        if (!any.type().equivalent(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        } else {
            return read(any.create_input_stream());
        }

    }

    /**
     * Return the type of an <code>Any</code>
     * that holds a value of type <code>String</code>.
     */
    public static TypeCode type() {
        // Built on first use and cached in a static field, so later calls return the same alias
        // TypeCode.
        if (_type == null) {
            TypeCode _wrappedType = com.prilenor.one.common.idl.IUuidHelper.type();

            // Wraps the common IUuid TypeCode under this package's repository id and the name
            // IUuid.
            _type = _orb().create_alias_tc(id(), "IUuid", _wrappedType);
        }
 
        return _type;
    }

    public static ORB _orb() {
        // ORB.init() without arguments returns the singleton ORB, which is enough for creating
        // TypeCodes.
        return ORB.init();
    }

    /**
     * Return the repository id.
     */
    public static String id() {
       return "IDL:com/prilenor/one/services/mgmt/usage/idl/IUuid:1.0";
    }

    /**
     * Unmarshal a value from a portable InputStream.
     */
    public static String read(final InputStream in) {
        return com.prilenor.one.common.idl.IUuidHelper.read(in);
    }

    /**
     * Marshal a value into a portable OutputStream.
     */
    public static void write(final OutputStream out, final String value){
        com.prilenor.one.common.idl.IUuidHelper.write(out, value);
    }

}
