/*
 * Brings the IBusinessService type from com.prilenor.one.services.idl into this module's Any and
 * stream handling. Reading and writing go straight to that type's own helper. insert tags an Any
 * with a local alias typecode that is built lazily on top of the other helper's typecode. extract
 * accepts any equivalent typecode, including the unaliased one.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * Alias in this module for com.prilenor.one.services.idl.IBusinessService. Values marshal exactly as
 * the original type does; only the typecode differs, carrying this module's repository id.
 */
public class IBusinessServiceHelper
{
    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.idl.IBusinessService value) {
        any.type(type());
        write(any.create_output_stream(), value);
    }
    
    public static com.prilenor.one.services.idl.IBusinessService extract(org.omg.CORBA.Any any) {
        // Because equivalent ignores aliases, an Any tagged through the other module's helper is
        // also extracted here.
        if (!any.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = any.create_input_stream();
        return read(in);
    }
    
    private static TypeCode _type;
    public static TypeCode type() {
        if (_type == null)
        {
            // The base typecode has to be obtained first, because the alias created next wraps it.
            TypeCode orig_value_4 = com.prilenor.one.services.idl.IBusinessServiceHelper.type();
            _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/globalservicemanager/idl/IBusinessService:1.0","IBusinessService", orig_value_4);
        }
        return _type;
    }
    
    public static org.omg.CORBA.ORB _orb() {
        return ORB.init();
    }
    public static String id() {
        return "IDL:com/prilenor/one/services/globalservicemanager/idl/IBusinessService:1.0";
    }
    public static com.prilenor.one.services.idl.IBusinessService read(org.omg.CORBA.portable.InputStream is) {
        return com.prilenor.one.services.idl.IBusinessServiceHelper.read(is);
    }
    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.idl.IBusinessService value) {
        com.prilenor.one.services.idl.IBusinessServiceHelper.write(out, value);
    }
}
