/*
 * Abstract base for one version of a container. It carries the version number and name, the
 * creation, modification and expiration dates, a publisher rating, exception details and the
 * modifying user. Subclasses supply create, update, delete and the link to the owning Versionable.
 * Ratings are checked with PublisherRating.isValid in both the constructor and setPublisherRating.
 * marshal and unmarshal must write and read the fields in exactly the same order, and a one-shot
 * flag lets a caller leave the owning Versionable out of the next marshal only.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public
abstract
class ContainerVersion extends Transferable
    implements Publishable, Cloneable, Exceptionable
{
    private static String className = "ContainerVersion";

    private Version m_version;
    private Date m_creation_date;
    private Date m_last_modified_date;
    private Date m_expiration_date;
    private int m_publisher_rating;
    /**
     * Set by disableVersionableMarshaling and cleared at the end of every marshal call, so it
     * affects a single marshal.
     */
    private boolean m_disable_versionable_marshaling = false;
    private boolean m_has_exception;
    private ExceptionInfoVector m_exceptions;
    private MiniUser m_modifiedBy;

    ContainerVersion() { }

    ContainerVersion(Version version,
		     Date date_created,
		     Date date_last_modified,
		     Date expiration_date,
		     int publisher_rating)
	throws BadParameterException
    {
	// The rating is checked before any field is set, so a rejected call leaves every field at its
	// default value.
	if (!PublisherRating.isValid(publisher_rating))
	    throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_PUB_RATING,
					    new Object[] { className, "constructor" });

	m_version                = version;
	m_creation_date          = date_created;
	m_last_modified_date     = date_last_modified;
	m_expiration_date        = expiration_date;
	m_publisher_rating       = publisher_rating;
	m_has_exception          = false;
	m_exceptions             = null;
    }

    protected Object clone() {
	return null;
    }

    protected
    abstract
    ContainerVersion create(CommonServices common)
	throws TransformerException;

    protected
    abstract
    void delete(CommonServices common)
	throws TransformerException;

    protected void disableVersionableMarshaling() {
	// caller wants a "quick and dirty" marshal of this ContVer; that is, they
	// don't want the containing Versionable  marshaled
	m_disable_versionable_marshaling = true;
    }

    /**
     * Linear scan that returns the first entry whose version equals the given one. It returns null
     * when none matches, and an empty array also gives null.
     */
    public static ContainerVersion getContainerVersionByVersion(ContainerVersion[] versions, Version version)
    {
	for (int i = 0; i < versions.length; i++) {
	    if (versions[i].getVersion().equals(version))
		return versions[i];
	}
	return null;
    }

    public
    CVersion getCVersion()
    {
	Versionable versionable = getVersionable();
	// Only a ControlledContainer owner has an identifier to pair with the version. Any other
	// owner, or a null one, gives null.
	if (versionable instanceof ControlledContainer) {
	    Identifier versionableID = ((ControlledContainer)versionable).getIdentifier();
	    return new CVersion(versionableID, m_version);
	}
	else
	    return null;
    }

    public
    Identifier getCVersionIdentifier()
    {
	Versionable versionable = getVersionable();
	// Same test as getCVersion, but an owner that is not a container gives
	// Identifier.NULL_IDENTIFIER instead of null.
	if (versionable instanceof ControlledContainer)
	    return ((ControlledContainer)versionable).getIdentifier();
	else
	    return Identifier.NULL_IDENTIFIER;
    }

    public
    Date getDateCreated()
    {
	return m_creation_date;
    }

    public
    Date getDateLastModified()
    {
	return m_last_modified_date;
    }

    public
    ExceptionInfoVector getExceptions()
    {
	return m_exceptions;
    }

    public
    Date getExpiration()
    {
	return m_expiration_date;
    }

    public
    boolean getHasException()
    {
	return m_has_exception;
    }

    public
    MiniUser getModifiedBy() {
	return m_modifiedBy;
    }

    public
    int getPublisherRating()
    {
	return m_publisher_rating;
    }

    public
    Version getVersion()
    {
	return m_version;
    }

    public
    abstract
    Versionable getVersionable();

    static
    Version[] getVersions(ContainerVersion[] containerVersions) {
        // A null array maps to null, not to an empty array. Otherwise the result keeps the input
        // order, one Version per element.
        if (containerVersions == null)
            return null;

        Version[] versions = new Version[containerVersions.length];
        for (int i = 0; i < containerVersions.length; i++)
            versions[i] = containerVersions[i].getVersion();
        return versions;
    }

    public void marshal(TRCP iob) throws Exception {
	super.marshal(iob);
	// A leading flag tells the reader whether the version ID and name follow. For example, a null
	// version writes true and nothing else for this field.
	iob.sendboolean(m_version == null); // handle NULL only version; def: version = null
	if (m_version != null) {
	    iob.sendinteger(m_version.getID());
	    iob.sendString(m_version.getName());
	}
	iob.sendDate(m_creation_date);
	iob.sendDate(m_last_modified_date);
	iob.sendDate(m_expiration_date);
	iob.sendinteger(m_publisher_rating);
	iob.sendboolean(m_has_exception);
	iob.sendTransferable(m_exceptions);
	// The flag is always written. When it is true the Versionable is left out of the stream, and
	// unmarshal reads the same flag to decide whether to expect it.
	iob.sendboolean(m_disable_versionable_marshaling);
	if (!m_disable_versionable_marshaling)
	    iob.sendTransferable((Transferable)getVersionable());
	m_disable_versionable_marshaling = false; // reset state for next marshaling time!!!
	iob.sendTransferable(m_modifiedBy);
    }

    public void print(int level) {
	super.print(level);
	printTransferable(level, m_version, "m_version ");
        printDate(level, "m_creation_date ", m_creation_date);
        printDate(level, "m_last_modified_date ", m_last_modified_date);
        printDate(level, "m_expiration_date ", m_expiration_date);
        printObject(level, "m_publisher_rating ", new Integer(m_publisher_rating));
        printObject(level, "m_has_exception ", new Boolean(m_has_exception));
	printTransferable(level, m_exceptions, "m_exceptions");
	printTransferable(level, m_modifiedBy, "m_modifiedBy");
    }

    void setDateCreated(Date date)
    {
	m_creation_date = date;
    }

    // A NULL date will be accepted
    void setDateLastModified(Date date)
    {
	m_last_modified_date = date;
    }

    public
    void setExceptions(ExceptionInfoVector value)
    {
	m_exceptions = value;
    }

    // A NULL date will be accepted
    public
    void setExpiration(Date date)
    {
	m_expiration_date = date;
    }

    public
    void setHasException(boolean value)
    {
	m_has_exception = value;
    }

    public
    void setModifiedBy(MiniUser value) {
	m_modifiedBy = value;
    }

    public
    void setPublisherRating(int value)
	throws BadParameterException
    {
	if (!PublisherRating.isValid(value))
	    throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_PUB_RATING,
					    new Object[] { className, "setPublisherRating" });
	m_publisher_rating = value;
    }

    public
    void setVersion(Version value)
    {
	m_version = value;
    }

    public
    abstract
    void setVersionable(Versionable versionable);

    public void unmarshal(TRCP iob, File tempDir) throws Exception {
	super.unmarshal(iob,tempDir);
	// Fields are read in marshal's exact order. When the flag is true the version field keeps its
	// current value, which is null for an object built with the no-argument constructor.
	boolean isNull = iob.receiveboolean(); // handle NULL version field
	if (!isNull)
	    m_version = new Version(iob.receiveinteger(), iob.receiveString());
	m_creation_date = iob.receiveDate();
	m_last_modified_date = iob.receiveDate();
	m_expiration_date = iob.receiveDate();
	m_publisher_rating = iob.receiveinteger();
	m_has_exception = iob.receiveboolean();
	m_exceptions = (ExceptionInfoVector)iob.receiveTransferable(tempDir);
	isNull = iob.receiveboolean();
	// setVersionable is abstract, so each subclass decides where the received owner is stored.
	if (!isNull)
	    setVersionable((Versionable)iob.receiveTransferable(tempDir));
	m_modifiedBy = (MiniUser)iob.receiveTransferable(tempDir);
    }

    protected
    abstract
    ContainerVersion update(CommonServices common)
	throws TransformerException;
}
