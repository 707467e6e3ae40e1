/*
 * Wraps an IVersionedCollectionInfo structure. The structure's nested versioned-document part goes
 * to the VersionedDocumentInfo base, and the outer structure is kept for conversion to an
 * IPortalObject. Every element operation first calls getVersionInfo, which builds a new
 * CollectionVersionInfo over the active version's collection data, then delegates to it; no such
 * view is kept between calls. File-related accessors give fixed empty results, because a
 * collection has no file of its own.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedCollection;
import com.prilenor.one.services.publisher.VersionedElement;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.idl.IVersionedCollectionInfo;

/**
 * Implementation of a versioned collection which is used to contain multiple object of multiple types all marked with a single version.
 *
 * Most of the methods and their implementations simply delegate to CollectionVersionInfo (the default version of a VersionedCollection)
 * as retrieved when calling {@link VersionedCollectionInfo#getVersionInfo() getVersionInfo}.
 *
 *
 */
public class VersionedCollectionInfo extends VersionedDocumentInfo implements VersionedCollection, ConvertableToPortalObject
{
    /**
     * Outer structure; the base class works on its versioned field, so both refer to the same
     * nested part.
     */
    private IVersionedCollectionInfo m_vc;

    public VersionedCollectionInfo()
    {
        // Uses PublisherConst.NULL_UUID and the name "VersionedCollection" through
        // createIVersionedCollectionInfo().
        this(createIVersionedCollectionInfo());
    }

    public VersionedCollectionInfo(IVersionedCollectionInfo vc)
    {
        super(vc.versioned);
        m_vc = vc;
    }

    public VersionedCollectionInfo(Uuid id, String name)
    {
        this(createIVersionedCollectionInfo(id, name));
    }

    public IVersionInfo createIVersionInfo(Uuid id, String name, int vid)
        throws BaseException
    {
        IVersionInfo vi = new IVersionInfo();

        // Fills the collectionVersion branch of the union, the branch that VersionInfo.convert
        // reads back as a CollectionVersionInfo.
        vi.collectionVersion(CollectionVersionInfo.createICollectionVersionInfo(id, name, vid));

        return vi;
    }

    public VersionInfo getVersionInfo()
        throws BaseException
    {
        // Picks the entry at getActiveVersion() in the versions array and reads its
        // collectionVersion branch. getLocalTransfer() becomes the version's file-system transfer
        // flag.
        VersionInfo vi =
                new CollectionVersionInfo(
                        getIVersionedDocumentInfo().vbInfo.
                            versions[this.getActiveVersion()].
                                collectionVersion(), getLocalTransfer());

        // The new version object gets this collection's transport manager, so its data calls use
        // the same FileTransportManager.
        vi.setFileTransportManager(getTransportManager());

        return vi;
    }

    public IVersionedCollectionInfo getIVersionedCollectionInfo()
    {
        return m_vc;
    }

    public void print(StringBuffer sb, int indent)
    {
        super.print(sb, indent);
    }

    public String getClientFileName()
        throws BaseException
    {
        // A collection has no client file, so the name is always empty and setClientFileName
        // ignores its argument.
        return "";
    }

    public void setClientFileName(String fileName)
        throws BaseException
    {
    }

    public long getFileSize()
        throws BaseException
    {
        // Always zero for the same reason: a collection carries no file data of its own.
        return 0;
    }

    public void allocateElements(int size)
        throws BaseException
    {
        ((CollectionVersionInfo)this.getVersionInfo()).allocateElements(size);
    }

    /** Returns the set of elements which make up this collection.
     **/
    public Uuid[] elements()
        throws BaseException
    {
        // The cast holds because getVersionInfo only ever returns a CollectionVersionInfo; the
        // same applies to the other delegating methods.
        return ((CollectionVersionInfo)this.getVersionInfo()).elements();
    }

    public Uuid elementAt(int index)
        throws BaseException
    {
        return ((CollectionVersionInfo)this.getVersionInfo()).elementAt(index);
    }

    public void setElementAt(int index, Uuid id)
        throws BaseException
    {
        ((CollectionVersionInfo)this.getVersionInfo()).setElementAt(index, id);
    }

    public void setElementAt(int index, VersionedElement ve)
        throws BaseException
    {
        ((CollectionVersionInfo)this.getVersionInfo()).setElementAt(index, ve);
    }

    public void addElement(Uuid id)
        throws BaseException
    {
        ((CollectionVersionInfo)this.getVersionInfo()).addElement(id);
    }

    public boolean contains(Uuid id)
        throws BaseException
    {
        return ((CollectionVersionInfo)this.getVersionInfo()).contains(id);
    }

    public boolean isEmpty()
        throws BaseException
    {
        return ((CollectionVersionInfo)this.getVersionInfo()).isEmpty();
    }

    public void removeAllElements()
        throws BaseException
    {
        ((CollectionVersionInfo)this.getVersionInfo()).removeAllElements();
    }

    public void removeElement(Uuid id)
        throws BaseException
    {
        ((CollectionVersionInfo)this.getVersionInfo()).removeElement(id);
    }

    public void removeElementAt(int index)
        throws BaseException
    {
        ((CollectionVersionInfo)this.getVersionInfo()).removeElementAt(index);
    }

    public int size()
        throws BaseException
    {
        return ((CollectionVersionInfo)this.getVersionInfo()).size();
    }

    public VersionedElement[] getVersionedElements()
        throws BaseException
    {
        return ((CollectionVersionInfo)this.getVersionInfo()).getVersionedElements();
    }

    public VersionedElement versionedElementAt(int index)
        throws BaseException
    {
        return ((CollectionVersionInfo)this.getVersionInfo()).versionedElementAt(index);
    }

    public void addElement(VersionedElement ve)
        throws BaseException
    {
        ((CollectionVersionInfo)this.getVersionInfo()).addElement(ve);
    }

    public static VersionedCollectionInfo convert(IVersionedCollectionInfo ovc)
    {
        return new VersionedCollectionInfo(ovc);
    }

    public IPortalObject convert()
    {
        IPortalObject pob = new IPortalObject();

        // Wraps the whole versioned collection in the collectionInfo branch. VersionInfo.convert()
        // wraps only a single version.
        pob.collectionInfo(this.getIVersionedCollectionInfo());

        return pob;
    }

   /**
    * Fills in the version structure.
    */
    public static IVersionedCollectionInfo createIVersionedCollectionInfo()
    {
        return createIVersionedCollectionInfo(PublisherConst.NULL_UUID, "VersionedCollection");
    }

    public static IVersionedCollectionInfo createIVersionedCollectionInfo(Uuid id, String name)
    {
        // The collection structure is just a versioned-document structure built with the given id
        // and name.
        return new IVersionedCollectionInfo(VersionedDocumentInfo.createIVersionedDocumentInfo(id, name));
    }
}
