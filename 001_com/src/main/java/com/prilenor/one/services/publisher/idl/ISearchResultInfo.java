/*
 * Plain data struct that pairs an object reference record with the portal object a search found;
 * ISearchResultInfoHelper encodes objRef first, then foundObject.
 */
package com.prilenor.one.services.publisher.idl;

public final class ISearchResultInfo implements org.omg.CORBA.portable.IDLEntity
{
    public IObjectReferenceInfo objRef;
    public IPortalObject foundObject;
    
    public ISearchResultInfo()
    {
    }
    
    public ISearchResultInfo(IObjectReferenceInfo objRef, IPortalObject foundObject)
    {
        this.objRef = objRef;
        this.foundObject = foundObject;
    }
}
