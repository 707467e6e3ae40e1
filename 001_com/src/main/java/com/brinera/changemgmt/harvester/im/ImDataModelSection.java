/*
 * Holds one data model section of a harvested document and writes it to the Database in two
 * passes. It keeps its tables by name, an index of those tables by simplified name, its joins, its
 * limit columns keyed by name, and the column-reference objects used to build digests. Tables,
 * joins and limit columns come in through the add methods. The getters return an empty list while
 * nothing has been added. storeFirstPass writes the section row and each table's first pass;
 * storeSecondPass then writes meta topics, leaf dependencies, joins, limit columns and one digest
 * per column-reference object.
 */
package com.brinera.changemgmt.harvester.im;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.harvester.HarvesterConstants;
import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.util.BqyStringConverter;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImDataModelSection extends ImSection {

    private static final Log log = Log.getLog(ImDataModelSection.class);
    private static final BqyStringConverter CONVERTER = new BqyStringConverter();

    public static final int USE_ALL_JOINED_TOPICS = 0;
    public static final int USE_MINIMUM_NUMBER_OF_TOPICS = 1;
    public static final int USE_ALL_REFERENCED_TOPICS = 2;
    public static final int USE_DEFINED_JOIN_PATHS = 3;
    public static final int USE_AUTOMATIC_JOIN_PATH_GENERATION = 4;

    /**
     * Starts at -1 and keeps that value until setJoinType is called; any int is accepted, not only
     * the codes above.
     */
    private int joinType = -1;
    /**
     * Maps table name to table; it is created on the first add, so null means no table has been
     * added yet.
     */
    private Map dataModelTables = null;
    /**
     * Maps a simplified name to either one ImDataModelBaseTable or, once several tables share that
     * simplified name, a Set of them; every reader must handle both value types.
     */
    private Map simplifiedNameTables = null;
    private Collection joins = null;

    /**
     * Created on the first addDmLimitColumn and null before that; the null is passed as is to the
     * digest step in storeSecondPass.
     */
    private Map dmLimitColumnMap;
    private boolean isMasterDataModel;
    /**
     * Unlike the other collections, this list is created in the constructor, so storeSecondPass
     * can iterate it without a null check.
     */
    private ArrayList dataModelTableColumnReferences;

    public ImDataModelSection(String id, String name, String version,
            boolean isMaster) {
        super(id, name, version);
        this.isMasterDataModel = isMaster;
        this.dataModelTableColumnReferences = new ArrayList();
    }

    public int getRuntimeClassType() {
        return 4;
    }

    public boolean isMasterDataModel() {
        return isMasterDataModel;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    /**
     * A table whose name is already present replaces the earlier one in dataModelTables, but the
     * simplified-name index keeps the earlier entry too, since addDataModelTableSimplifiedName
     * only ever adds.
     */
    public void addDataModelBaseTable(ImDataModelBaseTable dataModelTable) {
        if (dataModelTables == null) {
            dataModelTables = new HashMap();
        }
        dataModelTables.put(dataModelTable.getName(), dataModelTable);
        addDataModelTableSimplifiedName(dataModelTable);
    }

    /**
     * Worked case: tables A, B and C whose names simplify to the same key K arrive in that order;
     * A is stored alone, B turns the value into the set {A, B}, and C is then added to that set.
     */
    private void addDataModelTableSimplifiedName(
            ImDataModelBaseTable dataModelTable) {

        if (this.simplifiedNameTables == null) {
            this.simplifiedNameTables = new HashMap();
        }

        String convertedName = CONVERTER.simplifyString(dataModelTable
                .getName());

        if (this.simplifiedNameTables.containsKey(convertedName)) {
            // Warn about the duplicate and keep all tables sharing the
            // simplified name in a set.
            HarvesterConstants.bqyIntegrityLogger.warn(
                    "Duplicated simplified name: " + convertedName);
            HarvesterConstants.bqyIntegrityLogger.warn(
                    "DataModel section: \"" + getName() + "\", table: \""
                            + convertedName + "\".");

            Object entryInMap = this.simplifiedNameTables.get(convertedName);

            // On the first collision, the single table stored so far is moved into a new set
            // together with the newcomer.
            if (entryInMap instanceof ImDataModelBaseTable) {

                Set newSet = new HashSet();
                newSet.add(entryInMap);
                newSet.add(dataModelTable);
                this.simplifiedNameTables.put(convertedName, newSet);

            } else if (entryInMap instanceof Set) {

                Set entrySet = (Set) entryInMap;
                entrySet.add(dataModelTable);

            } else {
                log
                        .error("Unexpected class for the value of [simplifiedNameTables.get(simplifiedName)]");
            }

        } else {
            this.simplifiedNameTables.put(convertedName, dataModelTable);
        }

    }

    /**
     * Only kept here; each reference object is turned into a digest row in storeSecondPass.
     */
    public void addDataModelTableColumnReference(
            ImDataModelTableColumnReferences tb) {

        this.dataModelTableColumnReferences.add(tb);
    }

    /**
     * Returns the map's live values view, so tables added later show up in it; the empty fallback
     * is the shared immutable empty list.
     */
    public Collection getDataModelBaseTables() {
        if (dataModelTables != null) {
            return dataModelTables.values();
        }
        return Collections.EMPTY_LIST;

    }

    /**
     * Builds a new list on each call, holding only those tables that are ImDataModelMetaTopic
     * instances.
     */
    public Collection getDataModelMetaTopics() {
        if (dataModelTables != null) {
            List topics = new ArrayList();

            Iterator iter = dataModelTables.values().iterator();
            while (iter.hasNext()) {

                Object o = iter.next();

                if ((o instanceof ImDataModelMetaTopic)) {
                    topics.add(o);
                }
            }

            return topics;
        }
        return Collections.EMPTY_LIST;

    }

    public ImDataModelBaseTable getDataModelBaseTable(String dataModelTableName) {
        if (dataModelTables != null) {
            return (ImDataModelBaseTable) dataModelTables
                    .get(dataModelTableName);
        }
        return null;
    }

    /**
     * Lookup order is the exact key first, then the first key equal to it ignoring case in HashMap
     * iteration order, and otherwise null. If the index was never created, both the
     * not-initialized and the not-found messages are logged and null is returned.
     */
    public ImDataModelBaseTable getDataModelTableBySimplifiedName(
            String simplifiedName) {

        Object entry = null;

        if (this.simplifiedNameTables == null) {
            HarvesterConstants.assertionLogger
                    .info("ImDataModelSection.getDataModelTableBySimplifiedName: SimplifiedNameTables has not been initialized.");
        } else if (!this.simplifiedNameTables.containsKey(simplifiedName)) {
            // No exact match: look for a key that differs only in case.
            Iterator iterator = this.simplifiedNameTables.keySet().iterator();
            while (iterator.hasNext()) {

                String key = (String) iterator.next();

                if (key.equalsIgnoreCase(simplifiedName)) {
                    entry = this.simplifiedNameTables.get(key);
                    break;
                }
            }

        } else {
            entry = this.simplifiedNameTables.get(simplifiedName);
        }

        if (entry == null) {
            HarvesterConstants.assertionLogger.info(
                    "ImDataModelSection.getDataModelTableBySimplifiedName: "
                            + "Could not find DataModel table [" + simplifiedName
                            + "] in DataModel [" + getName() + "].");
            return null;
        }

        // A set here means several tables share this simplified name; which one comes first
        // depends on HashSet iteration order, not on the order they were added.
        if (entry instanceof ImDataModelBaseTable) {
            return (ImDataModelBaseTable) entry;
        } else if (entry instanceof Set) {
            Set entrySet = (Set) entry;

            HarvesterConstants.bqyIntegrityLogger
                    .info("More than one match for simplified table name: \""
                            + simplifiedName + "\", returning the first match.");

            return (ImDataModelBaseTable) entrySet.iterator().next();

        } else {
            log
                    .error("Unexpected class for the value of [simplifiedNameTables.get(simplifiedName)]");

        }

        return null;

    }

    public void addImDataModelJoin(ImDataModelJoin join) {
        if (joins == null) {
            joins = new ArrayList();
        }
        joins.add(join);
    }

    /**
     * Returns the internal list itself, so callers see later additions and any change they make
     * affects the section's joins.
     */
    public Collection getImDataModelJoins() {
        if (joins != null) {
            return joins;
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * A limit column whose name is already present replaces the earlier one.
     */
    public void addDmLimitColumn(ImDmLimitColumn limitColumn) {
        if (dmLimitColumnMap == null) {
            dmLimitColumnMap = new HashMap();
        }

        dmLimitColumnMap.put(limitColumn.getName(), limitColumn);

    }

    public ImDmLimitColumn getDmLimitColumn(String name) {
        if (dmLimitColumnMap == null) {
            return null;
        } else {
            return (ImDmLimitColumn) dmLimitColumnMap.get(name);
        }
    }

    /**
     * Does nothing if no limit column was ever added or if the name is absent.
     */
    public void removeDmLimitColumn(String name) {
        if (dmLimitColumnMap != null) {
            dmLimitColumnMap.remove(name);
        }
    }

    public Collection getDmLimitColumns() {
        if (dmLimitColumnMap != null) {
            return dmLimitColumnMap.values();
        } else {
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * When none were added, the tables and joins print only their headings, while the limits print
     * "None."
     */
    public void dump(PrintStream os, String indent) {
        super.dump(os, indent);
        os.println(indent + "   DataModelTables");
        if (dataModelTables != null) {
            Iterator dataModelTableIterator = dataModelTables.values()
                    .iterator();
            while (dataModelTableIterator.hasNext()) {
                ImDataModelBaseTable dataModelTable = (ImDataModelBaseTable) dataModelTableIterator
                        .next();
                dataModelTable.dump(os, indent + "   ");
            }
        }
        os.println(indent + "   Joins");
        if (joins != null) {
            Iterator joinIterator = joins.iterator();

            while (joinIterator.hasNext()) {
                ImDataModelJoin join = (ImDataModelJoin) joinIterator.next();
                join.dump(os, indent + "   ");
            }
        }
        os.println(indent + "   Limits");
        if (dmLimitColumnMap != null) {
            ImDmLimitColumn limitColumn;
            Iterator it = dmLimitColumnMap.values().iterator();
            while (it.hasNext()) {
                limitColumn = (ImDmLimitColumn) it.next();
                limitColumn.dump(os, indent + "   ");
            }
        } else {
            os.println(indent + "      None.");
        }
    }

    /**
     * The base-class store call gets a fresh object id from nextObjectId(documentId). getId() is
     * read only after that call, both for the section row and as the section id each table is
     * stored with.
     */
    public void storeFirstPass(long documentId, Database database)
            throws SQLException {
        super.storeFirstPass(database.nextObjectId(documentId), documentId,
                database);

        database.insertImDataModelSection(getId(), joinType, isMasterDataModel);

        if (dataModelTables != null) {
            Iterator dataModelTableIterator = dataModelTables.values()
                    .iterator();
            while (dataModelTableIterator.hasNext()) {
                ImDataModelBaseTable dataModelTable = (ImDataModelBaseTable) dataModelTableIterator
                        .next();
                dataModelTable.storeFirstPass(documentId, getId(), database);
            }
        }
    }

    /**
     * Order of writes: the base-class second pass, then meta topics, then leaf dependencies of
     * every table, then joins, then limit columns, and finally the column-reference digests.
     */
    public void storeSecondPass(long documentId, Database database)
            throws SQLException {
        super.storeSecondPass(documentId, database);

        log.debug("In Second Pass");
        if (dataModelTables != null) {
            Iterator dataModelTableIterator = dataModelTables.values()
                    .iterator();
            while (dataModelTableIterator.hasNext()) {
                Object entry = dataModelTableIterator.next();

                // Only meta topics receive a table-level second-pass call here; the other tables
                // get none in this method.
                if (entry instanceof ImDataModelMetaTopic) {
                    ImDataModelMetaTopic table = (ImDataModelMetaTopic) entry;
                    table.storeSecondPass(documentId, getId(), database);
                }
            }
            dataModelTableIterator = dataModelTables.values().iterator();
            while (dataModelTableIterator.hasNext()) {
                ImDataModelBaseTable dataModelTable = (ImDataModelBaseTable) dataModelTableIterator
                        .next();

                // Store the leaf dependencies of every non-leaf column
                Iterator dmColumnIterator = dataModelTable
                        .getDataModelColumns().iterator();
                while (dmColumnIterator.hasNext()) {
                    ImDataModelBaseColumn column = (ImDataModelBaseColumn) dmColumnIterator
                            .next();

                    // Leaf columns are skipped. For a non-leaf column, each leaf it resolves to
                    // gives one row holding the non-leaf column's id with the leaf's id, name and
                    // column type id, so a column resolving to three leaves writes three rows.
                    // Each call starts from a fresh empty list and set.
                    if (!column.isLeafNode()) {
                        Iterator leafColumns = column
                                .getLeafColumnReferences(new ArrayList(),
                                        new HashSet()).iterator();

                        while (leafColumns.hasNext()) {
                            ImDataModelBaseColumn leafColumn = (ImDataModelBaseColumn) leafColumns
                                    .next();
                            database.insertImDataModelLeafDependencies(column
                                    .getId(), leafColumn.getId(), leafColumn
                                    .getName(), leafColumn.getColumnTypeId());
                        }
                    }

                }

            }
        }
        if (joins != null) {
            Iterator joinIterator = joins.iterator();
            while (joinIterator.hasNext()) {
                ImDataModelJoin join = (ImDataModelJoin) joinIterator.next();
                join.storeSecondPass(getId(), database);
            }
        }
        // Each limit column's storeSecondPass inserts it only while its id is still negative and
        // keeps the returned id.
        if (dmLimitColumnMap != null) {
            ImDmLimitColumn limitColumn;
            Iterator it = dmLimitColumnMap.values().iterator();
            while (it.hasNext()) {
                limitColumn = (ImDmLimitColumn) it.next();
                limitColumn.storeSecondPass(getId(), database);
            }
        }

        // Store a digest of the column references and limit columns
        // for this data model.

        Iterator it = dataModelTableColumnReferences.iterator();

        while (it.hasNext()) {
            ImDataModelTableColumnReferences r = (ImDataModelTableColumnReferences) it
                    .next();
            log.debug("Adding DM Ref: " + getId());
            // The limit column map, possibly null, is passed along so its names are folded into
            // each digest.
            r.storeSecondPass(database, getId(), dmLimitColumnMap);
        }

    }
}
