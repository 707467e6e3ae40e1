package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/**
 * An external link is a text string representing a URL.
 */
public class ExternalLink extends ControlledContainer implements Cloneable {

    /**
     * The keywords that represent the ExternalLink.
     * <br>
     * This may be empty but should not be null.
     */
    private Keywords m_keywords;

    /**
     * The URL represented by this external link.
     */
    private String m_url;

    /**
     * Indicates whether this ExternalLink is to be opened in an external window of 
     * a browser  or not.
     */
    private boolean m_externalWindow;

    /**
     * Indicates whether this ExternalLink is to be opened in a full window or a 
     * default window size.
     */
    private boolean m_fullWindow;

    /**
     * UUID identifying the icon for this external link.
     */
    private String m_iconUUID;
    
    /**
     * version number of the icon. To determine the version number, first get the
     * latest data container from ResourceServer using iconUUID, and then take the
     * last version of the data container.
     */
    private int m_iconVersionNumber;
    
    /**
     * Height of the icon in pixels, or -1, when it is not specified.
     */
    private int m_iconHeight;
    
    /**
     * Width of the icon in pixels, or -1, when it is not specified.
     */    
    private int m_iconWidth;
    
    /**
     * Constructor to be used by Storage only.
     */
    ExternalLink() {
    }

    /**
     * Creates an ExternalLink.
     * <br>
     * Note: keywords may be an empty Keywords object, but should not be null.
     * <br>
     * 
     * @param identifier
     * @param name
     * @param description
     * @param group
     * @param dateCreated
     * @param lastModifiedDate
     * @param expiration
     * @param owner
     * @param metaType
     * @param parentFolder
     * @param browsable
     * @param autoDelete
     * @param deleted
     * @param containerType
     * @param keywords
     * @param url
     * 
	 * @throws InvalidNameException
     */
    ExternalLink(Identifier identifier, String name, String description, Group group,
        Date dateCreated, Date lastModifiedDate, Date expiration, String owner, MetaType metaType, 
        Identifier parentFolder, boolean browsable, boolean autoDelete, boolean deleted, 
        ContainerType containerType, Keywords keywords, String url) throws InvalidNameException {
            // Hands the shared container fields to the superclass. The icon fields are not set
            // here, so they stay 0 until setIcon is called.
            super(identifier, name, description, group, dateCreated, lastModifiedDate, expiration, 
                owner, metaType, parentFolder, browsable, autoDelete, deleted, containerType);
        // A null keywords argument is replaced by an empty Keywords, so m_keywords is never null
        // after this constructor.
        if (keywords == null) {
            m_keywords = new Keywords();
        } else {
            m_keywords = keywords;
        }
        m_url = url;
    }

    /**
     * 
     * @see com.garsaza.transformer.MiniContainer#clone()
     */
    protected Object clone() {
        try {
            // The Group is cloned but the Keywords instance is passed as is, so the copy and the
            // original share one Keywords object.
            ExternalLink edc = new ExternalLink(getIdentifier(), getName(), getDescription(), 
                (Group)getGroup().clone(), getDateCreated(), getLastModifiedDate(), 
                getExpiration(), getOwner(), getMetaType(), getParentFolder(), 
                isBrowsable(), getAutoDelete(), isDeleted(), 
                getContainerType(), getKeywords(), getURL());
            // The window flags and icon fields are not constructor arguments, so they must be
            // copied one by one or the clone gets the defaults.
            edc.setExternalWindow(getExternalWindow());
            edc.setFullWindow(getFullWindow());
            edc.setIcon(getIconUUID(), getIconVersionNumber(), getIconHeight(), getIconWidth());
            return (edc);
        } catch (InvalidNameException e) {
            // If the constructor rejects the name, the clone is null rather than an exception.
            return (null);
        }
    }

    /**
     * Gets the URL for this external link.
     * 
     * @return the URL, may be null.
     */
    public String getURL() {
        return (m_url);
    }

