/*
 * Holds the keys for the data access property settings. The Uuid constants are definition IDs for
 * the database server property and its list, connectivity, type, host name, OLE DB data source and
 * the connection-pool limits. The String constants are the property names for those settings, plus
 * the partial-result counts and the result-resource reaping settings. Nothing in this interface
 * ties a Uuid to its String name, so callers pair them themselves.
 */
package com.prilenor.one.services.das;

import com.prilenor.one.common.Uuid;

public interface DASPropertyConst 
{
	public static final Uuid DAS_DB_SERVER_PROPERTY_LIST_DEFID = new Uuid("0ad72289-0000-0415-000000ea038ab234");
	public static final Uuid DAS_DB_SERVER_PROPERTY_DEFID = new Uuid("0ad72289-0000-0415-000000ea038bac72");
	/**
	 * This ID, DAS_DB_HOST_NAME_DEFID and DAS_OLEDB_DATASOURCE share every group except the
	 * second, so hand-editing one string risks producing a sibling's value.
	 */
	public static final Uuid DAS_DB_CONNECTIVITY_DEFID = new Uuid("0ad72289-0001-0415-000000ea038baef3");
	public static final Uuid DAS_DB_TYPE_DEFID = new Uuid("0ad72289-0000-0415-000000ea038badd9");
	public static final Uuid DAS_DB_HOST_NAME_DEFID = new Uuid("0ad72289-0000-0415-000000ea038baef3");

	public static final Uuid DAS_OLEDB_DATASOURCE = new Uuid("0ad72289-0002-0415-000000ea038baef3");

	public static final Uuid DAS_MAX_CONNECTIONS_TO_DB_LIMIT_DEFID = new Uuid("0ad72289-0000-0415-000000ea038baffc");
	/**
	 * The four pool IDs that follow share their last two groups with this one and differ only in
	 * the second group.
	 */
	public static final Uuid DAS_MAX_CONNECTIONS_WAIT_QUEUE_SIZE_LIMIT_DEFID = new Uuid("0ad72289-0000-041d-000000ea0392288a");
	public static final Uuid DAS_MINIMUM_CONNECTION_IDLE_TIME_SECONDS_DEFID = new Uuid("0ad72289-1000-041d-000000ea0392288a");
	public static final Uuid DAS_CONNECTION_RESOURCE_REAP_INTERVAL_SECONDS_DEFID = new Uuid("0ad72289-1001-041d-000000ea0392288a");
	public static final Uuid DAS_MAXIMUM_NUMBER_OF_CONNECTIONS_IN_CONNECTION_POOL_DEFID = new Uuid("0ad72289-1002-041d-000000ea0392288a");
	public static final Uuid DAS_MINIMUM_EMPTY_CONNECTION_POOL_IDLE_TIME_SECONDS_DEFID = new Uuid("0ad72289-1003-041d-000000ea0392288a");

	/* Data Access category */
	public static final String DATA_ACCESS = "Data Access";
 	
  	/* Property name for Database server property */
  	public static final String DB_SERVER_PROPERTY = "DAS_DB_SERVER_PROPERTY";

  	/**
  	 * The stored text spells PROPERTIES_LIST, while the matching Uuid constant is named
  	 * PROPERTY_LIST, so lookups must use this exact value.
  	 */
  	public static final String DB_SERVER_PROPERTIES_LIST = "DAS_DB_SERVER_PROPERTIES_LIST";

  	/* Property name for Database Connectivity property */
  	public static final String DB_CONNECTIVITY = "DAS_DB_CONNECTIVITY";

  	/* Property name for Database type property */
  	public static final String DB_TYPE = "DAS_DB_TYPE";

  	/* Property name for Database Host Name property */
  	public static final String DB_HOST = "DAS_DB_HOST";

	/* Property name for OLEDB DataSource property */
	public static final String OLEDB_DATASOURCE = "DAS_OLEDB_DATASOURCE";

	/* DAS-Brio.ONE workgroup server Property. */
    public static final String MAX_CONNECTIONS_TO_DB_LIMIT = "DAS_MAXIMUM_CONNECTIONS_TO_DB_LIMIT";
    /**
     * The constant name says MAX_CONNECTION, but the stored text says MAXIMUM_CONNECTION. Always
     * reference the constant instead of rebuilding the name from the identifier.
     */
    public static final String MAX_CONNECTION_WAIT_QUEUE_SIZE_LIMIT = "DAS_MAXIMUM_CONNECTION_WAIT_QUEUE_SIZE_LIMIT";
    public static final String MIN_CONN_IDLE_TIME_SECONDS = "DAS_MINIMUM_CONNECTION_IDLE_TIME_SECONDS";
    public static final String CONN_REAP_INTERVAL = "DAS_CONNECTION_RESOURCE_REAP_INTERVAL_SECONDS";
    public static final String MAX_CONN_IN_CONN_POOL = "DAS_MAXIMUM_NUMBER_OF_CONNECTIONS_IN_CONNECTION_POOL";
    public static final String MIN_EMPTY_POOL_IDLE_TIME = "DAS_MINIMUM_EMPTY_CONNECTION_POOL_IDLE_TIME_SECONDS";
    /**
     * The four names from here to the end have no Uuid definition ID in this interface.
     */
    public static final String RELATIONAL_DB_PARTIAL_RESULT_CELL_COUNT = "DAS_RELATIONAL_DB_PARTIAL_RESULT_CELL_COUNT";
    public static final String MULTIDIMENSIONAL_PARTIAL_RESULT_ROW_COUNT = "DAS_MULTIDIMENSIONAL_DB_PARTIAL_RESULT_ROW_COUNT";
    public static final String RESULT_RESOURCES_REAP_INTERVAL_SECONDS = "DAS_RESULT_RESOURCES_REAP_INTERVAL_SECONDS";
    public static final String RESULT_RESOURCE_MINIMUM_IDLE_TIME_SECONDS = "DAS_RESULT_RESOURCE_MINIMUM_IDLE_TIME_SECONDS";

}
