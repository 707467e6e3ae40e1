/*
 * Converts IDynamicValidation structs between Java objects, CORBA Any values and marshalled
 * streams. type() lazily builds a struct TypeCode whose three members all use IStringHelper's
 * type. insert and extract tag and check an Any against it. read and write stream tableName,
 * columnName and filterText in that order. Because all three members share one type, reordering
 * them on one side only would still parse but would swap the fields.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;

public class IDynamicValidationHelper
{
    /**
     * Insert Type IDynamicValidation into an any
     */
    public static void insert(org.omg.CORBA.Any any, IDynamicValidation that) 
    {
        any.type(type());
        // The TypeCode must be set before writing so that the Any's contents are described by it.
        write(any.create_output_stream(), that);
    }

    /**
     * Extract IDynamicValidation from an any
     */
    public static IDynamicValidation extract(org.omg.CORBA.Any any)
    {
        // An exact equal match is required; otherwise BAD_TYPECODE is thrown and the stream is
        // never touched.
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        }
        else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }

    private static org.omg.CORBA.TypeCode _type;

    /**
     * @return IDynamicValidation TypeCode
     */
    public static org.omg.CORBA.TypeCode type() 
    {
        if (_type == null) {
            // Three slots, one per member, in the same order that read and write use.
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[3];
            org.omg.CORBA.TypeCode type = null;

            // tableName
            type = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            members[0] = new org.omg.CORBA.StructMember("tableName", type, null);

            // columnName
            type = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            members[1] = new org.omg.CORBA.StructMember("columnName", type, null);

            // filterText
            type = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            members[2] = new org.omg.CORBA.StructMember("filterText", type, null);

            // id() supplies the repository id that equal compares during extract.
            _type = _orb().create_struct_tc(id(), "IDynamicValidation", members);
        }

        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IDynamicValidation:1.0";
    }

    /**
     * Read IDynamicValidation from a marshalled stream
     */
    public static IDynamicValidation read(org.omg.CORBA.portable.InputStream istream)
    {
        // Each field is overwritten from the stream; the constructor's null defaults never survive
        // a completed read.
        IDynamicValidation value = new IDynamicValidation();

        // member: tableName
        value.tableName = com.prilenor.one.services.publisher.idl.IStringHelper.read(istream);

        // member: columnName
        value.columnName = com.prilenor.one.services.publisher.idl.IStringHelper.read(istream);

        // member: filterText
        value.filterText = com.prilenor.one.services.publisher.idl.IStringHelper.read(istream);

        return value;
    }

    /**
     * Write IDynamicValidation into a marshalled stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, IDynamicValidation value)
    {
        // member: tableName
        com.prilenor.one.services.publisher.idl.IStringHelper.write(ostream, value.tableName);

        // member: columnName
        com.prilenor.one.services.publisher.idl.IStringHelper.write(ostream, value.columnName);

        // member: filterText
        com.prilenor.one.services.publisher.idl.IStringHelper.write(ostream, value.filterText);
    }
}
