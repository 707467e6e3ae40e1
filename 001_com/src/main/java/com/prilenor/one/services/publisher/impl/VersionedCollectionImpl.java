/*
 * Presents a TAPI versioned collection to the publisher as a vector of members, reading and
 * changing the members of whichever collection version is active. Each member is a
 * ContainerVersion, one version of some other container; the Uuid methods see only that
 * container's identifier, while the VersionedElement methods also carry the version ID.
 * fetchMemberVersion turns an identifier and a version ID into such a member by fetching the
 * container through the dispatcher. create and addDocumentVersion build collection versions from
 * the VersionedElements of info objects, and every TAPI command goes through m_dispatcher.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedElement;
import com.prilenor.one.services.publisher.info.CollectionVersionInfo;
import com.prilenor.one.services.publisher.info.VersionInfo;
import com.prilenor.one.services.publisher.info.VersionedCollectionInfo;
import com.prilenor.one.services.publisher.info.VersionedElementInfo;
import com.garsaza.transformer.CollectionVersion;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.CreateVersionedCollectionCommand;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MoveContainerCommand;
import com.garsaza.transformer.Version;
import com.garsaza.transformer.Versionable;
import com.garsaza.transformer.VersionedCollection;

import java.util.Enumeration;

/**
 * Publisher view of a TAPI versioned collection. The members belong to each version and are read
 * and written on the active version; each member is one version of another container.
 */
