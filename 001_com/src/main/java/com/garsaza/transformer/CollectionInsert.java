/*
 * Builds an INSERT into V8_COLLECTION with CONTAINER_UUID and, when one is given,
 * GENERATED_BY_UUID; output collections can have more columns added afterwards.
 */
package com.garsaza.transformer;

class CollectionInsert extends InsertStatement {

  /*
  Constructor
  */
  CollectionInsert(Identifier searchConId, Identifier searchSchId) {
    super();
    buildStatement(searchConId, searchSchId);
  }

  /**
   * Adds GENERATED_BY_UUID and RUN_STATUS after construction, then rebuilds the statement so it
   * includes them; it must run before the insert executes.
   */
  void addOutputCollectionAttributes(Identifier gbuuid, int runStatus){

    addColNameType("GENERATED_BY_UUID", "VARCHAR");
    addColValue(gbuuid.toString());

    addColNameType("RUN_STATUS", "INT");
    addColValue(Integer.toString(runStatus));
    super.buildStatement();
  }

  void buildStatement(Identifier searchConId, Identifier searchSchId) {
    setTable("V8_COLLECTION");

    addColNameType("CONTAINER_UUID", "VARCHAR");
    addColValue(searchConId.toString());

	// A null searchSchId leaves out the GENERATED_BY_UUID column entirely.
	if(searchSchId != null)
	{
			      addColNameType("GENERATED_BY_UUID", "VARCHAR");
    				addColValue(searchSchId.toString());
	}
	
    super.buildStatement();
  }
}
