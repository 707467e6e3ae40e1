/*
 * Marshals the IPOData union by writing the discriminator first as an enum and then only the
 * selected branch's value: a short, an IString, an IByteArray or an IUuid. type() describes the
 * same layout as a union TypeCode with four labelled members, built once and cached. insert and
 * extract wrap write and read with an Any. read rebuilds the union through its two-argument
 * setters, so the label taken from the stream is kept as read.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;

public class IPODataHelper {
    private static TypeCode _type;

    public static void insert(org.omg.CORBA.Any any , com.prilenor.one.services.publisher.idl.IPOData s) {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.services.publisher.idl.IPOData extract(org.omg.CORBA.Any any) {
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember[4];
            Any _anyMember = null;
            TypeCode _typeMember = null;
            // Each member's label is an Any holding the enum value that selects it, filled through
            // IPODataEnumHelper.insert.
            _anyMember = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPODataEnumHelper.insert(_anyMember, com.prilenor.one.services.publisher.idl.IPODataEnum.NULLDATA);
            _typeMember = _orb().get_primitive_tc(TCKind.tk_short);
            // The null argument leaves out the optional IDL type definition of the member.
            _members[0] = new UnionMember("notset", _anyMember, _typeMember, null);
            _anyMember = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPODataEnumHelper.insert(_anyMember, com.prilenor.one.services.publisher.idl.IPODataEnum.FILE);
            _typeMember = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            _members[1] = new UnionMember("filename", _anyMember, _typeMember, null);
            _anyMember = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPODataEnumHelper.insert(_anyMember, com.prilenor.one.services.publisher.idl.IPODataEnum.BYTES);
            _typeMember = com.prilenor.one.services.publisher.idl.IByteArrayHelper.type();
            _members[2] = new UnionMember("filedata", _anyMember, _typeMember, null);
            _anyMember = _orb().create_any();
            com.prilenor.one.services.publisher.idl.IPODataEnumHelper.insert(_anyMember, com.prilenor.one.services.publisher.idl.IPODataEnum.TRANSPORT);
            _typeMember = com.prilenor.one.services.publisher.idl.IUuidHelper.type();
            _members[3] = new UnionMember("transId", _anyMember, _typeMember, null);
            // The discriminator TypeCode is the enum's own, so the labels and the discriminator
            // share one type; none of the four labels is a default label.
            TypeCode _disType = com.prilenor.one.services.publisher.idl.IPODataEnumHelper.type();
            _type = _orb().create_union_tc(id(), "IPOData", _disType, _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/IPOData:1.0";
    }

    public static com.prilenor.one.services.publisher.idl.IPOData read(org.omg.CORBA.portable.InputStream in) {
        com.prilenor.one.services.publisher.idl.IPOData s = new com.prilenor.one.services.publisher.idl.IPOData();
        // The discriminator is read first because it decides which value, if any, follows in the
        // stream.
        com.prilenor.one.services.publisher.idl.IPODataEnum disc = com.prilenor.one.services.publisher.idl.IPODataEnumHelper.read(in);
        // For a code matching no case, for example 7 read as IT_ENUM_MAX, no setter runs and
        // nothing more is read, so the returned union's discriminator() is null.
        switch(disc.value()) {
        case IPODataEnum._NULLDATA:
            s.notset(in.read_short(), disc);
            break;
        case IPODataEnum._FILE:
            s.filename(com.prilenor.one.services.publisher.idl.IStringHelper.read(in), disc);
            break;
        case IPODataEnum._BYTES:
            s.filedata(com.prilenor.one.services.publisher.idl.IByteArrayHelper.read(in), disc);
            break;
        case IPODataEnum._TRANSPORT:
            s.transId(com.prilenor.one.services.publisher.idl.IUuidHelper.read(in), disc);
            break;
        }
        return s;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.publisher.idl.IPOData s) {
        // The label is written before the value, mirroring read; a union whose discriminator was
        // never set throws NullPointerException here.
        com.prilenor.one.services.publisher.idl.IPODataEnumHelper.write(out, s.discriminator());
        // An IT_ENUM_MAX union matches no case, so only its label is written.
        switch(s.discriminator().value()) {
        case IPODataEnum._NULLDATA:
            out.write_short(s.notset());
            break;
        case IPODataEnum._FILE:
            com.prilenor.one.services.publisher.idl.IStringHelper.write(out, s.filename());
            break;
        case IPODataEnum._BYTES:
            com.prilenor.one.services.publisher.idl.IByteArrayHelper.write(out, s.filedata());
            break;
        case IPODataEnum._TRANSPORT:
            com.prilenor.one.services.publisher.idl.IUuidHelper.write(out, s.transId());
            break;
        }
    }
}