public class VersionedCollectionImpl
        extends VersionedDocumentImpl
        implements com.prilenor.one.services.publisher.VersionedCollection, Createable
{
    // create new proxy object from TAPI MiniContainer
    public VersionedCollectionImpl(CommandDispatcher dispatcher,
        MiniContainer persistent, VersionedCollectionInfo info) throws BaseException
    {
        super(dispatcher, persistent, info);
    }

    // create new proxy object from TAPI Container
    public VersionedCollectionImpl(CommandDispatcher dispatcher,
        VersionedCollection collection, VersionedCollectionInfo info) throws BaseException
    {
        super(dispatcher, collection, info);
    }

    // create new proxy object from persistent data
    public VersionedCollectionImpl(CommandDispatcher dispatcher,
        PrefetchAdvice advice, VersionedCollection collection) throws BaseException
    {
        // Builds a fresh info from the collection's identifier and name, then updateInfo fills it
        // from the advice once the proxy exists.
        this(dispatcher, collection, new VersionedCollectionInfo(collection.getIdentifier(),
            collection.getName()));
        updateInfo(advice);
    }

    // create new proxy object from existing UUID
    public VersionedCollectionImpl(CommandDispatcher dispatcher, VersionedCollectionInfo info)
        throws BaseException
    {
        // The collection is fetched through the same dispatcher before the other constructor runs.
        this(dispatcher, fetchVersionedCollection(dispatcher, info.getIdentifier()), info);
    }

    // fetch the collection from persistent data
    public static VersionedCollection fetchVersionedCollection(CommandDispatcher dispatcher, Uuid uuid)
        throws BaseException
    {
        // NULL_UUID gives null without any dispatcher call.
        if (uuid.equals(PublisherConst.NULL_UUID))
            return null;

        return (VersionedCollection) dispatcher.submit(new GetContainerCommand(uuid.toString()));
    }

    public VersionedCollection getTAPIVersionedCollection()
    {
        return (VersionedCollection) getTransferable();
    }

    /**
     * The collection version of the active version.
     */
    public CollectionVersion getTAPICollectionVersion() throws BaseException
    {
        // Every member method below goes through this, so each acts on whichever version is active
        // at the time of the call.
        return (CollectionVersion) getTAPIContainerVersion();
    }

    public String getClientFileName() throws BaseException
    {
        return ((VersionedCollectionInfo) getInfo()).getClientFileName();
    }

    public void setClientFileName(String clientFileName) throws BaseException
    {
        ((VersionedCollectionInfo) getInfo()).setClientFileName(clientFileName);
    }

    public long getFileSize() throws BaseException
    {
        return ((VersionedCollectionInfo) getInfo()).getFileSize();
    }

    public Uuid[] elements() throws BaseException
    {
        // Each index costs a separate elementAt, which looks up the active version again.
        Uuid[] result = new Uuid[size()];
        for (int i = 0; i < result.length; i++)
            result[i] = elementAt(i);
        return result;
    }

    public Uuid elementAt(int index) throws BaseException
    {
        // Gives the member container's identifier, not its version, so two versions of one
        // container look the same here.
        return getTAPICollectionVersion().getContainerVersion(index).getCVersion().getIdentifier();
    }

    /**
     * The container joins the active version by its first version.
     */
    public void addElement(Uuid uuid) throws BaseException
    {
        getTAPICollectionVersion().add(fetchMemberVersion(uuid, -1));
    }

    public boolean contains(Uuid uuid) throws BaseException
    {
        // Matches on the container identifier, so any version of that container counts as
        // contained.
        return indexOf(uuid) >= 0;
    }

    public boolean isEmpty() throws BaseException
    {
        return size() == 0;
    }

    public void removeAllElements() throws BaseException
    {
        getTAPICollectionVersion().removeAll();
    }

    /**
     * Removes the first member that is a version of the given container; none is removed when no
     * member is.
     */
    public void removeElement(Uuid uuid) throws BaseException
    {
        int index = indexOf(uuid);
        if (index >= 0)
            removeElementAt(index);
    }

    public void removeElementAt(int index) throws BaseException
    {
        getTAPICollectionVersion().remove(index);
    }

    public int size() throws BaseException
    {
        return getTAPICollectionVersion().size();
    }

    public VersionedElement[] getVersionedElements() throws BaseException
    {
        VersionedElement[] result = new VersionedElement[size()];
        for (int i = 0; i < result.length; i++)
            result[i] = versionedElementAt(i);
        return result;
    }

    public VersionedElement versionedElementAt(int index) throws BaseException
    {
        // Pairs the container identifier with the member's version ID, so fetchMemberVersion can
        // turn the element back into the same member.
        ContainerVersion member = getTAPICollectionVersion().getContainerVersion(index);
        return new VersionedElementInfo(member.getCVersion().getIdentifier(),
            member.getCVersion().getVersion().getID());
    }

    /**
     * The member is the element's version of its container.
     */
    public void addElement(VersionedElement element) throws BaseException
    {
        getTAPICollectionVersion().add(fetchMemberVersion(element.getIdentifier(), element.getID()));
    }

    /**
     * Replaces the member at index; the members after it keep their order.
     */
    public void setElementAt(int index, VersionedElement element) throws BaseException
    {
        getTAPICollectionVersion().getContainerVersions()[index] =
            fetchMemberVersion(element.getIdentifier(), element.getID());
    }

    /**
     * Deletes the collection; its members stay.
     */
    public void delete() throws BaseException
    {
        m_dispatcher.submit(new DeleteContainerCommand(getTAPIVersionedCollection()));
    }

    /**
     * Creates the collection with its first version, the last of the info, whose versions run
     * from the newest down; update() then adds the others.
     */
    public Uuid create(PrefetchAdvice advice) throws BaseException
    {
        VersionedCollectionInfo info = (VersionedCollectionInfo) getInfo();
        // E.g. an info with three versions gets active version 2, the oldest, which is the one the
        // command creates.
        info.setActiveVersion(info.getVersionCount() - 1);

        // The object type of the info, if any, is set by update().
        CreateVersionedCollectionCommand cmd = new CreateVersionedCollectionCommand(
            info.getName(),
            info.getDescription(),
            fetchMemberVersions(info.getVersionedElements()),
            info.getVersionName(),
            ObjectTypeImpl.fetchObjectType(m_dispatcher, "unknown"),
            info.getPublisherRating().getValue());

        // The created collection becomes the proxy's transferable, so the later calls, including
        // getIdentifier below, work on it.
        setTransferable(m_dispatcher.submit(cmd));
        // m_created is true only while update() and updateInfo run for this creation, and is reset
        // before returning.
        m_created = true;
        setUpdateAdvice(advice);
        update();
        updateInfo(advice);
        m_created = false;
        return getIdentifier();
    }

    /**
     * A new version holds the members of the version info, put on the active version before it
     * is copied.
     */
    public Version addDocumentVersion(VersionInfo versionInfo) throws BaseException
    {
        CollectionVersion collectionVersion = getTAPICollectionVersion();
        // The active version is emptied first so the new version holds exactly the info's
        // elements, in their order.
        collectionVersion.removeAll();
        VersionedElement[] elements = ((CollectionVersionInfo) versionInfo).getVersionedElements();
        for (int i = 0; i < elements.length; i++)
            addElement(elements[i]);

        ContainerVersion containerVersion = createContainerVersion(collectionVersion, versionInfo);
        m_vmanager.refreshTAPIContainerVersion(containerVersion, containerVersion.getVersion(), true);
        // The new version's ID is written back into versionInfo, so the caller learns which
        // version was made.
        versionInfo.setID(containerVersion.getVersion().getID());
        return containerVersion.getVersion();
    }

    private ContainerVersion[] fetchMemberVersions(VersionedElement[] elements) throws BaseException
    {
        ContainerVersion[] members = new ContainerVersion[elements.length];
        // Members keep the order of the given elements.
        for (int i = 0; i < members.length; i++)
            members[i] = fetchMemberVersion(elements[i].getIdentifier(), elements[i].getID());
        return members;
    }

    private int indexOf(Uuid uuid) throws BaseException
    {
        // size() and elementAt each fetch the active version, so scanning n members looks it up
        // about 2n times.
        for (int i = 0; i < size(); i++)
        {
            if (uuid.equals(elementAt(i)))
                return i;
        }
        return -1;
    }

    private ContainerVersion fetchMemberVersion(Uuid uuid, int versionID) throws BaseException
    {
        // The container is fetched at that version: fetched by its uuid alone it holds its newest
        // version only.
        Versionable member = (Versionable) m_dispatcher.submit(new GetContainerCommand(uuid.toString(), versionID));
        Version[] versions = member.getVersions();
        for (int i = 0; i < versions.length; i++)
        {
            if (versions[i].getID() == versionID)
                return member.getContainerVersion(versions[i]);
        }
        // Reached when no version carries the wanted ID, which is how addElement(Uuid), passing
        // -1, gets its member.
        return member.getContainerVersion(versions[0]);
    }

    /**
     * Moves each of the given containers into the category, one command each.
     */
    protected void moveElements(Uuid ids[], CategoryImpl cat) throws BaseException
    {
        // Null or empty ids return before any dispatcher call.
        if (ids == null || ids.length <= 0)
            return;

        // The mini containers for all ids come from one call; the moves then go one command each,
        // so an exception partway leaves the earlier moves done.
        Enumeration containers = m_dispatcher.getMiniContainers(ids).elements();
        while (containers.hasMoreElements())
            m_dispatcher.submit(new MoveContainerCommand(
                (MiniContainer) containers.nextElement(), cat.getTAPIFolder()));
    }
}
