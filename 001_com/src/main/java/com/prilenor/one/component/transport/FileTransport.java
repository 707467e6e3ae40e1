package com.prilenor.one.component.transport;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.transport.idl.IFileReceiver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * An interface used to send files to and request files from other applications.
 */
public interface FileTransport {

    /** Gets the location of the Java Object
     *
     * @return The string containing the location of the File Transporter.
     *   @throws BaseException Exception thrown in case of problems
     */
    String getLocation()
            throws BaseException;

    /**
     * Send a file over using fileContents as the file contents.
     *
     * @param fileContents This the byte information version of the file
     * @param fileName  The name of the file being sent.
     * @param requestId The request Object that sent the original file request.
     * @return The request Id for the transport.
     * @throws BaseException Exception thrown in case of problems
     * @throws IOException Exception thrown in case of problems
     */
    Uuid sendFile(byte[] fileContents, String fileName, Uuid requestId)
            throws BaseException, IOException;

    /**
     * Send a file over using a InputStream as the file contents.
     *
     * @param fileData  A Stream representing the file to send to the Remote Client.
     * @param fileName  The name of the file being sent.
     * @param requestId The request Object that sent the original file request.
     * @param fileLength The length of the file being sent
     * @return The request Id for the transport.
     * @throws BaseException Exception thrown in case of problems
     * @throws IOException Exception thrown in case of problems
     */
    Uuid sendFile(InputStream fileData, String fileName, Uuid requestId, long fileLength)
            throws BaseException, IOException;

    /**
     * Sends the file <i>receivedFile</i>.
     *
     * @param receivedFile The file to send
     * @param requestId  The request Object that sent the original file request.
     * @param assumeFileOwnership indicates that the transport should assume responsibility for deleting this file
     * @return The request Id for the transport.
     * @throws BaseException Exception thrown in case of problems
     * @throws FileNotFoundException Exception thrown if the file cannot be found
     * @throws IOException Exception thrown in case of problems
     */
    Uuid sendFile(File receivedFile, Uuid requestId, boolean assumeFileOwnership)
            throws BaseException, FileNotFoundException, IOException;

    /**
     * Requests a file given the location of the file to use and the Request Object
     * that previously sent a file.
     *
     * @param fileRequest  The request object to use to get the file
     * @param tempFileExtension The extension of the temporary file to create
     * @return The received file.
     * @throws BaseException Exception thrown in case of problems
     * @throws FileNotFoundException Exception thrown if the file cannot be found
     * @throws IOException Exception thrown in case of problems
     */
    File requestFile(Uuid fileRequest, String tempFileExtension)
            throws BaseException, FileNotFoundException, IOException;

    /**
     * @return The underlying file receiver interface
     */
    IFileReceiver getIFileTransport();
}
