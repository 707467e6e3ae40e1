/*
 * A ControlledContainer that points at another container and carries its own Keywords. The second
 * constructor and setReferencedContainer refuse a target that is itself a link, and store also
 * refuses a folder target. Without a given connection, store, populate and delete borrow a pooled
 * one. In that case store and delete switch off auto-commit and commit or roll back themselves,
 * while a caller's connection leaves the transaction to the caller. Each link spans the container
 * row written by the superclass, the link row and its keywords.
 */
package com.garsaza.transformer;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;

/**
 * A link to another ControlledContainer, with a set of keywords
 * associated with it.
 */
public class Link
	extends ControlledContainer
	implements Cloneable {

	/**
	 * This container member is a handle to the container that this
	 * link refers to in the system.
	 */
	private ControlledContainer	m_container = null;
	
	/**
	 * This keywords member contains the keywords associated with this
	 * link.
	 */
	private Keywords 		m_keywords = null;	

	/**
	 * Constructs an empty link object.
	 */
	Link() {
	}

	/**
	 * Constructs a link object from all of its fields.
	 */
	Link(
		Identifier identifier, 
		String name, 
		String description, 
		Group group, 
		Date creation_date,
		Date last_modified_date,
		Date expiration_date,
		String owner,
		MetaType metatype,
		Identifier parent_id,
		boolean	browsable,
		boolean	auto_delete,
		boolean link_state,
		ControlledContainer container,
		ContainerType	container_type,
		Keywords keywords)
	throws InvalidNameException {
		super(identifier,
			name,
			description,
			group,
			creation_date, 
			last_modified_date, 
			expiration_date, 
			owner,
			metatype,
			parent_id,
			browsable,
			auto_delete,
			link_state,
			container_type);
		m_container = container;				
		// A null keywords argument becomes an empty list, so m_keywords is non-null after either
		// constructor.
		m_keywords = (keywords == null)
			? new Keywords()
			: keywords;
	}

	/**
	 * Constructs a new link object; the creation and last modified
	 * dates are set to now.
	 */
	Link(
		String name, 
		String description, 
		Group group, 
		Date expiration_date,
		String owner,
		MetaType metatype,
		Identifier parent_id,
		boolean	browsable,
		boolean	auto_delete,
		boolean link_state,
		ControlledContainer container,
		ContainerType	container_type,
		Keywords keywords)
	throws InvalidNameException,
		BadParameterException {
		super(name, 
			description,
			group,
			new Date(),
			new Date(),
			expiration_date, 
			owner,
			metatype,
			parent_id,
			browsable,
			auto_delete,
			link_state,
			container_type);		
		// The full-field constructor above does not repeat this check, so clone can copy whatever
		// container a link already references.
		if(ContainerType.isLink(container) == true)
		{
			throw new BadParameterException("ErrorMessages", 
				ErrorMessages.m_INVALID_LINK);
		}
		
		m_container = container;

		m_keywords = (keywords == null)
			? new Keywords()
			: keywords;
	}

	/**
	 * Performs a clone operation on the link.
	 */
	protected Object
	clone() {
		try
		{
			// The copy receives this link's own identifier, referenced container and Keywords
			// object, and only the group is cloned, so changing the copy's keywords changes this
			// link's too.
			return new Link(
				getIdentifier(), 
				getName(), 
				getDescription(), 
				(Group)getGroup().clone(), 
				getDateCreated(),
				getLastModifiedDate(),
				getExpiration(),
				getOwner(),
				getMetaType(),
				getParentFolder(),
				isBrowsable(),
				getAutoDelete(),
				isDeleted(),		
				getReferencedContainer(),
				getContainerType(),
				getKeywords());
		}
		catch(InvalidNameException e) {
			// An invalid name yields null instead of an exception, so callers of clone must check
			// for null.
			return null;
		}
	}

	/** 
	 * Gets the container that this instance of Link references.
	 */
	public ControlledContainer getReferencedContainer() {
		return m_container;
	}
			
	/** 
	 * Sets the container that this instance of Link references.
	 */
	public void setReferencedContainer(ControlledContainer container) 
	throws BadParameterException 
	{
		// A link may not reference another link.
		if(ContainerType.isLink(container) == true)
		{
			throw new BadParameterException("ErrorMessages", 
				ErrorMessages.m_INVALID_LINK);
		}

		m_container = container;
	}
	
	/** 
	 * Gets the keywords object
	 */
	public Keywords
	getKeywords() {
		return m_keywords;
	}
	
	
//////////////////////////////////////////////////////////////////////////////
// 
// 	Marshalling 
//
//////////////////////////////////////////////////////////////////////////////
	/**
	 * Marshal a link object.
	 */
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendTransferable(m_container);
		trcp.sendTransferable(m_keywords);
	}

	/**
	 * Unmarshal a link object.
	 */
	public void unmarshal(TRCP trcp, File tmp) throws Exception {
		super.unmarshal(trcp, tmp);
		m_container = (ControlledContainer)trcp.receiveTransferable(tmp);
		m_keywords = (Keywords)trcp.receiveTransferable(tmp);
	}


