/*
 * Converts ISessionContextInfo values to and from CORBA streams and Any containers, and describes
 * the struct to the ORB as a TypeCode. insert and extract wrap write and read around an Any whose
 * type is set to, or checked against, the cached TypeCode from type(). read and write walk the
 * eight members in one fixed order and hand nested members to their own helpers. The member order
 * in type(), read and write must therefore stay identical, or the bytes will not line up with a
 * peer.
 */
package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ISessionContextInfoHelper
{
    public ISessionContextInfoHelper()
    {
    }

    public static void insert(Any any,
                              ISessionContextInfo isessioncontextinfo)
    {
        // The type is set before the stream is created so that the Any carries the struct TypeCode
        // along with the bytes written next.
        any.type(type());
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, isessioncontextinfo);
    }

    public static ISessionContextInfo extract(Any any)
    {
        // equal compares TypeCodes strictly, so an Any holding any other type, including an alias
        // of this struct, is rejected with BAD_TYPECODE before any bytes are read.
        if (!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        else
            return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        // Built on the first call and then reused; each nested helper's type() supplies the
        // TypeCode of the matching member.
        if(_type == null)
        {
            StructMember astructmember[] = new StructMember[8];
            TypeCode typecode = ISubjectHelper.type();
            astructmember[0] = new StructMember("subject", typecode, null);
            // The three time members are IDL long long, which matches the Java long fields and the
            // read_longlong and write_longlong calls below.
            typecode = _orb().get_primitive_tc(TCKind.tk_longlong);
            astructmember[1] = new StructMember("maxIdleTime", typecode, null);
            typecode = _orb().get_primitive_tc(TCKind.tk_longlong);
            astructmember[2] = new StructMember("creationTime", typecode, null);
            typecode = _orb().get_primitive_tc(TCKind.tk_longlong);
            astructmember[3] = new StructMember("lastAccessedTime", typecode, null);
            typecode = IUuidHelper.type();
            astructmember[4] = new StructMember("authenticationSystemId", typecode, null);
            typecode = IPropertyValueListHelper.type();
            astructmember[5] = new StructMember("propertyValues", typecode, null);
            typecode = IAccessInfoHelper.type();
            astructmember[6] = new StructMember("accessInfo", typecode, null);
            typecode = ISessionTokenHelper.type();
            astructmember[7] = new StructMember("sessionToken", typecode, null);
            _type = _orb().create_struct_tc(id(), "ISessionContextInfo", astructmember);
        }
        return _type;
    }

    public static ORB _orb()
    {
        // ORB.init() with no arguments returns the process-wide singleton ORB, which is used here
        // only as a TypeCode factory.
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/ISessionContextInfo:1.0";
    }

    /**
     * Fills a new instance member by member, in the order that write emits them. A stream from a
     * peer that uses another order or member count yields wrong values or a MARSHAL error.
     */
    public static ISessionContextInfo read(InputStream inputstream)
    {
        ISessionContextInfo isessioncontextinfo = new ISessionContextInfo();
        isessioncontextinfo.subject = ISubjectHelper.read(inputstream);
        isessioncontextinfo.maxIdleTime = inputstream.read_longlong();
        isessioncontextinfo.creationTime = inputstream.read_longlong();
        isessioncontextinfo.lastAccessedTime = inputstream.read_longlong();
        isessioncontextinfo.authenticationSystemId = IUuidHelper.read(inputstream);
        isessioncontextinfo.propertyValues = IPropertyValueListHelper.read(inputstream);
        isessioncontextinfo.accessInfo = IAccessInfoHelper.read(inputstream);
        isessioncontextinfo.sessionToken = ISessionTokenHelper.read(inputstream);
        return isessioncontextinfo;
    }

    /**
     * Writes the members in the order type() lists them; nested members are passed to their own
     * helpers unchanged.
     */
    public static void write(OutputStream outputstream,
                             ISessionContextInfo isessioncontextinfo)
    {
        ISubjectHelper.write(outputstream, isessioncontextinfo.subject);
        outputstream.write_longlong(isessioncontextinfo.maxIdleTime);
        outputstream.write_longlong(isessioncontextinfo.creationTime);
        outputstream.write_longlong(isessioncontextinfo.lastAccessedTime);
        IUuidHelper.write(outputstream, isessioncontextinfo.authenticationSystemId);
        IPropertyValueListHelper.write(outputstream, isessioncontextinfo.propertyValues);
        IAccessInfoHelper.write(outputstream, isessioncontextinfo.accessInfo);
        ISessionTokenHelper.write(outputstream, isessioncontextinfo.sessionToken);
    }

    /**
     * Cache for type(); it stays null until the first call.
     */
    private static TypeCode _type;
}
