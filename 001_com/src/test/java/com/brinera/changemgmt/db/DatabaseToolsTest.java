package com.brinera.changemgmt.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The database tools of change management through their mains: DatabaseAdmin drops, creates and
 * initializes the tables in a database of its own (not the shared `test`), without and with the
 * publisher's V8_CONT_VERSION, SqlScriptWriter writes
 * the scripts of each database type into its working directory, and the three statement registries
 * print their drop and create statements.
 */
public class DatabaseToolsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Connection connect(String database) throws Exception {
        return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/" + database, "root", "");
    }

    /**
     * Reads the first column of the first row. The callers pass only COUNT(*) queries, which
     * always yield exactly one row.
     */
    private static int count(Statement st, String sql) throws Exception {
        ResultSet rs = st.executeQuery(sql);
        rs.next();
        int n = rs.getInt(1);
        rs.close();
        return n;
    }

    @Test
    public void databaseAdminRebuildsTheTablesOfItsDatabase() throws Exception {
        // The current millis in base 36 gives a short suffix of lowercase letters and digits,
        // which is usable unquoted in a schema name and differs between runs.
        String db = "cm_admin_" + Long.toString(System.currentTimeMillis(), 36);
        Connection con = connect("test");
        Statement st = con.createStatement();
        // The connection stays on `test`. Every later statement in this test names the new schema
        // explicitly instead of switching to it.
        st.execute("CREATE DATABASE " + db);
        try {
            // The seventh argument is the publisher flag. It is run first as "false" and later set
            // to "true" through args[6].
            String[] args = {"mysql", "127.0.0.1", "3306", db, "root", "", "false"};
            DatabaseAdmin.main(args);
            // This row is one that initialization does not write. Its absence after the second run
            // shows the tables were dropped and recreated, not kept.
            st.execute("INSERT INTO " + db + ".V8_H_CONSTANT (id, name, description) VALUES (999, 'Extra', 'added by the test')");

            // the second run drops the tables with the added row, then creates and initializes them again
            DatabaseAdmin.main(args);
            // The count must be the same after the rerun, so a rerun over existing tables neither
            // adds nor loses any.
            assertEquals(44, count(st, "SELECT COUNT(*) FROM information_schema.TABLES WHERE TABLE_SCHEMA='" + db + "'"));
            assertEquals(0, count(st, "SELECT COUNT(*) FROM " + db + ".V8_H_CONSTANT WHERE id=999"));
            assertEquals(1, count(st, "SELECT COUNT(*) FROM " + db + ".V8_H_CONSTANT WHERE name='DataModel'"));

            // "true" (using publisher): V8_H_DOCUMENT refers to the repository's V8_CONT_VERSION, which
            // needs that table's key on (CONTAINER_UUID, VERSION_NUMBER), here the one of the schema in `test`
            st.execute("CREATE TABLE " + db + ".V8_CONT_VERSION LIKE test.V8_CONT_VERSION");
            args[6] = "true";
            DatabaseAdmin.main(args);
            // V8_CONT_VERSION is left out of the count because it is the copy made with LIKE above
            // and not a table the tool creates. The remaining total must still be 44.
            assertEquals(44, count(st, "SELECT COUNT(*) FROM information_schema.TABLES WHERE TABLE_SCHEMA='" + db + "' AND TABLE_NAME<>'V8_CONT_VERSION'"));
            assertEquals(1, count(st, "SELECT COUNT(*) FROM information_schema.REFERENTIAL_CONSTRAINTS WHERE CONSTRAINT_SCHEMA='" + db
                    + "' AND TABLE_NAME='V8_H_DOCUMENT' AND REFERENCED_TABLE_NAME='V8_CONT_VERSION'"));
        } finally {
            st.execute("DROP DATABASE " + db);
            con.close();
        }
    }

    @Test
    public void sqlScriptWriterWritesScriptsThatMariaDbRuns() throws Exception {
        // the files land in the working directory: the main runs in a JVM of its own in a new folder;
        // "false": V8_H_DOCUMENT without its key to the repository's V8_CONT_VERSION
        File dir = tmp.newFolder("scripts");
        // The writer runs in a child JVM with the same java binary and class path, so its working
        // directory can be the temp folder. Output and errors are merged into out.txt, so the
        // child never blocks on a pipe that nobody reads.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), SqlScriptWriter.class.getName(), "false")
                .directory(dir).redirectErrorStream(true).redirectOutput(tmp.newFile("out.txt")).start();
        assertEquals(0, p.waitFor());
        // The folder is new and empty, so every entry in it was written by the child. The test
        // then reads only the three mysql scripts.
        assertEquals(12, dir.list().length);

        String db = "cm_script_" + Long.toString(System.currentTimeMillis(), 36);
        Connection con = connect("test");
        Statement st = con.createStatement();
        st.execute("CREATE DATABASE " + db);
        try {
            // USE switches this connection, so the unqualified table names in the scripts land in
            // the new schema.
            st.execute("USE " + db);
            // The order is needed: create, then init, then drop. The count after the loop expects
            // no tables left.
            for (String file : new String[] {"mysql-create.sql", "mysql-init.sql", "mysql-drop.sql"}) {
                // Statements are separated by a semicolon on a line of its own. Pieces that are
                // only whitespace, such as the text after the last separator, are skipped by the
                // check below.
                String[] statements = new String(Files.readAllBytes(new File(dir, file).toPath()), "UTF-8").split("\n;\n");
                for (int i = 0; i < statements.length; i++) {
                    if (statements[i].trim().length() > 0) st.execute(statements[i]);
                }
                if (file.equals("mysql-init.sql")) {
                    assertEquals(44, count(st, "SELECT COUNT(*) FROM information_schema.TABLES WHERE TABLE_SCHEMA='" + db + "'"));
                    assertEquals(46, count(st, "SELECT COUNT(*) FROM V8_H_CONSTANT"));
                }
            }
            assertEquals(0, count(st, "SELECT COUNT(*) FROM information_schema.TABLES WHERE TABLE_SCHEMA='" + db + "'"));
        } finally {
            st.execute("DROP DATABASE " + db);
            con.close();
        }
    }

    /**
     * Captures what a main prints to System.out and always restores the stream. Runnable works
     * here because the three registry mains throw no checked exceptions.
     */
    private static String printed(Runnable main) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    public void statementRegistriesPrintTheirDropsThenTheirCreates() {
        // The three registries share the class name AdminStatementRegistry in different packages,
        // so each is called by its full name.
        String harvester = printed(() -> com.brinera.changemgmt.harvester.db.AdminStatementRegistry.main(new String[0]));
        String service = printed(() -> com.brinera.changemgmt.harvester.service.db.AdminStatementRegistry.main(new String[0]));
        String transformer = printed(() -> com.brinera.changemgmt.transformer.service.db.AdminStatementRegistry.main(new String[0]));

        // the harvester registry of the SQL Server form with the publisher: V8_H_DOCUMENT refers to V8_CONT_VERSION
        assertTrue(harvester.indexOf("DROP TABLE V8_H_DOCUMENT") < harvester.indexOf("CREATE TABLE V8_H_DOCUMENT"));
        // V8_CONT_VERSION must appear after the CREATE of V8_H_DOCUMENT, which matches the
        // reference that this form of the statements prints with the publisher.
        assertTrue(harvester.indexOf("V8_CONT_VERSION") > harvester.indexOf("CREATE TABLE V8_H_DOCUMENT"));
        // The check is > 0 rather than >= 0, so the insert must be present and cannot be the first
        // text printed.
        assertTrue(harvester.indexOf("INSERT INTO V8_H_CONSTANT") > 0);
        assertTrue(service.indexOf("DROP TABLE V8_HS_REQUEST_LOG") < service.indexOf("CREATE TABLE V8_HS_REQUEST_LOG"));
        assertTrue(transformer.indexOf("DROP TABLE V8_TR_REQUEST_LOG") < transformer.indexOf("CREATE TABLE V8_TR_REQUEST_LOG"));
    }
}
