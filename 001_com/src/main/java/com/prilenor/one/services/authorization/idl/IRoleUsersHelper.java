/*
 * Builds the CORBA TypeCode for the IRoleUsers union and moves IRoleUsers values between CDR
 * streams and Any containers. write sends the short discriminator first, then either the struct
 * through IRoleUsersStructHelper or a single boolean. read consumes them in the same order and
 * sets the matching branch. insert and extract wrap that stream code around an Any after setting
 * or checking its TypeCode.
 */
package com.prilenor.one.services.authorization.idl;

public class IRoleUsersHelper {
    public static org.omg.CORBA.ORB _orb()
    {
        // ORB.init() with no arguments returns the singleton ORB, which is used here only as a
        // factory for TypeCodes and Anys.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Built by the first type() call and reused by every later call.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type()
        {
            if (_type == null)
            {
                // Two members: the struct branch under label 0, and the boolean branch as the
                // default member.
                org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember[2];

                // value IRoleUsersStruct
                org.omg.CORBA.Any _member_label_any
                    = _orb().create_any();
                _member_label_any.insert_short((short)0);
                org.omg.CORBA.TypeCode _member_type
                    = com.prilenor.one.services.authorization.idl.IRoleUsersStructHelper.type();
                _members[0] = new org.omg.CORBA.UnionMember(
                                                            "value",
                                                            _member_label_any,
                                                            _member_type,
                                                            null);

                // empty, the default member (octet label 0)
                _member_label_any
                    = _orb().create_any();
                // Under CORBA union TypeCode rules, an octet label of 0 marks this member as the
                // default, so it covers every discriminator that is not 0.
                _member_label_any.insert_octet((byte)0);
                _member_type
                    = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
                _members[1] = new org.omg.CORBA.UnionMember(
                                                            "empty",
                                                            _member_label_any,
                                                            _member_type,
                                                            null);

                org.omg.CORBA.TypeCode discriminator = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
                // The discriminator TypeCode is short, matching the short that read and write put
                // first on the wire.
                _type = _orb().create_union_tc(id(),"IRoleUsers",discriminator,_members);
            }
            return _type;
        }
    public static void insert(org.omg.CORBA.Any a,IRoleUsers that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,that);
    }

    public static IRoleUsers extract(org.omg.CORBA.Any a)
    {
        // Uses strict equal, so the Any must carry exactly this union TypeCode, not an alias of
        // it.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);

    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/authorization/idl/IRoleUsers:1.0";
    }
    public static IRoleUsers read(org.omg.CORBA.portable.InputStream in)
    {
        IRoleUsers _result
            = new IRoleUsers();
        // The discriminator is read first because it decides which branch's data follows in the
        // stream.
        short _d = in.read_short();
        switch (_d) {
            case 0:
                {
                    IRoleUsersStruct _value;
                    _value = IRoleUsersStructHelper.read(in);
                    // Passes the received label on, and the checking setter accepts it because the
                    // label is 0.
                    _result.value(_value,_d);
                    break;
                }
            default: 
                boolean _dflt;
                _dflt = in.read_boolean();
                // Any other label, for example 5, is followed by one boolean. It is stored under
                // label 5 as received, not replaced with 32767.
                _result.empty(_dflt,_d);
                break;
            }
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,IRoleUsers _that)
    {
        out.write_short(_that.discriminator());
        switch (_that.discriminator()) {
        case 0:
            IRoleUsersStructHelper.write(out,_that.value());
            break;
        default:
            // Reached only for nonzero labels, so empty() finds the boolean branch set and does
            // not throw.
            out.write_boolean(_that.empty());
            break;
        }
    }

}
