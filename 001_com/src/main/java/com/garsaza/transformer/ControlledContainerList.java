/*
 * Builds the list of containers found under a parent identifier and group name. A query yields
 * each child's ID and stored class name, that class is instantiated by reflection and populates
 * itself from the database, and the result is appended to the inherited list. The pooled
 * connection is held for the whole loop and returned only if it was actually obtained.
 */
package com.garsaza.transformer;

import java.sql.SQLException;

/**
 * Represents a list of controlled containers found under a parent
 */
class ControlledContainerList extends ResultList {

    ControlledContainerList(CommonServices common, Identifier parentID, String groupName)
	throws TransformerException
    {
	makeList(common, parentID, groupName);
    }

    private void makeList(CommonServices common, Identifier parentID, String groupName)
	throws TransformerException
    {
	ContainerClassnameQuery containerClassnameQuery = null;
	ContainerClassnameQueryResult containerClassnameQueryResult = null;

	DBConfig dbConfig = (DBConfig)common.getConfig();

	Persistent persistent = null;
	DBStatement statement = null;
	DBConnection connection = null;
	boolean got_connection = false;
	try {
	    connection = DBConnectionPool.get(dbConfig.getLogicalConnection());
	    got_connection = true;
	    statement = connection.createStatement();

	    containerClassnameQuery = new ContainerClassnameQuery();
	    containerClassnameQuery.searchByParentID(parentID, groupName);
	    containerClassnameQueryResult =
		(ContainerClassnameQueryResult)containerClassnameQuery.execute(statement);

	    ControlledContainer controlledContainer = null;
	    while (containerClassnameQueryResult.next()) {
		// newInstance needs an accessible no-argument constructor. A missing class, a failed
		// instantiation or a blocked constructor each become a TransformerException for an unknown
		// container, which ends the whole list.
		persistent = (Persistent)Class.forName(containerClassnameQueryResult.getClassname()).newInstance();

		// Versionable types are populated through the three-argument form with -1, and all other
		// types through the two-argument form.
		if (persistent instanceof Versionable)
		    controlledContainer = persistent.populate(common, containerClassnameQueryResult.getContainerID().toString(), -1);
		else
		    controlledContainer = persistent.populate(common, containerClassnameQueryResult.getContainerID().toString());
		addElement(controlledContainer);
	    }
	}
	catch (SQLException e) {
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_DATABASE_MSG,
				       new Object[] { e.toString() });
	}
	catch(ClassNotFoundException e) {
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_CONTAINER);
	}
	catch(IllegalAccessException e) {
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_CONTAINER);
	}
	catch(InstantiationException e) {
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_CONTAINER);
	}
	finally {
	    if (got_connection)
		DBConnectionPool.put(connection);
	}
    }
}
