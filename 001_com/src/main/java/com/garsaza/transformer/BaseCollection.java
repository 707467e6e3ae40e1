package com.garsaza.transformer;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This class represents a collection of data containers.  They can be 
 * thought of as a folder, but as collections, the same element can have more than
 * one parent in a DAG. Collections are contained in folders.
 * Some of the members of a collection have special properties.  In particular, 
 * one or more of the sqrprograms in a collection might be considered the primary
 * one(s) to use when invoking a collection. Any additional sqrprograms in the 
 * collection are designated supplemental.
 */
public class BaseCollection extends ControlledContainer implements Publishable
{
	
	private static final String className = CreateProgramCommand.class.getName();
    private Vector m_members; 
    private Keywords m_keywords;
    private int m_pubRating;
    /**
     * Static lock shared by every instance, so store and delete on any two collections never run
     * at the same time through this class.
     */
    private static Integer m_synch = new Integer(0);
    BaseCollection()
    {
    }
    /**
     * Constructor for a collection whose identifier is already known. The publisher rating is
     * checked against PublisherRating.isValid before any member state is created.
     */
    BaseCollection(Identifier identifier, 
		   String name, 
		   String description, 
		   Group group,
		   Date dateCreated,
		   Date dateModified,
		   Date expiration,
		   String notes,
		   MetaType metaType, 
		   Identifier dataId,
		   boolean publishable,
		   boolean isPublic,
		   boolean cascadeDelete,
		   Keywords keywords,
		   int pubRating, 
		   ContainerType containerType) throws 
				    									InvalidNameException,
				    									BadParameterException
    {
		super(identifier, name, description, group, dateCreated, dateModified, expiration, notes, metaType, dataId, publishable, isPublic, cascadeDelete, containerType);
		if (PublisherRating.isValid(pubRating) == false)
		{
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_PUB_RATING, new Object[] { className, "constructor" });
		}
		m_members = new Vector();
		m_keywords = keywords;
		// A null keywords argument becomes an empty Keywords object, so getKeywords returns
		// non-null after construction.
		if (m_keywords == null)
		    m_keywords = new Keywords();
		m_pubRating = pubRating;
    }
    BaseCollection(String name, 
		   String description, 
		   Group group, 
		   Date dateCreated, 
		   Date dateModified, 
		   Date expiration,
		   String notes,
		   MetaType metaType,
		   Identifier dataId,
		   boolean publishable,
		   boolean isPublic,
		   boolean cascadeDelete,
		   Keywords keywords,
		   int pubRating, 
		   ContainerType containerType) throws InvalidNameException,
		   BadParameterException
												  
    {
		super(name, description, group, dateCreated, dateModified, expiration, notes, metaType, dataId, publishable, isPublic, cascadeDelete, containerType);
		m_members = new Vector();
		    m_keywords = keywords;
		    if (m_keywords == null)
			m_keywords = new Keywords();
		    m_pubRating = pubRating;

    }

    /**
     * Returns collection keywords
     *
     * @return keywords
     */
    public Keywords getKeywords() {
        return m_keywords;
    }
    
    /**
     * Returns the publisher's rating as defined in the PublisherRating class.
     *
     * @return an integer representing the publisher's rating
     */
    public int getPublisherRating()
    {
	return m_pubRating;
    }
	
    /**
     * Sets the publisher's rating for the collection. 
	 * Valid ratings are defined in the PublisherRating class.
     *
     * @param rating -- an integer representing the rating
     * @exception BadParameterException
     */
    public void setPublisherRating(int rating) throws BadParameterException
    {
		if ( PublisherRating.isValid(rating) == false )
		{
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_PUB_RATING, new Object[] { className, "setPublisherRating" });
		}
		m_pubRating = rating;		
    }	

    /**
     * Adds a member container to the collection
     *
     * @param mdcv The member to add
     * @exception BadParameterException
     */
    void add(MiniDataContainerVersion mdcv) throws BadParameterException
    {
		// Null is rejected, but duplicates are not checked. A member added twice occupies two
		// positions and is written once for each.
		if (mdcv == null)
		{
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_NULL, new Object[] { className, "Collection member" });
		}
		m_members.addElement(mdcv);
    }
    /**
     * Indicates whether this collection has no members
     *
     * @return true if the collection is empty
     */
    public boolean isEmpty()
    {
	boolean ret;
	ret  = (m_members.size() == 0)? true : false;
	return ret;
    }

    /**
     * Returns an enumeration of the member elements.
     *
     * @return a java.util.Enumeration of the members
     */
    public Enumeration elements()
    {
	return m_members.elements();
    }

    /**
     * Indicates whether a given member container is in this collection 
     *
     * @param mdcv This container is checked for membership 
     * @return true if the container is an element of the collection
     */
    private boolean contains(MiniDataContainerVersion mdcv) {
        return m_members.contains(mdcv);
    }
    /**
     * Removes all members from the collection
     *
     */
    void clear()
    {
	m_members.removeAllElements();
    }

    /**
     * Returns the number of elements in collection
     *
     * @return an int with the count of containers in this collection
     */
    public  int size()
    {
	return m_members.size();
    }

    /**
     * Remove the indicated member container from the collection 
     *
     * @param mdcv The container to remove
     * @return true if the container was an element of the collection
     */
    private boolean remove(MiniDataContainerVersion mdcv)
    {
	return m_members.removeElement(mdcv);
    }

    /**
     * Removes the indicated member container
     *
     * @param index The 0 based index of the container to remove
     * @exception BadParameterException
     */  
    void remove(int index) throws BadParameterException
    {
	// Valid indexes are 0 to size()-1. On an empty collection every index fails, and the message
	// reports an upper bound of -1.
	if ((0 <= index) && (index < m_members.size()) )
	    {
		m_members.removeElementAt(index);
	    }
	else
	    {
		throw new BadParameterException("ErrorMessages", ErrorMessages.m_INDEX_OUT_OF_BOUNDS, new Object[] {className, "remove", new Integer(index), new Integer(m_members.size() - 1) });
	    }
    }
    
    /**
     * Returns the indicated member container
     *
     * @param index The 0 based index of the container 
     * @exception BadParameterException
     */  
    public MiniDataContainerVersion getMember(int index) throws BadParameterException
    {
	// Valid indexes are 0 to size()-1, as in remove(int).
	if ((0 <= index) && (index < m_members.size()) )
	    {
		return (MiniDataContainerVersion)m_members.elementAt(index);
	    }
	else
	    {
		throw new BadParameterException("ErrorMessages", ErrorMessages.m_INDEX_OUT_OF_BOUNDS, new Object[] {className, "getMember", new Integer(index), new Integer(m_members.size() - 1) });
	    }
    }

    /**
     * Returns the member whose container identifier matches the one given.
     *
     * @param id Identifier of the member to find
     * @exception BadParameterException
     */  
    private MiniDataContainerVersion getMember(Identifier id) throws BadParameterException
    {
	if (id == null)
	    {
		throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_NULL, new Object[] { className, "identifier" });
	    }
	MiniDataContainer mdc = null;
	// Scans in member order and returns the first member whose versionable, which must be a
	// MiniDataContainer, has this identifier. Returns null when none matches.
	for (int i=0; i < m_members.size(); i++)
	    {
		mdc = (MiniDataContainer)((MiniDataContainerVersion)m_members.elementAt(i)).getVersionable();
		if (id.equals(mdc.getIdentifier()))
		{
	    	return (MiniDataContainerVersion)m_members.elementAt(i);
		}
	    }
	return null;
	
    }

    /**
     * Lookup by name is not supported; always returns null.
     *
     * @param name Name of the member
     * @exception BadParameterException
     */  
    private ControlledContainer getMember(String name) throws BadParameterException
    {
			return null;
    }

    /**
     * Called by CreateCollectionCommand and SaveCollectionCommand
     * stores this object in the State Store database.
     *
     * @param cs -- common services object
     * @param dbc An open connection to the database, or null to open one
     * @exception TransformerException
     */  
    void store(CommonServices cs, DBConnection dbc) throws
	TransformerException, 
													   CircularDetectionException,
													   BadParameterException
    {
	    synchronized (m_synch) {
	    
	// True only when this method opened the connection itself. Only then does it commit, roll back
	// and return the connection to the pool. A connection supplied by the caller is left for the
	// caller to commit.
	boolean autoCommit = false;
	try 
	    {
		if (dbc == null)
		    {
				dbc = Persistent.getDBConnection(cs);
				dbc.setAutoCommit(false);
				autoCommit = true;
		    }
		 
		Vector calledCollections = new Vector();
		// The collection's own identifier starts the call path, so a member that leads back to
		// this collection is reported as circular.
		calledCollections.addElement(getIdentifier());
		ControlledContainer container = null;
		// Folders and links may not be members. Finding any one fails the store before anything is
		// written or checked for cycles.
		for (int i = 0; i < m_members.size(); i++)
		    {
				container = (ControlledContainer)m_members.elementAt(i);
				if (ContainerType.isFolder(container) || ContainerType.isLink(container) )
				{
                    throw new BadParameterException("ErrorMessages", ErrorMessages.m_COLL_UPDATE_FAILED);
				}
		    }
		checkCirculation(cs, m_members, calledCollections);
		// super.store runs first in both branches. A collection without an identifier also gets
		// its collection row inserted before its member rows are written.
		if (getIdentifier() == null)
            {
				super.store(cs, dbc, null);
				insertCollection(cs, dbc);
				updateCollection(cs, dbc);
            }
		else
            {
				super.store(cs, dbc, null);
				updateCollection(cs, dbc);
            }
		if(m_keywords != null)
		{
		    m_keywords.store(cs, dbc, getIdentifier());
		}
		if (autoCommit == true)
		{
		    dbc.commit();
		}
	    }
	catch (TransformerException te)
	    {
		if (autoCommit == true)
		    {
				try
				{
					dbc.rollback();
				}
				catch (SQLException sqle)
				{
					throw te;
				}
		    }
		throw te;
	    }
	catch (Exception e)
	    {
				e.printStackTrace();
		if (autoCommit == true)
		    {
				try
				{
					dbc.rollback();
				}
				catch (SQLException sqle)
				{
					throw new DatabaseException("ErrorMessages", ErrorMessages.m_DATABASE_MSG, new Object[] { e.getMessage() });
				}
		    }
		throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] { e.getMessage() });
	    }
	finally
	    {
		// Only a connection taken from the pool here goes back to it.
		if (autoCommit == true)
		{
		    DBConnectionPool.put(dbc);
		}
	    }
	    }
    }

		
    /**
     *	Examine this collection and all subcollections for circularities.
     *
     * @param cs -- common services object
     * @param members -- collection members to check
     * @param calledCollections -- list of collections in call path
     */
    void checkCirculation(CommonServices cs, Vector members, Vector calledCollections) 
				throws CircularDetectionException, TransformerException
    {
	ControlledContainer container = null;
	BaseCollection coll = null;
	// All direct member collections are checked against the current path before any recursion. For
	// example, with path [A, B], a member with identifier A or B throws.
	for (int i = 0; i < members.size(); i++)
	{
	    container = (ControlledContainer)members.elementAt(i);
	    if (ContainerType.isCollection(container))
	    {
		boolean isCircular = false;
		for (int j = 0; j < calledCollections.size(); j++)
		{
		    if (container.getIdentifier().equals((Identifier)calledCollections.elementAt(j)))
		    {
			isCircular = true;
	            break;
		    }
		}
		if (isCircular == true)
		{
		    throw new CircularDetectionException("ErrorMessages", ErrorMessages.m_COLL_CIRCULAR);
		}
	    }
	}
	// Each member collection is pushed onto the path, searched, and popped again. Sibling branches
	// therefore never see each other, and a collection reachable by two routes in the DAG is not
	// treated as circular.
	for (int i = 0; i < members.size(); i++) 
	{
	    container = (ControlledContainer)members.elementAt(i);
	    if (ContainerType.isCollection(container))
	    {
		calledCollections.addElement(container.getIdentifier());
		coll = loadCollection(cs, container.getIdentifier());
		checkCirculation(cs, coll.m_members, calledCollections);
		// The path never holds duplicates, because a repeat would have thrown above. removeElement
		// therefore drops exactly the identifier pushed for this branch.
		calledCollections.removeElement(container.getIdentifier());
	    }
	}
    }

    /**
     *	Retrieves a Collection whose container identifier matches the given.
     *
     * @param cs -- common services object
     * @param identifier -- identifier of the container associated with the collection
     */
    BaseCollection loadCollection(CommonServices cs, Identifier identifier) throws TransformerException
			{
		GetContainerCommand gcc = new GetContainerCommand(identifier);
		ControlledContainer cc = (ControlledContainer)gcc.execute(cs);
		BaseCollection collection = (BaseCollection)gcc.execute(cs);
		return collection;
    }

    /**
     *	Inserts this collection into the Transformer state store database.
     *
     * @param cs -- common services object
     * @param dbc -- open connection to database
     */
    void insertCollection(CommonServices cs, DBConnection dbc) throws TransformerException
			{
		CollectionInsert ci = null;
		try
		{
	   		 ci = new CollectionInsert(getIdentifier(), null);
	   		 addOutputCollectionAttributes(ci);
	  		 ci.execute(dbc.createStatement());
		} catch (Exception e) {
	    		throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] { e.getMessage() });
		}
    }

    /**
     * Does nothing here. A subclass may override it to set extra attributes on the insert before
     * it executes.
     */
    void addOutputCollectionAttributes(CollectionInsert ci)
    {
    }

    /**
     * Does nothing here. A subclass may override it to read extra collection attributes from the
     * query result.
     */
    void parseOutputCollectionParameters(CollectionQueryResult cqr)
    {
    }

    /**
     *	Update the collection information in the Transformer state store database.
     *
     * @param cs -- common services object
     * @param dbc -- open connection to database, or null to open one
     */
    void updateCollection(CommonServices cs, DBConnection dbc) throws TransformerException		
    {
		CollectionMemberInsert cmi = null;
        ControlledContainer container = null;
		// Same connection ownership rule as in store: commit, rollback and return to the pool
		// happen only for a connection opened here.
		boolean autoCommit = false;
		try
	    {
			if (dbc == null)
		    {
			dbc = Persistent.getDBConnection(cs);
			dbc.setAutoCommit(false);
			autoCommit = true;
		    }
            DBStatement dbs = dbc.createStatement();
            // Every existing member row is deleted and all current members are reinserted, so
            // stored order always follows m_members. Each row gets its index as its position, so
            // the third member is written with 2.
            removeMembers(cs, dbs, getIdentifier());
	    	for (int i = 0; i < m_members.size(); i++)
	        	{
		    		container = (ControlledContainer)m_members.elementAt(i);
		    		cmi = new CollectionMemberInsert(getIdentifier(), container.getIdentifier(), i);
		    		cmi.execute(dbs);
		}
		if (autoCommit == true)
		    {
			dbc.commit();
		    }
        }
	catch (Exception e)
	{
	    e.printStackTrace();
	    if (autoCommit == true)
		{
		    try
			{
			    dbc.rollback();
			}
		    catch (SQLException sqle)
			{
			    throw new DatabaseException("ErrorMessages", ErrorMessages.m_DATABASE_MSG, new Object[] { e.getMessage() + " " + sqle.getMessage() }) ;
			}
		}
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] { e.getMessage() });
	}
	finally
	    {
		// A failure while returning the connection is ignored, so it cannot replace an exception
		// thrown from the try block.
		try
		    {
			if (autoCommit == true)
			    {
				DBConnectionPool.put(dbc);
			    }
		    }
		catch (DBConnectionException dce) {}
	    }
    }

    /**
     *	Removes all members of this collection from the Transformer state store database.
     *
     * @param cs -- common services object
     * @param dbs -- existing database statement
     * @param collectionIdent -- identifier of collection to remove
     */
    void removeMembers(CommonServices cs, DBStatement dbs, Identifier collectionIdent) throws TransformerException
			{
	   	 try
	    {
		CollectionMemberDelete cmd = new CollectionMemberDelete(collectionIdent);
		cmd.execute(dbs);
	   	 } catch (Exception e) {
	    		throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] { e.getMessage() });
		}
    }

    /**
     *	Populates the fields of this object with the appropriate data from the
     *	Transformer state store database.
     *
     * @param dbc -- open DBConnection
     * @param identity -- identifier of the container associated with this collection.
     */
    void populate(CommonServices cs, DBConnection dbc, Identifier identity) throws TransformerException
    {

    }

    /**
     *	Used by populate to adds the collection members to the member vector.
     *
     * @param dbs -- open DBStatement
     * @param identity -- identifier of the container associated with this collection
     */
    void populateMembers(CommonServices cs, DBStatement dbs, Identifier identity) throws TransformerException
    {
    	// The member list is replaced, not appended to. If the query fails, the collection is left
    	// with no members.
    	m_members = new Vector();
    	ContainerQuery cq = new ContainerQuery(identity);
    	try {
	    	ContainerQueryResult cqr = (ContainerQueryResult)cq.execute(dbs);
	    	fillMembers(cs, cqr);
    	} catch (DatabaseException de) {
        	throw new TransformerException("ErrorMessages", ErrorMessages.m_DATABASE_MSG, new Object[] {de.getMessage()}); 
    	} 
    }

    /**
     *	Used by populate to adds the collection members to the member vector.
     *
     * @param cs -- CommonServices object
     * @param cqr -- ContainerQueryResult object 
     */
    void fillMembers(CommonServices cs, ContainerQueryResult cqr) throws TransformerException
			{
    		MiniContainer mc = null;
    		while (cqr.next())
	    {
                mc = null;
                // Only rows whose class name is exactly SQRProgram or DataContainer become
                // MiniDataContainer. All others become a plain MiniContainer.
                if (cqr.getClassname().equals("com.garsaza.transformer.SQRProgram") || cqr.getClassname().equals("com.garsaza.transformer.DataContainer"))
				{
					mc = new MiniDataContainer();
				}
				else
				{
					mc = new MiniContainer();
				}
				mc.populate(cs, null, cqr);
				m_members.addElement(mc);
	    }
    }

    /**
     *	Deletes this collection from the Transformer state store database.
     *
     * @param cs -- open CommonServices object
     */
    void delete(CommonServices cs, DBConnection dbc) throws TransformerException
			{
		
		synchronized (m_synch) {
	
		// Same connection ownership rule as in store. m_keywords must be non-null here, because it
		// is used without a check.
		boolean autoCommit = false;
		DBStatement dbs = null;
		try 
	    {
			if (dbc == null)
			{
		    	dbc = Persistent.getDBConnection(cs);
		    	dbc.setAutoCommit(false);
		    	autoCommit = true;
			}
			m_keywords.delete(cs, dbc, getIdentifier());
			dbs = dbc.createStatement();
		    // Member rows are removed before the cascade, so the membership query in
		    // markMembersDeleted no longer counts this collection as a parent.
		    removeMembers(cs, dbs, getIdentifier());
			(new CollectionDelete(getIdentifier())).execute(dbs);
			// The cascade works from the in-memory m_members, not from the rows just deleted, so
			// members must be loaded before delete is called.
			if (getCascadeDelete())
	    	{
				markMembersDeleted(cs, dbs, m_members);
	    	}
			super.delete(cs, dbc);
			if (autoCommit == true)
			{
				dbc.commit();
			}
	    }
	catch (Exception e)
	    {
		// A rollback failure is swallowed, and the original exception's message is reported.
		if (autoCommit == true)
		{
		    try
			{
			    dbc.rollback();
			}
		    catch (SQLException sqle) {}
		}
		throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] { e.getMessage() });
	    }
	finally
	    {
		try 
		    {
			if (autoCommit == true)
			{
				DBConnectionPool.put(dbc);
		    }
		}
	    	catch (DBConnectionException dce)
			{
	    		throw new TransformerException("ErrorMessages", ErrorMessages.m_DATABASE_MSG, new Object[] {dce.getMessage()});
			}
		}
	}
	}

    /**
     *	Checks through all current collection membership and marks deleted any
     *  that are not part of any other current collection. If the member is a
     *  collection itself, it removes its members and marks deleted all its
     *  members also.
     *
     * @param cs -- CommonServices object
     * @param dbs -- open DBStatement
     * @param members -- members to check
     */
    void markMembersDeleted(CommonServices cs, DBStatement dbs, Vector members) throws TransformerException
			{
		ControlledContainer member = null;
		Vector deleted = new Vector();
		// A member is marked deleted only when no remaining collection still holds it and its own
		// cascade flag is set. Members still referenced elsewhere in the DAG survive.
		for (int i=0; i < members.size(); i++)
	    {
		member = (ControlledContainer)members.elementAt(i);
                try 
		    {
			if ((new ContainerMembershipQuery(member.getIdentifier())).execute(dbs).next() == false)
			    {
				if (member.getCascadeDelete())
				    {
					(new MarkContainerDeletedUpdate(member.getIdentifier())).execute(dbs);
					deleted.addElement(member);
				    }
			    }
		    } 
		catch (Exception e) 
		    {
			throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[] { e.getMessage() });
	    	}
	    }
		BaseCollection coll = null;
		// Every member collection marked deleted above has its member rows removed. Its
		// members then go through the same check recursively.
		for (int i=0; i < members.size(); i++)
	    {
		member = (ControlledContainer)members.elementAt(i);
		if (ContainerType.isCollection(member) && member.getCascadeDelete() && deleted.contains(member))
		    {
			coll = loadCollection(cs, member.getIdentifier());
			removeMembers(cs, dbs, coll.getIdentifier());
			markMembersDeleted(cs, dbs, coll.m_members);
		    }
	    }

    }
	

    /**
     * Marshals the state of this object using the TRCP protocol.
     *
     * @param trcp The protocol to be used for transmitting this object.
     * @exception Exception Thrown by the <I>TRCP.send*</I>() methods only.
     */
    public void marshal(TRCP trcp) throws Exception
    {
    	// The write order must match unmarshal exactly: parent fields, then members, keywords and
    	// rating.
    	super.marshal(trcp);
    	trcp.sendVector(m_members);
    	trcp.sendTransferable(m_keywords);
    	trcp.sendinteger(m_pubRating);
    }

    /**
     * Unmarshals the state of this object using the TRCP protocol
     * to supply the data required.
     *
     * @param trcp The protocol used to transport this object.
     * @param tmpdir The file used to provide input for the protocol.
     * @exception Exception Thrown by the <I>TRCP.receive*</I>() methods only.
     */
    public void unmarshal(TRCP trcp, File tmpdir) throws Exception
    {
	// The read order must mirror marshal: parent fields, then members, keywords and rating.
	super.unmarshal(trcp, tmpdir);
	m_members = trcp.receiveVector(tmpdir);
	m_keywords = (Keywords)trcp.receiveTransferable(tmpdir);
	m_pubRating = trcp.receiveinteger();
    }


    /**
     * Prints the state of this object to <I>stdout</I>
     *
     * @param indentLevel The number of levels to indent the output.
     */    
    public void print(int indentLevel)
    {
	super.print(indentLevel);
	printTransferable(indentLevel+1, (Transferable)m_keywords, "m_keywords");
	printObject(indentLevel+1, "Publisher Rating: ", new Integer(m_pubRating));
	// Errors while printing a member are ignored, so the remaining members are still printed.
	for (int i = 0; i < size(); i++)
	{
	    try
	    {
		(getMember(i)).print(indentLevel);	
	    }
	    catch (Exception e) {}
	}
    }
    /**
     * Loads a class by name.
     */    
    static Class loadClass(String className)
    {
	// Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers need no catch
	// block.
	try
	    {
		return Class.forName(className);
	    }
	catch (ClassNotFoundException e)
	    {
		throw new java.lang.NoClassDefFoundError(e.getMessage());
	    }
    }
}
