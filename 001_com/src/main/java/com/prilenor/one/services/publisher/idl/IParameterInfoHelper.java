/*
 * Marshals the IParameterInfo struct field by field. type() describes the sixteen members, mixing
 * primitive TypeCodes from the ORB with TypeCodes from other helpers, and caches the result. read
 * and write walk the same members in the same order, because the stream carries no field names or
 * tags, only values placed back to back. insert and extract move a whole struct into and out of an
 * Any under this TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IParameterInfoHelper {
    private static TypeCode _type;

    public static void insert(Any a, IParameterInfo that) {
        // The output stream is taken from the Any before its type is set, and the struct is
        // written to it. read_value then loads those bytes into the Any under this struct's
        // TypeCode, so the Any ends up holding the marshalled value.
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static IParameterInfo extract(Any a) {
        // extract requires an exact TypeCode match through equal, so an Any whose type is only an
        // alias of this struct is rejected with BAD_TYPECODE.
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            // The array positions set the member order. It must match the order used by read and
            // write, or a decoder built from this TypeCode would pair values with the wrong names.
            StructMember[] _members = new StructMember[16];
            TypeCode _tmp0 = IStringHelper.type();
            _members[0] = new StructMember("name", _tmp0, null);
            TypeCode _tmp1 = IUuidHelper.type();
            _members[1] = new StructMember("id", _tmp1, null);
            TypeCode _tmp2 = _orb().get_primitive_tc(TCKind.tk_boolean);
            _members[2] = new StructMember("isOptional", _tmp2, null);
            TypeCode _tmp3 = _orb().get_primitive_tc(TCKind.tk_boolean);
            _members[3] = new StructMember("isModifiable", _tmp3, null);
            TypeCode _tmp4 = IDataTypeHelper.type();
            _members[4] = new StructMember("dataType", _tmp4, null);
            // tk_long is the 32-bit IDL long, matching Java int and read_long/write_long; tk_short
            // is 16-bit, matching the short validationType.
            TypeCode _tmp5 = _orb().get_primitive_tc(TCKind.tk_long);
            _members[5] = new StructMember("sequenceNumber", _tmp5, null);
            TypeCode _tmp6 = _orb().get_primitive_tc(TCKind.tk_long);
            _members[6] = new StructMember("controlType", _tmp6, null);
            TypeCode _tmp7 = _orb().get_primitive_tc(TCKind.tk_short);
            _members[7] = new StructMember("validationType", _tmp7, null);
            TypeCode _tmp8 = _orb().get_primitive_tc(TCKind.tk_boolean);
            _members[8] = new StructMember("allowMultiples", _tmp8, null);
            TypeCode _tmp9 = IStringArrayHelper.type();
            _members[9] = new StructMember("cycleData", _tmp9, null);
            TypeCode _tmp10 = IStringArrayHelper.type();
            _members[10] = new StructMember("staticValues", _tmp10, null);
            TypeCode _tmp11 = IStringHelper.type();
            _members[11] = new StructMember("columnName", _tmp11, null);
            TypeCode _tmp12 = IStringHelper.type();
            _members[12] = new StructMember("tableName", _tmp12, null);
            TypeCode _tmp13 = IStringHelper.type();
            _members[13] = new StructMember("filterText", _tmp13, null);
            TypeCode _tmp14 = IStringHelper.type();
            _members[14] = new StructMember("validationFunctionName", _tmp14, null);
            TypeCode _tmp15 = IStringHelper.type();
            _members[15] = new StructMember("validationMask", _tmp15, null);
            _type = _orb().create_struct_tc(id(), "IParameterInfo", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/IParameterInfo:1.0";
    }

    /**
     * Fields are read strictly in declaration order, and reading one out of place shifts every
     * later value. For example, swapping sequenceNumber and controlType would silently exchange
     * their numbers.
     */
    public static IParameterInfo read(InputStream istream) {
        IParameterInfo value = new IParameterInfo();
        value.name = IStringHelper.read(istream);
        value.id = IUuidHelper.read(istream);
        value.isOptional = istream.read_boolean();
        value.isModifiable = istream.read_boolean();
        value.dataType = IDataTypeHelper.read(istream);
        value.sequenceNumber = istream.read_long();
        value.controlType = istream.read_long();
        value.validationType = istream.read_short();
        value.allowMultiples = istream.read_boolean();
        value.cycleData = IStringArrayHelper.read(istream);
        value.staticValues = IStringArrayHelper.read(istream);
        value.columnName = IStringHelper.read(istream);
        value.tableName = IStringHelper.read(istream);
        value.filterText = IStringHelper.read(istream);
        value.validationFunctionName = IStringHelper.read(istream);
        value.validationMask = IStringHelper.read(istream);
        return value;
    }

    /**
     * Writes mirror read exactly: booleans go out as single octets, and the two string arrays go
     * through IStringArrayHelper, each in its own member slot.
     */
    public static void write(OutputStream ostream, IParameterInfo value) {
        IStringHelper.write(ostream, value.name);
        IUuidHelper.write(ostream, value.id);
        ostream.write_boolean(value.isOptional);
        ostream.write_boolean(value.isModifiable);
        IDataTypeHelper.write(ostream, value.dataType);
        ostream.write_long(value.sequenceNumber);
        ostream.write_long(value.controlType);
        ostream.write_short(value.validationType);
        ostream.write_boolean(value.allowMultiples);
        IStringArrayHelper.write(ostream, value.cycleData);
        IStringArrayHelper.write(ostream, value.staticValues);
        IStringHelper.write(ostream, value.columnName);
        IStringHelper.write(ostream, value.tableName);
        IStringHelper.write(ostream, value.filterText);
        IStringHelper.write(ostream, value.validationFunctionName);
        IStringHelper.write(ostream, value.validationMask);
    }

}
