/*
 * Keeps two in-memory tables keyed by request Uuid: one for files being received, filled chunk by
 * chunk through addFileInfo, and one for files registered to be sent, read back section by section
 * through getFileInfo. createFactory must run before getInstance returns anything but null. Its
 * constructor registers the factory with the cache cleaner, so execute periodically closes
 * streams, deletes files and drops entries idle longer than the maximum lifetime. Received chunks
 * either take a local branch that moves or copies a whole file, or pass through a small state
 * machine that writes sections to a temporary file named by generateFileName. A registered
 * FileReceiverCallback is notified when a file completes, and its entry is then removed.
 */
package com.prilenor.one.component.transport;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.transport.idl.impl.FileTransportInstance;
import com.prilenor.one.component.transport.info.FileReceiverInfo;
import com.prilenor.one.component.transport.info.FileReceiverInfoImpl;
import com.prilenor.one.component.transport.info.FileRequestInfo;
import com.prilenor.one.component.transport.info.FileTransmitInfoImpl;
import com.prilenor.one.component.transport.info.FileTransportInfo;
import com.prilenor.one.services.cache.CacheCleaner;
import com.prilenor.one.services.cache.Cleanable;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.GenericHolder;
import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * The single entry point for file transfers. This Factory keeps track of files
 * being received for registered requests and of files registered to be transmitted,
 * and removes expired entries when triggered by the cache cleaner.
 */
public class FileTransportFactory implements Cleanable {

    /**
     * Set only by createFactory; getInstance hands back null until then.
     */
    private static FileTransportFactory s_defaultFactory;
    /**
     * Static, so a directory set through setTmpFileLocation before createFactory runs is kept by
     * the constructor instead of the configured default. It is null before any successful set and
     * is reset to null when a set fails.
     */
    private static File m_tempDirectory = null;
    private static String m_tempDirectory_initStr = null;

    /**
     * Milliseconds, compared against System.currentTimeMillis(): 30 * 60 * 1000 = 1,800,000 ms,
     * which is 30 minutes. The same limit applies to both registries.
     */
    private long m_maxFileLifetime = 30 * 60 * 1000;


    /*
     * registry basically contains a mappings of request object ids to file locations.
     *  The registry may be cleared out after some timeout parameter, or no longer used
     *  files may be specifically unregistered.  
     */
    private Hashtable registry;

    /*
     * transmitRegistry maps request ids to the instances of file streams to send to the
     *  remote client.
     */
    private Hashtable transmitRegistry;

    /**
     * The transport instance available via getTransport
     */
    private FileTransportInstance m_transportInstance;

    /**
     * Both tables and the transport instance are built before the factory registers with the cache
     * cleaner, so they exist by the time the cleaner can call execute. The configured default
     * directory is applied only when none was set earlier; setTmpFileLocation throws
     * RuntimeException for a bad directory, and that exception escapes from createFactory.
     */
    private FileTransportFactory()
    {
        registry = new Hashtable();
        transmitRegistry = new Hashtable();
        m_transportInstance = new FileTransportInstance();

        CacheCleaner.getDefaultInstance().register(this);

        if (m_tempDirectory == null) {  // use a default
            setTmpFileLocation(Configuration.getTransportTempDirectory());
        }

    }

    /**
     * Resets the location of the temporary directory.
     */
    static public void setTempDirectoryInitString(String str) {
        // Delegates to setTmpFileLocation(String), so the same checks and RuntimeExceptions apply.
        setTmpFileLocation(str);
    }

    /**
     * Creates the default singleton FileTransportFactory instance.  If one does not
     * exist when it is requested, a null value is returned.
     */
    synchronized public static void createFactory() {
        // The method is synchronized, so concurrent first calls build only one factory; later
        // calls keep the existing instance and do nothing.
        if (s_defaultFactory == null) {
            s_defaultFactory = new FileTransportFactory();
        }
    }

    public  static FileTransportFactory getInstance() {
        // Not synchronized, and it does not create the factory; it returns null until
        // createFactory has been called.
        return s_defaultFactory;
    }

