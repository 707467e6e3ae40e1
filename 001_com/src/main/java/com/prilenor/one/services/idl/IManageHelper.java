/*
 * Converts between IManage object references and CORBA streams, Anys and plain object references.
 * read takes an object reference off the stream and passes it through narrow, which reuses it,
 * rejects it, or wraps its delegate in an _IManageStub. type() caches an interface TypeCode
 * carrying this repository id.
 */
package com.prilenor.one.services.idl;

public class IManageHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static void insert(org.omg.CORBA.Any any,
                              com.prilenor.one.services.idl.IManage s) {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.services.idl.IManage extract(org.omg.CORBA.Any any) {
        // equal() is stricter than equivalent(), so an Any tagged with an alias of IManage fails
        // here.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = _orb().create_interface_tc(id(), "IManage");
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/idl/IManage:1.0";
    }

    public static com.prilenor.one.services.idl.IManage read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             com.prilenor.one.services.idl.IManage val) {
        ostream.write_Object(val);
    }

    /**
     * Null gives null, and an existing IManage is returned as is. An object whose _is_a check
     * fails for this id raises BAD_PARAM. Anything else gets a new stub sharing its delegate.
     */
    public static com.prilenor.one.services.idl.IManage narrow(org.omg.CORBA.Object obj)
            throws org.omg.CORBA.BAD_PARAM {
        if (obj == null)
            return null;
        else if (obj instanceof com.prilenor.one.services.idl.IManage)
            return (com.prilenor.one.services.idl.IManage) obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            com.prilenor.one.services.idl._IManageStub stub =
                new _IManageStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
            return stub;
        }
    }

}
