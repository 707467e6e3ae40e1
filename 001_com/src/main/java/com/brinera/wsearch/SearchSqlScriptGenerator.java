/*
 * Writes SQL script files from the statements an AdminStatementRegistry builds for a given
 * database type. Each of the create, init and drop writers opens a file, picks a separator from
 * dbType and lets the registry print into it. main runs all three writers for four database names,
 * producing files such as mysql-search-create.sql in the working directory.
 */
package com.brinera.wsearch;

import com.brinera.changemgmt.jdbc.DBConstants;
import com.brinera.wsearch.monitor.database.AdminStatementRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * The database script generator
 */
public class SearchSqlScriptGenerator {
    public static void createTables(AdminStatementRegistry registry, File outputFile, int dbType) throws IOException {
        // Create the file
        if (!outputFile.exists()) {
            outputFile.createNewFile();
        }

        // Create scripts use getStatementSeparator, which adds a blank line after each terminator;
        // init and drop build the same terminator inline without it.
        String stmtSeparator = getStatementSeparator(dbType);

        PrintStream printer = new PrintStream(new FileOutputStream(outputFile));
        try {
            registry.printCreateStatements(stmtSeparator, printer);
        }
        finally {
            printer.close();
        }
    }

    public static void initTables(AdminStatementRegistry registry, File outputFile, int dbType) throws IOException {
        // Create the file
        if (!outputFile.exists()) {
            outputFile.createNewFile();
        }

        // Type 3 uses "/" as statement terminator
        String stmtSeparator = dbType == 3 ? "\n/\n" : "\n;\n";

        PrintStream printer = new PrintStream(new FileOutputStream(outputFile));
        try {
            registry.printInsertStatements(stmtSeparator, printer);
        }
        finally {
            printer.close();
        }
    }

    public static void dropTables(AdminStatementRegistry registry, File outputFile, int dbType) throws IOException {
        // Create the file
        if (!outputFile.exists()) {
            outputFile.createNewFile();
        }

        String stmtSeparator = dbType == 3 ? "\n/\n" : "\n;\n";

        PrintStream printer = new PrintStream(new FileOutputStream(outputFile));
        try {
            registry.printDropStatements(stmtSeparator, printer);
        }
        finally {
            printer.close();
        }
    }

    /**
     * For dbType 3 the terminator is "/" on its own line; every other type gets ";".
     */
    private static String getStatementSeparator(int dbType) {
        return dbType == 3 ? "\n/\n\n" : "\n;\n\n";
    }

    public static void main(String[] args) throws Exception {
        String[] dbNames = { "mysql", "db2", "oracle", "sqlserver" };

        for (int i = 0; i < dbNames.length; i++) {
            // Each name is mapped to an int type code that both the registry and the separator
            // choice depend on; one registry serves all three scripts for that database.
            int dbType = DBConstants.getDbType(dbNames[i]);
            AdminStatementRegistry registry = new AdminStatementRegistry(dbType);
            createTables(registry, new File(dbNames[i] + "-search-create.sql"), dbType);
            initTables(registry, new File(dbNames[i] + "-search-init.sql"), dbType);
            dropTables(registry, new File(dbNames[i] + "-search-drop.sql"), dbType);
        }
    }
}
