/*
 * Marshals IFileInfo unions. write emits the short discriminator and then the chosen arm through
 * ILocalFileInfoHelper or IRemoteFileInfoHelper. read follows the same order and rebuilds the
 * union with the discriminator it read. type() builds and caches a union TypeCode with a short
 * discriminator and two members, local and remote. insert and extract move values into and out of
 * a CORBA Any tagged with that TypeCode.
 */
package com.prilenor.one.component.transport.idl;

/**
 * 
 * File transportation info, file info is described as local file or remote
 * file.
 */

public class IFileInfoHelper {
    public static void insert(org.omg.CORBA.Any a, IFileInfo that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static IFileInfo extract(org.omg.CORBA.Any a) {
        // equal demands an exact TypeCode match, so an Any typed through an alias of this union is
        // rejected.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE(
                    "Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type() {
        // Built on the first call and then cached; building it calls ILocalFileInfoHelper.type()
        // and IRemoteFileInfoHelper.type() for the member TypeCodes.
        if (_type == null) {
            org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember[2];
            org.omg.CORBA.TypeCode _tc;
            org.omg.CORBA.Any _any;

            _any = _orb().create_any();
            // The localFile member is labelled with short 0, the same value that selects the local
            // arm in read and write.
            _any.insert_short((short) 0);
            _tc = ILocalFileInfoHelper.type();
            _members[0] = new org.omg.CORBA.UnionMember("localFile", _any,
                    _tc, null);

            _any = _orb().create_any();
            _any.insert_octet((byte) 0);
            // The second member carries the remote arm's TypeCode; read and write send every
            // nonzero discriminator to this arm.
            _tc = IRemoteFileInfoHelper.type();
            _members[1] = new org.omg.CORBA.UnionMember("remoteFile", _any,
                    _tc, null);
            org.omg.CORBA.TypeCode _disc_tc = _orb().get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_short);
            _type = _orb().create_union_tc(id(), "IFileInfo", _disc_tc,
                    _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/transport/idl/IFileInfo:1.0";
    }

    public static IFileInfo read(org.omg.CORBA.portable.InputStream in) {
        IFileInfo _result = new IFileInfo();
        short disc;
        // The discriminator comes first on the wire and decides which helper reads the bytes that
        // follow: 0 reads an ILocalFileInfo, while 7 reads an IRemoteFileInfo.
        disc = in.read_short();
        switch (disc) {
        case 0: {
            ILocalFileInfo _value;
            _value = ILocalFileInfoHelper.read(in);
            // Passing disc keeps the wire value, so a union read with 7 is later written back with
            // 7.
            _result.localFile(_value, disc);
        }
            break;
        default: {
            IRemoteFileInfo _value;
            _value = IRemoteFileInfoHelper.read(in);
            _result.remoteFile(_value, disc);
        }
            break;
        }
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
            IFileInfo that) {
        // The discriminator is written before the payload to match read's order. The getter called
        // below throws BAD_OPERATION if the arm does not fit the discriminator, but the setters
        // always keep the two consistent.
        out.write_short(that.discriminator());
        switch (that.discriminator()) {
        case 0:
            ILocalFileInfoHelper.write(out, that.localFile());
            break;
        default:
            IRemoteFileInfoHelper.write(out, that.remoteFile());
            break;
        }
    }
}
