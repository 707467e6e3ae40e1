/*
 * Stores a folder's keywords as database rows keyed by the identifier's string form, each row
 * holding the keyword and an upper-cased copy of it. Storage supplies the named prepared
 * operations and runs them. Storage.get hands the query's ResultSet back to construct through the
 * JDBCConstructor interface. Each prepared operation is fetched on first use and then reused, so
 * one instance carries parameter state from call to call. Modify is a delete followed by a create
 * on the same transaction.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The KeywordStorage class does the interactions between the Keywords object
 * and the database storing them.
 */
public class
KeywordStorage extends Storage
	implements JDBCConstructor {
	/**
	 * The instance of CommonServices.
	 */
	private CommonServices m_comm_services = null;

	/**
	 * The keyword query.
	 */
	QueryPreparedDBOperation m_keywordQuery = null;
	
	/**
	 * A handle to the keyword Insert PreparedDBOperation.
	 */
	UpdatePreparedDBOperation m_keywordInsert = null;
	
	/**
	 * A handle to the keyword delete PreparedDBOperation.
	 */
	UpdatePreparedDBOperation m_keywordDelete = null;

	/**
	 * The keywords object being constructed.
	 */
	Keywords	m_keywords = null;

	/**
	 * The KeywordStorage constructor.
	 */
	KeywordStorage(CommonServices	comm_services)
	{
		// The config from CommonServices is cast to DBConfig, so a services object holding any
		// other config type fails here with a ClassCastException.
		super((DBConfig) comm_services.getConfig());
		m_comm_services = comm_services;
	}

	/**
	 * Creates an instance of the Keywords object from the ResultSet.
 	 * The result set is already positioned on its first row; this
 	 * method loops through the remaining rows to collect all of the
 	 * keywords.
 	 */
	public Object
	construct(ResultSet resultSet, DBTransaction transaction)
	throws SQLException, TransformerException {
		Object retval = null;
		// Reusing m_keywords lets Keywords.populate fill its own object in place, and because
		// addElement skips case-insensitive duplicates, rows already present are not added twice.
		Keywords k = (m_keywords == null) 
			? new Keywords()
			: m_keywords;
		String kwstring = null;
		String attribute_value = null;
	
		do {
			// Column 2 supplies the keyword text; rows "x" then "X" leave a single entry "x",
			// since addElement ignores case.
			kwstring = resultSet.getString(2);
			k.addElement(kwstring);
		} while(resultSet.next());

		return 	k;
	}

//////////////////////////////////////////////////////////////////////////////
// 
// 	Object Creation
//
//////////////////////////////////////////////////////////////////////////////
	/**
	 * Inserts the given keywords for the identifier within the
	 * given transaction.
	 */
	Keywords create(
		DBTransaction transaction,
		Identifier id,
		Keywords keywords)
	throws SQLException, TransformerException
	{
		// A null list returns a fresh empty Keywords and an empty list is returned as is, neither
		// touching the database.
		if(keywords == null) {
			return new Keywords();
		}
		else if(keywords.size() == 0)
		{
			return keywords;
		}

		if(m_keywordInsert == null)
			m_keywordInsert = 
				(UpdatePreparedDBOperation) super.getDBOperation(
					"transformer.KeywordInsert");

		String my_id = id.toString();
		int num_keywords = keywords.size();
		for(int i = 0; i < num_keywords; i++)
		{
			// Each keyword is one insert statement in the caller's transaction, so three keywords
			// issue three updates, each also storing an upper-cased copy in parameter 3.
			m_keywordInsert.setString(1, my_id);
			m_keywordInsert.setString(2,keywords.elementAt(i));
			m_keywordInsert.setString(3,keywords.elementAt(i).toUpperCase());
			super.update(m_keywordInsert, transaction);
		}

		return keywords;
	}

	/**
	 * Deletes all keywords stored for the identifier.
	 */
	void delete(
		DBTransaction transaction,
		Identifier id)
	throws SQLException, TransformerException
	{
		if(m_keywordDelete == null) {
			m_keywordDelete = 
				(UpdatePreparedDBOperation) super.getDBOperation(
					"transformer.KeywordDelete");
		}

		m_keywordDelete.setString(1, id.toString());

		super.update(m_keywordDelete, transaction);
	}
	/**
	 * Modify keywords for a folder
	 */
	Keywords modify(
		DBTransaction transaction,
		Identifier		folder_id,
		Keywords	keywords)
	throws SQLException, TransformerException {
		// Deleting first makes the new set replace the old rows rather than add to them, and both
		// steps share one transaction.
		delete(transaction, folder_id);

		create(transaction, folder_id, keywords);
	
		return keywords;
	}
	
	/**
	 * Constructs the keywords from a query, without a transaction.
	 */
	Keywords get(Identifier id)
	throws SQLException, TransformerException {
		return get(id, null);
	}

	/**
	 * Constructs the keywords from a query, optionally as part of
	 * a transaction.
	 */
	Keywords get(
		Identifier id, 
		DBTransaction transaction)
	throws SQLException, TransformerException {
		if(m_keywordQuery == null) {
			m_keywordQuery = 
				(QueryPreparedDBOperation) super.getDBOperation(
					"transformer.KeywordQuery");
		}

		m_keywordQuery.setString(1, id.toString());

		// Storage.get calls back into construct with the query's rows; a null result is replaced
		// by an empty Keywords, so this method never returns null.
		Keywords retval = (Keywords)super.get(
			m_keywordQuery, 
			this,
			transaction).getResult();

		retval = (retval == null) 
			? new Keywords()
			: retval;
	
		return retval;

	}

	/**
	 * Set the keywords instance that is to be read. This must
	 * be done prior to executing the construct.
	 */
	public void
	setKeywords(Keywords keywords) {
		m_keywords = keywords;
	}

}
