/*
 * Helps with one JDBC driver's connections: unlock applies the driver's embedded-connection unlock
 * only to connections of that extension type, and the URL check accepts only non-null URLs with
 * the tested prefix.
 */
package com.garsaza.transformer.utils;

import com.ddtek.jdbc.extensions.ExtEmbeddedConnection;

import java.sql.Connection;
import java.sql.SQLException;

public class DataDirectHelper
{

    public static void unlock(Connection conn)
    {
        try
        {
            if (conn instanceof ExtEmbeddedConnection)
            {
                ExtEmbeddedConnection ddConn = (ExtEmbeddedConnection) conn;
                ddConn.unlock("<DATADIRECT_UNLOCK_PASSWORD>");
            }
        }
        catch (SQLException e)
        {
            // An SQLException is only printed, so callers cannot tell whether unlocking succeeded.
            System.out.println("error unlocking the connection");
        }
    }

    public static boolean usesDataDirectDriver(String jdbcurl)
    {
        return (jdbcurl != null && jdbcurl.startsWith("jdbc:brio:"));
    }

}
