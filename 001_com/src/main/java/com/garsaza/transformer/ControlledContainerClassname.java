/*
 * Looks up a container by its identifier and keeps the class name stored for it. A pooled
 * connection is taken for the query and handed back in the finally block, and database failures
 * are logged and rethrown as TransformerException.
 */
package com.garsaza.transformer;

import java.sql.SQLException;

class ControlledContainerClassname
{
    String m_classname;

    ControlledContainerClassname(CommonServices common, Identifier identifier)
	throws TransformerException
    {
	ContainerQueryByObjectID containerQuery = new ContainerQueryByObjectID(identifier);

	ContainerQueryResult containerQueryResult = null;


	DBStatement statement = null;
	DBConnection connection = null;
	try {
	    connection = DBConnectionPool.get(((DBConfig)common.getConfig()).getLogicalConnection());
	    statement = connection.createStatement();
	    containerQueryResult = (ContainerQueryResult)containerQuery.execute(statement);

	    // Only the first row is used and the rest are read and ignored. If there is no row at all,
	    // getClassname later returns null.
	    if (containerQueryResult.next())
		m_classname = containerQueryResult.getClassname();
	    while (containerQueryResult.next()); // flush out
	}
	catch (DatabaseException e) {
	    common.log(e);
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_DATABASE_MSG,
				       new Object[] { e.toString() });
	}
	catch (SQLException e) {
	    common.log(e);
	    throw new TransformerException("ErrorMessages", ErrorMessages.m_DATABASE_MSG,
				       new Object[] { e.toString() });
	}
	catch (TransformerException e) {
	    common.log(e);
	    throw e;
	}
	finally {
	    DBConnectionPool.put(connection);
	}
    }

    String getClassname() {
	return m_classname;
    }
}
