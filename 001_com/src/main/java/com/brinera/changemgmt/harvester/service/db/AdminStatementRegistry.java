/*
 * Fills the inherited createStatements and dropStatements lists with DDL for three harvester
 * tables and their indexes, choosing column types, key syntax and sequences by database type. All
 * work happens in the constructor; callers then print or run the two lists. Create order follows
 * the foreign keys: request log, then action log, which references it, then action, which
 * references both. Drop order undoes this: sequences, then indexes, then tables from action back
 * to request log. main prints the script for type 4.
 */
package com.brinera.changemgmt.harvester.service.db;

import com.brinera.changemgmt.jdbc.AdminStatementBase;
import com.brinera.changemgmt.jdbc.DBConstants;

/**
 * Builds the DDL for the harvester request log, action log and action tables. The sequence and
 * index syntax depends on the database type passed in.
 */
public class AdminStatementRegistry extends AdminStatementBase {
    
    public static void main(String[] args) {
        // Emits the database type 4 script: every drop statement, then every create statement separated
        // by blank lines.
        AdminStatementRegistry registry = new AdminStatementRegistry(4);
        
        // Drops come first, each ended by a newline, and the extra newline keeps the create block
        // apart from the last drop.
        registry.printDropStatements("\n", System.out);
        System.out.print("\n");
        registry.printCreateStatements("\n\n", System.out);
    }

