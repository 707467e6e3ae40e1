/*
 * Plain two-field struct that pairs the string versionedObject with the int versionID, both public
 * and mutable.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionElementInfo
    implements org.omg.CORBA.portable.IDLEntity
{
    public String versionedObject;
    public int versionID;

    public IVersionElementInfo()
    {
    }

    public IVersionElementInfo(String versionedObject, int versionID)
    {
        this.versionedObject = versionedObject;
        this.versionID = versionID;
    }
}
