/*
 * Writes one collection's database rows inside a caller-supplied DBTransaction, using named update
 * operations obtained from Storage and delegating keyword and container rows to KeywordStorage and
 * ContainerStorage. create adds the container, then the collection row and its member rows, then
 * keywords when there are any. modify deletes every member row and inserts them again from the
 * collection's current members, then updates keywords and the container. Both delete paths clear
 * keywords, run an auto-delete member statement stamped with the current time, then remove member
 * rows, the collection row and finally the container. Operations are fetched once per instance and
 * reused, with parameters set just before each update.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;

import java.sql.SQLException;
import java.util.Date;

/**
 * This storage class will help in storing the collection of MiniContainerVersion.
 * Internally, it calls KeywordStorage and ContainerStorage classes to
 * update/insert/delete the tables.  In other words, this class wraps collection
 * functionality arround the database and in a DBTransaction.
 */

public class BaseCollectionStorage extends Storage
{
    private DBConfig m_db_config;
    private CommonServices m_cs;

    /**
     * The config is cast to DBConfig, so a CommonServices whose config is another type fails here
     * with a ClassCastException.
     */
    BaseCollectionStorage(CommonServices cs) throws TransformerException
    {
    	super((DBConfig)cs.getConfig());
    	m_db_config = (DBConfig)cs.getConfig();
    	m_cs = cs;
    }

    /**
     * Replaces the collection members and updates keywords and container data
     * in the database.
     *
     * @param tran DBTransaction object
     * @param collection the collection to modify
     */
    void modify(DBTransaction tran, BaseCollection collection) throws TransformerException, SQLException
	    {
		Identifier id = collection.getIdentifier();
		// Lazily fetched and kept in a field, so later calls on this instance reuse the same
		// operation; delete shares it.
		if (m_deleteCollectionMembers == null)
		{
	    	m_deleteCollectionMembers = (UpdateDBOperation)super.getDBOperation("transformer.DeleteCollectionMembers");
		}
		// Every member row of the collection is removed first, so the reinsert below leaves
		// exactly the current members with no duplicates.
		m_deleteCollectionMembers.setString(1, id.toString());
		super.update(m_deleteCollectionMembers, tran);

		insertCollectionMembers(tran, collection);

		Keywords keys = collection.getKeywords();
		KeywordStorage keyStorage = new KeywordStorage(m_cs);
		keyStorage.modify(tran, id, keys);
	
		ContainerStorage containerStorage = new ContainerStorage(m_cs);
    	// The keyword flag is set only for a non-null, non-empty Keywords; otherwise it stays at
    	// ContainerStorage's default.
    	if (keys != null && !keys.isEmpty())
		{
			containerStorage.setHasKeywords(true);
		}
		containerStorage.updateContainer(tran, (ControlledContainer)collection);
    }

	public void create(DBTransaction tran, BaseCollection collection) throws TransformerException, SQLException
	{

    	boolean hasKeywords = false;
		Keywords keys = collection.getKeywords();
		ContainerStorage containerStorage = new ContainerStorage(m_cs);
		if (keys != null && !keys.isEmpty())
		{
			containerStorage.setHasKeywords(true);
	    	hasKeywords = true;
		}
		
		// The container is created before the collection row, and the identifier it returns, not
		// collection.getIdentifier(), keys the keyword rows.
		Identifier cid = containerStorage.createContainer(tran, (ControlledContainer)collection);
		insertCollection(tran, collection);

		if (hasKeywords == true)
		{
	    	KeywordStorage keyStorage = new KeywordStorage(m_cs);
	    	keyStorage.create(tran, cid, keys);
		}

	}

    /**
     * Only inserts the entire collection.  Use modify if you want
     * to update the collection members in the database.
     *
     * @param tran DBTransaction object
     * @param collection the collection to insert
     */
    private void insertCollection(DBTransaction tran, BaseCollection collection) throws TransformerException, SQLException
	    {

		// Always true, so parameter 2 of the CreateCollection operation is always 1.
		boolean isList = true;
		Identifier id = collection.getIdentifier();

		if (m_createCollection == null)
		{
	    	m_createCollection = (UpdateDBOperation)super.getDBOperation("transformer.CreateCollection");
		}
		m_createCollection.setString(1, id.toString());
		m_createCollection.setInt(2, booleanToint(isList));	
		super.update(m_createCollection, tran);

		insertCollectionMembers(tran, collection);
	}

    /**
     * Inserts a row for each member of the collection.
     *
     * @param tran DBTransaction object
     * @param collection the collection whose members are inserted
     */
    private void insertCollectionMembers(DBTransaction tran, BaseCollection collection) throws TransformerException, SQLException
	{
		Identifier id = collection.getIdentifier();
		boolean isList = true;
		if (m_createCollectionMember == null)
		{
	    	m_createCollectionMember = (UpdateDBOperation)super.getDBOperation("transformer.CreateCollectionMemberWithGeneratedFlag");
		}
		MiniDataContainerVersion member = null;
		ControlledContainer container = null;
		String contIdent = null;
		int version = 0;
		int genFlag = 0;
		boolean isPrimary = false;
		// Members are walked by index from 0 to size()-1, so getMember never sees an out-of-range
		// index; an empty collection inserts no rows.
		for (int i = 0; i < collection.size(); i++)
		{
	   		member = collection.getMember(i);
	    	container = (ControlledContainer)member.getVersionable();
	    	version = member.getVersion().getID();
	    	contIdent = container.getIdentifier().toString();
	    	isPrimary = member.isPrimaryFile();
	    	genFlag = booleanToint(member.isJFGenerated());
	    	
	        // Parameters: 1 collection id, 2 list flag (always 1), 3 member container id, 4
	        // version id, 5 primary flag, 6 generated flag, the flags mapped to 0 or 1 by
	        // booleanToint.
	        m_createCollectionMember.setString(1, id.toString());
			m_createCollectionMember.setInt(2, booleanToint(isList));			
	    	m_createCollectionMember.setString(3, contIdent);
	    	m_createCollectionMember.setInt(4, version);
	    	m_createCollectionMember.setInt(5, booleanToint(isPrimary));
	    	m_createCollectionMember.setInt(6, genFlag);
    	
			super.update(m_createCollectionMember, tran);
		}
		
	}

