/*
 * One of the three column groups of an ImMddQuery, built as an HPSU table with 6 passed to the
 * base constructor. It accepts only ImMddQueryColumn members and keeps a group type. Its second
 * pass writes a query row tagged with that group type under the section, then each member column
 * under the group's id.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public class ImMddQueryColumnGroup
extends ImHpsuTableImpl {
    private int groupType;

    public ImMddQueryColumnGroup(String name, int groupType) {
        super(6, name);
        this.groupType = groupType;
    }

    public int getGroupType() {
        return this.groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * Other column types are rejected up front so that the casts in storeSecondPass and
     * ImMddQuery.getColumnsForName hold. A null argument raises NullPointerException from
     * getClass.
     */
    @Override
    public void addHpsuColumn(ImHpsuColumn hpsuColumn) {
        if (!(hpsuColumn instanceof ImMddQueryColumn)) {
            throw new IllegalArgumentException("Input parameter must be of type ImMddQueryColumn, not " + hpsuColumn.getClass().getName());
        }
        super.addHpsuColumn(hpsuColumn);
    }

    public void dump(PrintStream ps, String indent) {
    }

    /**
     * The group's query row is inserted first, then one row per member column, each referencing
     * this group's id.
     */
    public void storeSecondPass(long sectionId, long imSectionId, Database db) throws SQLException {
        db.insertImQuery(this.getId(), this.getName(), this.groupType, imSectionId);
        Collection colls = this.getHpsuColumns();
        Iterator iter = colls.iterator();
        while (iter.hasNext()) {
            ImMddQueryColumn imColumn = (ImMddQueryColumn)iter.next();
            imColumn.storeSecondPass(this.getId(), db);
        }
    }
}
