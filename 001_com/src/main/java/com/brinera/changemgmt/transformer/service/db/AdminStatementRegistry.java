/*
 * Builds, for one database type, two ordered lists of DDL strings: one that creates the
 * transformer log, work and parameter tables with their indexes, and one that drops them. Database
 * type 3 also gets a sequence for each auto-numbered log table. Column types, the auto-increment
 * clause, foreign key syntax and the table suffix all come from the base class for the chosen
 * type. The create list puts every referenced table before any foreign key that points at it, and
 * the drop list undoes that work in reverse. All of the work happens in the constructor, and the
 * base class print methods output the lists, as main shows.
 */
package com.brinera.changemgmt.transformer.service.db;

import com.brinera.changemgmt.jdbc.AdminStatementBase;
import com.brinera.changemgmt.jdbc.DBConstants;

/**
 * Class to register all administration statement
 *
 */
public class AdminStatementRegistry extends AdminStatementBase {

    /**
     * Constructor
     * Register all administration statements
     */
    public AdminStatementRegistry(int dbType) {
        // The column type strings and both statement lists used below come from
        // AdminStatementBase, which gets the database type before any statement is added here.
        super(dbType);

        // Only used for database type 3, where each log table gets a sequence named after it. The first
        // value drawn is 1, then 2, 3 and so on, with no upper limit and no wrap-around.
        String autoIncrSuffix = " START WITH 1 INCREMENT BY 1 NOMAXVALUE NOCYCLE NOORDER";
        // Each sequence is added just before the table it serves, so it exists when that table is
        // created.
        if (dbType == 3) {
            createStatements.add("CREATE SEQUENCE V8_TR_REQUEST_LOG_SEQ" + autoIncrSuffix);
        }

        // The request log is the root table: the action log and the action table both hold foreign
        // keys to it, so it must be created first.
        createStatements.add("CREATE TABLE V8_TR_REQUEST_LOG (\n" +
                             "    tr_request_id      " + longType + " NOT NULL " + autoIncrement + ",\n" +
                             "    subject_full_name  " + varcharType(255) + ",\n" +
                             "    subject_uuid       " + uuidType() + " NOT NULL,\n" +
                             "    time_submitted     " + timestampType + " NOT NULL,\n" +
                             "    priority           " + intType + " NOT NULL,\n" +
                             "    description        " + varcharType(255) + ",\n" +
                             "    PRIMARY KEY (tr_request_id)\n" +
                             ") " + tableEngine);

        if (dbType == 3) {
            createStatements.add("CREATE SEQUENCE V8_TR_ACTION_LOG_SEQ" + autoIncrSuffix);
        }

        // The status foreign key points at V8_H_CONSTANT, which is not created by this list, so
        // that table must already exist. The request key carries the base class cascade clause,
        // while the status key carries none.
        createStatements.add("CREATE TABLE V8_TR_ACTION_LOG (\n" +
                             "    tr_action_id       " + longType + " NOT NULL " + autoIncrement + ",\n" +
                             "    tr_request_id      " + longType + " NOT NULL,\n" +
                             "    action_type        " + intType + " NOT NULL,\n" +
                             "    script_uuid        " + uuidType() + ",\n" +
                             "    script_version     " + intType + ",\n" +
                             "    script_path        " + varcharType(1024) + ",\n" +
                             "    script_name        " + varcharType(255) + ",\n" +
                             "    transformer_id     " + varcharType(255) + ",\n" +
                             "    status             " + intType + " NOT NULL,\n" +
                             "    elapse_time        " + intType + " NOT NULL,\n" +
                             "    execution_time     " + timestampType + ",\n" +
                             "    revision           " + intType + " NOT NULL,\n" +
                             "    description        " + varcharType(255) + ",\n" +
                             "    PRIMARY KEY (tr_action_id),\n" +
                             "    " + foreignKey("tr_request_id") + " REFERENCES V8_TR_REQUEST_LOG(tr_request_id) " + onDeleteCascade + ",\n" +
                             "    " + foreignKey("status") + " REFERENCES V8_H_CONSTANT(id)\n" +
                             ") " + tableEngine);

        // The op log sequence only has to come before the op log table, so putting it ahead of the
        // action log indexes is harmless.
        if (dbType == 3) {
            createStatements.add("CREATE SEQUENCE V8_TR_OP_LOG_SEQ" + autoIncrSuffix);
        }

        // Both index names must match the drop list entries exactly, or the drops will fail on a
        // schema that was built from this list.
        createStatements.add("CREATE INDEX TRACTIONLOGFKIDX1 ON " +
                             "V8_TR_ACTION_LOG(tr_request_id ASC)");

        createStatements.add("CREATE INDEX TRACTIONLOGFKIDX2 ON " +
                             "V8_TR_ACTION_LOG(status ASC)");

        // The op log is a child of the action log, with cascade on tr_action_id. Its command_id
        // and status columns both point at V8_H_CONSTANT.
        createStatements.add("CREATE TABLE V8_TR_OP_LOG (\n" +
                             "    tr_op_id        " + longType + " NOT NULL " + autoIncrement + ",\n" +
                             "    tr_action_id    " + longType + " NOT NULL,\n" +
                             "    command_id      " + intType + " NOT NULL,\n" +
                             "    doc_uuid        " + uuidType() + ",\n" +
                             "    doc_version     " + intType + ",\n" +
                             "    doc_path        " + varcharType(1024) + ",\n" +
                             "    doc_name        " + varcharType(255) + ",\n" +
                             "    status          " + intType + " NOT NULL,\n" +
                             "    description     " + varcharType(255) + ",\n" +
                             "    PRIMARY KEY (tr_op_id),\n" +
                             "    " + foreignKey("tr_action_id") + " REFERENCES V8_TR_ACTION_LOG(tr_action_id) " + onDeleteCascade + ",\n" +
                             "    " + foreignKey("command_id") + " REFERENCES V8_H_CONSTANT(id),\n" +
                             "    " + foreignKey("status") + " REFERENCES V8_H_CONSTANT(id)\n" +
                             ") " + tableEngine);

        // The script log sequence is also added before two index statements, which is harmless
        // because nothing between them uses it.
        if (dbType == 3) {
            createStatements.add("CREATE SEQUENCE V8_TR_SCRIPT_LOG_SEQ" + autoIncrSuffix);
        }

        createStatements.add("CREATE INDEX TROPLOGFKIDX1 ON " +
                             "V8_TR_OP_LOG(tr_action_id ASC)");

        createStatements.add("CREATE INDEX TROPLOGFKIDX2 ON " +
                             "V8_TR_OP_LOG(command_id ASC)");

        createStatements.add("CREATE INDEX TROPLOGFKIDX3 ON " +
                             "V8_TR_OP_LOG(status ASC)");

        // No foreign key is declared here, so the database does not check tr_action_id against the
        // action log and does not delete these rows along with their action.
        createStatements.add("CREATE TABLE V8_TR_SCRIPT_LOG (\n" +
            "     tr_script_log_id    " + longType + " NOT NULL " + autoIncrement + ",\n" +
            "     tr_action_id        " + longType + " NOT NULL,\n" +
            "     log_level           " + intType + ",\n" +
            "     log_text            " + varcharType(3500) + ",\n" +
            "     log_time            " + timestampType + " NOT NULL,\n" +
            "    PRIMARY KEY (tr_script_log_id)\n" +
            ") " + tableEngine);

        // V8_TR_ACTION Table
        createStatements.add("CREATE TABLE V8_TR_ACTION (\n" +
                             "    tr_action_id       " + longType + " NOT NULL,\n" +
                             "    tr_request_id      " + longType + " NOT NULL,\n" +
                             "    action_type        " + intType + " NOT NULL,\n" +
                             "    script_uuid        " + uuidType() + ",\n" +
                             "    script_version     " + intType + " NOT NULL,\n" +
                             "    script_path        " + varcharType(1024) + ",\n" +
                             "    script_name        " + varcharType(255) + ",\n" +
                             "    lock_owner         " + varcharType(255) + ",\n" +
                             "    lock_time          " + timestampType + ",\n" +
                             "    retry_count        " + intType + " NOT NULL,\n" +
                             "    scheduled_time     " + timestampType + " NOT NULL,\n" +
                             "    priority           " + intType + " NOT NULL,\n" +
                             "    subject_full_name  " + varcharType(255) + ",\n" +
                             "    subject_uuid       " + uuidType() + " NOT NULL,\n" +
                             "    digest             " + varcharType(40) + " NOT NULL,\n" +
                             "    PRIMARY KEY (tr_action_id),\n" +
                             "    " + foreignKey("tr_request_id") + " REFERENCES V8_TR_REQUEST_LOG(tr_request_id),\n" +
                             "    " + foreignKey("tr_action_id") + " REFERENCES V8_TR_ACTION_LOG(tr_action_id)\n" +
                             ") " + tableEngine);

        // The V8_TR_ACTION foreign keys above carry no cascade clause, so while an action row
        // remains it blocks deletion of the request or action log row it points to.
        createStatements.add("CREATE INDEX TRACTIONFKIDX1 ON " +
                             "V8_TR_ACTION(tr_request_id ASC)");

        // Because the key is (tr_action_id, param_name, param_index), one name can hold several
        // values per action as long as each has a distinct index. The rows cascade with their
        // action log row.
        createStatements.add("CREATE TABLE V8_TR_PARAMETER (\n" +
                             "    tr_action_id       " + longType + " NOT NULL,\n" +
                             "    param_name         " + varcharType(255) + "NOT NULL,\n" +
                             "    param_type_id      " + intType + ",\n" +
                             "    param_index        " + intType + "NOT NULL,\n" +
                             "    param_value        " + varcharType(3500) + ",\n" +
                             "    PRIMARY KEY (tr_action_id, param_name, param_index),\n" +
                             "    " + foreignKey("tr_action_id") + " REFERENCES V8_TR_ACTION_LOG(tr_action_id) " + onDeleteCascade + "\n" +
                             ") " + tableEngine);

        // Sequences are dropped in the reverse of the order they were created. They come first in
        // the drop list, ahead of the index and table drops.
        if (dbType == 3) {
            dropStatements.add("DROP SEQUENCE V8_TR_SCRIPT_LOG_SEQ");
            dropStatements.add("DROP SEQUENCE V8_TR_OP_LOG_SEQ");
            dropStatements.add("DROP SEQUENCE V8_TR_ACTION_LOG_SEQ");
            dropStatements.add("DROP SEQUENCE V8_TR_REQUEST_LOG_SEQ");
        }

        // Database types 2 and 0 (MySQL) name an index together with its table as TABLE.INDEX; every other type
        // uses the bare index name.
        if (dbType == DBConstants.DB_SQLSERVER || dbType == DBConstants.DB_MYSQL) {
            // Indexes are dropped in the reverse of their creation order, before any table is
            // dropped.
            dropStatements.add("DROP INDEX V8_TR_ACTION.TRACTIONFKIDX1");
            dropStatements.add("DROP INDEX V8_TR_OP_LOG.TROPLOGFKIDX3");
            dropStatements.add("DROP INDEX V8_TR_OP_LOG.TROPLOGFKIDX2");
            dropStatements.add("DROP INDEX V8_TR_OP_LOG.TROPLOGFKIDX1");
            dropStatements.add("DROP INDEX V8_TR_ACTION_LOG.TRACTIONLOGFKIDX2");
            dropStatements.add("DROP INDEX V8_TR_ACTION_LOG.TRACTIONLOGFKIDX1");
        }
        else {
            // These are the same six drops in the same order, using bare index names.
            dropStatements.add("DROP INDEX TRACTIONFKIDX1");
            dropStatements.add("DROP INDEX TROPLOGFKIDX3");
            dropStatements.add("DROP INDEX TROPLOGFKIDX2");
            dropStatements.add("DROP INDEX TROPLOGFKIDX1");
            dropStatements.add("DROP INDEX TRACTIONLOGFKIDX2");
            dropStatements.add("DROP INDEX TRACTIONLOGFKIDX1");
        }
        // MySQL takes the table after ON, so TABLE.INDEX becomes INDEX ON TABLE.
        if (dbType == DBConstants.DB_MYSQL) {
            // This rewrites the entries in place with ListIterator.set, so dropStatements must be
            // a List or the cast throws. The anchored pattern needs exactly one TABLE.INDEX pair
            // made of word characters. For example, "DROP INDEX V8_TR_OP_LOG.TROPLOGFKIDX3"
            // becomes "DROP INDEX TROPLOGFKIDX3 ON V8_TR_OP_LOG". Entries that do not match are
            // left unchanged.
            for (java.util.ListIterator it = ((java.util.List) dropStatements).listIterator(); it.hasNext();) {
                it.set(((String) it.next()).replaceFirst("^DROP INDEX (\\w+)\\.(\\w+)$", "DROP INDEX $2 ON $1"));
            }
        }

        // Tables are dropped children first. The parameter, action, script log and op log tables
        // go before the action log, and the request log goes last, so no foreign key still points
        // at a table when it is dropped.
        dropStatements.add("DROP TABLE V8_TR_PARAMETER");
        dropStatements.add("DROP TABLE V8_TR_ACTION");
        dropStatements.add("DROP TABLE V8_TR_SCRIPT_LOG");
        dropStatements.add("DROP TABLE V8_TR_OP_LOG");
        dropStatements.add("DROP TABLE V8_TR_ACTION_LOG");
        dropStatements.add("DROP TABLE V8_TR_REQUEST_LOG");
    }

    // For test purpose
    public static void main(String[] args) {
        // Database type 2 gives no sequence statements and the TABLE.INDEX drop form.
        AdminStatementRegistry reg = new AdminStatementRegistry(2);

        // The drop list is printed first, one statement per line, and the create statements follow
        // with a blank line between them.
        reg.printDropStatements("\n", System.out);
        System.out.print("\n");
        reg.printCreateStatements("\n\n", System.out);
    }
}
