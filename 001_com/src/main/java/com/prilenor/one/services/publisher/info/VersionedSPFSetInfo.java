/*
 * Wraps a publisher IDL record that describes a versioned set of SPF documents and exposes its
 * contents as typed accessors. Identifiers are stored in the record as strings and converted to
 * and from Uuid on each get and set, while per-version settings such as the command line and
 * generate flags are reached through a fresh wrapper around the active version entry. The member
 * list is an array of strings that is replaced by a newly built array on each add or remove.
 * Static helpers build an empty record, and the two convert methods move between this wrapper, the
 * raw record and an IPortalObject.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedSPFSet;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.ISPFSet;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.idl.IVersionedSPFSetInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

/**
 * VersionedDocument for storing VersionInfo's
 */
public class VersionedSPFSetInfo extends VersionedDocumentInfo implements VersionedSPFSet, ConvertableToPortalObject
{
    /**
     * Shared by all instances; used only by print to report a BaseException raised while
     * describing the set.
     */
    private static Log log = Log.getLog(VersionedSPFSetInfo.class);

    /**
     * The wrapped record. Every accessor reads and writes through this one object, so changes are
     * visible to any other holder of the same record.
     */
    private IVersionedSPFSetInfo m_vspf;

    /**
     * Builds a default record and then runs the wrapping constructor, so each constructor ends in
     * the same initialisation.
     */
    public VersionedSPFSetInfo()
    {
        this(createIVersionedSPFSetInfo());
    }

    /**
     * The nested versionedInfo part of the record goes to the superclass, while the full record is
     * kept here for the SPF-specific fields and the member list.
     */
    public VersionedSPFSetInfo(IVersionedSPFSetInfo vspf)
    {
        super(vspf.versionedInfo);
        m_vspf = vspf;
    }

    /**
     * Builds a record with the given identifier and title, then wraps it through the
     * single-argument constructor.
     */
    public VersionedSPFSetInfo(Uuid uuid, String title)
    {
        this(createIVersionedSPFSetInfo(uuid, title));
    }

    /**
     * Returns the underlying CORBA IDL data structure.
     */
    public IVersionedSPFSetInfo getIVersionedSPFSetInfo()
    {
        return m_vspf;
    }

    /**
     * Builds a version entry whose union branch is the SPF collection variant, using the given
     * version identifier, title and version number.
     */
    public IVersionInfo createIVersionInfo(Uuid vID, String title, int version)
            throws BaseException
    {
        IVersionInfo info = new IVersionInfo();
        info.spfVersion(SPFCollectionVersionInfo.createISPFCollectionVersionInfo(vID, title, version));
        return info;
    }

    /**
     * Reads the versions array at the index returned by getActiveVersion, so that index must lie
     * inside the array. Each call creates a new SPFCollectionVersionInfo around that entry's
     * spfVersion branch and attaches the transport manager, so the per-version accessors below
     * always act on the currently active version.
     */
    public VersionInfo getVersionInfo()
            throws BaseException
    {
        VersionInfo version = new SPFCollectionVersionInfo(getIVersionedDocumentInfo().vbInfo.versions[getActiveVersion()].spfVersion());
        version.setFileTransportManager(getTransportManager());
        return version;
    }

