/*
 * Marshals an IOLAPSlicer struct made of five IString fields. read and write stream the fields in
 * one fixed order, and that order must match the member order of the struct TypeCode that type()
 * builds. insert and extract wrap the same calls around a CORBA Any. extract uses the strict equal
 * test. The TypeCode is built on the first call to type() and then cached in a static field.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOLAPSlicerHelper {
    // It is useful to cache the TypeCode once we find it
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, IOLAPSlicer s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
    }

    public static IOLAPSlicer extract(org.omg.CORBA.Any a) {
        // equal also compares kind and parameters exactly, so an Any whose TypeCode is an alias of
        // this struct fails here, unlike the equivalent test used by the list helpers.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // First find the content type's TypeCode
            org.omg.CORBA.StructMember[] members =
                    new org.omg.CORBA.StructMember[5];
            // One member is added for each field that write emits, in the same position, because
            // the member order in the TypeCode describes the layout on the wire.
            org.omg.CORBA.TypeCode _member = null;

            _member = IStringHelper.type();
            members[0] = new org.omg.CORBA.StructMember("UniqueName", 
                    _member, null);
                    
            _member = IStringHelper.type();
            members[1] = new org.omg.CORBA.StructMember("DimensionName", 
                    _member, null);
                    
            _member = IStringHelper.type();
            members[2] = new org.omg.CORBA.StructMember("LevelName", 
                    _member, null);

            _member = IStringHelper.type();
            members[3] = new org.omg.CORBA.StructMember("DisplayName", 
                    _member, null);

            _member = IStringHelper.type();
            members[4] = new org.omg.CORBA.StructMember("Script", 
                    _member, null);

            _type =
                    _orb().create_struct_tc(
                            "IDL:com/prilenor/one/services/bqservice/idl/IOLAPSlicer:1.0",
                            "IOLAPSlicer", members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static java.lang.String id() {
        return "IDL:com/prilenor/one/services/bqservice/idl/IOLAPSlicer:1.0";
    }

    public static IOLAPSlicer read(org.omg.CORBA.portable.InputStream in) {
        // Fields are read in the same order that write emits them; changing the order on only one
        // side would shift each later string into the wrong field.
        IOLAPSlicer s = new IOLAPSlicer();
        s.UniqueName = IStringHelper.read(in);
        s.DimensionName = IStringHelper.read(in);
        s.LevelName = IStringHelper.read(in);
        s.DisplayName = IStringHelper.read(in);
        s.Script = IStringHelper.read(in);

        return s;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
            IOLAPSlicer s) {
        // A null struct throws NullPointerException on this first field access; IStringHelper
        // decides what happens to a null field string.
        IStringHelper.write(out, s.UniqueName);
        IStringHelper.write(out, s.DimensionName);
        IStringHelper.write(out, s.LevelName);
        IStringHelper.write(out, s.DisplayName);
        IStringHelper.write(out, s.Script);
    }
}
