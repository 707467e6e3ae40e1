/*
 * Builds a DELETE on V8_COLLECTION for the row whose CONTAINER_UUID equals the given identifier;
 * the statement is complete once the constructor returns.
 */
package com.garsaza.transformer;

/**
 * Deletes the V8_COLLECTION row of a collection.
 */
class CollectionDelete extends DeleteStatement {

  /*
    Constructor
  */
  CollectionDelete(Identifier id) throws TransformerException {
    super(); // No class members to initialize
    // The identifier's string form is quoted into the WHERE clause.
    setWhere("(CONTAINER_UUID = '" + id + "')");
    setTable("V8_COLLECTION");
    buildStatement();
  }
  public int execute(DBStatement stmt) throws DatabaseException {
    return super.execute(stmt);
  }
}