    /**
     * Generates a human-readable description of the contents of this version of
     * the <code>VersionedSPFSet</code> and appends the description to the
     * <code>buffer</code>.
     *
     * @param        buffer    Destination buffer
     * @param        lpad    Number of pad characters to be added in front of each newly
     *                      added line. This can be used to create a visual indentation.
     */
    public void print(StringBuffer buffer, int lpad)
    {
        // Any BaseException from a getter ends the output at that point and is only logged. Lines
        // already appended stay in the buffer, and no exception reaches the caller.
        try
        {
            super.print(buffer, lpad);

            PrintUtility.addLine(buffer, lpad, "clientFileName", getClientFileName());
            PrintUtility.addLine(buffer, lpad, "command line", "" + getCommandLine());
            PrintUtility.addLine(buffer, lpad, "file size", new Long(getFileSize()));
            PrintUtility.addLine(buffer, lpad, "bqd", "" + getGenerateBQD());
            PrintUtility.addLine(buffer, lpad, "bqd output", "" + getBQD());
            PrintUtility.addLine(buffer, lpad, "csv", "" + getGenerateCSV());
            PrintUtility.addLine(buffer, lpad, "csv output", "" + getCSV());
            PrintUtility.addLine(buffer, lpad, "hp", "" + getGenerateHP());
            PrintUtility.addLine(buffer, lpad, "hp output", getHP());
            PrintUtility.addLine(buffer, lpad, "lp", "" + getGenerateListing());
            PrintUtility.addLine(buffer, lpad, "lp output", getListing());
            PrintUtility.addLine(buffer, lpad, "pdf", "" + getGeneratePDF());
            PrintUtility.addLine(buffer, lpad, "pdf output", getPDF());
            PrintUtility.addLine(buffer, lpad, "ps", "" + getGeneratePostScript());
            PrintUtility.addLine(buffer, lpad, "ps output", getPostScript());
            PrintUtility.addLine(buffer, lpad, "spf", getSPF());
            PrintUtility.addLine(buffer, lpad, "html", "" + getGenerateHTML());
            PrintUtility.addLine(buffer, lpad, "html frame", getHTMLFrame());
            // Each member of each inner array is printed one level deeper with a two-index label.
            // For example, a 2 by 1 array yields the count line "2 elements" followed by labels
            // [0][0] and [1][0].
            Uuid[][] htmlObjects = getHTMLObjects();
            PrintUtility.addLine(buffer, lpad, "html objects", "" + htmlObjects.length + " elements");
            for (int i = 0; i < htmlObjects.length; i++)
            {
                for (int j = 0; j < htmlObjects[i].length; j++)
                    PrintUtility.addLine(buffer, lpad + 1, "[" + i + "][" + j + "]", htmlObjects[i][j]);
            }

            PrintUtility.addLine(buffer, lpad, "xml sec", getSecurityFile());
        }
        catch (BaseException ex)
        {
            log.error(ex);
        }
    }

    public void setSPF(Uuid spf)
            throws BaseException
    {
        // Each identifier setter stores the string form produced by convertToSafeString, and the
        // matching getter turns it back with convertToUuid.
        getIVersionedSPFSetInfo().spfInfo.spf = CommonHelper.convertToSafeString(spf);
    }

    public Uuid getSPF()
            throws BaseException
    {
        return PublisherIDLUtility.convertToUuid(getIVersionedSPFSetInfo().spfInfo.spf);
    }

    public void setVersionedSPF(Uuid vspf)
            throws BaseException
    {
        getIVersionedSPFSetInfo().spfInfo.versionedSPF = CommonHelper.convertToSafeString(vspf);
    }

    public Uuid getVersionedSPF()
            throws BaseException
    {
        return PublisherIDLUtility.convertToUuid(getIVersionedSPFSetInfo().spfInfo.versionedSPF);
    }

    public void setBQD(Uuid bqd)
            throws BaseException
    {
        getIVersionedSPFSetInfo().spfInfo.bqd = CommonHelper.convertToSafeString(bqd);
    }

    public Uuid getBQD()
            throws BaseException
    {
        return PublisherIDLUtility.convertToUuid(getIVersionedSPFSetInfo().spfInfo.bqd);
    }

    public void setHP(Uuid hp)
            throws BaseException
    {
        getIVersionedSPFSetInfo().spfInfo.hp = CommonHelper.convertToSafeString(hp);
    }

    public Uuid getHP()
            throws BaseException
    {
        return PublisherIDLUtility.convertToUuid(getIVersionedSPFSetInfo().spfInfo.hp);
    }

    public void setCSV(Uuid csv)
            throws BaseException
    {
        getIVersionedSPFSetInfo().spfInfo.csv = CommonHelper.convertToSafeString(csv);
    }

    public Uuid getCSV()
            throws BaseException
    {
        return PublisherIDLUtility.convertToUuid(getIVersionedSPFSetInfo().spfInfo.csv);
    }

    public void setPostScript(Uuid postScript)
            throws BaseException
    {
        getIVersionedSPFSetInfo().spfInfo.ps = CommonHelper.convertToSafeString(postScript);
    }

    public Uuid getPostScript()
            throws BaseException
    {
        return PublisherIDLUtility.convertToUuid(getIVersionedSPFSetInfo().spfInfo.ps);
    }

    public void setListing(Uuid listing)
            throws BaseException
    {
        getIVersionedSPFSetInfo().spfInfo.listing = CommonHelper.convertToSafeString(listing);
    }

    public Uuid getListing()
            throws BaseException
    {
        return PublisherIDLUtility.convertToUuid(getIVersionedSPFSetInfo().spfInfo.listing);
    }

    public void setHTMLFrame(Uuid htmlFrame)
            throws BaseException
    {
        // The HTML frame identifier is kept in the record's htmlTOC field.
        getIVersionedSPFSetInfo().spfInfo.htmlTOC = CommonHelper.convertToSafeString(htmlFrame);
    }

