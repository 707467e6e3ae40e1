package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.Link;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IKeywordInfo;
import com.prilenor.one.services.publisher.idl.ILinkInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

/**
 *  This class implements the API of an {@link com.prilenor.one.services.publisher.Link}
 *  object.
 */


public class LinkInfo extends BaseObjectInfo implements Link,
                                                        ConvertableToPortalObject {
    /**
     * Getters and setters read and write this struct directly. Unlike JobVersionInfo, none of the
     * setters here call setModified.
     */
    private ILinkInfo
        m_link;

    // default class logging instance
    private static Log log = Log.getLog(LinkInfo.class);


    /**
     *  Constructor.
     */
    public LinkInfo() {
        // A default link has NULL_UUID, the name "Link", no keywords and a NULL_UUID reference.
        this(createILinkInfo());
    }

    /**
     *  Constructor.
     */
    public LinkInfo(ILinkInfo link) {
        super(link.baseInfo);
        m_link = link;
    }

    /**
     *  Constructor.
     */
    public LinkInfo(Uuid uuid, String name) {
        this(createILinkInfo(uuid, name));
    }

    /**
     *  Retrieves the IDL LinkInfo struct of this object.
     */
    public ILinkInfo getILinkInfo() {
        return m_link;
    }

    /**
     * Prints all object properties to a StringBuffer.
     * Used for logging and debugging
     * @param buf StringBuffer to print to
     * @param tab indent level
     */
    public void print(StringBuffer buf, int tab) {
        super.print(buf, tab);
        try {
            // If getReferencedObject throws, the error is logged and only the referencedObject
            // line is left out.
            PrintUtility.addLine(buf, tab, "referencedObject",
                                 getReferencedObject().
                                 toString());
        } catch (BaseException ex) {
            log.error(ex);
        }
    }

    /**
     *  Creates a LinkInfo instance from an IDL LinkInfo struct.
     */
    public static LinkInfo convert(ILinkInfo link) {
        return new LinkInfo(link);
    }

    /**
     *  Converts this object to an IDL PortalObject struct
     */
    public IPortalObject convert() {
        IPortalObject o = new IPortalObject();
        // Puts this link's struct in the link branch of the IPortalObject union.
        o.linkInfo(getILinkInfo());
        return o;
    }

    /**
     * Retrieves the unique identifier for the object to which this link
     * references.
     * @return A Uuid object that identifies the linked object.
     * @exception com.prilenor.one.common.BaseException if an error occurs. See common error codes.
     */
    public Uuid getReferencedObject() throws BaseException {
        // The reference is kept as a string and parsed into a new Uuid on each call.
        return new Uuid(getILinkInfo().referencedObject);
    }

    /**
     * Sets the unique identifier for the object to which this link
     * references.
     * @param ref A uuid The Uuid of the object the link points to.
     * @exception com.prilenor.one.common.BaseException if an error occurs. See common error codes.
     */
    public void setReferencedObject(Uuid ref) throws BaseException {
        // ref must not be null, since ref.toString() is called on it. The value is stored in
        // string form.
        getILinkInfo().referencedObject = ref.toString();
    }

    /**
     *  Retrieves the keywords of this link.
     *  @return String array of keywords
     */
    public String[] getKeywords() throws BaseException {
        // Returns the stored array itself, so changes made by the caller show up in the link.
        return getILinkInfo().keywords.keywords;
    }

    /**
     *  Sets the keywords of this link; null means no keywords.
     *  @param keywords string array of keywords
     */
    public void setKeywords(String[] keywords) throws BaseException {
        // null is replaced by EMPTY_STRING_LIST, so keywords stored through this setter are never
        // null.
        getILinkInfo().keywords.keywords = (keywords != null ?
                                            keywords :
                                            PublisherIDLUtility.
                                            EMPTY_STRING_LIST);
    }

    /**
     *  Determines if default keywords should apply.
     */
    public void setDefaultKeywords(boolean defaultKeywords) throws
            BaseException {
        getILinkInfo().keywords.defaultKeywords = defaultKeywords;
    }

    /**
     *  Determines if default keywords apply
     *  @return true if default keywords shall be used.
     */
    public boolean getDefaultKeywords() throws BaseException {
        return getILinkInfo().keywords.defaultKeywords;
    }

    /**
     *  Creates an ILinkInfo
     */
    public static ILinkInfo createILinkInfo() {
        return createILinkInfo(PublisherConst.NULL_UUID, "Link");
    }

    /**
     *  Creates an ILinkInfo
     */
    public static ILinkInfo createILinkInfo(Uuid uuid, String name) {
        ILinkInfo i = new ILinkInfo();
        i.baseInfo = BaseObjectInfo.createIBaseObjectInfo(uuid, name);
        // New links start with default keywords off, an empty keyword list, and the string form of
        // NULL_UUID as the reference.
        i.keywords = new IKeywordInfo(false,
                                      PublisherIDLUtility.
                                      EMPTY_STRING_LIST);
        i.referencedObject = PublisherConst.NULL_UUID.toString();
        return i;
    }
}
