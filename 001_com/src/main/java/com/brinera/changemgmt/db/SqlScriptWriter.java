/*
 * Writes SQL scripts instead of running them. For one database type, each static method has the
 * harvester, harvester-service and transformer-service registries print their create, insert or
 * drop statements into a single file, with a separator chosen by the type. main repeats this for
 * four schema names, using the identity flag from its first argument, and produces a create, an
 * init and a drop script per name.
 */
package com.brinera.changemgmt.db;

import com.brinera.changemgmt.harvester.db.AdminStatementRegistry;
import com.brinera.changemgmt.jdbc.DBConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class SqlScriptWriter {

    /**
     * Overwrites the file, since FileOutputStream truncates it; the stream is closed even if a
     * registry throws while printing.
     */
    public static void createTables(AdminStatementRegistry asr, com.brinera.changemgmt.harvester.service.db.AdminStatementRegistry serviceStmtRegistry,
            com.brinera.changemgmt.transformer.service.db.AdminStatementRegistry transformerStmtRegistry, File file, int dbType) throws IOException {
        if (!file.exists()) {
            file.createNewFile();
        }

        // Type 3 gets a line holding '/' as separator, and any other type a line holding ';'. The
        // create script adds a blank line after each separator, unlike the init and drop scripts.
        String statementSeparator = (dbType == 3) ? "\n/\n\n" : "\n;\n\n";

        PrintStream out = new PrintStream(new FileOutputStream(file));

        try {
            asr.printCreateStatements(statementSeparator, out);
            serviceStmtRegistry.printCreateStatements(statementSeparator, out);
            transformerStmtRegistry.printCreateStatements(statementSeparator, out);
        }
        finally {
            out.close();
        }
    }

    /**
     * Prints the registries' insert statements, which need the tables from the create script to
     * exist.
     */
    public static void initTables(AdminStatementRegistry asr, com.brinera.changemgmt.harvester.service.db.AdminStatementRegistry serviceStmtRegistry,
            com.brinera.changemgmt.transformer.service.db.AdminStatementRegistry transformerStmtRegistry, File file, int dbType) throws IOException {
        if (!file.exists()) {
            file.createNewFile();
        }

        String statementSeparator = (dbType == 3) ? "\n/\n" : "\n;\n";

        PrintStream out = new PrintStream(new FileOutputStream(file));

        try {
            asr.printInsertStatements(statementSeparator, out);
            serviceStmtRegistry.printInsertStatements(statementSeparator, out);
            transformerStmtRegistry.printInsertStatements(statementSeparator, out);
        }
        finally {
            out.close();
        }
    }

    public static void dropTables(AdminStatementRegistry asr, com.brinera.changemgmt.harvester.service.db.AdminStatementRegistry serviceStmtRegistry,
            com.brinera.changemgmt.transformer.service.db.AdminStatementRegistry transformerStmtRegistry, File file, int dbType) throws IOException {
        if (!file.exists()) {
            file.createNewFile();
        }

        String statementSeparator = (dbType == 3) ? "\n/\n" : "\n;\n";

        PrintStream out = new PrintStream(new FileOutputStream(file));

        try {
            // Drops run in the reverse of the create order: transformer-service first, harvester
            // tables last.
            transformerStmtRegistry.printDropStatements(statementSeparator, out);
            serviceStmtRegistry.printDropStatements(statementSeparator, out);
            asr.printDropStatements(statementSeparator, out);
        }
        finally {
            out.close();
        }
    }

    public static void main(final String args[]) throws Exception {
        // A missing first argument throws ArrayIndexOutOfBoundsException; any value other than
        // "true", ignoring case, turns identity off.
        boolean useIdentity = args[0].equalsIgnoreCase("true");

        String dbTypes[] = { "mysql", "db2", "oracle", "sqlserver" };

        for (int i = 0; i < dbTypes.length; i++) {
            int dbType = DBConstants.getDbType(dbTypes[i]);
            // Only the harvester registry takes the identity flag; the two service registries
            // depend on the database type alone.
            AdminStatementRegistry asr = new AdminStatementRegistry(dbType, useIdentity);
            com.brinera.changemgmt.harvester.service.db.AdminStatementRegistry serviceStmtRegistry = new com.brinera.changemgmt.harvester.service.db.AdminStatementRegistry(dbType);
            com.brinera.changemgmt.transformer.service.db.AdminStatementRegistry transformerStmtRegistry = new com.brinera.changemgmt.transformer.service.db.AdminStatementRegistry(dbType);
            // Files are named after the schema name, as in <name>-create.sql, resolve against the
            // working directory and are overwritten on each run.
            SqlScriptWriter.createTables(asr, serviceStmtRegistry, transformerStmtRegistry, new File(dbTypes[i] + "-create.sql"), dbType);
            SqlScriptWriter.initTables(asr, serviceStmtRegistry, transformerStmtRegistry, new File(dbTypes[i] + "-init.sql"), dbType);
            SqlScriptWriter.dropTables(asr, serviceStmtRegistry, transformerStmtRegistry, new File(dbTypes[i] + "-drop.sql"), dbType);
        }
    }
}
