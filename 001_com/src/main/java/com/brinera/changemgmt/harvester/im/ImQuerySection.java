/*
 * A section with runtime class type 8 that holds name-keyed ImQuery objects, created lazily on the
 * first add, plus an ImQueryDataModelReferences object. It answers column lookups across all
 * queries and finds its data model section from its first dependency. The first store pass gives
 * the section an id when it has none and runs each query's first pass. The second pass writes the
 * base section data, then each query under this section's id, and finally the data model
 * references.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ImQuerySection
extends ImSection {
    private Map queries = null;
    /**
     * Must be set before storeSecondPass, which dereferences it without a null check.
     */
    private ImQueryDataModelReferences imQueryDataModelReferences = null;

    public ImQuerySection(String name, String description, String type) {
        super(name, description, type);
    }

    public ImQueryDataModelReferences getImQueryDataModelReferences() {
        return this.imQueryDataModelReferences;
    }

    public void setImQueryDataModelReferences(ImQueryDataModelReferences imQueryDataModelReferences) {
        this.imQueryDataModelReferences = imQueryDataModelReferences;
    }

    public int getRuntimeClassType() {
        return 8;
    }

    /**
     * Queries are keyed by name, so a second query with the same name replaces the first.
     */
    public void addQuery(ImQuery query) {
        if (this.queries == null) {
            this.queries = new HashMap();
        }
        this.queries.put(query.getName(), query);
    }

    public ImQuery getQuery(String name) {
        if (this.queries == null) {
            return null;
        }
        return (ImQuery)this.queries.get(name);
    }

    /**
     * Returns a live view of the map's values, or the immutable empty list when no query was ever
     * added.
     */
    public Collection getQueries() {
        if (this.queries == null) {
            return Collections.EMPTY_LIST;
        }
        return this.queries.values();
    }

    /**
     * Each query contributes at most its one column with that name, in HashMap order. For example,
     * if two of three queries have the column, the result is a two-element list.
     */
    public Collection getQueryColumnsForName(String columnName) {
        if (this.queries == null) {
            return Collections.EMPTY_LIST;
        }
        ArrayList<ImQueryColumn> colList = new ArrayList<ImQueryColumn>();
        Iterator iter = this.queries.values().iterator();
        while (iter.hasNext()) {
            ImQuery query = (ImQuery)iter.next();
            ImQueryColumn queryColumn = (ImQueryColumn)query.getHpsuColumn(columnName);
            if (queryColumn == null) continue;
            colList.add(queryColumn);
        }
        return colList;
    }

    /**
     * Only the first dependency in the collection's iteration order is checked. If it is not an
     * ImDataModelSection, the result is null even when a later dependency is one.
     */
    public ImDataModelSection getDataModelDependency() {
        Collection collSectionDependencies = this.getSectionDependencies();
        if (collSectionDependencies.size() <= 0) {
            return null;
        }
        Object firstDependency = collSectionDependencies.iterator().next();
        if (firstDependency instanceof ImDataModelSection) {
            return (ImDataModelSection)firstDependency;
        }
        return null;
    }

    public void dump(PrintStream ps, String indent) {
        super.dump(ps, indent);
        ps.println(indent + "   Queries");
        if (this.queries != null) {
            Iterator iter = this.queries.values().iterator();
            while (iter.hasNext()) {
                ImQuery imQuery = (ImQuery)iter.next();
                imQuery.dump(ps, indent + "   ");
            }
        }
    }

    /**
     * A new object id and base row are created only when the section's id is negative. Queries are
     * stored either way, under the outer documentId.
     */
    public void storeFirstPass(long documentId, Database db) throws SQLException {
        if (this.getId() < 0L) {
            super.storeFirstPass(db.nextObjectId(documentId), documentId, db);
        }
        if (this.queries != null) {
            Iterator iter = this.queries.values().iterator();
            while (iter.hasNext()) {
                ImQuery imQuery = (ImQuery)iter.next();
                imQuery.storeFirstPass(documentId, db);
            }
        }
    }

    @Override
    public void storeSecondPass(long documentId, Database db) throws SQLException {
        // Base section data is written first, then each query, which links its rows to this
        // section's id.
        super.storeSecondPass(documentId, db);
        if (this.queries != null) {
            Iterator iter = this.queries.values().iterator();
            while (iter.hasNext()) {
                ImQuery imQuery = (ImQuery)iter.next();
                imQuery.storeSecondPass(documentId, this.getId(), db);
            }
        }
        // The references are stamped with this section's id just before writing, so any earlier
        // setSectionId value is overwritten.
        this.imQueryDataModelReferences.setSectionId(this.getId());
        this.imQueryDataModelReferences.storeFirstPass(db);
    }
}
