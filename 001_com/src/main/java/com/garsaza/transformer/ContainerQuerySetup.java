package com.garsaza.transformer;

/*
 * Builds the query for finding information about objects held in the
 * repository.  This includes all object data as well as information
 * about version parent/child object relationships, and future object
 * supporting information.
 */
class ContainerQuerySetup extends QueryStatement 
{

	private boolean m_useDistinct;
	private boolean m_useOrderBy;

	/**
	 * By default, rows are distinct and no order is added.
	 */
	ContainerQuerySetup() 
	{
		m_useDistinct = true;
		m_useOrderBy = false;
	} /* end of ContainerQuerySetup(constructor 00) */

	ContainerQuerySetup(boolean p_useDistinct) 
	{
		m_useDistinct = p_useDistinct;
		m_useOrderBy = false;
	} /* end of ContainerQuerySetup(constructor 01) */

	/**
	 * Collection members are not made distinct, and the sequence number is both sorted on and
	 * selected.
	 */
	ContainerQuerySetup(Identifier p_collec_uuid) 
	{
		addTableName("V8_COLLECTION_MBRS C");
		m_useDistinct = false;
		m_useOrderBy = true;
		addOrderBy("C.SEQUENCE_NUMBER");
		buildQuery("C.COLLECTION_UUID = '" + quoteLiteral(p_collec_uuid.toString()) + "' AND A.CONTAINER_UUID = C.CONTAINER_UUID");
	} /* end of ContainerQuerySetup(constructor 02) */

	/*
	 * double every single quote so the value stays inside its SQL string literal
	 */
	private static String quoteLiteral(String p_value) 
	{
		// For example, a'b becomes a''b. Null passes through as null.
		return p_value == null ? null : p_value.replace("'", "''");
	}

	/*
	 * add a container object identifier to the query
	 */
	public void searchByObjectID(Identifier p_container_uuid) 
	{
		buildQuery("(A.CONTAINER_UUID = '" + quoteLiteral(p_container_uuid.toString()) + "')");
	} /* end of searchByObjectID */
 
	/*
	 * add the sort order selected by search_flag and build the query
	 * with the given condition
	 */
	public void initMiniContainerQuery(String WorkingFolderCondition, int search_flag) 
	{

		// 1 sorts by name, class, meta type and then creation date. 2 sorts by highest rating
		// first, then name. 3 sorts by most recently modified first. Any other value adds no
		// ordering.
		if (search_flag ==1) {
				addOrderBy("A.NAME");
				addOrderBy("A.CLASSNAME");
				addOrderBy("A.META_TYPE_UUID");
				addOrderBy("A.CREATION_DATE");		
		} else if (search_flag ==2){
			addOrderBy("A.PUB_RATING DESC");
			addOrderBy("A.NAME");
		} else if (search_flag ==3){
			addOrderBy("A.LAST_MODIFIED_DATE DESC");
		}

		// The condition goes into the WHERE clause exactly as given.
		buildQuery(WorkingFolderCondition);
	} /* end of initMiniContainerQuery */

	/**
	 * The container and version tables are always joined on CONTAINER_UUID. The column order set
	 * here defines the indexes used by ContainerQueryResult.
	 */
	protected void buildQuery(String p_condition) 
	{
		String where_clause = "(A.CONTAINER_UUID = B.CONTAINER_UUID)";
		addTableName("V8_CONTAINER A");
		addTableName("V8_CONT_VERSION B");
// CONTAINER
			addColName("A.CONTAINER_UUID");
			addColName("A.CREATION_DATE");
			addColName("A.DESCRIPTION");
			addColName("A.EXPIRATION_DATE");
			addColName("A.GROUP_NAME");
			addColName("A.META_TYPE_UUID");
			addColName("A.NAME");
			addColName("A.PARENT_FOLDER_UUID");
			addColName("A.USER_NAME");
			addColName("A.CLASSNAME");
			addColName("A.BROWSABLE");
			addColName("A.AUTO_DELETE");
			addColName("A.CASCADE_DELETE");
			addColName("A.DELETED");

// CLIENT FILE
			addColName("B.CLIENT_FILE_NAME");

			addColName("A.SUPERCLASS");
			addColName("A.USER_ATTR_FLAG");
			addColName("A.PUB_RATING");    
			addColName("B.FILE_SIZE");
			addColName("A.IS_INLINED");
			addColName("A.LAST_MODIFIED_DATE");
			addColName("A.CAN_HAVE_EXCEPT");

// CONT VERSION
			addColName("B.VERSION_NUMBER");
			addColName("B.VERSION_NAME");
			addColName("B.CREATION_DATE");
			addColName("B.EXPIRATION_DATE");
			addColName("B.PUB_RATING");    
			addColName("B.LAST_MODIFIED_DATE");
			
			// Both branches add exactly one column, so the select list always has 30 columns.
			if (m_useOrderBy) {
				addColName("C.SEQUENCE_NUMBER");
			} else {
				addColName("A.USER_ATTR_FLAG");
			}
			addColName("A.INTERNAL");

			// A caller condition is placed ahead of the join and combined with AND. A null
			// condition leaves only the join.
			if(p_condition != null) {
				where_clause = p_condition + " AND " + where_clause;
			}

		setWhere(where_clause);

		buildStatement();
	} 

} /* end of ContainerQuerySetup */
