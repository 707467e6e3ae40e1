/*
 * Wraps a container query result and builds an Identifier from the string at index 38.
 */
package com.garsaza.transformer;

class RefContainerQueryResult extends ContainerQueryResult {

  private final int m_linkID = 38;

  RefContainerQueryResult(QueryResult rs) {
    super(rs);
  }

  Identifier getLinkID () {
    return new Identifier ((String)value(m_linkID));
  }
}
