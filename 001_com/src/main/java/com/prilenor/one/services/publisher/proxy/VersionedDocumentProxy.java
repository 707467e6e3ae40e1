package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.FileTransportManager;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.Version;
import com.prilenor.one.services.publisher.VersionedDocument;
import com.prilenor.one.services.publisher.info.VersionedDocumentInfo;
import com.prilenor.one.utils.SimpleUtility;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Hashtable;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Proxy for a versioned document. Properties are delegated to the
 * underlying VersionedDocumentInfo.
 */
public abstract class VersionedDocumentProxy extends BaseObjectProxy implements VersionedDocument 
{
    /**
     * One entry of a generated zip archive. m_objID holds a uuid string, m_versionID a getID
     * value, m_fileName the entry name and m_descr the entry comment, which may be null.
     */
    protected class ZipItemDescriptor 
    {
        String m_objID;
        int m_versionID;
        String m_fileName;
        String m_descr;

        protected ZipItemDescriptor(String objID, int versionID, String fileName, String descr) {
            m_objID = objID;
            m_versionID = versionID;
            m_fileName = fileName;
            m_descr = descr;
        }

        /**
         * Debug text only; the description is left out.
         */
        public String toString() {
            StringBuffer debugInfo = new StringBuffer();
            debugInfo.append("zipitem - objid: ");
            debugInfo.append(m_objID);
            debugInfo.append(" versionid: ");
            debugInfo.append(m_versionID);
            debugInfo.append(" filename: ");
            debugInfo.append(m_fileName);
            return debugInfo.toString();
        }
    }

    /**
     * Constructor for a document.
     * @param serviceProxy com.prilenor.one.services.publisher.proxy.PublisherServiceProxy
     * @param info VersionedDocumentInfo
     */
    public VersionedDocumentProxy(PublisherServiceProxy serviceProxy, VersionedDocumentInfo info) throws BaseException 
    {
        super(serviceProxy, info);
        // The service proxy becomes the info's transport manager straight after super, before any
        // other call on this object. getTransportManager returns the same proxy.
        getVersionedDocumentInfo().setTransportManager(serviceProxy);
    }

    private VersionedDocumentInfo getVersionedDocumentInfo() 
    {
        return (VersionedDocumentInfo) getInfo();
    }

    public FileTransportManager getTransportManager() 
    {
        return getPublisherServiceProxy();
    }

    /**
     * Move the versioned document to target collection.
     *
     * @param collectionId The unique identifier of the collection
     *        this object should be moved to.
     * @exception BaseException Thrown in case of communication
     *            problems.
     */
    public void move(Uuid collectionId) throws BaseException {
        getVersionedDocumentInfo().move(collectionId);
    }

    /**
     * Create a link object that will point to this object and add it to
     * the collection with the specified id.
     *
     * @param collectionId The collection the link is added to.
     * @param name The name of the link object.
     * @param description The description of the linkobject.
     * @return The identifier of the newly created link object
     * @exception BaseException Thrown in case of communication problems.
     */
    public Uuid link(Uuid collectionId, String name, String description) throws BaseException 
    {
        return getVersionedDocumentInfo().link(collectionId, name, description);
    }

    /**
     * Unsupported variant of getClientFileName; always returns an empty string.
     *
     * @return An empty string.
     */
    public String getClientFilename() throws BaseException 
    {
        // unsupported interface method - string begins lower case
        return "";
    }

    /**
     * Unsupported variant of setClientFileName; does nothing.
     *
     * @param clientFilename Ignored.
     */
    public void setClientFilename(String clientFilename) throws BaseException 
    {
        // unsupported interface method - string begins lower case
    }

    /**
     * Get the ClientFilename
     *
     * @return  The Name.
     */
    public String getClientFileName() throws BaseException 
    {
        return getVersionedDocumentInfo().getClientFileName();
    }

    /**
     * set the client file name. The client file name is similar to the
     * filename, except that it reflects the original file name on the
     * client computer from which this version was created.
     *
     * @param clientFileName The name.
     * @exception BaseException Thrown in case of communication problems.
     */
    public void setClientFileName(String clientFileName) throws BaseException 
    {
        getVersionedDocumentInfo().setClientFileName(clientFileName);
        // Property setters follow the info update with setPropertiesChanged. move, link,
        // addVersion and deleteVersion do not; they act through the info alone.
        setPropertiesChanged();
    }