    public Uuid getHTMLFrame()
            throws BaseException
    {
        return PublisherIDLUtility.convertToUuid(getIVersionedSPFSetInfo().spfInfo.htmlTOC);
    }

    public void setHTMLObjects(Uuid[][] htmlObjects)
            throws BaseException
    {
        // The two-dimensional identifier array is converted as a whole into a string array, and
        // getHTMLObjects converts it back the same way.
        getIVersionedSPFSetInfo().spfInfo.htmlObjects = CommonHelper.convert(htmlObjects);
    }

    public Uuid[][] getHTMLObjects()
            throws BaseException
    {
        return CommonHelper.convert(getIVersionedSPFSetInfo().spfInfo.htmlObjects);
    }

    public void setPDF(Uuid pdf)
            throws BaseException
    {
        getIVersionedSPFSetInfo().spfInfo.pdf = CommonHelper.convertToSafeString(pdf);
    }

    public Uuid getPDF()
            throws BaseException
    {
        return PublisherIDLUtility.convertToUuid(getIVersionedSPFSetInfo().spfInfo.pdf);
    }

    public Uuid execute(Uuid outputID, String mergeFile, boolean generatePS, boolean generateHTML, boolean generateListing, boolean generateHP, boolean generateCSV, boolean generateBQD)
            throws BaseException
    {
        throw new RuntimeException("not implemented");
    }

    public void setSecure(boolean flag)
            throws BaseException
    {
        // The secure flag is a plain boolean in the record and needs no conversion.
        getIVersionedSPFSetInfo().spfInfo.isSecure = flag;
    }

    public boolean isSecure()
            throws BaseException
    {
        return getIVersionedSPFSetInfo().spfInfo.isSecure;
    }

    public void setSecurityFile(Uuid id)
            throws BaseException
    {
        getIVersionedSPFSetInfo().spfInfo.securityFile = CommonHelper.convertToSafeString(id);
    }

    public Uuid getSecurityFile()
            throws BaseException
    {
        return PublisherIDLUtility.convertToUuid(getIVersionedSPFSetInfo().spfInfo.securityFile);
    }

    public String getCommandLine()
            throws BaseException
    {
        // The cast always succeeds because getVersionInfo constructs an SPFCollectionVersionInfo.
        return ((SPFCollectionVersionInfo) getVersionInfo()).getCommandLine();
    }

    /**
     * A null command line is stored as an empty string.
     */
    public void setCommandLine(String commandLine)
            throws BaseException
    {
        ((SPFCollectionVersionInfo) getVersionInfo()).setCommandLine(commandLine == null ? "" : commandLine);
    }

    /**
     * This and the remaining accessors also go through getVersionInfo, so each call builds a new
     * wrapper over the active version.
     */
    public String getClientFileName()
            throws BaseException
    {
        return ((SPFCollectionVersionInfo) getVersionInfo()).getClientFileName();
    }

    public void setClientFileName(String fileName)
            throws BaseException
    {
        ((SPFCollectionVersionInfo) getVersionInfo()).setClientFileName(fileName);
    }

    /**
     * The file size has no setter here, so it is only read from the active version.
     */
    public long getFileSize()
            throws BaseException
    {
        return ((SPFCollectionVersionInfo) getVersionInfo()).getFileSize();
    }

    public void setGenerateBQD(boolean generateBQD)
            throws BaseException
    {
        ((SPFCollectionVersionInfo) getVersionInfo()).setGenerateBQD(generateBQD);
    }

    public boolean getGenerateBQD()
            throws BaseException
    {
        return ((SPFCollectionVersionInfo) getVersionInfo()).getGenerateBQD();
    }

    public void setGenerateHP(boolean generateHP)
            throws BaseException
    {
        ((SPFCollectionVersionInfo) getVersionInfo()).setGenerateHP(generateHP);
    }

    public boolean getGenerateHP()
            throws BaseException
    {
        return ((SPFCollectionVersionInfo) getVersionInfo()).getGenerateHP();
    }

    public void setGenerateCSV(boolean generateCSV)
            throws BaseException
    {
        ((SPFCollectionVersionInfo) getVersionInfo()).setGenerateCSV(generateCSV);
    }

    public boolean getGenerateCSV()
            throws BaseException
    {
        return ((SPFCollectionVersionInfo) getVersionInfo()).getGenerateCSV();
    }

    public void setGeneratePostScript(boolean generatePostScript)
            throws BaseException
    {
        ((SPFCollectionVersionInfo) getVersionInfo()).setGeneratePostScript(generatePostScript);
    }

