/*
 * Groups an IDocumentInfo with two user name and encrypted password pairs, four boolean flags and
 * an IVersionElementInfo; IOCEDocumentInfoHelper marshals the fields in this declaration order.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IEncryptedText;

public final class IOCEDocumentInfo implements org.omg.CORBA.portable.IDLEntity
{
    public IDocumentInfo docInfo;
    public java.lang.String defDBUserName;
    /**
     * Passwords are held as IEncryptedText values rather than strings and go onto the wire through
     * IEncryptedTextHelper.
     */
    public IEncryptedText defDBPassword;
    public java.lang.String oceDBUserName;
    public IEncryptedText oceDBPassword;
    /**
     * The four booleans are not declared together: their wire positions follow this field order,
     * with metaOCE between the second and third.
     */
    public boolean ocePromptUser;
    public boolean oceMetaUseThis;
    public IVersionElementInfo metaOCE;
    public boolean ssoAllowed;
    public boolean ssoSupported;

    public IOCEDocumentInfo()
    {
    }

    public IOCEDocumentInfo(IDocumentInfo _docInfo, java.lang.String
        _defDBUserName, IEncryptedText _defDBPassword,
        java.lang.String _oceDBUserName, IEncryptedText
        _oceDBPassword, boolean _ocePromptUser, boolean
        _oceMetaUseThis, IVersionElementInfo _metaOCE, boolean
        _ssoAllowed, boolean _ssoSupported)
    {
        docInfo = _docInfo;
        defDBUserName = _defDBUserName;
        defDBPassword = _defDBPassword;
        oceDBUserName = _oceDBUserName;
        oceDBPassword = _oceDBPassword;
        ocePromptUser = _ocePromptUser;
        oceMetaUseThis = _oceMetaUseThis;
        metaOCE = _metaOCE;
        ssoAllowed = _ssoAllowed;
        ssoSupported = _ssoSupported;
    }
}
