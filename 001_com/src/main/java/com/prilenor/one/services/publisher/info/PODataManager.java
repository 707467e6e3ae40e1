package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.FileTransportManager;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IPOData;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.ResultInputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/*
 *
 *  This class manages the file passed to the publisher for various transport
 *  and representations.
 */
public class PODataManager
        implements PublisherConst
{
    // object data format constants
    // #define messages like this don't show up in javadoc, but
    //  it's ok since these constants only come into play for
    //   file transport / publisher internals
    public static final int NULL_DATA = 0;
    /**
     * These values are the IPOData discriminator values that getData switches on.
     */
    public static final int FILE_DATA = 1;
    public static final int BYTE_DATA = 2;
    public static final int TRANSPORT = 3;
    /**
     * A shared instance with an unset discriminator. A manager built with a null IPOData gets its
     * own object in this same state, so setters never write into this shared object.
     */
    public static final IPOData NULL_IPODATA = new IPOData();
    
    static
    {
        // This discriminator matches none of the format constants. getData on this object
        // therefore falls to the default case and throws PUB_FileUnavailable.
        NULL_IPODATA.notset((short) -32768);
    }
    
    boolean m_local;
    IPOData m_podata;
    boolean m_assumeFileOwnership;
    FileTransportManager m_transportMgr;
    String m_fileName;
    /**
     * Byte-size threshold between inline data and the transport manager. It is read once at class
     * load from the TRANSPORTMIN system property and defaults to 32768 when that property is
     * missing or not an integer.
     */
    public static final int FS_TRANSPORT_MIN;
    static
    {
        FS_TRANSPORT_MIN = Integer.getInteger("TRANSPORTMIN", 32768).intValue();
    }
    
    /**
     * Constructor with the specified IPOData, local and file ownership
     * flags as well as source data.
     *
     * @param podata        The IPOData object to manage.
     * @param local         If true, link data is local to the publisher
     * @param ownsfile      If true and local is true, the publisher
     *                      assumes ownership and may rename the file
     * @param data          The source data for this object. This is a polymorphic
     *                      value that can be: a String file name, a byte array,
     *                      a File object or a ResultInputStream.
     * @param tmgr          The transport manager being used
     */
    public PODataManager(IPOData podata, boolean local, boolean ownsfile,
            Object data, FileTransportManager tmgr)
            throws BaseException
    {
        this(podata, local, ownsfile, data, tmgr, null);
    }
    
    /**
     * Constructor with the specified IPOData, local and file ownership flags as
     * well as source data. This constructor additional allows for a
     * file name to be specified.
     *
     * @param podata        The IPOData object to manage.
     * @param local         If true, link data is local to the publisher
     * @param ownsfile      If true and local is true, the publisher
     *                      assumes ownership and may rename the file
     * @param data          The source data for this object. This is a polymorphic
     *                      value that can be: a String file name, a byte array,
     *                      a File object or a ResultInputStream.
     * @param tmgr          The transport manager being used
     * @param fileName      File Name
     */
    public PODataManager(IPOData podata, boolean local, boolean ownsfile,
            Object data, FileTransportManager tmgr, String fileName)
            throws BaseException
    {
        m_podata = podata;
        if (m_podata == null)
        {
            m_podata = new IPOData();
            m_podata.notset((short) -32768);
        }
        m_local = local;
        m_assumeFileOwnership = ownsfile;
        m_transportMgr = tmgr;
        m_fileName = fileName;
        
        // The runtime type of data picks the setter. If data is null, podata is left as it is for
        // the caller to fill in.
        if (data instanceof String)
        {
            setData((String)data, m_assumeFileOwnership);
        }
        else if (data instanceof byte [])
        {
            setData((byte [])data);
        }
        else if (data instanceof File)
        {
            setData((File)data, m_assumeFileOwnership);
        }
        else if (data instanceof ResultInputStream)
        {
            setData((ResultInputStream)data);
        }
        else if (data != null)
        {
            throw new BaseException("publisher",
                    "Invalid data type: " + data.getClass().getName());
        }
        // else either set directly by caller later or no data type for this call
    }
    
    /**
     * Sets the PODataManager to manage and operate on the specified IPOData.
     *
     * @param podata        The new IPOData data
     */
    public void setObjectData(IPOData podata)
    {
        // The argument is taken as is, including null, unlike the constructor, which substitutes
        // a new IPOData with the same unset discriminator as NULL_IPODATA.
        m_podata = podata;
    }
    
    /**
     * @return The IPOData object that this instance is managing.
     */
    public IPOData getObjectData()
    {
        return m_podata;
    }
    
    /**
     * Set input stream type data.
     * The incoming input stream will be converted to a byte[] using
     * transport threshold, or to a local file, and treated accordingly.
     *
     * @param rts       The incoming result input stream.
     * @throws BaseException on failure.
     */
    public void setData(ResultInputStream rts)
            throws BaseException
    {
        
        // 0 length result streams take the file path below
        
        File tempFile;
        // The byte-array path is used only for a non-empty stream of at most the threshold. With
        // the default 32768, a stream of exactly 32768 bytes is turned into bytes, and
        // setData(byte[]) then sends it to transport anyway because its test is strict.
        if (rts.length() > 0 && rts.length() <= FS_TRANSPORT_MIN)
        {
            if (DebugLog.FILE_TRANSPORT.isDebugEnabled())
            {
                DebugLog.FILE_TRANSPORT.debug("PODataManager::setData - ResultInputStream converted to byte array");
            }
            
            setData(rts.getBytes());
        }
        else
        {
            // pull the data into a file in the temp directory of the
            // CommandDispatcher, which is where uploaded files go too
            tempFile = rts.getFile(((CommandDispatcher)m_transportMgr).getTempDir());
            if (DebugLog.FILE_TRANSPORT.isDebugEnabled())
            {
                DebugLog.FILE_TRANSPORT.debug("PODataManager::setData - ResultInputStream converted to temporary file " +
                        tempFile.getAbsolutePath());
            }
            
            // now send this in as a local file that we own
            setData(tempFile, true);
        }
    }
    
    /**
     * Set String(file name) type data
     *
     *
     * @param fileName         The file to use as the href or field element.
     * @param assumeOwnership  Controls whether file is to be auto-deleted once
     *                         used up. Here, if localPublisher is true, we will
     *                         keep local file reference, should assume ownership be true
     *                         and file is small (to keep file transport logic in central location)
     * @throws BaseException on failure.
     */
    public void setData(String fileName, boolean assumeOwnership)
            throws BaseException
    {
        setData(new File(fileName), assumeOwnership);
    }
    
    /**
     * Set File data
     * (file may have been in temp file dir, previously fetched from remote client, etc.)
     *
     *
     * @param file             The file to use as the href or field element.
     *                         If null, missing or unreadable, a BaseException is thrown.
     * @param assumeOwnership  Controls whether file is to be auto-deleted once
     *                         used up. Here, if localPublisher is true, we will
     *                         keep local file reference, should assume ownership be true
     *                         and file is small (to keep file transport logic in central location)
     * @throws BaseException on failure.
     */
    public void setData(File file, boolean assumeOwnership)
            throws BaseException
    {
        boolean logDebug = DebugLog.FILE_TRANSPORT.isDebugEnabled();
        if (logDebug)
        {
            DebugLog.FILE_TRANSPORT.debug("PODataManager::setData entered as file reference: " +
                    (file != null ? file.getAbsolutePath(): "null"));
        }
        
        try
        {
            // A file that is missing, not a regular file or unreadable is rejected before its
            // length is read.
            if (file == null || !file.exists() || !file.isFile() ||
                !file.canRead())
            {
                throw new BaseException("publisher", "PUB_FileInvalid",
                        new String[]{file != null ? file.getAbsolutePath(): "null"});
            }
            
            // do we have a local file under our control, or will we use file transport?
            // if the file is within threshold limits, we can keep it here
            if (file.length() < FS_TRANSPORT_MIN)
            {
                if (logDebug)
                {
                    DebugLog.FILE_TRANSPORT.debug("PODataManager::setData - file length is smaller than threshold(" +
                            FS_TRANSPORT_MIN + ")");
                }
                
                // Only a local, owned file is referenced by path with no copy. Everything else is
                // copied into memory so the source can change or go away.
                if (m_local && assumeOwnership)
                {
                    if (logDebug)
                    {
                        DebugLog.FILE_TRANSPORT.debug("PODataManager::setData - client is local and ok to rename, setting filename into podata");
                    }
                    getObjectData().filename(file.getCanonicalPath());
                }
                else
                {
                    // our client is remote or client wants to keep file, process as bytes
                    if (logDebug)
                    {
                        DebugLog.FILE_TRANSPORT.debug("PODataManager::setData - client is remote or don't own file, converting to byte array");
                    }
                    
                    setData(SimpleUtility.fileToBytes(file));
                    
                    // The file is deleted only after its bytes are copied into the IPOData.
                    if (assumeOwnership)
                    {
                        // delete file as it served its purpose
                        SimpleUtility.deleteFile(file, "PODataManager.setData");
                    }
                }
            }
            else
            {
                // file too large to store in itself,
                // send to transport immediately
                // leave behind transport id for later use
                
                if (logDebug)
                {
                    DebugLog.FILE_TRANSPORT.debug("PODataManager::setData - sending file directly to transportManager using transport mode");
                }
                long start = System.currentTimeMillis();
                // Ownership is handed to the transport manager along with the file. The IPOData
                // then keeps only the transport id.
                Uuid transId = m_transportMgr.sendFile(file, assumeOwnership);
                
                getObjectData().transId(transId.toString());
                if (logDebug)
                {
                    DebugLog.FILE_TRANSPORT.debug("PODataManager::setData - file sent to transportManager using transport, elapsed time is " +
                            (System.currentTimeMillis() - start) + " ms.");
                }
            }
        }
        catch (IOException ioe)
        {
            throw new BaseException(ioe);
        }
    }
    
    /**
     * Clients can ask for the file "name" of linked files, even if they were
     * sent via transport and not explicitly "set" for us. This is so that clients who know
     * about the transport file system mechanism will be able to delete any transport files
     */
    public String getFileName()
    {
        // After getData receives a TRANSPORT file, this returns the received file's path, because
        // getData stores it.
        return getObjectData().filename();
    }
    
    /**
     * Set an input byte array
     *
     * @param dataInput     The input byte array.
     *                      If null an empty byte array is used.
     * @throws BaseException on failure.
     */
    public void setData(byte [] dataInput)
            throws BaseException
    {
        // Null is stored as an empty array, which is below any positive threshold and so kept
        // inline.
        if (dataInput == null)
        {
            dataInput = new byte[0];
        }
        
        if (dataInput.length < FS_TRANSPORT_MIN)
        {
            if (DebugLog.FILE_TRANSPORT.isDebugEnabled())
            {
                DebugLog.FILE_TRANSPORT.debug("PODataManager::setData - sending file as direct byte array");
            }
            getObjectData().filedata(dataInput);
        }
        else
        {
            // bigger than transport limit, send to transport
            // leave behind transport id for later use
            if (DebugLog.FILE_TRANSPORT.isDebugEnabled())
            {
                DebugLog.FILE_TRANSPORT.debug("PODataManager::setData - sending file to transportManager as large byte array via transport");
            }
            
            try
            {
                Uuid transId = m_transportMgr.sendData(dataInput);
                getObjectData().transId(transId.toString());
            }
            catch (IOException ioe)
            {
                throw new BaseException("publisher", ioe);
            }
        }
    }
    
    
    /**
     * @return The transport ID for this instance.
     */
    public Uuid getTransportID()
    {
        // A new Uuid is built from the stored transport-id string on every call.
        return new Uuid(getObjectData().transId());
    }
    
    
    /**
     * Set transport ID
     *
     * @param transportID      The transport ID. If null, then an empty Uuid
     *                         is used.
     */
    public void setTransportID(Uuid transportID)
    {
        if (transportID == null)
        {
            // Null is stored as the null UUID's string so the union never holds a null id.
            transportID = NULL_UUID;
        }
        
        getObjectData().transId(transportID.toString());
    }
    
    /**
     * @return The CORBA object for the file data for this instance.
     */
    public byte [] getFileData()
    {
        return getObjectData().filedata();
    }
    
    /**
     * Clear out any previously set type of data.
     *
     * @throws BaseException
     */
    public void clearDataFormat()
            throws BaseException
    {
        getObjectData().notset((short) NULL_DATA);
    }
    
    /**
     * @return The format of the current data.
     * @throws BaseException
     */
    public int getDataFormat()
            throws BaseException
    {
        return getObjectData().discriminator().value();
    }
    
    private TemporaryFileHolder temporaryFileHolder = null;
    /**
     * Releases this manager's reference to the file held by the TemporaryFileHolder when the
     * object is collected.
     */
    public void finalize()
    {
        if (temporaryFileHolder != null)
        {
            temporaryFileHolder.removeReference();
            temporaryFileHolder = null;
        }
    }
    
    
    /**
     * Get the data in an InputStream object.
     * Note - byte arrays always return new instances of ByteArrayInputStream.
     * File data is opened as new FileInputStream instances
     * (via the TemporaryFileHolder handler), byte data is returned as a new
     * BufferedInputStream wrapped over a ByteArrayInputStream, and transport
     * data is received into a file first.
     * The temporary file reference is released at GC time.
     * @return An InputStream for the data.
     * @throws BaseException
     */
    public InputStream getData()
            throws BaseException
    {
        InputStream input = null;
        switch (getDataFormat())
        {
        // Unknown discriminators, including the one on NULL_IPODATA, are treated like NULL_DATA.
        default:
        case NULL_DATA:
            throw new BaseException("publisher", "PUB_FileUnavailable",
                    NULL_LIST);
        
        case FILE_DATA:
            if (DebugLog.FILE_TRANSPORT.isDebugEnabled())
            {
                DebugLog.FILE_TRANSPORT.debug("Data Format = FILE DATA in file " + getFileName());
            }
            try
            {
                // The holder is created once and reused, so repeated calls open new streams on the
                // same file.
                if (temporaryFileHolder == null)
                {
                    File file = new File(getFileName());
                    temporaryFileHolder = new TemporaryFileHolder(file);
                }
                input = temporaryFileHolder.createFileInputStream();
                
            }
            catch (FileNotFoundException e)
            {
                throw new BaseException(e);
            }
            break;
            
        case BYTE_DATA:
            byte [] data = getFileData();
            if (DebugLog.FILE_TRANSPORT.isDebugEnabled())
            {
                DebugLog.FILE_TRANSPORT.debug("Data Format = BYTE DATA with byte length = " +
                        data.length);
            }
            input = new BufferedInputStream(
                    new ByteArrayInputStream(data));
            break;
            
        case TRANSPORT:
            if (DebugLog.FILE_TRANSPORT.isDebugEnabled())
            {
                DebugLog.FILE_TRANSPORT.debug("Data Format = TRANSPORT using Transport Id " +
                        getTransportID());
            }
            try
            {
                // Each call receives the file from transport again, under m_fileName when one was
                // given.
                File file = m_transportMgr.receiveFile(getTransportID(), m_fileName);
                temporaryFileHolder = new TemporaryFileHolder(file);
                // The canonical path is recorded so getFileName can report the received file.
                getObjectData().filename(file.getCanonicalPath());
                input = temporaryFileHolder.createFileInputStream();
            }
            catch (java.io.IOException ioe)
            {
                throw new BaseException(ioe);
            }
            break;
        
        }
        return input;
    }
    
    
    /**
     * This method overwrites the specified file with
     * the data in this object.
     *
     * @param outputFile   The file to be overwritten and contain this data.
     * @param isGzipped    Whether the output file should be gzipped.
     * @throws BaseException
     */
    public void saveContentsToFile(String outputFile,
            boolean isGzipped)
            throws BaseException
    {
        try
        {
            // start with the input path
            InputStream is = getData();
            
            // create output stream
            OutputStream os = null;
            if (isGzipped)
            {
                os = new GZIPOutputStream(
                        new FileOutputStream(outputFile), 512);
            }
            else
            {
                os = new BufferedOutputStream(
                        new FileOutputStream(outputFile), 512);
            }
            
            // do the copy
            byte [] buffer = new byte[512];
            int bytesRead;
            // read returns -1 at end of stream. It returns 0 only for a zero-length request, which
            // this buffer never makes.
            while ((bytesRead = is.read(buffer, 0, buffer.length)) > 0)
            {
                os.write(buffer, 0, bytesRead);
            }
            
            // The output is closed first. This flushes the 512-byte buffer, and for gzip it writes
            // the trailer without which the file is truncated.
            os.close();
            is.close();
        }
        catch (Exception e)
        {
            // Any failure, I/O or otherwise, is rethrown wrapped in a BaseException.
            throw new BaseException(e);
        }
    }
    
}
