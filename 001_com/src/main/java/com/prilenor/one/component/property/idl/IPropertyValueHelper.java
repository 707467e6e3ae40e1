/*
 * Marshals the four-branch property value union between Java objects, CORBA Any values and CDR
 * streams. write() puts a long discriminator first and then only the branch it selects, and read()
 * consumes the same two parts in that order. Scalar, array and struct branches go to their own
 * helpers, and the empty branch is a single boolean. type() builds the union TypeCode once and
 * caches it, and insert() and extract() use it to tag and check an Any.
 */
package com.prilenor.one.component.property.idl;

import com.prilenor.one.component.property.idl.IPropertyValuePackage.IArrayPropertyValueHelper;
import com.prilenor.one.component.property.idl.IPropertyValuePackage.IScalarPropertyValueHelper;
import com.prilenor.one.component.property.idl.IPropertyValuePackage.IStructPropertyValueHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * IDL:
 * 
 * <pre>
 *   typedef union IPropertyValue switch (long) {
 *       case 1:
 *           IScalarPropertyValue scalarValue;
 *       case 2:
 *           IArrayPropertyValue arrayValue;
 *       case 3:
 *           IStructPropertyValue structValue;
 *       case 0:
 *           boolean empty;
 *     } 
 *   </pre>
 */
public class IPropertyValueHelper {
    /**
     * Built by the first type() call and reused by every later call.
     */
    private static TypeCode _type;

    public static void insert(Any any, IPropertyValue val) {
        any.type(type());
        write(any.create_output_stream(), val);
    }

    public static IPropertyValue extract(Any any) {
        // equal() demands an exact TypeCode match, so an Any with any other TypeCode is rejected
        // before a byte is read.
        if (!any.type().equal(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            // Each member pairs a label Any, which holds that branch's discriminator long, with
            // the branch's TypeCode.
            UnionMember[] members = new UnionMember[4];
            Any any;
            TypeCode type;
            any = _orb().create_any();
            any.insert_long(0);
            type = _orb().get_primitive_tc(TCKind.tk_boolean);
            members[0] = new UnionMember("empty", any, type, null);
            any = _orb().create_any();
            any.insert_long(1);
            type = IScalarPropertyValueHelper.type();
            members[1] = new UnionMember("scalarValue", any, type, null);
            any = _orb().create_any();
            any.insert_long(2);
            type = IArrayPropertyValueHelper.type();
            members[2] = new UnionMember("arrayValue", any, type, null);
            any = _orb().create_any();
            any.insert_long(3);
            type = IStructPropertyValueHelper.type();
            members[3] = new UnionMember("structValue", any, type, null);
            TypeCode discriminator = _orb().get_primitive_tc(TCKind.tk_long);
            _type = _orb().create_union_tc(id(), "IPropertyValue", discriminator, members);
        }
        return _type;
    }

    public static ORB _orb() {
        // The no-argument ORB.init() returns the singleton ORB, which is enough to create
        // TypeCodes and Anys.
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/property/idl/IPropertyValue:1.0";
    }

    public static IPropertyValue read(InputStream istream) {
        IPropertyValue disc = new IPropertyValue();
        // A discriminator outside 0 to 3 matches no case, so no payload is consumed and the new
        // object is returned as constructed.
        int _disc = istream.read_long();
        switch (_disc) {
        case 1:
            disc.scalarValue(IScalarPropertyValueHelper.read(istream), _disc);
            break;
        case 2:
            disc.arrayValue(IArrayPropertyValueHelper.read(istream), _disc);
            break;
        case 3:
            disc.structValue(IStructPropertyValueHelper.read(istream), _disc);
            break;
        case 0:
            boolean tmpEmpty = istream.read_boolean();
            disc.empty(tmpEmpty, _disc);
            break;
        }
        return disc;
    }

    public static void write(OutputStream ostream, IPropertyValue val) {
        // Example: a scalar value goes out as the long 1 followed by the scalar helper's encoding,
        // and an empty one goes out as 0 followed by one boolean.
        ostream.write_long(val.discriminator());
        switch (val.discriminator()) {
        case 1:
            IScalarPropertyValueHelper.write(ostream, val.scalarValue());
            break;
        case 2:
            IArrayPropertyValueHelper.write(ostream, val.arrayValue());
            break;
        case 3:
            IStructPropertyValueHelper.write(ostream, val.structValue());
            break;
        case 0:
            ostream.write_boolean(val.empty());
            break;
        }
    }
}
