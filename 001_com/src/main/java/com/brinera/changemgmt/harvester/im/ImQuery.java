/*
 * An SQL query built as an HPSU table, with 8 passed to the base constructor. Its regular columns
 * must be ImQueryColumn objects, and it keeps an optional name-keyed map of ImQueryLimitColumn
 * objects, created on the first add. The first store pass runs the inherited table pass, then each
 * limit column's first pass under this query's id. The second pass writes the query row as
 * SQL_QUERY under the section, then the query columns, then the limit columns.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.HarvesterConstants;
import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ImQuery
extends ImHpsuTableImpl {
    private Map queryLimitColumnMap = null;

    public ImQuery(String name) {
        super(8, name);
    }

    /**
     * Rejecting other types keeps the casts in storeSecondPass and
     * ImQuerySection.getQueryColumnsForName valid. A null argument raises NullPointerException
     * from getClass.
     */
    @Override
    public void addHpsuColumn(ImHpsuColumn hpsuColumn) {
        if (!(hpsuColumn instanceof ImQueryColumn)) {
            throw new IllegalArgumentException("Input parameter must be of type ImQueryColumn, not " + hpsuColumn.getClass().getName());
        }
        super.addHpsuColumn(hpsuColumn);
    }

    /**
     * The map is keyed by column name, so adding a second limit column with the same name replaces
     * the first.
     */
    public void addQueryLimitColumn(ImQueryLimitColumn imColumn) {
        if (this.queryLimitColumnMap == null) {
            this.queryLimitColumnMap = new HashMap();
        }
        this.queryLimitColumnMap.put(imColumn.getName(), imColumn);
    }

    /**
     * Returns null both when no limit column was ever added and when the name is unknown.
     */
    public ImQueryLimitColumn getQueryLimitColumn(String columnName) {
        if (this.queryLimitColumnMap == null) {
            return null;
        }
        return (ImQueryLimitColumn)this.queryLimitColumnMap.get(columnName);
    }

    /**
     * Returns a live view of the map's values in HashMap order, not insertion order.
     */
    public Collection getQueryLimitColumns() {
        if (this.queryLimitColumnMap == null) {
            return Collections.EMPTY_LIST;
        }
        return this.queryLimitColumnMap.values();
    }

    /**
     * Regular columns are printed through the inherited dump, and limit columns follow under their
     * own heading. The heading appears even when there are none.
     */
    public void dump(PrintStream ps, String indent) {
        ps.println(indent + this.getName());
        ps.println(indent + "   QueryColumns");
        super.dump(ps, indent + "   ");
        ps.println(indent + "   QueryLimitColumns");
        if (this.queryLimitColumnMap != null) {
            Iterator iter = this.queryLimitColumnMap.values().iterator();
            while (iter.hasNext()) {
                ImQueryLimitColumn imColumn = (ImQueryLimitColumn)iter.next();
                imColumn.dump(ps, indent + "   ");
            }
        }
    }

    @Override
    public void storeFirstPass(long documentId, Database db) throws SQLException {
        // The inherited pass runs before the limit columns, which are stored with this query's id
        // as their parent.
        super.storeFirstPass(documentId, db);
        if (this.queryLimitColumnMap != null) {
            Iterator iter = this.queryLimitColumnMap.values().iterator();
            while (iter.hasNext()) {
                ImQueryLimitColumn imColumn = (ImQueryLimitColumn)iter.next();
                imColumn.storeFirstPass(this.getId(), db);
            }
        }
    }

    /**
     * Every row written here references this query's id. Query columns are written before limit
     * columns, and each limit column row carries the id of its linked query column.
     */
    public void storeSecondPass(long documentId, long imSectionId, Database db) throws SQLException {
        db.insertImQuery(this.getId(), this.getName(), HarvesterConstants.SQL_QUERY, imSectionId);
        Collection colls = this.getHpsuColumns();
        Iterator iter = colls.iterator();
        while (iter.hasNext()) {
            ImQueryColumn imColumn = (ImQueryColumn)iter.next();
            imColumn.storeSecondPass(this.getId(), db);
        }
        if (this.queryLimitColumnMap != null) {
            iter = this.queryLimitColumnMap.values().iterator();
            while (iter.hasNext()) {
                ImQueryLimitColumn imColumn = (ImQueryLimitColumn)iter.next();
                imColumn.storeSecondPass(this.getId(), db);
            }
        }
    }
}
