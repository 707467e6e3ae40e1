/*
 * Serialises ILogMessage records to CORBA streams and Any values and supplies their struct
 * TypeCode. write and read walk the eight members in one fixed order, sending the seven text
 * members as wide strings through IStringHelper and Level through ILogLevelEnumHelper. insert and
 * extract wrap those calls around an Any. type() builds the TypeCode on its first call from those
 * helpers' own TypeCodes and caches it in a static field, and ILogMessageListHelper reuses read,
 * write and type() for arrays of messages.
 */
package com.prilenor.one.services.helper.idl;

/**
 * Helper for the IDL struct ILogMessage.
 */


public class ILogMessageHelper
{
    /**
     * Cached struct TypeCode, null until type() first builds it.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, ILogMessage s)
    {
        // Sets the Any's TypeCode before writing, so a later extract on the same Any passes its
        // equal check.
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
    }

    public static ILogMessage extract(org.omg.CORBA.Any any)
    {
        // equal demands the identical struct TypeCode, including the id and member names; anything
        // else raises BAD_TYPECODE.
        if ( !any.type().equal(type()) ) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        org.omg.CORBA.portable.InputStream _input = any.create_input_stream();
        return read(_input);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if ( _type == null )
        {
            // Eight members; index 5 is Level, the only one that is not a wide string, and its
            // place here must match where read and write handle it.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[8];

            // define ILogMessage::SessionId member 
            org.omg.CORBA.TypeCode _SessionId_member = IStringHelper.type();
            _members[0]= new org.omg.CORBA.StructMember("SessionId", _SessionId_member, null);

            // define ILogMessage::SubjectName member 
            org.omg.CORBA.TypeCode _SubjectName_member = IStringHelper.type();
            _members[1]= new org.omg.CORBA.StructMember("SubjectName", _SubjectName_member, null);

            // define ILogMessage::ResourceId member 
            org.omg.CORBA.TypeCode _ResourceId_member = IStringHelper.type();
            _members[2]= new org.omg.CORBA.StructMember("ResourceId", _ResourceId_member, null);

            // define ILogMessage::ResourceName member 
            org.omg.CORBA.TypeCode _ResourceName_member = IStringHelper.type();
            _members[3]= new org.omg.CORBA.StructMember("ResourceName", _ResourceName_member, null);

            // define ILogMessage::SubSystem member 
            org.omg.CORBA.TypeCode _SubSystem_member = IStringHelper.type();
            _members[4]= new org.omg.CORBA.StructMember("SubSystem", _SubSystem_member, null);

            // define ILogMessage::Level member 
            org.omg.CORBA.TypeCode _Level_member = ILogLevelEnumHelper.type();
            _members[5]= new org.omg.CORBA.StructMember("Level", _Level_member, null);

            // define ILogMessage::Message member 
            org.omg.CORBA.TypeCode _Message_member = IStringHelper.type();
            _members[6]= new org.omg.CORBA.StructMember("Message", _Message_member, null);

            // define ILogMessage::MessageTag member 
            org.omg.CORBA.TypeCode _MessageTag_member = IStringHelper.type();
            _members[7]= new org.omg.CORBA.StructMember("MessageTag", _MessageTag_member, null);

            // Built from the IStringHelper and ILogLevelEnumHelper TypeCodes, so the first call
            // here also initialises those helpers' caches.
            _type = _orb().create_struct_tc(id(), "ILogMessage", _members);
        } // if
        return _type;
    } // type

    public static org.omg.CORBA.ORB _orb()
    {
        // ORB.init() without arguments returns the singleton ORB, which every helper here uses to
        // create TypeCodes.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb;
    } // _orb

    public static String id()
    {
        return "IDL:com/prilenor/one/services/helper/idl/ILogMessage:1.0";
    } // id

    public static ILogMessage read(org.omg.CORBA.portable.InputStream s)
    {
        // Fields are read strictly in wire order; the Level read between SubSystem and Message
        // consumes an unsigned long, so misplacing it would misalign every string after it.
        ILogMessage result = new ILogMessage();        
        // read ILogMessage::SessionId member 
        result.SessionId = IStringHelper.read(s);

        // read ILogMessage::SubjectName member 
        result.SubjectName = IStringHelper.read(s);

        // read ILogMessage::ResourceId member 
        result.ResourceId = IStringHelper.read(s);

        // read ILogMessage::ResourceName member 
        result.ResourceName = IStringHelper.read(s);

        // read ILogMessage::SubSystem member 
        result.SubSystem = IStringHelper.read(s);

        // read ILogMessage::Level member 
        result.Level = ILogLevelEnumHelper.read(s);

        // read ILogMessage::Message member 
        result.Message = IStringHelper.read(s);

        // read ILogMessage::MessageTag member 
        result.MessageTag = IStringHelper.read(s);

        return result;
    } // read

    /**
     * Emits the members in the order read expects; a null record throws NullPointerException, and
     * so does a null Level when value() is called on it.
     */
    public static void write(org.omg.CORBA.portable.OutputStream s, ILogMessage value)
    {
        // write ILogMessage::SessionId member 
        IStringHelper.write(s, value.SessionId);

        // write ILogMessage::SubjectName member 
        IStringHelper.write(s, value.SubjectName);

        // write ILogMessage::ResourceId member 
        IStringHelper.write(s, value.ResourceId);

        // write ILogMessage::ResourceName member 
        IStringHelper.write(s, value.ResourceName);

        // write ILogMessage::SubSystem member 
        IStringHelper.write(s, value.SubSystem);

        // write ILogMessage::Level member 
        ILogLevelEnumHelper.write(s, value.Level);

        // write ILogMessage::Message member 
        IStringHelper.write(s, value.Message);

        // write ILogMessage::MessageTag member 
        IStringHelper.write(s, value.MessageTag);

    } // write

} // class ILogMessageHelper
