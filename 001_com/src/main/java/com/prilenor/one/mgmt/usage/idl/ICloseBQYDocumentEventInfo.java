package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * A structure that contains information for an ICloseBQYDocument event.
 */
public final class ICloseBQYDocumentEventInfo implements IDLEntity
{
    /**
     * The details for the usageObject field in ICloseBQYDocumentEventInfo 
     */
    public IUsageObjectInfo usageObject;

    /**
     * Constructs an empty ICloseBQYDocumentEventInfo .
     */
    public ICloseBQYDocumentEventInfo() {}

    /**
     * Constructs an ICloseBQYDocumentEventInfo  with the supplied values.
     *
     * @param usageObject a IUsageObjectInfo 
     */
    public ICloseBQYDocumentEventInfo(IUsageObjectInfo usageObject)
    {
        // Stored as given, with no null check. This single member is the whole wire form of the
        // struct.
        this.usageObject = usageObject;
    }
}