//////////////////////////////////////////////////////////////////////////////
// 
// 	Persistence - Storage of link
//
//////////////////////////////////////////////////////////////////////////////
	/**
	 * Stores the link, its link row and its keywords. A link to a
	 * folder is rejected.
	 */
	void store(
		CommonServices CS, 
		DBConnection con) 
	throws TransformerException, AlreadyDefinedException  {
		boolean localCon = false;
		Object lock_enforcer = null;
		int lockedLinkMod = 0;
		try {
			// Serializes link changes against concurrent link moves.
			synchronized (CircularRef.m_moveLinkSynch) {
				if (con == null) {
					con = Persistent.getDBConnection(CS);
					con.setAutoCommit(false);
					localCon = true;
				}
				// This exception is not an SQLException, so it skips the rollback below and leaves
				// through finally, which still returns a locally borrowed connection.
				if(ContainerType.isFolder(m_container) == true) {
					throw new BadParameterException("ErrorMessages", 
						ErrorMessages.m_BAD_LINK_ARG);
				}

				// A link without an identifier is new and gets inserted.
				if(getIdentifier() == null) {
					// insertLink and the keyword store read getIdentifier after super.store, so
					// they rely on that call having set the new identifier.
					lockedLinkMod = 1;
					super.store(CS,con, (MetaType)null);
					insertLink(CS,con);
				}
				else	{
					updateLink(CS,con);
					super.store(CS,con, (MetaType) null);
				}

				if(m_keywords != null) {
					// Keywords.store replaces the link's stored keywords with this set on the same
					// connection, so it joins this transaction.
					m_keywords.store(CS,con,getIdentifier());
				}

				if (localCon == true)
					con.commit();
			}
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			// Only a locally owned connection is rolled back; in both cases the SQL error is
			// rethrown as a TransformerException carrying its message.
			if(localCon == true) {
				try {
					con.rollback();
				}
				catch(SQLException sqle)
				{
					// nothing we can do here; the connection
					// is still returned to the pool below.
				}
			}
			throw new TransformerException(
				e.getMessage());
		}
		finally {
			if(localCon == true) 
				DBConnectionPool.put(con);
		}
		
	}

	/**
	 * Insert into the linkNode table.
	 */
	void insertLink(CommonServices CS, DBConnection con)
	throws TransformerException
	{
		// The link row records parent folder, target identifier and target class name, so
		// m_container must be non-null here.
		LinkInsert insertLink = new LinkInsert(
			getIdentifier(),
			getParentFolder(),
			m_container.getIdentifier(),		
			m_container.getClassname());
		try {
			DBStatement st = con.createStatement();
			insertLink.execute(st);
		}
		catch(SQLException e) {
			throw new TransformerException(
				e.getMessage());
		}
	}
	/**
	 * Update the linkNode table.
	 */
	void updateLink(CommonServices CS, DBConnection con)
	throws TransformerException
	{
		// The update rewrites the parent and target identifier but not the target's class name.
		LinkUpdate updateLink = new LinkUpdate(
			getIdentifier(),
			getParentFolder(),
			m_container.getIdentifier());		
		try {
			DBStatement st = con.createStatement();
			updateLink.execute(st);
		}
		catch(SQLException e) {
			throw new TransformerException(
				e.getMessage());
		}
	}


