package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/***
 * this class is responsible for fetching message body parts from the database.
 * <br>
 * @see com.garsaza.transformer.storage.Storage
 */

class MessageBodyPartStorage extends Storage implements JDBCConstructor {

	QueryDBOperation m_Fetch = null;
	private CommonServices m_cs;



	MessageBodyPartStorage (DBConfig dbconfig) {
		super (dbconfig);
		// The fetch statement is obtained once per instance. Its parameter is set again on every
		// fetchMessageBodyParts call.
		m_Fetch = (QueryDBOperation) super.getDBOperation ("distrib.FetchDistMsgBodyPart");
	}
	/**
	 * Construct a message body part object.
	 * <br>
	 * @see com.garsaza.transformer.storage.JDBCConstructor
	 * @see com.garsaza.transformer.storage.Storage
	 * @return Object (String)
	 */

	public Object construct (ResultSet rs, DBTransaction dbtrans) throws SQLException, TransformerException {

		Identifier distrib_id = null;
		String body_part = null;
		int bodypartentryindex = 0;

		// Each row becomes one String, the body part text from column 2.
		distrib_id = new Identifier(rs.getString(1));
		body_part = rs.getString(2);
		bodypartentryindex = rs.getInt(3);
		return(body_part);

	}

	/**
	 * Fetch the message body parts associated with a given distribution id
	 * <br>
	 * @param dist_id distribution id identifier
	 * @return Vector (String)
 	 */

	protected Vector fetchMessageBodyParts (Identifier dist_id, DBTransaction dbtrans) throws SQLException, TransformerException {
		Vector body_parts = null;
		try {
			// dist_id must not be null. The NullPointerException from toString is not one of the
			// caught types and propagates unchanged.
			m_Fetch.setString (1, dist_id.toString());
			body_parts = super.fetch(m_Fetch, this, FETCH_ALL, dbtrans).getResult();
		} catch (SQLException e) {
			if (m_cs != null) {
		 		m_cs.log (e);
			}
		 	throw new TransformerException ("ErrorMessages", ErrorMessages.m_INVALID_DM);
		} catch (TransformerException e) {
			if (m_cs != null) {
				m_cs.log (e);
			}
		 	throw new TransformerException ("ErrorMessages", ErrorMessages.m_INVALID_DM);
			}
		return body_parts;
}
}
