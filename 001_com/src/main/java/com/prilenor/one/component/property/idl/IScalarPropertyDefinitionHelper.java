/*
 * Marshals the scalar property definition struct field by field in a fixed order: base definition,
 * validator name, property type ID, object type, then the confidentiality boolean. read() and
 * write() must keep this order in step with each other and with the member list in type(), which
 * is built once and cached. insert() and extract() use that TypeCode to tag and check an Any.
 */
package com.prilenor.one.component.property.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * IDL:
 * 
 * <pre>
 *   struct IScalarPropertyDefinition {
 *       IPropertyDefinitionBase defn;
 *       IString validatorName;
 *       IUuid propertyTypeID;
 *       IUuid objectType;
 *       boolean isConfidential; 
 *     } 
 *   </pre>
 */
public class IScalarPropertyDefinitionHelper {
    private static TypeCode _type;

    public static void insert(Any any, IScalarPropertyDefinition val) {
        any.type(type());
        write(any.create_output_stream(), val);
    }

    public static IScalarPropertyDefinition extract(Any any) {
        // The strict equal() comparison rejects an Any whose TypeCode differs in any name or
        // member before anything is read.
        if (!any.type().equal(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            StructMember[] members = new StructMember[5];
            TypeCode type;
            type = IPropertyDefinitionBaseHelper.type();
            members[0] = new StructMember("defn", type, null);
            type = IStringHelper.type();
            members[1] = new StructMember("validatorName", type, null);
            // Both UUID fields share the UUID alias TypeCode, so the struct tells them apart only
            // by member name and position.
            type = IUuidHelper.type();
            members[2] = new StructMember("propertyTypeID", type, null);
            type = IUuidHelper.type();
            members[3] = new StructMember("objectType", type, null);
            type = _orb().get_primitive_tc(TCKind.tk_boolean);
            members[4] = new StructMember("isConfidential", type, null);
            _type = _orb().create_struct_tc(id(), "IScalarPropertyDefinition", members);
        }
        return _type;
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/property/idl/IScalarPropertyDefinition:1.0";
    }

    public static IScalarPropertyDefinition read(InputStream istream) {
        // Starts from the no-argument constructor and fills fields in wire order. A stream that
        // ends early makes the underlying read throw, and no partial object is returned.
        IScalarPropertyDefinition value = new IScalarPropertyDefinition();
        value.defn = IPropertyDefinitionBaseHelper.read(istream);
        value.validatorName = IStringHelper.read(istream);
        value.propertyTypeID = IUuidHelper.read(istream);
        value.objectType = IUuidHelper.read(istream);
        value.isConfidential = istream.read_boolean();
        return value;
    }

    public static void write(OutputStream ostream, IScalarPropertyDefinition value) {
        // The order must match read() exactly, because the encoded fields carry no names.
        IPropertyDefinitionBaseHelper.write(ostream, value.defn);
        IStringHelper.write(ostream, value.validatorName);
        IUuidHelper.write(ostream, value.propertyTypeID);
        IUuidHelper.write(ostream, value.objectType);
        ostream.write_boolean(value.isConfidential);
    }
}
