package com.garsaza.transformer;

/**
    * This class knows the structure of the sql command to use for
    * pulling the collections a container is a member of out of the
    * repository, together with the classname of each collection.
    */
class ContainerMembershipQuery extends QueryStatement {

    ContainerMembershipQuery (Identifier id) {
	buildStatement(id);
    }
	public QueryResult execute(DBStatement st) 
		throws DBConnectionException, TransformerException {
		return new ContainerMembershipQueryResult(super.execute(st));
    }

    /**
     * Joins membership rows to each collection's container row to get its class name. Result
     * indices 0 and 1 follow this column order.
     */
    public void buildStatement (Identifier id) {
	addTableName("V8_COLLECTION_MBRS A");
	addTableName("V8_CONTAINER B");
	addColName("A.COLLECTION_UUID");
	addColName("B.CLASSNAME");
	setWhere("A.CONTAINER_UUID = "+quoted(id.toString())+" AND "+
		 "B.CONTAINER_UUID = A.COLLECTION_UUID");
	super.buildStatement();
    }

    /**
     * Doubles single quotes before wrapping, so a'b becomes 'a''b'.
     */
    private static String quoted(String value) {
	return "'" + value.replace("'", "''") + "'";
    }
}
