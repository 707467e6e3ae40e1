/*
 * Holds a versioned document's data in an IDL-style record and works on it through a cursor.
 * activeVersion selects one entry of the versions array, and most per-version getters and setters
 * go to the subclass's getVersionInfo() for the active entry. Methods that visit every version
 * move the cursor with setActiveVersion; all of them except setActiveVersionByID put it back
 * afterwards. addVersion and addVersionInfo put a new entry at the front, make it active and
 * number it one above the previous front entry. Keywords, move and link targets, and the version
 * limit sit in the same attribute record as the versions.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.FileTransportManager;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.Version;
import com.prilenor.one.services.publisher.VersionedDocument;
import com.prilenor.one.services.publisher.idl.IKeywordInfo;
import com.prilenor.one.services.publisher.idl.ILinkableInfo;
import com.prilenor.one.services.publisher.idl.IMoveableInfo;
import com.prilenor.one.services.publisher.idl.IPOData;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.idl.IVersionedAttribInfo;
import com.prilenor.one.services.publisher.idl.IVersionedDocumentInfo;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.zip.GZIPOutputStream;

public abstract class VersionedDocumentInfo extends BaseObjectInfo implements VersionedDocument, PublisherConst
{

    protected VersionedDocumentInfo()
    {
        // Builds a fresh record with the null uuid and the name "versioneddocument".
        this(createIVersionedDocumentInfo());
    }

    public VersionedDocumentInfo(IVersionedDocumentInfo vd)
    {
        super(vd.baseInfo);
        m_vd = vd;
        // m_vb keeps the vbInfo object read here, and every versioned accessor reaches it through
        // getVersionedArray().
        m_vb = vd.vbInfo;
    }

    protected IVersionedAttribInfo getVersionedArray()
    {
        return m_vb;
    }

    public IVersionedDocumentInfo getIVersionedDocumentInfo()
    {
        return m_vd;
    }

    public FileTransportManager getTransportManager()
    {
        return m_transportMgr;
    }

    public void setTransportManager(FileTransportManager transportMgr)
        throws BaseException
    {
        m_transportMgr = transportMgr;
    }

    public void clearUpdateFlags()
        throws BaseException
    {
        // The cursor is saved because the loop makes each version active in turn to reach its
        // VersionInfo. The finally block restores it even if clearFlags throws. With no versions
        // the saved value is -1, which setActiveVersion treats as a no-op.
        int init = getActiveVersion();
        try
        {
            for(int i = 0; i < getVersionCount(); i++)
            {
                setActiveVersion(i);
                getVersionInfo().clearFlags();
            }

        }
        finally
        {
            setActiveVersion(init);
        }
    }

    public void print(StringBuffer buff, int level)
    {
        super.print(buff, level);
        String kw[] = null;
        // -1 means the cursor was never read, so the finally block restores it only once the
        // version loop may have moved it.
        int defaultVersion = -1;
        try
        {
            PrintUtility.addLine(buff, level, "exceptions enabled", (new StringBuffer()).append("").append(getExceptionsEnabled()).toString());
            PrintUtility.addLine(buff, level, "default keywords", (new StringBuffer()).append("").append(getDefaultKeywords()).toString());
            kw = getKeywords();
            PrintUtility.addLine(buff, level, "keywords:", (new StringBuffer()).append("").append(kw.length).append(" elements").toString());
            for(int i = 0; i < kw.length; i++)
                PrintUtility.addLine(buff, level + 1, (new StringBuffer()).append("").append(i).append(": ").toString(), kw[i]);

            PrintUtility.addLine(buff, level, "max versions", (new StringBuffer()).append("").append(getMaxVersions()).toString());
            defaultVersion = getActiveVersion();
            PrintUtility.addLine(buff, level, "version count", (new StringBuffer()).append("").append(getVersionCount()).toString());
            for(int i = 0; i < getVersionCount(); i++)
            {
                setActiveVersion(i);
                VersionInfo version = getVersionInfo();
                PrintUtility.addInfo(buff, level + 1, (new StringBuffer()).append("version[").append(i).append("]:").toString(), version);
            }

        }
        catch(BaseException be)
        {
            // A failure ends the listing early, and whatever was already appended to buff stays in
            // it.
            log.error(be);
        }
        finally
        {
            if(-1 != defaultVersion)
                try
                {
                    // Errors while restoring are ignored, so print never throws.
                    setActiveVersion(defaultVersion);
                }
                catch(Throwable x) { }
        }
    }

    public String[] getKeywords()
        throws BaseException
    {
        return getVersionedArray().keywords.keywords;
    }

    public void setKeywords(String kw[])
        throws BaseException
    {
        // A null argument is stored as the shared empty list, so getKeywords returns an empty
        // array rather than null.
        getVersionedArray().keywords.keywords = kw != null ? kw : PublisherIDLUtility.EMPTY_STRING_LIST;
    }

    public boolean getDefaultKeywords()
        throws BaseException
    {
        return getVersionedArray().keywords.defaultKeywords;
    }

    public void setDefaultKeywords(boolean defk)
        throws BaseException
    {
        getVersionedArray().keywords.defaultKeywords = defk;
    }

    public void setOKToRename(boolean okToRename)
    {
        m_okToRename = okToRename;
    }

    public boolean getOKToRename()
    {
        return m_okToRename;
    }

    public void clearVersionInfo()
        throws BaseException
    {
        // The version list is emptied and the cursor set to -1, which marks that no version is
        // active.
        getVersionedArray().versions = new IVersionInfo[0];
        getVersionedArray().activeVersion = -1;
        getVersionedArray().versionCount = 0;
    }

    public void addVersion(Object content, String versionName)
        throws BaseException
    {
        // A limit of -1 means there is no limit, and setMaxVersions stores -1 for any value below
        // 1. For example, a limit of 3 with 3 versions already present throws PUB_026 carrying "3"
        // and "3".
        int maxVersions = getMaxVersions();
        if(-1 != maxVersions && getVersionCount() == maxVersions)
            throw new BaseException("publisher", "PUB_026", new String[] {
                (new StringBuffer()).append("").append(getVersionCount()).toString(), (new StringBuffer()).append("").append(maxVersions).toString()
            });
        // A ready VersionInfo is added as it is. Any other content first adds an empty front entry
        // and then fills that now-active entry from a file name or bytes. Null content leaves it
        // empty, and any other type throws PUB_025 after the empty entry has already been added.
        if(content instanceof VersionInfo)
        {
            addVersionInfo(versionName, (VersionInfo)content);
        } else
        {
            addVersionInfo(versionName);
            if(content instanceof String)
                getVersionInfo().setFileName((String)content, getOKToRename());
            else
            if(content instanceof byte[])
                getVersionInfo().setData((byte[])content);
            else
            if(content != null)
                throw new BaseException("publisher", "PUB_025", new String[] {
                    content.getClass().getName()
                });
        }
    }

    public void addVersionInfo(String versionName)
        throws BaseException
    {
        addVersionInfo(versionName, null);
    }

    public void addVersionInfo(String versionName, VersionInfo version)
        throws BaseException
    {
        // A JobInfo that is not also a BQYDocumentInfo may hold only one version, so adding a
        // second throws PUB_JOB_VERSIONS_MAX.
        if(0 != getVersionCount() && this instanceof JobInfo && !(this instanceof BQYDocumentInfo))
            throw new BaseException("publisher", "PUB_JOB_VERSIONS_MAX");
        // The new version goes in front; its id follows the id of the previous newest version.
        IVersionInfo versions[] = new IVersionInfo[getVersionCount() + 1];
        int version_id = 1;
        if(versions.length > 1)
        {
            // Old entries shift one slot right, so versions[1] is the previous newest and index 0
            // is left free.
            System.arraycopy(getVersionedArray().versions, 0, versions, 1, getVersionedArray().versions.length);
            // Each discriminator value keeps the version header at a different nested path, so the
            // id is read branch by branch. A value not listed leaves version_id at 1 before the
            // increment.
            switch(versions[1].discriminator().value())
            {
            case 0:
                version_id = versions[1].docVersion().versionInfo.id;
                break;

            case 1:
                version_id = versions[1].pgmVersion().docInfo.versionInfo.id;
                break;

            case 2:
                version_id = versions[1].collectionVersion().versionInfo.id;
                break;

            case 3:
                version_id = versions[1].spfVersion().collectionInfo.versionInfo.id;
                break;

            case 4:
                version_id = versions[1].bqyVersion().bqyJobInfo.jobInfo.cvInfo.versionInfo.id;
                break;

            case 5:
                version_id = versions[1].oceVersion().docInfo.versionInfo.id;
                break;

            case 6:
                version_id = versions[1].jobVersion().cvInfo.versionInfo.id;
                break;

            case 7:
                version_id = versions[1].sqrVersion().jobInfo.cvInfo.versionInfo.id;
                break;

            case 8:
                version_id = versions[1].bqyJobVersion().jobInfo.cvInfo.versionInfo.id;
                break;
            }
            // For example, if the previous front entry has id 4, the new one gets 5. The very
            // first version skips this block and gets 1.
            version_id++;
        }
        if(version != null)
        {
            // The caller's VersionInfo is renamed and renumbered before conversion, so any id it
            // carried is replaced.
            version.setName(versionName);
            version.setID(version_id);
            versions[0] = version.convertToIVersionInfo();
        } else
        {
            // The subclass factory builds the empty entry with the null uuid, the given name and
            // the computed id.
            versions[0] = createIVersionInfo(PublisherConst.NULL_UUID, versionName, version_id);
        }
        getVersionedArray().versions = versions;
        // Making the new entry active is what lets addVersion fill it through getVersionInfo().
        getVersionedArray().activeVersion = 0;
        getVersionedArray().versionCount = (short)versions.length;
    }

    public void saveContentsToFile(String filename, boolean gzip)
        throws BaseException
    {
        // Streams the active version's data in 512-byte chunks. The data is fetched before the
        // file name is checked.
        InputStream is = getData();
        try
        {
            if(filename == null || filename.trim().equals(""))
                throw new BaseException("publisher", "PUB_011", new String[] {
                    "filename"
                });
            OutputStream os = null;
            // With gzip the output is compressed; otherwise it is only buffered. Both use a
            // 512-byte buffer.
            if(gzip)
                os = new GZIPOutputStream(new FileOutputStream(filename), 512);
            else
                os = new BufferedOutputStream(new FileOutputStream(filename), 512);
            byte buf[] = new byte[512];
            int bytesRead = 0;
            // The loop stops when read returns -1 at end of stream, or 0.
            while((bytesRead = is.read(buf, 0, buf.length)) > 0)
                os.write(buf, 0, bytesRead);
            os.close();
            is.close();
        }
        catch(IOException ex)
        {
            // I/O failures are rethrown wrapped in a BaseException.
            throw new BaseException(ex);
        }
    }

    public void setData(String fileName)
        throws BaseException
    {
        getVersionInfo().setFileName(fileName, getOKToRename());
    }

    public void setData(byte data[])
        throws BaseException
    {
        getVersionInfo().setData(data);
    }

    public IPOData fetchData(PublisherServiceProxy proxy)
        throws BaseException
    {
        VersionInfo vi = getVersionInfo();
        // Data is requested from the proxy only when the active version holds none. It is stored
        // on the version and then returned through getObjectData().
        if(getDataFormat() == VersionInfo.NULL_DATA)
            vi.setObjectData(proxy.getVersionedData(getIdentifier(), vi.getID()));
        return vi.getObjectData();
    }

    public IPOData fetchData(CommandDispatcher dispatcher, int version)
        throws BaseException
    {
        // This moves the cursor to the version with the given id and leaves it there.
        VersionInfo vi = (VersionInfo)setActiveVersionByID(version);
        // A version without data asks the dispatcher to set up a transfer instead of returning
        // stored data.
        if(vi.getDataFormat() == VersionInfo.NULL_DATA)
            return vi.setupDataForTransfer(dispatcher, getIdentifier(), version);
        else
            return vi.getObjectData();
    }

    public int getDataFormat()
        throws BaseException
    {
        return getVersionInfo().getDataFormat();
    }

    public Object getRawData()
        throws BaseException
    {
        // Returns the data in the form it is held: a file name, a byte array or a transport id.
        // NULL_DATA gives null, and any other format falls through to PUB_024.
        switch(getDataFormat())
        {
        case VersionInfo.NULL_DATA:
            return null;

        case VersionInfo.FILE_DATA:
            return getVersionInfo().getFileName();

        case VersionInfo.BYTE_DATA:
            return getVersionInfo().getFileData();

        case VersionInfo.TRANSPORT:
            return getVersionInfo().getTransportID();
        }
        throw new BaseException("publisher", "PUB_024", PublisherConst.NULL_LIST);
    }

    public InputStream getData()
        throws BaseException
    {
        return getVersionInfo().getData();
    }

    public Uuid saveContentsToZip(String path, Date timestamp)
        throws BaseException
    {
        // Zip export is not supported at this level, and all three zip overloads throw PUB_014.
        throw new BaseException("publisher", "PUB_014", PublisherConst.NULL_LIST);
    }

    public Uuid saveContentsToZip(String path, Date timestamp, String comment)
        throws BaseException
    {
        throw new BaseException("publisher", "PUB_014", PublisherConst.NULL_LIST);
    }

    public byte[] saveContentsToZipByteArray(Date timestamp, String comment)
        throws BaseException
    {
        throw new BaseException("publisher", "PUB_014", PublisherConst.NULL_LIST);
    }

    /**
     * Subclasses build the concrete IVersionInfo variant. addVersionInfo calls this with the null
     * uuid, the version name and the computed id.
     */
    public abstract IVersionInfo createIVersionInfo(Uuid uuid, String s, int i)
        throws BaseException;

    /**
     * Subclasses return the VersionInfo for the active entry, and most per-version methods here
     * depend on it.
     */
    public abstract VersionInfo getVersionInfo()
        throws BaseException;

    public void move(Uuid dest)
        throws BaseException
    {
        // A null destination is stored as the null uuid's text.
        getVersionedArray().moveTo.dest = dest != null ? dest.toString() : PublisherConst.NULL_UUID.toString();
    }

    public Uuid link(Uuid dest, String name, String description)
        throws BaseException
    {
        // Only the destination is recorded, and the call returns the null uuid.
        getVersionedArray().linkTo.dest = dest != null ? dest.toString() : PublisherConst.NULL_UUID.toString();
        return PublisherConst.NULL_UUID;
    }

    public int getVersionCount()
        throws BaseException
    {
        return getVersionedArray().versionCount;
    }

    public int getActiveVersion()
    {
        return getVersionedArray().activeVersion;
    }

    public Version setActiveVersion(int version)
        throws BaseException
    {
        // A negative index returns null and changes nothing, which lets callers restore a saved
        // cursor of -1. An index at or past the count throws PUB_022; for example, with 3
        // versions, index 2 works and index 3 throws.
        if(version < 0)
            return null;
        if(version >= getVersionedArray().versionCount)
            throw new BaseException("publisher", "PUB_022", new String[] {
                (new StringBuffer()).append("").append(version).toString()
            });
        getVersionedArray().activeVersion = (short)version;
        return getVersionInfo();
    }

    public Version setActiveVersionByID(int version)
        throws BaseException
    {
        int nVersions = getVersionCount();
        // This is a linear search by id. setActiveVersion(i) already moves the cursor, so if no id
        // matches, the last version stays active and its VersionInfo is returned. With no versions
        // the cursor is left unchanged.
        for(int i = 0; i < nVersions; i++)
        {
            setActiveVersion(i);
            if(getVersionInfo().getID() == version)
            {
                getVersionedArray().activeVersion = (short)i;
                break;
            }
        }

        return getVersionInfo();
    }

    public Version setVersionById(int versionId)
        throws BaseException
    {
        return setActiveVersionByID(versionId);
    }

    public String getVersionName()
        throws BaseException
    {
        return getVersionInfo().getVersionName();
    }

    public void setVersionName(String versionName)
        throws BaseException
    {
        getVersionInfo().setVersionName(versionName);
    }

    public int getID()
        throws BaseException
    {
        return getVersionInfo().getID();
    }

    public PublisherRating getPublisherRating()
        throws BaseException
    {
        return getVersionInfo().getPublisherRating();
    }

    public void setPublisherRating(PublisherRating rating)
        throws BaseException
    {
        getVersionInfo().setPublisherRating(rating);
    }

    public void setMaxVersions(int maxVersions)
        throws BaseException
    {
        // A value of 0 or less becomes -1, which addVersion reads as no limit.
        getVersionedArray().maxVersions = maxVersions > 0 ? (short)maxVersions : (short)-1;
    }

    public int getMaxVersions()
    {
        return getVersionedArray().maxVersions;
    }

    public void deleteVersion(int version)
        throws BaseException
    {
        // The version is marked deleted but stays in the array, and the cursor is restored
        // afterwards.
        int current = getActiveVersion();
        setActiveVersion(version);
        getVersionInfo().setDeleted();
        setActiveVersion(current);
    }

    public void deleteVersion(String versionName)
        throws BaseException
    {
        int current = getActiveVersion();
        int versions = getVersionCount();
        // Only the first version with a matching name is marked deleted. If none matches, nothing
        // is marked and the cursor is still restored.
        for(int i = 0; i < versions; i++)
        {
            setActiveVersion(i);
            if(getVersionInfo().getName().equals(versionName))
            {
                getVersionInfo().setDeleted();
                break;
            }
        }

        setActiveVersion(current);
    }

    public void setExceptionText(String t[])
        throws BaseException
    {
        getVersionInfo().setExceptionText(t);
    }

    public String[] getExceptionText()
        throws BaseException
    {
        return getVersionInfo().getExceptionText();
    }

    public void setException(boolean value)
        throws BaseException
    {
        getVersionInfo().setException(value);
    }

    public boolean getException()
        throws BaseException
    {
        return getVersionInfo().getException();
    }

    protected static IVersionedDocumentInfo createIVersionedDocumentInfo()
    {
        return createIVersionedDocumentInfo(PublisherConst.NULL_UUID, "versioneddocument");
    }

    protected static IVersionedDocumentInfo createIVersionedDocumentInfo(Uuid id, String name)
    {
        IVersionedDocumentInfo vdInfo = new IVersionedDocumentInfo();
        vdInfo.baseInfo = BaseObjectInfo.createIBaseObjectInfo(id, name);
        // (short)0xffff wraps to -1 as a short. A new record starts with no keywords, null-uuid
        // move and link targets, and an empty version array.
        vdInfo.vbInfo = new IVersionedAttribInfo(new IKeywordInfo(false, PublisherIDLUtility.EMPTY_STRING_LIST), new IMoveableInfo(PublisherConst.NULL_UUID.toString()), new ILinkableInfo(PublisherConst.NULL_UUID.toString()), (short)0, (short)0xffff, new IVersionInfo[0], (short)0, (short)-1);
        return vdInfo;
    }

    static Class loadClass(String name)
    {
        // A missing class is turned into a NoClassDefFoundError, so callers see no checked
        // exception.
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static Log log;
    private boolean m_okToRename;
    private IVersionedDocumentInfo m_vd;
    private IVersionedAttribInfo m_vb;
    private FileTransportManager m_transportMgr;
    static Class versionedDocumentInfoClass;

    static 
    {
        // The logger is created once, when the class initialises, and is named after this class.
        log = Log.getLog(versionedDocumentInfoClass == null ? (versionedDocumentInfoClass = loadClass("com.prilenor.one.services.publisher.info.VersionedDocumentInfo")) : versionedDocumentInfoClass);
    }
}
