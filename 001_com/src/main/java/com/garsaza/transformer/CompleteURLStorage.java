/*
 * Loads the URL rows of one data container through the shared Storage fetch machinery and turns
 * each row into a CompleteURL. The constructor looks up the named query once. getURL binds the
 * container id to that query's first parameter and passes this object as the row constructor, so
 * fetch calls construct once for each result row.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CompleteURLStorage extends Storage implements JDBCConstructor
{
	
	private CommonServices	m_cs;
	
	QueryDBOperation	m_queryURL = null;

	
	CompleteURLStorage (CommonServices cs)
	{
		super ((DBConfig) cs.getConfig ());
	
		m_queryURL = (QueryDBOperation) super.getDBOperation ("transformer.DataContainerQueryURL");
	
		m_cs = cs;
	}
	
	
	/**
	 * Reads columns 1 to 4 by position, so the query's select list must keep this order; column 4
	 * is turned into a flag by toBool.
	 */
	public Object construct (ResultSet rs, DBTransaction tx) throws SQLException, TransformerException
	{
		String m_id = rs.getString (1);
		
		int m_vn = rs.getInt (2);
		
		String m_clientFileName = rs.getString (3);
		
		boolean m_aux_present = toBool (rs.getInt (4));
		
		return new CompleteURL (m_id, m_vn, m_clientFileName, m_aux_present);
	}
	
	
	public Vector getURL (String cont_id)
	{
		return getURL (cont_id, (DBTransaction) null);
	}
	
	public Vector getURL (String cont_id, DBTransaction tx)
	{
	    // v stays null when either exception is thrown, because both are only printed, so callers
	    // get null instead of an empty result.
	    Vector v = null;
	    
		try
		{
			m_queryURL.setString (1, cont_id);
			
            // -1: no minimum row count
            v = super.fetch (m_queryURL, this, -1, tx).getResult ();
		}
		catch (SQLException ex)
		{
			ex.printStackTrace ();
		}
		catch (TransformerException ex)
		{
			ex.printStackTrace ();
		}
		
		return v;
	}

	
	/*
	 *  UTIL METHODS
	 */
	
	boolean toBool (int val)
	{
		// Only 1 maps to true; 0, 2 or -1 all give false.
		if (val == 1) return true;
		else return false;
	}
}
