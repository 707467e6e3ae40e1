package com.garsaza.transformer;

/* Class:  LinkDelete
 */
class LinkDelete extends DeleteStatement {

/* Constructor

   Input:  UUID - identifier object for the link
   Output: none

*/
LinkDelete (Identifier uuid) throws TransformerException {

  // Set the where statement
  setWhere (
    new String (
      "(CONTAINER_UUID = '" +
      uuid.toString() +
      "')"));

  // Set the tablename to "V8_LINK"
  setTable ("V8_LINK");

  // Build the  statement
  buildStatement();

}

/* Constructor

   Input:  Container - Container Object
   Output: None

*/
LinkDelete (ControlledContainer container) throws TransformerException {

  // Set the where statement
  setWhere (
    new String (
      "(CONTAINER_UUID = '" +
      container.getIdentifier().toString() +
      "')"));

  // Set the tablename to "V8_LINK"
  setTable ("V8_LINK");

  // Build the  statement
  buildStatement();

}

/* Method: execute
 */
public int execute (DBStatement statement)
  throws DatabaseException {

  // The DELETE text was fixed by the constructor, so this adds nothing to the superclass execute
  // and returns its result unchanged.
  return super.execute (statement);

}

}
