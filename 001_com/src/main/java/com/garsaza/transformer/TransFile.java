/*
 * Carries one file's contents across a TRCP connection. On the sending side it picks a byte array,
 * an in-band stream (optionally compressed), an out-of-band socket, or only the absolute path when
 * both ends share an IP address. marshal writes an integer method code and then that method's
 * payload, and unmarshal reads the code and the same payload in the same order, so the two must
 * change together. After unmarshalling, whichever of m_memData, m_inputStream, m_nodeAddr,
 * m_fullPath or m_fileData was filled drives getStream, getFile and realizeFile. A received object
 * can be marshalled again through marshal_forward, and temporary files are deleted through
 * cleanup.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.comutil.NodeAddr;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Marshals and unmarshals a file, transferring it by name,
 * as a byte array or as a stream.
 */
public class TransFile extends Transferable {

    //------------------------------------------------------------------------
    // Constant Member Variables
    //------------------------------------------------------------------------

    /** special undefined value */
    private static final int UNDEFINED                     = 0;
    /** data included as directory/filename. Server is allowed to rename file */
    private static final int BY_NAME_ALLOW_RENAME          = 1;
    /** data included as directory/filename. Server is not allowed to rename file */
    private static final int BY_NAME_ALLOW_READ            = 2;
    /** data included as directory/filename and  socket input stream */
    private static final int BY_NAME_AND_OUT_OF_BOUND_SOCKET = 3;
    /** data included as byte array */
    private static final int BY_BYTE_ARRAY                 = 4;
    /** data included as inbound stream */
    private static final int BY_IN_BOUND_STREAM            = 5;
    /** data included as compressed inbound stream */
    private static final int BY_IN_BOUND_COMPRESSED_STREAM = 6;
    /** data included as socket input stream */
    private static final int BY_OUT_OF_BOUND_SOCKET        = 7;

    /** file that is less then this size is transferred as small file */
    public static final int SMALL_FILE_SIZE = 0x80000;
    /** file that is less then this size is not compressed if TCP/IP */
    private static final int VERY_SMALL_FILE_SIZE = 8192;


    //------------------------------------------------------------------------
    // Member Variables
    //------------------------------------------------------------------------

    //////////
    // local data
    //////////

    /** file if local */
    private File m_fileData;

    /** full path of file */
    private String m_fullPath;

    /** file data if in memory */
    private byte[] m_memData;

    /** input stream */
    private InputStream m_inputStream;

    /** stream size */
    private int m_streamSize;

    /** node address of file if remote and out of bound socket stream */
    private NodeAddr m_nodeAddr;

    /** directory that files can be created in */
    private File m_directory;

    /** connection information */
    private TRCP m_connection;

    //////////
    // marshalling parameters
    //////////

    /** file should be compressed as part of marshalling */
    private boolean m_compress;

    /** it's ok with programmer to rename the given file if obj rcvd by value */
    private boolean m_okToRename;

    /** should the file be sent as an out of bound socket stream */
    private boolean m_useSocketStream;

    //////////
    // unmarshalling results
    //////////

    /** TransFile requires cleanup */
    private boolean m_cleanupRequired;

    /** Transfer method. <i>Really</i> only valid during Unmarshalling. */
    private int m_method;

    /** is this a <i>very</i> large file */
    private boolean m_largeFile;
    
    
    /**
     * Read once at class load through Boolean.getBoolean, so it is true only when the system
     * property "debug" equals "true" ignoring case; every trace print in this class is gated on
     * it.
     */
    private static boolean m_debug = Boolean.getBoolean("debug");




    //------------------------------------------------------------------------
    // Constructors
    //------------------------------------------------------------------------

    /**
     * Hidden, only used in unmarshalling.
     */
    TransFile() {
    }

    /**
     * Wraps a local file with compression, renaming and socket streaming all off. With these
     * defaults marshal_send sends a non-empty file under SMALL_FILE_SIZE (0x80000, 524288 bytes)
     * as a byte array, and anything else by name or as a plain stream, depending on the
     * connection.
     */
    public TransFile(File fileData) {
        m_fileData = fileData;
        m_compress = false;
        m_okToRename = false;
        m_useSocketStream = false;
        m_method = UNDEFINED;
        m_inputStream = null;
    }

