/*
 * Converts IPropertyDefinitionBase structs to and from CORBA streams and Any values. Eight members
 * are described once in a cached struct TypeCode: the id, name and strings go through IUuidHelper
 * and IStringHelper, the attribute list through IStringListHelper, and three booleans as
 * primitives. read and write walk those eight members in exactly the TypeCode's order, so adding,
 * removing or moving a field means changing all three methods together. insert sets the Any's type
 * and writes the value to a stream the Any created, and extract decodes only when the Any's
 * TypeCode is equal to this one.
 */
package com.prilenor.one.component.property.idl;

public class IPropertyDefinitionBaseHelper {
    private static org.omg.CORBA.TypeCode _type;


    public IPropertyDefinitionBaseHelper () {
    }


    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.component.property.idl.IPropertyDefinitionBase propertyDefinitionBase) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();

        write(out, propertyDefinitionBase);
    }


    public static com.prilenor.one.component.property.idl.IPropertyDefinitionBase extract(org.omg.CORBA.Any any) {
        if (any.type().equal(type())) {
            org.omg.CORBA.portable.InputStream in = any.create_input_stream();
            return read(in);
        } else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }


    public static org.omg.CORBA.TypeCode type() {
        if (_type == null){
            // The array holds the eight members, and its size and each index must track the field
            // list of IPropertyDefinitionBase.
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[8];

            org.omg.CORBA.TypeCode _tm0 = IUuidHelper.type();
            members[0] = new org.omg.CORBA.StructMember("defID",_tm0,null);
            org.omg.CORBA.TypeCode _tm1 = IStringHelper.type();
            members[1] = new org.omg.CORBA.StructMember("defName",_tm1,null);

            // The three boolean flags use the ORB's primitive boolean TypeCode, not a named alias.
            org.omg.CORBA.TypeCode _tm2 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            members[2] = new org.omg.CORBA.StructMember("useNameOfPropertyVal",_tm2,null);
            org.omg.CORBA.TypeCode _tm3 = IStringHelper.type();
            members[3] = new org.omg.CORBA.StructMember("description",_tm3,null);
            org.omg.CORBA.TypeCode _tm4 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            members[4] = new org.omg.CORBA.StructMember("varyByDomain",_tm4,null);
            org.omg.CORBA.TypeCode _tm5 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            members[5] = new org.omg.CORBA.StructMember("isNullAllowed",_tm5,null);
            org.omg.CORBA.TypeCode _tm6 = IStringListHelper.type();
            members[6] = new org.omg.CORBA.StructMember("attributes",_tm6,null);

            org.omg.CORBA.TypeCode _tm7 = IStringHelper.type();
            members[7] = new org.omg.CORBA.StructMember("resourceBundleName",_tm7, null);

            _type = _orb().create_struct_tc(id(),"IPropertyDefinitionBase",members);
        }
        return _type;
    }


    public static org.omg.CORBA.ORB _orb () {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/property/idl/IPropertyDefinitionBase:1.0";
    }


    /**
     * Fields are read in the order write emits them: id, name, flag, description, two flags,
     * attributes, bundle name. Reading one field out of place shifts every field after it.
     */
    public static com.prilenor.one.component.property.idl.IPropertyDefinitionBase read(org.omg.CORBA.portable.InputStream in) {
        com.prilenor.one.component.property.idl.IPropertyDefinitionBase propertyDefinitionBase = new com.prilenor.one.component.property.idl.IPropertyDefinitionBase();
        propertyDefinitionBase.defID = IUuidHelper.read(in);
        propertyDefinitionBase.defName = IStringHelper.read(in);
        propertyDefinitionBase.useNameOfPropertyVal = in.read_boolean();
        propertyDefinitionBase.description = IStringHelper.read(in);
        propertyDefinitionBase.varyByDomain = in.read_boolean();
        propertyDefinitionBase.isNullAllowed = in.read_boolean();
        propertyDefinitionBase.attributes = IStringListHelper.read(in);
        propertyDefinitionBase.resourceBundleName = IStringHelper.read(in);
        return propertyDefinitionBase;
    }

    /**
     * Members are emitted with no separators or tags, so the reader relies only on their order.
     * For example, the booleans at member indexes 2, 4 and 5 decode correctly only if they are
     * read at those same positions.
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.component.property.idl.IPropertyDefinitionBase propertyDefinitionBase) {
        IUuidHelper.write(out,propertyDefinitionBase.defID);
        IStringHelper.write(out,propertyDefinitionBase.defName);
        out.write_boolean(propertyDefinitionBase.useNameOfPropertyVal);
        IStringHelper.write(out,propertyDefinitionBase.description);
        out.write_boolean(propertyDefinitionBase.varyByDomain);
        out.write_boolean(propertyDefinitionBase.isNullAllowed);
        IStringListHelper.write(out,propertyDefinitionBase.attributes);
        IStringHelper.write(out,propertyDefinitionBase.resourceBundleName);
    }
}
