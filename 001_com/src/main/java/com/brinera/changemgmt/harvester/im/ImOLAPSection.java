/*
 * A section with runtime class type 12 that wraps an OLAPQuery. Its first pass stores the query,
 * assigns an object id under the document when none is set, writes the base section data, and then
 * links the section to the query's id.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.harvester.wa.im.OLAPQuery;

import java.sql.SQLException;

public class ImOLAPSection
extends ImSection {
    private OLAPQuery query;

    public ImOLAPSection(String description, String owner, String type) {
        super(description, owner, type);
    }

    public int getRuntimeClassType() {
        return 12;
    }

    public OLAPQuery getQuery() {
        return this.query;
    }

    public void setQuery(OLAPQuery query) {
        this.query = query;
    }

    /**
     * With no query set, nothing is stored, not even the base section row. The query is stored
     * before getQueryId is read for insertOLAPSection.
     */
    public void storeFirstPass(long documentId, Database db) throws SQLException {
        if (this.query == null) {
            return;
        }
        this.query.store(db);
        if (this.getId() < 0L) {
            this.setId(db.nextObjectId(documentId));
        }
        super.storeFirstPass(this.getId(), documentId, db);
        db.insertOLAPSection(this.getId(), this.query.getQueryId());
    }
}
