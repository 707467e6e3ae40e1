package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.Collection;
import com.prilenor.one.services.publisher.info.CollectionInfo;

/**
 * Proxy for a collection of identities. Every operation delegates to the CollectionInfo held by
 * the base proxy.
 */
public class CollectionProxy extends BaseObjectProxy implements Collection {

    /**
     * Constructor with two parameters.
     * @param service  object of PublisherServiceProxy.
     * @param info  object of CollectionInfo.
     * @exception BaseException
     */
    public CollectionProxy(PublisherServiceProxy service, CollectionInfo info) throws BaseException {
        super(service, info);
    }

    /**
     * Returns the collection info object.
     * @return object of CollectionInfo.
     */
    private CollectionInfo getCollectionInfo() {
        // The cast holds because the only constructor accepts a CollectionInfo.
        return (CollectionInfo) getInfo();
    }

    /**
     * Returns an array of the uuID's of the elements in the collection
     * @return array of element of Uuid[] type.
     * @exception BaseException
     */
    public Uuid[] elements() throws BaseException {
        return getCollectionInfo().elements();
    }

    /**
     * Returns the element identity at the given index
     * @param index   index value of int type.
     * @return element of Uuid type.
     * @exception BaseException
     */
    public Uuid elementAt(int index) throws BaseException {
        // The index goes to the info unchecked, so any range check belongs to CollectionInfo.
        return getCollectionInfo().elementAt(index);
    }

    /**
     * Adds the element to the collection
     * @param element UUID of Uuid type
     * @exception BaseException
     */
    public void addElement(Uuid element) throws BaseException {
        // Element changes modify the info only. Unlike the BaseObjectProxy setters, they do not
        // call setPropertiesChanged.
        getCollectionInfo().addElement(element);
    }

    /**
     * Returns true if the element is in the collection
     * @param element UUID of Uuid type.
     * @return containsBoolean.
     * @exception BaseException
     */
    public boolean contains(Uuid element) throws BaseException {
        return getCollectionInfo().contains(element);
    }

    /**
     * Returns true if the collection is empty
     * @return empty boolean.
     * @exception BaseException
     */
    public boolean isEmpty() throws BaseException {
        return getCollectionInfo().isEmpty();
    }

    /**
     * Removes all elements from the collection
     * @exception BaseException
     */
    public void removeAllElements() throws BaseException {
        getCollectionInfo().removeAllElements();
    }

    /**
     * Removes the element from the collection
     * @param element UUID of Uuid type
     * @exception BaseException
     */
    public void removeElement(Uuid element) throws BaseException {
        getCollectionInfo().removeElement(element);
    }

    /**
     * Removes the element with the given index from the collection
     * @param index   of int type.
     * @exception BaseException
     */
    public void removeElementAt(int index) throws BaseException {
        getCollectionInfo().removeElementAt(index);
    }

    /**
     * Returns the number of elements in the collection
     * @return  size.
     * @exception BaseException
     */
    public int size() throws BaseException {
        return getCollectionInfo().size();
    }

    /**
     * Retrieves the keywords for the specified object
     * @return array object of String[] type.
     * @exception BaseException
     */
    public String[] getKeywords() throws BaseException {
        return getCollectionInfo().getKeywords();
    }

    /**
     * Sets the keywords for the specified object
     * @param k_words  array object of String[] type.
     * @exception BaseException
     */
    public void setKeywords(String[] k_words) throws BaseException {
        // Keyword changes also skip setPropertiesChanged and only modify the info.
        getCollectionInfo().setKeywords(k_words);
    }

    /**
     * Decides if system to set or unset keywords.
     * @param bool object of boolean type.
     * @exception BaseException
     */
    public void setDefaultKeywords(boolean bool) throws BaseException {
        getCollectionInfo().setDefaultKeywords(bool);
    }

}
