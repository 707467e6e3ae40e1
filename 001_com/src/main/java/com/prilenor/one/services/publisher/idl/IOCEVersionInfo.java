/*
 * CORBA struct value wrapping one IDocumentVersionInfo, which IOCEVersionInfoHelper marshals
 * through that type's own helper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IOCEVersionInfo implements org.omg.CORBA.portable.IDLEntity
{
    public IDocumentVersionInfo docInfo;

    public IOCEVersionInfo()
    {
    }

    public IOCEVersionInfo(IDocumentVersionInfo _docInfo)
    {
        docInfo = _docInfo;
    }
}
