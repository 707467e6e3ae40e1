/*
 * Converts ISessionLoginInfo values to and from CORBA streams and Any containers, and builds the
 * struct TypeCode the ORB uses to describe them. insert types the Any and then writes through
 * write; extract checks the Any's type against type() and then reads through read. The twelve
 * members are listed, written and read in one fixed order. Nested values go to other helpers,
 * while the booleans and the idle time are handled directly on the stream. A change to any one of
 * type(), read or write must be mirrored in the other two.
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

public class ISessionLoginInfoHelper
{
    public ISessionLoginInfoHelper()
    {
    }

    public static void insert(Any any, ISessionLoginInfo isessionlogininfo)
    {
        // Typing the Any first keeps its TypeCode in step with the bytes written next.
        any.type(type());
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, isessionlogininfo);
    }

    public static ISessionLoginInfo extract(Any any)
    {
        // equal is a strict comparison, so only an Any carrying exactly this struct TypeCode is
        // read. Anything else raises BAD_TYPECODE without touching the stream.
        if(!any.type().equal(type()))
        {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        } else
        {
            return read(any.create_input_stream());
        }
    }

    public static TypeCode type()
    {
        // Built once and cached in _type; later calls return the same object.
        if(_type == null)
        {
            StructMember astructmember[] = new StructMember[12];
            TypeCode typecode = IClientLoginInfoHelper.type();
            astructmember[0] = new StructMember("clientInfo", typecode, null);
            typecode = IStringHelper.type();
            astructmember[1] = new StructMember("principal", typecode, null);
            typecode = IEncryptedTextHelper.type();
            astructmember[2] = new StructMember("credential", typecode, null);
            typecode = IEncryptedTextHelper.type();
            astructmember[3] = new StructMember("cssToken", typecode, null);
            typecode = _orb().get_primitive_tc(TCKind.tk_boolean);
            astructmember[4] = new StructMember("isLoginFromSecurityAgent", typecode, null);
            typecode = _orb().get_primitive_tc(TCKind.tk_boolean);
            astructmember[5] = new StructMember("isLoginToCSS", typecode, null);
            // authenticationSystem and domainId are described with IUuidHelper while their Java
            // fields are String, and read and write use IUuidHelper for them as well.
            typecode = IUuidHelper.type();
            astructmember[6] = new StructMember("authenticationSystem", typecode, null);
            // long long matches the Java long field and the read_longlong and write_longlong
            // calls.
            typecode = _orb().get_primitive_tc(TCKind.tk_longlong);
            astructmember[7] = new StructMember("maxIdleTime", typecode, null);
            typecode = _orb().get_primitive_tc(TCKind.tk_boolean);
            astructmember[8] = new StructMember("authenticateDirectly", typecode, null);
            typecode = IUuidHelper.type();
            astructmember[9] = new StructMember("domainId", typecode, null);
            typecode = IStringHelper.type();
            astructmember[10] = new StructMember("domainHierarchy", typecode, null);
            typecode = IPropertyValueListHelper.type();
            astructmember[11] = new StructMember("propertyValues", typecode, null);
            _type = _orb().create_struct_tc(id(), "ISessionLoginInfo", astructmember);
        }
        return _type;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/ISessionLoginInfo:1.0";
    }

    /**
     * Reads the members into a new instance in the exact order that write emits them. Any mismatch
     * with the sender's order misaligns every later member.
     */
    public static ISessionLoginInfo read(InputStream inputstream)
    {
        ISessionLoginInfo isessionlogininfo = new ISessionLoginInfo();
        isessionlogininfo.clientInfo = IClientLoginInfoHelper.read(inputstream);
        isessionlogininfo.principal = IStringHelper.read(inputstream);
        isessionlogininfo.credential = IEncryptedTextHelper.read(inputstream);
        isessionlogininfo.cssToken = IEncryptedTextHelper.read(inputstream);
        isessionlogininfo.isLoginFromSecurityAgent = inputstream.read_boolean();
        isessionlogininfo.isLoginToCSS = inputstream.read_boolean();
        isessionlogininfo.authenticationSystem = IUuidHelper.read(inputstream);
        isessionlogininfo.maxIdleTime = inputstream.read_longlong();
        isessionlogininfo.authenticateDirectly = inputstream.read_boolean();
        isessionlogininfo.domainId = IUuidHelper.read(inputstream);
        isessionlogininfo.domainHierarchy = IStringHelper.read(inputstream);
        isessionlogininfo.propertyValues = IPropertyValueListHelper.read(inputstream);
        return isessionlogininfo;
    }

    /**
     * Writes the twelve members in the order type() declares them; nested values, null or not, are
     * handed to their helpers unchanged.
     */
    public static void write(OutputStream outputstream, ISessionLoginInfo isessionlogininfo)
    {
        IClientLoginInfoHelper.write(outputstream, isessionlogininfo.clientInfo);
        IStringHelper.write(outputstream, isessionlogininfo.principal);
        IEncryptedTextHelper.write(outputstream, isessionlogininfo.credential);
        IEncryptedTextHelper.write(outputstream, isessionlogininfo.cssToken);
        outputstream.write_boolean(isessionlogininfo.isLoginFromSecurityAgent);
        outputstream.write_boolean(isessionlogininfo.isLoginToCSS);
        IUuidHelper.write(outputstream, isessionlogininfo.authenticationSystem);
        outputstream.write_longlong(isessionlogininfo.maxIdleTime);
        outputstream.write_boolean(isessionlogininfo.authenticateDirectly);
        IUuidHelper.write(outputstream, isessionlogininfo.domainId);
        IStringHelper.write(outputstream, isessionlogininfo.domainHierarchy);
        IPropertyValueListHelper.write(outputstream, isessionlogininfo.propertyValues);
    }

    /**
     * Cache for type(); it stays null until first built.
     */
    private static TypeCode _type;
}
