/*
 * Gives typed access to the columns of an AgentConfigQuery result by their fixed positions. Each
 * getter passes a position constant to value and casts the result, so the constants must stay
 * aligned with the column list that AgentConfigQuery.buildQuery sets.
 */
package com.garsaza.transformer;

/******************************************************************************
AgentConfigQueryResult is used to extract values that are returned from
AgentConfigQuery.  However, not all the data values are applicable to
each type of service agent.  The information in the selected row
will be determined in part by the search type and the service agent type.
******************************************************************************/
class AgentConfigQueryResult extends QueryResult {
    // Every query result column has an integer ID value.
    // These constants are used to identify each column in the query result.
    private final int m_agent_name = 0;
    /**
     * Positions 0 to 18 follow the select list in order; for example, m_jdbc_username is 11
     * because D.JDBC_USERNAME is the twelfth column.
     */
    private final int m_host_uuid = 1;
    private final int m_port = 2;
    private final int m_max_connections = 3;
    private final int m_keep_alive = 4;
    private final int m_home_dir = 5;
    private final int m_description = 6;
    private final int m_agent_uuid = 7;
    private final int m_loglevel = 8;
    private final int m_repository_uuid = 9;
    private final int m_java_class = 10;
    private final int m_jdbc_username = 11;
    private final int m_jdbc_password = 12;
    private final int m_jdbc_url = 13;
    private final int m_jdbc_driver = 14;
    private final int m_password = 15;
    private final int m_sa_type = 16;
    private final int m_sa_instance_java_class = 17;
    private final int m_sa_type_java_class = 18;
    private final int m_user_uuid = 19;

	/**
	 * Wraps a result that has already been executed rather than running any query itself.
	 */
	AgentConfigQueryResult(QueryResult result){
		super(result);
	}

	public String getName(){
		// In AgentConfigurationData the row is advanced with next before any getter runs.
		return (String) value(m_agent_name);
	}

	public String getPassword(){
		// The agent's own password comes from A.PASSWORD, which is separate from the JDBC password
		// at position 12.
		return (String) value(m_password);
	}

	public String getSAType(){
		return (String) value(m_sa_type);
	}

	public Identifier getHostID() {
		// Builds a new Identifier from the UUID string on every call.
		return new Identifier((String) value(m_host_uuid));
	}

	public int getPort() {
		// These numeric getters expect an Integer in the column; a null value throws
		// NullPointerException at intValue.
		return ((Integer) value(m_port)).intValue();
	}

	public int getKeepAliveTime() {
		return ((Integer) value(m_keep_alive)).intValue();
	}

	public int getMaxConnections() {
		return ((Integer) value(m_max_connections)).intValue();
	}

	public String getHomeDirectory(){
		return (String) value(m_home_dir);
	}

	public String getDescription(){
		return (String) value(m_description);
	}

	public String getLoggingLevel(){
		return (String) value(m_loglevel);
	}

	public Identifier getAgentID() {
		return new Identifier((String) value(m_agent_uuid));
	}

	public String getJavaClass(){
		return (String) value(m_java_class);
	}

	public String getInstanceJavaClass(){
		return (String) value(m_sa_instance_java_class);
	}

	public String getTypeJavaClass(){
		return (String) value(m_sa_type_java_class);
	}

	public Identifier getRepositoryID() {
		return new Identifier((String) value(m_repository_uuid));
	}

	public String getJDBCUsername(){
		return (String) value(m_jdbc_username);
	}

	public String getJDBCPassword(){
		return (String) value(m_jdbc_password);
	}

	public String getJDBCURL(){
		return (String) value(m_jdbc_url);
	}

	public String getJDBCDriver(){
		return (String) value(m_jdbc_driver);
	}

	public Identifier getUserID() {
		return new Identifier((String) value(m_user_uuid));
	}
} // end class AgentConfigQueryResult
