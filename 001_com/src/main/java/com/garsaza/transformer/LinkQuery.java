package com.garsaza.transformer;

/* Class: LinkQuery
 */
class LinkQuery extends QueryStatement {

  /**
   * The query is fully built when the constructor returns.
   */
  LinkQuery (Identifier uuid) {

    // Build The Query Statement
    buildStatement (uuid);

  }

  // Method: execute
  public QueryResult execute (DBStatement statement)
    throws DBConnectionException, TransformerException {

    // Execute The Query Statement and Return The Link Query Result
    return new LinkQueryResult (
      super.execute(statement));

  }

  // Method:  buildStatement
  public void buildStatement (Identifier uuid) {

    // Set the tablename to "V8_LINK"
    addTableName ("V8_LINK");

    // Set the column names to the link, folder and referenced container UUIDs
    addColName ("CONTAINER_UUID");
    // The column order fixes the indexes LinkQueryResult reads: 0 is the link, 1 is the folder and
    // 2 is the referenced container.
    addColName ("PARENT_FOLDER_UUID");
    addColName ("CON_CONTAINER_UUID");

    // Set the where statement to the form:
    // (CONTAINER_UUID = '<uuid>')
    setWhere (
      new StringBuffer ("(CONTAINER_UUID = '")
        .append (uuid.toString())
        .append ("')")
        .toString());

    // Build the Query statement
    buildStatement ();

  }

}
