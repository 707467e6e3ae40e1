/*
 * Plain data record for one log entry: seven public wide-string fields plus a Level, which
 * ILogMessageHelper streams in declaration order.
 */
package com.prilenor.one.services.helper.idl;

/**
 * IDL struct ILogMessage.
 */


public final class ILogMessage implements org.omg.CORBA.portable.IDLEntity
{
    public String SessionId;

    public String SubjectName;

    public String ResourceId;

    public String ResourceName;

    public String SubSystem;

    public ILogLevelEnum Level;

    public String Message;

    public String MessageTag;

    /**
     * Leaves every field null, including Level, and ILogMessageHelper.read assigns them all.
     */
    public ILogMessage()
    {
        super();
    }

    /**
     * Parameters follow the same order as the fields and as the wire layout.
     */
    public ILogMessage(
        String SessionId, String SubjectName, String ResourceId, String ResourceName, String SubSystem,
        ILogLevelEnum Level, String Message, String MessageTag)
    {
        super();
        this.SessionId = SessionId;
        this.SubjectName = SubjectName;
        this.ResourceId = ResourceId;
        this.ResourceName = ResourceName;
        this.SubSystem = SubSystem;
        this.Level = Level;
        this.Message = Message;
        this.MessageTag = MessageTag;
    } // ctor

} // class ILogMessage
