package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Hashtable;

/**
 * Versioned Collection represents a user-specified collection.
 * Versioned Collection is versionable, which means it may have multiple versions.
 */


public class VersionedCollection extends ControlledContainer implements Versionable {

   /** Array of collection_versions for each member of this collection */
   private CollectionVersion[] m_collection_versions;

   /** Hashtable of collection_versions for each member of this collection */
   private Hashtable m_cv_hashtable = new Hashtable();

   /** Array of versions */
   private Version[] m_versions;

   /** Keywords for this collection */
   private Keywords m_keywords;

   /**
    * Leaves both arrays null; unmarshal() or addCollectionVersion() fills them later.
    */
   public VersionedCollection() {}

  /**
   * Low-level constructor
   *
   * @param cs     CommonServices
   * @param name   Controlled container name
   * @param label   Controlled container label
   * @param group   Controlled container group
   * @param keywords  Collection keywords
   * @param meta_type Controlled container meta type
   * @param in_cabinet  Indicates whether this collection is in cabinet
   * @param permit_checkin  Indicates whether publishers are allowed to directly checkin new versions  
   * @param permit_release  Indicates whether publishers are allowed to directly create releases
   * @param create_date Date that this object was created
   * @param cvs Array of collection versions
   *
   */

   VersionedCollection(CommonServices cs, String name, String label,
                       Group group, Keywords keywords, MetaType meta_type,
                       boolean in_cabinet, boolean permit_checkin,
                       boolean permit_release, Date create_date, 
                       CollectionVersion[] cvs)
   throws InvalidNameException, TransformerException {

      // The owner and folder are taken from the current user and folder in cs, not from the
      // arguments.
      super(name, label, group, null, null, create_date, 
            cs.getUser().getIdentifier().toString(), meta_type, 
            cs.getFolder().getIdentifier(), in_cabinet, 
            permit_checkin, permit_release, ContainerType.getVersionedCollectionType());

      m_keywords = keywords;
      m_collection_versions = cvs;
      m_versions = ContainerVersion.getVersions(m_collection_versions);
      // Throws NullPointerException if cvs is null. The table only gets its size here; entries are
      // added only by addCollectionVersion().
      m_cv_hashtable = new Hashtable(m_collection_versions.length);
    }

  /**
   * Low-level constructor
   *
   * @param id     CI identifier of this collection
   * @param name   Container name
   * @param label   Container label
   * @param group  Container group
   * @param create_date Date that this object was created
   * @param last_access_date Last date the object was accessed
   * @param expiration_date Date when the object expires
   * @param owner_id  The user ID of the owner of object
   * @param keywords  Collection keywords
   * @param meta_type Controlled container meta type
   * @param folder_id Identifer of folder that contains this collection
   * @param in_cabinet  Indicates whether this collection is in cabinet
   * @param permit_checkin  Indicates whether publishers are allowed to directly checkin new versions  
   * @param permit_release  Indicates whether publishers are allowed to directly create releases
   */

   VersionedCollection(Identifier id, String name, String label, Group group,
               Date create_date, Date last_access_date, Date expiration_date,
               String owner_id, Keywords keywords,
               MetaType meta_type, Identifier folder_id,
               boolean in_cabinet, boolean permit_checkin, 
               boolean permit_release, CollectionVersion[] cvs)
   throws InvalidNameException {

      super(id, name, label, group, create_date, last_access_date, 
            expiration_date, owner_id, meta_type, folder_id,
            in_cabinet, permit_checkin, permit_release, ContainerType.getVersionedCollectionType());

      m_keywords = keywords;
      m_collection_versions = cvs;
      m_versions = ContainerVersion.getVersions(m_collection_versions);
      m_cv_hashtable = new Hashtable();
   }

  /**
   * Low-level constructor
   *
   * @param id     CI identifier of this collection
   * @param name   Container name
   * @param label   Container label
   * @param group  Container group
   * @param create_date Date that this object was created
   * @param last_access_date Last date the object was accessed
   * @param expiration_date Date when the object expires
   * @param owner_id  The user ID of the owner of object
   * @param keywords  Collection keywords
   * @param meta_type Controlled container meta type
   * @param folder_id Identifer of folder that contains this collection
   * @param in_cabinet  Indicates whether this collection is in cabinet
   * @param permit_checkin  Indicates whether publishers are allowed to directly checkin new versions  
   * @param permit_release  Indicates whether publishers are allowed to directly create releases
   * @param container_type Container type
   */

   VersionedCollection(Identifier id, String name, String label, Group group,
               Date create_date, Date last_access_date, Date expiration_date,
               String owner_id, Keywords keywords,
               MetaType meta_type, Identifier folder_id,
               boolean in_cabinet, boolean permit_checkin, 
               boolean permit_release, CollectionVersion[] cvs, 
               ContainerType container_type)
   throws InvalidNameException {

      super(id, name, label, group, create_date, last_access_date, 
            expiration_date, owner_id, meta_type, folder_id,
            in_cabinet, permit_checkin, permit_release, container_type);

      m_keywords = keywords;
      m_collection_versions = cvs;
      m_versions = ContainerVersion.getVersions(m_collection_versions);
      m_cv_hashtable = new Hashtable();
   }

