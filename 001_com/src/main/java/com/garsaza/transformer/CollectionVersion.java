/*
 * Holds one version of a collection as an array of member container versions, with null standing
 * for an empty collection. Members are added and removed by replacing the whole array under the
 * object lock. Over TRCP the array goes out as a count followed by each member's version and
 * versionable, and unmarshal reads it back in the same order. Saving, updating and deleting are
 * handed to a new VersionedCollectionStorage built from the given CommonServices.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/**
 * The CollectionVersion class is a <code>ContainerVersion</code> of a collection object.
 */
public class CollectionVersion extends ContainerVersion {

    /** 
     *  This member variable is an array of ContainerVersion-members 
     */
    private ContainerVersion[]       m_members;
    
    /**
     *  parent VersionedCollection
     */
    private VersionedCollection      m_versioned_collection;

    /**
     *  if our array index gets out of bounds throw this
     */
    private static ArrayIndexOutOfBoundsException     m_ARRAY_OOB = new ArrayIndexOutOfBoundsException();

    /**
     *   empty constructor for the unmarshal() method call.  
     */
    public CollectionVersion ()
    {
        // Leaves the members null and the parent unset; unmarshal fills in the state afterwards.
        super();
    }

    /**
     * For use by DAS and Storage class.  The VersionedCollection
     * parent is not known at construction time.
     */

    CollectionVersion(ContainerVersion[]  members,
                      Version             version,
                      Date                created,
                      Date                modified,
                      Date                expiration,
                      int                 rating) throws BadParameterException
    {
        super(version, created, modified, expiration, rating);
        // The caller's array is kept as given, not copied, so later changes to it show through
        // this version; the parent collection stays unset until setVersionable is called.
        m_members = members;
    }

    /**
     *   Override superclass versionable parent call.
     *   @return The parent VersionedCollection as a Versionable
     */
    public Versionable getVersionable ()
    {
        // Returns null until setVersionable has been called, which also holds for objects made by
        // the storage constructor, clone and unmarshal.
        return (Versionable)m_versioned_collection;
    }

    /**
     *   Method to get the number of elements in the Collection's array
     * @return Number of CollectionVersion m_member objects ( size of array )
     */
    public int size()
    {
        // A null array means no members, so this returns 0 both after removeAll and after the last
        // member is removed.
        if (m_members==null)
            return 0;
        else
            return m_members.length;
    }


    /**
     * Returns a reference to the CollectionVersion's member array.
     * @return ContainerVersions - references to members in the CollectionVersion array object
     */
    public ContainerVersion[] getContainerVersions()
    {
        // Hands out the internal array itself, which may be null; because add and remove always
        // install a new array, an array obtained earlier does not reflect later changes.
        return m_members;
    }

    
    /**
     * Sets the parent Versionable of this CollectionVersion.
     * @param  vbl to be set into m_versioned_collection
     */
    public void setVersionable (Versionable vbl)
    {
        // The cast requires a VersionedCollection; any other Versionable throws
        // ClassCastException.
        m_versioned_collection = (VersionedCollection)vbl;
    }

    /** 
     *  Method: getContainerVersion(int)
     *  Function: returns the ContainerVersion object reference for the specified array index.
     *  @param index - the specified array index
     *  @return            Array index containerversion member ref value
     */
    public ContainerVersion getContainerVersion (int index) throws IndexOutOfBoundsException
    {
        // Has no bounds check of its own: a bad index throws ArrayIndexOutOfBoundsException, and
        // an empty collection, held as null, throws NullPointerException.
        return m_members[index];
    }

    /** 
     *  Method: setContainerVersions(ContainerVersion[])
     *  Function: passes the ContainerVersions[] object reference to the 
     *  member variable m_members.
     *  @param members - the array of member Containerversions
     */
    synchronized void setContainerVersions (ContainerVersion[] members)
    {
        // Replaces the reference without copying; passing null empties the collection.
        m_members = members;
    }

    
    /** 
     * Creates a copy of the CollectionVersion 
     * @return CollectionVersion copy object with initialized member variables, or null on failure
     * @see CollectionVersion
     */
    protected Object clone()
        {
            CollectionVersion     full_cp=null;
            
            try {
                // The copy shares the same member array with this object and does not carry the
                // parent collection, since the constructor used here does not set it.
                full_cp = new CollectionVersion( m_members,               
                                    getVersion(),
                                    getDateCreated(),
                                    getDateLastModified(),
                                    getExpiration(),
                                    getPublisherRating());  
            } catch ( BadParameterException bpe ) {
                // A BadParameterException from the superclass constructor makes clone return null
                // instead of throwing.
                full_cp = null;
            }
            return full_cp;
        }                                                

    /** 
     *  Method: remove
     *  @param index - the specified array index of the object member to remove
     *  @exception ArrayIndexOutOfBoundsException if the index is not a valid member index
     *  Function: removes the referred Containerversion[] object from this 
     *  CollectionVersion object.
     */
    
