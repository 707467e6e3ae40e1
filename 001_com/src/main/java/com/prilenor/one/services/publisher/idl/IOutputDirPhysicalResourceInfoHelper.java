/*
 * Marshals one IOutputDirPhysicalResourceInfo struct of seven members to and from CORBA streams
 * and Any values. type() builds the struct TypeCode on first use from nested helpers' TypeCodes
 * and the ORB's primitive boolean and long TypeCodes, and caches it in _type. read and write visit
 * the members in exactly the order the TypeCode lists them, so all three must change together.
 * IOutputDirPhysicalResourceInfoArrayHelper reuses read, write and type() for each array element.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//  Helper class for : IOutputDirPhysicalResourceInfo
public class IOutputDirPhysicalResourceInfoHelper
{
    public static void insert( Any a, IOutputDirPhysicalResourceInfo that )
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IOutputDirPhysicalResourceInfo extract( Any a )
    {
        // equal() requires an exact TypeCode match, stricter than the equivalent() check in the
        // array helper.
        if(!a.type().equal(type()))
        {
            throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        }
        return read(a.create_input_stream());
    }

    private static TypeCode _type;
    public static TypeCode type()
    {
        if (_type == null)
        {
            StructMember[] _members  = new StructMember[7];
            TypeCode _tcOf_members0 = IPhysicalResourceInfoHelper.type();
            _members[0] = new StructMember(
              "physicalResourceInfo", _tcOf_members0, null);
            TypeCode _tcOf_members1 = IStringHelper.type();
            _members[1] = new StructMember(
              "outputDir", _tcOf_members1, null);
            TypeCode _tcOf_members2 = _orb().get_primitive_tc(TCKind.tk_boolean);
            _members[2] = new StructMember(
              "isFTP", _tcOf_members2, null);
            TypeCode _tcOf_members3 = IStringHelper.type();
            _members[3] = new StructMember(
              "ftpHostName", _tcOf_members3, null);
            // The CORBA long kind is 32-bit signed, matching the Java int ftpPort and the
            // read_long and write_long calls.
            TypeCode _tcOf_members4 = _orb().get_primitive_tc(TCKind.tk_long);
            _members[4] = new StructMember(
              "ftpPort", _tcOf_members4, null);
            TypeCode _tcOf_members5 = IStringHelper.type();
            _members[5] = new StructMember(
              "userName", _tcOf_members5, null);
            // password is described by IEncryptedTextHelper's TypeCode and streamed by that
            // helper, so its TypeCode entry and the stream calls have to stay on the same helper.
            TypeCode _tcOf_members6 = IEncryptedTextHelper.type();
            _members[6] = new StructMember(
              "password", _tcOf_members6, null);
            _type = _orb().create_struct_tc(id(),"IOutputDirPhysicalResourceInfo", _members);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IOutputDirPhysicalResourceInfo:1.0";
    }

    public static IOutputDirPhysicalResourceInfo read( final InputStream _in )
    {
        IOutputDirPhysicalResourceInfo _result = new IOutputDirPhysicalResourceInfo();
        // Members are decoded in the order write sends them: physicalResourceInfo, outputDir,
        // isFTP, ftpHostName, ftpPort, userName, password. Any reordering would shift every
        // following member.
        _result.physicalResourceInfo = IPhysicalResourceInfoHelper.read(_in);
        _result.outputDir = IStringHelper.read(_in);
        _result.isFTP = _in.read_boolean();
        _result.ftpHostName = IStringHelper.read(_in);
        _result.ftpPort = _in.read_long();
        _result.userName = IStringHelper.read(_in);
        _result.password = IEncryptedTextHelper.read(_in);
        return _result;
    }

    public static void write( final OutputStream out, IOutputDirPhysicalResourceInfo that )
    {
        IPhysicalResourceInfoHelper.write(out, that.physicalResourceInfo);
        IStringHelper.write(out, that.outputDir);
        out.write_boolean(that.isFTP);
        IStringHelper.write(out, that.ftpHostName);
        out.write_long(that.ftpPort);
        IStringHelper.write(out, that.userName);
        IEncryptedTextHelper.write(out, that.password);
    }
}
