/*
 * Builds a DELETE that removes every V8_COLLECTION_MBRS row of one collection, matched on
 * COLLECTION_UUID.
 */
package com.garsaza.transformer;

class CollectionMemberDelete extends DeleteStatement {

  /*
    Constructor
  */
  CollectionMemberDelete(Identifier id) throws TransformerException {
    super(); // No class members to initialize
    setWhere(new String("(COLLECTION_UUID = '" + id.toString() + "')"));
    setTable("V8_COLLECTION_MBRS");
    buildStatement();
  }

  public int execute(DBStatement stmt) throws DatabaseException {
    return super.execute(stmt);
  }
}
