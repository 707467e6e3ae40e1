/*
 * Converts IEmailOptionsInfo structs between Java objects, CORBA Any values and marshalled
 * streams. type() lazily builds a six-member struct TypeCode: five strings from IStringHelper and
 * one boolean. insert and extract tag and check an Any against it. read and write move
 * additionalMessage, bcc, cc, subject, recipient and sendFile in that order. The five string
 * members share one type, so read and write must keep identical order or fields silently trade
 * places.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;

public class IEmailOptionsInfoHelper
{
    /**
     * Insert Type IEmailOptionsInfo into an any
     */
    public static void insert(org.omg.CORBA.Any any, IEmailOptionsInfo that) 
    {
        // Setting the type before writing keeps the Any's description and content consistent;
        // extract later checks exactly this TypeCode.
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * Extract IEmailOptionsInfo from an any
     */
    public static IEmailOptionsInfo extract(org.omg.CORBA.Any any)
    {
        // Only an identical TypeCode passes equal; an alias, or a struct with other member names,
        // throws BAD_TYPECODE.
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        }
        else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }

    private static org.omg.CORBA.TypeCode _type;

    /**
     * @return IEmailOptionsInfo TypeCode
     */
    public static org.omg.CORBA.TypeCode type() 
    {
        if (_type == null) {
            // Six slots, indexed 0 to 5 in wire order; adding a member means growing this array
            // and updating read and write at the same position.
            org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[6];
            org.omg.CORBA.TypeCode type = null;

            // additionalMessage
            type = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            members[0] = new org.omg.CORBA.StructMember("additionalMessage", type, null);

            // bcc
            type = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            members[1] = new org.omg.CORBA.StructMember("bcc", type, null);

            // cc
            type = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            members[2] = new org.omg.CORBA.StructMember("cc", type, null);

            // subject
            type = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            members[3] = new org.omg.CORBA.StructMember("subject", type, null);

            // recipient
            type = com.prilenor.one.services.publisher.idl.IStringHelper.type();
            members[4] = new org.omg.CORBA.StructMember("recipient", type, null);

            // sendFile
            type = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            members[5] = new org.omg.CORBA.StructMember("sendFile", type, null);

            // id() supplies the repository id that becomes part of the TypeCode compared by
            // extract.
            _type = _orb().create_struct_tc(id(), "IEmailOptionsInfo", members);
        }

        return _type;
    }

    public static ORB _orb()
    {
        // The no-argument ORB.init returns the singleton ORB, used here only to create TypeCodes.
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IEmailOptionsInfo:1.0";
    }

    /**
     * Read IEmailOptionsInfo from a marshalled stream
     */
    public static IEmailOptionsInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        // Fields are filled in declaration order; each string comes back from IStringHelper.read,
        // and the trailing boolean from read_boolean.
        IEmailOptionsInfo value = new IEmailOptionsInfo();

        // member: additionalMessage
        value.additionalMessage = com.prilenor.one.services.publisher.idl.IStringHelper.read(istream);

        // member: bcc
        value.bcc = com.prilenor.one.services.publisher.idl.IStringHelper.read(istream);

        // member: cc
        value.cc = com.prilenor.one.services.publisher.idl.IStringHelper.read(istream);

        // member: subject
        value.subject = com.prilenor.one.services.publisher.idl.IStringHelper.read(istream);

        // member: recipient
        value.recipient = com.prilenor.one.services.publisher.idl.IStringHelper.read(istream);

        // member: sendFile
        value.sendFile = istream.read_boolean();

        return value;
    }

    /**
     * Write IEmailOptionsInfo into a marshalled stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, IEmailOptionsInfo value)
    {
        // member: additionalMessage
        com.prilenor.one.services.publisher.idl.IStringHelper.write(ostream, value.additionalMessage);

        // member: bcc
        com.prilenor.one.services.publisher.idl.IStringHelper.write(ostream, value.bcc);

        // member: cc
        com.prilenor.one.services.publisher.idl.IStringHelper.write(ostream, value.cc);

        // member: subject
        com.prilenor.one.services.publisher.idl.IStringHelper.write(ostream, value.subject);

        // member: recipient
        com.prilenor.one.services.publisher.idl.IStringHelper.write(ostream, value.recipient);

        // member: sendFile
        ostream.write_boolean(value.sendFile);
    }
}
