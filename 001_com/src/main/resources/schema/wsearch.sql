-- Search tables, MariaDB/MySQL dialect, as the search monitor's AdminStatementRegistry
-- defines them for MySQL. V8_SRCH_CONT_EVENT is written by the repository (ContainerAuditUtil)
-- and read by the search monitor; V8_MON_POLL holds the monitor's poll times; V8_KPS_ACTION_QUEUE
-- is the keyword provider's queue of index/remove actions. No seed rows are needed.

CREATE TABLE IF NOT EXISTS V8_MON_POLL (
 monitor_id     BIGINT        NOT NULL AUTO_INCREMENT,
 source_id      VARCHAR(64)   NOT NULL,
 last_poll_time DATETIME,
 PRIMARY KEY (monitor_id)
) ENGINE=InnoDB;

CREATE TABLE IF NOT EXISTS V8_SRCH_CONT_EVENT (
 EVENT_ID        BIGINT        NOT NULL AUTO_INCREMENT,
 EVENT_TYPE_ID   INT           NOT NULL,
 META_TYPE_UUID  VARCHAR(64)   NOT NULL,
 CONTAINER_UUID  VARCHAR(64)   NOT NULL,
 PRIMARY KEY (EVENT_ID)
) ENGINE=InnoDB;

CREATE TABLE IF NOT EXISTS V8_KPS_ACTION_QUEUE (
  action_id   BIGINT        NOT NULL AUTO_INCREMENT,
  source_id   VARCHAR(64)   NOT NULL,
  index_type  INT           NOT NULL,
  doc_uuid    VARCHAR(64)   NOT NULL,
  mime_type   VARCHAR(64)   NOT NULL,
  retry_count INT           NOT NULL,
  lock_owner  VARCHAR(255),
  lock_time   DATETIME,
  PRIMARY KEY (action_id)
) ENGINE=InnoDB;
