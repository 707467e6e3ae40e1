/*
 * CORBA struct value pairing an IBaseObjectMiniInfo with a string object type name, held in public
 * fields that are set directly or through the full constructor.
 */
package com.prilenor.one.services.publisher.idl;

public final class IObjectReferenceInfo implements org.omg.CORBA.portable.IDLEntity
{
    public IBaseObjectMiniInfo miniInfo;
    public java.lang.String objectType;

    public IObjectReferenceInfo()
    {
    }

    public IObjectReferenceInfo(IBaseObjectMiniInfo _miniInfo,
        java.lang.String _objectType)
    {
        miniInfo = _miniInfo;
        objectType = _objectType;
    }
}
