/*
 * Keeps the database schema version as one V8_VERSION row per name, holding name, version, release
 * and build. It reads, inserts and updates that row with QueryStatement, InsertStatement and
 * UpdateStatement run through a DBStatement on a caller-supplied Connection. The static m_curr_*
 * fields are the version that gets written; the db_* instance fields carry what was read back.
 * Every method prints SQL and TransformerException errors rather than throwing them.
 */
package com.garsaza.transformer;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Reads, sets and updates the version information of the database.
 */
public class DBVersion
{
    static String m_curr_name = "ReportMart Database";
    static String m_curr_version = "1.0";
    static String m_curr_release = "10";
    static String m_str_build = "5000.1";
    /**
     * Takes the digits up to two places before the first dot: for "5000.1" the dot is at 4, so
     * substring(0, 2) gives "50" and the build is 50.
     */
    static int m_curr_build = new Integer(m_str_build.substring(0, m_str_build.indexOf(".") - 2)).intValue();

    String db_name = null;
    String db_version = null;
    String db_release = null;
    /**
     * -1 signals that no build value was read.
     */
    int db_build = -1;

    DBVersion()
    {
        db_name = m_curr_name;
    }

    DBVersion(String name)
    {
        db_name = name;
    }

    /**
     * Get version info out of the database
     */
    DBVersion getDBVersion(Connection conn)
    {
        DBStatement stm = null;

        // The returned object starts with db_name = m_curr_name, null version and release, and
        // build -1, and keeps those values when no row exists or an error occurs.
        DBVersion db_version = new DBVersion();
        try
        {
            stm = new DBStatement(conn.createStatement());
            /*
             * Build the "table"
             */
            Vector tables = new Vector();
            tables.addElement("V8_VERSION");

            /*
             * Build the column names
             */
            Vector col_names = new Vector();
            col_names.addElement("NAME");
            col_names.addElement("VERSION");
            col_names.addElement("V8_VERSION.RELEASE");
            col_names.addElement("BUILD");

            /*
             * Build the "where"
             */
            String where = new String("name = '"+db_name+"'");
            QueryStatement query = new QueryStatement(tables, col_names, where);
            query.buildStatement();
            QueryResult qr =  query.execute(stm);

            /*
             * If returns data then continue getting all the information from
             * the result set.
             */
            if (qr.next())
            {
                 // Values come back in col_names order. value(3) is cast to Integer, so BUILD must
                 // arrive as an Integer; a ClassCastException is not caught here.
                 db_version.db_name    = (String)qr.value(0);
                 db_version.db_version = (String)qr.value(1);
                 db_version.db_release = (String)qr.value(2);
                 db_version.db_build   = ((Integer)qr.value(3)).intValue();

                 return db_version;
            }
            else
            {
                 /*
                  * If no data there then record not there so would have to be
                  * its the first time.
                  */
                 return db_version;
            }

        }
        catch (SQLException e)
        {
            // Errors give the same default object as a missing row, so callers cannot tell the two
            // apart.
            System.out.println("ERROR:  SQLException "+e);
            return db_version;
        }
        catch (TransformerException pe)
        {
            System.out.println("ERROR:  SQLException "+pe);
            return db_version;
        }
    }

    /**
     * Initial my setting the version information into the database
     */
    void setInitialDBVersion(Connection conn)
    {
        DBStatement stm = null;

        try
        {
            stm = new DBStatement(conn.createStatement());
            /*
             * Build the table
             */
            String table = "V8_VERSION";

            /*
             * Build the column names
             */
            Vector col_names = new Vector();
            col_names.addElement("NAME");
            col_names.addElement("VERSION");
            col_names.addElement("V8_VERSION.RELEASE");
            col_names.addElement("BUILD");

            /*
             * Build the column types
             */
            Vector col_types = new Vector();
            col_types.addElement("varchar");
            col_types.addElement("varchar");
            col_types.addElement("varchar");
            // Types pair with names and values by position; "number" goes with the Integer build
            // value.
            col_types.addElement("number");

            /*
             * Build the column values
             */
            Vector col_values = new Vector();
            col_values.addElement(m_curr_name);
            col_values.addElement(m_curr_version);
            col_values.addElement(m_curr_release);
            // Writes the derived build (50), not the full build string.
            col_values.addElement(new Integer(m_curr_build));

            // Inserts a complete row for the current name, so it belongs where getDBVersion found
            // no row.
            InsertStatement insert = new InsertStatement(table, col_names, col_types, col_values);
            insert.buildStatement();
            insert.execute(stm);
        }
        catch (SQLException e)
        {
            System.out.println("ERROR:  SQLException "+e);
        }
        catch (TransformerException pe)
        {
            System.out.println("ERROR: "+pe);
        }
    }


    /**
     * Update the version information in the database
     */
    void setDBVersion(Connection conn)
    {
        DBStatement stm = null;

        try
        {
            stm = new DBStatement(conn.createStatement());
            /*
             * Build the table
             */
            String table = "V8_VERSION";

            /*
             * Build the column names
             */
            Vector col_names = new Vector();
            // NAME is left out of the SET list because it identifies the row in the where clause.
            col_names.addElement("VERSION");
            col_names.addElement("V8_VERSION.RELEASE");
            col_names.addElement("BUILD");

            /*
             * Build the column types
             */
            Vector col_types = new Vector();
            col_types.addElement("varchar");
            col_types.addElement("varchar");
            col_types.addElement("number");

            /*
             * Build the column values
             */
            Vector col_values = new Vector();
            col_values.addElement(m_curr_version);
            col_values.addElement(m_curr_release);
            col_values.addElement(new Integer(m_curr_build));

            /*
             * Build the "where"
             */
            String where = new String("NAME = '"+db_name+"'");

            UpdateStatement update= new UpdateStatement(table, col_names, col_types,
                                                          col_values, where);
            update.buildStatement();
            update.execute(stm);
        }
        catch (SQLException e)
        {
            System.out.println("ERROR:  SQLException "+e);
        }
        catch (TransformerException pe)
        {
            System.out.println("ERROR: "+pe);
        }

    }

}
