/*
 * Data model table that accepts only ImDataModelBaseColumn columns and also indexes them by a
 * simplified form of their names. addHpsuColumn adds each column to the inherited column list and
 * then to the simplified-name map. getDataModelColumns and getDataModelColumnBySimplifiedName read
 * only that map. Subclasses supply the table type id and the first store pass.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.HarvesterConstants;
import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.util.BqyStringConverter;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ImDataModelBaseTable extends ImHpsuTableImpl {

    private static final BqyStringConverter CONVERTER = new BqyStringConverter();

    private Map simplifiedNameColumns;


    public ImDataModelBaseTable(int id, String name) {
        super(id, name);
    }


    public abstract int getTableTypeId();


    public void addHpsuColumn(ImHpsuColumn column) {
        if (column instanceof ImDataModelBaseColumn) {
            super.addHpsuColumn(column);
            // Runs after the inherited add. A column whose simplified name is already taken stays
            // in the inherited list but not in the map, and the first column keeps the key.
            addDataModelColumnSimplifiedName((ImDataModelBaseColumn)column);
        } else {
            // A null column also reaches this branch and throws NullPointerException from
            // getClass.
            throw new IllegalArgumentException("Input parameter must be of type ImDataModelBaseColumn, not " + column.getClass().getName());
        }
    }


    private void addDataModelColumnSimplifiedName(ImDataModelBaseColumn column) {
        if (simplifiedNameColumns == null) {
            simplifiedNameColumns = new HashMap();
        }
        String key = CONVERTER.simplifyString(column.getName());
        if (simplifiedNameColumns.containsKey(key)) {
            HarvesterConstants.bqyIntegrityLogger.warn("Duplicated simplified name: " + key);
            HarvesterConstants.bqyIntegrityLogger.warn("DataModel table: \"" + getName() + "\", column: \"" + key + "\".");
        } else {
            simplifiedNameColumns.put(key, column);
        }
    }


    /**
     * Returns a Collection containing ImDataModelBaseColumn objects.
     */
    public Collection getDataModelColumns() {
        if (simplifiedNameColumns == null) {
            return Collections.EMPTY_LIST;
        }
        // A live view of the map values, in HashMap order rather than insertion order.
        return simplifiedNameColumns.values();
    }


    /**
     * Returns the ImDataModelBaseColumn object that has the passed simplified name attribute.
     */
    public ImDataModelBaseColumn getDataModelColumnBySimplifiedName(String key) {
        ImDataModelBaseColumn result = null;
        if (simplifiedNameColumns != null) {
            // The key must already be simplified. Returns null when no columns exist or the key is
            // absent.
            result = (ImDataModelBaseColumn)simplifiedNameColumns.get(key);
        }
        return result;
    }


    public abstract void storeFirstPass(long documentId, long sectionId, Database database) throws SQLException;

}
