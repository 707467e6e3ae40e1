/*
 * Reads service-agent setup from the configuration database and turns each row into the matching
 * SAConfig subclass. get and list each borrow a pooled connection, run an AgentConfigQuery, hand
 * every row to createAgent and return the connection in a finally block. createAgent picks the
 * config class from the row's SA type and lets that class populate itself from the same connection
 * and row.
 */
package com.garsaza.transformer;

import java.sql.SQLException;

class AgentConfigurationData {
	private CommonServices m_common_services;
	private DBLogicalConnection m_dblogcon;

	AgentConfigurationData(CommonServices cs){
		// The services' configuration must be a NameServerConfig; any other SAConfig makes these
		// casts throw ClassCastException.
		SAConfig config = cs.getConfig();
		String url = ((NameServerConfig) config).getDBURL();
		String username = ((NameServerConfig) config).getDBUserName();
		String password = ((NameServerConfig) config).getDBPassword();
		m_dblogcon = new DBLogicalConnection(url, username, password);
		m_common_services = cs;
	}

	AgentConfigurationData(String database_url, String username,
	String password){
		// This constructor leaves m_common_services null, and createAgent passes that value to the
		// populate calls of every type except NameServer.
		m_dblogcon = new DBLogicalConnection(database_url, username, password);
	}

	/***********************************************************************
    This method gets the setup configuration data for the service agent in the
    form of a SAConfig object.
    
    The fields that contain data depend upon the type of service agent that is specified.
    This method checks the data for required fields and throws a TransformerException 
    when a problem is found.
	***********************************************************************/
	public SAConfig get(String name) 
	throws TransformerException {
		DBConnection dbc = null;
		TRCP trcp = null;
		QueryResult qr = null;
		SAConfig sac = null;
		try {
			AgentConfigQueryByName aq = new AgentConfigQueryByName(name);
			dbc = DBConnectionPool.get(m_dblogcon);
			AgentConfigQueryResult acqr = (AgentConfigQueryResult) aq.execute(dbc.createStatement());
			// Exactly one row must match; zero rows for an unknown name, or two rows that share a
			// name, both raise a ConfigurationException carrying the name.
			if (acqr.rowCount() != 1) {
				throw new ConfigurationException("ErrorMessages", 
				                                 ErrorMessages.m_SA_CONFIG_ERROR_NAME, 
				                                 new Object[] {name});
			}
			// Moves onto the single row before createAgent reads its columns.
			acqr.next();
			sac = createAgent(dbc, acqr);
		}
		catch (SQLException sqle) {
			String msg = null;
			String datamsg = "\n";
			for (SQLException s = sqle; s != null; s = s.getNextException())
				msg = s.getMessage() + datamsg;
			// SQL failures leave this method as a DatabaseException rather than as an
			// SQLException.
			throw new DatabaseException("ErrorMessages",
			                            ErrorMessages.m_DATABASE_MSG,
			                            new Object[] {msg});
		}
		finally {
			// Runs on success and on every exception, so the borrowed connection goes back to the
			// pool either way.
			DBConnectionPool.put(dbc);
		}
		return sac;
	}

	/***********************************************************************
   	This method retrieves setup configuration data for all service agents.
	***********************************************************************/
	public ResultVector list() 
	throws TransformerException {
		DBConnection dbc = null;
		TRCP trcp = null;
		QueryResult qr = null;
		ResultVector v = null;
		try {
			AgentConfigQuery aq = new AgentConfigQuery();
			dbc = DBConnectionPool.get(m_dblogcon);
			AgentConfigQueryResult acqr = (AgentConfigQueryResult) aq.execute(dbc.createStatement());
			// With no rows the vector is never created and the method returns null, so callers
			// must treat null as an empty list.
			if (acqr.rowCount() > 0)
			   v = new ResultVector();
			   
			// Each row becomes one config, kept in the order the query returns the rows.
			while (acqr.next()) {
				 v.addElement(createAgent(dbc, acqr));
			}
		}
		catch (SQLException sqle) {
			String msg = null;
			String datamsg = "\n";
			for (SQLException s = sqle; s != null; s = s.getNextException())
				msg = s.getMessage() + datamsg;
			throw new DatabaseException("ErrorMessages",
			                            ErrorMessages.m_DATABASE_MSG,
			                            new Object[] {msg});
		}
		finally {
			DBConnectionPool.put(dbc);
		}
		return v;
	}

	/***************************************************************************
    Builds the configuration object that matches the service agent type
    of the current query result row.
    ***************************************************************************/
	public SAConfig createAgent(DBConnection dbc, AgentConfigQueryResult acqr)
	throws TransformerException {
		SAConfig sac = null;
		SQRJobFactoryConfig sqrc = null;
		RepositoryConfig rc = null;
		ServiceBrokerConfig bc = null;
		NameServerConfig nsc = null;
		MultiTypeServerConfig mtc = null;
		String sa_type_name = acqr.getSAType();

		// Type names are compared exactly, so case matters; for example, "nameserver" falls
		// through to the ConfigurationException.
		if (sa_type_name.equals("NameServer")){
			nsc = new NameServerConfig();
			// NameServerConfig populates from the connection and row only; the other types also
			// receive the common services.
			nsc.populate(dbc, acqr);
			sac = nsc;
		}
		else if (sa_type_name.equals("Repository")){
			rc = new RepositoryConfig();
			rc.populate(m_common_services, dbc, acqr);
			sac = rc;
		}
		else if (sa_type_name.equals("ServiceBroker")){
			bc = new ServiceBrokerConfig();
			bc.populate(m_common_services, dbc, acqr);
			sac = bc;
		}
		else if (sa_type_name.equals("SQRJobFactory")){
			sqrc = new SQRJobFactoryConfig();
			sqrc.populate(m_common_services, dbc, acqr);
			sac = sqrc;
		}
		else if (sa_type_name.equals(MultiTypeServer.getSATypeStatic())) {
			mtc = new MultiTypeServerConfig();
			mtc.populate(m_common_services, dbc, acqr);
			sac = mtc;
		}
		else {
			throw new ConfigurationException("ErrorMessages",
			                                 ErrorMessages.m_SA_CONFIG_ERROR_TYPE,
			                                 new Object[] {sa_type_name});
		}
		return sac;
	}

} // end class AgentConfigurationData