    /**
     * m_method starts as UNDEFINED so that marshal treats the object as local data and calls
     * marshal_send rather than marshal_forward.
     */
    public TransFile(File fileData,
    boolean compress, boolean okToRename, boolean useSocketStream) {
        m_fileData = fileData;
        m_compress = compress;
        m_okToRename = okToRename;
        m_useSocketStream = useSocketStream;
        m_method = UNDEFINED;
        m_inputStream = null;
    }

    /**
     * streamSize stands in for the file length when the transfer method is chosen, and the
     * byte-array method reads exactly that many bytes, so a shorter stream makes readFully throw.
     * A stream-backed object is never sent by name, because that branch requires m_inputStream to
     * be null.
     */
    public TransFile(InputStream inputStream, int streamSize,
    boolean compress, boolean okToRename, boolean useSocketStream) {
        m_inputStream = inputStream;
        m_streamSize = streamSize;
        m_compress = compress;
        m_okToRename = okToRename;
        m_useSocketStream = useSocketStream;
        m_method = UNDEFINED;
        m_fileData = null;
    }


    //------------------------------------------------------------------------
    // Access Methods
    //------------------------------------------------------------------------

    public boolean isInMemory() {
        // Also true on the sending side once marshal_send has chosen BY_BYTE_ARRAY, since that
        // branch keeps the bytes it read in m_memData.
        return (m_memData != null);
    }

    public byte[] getData() {
        // Returns the held array itself, so changes made by the caller affect any later getStream,
        // realizeFile or forwarded marshal.
        return m_memData;
    }
    
    public void setIsLargeFile(boolean val) {
        // Only marshal_send consults this; a true value sends a same-IP transfer as an in-band
        // stream instead of by name, unless the byte-array or socket branch was taken first.
        m_largeFile = val;
    }

    /**
     * Gets the input stream once the object has been unmarshalled.
     * The caller is responsible for closing this stream.
     */
    public InputStream getStream() throws IOException {
        if (m_debug) 
            System.out.println("TransFile.getStream() called.");
        
        // Sources are checked in priority order. An open stream is returned as is, so repeated
        // calls hand back the same object, while in-memory data yields a fresh
        // ByteArrayInputStream on each call.
        if (m_inputStream != null) {
            return m_inputStream;

        } else if (m_memData != null) {
            return new ByteArrayInputStream(m_memData);

        } else if (m_nodeAddr != null) {
            // A pending socket is realized only once: the address is cleared and the stream kept
            // in m_inputStream, so later calls take the first branch.
            m_inputStream = TRCP.realizeSocketInputStream(m_nodeAddr);
            m_nodeAddr = null;
            return m_inputStream;

        }  else if (m_fileData != null) {
            // A temporary file this object must delete is opened through TransFileInputStream,
            // whose close calls cleanup; other files are opened directly. Both are buffered with
            // 8192 bytes.
            if (m_cleanupRequired)
                return new BufferedInputStream(
                    new TransFileInputStream(this, m_fileData), 8192);
            else
                return new BufferedInputStream(
                    new FileInputStream(m_fileData), 8192);

        }  else {
            // Only a path received by name is left; with no path either there is nothing to read,
            // which is reported as FileNotFoundException.
            if (m_fullPath != null)
                return new BufferedInputStream(
                    new FileInputStream(m_fullPath), 8192);
            else
                throw new FileNotFoundException();
        }
    }

    /**
     * Closes the stream, realizing a pending socket stream first so
     * that the stream on the remote end is closed too.
     */    
    public void closeStream() throws IOException {
        // unmarshal calls this to drop the socket for a file that is readable locally, and
        // realizeFile calls it after copying a stream to disk.
        if (m_nodeAddr != null) {
            m_inputStream = TRCP.realizeSocketInputStream(m_nodeAddr);
            m_nodeAddr = null;
        }

        if (m_inputStream != null) {
            m_inputStream.close();
            // Clearing the field makes a second call do nothing, and a later getStream falls
            // through to memory, file or path instead of returning the closed stream.
            m_inputStream = null;
        }
    }

