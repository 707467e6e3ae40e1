/*
 * Base for query columns that carry SQL definition text and a list of the ImHpsuColumn objects
 * they reference. Subclasses write their own rows in storeSecondPass under a given table id.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public abstract class ImAbstractQueryColumn extends ImHpsuColumn {

    private String sqlDefinition;

    private Collection<ImHpsuColumn> imHpsuColumns;


    public ImAbstractQueryColumn(String name, String sqlDefinition) {
        super(name);
        this.sqlDefinition = sqlDefinition;
        imHpsuColumns      = null;
    }


    public String getSqlDefinition() {
        return sqlDefinition;
    }


    public void setSqlDefinition(String sqlDefinition) {
        this.sqlDefinition = sqlDefinition;
    }


    public Collection<ImHpsuColumn> getImHpsuColumns() {
        if (imHpsuColumns == null) {
            // Returns an immutable empty list while nothing has been added, so callers cannot add
            // through this result.
            return Collections.<ImHpsuColumn>emptyList();
        } else {
            return imHpsuColumns;
        }
    }


    public void addImHpsuColumn(ImHpsuColumn imColumn) {
        if (imHpsuColumns == null) {
            imHpsuColumns = new ArrayList<ImHpsuColumn>();
        }
        // Duplicates are skipped using equals, with a linear scan on each add.
        if (!imHpsuColumns.contains(imColumn)) {
            imHpsuColumns.add(imColumn);
        }
    }


    public abstract void storeSecondPass(long hpsuTableId, Database database) throws SQLException;

}
