/*
 * Reads and writes the harvested catalog: the V8_H_* tables, plus the container and version tables
 * they are checked against, all through SQL statements built with pm. initialiseDocument yields
 * the document id that the insert methods take as the key for sections, data models, queries,
 * result columns and OLAP rows; other ids are either passed in by the caller or generated by
 * auto-increment inserts and returned. The find methods read those rows back, turning each result
 * row into a view object or a plain value through the SqlObjectFactory fields declared at the top.
 * The finders that return DocumentSection objects call buildParentGraph, which climbs V8_CONTAINER
 * parent links to fill in each document's name and path. Database, owner, table, column and OLAP
 * names are de-duplicated by find-then-insert helpers.
 */
package com.brinera.changemgmt.harvester.db;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.harvester.db.view.DataModelJoinView;
import com.brinera.changemgmt.harvester.db.view.DataModelLimitView;
import com.brinera.changemgmt.harvester.db.view.DmCandidateView;
import com.brinera.changemgmt.harvester.db.view.DmDataLogicalView;
import com.brinera.changemgmt.harvester.db.view.DmDataPhysicalView;
import com.brinera.changemgmt.harvester.db.view.DocumentEncodingView;
import com.brinera.changemgmt.harvester.db.view.DocumentView;
import com.brinera.changemgmt.harvester.db.view.IncompatibleQueryView;
import com.brinera.changemgmt.harvester.db.view.NodeView;
import com.brinera.changemgmt.harvester.db.view.ParentFolderView;
import com.brinera.changemgmt.harvester.db.view.SectionView;
import com.brinera.changemgmt.harvester.db.view.UpdatedDocumentView;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.changemgmt.jdbc.SqlAutoIncrementInsertStatement;
import com.brinera.changemgmt.jdbc.SqlObjectFactory;
import com.brinera.changemgmt.jdbc.SqlStatement;
import com.brinera.changemgmt.transformer.TransformerConstants;
import com.brinera.changemgmt.transformer.service.DocumentSection;
import com.brinera.changemgmt.transformer.service.db.view.QueryView;
import com.brinera.changemgmt.util.BqyStringConverter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * A class for accessing the Catalog.
 */
public class Database extends com.brinera.changemgmt.jdbc.Database {
	/**
	 * Shared logger taken from TransformerConstants; in this class it is used only to write the
	 * generated SQL of findCompatibleQuerySections at debug level.
	 */
	public static final Log lmLogger = TransformerConstants.lmLogger;
	
	/**
	 * One converter instance shared by every Database object; ImDataModelReferenceView_FACTORY
	 * uses it to simplify table and column names before joining them into a reference string.
	 */
	private static BqyStringConverter CONVERTER = new BqyStringConverter();

	/**
	 * Maps one V8_H_DOCUMENT row to a DocumentView. It reads a column labelled NAME, so a query
	 * that uses it must alias the document column that way, as DocumentView_findByPath does.
	 */
	private static final SqlObjectFactory<DocumentView,Object> DocumentView_FACTORY = new SqlObjectFactory<DocumentView,Object>() {
		public DocumentView instantiateObject(ResultSet rs) throws SQLException {
			long documentId = rs.getLong("document_id");
			String uuid = rs.getString("uuid");
			int version = rs.getInt("version");
			// JDBC getInt returns 0 for SQL NULL, so wasNull is checked to tell a real version 0
			// from a missing one; a missing version becomes -1. initialiseDocument writes a NULL
			// version whenever the uuid is null.
			if (rs.wasNull()) {
				version = -1;
			}
			String path = rs.getString("path");
			String name = rs.getString("NAME");
			// Read with the same UTC calendar that initialiseDocument uses to write
			// time_harvested, so the stored instant is read back unchanged whatever the JVM's
			// default time zone.
			Timestamp timeHarvested = rs.getTimestamp("time_harvested", PersistenceManager.getUtcCalendar());
			return new DocumentView(documentId, uuid, version, path, name, timeHarvested);
		}
	};

	/**
	 * Reads the VERSION column for findAllVersions, one Integer per row.
	 */
	private static final SqlObjectFactory<Integer,Object> versionNumber_FACTORY = new SqlObjectFactory<Integer,Object>() {
		public Integer instantiateObject(ResultSet rs) throws SQLException {
			return rs.getInt("VERSION");
		}
	};
	
	/**
	 * Same id, uuid and version handling as DocumentView_FACTORY, plus the stored encoding; a NULL
	 * version again becomes -1.
	 */
	private static final SqlObjectFactory<DocumentEncodingView,Object> DocumentEncodingView_FACTORY = new SqlObjectFactory<DocumentEncodingView,Object>() {
		public DocumentEncodingView instantiateObject(ResultSet rs) throws SQLException {
			long documentId = rs.getLong("document_id");
			String uuid = rs.getString("uuid");
			int version = rs.getInt("version");
			if (rs.wasNull()) {
				version = -1;
			}
			String encoding = rs.getString("encoding");
			return new DocumentEncodingView(documentId, uuid, version, encoding);
		}
	};

	/**
	 * Returns the bare section_name of each row; used by the finders that take a Uuid object.
	 */
	private static final SqlObjectFactory<String,Object> SectionView_FACTORY = new SqlObjectFactory<String,Object>() {
		public String instantiateObject(ResultSet rs) throws SQLException {
			return rs.getString("section_name");
		}
	};

	/**
	 * Reads the same single column as SectionView_FACTORY; used by the finders that take the uuid
	 * as a String.
	 */
	private static final SqlObjectFactory<String,Object> SectionName_FACTORY = new SqlObjectFactory<String,Object>() {
		public String instantiateObject(ResultSet rs) throws SQLException {
			return rs.getString("section_name");
		}
	};

	/**
	 * Reads hpsu_column_name for findColumnNames.
	 */
	private final SqlObjectFactory<String,Object> HpsuColumnName_FACTORY = new SqlObjectFactory<String,Object>() {
		public String instantiateObject(ResultSet rs) throws SQLException {
			return rs.getString("hpsu_column_name");
		}
	};

	/**
	 * Builds a view from uuid and version only and passes -1 as the third constructor argument;
	 * transformUpdatedDocumentViews later folds the older versions of a uuid into the first view
	 * kept for it.
	 */
	private final SqlObjectFactory<UpdatedDocumentView,Object> UpdatedDocumentView_FACTORY = new SqlObjectFactory<UpdatedDocumentView,Object>() {
		public UpdatedDocumentView instantiateObject(ResultSet rs) throws SQLException {
			String uuid = rs.getString("uuid");
			int version = rs.getInt("version");
			return new UpdatedDocumentView(uuid, version, -1);
		}
	};

	/**
	 * Reads the from/to table and column aliases that findDmJoin puts in its select list; the
	 * column names must match those aliases exactly.
	 */
	private final SqlObjectFactory<DataModelJoinView,Object> DmJoinView_FACTORY = new SqlObjectFactory<DataModelJoinView,Object>() {
		public DataModelJoinView instantiateObject(ResultSet rs) throws SQLException {
			String from_table_name = rs.getString("from_table_name");
			String from_column_name = rs.getString("from_column_name");
			String to_table_name = rs.getString("to_table_name");
			String to_column_name = rs.getString("to_column_name");
			int dm_join_type = rs.getInt("dm_join_type");
			return new DataModelJoinView(from_table_name, from_column_name,
					to_table_name, to_column_name,
					dm_join_type);
		}
	};

	/**
	 * Reads the table name, column name and limit value produced by the three-table join in
	 * findDmLimits.
	 */
	private final SqlObjectFactory<DataModelLimitView,Object> DmLimitView_FACTORY = new SqlObjectFactory<DataModelLimitView,Object>() {
		public DataModelLimitView instantiateObject(ResultSet rs) throws SQLException {
			String dm_table_name = rs.getString("dm_table_name");
			String dm_column_name = rs.getString("dm_column_name");
			String limit_value = rs.getString("limit_value");
			return new DataModelLimitView(dm_table_name, dm_column_name, limit_value);
		}
	};

	/**
	 * Turns SQL NULL back into the sentinels that the insert methods map to NULL:
	 * insertImDataModelTable and insertImDataModelColumn write NULL for a negative rdbms id, and
	 * this factory reads NULL as -1.
	 */
	private final SqlObjectFactory<DmDataPhysicalView,Object> DmDataPhysicalView_FACTORY = new SqlObjectFactory<DmDataPhysicalView,Object>() {
		public DmDataPhysicalView instantiateObject(ResultSet rs) throws SQLException {
			String dm_table_name = rs.getString("dm_table_name");
			long rdbms_table_id = rs.getLong("rdbms_table_id");
			// getLong returns 0 for NULL, so wasNull is what separates a missing rdbms table id
			// from a real id 0.
			if (rs.wasNull()) {
				rdbms_table_id = -1;
			}
			String dm_column_name = rs.getString("dm_column_name");
			int dm_column_type_id = rs.getInt("dm_column_type_id");
			long rdbms_column_id = rs.getLong("rdbms_column_id");
			if (rs.wasNull()) {
				rdbms_column_id = -1;
			}
			String definition = rs.getString("definition");
			// A NULL definition becomes the fixed text "Not Applicable" instead of a null String.
			if (rs.wasNull()) {
				definition = "Not Applicable";
			}
			return new DmDataPhysicalView(dm_table_name, rdbms_table_id,
					dm_column_name, dm_column_type_id, rdbms_column_id, definition);
		}
	};

	/**
	 * Keeps only the table and column names; used by both findDmDataLogical overloads.
	 */
	private final SqlObjectFactory<DmDataLogicalView,Object> DmDataLogicalView_FACTORY = new SqlObjectFactory<DmDataLogicalView,Object>() {
		public DmDataLogicalView instantiateObject(ResultSet rs) throws SQLException {
			String dm_table_name = rs.getString("dm_table_name");
			String dm_column_name = rs.getString("dm_column_name");
			return new DmDataLogicalView(dm_table_name, dm_column_name);
		}
	};

	/**
	 * The result set has no document name or path, so both are set to "Undefined" here.
	 * findDatamodelSectionDataFor and findExactDatamodels overwrite them from the parent graph
	 * before returning.
	 */
	private final SqlObjectFactory<DocumentSection,Object> DocumentSection_FACTORY = new SqlObjectFactory<DocumentSection,Object>() {
		public DocumentSection instantiateObject(ResultSet rs) throws SQLException {
			Uuid uuid = new Uuid(rs.getString("uuid"));
			int version = rs.getInt("version");
			String sectionName = rs.getString("section_name");
			return new DocumentSection(uuid, "Undefined", "Undefined", version, sectionName);
		}
	};