    /**
     * Gets the file once the object has been unmarshalled.
     * If renaming is not allowed and there is no temporary directory,
     * a copy of the file is returned when one can be made.
     */
    public File getFile() throws IOException {
        if (m_debug) 
            System.out.println("TransFile.getFile() called.");
            
        // Only data held in memory or as a path can be realized here, and only when unmarshal was
        // given a temporary directory; data held only as a stream or socket address leads to
        // FileNotFoundException.
        if (m_fileData == null) {
            if (((m_memData == null) && (m_fullPath == null)) ||
                (m_directory == null))
                throw new FileNotFoundException();

            realizeFile();
        }

        // If we're not the owner (through renameTo) and
        // there is no temporary directory, make a copy
        if (m_okToRename == false && m_directory == null) {
            // A null m_directory here means m_fileData was already set, because the branch above
            // throws otherwise; if the copy helper returns null, the original file is handed out.
            File copiedFile = TRCP.copyFileToTempDirectory(m_fileData);

            if (copiedFile != null)
                return copiedFile;
        }

        return m_fileData;
    }

    /**
     * Called when a file can be deleted. This is a callback method.
     */
    void cleanup() {
        if (m_debug) 
            System.out.println(
                "TransFile.cleanup() deleting temporary file [" +
                m_fileData.getName() + "].");

        // A failed delete is swallowed and reported only in debug mode, so callers such as
        // TransFileInputStream.close see no error from it.
        try {
            m_fileData.delete();
        } catch (Exception e) {

            if (m_debug) {
                System.out.println("File delete failed.");
                e.printStackTrace();
            }
        }

        // Clearing both fields stops marshal_send from calling cleanup a second time and stops
        // getStream from opening the deleted file.
        m_fileData = null;
        m_cleanupRequired = false;
    }


    //------------------------------------------------------------------------
    // Marshalling & Unmarshalling Methods
    //------------------------------------------------------------------------

    /**
     * Marshalling. Sends the file, or forwards it if it was
     * received by unmarshalling.
     *
     * @param trcp is the requesting JVM that will receive the marshalled data.
     * @exception Exception if an unhandled error occurs.
     */
    public void marshal(TRCP trcp)
    throws Exception {
        // super.marshal runs before this class's fields, mirroring unmarshal, which calls
        // super.unmarshal before reading the method code.
        super.marshal(trcp);

        // UNDEFINED marks data local to this JVM, including a stream that unmarshal stored into a
        // temporary directory and reset to UNDEFINED. Any other value means received data, which
        // is passed on in the form it arrived.
        if (m_method == UNDEFINED)
            marshal_send(trcp);
        else
            marshal_forward(trcp);
    }

