/*
 * Builds a query on the V8_COLLECTION table for one container UUID that selects the generating
 * UUID and the run status, and wraps the result for typed access.
 */
package com.garsaza.transformer;

class CollectionQuery extends QueryStatement {

    CollectionQuery(Identifier id) {
        buildStatement(id);
    }

    //calls the default execute method and then translates 
    //the returned object
    public QueryResult execute(DBStatement stmt) 
        throws DBConnectionException, TransformerException
    {
        // The raw result is wrapped so callers can read the two columns through
        // CollectionQueryResult.
        return new CollectionQueryResult(super.execute(stmt));
    }
    
    public void buildStatement(Identifier id){
        addTableName("V8_COLLECTION");
        addColName("GENERATED_BY_UUID");
        addColName("RUN_STATUS");
        // Single quotes in the identifier are doubled before it goes into the literal, so a value
        // like a'b is written as 'a''b'.
        setWhere("CONTAINER_UUID = '" + id.toString().replace("'", "''") + "'");
        super.buildStatement();
    }
    
}
