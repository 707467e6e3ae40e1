-- Change management tables (harvester V8_H_*, harvester service V8_HS_*, script service V8_TR_*),
-- MariaDB/MySQL. Generated from the code's own statements (harvester.db.AdminStatementRegistry
-- with usingPublisher false, harvester.service.db.AdminStatementRegistry and
-- transformer.service.db.AdminStatementRegistry, database type 0), as SqlScriptWriter writes
-- mysql-create.sql and mysql-init.sql, made re-runnable. usingPublisher false leaves out the
-- foreign key from V8_H_DOCUMENT to V8_CONT_VERSION, whose key on (CONTAINER_UUID,
-- VERSION_NUMBER) transformer.sql makes after this file.

CREATE TABLE IF NOT EXISTS V8_H_CONSTANT (
    id                     INT            NOT NULL,
    name                   VARCHAR(255)   NOT NULL,
    description            VARCHAR(255)   NOT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS V8_H_DOCUMENT (
    document_id            BIGINT         NOT NULL AUTO_INCREMENT,
    time_harvested         DATETIME       NOT NULL,
    uuid                   VARCHAR(64)   ,
    version                INT           ,
    path                   TEXT           NOT NULL,
    parent_folder          VARCHAR(255)   NOT NULL,
    document               VARCHAR(255)   NOT NULL,
    encoding               VARCHAR(255)   NOT NULL,
    mime_type              VARCHAR(255)   NOT NULL,
    PRIMARY KEY (document_id)
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS DOCUMENTENCIDX ON V8_H_DOCUMENT(encoding);
CREATE TABLE IF NOT EXISTS V8_H_OBJECT_ID (
    oid                    BIGINT         NOT NULL AUTO_INCREMENT,
    document_id            BIGINT         NOT NULL,
    PRIMARY KEY (oid),
    INDEX (document_id), FOREIGN KEY (document_id) REFERENCES V8_H_DOCUMENT(document_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS OBJECTIDFKIDX1 ON V8_H_OBJECT_ID(document_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_SECTION (
    section_id             BIGINT         NOT NULL,
    section_name           VARCHAR(255)   NOT NULL,
    section_type_id        INT            NOT NULL,
    document_id            BIGINT         NOT NULL,
    PRIMARY KEY (section_id),
    INDEX (section_id), FOREIGN KEY (section_id) REFERENCES V8_H_OBJECT_ID(oid) ON DELETE CASCADE,
    INDEX (section_type_id), FOREIGN KEY (section_type_id) REFERENCES V8_H_CONSTANT(id),
    INDEX (document_id), FOREIGN KEY (document_id) REFERENCES V8_H_DOCUMENT(document_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS SECTIONFKIDX1 ON V8_H_SECTION(section_type_id ASC);
CREATE INDEX IF NOT EXISTS SECTIONFKIDX2 ON V8_H_SECTION(document_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_SECTION_DEP (
    parent_section_id        BIGINT         NOT NULL,
    parent_section_name      VARCHAR(255)   NOT NULL,
    parent_type_id           INT            NOT NULL,
    child_section_id         BIGINT         NOT NULL,
    child_section_name       VARCHAR(255)   NOT NULL,
    child_type_id            INT            NOT NULL,
    document_id              BIGINT         NOT NULL,
    PRIMARY KEY (parent_section_id, child_section_id),
    INDEX (parent_section_id), FOREIGN KEY (parent_section_id) REFERENCES V8_H_SECTION(section_id) ON DELETE CASCADE,
    INDEX (child_section_id), FOREIGN KEY (child_section_id) REFERENCES V8_H_SECTION(section_id) ON DELETE CASCADE,
    INDEX (parent_type_id), FOREIGN KEY (parent_type_id) REFERENCES V8_H_CONSTANT(id),
    INDEX (child_type_id), FOREIGN KEY (child_type_id) REFERENCES V8_H_CONSTANT(id)
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS SECTIONDEPFKIDX1 ON V8_H_SECTION_DEP(parent_section_id ASC);
CREATE INDEX IF NOT EXISTS SECTIONDEPFKIDX2 ON V8_H_SECTION_DEP(child_section_id ASC);
CREATE INDEX IF NOT EXISTS SECTIONDEPFKIDX3 ON V8_H_SECTION_DEP(parent_type_id ASC);
CREATE INDEX IF NOT EXISTS SECTIONDEPFKIDX4 ON V8_H_SECTION_DEP(child_type_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_HPSU_TABLE (
    hpsu_table_id          BIGINT         NOT NULL,
    hpsu_table_name        VARCHAR(255)   NOT NULL,
    hpsu_table_type_id     INT            NOT NULL,
    document_id            BIGINT         NOT NULL,
    PRIMARY KEY (hpsu_table_id),
    INDEX (hpsu_table_id), FOREIGN KEY (hpsu_table_id) REFERENCES V8_H_OBJECT_ID(oid) ON DELETE CASCADE,
    INDEX (hpsu_table_type_id), FOREIGN KEY (hpsu_table_type_id) REFERENCES V8_H_CONSTANT(id),
    INDEX (document_id), FOREIGN KEY (document_id) REFERENCES V8_H_DOCUMENT(document_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS HPSUTABLEFKIDX1 ON V8_H_HPSU_TABLE(hpsu_table_type_id ASC);
CREATE INDEX IF NOT EXISTS HPSUTABLEFKIDX2 ON V8_H_HPSU_TABLE(document_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_HPSU_COLUMN (
    hpsu_column_id         BIGINT         NOT NULL AUTO_INCREMENT,
    hpsu_column_name       VARCHAR(255)  ,
    hpsu_table_id          BIGINT         NOT NULL,
    PRIMARY KEY (hpsu_column_id),
    INDEX (hpsu_table_id), FOREIGN KEY (hpsu_table_id) REFERENCES V8_H_HPSU_TABLE(hpsu_table_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS HPSUCOLUMNFKIDX1 ON V8_H_HPSU_COLUMN(hpsu_table_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_DB_DATABASE (
    rdbms_database_id      BIGINT         NOT NULL AUTO_INCREMENT,
    database_name          VARCHAR(255)  ,
    PRIMARY KEY (rdbms_database_id)
) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS V8_H_DB_OWNER (
    rdbms_owner_id         BIGINT         NOT NULL AUTO_INCREMENT,
    owner_name             VARCHAR(255)  ,
    rdbms_database_id      BIGINT         NOT NULL,
    PRIMARY KEY (rdbms_owner_id),
    INDEX (rdbms_database_id), FOREIGN KEY (rdbms_database_id) REFERENCES V8_H_DB_DATABASE(rdbms_database_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS DBOWNERFKIDX1 ON V8_H_DB_OWNER(rdbms_database_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_DB_TABLE (
    rdbms_table_id         BIGINT         NOT NULL AUTO_INCREMENT,
    rdbms_table_name       VARCHAR(255)   NOT NULL,
    rdbms_owner_id         BIGINT         NOT NULL,
    PRIMARY KEY (rdbms_table_id),
    INDEX (rdbms_owner_id), FOREIGN KEY (rdbms_owner_id) REFERENCES V8_H_DB_OWNER(rdbms_owner_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS DBTABLEFKIDX1 ON V8_H_DB_TABLE(rdbms_owner_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_DB_COLUMN (
    rdbms_column_id        BIGINT         NOT NULL AUTO_INCREMENT,
    rdbms_column_name      VARCHAR(255)   NOT NULL,
    data_type              VARCHAR(255)  ,
    rdbms_table_id         BIGINT         NOT NULL,
    PRIMARY KEY (rdbms_column_id),
    INDEX (rdbms_table_id), FOREIGN KEY (rdbms_table_id) REFERENCES V8_H_DB_TABLE(rdbms_table_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS DBCOLUMNFKIDX1 ON V8_H_DB_COLUMN(rdbms_table_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_DM_SECTION (
    section_id             BIGINT         NOT NULL,
    join_type_id           INT            NOT NULL,
    is_master_dm           INT            NOT NULL,
    PRIMARY KEY (section_id),
    INDEX (section_id), FOREIGN KEY (section_id) REFERENCES V8_H_SECTION(section_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS V8_H_DM_TABLE (
    dm_table_id            BIGINT         NOT NULL,
    dm_table_name          VARCHAR(255)   NOT NULL,
    dm_table_type_id       INT            NOT NULL,
    rdbms_table_id         BIGINT        ,
    section_id             BIGINT         NOT NULL,
    PRIMARY KEY (dm_table_id),
    INDEX (dm_table_id), FOREIGN KEY (dm_table_id) REFERENCES V8_H_HPSU_TABLE(hpsu_table_id) ON DELETE CASCADE,
    INDEX (dm_table_type_id), FOREIGN KEY (dm_table_type_id) REFERENCES V8_H_CONSTANT(id),
    INDEX (rdbms_table_id), FOREIGN KEY (rdbms_table_id) REFERENCES V8_H_DB_TABLE(rdbms_table_id),
    INDEX (section_id), FOREIGN KEY (section_id) REFERENCES V8_H_SECTION(section_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS DMTABLEFKIDX1 ON V8_H_DM_TABLE(dm_table_type_id ASC);
CREATE INDEX IF NOT EXISTS DMTABLEFKIDX2 ON V8_H_DM_TABLE(rdbms_table_id ASC);
CREATE INDEX IF NOT EXISTS DMTABLEFKIDX3 ON V8_H_DM_TABLE(section_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_DM_COLUMN (
    dm_column_id           BIGINT         NOT NULL,
    dm_column_name         VARCHAR(255)   NOT NULL,
    dm_column_type_id      INT            NOT NULL,
    data_type              INT            NOT NULL,
    rdbms_column_id        BIGINT        ,
    definition             TEXT          ,
    dm_table_id            BIGINT         NOT NULL,
    PRIMARY KEY (dm_column_id),
    INDEX (dm_column_id), FOREIGN KEY (dm_column_id) REFERENCES V8_H_HPSU_COLUMN(hpsu_column_id) ON DELETE CASCADE,
    INDEX (dm_column_type_id), FOREIGN KEY (dm_column_type_id) REFERENCES V8_H_CONSTANT(id),
    INDEX (rdbms_column_id), FOREIGN KEY (rdbms_column_id) REFERENCES V8_H_DB_COLUMN(rdbms_column_id),
    INDEX (dm_table_id), FOREIGN KEY (dm_table_id) REFERENCES V8_H_DM_TABLE(dm_table_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS DMCOLUMNFKIDX1 ON V8_H_DM_COLUMN(dm_column_type_id ASC);
CREATE INDEX IF NOT EXISTS DMCOLUMNFKIDX2 ON V8_H_DM_COLUMN(rdbms_column_id ASC);
CREATE INDEX IF NOT EXISTS DMCOLUMNFKIDX3 ON V8_H_DM_COLUMN(dm_table_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_DM_DIGEST (
    section_id   BIGINT         NOT NULL,
    dm_digest    VARCHAR(40)    NOT NULL,
    INDEX (section_id), FOREIGN KEY (section_id) REFERENCES V8_H_SECTION(section_id) ON DELETE CASCADE
)   ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS DMDIGESTIDX ON V8_H_DM_DIGEST(dm_digest ASC);
CREATE INDEX IF NOT EXISTS DMDIGESTFKIDX1 ON V8_H_DM_DIGEST(section_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_DM_META_DEP (
    parent_dm_column_id    BIGINT         NOT NULL,
    parent_col_name        VARCHAR(255)   NOT NULL,
    parent_col_type_id     INT            NOT NULL,
    child_dm_column_id     BIGINT         NOT NULL,
    child_col_name         VARCHAR(255)   NOT NULL,
    child_col_type_id      INT            NOT NULL,
    PRIMARY KEY (parent_dm_column_id, child_dm_column_id),
    INDEX (parent_dm_column_id), FOREIGN KEY (parent_dm_column_id) REFERENCES V8_H_DM_COLUMN(dm_column_id) ON DELETE CASCADE,
    INDEX (parent_col_type_id), FOREIGN KEY (parent_col_type_id) REFERENCES V8_H_CONSTANT(id),
    INDEX (child_dm_column_id), FOREIGN KEY (child_dm_column_id) REFERENCES V8_H_DM_COLUMN(dm_column_id) ON DELETE CASCADE,
    INDEX (child_col_type_id), FOREIGN KEY (child_col_type_id) REFERENCES V8_H_CONSTANT(id)
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS DMMETADEPFKIDX1 ON V8_H_DM_META_DEP(parent_dm_column_id ASC);
CREATE INDEX IF NOT EXISTS DMMETADEPFKIDX2 ON V8_H_DM_META_DEP(parent_col_type_id ASC);
CREATE INDEX IF NOT EXISTS DMMETADEPFKIDX3 ON V8_H_DM_META_DEP(child_dm_column_id ASC);
CREATE INDEX IF NOT EXISTS DMMETADEPFKIDX4 ON V8_H_DM_META_DEP(child_col_type_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_DM_LEAF_COL (
    parent_dm_column_id    BIGINT         NOT NULL,
    child_dm_column_id     BIGINT         NOT NULL,
    child_col_name         VARCHAR(255)   NOT NULL,
    child_col_type_id      INT            NOT NULL,
    PRIMARY KEY (parent_dm_column_id, child_dm_column_id),
    INDEX (parent_dm_column_id), FOREIGN KEY (parent_dm_column_id) REFERENCES V8_H_DM_COLUMN(dm_column_id) ON DELETE CASCADE,
    INDEX (child_dm_column_id), FOREIGN KEY (child_dm_column_id) REFERENCES V8_H_DM_COLUMN(dm_column_id) ON DELETE CASCADE,
    INDEX (child_col_type_id), FOREIGN KEY (child_col_type_id) REFERENCES V8_H_CONSTANT(id)
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS DMLEAFCOLFKIDX1 ON V8_H_DM_LEAF_COL(parent_dm_column_id ASC);
CREATE INDEX IF NOT EXISTS DMLEAFCOLFKIDX2 ON V8_H_DM_LEAF_COL(child_dm_column_id ASC);
CREATE INDEX IF NOT EXISTS DMLEAFCOLFKIDX3 ON V8_H_DM_LEAF_COL(child_col_type_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_DM_JOIN (
    section_id             BIGINT         NOT NULL,
    from_hpsu_column_id    BIGINT         NOT NULL,
    to_hpsu_column_id      BIGINT         NOT NULL,
    dm_join_name           VARCHAR(255)  ,
    dm_join_type           INT            NOT NULL,
    PRIMARY KEY (section_id, from_hpsu_column_id, to_hpsu_column_id),
    INDEX (section_id), FOREIGN KEY (section_id) REFERENCES V8_H_SECTION(section_id) ON DELETE CASCADE,
    INDEX (from_hpsu_column_id), FOREIGN KEY (from_hpsu_column_id) REFERENCES V8_H_HPSU_COLUMN(hpsu_column_id) ON DELETE CASCADE,
    INDEX (to_hpsu_column_id), FOREIGN KEY (to_hpsu_column_id) REFERENCES V8_H_HPSU_COLUMN(hpsu_column_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS DMJOINFKIDX1 ON V8_H_DM_JOIN(section_id ASC);
CREATE INDEX IF NOT EXISTS DMJOINFKIDX2 ON V8_H_DM_JOIN(from_hpsu_column_id ASC);
CREATE INDEX IF NOT EXISTS DMJOINFKIDX3 ON V8_H_DM_JOIN(to_hpsu_column_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_DM_LIMIT_COL (
    dm_limit_column_id     BIGINT         NOT NULL AUTO_INCREMENT,
    dm_limit_column_name   VARCHAR(255)   NOT NULL,
    dm_column_id           BIGINT         NOT NULL,
    limit_value            TEXT          ,
    parent_section_id      BIGINT         NOT NULL,
    PRIMARY KEY (dm_limit_column_id),
    INDEX (dm_column_id), FOREIGN KEY (dm_column_id) REFERENCES V8_H_DM_COLUMN(dm_column_id) ON DELETE CASCADE,
    INDEX (parent_section_id), FOREIGN KEY (parent_section_id) REFERENCES V8_H_SECTION(section_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS DMLIMITCOLFKIDX1 ON V8_H_DM_LIMIT_COL(dm_column_id ASC);
CREATE INDEX IF NOT EXISTS DMLIMITCOLFKIDX2 ON V8_H_DM_LIMIT_COL(parent_section_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_QRY_QUERY (
    qry_query_id           BIGINT         NOT NULL,
    qry_query_name         VARCHAR(255)   NOT NULL,
    qry_type_id            INT            NOT NULL,
    section_id             BIGINT         NOT NULL,
    PRIMARY KEY (qry_query_id),
    INDEX (qry_query_id), FOREIGN KEY (qry_query_id) REFERENCES V8_H_HPSU_TABLE(hpsu_table_id) ON DELETE CASCADE,
    INDEX (section_id), FOREIGN KEY (section_id) REFERENCES V8_H_SECTION(section_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS QRYQUERYFKIDX1 ON V8_H_QRY_QUERY(section_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_QRY_COLUMN (
    qry_column_id          BIGINT         NOT NULL,
    qry_column_name        VARCHAR(255)   NOT NULL,
    qry_query_id           BIGINT         NOT NULL,
    sql_definition         TEXT          ,
    descriptor_flag        INT            NOT NULL,
    parent_qry_column_id   BIGINT        ,
    PRIMARY KEY (qry_column_id),
    INDEX (qry_column_id), FOREIGN KEY (qry_column_id) REFERENCES V8_H_HPSU_COLUMN(hpsu_column_id),
    INDEX (qry_query_id), FOREIGN KEY (qry_query_id) REFERENCES V8_H_QRY_QUERY(qry_query_id) ON DELETE CASCADE,
    INDEX (parent_qry_column_id), FOREIGN KEY (parent_qry_column_id) REFERENCES V8_H_QRY_COLUMN(qry_column_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS QRYCOLUMNFKIDX1 ON V8_H_QRY_COLUMN(qry_query_id ASC);
CREATE INDEX IF NOT EXISTS QRYCOLUMNFKIDX2 ON V8_H_QRY_COLUMN(parent_qry_column_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_QRY_DM_REF (
    section_id             BIGINT         NOT NULL,
    number_of_rows         INT            NOT NULL,
    simplified_ref         VARCHAR(255)  ,
    INDEX (section_id), FOREIGN KEY (section_id) REFERENCES V8_H_SECTION(section_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS QRYDMREFFKIDX1 ON V8_H_QRY_DM_REF(section_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_QRYCOL_DMCOL (
    qry_column_id          BIGINT         NOT NULL,
    hpsu_column_id         BIGINT         NOT NULL,
    PRIMARY KEY (qry_column_id, hpsu_column_id),
    INDEX (qry_column_id), FOREIGN KEY (qry_column_id) REFERENCES V8_H_QRY_COLUMN(qry_column_id) ON DELETE CASCADE,
    INDEX (hpsu_column_id), FOREIGN KEY (hpsu_column_id) REFERENCES V8_H_HPSU_COLUMN(hpsu_column_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS QRYCOLDMCOLFKIDX1 ON V8_H_QRYCOL_DMCOL(qry_column_id ASC);
CREATE INDEX IF NOT EXISTS QRYCOLDMCOLFKIDX2 ON V8_H_QRYCOL_DMCOL(hpsu_column_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_RS_COLUMN (
    rs_column_id           BIGINT         NOT NULL,
    rs_column_name         VARCHAR(255)  ,
    descriptor_flag        INT            NOT NULL,
    section_id             BIGINT         NOT NULL,
    PRIMARY KEY (rs_column_id),
    INDEX (rs_column_id), FOREIGN KEY (rs_column_id) REFERENCES V8_H_HPSU_COLUMN(hpsu_column_id),
    INDEX (descriptor_flag), FOREIGN KEY (descriptor_flag) REFERENCES V8_H_CONSTANT(id),
    INDEX (section_id), FOREIGN KEY (section_id) REFERENCES V8_H_SECTION(section_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS RSCOLUMNFKIDX1 ON V8_H_RS_COLUMN(descriptor_flag ASC);
CREATE INDEX IF NOT EXISTS RSCOLUMNFKIDX2 ON V8_H_RS_COLUMN(section_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_RS_COMP_ITEM (
    rs_column_id           BIGINT         NOT NULL,
    formula                TEXT          ,
    PRIMARY KEY (rs_column_id),
    INDEX (rs_column_id), FOREIGN KEY (rs_column_id) REFERENCES V8_H_RS_COLUMN(rs_column_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS V8_H_RS_LIMIT_COL (
    rs_column_id           BIGINT         NOT NULL,
    limit_values           TEXT          ,
    PRIMARY KEY (rs_column_id),
    INDEX (rs_column_id), FOREIGN KEY (rs_column_id) REFERENCES V8_H_RS_COLUMN(rs_column_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS V8_H_QRYCOL_RSCOL (
    rs_column_id           BIGINT         NOT NULL,
    qry_column_id          BIGINT         NOT NULL,
    INDEX (rs_column_id), FOREIGN KEY (rs_column_id) REFERENCES V8_H_RS_COLUMN(rs_column_id) ON DELETE CASCADE,
    INDEX (qry_column_id), FOREIGN KEY (qry_column_id)  REFERENCES V8_H_QRY_COLUMN(qry_column_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS QRYCOLRSCOLFKIDX1 ON V8_H_QRYCOL_RSCOL(rs_column_id ASC);
CREATE INDEX IF NOT EXISTS QRYCOLRSCOLFKIDX2 ON V8_H_QRYCOL_RSCOL(qry_column_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_TBL_COLUMN (
    rs_column_id           BIGINT         NOT NULL,
    parent_rs_column_id    BIGINT         NOT NULL,
    PRIMARY KEY (rs_column_id),
    INDEX (rs_column_id), FOREIGN KEY (rs_column_id) REFERENCES V8_H_RS_COLUMN(rs_column_id) ON DELETE CASCADE,
    INDEX (parent_rs_column_id), FOREIGN KEY (parent_rs_column_id) REFERENCES V8_H_RS_COLUMN(rs_column_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS TBLCOLUMNFKIDX1 ON V8_H_TBL_COLUMN(parent_rs_column_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_OLAP_NAMES (
    name_id                BIGINT         NOT NULL AUTO_INCREMENT,
    name                   VARCHAR(255)  ,
    PRIMARY KEY (name_id)
) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS V8_H_OLAP_QUERY (
    query_id               BIGINT         NOT NULL AUTO_INCREMENT,
    query_type_id          INT            NOT NULL,
    PRIMARY KEY (query_id)
) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS V8_H_OLAP_FILTER (
    query_id               BIGINT         NOT NULL,
    filter_id              BIGINT         NOT NULL,
    dimension_name_id      BIGINT         NOT NULL,
    member_name_id         BIGINT         NOT NULL,
    PRIMARY KEY (query_id, filter_id),
    INDEX (query_id), FOREIGN KEY (query_id) REFERENCES V8_H_OLAP_QUERY(query_id) ON DELETE CASCADE,
    INDEX (dimension_name_id), FOREIGN KEY (dimension_name_id) REFERENCES V8_H_OLAP_NAMES(name_id),
    INDEX (member_name_id), FOREIGN KEY (member_name_id) REFERENCES V8_H_OLAP_NAMES(name_id)
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS OLAPFILTERFKIDX1 ON V8_H_OLAP_FILTER(query_id ASC);
CREATE INDEX IF NOT EXISTS OLAPFILTERFKIDX2 ON V8_H_OLAP_FILTER(dimension_name_id ASC);
CREATE INDEX IF NOT EXISTS OLAPFILTERFKIDX3 ON V8_H_OLAP_FILTER(member_name_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_OLAP_DIM (
    dimension_id           BIGINT         NOT NULL AUTO_INCREMENT,
    axis_id                INT            NOT NULL,
    query_id               BIGINT         NOT NULL,
    dimension_name_id      BIGINT         NOT NULL,
    PRIMARY KEY (dimension_id),
    INDEX (query_id), FOREIGN KEY (query_id) REFERENCES V8_H_OLAP_QUERY(query_id) ON DELETE CASCADE,
    INDEX (dimension_name_id), FOREIGN KEY (dimension_name_id) REFERENCES V8_H_OLAP_NAMES(name_id)
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS OLAPDIMFKIDX1 ON V8_H_OLAP_DIM(query_id ASC);
CREATE INDEX IF NOT EXISTS OLAPDIMFKIDX2 ON V8_H_OLAP_DIM(dimension_name_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_OLAP_MBRSEL (
    dimension_id           BIGINT         NOT NULL,
    mbrsel_id              BIGINT         NOT NULL,
    member_name_id         BIGINT         NOT NULL,
    mbrsel_type_id         INT            NOT NULL,
    PRIMARY KEY (dimension_id, mbrsel_id),
    INDEX (dimension_id), FOREIGN KEY (dimension_id) REFERENCES V8_H_OLAP_DIM(dimension_id) ON DELETE CASCADE,
    INDEX (member_name_id), FOREIGN KEY (member_name_id) REFERENCES V8_H_OLAP_NAMES(name_id)
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS OLAPMBRSELFKIDX1 ON V8_H_OLAP_MBRSEL(dimension_id ASC);
CREATE INDEX IF NOT EXISTS OLAPMBRSELFKIDX2 ON V8_H_OLAP_MBRSEL(member_name_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_OLAP_SECTION (
    section_id             BIGINT         NOT NULL,
    query_id               BIGINT         NOT NULL,
    PRIMARY KEY (section_id),
    INDEX (section_id), FOREIGN KEY (section_id) REFERENCES V8_H_SECTION(section_id) ON DELETE CASCADE,
    INDEX (query_id), FOREIGN KEY (query_id) REFERENCES V8_H_OLAP_QUERY(query_id) ON DELETE CASCADE
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS OLAPSECTIONFKIDX1 ON V8_H_OLAP_SECTION(query_id ASC);
CREATE TABLE IF NOT EXISTS V8_H_WA_DATASRC (
    datasrc_id             BIGINT         NOT NULL,
    document_id            BIGINT         NOT NULL,
    query_id               BIGINT         NOT NULL,
    datasrc_name_id        BIGINT         NOT NULL,
    PRIMARY KEY (query_id, datasrc_id),
    INDEX (document_id), FOREIGN KEY (document_id) REFERENCES V8_H_DOCUMENT(document_id) ON DELETE CASCADE,
    INDEX (query_id), FOREIGN KEY (query_id) REFERENCES V8_H_OLAP_QUERY(query_id) ON DELETE CASCADE,
    INDEX (datasrc_name_id), FOREIGN KEY (datasrc_name_id) REFERENCES V8_H_OLAP_NAMES(name_id)
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS WADATASRCFKIDX1 ON V8_H_WA_DATASRC(document_id ASC);
CREATE INDEX IF NOT EXISTS WADATASRCFKIDX2 ON V8_H_WA_DATASRC(query_id ASC);
CREATE INDEX IF NOT EXISTS WADATASRCFKIDX3 ON V8_H_WA_DATASRC(datasrc_name_id ASC);
CREATE TABLE IF NOT EXISTS V8_HS_REQUEST_LOG (
    hr_request_id      BIGINT         NOT NULL AUTO_INCREMENT,
    subject_full_name  VARCHAR(255)  ,
    subject_uuid       VARCHAR(64)    NOT NULL,
    time_submitted     DATETIME       NOT NULL,
    priority           INT            NOT NULL,
    PRIMARY KEY (hr_request_id)
) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS V8_HS_ACTION_LOG (
    hr_action_id    BIGINT         NOT NULL AUTO_INCREMENT,
    command_id      INT            NOT NULL,
    doc_uuid        VARCHAR(64)   ,
    doc_version     INT           ,
    doc_path        TEXT          ,
    doc_name        VARCHAR(255)  ,
    hr_request_id   BIGINT         NOT NULL,
    harvester_id    VARCHAR(255)  ,
    status          INT            NOT NULL,
    elapse_time     INT            NOT NULL,
    execution_time  DATETIME      ,
    description     VARCHAR(255)  ,
    PRIMARY KEY (hr_action_id),
    INDEX (command_id), FOREIGN KEY (command_id) REFERENCES V8_H_CONSTANT(id),
    INDEX (hr_request_id), FOREIGN KEY (hr_request_id) REFERENCES V8_HS_REQUEST_LOG(hr_request_id) ON DELETE CASCADE,
    INDEX (status), FOREIGN KEY (status) REFERENCES V8_H_CONSTANT(id)
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS HSACTIONLOGFKIDX1 ON V8_HS_ACTION_LOG(command_id ASC);
CREATE INDEX IF NOT EXISTS HSACTIONLOGFKIDX2 ON V8_HS_ACTION_LOG(hr_request_id ASC);
CREATE INDEX IF NOT EXISTS HSACTIONLOGFKIDX3 ON V8_HS_ACTION_LOG(status ASC);
CREATE TABLE IF NOT EXISTS V8_HS_ACTION (
    hr_action_id    BIGINT         NOT NULL,
    command_id      INT            NOT NULL,
    doc_uuid        VARCHAR(64)   ,
    doc_version     INT           ,
    doc_name        VARCHAR(255)  ,
    mime_type       VARCHAR(255)  ,
    hr_request_id   BIGINT         NOT NULL,
    lock_owner      VARCHAR(255)  ,
    lock_time       DATETIME      ,
    retry_count     INT            NOT NULL,
    scheduled_time  DATETIME       NOT NULL,
    priority           INT            NOT NULL,
    subject_full_name  VARCHAR(255)  ,
    subject_uuid       VARCHAR(64)    NOT NULL,
    PRIMARY KEY (hr_action_id),
    INDEX (hr_action_id), FOREIGN KEY (hr_action_id) REFERENCES V8_HS_ACTION_LOG(hr_action_id) ON DELETE CASCADE,
    INDEX (command_id), FOREIGN KEY (command_id) REFERENCES V8_H_CONSTANT(id),
    INDEX (hr_request_id), FOREIGN KEY (hr_request_id) REFERENCES V8_HS_REQUEST_LOG(hr_request_id)
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS HSACTIONFKIDX1 ON V8_HS_ACTION(command_id ASC);
CREATE INDEX IF NOT EXISTS HSACTIONFKIDX2 ON V8_HS_ACTION(hr_request_id ASC);
CREATE TABLE IF NOT EXISTS V8_TR_REQUEST_LOG (
    tr_request_id      BIGINT         NOT NULL AUTO_INCREMENT,
    subject_full_name  VARCHAR(255)  ,
    subject_uuid       VARCHAR(64)    NOT NULL,
    time_submitted     DATETIME       NOT NULL,
    priority           INT            NOT NULL,
    description        VARCHAR(255)  ,
    PRIMARY KEY (tr_request_id)
) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS V8_TR_ACTION_LOG (
    tr_action_id       BIGINT         NOT NULL AUTO_INCREMENT,
    tr_request_id      BIGINT         NOT NULL,
    action_type        INT            NOT NULL,
    script_uuid        VARCHAR(64)   ,
    script_version     INT           ,
    script_path        TEXT          ,
    script_name        VARCHAR(255)  ,
    transformer_id     VARCHAR(255)  ,
    status             INT            NOT NULL,
    elapse_time        INT            NOT NULL,
    execution_time     DATETIME      ,
    revision           INT            NOT NULL,
    description        VARCHAR(255)  ,
    PRIMARY KEY (tr_action_id),
    INDEX (tr_request_id), FOREIGN KEY (tr_request_id) REFERENCES V8_TR_REQUEST_LOG(tr_request_id) ON DELETE CASCADE,
    INDEX (status), FOREIGN KEY (status) REFERENCES V8_H_CONSTANT(id)
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS TRACTIONLOGFKIDX1 ON V8_TR_ACTION_LOG(tr_request_id ASC);
CREATE INDEX IF NOT EXISTS TRACTIONLOGFKIDX2 ON V8_TR_ACTION_LOG(status ASC);
CREATE TABLE IF NOT EXISTS V8_TR_OP_LOG (
    tr_op_id        BIGINT         NOT NULL AUTO_INCREMENT,
    tr_action_id    BIGINT         NOT NULL,
    command_id      INT            NOT NULL,
    doc_uuid        VARCHAR(64)   ,
    doc_version     INT           ,
    doc_path        TEXT          ,
    doc_name        VARCHAR(255)  ,
    status          INT            NOT NULL,
    description     VARCHAR(255)  ,
    PRIMARY KEY (tr_op_id),
    INDEX (tr_action_id), FOREIGN KEY (tr_action_id) REFERENCES V8_TR_ACTION_LOG(tr_action_id) ON DELETE CASCADE,
    INDEX (command_id), FOREIGN KEY (command_id) REFERENCES V8_H_CONSTANT(id),
    INDEX (status), FOREIGN KEY (status) REFERENCES V8_H_CONSTANT(id)
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS TROPLOGFKIDX1 ON V8_TR_OP_LOG(tr_action_id ASC);
CREATE INDEX IF NOT EXISTS TROPLOGFKIDX2 ON V8_TR_OP_LOG(command_id ASC);
CREATE INDEX IF NOT EXISTS TROPLOGFKIDX3 ON V8_TR_OP_LOG(status ASC);
CREATE TABLE IF NOT EXISTS V8_TR_SCRIPT_LOG (
     tr_script_log_id    BIGINT         NOT NULL AUTO_INCREMENT,
     tr_action_id        BIGINT         NOT NULL,
     log_level           INT           ,
     log_text            TEXT          ,
     log_time            DATETIME       NOT NULL,
    PRIMARY KEY (tr_script_log_id)
) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS V8_TR_ACTION (
    tr_action_id       BIGINT         NOT NULL,
    tr_request_id      BIGINT         NOT NULL,
    action_type        INT            NOT NULL,
    script_uuid        VARCHAR(64)   ,
    script_version     INT            NOT NULL,
    script_path        TEXT          ,
    script_name        VARCHAR(255)  ,
    lock_owner         VARCHAR(255)  ,
    lock_time          DATETIME      ,
    retry_count        INT            NOT NULL,
    scheduled_time     DATETIME       NOT NULL,
    priority           INT            NOT NULL,
    subject_full_name  VARCHAR(255)  ,
    subject_uuid       VARCHAR(64)    NOT NULL,
    digest             VARCHAR(40)    NOT NULL,
    PRIMARY KEY (tr_action_id),
    INDEX (tr_request_id), FOREIGN KEY (tr_request_id) REFERENCES V8_TR_REQUEST_LOG(tr_request_id),
    INDEX (tr_action_id), FOREIGN KEY (tr_action_id) REFERENCES V8_TR_ACTION_LOG(tr_action_id)
) ENGINE=InnoDB;
CREATE INDEX IF NOT EXISTS TRACTIONFKIDX1 ON V8_TR_ACTION(tr_request_id ASC);
CREATE TABLE IF NOT EXISTS V8_TR_PARAMETER (
    tr_action_id       BIGINT         NOT NULL,
    param_name         VARCHAR(255)  NOT NULL,
    param_type_id      INT           ,
    param_index        INT           NOT NULL,
    param_value        TEXT          ,
    PRIMARY KEY (tr_action_id, param_name, param_index),
    INDEX (tr_action_id), FOREIGN KEY (tr_action_id) REFERENCES V8_TR_ACTION_LOG(tr_action_id) ON DELETE CASCADE
) ENGINE=InnoDB;

-- Constants the code reads and refers to (V8_H_CONSTANT)
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (1, 'Unknown', 'Numeric type ID for an unknown Section.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (2, 'Dashboard', 'Numeric type ID for a Dashboard Section.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (3, 'Chart', 'Numeric type ID for a Chart Section.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (4, 'DataModel', 'Numeric type ID for a DataModel Section.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (5, 'Import', 'Numeric type ID for an Import Section.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (6, 'MDDQuery', 'Numeric type ID for an MDD Query Section.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (7, 'Pivot', 'Numeric type ID for a Pivot Section.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (8, 'Query', 'Numeric type ID for a Query Section.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (9, 'Report', 'Numeric type ID for a Report Section.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (10, 'Result', 'Numeric type ID for a Result Section.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (11, 'Table', 'Numeric type ID for a Table Section.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (12, 'OLAPQuery', 'Numeric type ID for an OLAP Section.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (101, 'limitOnlyColumn', 'Specify a column is only used in a limit (no display).');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (102, 'displayColumn', 'Specify a column is used for display but not sorting.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (103, 'sortColumn', 'Specify a column is used for both display and sorting.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (111, 'SQL Query', 'Query record represents an SQL Query.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (112, 'MDD Fact Column', 'Query record represents OLAP fact columns.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (113, 'MDD Side Column', 'Query record represents OLAP side columns.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (114, 'MDD Top Column', 'Query record represents OLAP top columns.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (201, 'harvest', 'Code allocated to the HARVEST command.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (202, 'delete', 'Code allocated to the DELETE command.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (203, 'synchronize', 'Code allocated to the SYNCHRONIZE command.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (301, 'pending', 'Entry in the Harvester queue is pending execution.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (302, 'Execution successful', 'Action (HARVEST or REMOVE) was executed successfully.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (303, 'Failed', 'Document could not be harvested.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (304, 'Execution partially successful', 'The action was partially executed.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (305, 'Cancelled', 'The action was cancelled.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (320, 'Undo undefined ', 'Undo has not been submitted.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (321, 'Undo successful', 'Undo was executed successfully.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (322, 'Undo failed', 'Could not execute undo.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (341, 'Transformer Script Action', 'Transformer Script Action type.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (342, 'Transformer System Action', 'Transformer System Action type.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (340, 'Harvester Action', 'Harvester Action type.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (410, 'DM Table', 'Table of a DataModel is a DB table.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (411, 'DM Meta Topic', 'Table of a DataModel is a Meta Topic.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (420, 'DM DB Pointer', 'The DM column points to an RDBMS column.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (421, 'DM Meta Topic Item', 'The column is a DataModel Meta Topic Item');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (422, 'DM Meta Topic Local Item', 'The column is a DataModel Meta Topic Local Item');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (401, 'Add Version', 'Publisher command for adding a version to a repository file.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (402, 'Add File', 'Publisher command for adding a file to the repository.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (550, 'Always', 'Log Level Always.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (551, 'Debug', 'Log Level Debug.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (552, 'Info', 'Log Level Info.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (553, 'Warn', 'Log Level Warn.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (554, 'Error', 'Log Level Error.');
INSERT IGNORE INTO V8_H_CONSTANT (id, name, description) VALUES (555, 'Fatal', 'Log Level Fatal.');