    /**
    * Marshalling of a local file or stream.
    *
    * @param trcp is the requesting JVM that will receive the marshalled data.
    * @exception Exception if an unhandled error occurs.
    */
    public void marshal_send(TRCP trcp)
    throws Exception {

        InputStream inputStream = null;
        long fileSize;

        try {
            // fileSize comes from m_streamSize for a stream and from File.length otherwise;
            // File.length gives 0 for a missing file, which keeps it out of the byte-array branch.
            if (m_inputStream != null)
                fileSize = m_streamSize;
            else
                fileSize = m_fileData.length();

            //////////
            // pick the transfer method
            //////////

            if (((fileSize > 0) && (fileSize < SMALL_FILE_SIZE)) &&
                (m_useSocketStream == false) &&
                ((trcp.isSameIP() == false) || (m_okToRename == false)) &&
                ((trcp.isSameIP() == true) || (m_compress == false) ||
                 (fileSize <= VERY_SMALL_FILE_SIZE))) {

                // The byte array is used only for a non-empty file under 524288 bytes with no
                // socket stream requested. It is never used for a renamable file on the same IP,
                // and across IPs only when the data is uncompressed or at most 8192 bytes. For
                // example, 100000 bytes with compression on goes to a compressed stream across
                // IPs, but comes here on the same IP when renaming is not allowed.
                if (m_debug) 
                    System.out.println("TransFile.marshal_send() BY_BYTE_ARRAY.");

                // Read file in and send it as a byte array
                m_memData = new byte[(int)fileSize];
                // The (int) cast above cannot overflow because fileSize is below SMALL_FILE_SIZE
                // here. A caller-supplied stream is read directly and is closed by the finally
                // block, just like the file stream.
                if (m_inputStream != null)
                    inputStream = m_inputStream;
                else
                    inputStream = new FileInputStream(m_fileData);

                readFully(inputStream, m_memData, m_memData.length);

                // Payload order is method code, length, then the bytes, matching the BY_BYTE_ARRAY
                // case of unmarshal.
                trcp.sendinteger(BY_BYTE_ARRAY);
                trcp.sendinteger(m_memData.length);
                trcp.sendBytes(m_memData, m_memData.length);


            //////////
            // use a socket stream.
            //////////

            } else if (m_useSocketStream == true) {

                // Reached for every transfer that asked for a socket stream, because the
                // byte-array test excludes such requests.
                if (m_debug) 
                    System.out.println(
                        "TransFile.marshal_send() BY_OUT_OF_BOUND_SOCKET.");

                trcp.sendinteger(BY_OUT_OF_BOUND_SOCKET);
                if (m_inputStream != null)
                    inputStream = m_inputStream;
                else
                    inputStream = new FileInputStream(m_fileData);

                trcp.sendSocketInputStream(inputStream);
                // Clearing the local means the finally block leaves the stream open after
                // sendSocketInputStream returns.
                inputStream = null;

            //////////
            // use large file stream methods
            //////////
    		
            } else if (m_largeFile && trcp.isSameIP()) {

                // On the same IP a large file is streamed in band, ahead of the by-name branch
                // below; the body matches the general stream branch.
                if (m_inputStream != null)
                    inputStream = m_inputStream;
                else
                    inputStream = new FileInputStream(m_fileData);

                if (m_compress == true) {
                    if (m_debug) 
                        System.out.println("TransFile.marshal_send() BY_IN_BOUND_COMPRESSED_STREAM.");

                    trcp.sendinteger(BY_IN_BOUND_COMPRESSED_STREAM);
                    trcp.sendCompressedStream(inputStream);
                } else {

                    if (m_debug) 
                        System.out.println("TransFile.marshal_send() BY_IN_BOUND_STREAM.");

                    trcp.sendinteger(BY_IN_BOUND_STREAM);
                    trcp.sendStream(inputStream);
                }

                // Cleared so the finally block leaves the stream open after the send; a temporary
                // file that has been fully sent is deleted at once through cleanup.
                inputStream = null;

                if (m_cleanupRequired)
                    cleanup();
            
			//////////
			// send file by name
			//////////

            } else if (trcp.isSameIP() && (m_inputStream == null) && 
                       (!trcp.isRemoteAClient())) {

                // Reached on the same IP for a file, not a stream, when the peer is not a client.
                // Only the absolute path is sent; the receiver checks that it can read the file
                // and may move it when renaming is allowed.
                if (m_okToRename) {

                    if (m_debug) 
                        System.out.println("TransFile.marshal_send() BY_NAME_ALLOW_RENAME.");

                    trcp.sendinteger(BY_NAME_ALLOW_RENAME);
                } else {

                    if (m_debug) 
                        System.out.println("TransFile.marshal_send() BY_NAME_ALLOW_READ.");

                    trcp.sendinteger(BY_NAME_ALLOW_READ);
                }

                trcp.sendString(m_fileData.getAbsolutePath());

            //////////
            // use stream methods
            //////////

            } else {

                // Fallback for everything else, such as cross-IP files too large or compressed for
                // a byte array, client peers, and streams on the same IP.
                if (m_inputStream != null)
                    inputStream = m_inputStream;
                else
                    inputStream = new FileInputStream(m_fileData);

                if (m_compress == true) {
                    if (m_debug) 
                        System.out.println("TransFile.marshal_send() BY_IN_BOUND_COMPRESSED_STREAM.");

                    trcp.sendinteger(BY_IN_BOUND_COMPRESSED_STREAM);
                    trcp.sendCompressedStream(inputStream);
                } else {

                    if (m_debug) 
                        System.out.println("TransFile.marshal_send() BY_IN_BOUND_STREAM.");

                    trcp.sendinteger(BY_IN_BOUND_STREAM);
                    trcp.sendStream(inputStream);
                }

                inputStream = null;

                if (m_cleanupRequired)
                    cleanup();

            }

        } finally {

            // ensure that the stream is always closed, on exception
            // or not
            if (inputStream != null)
                inputStream.close();
        }
    }
    
