/*
 * Converts IQueryVariableLimitPreferences to and from CORBA streams and Any values, and describes
 * it with a struct TypeCode built once and cached. The member order in type() matches the order
 * read and write use: Title, Prompt, then the nine booleans, so all three must change together.
 * insert marshals a value into a stream and loads those bytes back into the Any with read_value,
 * while extract checks the TypeCode before decoding. The two string members take both their
 * TypeCode and their encoding from IStringHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public class IQueryVariableLimitPreferencesHelper {
    /**
     * Cached struct TypeCode; null until the first type() call fills it, after which the same
     * instance is returned.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public IQueryVariableLimitPreferencesHelper() {
    }

    public static void insert(org.omg.CORBA.Any a,
                              IQueryVariableLimitPreferences that) {
        // The Any's TypeCode is set first so the value stored below is interpreted as this struct.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // read_value takes the bytes just written back into the Any as its value, decoded
        // according to type(); the output stream alone is a separate buffer.
        a.read_value(out.create_input_stream(), type());
    }

    public static IQueryVariableLimitPreferences extract(
            org.omg.CORBA.Any a) {
        // equal demands an exact TypeCode match, repository ID and member names included, so an
        // Any typed with an alias of this struct is rejected with BAD_TYPECODE.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting " +
                                                         "value from typecode.");

        // The Any's input stream starts at the struct's first member, Title, so read can decode it
        // directly.
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Eleven slots, one per field of the struct, filled in the order read and write use; a
            // field added to the struct needs a new slot here and matching steps in read and
            // write.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[11];
            // Title and Prompt use IStringHelper's TypeCode rather than a primitive string one, so
            // the struct's description matches the helper that encodes their values.
            org.omg.CORBA.TypeCode tcfortitle = IStringHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("Title", tcfortitle, null);
            org.omg.CORBA.TypeCode tcforprompt = IStringHelper.type();
            _members[1] = new org.omg.CORBA.StructMember("Prompt", tcforprompt,
                                                         null);
            // Each of the nine flags, at indices 2 to 10, takes the primitive boolean TypeCode
            // from the ORB.
            org.omg.CORBA.TypeCode tcforcustomvalues = _orb().get_primitive_tc
                                                               (org.omg.
                                                                        CORBA.
                                                                        TCKind.
                                                                        tk_boolean);
            _members[2] = new org.omg.CORBA.StructMember("CustomValues",
                                                         tcforcustomvalues, null);
            org.omg.CORBA.TypeCode tcforshowvalues = _orb().get_primitive_tc
                                                              (org.omg.CORBA.
                                                                       TCKind.
                                                                       tk_boolean);
            _members[3] = new org.omg.CORBA.StructMember("ShowValues", tcforshowvalues,
                                                         null);
            org.omg.CORBA.TypeCode tcforcustomsql = _orb().get_primitive_tc
                                                             (org.omg.CORBA.
                                                                      TCKind.
                                                                      tk_boolean);
            _members[4] = new org.omg.CORBA.StructMember("CustomSQL", tcforcustomsql,
                                                         null);
            org.omg.CORBA.TypeCode tcforignorebutton = _orb().get_primitive_tc
                                                                (org.omg.CORBA.
                                                                         TCKind.
                                                                         tk_boolean);
            _members[5] = new org.omg.CORBA.StructMember("IgnoreButton",
                                                         tcforignorebutton, null);
            org.omg.CORBA.TypeCode tcforadvancedbutton = _orb().get_primitive_tc
                                                                 (org.omg.CORBA.
                                                                          TCKind.
                                                                          tk_boolean);
            _members[6] = new org.omg.CORBA.StructMember("AdvancedButton",
                                                         tcforadvancedbutton, null);
            org.omg.CORBA.TypeCode tcfornameeditor = _orb().get_primitive_tc
                                                             (org.omg.CORBA.
                                                                      TCKind.
                                                                      tk_boolean);
            _members[7] = new org.omg.CORBA.StructMember("NameEditor", tcfornameeditor,
                                                         null);
            org.omg.CORBA.TypeCode tcfornullscheckbox = _orb().get_primitive_tc
                                                                (org.omg.CORBA.
                                                                         TCKind.
                                                                         tk_boolean);
            _members[8] = new org.omg.CORBA.StructMember("NullsCheckbox",
                                                         tcfornullscheckbox, null);
            org.omg.CORBA.TypeCode tcforoperator = _orb().get_primitive_tc
                                                           (org.omg.CORBA.TCKind.
                                                                    tk_boolean);
            _members[9] = new org.omg.CORBA.StructMember("Operator", tcforoperator, null);
            org.omg.CORBA.TypeCode tcfortypeinbox = _orb().get_primitive_tc
                                                            (org.omg.CORBA.
                                                                     TCKind.
                                                                     tk_boolean);
            _members[10] = new org.omg.CORBA.StructMember("TypeInBox", tcfortypeinbox,
                                                          null);
            // The struct TypeCode binds the repository ID from id() to the struct name and the
            // eleven members; an equal() check elsewhere compares against all of these.
            _type = _orb().create_struct_tc(id(),
                                            "IQueryVariableLimitPreferences",
                                            _members);
        }
        return _type;
    }

    /**
     * ORB.init() with no arguments returns the singleton ORB, which acts as a factory for
     * TypeCodes and Any values.
     */
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Repository ID that names this struct in its TypeCode and thus in every Any check.
     */
    public static String id() {
        return "IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimitPreferences:1.0";
    }

    /**
     * Builds a fresh struct and fills each field from the stream in the fixed wire order; the
     * order must match write exactly, since CDR streams carry no member names.
     */
    public static IQueryVariableLimitPreferences read(
            org.omg.CORBA.portable.InputStream istream) {
        // Starts from the no-argument constructor, whose defaults are all overwritten by the reads
        // below.
        IQueryVariableLimitPreferences value = new IQueryVariableLimitPreferences();
        // read value Title from stream
        value.Title = IStringHelper.read(istream);
        // read value Prompt from stream
        value.Prompt = IStringHelper.read(istream);
        // read value CustomValues from stream
        value.CustomValues = istream.read_boolean();
        // read value ShowValues from stream
        value.ShowValues = istream.read_boolean();
        // read value CustomSQL from stream
        value.CustomSQL = istream.read_boolean();
        // read value IgnoreButton from stream
        value.IgnoreButton = istream.read_boolean();
        // read value AdvancedButton from stream
        value.AdvancedButton = istream.read_boolean();
        // read value NameEditor from stream
        value.NameEditor = istream.read_boolean();
        // read value NullsCheckbox from stream
        value.NullsCheckbox = istream.read_boolean();
        // read value Operator from stream
        value.Operator = istream.read_boolean();
        // read value TypeInBox from stream
        value.TypeInBox = istream.read_boolean();
        // Every field now holds a stream value; none of the null or false defaults survives.
        return value;
    }

    /**
     * Emits Title, Prompt and then each flag as one boolean; for example a struct with only
     * ShowValues true is written as the two strings followed by false, true and seven more false.
     * A null value argument fails at the first field access.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             IQueryVariableLimitPreferences value) {
        // write value Title to stream
        IStringHelper.write(ostream, value.Title);
        // write value Prompt to stream
        IStringHelper.write(ostream, value.Prompt);
        // write value CustomValues to stream
        ostream.write_boolean(value.CustomValues);
        // write value ShowValues to stream
        ostream.write_boolean(value.ShowValues);
        // write value CustomSQL to stream
        ostream.write_boolean(value.CustomSQL);
        // write value IgnoreButton to stream
        ostream.write_boolean(value.IgnoreButton);
        // write value AdvancedButton to stream
        ostream.write_boolean(value.AdvancedButton);
        // write value NameEditor to stream
        ostream.write_boolean(value.NameEditor);
        // write value NullsCheckbox to stream
        ostream.write_boolean(value.NullsCheckbox);
        // write value Operator to stream
        ostream.write_boolean(value.Operator);
        // write value TypeInBox to stream
        ostream.write_boolean(value.TypeInBox);
    }
}