    public FileTransport getTransport()
    {
        // Delegates to the single FileTransportInstance created in the constructor.
        return m_transportInstance.getTransportProxy();
    }


    /**
     * Cache cleaner callback; both arguments are ignored and the result is always false. Each
     * registry is copied with toArray, so entries can be removed inside the loops without
     * disturbing the iteration. An entry expires when now minus its init_time reaches
     * m_maxFileLifetime. For example, with the default of 1,800,000 ms, an entry last touched at t
     * = 10,000 is removed by the first run at or after t = 1,810,000.
     */
    public boolean execute(long cacheInterval, long count) {

        Object[] rRegistries = registry.values().toArray();

        if (rRegistries != null && rRegistries.length > 0) {

            long time = System.currentTimeMillis();
            for (int i = 0; i < rRegistries.length; i++) {
                FileReceiverInfoImpl receiveInfo = (FileReceiverInfoImpl)rRegistries[i];

                // For receive entries, addFileInfo refreshes init_time on every chunk, so the
                // limit counts from the last chunk and not from registration.
                if ((time - receiveInfo.init_time) >= m_maxFileLifetime) {

                    if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
                        StringBuffer strBuff = new StringBuffer();
                        strBuff.append("[FileTransportFactory::cleanup]");
                        strBuff.append(" Unregistering Receive Request Id = [");
                        strBuff.append(receiveInfo.m_requestId);
                        strBuff.append(" linked to file ");
                        strBuff.append(receiveInfo.m_fileLocation);
                        DebugLog.FILE_TRANSPORT.debug(strBuff.toString());
                    }

                    // The output stream of a partly received file is closed first, and a failure
                    // to close is swallowed, so the delete and the removal below still happen.
                    try {
                        if (receiveInfo.m_os != null) {
                            receiveInfo.m_os.close();
                        }
                    }
                    catch (Exception ex){}
                    // Deletes the file named by m_fileLocation, not receivedFile; a null location
                    // skips the delete.
                    if (receiveInfo.m_fileLocation != null) {
                        SimpleUtility.deleteFile(new File(receiveInfo.m_fileLocation), "[FileTransportFactory::execute()]");
                    }
                    registry.remove(receiveInfo.m_requestId);

                }
            }

        }

        rRegistries = transmitRegistry.values().toArray();

