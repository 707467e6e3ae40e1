/*
 * Collects data model reference strings for a section in a sorted, duplicate-free set. It then
 * writes one row per reference, and each row carries the section id and the total reference count.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class ImQueryDataModelReferences {
    /**
     * Holds 0 until setSectionId is called; storeFirstPass writes whatever value is held at that
     * time.
     */
    private long sectionId = 0L;
    private Set dmReferences = new TreeSet();

    public long getSectionId() {
        return this.sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Duplicates are dropped. Because the set orders strings naturally, a null reference throws
     * NullPointerException.
     */
    public void addDataModelReference(String reference) {
        this.dmReferences.add(reference);
    }

    public void storeFirstPass(Database db) throws SQLException {
        // The same count goes on every row. For example, three distinct references give three
        // rows, each with count 3, written in sorted order.
        int referenceCount = this.dmReferences.size();
        Iterator it = this.dmReferences.iterator();
        while (it.hasNext()) {
            String ref = (String)it.next();
            db.insertImQueryDmReference(this.sectionId, referenceCount, ref);
        }
    }
}