    public long getFileSize() throws BaseException 
    {
        return getVersionedDocumentInfo().getFileSize();
    }

    /**
     * Get the version count. This number reflects the total number of
     * versions this versioned document has.
     *
     * @return The version count.
     * @exception BaseException Thrown in case of communication problems.
     */
    public int getVersionCount() throws BaseException 
    {
        return getVersionedDocumentInfo().getVersionCount();
    }

    /**
     * Returns the active version.
     *
     * @return The version index.
     */
    public int getActiveVersion() 
    {
        return getVersionedDocumentInfo().getActiveVersion();
    }

    /**
     * Set the active version
     *
     * @param activeVersion The version index.
     * @return The version corresponding to the index.
     * @exception BaseException Thrown in case of communication problems.
     */
    public Version setActiveVersion(int activeVersion) throws BaseException 
    {
        return getVersionedDocumentInfo().setActiveVersion(activeVersion);
    }

    /**
     * Set the active version by its version ID.
     */
    public Version setVersionById(int versionId) throws BaseException 
    {
        return getVersionedDocumentInfo().setVersionById(versionId);
    }

    /**
     * get the version name.
     *
     * @return The name.
     * @exception BaseException Thrown in case of communication problems.
     */
    public String getVersionName() throws BaseException 
    {
        return getVersionedDocumentInfo().getVersionName();
    }

    /**
     * Set the version name.
     *
     * @param versionName The name.
     * @exception BaseException Thrown in case of communication problems.
     */
    public void setVersionName(String versionName) throws BaseException 
    {
        getVersionedDocumentInfo().setVersionName(versionName);
        setPropertiesChanged();
    }

    /**
     * The id of this structure element
     * @return ID
     * @exception BaseException Thrown in case of communication problems.
     */
    public int getID() throws BaseException 
    {
        return getVersionedDocumentInfo().getID();
    }

    /**
     * get the publisher rating for this element
     * @return The rating for this element
     * @exception BaseException Thrown in case of communication problems.
     */
    public PublisherRating getPublisherRating() throws BaseException 
    {
        return getVersionedDocumentInfo().getPublisherRating();
    }

    /**
     * Set the publisher rating for this item
     *
     * @param rating The rating for this item
     * @exception BaseException Thrown in case of communication problems.
     */
    public void setPublisherRating(PublisherRating rating) throws BaseException 
    {
        getVersionedDocumentInfo().setPublisherRating(rating);
        setPropertiesChanged();
    }

    /**
     * Set the max number of versions that ONE will keep
     * before deleting old versions
     * @param maxVersions int
     */
    public void setMaxVersions(int maxVersions) throws BaseException 
    {
        getVersionedDocumentInfo().setMaxVersions(maxVersions);
        setPropertiesChanged();
    }

    /**
     * Get the max number of versions that ONE will keep
     * before deleting old versions
     * @return int
     */
    public int getMaxVersions() throws BaseException 
    {
        return getVersionedDocumentInfo().getMaxVersions();
    }

    /**
     * Add a version to this document.
     * 
     * @param data The document version data.
     * @param versionName The name of the new version.
     * @exception BaseException Thrown in case of communication problems.
     */
    public void addVersion(Object data, String versionName) throws BaseException 
    {
        getVersionedDocumentInfo().addVersion(data, versionName);
    }

    /**
     * Deletes the version at the given index.
     *
     * @param index the version index
     * @exception BaseException Thrown in case of communication problems.
     */
    public void deleteVersion(int index) throws BaseException 
    {
        getVersionedDocumentInfo().deleteVersion(index);
    }

    /**
     * Deletes the version with the given name.
     *
     * @param versionName the version name
     * @exception BaseException Thrown in case of communication problems.
     */
    public void deleteVersion(String versionName) throws BaseException 
    {
        getVersionedDocumentInfo().deleteVersion(versionName);
    }

