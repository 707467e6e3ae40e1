/*
 * Wraps the result of a link query and reads its first three columns back as Identifier objects.
 */
package com.garsaza.transformer;

/* Class: LinkQueryResult
 */
class LinkQueryResult extends QueryResult {

/**
 * These positions must match the column order LinkQuery adds.
 */
private final int m_linkID = 0;
private final int m_folderID = 1;
private final int m_containerID = 2;

/* Method: Constructor
 */
LinkQueryResult (QueryResult r) {
  super (r);
}

/* Method: getLinkID()
 */
Identifier getLinkID () {

  return new Identifier ((String) value (m_linkID));

}

/* Method: getFolderID()
 */
Identifier getFolderID () {

  return new Identifier ((String) value (m_folderID));

}

/* Method: getContainerID()
 */
Identifier getContainerID () {

  return new Identifier ((String) value (m_containerID));

}

}