        if (rRegistries != null && rRegistries.length > 0) {

            for (int i = 0; i < rRegistries.length; i++) {

                // Unlike the receive loop, this loop reads the clock once per entry.
                long time = System.currentTimeMillis();
                FileTransmitInfoImpl transmitInfo = (FileTransmitInfoImpl)rRegistries[i];

                if ((time - transmitInfo.init_time) >= m_maxFileLifetime) {

                    if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
                        StringBuffer strBuff = new StringBuffer();
                        strBuff.append("[FileTransportFactory::cleanup]");
                        strBuff.append(" Unregistering Transmit Request Id = [");
                        strBuff.append(transmitInfo.m_requestId);
                        strBuff.append(" linked to file ");
                        strBuff.append(transmitInfo.m_file == null ? "null" : transmitInfo.m_file.getAbsolutePath());
                        DebugLog.FILE_TRANSPORT.debug(strBuff.toString());
                    }

                    // release the streams held by this transmit entry
                    transmitInfo.finalize();
                    // The file is deleted only when the entry was registered with ownership; this
                    // is the same teardown that the unregister transfer mode in getRemoteFile
                    // performs.
                    transmitInfo.deleteFileIfOwned();
                    transmitRegistry.remove(transmitInfo.m_requestId);

                }
            }

        }

        return false;
    }


    /**
     * Allows a program to use something besides the System's properties to set
     * the File transfer directory location for where to write temporary files
     * as the file is being received by the remote server.
     */
    public static void setTmpFileLocation(File tmpFileLoc) {
        // The field is assigned before the null check, so a null argument both throws and leaves
        // m_tempDirectory null.
        m_tempDirectory = tmpFileLoc;
        if (m_tempDirectory == null) {
            throw new RuntimeException("NULL Directory location for FileTransportFactory's temporary files");
        }

        if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
            StringBuffer strBuff = new StringBuffer("Setting temporary transport directory to ");
            strBuff.append(tmpFileLoc);
            DebugLog.FILE_TRANSPORT.debug(strBuff.toString());
        }

        try {
            // getCanonicalPath raises IOException for a path that cannot be resolved, and that
            // exception is turned into an unchecked RuntimeException.
            m_tempDirectory_initStr = m_tempDirectory.getCanonicalPath();
        } catch (IOException ex) {
            throw new RuntimeException("Invalid Directory location for FileTransportFactory's temporary files");
        }

        // Missing directories, parents included, are created. The result of mkdirs is not checked;
        // the isDirectory test below catches both a failed create and a path that names an
        // existing plain file.
        if (!m_tempDirectory.exists()) {
            m_tempDirectory.mkdirs();
        }

        if (!m_tempDirectory.isDirectory()) {
            // Clearing the field before throwing makes generateFileName build bare names relative
            // to the working directory instead of names under the rejected path.
            m_tempDirectory = null;
            throw new RuntimeException("Invalid Directory location for FileTransportFactory's temporary files");
        }
    }

    /**
     * Allows a program to use something besides the System's properties to set
     * the File transfer directory location for where to write temporary files
     * as the file is being received by the remote server.
     */
    public static void setTmpFileLocation(String tmpFileLoc) {
        // new File(null) throws NullPointerException, so a null string fails before the null check
        // in the File overload is reached.
        setTmpFileLocation(new File(tmpFileLoc));
    }


    /**
     * Deletes the files in the array <I>fls</I>.
     */
    protected static void deleteFiles(File[] fls) {
        // A null or empty array is a no-op; otherwise each file is handed to
        // SimpleUtility.deleteFile together with a caller tag.
        if (fls != null && fls.length > 0) {
            for (int i = 0; i < fls.length; i++) {
                SimpleUtility.deleteFile(fls[i], "[FileTransportFactory::deleteFiles]");
            }
        }
    }

    /**
     * Sets the maximum lifetime of a temp file.  Temp File clean up is
     * performed when the cache cleaner runs and the lifetime has expired.
     * @param tempFileLifeTime The Max lifetime.
     */
    public void setMaxTempFileLifeTime(long tempFileLifeTime) {
        // There is no range check. The value is read on each execute run, so it takes effect at
        // the next cleaner pass; 0 or a negative value expires every entry in both registries on
        // that pass.
        m_maxFileLifetime = tempFileLifeTime;
    }


    
    /**
     * This method saves in memory and associates a particular file's local
     * filesystem location [fileLocation] with a receive request made
     * originally from the client. requestId.  This type of Request Object
     * management prevents multiple or spurious files coming from a
     * larger timeframe and somehow getting associated with another object.
     *
     * @param requestId  Request object that represents and is associated
     *    with a particular blob of information sent over the server.
     * @param fileLocation On a successful returned transfer to the server,
     *    fileLocation represents the location to save the file.
     * @param receiver Used to notify the caller that a file has been received.
     */
    public boolean registerRequest(Uuid requestId, String fileLocation, FileReceiverCallback receiver)
    {
        // An id that Uuid.isNullUuid reports as null is rejected with false and nothing is stored;
        // addFileInfo relies on this to end its retry. Otherwise put replaces any earlier entry
        // for the same id with a fresh one.
        if (!Uuid.isNullUuid(requestId)) {

            FileReceiverInfoImpl receiveInfo = new FileReceiverInfoImpl();
            receiveInfo.m_requestId = requestId;
            receiveInfo.m_fileLocation = fileLocation;
            receiveInfo.m_receiver = receiver;
            registry.put(requestId, receiveInfo);

            if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
                StringBuffer strBuff = new StringBuffer();
                strBuff.append(
                        "Registering request Id = [");
                strBuff.append(requestId);
                strBuff.append("] Destination = [");
                strBuff.append(fileLocation);
                strBuff.append("]");
                DebugLog.FILE_TRANSPORT.debug(strBuff.toString());
            }

            return true;
        }

        return false;
    }


    /**
     * The base implementation of this method performs a clean up of all
     * server-side resources used by a particular file transfer request to a client.
     * This is typically triggered by the reception of the file.
     *
     * Depending on a <I>boolean</I> flag, specified by <I>deleteFile</I>, the
     * server file can also be deleted.  If <I>deleteFile</I> is not set, then
     * the file given by the transfer will remain on the server's temporary
     * storage directory.
     *
     * @param requestId Request object that manages a particular file transfer request.
     * @param deleteFile If <I>true</I> then the temporary file on the server
     *   is deleted, otherwise the file is not permanently deleted.
     * @return always <I>true</I>.
     */
    public boolean unregisterRequest(Uuid requestId, boolean deleteFile) {

        // The entry is removed first, so a second call for the same id finds nothing. True is
        // returned either way, so the result does not show whether an entry existed.
        FileReceiverInfoImpl receiveInfo = (FileReceiverInfoImpl)registry.remove(requestId);

        if (receiveInfo != null)
        {
            if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
                StringBuffer strBuff = new StringBuffer();
                strBuff.append("Unregistering request with Request id = [");
                strBuff.append(requestId);
                strBuff.append("] Delete File Flag = ");
                strBuff.append(deleteFile);
                DebugLog.FILE_TRANSPORT.debug(strBuff.toString());
            }

            // receivedFile is the file that addFileInfo recorded for the transfer; it is deleted
            // only when deleteFile is set, and m_fileLocation is left alone.
            File f = receiveInfo.receivedFile;

            if (f != null && deleteFile)
            {
                SimpleUtility.deleteFile(f,"[FileTransportFactory::unregisterRequest]");
            }
        }
        else
        {
            return true;
        }

        return true;
    }

    /**
     * This is an internal method used by fileReceiver's receiveFile to retveive
     * the incoming client's file request. It is not likely to be used by the user
     * of this class.
     *
     * @param requestId  The request object
     * @return The receive information registered for the request, or null if there is none.
     */
    public FileReceiverInfo retrieveFileLocation(Uuid requestId) {
        // Plain lookup with no side effects. It returns null for an unknown id, and also for a
        // completed transfer whose receiver was notified, because addFileInfo removes such
        // entries.
        return (FileReceiverInfo)registry.get(requestId);
    }


    /**  Returns a canononical file naming convention based off a requestId.
     */
    public static String generateFileName(Uuid reqId, String fileName) {

        // Example: with temp directory /tmp/ft and fileName "in/report.txt", the result is
        // /tmp/ft, the separator, the request id, "_" and "report.txt". Only the last path segment
        // of fileName is kept, and a null fileName leaves the name ending in the underscore. reqId
        // must be non-null because toString is called on it.
        StringBuffer buff = new StringBuffer(1024);
        if (m_tempDirectory != null) {
            buff.append(m_tempDirectory);
            buff.append(File.separator);
        }
        buff.append(reqId.toString());
        buff.append('_');

        if (fileName != null) {
            buff.append(new File(fileName).getName());
        }

        return buff.toString();
    }

    /**
     * This is internally used as the Transfer takes places through the system. It adds
     * received file data to the registry entry of its request and notifies the registered
     * receiver once the file is complete.
     */
    public long addFileInfo(FileTransportInfo databound) throws IOException {
        // A null argument is ignored, and the method always returns 0.
        if (databound != null) {

            FileReceiverInfoImpl receiveInfo = (FileReceiverInfoImpl)registry.get(databound.m_requestId);

            // A chunk for an unknown id is still accepted: an entry with an empty location and no
            // receiver is registered, and the method calls itself once. The retry cannot loop,
            // because registerRequest either stores an entry that the recursive get then finds or
            // returns false, which ends the call with 0.
            if (receiveInfo == null) {
                logError(LogWriter.INFO, "A request with Id " + databound.m_requestId + " was received but there is no registry entry for it");

                if (!registerRequest(databound.m_requestId, "", null)) {
                    return 0;
                }

                return addFileInfo(databound);
            }

            boolean bFileCompleted = false;

            // The file name is taken from the chunk before either branch builds a name from it.
            copyData(receiveInfo, databound);
            // Refreshing init_time on every chunk is what lets execute measure idleness rather
            // than total age.
            receiveInfo.init_time = System.currentTimeMillis();

            // A local transfer hands over a whole file path in one chunk, so it completes at once
            // or not at all, with no section state.
            if (databound.m_isLocal) {
                File file = new File(databound.m_fileLocation);
                receiveInfo.receivedFile = file;

                if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
                    StringBuffer strBuff = new StringBuffer();
                    strBuff.append("Transfering file locally : ");
                    strBuff.append(file.getAbsolutePath());
                    DebugLog.FILE_TRANSPORT.debug(strBuff.toString());
                }

                if (file.exists() && file.isFile()) {
                    // file is only copied if the assume ownership parameter indicates that file ownership should stay with the caller
                    if (databound.m_assumeFileOwnership) {
                        // With ownership handed to the transport, the file is moved to the
                        // registered location. A name in the temp directory is generated when that
                        // location compares equal to null under SimpleUtility.equals.
                        if (SimpleUtility.equals(receiveInfo.m_fileLocation, null)) {
                            receiveInfo.m_fileLocation = FileTransportFactory.generateFileName(receiveInfo.m_requestId, receiveInfo.m_fileName);
                        }
                        // If moveFile reports failure, m_fileLocation is pointed at the original
                        // path so that it still names the file. receivedFile keeps the original
                        // File object in both cases.
                        if(!FileTransportFactory.moveFile(file,receiveInfo.m_fileLocation)) {
                            // file could not be moved, so keep the original location
                            receiveInfo.m_fileLocation = databound.m_fileLocation;
                        }
                    } else {
                        // Without ownership the caller keeps the original, and a copy under the
                        // generated temp name becomes receivedFile. A copy failure raised as
                        // IOException leaves addFileInfo before any callback runs.
                        receiveInfo.receivedFile = FileTransportFactory.copyFile(file,
                                                      FileTransportFactory.generateFileName(receiveInfo.m_requestId,
                                                                                            receiveInfo.m_fileName));
                    }

                    bFileCompleted = true;
                } else {

                    // A missing path or one that is not a regular file is only logged at CRIT; the
                    // entry stays registered and no callback is made.
                    StringBuffer strBuff = new StringBuffer();
                    strBuff.append("Invalid File passed as Local File to FileTransportFactory with = ");
                    strBuff.append(receiveInfo.m_requestId);
                    strBuff.append(" and name = ");
                    strBuff.append(file.getAbsolutePath());
                    logError(LogWriter.CRIT, strBuff.toString());
                }

            } else {

                // Remote chunks go through the section state machine, which reports completion
                // only for the last section.
                bFileCompleted = addRemoteFileInfo(receiveInfo, databound);
            }

            if (bFileCompleted) {
                StringBuffer buff = new StringBuffer();
                buff.append("Completed File assocaited with Request Id = ");
                buff.append(receiveInfo.m_requestId);
                logError(LogWriter.TRACE, buff.toString());

                if (receiveInfo.m_receiver != null) {
                    // The callback runs before the removal, so the receiver can still look the
                    // entry up through retrieveFileLocation during the call. An exception from the
                    // receiver skips the removal and leaves the entry for execute.
                    receiveInfo.m_receiver.receiveFile(receiveInfo);

                    StringBuffer strBuff = new StringBuffer();
                    strBuff.append("Removing Request Id = ");
                    strBuff.append(receiveInfo.m_requestId);
                    strBuff.append(" from the registry due to completion");
                    logError(LogWriter.TRACE, strBuff.toString());

                    // Entries are removed only when a receiver was registered. Entries without
                    // one, such as those auto-registered above, stay until unregisterRequest or
                    // execute removes them.
                    registry.remove(receiveInfo.m_requestId);
                }
            }
        }

        return 0;

    }

    /**
     * retrievalState moves from 0 to 1 to 2 on the receive entry. State 0 creates the temp file
     * and falls through, so the first chunk is written too. State 1 appends each chunk and
     * completes when the chunk's m_currentSection equals its m_maxSections; with m_maxSections 3,
     * the chunk carrying section 3 closes the stream and sets state 2. Any later chunk lands in
     * state 2, is logged at CRIT and returns false, so the callback is not repeated.
     */
    protected boolean addRemoteFileInfo(FileReceiverInfoImpl receiveInfo, FileTransportInfo databound)
        throws IOException {

        boolean bFileCompleted = false;

        switch (receiveInfo.m_retrievalState) {

            case 0: // nothing received yet, open the temporary file

                copyData(receiveInfo, databound);


                receiveInfo.receivedFile = new File(FileTransportFactory.generateFileName(receiveInfo.m_requestId, receiveInfo.m_fileName));
                // FileOutputStream creates or truncates the file. An IOException here leaves the
                // state at 0, so the next chunk tries the open again.
                receiveInfo.m_os = new FileOutputStream(receiveInfo.receivedFile);

                if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
                    StringBuffer strBuff = new StringBuffer();
                    strBuff.append("Starting to receive File : [");
                    strBuff.append(receiveInfo.m_fileName);
                    strBuff.append("] Storing in temporary file [");
                    strBuff.append(receiveInfo.receivedFile.getAbsolutePath());
                    strBuff.append("]");
                    DebugLog.FILE_TRANSPORT.debug(strBuff.toString());
                }

                // Marks the stream as open; with no break, execution continues into case 1 and
                // writes this same chunk.
                receiveInfo.m_retrievalState = 1;
                // falls through to store the first section

            case 1: // currently receiving

                // Chunks are written in arrival order, and the section counters are copied as sent
                // without any check for gaps or ordering.
                receiveInfo.addData(databound.m_data, databound.m_dataLength);
                receiveInfo.m_currentSection = databound.m_currentSection;
                receiveInfo.m_maxSections = databound.m_maxSections;

                if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
                    StringBuffer strBuff = new StringBuffer();
                    strBuff.append("Receiving File [");
                    strBuff.append(receiveInfo.m_fileName);
                    strBuff.append("], section ");
                    strBuff.append(receiveInfo.m_currentSection);
                    strBuff.append(" of ");
                    strBuff.append(receiveInfo.m_maxSections);
                    DebugLog.FILE_TRANSPORT.debug(strBuff.toString());
                }

                if (receiveInfo.m_currentSection == receiveInfo.m_maxSections) {

                    // The stream is closed before the state is set to 2, so a failed close throws
                    // with the state still at 1.
                    receiveInfo.m_os.close();
                    receiveInfo.m_retrievalState = 2;

                    bFileCompleted = true;

                    if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
                        StringBuffer strBuff = new StringBuffer();
                        strBuff.append("File [");
                        strBuff.append(receiveInfo.m_fileName);
                        strBuff.append("] reception completed");
                        DebugLog.FILE_TRANSPORT.debug(strBuff.toString());
                    }
                }
                break;
            case 2: // all received
                StringBuffer buff = new StringBuffer();
                buff.append("A request with Id ");
                buff.append(receiveInfo.m_requestId);
                buff.append(" was received when all sections of the file had already been completely received.");
                logError(LogWriter.CRIT, buff.toString());
                break;
        }

        return bFileCompleted;
    }

    /**
     * Only the file name is copied; the callers handle the request id, the data and the section
     * counters.
     */
    protected void copyData(FileReceiverInfoImpl receiveInfo, FileTransportInfo databound) {
        receiveInfo.m_fileName = databound.m_fileName;
    }

    /**
     * Used for INFO, CRIT and TRACE messages alike; each message goes to the default log writer at
     * the given level.
     */
    private void logError(int logLevel, String msg) {
        LogWriterFactory.getDefaultLogWriter().writeMessage(logLevel, msg);
    }

    static public File copyFile(File inputFile, String destFile) throws FileNotFoundException, IOException {
        return SimpleUtility.copyFile(inputFile, destFile);
    }

    /**
     * Thin wrapper over SimpleUtility; addFileInfo uses its boolean result to fall back to the
     * original location.
     */
    static public boolean moveFile(File inputFile, String destFile) {
        return SimpleUtility.moveFile(inputFile, destFile);
    }

    /*************************************************************************
     * The following two methods service the needs of registering for a file
     *  to be transmitted.
     *************************************************************************/

    /**
     * Registers a connection to start sending the file <I>file</I>.
     * This document can also be deleted by the transport once it is no longer
     * needed by setting <I>deleteUponCompletion</I> to be <I>true</I>.
     *
     * @param transmitID The requestId that associates the file transfer with a previous
     *  call that associates the file with transfering information. Similar to a ticket.
     * @param file This is the file to transmit to a remote client.
     * @param deleteUponCompletion whether the transport owns and deletes the file.
     * @return the request id of the registered transmit entry
     */
    public Uuid registerforTransmit(Uuid transmitID, File file, boolean deleteUponCompletion) {

        // The new entry replaces any earlier one for the same id. When deleteUponCompletion is
        // true, deleteFileIfOwned in execute or in the unregister transfer mode removes the file,
        // and the returned id is read back from the new entry.
        FileTransmitInfoImpl newTransmit = new FileTransmitInfoImpl(transmitID, file, deleteUponCompletion);

        transmitRegistry.put(transmitID, newTransmit);

        if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
            StringBuffer strBuff = new StringBuffer();
            strBuff.append("Registering for Transmit, request Id = [");
            strBuff.append(transmitID);
            strBuff.append("] File = [");
            strBuff.append(file.getAbsolutePath());
            strBuff.append("]");
            DebugLog.FILE_TRANSPORT.debug(strBuff.toString());
        }

        return newTransmit.m_requestId;
    }


    /**
     * Unregisters a specific request so that an abortion can take place and
     *  resources resolved.
     *
     * @param abortTransmitId This is the transmitid associated with filling
     *  a file transfer registry entry that's to be aborted.
     * @return the file that was registered for the transmit.
     */
    public File unregisterforTransmit(Uuid abortTransmitId) {
        // Removes the entry and closes only its input stream, ignoring failures to close. Unlike
        // execute and the unregister transfer mode, it neither calls finalize nor deletes an owned
        // file; it hands the file back to the caller.
        FileTransmitInfoImpl transmitInfo = (FileTransmitInfoImpl)transmitRegistry.remove(abortTransmitId);

        if (transmitInfo.m_is != null) {
            try {
                // close the input stream of the transmit entry
                transmitInfo.m_is.close();
            } catch (Exception ignored) {
            }
        }

        return transmitInfo.m_file;
    }

    /**
     * Retrieves the sequential section of the blob that has been
     *  associated with a previously registered Transmission request id.
     *
     * @param fileSection Request for a file buffer of the blob
     * @return returns the FileTransportInfo object to the caller.
     *   @throws BaseException Exception thrown in case of problems
     *   @throws IOException Exception thrown in case of problems
     */
    public FileTransportInfo getFileInfo(FileRequestInfo fileSection) throws BaseException, IOException {

        // An unknown id raises InvalidFileRequest, including one already removed by execute, by
        // unregisterforTransmit or by the unregister mode.
        FileTransmitInfoImpl transmitObject = (FileTransmitInfoImpl)transmitRegistry.get(fileSection.m_requestId);

        if (transmitObject == null) {
            throw new InvalidFileRequest("Request is not valid");
        }

        // The choice between local and remote is fixed by the first request for an entry;
        // m_isLocal on later requests is ignored. The Boolean is unboxed in the test below.
        if (transmitObject.m_isLocalTransmittal == null) {
            transmitObject.m_isLocalTransmittal = fileSection.m_isLocal ? Boolean.TRUE : Boolean.FALSE;

            if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
                StringBuffer strBuff = new StringBuffer();
                strBuff.append("Local File Transmittal Initialized for Request Id = ");
                strBuff.append(fileSection.m_requestId);
                strBuff.append(" to ");
                strBuff.append(fileSection.m_isLocal);

                DebugLog.FILE_TRANSPORT.debug(strBuff.toString());
            }
        }

        if (transmitObject.m_isLocalTransmittal) {
            return getLocalFile(fileSection, transmitObject);
        } else {
            return getRemoteFile(fileSection, transmitObject);
        }


    }

    protected FileTransportInfo getLocalFile(FileRequestInfo fileSection, FileTransmitInfoImpl transmitObject) {

        // Each local request has the entry prepare its transport info and returns it whole, with
        // no section or mode handling.
        transmitObject.initLocalTransportInfo();

        return transmitObject.m_transport;

    }

    protected FileTransportInfo getRemoteFile(FileRequestInfo fileSection, FileTransmitInfoImpl transmitObject) throws IOException, BaseException {

        FileTransportInfo transInfo = null;

        // Mode 0 fetches the next section. Mode 1 resets the stream and sets the state to 0 before
        // fetching, so the transfer starts over and cannot hit the already-transmitted state. Mode
        // 2 tears the entry down and returns null. Any other mode leaves the entry untouched and
        // also returns null.
        switch (fileSection.m_transferMode) {

            case 0: // send next section
                transInfo = getRemoteFileSection(fileSection, transmitObject);
                break;

            case 1: // reset

                transmitObject.resetStream();
                transmitObject.m_retrievalState = 0;

                // the retrieval state is back at nothing received, so the section
                //  request cannot fail as already transmitted.
                transInfo = getRemoteFileSection(fileSection, transmitObject);
                break;

            case 2: // unregister

                // release the streams held by this transmit entry
                transmitObject.finalize();
                // delete the underlying file if this FileTransportFactory owns it
                transmitObject.deleteFileIfOwned();
                // The entry is removed last, after its streams are released and an owned file is
                // deleted, so a later getFileInfo for this id raises InvalidFileRequest.
                transmitRegistry.remove(transmitObject.m_requestId);

                break;
        }

        return transInfo;
    }

    protected FileTransportInfo getRemoteFileSection(FileRequestInfo fileSection, FileTransmitInfoImpl transmitObject)  throws IOException, BaseException {

        // State 0 only marks the transfer as started and falls into state 1. State 1 fills the
        // next section into m_transport and then syncs it. State 2 throws
        // FileTransmitAlreadyCompleted, which reaches the caller of getFileInfo.
        switch (transmitObject.m_retrievalState) {
            case 0: // nothing sent yet, falls through

                transmitObject.m_retrievalState = 1;

            case 1:

                // GenericHolder carries a flag that fillTransportData can set; when it is set, the
                // transfer is marked complete.
                GenericHolder fillResetFlag = new GenericHolder(Boolean.FALSE);

                transmitObject.fillTransportData(fillResetFlag);

                if ((Boolean) fillResetFlag.getValue()) {
                    transmitObject.setTransferComplete();
                } else {

                    // When the flag stays unset and the counters are equal, the section number is
                    // stepped back by one before syncing; for example, with m_maxSections 5 and
                    // m_currentSection 5, the value synced is 4.
                    if (transmitObject.m_currentSection == transmitObject.m_maxSections) {
                       transmitObject.m_currentSection = transmitObject.m_currentSection - 1;
                    }
                }

                transmitObject.syncTransportData();

                break;

            case 2:

                throw new FileTransmitAlreadyCompleted("File has already been transmitted");
        }

        return transmitObject.m_transport;
    }


}