    /**
     * set the exception state for this element.
     * 
     * @param val The exception enabled boolean.
     * @exception BaseException Thrown in case of communication problems.
     */
    public void setExceptionsEnabled(boolean val) throws BaseException 
    {
        getVersionedDocumentInfo().setExceptionsEnabled(val);
        setPropertiesChanged();
    }

    /**
     * get the exception state for this element.
     * 
     * @return The exception enables boolean.
     * @exception BaseException Thrown in case of communication problems.
     */
    public boolean getExceptionsEnabled() throws BaseException 
    {
        return getVersionedDocumentInfo().getExceptionsEnabled();
    }

    /**
     * Set the exception text.
     * 
     * @param exceptiontext The exception text.
     * @exception BaseException Thrown in case of communication problems.
     */
    public void setExceptionText(String[] exceptiontext) throws BaseException 
    {
        getVersionedDocumentInfo().setExceptionText(exceptiontext);
        setPropertiesChanged();
    }

    /**
     * Get the exception text.
     *
     * @return The text of the exceptions.
     * @exception BaseException Thrown in case of communication problems.
     */
    public String[] getExceptionText() throws BaseException 
    {
        return getVersionedDocumentInfo().getExceptionText();
    }

    /**
     * Mark the exception status for this version.
     *
     * @param b The status of the version.
     * @exception BaseException Thrown in case of communication problems.
     */
    public void setException(boolean b) throws BaseException 
    {
        getVersionedDocumentInfo().setException(b);
        setPropertiesChanged();
    }

    /**
     * Obtain the exception status for this version.
     *
     * @return The status of the version.
     * @exception BaseException Thrown in case of communication problems.
     */
    public boolean getException() throws BaseException 
    {
        return getVersionedDocumentInfo().getException();
    }

    /**
     * get the keywords for this element.
     * 
     * @return The keywords.
     * @exception BaseException Thrown in case of communication problems.
     */
    public String[] getKeywords() throws BaseException 
    {
        return getVersionedDocumentInfo().getKeywords();
    }

    /**
     * Set the keywords
     *
     * @param keywords The keywords.
     * @exception BaseException Thrown in case of communication problems.
     */
    public void setKeywords(String[] keywords) throws BaseException 
    {
        getVersionedDocumentInfo().setKeywords(keywords);
        setPropertiesChanged();
    }

    public void setDefaultKeywords(boolean bValue) throws BaseException 
    {
        getVersionedDocumentInfo().setDefaultKeywords(bValue);
        setPropertiesChanged();
    }

    /**
     * Saves files within this entity to a zip archive on the server,
     * with an empty archive comment.
     *
     * @param fileName The externally viewable file name.
     *
     * @param lastModified The java.util.Date reflecting the last modified
     * time for the zip entry. If null, the date used is that of the
     * version document.
     * @return The identifier of the created archive.
     * @exception BaseException Thrown in case of communication problems.
     */
    public Uuid saveContentsToZip(String fileName, Date lastModified) throws BaseException 
    {
        // Passing an empty string rather than null means this overload never gets the "Brio zip
        // archive" default comment.
        return saveContentsToZip(fileName, lastModified, "");
    }

    /**
     * Saves files within this entity to a zip archive on the server.
     *
     * @param fileName The externally viewable file name. If null, an
     * empty name is used.
     *
     * @param lastModified The java.util.Date reflecting the last modified
     * time for the zip entry. If null, the date used is that of the
     * version document.
     * @param zipBaseComment The comment of the zip file. If null,
     * "Brio zip archive" is used.
     * @return The identifier of the created archive.
     * @exception BaseException Thrown in case of communication problems.
     */
    public Uuid saveContentsToZip(String fileName, Date lastModified, String zipBaseComment) throws BaseException 
    {
        if(fileName == null)
        {
            fileName = "";
        }
        if(lastModified == null)
        {
            // A missing date falls back to getCreationDate.
            lastModified = getCreationDate();
        }
        if(zipBaseComment == null)
        {
            zipBaseComment = "Brio zip archive";
        }

        // The arguments are positional: file name, then date, then comment.
        Object[] args = new Object[3];
        args[0] = fileName;
        args[1] = lastModified;
        args[2] = zipBaseComment;
        // command 1 asks the server to zip this object
        String id = (String) getPublisherServiceProxy().process((short) 1, getIdentifier(), args)[0];
        return new Uuid(id);
    }

