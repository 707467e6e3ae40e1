/*
 * Marshals one IObjectTypeInfo struct of nine members to and from CORBA streams and Any values.
 * type() assembles the struct TypeCode on first use from member TypeCodes supplied by other
 * helpers or by the ORB's primitive boolean TypeCode, then caches it in _type. read and write walk
 * the members in the same order the TypeCode lists them, so the TypeCode, read and write must
 * change together whenever a member is added, removed or moved. IObjectTypeInfoArrayHelper uses
 * read, write and type() for each element of its sequence.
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

//  Helper class for : IObjectTypeInfo
public class IObjectTypeInfoHelper
{
    public static void insert( Any a, IObjectTypeInfo that )
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IObjectTypeInfo extract( Any a )
    {
        // equal() demands an exact TypeCode match, unlike the equivalent() check in the array
        // helper.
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
            // The array length and the indexes 0 to 8 must agree with the nine fields of
            // IObjectTypeInfo and with the nine steps in read and write.
            StructMember[] _members  = new StructMember[9];
            TypeCode _tcOf_members0 = IBaseObjectMiniInfoHelper.type();
            _members[0] = new StructMember(
              "miniInfo", _tcOf_members0, null);
            // The four boolean members use the ORB's primitive boolean TypeCode, matching the
            // read_boolean and write_boolean calls below.
            TypeCode _tcOf_members1 = _orb().get_primitive_tc(TCKind.tk_boolean);
            _members[1] = new StructMember(
              "isBuiltin", _tcOf_members1, null);
            // icon is described with IUuidHelper's TypeCode and streamed by IUuidHelper, whereas
            // the other text members use IStringHelper; the TypeCode entry and both stream calls
            // have to stay on the same helper.
            TypeCode _tcOf_members2 = IUuidHelper.type();
            _members[2] = new StructMember(
              "icon", _tcOf_members2, null);
            TypeCode _tcOf_members3 = IStringHelper.type();
            _members[3] = new StructMember(
              "mimeType", _tcOf_members3, null);
            TypeCode _tcOf_members4 = IStringHelper.type();
            _members[4] = new StructMember(
              "directory", _tcOf_members4, null);
            TypeCode _tcOf_members5 = _orb().get_primitive_tc(TCKind.tk_boolean);
            _members[5] = new StructMember(
              "inline", _tcOf_members5, null);
            TypeCode _tcOf_members6 = IStringArrayHelper.type();
            _members[6] = new StructMember(
              "extensions", _tcOf_members6, null);
            TypeCode _tcOf_members7 = _orb().get_primitive_tc(TCKind.tk_boolean);
            _members[7] = new StructMember(
              "isActive", _tcOf_members7, null);
            TypeCode _tcOf_members8 = _orb().get_primitive_tc(TCKind.tk_boolean);
            _members[8] = new StructMember(
              "isIndexable", _tcOf_members8, null);
            _type = _orb().create_struct_tc(id(),"IObjectTypeInfo", _members);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IObjectTypeInfo:1.0";
    }

    public static IObjectTypeInfo read( final InputStream _in )
    {
        // Each member is decoded in the order write encodes it: miniInfo, isBuiltin, icon,
        // mimeType, directory, inline, extensions, isActive, isIndexable. Swapping two lines would
        // misread every later member.
        IObjectTypeInfo _result = new IObjectTypeInfo();
        _result.miniInfo = IBaseObjectMiniInfoHelper.read(_in);
        _result.isBuiltin = _in.read_boolean();
        _result.icon = IUuidHelper.read(_in);
        _result.mimeType = IStringHelper.read(_in);
        _result.directory = IStringHelper.read(_in);
        _result.inline = _in.read_boolean();
        _result.extensions = IStringArrayHelper.read(_in);
        _result.isActive = _in.read_boolean();
        _result.isIndexable = _in.read_boolean();
        return _result;
    }

    public static void write( final OutputStream out, IObjectTypeInfo that )
    {
        IBaseObjectMiniInfoHelper.write(out, that.miniInfo);
        out.write_boolean(that.isBuiltin);
        IUuidHelper.write(out, that.icon);
        IStringHelper.write(out, that.mimeType);
        IStringHelper.write(out, that.directory);
        out.write_boolean(that.inline);
        IStringArrayHelper.write(out, that.extensions);
        out.write_boolean(that.isActive);
        out.write_boolean(that.isIndexable);
    }
}
