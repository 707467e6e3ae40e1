/*
 * Marshals the compound property definition as the base definition followed by the list of child
 * definition identifiers. read() and write() keep this order, matching the two members declared in
 * type(). The TypeCode is built on first use and cached, and insert() and extract() use it to tag
 * an Any and strictly check it.
 */
package com.prilenor.one.component.property.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * IDL:
 * 
 * <pre>
 *   struct IStructPropertyDefinition {
 *       IPropertyDefinitionBase defn;
 *       IUuidList childDefnList; 
 *     } 
 *   </pre>
 */
public class IStructPropertyDefinitionHelper {
    private static TypeCode _type;

    public static void insert(Any any, IStructPropertyDefinition val) {
        any.type(type());
        write(any.create_output_stream(), val);
    }

    public static IStructPropertyDefinition extract(Any any) {
        // equal() requires an exact TypeCode match, unlike the equivalent() check in the list
        // helpers.
        if (!any.type().equal(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            StructMember[] members = new StructMember[2];
            TypeCode type;
            type = IPropertyDefinitionBaseHelper.type();
            members[0] = new StructMember("defn", type, null);
            // The child list is typed with the UUID list alias, while the Java field is a plain
            // String array.
            type = IUuidListHelper.type();
            members[1] = new StructMember("childDefnList", type, null);
            _type = _orb().create_struct_tc(id(), "IStructPropertyDefinition", members);
        }
        return _type;
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/property/idl/IStructPropertyDefinition:1.0";
    }

    public static IStructPropertyDefinition read(InputStream istream) {
        IStructPropertyDefinition value = new IStructPropertyDefinition();
        // The stream order must match write(): base definition first, then the child list.
        value.defn = IPropertyDefinitionBaseHelper.read(istream);
        value.childDefnList = IUuidListHelper.read(istream);
        return value;
    }

    public static void write(OutputStream ostream, IStructPropertyDefinition value) {
        IPropertyDefinitionBaseHelper.write(ostream, value.defn);
        IUuidListHelper.write(ostream, value.childDefnList);
    }
}