    /**
    * Marshalling of data that was received by unmarshalling and
    * is passed along.
    *
    * @param trcp is the requesting JVM that will receive the marshalled data.
    * @exception Exception if an unhandled error occurs.
    */
    public void marshal_forward(TRCP trcp)
    throws Exception {

        // Only reached for objects filled by unmarshal, so each case resends what that method
        // stored; UNDEFINED needs no case because marshal routes it to marshal_send.
        switch (m_method) {
            // BY_NAME_AND_OUT_OF_BOUND_SOCKET should never occur
            // here because unmarshalling replaces it
            case BY_NAME_AND_OUT_OF_BOUND_SOCKET:
                throw new TransformerException(
                    "TransFile.marshal_forward() internal error.");

            // file was passed by name
            case BY_NAME_ALLOW_RENAME:
            case BY_NAME_ALLOW_READ:
                // The path is sent again only when the next peer shares this IP and is not a
                // client; otherwise the file at that path is sent as local data through
                // marshal_send.
                if (trcp.isSameIP() && (!trcp.isRemoteAClient())) {

                    if (m_debug) 
                        System.out.println(
                        "TransFile.marshal_forward() " +
                            ((m_method == BY_NAME_ALLOW_RENAME)?
                                "BY_NAME_ALLOW_RENAME.":
                                "BY_NAME_ALLOW_READ."));

                    trcp.sendinteger(m_method);
                    trcp.sendString(m_fullPath);
                } else {
                    // m_fileData is set only for the marshal_send call and cleared afterwards, so
                    // getStream and getFile keep treating the data as path-only.
                    m_fileData = new File(m_fullPath);
                    marshal_send(trcp);
                    m_fileData = null;
                }
                break;


            // pass the byte array along
            case BY_BYTE_ARRAY:

                if (m_debug) 
                    System.out.println("TransFile.marshal_forward() BY_BYTE_ARRAY.");

                trcp.sendinteger(BY_BYTE_ARRAY);
                trcp.sendinteger(m_memData.length);
                trcp.sendBytes(m_memData, m_memData.length);
                break;

            // pass the stream along uncompressed
            case BY_IN_BOUND_COMPRESSED_STREAM:
            // These codes remain only when unmarshal had no temporary directory and kept the
            // received stream. Both are resent under BY_IN_BOUND_STREAM from m_inputStream, using
            // sendStream rather than sendCompressedStream.
            case BY_IN_BOUND_STREAM:

                if (m_debug) 
                    System.out.println("TransFile.marshal_forward() BY_IN_BOUND_STREAM.");

                trcp.sendinteger(BY_IN_BOUND_STREAM);
                trcp.sendStream(m_inputStream);
                break;

            // a valid socket that was not realized
            case BY_OUT_OF_BOUND_SOCKET:

                if (m_debug) 
                    System.out.println("TransFile.marshal_forward() BY_OUT_OF_BOUND_SOCKET.");

                // Forwards the stored socket address as received, without realizing it here.
                trcp.sendinteger(BY_OUT_OF_BOUND_SOCKET);
                trcp.forwardSocketInputStream(m_nodeAddr);
                break;
        }
    }


    /**
     * Unmarshalling. This is called by Unmarshaller. It is only called
     * by the Server JVM that is unmarshalling the request.
     * @param trcp is the connection information.
     * @param directory is the temporary directory. If it is null,
     * only return streams.
     * @exception Exception if an unhandled error occurs.
     */