    /**
     * Saves the contents of the document to a disk file.
     * 
     * @param filename The name of the file to write. If it already exists, 
     * it is overwritten.
     * 
     * @param compress Indicates whether the file should be gzip compressed.
     * 
     * @exception BaseException Thrown if the file name is null or empty,
     * if the file cannot be written, or in case of communication problems.
     * @see #saveContentsToZip(String,java.util.Date)
     * @see #saveContentsToZip(String,java.util.Date,String)
     */
    public void saveContentsToFile(String filename, boolean compress) throws BaseException 
    {
        InputStream contents = getData();
        OutputStream out = null;

        try 
        {
            // trim makes a name of only spaces count as empty. The error carries PUB_011 with
            // "filename".
            if(filename == null || filename.trim().equals("")) 
            {
                throw new BaseException("publisher", "PUB_011", new String[] {"filename"} );
            }

            // FileOutputStream truncates an existing file. Both branches use a 512-byte buffer.
            if(compress) 
            {
                out = new GZIPOutputStream(new FileOutputStream(filename), 512);
            } 
            else 
            {
                out =  new BufferedOutputStream(new FileOutputStream(filename), 512);
            }

	    	byte[] buf = new byte[512];
	    	int len;

            // A read with a positive length returns at least one byte or -1, so the loop ends only
            // at end of stream.
            while((len = contents.read(buf, 0, buf.length)) > 0) 
            {
                out.write(buf, 0, len);
            }

            // Closing the gzip stream writes its trailer; before this the file is not a complete
            // gzip file.
            out.close();
            contents.close();

        } 
        catch (IOException e)
        {
            throw new BaseException(e);
        }
    }

    /**
     * Saves the contents of a file to a zip archive.
     * The archive is stored in the returned byte array.
     * Identical entry names are postfixed with the string "-n"
     * where n is an integer above 1.
     * @param file The file whose contents are zipped.
     *
     * @param lastModified The java.util.Date reflecting the last modified
     * time for the zip entry. If null, the date used is that of the
     * version document.
     * @param zipBaseComment The comment of the zip file. If null,
     * "Brio Technology ONE.Portal autozip" is used.
     * @exception BaseException Thrown if the file cannot be read or in
     * case of communication problems.
     */
    public byte[] saveContentsToZipByteArray(File file, Date lastModified, String zipBaseComment) throws BaseException
    {
        try {
            // A missing or unreadable file surfaces as FileNotFoundException, an IOException, and
            // is rethrown as BaseException.
            return saveStreamToZipByteArray(new FileInputStream(file), lastModified, zipBaseComment);
        } catch(IOException e) {
            throw new BaseException(e);
        }
    }

    /**
     * Saves files within this entity to a zip archive.
     * The archive is stored in the returned byte array.
     * Identical entry names are postfixed with the string "-n"
     * where n is an integer above 1.
     *
     * @param lastModified The java.util.Date reflecting the last modified
     * time for the zip entry. If null, the date used is that of the
     * version document.
     * @param zipBaseComment The comment of the zip file. If null,
     * "Brio Technology ONE.Portal autozip" is used.
     * @exception BaseException Thrown in case of communication problems.
     */
    public byte[] saveContentsToZipByteArray(Date lastModified, String zipBaseComment) throws BaseException 
    {
        // A null stream makes the entry contents come from getData.
        return saveStreamToZipByteArray(null, lastModified, zipBaseComment);
    }

