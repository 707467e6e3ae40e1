/*
 * Loads the merged SQL bundle the same way in each test and checks it against a live database.
 * Every value in the bundle is an SQLProperty, whose getStatement gives the SQL text. The two
 * database tests first run loadSchema, which feeds the classpath schema file to the connection one
 * statement at a time. They then prepare or execute bundle statements over that schema, and the
 * last one also inserts and deletes rows of its own.
 */
package com.garsaza.transformer.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

/**
 * The merged SQL bundle as Storage loads it: every key the storage classes ask for is in it, and
 * every statement in it is accepted by MariaDB over the shipped schema.
 */
public class SQLResourcesTest
{
    private static ResourceBundle bundle()
    {
        // Values are SQLProperty objects, so callers cast the result of getObject rather than
        // using getString.
        return ResourceBundle.getBundle("com.garsaza.transformer.storage.SQLResources", Locale.getDefault());
    }

    @Test
    public void keysThatStorageAsksForAreInTheBundle()
    {
        ResourceBundle r = bundle();
        String[] keys = { "storage.ping", "transformer.CreateCollection", "sched.FetchRTEByUser",
                          "RM20.AssocSPFFileCollectionWithSQRProgramOutput", "sched.FetchCalendarYears",
                          SQLResources.m_SCHED_FETCH_TIME, SQLResources.m_TRANSFORMER_FETCH_PUSHED_OBJECT,
                          SQLResources.m_REP_FETCH_PUBLISH_LOGS };
        // A key missing from the bundle makes getObject throw MissingResourceException; a key that
        // is present but has no statement fails assertNotNull with the key as its message.
        for (int i = 0; i < keys.length; i++)
            assertNotNull(keys[i], ((SQLProperty) r.getObject(keys[i])).getStatement());
    }

    @Test
    public void everyStatementPreparesOverTheSchema() throws Exception
    {
        // With server-side prepares on and emulation off, the driver sends each statement to the
        // server to prepare. Syntax errors and unknown tables or columns therefore surface at
        // prepareStatement without anything being run.
        Connection c = DriverManager.getConnection(
            "jdbc:mysql://127.0.0.1:3306/test?useServerPrepStmts=true&emulateUnsupportedPstmts=false", "root", "");
        try
        {
            loadSchema(c);
            // Failures are gathered instead of stopping at the first one, so a single run reports
            // every bad key together with the server's message.
            List failed = new ArrayList();
            ResourceBundle r = bundle();
            for (Enumeration e = r.getKeys(); e.hasMoreElements();)
            {
                String key = (String) e.nextElement();
                String sql = ((SQLProperty) r.getObject(key)).getStatement();
                try
                {
                    c.prepareStatement(sql).close();
                }
                catch (SQLException ex)
                {
                    failed.add(key + ": " + ex.getMessage());
                }
            }
            assertEquals(failed.toString(), 0, failed.size());
        }
        finally
        {
            c.close();
        }
    }

    @Test
    public void unusedRecurringEventIsCollectedBesideATaskOnAnAbsoluteEvent() throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        Statement st = c.createStatement();
        try
        {
            loadSchema(c);
            // a recurring event that no task uses, and a scheduled task on an absolute event
            st.executeUpdate("INSERT INTO V8_RECURTIMEEVENT (EVENT_UUID, NAME, AUTO_DELETE) VALUES ('RTE-GC-TEST', 'unused', 1)");
            // The task refers to an absolute event only and uses no recurring event; with such a
            // task present, the garbage-collection query must still return the unused recurring
            // event.
            st.executeUpdate("INSERT INTO V8_SCHEDULEDTASK (SCHEDTASK_UUID, NAME, ABS_EVENT_UUID) VALUES ('ST-GC-TEST', 'on a date', 'ATE-GC-TEST')");
            // The first column of each result row is read as the id of a collected event.
            String sql = ((SQLProperty) bundle().getObject(SQLResources.m_FETCH_RTE_FOR_GC)).getStatement();
            ResultSet rs = c.prepareStatement(sql).executeQuery();
            List found = new ArrayList();
            while (rs.next())
                found.add(rs.getString(1));
            rs.close();
            assertTrue(found.toString(), found.contains("RTE-GC-TEST"));
        }
        finally
        {
            // The fixed ids let this cleanup find the rows again, and it runs even when the
            // assertion fails.
            st.executeUpdate("DELETE FROM V8_RECURTIMEEVENT WHERE EVENT_UUID = 'RTE-GC-TEST'");
            st.executeUpdate("DELETE FROM V8_SCHEDULEDTASK WHERE SCHEDTASK_UUID = 'ST-GC-TEST'");
            c.close();
        }
    }

    public static void loadSchema(Connection c) throws Exception
    {
        // Fails with the resource name when the schema file is not on the test classpath.
        InputStream in = SQLResourcesTest.class.getClassLoader().getResourceAsStream("schema/transformer.sql");
        assertNotNull("schema/transformer.sql", in);
        String text = new String(in.readAllBytes(), "UTF-8");
        in.close();
        Statement st = c.createStatement();
        StringBuilder sb = new StringBuilder();
        for (String line : text.split("\n"))
        {
            if (line.startsWith("--"))
                continue;
            sb.append(line).append('\n');
            // A statement ends on the line whose trimmed text ends with ";". For example, "CREATE
            // TABLE T (" and "A INT);" run as the single statement "CREATE TABLE T (\nA INT)",
            // with the closing semicolon stripped before execute.
            if (line.trim().endsWith(";"))
            {
                st.execute(sb.toString().trim().replaceAll(";$", ""));
                sb.setLength(0);
            }
        }
        st.close();
    }
}
