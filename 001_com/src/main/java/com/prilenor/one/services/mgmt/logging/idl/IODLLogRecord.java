package com.prilenor.one.services.mgmt.logging.idl;

//BEGIN_COMPILER_GENERATED
/**
 * A log record passed to the ODL logging service. It holds only IDL types so it can be
 * marshalled over CORBA.
 */
public final class IODLLogRecord implements org.omg.CORBA.portable.IDLEntity
{
    public ILogLevel level;
    /**
     * sequenceNumber and millis travel as 64-bit IDL long long. threadId travels as a 32-bit IDL
     * long.
     */
    public long sequenceNumber;
    public String sourceClassName;
    public String sourceMethodName;
    public String message;
    public int threadId;
    public long millis;
    public String loggerName;
    public String resourceBundleName;
    /**
     * Every field is null or zero after the default constructor. The helper's write needs level
     * and loggingContext to be set.
     */
    public IKeyValue[] loggingContext;

    /**
     * The default constructor. Does not initialize member
     */
    public IODLLogRecord()
    {
    }

    /**
     * This constructor initializes the members
     */
    public IODLLogRecord(
        ILogLevel level,
        long sequenceNumber,
        String sourceClassName,
        String sourceMethodName,
        String message,
        int threadId,
        long millis,
        String loggerName,
        String resourceBundleName,
        IKeyValue[] loggingContext)
    {
        this.level = level;
        this.sequenceNumber = sequenceNumber;
        this.sourceClassName = sourceClassName;
        this.sourceMethodName = sourceMethodName;
        this.message = message;
        this.threadId = threadId;
        this.millis = millis;
        this.loggerName = loggerName;
        this.resourceBundleName = resourceBundleName;
        this.loggingContext = loggingContext;
    }
}
//END_COMPILER_GENERATED
