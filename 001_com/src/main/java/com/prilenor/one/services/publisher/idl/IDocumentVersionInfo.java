/*
 * Plain data struct for a document version: base version info, the client-side file name and a
 * size; the fields are public and start as null or 0.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDocumentVersionInfo implements org.omg.CORBA.portable.IDLEntity
{        
    public IVersionBaseInfo versionInfo = null;
    public String clientFileName = null;
    public long fileSize = (long)0;

    public IDocumentVersionInfo ()
    {
    } // ctor

    public IDocumentVersionInfo (IVersionBaseInfo _versionInfo, String _clientFileName, long _fileSize)
    {
        versionInfo = _versionInfo;
        clientFileName = _clientFileName;
        fileSize = _fileSize;
    } // ctor

} // class IDocumentVersionInfo
