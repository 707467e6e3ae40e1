package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.FetchResult;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Storage strategy that doesn't read any DataContainers, it reads Strings
 * taken from the first column of each result row.
 */
class StringStorage extends Storage implements JDBCConstructor
{
    private CommonServices m_cs;
 
    /**
     * CTOR
     */  
    StringStorage(CommonServices cs)
    {
        // Storage is built from the config cast to DBConfig. A config of another type throws
        // ClassCastException here.
        super((DBConfig) cs.getConfig());
        m_cs = cs;
    }
    
    /**
     * Construct a String.
     *
     * @param rs A JDBC ResultSet.
     * @param transaction The current database transaction.
     * @exception SQLException
     */
    public Object construct(ResultSet rs, DBTransaction transaction) 
    throws SQLException, TransformerException
    {
        // JDBC columns are 1-based, so this is the first column. SQL NULL comes back as a null
        // String.
        return rs.getString(1);
    }

	/**
	 * Fetchs the link records referencing the container with the given name.
	 * @param externalName
	 * @param transaction
	 * @exception SQLException
	 * @exception TransformerException
	 */
	Vector fetchLinks(String externalName, DBTransaction transaction) 
	throws SQLException, TransformerException
	{	
		// The operation is looked up by name. Its single parameter is the external name of the
		// referenced container.
		QueryDBOperation op = (QueryDBOperation) super.getDBOperation("RM20.FetchLinksByReferencedContainer");

		op.setString(1, externalName);

		// Passing this as the JDBCConstructor makes each row become a String rather than a
		// DataContainer.
		FetchResult results = super.fetch(op, this, -1, transaction);

		return results.getResult();
	}    
}