	/**
	 * Reads the three columns of the outer select in findCandidateDm; the column_count used for
	 * filtering is not kept.
	 */
	private final SqlObjectFactory<DmCandidateView,Object> DmCandidateView_FACTORY = new SqlObjectFactory<DmCandidateView,Object>() {
		public DmCandidateView instantiateObject(ResultSet rs) throws SQLException {
			long documentId = rs.getLong("document_id");
			long sectionId = rs.getLong("section_id");
			String sectionName = rs.getString("section_name");
			return new DmCandidateView(documentId, sectionId, sectionName);
		}
	};

	/**
	 * Reads only section_id for findCompatibleQuerySections, which collects the values into a
	 * TreeSet.
	 */
	private final SqlObjectFactory<Long,Object> ImCompatibleQueryView_FACTORY = new SqlObjectFactory<Long,Object>() {
		public Long instantiateObject(ResultSet rs) throws SQLException {
			return rs.getLong("section_id");
		}
	};

	/**
	 * Maps a section and one of its stored simplified references for both
	 * findIncompatibilitiesForQuery overloads.
	 */
	private final SqlObjectFactory<IncompatibleQueryView,Object> ImIncompatibleQueryView_FACTORY = new SqlObjectFactory<IncompatibleQueryView,Object>() {
		public IncompatibleQueryView instantiateObject(ResultSet rs) throws SQLException {
			String section_name = rs.getString("section_name");
			long section_id = rs.getLong("section_id");
			String simplified_ref = rs.getString("simplified_ref");
			return new IncompatibleQueryView(section_id, section_name, simplified_ref);
		}
	};

	/**
	 * Reads the aliased document and section columns selected by findSection.
	 */
	private final SqlObjectFactory<SectionView,Object> ImSectionView_FACTORY= new SqlObjectFactory<SectionView,Object>() {
		public SectionView instantiateObject(ResultSet rs) throws SQLException {
			long document_id = rs.getLong("document_id");
			String document = rs.getString("document");
			String path = rs.getString("path");
			String section_name = rs.getString("section_name");
			long section_id = rs.getLong("section_id");
			long section_type_id = rs.getLong("section_type_id");
			return new SectionView(document_id, document, path, section_id, section_name, section_type_id);
		}
	};

	/**
	 * Builds a "table.column" string from the simplified forms of both names. Two rows whose names
	 * simplify to the same pair give the same string, and the TreeSet in findDataModelReferences
	 * keeps it once.
	 */
	private final SqlObjectFactory<String,Object> ImDataModelReferenceView_FACTORY = new SqlObjectFactory<String,Object>() {
		public String instantiateObject(ResultSet rs) throws SQLException {
			String table_name = CONVERTER.simplifyString(rs.getString("dm_table_name"));
			String column_name = CONVERTER.simplifyString(rs.getString("dm_column_name"));
			return table_name + "." + column_name;
		}
	};

	/**
	 * Reads child_section_id for findDataModelQueries.
	 */
	private final SqlObjectFactory<Long,Object> ImDataModelQueriesView_FACTORY = new SqlObjectFactory<Long,Object>() {
		public Long instantiateObject(ResultSet rs) throws SQLException {
			return rs.getLong("child_section_id");
		}
	};

	/**
	 * Reads the aliases produced by findQueryBySectionId; note that the constructor takes
	 * section_name before query_name.
	 */
	private final SqlObjectFactory<QueryView,Object> ImQueryView_FACTORY = new SqlObjectFactory<QueryView,Object>() {
		public QueryView instantiateObject(ResultSet rs) throws SQLException {
			long query_id = rs.getLong("query_id");
			String query_name = rs.getString("query_name");
			String section_name = rs.getString("section_name");
			long type_id = rs.getLong("type_id");
			long section_id = rs.getLong("section_id");
			return new QueryView(query_id, section_name, query_name, type_id, section_id);
		}
	};

	/**
	 * Reads column 1 by position because each catalog query in getTablesInDatabase names its
	 * single column differently.
	 */
	protected static final SqlObjectFactory<String,Object> table_FACTORY = new SqlObjectFactory<String,Object>() {
		public String instantiateObject(ResultSet rs) throws SQLException {
			return rs.getString(1);
		}
	};

	/**
	 * Reads the parent and child aliases built by createParentFolderQuery; one object describes
	 * one child and its direct parent folder.
	 */
	private final SqlObjectFactory<ParentFolderView,Object> ParentFolderView_FACTORY = new SqlObjectFactory<ParentFolderView,Object>() {
		public ParentFolderView instantiateObject(ResultSet rs) throws SQLException {
			String parentFolderUuid = rs.getString("parentUuid");
			String parentFolderName = rs.getString("parentName");
			String nodeUuid = rs.getString("childUuid");
			String nodeName = rs.getString("childName");
			return new ParentFolderView(parentFolderUuid, parentFolderName,
					nodeUuid, nodeName);
		}
	};

	/**
	 * Returns the document_id for a harvested document, re-using an existing row when one matches
	 * and inserting a new one otherwise. A non-null uuid is matched on uuid and version; a null
	 * uuid is matched on path and document name instead. Re-using a row clears its object ids and
	 * rewrites its descriptive columns, so a re-harvest keeps the same id.
	 */
	public long initialiseDocument(
			String uuid,
			int version,
			String path,
			String parentFolder,
			String document,
			String mimeType,
			String encoding,
			Date timeHarvested,
			TimeZone zone) throws SQLException {
		SqlStatement qry;
		// SQL "= NULL" never matches, so a document without a uuid is found by its location, and
		// the uuid test is written as IS NULL.
		if (uuid == null) {
			qry = pm.sqlStatement("SELECT document_id FROM V8_H_DOCUMENT WHERE uuid IS NULL AND path=? AND document=?");
			qry.addString(path, 1024);
			qry.addString(document, 255);
		} else {
			// With a uuid, the row is identified by uuid and version; the extra clauses from
			// pm.selectWithHints and pm.selectForUpdate on time_harvested are spliced around the
			// WHERE clause.
			qry = pm.sqlStatement("SELECT document_id, time_harvested FROM V8_H_DOCUMENT " + pm.selectWithHints() + " WHERE uuid=? AND version=? " + pm.selectForUpdate("time_harvested"));
			qry.addString(uuid, 64);
			qry.addInt(version);
		}

		long documentId = pm.executeQueryReturnLong(qry);
		// The code treats a negative result as no matching row and takes the insert branch.
		if (documentId >= 0) {
			// Object id rows generated by nextObjectId for the earlier harvest of this document
			// are deleted before it is harvested again.
			qry = pm.sqlStatement("DELETE FROM V8_H_OBJECT_ID WHERE document_id=?");
			qry.addLong(documentId);
			pm.executeUpdate(qry);

			// uuid and version are left out of the update because they, or path and document for
			// uuid-less rows, are what matched the row.
			qry = pm.sqlStatement("UPDATE V8_H_DOCUMENT SET path=?, parent_folder=?, document=?, mime_type=?, time_harvested=?, encoding=? WHERE document_id=?");
			qry.addString(path, 1024);
			qry.addString(parentFolder, 255);
			qry.addString(document, 255);
			qry.addString(mimeType, 255);
			// The timestamp is written with the UTC calendar from PersistenceManager, the same one
			// DocumentView_FACTORY and findUpdatedDocumentViews use to read and compare it.
			qry.addTimestamp(timeHarvested, PersistenceManager.getUtcCalendar());
			qry.addString(encoding, 255);
			qry.addLong(documentId);
			pm.executeUpdate(qry);
		} else {
			// A new row is inserted and its generated document_id is returned in place of the
			// failed lookup result.
			SqlAutoIncrementInsertStatement qry2 = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_H_DOCUMENT " +
			"(time_harvested, uuid, version, path, parent_folder, document, mime_type, encoding) " +
			"VALUES (?, ?, ?, ?, ?, ?, ?, ?)", "document_id");

			qry2.addTimestamp(timeHarvested, PersistenceManager.getUtcCalendar());
			qry2.addString(uuid, 64);
			// Documents without a uuid get a NULL version, which DocumentView_FACTORY and
			// DocumentEncodingView_FACTORY read back as -1.
			if (uuid == null) {
				qry2.addNullInt();
			} else {
				qry2.addInt(version);
			}
			qry2.addString(path, 1024);
			qry2.addString(parentFolder, 255);
			qry2.addString(document, 255);
			qry2.addString(mimeType, 255);
			qry2.addString(encoding, 255);
			documentId = pm.executeInsertReturnId(qry2);
		}