    public void delete(DBTransaction tran, BaseCollection collection) throws TransformerException, SQLException
    {
    	// Passes false, so the AutoDeleteCollectionMembers statement is chosen rather than the
    	// generated-flag variant.
    	delete(tran, collection, false);
    }
    public void delete(DBTransaction tran, BaseCollection collection, boolean db_delete) throws TransformerException, SQLException
	    {

		Identifier id = collection.getIdentifier();

		KeywordStorage keyStorage = new KeywordStorage(m_cs);
		keyStorage.delete(tran, id);

		UpdateDBOperation deleteCollectionMember = null;
    		
		// db_delete only picks which auto-delete statement runs; both take the current time as
		// parameter 1 and the collection id as parameter 2.
		if (db_delete)
		{
	    	deleteCollectionMember = (UpdateDBOperation)super.getDBOperation("transformer.AutoDeleteCollectionMembersWithGeneratedFlag");
		}
		else
		{
	    	deleteCollectionMember = (UpdateDBOperation)super.getDBOperation("transformer.AutoDeleteCollectionMembers");
		}

		deleteCollectionMember.setDate(1, new Date());
		deleteCollectionMember.setString(2, collection.getIdentifier().toString());
		super.update(deleteCollectionMember, tran);
    		
		// Runs after the auto-delete statement, so that statement still sees the member rows
		// before they are removed.
		if (m_deleteCollectionMembers == null)
		{
	   	 	m_deleteCollectionMembers = (UpdateDBOperation)super.getDBOperation("transformer.DeleteCollectionMembers");
		}
		m_deleteCollectionMembers.setString(1, id.toString());
		super.update(m_deleteCollectionMembers, tran);
    		
		if (m_deleteCollection == null)
		{
	   		m_deleteCollection = (UpdateDBOperation)super.getDBOperation("transformer.DeleteCollection");
		}
		m_deleteCollection.setString(1, id.toString());
		super.update(m_deleteCollection, tran);
    		
		// The container goes last, after the keyword, member and collection rows keyed by the same
		// identifier.
		ContainerStorage containerStorage = new ContainerStorage(m_cs);
		containerStorage.deleteContainer(tran, id);

    }

    	/**
    	 * Same sequence as the collection overload, but driven by a bare identifier, so no loaded
    	 * BaseCollection is needed.
    	 */
    	public void delete(DBTransaction tran, Identifier id, boolean db_delete) throws TransformerException, SQLException
	    {

		
		KeywordStorage keyStorage = new KeywordStorage(m_cs);
		keyStorage.delete(tran, id);

		UpdateDBOperation deleteCollectionMember = null;
    		
		if (db_delete)
		{
	    	deleteCollectionMember = (UpdateDBOperation)super.getDBOperation("transformer.AutoDeleteCollectionMembersWithGeneratedFlag");
		}
		else
		{
	    	deleteCollectionMember = (UpdateDBOperation)super.getDBOperation("transformer.AutoDeleteCollectionMembers");
		}

		deleteCollectionMember.setDate(1, new Date());
		deleteCollectionMember.setString(2, id.toString());
		super.update(deleteCollectionMember, tran);
    		
		if (m_deleteCollectionMembers == null)
		{
	   	 	m_deleteCollectionMembers = (UpdateDBOperation)super.getDBOperation("transformer.DeleteCollectionMembers");
		}
		m_deleteCollectionMembers.setString(1, id.toString());
		super.update(m_deleteCollectionMembers, tran);
    		
		if (m_deleteCollection == null)
		{
	   		m_deleteCollection = (UpdateDBOperation)super.getDBOperation("transformer.DeleteCollection");
		}
		m_deleteCollection.setString(1, id.toString());
		super.update(m_deleteCollection, tran);
    		
		ContainerStorage containerStorage = new ContainerStorage(m_cs);
		containerStorage.deleteContainer(tran, id);

    }


    /**
     * Any nonzero value maps to true, so both 1 and -1 give true.
     */
    private boolean intToboolean(int val)
    {
	if (val == 0)
	    return false;
	else
	    return true;
    }

    /**
     * Maps false to 0 and true to 1, the values written into the integer flag parameters.
     */
    private int booleanToint(boolean val)
    {
	if (val == false)
	    return 0;
	else
	    return 1;
    }

    /**
     * Each is null until first needed, then cached for the life of this instance; parameters from
     * a previous call remain until overwritten.
     */
    UpdateDBOperation
	m_createCollection = null,
	m_createCollectionMember = null,
	m_deleteCollection = null,
	m_deleteCollectionMembers = null;

}
