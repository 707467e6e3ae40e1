/*
 * Marshals IAuthenticationType, an alias for a wide string. Values travel as a plain wstring, and
 * only the typecode carries the alias's repository id. The typecode is built once and cached, and
 * insert and extract use it to tag and check Any values.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class IAuthenticationTypeHelper
{
    public static void insert(org.omg.CORBA.Any any, String value) {
        any.type(type());
        write(any.create_output_stream(), value);
    }
    
    public static String extract(org.omg.CORBA.Any any) {
        // equivalent looks through the alias, so an Any carrying the plain wstring typecode also
        // passes this check.
        if (!any.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = any.create_input_stream();
        return read(in);
    }
    
    private static TypeCode _type;
    public static TypeCode type() {
        if (_type == null)
        {
            // The primitive wstring typecode from the singleton ORB becomes the aliased type.
            TypeCode orig_value_164 = _orb().get_primitive_tc(TCKind.tk_wstring);
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/globalservicemanager/idl/IAuthenticationType:1.0","IAuthenticationType", orig_value_164);
        }
        return _type;
    }
    
    public static org.omg.CORBA.ORB _orb() {
        return ORB.init();
    }
    public static String id() {
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IAuthenticationType:1.0";
    }
    public static String read(org.omg.CORBA.portable.InputStream is) {
        return is.read_wstring();
    }
    public static void write(org.omg.CORBA.portable.OutputStream out, String value) {
        out.write_wstring(value);
    }
}
