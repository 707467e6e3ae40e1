// Stand-in for the DataDirect JDBC driver's embedded-connection extension interface (not served
// by any registry). Only the member the project calls is declared. No driver used here
// implements it, so no connection is ever of this type.
package com.ddtek.jdbc.extensions;

import java.sql.SQLException;

public interface ExtEmbeddedConnection
{
    boolean unlock(String password) throws SQLException;
}