//////////////////////////////////////////////////////////////////////////////
// 
// 	Persistence - Retrieval and Modification
//
//////////////////////////////////////////////////////////////////////////////
	/**
	 * Populates the link, its referenced container and its keywords
	 * from the database.
	 */
	void populate(
		CommonServices CS, 
		DBConnection con, 
		Identifier link_id)
	throws TransformerException {

		// Setup to issue our query.
		LinkQuery query = new LinkQuery(link_id);
		LinkQueryResult result = null;

		boolean localCon = false;
		try {
			if(con == null) {
				con = Persistent.getDBConnection(CS);
				localCon = true;
			}

			// The link row is read first so that an unknown link_id fails before the superclass
			// populate runs.
			result = 
				(LinkQueryResult)query.execute(
					con.createStatement());

			// Did the result fail?
			if(!result.next()) {
				// NO SUCH FOLDER HANDLE
				throw new TransformerException("ErrorMessages",
					ErrorMessages.m_BAD_FOLDER_ID);
			}

			super.populate(CS, con, link_id); 

			// Resolve the referenced container.
			parseLinkResult(CS, result, con);

			// Get the keywords	
			m_keywords = new Keywords();
 			// A fresh Keywords is built on every populate, so entries from an earlier load are
 			// dropped before the rows are read in.
 			m_keywords.populate(CS,con,getIdentifier());

		} catch(Exception e) {   
			// Every failure, including the missing-row TransformerException, is rethrown as a new
			// TransformerException with only the message, so the original exception type does not
			// reach the caller.
			e.printStackTrace();
			throw new TransformerException( e.getMessage());
		} finally {
			if(localCon == true)
			{
				DBConnectionPool.put(con);
			}

		}
	}

	/**
	 * Populates the link with the given identifier and returns it.
	 */
	ControlledContainer populate(
		CommonServices CS, 
		String identifier)
	throws TransformerException {
		populate(CS, null, new Identifier(identifier));

		return this;
	}

	/**
	 * Resolves the referenced container from the query result.
	 */
	void parseLinkResult(
		CommonServices CS, 
		LinkQueryResult result, 
		DBConnection con)
	throws TransformerException  {
		// Let's find out what this thing links to!!!
		Identifier containerID = result.getContainerID();
		// The target is loaded by running a GetContainerCommand with the same services, without
		// passing this method's connection.
		m_container = (ControlledContainer)new GetContainerCommand(
			containerID).execute(CS);

	}

	/**
	 * Deletes the link together with its keywords.
	 */
	void delete(
		CommonServices CS, 
		DBConnection con)
	throws TransformerException  {
		
		boolean localCon = false;
		try {
			// Create the connection.
			if(con == null) {
				con = Persistent.getDBConnection(CS);
				con.setAutoCommit(false);
				localCon = true;
			}

			// Keywords go first, then the link row, then the container row through the superclass,
			// all on one connection so a local rollback undoes all three.
			DBStatement statement = con.createStatement();

			// Remove the keywords.
			m_keywords.delete(CS, con, getIdentifier());

			// Remove the link row.
			LinkDelete linkDelete = new LinkDelete(getIdentifier());
			linkDelete.execute(statement);

			super.delete(CS,con);

			if (localCon)
				con.commit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			if(localCon == true) {
				try {	
					con.rollback();
				}
				catch(SQLException sqle)
				{
					// nothing we can do here
				}
			}
			throw new TransformerException(
				e.getMessage());
		}
		finally {
			if(localCon == true) 
				DBConnectionPool.put(con);
		}
	}

	/////////////////////////////////////////////////////////////////////////////
	//
	//	Debugging
	//
	/////////////////////////////////////////////////////////////////////////////
	public void print(int level)
	{
		super.print(level);
		Transferable.printTransferable(level + 1,
				  m_container,
				  "m_container");
		Transferable.printTransferable(level + 1,
				  m_keywords,
				  "m_keywords");
	}


}
