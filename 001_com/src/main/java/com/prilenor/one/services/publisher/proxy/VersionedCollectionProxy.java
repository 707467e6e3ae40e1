package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.VersionedCollection;
import com.prilenor.one.services.publisher.VersionedDocument;
import com.prilenor.one.services.publisher.VersionedElement;
import com.prilenor.one.services.publisher.info.VersionedCollectionInfo;

/**
 * A VersionedCollection is a group of PublisherBaseObjects, similar to
 * a Java Vector.
 */
public class VersionedCollectionProxy extends VersionedDocumentProxy implements VersionedCollection
{
	/**
	 * Constructor for a new, empty collection.
	 * 
	 * @param publisherServiceProxy PublisherServiceProxy
	 */
	public VersionedCollectionProxy(PublisherServiceProxy publisherServiceProxy)
		throws BaseException
	{
		// Starts from a fresh VersionedCollectionInfo, so the collection holds no elements until
		// one is added.
		super(publisherServiceProxy, new VersionedCollectionInfo());
	}


	public VersionedCollectionProxy(PublisherServiceProxy serviceProxy, VersionedCollectionInfo info)
		throws BaseException
	{
		super(serviceProxy, info);
	}


	private VersionedCollectionInfo getVersionedCollectionInfo()
	{
		return (VersionedCollectionInfo) getInfo();
	}


	/**
	 * This function informs the caller of what elements currently
	 * belongs to the VersionCollection. The elements returned are of Uuid
	 * type and the caller is responsible for converting the uuid references
	 * to the appropriate publisher services types.
	 * 
	 * @return An array containing uuid's of elements contained within the versioned collection
	 */
	public Uuid[] elements() throws BaseException
	{
		return getVersionedCollectionInfo().elements();
	}


	/**
	 * Gets the ID of the object stored at the specified position
	 * in the VersionedCollection.
	 * 
	 * @param index The position index int.
	 */
	public Uuid elementAt(int index) throws BaseException
	{
		return getVersionedCollectionInfo().elementAt(index);
	}


	/**
	 * Adds the id of an object to the Collection.
	 * @param obj Uuid
	 */
	public void addElement(Uuid obj) throws BaseException
	{
		// Unlike the VersionedElement overload, only the id is recorded; no version or name goes
		// with it.
		getVersionedCollectionInfo().addElement(obj);
	}


	/**
	 * Checks if specified object is in the collection.
	 * @param obj Uuid
	 * @return boolean
	 */
	public boolean contains(Uuid obj) throws BaseException
	{
		return getVersionedCollectionInfo().contains(obj);
	}


	/**
	 * Test if the collection is empty.
	 * @return boolean
	 */
	public boolean isEmpty() throws BaseException
	{
		return getVersionedCollectionInfo().isEmpty();
	}


	/**
	 * Removes all elements from the collection.
	 */
	public void removeAllElements() throws BaseException
	{
		getVersionedCollectionInfo().removeAllElements();
	}


	/**
	 * Removes the specified element from the collection.
	 */
	public void removeElement(Uuid obj) throws BaseException
	{
		getVersionedCollectionInfo().removeElement(obj);
	}


	/**
	 * Removes the object at the specified index
	 * @param index int
	 */
	public void removeElementAt(int index) throws BaseException
	{
		getVersionedCollectionInfo().removeElementAt(index);
	}


	/**
	 * Reports the current collection size.
	 */
	public int size() throws BaseException
	{
		return getVersionedCollectionInfo().size();
	}


	/**
	 * This function informs the caller of what elements currently
	 * belong to the VersionCollection. The elements returned are of VersionedElement
	 * type and the caller is responsible for converting the uuid references
	 * to the appropriate publisher services types.
	 * 
	 * This version includes the version and name of specified versioned items.
	 * 
	 * @return An array containing the versioned elements of the versioned collection
	 */
	public VersionedElement[] getVersionedElements() throws BaseException
	{
		return getVersionedCollectionInfo().getVersionedElements();
	}


	/**
	 * Get the zip entries of this collection: one entry
	 * for each VersionedDocument belonging to it.
	 *
	 * @return The entries.
	 * @exception BaseException Thrown in case of communication problems.
	 */
	protected ZipItemDescriptor[] getZipEntries() throws BaseException
	{
		// One descriptor per element, in the order elements() returns them. An empty collection
		// yields an empty array.
		Uuid[] ids = elements();
		ZipItemDescriptor[] zips = new ZipItemDescriptor[ids.length];
		for(int i=0; i<zips.length; i++)
		{
			// Each element costs one lookup through the portal browser with partial prefetch. An
			// element that is not a VersionedDocument makes the cast throw ClassCastException.
			VersionedDocument vd = (VersionedDocument) getPublisherServiceProxy().getPortalBrowser().getObjectByUuid(ids[i], com.prilenor.one.common.PrefetchAdvice.PARTIAL);
			// The entry is named after the document name, not its client file name, and the
			// element's getID value fills the version-id slot.
			zips[i] = new ZipItemDescriptor(ids[i].toString(), vd.getID(), vd.getName(), vd.getDescription());
		}
		return zips;
	}


	/**
	 * Gets the versioned element stored at the specified position
	 * in the collection.
	 * 
	 * @param index The position index int.
	 * @return The versioned element at that position.
	 */
	public VersionedElement versionedElementAt(int index) throws BaseException
	{
		return getVersionedCollectionInfo().versionedElementAt(index);
	}


	/**
	 * Adds an element to the Collection. This version also includes
	 * the version and name of specified versioned items.
	 * @param element VersionedElement
	 */
	public void addElement(VersionedElement element) throws BaseException
	{
		getVersionedCollectionInfo().addElement(element);
	}


	/**
	 * Sets the contents of the collection at a given index to
	 * an element and version. The version and name of specified
	 * versioned items are included.
	 */
	public void setElementAt(int index, VersionedElement element) throws BaseException
	{
		getVersionedCollectionInfo().setElementAt(index, element);
	}
}
