/*
 * Turns a ControlledContainer and the inserting User into an insert on V8_CONTAINER. buildVectors
 * fills three parallel vectors of column names, SQL types and values, and the constructor hands
 * them to InsertStatement before the statement is built. Each column appends one entry to every
 * vector, so index i of all three describes the same column.
 */
package com.garsaza.transformer;

import java.util.Date;
import java.util.Vector;

/**
 * This class knows how to insert data that makes up a
 * ControlledContainer into the RepositoryStore.
 *
 */
class ContainerInsert extends InsertStatement {

    private Vector                m_colNames;
    private Vector                m_colTypes;
    private Vector                m_colValues;


    /**
     * buildVectors must run first because setColNamesTypes and setColValues read the vectors it
     * fills; buildStatement runs last, after the table and columns are set.
     */
    ContainerInsert (ControlledContainer container, User user) {
	buildVectors(container,user);
	setTable( "V8_CONTAINER" );
	setColNamesTypes( m_colNames, m_colTypes );
	setColValues( m_colValues );
	buildStatement();
    }

    /**
     *   Build vectors of column names, types and values from the controlled
     *   container. 
     *   This method is used to insert a new controlled container into the repository.
     */
    void buildVectors (ControlledContainer container, User user) {

	if(container.getIdentifier() == null)
	    System.out.println("ID CANNOT BE NULL");

	if(user.getName() == null)
	    System.out.println("User Cannot be null");

	if(container.getMetaType().getIdentifier() == null)
	    System.out.println("MetaType Cannot be null");

	m_colNames  = new Vector();
	m_colTypes  = new Vector();
	m_colValues = new Vector();

	// Unique ID
	m_colNames.addElement("CONTAINER_UUID");
	m_colTypes.addElement("varchar");	
	m_colValues.addElement(container.getIdentifier().toString());
	// Parent Folder
	if (container.getParentFolder() != null) {
	    m_colNames.addElement("PARENT_FOLDER_UUID");
	    m_colTypes.addElement("varchar");
	    m_colValues.addElement(container.getParentFolder().toString());
	}
	// Name
	m_colNames.addElement("NAME");
	m_colTypes.addElement("varchar");
	m_colValues.addElement(container.getName());

	// Superclass
	m_colNames.addElement("SUPERCLASS");
	m_colTypes.addElement("varchar");
	m_colValues.addElement(container.getContainerType().getParentClassname());

	// Group
	m_colNames.addElement("GROUP_NAME");
	m_colTypes.addElement("varchar");
	m_colValues.addElement(container.getGroup().getName());

	// User
	m_colNames.addElement("USER_NAME");
	m_colTypes.addElement("varchar");
	m_colValues.addElement(user.getName());

	// MetaType
	m_colNames.addElement("META_TYPE_UUID");
	m_colTypes.addElement("varchar");
	m_colValues.addElement(container.getMetaType().getIdentifier().toString());

	// Date created
	String creationDate = SQLStatement.convertUtilDateToString(new Date());
	m_colNames.addElement("CREATION_DATE");
	m_colTypes.addElement("Date");
	m_colValues.addElement(creationDate);
        if (container.getExpiration() != null)  {
	  m_colNames.addElement("EXPIRATION_DATE");
	  m_colTypes.addElement("Date");
	  m_colValues.addElement(SQLStatement.convertUtilDateToString(container.getExpiration()));
        }
	// Description
	m_colNames.addElement("DESCRIPTION");
	m_colTypes.addElement("VARCHAR");
	m_colValues.addElement(container.getDescription());
	// Classname
	m_colNames.addElement("CLASSNAME");
	m_colTypes.addElement("VARCHAR");
	m_colValues.addElement(container.getClassname());
	// Browsable
	m_colNames.addElement("BROWSABLE");
	m_colTypes.addElement("INT");
	m_colValues.addElement(toInt(container.isBrowsable()));
	// Auto delete
	m_colNames.addElement("AUTO_DELETE");
	m_colTypes.addElement("INT");
	m_colValues.addElement(toInt(container.getAutoDelete()));
	// Cascade delete
	m_colNames.addElement("CASCADE_DELETE");
	m_colTypes.addElement("INT");
	m_colValues.addElement(toInt(container.getCascadeDelete()));
	// Deleted
	m_colNames.addElement("DELETED");
	m_colTypes.addElement("INT");
	m_colValues.addElement(toInt(container.isDeleted()));
	// User attribute flag
	m_colNames.addElement("USER_ATTR_FLAG");
	m_colTypes.addElement("INT");
	// A new container starts with the user attribute flag off and a publisher rating of 0.
	m_colValues.addElement(toInt(false));
	// Publisher rating
	m_colNames.addElement("PUB_RATING");
	m_colTypes.addElement("INT");
	m_colValues.addElement(new Integer(0));
	// Inlined
	m_colNames.addElement("IS_INLINED");
	m_colTypes.addElement("int");
	m_colValues.addElement(toInt(container.getInlined()));
	// Last modified date starts out as the creation date
        m_colNames.addElement("LAST_MODIFIED_DATE");
        m_colTypes.addElement("Date");
        m_colValues.addElement(creationDate);

    }

    /**
     * Maps booleans to the integers stored in the INT flag columns: true gives 1 and false gives
     * 0.
     */
    Integer toInt(boolean flag) {
	if (flag == false)
	    return new Integer(0);
	else
	    return new Integer(1);
    }

}
