/*
 * Marshals the IPODataMover struct field by field in declaration order, fileName through
 * IStringHelper and then xmitData through IPODataHelper, and describes that layout in a struct
 * TypeCode built once and cached. insert and extract carry a struct through an Any, and extract
 * rejects an Any whose TypeCode is not equal to this one.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;

public class IPODataMoverHelper {
    private static TypeCode _type;

    public static void insert(org.omg.CORBA.Any any , com.prilenor.one.services.publisher.idl.IPODataMover s) {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.services.publisher.idl.IPODataMover extract(org.omg.CORBA.Any any) {
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            // Member order must match the order read and write use, since a struct is encoded as
            // its members back to back with no field names.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
            TypeCode _tcOf_members0 = null;
            _tcOf_members0 = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("fileName", _tcOf_members0, null);
            // Building this TypeCode also builds and caches the union TypeCode in IPODataHelper.
            _tcOf_members0 = com.prilenor.one.services.publisher.idl.IPODataHelper.type();
            _members[1] = new org.omg.CORBA.StructMember("xmitData", _tcOf_members0, null);
            _type = _orb().create_struct_tc(id(), "IPODataMover", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/IPODataMover:1.0";
    }

    public static com.prilenor.one.services.publisher.idl.IPODataMover read(org.omg.CORBA.portable.InputStream _in) {
        com.prilenor.one.services.publisher.idl.IPODataMover _s = new com.prilenor.one.services.publisher.idl.IPODataMover();
        // fileName must be read first because it precedes xmitData in the stream; swapping these
        // lines would misread both fields.
        _s.fileName = com.prilenor.one.services.publisher.idl.IStringHelper.read(_in);
        _s.xmitData = com.prilenor.one.services.publisher.idl.IPODataHelper.read(_in);
        return _s;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, com.prilenor.one.services.publisher.idl.IPODataMover _s) {
        com.prilenor.one.services.publisher.idl.IStringHelper.write(_out, _s.fileName);
        com.prilenor.one.services.publisher.idl.IPODataHelper.write(_out, _s.xmitData);
    }
}
