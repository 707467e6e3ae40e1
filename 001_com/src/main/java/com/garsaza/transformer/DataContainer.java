package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The objects which encapsulate all of the data related information
 * about an item that is stored in the Repository. The DataContainer ability
 * to versionable, and this necessitates some funkyness in order
 * to manage versions of a DataContainer. Specifically, there is a dual
 * set of properties; the properties associated with a DataContainer as
 * a whole, and those properties associated with a particular
 * DataContainer version.
 *
 * Because the DataContainer is not (primarily) an owner of its versions
 * (RepositoryVersions own this relationship) a different approach is
 * taken regarding the maintenance of version information in the
 * DataContainer object (specifically, properties that represent
 * version relationships are not maintained). The idea is to treat
 * a DataContainer object as a wrapper around RepositoryVersions,
 * so that specific properties maintained by RepositoryVersions are
 * never maintained in the DataContainer object, only reported.
 */

public class DataContainer extends ControlledContainer
    implements
    Versionable,
    SecureComponent,
    SecureComponentTags,
    DataContainerInf{

  ///////////////////////////////////////////////////////////
  // Data members
  ///////////////////////////////////////////////////////////
  
  private Version[] m_versions;        // versions of data container
  /**
   * Keyed by each version's integer ID. m_versions holds the same Version objects as a plain
   * array. Both stay null after the no-argument constructor until unmarshal fills them.
   */
  private Hashtable m_dc_versions;     // all container versions 
  private Keywords m_keywords;         // keywords associated with DC
  private boolean m_isSecure;          // secure mode - for components
  private VersionAttribute m_initialAttributes; // attributes of the first version, stored by create

  ///////////////////////////////////////////////////////////
  // public static string
  ///////////////////////////////////////////////////////////

  // zip entry property for mapped file source filename
  public static String SYS_MAPPED_ZIP_ENTRY_SOURCE_FILENAME =
      "SYS_MAPPED_ZIP_ENTRY_SOURCE_FILENAME";

  ///////////////////////////////////////////////////////////
  // Methods
  ///////////////////////////////////////////////////////////

  /**
   * Only for unmarshaling.
   */
  DataContainer() {

  }


  /**
   * The consuise common constructor. An Id, security properties and
   * timestamps (e.g. creation date) are supplied. The supplied properties
   * of this constructor are those which are rarely specified by end users;
   * user specified properties can be specified with the simple
   * DataContainer constructor. This constructor should only be used
   * if you are read aware of the implications of doing so.
   * <p>
   * It is often useful to load an array of DataContainer objects
   * in the construction of a Folder; accordingly, there is no primary key
   * currency in a DataContainer. primary key is only important for
   * DataContainers being stored in the Repository.
   * <p>
   * @param repID Identifier that is the primary key of this object
   * @param clientFilename string name of container; c.f. <code>getContainerName()</code>
   * @param description description of this object
   * @param groupSecurityProp indication of what group permissions should be
   * @param createdDate date of creation
   * @param modifiedDate date this container was last modified
   * @param expiration expiration date of this object
   * @param publisher name of creator / publisher
   * @param metaType string name of meta type
   * @param keywords Keywords collection for this object
   * @param securityID Security object associated with this container
   * @param immutable flag specifying whether to enable immutability
   * @param neverExpires flag specifying whether or not this object should expire
   * @param exportable flag specifying whether or not this object is allowed to be exported from repository
   * @exception InvalidNameException invalid name
   * @exception BadParameterException invalid parameter
   * @see ControlledContainer
   */
  DataContainer (Identifier repID,
		 String clientFilename,
		 String description,
		 Group groupSecurityProp,
		 Date createdDate,
		 Date modifiedDate,
		 Date expiration,
		 String publisher,
		 MetaType metaType,
		 Keywords keywords,
		 Identifier securityID,
		 boolean immutable,
		 boolean neverExpires,
		 boolean exportable)
    throws InvalidNameException, BadParameterException {

    super(repID, clientFilename, description, groupSecurityProp,
	  createdDate, modifiedDate, expiration, publisher,
	  metaType, securityID, immutable, neverExpires,
          exportable, ContainerType.getFileType());

    // set other data members not taken care of in super class
    m_keywords = keywords;
    // m_versions is left null until a version is added.
    m_dc_versions = new Hashtable();
    m_isSecure = false;
  }

  /**
   * The simplest common constructor. No security properties or
   * timestamps are specified.
   * <p>
   * It is often useful to load an array of DataContainer objects
   * in the construction of a Folder; accordingly, there is no primary key
   * currency in a DataContainer. primary key is only important for
   * DataContainers being stored in the Repository.
   * <p>
   * The name of the container is also specified in the
   * <code>clientFilename</code> parameter. This should always
   * be the name of the file supplied when adding data to this object.
   * <p>
   * @param clientFilename string name of container; c.f. <code>getContainerName()</code>
   * @param description description of this object
   * @param groupSecurityProp indication of what group permissions should be
   * @param expiration expiration date of this object
   * @param publisher name of creator / publisher
   * @param metaType string name of meta type
   * @param keywords Keywords collection for this object
   * @param securityID Security object associated with this container
   * @param immutable flag specifying whether to enable immutability
   * @param neverExpires flag specifying whether or not this object should expire
   * @param exportable flag specifying whether or not this object is allowed to be exported from repository
   * @exception InvalidNameException invalid name
   * @exception BadParameterException invalid parameter
   * @see ControlledContainer
   */
  DataContainer (String clientFilename,
		 String description,
		 Group groupSecurityProp,
		 Date expiration,
		 String publisher,
		 MetaType metaType,
		 Keywords keywords,
		 Identifier securityID,
		 boolean immutable,
		 boolean neverExpires,
		 boolean exportable)
    throws InvalidNameException, BadParameterException {

    // call base class constructor
    // pass "now" to creation and modified properties

    super(null, clientFilename, description, groupSecurityProp,
	  new Date(), new Date(), expiration, publisher, metaType, 
	  securityID, immutable, neverExpires,
          exportable, ContainerType.getFileType());

    // set other common data members
    m_keywords = keywords;
    // As in the full constructor, m_versions stays null until a version is added.
    m_dc_versions = new Hashtable();
    m_isSecure = false;
  }
  
  /**
   * Retrieve a list of the versions associated with this DataContainer.
   * <b>Note:</b> the elements of the returned array are not necessarily
   * returned in sorted order.
   * @return an array of version objects
   */
  public Version[] getVersions() {
    // Returns the internal array itself, not a copy. It is null until a version has been added.
    // Its order is the order of addition, and setInitialVersion resets it to a single entry.
    return m_versions;
  }

  /**
   * Retrieve a ContainerVersion object for a supplied Version
   * @return a ContainerVersion object that matches the supplied version def
   * @param version a Version object
   * @exception InvalidVersionException invalid version
   */
  public ContainerVersion getContainerVersion(Version version)
    throws InvalidVersionException {

    // Lookup uses the version ID only; the version's name plays no part. Returns null when no
    // version with that ID was added.
    Integer anInt = new Integer(version.getID());
    DataContainerVersion cv =
      (DataContainerVersion) m_dc_versions.get(anInt);
    return (ContainerVersion) cv;
    
  }

  /**
   * Add a ContainerVersion to the collection of container versions
   * @param version ContainerVersion to add to collection
   */
  void addContainerVersion(ContainerVersion version) {

    // A version whose ID is already present replaces the map entry rather than being added
    // alongside it.
    Integer anInt = new Integer(version.getVersion().getID());
    m_dc_versions.put(anInt, version);

    // add version definition
    if (m_dc_versions.size() != 1) {
      // The array grows by one on each call, with the new definition last. With two versions held,
      // adding a third copies indices 0 and 1 and puts the new one at index 2.
      int size = m_dc_versions.size();
      Version[] versions = new Version[size];
      for (int i = 0; i < size-1; i++) {
	versions[i] = m_versions[i];
      }
      versions[size-1] = version.getVersion();
      m_versions = versions;
    }
    else {
      // one version -- crate array
      m_versions = new Version[1];
      m_versions[0] = version.getVersion();      
    }
 
  }

  /**
   * Add the initial version of this DataContainer; because only
   * one version can be added, this operation needs to take place
   * before storing the DataContainer via <code>CommonAPI</code>.
   * Version, description and name are implied from the long set method
   * @param services User services object
   * @param name string name of container
   * @param publisherRating numeric publisher rating
   * @param clientFileName name of file sent to Repository
   * @param data raw byte data to store in version
   * @exception TransformerException version is invalid
   */
  public void setInitialVersion(CommonServices services,
				String name,
				int publisherRating,
				String clientFileName,
				byte[] data) throws TransformerException {
  
    // null name? If so, creating a primary version
    Version version;

    // Every initial version gets ID 1; a null name only changes the tag to "1". data must not be
    // null, because its length becomes the recorded file size.
    if (name == null) {
      // primary version. Tag differently
      version = new Version(1, "1");
    }
    else {
      version = new Version(1, name);
    }

    // create the incipient version and set data
    DataContainerVersion containerVersion =
                                       new DataContainerVersion(version,
								null,
								null,
								null,
								publisherRating,
								clientFileName,
								data.length);
    // specify data set method
    containerVersion.setData(data);
    // let this cv know which versionable holds it
    containerVersion.setVersionable(this);
    
    // add this version to the array of versions for this object
    Integer anInt = new Integer(containerVersion.getVersion().getID());
    // This replaces any earlier ID-1 entry, and m_versions below is reset to this single version.
    // It therefore has to run before any other version is added.
    m_dc_versions.put(anInt, containerVersion);

    // add version definition as only element in array
    m_versions = new Version[1];
    m_versions[0] = version;

  }

  /**
   * Add the initial version of a DataContainer that holds no content yet: its data is empty, and
   * the version attributes given are stored with it by create.
   * @param services User services object
   * @param name string name of container
   * @param publisherRating numeric publisher rating
   * @param attributes version attributes of the version, or null
   * @exception TransformerException version is invalid
   */
  public void setInitialVersion(CommonServices services,
				String name,
				int publisherRating,
				VersionAttribute attributes) throws TransformerException {
    // no file was sent, so its client file name is empty
    setInitialVersion(services, name, publisherRating, "", new byte[0]);
    m_initialAttributes = attributes;
  }

  /**
   * Set initial version of this DataContainer;
   * because only one version can be added, this operation needs to take place
   * before storing the DataContainer via <code>CommonAPI</code>.
   * Version, description and name are implied from the long set method
   * This is the File-based version of this method.
   * @param services User services object
   * @param name string name of container
   * @param publisherRating numeric publisher rating
   * @param clientFileName name of file sent to Repository
   * @param file File object of data to store in version
   * @exception TransformerException version is invalid
   */
  public void setInitialVersion(CommonServices services,
				String name,
				int publisherRating,
				String clientFileName,
				File file) throws TransformerException {
  
    // null name? If so, creating a primary version
    Version version;

    // As with the byte-array form, ID 1 is always used. file.length() becomes the recorded size,
    // which is 0 for a file that does not exist.
    if (name == null) {
      // primary version. Tag differently
      version = new Version(1, "1");
    }
    else {
      version = new Version(1, name);
    }

    // create the incipient version and set data
    DataContainerVersion containerVersion =
                                       new DataContainerVersion(version,
								null,
								null,
								null,
								publisherRating,
								clientFileName,
								file.length());
    // specify data set method
    containerVersion.setData(file);
    // The file is marked renamable, so getDataFile hands it out directly instead of making a
    // private temp copy. marshal passes the flag on in the TransFile.
    containerVersion.setOkToRename(true);
    // let this cv know which versionable holds it
    containerVersion.setVersionable(this);
    
    // add this version to the array of versions for this object
    Integer anInt = new Integer(containerVersion.getVersion().getID());
    m_dc_versions.put(anInt, containerVersion);

    // add version definition as only element in array
    m_versions = new Version[1];
    m_versions[0] = version;

  }

  /**
   * Add the initial version of this DataContainer; because only
   * one version can be added, this operation needs to take place
   * before storing the DataContainer via <code>CommonAPI</code>.
   * Version, description and name are implied from the long set method.
   * This set method is used when data is already stored in the repository.
   * @param services User services object
   * @param name string name of container
   * @param publisherRating numeric publisher rating
   * @param filenameURL URL of file in Repository
   * @param clientFileName name of file sent to Repository
   * @param size file size
   * @exception TransformerException version is invalid
   */
  public void setInitialVersion(CommonServices services,
				String name,
				int publisherRating,
				String filenameURL,
				String clientFileName,
				int size) throws TransformerException {
  
    // null name? If so, creating a primary version
    Version version;

    // This form sets no data. The version only points at filenameURL and is flagged as zipped, so
    // its data type stays NO_DATA and getInternalFileSize reports the supplied size.
    if (name == null) {
      // primary version. Tag differently
      version = new Version(1, "1");
    }
    else {
      version = new Version(1, name);
    }

    // create the incipient version and set data
    DataContainerVersion containerVersion =
                                       new DataContainerVersion(version,
								null,
								null,
								null,
								publisherRating,
								clientFileName,
								size,
								false,
								filenameURL);
    // indicate that data is in repository
    containerVersion.setInZipfile(true);

    // let this cv know which versionable holds it
    containerVersion.setVersionable(this);
    
    // add this version to the array of versions for this object
    Integer anInt = new Integer(containerVersion.getVersion().getID());
    m_dc_versions.put(anInt, containerVersion);

    // add version definition as only element in array
    m_versions = new Version[1];
    m_versions[0] = version;

  }

  /**
   * Get a dummy Mini version of this DataContainer. This mini container
   * will have only one version (the actual version extracted from this
   * DataContainer). The version ID for the one version in the mini
   * container will be the true version ID.
   * @return a newly allocted Mini DataContainer version related to this actual object
   * @exception TransformerException error retrieving versions
   */
  public MiniDataContainerVersion getMiniDataContainerVersion() throws TransformerException {

    // first grab the first available version in this DataContainer
    DataContainerVersion cv = (DataContainerVersion)
      getContainerVersion(getVersions()[0]);
    // Index 0 is the first version added, not necessarily the lowest ID. At least one version is
    // required, and cv is null here when that Version has no map entry.
    Version v = cv.getVersion();
    
    // create a dummy mini version and wrap it 
    MiniDataContainer dummy = new MiniDataContainer(this);
    // The mini copy keeps the real version ID, name and dates, so it can be matched back to this
    // version.
    MiniDataContainerVersion miniVersion = 
      (MiniDataContainerVersion)
      dummy.addVersion(v.getID(),
		       v.getName(),
		       cv.getDateCreated(),
		       cv.getDateLastModified(),
		       cv.getExpiration(),
		       cv.getPublisherRating(),
		       cv.getFileSize(),
		       cv.getClientFilename());
    
    return miniVersion;
  }
  
  /**
   * Set secure mode on or off.  This is only utilized in special cases;
   * it should typically be set to off. Components can return this object
   * to any flow in any secure mode they with. However, because components
   * are meant to be secure components, they have the option to submit this
   * container in secure mode, which requires that any user attempting to
   * enter this transaction supply active user information.
   * @param flag new flag valu for secure mode
   */
  public void setSecureMode(boolean flag) {
    // The flag is only stored and marshaled in this class; nothing here checks it.
    m_isSecure = flag;
  }

  
  /**
   * Get the current mode of security. 
   * @return mode flag
   */
  public boolean getSecureMode() {
    return m_isSecure;
  }
  /**
   * Get the keywords associated with this object
   * @return Keywords collection associated with this object
   */
  public Keywords getKeywords() {
    // This is the same Keywords object passed to the constructor or unmarshaled, and it may be
    // null.
    return m_keywords;
  }

  /**
   * Return the ContainerVersions in this object (for storage)
   * @return an array of zero or more DataContainerVersions
   */
  protected DataContainerVersion[] getContainerVersions() {
    
    // The order follows Hashtable enumeration, which is unspecified and need not match
    // getVersions.
    DataContainerVersion[] cv = new DataContainerVersion[m_dc_versions.size()];
    int counter = 0;
    for (Enumeration e = m_dc_versions.elements(); e.hasMoreElements(); ) {
      cv[counter++] = (DataContainerVersion) e.nextElement();
    }
    return cv;
  } 


  
  /**
   * Make a DataContainer object in a TRCP stream. TRCP, or Transferable
   * Control Protocol, is a protocol for managing blocks of uniform object
   * types (those that are Transferable). In addition, the TRCP library
   * offers encoding and decding of the object types and members. All classes
   * that are Transferable must specify how their members are to be represented
   * in the stream, and the order they appear in either stream encoding or
   * decoding. <b>NOTE: currency between writing and reading order of members is
   * mandatory in TRCP.</b>
   * @param protocol the supplied prototocol object for this stream
   * @see com.garsaza.transformer.TRCP
   * @exception Exception cannot write object to stream
   */
  public void marshal(com.garsaza.transformer.TRCP protocol)
      throws Exception {

    // base classes first!
    super.marshal(protocol);	
    // The field order here must match unmarshal exactly: base fields, keywords, secure flag,
    // version count and versions, then map count and map entries.
    protocol.sendTransferable(m_keywords);
    protocol.sendboolean(m_isSecure);

    // write version array
    protocol.sendinteger(m_versions.length);
    // m_versions must be non-null, so at least one version has to be added before marshaling or
    // printing.
    for (int i = 0; i < m_versions.length; i++) {
      protocol.sendTransferable(m_versions[i]);
    }

    // write DC version map
    protocol.sendinteger(m_dc_versions.size());
    // Only the map values are written; unmarshal rebuilds each key from the version's own ID.
    for (Enumeration e = m_dc_versions.elements();
	 e.hasMoreElements();) {
      protocol.sendTransferable((DataContainerVersion) e.nextElement());
    }

  }

  /**
   * Get a DataContainer object from a TRCP stream. TRCP, or Transferable
   * Control Protocol, is a protocol for managing blocks of uniform object
   * types (those that are Transferable). In addition, the TRCP library
   * offers encoding and decding of the object types and members. All classes
   * that are Transferable must specify how their members are to be represented
   * in the stream, and the order they appear in either stream encoding or
   * decoding. <b>NOTE: currency between writing and reading order of members is
   * mandatory in TRCP.</b>
   * @param protocol the supplied prototocol object for this stream
   * @param tempDir directory to write data files to
   * @exception Exception cannot read object out of stream
   */
  public void unmarshal(
		 com.garsaza.transformer.TRCP protocol,
		 java.io.File tempDir)
      throws Exception {

    // base classes first!
    super.unmarshal(protocol, tempDir);	
    m_keywords = (Keywords) protocol.receiveTransferable(tempDir);
    m_isSecure = protocol.receiveboolean();

    // read version array
    int size = protocol.receiveinteger();
    // A negative count is rejected. Versions are collected in a Vector as they arrive instead of
    // sizing an array from the count. A bogus large count therefore ends in a stream error rather
    // than a large up-front allocation.
    if (size < 0) {
      throw new java.io.IOException("Invalid version count: " + size);
    }
    java.util.Vector received = new java.util.Vector();
    for (int i = 0; i < size; i++) {
      received.addElement((Version) protocol.receiveTransferable(tempDir));
    }
    m_versions = new Version[received.size()];
    received.copyInto(m_versions);

    // read DC array
    m_dc_versions = new Hashtable();
    // A zero or negative count reads no entries and leaves the map empty.
    int dcSize = protocol.receiveinteger();
    for (int i = 0; i < dcSize; i++) {
      DataContainerVersion cv = (DataContainerVersion)
	protocol.receiveTransferable(tempDir);
      // The back-reference to the owner is not carried in the stream, so it is restored here.
      cv.setVersionable(this);
      Integer anInt = new Integer(cv.getVersion().getID());
      m_dc_versions.put(anInt, cv);
    }

  }
  
  /**
   * Record creation. 
   * @param cs context specific process-level services
   * @exception TransformerException
   */
  ControlledContainer create(CommonServices cs)
    throws TransformerException {
    // Returns this same object, not a fresh copy read back from storage.
    new DataContainerStorage(cs).create(this);
    if (m_initialAttributes != null && !m_initialAttributes.isEmpty()) {
      VersionAttributeStorage vas = new VersionAttributeStorage(cs);
      vas.setParentFolder(getParentFolder());
      try {
        vas.modify(null, getContainerVersion(m_versions[0]), m_initialAttributes,
                   ModifyVersionAttributesCommand.ADD, false);
      } catch (java.sql.SQLException e) {
        throw new TransformerException(e);
      }
    }
    return this;
  }

  /**
   * The copy of a DataContainer is created with the data of this one's latest version as its one
   * version.
   */
  void storeCopy(CommonServices cs, ControlledContainer copy)
    throws TransformerException {
    DataContainerVersion latest = (DataContainerVersion) getContainerVersion(m_versions[m_versions.length - 1]);
    byte[] data = ((ResultInputStream) new GetDataCommand(getIdentifier().toString(),
        latest.getVersion().getID()).execute(cs)).getBytes();
    DataContainer dc = (DataContainer) copy;
    dc.setInitialVersion(cs, null, latest.getPublisherRating(), latest.getClientFilename(), data);
    dc.create(cs);
  }

  /**
   * Update an existing DataContainer
   * @param cs context specific process-level services
   * @exception TransformerException
   */
  ControlledContainer update(CommonServices cs)
    throws TransformerException {
    new DataContainerStorage(cs).modify(this);
    return this;
  }
  
  /**
   * Delete an existing DataContainer.
   * @param cs context specific process-level services
   * @exception TransformerException delete failed or object cannot be found
   */
  void delete(CommonServices cs)
    throws TransformerException {
    new DataContainerStorage(cs).delete(this);
  }

  /**
   * Retrieve a DataContainer object, indicated by the supplied
   * id parameter.
   * @param cs context specific process-level services
   * @param id identifier of container to retrieve
   * @param version version to retrieve; -1 selects the latest
   * @return container object matching supplied id
   * @exception TransformerException DB exception, not found exception
   */
  ControlledContainer populate(CommonServices cs, String id, int version)
    throws TransformerException {
    // Returns a new object built by storage; this instance is left unchanged.
    return new DataContainerStorage(cs).get(id, version);
  }

  
  ///////////////////////////////////////////////////////////
  // Printing methods for debugging
  ///////////////////////////////////////////////////////////

  public void print(int indent) {

    // universal state
    super.print(indent);

    // explicit state
    printObject(indent, "Secure Mode:", new Boolean(m_isSecure));
    Transferable.printTransferable(indent + 1, m_keywords, "m_keywords");
    for (int i = 0; i < m_versions.length; i++)
      Transferable.printTransferable(indent + 1, m_versions[i], "m_versions[" + i +"]");
    for (Enumeration e = m_dc_versions.elements(); e.hasMoreElements(); ) {
      Transferable.printTransferable(indent + 1, (DataContainerVersion) e.nextElement(),
			"ContainerVersion");
    }
  }

}
