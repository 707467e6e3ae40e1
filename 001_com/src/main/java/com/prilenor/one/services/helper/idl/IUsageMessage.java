/*
 * Plain struct with ten string fields and one usage event enum field. The no-arg constructor
 * leaves every field null. IUsageMessageHelper.read relies on that constructor and then fills each
 * field from the stream.
 */
package com.prilenor.one.services.helper.idl;

import com.prilenor.one.mgmt.usage.idl.IUsageEventEnum;

final public class IUsageMessage implements org.omg.CORBA.portable.IDLEntity
{        
    public IUsageMessage ()
    {
    } // ctor
    
    /**
     * The arguments map one to one onto the fields, in the same order that IUsageMessageHelper
     * writes them to the wire.
     */
    public IUsageMessage (String _SessionId, String _SubjectName, String _ResourceId, String _ResourceName, IUsageEventEnum _typeEnum, String _ScheduledId, String _DataSource, String _UserName, String _QueryString, String _QueryName, String _SessionToken)
    {
        SessionId = _SessionId;
        SubjectName = _SubjectName;
        ResourceId = _ResourceId;
        ResourceName = _ResourceName;
        typeEnum = _typeEnum;
        ScheduledId = _ScheduledId;
        DataSource = _DataSource;
        UserName = _UserName;
        QueryString = _QueryString;
        QueryName = _QueryName;
        SessionToken = _SessionToken;
    } // ctor

    public String SessionId;
    public String SubjectName;
    public String ResourceId;
    public String ResourceName;
    public com.prilenor.one.mgmt.usage.idl.IUsageEventEnum typeEnum;
    public String ScheduledId;
    public String DataSource;
    public String UserName;
    public String QueryString;
    public String QueryName;
    public String SessionToken;
}