  /**
   * Used to construct the m_collection_versions array.
   *
   * @param cv  Collection Version to be added.
   */
     public void addCollectionVersion(CollectionVersion cv) {
        // Entries are keyed by version ID. A second version with the same ID replaces the table
        // entry, yet it is still appended to both arrays.
        Integer var_id_int = new Integer(cv.getVersion().getID());
        // While no collection version has been added, the table is replaced with an empty one.
        if (m_collection_versions == null) {
           m_cv_hashtable = new Hashtable();
        }
        m_cv_hashtable.put(var_id_int, cv);

        // Update the versions array - add this version to the end

        int numv;
        if (m_versions == null) {
           numv = 1;
           m_versions = new Version[numv];
           m_versions[0] = cv.getVersion();
        }
        else {
           // Arrays grow by one per call. For example, with 2 versions a 3-slot array is made, 2
           // are copied and the new one goes at index 2.
           numv = m_versions.length;
           Version newv[] = new Version[numv+1];
           System.arraycopy(m_versions, 0, newv, 0, numv);
           newv[numv] = cv.getVersion();
           m_versions = newv;
        }

       // Update the collection_version array
        if (m_collection_versions == null) {
           m_collection_versions = new CollectionVersion[1];
           m_collection_versions[0] = cv;
        }
        else {
           // The size comes from numv, taken from m_versions, so the two arrays must stay the same
           // length with matching positions.
           CollectionVersion newa[] = new CollectionVersion[numv+1];
           System.arraycopy(m_collection_versions, 0, newa, 0, numv);
           newa[numv] = cv;
           m_collection_versions = newa;
        }
    }

  /**
   * Internal access to the m_collection_versions array
   */
   protected CollectionVersion[] getCollectionVersions() {
      return  m_collection_versions;
   }

  /**
   * Get the keywords for this collection
   */
   public Keywords getKeywords() {
      return m_keywords;
   }

  /**
   * Get the versions of this collection.
   *
   * @return Version array
   */
   public Version[] getVersions() {
      return m_versions;
   }

  /**
   * Get the ContainerVersion for a specific version of this collection.
   *
   * @param v Version
   * @return The CollectionVersion object for a Version
   * @exception InvalidVersionException
   *            indicates that the version is not associated
   *            with this collection
   *
   */
   public ContainerVersion getContainerVersion(Version v) throws
   InvalidVersionException {
      // Throws InvalidVersionException when v is not among this collection's versions.
      return ContainerVersion.getContainerVersionByVersion(m_collection_versions, v);
   }

   /**
    * Constructs a VersionedCollection from a database
    *
    * @param cs General context for transaction
    * @param index   search field
    * @param version  version number to retrieve
    * @return VersionedCollection
    * @exception TransformerException
    */

    ControlledContainer populate(CommonServices cs, String index, int version) 
       throws TransformerException {

      VersionedCollectionStorage sto = new VersionedCollectionStorage(cs);
      VersionedCollection object = sto.getCollection(index, version);
      // A lookup that finds nothing becomes an error naming the search value.
      if ( object == null ) {
         throw new TransformerException("ErrorMessages", ErrorMessages.m_VC_POPULATE_ERROR, new String[]{index});
      }
      return object;
 }

  /**
   * Store this VersionedCollection in the database.
   *
   * @param cs  General context for transaction
   * @return  VersionedCollection
   * @exception TransformerException
   */

    ControlledContainer update(CommonServices cs) throws TransformerException {
      (new VersionedCollectionStorage(cs)).updateCollection(this);
      // Returns this same object, not a reloaded copy.
      return this;
    }

   /**
    * Delete this VersionedCollection from the database.
    *
    * @param cs General context for transaction
  */

    void delete(CommonServices cs) throws TransformerException {
      VersionedCollectionStorage sto = new VersionedCollectionStorage(cs);
      sto.deleteCollection(this);
   }

  /**
   * Internal method to send this VersionedCollection to TRCP
   *
   * @param s TRCP stream
   */

   public void marshal(TRCP s) throws Exception {
      // The order here (base fields, keywords, version array) must match the order unmarshal()
      // reads them.
      super.marshal(s);
      s.sendTransferable(m_keywords);
      s.sendTransferableArray(m_collection_versions);
   }

  /**
   * Internal method to construct (unmarshal) this VersionedCollection 
   * from TRCP.
   *
   * @param s TRCP stream
   */

   public void unmarshal(TRCP s, File fh) throws Exception {
      super.unmarshal(s, fh);
      m_keywords = (Keywords)s.receiveTransferable(fh);
      // System.arraycopy checks each element, so an element that is not a CollectionVersion causes
      // ArrayStoreException.
      Transferable m_cv[] = s.receiveTransferableArray(fh);
      // A null array from the stream leaves m_collection_versions null and keeps the old
      // m_versions.
      m_collection_versions = null;
      if (m_cv != null) {
         m_collection_versions = new CollectionVersion[m_cv.length];
         System.arraycopy(m_cv, 0, m_collection_versions, 0, m_cv.length);
         for (int i = 0; i < m_cv.length; i++) {
            // Links each version back to this collection.
            m_collection_versions[i].setVersionable(this);
         }

         // Only m_versions is rebuilt from the received array; m_cv_hashtable keeps whatever it
         // held before.
         m_versions = ContainerVersion.getVersions(m_collection_versions);
      }
      return;
   }

  /**
   * Method to print this Collection to the specified indentation level.
   *
   * @param indent  Indentation level
   */

   public void print(int indent) {
      super.print(indent);
      Transferable.printTransferable(indent + 1, m_keywords, "m_keywords");
      printArray(indent+1, m_collection_versions, "m_collection_versions");
   }
}