    public void unmarshal(TRCP trcp, File directory)
    throws Exception {
        // Records the directory before reading anything; m_directory later decides whether getFile
        // can realize a file and whether it returns a copy.
        super.unmarshal(trcp, directory);

        m_directory = directory;
        m_connection = trcp;

        //////////
        // select based on how the file data is transfered
        //////////

        m_method = trcp.receiveinteger();

        // Each case must read exactly what the matching branch of marshal_send or marshal_forward
        // wrote after the code. An unknown code matches no case, so nothing more is read and no
        // data field is filled.
        switch (m_method) {

            //////////
            // by name. Rename allowed falls through to read
            //////////

            case BY_NAME_ALLOW_RENAME:
                // Falls through on purpose: both by-name codes carry only a path, and the rename
                // code also allows realizeFile to move the file instead of copying it.
                m_okToRename = true;
            case BY_NAME_ALLOW_READ:
                m_fullPath = trcp.receiveString();

                if (m_debug) 
                    System.out.println("TransFile.unmarshal() by name. [" + m_fullPath + "]");

                // couldn't find file in expected location -- error
                if (!(new File(m_fullPath)).canRead())
                    throw new TransformerException(
                        "ErrorMessages",
                        ErrorMessages.m_FILE_NOT_READABLE,
                        new String[] {"TransFile","unmarshall", m_fullPath});

        		break;

            //////////
            // first if the file is locally readable, use it
            // if not, get the socket.
            //////////

            case BY_NAME_AND_OUT_OF_BOUND_SOCKET:

                if (m_debug) 
                    System.out.println("TransFile.unmarshal() by name and socket stream.");

                // Payload order here is path, socket address, then the rename flag.
                m_fullPath = trcp.receiveString();
                m_nodeAddr = trcp.receiveSocketInputStream();
                m_okToRename = trcp.receiveboolean();

                // file is readable locally -- stream is not needed.
                if ((new File(m_fullPath)).canRead()) {

                    if (m_debug) 
                        System.out.println(
                        "File [" + m_fullPath + "] is readable -- stream is not needed -- closed.");

                    // close stream at the source
                    closeStream();
                    // fake it -- like if it _had_ been transfered
                    // by name
                    m_method = BY_NAME_ALLOW_READ;

                } else {
                    if (m_debug) 
                        System.out.println("File [" + m_fullPath + "] is unreadable -- stream will be used.");

                    // don't forget to unset this value for else
                    m_fullPath = null;
                    // treat it like it had been transfered by socket only
                    m_method = BY_OUT_OF_BOUND_SOCKET;
                }
                break;

            //////////
            // get the byte array
            //////////

            case BY_BYTE_ARRAY:
                // The length integer is read first and sizes the array that receiveBytes then
                // fills.
                m_memData = new byte[trcp.receiveinteger()];
                trcp.receiveBytes(m_memData, m_memData.length);

                if (m_debug) 
                    System.out.println("TransFile.unmarshal() as byte array.");

                break;

            //////////
            // get the normal and compressed stream.
            //////////

            case BY_IN_BOUND_STREAM:
            case BY_IN_BOUND_COMPRESSED_STREAM:
                boolean compressedStream =
                    (m_method == BY_IN_BOUND_COMPRESSED_STREAM);

                TransStream transStream;
                if (compressedStream)
                    transStream = trcp.receiveCompressedStream(directory);
                else
                    transStream = trcp.receiveStream(directory);

                if (m_debug) 
                    System.out.println(
                        "TransFile.unmarshal() in bound " +
                        ((compressedStream == true)? "compressed " : "") +
                        "stream.");

                // only add in the file if a good directory to create it was
                // here.
                if (directory != null) {
                    // With a directory, transStream supplies a file there, and its stream is
                    // closed. UNDEFINED makes a later marshal send the data afresh. Renaming is
                    // allowed because the temporary file belongs to this object, and cleanup is
                    // armed so the file is deleted after it is read through getStream or streamed
                    // on.
                    m_fileData = transStream.getFile();
                    transStream.getStream().close();
                    m_method = UNDEFINED;
                    m_okToRename = true;
                    m_cleanupRequired = true;

                // otherwise, keep the stream.
                } else {
                    // Without a directory only the stream is kept, and m_method stays set so that
                    // marshal_forward can pass it on.
                    m_inputStream = transStream.getStream();
                }
                break;

            //////////
            // get socket stream info
            //////////

            case BY_OUT_OF_BOUND_SOCKET:

                if (m_debug) 
                    System.out.println(
                        "TransFile.unmarshal() by out of bound socket stream.");

                // Only the address is stored; getStream, closeStream or realizeFile realizes the
                // socket stream later.
                m_nodeAddr = trcp.receiveSocketInputStream();
                break;
        }
    }

