/*
 * Builds an SQL update for one V8_CONTAINER row, chosen by the container's UUID, from a
 * ControlledContainer and an optional owner and group. The constructor fills the column name/type
 * and value lists first, then sets the table and the where clause, and only then calls
 * buildStatement, which needs all three.
 */
package com.garsaza.transformer;

class ContainerUpdate extends UpdateStatement {
    private ControlledContainer m_cc;
    private User m_owner;
    private Group m_group;

    ContainerUpdate(ControlledContainer cc, User owner, Group group){
	m_owner = owner;
	m_group = group;
	m_cc = cc;
	buildVectors();
	setTable("V8_CONTAINER");
	setWhere("CONTAINER_UUID = '"+ m_cc.getIdentifier().toString()+"'");
	buildStatement();
    }

    void buildVectors() {
	addColNameType("NAME", "VARCHAR");
	addColValue(m_cc.getName());
	
	// Names and values are paired by position, so each addColNameType needs exactly one
	// addColValue. A null group or owner skips both calls and leaves that column out of the
	// update.
	if (m_group != null) {
	    addColNameType("GROUP_NAME", "VARCHAR");
	    addColValue(m_group.getName());
	}

	if (m_owner != null) {
	    addColNameType("USER_NAME", "VARCHAR");
	    addColValue(m_owner.getName());
	}

	addColNameType("META_TYPE_UUID", "VARCHAR");
	addColValue(m_cc.getMetaType().getIdentifier().toString());

	String tempDate = SQLStatement.convertUtilDateToString(m_cc.getDateCreated());
	
	addColNameType("CREATION_DATE", "DATE");
	addColValue(tempDate);

	// The modification date is the moment the statement is built, not a value read from the
	// container.
	addColNameType("LAST_MODIFIED_DATE", "DATE");
	addColValue(SQLStatement.convertUtilDateToString(new java.util.Date()));
	
	addColNameType("EXPIRATION_DATE", "DATE");
	if (m_cc.getExpiration() != null) {
	    addColValue(SQLStatement.convertUtilDateToString(m_cc.getExpiration()));
	}
	else {
	    // The column is still listed, with a null value, so a missing expiration is written as
	    // null rather than skipped.
	    addColValue(null);
	}

	addColNameType("DESCRIPTION", "VARCHAR");
	addColValue(m_cc.getDescription());

	addColNameType("BROWSABLE", "BOOLEAN");
	addColValue(new Boolean(m_cc.isBrowsable()).toString());

	addColNameType("AUTO_DELETE", "BOOLEAN");
	addColValue(new Boolean(m_cc.getAutoDelete()).toString());

	addColNameType("CASCADE_DELETE", "BOOLEAN");
	addColValue(new Boolean(m_cc.getCascadeDelete()).toString());

	addColNameType("DELETED", "BOOLEAN");
	addColValue(new Boolean(m_cc.isDeleted()).toString());

	addColNameType("USER_ATTR_FLAG", "BOOLEAN");
	if (m_cc.getUserAttribute().size() > 0) {
	    addColValue(new Boolean(true).toString());
	}
	else {
	    addColValue(new Boolean(false).toString());
	}

	addColNameType("PUB_RATING", "INT");
	// PUB_RATING is always written as 0, whatever the container holds.
	addColValue(Long.toString((long)0));

	addColNameType("IS_INLINED", "BOOLEAN");
	addColValue(new Boolean(m_cc.getInlined()).toString());
    }
}
