package com.garsaza.transformer;

/**
 * The RefContainerQuery class is a subclass of ContainerQuerySetup defining the SQL
 * statement for a reference container query.
 * This class queries only a single table, V8_LINK, for the list of containers
 * found in a particular folder.
 */
class RefContainerQuery extends ContainerQuerySetup {
  
  RefContainerQuery(Identifier folderID) {
    super(false);
    buildQuery(folderID);
  }
  
  public QueryResult execute(DBStatement stmt) throws DBConnectionException, 
  TransformerException {
    // Wraps the rows so getLinkID can read the link's own container ID.
    return new RefContainerQueryResult(super.execute(stmt));
  }
  
  private void buildQuery(Identifier folderID) {
    // Restricts V8_LINK rows to the given folder, joins them to containers through
    // CON_CONTAINER_UUID and selects the link's CONTAINER_UUID.
    addTableName("V8_LINK C" );
    buildQuery("C.PARENT_FOLDER_UUID = '"+folderID.toString()+
    "' AND A.CONTAINER_UUID = C.CON_CONTAINER_UUID");
    addColName("C.CONTAINER_UUID");
    buildStatement();
  }
}
