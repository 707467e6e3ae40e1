/*
 * Marshals an IArrayPropertyDefinition struct over CORBA streams and into Any values. type()
 * builds and caches a struct TypeCode with two members: the base definition and the child
 * definition id. read and write encode those same two members in the same order and hand each one
 * to its own helper. insert writes a value and loads the encoded form back into the Any, and
 * extract checks the Any's TypeCode before decoding.
 */
package com.prilenor.one.component.property.idl;

public class IArrayPropertyDefinitionHelper {
    private static org.omg.CORBA.TypeCode _type;


    public IArrayPropertyDefinitionHelper () {
    }


    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.component.property.idl.IArrayPropertyDefinition arrayPropertyDefinition) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();

        write(out, arrayPropertyDefinition);
        // read_value loads the bytes just written back into the Any, tagged with this TypeCode.
        any.read_value(out.create_input_stream(), type());
    }


    public static com.prilenor.one.component.property.idl.IArrayPropertyDefinition extract(org.omg.CORBA.Any any) {
        // equal requires the Any's TypeCode to match this struct TypeCode exactly; any other type
        // raises BAD_TYPECODE instead of decoding.
        if (any.type().equal(type())) {
            org.omg.CORBA.portable.InputStream in = any.create_input_stream();
            return read(in);
        } else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }


    public static org.omg.CORBA.TypeCode type() {
        // The TypeCode is built on the first call and cached in _type, and the member order set
        // here fixes the wire order that read and write follow.
        if (_type == null){
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];

            org.omg.CORBA.TypeCode _tm0 = IPropertyDefinitionBaseHelper.type();
            members[0] = new org.omg.CORBA.StructMember("defn",_tm0,null);
            org.omg.CORBA.TypeCode _tm1 = IUuidHelper.type();
            members[1] = new org.omg.CORBA.StructMember("childDefn",_tm1,null);
            _type = _orb().create_struct_tc(id(),"IArrayPropertyDefinition",members);
        }
        return _type;
    }


    public static org.omg.CORBA.ORB _orb () {
        return org.omg.CORBA.ORB.init();
    }


    public static String id() {
        return "IDL:com/prilenor/one/component/property/idl/IArrayPropertyDefinition:1.0";
    }


    public static com.prilenor.one.component.property.idl.IArrayPropertyDefinition read(org.omg.CORBA.portable.InputStream in) {
        com.prilenor.one.component.property.idl.IArrayPropertyDefinition arrayPropertyDefinition = new com.prilenor.one.component.property.idl.IArrayPropertyDefinition();
        arrayPropertyDefinition.defn = com.prilenor.one.component.property.idl.IPropertyDefinitionBaseHelper.read(in);
        arrayPropertyDefinition.childDefn = IUuidHelper.read(in);
        return arrayPropertyDefinition;
    }


    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.component.property.idl.IArrayPropertyDefinition arrayPropertyDefinition) {
        com.prilenor.one.component.property.idl.IPropertyDefinitionBaseHelper.write(out,arrayPropertyDefinition.defn);
        IUuidHelper.write(out,arrayPropertyDefinition.childDefn);
    }
}
