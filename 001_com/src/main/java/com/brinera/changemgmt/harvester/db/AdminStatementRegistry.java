/*
 * Builds, for one database type, three ordered lists of SQL text for the Harvester registry
 * schema. The first list creates the tables and indexes, plus sequences when dbType is 3. The
 * second drops everything again in reverse order, and the third fills V8_H_CONSTANT with fixed
 * id/name/description rows. All of this happens in the constructor, which appends to statement
 * lists inherited from AdminStatementBase and takes column types, auto-increment and engine
 * clauses from inherited members, so one layout serves every database type. The lists are meant to
 * run in print order: drop, then create, then insert, since the constant rows need their table and
 * many tables point at constant ids.
 */
package com.brinera.changemgmt.harvester.db;

import com.brinera.changemgmt.jdbc.AdminStatementBase;
import com.brinera.changemgmt.jdbc.DBConstants;

/**
 * Subclass of the AdminStatementBase that holds the statements for the
 * Harvester registry tables: creating them, dropping them and filling
 * V8_H_CONSTANT, as well as a command-line entry point that prints them.
 */
public class AdminStatementRegistry extends AdminStatementBase
{
    /**
     * Builds the create, drop and insert statements for the given database type.
     */
    public AdminStatementRegistry(int dbType,
                                  boolean usingPublisher)
    {
        // The column type strings, autoIncrement, tableEngine, onDeleteCascade and the three
        // statement lists used below are all inherited, and the super call has to come first in
        // any case.
        super(dbType);
        // Foreign keys built with this suffix cascade only for database type 0; for every other
        // type they carry no delete action at all. Each such key sits in a table that already has
        // an unconditional ON DELETE CASCADE key, or it points back into its own table, so those
        // rows still go away through that other key. The leading space lets the suffix follow the
        // closing parenthesis directly, and the empty string simply leaves the clause out.
        String CASCADE = (dbType == 0 ? " " + onDeleteCascade
                          : "");
        // Appended only to the CREATE SEQUENCE statements for dbType 3. The sequence starts at 1,
        // steps by 1, has no upper bound and never wraps around. NOORDER lifts the guarantee that
        // numbers come out in request order.
        String additionalSequenceParams = " START WITH 1 INCREMENT BY 1 NOMAXVALUE NOCYCLE NOORDER";

        // Text for the uuid column of V8_H_DOCUMENT. It is finished below with either " NOT
        // NULL,\n" or ",\n", so it always ends in a comma and newline and the following "    path"
        // column starts on its own line.
        String containerRefs = "    uuid                   " + uuidType();
        // Same pattern as containerRefs, for the version column. Both fragments are spliced into
        // the V8_H_DOCUMENT statement right after time_harvested, whose text ends in ",\n" so the
        // leading spaces line up.
        String versionRefs = "    version                " + intType;
        // Default tail after "PRIMARY KEY (document_id)". A bare newline simply closes the
        // constraint list, while the Publisher branch swaps in text that starts with ",\n" so that
        // more constraints follow the primary key.
        String docExtraTableDefs = "\n";

        // This flag changes only the V8_H_DOCUMENT table. Every other statement is the same with
        // or without Publisher.
        if (usingPublisher)
        {
            // V8_H_DOCUMENT references V8_CONT_VERSION of the Publisher model;
            // documents are removed together with the referenced version
            containerRefs = containerRefs + " NOT NULL,\n";
            // UNIQUE(uuid, version) below allows at most one harvested document row per container
            // version. V8_CONT_VERSION with CONTAINER_UUID and VERSION_NUMBER must already exist,
            // otherwise this CREATE TABLE fails.
            versionRefs   = versionRefs   + " NOT NULL,\n";
            // With Publisher the statement ends "PRIMARY KEY (document_id),\n    UNIQUE (uuid,
            // version),\n    <key> REFERENCES V8_CONT_VERSION(CONTAINER_UUID, VERSION_NUMBER)
            // <cascade>\n) ", where the key text comes from foreignKey("uuid, version"). Here the
            // cascade is unconditional, unlike the CASCADE suffix.
            docExtraTableDefs = ",\n"
                    + "    UNIQUE (uuid, version),\n"
                    + "    " + foreignKey("uuid, version") + " REFERENCES V8_CONT_VERSION(CONTAINER_UUID, VERSION_NUMBER) " + onDeleteCascade
                    + "\n";
        }
        else
        {
            // without Publisher the container columns are nullable and not constrained
            containerRefs = containerRefs + ",\n";
            // Without the NOT NULL, several rows may share a uuid/version pair or leave both null,
            // because no unique or foreign key covers them in this branch.
            versionRefs   = versionRefs   + ",\n";
        }

        // Lookup table whose ids the type and flag columns of later tables point at. It is created
        // first because section, section-dependency, table, column and result-set rows reference
        // V8_H_CONSTANT(id). Its ids are not generated; the insert statements at the end supply
        // them.
        createStatements.add("CREATE TABLE V8_H_CONSTANT ("
                             + "\n    id                     " + intType           + " NOT NULL,"
                             + "\n    name                   " + varcharType(255)  + " NOT NULL,"
                             + "\n    description            " + varcharType(255)  + " NOT NULL,"
                             + "\n    PRIMARY KEY (id)"
                             + "\n) " + tableEngine);
        
        // For dbType 3 a sequence is created right before each table whose key column uses
        // autoIncrement. Each one is named after its table with a _SEQ suffix, and the drop list
        // removes the same set.
        if(dbType == 3)
        {
            // create sequences for V8_H_DOCUMENT
            createStatements.add("CREATE SEQUENCE V8_H_DOCUMENT_SEQ" + additionalSequenceParams);
        }
        // general table structure for documents
        createStatements.add("CREATE TABLE V8_H_DOCUMENT ("
                             + "\n    document_id            " + longType + " NOT NULL " + autoIncrement + ","
                             + "\n    time_harvested         " + hpsuDateType   + " NOT NULL,\n"
                             + containerRefs
                             + versionRefs
                             + "    path                   " + varcharType(1024) + " NOT NULL,"
                             + "\n    parent_folder          " + varcharType(255) + " NOT NULL,"
                             + "\n    document               " + varcharType(255) + " NOT NULL,"
                             + "\n    encoding               " + varcharType(255) + " NOT NULL,"
                             + "\n    mime_type              " + varcharType(255) + " NOT NULL,"
                             + "\n    PRIMARY KEY (document_id)" + docExtraTableDefs + ") "
                             + tableEngine);

        // Index on encoding only. document_id needs none because it is the primary key.
        createStatements.add("CREATE INDEX DOCUMENTENCIDX ON V8_H_DOCUMENT(encoding)");

        // V8_H_OBJECT_ID hands out one id space that V8_H_SECTION.section_id and
        // V8_H_HPSU_TABLE.hpsu_table_id both take their keys from. An oid row must therefore be
        // inserted before the section or table row that reuses its value.
        if(dbType == 3)
        {
            // create sequences for V8_H_OBJECT_ID
            createStatements.add("CREATE SEQUENCE V8_H_OBJECT_ID_SEQ" + additionalSequenceParams);
        }
        // Deleting a document cascades here through document_id, and from each removed oid on to
        // V8_H_SECTION and V8_H_HPSU_TABLE through their own cascading keys on the id. That chain
        // is how every dbType clears a document's sections and tables.
        createStatements.add("CREATE TABLE V8_H_OBJECT_ID ("
                             + "\n    oid                    " + longType + " NOT NULL " + autoIncrement + ","
                             + "\n    document_id            " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (oid),"
                             + "\n    " + foreignKey("document_id") + " REFERENCES V8_H_DOCUMENT(document_id) " + onDeleteCascade
                             + "\n) " + tableEngine);

        // Indexes mirror the foreign-key columns so that cascades and joins on document_id can
        // find child rows without a full scan. The drop lists below name each index again.
        createStatements.add("CREATE INDEX OBJECTIDFKIDX1 ON V8_H_OBJECT_ID(document_id ASC)");

        // table structure for a section
        createStatements.add("CREATE TABLE V8_H_SECTION ("
                             + "\n    section_id             " + longType    + " NOT NULL,"
                             + "\n    section_name           " + varcharType(255) + " NOT NULL,"
                             + "\n    section_type_id        " + intType     + " NOT NULL,"
                             + "\n    document_id            " + longType    + " NOT NULL,"
                             + "\n    PRIMARY KEY (section_id),"
                             + "\n    " + foreignKey("section_id") + " REFERENCES V8_H_OBJECT_ID(oid) " + onDeleteCascade + ","
                             + "\n    " + foreignKey("section_type_id") + " REFERENCES V8_H_CONSTANT(id),"
                             + "\n    " + foreignKey("document_id") + " REFERENCES V8_H_DOCUMENT(document_id)" + CASCADE
                             + "\n) " + tableEngine);

        // V8_H_SECTION.document_id cascades only for database type 0 (MySQL checks a key with no
        // delete action before the cascade on section_id from V8_H_OBJECT_ID has removed the
        // rows); elsewhere section rows leave with their document through that cascade.
        // section_type_id must be an id already inserted into V8_H_CONSTANT.
        createStatements.add("CREATE INDEX SECTIONFKIDX1 ON V8_H_SECTION(section_type_id ASC)");
        // section_id has no extra index because it is the primary key.
        createStatements.add("CREATE INDEX SECTIONFKIDX2 ON V8_H_SECTION(document_id ASC)");

        // Parent/child edges between sections, with each endpoint's name and type copied into the
        // row. The composite primary key stores a given parent-child pair at most once. Type ids
        // must already exist in V8_H_CONSTANT, for example 2 for a Dashboard parent and 3 for a
        // Chart child.
        createStatements.add("CREATE TABLE V8_H_SECTION_DEP ("
                             + "\n    parent_section_id        " + longType    + " NOT NULL,"
                             + "\n    parent_section_name      " + varcharType(255) + " NOT NULL,"
                             + "\n    parent_type_id           " + intType     + " NOT NULL,"
                             + "\n    child_section_id         " + longType    + " NOT NULL,"
                             + "\n    child_section_name       " + varcharType(255) + " NOT NULL,"
                             + "\n    child_type_id            " + intType     + " NOT NULL,"
                             + "\n    document_id              " + longType    + " NOT NULL,"
                             + "\n    PRIMARY KEY (parent_section_id, child_section_id),"
                             + "\n    " + foreignKey("parent_section_id") + " REFERENCES V8_H_SECTION(section_id) " + onDeleteCascade + ","
                             + "\n    " + foreignKey("child_section_id") + " REFERENCES V8_H_SECTION(section_id)" + CASCADE + ","
                             + "\n    " + foreignKey("parent_type_id") + " REFERENCES V8_H_CONSTANT(id),"
                             + "\n    " + foreignKey("child_type_id") + " REFERENCES V8_H_CONSTANT(id)"
                             + "\n) " + tableEngine);

        // One index per foreign-key column of V8_H_SECTION_DEP, numbered 1 to 4 in column order.
        // The drop lists remove them in reverse, 4 down to 1.
        createStatements.add("CREATE INDEX SECTIONDEPFKIDX1 ON V8_H_SECTION_DEP(parent_section_id ASC)");
        createStatements.add("CREATE INDEX SECTIONDEPFKIDX2 ON V8_H_SECTION_DEP(child_section_id ASC)");
        createStatements.add("CREATE INDEX SECTIONDEPFKIDX3 ON V8_H_SECTION_DEP(parent_type_id ASC)");
        createStatements.add("CREATE INDEX SECTIONDEPFKIDX4 ON V8_H_SECTION_DEP(child_type_id ASC)");

        // Like V8_H_SECTION, hpsu_table_id is not generated here; it is an oid already allocated
        // in V8_H_OBJECT_ID, and the cascade on it removes the row when that oid goes.
        // hpsu_table_type_id must be a V8_H_CONSTANT id.
        createStatements.add("CREATE TABLE V8_H_HPSU_TABLE ("
                             + "\n    hpsu_table_id          " + longType    + " NOT NULL,"
                             + "\n    hpsu_table_name        " + varcharType(255) + " NOT NULL,"
                             + "\n    hpsu_table_type_id     " + intType     + " NOT NULL,"
                             + "\n    document_id            " + longType    + " NOT NULL,"
                             + "\n    PRIMARY KEY (hpsu_table_id),"
                             + "\n    " + foreignKey("hpsu_table_id") + " REFERENCES V8_H_OBJECT_ID(oid) " + onDeleteCascade + ","
                             + "\n    " + foreignKey("hpsu_table_type_id") + " REFERENCES V8_H_CONSTANT(id),"
                             + "\n    " + foreignKey("document_id") + " REFERENCES V8_H_DOCUMENT(document_id)" + CASCADE
                             + "\n) " + tableEngine);

        // Index numbering follows the order of the foreign-key columns in the table definition.
        createStatements.add("CREATE INDEX HPSUTABLEFKIDX1 ON V8_H_HPSU_TABLE(hpsu_table_type_id ASC)");
        // Second foreign-key index of V8_H_HPSU_TABLE, on document_id, the column that carries the
        // dbType-dependent CASCADE suffix.
        createStatements.add("CREATE INDEX HPSUTABLEFKIDX2 ON V8_H_HPSU_TABLE(document_id ASC)");

        // Unlike sections and tables, columns draw their own ids from autoIncrement (or this
        // sequence), not from V8_H_OBJECT_ID.
        if(dbType == 3)
        {
            // create sequences for V8_H_HPSU_COLUMN
            createStatements.add("CREATE SEQUENCE V8_H_HPSU_COLUMN_SEQ" + additionalSequenceParams);
        }
        // hpsu_column_name is nullable. Removing a V8_H_HPSU_TABLE row takes its columns with it
        // through the cascade on hpsu_table_id, and V8_H_DM_COLUMN, V8_H_QRY_COLUMN and
        // V8_H_RS_COLUMN reuse hpsu_column_id as their own keys.
        createStatements.add("CREATE TABLE V8_H_HPSU_COLUMN ("
                             + "\n    hpsu_column_id         " + longType    + " NOT NULL " + autoIncrement + ","
                             + "\n    hpsu_column_name       " + varcharType(255)  + ","
                             + "\n    hpsu_table_id          " + longType    + " NOT NULL,"
                             + "\n    PRIMARY KEY (hpsu_column_id),"
                             + "\n    " + foreignKey("hpsu_table_id") + " REFERENCES V8_H_HPSU_TABLE(hpsu_table_id) " + onDeleteCascade
                             + "\n) " + tableEngine);

        // Index behind the cascade from V8_H_HPSU_TABLE into its columns.
        createStatements.add("CREATE INDEX HPSUCOLUMNFKIDX1 ON V8_H_HPSU_COLUMN(hpsu_table_id ASC)");

        // Start of the chain database → owner → table → column. None of these four tables
        // references V8_H_DOCUMENT, so deleting a document leaves them untouched.
        if(dbType == 3)
        {
            // create sequences for V8_H_DB_DATABASE
            createStatements.add("CREATE SEQUENCE V8_H_DB_DATABASE_SEQ" + additionalSequenceParams);
        }
        // database_name is nullable and not unique, so the same name may be stored more than once,
        // each row with its own generated id.
        createStatements.add("CREATE TABLE V8_H_DB_DATABASE ("
                             + "\n    rdbms_database_id      " + longType    + " NOT NULL " + autoIncrement + ","
                             + "\n    database_name          " + varcharType(255)  + ","
                             + "\n    PRIMARY KEY (rdbms_database_id)"
                             + "\n) " + tableEngine);

        // Sequence for V8_H_DB_OWNER's generated key, created only for dbType 3 like the others.
        if(dbType == 3)
        {
            // create sequences for V8_H_DB_OWNER
            createStatements.add("CREATE SEQUENCE V8_H_DB_OWNER_SEQ" + additionalSequenceParams);
        }
        // Each owner belongs to one database row, and deleting that database removes its owners,
        // which in turn removes their tables and columns through the cascades below.
        createStatements.add("CREATE TABLE V8_H_DB_OWNER ("
                             + "\n    rdbms_owner_id         " + longType + " NOT NULL " + autoIncrement + ","
                             + "\n    owner_name             " + varcharType(255)  + ","
                             + "\n    rdbms_database_id      " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (rdbms_owner_id),"
                             + "\n    " + foreignKey("rdbms_database_id") + " REFERENCES V8_H_DB_DATABASE(rdbms_database_id) " + onDeleteCascade
                             + "\n) " + tableEngine);

        // Index behind the cascade from V8_H_DB_DATABASE into its owners.
        createStatements.add("CREATE INDEX DBOWNERFKIDX1 ON V8_H_DB_OWNER(rdbms_database_id ASC)");

        // Sequence for V8_H_DB_TABLE's generated key, created only for dbType 3.
        if(dbType == 3)
        {
            // create sequences for V8_H_DB_TABLE
            createStatements.add("CREATE SEQUENCE V8_H_DB_TABLE_SEQ" + additionalSequenceParams);
        }
        // V8_H_DM_TABLE.rdbms_table_id points here with no delete action, so the database refuses
        // to delete a V8_H_DB_TABLE row while a DataModel table still refers to it.
        createStatements.add("CREATE TABLE V8_H_DB_TABLE ("
                             + "\n    rdbms_table_id         " + longType + " NOT NULL " + autoIncrement + ","
                             + "\n    rdbms_table_name       " + varcharType(255)  + " NOT NULL,"
                             + "\n    rdbms_owner_id         " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (rdbms_table_id),"
                             + "\n    " + foreignKey("rdbms_owner_id") + " REFERENCES V8_H_DB_OWNER(rdbms_owner_id) " + onDeleteCascade
                             + "\n) " + tableEngine);

        // Index behind the cascade from V8_H_DB_OWNER into its tables.
        createStatements.add("CREATE INDEX DBTABLEFKIDX1 ON V8_H_DB_TABLE(rdbms_owner_id ASC)");

        // Sequence for V8_H_DB_COLUMN's generated key, created only for dbType 3.
        if(dbType == 3)
        {
            // create sequences for V8_H_DB_COLUMN
            createStatements.add("CREATE SEQUENCE V8_H_DB_COLUMN_SEQ" + additionalSequenceParams);
        }
        // Same rule as for tables: V8_H_DM_COLUMN.rdbms_column_id references this key without a
        // delete action. data_type here is text, while V8_H_DM_COLUMN.data_type is an integer.
        createStatements.add("CREATE TABLE V8_H_DB_COLUMN ("
                             + "\n    rdbms_column_id        " + longType + " NOT NULL " + autoIncrement + ","
                             + "\n    rdbms_column_name      " + varcharType(255)  + " NOT NULL,"
                             + "\n    data_type              " + varcharType(255)  + ","
                             + "\n    rdbms_table_id         " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (rdbms_column_id),"
                             + "\n    " + foreignKey("rdbms_table_id") + " REFERENCES V8_H_DB_TABLE(rdbms_table_id) " + onDeleteCascade
                             + "\n) " + tableEngine);

        // Index behind the cascade from V8_H_DB_TABLE into its columns.
        createStatements.add("CREATE INDEX DBCOLUMNFKIDX1 ON V8_H_DB_COLUMN(rdbms_table_id ASC)");

        // Holds at most one row per section, because section_id is both primary key and foreign
        // key. join_type_id and is_master_dm are plain integers with no key, so nothing in the
        // schema limits their values.
        createStatements.add("CREATE TABLE V8_H_DM_SECTION ("
                             + "\n    section_id             " + longType + " NOT NULL,"
                             + "\n    join_type_id           " + intType  + " NOT NULL,"
                             + "\n    is_master_dm           " + intType  + " NOT NULL,"
                             + "\n    PRIMARY KEY (section_id),"
                             + "\n    " + foreignKey("section_id") + " REFERENCES V8_H_SECTION(section_id) "
                             +  onDeleteCascade
                             + "\n) " + tableEngine);

        // dm_table_id reuses the id of a V8_H_HPSU_TABLE row. Its key on that table carries the
        // dbType-dependent suffix, while the cascade on section_id always removes the row with its
        // section. rdbms_table_id may be null when the DataModel table maps to no harvested
        // database table.
        createStatements.add("CREATE TABLE V8_H_DM_TABLE ("
                             + "\n    dm_table_id            " + longType + " NOT NULL,"
                             + "\n    dm_table_name          " + varcharType(255)  + " NOT NULL,"
                             + "\n    dm_table_type_id       " + intType  + " NOT NULL,"
                             + "\n    rdbms_table_id         " + longType + ","
                             + "\n    section_id             " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (dm_table_id),"
                             + "\n    " + foreignKey("dm_table_id") + " REFERENCES V8_H_HPSU_TABLE(hpsu_table_id)" + CASCADE + ","
                             + "\n    " + foreignKey("dm_table_type_id") + " REFERENCES V8_H_CONSTANT(id),"
                             + "\n    " + foreignKey("rdbms_table_id") + " REFERENCES V8_H_DB_TABLE(rdbms_table_id),"
                             + "\n    " + foreignKey("section_id") + " REFERENCES V8_H_SECTION(section_id) "
                             + onDeleteCascade
                             + "\n) " + tableEngine);

        // dm_table_id is the primary key, so only the other three foreign-key columns get an
        // index.
        createStatements.add("CREATE INDEX DMTABLEFKIDX1 ON V8_H_DM_TABLE(dm_table_type_id ASC)");
        createStatements.add("CREATE INDEX DMTABLEFKIDX2 ON V8_H_DM_TABLE(rdbms_table_id ASC)");
        createStatements.add("CREATE INDEX DMTABLEFKIDX3 ON V8_H_DM_TABLE(section_id ASC)");

        // dm_column_id reuses a V8_H_HPSU_COLUMN id, and dm_table_id must name an existing
        // V8_H_DM_TABLE row, whose deletion cascades here. dm_column_type_id must be a constant
        // id, such as 420 to 422 for the column kinds inserted below. definition holds up to 3500
        // characters.
        createStatements.add("CREATE TABLE V8_H_DM_COLUMN ("
                             + "\n    dm_column_id           " + longType + " NOT NULL,"
                             + "\n    dm_column_name         " + varcharType(255)  + " NOT NULL,"
                             + "\n    dm_column_type_id      " + intType  + " NOT NULL,"
                             + "\n    data_type              " + intType  + " NOT NULL,"
                             + "\n    rdbms_column_id        " + longType + ","
                             + "\n    definition             " + varcharType(3500) + ","
                             + "\n    dm_table_id            " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (dm_column_id),"
                             + "\n    " + foreignKey("dm_column_id") + " REFERENCES V8_H_HPSU_COLUMN(hpsu_column_id)" + CASCADE + ","
                             + "\n    " + foreignKey("dm_column_type_id") + " REFERENCES V8_H_CONSTANT(id),"
                             + "\n    " + foreignKey("rdbms_column_id") + " REFERENCES V8_H_DB_COLUMN(rdbms_column_id),"
                             + "\n    " + foreignKey("dm_table_id") + " REFERENCES V8_H_DM_TABLE(dm_table_id) "
                             + onDeleteCascade
                             + "\n) " + tableEngine);

        // Index numbering again follows the foreign-key columns in table order.
        createStatements.add("CREATE INDEX DMCOLUMNFKIDX1 ON V8_H_DM_COLUMN(dm_column_type_id ASC)");
        createStatements.add("CREATE INDEX DMCOLUMNFKIDX2 ON V8_H_DM_COLUMN(rdbms_column_id ASC)");
        createStatements.add("CREATE INDEX DMCOLUMNFKIDX3 ON V8_H_DM_COLUMN(dm_table_id ASC)");

        // No primary or unique key, so a section may have several digest rows and the same digest
        // may appear under several sections. Looking rows up by digest value relies on
        // DMDIGESTIDX.
        createStatements.add("CREATE TABLE V8_H_DM_DIGEST ("
                             + "\n    section_id   " + longType + " NOT NULL,"
                             + "\n    dm_digest    " + varcharType(40) + " NOT NULL,"
                             + "\n    " + foreignKey("section_id") + " REFERENCES V8_H_SECTION(section_id) "
                             + onDeleteCascade
                             + "\n)   " + tableEngine);

        // Plain (non-foreign-key) index on the digest value. It is created before the foreign-key
        // index and dropped after it.
        createStatements.add("CREATE INDEX DMDIGESTIDX ON V8_H_DM_DIGEST(dm_digest ASC)");
        createStatements.add("CREATE INDEX DMDIGESTFKIDX1 ON V8_H_DM_DIGEST(section_id ASC)");

        // Dependency edges between DataModel columns, keyed by the (parent, child) pair. Name and
        // type are copied for both ends. Only the parent key cascades unconditionally, and the
        // child key uses the dbType-dependent suffix.
        createStatements.add("CREATE TABLE V8_H_DM_META_DEP ("
                             + "\n    parent_dm_column_id    " + longType + " NOT NULL,"
                             + "\n    parent_col_name        " + varcharType(255)  + " NOT NULL,"
                             + "\n    parent_col_type_id     " + intType  + " NOT NULL,"
                             + "\n    child_dm_column_id     " + longType + " NOT NULL,"
                             + "\n    child_col_name         " + varcharType(255)  + " NOT NULL,"
                             + "\n    child_col_type_id      " + intType  + " NOT NULL,"
                             + "\n    PRIMARY KEY (parent_dm_column_id, child_dm_column_id),"
                             + "\n    " + foreignKey("parent_dm_column_id") + " REFERENCES V8_H_DM_COLUMN(dm_column_id) "
                             + onDeleteCascade + ","
                             + "\n    " + foreignKey("parent_col_type_id") + " REFERENCES V8_H_CONSTANT(id),"
                             + "\n    " + foreignKey("child_dm_column_id") + " REFERENCES V8_H_DM_COLUMN(dm_column_id)" + CASCADE + ","
                             + "\n    " + foreignKey("child_col_type_id") + " REFERENCES V8_H_CONSTANT(id)"
                             + "\n) " + tableEngine);

        // Four indexes, one per foreign-key column, so each side of the dependency and each type
        // id can be searched.
        createStatements.add("CREATE INDEX DMMETADEPFKIDX1 ON V8_H_DM_META_DEP(parent_dm_column_id ASC)");
        createStatements.add("CREATE INDEX DMMETADEPFKIDX2 ON V8_H_DM_META_DEP(parent_col_type_id ASC)");
        createStatements.add("CREATE INDEX DMMETADEPFKIDX3 ON V8_H_DM_META_DEP(child_dm_column_id ASC)");
        createStatements.add("CREATE INDEX DMMETADEPFKIDX4 ON V8_H_DM_META_DEP(child_col_type_id ASC)");

        // Same edge layout as V8_H_DM_META_DEP, but only the child's name and type are stored and
        // only child_col_type_id is tied to V8_H_CONSTANT.
        createStatements.add("CREATE TABLE V8_H_DM_LEAF_COL ("
                             + "\n    parent_dm_column_id    " + longType + " NOT NULL,"
                             + "\n    child_dm_column_id     " + longType + " NOT NULL,"
                             + "\n    child_col_name         " + varcharType(255)  + " NOT NULL,"
                             + "\n    child_col_type_id      " + intType  + " NOT NULL,"
                             + "\n    PRIMARY KEY (parent_dm_column_id, child_dm_column_id),"
                             + "\n    " + foreignKey("parent_dm_column_id") + " REFERENCES V8_H_DM_COLUMN(dm_column_id) "
                             + onDeleteCascade + ","
                             + "\n    " + foreignKey("child_dm_column_id") + " REFERENCES V8_H_DM_COLUMN(dm_column_id)" + CASCADE + ","
                             + "\n    " + foreignKey("child_col_type_id") + " REFERENCES V8_H_CONSTANT(id)"
                             + "\n) " + tableEngine);

        // Three foreign-key indexes, matching the three referencing columns of V8_H_DM_LEAF_COL.
        createStatements.add("CREATE INDEX DMLEAFCOLFKIDX1 ON V8_H_DM_LEAF_COL(parent_dm_column_id ASC)");
        createStatements.add("CREATE INDEX DMLEAFCOLFKIDX2 ON V8_H_DM_LEAF_COL(child_dm_column_id ASC)");
        createStatements.add("CREATE INDEX DMLEAFCOLFKIDX3 ON V8_H_DM_LEAF_COL(child_col_type_id ASC)");

        // A join is identified by its section plus the from and to column ids, so one section can
        // hold one join per ordered column pair. dm_join_type is a plain integer and dm_join_name
        // may be null.
        createStatements.add("CREATE TABLE V8_H_DM_JOIN ("
                             + "\n    section_id             " + longType + " NOT NULL,"
                             + "\n    from_hpsu_column_id    " + longType + " NOT NULL,"
                             + "\n    to_hpsu_column_id      " + longType + " NOT NULL,"
                             + "\n    dm_join_name           " + varcharType(255)  + ","
                             + "\n    dm_join_type           " + intType  + " NOT NULL,"
                             + "\n    PRIMARY KEY (section_id, from_hpsu_column_id, to_hpsu_column_id),"
                             + "\n    " + foreignKey("section_id") + " REFERENCES V8_H_SECTION(section_id) "
                             + onDeleteCascade + ","
                             + "\n    " + foreignKey("from_hpsu_column_id") + " REFERENCES V8_H_HPSU_COLUMN(hpsu_column_id)" + CASCADE + ","
                             + "\n    " + foreignKey("to_hpsu_column_id") + " REFERENCES V8_H_HPSU_COLUMN(hpsu_column_id)" + CASCADE
                             + "\n) " + tableEngine);

        // Both column ends and the section get their own index, matching the three foreign keys.
        createStatements.add("CREATE INDEX DMJOINFKIDX1 ON V8_H_DM_JOIN(section_id ASC)");
        createStatements.add("CREATE INDEX DMJOINFKIDX2 ON V8_H_DM_JOIN(from_hpsu_column_id ASC)");
        createStatements.add("CREATE INDEX DMJOINFKIDX3 ON V8_H_DM_JOIN(to_hpsu_column_id ASC)");

        // Limit columns have a generated id of their own rather than reusing an HPSU column id.
        if(dbType == 3)
        {
            // create sequences for V8_H_DM_LIMIT_COL
            createStatements.add("CREATE SEQUENCE V8_H_DM_LIMIT_COL_SEQ" + additionalSequenceParams);
        }
        // Rows leave with their DataModel column through the unconditional cascade on
        // dm_column_id. limit_value holds up to 3500 characters and may be null.
        createStatements.add("CREATE TABLE V8_H_DM_LIMIT_COL ("
                             + "\n    dm_limit_column_id     " + longType + " NOT NULL " + autoIncrement + ","
                             + "\n    dm_limit_column_name   " + varcharType(255) + " NOT NULL,"
                             + "\n    dm_column_id           " + longType + " NOT NULL,"
                             + "\n    limit_value            " + varcharType(3500) + ","
                             + "\n    parent_section_id      " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (dm_limit_column_id),"
                             + "\n    " + foreignKey("dm_column_id") + " REFERENCES V8_H_DM_COLUMN(dm_column_id) "
                             + onDeleteCascade + ","
                             + "\n    " + foreignKey("parent_section_id") + " REFERENCES V8_H_SECTION(section_id)" + CASCADE
                             + "\n) " + tableEngine);

        // Indexes on the two foreign-key columns of V8_H_DM_LIMIT_COL.
        createStatements.add("CREATE INDEX DMLIMITCOLFKIDX1 ON V8_H_DM_LIMIT_COL(dm_column_id ASC)");
        createStatements.add("CREATE INDEX DMLIMITCOLFKIDX2 ON V8_H_DM_LIMIT_COL(parent_section_id ASC)");

        // qry_query_id reuses a V8_H_HPSU_TABLE id, so a query is stored first as an HPSU table
        // row and then here. It is removed with its section through the unconditional cascade on
        // section_id.
        createStatements.add("CREATE TABLE V8_H_QRY_QUERY ("
                             + "\n    qry_query_id           " + longType + " NOT NULL,"
                             + "\n    qry_query_name         " + varcharType(255) + " NOT NULL,"
                             + "\n    qry_type_id            " + intType + " NOT NULL,"
                             + "\n    section_id             " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (qry_query_id),"
                             + "\n    " + foreignKey("qry_query_id") + " REFERENCES V8_H_HPSU_TABLE(hpsu_table_id)" + CASCADE + ","
                             + "\n    " + foreignKey("section_id") + " REFERENCES V8_H_SECTION(section_id) "
                             + onDeleteCascade
                             + "\n) " + tableEngine);

        // qry_query_id is the primary key, so only section_id needs an extra index.
        createStatements.add("CREATE INDEX QRYQUERYFKIDX1 ON V8_H_QRY_QUERY(section_id ASC)");

        // qry_column_id reuses a V8_H_HPSU_COLUMN id through a key that has no delete action for
        // any dbType. parent_qry_column_id is nullable, so top-level columns leave it empty, and
        // it links columns within this same table. Rows go away with their query through the
        // cascade on qry_query_id.
        createStatements.add("CREATE TABLE V8_H_QRY_COLUMN ("
                             + "\n    qry_column_id          " + longType + " NOT NULL,"
                             + "\n    qry_column_name        " + varcharType(255) + " NOT NULL,"
                             + "\n    qry_query_id           " + longType + " NOT NULL,"
                             + "\n    sql_definition         " + varcharType(3500) + ","
                             + "\n    descriptor_flag        " + intType + " NOT NULL,"
                             + "\n    parent_qry_column_id   " + longType + ","
                             + "\n    PRIMARY KEY (qry_column_id),"
                             + "\n    " + foreignKey("qry_column_id") + " REFERENCES V8_H_HPSU_COLUMN(hpsu_column_id),"
                             + "\n    " + foreignKey("qry_query_id") + " REFERENCES V8_H_QRY_QUERY(qry_query_id) "
                             + onDeleteCascade + ","
                             + "\n    " + foreignKey("parent_qry_column_id") + " REFERENCES V8_H_QRY_COLUMN(qry_column_id)" + CASCADE
                             + "\n) " + tableEngine);

        // Indexes on the query and parent-column keys. qry_column_id is covered by the primary
        // key.
        createStatements.add("CREATE INDEX QRYCOLUMNFKIDX1 ON V8_H_QRY_COLUMN(qry_query_id ASC)");
        createStatements.add("CREATE INDEX QRYCOLUMNFKIDX2 ON V8_H_QRY_COLUMN(parent_qry_column_id ASC)");

        // No primary key, so a section may carry several rows. simplified_ref may be null.
        createStatements.add("CREATE TABLE V8_H_QRY_DM_REF ("
                             + "\n    section_id             " + longType + " NOT NULL,"
                             + "\n    number_of_rows         " + intType + " NOT NULL,"
                             + "\n    simplified_ref         " + varcharType(255) + ","
                             + "\n    " + foreignKey("section_id") + " REFERENCES V8_H_SECTION(section_id) "
                             + onDeleteCascade
                             + "\n) " + tableEngine);

        // Index behind the cascade from V8_H_SECTION.
        createStatements.add("CREATE INDEX QRYDMREFFKIDX1 ON V8_H_QRY_DM_REF(section_id ASC)");

        // Link table between query columns and HPSU columns. The composite primary key stores each
        // pair once, and the link disappears with its query column through the unconditional
        // cascade.
        createStatements.add("CREATE TABLE V8_H_QRYCOL_DMCOL ("
                             + "\n    qry_column_id          " + longType + " NOT NULL,"
                             + "\n    hpsu_column_id         " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (qry_column_id, hpsu_column_id),"
                             + "\n    " + foreignKey("qry_column_id") + " REFERENCES V8_H_QRY_COLUMN(qry_column_id) "
                             + onDeleteCascade + ","
                             + "\n    " + foreignKey("hpsu_column_id") + " REFERENCES V8_H_HPSU_COLUMN(hpsu_column_id)" + CASCADE
                             + "\n) " + tableEngine);

        // One index per side of the link.
        createStatements.add("CREATE INDEX QRYCOLDMCOLFKIDX1 ON V8_H_QRYCOL_DMCOL(qry_column_id ASC)");
        createStatements.add("CREATE INDEX QRYCOLDMCOLFKIDX2 ON V8_H_QRYCOL_DMCOL(hpsu_column_id ASC)");

        // rs_column_id reuses a V8_H_HPSU_COLUMN id through a key with no delete action.
        // descriptor_flag must be a V8_H_CONSTANT id; going by the inserted descriptions, 101, 102
        // and 103 mark limit-only, display and sort columns.
        createStatements.add("CREATE TABLE V8_H_RS_COLUMN ("
                             + "\n    rs_column_id           " + longType + " NOT NULL,"
                             + "\n    rs_column_name         " + varcharType(255) + ","
                             + "\n    descriptor_flag        " + intType + " NOT NULL,"
                             + "\n    section_id             " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (rs_column_id),"
                             + "\n    " + foreignKey("rs_column_id") + " REFERENCES V8_H_HPSU_COLUMN(hpsu_column_id),"
                             + "\n    " + foreignKey("descriptor_flag") + " REFERENCES V8_H_CONSTANT(id),"
                             + "\n    " + foreignKey("section_id") + " REFERENCES V8_H_SECTION(section_id) "
                             + onDeleteCascade
                             + "\n) " + tableEngine);

        // rs_column_id is the primary key, so only descriptor_flag and section_id get extra
        // indexes.
        createStatements.add("CREATE INDEX RSCOLUMNFKIDX1 ON V8_H_RS_COLUMN(descriptor_flag ASC)");
        createStatements.add("CREATE INDEX RSCOLUMNFKIDX2 ON V8_H_RS_COLUMN(section_id ASC)");

        // Optional one-to-one extension of a result-set column holding a formula of up to 3500
        // characters. It is removed with that column.
        createStatements.add("CREATE TABLE V8_H_RS_COMP_ITEM ("
                             + "\n    rs_column_id           " + longType + " NOT NULL,"
                             + "\n    formula                " + varcharType(3500) + ","
                             + "\n    PRIMARY KEY (rs_column_id),"
                             + "\n    " + foreignKey("rs_column_id") + " REFERENCES V8_H_RS_COLUMN(rs_column_id) "
                             + onDeleteCascade
                             + "\n) " + tableEngine);

        // Same one-to-one shape as V8_H_RS_COMP_ITEM, here holding limit values.
        createStatements.add("CREATE TABLE V8_H_RS_LIMIT_COL ("
                             + "\n    rs_column_id           " + longType + " NOT NULL,"
                             + "\n    limit_values           " + varcharType(3500) + ","
                             + "\n    PRIMARY KEY (rs_column_id),"
                             + "\n    " + foreignKey("rs_column_id") + " REFERENCES V8_H_RS_COLUMN(rs_column_id) "
                             + onDeleteCascade
                             + "\n) " + tableEngine);

        // Neither a primary nor a unique key, so the same result-set/query column pair can be
        // stored more than once. Only the rs_column_id key cascades for every dbType.
        createStatements.add("CREATE TABLE V8_H_QRYCOL_RSCOL ("
                             + "\n    rs_column_id           " + longType + " NOT NULL,"
                             + "\n    qry_column_id          " + longType + " NOT NULL,"
                             + "\n    " + foreignKey("rs_column_id") + " REFERENCES V8_H_RS_COLUMN(rs_column_id) "
                             + onDeleteCascade + ","
                             + "\n    " + foreignKey("qry_column_id") + "  REFERENCES V8_H_QRY_COLUMN(qry_column_id)" + CASCADE
                             + "\n) " + tableEngine);

        // One index per side of the link.
        createStatements.add("CREATE INDEX QRYCOLRSCOLFKIDX1 ON V8_H_QRYCOL_RSCOL(rs_column_id ASC)");
        createStatements.add("CREATE INDEX QRYCOLRSCOLFKIDX2 ON V8_H_QRYCOL_RSCOL(qry_column_id ASC)");

        // Each result-set column appears here at most once, with exactly one parent result-set
        // column from the same V8_H_RS_COLUMN table.
        createStatements.add("CREATE TABLE V8_H_TBL_COLUMN ("
                             + "\n    rs_column_id           " + longType + " NOT NULL,"
                             + "\n    parent_rs_column_id    " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (rs_column_id),"
                             + "\n    " + foreignKey("rs_column_id") + " REFERENCES V8_H_RS_COLUMN(rs_column_id) "
                             + onDeleteCascade + ","
                             + "\n    " + foreignKey("parent_rs_column_id") + " REFERENCES V8_H_RS_COLUMN(rs_column_id)" + CASCADE
                             + "\n) " + tableEngine);

        // rs_column_id is the primary key, so only the parent column gets an index.
        createStatements.add("CREATE INDEX TBLCOLUMNFKIDX1 ON V8_H_TBL_COLUMN(parent_rs_column_id ASC)");

        // Sequence for V8_H_OLAP_NAMES's generated key, created only for dbType 3.
        if(dbType == 3)
        {
            // create sequences for V8_H_OLAP_NAMES
            createStatements.add("CREATE SEQUENCE V8_H_OLAP_NAMES_SEQ" + additionalSequenceParams);
        }
        // Shared pool of names. V8_H_OLAP_FILTER, V8_H_OLAP_DIM, V8_H_OLAP_MBRSEL and
        // V8_H_WA_DATASRC point at name_id without a delete action, so a name stays while any row
        // uses it. No key ties this table to a document.
        createStatements.add("CREATE TABLE V8_H_OLAP_NAMES ("
                             + "\n    name_id                " + longType + " NOT NULL " + autoIncrement + ","
                             + "\n    name                   " + varcharType(255)  + ","
                             + "\n    PRIMARY KEY (name_id)"
                             + "\n) " + tableEngine);

        // Sequence for V8_H_OLAP_QUERY's generated key, created only for dbType 3.
        if(dbType == 3)
        {
            // create sequences for V8_H_OLAP_QUERY
            createStatements.add("CREATE SEQUENCE V8_H_OLAP_QUERY_SEQ" + additionalSequenceParams);
        }
        // query_type_id is a plain integer with no reference to V8_H_CONSTANT. Filters,
        // dimensions, OLAP sections and data sources all cascade from this row.
        createStatements.add("CREATE TABLE V8_H_OLAP_QUERY ("
                             + "\n    query_id               " + longType + " NOT NULL " + autoIncrement + ","
                             + "\n    query_type_id          " + intType + " NOT NULL,"
                             + "\n    PRIMARY KEY (query_id)"
                             + "\n) " + tableEngine);

        // filter_id is not generated; the writer must supply it, and it has to be unique only
        // within its query because the key is (query_id, filter_id). Both name columns must
        // already exist in V8_H_OLAP_NAMES.
        createStatements.add("CREATE TABLE V8_H_OLAP_FILTER ("
                             + "\n    query_id               " + longType + " NOT NULL,"
                             + "\n    filter_id              " + longType + " NOT NULL,"
                             + "\n    dimension_name_id      " + longType + " NOT NULL,"
                             + "\n    member_name_id         " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (query_id, filter_id),"
                             + "\n    " + foreignKey("query_id") + " REFERENCES V8_H_OLAP_QUERY(query_id) "
                             + onDeleteCascade + ","
                             + "\n    " + foreignKey("dimension_name_id") + " REFERENCES V8_H_OLAP_NAMES(name_id),"
                             + "\n    " + foreignKey("member_name_id") + " REFERENCES V8_H_OLAP_NAMES(name_id)"
                             + "\n) " + tableEngine);

        // Three indexes covering the query and both name keys.
        createStatements.add("CREATE INDEX OLAPFILTERFKIDX1 ON V8_H_OLAP_FILTER(query_id ASC)");
        createStatements.add("CREATE INDEX OLAPFILTERFKIDX2 ON V8_H_OLAP_FILTER(dimension_name_id ASC)");
        createStatements.add("CREATE INDEX OLAPFILTERFKIDX3 ON V8_H_OLAP_FILTER(member_name_id ASC)");

        // Sequence for V8_H_OLAP_DIM's generated key, created only for dbType 3.
        if(dbType == 3)
        {
            // create sequences for V8_H_OLAP_DIM
            createStatements.add("CREATE SEQUENCE V8_H_OLAP_DIM_SEQ" + additionalSequenceParams);
        }
        // Dimensions get a generated id, so V8_H_OLAP_MBRSEL can key on it. axis_id is a plain
        // integer, and the dimension goes with its query through the cascade.
        createStatements.add("CREATE TABLE V8_H_OLAP_DIM ("
                             + "\n    dimension_id           " + longType + " NOT NULL " + autoIncrement + ","
                             + "\n    axis_id                " + intType + " NOT NULL,"
                             + "\n    query_id               " + longType + " NOT NULL,"
                             + "\n    dimension_name_id      " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (dimension_id),"
                             + "\n    " + foreignKey("query_id") + " REFERENCES V8_H_OLAP_QUERY(query_id) "
                             + onDeleteCascade + ","
                             + "\n    " + foreignKey("dimension_name_id") + " REFERENCES V8_H_OLAP_NAMES(name_id)"
                             + "\n) " + tableEngine);

        // Indexes on the query and name keys of V8_H_OLAP_DIM.
        createStatements.add("CREATE INDEX OLAPDIMFKIDX1 ON V8_H_OLAP_DIM(query_id ASC)");
        createStatements.add("CREATE INDEX OLAPDIMFKIDX2 ON V8_H_OLAP_DIM(dimension_name_id ASC)");

        // Member selections are numbered per dimension, since the key is (dimension_id, mbrsel_id)
        // and mbrsel_id is not generated. They are removed with their dimension.
        createStatements.add("CREATE TABLE V8_H_OLAP_MBRSEL ("
                             + "\n    dimension_id           " + longType + " NOT NULL,"
                             + "\n    mbrsel_id              " + longType + " NOT NULL,"
                             + "\n    member_name_id         " + longType + " NOT NULL,"
                             + "\n    mbrsel_type_id         " + intType + " NOT NULL,"
                             + "\n    PRIMARY KEY (dimension_id, mbrsel_id),"
                             + "\n    " + foreignKey("dimension_id") + " REFERENCES V8_H_OLAP_DIM(dimension_id) "
                             + onDeleteCascade + ","
                             + "\n    " + foreignKey("member_name_id") + " REFERENCES V8_H_OLAP_NAMES(name_id)"
                             + "\n) " + tableEngine);

        // Indexes on the dimension and member-name keys.
        createStatements.add("CREATE INDEX OLAPMBRSELFKIDX1 ON V8_H_OLAP_MBRSEL(dimension_id ASC)");
        createStatements.add("CREATE INDEX OLAPMBRSELFKIDX2 ON V8_H_OLAP_MBRSEL(member_name_id ASC)");

        // Links one section to one OLAP query, cascading from both sides, so deleting either the
        // section or the query removes the link. Deleting a section does not remove the
        // V8_H_OLAP_QUERY row itself.
        createStatements.add("CREATE TABLE V8_H_OLAP_SECTION ("
                             + "\n    section_id             " + longType + " NOT NULL,"
                             + "\n    query_id               " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (section_id),"
                             + "\n    " + foreignKey("section_id") + " REFERENCES V8_H_SECTION(section_id) "
                             + onDeleteCascade + ","
                             + "\n    " + foreignKey("query_id") + " REFERENCES V8_H_OLAP_QUERY(query_id) "
                             + onDeleteCascade
                             + "\n) " + tableEngine);

        // Only query_id needs an index, since section_id is the primary key.
        createStatements.add("CREATE INDEX OLAPSECTIONFKIDX1 ON V8_H_OLAP_SECTION(query_id ASC)");

        // Keyed by (query_id, datasrc_id), so datasrc_id must be unique only within a query and is
        // supplied by the writer. The row is removed when either its document or its query is
        // deleted.
        createStatements.add("CREATE TABLE V8_H_WA_DATASRC ("
                             + "\n    datasrc_id             " + longType + " NOT NULL,"
                             + "\n    document_id            " + longType + " NOT NULL,"
                             + "\n    query_id               " + longType + " NOT NULL,"
                             + "\n    datasrc_name_id        " + longType + " NOT NULL,"
                             + "\n    PRIMARY KEY (query_id, datasrc_id),"
                             + "\n    " + foreignKey("document_id") + " REFERENCES V8_H_DOCUMENT(document_id) "
                             + onDeleteCascade + ","
                             + "\n    " + foreignKey("query_id") + " REFERENCES V8_H_OLAP_QUERY(query_id) "
                             + onDeleteCascade + ","
                             + "\n    " + foreignKey("datasrc_name_id") + " REFERENCES V8_H_OLAP_NAMES(name_id)"
                             + "\n) " + tableEngine);

        // Indexes on each of the three foreign-key columns of V8_H_WA_DATASRC.
        createStatements.add("CREATE INDEX WADATASRCFKIDX1 ON V8_H_WA_DATASRC(document_id ASC)");
        createStatements.add("CREATE INDEX WADATASRCFKIDX2 ON V8_H_WA_DATASRC(query_id ASC)");
        createStatements.add("CREATE INDEX WADATASRCFKIDX3 ON V8_H_WA_DATASRC(datasrc_name_id ASC)");

        // drop statements
        if (dbType == 3)
        {
            // The sequences are dropped before any index or table, listed in the reverse order of
            // their creation, and cover the same set that dbType 3 created.
            dropStatements.add("DROP SEQUENCE V8_H_DM_LIMIT_COL_SEQ");
            dropStatements.add("DROP SEQUENCE V8_H_DB_COLUMN_SEQ");
            dropStatements.add("DROP SEQUENCE V8_H_DB_TABLE_SEQ");
            dropStatements.add("DROP SEQUENCE V8_H_DB_OWNER_SEQ");
            dropStatements.add("DROP SEQUENCE V8_H_DB_DATABASE_SEQ");
            dropStatements.add("DROP SEQUENCE V8_H_HPSU_COLUMN_SEQ");
            dropStatements.add("DROP SEQUENCE V8_H_OBJECT_ID_SEQ");
            dropStatements.add("DROP SEQUENCE V8_H_DOCUMENT_SEQ");
            dropStatements.add("DROP SEQUENCE V8_H_OLAP_NAMES_SEQ");
            dropStatements.add("DROP SEQUENCE V8_H_OLAP_QUERY_SEQ");
            dropStatements.add("DROP SEQUENCE V8_H_OLAP_DIM_SEQ");
        }

        // these database types (2 and MySQL) need the index names qualified with their table
        if (dbType == DBConstants.DB_SQLSERVER || dbType == DBConstants.DB_MYSQL)
        {
            // Indexes are dropped in exact reverse of their creation order, starting with the
            // V8_H_WA_DATASRC indexes and ending with DOCUMENTENCIDX, and both branches list the
            // same index names. For DB_MYSQL these TABLE.INDEX forms are rewritten by the loop
            // below.
            dropStatements.add("DROP INDEX V8_H_WA_DATASRC.WADATASRCFKIDX3");
            dropStatements.add("DROP INDEX V8_H_WA_DATASRC.WADATASRCFKIDX2");
            dropStatements.add("DROP INDEX V8_H_WA_DATASRC.WADATASRCFKIDX1");
            dropStatements.add("DROP INDEX V8_H_OLAP_SECTION.OLAPSECTIONFKIDX1");
            dropStatements.add("DROP INDEX V8_H_OLAP_MBRSEL.OLAPMBRSELFKIDX2");
            dropStatements.add("DROP INDEX V8_H_OLAP_MBRSEL.OLAPMBRSELFKIDX1");
            dropStatements.add("DROP INDEX V8_H_OLAP_DIM.OLAPDIMFKIDX2");
            dropStatements.add("DROP INDEX V8_H_OLAP_DIM.OLAPDIMFKIDX1");
            dropStatements.add("DROP INDEX V8_H_OLAP_FILTER.OLAPFILTERFKIDX3");
            dropStatements.add("DROP INDEX V8_H_OLAP_FILTER.OLAPFILTERFKIDX2");
            dropStatements.add("DROP INDEX V8_H_OLAP_FILTER.OLAPFILTERFKIDX1");
            dropStatements.add("DROP INDEX V8_H_TBL_COLUMN.TBLCOLUMNFKIDX1");
            dropStatements.add("DROP INDEX V8_H_QRYCOL_RSCOL.QRYCOLRSCOLFKIDX2");
            dropStatements.add("DROP INDEX V8_H_QRYCOL_RSCOL.QRYCOLRSCOLFKIDX1");
            dropStatements.add("DROP INDEX V8_H_RS_COLUMN.RSCOLUMNFKIDX2");
            dropStatements.add("DROP INDEX V8_H_RS_COLUMN.RSCOLUMNFKIDX1");
            dropStatements.add("DROP INDEX V8_H_QRYCOL_DMCOL.QRYCOLDMCOLFKIDX2");
            dropStatements.add("DROP INDEX V8_H_QRYCOL_DMCOL.QRYCOLDMCOLFKIDX1");
            dropStatements.add("DROP INDEX V8_H_QRY_DM_REF.QRYDMREFFKIDX1");
            dropStatements.add("DROP INDEX V8_H_QRY_COLUMN.QRYCOLUMNFKIDX2");
            dropStatements.add("DROP INDEX V8_H_QRY_COLUMN.QRYCOLUMNFKIDX1");
            dropStatements.add("DROP INDEX V8_H_QRY_QUERY.QRYQUERYFKIDX1");
            dropStatements.add("DROP INDEX V8_H_DM_LIMIT_COL.DMLIMITCOLFKIDX2");
            dropStatements.add("DROP INDEX V8_H_DM_LIMIT_COL.DMLIMITCOLFKIDX1");
            dropStatements.add("DROP INDEX V8_H_DM_JOIN.DMJOINFKIDX3");
            dropStatements.add("DROP INDEX V8_H_DM_JOIN.DMJOINFKIDX2");
            dropStatements.add("DROP INDEX V8_H_DM_JOIN.DMJOINFKIDX1");
            dropStatements.add("DROP INDEX V8_H_DM_LEAF_COL.DMLEAFCOLFKIDX3");
            dropStatements.add("DROP INDEX V8_H_DM_LEAF_COL.DMLEAFCOLFKIDX2");
            dropStatements.add("DROP INDEX V8_H_DM_LEAF_COL.DMLEAFCOLFKIDX1");
            dropStatements.add("DROP INDEX V8_H_DM_META_DEP.DMMETADEPFKIDX4");
            dropStatements.add("DROP INDEX V8_H_DM_META_DEP.DMMETADEPFKIDX3");
            dropStatements.add("DROP INDEX V8_H_DM_META_DEP.DMMETADEPFKIDX2");
            dropStatements.add("DROP INDEX V8_H_DM_META_DEP.DMMETADEPFKIDX1");
            dropStatements.add("DROP INDEX V8_H_DM_DIGEST.DMDIGESTFKIDX1");
            dropStatements.add("DROP INDEX V8_H_DM_DIGEST.DMDIGESTIDX");
            dropStatements.add("DROP INDEX V8_H_DM_COLUMN.DMCOLUMNFKIDX3");
            dropStatements.add("DROP INDEX V8_H_DM_COLUMN.DMCOLUMNFKIDX2");
            dropStatements.add("DROP INDEX V8_H_DM_COLUMN.DMCOLUMNFKIDX1");
            dropStatements.add("DROP INDEX V8_H_DM_TABLE.DMTABLEFKIDX3");
            dropStatements.add("DROP INDEX V8_H_DM_TABLE.DMTABLEFKIDX2");
            dropStatements.add("DROP INDEX V8_H_DM_TABLE.DMTABLEFKIDX1");
            dropStatements.add("DROP INDEX V8_H_DB_COLUMN.DBCOLUMNFKIDX1");
            dropStatements.add("DROP INDEX V8_H_DB_TABLE.DBTABLEFKIDX1");
            dropStatements.add("DROP INDEX V8_H_DB_OWNER.DBOWNERFKIDX1");
            dropStatements.add("DROP INDEX V8_H_HPSU_COLUMN.HPSUCOLUMNFKIDX1");
            dropStatements.add("DROP INDEX V8_H_HPSU_TABLE.HPSUTABLEFKIDX2");
            dropStatements.add("DROP INDEX V8_H_HPSU_TABLE.HPSUTABLEFKIDX1");
            dropStatements.add("DROP INDEX V8_H_SECTION_DEP.SECTIONDEPFKIDX4");
            dropStatements.add("DROP INDEX V8_H_SECTION_DEP.SECTIONDEPFKIDX3");
            dropStatements.add("DROP INDEX V8_H_SECTION_DEP.SECTIONDEPFKIDX2");
            dropStatements.add("DROP INDEX V8_H_SECTION_DEP.SECTIONDEPFKIDX1");
            dropStatements.add("DROP INDEX V8_H_SECTION.SECTIONFKIDX2");
            dropStatements.add("DROP INDEX V8_H_SECTION.SECTIONFKIDX1");
            dropStatements.add("DROP INDEX V8_H_OBJECT_ID.OBJECTIDFKIDX1");
            dropStatements.add("DROP INDEX V8_H_DOCUMENT.DOCUMENTENCIDX");
        }
        else
        {
            // Every other dbType names each index without its table.
            dropStatements.add("DROP INDEX WADATASRCFKIDX3");
            dropStatements.add("DROP INDEX WADATASRCFKIDX2");
            dropStatements.add("DROP INDEX WADATASRCFKIDX1");
            dropStatements.add("DROP INDEX OLAPSECTIONFKIDX1");
            dropStatements.add("DROP INDEX OLAPMBRSELFKIDX2");
            dropStatements.add("DROP INDEX OLAPMBRSELFKIDX1");
            dropStatements.add("DROP INDEX OLAPDIMFKIDX2");
            dropStatements.add("DROP INDEX OLAPDIMFKIDX1");
            dropStatements.add("DROP INDEX OLAPFILTERFKIDX3");
            dropStatements.add("DROP INDEX OLAPFILTERFKIDX2");
            dropStatements.add("DROP INDEX OLAPFILTERFKIDX1");
            dropStatements.add("DROP INDEX TBLCOLUMNFKIDX1");
            dropStatements.add("DROP INDEX QRYCOLRSCOLFKIDX2");
            dropStatements.add("DROP INDEX QRYCOLRSCOLFKIDX1");
            dropStatements.add("DROP INDEX RSCOLUMNFKIDX2");
            dropStatements.add("DROP INDEX RSCOLUMNFKIDX1");
            dropStatements.add("DROP INDEX QRYCOLDMCOLFKIDX2");
            dropStatements.add("DROP INDEX QRYCOLDMCOLFKIDX1");
            dropStatements.add("DROP INDEX QRYDMREFFKIDX1");
            dropStatements.add("DROP INDEX QRYCOLUMNFKIDX2");
            dropStatements.add("DROP INDEX QRYCOLUMNFKIDX1");
            dropStatements.add("DROP INDEX QRYQUERYFKIDX1");
            dropStatements.add("DROP INDEX DMLIMITCOLFKIDX2");
            dropStatements.add("DROP INDEX DMLIMITCOLFKIDX1");
            dropStatements.add("DROP INDEX DMJOINFKIDX3");
            dropStatements.add("DROP INDEX DMJOINFKIDX2");
            dropStatements.add("DROP INDEX DMJOINFKIDX1");
            dropStatements.add("DROP INDEX DMLEAFCOLFKIDX3");
            dropStatements.add("DROP INDEX DMLEAFCOLFKIDX2");
            dropStatements.add("DROP INDEX DMLEAFCOLFKIDX1");
            dropStatements.add("DROP INDEX DMMETADEPFKIDX4");
            dropStatements.add("DROP INDEX DMMETADEPFKIDX3");
            dropStatements.add("DROP INDEX DMMETADEPFKIDX2");
            dropStatements.add("DROP INDEX DMMETADEPFKIDX1");
            dropStatements.add("DROP INDEX DMDIGESTFKIDX1");
            dropStatements.add("DROP INDEX DMDIGESTIDX");
            dropStatements.add("DROP INDEX DMCOLUMNFKIDX3");
            dropStatements.add("DROP INDEX DMCOLUMNFKIDX2");
            dropStatements.add("DROP INDEX DMCOLUMNFKIDX1");
            dropStatements.add("DROP INDEX DMTABLEFKIDX3");
            dropStatements.add("DROP INDEX DMTABLEFKIDX2");
            dropStatements.add("DROP INDEX DMTABLEFKIDX1");
            dropStatements.add("DROP INDEX DBCOLUMNFKIDX1");
            dropStatements.add("DROP INDEX DBTABLEFKIDX1");
            dropStatements.add("DROP INDEX DBOWNERFKIDX1");
            dropStatements.add("DROP INDEX HPSUCOLUMNFKIDX1");
            dropStatements.add("DROP INDEX HPSUTABLEFKIDX2");
            dropStatements.add("DROP INDEX HPSUTABLEFKIDX1");
            dropStatements.add("DROP INDEX SECTIONDEPFKIDX4");
            dropStatements.add("DROP INDEX SECTIONDEPFKIDX3");
            dropStatements.add("DROP INDEX SECTIONDEPFKIDX2");
            dropStatements.add("DROP INDEX SECTIONDEPFKIDX1");
            dropStatements.add("DROP INDEX SECTIONFKIDX2");
            dropStatements.add("DROP INDEX SECTIONFKIDX1");
            dropStatements.add("DROP INDEX OBJECTIDFKIDX1");
            dropStatements.add("DROP INDEX DOCUMENTENCIDX");
        }
        // MySQL takes the table after ON, so TABLE.INDEX becomes INDEX ON TABLE.
        if (dbType == DBConstants.DB_MYSQL)
        {
            // Rewrites in place, so each index drop keeps its position. The loop runs before the
            // DROP TABLE lines are added and scans only the sequence and index statements.
            for (java.util.ListIterator it = ((java.util.List) dropStatements).listIterator(); it.hasNext();)
            {
                // Example: "DROP INDEX V8_H_DM_JOIN.DMJOINFKIDX3" matches with $1 = V8_H_DM_JOIN
                // and $2 = DMJOINFKIDX3 and becomes "DROP INDEX DMJOINFKIDX3 ON V8_H_DM_JOIN". The
                // pattern is anchored at both ends and needs the dot, so any entry without a
                // TABLE.INDEX name is left as it was.
                it.set(((String) it.next()).replaceFirst("^DROP INDEX (\\w+)\\.(\\w+)$", "DROP INDEX $2 ON $1"));
            }
        }

        // Tables are dropped in exact reverse of their creation order. Since each foreign key
        // points to a table created earlier (or to its own table), every table is dropped before
        // the tables it references, and V8_H_CONSTANT, which many tables reference, goes last.
        dropStatements.add("DROP TABLE V8_H_WA_DATASRC");
        dropStatements.add("DROP TABLE V8_H_OLAP_SECTION");
        dropStatements.add("DROP TABLE V8_H_OLAP_MBRSEL");
        dropStatements.add("DROP TABLE V8_H_OLAP_DIM");
        dropStatements.add("DROP TABLE V8_H_OLAP_FILTER");
        dropStatements.add("DROP TABLE V8_H_OLAP_QUERY");
        dropStatements.add("DROP TABLE V8_H_OLAP_NAMES");
        dropStatements.add("DROP TABLE V8_H_TBL_COLUMN");
        dropStatements.add("DROP TABLE V8_H_QRYCOL_RSCOL");
        dropStatements.add("DROP TABLE V8_H_RS_LIMIT_COL");
        dropStatements.add("DROP TABLE V8_H_RS_COMP_ITEM");
        dropStatements.add("DROP TABLE V8_H_RS_COLUMN");
        dropStatements.add("DROP TABLE V8_H_QRYCOL_DMCOL");
        dropStatements.add("DROP TABLE V8_H_QRY_DM_REF");
        dropStatements.add("DROP TABLE V8_H_QRY_COLUMN");
        dropStatements.add("DROP TABLE V8_H_QRY_QUERY");
        dropStatements.add("DROP TABLE V8_H_DM_LIMIT_COL");
        dropStatements.add("DROP TABLE V8_H_DM_JOIN");
        dropStatements.add("DROP TABLE V8_H_DM_LEAF_COL");
        dropStatements.add("DROP TABLE V8_H_DM_META_DEP");
        dropStatements.add("DROP TABLE V8_H_DM_DIGEST");
        dropStatements.add("DROP TABLE V8_H_DM_COLUMN");
        dropStatements.add("DROP TABLE V8_H_DM_TABLE");
        dropStatements.add("DROP TABLE V8_H_DM_SECTION");
        dropStatements.add("DROP TABLE V8_H_DB_COLUMN");
        dropStatements.add("DROP TABLE V8_H_DB_TABLE");
        dropStatements.add("DROP TABLE V8_H_DB_OWNER");
        dropStatements.add("DROP TABLE V8_H_DB_DATABASE");
        dropStatements.add("DROP TABLE V8_H_HPSU_COLUMN");
        dropStatements.add("DROP TABLE V8_H_HPSU_TABLE");
        dropStatements.add("DROP TABLE V8_H_SECTION_DEP");
        dropStatements.add("DROP TABLE V8_H_SECTION");
        dropStatements.add("DROP TABLE V8_H_OBJECT_ID");
        dropStatements.add("DROP TABLE V8_H_DOCUMENT");
        dropStatements.add("DROP TABLE V8_H_CONSTANT");

        // constants
        String header = "INSERT INTO V8_H_CONSTANT (id, name, description) VALUES (";

        // Each id is concatenated into the text as a decimal number. For example, header + 1 + ...
        // gives "INSERT INTO V8_H_CONSTANT (id, name, description) VALUES (1, 'Unknown', 'Numeric
        // type ID for an unknown Section.')". Because values are inlined in single quotes, a name
        // or description containing an apostrophe would have to double it. Ids 1 to 12 are the
        // section types used by section_type_id and similar columns.
        insertStatements.add(header+1+", 'Unknown', 'Numeric type ID for an unknown Section.')");
        insertStatements.add(header+2+", 'Dashboard', 'Numeric type ID for a Dashboard Section.')");
        insertStatements.add(header+3+", 'Chart', 'Numeric type ID for a Chart Section.')");
        insertStatements.add(header+4+", 'DataModel', 'Numeric type ID for a DataModel Section.')");
        insertStatements.add(header+5+", 'Import', 'Numeric type ID for an Import Section.')");
        insertStatements.add(header+6+", 'MDDQuery', 'Numeric type ID for an MDD Query Section.')");
        insertStatements.add(header+7+", 'Pivot', 'Numeric type ID for a Pivot Section.')");
        insertStatements.add(header+8+", 'Query', 'Numeric type ID for a Query Section.')");
        insertStatements.add(header+9+", 'Report', 'Numeric type ID for a Report Section.')");
        insertStatements.add(header+10+", 'Result', 'Numeric type ID for a Result Section.')");
        insertStatements.add(header+11+", 'Table', 'Numeric type ID for a Table Section.')");
        insertStatements.add(header+12+", 'OLAPQuery', 'Numeric type ID for an OLAP Section.')");

        // 101 to 103 are the column-usage flags referenced by V8_H_RS_COLUMN.descriptor_flag.
        insertStatements.add(header+101+", 'limitOnlyColumn', 'Specify a column is only used in a limit (no display).')");
        insertStatements.add(header+102+", 'displayColumn', 'Specify a column is used for display but not sorting.')");
        insertStatements.add(header+103+", 'sortColumn', 'Specify a column is used for both display and sorting.')");

        // 111 to 114 describe query record kinds. No key in this schema refers to them.
        insertStatements.add(header+111+", 'SQL Query', 'Query record represents an SQL Query.')");
        insertStatements.add(header+112+", 'MDD Fact Column', 'Query record represents OLAP fact columns.')");
        insertStatements.add(header+113+", 'MDD Side Column', 'Query record represents OLAP side columns.')");
        insertStatements.add(header+114+", 'MDD Top Column', 'Query record represents OLAP top columns.')");

        // Ids are primary keys, so running the insert list twice against the same table fails on
        // the first duplicate id.
        insertStatements.add(header+201+", 'harvest', 'Code allocated to the HARVEST command.')");
        insertStatements.add(header+202+", 'delete', 'Code allocated to the DELETE command.')");
        insertStatements.add(header+203+", 'synchronize', 'Code allocated to the SYNCHRONIZE command.')");

        // Status values: 301 to 305 for an action and 320 to 322 for its undo. The gap between the
        // two groups leaves room without clashing with other ids.
        insertStatements.add(header+301+", 'pending', 'Entry in the Harvester queue is pending execution.')");
        insertStatements.add(header+302+", 'Execution successful', 'Action (HARVEST or REMOVE) was executed successfully.')");
        insertStatements.add(header+303+", 'Failed', 'Document could not be harvested.')");
        insertStatements.add(header+304+", 'Execution partially successful', 'The action was partially executed.')");
        insertStatements.add(header+305+", 'Cancelled', 'The action was cancelled.')");
        insertStatements.add(header+320+", 'Undo undefined ', 'Undo has not been submitted.')");
        insertStatements.add(header+321+", 'Undo successful', 'Undo was executed successfully.')");
        insertStatements.add(header+322+", 'Undo failed', 'Could not execute undo.')");
        
        // Inserted as 341, 342 and then 340. The order does not matter because these rows
        // reference nothing and the key only needs distinct ids.
        insertStatements.add(header+341+", 'Transformer Script Action', 'Transformer Script Action type.')");
        insertStatements.add(header+342+", 'Transformer System Action', 'Transformer System Action type.')");
        insertStatements.add(header+340+", 'Harvester Action', 'Harvester Action type.')");

        // 410 and 411 are the table kinds meant for V8_H_DM_TABLE.dm_table_type_id.
        insertStatements.add(header+410+", 'DM Table', 'Table of a DataModel is a DB table.')");
        insertStatements.add(header+411+", 'DM Meta Topic', 'Table of a DataModel is a Meta Topic.')");

        // 420 to 422 are the column kinds meant for V8_H_DM_COLUMN.dm_column_type_id.
        insertStatements.add(header+420+", 'DM DB Pointer', 'The DM column points to an RDBMS column.')");
        insertStatements.add(header+421+", 'DM Meta Topic Item', 'The column is a DataModel Meta Topic Item')");
        insertStatements.add(header+422+", 'DM Meta Topic Local Item', 'The column is a DataModel Meta Topic Local Item')");

        // Added after 410 to 422 but numbered below them, which is fine since only uniqueness of
        // id is enforced.
        insertStatements.add(header+401+", 'Add Version', 'Publisher command for adding a version to a repository file.')");
        insertStatements.add(header+402+", 'Add File', 'Publisher command for adding a file to the repository.')");

        // 550 to 555 are the log levels, the last group of constants.
        insertStatements.add(header+550+", 'Always', 'Log Level Always.')");
        insertStatements.add(header+551+", 'Debug', 'Log Level Debug.')");
        insertStatements.add(header+552+", 'Info', 'Log Level Info.')");
        insertStatements.add(header+553+", 'Warn', 'Log Level Warn.')");
        insertStatements.add(header+554+", 'Error', 'Log Level Error.')");
        insertStatements.add(header+555+", 'Fatal', 'Log Level Fatal.')");
    }

    /**
     * Prints to STDOUT the drop, create and insert scripts for the Registry tables.
     */
    public static void main(String[] args)
    {
        // dbType is fixed at 2 and usingPublisher at true. The printed script therefore expects
        // V8_CONT_VERSION to exist and contains no CREATE SEQUENCE statements, which are added
        // only for dbType 3.
        AdminStatementRegistry registry = new AdminStatementRegistry(2, true);
        
        // Drops come first, so the output can be run against a schema that already holds these
        // objects and rebuild it from scratch.
        registry.printDropStatements("\n", System.out);
        System.out.print("\n");
        // The create section is given a double newline where the drop and insert sections get a
        // single one, and a newline is printed between sections.
        registry.printCreateStatements("\n\n", System.out);
        System.out.print("\n");
        // Inserts come last because the constant rows need V8_H_CONSTANT to exist.
        registry.printInsertStatements("\n", System.out);
    }
}
