package com.garsaza.transformer;

import java.util.Vector;

/* Class:  LinkUpdate
 */
class LinkUpdate extends UpdateStatement {

/**
 * The three Vectors are parallel: index k in each describes one column.
 */
private Vector m_colNames; // Vector used for keeping the column names
private Vector m_colTypes; // Vector used for keeping track of column types
private Vector m_colValues;// Vector used for keeping track of column values

/* Constructor

   Input:  UUID - unique identifier object for the container to be updated
           folder - unique identifier for the parent folder of the container
             referenced by the UUID parameter
           concrete_part - unique identifier for the concrete part of the
             container referenced by the UUID parameter
   Output: None

*/
LinkUpdate (
  Identifier  uuid,
  Identifier  folder,
  Identifier  concrete_part) {

  // Invoke the method used to construct the column Vectors
  buildVectors (uuid, folder, concrete_part);

  // Set the table name to "V8_LINK"
  setTable ("V8_LINK");

  // Set the column names and values Vectors
  setColNamesTypes (m_colNames, m_colTypes);
  // Only non-null identifiers become SET columns, and if folder and concrete_part are both null
  // the column lists stay empty.
  setColValues (m_colValues);

  // Set the where statement to the string representation
  // of the Identifier object which represents this container
  setWhere (
    new StringBuffer ("CONTAINER_UUID = '")
      .append (uuid.toString())
      .append ("'")
      .toString());

  // Build the update statement
  buildStatement();

}

/* Method: buildVectors
*/
void buildVectors (
  Identifier  uuid,
  Identifier  folder,
  Identifier  concrete_part ) {

  // Instantiate the Vector lists
  m_colNames = new Vector();
  m_colTypes = new Vector();
  m_colValues= new Vector();

  // Check for a parent folder UUID, otherwise do not add
  if (null != folder) {

  // PARENT_FOLDER_UUID
  m_colNames.addElement ("PARENT_FOLDER_UUID");
  // A null folder leaves PARENT_FOLDER_UUID out of the update.
  m_colTypes.addElement ("VARCHAR");
  m_colValues.addElement (folder.toString());

  }

  // Check for a concrete part Identifier, otherwise do not add
  if (null != concrete_part) {

  // CON_CONTAINER_UUID
  m_colNames.addElement ("CON_CONTAINER_UUID");
  // A null concrete_part leaves CON_CONTAINER_UUID out of the update.
  m_colTypes.addElement ("VARCHAR");
  m_colValues.addElement (concrete_part.toString());

  }

}

}