    public boolean getGeneratePostScript()
            throws BaseException
    {
        return ((SPFCollectionVersionInfo) getVersionInfo()).getGeneratePostScript();
    }

    public void setGenerateListing(boolean generateListing)
            throws BaseException
    {
        ((SPFCollectionVersionInfo) getVersionInfo()).setGenerateListing(generateListing);
    }

    public boolean getGenerateListing()
            throws BaseException
    {
        return ((SPFCollectionVersionInfo) getVersionInfo()).getGenerateListing();
    }

    public void setGenerateHTML(boolean generateHTML)
            throws BaseException
    {
        ((SPFCollectionVersionInfo) getVersionInfo()).setGenerateHTML(generateHTML);
    }

    public boolean getGenerateHTML()
            throws BaseException
    {
        return ((SPFCollectionVersionInfo) getVersionInfo()).getGenerateHTML();
    }

    public void setGeneratePDF(boolean generatePDF)
            throws BaseException
    {
        ((SPFCollectionVersionInfo) getVersionInfo()).setGeneratePDF(generatePDF);
    }

    public boolean getGeneratePDF()
            throws BaseException
    {
        return ((SPFCollectionVersionInfo) getVersionInfo()).getGeneratePDF();
    }

    // ===== Implementation of Vector

    /**
     * Allocates the collection elements.
     *
     * @param    size        New size of the collection
     */
    public void allocateElements(int size)
            throws BaseException
    {
        // Replaces the member array with a new one of the given size, discarding the previous
        // members. Each slot starts as null, and contains, addElement and removeElement compare
        // every slot as a string, so fill every slot with setElementAt before calling them.
        getIVersionedSPFSetInfo().members = new String[size];
    }

    /**
     * Returns a list containing all elements of the collection.
     */
    public Uuid[] elements()
            throws BaseException
    {
        // Converts the whole member array, in order, into Uuid values.
        return CommonHelper.convertStringList(getIVersionedSPFSetInfo().members);
    }

    /**
     * Returns the element of the collection at the given position
     * <code>index</code>.
     */
    public Uuid elementAt(int index)
            throws BaseException
    {
        // There is no range check here, so an index outside the array raises the array's own index
        // exception rather than a BaseException.
        return PublisherIDLUtility.convertToUuid(getIVersionedSPFSetInfo().members[index]);
    }

    /**
     * Sets the element at position <code>index</code> to <code>uuid</code>
     */
    public void setElementAt(int index, Uuid uuid)
    {
        // Writes into the existing array, so the member count does not change and no duplicate
        // check is made, unlike addElement.
        getIVersionedSPFSetInfo().members[index] = CommonHelper.convertToSafeString(uuid);
    }

    /**
     * Adds <code>uuid</code> at the end of the collection.
     */
    public void addElement(Uuid uuid)
            throws BaseException
    {
        // A null identifier is rejected with error PUB_011 naming the argument "uuid". The same
        // check guards contains and removeElement.
        if (uuid == null)
            throw new BaseException("publisher", "PUB_011", new String[]
            { "uuid" });
        // Duplicates are skipped silently, so adding an identifier already present leaves the list
        // unchanged.
        if (!contains(uuid))
        {
            String[] members = getIVersionedSPFSetInfo().members;
            // Builds a copy one element longer. For example, with 2 members the new array has
            // length 3 and the identifier goes to index 2. The old array is never written to.
            String[] newMembers = new String[members.length + 1];
            System.arraycopy(members, 0, newMembers, 0, members.length);
            newMembers[members.length] = uuid.toString();
            getIVersionedSPFSetInfo().members = newMembers;
        }
    }

    /**
     * Returns true if the collection contains <code>uuid</code>, false if not.
     */
    public boolean contains(Uuid uuid)
            throws BaseException
    {
        if (uuid == null)
            throw new BaseException("publisher", "PUB_011", new String[]
            { "uuid" });
        // Members are matched by comparing each stored string with the identifier's toString form.
        String uuidString = uuid.toString();
        String[] members = getIVersionedSPFSetInfo().members;
        for (int i = 0; i < members.length; i++)
        {
            if (members[i].equals(uuidString))
                return true;
        }
        return false;
    }

    /**
     * Returns true if the collection is empty, false if not.
     */
    public boolean isEmpty()
            throws BaseException
    {
        // The member array is never set to null by this class, so its length is the element count.
        return getIVersionedSPFSetInfo().members.length == 0;
    }