    /**
     * Creates the file in the temporary directory from the
     * unmarshalled data.
     */
    private void realizeFile()
    throws IOException {
        // The new file goes into m_directory under a name from TRCP.tempFileName, so m_directory
        // must be set, as getFile checks before calling.
        String tempName = TRCP.tempFileName();
        m_fileData = new File(m_directory, tempName);

        // if in memory, write out data.
        if (m_memData != null) {
            FileOutputStream outputStream  = new FileOutputStream(m_fileData);
            outputStream.write(m_memData);
            outputStream.close();


            if (m_debug) 
                System.out.println("TransFile.realizeFile() from memory to " + m_fileData.getAbsolutePath());

        } else {

            // otherwise, there may be a stream. In any event, close
            // the stream
            if (m_nodeAddr != null) {
                m_inputStream = TRCP.realizeSocketInputStream(m_nodeAddr);
                m_nodeAddr = null;
            }

            // reading from a stream. extract from the stream
            if (m_inputStream != null) {
                // Copies in 4096-byte chunks until read returns -1, then closeStream closes the
                // source and clears m_inputStream, leaving the data only in m_fileData.
                FileOutputStream outputStream = new FileOutputStream(m_fileData);

                byte[] buffer = new byte[4096];
                int bytesRead;

                while ((bytesRead = m_inputStream.read(buffer)) >= 0)
                    outputStream.write(buffer, 0, bytesRead);

                outputStream.close();

                if (m_debug) 
                    System.out.println("TransFile.realizeFile() from memory to " + m_fileData.getAbsolutePath());

                closeStream();

            } else {
                // here it must be a file that exists
                File file = new File(m_fullPath);
                // The copy below runs when renaming is not allowed, when the file lacks read or
                // write permission, or when the move returns false or throws.
                boolean success = false;

                // if ok to rename, try first
                if (m_okToRename && file.canRead() && file.canWrite()) {
                    try {
                        success =
                            SimpleUtility.moveFile(file, m_fileData, Debug.DEBUG_FLAG);
                        if (success) {

                            if (m_debug) 
                                System.out.println(
                                    "TransFile.realizeFile() renamed " +
                                    m_fullPath + " to " +
                                    m_fileData.getAbsolutePath());

                            // Returning here skips the copy below.
                            return;
                        } else {

                            if (m_debug) 
                                System.out.println(
                                    "TransFile.realizeFile() rename of " +
                                    m_fullPath + " to " +
                                    m_fileData.getAbsolutePath() + " failed!");
                        }
                    } catch (Exception e) {

                        if (m_debug) 
                            System.out.println(
                                "TransFile.realizeFile() rename of " +
                                m_fullPath + " to " +
                                m_fileData.getAbsolutePath() + " failed!" +
                                e.getMessage());
                    }
                }

                // ok. renaming wasn't possible. copy the file
                FileInputStream  inputStream = new FileInputStream(file);
                // The copy uses a 65536-byte buffer and leaves the original file in place.
                FileOutputStream outputStream = new FileOutputStream(m_fileData);

                int bytesRead;
                byte[] buffer = new byte[65536];

                while ((bytesRead = inputStream.read(buffer)) >= 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                inputStream.close();
                outputStream.close();

                if (m_debug) 
                    System.out.println(
                        "TransFile.realizeFile() copied " +
                        m_fullPath + " to " + m_fileData.getAbsolutePath());
            }
        }
    }


    /**
     * Prints the state of this object and all its data members.
     * @param indent is the number of spaces to indent lines.
     */
    public void print(int indent) {
        // Prints only whether the byte array, stream and socket address are present, never their
        // contents; the three marshalling flags are printed even when false.
        super.print(indent);

        if (m_fullPath != null)
            printLine(indent, "m_fullPath", m_fullPath);

        if (m_fileData != null)
            printLine(indent, "m_fileData", m_fileData.getAbsolutePath());

        if (m_memData != null)
            printLine(indent, "m_memData", " is not null.");

        if (m_inputStream != null)
            printLine(indent, "m_inputStream", " is not null.");

        if (m_nodeAddr != null)
            printLine(indent, "m_nodeAddr", " is not null.");

        printObject(indent, "m_compress", new Boolean(m_compress));
        printObject(indent, "m_okToRename", new Boolean(m_okToRename));
        printObject(indent, "m_useSocketStream", new Boolean(m_useSocketStream));
    }


    //------------------------------------------------------------------------
    // Private Helper Methods
    //------------------------------------------------------------------------

    /**
     * Reads from the input stream into the given buffer.
     */
    private static void readFully(
    InputStream stream, byte[] buffer, int bytesToRead)
    throws IOException, TransformerException {

        // Loops because one read may return fewer bytes than asked, and each pass asks only for
        // the remainder at the current offset. If 10000 bytes are expected and the reads return
        // 4096, 4096 and then end of stream, the error carries 8192 and 10000.
        for (int bytesRead = 0; bytesRead < bytesToRead;) {
            int bytesIteration =
                stream.read(buffer, bytesRead, bytesToRead - bytesRead);

            if (bytesIteration == -1)
                throw new TransformerException(
                    "ErrorMessages",
                    ErrorMessages.m_UNEXPECTED_EOS,
                    new String[] {"" + bytesRead, "" + bytesToRead});

            bytesRead += bytesIteration;
        }
    }
}
