/*
 * Marshals the boolean-keyed scalar value union. write() sends the discriminator as one boolean
 * and then only the selected branch, a plain string for false or encrypted text for true, and
 * read() consumes the same two parts in that order. The union TypeCode is built once in type() and
 * cached, and insert() and extract() use it to tag and check an Any.
 */
package com.prilenor.one.component.property.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * IDL:
 * 
 * <pre>
 *   typedef union IScalarValue switch (boolean) {
 *       case true:
 *           IEncryptedText encryptedValue;
 *       case false:
 *           IString plainTextValue;
 *     } 
 *   </pre>
 */
public class IScalarValueHelper {
    private static TypeCode _type;

    public static void insert(Any any, IScalarValue val) {
        any.type(type());
        write(any.create_output_stream(), val);
    }

    public static IScalarValue extract(Any any) {
        if (!any.type().equal(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            // The label true maps to the encrypted member and false to the plain-text member,
            // matching the setters on the value class.
            UnionMember[] members = new UnionMember[2];
            Any any;
            TypeCode type;
            any = _orb().create_any();
            any.insert_boolean(true);
            type = IEncryptedTextHelper.type();
            members[0] = new UnionMember("encryptedValue", any, type, null);
            any = _orb().create_any();
            any.insert_boolean(false);
            type = IStringHelper.type();
            members[1] = new UnionMember("plainTextValue", any, type, null);
            TypeCode discriminator = _orb().get_primitive_tc(TCKind.tk_boolean);
            _type = _orb().create_union_tc(id(), "IScalarValue", discriminator, members);
        }
        return _type;
    }

    public static ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/property/idl/IScalarValue:1.0";
    }

    public static IScalarValue read(InputStream istream) {
        IScalarValue disc = new IScalarValue();
        boolean _disc = istream.read_boolean();
        // Both byte values are handled, so every boolean read selects a branch and consumes its
        // payload.
        switch (_disc ? (byte) 1 : 0) {
        case 0:
            String tmpPlainTextValue = IStringHelper.read(istream);
            // Uses the two-argument setter so the discriminator just read is checked against the
            // branch.
            disc.plainTextValue(tmpPlainTextValue, _disc);
            break;
        case 1:
            disc.encryptedValue(IEncryptedTextHelper.read(istream), _disc);
            break;
        }
        return disc;
    }

    public static void write(OutputStream ostream, IScalarValue val) {
        ostream.write_boolean(val.discriminator());
        // Example: plain text "abc" goes out as boolean false followed by that string in the
        // shared string helper's encoding.
        switch (val.discriminator() ? (byte) 1 : 0) {
        case 0:
            IStringHelper.write(ostream, val.plainTextValue());
            break;
        case 1:
            IEncryptedTextHelper.write(ostream, val.encryptedValue());
            break;
        }
    }
}