    /**
     * Removes all elements of the collection.
     */
    public void removeAllElements()
            throws BaseException
    {
        // Points the record at the shared empty list constant instead of clearing the old array.
        // Later adds and removes build new arrays, so they do not write into that constant.
        getIVersionedSPFSetInfo().members = PublisherIDLUtility.EMPTY_STRING_LIST;
    }

    /**
     * Removes the instance of <code>uuid</code> from the collection.
     */
    public void removeElement(Uuid uuid)
            throws BaseException
    {
        if (uuid == null)
            throw new BaseException("publisher", "PUB_011", new String[]
            { "uuid" });
        // Only the first matching member is removed. If nothing matches, the method returns
        // without error.
        String[] members = getIVersionedSPFSetInfo().members;
        for (int i = 0; i < members.length; i++)
        {
            if (members[i].equals(uuid.toString()))
            {
                removeElementAt(i);
                break;
            }
        }
    }

    /**
     * Removes the element at the given position <code>index</code>;
     */
    public void removeElementAt(int index)
            throws BaseException
    {
        String[] members = getIVersionedSPFSetInfo().members;
        // Indices outside 0 to length - 1 are rejected with PUB_011 naming "index", so removal
        // never runs on an empty list.
        if (index >= 0 && index < members.length)
        {
            String[] newMembers = new String[members.length - 1];
            // The count variable is the next free slot in the new array. For example, removing
            // index 1 from [a, b, c] gives [a, c].
            for (int i = 0, count = 0; i < members.length; i++)
            {
                if (i != index)
                    newMembers[count++] = members[i];
            }
            getIVersionedSPFSetInfo().members = newMembers;
        }
        else
        {
            throw new BaseException("publisher", "PUB_011", new String[]
            { "index" });
        }
    }

    /**
     * Returns the number of elements in the collection.
     */
    public int size()
            throws BaseException
    {
        // Reports the length of the current member array, which counts every slot, including null
        // ones left by allocateElements.
        return getIVersionedSPFSetInfo().members.length;
    }

    // ===== Service Methods

    /**
     * Wraps a data structure generated by the CORBA ORB and returns
     * a <code>VersionedSPFSetInfo</code> for accessing the
     * <code>IVersionedSPFSetInfo</code> object.
     */
    public static VersionedSPFSetInfo convert(IVersionedSPFSetInfo vspfInfo)
    {
        // Wraps the given record without copying it, through the single-argument constructor.
        return new VersionedSPFSetInfo(vspfInfo);
    }

    /**
     * Wraps the underlying data structure in an <code>IPortalObject</code>.
     */
    public IPortalObject convert()
    {
        // Puts the wrapped record itself into the versionedSPFSetInfo branch of a new portal
        // object union.
        IPortalObject o = new IPortalObject();
        o.versionedSPFSetInfo(getIVersionedSPFSetInfo());
        return o;
    }

    // ====== Static CORBA Helper Methods

    /**
     * Creates an empty <code>IVersionedSPFSetInfo</code>.
     */
    public static IVersionedSPFSetInfo createIVersionedSPFSetInfo()
    {
        // Uses PublisherConst.NULL_UUID as the identifier and "VersionedSPFSet" as the title.
        return createIVersionedSPFSetInfo(PublisherConst.NULL_UUID, "VersionedSPFSet");
    }

    /**
     * Creates an <code>IVersionedSPFSetInfo</code>.
     *
     * @param    documentID    The vObject's identifier
     * @param    documentTitle    The vObject's title
     */
    public static IVersionedSPFSetInfo createIVersionedSPFSetInfo(Uuid documentID, String documentTitle)
    {
        // Builds the record in three parts: the versioned document part from the superclass
        // helper, an ISPFSet whose identifier fields are filled with one fixed placeholder string,
        // an empty HTML object array and a false secure flag, and the shared empty member list.
        IVersionedSPFSetInfo vspfInfo = new IVersionedSPFSetInfo(VersionedDocumentInfo.createIVersionedDocumentInfo(documentID, documentTitle), // versionedInfo
                new ISPFSet("00000000-0000-0000-0000000000000000", "00000000-0000-0000-0000000000000000", "00000000-0000-0000-0000000000000000", "00000000-0000-0000-0000000000000000", "00000000-0000-0000-0000000000000000", "00000000-0000-0000-0000000000000000", "00000000-0000-0000-0000000000000000", "00000000-0000-0000-0000000000000000", new String[0][], "00000000-0000-0000-0000000000000000", false, "00000000-0000-0000-0000000000000000"), // spfInfo
                PublisherIDLUtility.EMPTY_STRING_LIST // members
        );

        return vspfInfo;
    }
}
