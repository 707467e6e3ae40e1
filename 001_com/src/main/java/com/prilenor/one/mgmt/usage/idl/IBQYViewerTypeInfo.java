package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * A structure that contains information for an IBQYViewerType event.
 */
public final class IBQYViewerTypeInfo implements IDLEntity
{
    /**
     * The details for the usageObject field in IBQYViewerTypeInfo 
     */
    public IUsageObjectInfo usageObject;

    /**
     * The details for the isIHTML field in IBQYViewerTypeInfo 
     */
    public boolean isIHTML;

    /**
     * Constructs an empty IBQYViewerTypeInfo .
     */
    public IBQYViewerTypeInfo() {}

    /**
     * Constructs an IBQYViewerTypeInfo  with the supplied values.
     *
     * @param usageObject a IUsageObjectInfo 
     * @param isIHTML a boolean 
     */
    public IBQYViewerTypeInfo(IUsageObjectInfo usageObject, boolean isIHTML)
    {
        // Fields are stored exactly as given, with no checks. A null usageObject is kept here and
        // is only reached when the helper writes the struct.
        this.usageObject = usageObject;
        this.isIHTML  = isIHTML;
    }
}