    /**
     * Sets the url.
     * 
     * @param url the URL to set.
     * @throws BadParameterException, if url is null.
     */
    public void setURL(String url) throws BadParameterException {
        // Null is refused here, though the constructor and unmarshal can still leave the URL null.
        if (url == null) {
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_VALUE);
        }
        m_url = url;
    }

    /**
     * Set external window flag to true or false.
     * 
     * @param flag.
     */
    public void setExternalWindow(boolean flag) {
        m_externalWindow = flag;
    }

    /**
     * Get the external window flag.
     * 
     * @return the external window flag.
     */
    public boolean getExternalWindow() {
        return (m_externalWindow);
    }

    /**
     * Set the full window flag to true or false.
     * 
     * @param flag.
     */
    public void setFullWindow(boolean flag) {
        m_fullWindow = flag;
    }

    /**
     * Get the full window flag.
     * 
     * @return the full window flag.
     */
    public boolean getFullWindow() {
        return (m_fullWindow);
    }
    
    /**
     * Sets the icon properties.
     * <br>
     * An empty uuid is stored as null.
     * 
     * @param uuid The universally unique identifier that specifies the icon.
     * @param versionNumber The version number of the icon.  Pass any in, if iconUUID is null.
     * @param iconHeight The height in pixels of the icon.  If unspecified, pass -1 in.
     * @param iconWidth The width in pixels of the icon.  If unspecified, pass -1 in.
     */
    public void setIcon(String uuid, int versionNumber, int iconHeight, int iconWidth) {
        // Null stays null and an empty string becomes null, so getIconUUID never returns "". Any
        // other string is kept unchanged.
        if ((uuid == null) || (uuid.length() != 0)) {
            m_iconUUID = uuid;
        } else {
            m_iconUUID = null;
        }
        // Version and sizes are stored without checks, even when the UUID is null.
        m_iconVersionNumber = versionNumber;
        m_iconHeight = iconHeight;
        m_iconWidth = iconWidth;
    }
    
    /**
     * Gets the universally unique identifier that specifies the icon.
     * 
     * @return The UUID of the icon.  If null, there's no specific icon defined.
     */
    public String getIconUUID() {
        return m_iconUUID;
    }
    
    /**
     * Gets the version number of the data container that specifies the icon.
     * 
     * @return The version number of the icon.  Only valid if this.getIconUUID() != null.
     */
    public int getIconVersionNumber() {
        return m_iconVersionNumber;
    }
    
    /**
     * Returns the icon width in pixels or -1, if it is unspecified.
     * 
     * @return the icon width.
     */
    public int getIconWidth() {
        return m_iconWidth;
    }
    
    /**
     * Returns the icon height in pixels or -1, if it is unspecified.
     * 
     * @return the icon height.
     */
    public int getIconHeight() {
        return m_iconHeight;
    }
    
    /**
     * Returns true, if both icon width and height are specified.
     * 
     * @return Returns true, if both icon width and height are specified.
     */
    public boolean isIconSizeSpecified() {
        // Zero counts as unspecified as well as -1. For example, width 16 and height 0 gives
        // false.
        return (m_iconWidth > 0) && (m_iconHeight > 0);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.garsaza.transformer.MiniContainer#getKeywords()
     */
    public Keywords getKeywords() {
        return (m_keywords);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.garsaza.transformer.ControlledContainer#marshal(com.garsaza.transformer.TRCP)
     */
    public void marshal(TRCP wp) throws Exception {
        // The field order here must match unmarshal exactly: superclass fields, keywords, URL, the
        // two flags, UUID, version, height, width.
        super.marshal(wp);
        wp.sendTransferable(m_keywords);
        wp.sendString(m_url);
        wp.sendboolean(m_externalWindow);
        wp.sendboolean(m_fullWindow);
        wp.sendString(m_iconUUID);
        wp.sendinteger(m_iconVersionNumber);
        wp.sendinteger(m_iconHeight);
        wp.sendinteger(m_iconWidth);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.garsaza.transformer.MiniContainer#unmarshal(com.garsaza.transformer.TRCP,
     * java.io.File)
     */
    public void unmarshal(TRCP wp, File tmpdir) throws Exception {
        super.unmarshal(wp, tmpdir);
        // The values are read back in marshal's order. They are assigned directly, so neither the
        // constructor's null-keywords default nor setIcon's empty-UUID rule is applied.
        m_keywords = (Keywords)wp.receiveTransferable(tmpdir);
        m_url = wp.receiveString();
        m_externalWindow = wp.receiveboolean();
        m_fullWindow = wp.receiveboolean();
        m_iconUUID = wp.receiveString();
        m_iconVersionNumber = wp.receiveinteger();
        m_iconHeight = wp.receiveinteger();
        m_iconWidth = wp.receiveinteger();
    }

    /**
     * Creates this link in the datastore if it has no identifier yet, otherwise updates it.
     */
    void store(CommonServices cs, DBConnection conn)
            throws TransformerException, AlreadyDefinedException {
        // A null identifier means the link has not been created yet. Passing a null transaction
        // below makes the storage open, commit and return its own.
        boolean createTransaction = (getIdentifier() == null);
        if (createTransaction) { // new
            ExternalLinkStorage ls = new ExternalLinkStorage(cs);
            ls.create(null, this);
        } else { // update
            ExternalLinkStorage ls = new ExternalLinkStorage(cs);
            ls.modify(null, this);
        }
    }

    /**
     * Loads the ExternalLink with the given identifier from the datastore.
     */
    ControlledContainer populate(final CommonServices cs, String identifier)
            throws TransformerException {
        ExternalLinkStorage ls = new ExternalLinkStorage(cs);
        return (ls.get(identifier));
    }

    /**
     * Deletes this link from the datastore.
     */
    void delete(final CommonServices cs, DBConnection conn) throws TransformerException {
        ExternalLinkStorage ls = new ExternalLinkStorage(cs);
        ls.delete(null, this);
    }
    
    /**
     * @see com.garsaza.transformer.Transferable#print(int)
     */
    public void print(int level) {
        super.print(level);
        // Keywords are printed one level deeper because they are a nested Transferable.
        Transferable.printTransferable(level + 1, m_keywords, "m_keywords");
        Transferable.printLine(level, "m_url:", m_url);
        Transferable.printLine(level, "m_externalWindow:", new Boolean(m_externalWindow).toString());
        Transferable.printLine(level, "m_fullWindow:", new Boolean(m_fullWindow).toString());
        Transferable.printLine(level, "m_iconUUID:", m_iconUUID);
        Transferable.printLine(level, "m_iconVersionNumber:", new Integer(m_iconVersionNumber).toString());
        Transferable.printLine(level, "m_iconHeight:", new Integer(m_iconHeight).toString());
        Transferable.printLine(level, "m_iconWidth:", new Integer(m_iconWidth).toString());
    }
}