    /**
     * The column type fragments used below are inherited and read after super(dbType), so every
     * statement is fixed to this database type when the object is built.
     */
    public AdminStatementRegistry(int dbType) {
        super(dbType);

        // Used only when the database type is 3, where each log table gets a sequence created just before
        // it.
        String sequenceOptions = " START WITH 1 INCREMENT BY 1 NOMAXVALUE NOCYCLE NOORDER";

        // V8_HS_REQUEST_LOG
        if(dbType==3) {
            createStatements.add("CREATE SEQUENCE V8_HS_REQUEST_LOG_SEQ" + sequenceOptions);
        }
        createStatements.add("CREATE TABLE V8_HS_REQUEST_LOG (\n"
                + "    hr_request_id      " + longType + " NOT NULL " + autoIncrement + ",\n"
                + "    subject_full_name  " + varcharType(255) + ",\n"
                + "    subject_uuid       " + uuidType() + " NOT NULL,\n"
                + "    time_submitted     " + timestampType + " NOT NULL,\n"
                + "    priority           " + intType + " NOT NULL,\n"
                + "    PRIMARY KEY (hr_request_id)\n"
                + ") " + tableEngine);

        // V8_HS_ACTION_LOG
        if(dbType==3) {
            createStatements.add("CREATE SEQUENCE V8_HS_ACTION_LOG_SEQ" + sequenceOptions);
        }
        // Created after the request log because of its hr_request_id foreign key; with the
        // cascade, deleting a request log row removes its action log rows. V8_H_CONSTANT must
        // already exist, since these statements reference it but do not create it.
        createStatements.add("CREATE TABLE V8_HS_ACTION_LOG (\n"
                + "    hr_action_id    " + longType + " NOT NULL " + autoIncrement + ",\n"
                + "    command_id      " + intType + " NOT NULL,\n"
                + "    doc_uuid        " + uuidType() + ",\n"
                + "    doc_version     " + intType + ",\n"
                + "    doc_path        " + varcharType(1024) + ",\n"
                + "    doc_name        " + varcharType(255) + ",\n"
                + "    hr_request_id   " + longType + " NOT NULL,\n"
                + "    harvester_id    " + varcharType(255) + ",\n"
                + "    status          " + intType + " NOT NULL,\n"
                + "    elapse_time     " + intType + " NOT NULL,\n"
                + "    execution_time  " + timestampType + ",\n"
                + "    description     " + varcharType(255) + ",\n"
                + "    PRIMARY KEY (hr_action_id),\n"
                + "    " + foreignKey("command_id") + " REFERENCES V8_H_CONSTANT(id),\n"
                + "    " + foreignKey("hr_request_id") + " REFERENCES V8_HS_REQUEST_LOG(hr_request_id) " + onDeleteCascade + ",\n"
                + "    " + foreignKey("status") + " REFERENCES V8_H_CONSTANT(id)\n"
                + ") " + tableEngine);

        // One index per foreign-key column of the action log: command_id, hr_request_id and
        // status.
        createStatements.add("CREATE INDEX HSACTIONLOGFKIDX1 ON V8_HS_ACTION_LOG(command_id ASC)");
        createStatements.add("CREATE INDEX HSACTIONLOGFKIDX2 ON V8_HS_ACTION_LOG(hr_request_id ASC)");
        createStatements.add("CREATE INDEX HSACTIONLOGFKIDX3 ON V8_HS_ACTION_LOG(status ASC)");

        // V8_HS_ACTION
        createStatements.add("CREATE TABLE V8_HS_ACTION (\n"
                + "    hr_action_id    " + longType + " NOT NULL,\n"
                + "    command_id      " + intType + " NOT NULL,\n"
                + "    doc_uuid        " + uuidType() + ",\n"
                + "    doc_version     " + intType + ",\n"
                + "    doc_name        " + varcharType(255) + ",\n"
                + "    mime_type       " + varcharType(255) + ",\n"
                + "    hr_request_id   " + longType + " NOT NULL,\n"
                + "    lock_owner      " + varcharType(255) + ",\n"
                + "    lock_time       " + timestampType + ",\n"
                + "    retry_count     " + intType + " NOT NULL,\n"
                + "    scheduled_time  " + timestampType + " NOT NULL,\n"
                + "    priority           " + intType + " NOT NULL,\n"
                + "    subject_full_name  " + varcharType(255) + ",\n"
                + "    subject_uuid       " + uuidType() + " NOT NULL,\n"
                + "    PRIMARY KEY (hr_action_id),\n"
                + "    " + foreignKey("hr_action_id") + " REFERENCES V8_HS_ACTION_LOG(hr_action_id) " + onDeleteCascade + ",\n"
                + "    " + foreignKey("command_id") + " REFERENCES V8_H_CONSTANT(id),\n"
                + "    " + foreignKey("hr_request_id") + " REFERENCES V8_HS_REQUEST_LOG(hr_request_id)\n"
                + ") " + tableEngine);

        // Only two of V8_HS_ACTION's three foreign-key columns get an index; hr_action_id, the
        // third, is already its primary key.
        createStatements.add("CREATE INDEX HSACTIONFKIDX1 ON V8_HS_ACTION(command_id ASC)");
        createStatements.add("CREATE INDEX HSACTIONFKIDX2 ON V8_HS_ACTION(hr_request_id ASC)");


        // Drop statements in reverse order
        if(dbType==3) {
            // Only database type 3 creates these sequences, so only it drops them.
            dropStatements.add("DROP SEQUENCE V8_HS_ACTION_LOG_SEQ");
            // Sequences are dropped in reverse of their creation order, before any index or table.
            dropStatements.add("DROP SEQUENCE V8_HS_REQUEST_LOG_SEQ");
        }
        
        // Database types 2 and 0 (MySQL) qualify each index with its table name, while other types drop it by bare
        // name.
        if (dbType == DBConstants.DB_SQLSERVER || dbType == DBConstants.DB_MYSQL) {
            // Indexes are dropped in reverse of their creation order, action table indexes first.
            dropStatements.add("DROP INDEX V8_HS_ACTION.HSACTIONFKIDX2");
            dropStatements.add("DROP INDEX V8_HS_ACTION.HSACTIONFKIDX1");
            dropStatements.add("DROP INDEX V8_HS_ACTION_LOG.HSACTIONLOGFKIDX3");
            dropStatements.add("DROP INDEX V8_HS_ACTION_LOG.HSACTIONLOGFKIDX2");
            dropStatements.add("DROP INDEX V8_HS_ACTION_LOG.HSACTIONLOGFKIDX1");
        } else {
            dropStatements.add("DROP INDEX HSACTIONFKIDX2");
            dropStatements.add("DROP INDEX HSACTIONFKIDX1");
            dropStatements.add("DROP INDEX HSACTIONLOGFKIDX3");
            dropStatements.add("DROP INDEX HSACTIONLOGFKIDX2");
            dropStatements.add("DROP INDEX HSACTIONLOGFKIDX1");
        }
        // MySQL takes the table after ON, so TABLE.INDEX becomes INDEX ON TABLE.
        if (dbType == DBConstants.DB_MYSQL) {
            // The pattern matches only entries of the form DROP INDEX TABLE.INDEX, so other
            // entries are kept unchanged; for example "DROP INDEX V8_HS_ACTION.HSACTIONFKIDX2"
            // becomes "DROP INDEX HSACTIONFKIDX2 ON V8_HS_ACTION". It runs before the table drops
            // are added, so those are never scanned.
            for (java.util.ListIterator it = ((java.util.List) dropStatements).listIterator(); it.hasNext();) {
                it.set(((String) it.next()).replaceFirst("^DROP INDEX (\\w+)\\.(\\w+)$", "DROP INDEX $2 ON $1"));
            }
        }
        // V8_HS_ACTION goes first because it references both other tables; the action log
        // references the request log, so the request log is dropped last.
        dropStatements.add("DROP TABLE V8_HS_ACTION");
        dropStatements.add("DROP TABLE V8_HS_ACTION_LOG");
        dropStatements.add("DROP TABLE V8_HS_REQUEST_LOG");
    }
}
