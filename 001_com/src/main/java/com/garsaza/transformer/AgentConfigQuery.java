/*
 * Builds the SQL query that reads service-agent setup rows by joining three tables, with a filter
 * chosen by the last search method called. Each search method stores its key, records the search
 * mode and rebuilds the whole statement, so only the most recent call takes effect. Execution
 * wraps the base result in an AgentConfigQueryResult, whose column positions depend on the column
 * order set here.
 */
package com.garsaza.transformer;

import java.util.Vector;

/******************************************************************************
AgentConfigQuery is used to query the setup data for a service agent.
This data originates in the V8_SERVICEAGENT database table.
The virtual table is constructed by joining the V8_SERVICEAGENT table,
the V8_JDBC table, and the	V8_SATYPE table.

The query by ID and Name does not take the type of service agent or whether
all the information requested in the query result exists.
Any code that executes this query must be prepared to handle incomplete
information or to handle it as an error.
******************************************************************************/
class AgentConfigQuery extends QueryStatement {
	private String m_agent_name;
    private Identifier m_agent_id;
    private Identifier m_repository_id;
    private Identifier m_host_id;
    /**
     * Used only by the port-and-host search.
     */
    private int m_port_number;
    /**
     * Selects which where clause buildQuery writes; it holds one of the mode constants below.
     */
    private int m_search_type;
    
    /**
     * These are constant variables because they are final and set from literals, which lets the
     * switch in buildQuery use them as case labels.
     */
    private final int m_search_for_all = 0;
    private final int m_search_by_name = 1;
    private final int m_search_by_id = 2;
    private final int m_search_by_rep_id = 3;
    private final int m_search_by_host_id = 4;
    private final int m_search_by_port_host_id = 5;

	/** Queries all service agents. */
	AgentConfigQuery(){
		// The subclasses' constructors run this first, so they briefly hold the all-agents query
		// until their search call rebuilds it.
		super();
		m_search_type = m_search_for_all;
		buildQuery();
	}
	                     
	public void searchByObjectID(Identifier id) {
		m_agent_id = id;
		m_search_type = m_search_by_id;
		buildQuery();
	}

	public void searchByRepositoryID(Identifier id) {
		m_repository_id = id;
		m_search_type = m_search_by_rep_id;
		buildQuery();
	}

	public void searchByHostID(Identifier id) {
		m_host_id = id;
		m_search_type = m_search_by_host_id;
		buildQuery();
	}

	/**
	 * Both port and host must match; for example, port 8080 adds (A.PORT_NUMBER = 8080) unquoted
	 * after the quoted host UUID.
	 */
	void searchByPortHostID(int port, Identifier id) {
		m_port_number = port;
		m_host_id = id;
		m_search_type = m_search_by_port_host_id;
		buildQuery();
	}

	public void searchByAgentName(String name) {
		m_agent_name = name;
		m_search_type = m_search_by_name;
		buildQuery();
	}

	/***************************************************************************
	Modify the QueryStatement.execute to throw a TransformerException.
	The AgentConfigQueryResult constructor uses no database operations
	and so does not throw an exception.
	***************************************************************************/
	public QueryResult execute(DBStatement dbs)
	throws TransformerException {
		// Callers cast the returned QueryResult to AgentConfigQueryResult to use its typed
		// getters.
		return new AgentConfigQueryResult(super.execute(dbs));
	}

