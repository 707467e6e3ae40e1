package com.prilenor.one.component.transport.idl;

/**
 * 
 * File transportation info, file info is described as local file or remote
 * file.
 */

public final class IFileTransportInfo implements
        org.omg.CORBA.portable.IDLEntity {
    public String requestId;

    public String fileName;

    /**
     * fileInfo selects local or remote file info. The no-argument constructor leaves all three
     * fields null.
     */
    public IFileInfo fileInfo;

    public IFileTransportInfo() {}

    public IFileTransportInfo(String requestId, String fileName,
            IFileInfo fileInfo) {
        this.requestId = requestId;
        this.fileName = fileName;
        this.fileInfo = fileInfo;
    }
}
