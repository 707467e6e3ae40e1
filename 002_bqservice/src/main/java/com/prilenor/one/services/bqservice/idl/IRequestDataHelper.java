/*
 * Converts IRequestData to and from CORBA streams and Any values, with a cached struct TypeCode
 * whose eight members follow the same order read and write use. The nested openDocInput goes
 * through IOpenDocInputHelper, docInstanceUUID through IUuidHelper, and the remaining strings
 * through IStringHelper, so the struct's encoding rests on those helpers. insert writes into the
 * Any's output stream, and extract demands an exact TypeCode match before decoding.
 */
package com.prilenor.one.services.bqservice.idl;

public class IRequestDataHelper {
    /**
     * Cached TypeCode, built on the first type() call and reused afterwards.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public IRequestDataHelper() {
    }

    public static void insert(org.omg.CORBA.Any a,
                              IRequestData that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IRequestData extract(org.omg.CORBA.Any a) {
        // equal requires an identical TypeCode, so an Any built with an alias of this struct fails
        // with BAD_TYPECODE even though its bytes would decode the same way.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting " +
                                                         "value from typecode.");

        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Eight slots, one per field, in wire order: openDocInput, docInstanceUUID,
            // sectionName, command, adaptiveState, objectIDList, paramList, hiddenParams.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[8];
            org.omg.CORBA.TypeCode tcforopendocinput = IOpenDocInputHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("openDocInput", tcforopendocinput, null);
            // docInstanceUUID takes IUuidHelper's TypeCode rather than IStringHelper's, although
            // the Java field is a String.
            org.omg.CORBA.TypeCode tcfordocinstanceuuid = IUuidHelper.type();
            _members[1] = new org.omg.CORBA.StructMember("docInstanceUUID",
                                                         tcfordocinstanceuuid, null);
            org.omg.CORBA.TypeCode tcforsectionname = IStringHelper.type();
            _members[2] = new org.omg.CORBA.StructMember("sectionName", tcforsectionname,
                                                         null);
            org.omg.CORBA.TypeCode tcforcommand = IStringHelper.type();
            _members[3] = new org.omg.CORBA.StructMember("command", tcforcommand,
                                                         null);
            // tk_long is the 32-bit CORBA integer, matching the read_long and write_long used for
            // adaptiveState.
            org.omg.CORBA.TypeCode tcforadaptivestate = _orb().get_primitive_tc
                                                                (org.omg.CORBA.
                                                                         TCKind.
                                                                         tk_long);
            _members[4] = new org.omg.CORBA.StructMember("adaptiveState",
                                                         tcforadaptivestate, null);
            org.omg.CORBA.TypeCode tcforobjectidlist = IStringHelper.type();
            _members[5] = new org.omg.CORBA.StructMember("objectIDList",
                                                         tcforobjectidlist, null);
            org.omg.CORBA.TypeCode tcforparamlist = IStringHelper.type();
            _members[6] = new org.omg.CORBA.StructMember("paramList", tcforparamlist,
                                                         null);
            org.omg.CORBA.TypeCode tcforhiddenparams = IStringHelper.type();
            _members[7] = new org.omg.CORBA.StructMember("hiddenParams",
                                                         tcforhiddenparams,
                                                         null);
            _type = _orb().create_struct_tc(id(), "IRequestData", _members);
        }
        return _type;
    }

    /**
     * ORB.init() with no arguments returns the singleton ORB, used here only to build TypeCodes.
     */
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Repository ID that names this struct in its TypeCode and in Any checks.
     */
    public static String id() {
        return "IDL:com/prilenor/one/services/bqservice/idl/IRequestData:1.0";
    }

    public static IRequestData read(
            org.omg.CORBA.portable.InputStream istream) {
        // Starts from the no-argument constructor and overwrites every field, so no default
        // survives a completed read.
        IRequestData value = new IRequestData();
        // read value openDocInput from stream
        value.openDocInput = IOpenDocInputHelper.read(istream);
        // read value docInstanceUUID from stream
        value.docInstanceUUID = IUuidHelper.read(istream);
        // read value sectionName from stream
        value.sectionName = IStringHelper.read(istream);
        // read value command from stream
        value.command = IStringHelper.read(istream);
        // read value adaptiveState from stream
        value.adaptiveState = istream.read_long();
        // read value objectIDList from stream
        value.objectIDList = IStringHelper.read(istream);
        // read value paramList from stream
        value.paramList = IStringHelper.read(istream);
        // read value hiddenParams from stream
        value.hiddenParams = IStringHelper.read(istream);
        // The fields were read in the order write emits them; a change to one method without the
        // other misaligns every later field.
        return value;
    }

    /**
     * Emits the fields in the order read expects; for example an adaptiveState of 3 goes out as a
     * four-byte long between command and objectIDList. A null value argument fails at the first
     * field access.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             IRequestData value) {
        // write value openDocInput to stream
        IOpenDocInputHelper.write(ostream, value.openDocInput);
        // write value docInstanceUUID to stream
        IUuidHelper.write(ostream, value.docInstanceUUID);
        // write value sectionName to stream
        IStringHelper.write(ostream, value.sectionName);
        // write value command to stream
        IStringHelper.write(ostream, value.command);
        // write value adaptiveState to stream
        ostream.write_long(value.adaptiveState);
        // write value objectIDList to stream
        IStringHelper.write(ostream, value.objectIDList);
        // write value paramList to stream
        IStringHelper.write(ostream, value.paramList);
        // write value hiddenParams to stream
        IStringHelper.write(ostream, value.hiddenParams);
    }
}
