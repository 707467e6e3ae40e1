/*
 * A plain data struct pairing a resource ID string with an array of accessor info entries,
 * marshalled field by field by IResourceMaskInfoHelper.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IResourceMaskInfo
    implements IDLEntity
{

    // Constructors
    public IResourceMaskInfo()
    {
    }

    public IResourceMaskInfo(String rsrcID, IAccessorInfo[] list)
    {
        resourceId = rsrcID;
        accessorList = list;
    }

    // Attributes
    public String        resourceId;
    public IAccessorInfo accessorList[];
}