    public synchronized void remove (int index) throws ArrayIndexOutOfBoundsException {
        // One shared exception instance is thrown for a null array, a negative index, or an index
        // at or past the end. Removing the only member sets the array to null rather than to an
        // empty array.
        if ((m_members == null) || (index < 0) || (index >= m_members.length))
            throw m_ARRAY_OOB;
        else if (m_members.length == 1)
            m_members = null;
        else{
            // For a longer array, the members before and after the index are copied into an array
            // one shorter. With length 4 and index 1, slot 0 is copied as is and slots 2 and 3
            // move down to 1 and 2.
            ContainerVersion[]     work = new ContainerVersion[m_members.length - 1];
        
            System.arraycopy( m_members, 0, work, 0, index );
            System.arraycopy( m_members, index + 1, work, index, m_members.length - index - 1 );
            m_members = work;
        }
    }

    /**
     *   Removes all elements from a collection.
     */
    public synchronized void removeAll()
    {
        m_members = null;
    }

    /**
     * Method to add a new ContainerVersion member into the Collection version object's array 
     * of members. This method will (re) allocate a new array m_members,
     * copy m_members into work and add new ContainerVersion object ref
     * @param container_version - the new container version object to add
     */
    public synchronized void add( ContainerVersion container_version ){
        ContainerVersion[]     work = null;

        // A null array is treated as empty, so the first member gets a fresh one-slot array.
        if(m_members == null) {
            work = new ContainerVersion[1]; // work[0]
            work[0] = container_version;
        } else {

            // Otherwise the array grows by one: with two members the new array has three slots and
            // the new member goes in slot 2.
            work = new ContainerVersion[m_members.length + 1]; // work[m_members.length + 1]
            System.arraycopy( m_members, 0, work, 0, m_members.length );
            work[ m_members.length ] = container_version;
        }

        // The old array is never modified, only replaced, so holders of the previous array keep
        // seeing the old member list.
        m_members = work;
    }

    /**
     * Method to marshal the collection version object's array of members
     * throw Exception
     * @param trcp Send bytes to the socket
     */
    public void marshal (TRCP trcp) throws Exception{

        // Superclass fields go first, and unmarshal reads them back in the same order before the
        // member count.
        super.marshal(trcp);
        ContainerVersion     cv;
        int                  size = 0;

        if( m_members != null ) {
            size = m_members.length;
        }
        // A null member array is written as a count of 0, so the receiver always gets a count.
        trcp.sendinteger( size );

        for( int i = 0; i < size; i++ ) {
            cv = m_members[i];
            // Each member travels as its Version followed by its Versionable, both cast to
            // Transferable, rather than as the container version itself.
            trcp.sendTransferable((Transferable)cv.getVersion());
            trcp.sendTransferable((Transferable)cv.getVersionable());
        }
    }

    /** 
     * Method to read the member versions and their versionables from the stream and rebuild
     * the m_members array.
     * @param trcp - Read bytes from socket
     * @param dir - The <code>File</code> representing the client working directory
     */
    public void unmarshal (TRCP trcp, File dir) throws Exception{

        super.unmarshal(trcp, dir);
        Versionable    vbl;
        Version        vers;
        int            size = trcp.receiveinteger();
        // The array is always allocated, so a count of 0 leaves an empty array, which size reports
        // as 0 just as it does for null.
        m_members = new ContainerVersion[size];

        for( int i = 0; i < size; i++ ) {
            vers = (Version)trcp.receiveTransferable( dir ); 
            vbl = (Versionable)trcp.receiveTransferable( dir ); 
            // Each member is rebuilt by asking the received versionable for the container version
            // matching the received version, in the order marshal wrote them.
            m_members[i] = vbl.getContainerVersion( vers );
        }
    }

    /**
     *   The implementation of the abstract Versionable create. It is
     *   called only by the infrastructure and is NOT to be invoked directly.
     *   Saves this CollectionVersion to the repository.
     *   @return The ContainerVersion that was passed in.
     */
    protected ContainerVersion create (CommonServices cs) throws TransformerException
    {
        // A new storage object is made on each call from the given CommonServices; the version
        // keeps no storage of its own.
        VersionedCollectionStorage v = new VersionedCollectionStorage(cs);
        v.saveCollection(this);

        return this;
    }
    
    /**
     *   The implementation of the abstract Versionable update. It is
     *   called only by the infrastructure and is NOT to be invoked directly. 
     *   Updates this CollectionVersion in the repository.
     *   @return            This CollectionVersion
     */
    protected ContainerVersion update (CommonServices cs) throws TransformerException
    {
        VersionedCollectionStorage v = new VersionedCollectionStorage(cs);
        v.updateCollectionVersion(this);
        return this;
    }
    
    /**
     *   The implementation of the abstract Versionable delete. It is
     *   called only by the infrastructure and is NOT to be invoked directly. 
     */
    protected void delete (CommonServices cs) throws TransformerException
    {
        VersionedCollectionStorage v = new VersionedCollectionStorage(cs);
        v.deleteCollectionVersion(this);
    }

    public void print(int indent){
        super.print(indent);
        // Members are printed one level deeper than the superclass fields.
        printArray(indent + 1, m_members, "m_members");
    }
}
