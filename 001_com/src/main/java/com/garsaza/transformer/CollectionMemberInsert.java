/*
 * Builds an INSERT of one V8_COLLECTION_MBRS row that links a collection to a member container at
 * a given sequence position.
 */
package com.garsaza.transformer;

class CollectionMemberInsert extends InsertStatement {

  /*
  Constructor
  */
  CollectionMemberInsert(Identifier collUuid, Identifier conUuid, int
    sequence) {
    super();
    buildStatement(collUuid, conUuid, sequence);
  }

  void buildStatement(Identifier collUuid, Identifier conUuid, int sequence) {
    setTable("V8_COLLECTION_MBRS");

    addColNameType("COLLECTION_UUID", "VARCHAR");
    addColValue(collUuid.toString());

    addColNameType("CONTAINER_UUID", "VARCHAR");
    addColValue(conUuid.toString());

    // The sequence goes into an INT column, passed as its decimal text; for example, 5 becomes
    // "5".
    addColNameType("SEQUENCE_NUMBER", "INT");
    addColValue((new Integer(sequence)).toString());

    // The no-argument call resolves to the superclass's buildStatement, which puts together the
    // statement once all three columns are added.
    buildStatement();

  }
}
