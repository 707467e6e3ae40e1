package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

import java.io.File;
import java.io.IOException;

/**
 * This interface handles file transfers between the Portal client and server
 */
public interface FileTransportManager 
{
    /**
     * The Uuid names a stream, the same kind of identifier sendFile and sendData return.
     */
    public File receiveFile( Uuid streamUuid, String pathName) throws IOException,BaseException;
    /**
     * deleteFile tells the call whether to delete the local file as part of sending it.
     */
    public Uuid sendFile( File file, boolean deleteFile) throws IOException,BaseException;
    public Uuid sendData( byte[] data) throws IOException,BaseException;
}
