/*
 * Converts IBQYParameterInfo values to and from CORBA streams and Any containers, and describes
 * them as a fourteen-member struct TypeCode. insert sets an Any's type from type() and writes the
 * value; extract reads only when the Any's TypeCode is equal to type(). read, write and the member
 * list in type() follow one order, the same as the field declarations, so all three must change
 * together. Nested members delegate to their own helpers, and IBQYParameterInfoArrayHelper calls
 * this class for each array element. The TypeCode is built once and cached in a static field.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * This IDL structure describes per-job parameter information
 */

public class IBQYParameterInfoHelper
{
    /**
     * Cached struct TypeCode, built lazily and also used as the element type of the array helper's
     * sequence TypeCode.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.publisher.idl.IBQYParameterInfo s)
    {
        // Setting the type first lets the Any's contents be read against this struct's layout.
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.services.publisher.idl.IBQYParameterInfo extract(org.omg.CORBA.Any any)
    {
        // Strict equality: a different repository id, member name or member order throws
        // BAD_TYPECODE rather than misreading the data.
        if(any.type().equal(type()))
            return read(any.create_input_stream());
        else
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            // Fourteen slots, one per field, filled in the same order read and write stream them.
            org.omg.CORBA.StructMember  _members[] = new org.omg.CORBA.StructMember[14];
            org.omg.CORBA.TypeCode      _type_of_member;

            _type_of_member = com.prilenor.one.services.publisher.idl.IParameterInfoHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("parmInfo", _type_of_member, null);
            // limitValueType and parmInfo are nested types whose layouts come from their own
            // helpers, so a change there changes this struct's TypeCode too.
            _type_of_member = com.prilenor.one.services.publisher.idl.IValueTypeHelper.type();
            _members[1] = new org.omg.CORBA.StructMember("limitValueType", _type_of_member, null);
            _type_of_member = com.prilenor.one.common.idl.IStringHelper.type();
            _members[2] = new org.omg.CORBA.StructMember("limitOperator", _type_of_member, null);
            // IDL long is 32-bit signed and maps to Java int; limitState, varPosition and
            // position_index all use it, matching read_long and write_long.
            _type_of_member =_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            _members[3] = new org.omg.CORBA.StructMember("limitState", _type_of_member, null);
            _type_of_member =_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            _members[4] = new org.omg.CORBA.StructMember("varPosition", _type_of_member, null);
            _type_of_member =_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members[5] = new org.omg.CORBA.StructMember("negateAttrib", _type_of_member, null);
            _type_of_member = com.prilenor.one.common.idl.IStringHelper.type();
            _members[6] = new org.omg.CORBA.StructMember("sectionName", _type_of_member, null);
            // customValues uses the string-array helper from this package, not the common one, and
            // read and write call that same helper.
            _type_of_member = com.prilenor.one.services.publisher.idl.IStringArrayHelper.type();
            _members[7] = new org.omg.CORBA.StructMember("customValues", _type_of_member, null);
            _type_of_member = com.prilenor.one.common.idl.IStringHelper.type();
            _members[8] = new org.omg.CORBA.StructMember("prompt", _type_of_member, null);
            _type_of_member = com.prilenor.one.common.idl.IStringHelper.type();
            _members[9] = new org.omg.CORBA.StructMember("storedProc", _type_of_member, null);
            _type_of_member = com.prilenor.one.common.idl.IStringHelper.type();
            _members[10] = new org.omg.CORBA.StructMember("parentName", _type_of_member, null);
            _type_of_member =_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members[11] = new org.omg.CORBA.StructMember("isUnionQuery", _type_of_member, null);
            _type_of_member =_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members[12] = new org.omg.CORBA.StructMember("isSubQuery", _type_of_member, null);
            _type_of_member =_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            _members[13] = new org.omg.CORBA.StructMember("position_index", _type_of_member, null);
            // The repository id from id() is embedded here, so it takes part in every equal check
            // made by extract.
            _type = _orb().create_struct_tc(id(), "IBQYParameterInfo", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IBQYParameterInfo:1.0";
    }

    public static com.prilenor.one.services.publisher.idl.IBQYParameterInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        // Each helper and primitive read consumes its own bytes, so the order of these assignments
        // fixes where each field is found in the stream.
        com.prilenor.one.services.publisher.idl.IBQYParameterInfo newOne = new com.prilenor.one.services.publisher.idl.IBQYParameterInfo();
        newOne.parmInfo = com.prilenor.one.services.publisher.idl.IParameterInfoHelper.read(istream);
        newOne.limitValueType = com.prilenor.one.services.publisher.idl.IValueTypeHelper.read(istream);
        newOne.limitOperator = com.prilenor.one.common.idl.IStringHelper.read(istream);
        newOne.limitState = istream.read_long();
        newOne.varPosition = istream.read_long();
        newOne.negateAttrib = istream.read_boolean();
        newOne.sectionName = com.prilenor.one.common.idl.IStringHelper.read(istream);
        // customValues is decoded as a whole sequence before prompt, so the prompt bytes start
        // after the last array element.
        newOne.customValues = com.prilenor.one.services.publisher.idl.IStringArrayHelper.read(istream);
        newOne.prompt = com.prilenor.one.common.idl.IStringHelper.read(istream);
        newOne.storedProc = com.prilenor.one.common.idl.IStringHelper.read(istream);
        newOne.parentName = com.prilenor.one.common.idl.IStringHelper.read(istream);
        newOne.isUnionQuery = istream.read_boolean();
        newOne.isSubQuery = istream.read_boolean();
        newOne.position_index = istream.read_long();
        return newOne;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IBQYParameterInfo value)
    {
        // Writes mirror read exactly; inserting, dropping or reordering a member here without
        // matching changes in read and type() breaks decoding for every later field.
        com.prilenor.one.services.publisher.idl.IParameterInfoHelper.write(ostream, value.parmInfo);
        com.prilenor.one.services.publisher.idl.IValueTypeHelper.write(ostream, value.limitValueType);
        com.prilenor.one.common.idl.IStringHelper.write(ostream, value.limitOperator);
        ostream.write_long(value.limitState);
        ostream.write_long(value.varPosition);
        ostream.write_boolean(value.negateAttrib);
        com.prilenor.one.common.idl.IStringHelper.write(ostream, value.sectionName);
        com.prilenor.one.services.publisher.idl.IStringArrayHelper.write(ostream, value.customValues);
        com.prilenor.one.common.idl.IStringHelper.write(ostream, value.prompt);
        com.prilenor.one.common.idl.IStringHelper.write(ostream, value.storedProc);
        com.prilenor.one.common.idl.IStringHelper.write(ostream, value.parentName);
        ostream.write_boolean(value.isUnionQuery);
        ostream.write_boolean(value.isSubQuery);
        ostream.write_long(value.position_index);
    }

}
