/*
 * Sorts MDD query columns into three column groups (fact, side and top), each created with its own
 * HarvesterConstants group type. Columns are added to a chosen group and looked up by name across
 * all three groups. They are persisted in two passes, and each pass visits the groups in fact,
 * side, top order.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.HarvesterConstants;
import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class ImMddQuery {
    private ImMddQueryColumnGroup factColumnGroup;
    private ImMddQueryColumnGroup sideColumnGroup;
    private ImMddQueryColumnGroup topColumnGroup;

    public ImMddQuery() {
        this.factColumnGroup = new ImMddQueryColumnGroup("FactColumns", HarvesterConstants.MDD_FACT_COLUMNS);
        this.sideColumnGroup = new ImMddQueryColumnGroup("SideColumns", HarvesterConstants.MDD_SIDE_COLUMNS);
        this.topColumnGroup = new ImMddQueryColumnGroup("TopColumns", HarvesterConstants.MDD_TOP_COLUMNS);
    }

    public void addMddFactColumn(ImMddQueryColumn imColumn) {
        this.factColumnGroup.addHpsuColumn(imColumn);
    }

    public void addMddSideColumn(ImMddQueryColumn imColumn) {
        this.sideColumnGroup.addHpsuColumn(imColumn);
    }

    public void addMddTopColumn(ImMddQueryColumn imColumn) {
        this.topColumnGroup.addHpsuColumn(imColumn);
    }

    /**
     * Builds a new list holding at most one column per group, in fact, side, top order. For
     * example, a name present in the fact and top groups yields two entries. An unknown name gives
     * an empty list, never null.
     */
    public Collection getColumnsForName(String columnName) {
        ArrayList<ImMddQueryColumn> colList = new ArrayList<ImMddQueryColumn>();
        ImMddQueryColumn imColumn = (ImMddQueryColumn)this.factColumnGroup.getHpsuColumn(columnName);
        if (imColumn != null) {
            colList.add(imColumn);
        }
        if ((imColumn = (ImMddQueryColumn)this.sideColumnGroup.getHpsuColumn(columnName)) != null) {
            colList.add(imColumn);
        }
        if ((imColumn = (ImMddQueryColumn)this.topColumnGroup.getHpsuColumn(columnName)) != null) {
            colList.add(imColumn);
        }
        return colList;
    }

    public void dump(PrintStream ps, String indent) {
    }

    /**
     * Every group runs its inherited first pass under the same section id.
     */
    public void storeFirstPass(long sectionId, Database db) throws SQLException {
        this.factColumnGroup.storeFirstPass(sectionId, db);
        this.sideColumnGroup.storeFirstPass(sectionId, db);
        this.topColumnGroup.storeFirstPass(sectionId, db);
    }

    /**
     * imSectionId is passed through so that each group's query row is linked to the owning
     * section.
     */
    public void storeSecondPass(long sectionId, long imSectionId, Database db) throws SQLException {
        this.factColumnGroup.storeSecondPass(sectionId, imSectionId, db);
        this.sideColumnGroup.storeSecondPass(sectionId, imSectionId, db);
        this.topColumnGroup.storeSecondPass(sectionId, imSectionId, db);
    }
}
