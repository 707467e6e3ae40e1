/*
 * An MDD query column that carries a computed definition string and, in the second store pass,
 * writes itself as a display column of the given query.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.HarvesterConstants;
import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;

public class ImMddQueryColumn
extends ImHpsuColumn {
    private String computedDefinition;

    public ImMddQueryColumn(String colName, String computedDefinition) {
        super(colName);
        this.computedDefinition = computedDefinition;
    }

    public String getComputedDefinition() {
        return this.computedDefinition;
    }

    public void setComputedDefinition(String computedDefinition) {
        this.computedDefinition = computedDefinition;
    }

    public void dump(PrintStream ps, String indent) {
    }

    /**
     * Writes a single query-column row keyed by this column's id, with -1 as the last argument,
     * the value ImQueryLimitColumn uses when it has no linked query column. Unlike ImQueryColumn,
     * it writes no HPSU link rows.
     */
    public void storeSecondPass(long imQueryId, Database db) throws SQLException {
        db.insertImQueryColumn(this.getId(), this.getName(), imQueryId, this.computedDefinition, HarvesterConstants.DISPLAY_COLUMN, -1L);
    }
}
