package com.garsaza.transformer;

/*
 * The ContainerQuery class provides the query and result for finding
 * information about objects held in the repository.  This
 * includes all object data as well as information about version
 * parent/child object relationships, and future object supporting
 * information.
 */
class ContainerQuery extends ContainerQuerySetup 
{
	ContainerQuery() 
	{
		super();
	} /* end of ContainerQuery(constructor 00) */

	ContainerQuery(boolean p_use_distinct) 
	{
		super(p_use_distinct);
	} /* end of ContainerQuery(constructor 01) */

	/**
	 * Selects the members of one collection, ordered by their sequence number.
	 */
	ContainerQuery(Identifier p_collec_uuid) 
	{
		super(p_collec_uuid);
	} /* end of ContainerQuery(constructor 02) */

	/*
	 * p_db - database connection opened with a schema at the point
	 *	  the result may be used.
	 */
	public QueryResult execute(DBStatement p_db) throws DBConnectionException, TransformerException 
	{
		return new ContainerQueryResult(super.execute(p_db));
	} /* end of execute */


} /* end of ContainerQuery */
