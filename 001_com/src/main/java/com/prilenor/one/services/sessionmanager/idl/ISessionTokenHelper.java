/*
 * Converts ISessionToken values to and from CORBA streams and Any containers. type() builds the
 * struct TypeCode once and caches it. insert stamps an Any with that TypeCode before writing, and
 * extract rejects any Any whose TypeCode is not equal to it. read and write process the four
 * fields in one fixed order, the three identifiers through IUuidHelper and the address through
 * INetAddressHelper, so the two methods and the struct member list must stay in step.
 */
package com.prilenor.one.services.sessionmanager.idl;

public class ISessionTokenHelper
{
    /**
     * Cached struct TypeCode; null until the first type() call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, ISessionToken sessionToken)
    {
        any.type(type());
        write(any.create_output_stream(), sessionToken);
    }

    public static ISessionToken extract(org.omg.CORBA.Any any)
    {
        // Uses the strict equal test instead of equivalent, so an Any described by an aliased or
        // differently named TypeCode fails with BAD_TYPECODE, even if its layout matches.
        if ( !any.type().equal(type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Lazy initialisation without a lock: concurrent first calls may each build a TypeCode,
        // and the last assignment wins.
        if (_type == null)
        {
            org.omg.CORBA.StructMember[] sessionToken = new org.omg.CORBA.StructMember[4];
            org.omg.CORBA.TypeCode localTypeCode = IUuidHelper.type();
            sessionToken[0] = new org.omg.CORBA.StructMember("sessionId", localTypeCode, null);
            localTypeCode = IUuidHelper.type();
            sessionToken[1] = new org.omg.CORBA.StructMember("subjectId", localTypeCode, null);
            localTypeCode = IUuidHelper.type();
            sessionToken[2] = new org.omg.CORBA.StructMember("sessionManagerId", localTypeCode, null);
            localTypeCode = INetAddressHelper.type();
            sessionToken[3] = new org.omg.CORBA.StructMember("gsmAddress", localTypeCode, null);
            // The member order here (sessionId, subjectId, sessionManagerId, gsmAddress) must
            // match the order used by read and write.
            _type = _orb().create_struct_tc(id(), "ISessionToken", sessionToken);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        // ORB.init() with no arguments returns the process-wide singleton ORB, which is enough to
        // act as a TypeCode factory.
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/ISessionToken:1.0";
    }

    public static ISessionToken read(org.omg.CORBA.portable.InputStream _input)
    {
        // Starts from an empty token so each field can be filled in stream order; if a read fails
        // partway, an exception is thrown and no token is returned.
        ISessionToken sessionToken = new ISessionToken();
        // begin read sessionId
        sessionToken.sessionId = IUuidHelper.read(_input);
        // end read sessionId

        // begin read subjectId
        sessionToken.subjectId = IUuidHelper.read(_input);
        // end read subjectId

        // begin read sessionManagerId
        sessionToken.sessionManagerId = IUuidHelper.read(_input);
        // end read sessionManagerId

        // begin read gsmAddress
        sessionToken.gsmAddress = INetAddressHelper.read(_input);
        // end read gsmAddress

        return sessionToken;
    }

    /**
     * Dereferences sessionToken directly, so passing null throws NullPointerException before
     * anything is written.
     */
    public static void write(org.omg.CORBA.portable.OutputStream _output, ISessionToken sessionToken)
    {
        // begin write sessionId
        IUuidHelper.write(_output, sessionToken.sessionId);
        // end write sessionId

        // begin write subjectId
        IUuidHelper.write(_output, sessionToken.subjectId);
        // end write subjectId

        // begin write sessionManagerId
        IUuidHelper.write(_output, sessionToken.sessionManagerId);
        // end write sessionManagerId

        // begin write gsmAddress
        INetAddressHelper.write(_output, sessionToken.gsmAddress);
        // end write gsmAddress

    }
}
