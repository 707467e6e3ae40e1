/*
 * Converts IBQYOutputFileInfo values to and from CORBA streams and Any containers, and describes
 * them as a five-member struct TypeCode. insert types an Any with type() and writes into it;
 * extract reads only when the TypeCode is equal. read, write and type() share one member order:
 * path, alias, FTP address, FTP user and the encrypted password text. The TypeCode is cached in a
 * static field after first use.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * This IDL structure describes a single output file: its path, alias
 * and FTP target.
 */

public class IBQYOutputFileInfoHelper
{
    /**
     * Cached struct TypeCode; null until type() is first called.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.publisher.idl.IBQYOutputFileInfo s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static com.prilenor.one.services.publisher.idl.IBQYOutputFileInfo extract(org.omg.CORBA.Any any)
    {
        // The equal check rejects an Any built for any other struct before any bytes are read.
        if(any.type().equal(type()))
            return read(any.create_input_stream());
        else
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            org.omg.CORBA.StructMember  _members[] = new org.omg.CORBA.StructMember[5];
            org.omg.CORBA.TypeCode      _type_of_member;

            // path is described with the UUID helper, not the string helper used for the next
            // three members; read and write use IUuidHelper for it too, so all three agree.
            _type_of_member = com.prilenor.one.common.idl.IUuidHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("path", _type_of_member, null);
            _type_of_member = com.prilenor.one.common.idl.IStringHelper.type();
            _members[1] = new org.omg.CORBA.StructMember("alias", _type_of_member, null);
            _type_of_member = com.prilenor.one.common.idl.IStringHelper.type();
            _members[2] = new org.omg.CORBA.StructMember("ftpaddr", _type_of_member, null);
            _type_of_member = com.prilenor.one.common.idl.IStringHelper.type();
            _members[3] = new org.omg.CORBA.StructMember("ftpuser", _type_of_member, null);
            // ftppwd is typed through IEncryptedTextHelper, matching its IEncryptedText field.
            _type_of_member = com.prilenor.one.common.idl.IEncryptedTextHelper.type();
            _members[4] = new org.omg.CORBA.StructMember("ftppwd", _type_of_member, null);
            _type = _orb().create_struct_tc(id(), "IBQYOutputFileInfo", _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IBQYOutputFileInfo:1.0";
    }

    public static com.prilenor.one.services.publisher.idl.IBQYOutputFileInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        // Members are read in the same sequence write emits them; changing one order without the
        // other misreads every later field.
        com.prilenor.one.services.publisher.idl.IBQYOutputFileInfo newOne = new com.prilenor.one.services.publisher.idl.IBQYOutputFileInfo();
        newOne.path = com.prilenor.one.common.idl.IUuidHelper.read(istream);
        newOne.alias = com.prilenor.one.common.idl.IStringHelper.read(istream);
        newOne.ftpaddr = com.prilenor.one.common.idl.IStringHelper.read(istream);
        newOne.ftpuser = com.prilenor.one.common.idl.IStringHelper.read(istream);
        newOne.ftppwd = com.prilenor.one.common.idl.IEncryptedTextHelper.read(istream);
        return newOne;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IBQYOutputFileInfo value)
    {
        com.prilenor.one.common.idl.IUuidHelper.write(ostream, value.path);
        com.prilenor.one.common.idl.IStringHelper.write(ostream, value.alias);
        com.prilenor.one.common.idl.IStringHelper.write(ostream, value.ftpaddr);
        com.prilenor.one.common.idl.IStringHelper.write(ostream, value.ftpuser);
        com.prilenor.one.common.idl.IEncryptedTextHelper.write(ostream, value.ftppwd);
    }

}
