/*
 * Encodes and decodes the IPropertyDefinition union, whose long discriminator selects one of four
 * members: 0 a boolean, 1 a scalar definition, 2 an array definition and 3 a struct definition.
 * type() caches a union TypeCode that labels each member with its discriminator. read and write
 * put the discriminator first and then only the selected member's body, handing bodies to the
 * scalar, array and struct helpers. insert round-trips the value through a stream into the Any,
 * and extract requires an equal TypeCode.
 */
package com.prilenor.one.component.property.idl;

public class IPropertyDefinitionHelper {
    private static org.omg.CORBA.TypeCode _type;


    public IPropertyDefinitionHelper () {
    }

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.component.property.idl.IPropertyDefinition propertyDefinition) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();

        write(out, propertyDefinition);
        any.read_value(out.create_input_stream(), type());
    }


    public static com.prilenor.one.component.property.idl.IPropertyDefinition extract(org.omg.CORBA.Any any) {
        if (any.type().equal(type())) {
            org.omg.CORBA.portable.InputStream in = any.create_input_stream();
            return read(in);
        } else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }


    public static org.omg.CORBA.TypeCode type() {
        if (_type == null){
            // There are four members, and each label must equal the discriminator value that read
            // and write switch on; otherwise the TypeCode describes a different layout from the
            // stream.
            org.omg.CORBA.UnionMember[] members = new org.omg.CORBA.UnionMember[4];

            // Each member is labelled with its discriminator value.
            org.omg.CORBA.Any label0 = _orb().create_any();
            label0.insert_long(0);
            org.omg.CORBA.TypeCode _tm0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            members[0] = new org.omg.CORBA.UnionMember("empty",label0,_tm0,null);

            org.omg.CORBA.Any label1 = _orb().create_any();
            label1.insert_long(1);

            org.omg.CORBA.TypeCode _tm1 = IScalarPropertyDefinitionHelper.type();
            members[1] = new org.omg.CORBA.UnionMember("scalarDefn",label1,_tm1,null);

            org.omg.CORBA.Any label2 = _orb().create_any();
            label2.insert_long(2);
            org.omg.CORBA.TypeCode _tm2 = IArrayPropertyDefinitionHelper.type();
            members[2] = new org.omg.CORBA.UnionMember("arrayDefn",label2,_tm2,null);

            org.omg.CORBA.Any label3 = _orb().create_any();
            label3.insert_long(3);
            org.omg.CORBA.TypeCode _tm3 = IStructPropertyDefinitionHelper.type();
            members[3] = new org.omg.CORBA.UnionMember("structDefn",label3,_tm3,null);

            // The discriminator type is a CORBA long, matching the read_long and write_long used
            // for it on the stream.
            org.omg.CORBA.TypeCode _tmx = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            _type = _orb().create_union_tc(id(),"IPropertyDefinition",_tmx,members);
        }
        return _type;
    }


    public static org.omg.CORBA.ORB _orb () {
        return org.omg.CORBA.ORB.init();
    }


    public static String id() {
        return "IDL:com/prilenor/one/component/property/idl/IPropertyDefinition:1.0";
    }


    public static com.prilenor.one.component.property.idl.IPropertyDefinition read(org.omg.CORBA.portable.InputStream in) {
        com.prilenor.one.component.property.idl.IPropertyDefinition propertyDefinition = new com.prilenor.one.component.property.idl.IPropertyDefinition();
        // A discriminator outside 0 to 3 matches no case, so no body is read and the union is
        // returned as its no-argument constructor left it.
        int disc = in.read_long ();
        switch(disc)
        {
        case 0:
            // The two-argument setters check the discriminator against the member and keep the
            // value read from the stream as the stored discriminator.
            propertyDefinition.empty (in.read_boolean(),disc);
            break;
        case 1:
            propertyDefinition.scalarDefn(IScalarPropertyDefinitionHelper.read(in),disc);
            break;
        case 2:
            propertyDefinition.arrayDefn(IArrayPropertyDefinitionHelper.read(in),disc);
            break;
        case 3:
            propertyDefinition.structDefn(IStructPropertyDefinitionHelper.read(in),disc);
            break;
        }
        return propertyDefinition;
    }


    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.component.property.idl.IPropertyDefinition propertyDefinition) {
        // For example, a union holding an array definition writes the long 2, then the base
        // definition and child id through IArrayPropertyDefinitionHelper. A union whose
        // discriminator matches no case writes only the long.
        out.write_long(propertyDefinition.discriminator());
        switch(propertyDefinition.discriminator())
        {
        case 0:
            out.write_boolean(propertyDefinition.empty());
            break;
        case 1:
            IScalarPropertyDefinitionHelper.write(out,propertyDefinition.scalarDefn());
            break;
        case 2:
            IArrayPropertyDefinitionHelper.write(out,propertyDefinition.arrayDefn());
            break;
        case 3:
            IStructPropertyDefinitionHelper.write(out,propertyDefinition.structDefn());
            break;
        }
    }
}
