/*
 * A section with runtime class type 6 that holds an ordered list of ImMddQuery objects, created
 * lazily on the first add. Name lookups gather matching columns from every query in insertion
 * order. The first store pass hands a fresh object id to the base pass when the section has none,
 * then runs each query's first pass. The second pass writes the base section data, then each
 * query's second pass under this section's id.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ImMddQuerySection
extends ImSection {
    private Collection mddQueries;

    public ImMddQuerySection(String description, String owner, String type) {
        super(description, owner, type);
    }

    public int getRuntimeClassType() {
        return 6;
    }

    /**
     * The list is created lazily, so a section without queries holds null here and the getters
     * fall back to an empty list.
     */
    public void addMddQuery(ImMddQuery mddQuery) {
        if (this.mddQueries == null) {
            this.mddQueries = new ArrayList();
        }
        this.mddQueries.add(mddQuery);
    }

    /**
     * Returns the live list, so callers see later additions. The empty fallback is immutable, and
     * adding to it throws UnsupportedOperationException.
     */
    public Collection getMddQueries() {
        if (this.mddQueries == null) {
            return Collections.EMPTY_LIST;
        }
        return this.mddQueries;
    }

    /**
     * Concatenates the per-query results in insertion order. For example, two queries that each
     * have the name in one group yield a two-element list.
     */
    public Collection getQueryColumnsForName(String columnName) {
        if (this.mddQueries == null) {
            return Collections.EMPTY_LIST;
        }
        ArrayList<ImMddQueryColumn> colList = new ArrayList<ImMddQueryColumn>();
        Iterator iter = this.mddQueries.iterator();
        while (iter.hasNext()) {
            ImMddQuery mddQuery = (ImMddQuery)iter.next();
            Collection cols = mddQuery.getColumnsForName(columnName);
            if (cols.isEmpty()) continue;
            colList.addAll(cols);
        }
        return colList;
    }

    /**
     * sectionId is the value handed to nextObjectId for a new id. An id already set (zero or more)
     * skips the base insert, but the queries are still stored.
     */
    public void storeFirstPass(long sectionId, Database db) throws SQLException {
        if (this.getId() < 0L) {
            super.storeFirstPass(db.nextObjectId(sectionId), sectionId, db);
        }
        if (this.mddQueries != null) {
            Iterator iter = this.mddQueries.iterator();
            while (iter.hasNext()) {
                ImMddQuery mddQuery = (ImMddQuery)iter.next();
                mddQuery.storeFirstPass(sectionId, db);
            }
        }
    }

    @Override
    public void storeSecondPass(long sectionId, Database db) throws SQLException {
        super.storeSecondPass(sectionId, db);
        if (this.mddQueries != null) {
            Iterator iter = this.mddQueries.iterator();
            while (iter.hasNext()) {
                ImMddQuery mddQuery = (ImMddQuery)iter.next();
                mddQuery.storeSecondPass(sectionId, this.getId(), db);
            }
        }
    }
}
