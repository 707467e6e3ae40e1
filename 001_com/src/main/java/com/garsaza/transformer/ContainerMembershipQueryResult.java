/*
 * Reads one row of the membership query: column 0 is the collection's UUID and column 1 its
 * classname.
 */
package com.garsaza.transformer;

class ContainerMembershipQueryResult extends QueryResult {
	private int m_containerID = 0;
	private int m_classname = 1;

	ContainerMembershipQueryResult (QueryResult qr) {
		super(qr);
	}
	Identifier getIdentifier() {
		return new Identifier((String)value(m_containerID));
	}
	String getClassName() {
		return (String)value(m_classname);
	}
}