	/*************************************************************************** 
    This method builds a query that joins three tables.  The first is the V8_SERVICEAGENT
    table.  This table contains data that is specific to all types of service agents. 
    The second is the V8_JDBC table.  This table contains database connection data 
    pecific to service agents that connect to the metadata database. The third is 
    the V8_SATYPE table.  This table contains data specific to each service agent type. 
	***************************************************************************/
	private void buildQuery() {
	    // The aliases A, C and D are what the column names and join conditions refer to.
	    String t_A = "V8_SERVICEAGENT A";
	    String t_C = "V8_SATYPE C";
	    String t_D = "V8_JDBC D";
		String where = null;
		Vector tableNames = new Vector();
		Vector colNames = new Vector(5, 5);
		tableNames.addElement(t_A);
		tableNames.addElement(t_C);
		tableNames.addElement(t_D);
		setTable(tableNames);

	    // The order of colNames is significant.
	    // Each colName is associated with an integer ID that is
	    // used to retrieve the data values from the query result.
	    // The constant integer ID's, defined at the top of the
	    // AgentConfigQueryResult class, must be synchronized with
	    // the order of the colNames below.
		colNames.addElement("A.NAME"); 
		colNames.addElement("A.HOST_UUID"); 
		colNames.addElement("A.PORT_NUMBER"); 
        colNames.addElement("A.MAX_CONNECTIONS"); 
        colNames.addElement("A.KEEP_ALIVE_TIME"); 
        colNames.addElement("A.HOME_DIRECTORY");
		colNames.addElement("A.DESCRIPTION");
		colNames.addElement("A.AGENT_UUID");
		colNames.addElement("A.LOGLEVEL");
		colNames.addElement("A.REPOSITORY_UUID");
		colNames.addElement("A.JAVA_CLASS"); 

		// The four JDBC columns take positions 11 to 14, so D.JDBC_URL, the third of them, is read
		// as position 13.
		colNames.addElement("D.JDBC_USERNAME");
		colNames.addElement("D.JDBC_PASSWORD");
		colNames.addElement("D.JDBC_URL");
		colNames.addElement("D.JDBC_DRIVER");
	
		// A.PASSWORD is placed after the JDBC columns at position 15, not among the other A
		// columns.
		colNames.addElement("A.PASSWORD");

		// The three type columns end the list at positions 16 to 18.
		colNames.addElement("C.SA_TYPE"); 
		colNames.addElement("C.INST_JAVA_CLASS"); 
		colNames.addElement("C.SA_TYPE_JAVA_CLASS"); 

		setColName(colNames);

	    // Every mode keeps both join conditions, so an agent without a matching V8_JDBC row or
	    // V8_SATYPE row is never returned; the modes differ only in the extra filter.
	    switch (m_search_type){
	    case m_search_for_all:
	    	where = "(A.AGENT_UUID = D.AGENT_UUID) AND (A.SA_TYPE = C.SA_TYPE)";
	    	break;
	    // The name goes through SQLStatement.formatValue with the char type, while the identifiers
	    // below are inserted as toString() inside single quotes.
	    case m_search_by_name:
	    	where = "(A.AGENT_UUID = D.AGENT_UUID) AND " +
	    			"(A.SA_TYPE = C.SA_TYPE) AND " +
                    "(A.NAME = " + SQLStatement.formatValue(m_agent_name, "char") + ")";
	    	break;
	    case m_search_by_id:
	    	where = "(A.AGENT_UUID = D.AGENT_UUID) AND " +
	    			"(A.SA_TYPE = C.SA_TYPE) AND " +
                    "(A.AGENT_UUID = '" + m_agent_id.toString() + "')";
	    	break;
	    case m_search_by_rep_id:
	    	where = "(A.AGENT_UUID = D.AGENT_UUID) AND " +
                    "(A.SA_TYPE = C.SA_TYPE) AND " +
                    "(A.AGENT_UUID = '" + m_repository_id.toString() + "')";
	    	break;
	    case m_search_by_host_id:
	    	where = "(A.AGENT_UUID = D.AGENT_UUID) AND " +
                    "(A.SA_TYPE = C.SA_TYPE) AND " +
                    "(A.HOST_UUID = '" + m_host_id.toString() + "')";
	    	break;
	    case m_search_by_port_host_id:
	    	where = "(A.AGENT_UUID = D.AGENT_UUID) AND " +
                    "(A.SA_TYPE = C.SA_TYPE) AND " +
                    "(A.HOST_UUID = '" + m_host_id.toString() + "') AND " +
                    "(A.PORT_NUMBER = " + m_port_number + ")";
	    	break;
	    }

		// The tables, columns and where clause must all be set before buildStatement assembles
		// them.
		setWhere(where);
		buildStatement();
	}
	
} // end class AgentConfigQuery