		return documentId;
	}

	/**
	 * Deletes the document row for an exact uuid and version and returns the value executeUpdate
	 * gives. Rows in the other V8_H_ tables that refer to the document are not touched here.
	 */
	public int removeDocument(
			String uuid,
			int version) throws SQLException {
		SqlStatement qry = pm.sqlStatement("DELETE FROM V8_H_DOCUMENT WHERE uuid=? AND version=?");
		qry.addString(uuid, 64);
		qry.addInt(version);
		return pm.executeUpdate(qry);
	}

	/**
	 * Find-then-insert: returns the id of the database row with this name, creating the row when
	 * none exists, so each name is stored once.
	 */
	public long findOrInsertImDatabase(
			String database_name) throws SQLException {
		String sql = "SELECT rdbms_database_id FROM V8_H_DB_DATABASE WHERE ";
		SqlStatement qry;

		// Names that pm.isNullString accepts are matched with IS NULL, since an equality test
		// against NULL never matches; the insert still binds the original value.
		if (pm.isNullString(database_name)) {
			qry = pm.sqlStatement(sql + "database_name IS NULL");
		} else {
			qry = pm.sqlStatement(sql + "database_name=?");
			qry.addString(database_name, 255);
		}

		long rdbms_database_id = pm.executeQueryReturnLong(qry);

		// A negative lookup result is taken as not found.
		if (rdbms_database_id < 0) {
			SqlAutoIncrementInsertStatement qry2 = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_H_DB_DATABASE " +
					"(database_name) "+
					"VALUES (?)", "rdbms_database_id");
			qry2.addString(database_name, 255);

			rdbms_database_id = pm.executeInsertReturnId(qry2);
		}

		return rdbms_database_id;
	}

	/**
	 * Same find-then-insert as findOrInsertImDatabase, but the owner is looked up within the given
	 * database, so one owner name can occur once under each database.
	 */
	public long findOrInsertImOwner(
			String owner_name,
			long rdbms_database_id) throws SQLException {
		String sql = "SELECT rdbms_owner_id FROM V8_H_DB_OWNER WHERE rdbms_database_id=? AND ";
		SqlStatement qry;

		if (pm.isNullString(owner_name)) {
			qry = pm.sqlStatement(sql + "owner_name IS NULL");
			qry.addLong(rdbms_database_id);
		} else {
			qry = pm.sqlStatement(sql + "owner_name=?");
			qry.addLong(rdbms_database_id);
			qry.addString(owner_name, 255);
		}

		long rdbms_owner_id = pm.executeQueryReturnLong(qry);

		if (rdbms_owner_id < 0) {
			SqlAutoIncrementInsertStatement qry2 = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_H_DB_OWNER " +
					"(owner_name, rdbms_database_id) "+
					"VALUES (?, ?)", "rdbms_owner_id");
			qry2.addString(owner_name, 255);
			qry2.addLong(rdbms_database_id);

			rdbms_owner_id = pm.executeInsertReturnId(qry2);
		}

		return rdbms_owner_id;
	}

	/**
	 * Finds or creates a table row scoped to its owner. The name is always compared with "=", with
	 * no IS NULL branch.
	 */
	public long findOrInsertImTable(
			String rdbms_table_name,
			long rdbms_owner_id) throws SQLException {
		String sql = "SELECT rdbms_table_id FROM V8_H_DB_TABLE WHERE rdbms_table_name=? AND rdbms_owner_id=?";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addString(rdbms_table_name, 255);
		qry.addLong(rdbms_owner_id);
		long rdbms_table_id = pm.executeQueryReturnLong(qry);

		if (rdbms_table_id < 0) {
			SqlAutoIncrementInsertStatement qry2 = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_H_DB_TABLE " +
					"(rdbms_table_name, rdbms_owner_id) "+
					"VALUES (?, ?)", "rdbms_table_id");
			qry2.addString(rdbms_table_name, 255);
			qry2.addLong(rdbms_owner_id);

			rdbms_table_id = pm.executeInsertReturnId(qry2);
		}

		return rdbms_table_id;
	}

	/**
	 * Finds or creates a column within its table by name only; data_type is written on insert and
	 * is not used in the lookup, so a later call with another type returns the existing row.
	 */
	public long findOrInsertImColumn(
			String rdbms_column_name,
			String data_type,
			long rdbms_table_id) throws SQLException {
		String sql = "SELECT rdbms_column_id FROM V8_H_DB_COLUMN WHERE rdbms_column_name=? AND rdbms_table_id=?";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addString(rdbms_column_name, 255);
		qry.addLong(rdbms_table_id);
		long rdbms_column_id = pm.executeQueryReturnLong(qry);

		if (rdbms_column_id < 0) {
			SqlAutoIncrementInsertStatement qry2 = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_H_DB_COLUMN " +
					"(rdbms_column_name, data_type, rdbms_table_id) "+
					"VALUES (?, ?, ?)", "rdbms_column_id");
			qry2.addString(rdbms_column_name, 255);
			qry2.addString(data_type, 255);
			qry2.addLong(rdbms_table_id);

			rdbms_column_id = pm.executeInsertReturnId(qry2);
		}

		return rdbms_column_id;
	}

	/**
	 * Find-then-insert over V8_H_OLAP_NAMES; the OLAP insert methods below call it so that their
	 * rows store name ids instead of the text.
	 */
	public long findOrInsertOLAPName(String name) throws SQLException {
		String sql = "SELECT name_id FROM V8_H_OLAP_NAMES WHERE ";
		SqlStatement qry;

		if (pm.isNullString(name)) {
			qry = pm.sqlStatement(sql + "name IS NULL");
		} else {
			qry = pm.sqlStatement(sql + "name=?");
			qry.addString(name, 255);
		}

		long name_id = pm.executeQueryReturnLong(qry);

		if (name_id < 0) {
			SqlAutoIncrementInsertStatement qry2 = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_H_OLAP_NAMES " +
					"(name) "+
					"VALUES (?)", "name_id");
			qry2.addString(name, 255);

			name_id = pm.executeInsertReturnId(qry2);
		}

		return name_id;
	}

	public long nextObjectId(long document_id) throws SQLException {
		SqlAutoIncrementInsertStatement qry2 = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_H_OBJECT_ID " +
		"(document_id) "+
		"VALUES (?)", "oid");
		qry2.addLong(document_id);

		long oid = pm.executeInsertReturnId(qry2);

		return oid;
	}

	/**
	 * The caller supplies hpsu_table_id; unlike insertImHpsuColumn, no key is generated here.
	 */
	public void insertImHpsuTable(long hpsu_table_id, String hpsu_table_name, int hpsu_table_type_id, long document_id) throws SQLException {
		String sql = "INSERT INTO V8_H_HPSU_TABLE " +
		"(hpsu_table_id, hpsu_table_name, hpsu_table_type_id, document_id) "+
		"VALUES (?, ?, ?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(hpsu_table_id);
		qry.addString(hpsu_table_name, 255);
		qry.addInt(hpsu_table_type_id);
		qry.addLong(document_id);

		pm.execute(qry);
	}

	/**
	 * Returns the generated hpsu_column_id, the value that insertImDataModelJoin and
	 * insertImHpsuColumnInImQueryColumn take as a column reference.
	 */
	public long insertImHpsuColumn(String hpsu_column_name, long hpsu_table_id) throws SQLException {
		SqlAutoIncrementInsertStatement qry2 = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_H_HPSU_COLUMN " +
		"(hpsu_column_name, hpsu_table_id) "+
		"VALUES (?, ?)", "hpsu_column_id");
		qry2.addString(hpsu_column_name, 255);
		qry2.addLong(hpsu_table_id);

		long hpsu_column_id = pm.executeInsertReturnId(qry2);

		return hpsu_column_id;
	}

	/**
	 * Records a section under a document with a caller-supplied section_id; the finders join
	 * sections to documents through document_id.
	 */
	public void insertImSection(long section_id, String section_name, int section_type_id, long document_id) throws SQLException {
		String sql = "INSERT INTO V8_H_SECTION " +
		"(section_id, section_name, section_type_id, document_id) "+
		"VALUES (?, ?, ?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(section_id);
		qry.addString(section_name, 255);
		qry.addInt(section_type_id);
		qry.addLong(document_id);

		pm.execute(qry);
	}

	/**
	 * The parameters list the child first, but the values are bound parent first to follow the
	 * column list of the INSERT. Keep the two in step when changing either.
	 */
	public void insertImSectionDependency(long child_section_id, String child_section_name, int child_type_id, long parent_section_id, String parent_section_name, int parent_type_id, long document_id) throws SQLException {
		String sql = "INSERT INTO V8_H_SECTION_DEP " +
		"(parent_section_id, parent_section_name, parent_type_id, child_section_id, child_section_name, child_type_id, document_id) "+
		"VALUES (?, ?, ?, ?, ?, ?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(parent_section_id);
		qry.addString(parent_section_name, 255);
		qry.addInt(parent_type_id);
		qry.addLong(child_section_id);
		qry.addString(child_section_name, 255);
		qry.addInt(child_type_id);
		qry.addLong(document_id);

		pm.execute(qry);
	}

	/**
	 * is_master_dm is stored as 1 or 0 instead of a SQL boolean.
	 */
	public void insertImDataModelSection(long section_id, int join_type_id, boolean is_master_dm) throws SQLException {
		String sql = "INSERT INTO V8_H_DM_SECTION " +
		"(section_id, join_type_id, is_master_dm) "+
		"VALUES (?, ?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(section_id);
		qry.addInt(join_type_id);
		// true becomes 1, false becomes 0.
		qry.addInt(is_master_dm?1:0);

		pm.execute(qry);
	}

	/**
	 * A negative rdbms_table_id means no physical table and is written as NULL;
	 * DmDataPhysicalView_FACTORY reads it back as -1.
	 */
	public void insertImDataModelTable(long dm_table_id, String dm_table_name, int dm_table_type_id, long rdbms_table_id, long section_id) throws SQLException {
		String sql = "INSERT INTO V8_H_DM_TABLE " +
		"(dm_table_id, dm_table_name, dm_table_type_id, rdbms_table_id, section_id) "+
		"VALUES (?, ?, ?, ?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(dm_table_id);
		qry.addString(dm_table_name, 255);
		qry.addInt(dm_table_type_id);
		// Any value below zero, not only -1, is written as NULL.
		if (rdbms_table_id < 0) {
			qry.addNullLong();
		} else {
			qry.addLong(rdbms_table_id);
		}
		qry.addLong(section_id);

		pm.execute(qry);
	}

	/**
	 * Both the NULL mapping for a negative rdbms_column_id and the 3500 size for definition are
	 * mirrored when DmDataPhysicalView_FACTORY reads the row.
	 */
	public void insertImDataModelColumn(long dm_column_id,
			String dm_column_name,
			int dm_column_type_id,
			int data_type,
			long rdbms_column_id,
			String definition,
			long dm_table_id) throws SQLException {
		String sql = "INSERT INTO V8_H_DM_COLUMN " +
		"(dm_column_id, dm_column_name, dm_column_type_id, data_type, rdbms_column_id, definition, dm_table_id) "+
		"VALUES (?, ?, ?, ?, ?, ?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(dm_column_id);
		qry.addString(dm_column_name, 255);
		qry.addInt(dm_column_type_id);
		qry.addInt(data_type);
		// Negative ids are stored as NULL, matching the -1 sentinel used on the read side.
		if (rdbms_column_id < 0) {
			qry.addNullLong();
		} else {
			qry.addLong(rdbms_column_id);
		}
		qry.addString(definition, 3500);
		qry.addLong(dm_table_id);

		pm.execute(qry);
	}

	/**
	 * Stores a parent/child link between two data model columns together with each column's name
	 * and type id.
	 */
	public void insertImDataModelMetaTopicDependencies(long parent_dm_column_id,
			String parent_col_name,
			int parent_col_type_id,
			long child_dm_column_id,
			String child_col_name,
			int child_col_type_id) throws SQLException {
		String sql = "INSERT INTO V8_H_DM_META_DEP " +
		"(parent_dm_column_id, parent_col_name, parent_col_type_id, child_dm_column_id, child_col_name, child_col_type_id) "+
		"VALUES (?, ?, ?, ?, ?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(parent_dm_column_id);
		qry.addString(parent_col_name, 255);
		qry.addInt(parent_col_type_id);
		qry.addLong(child_dm_column_id);
		qry.addString(child_col_name, 255);
		qry.addInt(child_col_type_id);

		pm.execute(qry);
	}

	/**
	 * Records a child leaf column under a parent data model column; only the child's name and type
	 * are stored.
	 */
	public void insertImDataModelLeafDependencies(long parent_dm_column_id,
			long child_dm_column_id, String child_col_name, int child_col_type_id) throws SQLException {
		String sql = "INSERT INTO V8_H_DM_LEAF_COL " +
		"(parent_dm_column_id, child_dm_column_id, child_col_name, child_col_type_id) "+
		"VALUES (?, ?, ?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(parent_dm_column_id);
		qry.addLong(child_dm_column_id);
		qry.addString(child_col_name, 255);
		qry.addInt(child_col_type_id);

		pm.execute(qry);
	}

	/**
	 * The from and to ids are matched against V8_H_DM_COLUMN.dm_column_id in findDmJoin, so they
	 * have to be data model column ids for that lookup to find the join.
	 */
	public void insertImDataModelJoin(long section_id, long from_hpsu_column_id, long to_hpsu_column_id, String dm_join_name, int dm_join_type) throws SQLException {
		String sql = "INSERT INTO V8_H_DM_JOIN " +
		"(section_id, from_hpsu_column_id, to_hpsu_column_id, dm_join_name, dm_join_type) "+
		"VALUES (?, ?, ?, ?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(section_id);
		qry.addLong(from_hpsu_column_id);
		qry.addLong(to_hpsu_column_id);
		qry.addString(dm_join_name, 255);
		qry.addInt(dm_join_type);

		pm.execute(qry);
	}

	/**
	 * Returns the generated dm_limit_column_id; findDmLimits reaches the limit value through
	 * dm_column_id.
	 */
	public long insertImDmLimitColumn(String dm_limit_column_name, long dm_column_id, String limit_value, long parent_section_id) throws SQLException {
		SqlAutoIncrementInsertStatement qry2 = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_H_DM_LIMIT_COL " +
		"(dm_limit_column_name, dm_column_id, limit_value, parent_section_id) "+
		"VALUES (?, ?, ?, ?)", "dm_limit_column_id");
		qry2.addString(dm_limit_column_name, 255);
		qry2.addLong(dm_column_id);
		qry2.addString(limit_value, 3500);
		qry2.addLong(parent_section_id);

		long dm_limit_column_id = pm.executeInsertReturnId(qry2);

		return dm_limit_column_id;
	}

	/**
	 * Caller-supplied query id; findQueryBySectionId reads it back by section.
	 */
	public void insertImQuery(long qry_query_id, String qry_query_name, int qry_type_id, long section_id) throws SQLException {
		String sql = "INSERT INTO V8_H_QRY_QUERY " +
		"(qry_query_id, qry_query_name, qry_type_id, section_id) "+
		"VALUES (?, ?, ?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(qry_query_id);
		qry.addString(qry_query_name, 255);
		qry.addInt(qry_type_id);
		qry.addLong(section_id);

		pm.execute(qry);
	}

	/**
	 * A negative parent_qry_column_id marks a top-level column and is stored as NULL.
	 */
	public void insertImQueryColumn(long qry_column_id, String qry_column_name, long qry_query_id, String sql_definition, int descriptor_flag, long parent_qry_column_id) throws SQLException {
		String sql = "INSERT INTO V8_H_QRY_COLUMN " +
		"(qry_column_id, qry_column_name, qry_query_id, sql_definition, descriptor_flag, parent_qry_column_id) "+
		"VALUES (?, ?, ?, ?, ?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(qry_column_id);
		qry.addString(qry_column_name, 255);
		qry.addLong(qry_query_id);
		qry.addString(sql_definition, 3500);
		qry.addInt(descriptor_flag);
		if (parent_qry_column_id < 0) {
			qry.addNullLong();
		} else {
			qry.addLong(parent_qry_column_id);
		}

		pm.execute(qry);
	}

	/**
	 * Link row between a query column and an hpsu column; neither id is checked here.
	 */
	public void insertImHpsuColumnInImQueryColumn(long qry_column_id, long hpsu_column_id) throws SQLException {
		String sql = "INSERT INTO V8_H_QRYCOL_DMCOL " +
		"(qry_column_id, hpsu_column_id) "+
		"VALUES (?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(qry_column_id);
		qry.addLong(hpsu_column_id);

		pm.execute(qry);
	}

	/**
	 * Link row between a result-set column and the query column it comes from.
	 */
	public void insertImQueryColumnInImResultColumn(long rs_column_id, long qry_column_id) throws SQLException {
		String sql = "INSERT INTO V8_H_QRYCOL_RSCOL " +
		"(rs_column_id, qry_column_id) "+
		"VALUES (?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(rs_column_id);
		qry.addLong(qry_column_id);

		pm.execute(qry);
	}

	/**
	 * Result-set column with a caller-supplied id, attached to its section.
	 */
	public void insertImTabularColumn(long rs_column_id, String rs_column_name, int descriptor_flag, long section_id) throws SQLException {
		String sql = "INSERT INTO V8_H_RS_COLUMN " +
		"(rs_column_id, rs_column_name, descriptor_flag, section_id) "+
		"VALUES (?, ?, ?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(rs_column_id);
		qry.addString(rs_column_name, 255);
		qry.addInt(descriptor_flag);
		qry.addLong(section_id);

		pm.execute(qry);
	}

	/**
	 * Stores a formula of up to the 3500 size passed for the string, keyed by result column.
	 */
	public void insertImComputedItem(long rs_column_id, String formula) throws SQLException {
		String sql = "INSERT INTO V8_H_RS_COMP_ITEM " +
		"(rs_column_id, formula) "+
		"VALUES (?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(rs_column_id);
		qry.addString(formula, 3500);

		pm.execute(qry);
	}

	/**
	 * Stores the limit values of a result column as a single string.
	 */
	public void insertImTabularLimitColumn(long rs_column_id, String limit_values) throws SQLException {
		String sql = "INSERT INTO V8_H_RS_LIMIT_COL " +
		"(rs_column_id, limit_values) "+
		"VALUES (?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(rs_column_id);
		qry.addString(limit_values, 3500);

		pm.execute(qry);
	}

	/**
	 * Records which result column is the parent of a table column.
	 */
	public void insertImTableColumn(long rs_column_id, long parent_rs_column_id) throws SQLException {
		String sql = "INSERT INTO V8_H_TBL_COLUMN " +
		"(rs_column_id, parent_rs_column_id) "+
		"VALUES (?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(rs_column_id);
		qry.addLong(parent_rs_column_id);

		pm.execute(qry);
	}

	/**
	 * number_of_rows is compared in findCompatibleQuerySections with the count of matching
	 * simplified_ref rows for the section, so it has to equal the number of references stored for
	 * that section.
	 */
	public void insertImQueryDmReference(long section_id, int number_of_rows, String simplified_ref) throws SQLException {
		String sql = "INSERT INTO V8_H_QRY_DM_REF " +
		"(section_id, number_of_rows, simplified_ref) "+
		"VALUES (?, ?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(section_id);
		qry.addInt(number_of_rows);
		qry.addString(simplified_ref, 255);

		pm.execute(qry);
	}

	/**
	 * Stores the data model digest of a section, passed with size 40; findExactDatamodels matches
	 * sections whose digests are equal.
	 */
	public void insertImDmDigest(long section_id, String dm_digest) throws SQLException {
		String sql = "INSERT INTO V8_H_DM_DIGEST " +
		"(section_id, dm_digest) "+
		"VALUES (?, ?)";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addLong(section_id);
		qry.addString(dm_digest, 40);

		pm.execute(qry);
	}

	/**
	 * The data source name is first turned into an OLAP name id, so only the id is stored in the
	 * data source row.
	 */
	public void insertWADatasrc(long datasrc_id, long document_id,
			long query_id, String datasrc_name) throws SQLException {
		long datasrc_name_id = findOrInsertOLAPName(datasrc_name);

		SqlStatement qry = pm.sqlStatement("INSERT INTO V8_H_WA_DATASRC " +
				"(datasrc_id, document_id, query_id, datasrc_name_id) " +
				"VALUES (?, ?, ?, ?)");

		qry.addLong(datasrc_id);
		qry.addLong(document_id);
		qry.addLong(query_id);
		qry.addLong(datasrc_name_id);

		pm.execute(qry);
	}

	/**
	 * Link row from a section to an OLAP query id returned by insertOLAPQuery.
	 */
	public void insertOLAPSection(long section_id,
			long query_id) throws SQLException {
		SqlStatement qry = pm.sqlStatement("INSERT INTO V8_H_OLAP_SECTION " +
				"(section_id, query_id) " +
				"VALUES (?, ?)");

		qry.addLong(section_id);
		qry.addLong(query_id);

		pm.execute(qry);
	}

	/**
	 * Creates an OLAP query row and returns its generated query_id.
	 */
	public long insertOLAPQuery(
			int query_type_id) throws SQLException {
		SqlAutoIncrementInsertStatement qry2 = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_H_OLAP_QUERY " +
		"(query_type_id) "+
		"VALUES (?)", "query_id");
		qry2.addInt(query_type_id);

		long query_id = pm.executeInsertReturnId(qry2);

		return query_id;
	}

	/**
	 * Both the dimension and the member name are resolved to OLAP name ids, creating them when
	 * needed, before the filter row is inserted.
	 */
	public void insertOLAPFilter(
			long query_id,
			long filter_id,
			String dimension_name,
			String member_name) throws SQLException {
		long dimension_name_id = findOrInsertOLAPName(dimension_name);
		long member_name_id = findOrInsertOLAPName(member_name);

		SqlStatement qry = pm.sqlStatement("INSERT INTO V8_H_OLAP_FILTER " +
				"(query_id, filter_id, dimension_name_id, member_name_id) " +
				"VALUES (?, ?, ?, ?)");

		qry.addLong(query_id);
		qry.addLong(filter_id);
		qry.addLong(dimension_name_id);
		qry.addLong(member_name_id);

		pm.execute(qry);
	}

	/**
	 * The dimension_id column is filled by the insert; the method returns that generated key, and
	 * the value passed in for dimension_id is replaced by it.
	 */
	public long insertDimensionLabel(
			long dimension_id,
			int axis_id,
			long query_id,
			String dimension_name) throws SQLException {
		long dimension_name_id = findOrInsertOLAPName(dimension_name);

		SqlAutoIncrementInsertStatement qry2 = pm.sqlAutoIncrementInsertStatement("INSERT INTO V8_H_OLAP_DIM " +
		"(axis_id, query_id, dimension_name_id) "+
		"VALUES (?, ?, ?)", "dimension_id");
		qry2.addInt(axis_id);
		qry2.addLong(query_id);
		qry2.addLong(dimension_name_id);

		dimension_id = pm.executeInsertReturnId(qry2);

		return dimension_id;
	}

	/**
	 * The member name becomes an OLAP name id; the row is keyed by the dimension and the selector
	 * id that the caller supplies.
	 */
	public void insertMemberSelector(
			long dimension_id,
			long mbrsel_id,
			String member_name,
			int mbrsel_type_id) throws SQLException {
		long member_name_id = findOrInsertOLAPName(member_name);

		SqlStatement qry = pm.sqlStatement("INSERT INTO V8_H_OLAP_MBRSEL " +
				"(dimension_id, mbrsel_id, member_name_id, mbrsel_type_id) " +
				"VALUES (?, ?, ?, ?)");

		qry.addLong(dimension_id);
		qry.addLong(mbrsel_id);
		qry.addLong(member_name_id);
		qry.addInt(mbrsel_type_id);

		pm.execute(qry);
	}

	/**
	 * Splits a full path into folder and document name and returns the single matching document
	 * row.
	 */
	public DocumentView DocumentView_findByPath(String path,
			int uuidState)
	throws FinderException, SQLException {
		String document = "";

		// Example: "/a/b/r.bqy" splits at index 4 into path "/a/b" and document "r.bqy". If the
		// last slash is at index 0 or 1, or there is none, document stays "" and path is used
		// whole.
		int pos = path.lastIndexOf("/");
		if (pos > 1) {
			document = path.substring(pos + 1);
			path = path.substring(0, pos);
		}

		String qryClause = "";
		// 401 adds a not-null uuid filter, 402 a null one; any other value leaves uuids
		// unfiltered.
		switch(uuidState) {
		case 401:
			qryClause = " AND d.uuid IS NOT NULL";
			break;
		case 402:
			qryClause = " AND d.uuid IS NULL";
		}

		// d.document is selected a second time as NAME because DocumentView_FACTORY reads the name
		// from that label.
		SqlStatement qry = pm.sqlStatement("SELECT d.document_id, d.uuid, d.version, d.path, d.document, d.time_harvested, d.document as NAME FROM V8_H_DOCUMENT d WHERE d.path=? AND d.document=?" + qryClause);
		qry.addString(path, 1024);
		qry.addString(document, 255);
		return pm.executeQueryReturnObject(qry, DocumentView_FACTORY);
	}
	
	/**
	 * Returns true when at least one container row has this uuid and the fixed class name in the
	 * query; the count is read through executeQueryReturnLong.
	 */
	public boolean isBrioQueryDocument(String uuid)throws SQLException{

	    SqlStatement qry = pm.sqlStatement("SELECT count(CONTAINER_UUID) as record_count "+
	                                        " FROM V8_CONTAINER WHERE CONTAINER_UUID=?  "+
	                                        " AND CLASSNAME='com.garsaza.transformer.BrioQueryDocument'");

	    qry.addString(uuid,64);
	    return pm.executeQueryReturnLong(qry) > 0;
	}

	/**
	 * Finds the document row for the highest version recorded in V8_CONT_VERSION. The uuid is
	 * bound twice, once for the outer query and once for the subquery.
	 */
	public long findDocumentId(Uuid uuid) throws FinderException, SQLException {
		SqlStatement qry = pm.sqlStatement("SELECT document_id FROM V8_H_DOCUMENT d " +
				"WHERE uuid=? AND version=(SELECT MAX(VERSION_NUMBER) from V8_CONT_VERSION where CONTAINER_UUID=?)");
		qry.addString(uuid.toString(), 64);
		qry.addString(uuid.toString(), 64);

		return pm.executeQueryReturnLong(qry);
	}

	/**
	 * Returns the highest VERSION_NUMBER recorded for the container, as read through
	 * executeQueryReturnLong.
	 */
	public long findMaxVersion(Uuid uuid) throws SQLException {
		long documentVersion = -1;
		String sql = "SELECT MAX(VERSION_NUMBER) FROM V8_CONT_VERSION WHERE CONTAINER_UUID = ?";
		SqlStatement qry = pm.sqlStatement(sql);

		qry.addString(uuid.toString(), 64);

		documentVersion = pm.executeQueryReturnLong(qry);
		return documentVersion;
	}

	/**
	 * Returns every harvested version of a uuid, newest first, as ordered by the query.
	 */
	public Collection<Integer> findAllVersions(String uuid)
	throws SQLException {
		SqlStatement qry = pm.sqlStatement("SELECT VERSION FROM V8_H_DOCUMENT WHERE UUID=? ORDER BY VERSION DESC");
		qry.addString(uuid, 64);

		Collection<Integer> versions = new ArrayList<Integer>();
		pm.executeQueryReturnCollection(qry, versionNumber_FACTORY, versions);
		return versions;
	}

	/**
	 * Looks up the document and its encoding for an exact uuid and version.
	 */
	public DocumentEncodingView findDocumentEncoding(Uuid uuid, int version) throws FinderException, SQLException {
		SqlStatement qry = pm.sqlStatement("SELECT d.document_id, d.uuid, d.version, d.encoding " +
				" FROM V8_H_DOCUMENT d WHERE d.uuid=? " +
				"  AND d.version=?");

		qry.addString(uuid.toString(), 64);
		qry.addInt(version);

		return pm.executeQueryReturnObject(qry, DocumentEncodingView_FACTORY);
	}

	/**
	 * Unlike the String overload, this one filters by section type and uses no DISTINCT, so
	 * duplicate names come back more than once.
	 */
	public Collection<String> findSectionNames(Uuid uuid, int version, int sectionTypeId) throws SQLException {
		SqlStatement qry = pm.sqlStatement("SELECT s.section_name FROM V8_H_DOCUMENT d, V8_H_SECTION s " +
				"WHERE d.uuid=? AND d.version=? " +
				"AND d.document_id=s.document_id " +
		"AND s.section_type_id=?");

		qry.addString(uuid.toString(), 64);
		qry.addInt(version);
		qry.addInt(sectionTypeId);

		Collection<String> sections = new ArrayList<String> ();
		pm.executeQueryReturnCollection(qry, SectionView_FACTORY, sections);

		return sections;
	}

	/**
	 * Joining V8_H_DM_TABLE keeps only sections that have at least one data model table; DISTINCT
	 * collapses a section with several tables to one name.
	 */
	public Collection<String> findDmSectionNamesNoEmptyDm(Uuid uuid, int version) throws SQLException {
		SqlStatement qry = pm.sqlStatement("SELECT DISTINCT s.section_name FROM V8_H_DOCUMENT d, V8_H_SECTION s, " +
				"V8_H_DM_TABLE dmt " +
				"WHERE d.uuid=? AND d.version=? " +
				"AND d.document_id=s.document_id " +
		"AND s.section_id=dmt.section_id");

		qry.addString(uuid.toString(), 64);
		qry.addInt(version);

		Collection<String> sections = new ArrayList<String> ();
		pm.executeQueryReturnCollection(qry, SectionView_FACTORY, sections);

		return sections;
	}

	/**
	 * Returns the distinct names of the child sections whose dependency rows name parentSection as
	 * parent within the given document version.
	 */
	public List<String> findDependentSectionNames(String uuid, int version, String parentSection) throws SQLException {
		SqlStatement qry = pm.sqlStatement("SELECT DISTINCT cs.section_name " +
				" FROM V8_H_DOCUMENT d, V8_H_SECTION_DEP sd, V8_H_SECTION cs " +
				"WHERE d.uuid=? AND d.version=? " +
				"AND d.document_id=sd.document_id " +
				"  AND sd.parent_section_name=? " +
				"AND sd.child_section_id=cs.section_id");

		qry.addString(uuid, 64);
		qry.addInt(version);
		qry.addString(parentSection, 255);

		List<String> sections = new ArrayList<String> ();
		pm.executeQueryReturnCollection(qry, SectionName_FACTORY, sections);

		return sections;
	}

	/**
	 * All distinct section names of one document version, whatever their type.
	 */
	public Collection<String> findSectionNames(String uuid, int version) throws SQLException {
		SqlStatement qry = pm.sqlStatement("SELECT DISTINCT s.section_name FROM V8_H_DOCUMENT d, V8_H_SECTION s " +
				"WHERE d.uuid=? AND d.version=? " +
		"AND d.document_id=s.document_id");

		qry.addString(uuid, 64);
		qry.addInt(version);

		List<String> sections = new ArrayList<String> ();
		pm.executeQueryReturnCollection(qry, SectionName_FACTORY, sections);

		return sections;
	}

	/**
	 * Column names of one document version, limited to hpsu tables whose type id is 10.
	 */
	public Collection<String> findColumnNames(String uuid, int version) throws SQLException {
		SqlStatement qry = pm.sqlStatement("SELECT DISTINCT c.hpsu_column_name " +
				"FROM V8_H_DOCUMENT d, V8_H_HPSU_TABLE t, V8_H_HPSU_COLUMN c " +
				"WHERE d.uuid = ? AND d.version = ? " +
				"AND d.document_id = t.document_id " +
				"AND t.hpsu_table_type_id = ? " +
				"AND t.hpsu_table_id = c.hpsu_table_id");

		qry.addString(uuid, 64);
		qry.addInt(version);
		qry.addInt(10);

		List<String> sections = new ArrayList<String> ();
		pm.executeQueryReturnCollection(qry, HpsuColumnName_FACTORY, sections);

		return sections;
	}

	/**
	 * Finds views of all uuids that have been harvested between the given dates,
	 * limited to the given uuid.
	 * If the uuid or any date is null, it is not taken into account.
	 *
	 * @param uuid uuid to limit search
	 * @param fromDate from date
	 * @param toDate to date
	 * @return collection of found uuid views
	 * @throws SQLException
	 */
	public Collection<UpdatedDocumentView> findUpdatedDocumentViews(
			String uuid,
			Date fromDate,
			Date toDate) throws SQLException {
		// build the where clause for the uuid and the modification dates
		List<String> conditions = new ArrayList<String>();

		// Conditions are appended in the same order as their values are bound below: uuid, then
		// from date, then to date. The range is half-open, from <= t < to.
		if (uuid != null) {
			conditions.add("uuid=?");
		}

		if (fromDate != null) {
			conditions.add("time_harvested >= ?");
		}
		if (toDate != null) {
			conditions.add("time_harvested < ?");
		}

		// Example: with only fromDate set the clause is " WHERE time_harvested >= ?". With no
		// filter the clause is empty and the subquery selects every uuid.
		StringBuffer dateClause = new StringBuffer();
		if (conditions.size() > 0) {
			dateClause.append(" WHERE ");
			for (Iterator<String> it = conditions.iterator(); it.hasNext(); ) {
				dateClause.append(it.next());
				if (it.hasNext()) {
					dateClause.append(" AND ");
				}
			}
		}

		// The filter only chooses which uuids qualify; the outer query then returns all versions
		// of those uuids, including versions harvested outside the dates.
		String subqry = "SELECT DISTINCT uuid " +
		"FROM V8_H_DOCUMENT " +
		dateClause.toString();

		// Ordering by uuid and then newest version first is required by
		// transformUpdatedDocumentViews, which treats the first row of each uuid as the current
		// one.
		String sql = "SELECT uuid, version " +
		"FROM V8_H_DOCUMENT " +
		"WHERE uuid IN (" +
		subqry +
		")" +
		" ORDER BY uuid ASC, version DESC";

		SqlStatement qry = pm.sqlStatement(sql);

		if (uuid != null) {
			qry.addString(uuid, 64);
		}

		if (fromDate != null) {
			// Dates are bound with the UTC calendar used when time_harvested is written, so the
			// comparison is made on the same instants.
			qry.addTimestamp(fromDate, PersistenceManager.getUtcCalendar());
		}
		if (toDate != null) {
			qry.addTimestamp(toDate, PersistenceManager.getUtcCalendar());
		}
		Collection<UpdatedDocumentView> views = new ArrayList<UpdatedDocumentView>();
		pm.executeQueryReturnCollection(qry, UpdatedDocumentView_FACTORY, views);

		transformUpdatedDocumentViews(views);
		return views;
	}

	/**
	 * Finds views of uuids that have been harvested between the given dates
	 * from objects that have any of the given uuids.
	 * If any date is null, it is not taken into account.
	 *
	 * @param uuids object to limit search
	 * @param fromDate from date
	 * @param toDate to date
	 * @return collection of found uuid views
	 * @throws SQLException
	 */
	public Collection<UpdatedDocumentView> findUpdatedDocumentViews(
			Collection<String> uuids,
			Date fromDate,
			Date toDate) throws SQLException {
		// build the where clause for the uuids and the modification dates
		List<String> conditions = new ArrayList<String>();

		// One "?" per uuid, joined by commas; three uuids give " uuid IN (?,?,?)". A null or empty
		// collection adds no uuid filter at all.
		if (uuids != null && uuids.size() > 0) {
			StringBuffer buff = new StringBuffer(" uuid IN (");
			for (int i = 0; i < uuids.size(); i++) {
				if (i > 0) {
					buff.append(",");
				}
				buff.append("?");
			}
			buff.append(")");
			conditions.add(buff.toString());
		}

		if (fromDate != null) {
			conditions.add("time_harvested >= ?");
		}
		if (toDate != null) {
			conditions.add("time_harvested < ?");
		}

		StringBuffer dateClause = new StringBuffer();
		if (conditions.size() > 0) {
			dateClause.append(" WHERE ");
			for (Iterator<String> it = conditions.iterator(); it.hasNext(); ) {
				dateClause.append(it.next());
				if (it.hasNext()) {
					dateClause.append(" AND ");
				}
			}
		}

		String subqry = "SELECT DISTINCT uuid " +
		"FROM V8_H_DOCUMENT " +
		dateClause.toString();

		String sql = "SELECT uuid, version " +
		"FROM V8_H_DOCUMENT " +
		"WHERE uuid IN (" +
		subqry +
		")" +
		" ORDER BY uuid ASC, version DESC";

		SqlStatement qry = pm.sqlStatement(sql);

		// The uuids are bound in iteration order, one per placeholder; the dates follow, matching
		// the order of the conditions.
		if (uuids != null && uuids.size() > 0) {
			for (String uuid : uuids) {
				qry.addString(uuid, 64);
			}
		}

		if (fromDate != null) {
			qry.addTimestamp(fromDate, PersistenceManager.getUtcCalendar());
		}
		if (toDate != null) {
			qry.addTimestamp(toDate, PersistenceManager.getUtcCalendar());
		}
		Collection<UpdatedDocumentView> views = new ArrayList<UpdatedDocumentView>();
		pm.executeQueryReturnCollection(qry, UpdatedDocumentView_FACTORY, views);

		transformUpdatedDocumentViews(views);
		return views;
	}

	/**
	 * Collapses the rows of each uuid into one view. It relies on the rows of a uuid being next to
	 * each other with the highest version first. Example: rows (A,5),(A,3),(A,2),(B,1) leave the
	 * views for A,5 and B,1; A's previousVersion is raised to 3 unless it already held more, and
	 * both later A rows are removed.
	 */
	private void transformUpdatedDocumentViews(Collection<UpdatedDocumentView> views) {
		UpdatedDocumentView curr = null;
		for (Iterator<UpdatedDocumentView> it = views.iterator(); it.hasNext(); ) {
			UpdatedDocumentView next = it.next();
			String uuid = next.uuid;
			int nextVersion = next.currentVersion;

			// Only the first view of a uuid is kept; each later row of that uuid can only raise
			// the kept view's previousVersion and is then removed from the collection through the
			// iterator.
			if (curr != null && curr.uuid.equals(uuid)) {
				if (nextVersion > curr.previousVersion) {
					curr.previousVersion = nextVersion;
				}
				it.remove();
			} else {
				curr = next;
			}
		}
	}

	/**
	 * Finds all joins for the given section.
	 *
	 * @param sectionId section id
	 * @return a set of joins of type <tt>DataModelJoinView</tt>
	 * @throws SQLException
	 */
	public Set<DataModelJoinView> findDmJoin(long sectionId) throws SQLException {
		// The five-way join goes from table to column to join row to column to table, so each join
		// is reported by table and column names; j.section_id must equal the section of the
		// from-table.
		SqlStatement qry = pm.sqlStatement("SELECT t1.dm_table_name as from_table_name, c1.dm_column_name as from_column_name," +
				" t2.dm_table_name as to_table_name, c2.dm_column_name as to_column_name, j.dm_join_type" +
				" FROM V8_H_DM_TABLE t1, V8_H_DM_TABLE t2, V8_H_DM_COLUMN c1, V8_H_DM_COLUMN c2, V8_H_DM_JOIN j" +
				" WHERE t1.section_id=?" +
				"   AND t1.dm_table_id=c1.dm_table_id" +
				"   AND c1.dm_column_id=j.from_hpsu_column_id" +
				"   AND j.to_hpsu_column_id=c2.dm_column_id" +
				"   AND c2.dm_table_id=t2.dm_table_id" +
				"   AND j.section_id=t1.section_id");

		qry.addLong(sectionId);

		Set<DataModelJoinView> joins = new HashSet<DataModelJoinView>();
		pm.executeQueryReturnCollection(qry, DmJoinView_FACTORY, joins);
		return joins;
	}

	/**
	 * Finds all limited columns for the given section.
	 *
	 * @param sectionId section id
	 * @return a set of limits of type <tt>DataModelLimitView</tt>
	 * @throws SQLException
	 */
	public Set<DataModelLimitView> findDmLimits(long sectionId) throws SQLException {
		// Limits are reached through the section's tables and their columns; a column with several
		// limit rows gives several views.
		SqlStatement qry = pm.sqlStatement("SELECT t.dm_table_name, c.dm_column_name, lc.limit_value " +
				"FROM V8_H_DM_TABLE t, V8_H_DM_COLUMN c, V8_H_DM_LIMIT_COL lc " +
				"WHERE t.section_id=?" +
				"   AND t.dm_table_id=c.dm_table_id" +
				"   AND c.dm_column_id=lc.dm_column_id");

		qry.addLong(sectionId);

		Set<DataModelLimitView> limits = new HashSet<DataModelLimitView>();
		pm.executeQueryReturnCollection(qry, DmLimitView_FACTORY, limits);
		return limits;
	}

	/**
	 * Finds section id.
	 *
	 * @param uuid
	 * @param version
	 * @param section
	 * @return the section id
	 * @throws SQLException
	 */
	public long findSectionId(String uuid, int version, String section) throws SQLException {
		// Returns the id of the named section in one document version, as read through
		// executeQueryReturnLong.
		SqlStatement qry = pm.sqlStatement("SELECT s.section_id " +
				"FROM V8_H_DOCUMENT d, V8_H_SECTION s " +
				"WHERE d.uuid=? " +
				"  AND d.version=? " +
				"  AND d.document_id=s.document_id " +
				"  AND s.section_name=?");

		qry.addString(uuid, 64);
		qry.addInt(version);
		qry.addString(section, 255);

		return pm.executeQueryReturnLong(qry);
	}

	/**
	 * Finds all physical data model columns for the given section.
	 *
	 * @param sectionId section id
	 * @return a set of columns of type <tt>DmDataPhysicalView</tt>
	 * @throws SQLException
	 */
	public Set<DmDataPhysicalView> findDmDataPhysical(long sectionId) throws SQLException {
		// Returns each data model column of the section with its physical ids and definition;
		// NULLs are mapped by DmDataPhysicalView_FACTORY.
		SqlStatement qry = pm.sqlStatement("SELECT t.dm_table_name, t.rdbms_table_id, " +
				"c.dm_column_name, c.dm_column_type_id, c.rdbms_column_id, c.definition " +
				"FROM V8_H_DM_TABLE t, V8_H_DM_COLUMN c " +
				"WHERE t.section_id=?" +
				"   AND t.dm_table_id=c.dm_table_id");

		qry.addLong(sectionId);

		Set<DmDataPhysicalView> columns = new HashSet<DmDataPhysicalView>();
		pm.executeQueryReturnCollection(qry, DmDataPhysicalView_FACTORY, columns);
		return columns;
	}

	/**
	 * Finds all logical data model columns for the given section.
	 *
	 * @param sectionId section id
	 * @return a set of columns of type <tt>DmDataLogicalView</tt>
	 * @throws SQLException
	 */
	public Set<DmDataLogicalView> findDmDataLogical(long sectionId) throws SQLException {
		// Logical view of the same join as findDmDataPhysical: table and column names only.
		SqlStatement qry = pm.sqlStatement("SELECT t.dm_table_name, c.dm_column_name " +
				"FROM V8_H_DM_TABLE t, V8_H_DM_COLUMN c " +
				"WHERE t.section_id=?" +
				"   AND t.dm_table_id=c.dm_table_id");

		qry.addLong(sectionId);

		Set<DmDataLogicalView> columns = new HashSet<DmDataLogicalView>();
		pm.executeQueryReturnCollection(qry, DmDataLogicalView_FACTORY, columns);
		return columns;
	}

	/**
	 * Finds all logical data model columns for the given section.
	 *
	 * @param uuid object uuid
	 * @param version object version
	 * @param sectionName section name
	 * @return set of <tt>DmDataLogicalView</tt> instances
	 * @throws SQLException
	 */
	public Set<DmDataLogicalView> findDmDataLogical(String uuid, int version, String sectionName) throws SQLException {
		// Finds the section by document uuid, version and section name, then returns the same
		// table/column pairs as the sectionId overload.
		SqlStatement qry = pm.sqlStatement("SELECT t.dm_table_name, c.dm_column_name " +
				"FROM V8_H_DOCUMENT d, V8_H_SECTION s, V8_H_DM_TABLE t, V8_H_DM_COLUMN c " +
				"WHERE d.uuid=? " +
				"  AND d.version=? " +
				"  AND d.document_id=s.document_id " +
				"  AND s.section_name=? " +
				"  AND s.section_id=t.section_id " +
				"  AND t.dm_table_id=c.dm_table_id");

		qry.addString(uuid, 64);
		qry.addInt(version);
		qry.addString(sectionName, 255);

		Set<DmDataLogicalView> columns = new HashSet<DmDataLogicalView>();
		pm.executeQueryReturnCollection(qry, DmDataLogicalView_FACTORY, columns);
		return columns;
	}

	/**
	 * Returns the document sections which defined the specified set of
	 * sections in the given encoding.
	 *
	 * @param sectionIds
	 * @param encoding
	 * @return <tt>Collection</tt> of <tt>DocumentSection</tt>s
	 * @throws SQLException
	 */
	public Collection<DocumentSection> findDatamodelSectionDataFor(
			Set<Long> sectionIds, String encoding)
	throws SQLException {
		// An empty set returns an empty result at once, so no statement with an empty IN list is
		// built.
		if (sectionIds.size() == 0) {
			return new HashSet<DocumentSection>();
		}

		StringBuffer buff = new StringBuffer();
		buff.append("SELECT d.uuid, d.version, s.section_name ") ;
		buff.append(" FROM V8_H_DOCUMENT d, V8_H_SECTION s, V8_H_DM_SECTION dm");
		buff.append(" WHERE dm.section_id IN (");
		int sectionCtr = 0;
		// The ids are longs and are written into the SQL text as digits; only the encoding is
		// bound as a parameter.
		for (long sid : sectionIds) {
			if (sectionCtr > 0) {
				buff.append(", ");
			}
			buff.append(Long.toString(sid));
			sectionCtr++;
		}
		buff.append(") "); 
		buff.append(" AND dm.section_id = s.section_id AND s.document_id = d.document_id");
		buff.append(" AND d.encoding=?");
		// Only sections from the highest container version of each document are kept.
		buff.append(" AND d.version = (SELECT MAX(VERSION_NUMBER) from V8_CONT_VERSION where CONTAINER_UUID=d.uuid)");

		String sql = buff.toString();
		SqlStatement qry = pm.sqlStatement(sql);
		qry.addString(encoding, 255);

		Collection<DocumentSection> sections = new HashSet<DocumentSection>();
		pm.executeQueryReturnCollection(qry, DocumentSection_FACTORY, sections);

		// The uuids of all results are gathered so that one call to buildParentGraph resolves
		// names for every document together.
		if (!sections.isEmpty()) {
			// fill in actual root container names
			Set<String> uuidsSet = new HashSet<String>();
			for (Iterator<DocumentSection> it = sections.iterator(); it.hasNext(); ) {
				DocumentSection section = it.next();
				uuidsSet.add(section.documentUuid.getValue());
			}
			Map<String, NodeView> nodeViews = buildParentGraph(uuidsSet);

			for (Iterator<DocumentSection> it = sections.iterator(); it.hasNext(); ) {
				DocumentSection section = it.next();
				NodeView nodeView = nodeViews.get(section.documentUuid.getValue());
				// Replaces the "Undefined" values set by DocumentSection_FACTORY with the node's
				// name and the path of its parents from the graph.
				section.document = nodeView.getNodeName();
				section.path = nodeView.getParentPath();
			}
		}

		return sections;
	}

	/**
	 * Finds all datamodels which have the specific number of columns
	 * and the given definition encoding. If there is a possible alternate
	 * encoding for the definition, it can also be specified, but can be null.
	 *
	 * @param patternColumnCount column count of pattern
	 * @param definitionEncoding definition encoding of pattern
	 * @param altDefinitionEncoding alternate definition encoding
	 * @return collection of candidate datamodels
	 * @throws SQLException
	 */
	public Collection<DmCandidateView> findCandidateDm(
			int patternColumnCount,
			String definitionEncoding,
			String altDefinitionEncoding) throws SQLException {
		// With an alternate encoding the test becomes IN (?, ?), otherwise "=?"; the binding below
		// adds the second value only in the same case.
		String tmp =
			" AND d.encoding" +
			(altDefinitionEncoding == null ?
					"=?" :
						" IN (?, ?)");

		// The inner query counts data model columns per section, limited to documents in the given
		// encoding(s) whose container has the fixed class name; the outer query keeps only
		// sections whose count equals the pattern's. Example: with patternColumnCount 4, a section
		// with columns on two tables, 2 and 2, qualifies.
		SqlStatement qry = pm.sqlStatement("SELECT document_id, section_id, section_name " +
				"FROM (" +
				"SELECT s.document_id, s.section_id, s.section_name, count(c.dm_column_id) as column_count " +
				"FROM V8_H_DM_COLUMN c, V8_H_DM_TABLE t, V8_H_SECTION s, V8_H_DOCUMENT d, V8_CONTAINER vc " +
				"WHERE c.dm_table_id=t.dm_table_id " +
				"AND t.section_id=s.section_id " +
				"AND s.document_id=d.document_id " +
				"AND d.uuid=vc.CONTAINER_UUID" +
				tmp +
				" AND vc.CLASSNAME='com.garsaza.transformer.BrioQueryDocument'" +
				" GROUP BY s.document_id, s.section_id, s.section_name" +
				") candidates " +
		"WHERE column_count=?");
		// Placeholders come in SQL order: one or two encodings inside the subquery, then the
		// column count in the outer WHERE.
		qry.addString(definitionEncoding, 255);
		if (altDefinitionEncoding != null) {
			qry.addString(altDefinitionEncoding, 255);
		}
		qry.addInt(patternColumnCount);
		Collection<DmCandidateView> candidates = new ArrayList<DmCandidateView>();
		pm.executeQueryReturnCollection(qry, DmCandidateView_FACTORY, candidates);

		return candidates;
	}

	/**
	 * Finds a set of datamodels that have exactly the same columns
	 * as the one specified by the given section id.
	 *
	 * @param sectionId section id
	 * @return collection of datamodels of type <tt>DocumentSection</tt>
	 * @throws SQLException
	 */
	public Collection<DocumentSection> findExactDatamodels(long sectionId) throws SQLException {
		// Returns every section whose stored digest equals that of the given section, restricted
		// to the latest container version of each document; the given section itself is included
		// when its document is at its latest version.
		SqlStatement qry = pm.sqlStatement("SELECT doc.uuid, doc.version, s.section_name " +
		"FROM V8_H_DM_DIGEST dig, V8_H_SECTION s, V8_H_DOCUMENT doc " +
		"WHERE dig.dm_digest = (SELECT dm_digest FROM V8_H_DM_DIGEST WHERE section_id = ?) " +
		"AND dig.section_id = s.section_id " +
		"AND s.document_id=doc.document_id " +
		"AND doc.version = (SELECT MAX(VERSION_NUMBER) from V8_CONT_VERSION where CONTAINER_UUID=doc.uuid)");
		qry.addLong(sectionId);
		Collection<DocumentSection> results = new ArrayList<DocumentSection>();
		pm.executeQueryReturnCollection(qry, DocumentSection_FACTORY, results);

		// The same name and path fill-in as findDatamodelSectionDataFor, done only when there are
		// results.
		if (!results.isEmpty()) {
			// determine the actual root container names
			Set<String> uuidsSet = new HashSet<String>();
			for (Iterator<DocumentSection> it = results.iterator(); it.hasNext(); ) {
				DocumentSection section = it.next();
				uuidsSet.add(section.documentUuid.getValue());
			}

			Map<String, NodeView> nodeViews = buildParentGraph(uuidsSet);
			// fill in paths and names
			for (Iterator<DocumentSection> it = results.iterator(); it.hasNext(); ) {
				DocumentSection section = it.next();
				NodeView nodeView = nodeViews.get(section.documentUuid.getValue());
				section.document = nodeView.getNodeName();
				section.path = nodeView.getParentPath();
			}
		}

		return results;
	}

	/**
	 * Finds all queries which are compatible with the given set of simplified
	 * column references.
	 *
	 * @param simplifiedRefs
	 * @return <tt>Set</tt> of <tt>Long</tt> instances
	 * @throws SQLException
	 */
	public Set<Long> findCompatibleQuerySections(Collection<String> simplifiedRefs) throws SQLException {
		// Finds the sections all of whose stored references are in the given collection.
		StringBuffer sqlBuff = new StringBuffer();
		sqlBuff.append("SELECT s.section_id ");
		sqlBuff.append("FROM V8_H_QRY_DM_REF r, V8_H_SECTION s ");
		sqlBuff.append("WHERE r.simplified_ref IN (");
		int ctr = 0;
		for (String simplified_ref : simplifiedRefs) {
			if (ctr > 0) {
				sqlBuff.append(",");
			}
			sqlBuff.append("?");
			ctr++;
		}
		sqlBuff.append(") ");
		sqlBuff.append("AND r.section_id = s.section_id ");
		// number_of_rows is in the GROUP BY so that HAVING can compare it with the count of
		// matches. Example: a section stored with refs a, b, c and number_of_rows 3 matches
		// {a,b,c,d} (3 = 3) but not {a,b} (2 ≠ 3).
		sqlBuff.append("GROUP BY s.section_id, r.number_of_rows ");
		sqlBuff.append("HAVING count(r.simplified_ref) = r.number_of_rows");

		String sql = sqlBuff.toString();
		lmLogger.debug(sql);

		SqlStatement qry = pm.sqlStatement(sql);
		for (String simplified_ref : simplifiedRefs) {
			qry.addString(simplified_ref, 255);
		}
		// A TreeSet returns the section ids in ascending order with no repeats.
		Set<Long> sections = new TreeSet<Long>();
		pm.executeQueryReturnCollection(qry, ImCompatibleQueryView_FACTORY, sections);

		return sections;
	}

	/**
	 * Lists the stored references of one section that are not in the given collection, i.e. what
	 * stops the query from being compatible. Placeholders for the references are bound first, then
	 * the section id.
	 */
	public Set<IncompatibleQueryView> findIncompatibilitiesForQuery(
			Collection<String> simplifiedRefs,
			long sectionId) throws SQLException {
		StringBuffer sqlBuff = new StringBuffer();
		sqlBuff.append("SELECT s.section_name, s.section_id as section_id, r.simplified_ref as simplified_ref ");
		sqlBuff.append("FROM V8_H_QRY_DM_REF r, V8_H_SECTION s ");
		sqlBuff.append("WHERE simplified_ref NOT IN (");
		int ctr = 0;
		for (String simplified_ref : simplifiedRefs) {
			if (ctr > 0) {
				sqlBuff.append(",");
			}
			sqlBuff.append("?");
			ctr++;
		}
		sqlBuff.append(") ");
		sqlBuff.append("AND s.section_id = ? ");
		sqlBuff.append("AND r.section_id = s.section_id ORDER BY r.simplified_ref");

		String sql = sqlBuff.toString();
		SqlStatement qry = pm.sqlStatement(sql);
		for (String simplified_ref : simplifiedRefs) {
			qry.addString(simplified_ref, 255);
		}
		qry.addLong(sectionId);
		Set<IncompatibleQueryView> qryViews = new TreeSet<IncompatibleQueryView>();
		pm.executeQueryReturnCollection(
				qry, ImIncompatibleQueryView_FACTORY, qryViews);

		return qryViews;
	}

	/**
	 * Same as the overload above, but the section is chosen by name, so sections with that name in
	 * any document are included.
	 */
	public Set<IncompatibleQueryView> findIncompatibilitiesForQuery(
			Collection<String> simplifiedRefs,
			String sectionName) throws SQLException {
		StringBuffer sqlBuff = new StringBuffer();
		sqlBuff.append("SELECT s.section_name, s.section_id, r.simplified_ref ");
		sqlBuff.append("FROM V8_H_QRY_DM_REF r, V8_H_SECTION s ");
		sqlBuff.append("WHERE r.simplified_ref NOT IN (");
		int ctr = 0;
		for (String simplified_ref : simplifiedRefs) {
			if (ctr > 0) {
				sqlBuff.append(",");
			}
			sqlBuff.append("?");
			ctr++;
		}
		sqlBuff.append(") ");
		sqlBuff.append("AND s.section_name = ? ");
		sqlBuff.append(" AND r.section_id = s.section_id ORDER BY r.simplified_ref");

		String sql = sqlBuff.toString();
		SqlStatement qry = pm.sqlStatement(sql);
		for (String simplified_ref : simplifiedRefs) {
			qry.addString(simplified_ref, 255);
		}
		qry.addString(sectionName, 255);
		Set<IncompatibleQueryView> qryViews = new TreeSet<IncompatibleQueryView>();
		pm.executeQueryReturnCollection(
				qry, ImIncompatibleQueryView_FACTORY, qryViews);

		return qryViews;
	}

	/**
	 * Returns the section joined with its document's id, name and path.
	 */
	public SectionView findSection(long sectionId) throws SQLException, FinderException {
		SqlStatement qry = pm.sqlStatement("SELECT d.document_id as document_id, d.document as document, d.path as path, " +
				"s.section_id as section_id, s.section_name as section_name, " +
		"s.section_type_id as section_type_id FROM V8_H_SECTION s, V8_H_DOCUMENT d " +
		"WHERE s.section_id = ? and d.document_id = s.document_id");
		qry.addLong(sectionId);
		return pm.executeQueryReturnObject(qry, ImSectionView_FACTORY);
	}

	/**
	 * Returns the simplified "table.column" references of a section's data model, sorted and
	 * without duplicates by the TreeSet.
	 */
	public Set<String> findDataModelReferences(long sectionId) throws SQLException {
		SqlStatement qry = pm.sqlStatement("SELECT t.dm_table_name, c.dm_column_name " +
				"FROM V8_H_DM_TABLE t, V8_H_DM_COLUMN c " +
				"WHERE t.section_id = ? " +
				"AND c.dm_table_id = t.dm_table_id");
		qry.addLong(sectionId);
		Set<String> references = new TreeSet<String>();
		pm.executeQueryReturnCollection(qry, ImDataModelReferenceView_FACTORY, references);

		return references;
	}

	/**
	 * Returns the distinct child section ids that depend on the given parent section, in ascending
	 * order.
	 */
	public Set<Long> findDataModelQueries(long parentSection) throws SQLException {
		SqlStatement qry = pm.sqlStatement("SELECT DISTINCT d.child_section_id " +
		"FROM V8_H_SECTION_DEP d " +
		"WHERE d.parent_section_id = ?");
		qry.addLong(parentSection);
		Set<Long> sections = new TreeSet<Long>();
		pm.executeQueryReturnCollection(qry, ImDataModelQueriesView_FACTORY, sections);

		return sections;
	}

	/**
	 * Returns the parent section id recorded for a child section, as read through
	 * executeQueryReturnLong.
	 */
	public long findQueryDataModel(long childSection) throws SQLException {
		SqlStatement qry = pm.sqlStatement("SELECT dep.parent_section_id " +
		"FROM V8_H_SECTION_DEP dep " +
		"WHERE dep.child_section_id = ?");
		qry.addLong(childSection);
		return pm.executeQueryReturnLong(qry);
	}

	/**
	 * Returns the query stored for a section, joined with that section's name.
	 */
	public QueryView findQueryBySectionId(long sectionId) throws SQLException, FinderException {
		SqlStatement qry = pm.sqlStatement("SELECT q.qry_query_id as query_id, q.qry_query_name as query_name, " +
				"q.qry_type_id as type_id, q.section_id as section_id, s.section_name as section_name " +
				"FROM V8_H_QRY_QUERY q, V8_H_SECTION s " +
				"WHERE s.section_id = ? and q.section_id = s.section_id");
		qry.addLong(sectionId);
		return pm.executeQueryReturnObject(qry, ImQueryView_FACTORY);
	}

	/**
	 * Chooses the catalog query that lists user tables according to pm.getDbType(); each result is
	 * read by position through table_FACTORY.
	 */
	public Collection<String> getTablesInDatabase() throws SQLException {
		SqlStatement qry;
		switch (pm.getDbType()) {
		case 0:
			qry = pm.sqlStatement("show tables");
			break;
		case 2:
			qry = pm.sqlStatement("select name from sysobjects where type = 'U'");
			break;
		case 3:
			qry = pm.sqlStatement("select tname from tab");
			break;
		case 4:
			qry = pm.sqlStatement("select tabname from syscat.tables where TYPE ='T'");
			break;
		default:
			// Only type codes 0, 2, 3 and 4 have a query; any other code throws
			// UnsupportedOperationException.
			throw new UnsupportedOperationException("Unknown dbType: " + pm.getDbType());
		}
		ArrayList<String> tables = new ArrayList<String>();
		pm.executeQueryReturnCollection(qry, table_FACTORY, tables);
		return tables;
	}

	/**
	 * Climbs from the starting uuids one parent level per round, filling the shared map of
	 * NodeView objects keyed by uuid. The map returned is what the DocumentSection finders use to
	 * read names and parent paths.
	 */
	public Map<String, NodeView> buildParentGraph(Set<String> startUuids) throws SQLException {
		// builds parent-child relationships for harvested objects
		// until topology root is reached
		// returns map of uuids to node views
		Map<String, NodeView> nodeViews = new HashMap<String, NodeView>();
		Set<String> uuids = startUuids;
		// The loop goes on while two or more uuids are pending, or one is pending that is not the
		// literal "REPORTMART"; it stops when the set is empty or holds only that value. Example:
		// {doc1, doc2} in folders F1 and F2 give {F1, F2}, then {REPORTMART}, and the loop ends.
		while (uuids.size() > 1 || (uuids.size() > 0 && !uuids.iterator().next().equals("REPORTMART"))) {
			uuids = findParentNodes(uuids, nodeViews);
		}
		return nodeViews;
	}

	/**
	 * For each child/parent row, re-uses or creates the NodeView of both uuids in the shared map,
	 * so a uuid reached from several children maps to one object, and links the child to its
	 * parent.
	 */
	public Set<String> findParentNodes(Set<String> uuids, Map<String, NodeView> nodeViews) throws SQLException {
		Set<String> parentsSet = new HashSet<String>();
		for (Iterator<ParentFolderView> it = findParentFolders(uuids).iterator(); it.hasNext(); ) {
			ParentFolderView next = it.next();
			NodeView nodeView = nodeViews.get(next.nodeUuid);
			if (nodeView == null) {
				nodeView = new NodeView(next.nodeUuid, next.nodeName);
				nodeViews.put(next.nodeUuid, nodeView);
			}
			NodeView parentView = nodeViews.get(next.parentFolderUuid);
			if (parentView == null) {
				parentView = new NodeView(next.parentFolderUuid, next.parentFolderName);
				nodeViews.put(next.parentFolderUuid, parentView);
			}
			nodeView.setParentNode(parentView);
			// A parent is queued for the next round only if it has no parent yet, so ancestors
			// that were already linked are not looked up again.
			if (parentView.getParentNode() == null) {
				parentsSet.add(parentView.getNodeUuid());
			}
		}
		return parentsSet;
	}

	/**
	 * Looks up the parent folder of each uuid in batches of at most 10 bound parameters; an empty
	 * set returns an empty list without querying.
	 */
	public Collection<ParentFolderView> findParentFolders(Set<String> uuids)
	throws SQLException {
		int total = uuids.size();
		Collection<ParentFolderView> folders = new ArrayList<ParentFolderView>();
		if (total == 0) {
			return folders;
		}
		// Example: 23 uuids give 2 full batches of 10 and a remainder of 3, so three queries run
		// and the last uses a statement built for 3 placeholders.
		int batchSize = 10;
		int batches = total / batchSize;
		int remainder = total % batchSize;
		String qryString = createParentFolderQuery(batchSize);
		// One iterator runs across all batches, so each uuid is bound exactly once; the batch
		// loops consume exactly size() elements.
		Iterator<String> it = uuids.iterator();
		for (int i = 0; i < batches; i++) {
			SqlStatement qry = pm.sqlStatement(qryString);
			for (int j = 0; j < batchSize; j++) {
				String uuid = it.next();
				qry.addString(uuid, 64);
			}
			Collection<ParentFolderView> parentFolders = new ArrayList<ParentFolderView>();
			pm.executeQueryReturnCollection(qry, ParentFolderView_FACTORY, parentFolders);
			folders.addAll(parentFolders);
		}
		// The remainder needs its own query text because the IN list must have exactly as many
		// placeholders as values bound.
		if (remainder > 0) {
			qryString = createParentFolderQuery(remainder);
			SqlStatement qry = pm.sqlStatement(qryString);
			for (int j = 0; j < remainder; j++) {
				String uuid = it.next();
				qry.addString(uuid, 64);
			}
			Collection<ParentFolderView> parentFolders = new ArrayList<ParentFolderView>();
			pm.executeQueryReturnCollection(qry, ParentFolderView_FACTORY, parentFolders);
			folders.addAll(parentFolders);
		}
		return folders;
	}

	/**
	 * Builds a self-join of V8_CONTAINER that pairs each listed child with its parent folder;
	 * batchSize 3 gives "IN (?, ?, ?)".
	 */
	private String createParentFolderQuery(int batchSize) {
		StringBuffer buff = new StringBuffer();
		buff.append("SELECT p.CONTAINER_UUID as parentUuid, p.NAME as parentName, ");
		buff.append("c.CONTAINER_UUID as childUuid, c.NAME as childName ");
		buff.append("FROM V8_CONTAINER p, V8_CONTAINER c ");
		buff.append("WHERE c.CONTAINER_UUID IN (");
		for (int i = 0; i < batchSize; i++) {
			buff.append(i == 0 ? "?" : ", ?");
		}
		buff.append(") AND c.PARENT_FOLDER_UUID=p.CONTAINER_UUID");
		String qryString = buff.toString();
		return qryString;
	}
}
