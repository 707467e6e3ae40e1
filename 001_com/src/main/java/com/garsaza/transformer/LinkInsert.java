package com.garsaza.transformer;

import java.util.Vector;

/* Class:  LinkInsert

*/
class LinkInsert extends InsertStatement {

/**
 * The three Vectors are parallel: index k in each describes one column, so any new column must be
 * added to all three in the same order.
 */
private Vector m_colNames; // Vector used for keeping the column names
private Vector m_colTypes; // Vector used for keeping track of column types
private Vector m_colValues;// Vector used for keeping track of column values

/* Constructor

   Input:  id            - unique identifier for new link object
           parent folder - unique identifier of the folder used to store link
           container id  - unique identifier of the STF container refrenced by link
           classname     - the name of the link object (NOT the name of the Link CONTAINER_TYPE)
   Output: None

*/
LinkInsert (
  Identifier     id,
  Identifier     parent_folder,
  Identifier     container_id,
  String         classname) {

  // Invoke the method used to construct the column Vectors
  buildVectors (id, parent_folder, container_id, classname);

  // Set the table name for Insert
  setTable ("V8_LINK");

  // Set the Vector column names/values then build the insert statement
  setColNamesTypes (m_colNames, m_colTypes);
  // buildStatement runs last so it sees the table and the column names, types and values set just
  // before it.
  setColValues (m_colValues);
  buildStatement ();

}

/* Method:buildVectors
 */
void buildVectors (
  Identifier     id,
  Identifier     parent_folder,
  Identifier     container_id,
  String         classname) {

  // Instantiate the Vector lists
  m_colNames = new Vector();
  m_colTypes = new Vector();
  m_colValues= new Vector();

  // UUID
  m_colNames.addElement ("CONTAINER_UUID");
  m_colTypes.addElement ("VARCHAR");
  // id, parent_folder and container_id must be non-null, since toString is called on each.
  m_colValues.addElement (id.toString());

  // VERSION_NUMBER
  m_colNames.addElement ("VERSION_NUMBER");
  m_colTypes.addElement ("int");
  // Every new link row starts at version 1.
  m_colValues.addElement (new Integer (1));

  // PARENT_FOLDER_UUID
  m_colNames.addElement ("PARENT_FOLDER_UUID");
  m_colTypes.addElement ("VARCHAR");
  m_colValues.addElement (parent_folder.toString());

  // CON_CONTAINER_UUID
  m_colNames.addElement ("CON_CONTAINER_UUID");
  m_colTypes.addElement ("VARCHAR");
  m_colValues.addElement (container_id.toString());

  // CLASSNAME
  m_colNames.addElement ("CLASSNAME");
  m_colTypes.addElement ("VARCHAR");
  // classname is stored as given, and a null value is passed on as is.
  m_colValues.addElement (classname);

}

}