    private byte[] saveStreamToZipByteArray(InputStream streamToZip, Date lastModified, String zipBaseComment) throws BaseException 
    {
        // The entries come from the overridable getZipEntries: one for a document, one per element
        // for a collection.
        ZipItemDescriptor zips[] = getZipEntries();

        if(lastModified == null) 
        {
            lastModified = getCreationDate();
        }
        try 
        {
            ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
            ZipOutputStream out = new ZipOutputStream(byteOutStream);

            // Only null gets the default comment; an empty string is kept as an empty comment.
            if(zipBaseComment != null) {
                out.setComment(zipBaseComment);
            } else {
                out.setComment("Brio Technology ONE.Portal autozip");
            }

            // The suffix counter is shared by all names and starts at 2. For example, entries
            // named a, a, a, b, b become a, a-2, a-3, b, b-4.
            int addOnOrdinal = 2;
            Hashtable fileNames = new Hashtable();

            for(int i=0; i<zips.length; i++) 
            {
                String objID = zips[i].m_objID;
                int versionID = zips[i].m_versionID;

                if(streamToZip == null) 
                {
                    streamToZip = getData();
                }
                BufferedInputStream in = new BufferedInputStream(streamToZip, 512);

                String fileName = zips[i].m_fileName;
                if(fileNames.get(fileName) != null) 
                {
                    StringBuffer applyWith = new StringBuffer();
                    applyWith.append(fileName);
                    applyWith.append("-");
                    applyWith.append(addOnOrdinal++);

                    fileName = applyWith.toString();
                }
                // Only the presence of a key matters; the stored descriptor is never read back.
                fileNames.put(fileName, zips[i]);
                ZipEntry zipEntry = new ZipEntry(fileName);

                // A null description leaves the entry without a comment.
                if(zips[i].m_descr != null) 
                {
                    zipEntry.setComment(zips[i].m_descr);
                }
                zipEntry.setSize(in.available());
                // The zip format stores this as a DOS date and time with two-second granularity.
                // For example, 10:15:07 reads back as 10:15:06.
                zipEntry.setTime(lastModified.getTime());

                // putNextEntry writes the entry header and must come before any write. closeEntry
                // completes the entry before the next one starts.
                out.putNextEntry(zipEntry);

                byte[] buf = new byte[512];

                int len;

                while((len = in.read(buf, 0, buf.length)) > 0) 
                {
                    out.write(buf, 0, len);
                }
                in.close();
                streamToZip = null;
                out.closeEntry();
            }
            fileNames.clear();
            // finish writes the central directory and the archive comment. The bytes are taken
            // only after that, so the array is a complete archive.
            out.finish();
            out.close();
            byte[] arr = byteOutStream.toByteArray();
            byteOutStream.close();

            return arr;
        } 
        catch(Exception e) 
        {
            // Every failure leaves as BaseException. One already of that type passes unchanged;
            // any other exception, runtime ones included, is wrapped.
            if(e instanceof BaseException) 
            {
                throw (BaseException) e;
            } 
            else 
            {
                throw new BaseException(e);
            }
        }
    }

    /**
     * Get the zip entries of this document: a single entry named
     * after the client file name, or the document name if there is none.
     * 
     * @return The entries.
     * @exception BaseException Thrown in case of communication problems.
     */
    protected ZipItemDescriptor[] getZipEntries() throws BaseException 
    {
        ZipItemDescriptor zips[] = new ZipItemDescriptor[1];
        String clientFileName = getClientFileName();
        if(SimpleUtility.equals(clientFileName, null))
        {
            clientFileName = getName();
        }
        // A single entry, with the uuid string as object id, getID as version id and the
        // description as the entry comment.
        zips[0] = new ZipItemDescriptor(getIdentifier().toString(), getID(), clientFileName, getDescription());
        return zips;
    }

    /**
     * get the data for this portal object.
     *
     * @return The data contents .
     * @exception BaseException Thrown in case of communication problems.
     */
    public InputStream getData() throws BaseException 
    {
        // fetchData is invoked with the service proxy on every call, before the stream is
        // returned.
        getVersionedDocumentInfo().fetchData(getPublisherServiceProxy());
        return getVersionedDocumentInfo().getData();
    }

    /**
     * Set the data for this portal object.
     * 
     * @param fileName The data.
     * @exception BaseException Thrown in case of communication problems.
     */
    public void setData(String fileName) throws BaseException 
    {
        getVersionedDocumentInfo().setData(fileName);
        setPropertiesChanged();
    }

    /**
     * Set the data for this portal object.
     * 
     * @param data The data.
     * @exception BaseException Thrown in case of communication problems.
     */
    public void setData(byte[] data) throws BaseException 
    {
        getVersionedDocumentInfo().setData(data);
        setPropertiesChanged();
    }
}
