/*
 * Builds the DDL for three tables (a poll log, a container-event log and an action queue) by
 * filling the inherited createStatements and dropStatements lists, using column types taken from
 * the base class for the given dbType. When dbType is 3, each table gets its own sequence, which
 * is created just before that table and dropped before any table. main prints the drop, create and
 * insert statements for dbType 4.
 */
package com.brinera.wsearch.monitor.database;

import com.brinera.changemgmt.jdbc.AdminStatementBase;

public class AdminStatementRegistry extends AdminStatementBase {
	
	/**
	 * The three add calls run in this order on every construction, so a new registry already holds
	 * its full statement lists.
	 */
	public AdminStatementRegistry(int dbType) {
		super(dbType);
		addCreateStatements();
		addDropStatements();
		addInsertStatements();
	}

	public void addCreateStatements() {
		// Appended to each CREATE SEQUENCE below, so all three sequences start at 1 and step by 1.
		String sequenceExtra = " START WITH 1 INCREMENT BY 1 NOMAXVALUE NOCYCLE NOORDER";
		if (dbType == 3)
			createStatements.add("CREATE SEQUENCE V8_MON_POLL_SEQ" + sequenceExtra);
		createStatements.add(new StringBuilder()
			.append("CREATE TABLE V8_MON_POLL (\n")
			.append(" monitor_id     ").append(longType).append(" NOT NULL ").append(autoIncrement).append(",\n")
			.append(" source_id      ").append(uuidType()).append(" NOT NULL,\n")
			.append(" last_poll_time ").append(timestampType).append(",\n")
			.append(" PRIMARY KEY (monitor_id)\n")
			.append(") ")
			.append(tableEngine)
			.toString());

		if (dbType == 3)
			createStatements.add("CREATE SEQUENCE V8_SRCH_CONT_EVENT_SEQ" + sequenceExtra);
		createStatements.add(new StringBuilder()
			.append("CREATE TABLE V8_SRCH_CONT_EVENT (\n")
			.append(" EVENT_ID        ").append(longType).append(" NOT NULL ").append(autoIncrement).append(",\n")
			.append(" EVENT_TYPE_ID   ").append(intType).append(" NOT NULL ").append(",\n")
			.append(" META_TYPE_UUID  ").append(uuidType()).append(" NOT NULL ").append(",\n")
			.append(" CONTAINER_UUID  ").append(uuidType()).append(" NOT NULL ").append(",\n")
			.append(" PRIMARY KEY (EVENT_ID)\n")
			.append(") ")
			.append(tableEngine)
			.toString());
		
		if (dbType == 3)
			createStatements.add("CREATE SEQUENCE V8_KPS_ACTION_QUEUE_SEQ" + sequenceExtra);		
		createStatements.add(new StringBuilder()
			.append("CREATE TABLE V8_KPS_ACTION_QUEUE(\n")
			.append("  action_id   ").append(longType).append(" NOT NULL ").append(autoIncrement).append(",\n")
			.append("  source_id   ").append(uuidType()).append(" NOT NULL,\n")
			.append("  index_type  ").append(intType).append(" NOT NULL,\n")
			.append("  doc_uuid    ").append(uuidType()).append(" NOT NULL,\n")				
			.append("  mime_type   ").append(uuidType()).append(" NOT NULL,\n")
			.append("  retry_count ").append(intType).append(" NOT NULL,\n")
			.append("  lock_owner  ").append(varcharType(255)).append(",\n")
			.append("  lock_time   ").append(timestampType).append(",\n")
			.append("  PRIMARY KEY (action_id)\n")
			.append(") ")
			.append(tableEngine)
			.toString());		
	}
	
	public void addInsertStatements() {
	}
	
	/**
	 * Sequences are dropped first, then the tables in the reverse of their creation order, so the
	 * action queue table goes first and V8_MON_POLL last.
	 */
	private void addDropStatements() {
		if (dbType == 3) {
			dropStatements.add("DROP SEQUENCE V8_KPS_ACTION_QUEUE_SEQ");			
			dropStatements.add("DROP SEQUENCE V8_SRCH_CONT_EVENT_SEQ");
			dropStatements.add("DROP SEQUENCE V8_MON_POLL_SEQ");
		}
		
		dropStatements.add("DROP TABLE V8_KPS_ACTION_QUEUE");		
		dropStatements.add("DROP TABLE V8_SRCH_CONT_EVENT");
		dropStatements.add("DROP TABLE V8_MON_POLL");
	}
	
	/**
	 * Constructs with dbType 4, for which this class adds no sequence statements, and writes each
	 * list to standard output separated by blank lines.
	 */
	public static void main(String[] args) {
		AdminStatementRegistry asReg = new AdminStatementRegistry(4);
		asReg.printDropStatements("\n", System.out);
		System.out.println("\n");
		asReg.printCreateStatements("\n", System.out);
		System.out.println("\n");
		asReg.printInsertStatements("\n", System.out);
	}
}
