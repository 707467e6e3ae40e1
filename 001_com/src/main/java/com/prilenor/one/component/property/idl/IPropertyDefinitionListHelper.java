/*
 * Handles a sequence of IPropertyDefinition unions, typed as an alias over an unbounded sequence
 * of the union TypeCode. On the wire it is an unsigned length followed by each element encoded by
 * IPropertyDefinitionHelper, written and read in array order. insert round-trips through a stream
 * into the Any, and extract accepts any TypeCode equivalent to the alias.
 */
package com.prilenor.one.component.property.idl;

public class IPropertyDefinitionListHelper {
    private static org.omg.CORBA.TypeCode _type;


    public IPropertyDefinitionListHelper () {
    }

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.component.property.idl.IPropertyDefinition[] propertyDefinitions) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();

        write(out, propertyDefinitions);
        any.read_value(out.create_input_stream(), type());
    }

    public static com.prilenor.one.component.property.idl.IPropertyDefinition[] extract(org.omg.CORBA.Any any) {
        if (any.type().equivalent(type())) {
            org.omg.CORBA.portable.InputStream in = any.create_input_stream();
            return read(in);
        } else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null){
            org.omg.CORBA.TypeCode _tm0 = com.prilenor.one.component.property.idl.IPropertyDefinitionHelper.type();

            // A bound of 0 makes the sequence unbounded, so write accepts arrays of any length.
            org.omg.CORBA.TypeCode _tm1 = _orb().create_sequence_tc(0,_tm0);

            _type = _orb().create_alias_tc(id(), "IPropertyDefinitionList", _tm1);
        }
        return _type;
    }


    public static org.omg.CORBA.ORB _orb () {
        return org.omg.CORBA.ORB.init();
    }


    public static String id() {
        return "IDL:com/prilenor/one/component/property/idl/IPropertyDefinitionList:1.0";
    }


    public static com.prilenor.one.component.property.idl.IPropertyDefinition[] read(org.omg.CORBA.portable.InputStream in) {
        com.prilenor.one.component.property.idl.IPropertyDefinition[] propertyDefinitions;
        // The length read here sizes the array before any element is decoded; a length of 0 gives
        // an empty array and no further reads.
        int length = in.read_ulong();
        propertyDefinitions = new com.prilenor.one.component.property.idl.IPropertyDefinition[length];
        try {
            type().content_type();
            for (int x = 0; x < length; x++) {
                propertyDefinitions[x] = com.prilenor.one.component.property.idl.IPropertyDefinitionHelper.read(in);
            }
        } catch (org.omg.CORBA.TypeCodePackage.BadKind bk) {
            // Should really never reach here
        }
        return propertyDefinitions;
    }


    public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.component.property.idl.IPropertyDefinition[] propertyDefinitions) {
        // For example, two definitions with discriminators 1 and 3 are written as the ulong 2,
        // then the long 1 and a scalar body, then the long 3 and a struct body.
        out.write_ulong(propertyDefinitions.length);
        for (int x = 0; x < propertyDefinitions.length; x++) {
            com.prilenor.one.component.property.idl.IPropertyDefinitionHelper.write(out,propertyDefinitions[x]);
        }
    }
}
