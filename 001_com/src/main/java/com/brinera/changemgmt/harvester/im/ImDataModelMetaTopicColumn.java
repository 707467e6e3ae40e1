/*
 * Calculated data model column with its own type id and definition text, optionally referring to
 * other data model columns. getLeafColumnReferences walks those references depth-first and
 * collects the columns at the bottom of each chain, guarding against cycles. Persistence is split:
 * storeSecondPass writes the column row, and storeThirdPass later writes one dependency row per
 * reference.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ImDataModelMetaTopicColumn extends ImDataModelBaseColumn {

    private       int        columnTypeId;
    private       String     definition;
    private       Collection imDmBaseColumns;


    public ImDataModelMetaTopicColumn(String name, int dataType, ImDataModelBaseTable parentTable, int columnTypeId, String definition) {
        super(name, dataType, parentTable);
        this.columnTypeId    = columnTypeId;
        this.definition      = definition;
        this.imDmBaseColumns = null;
    }


    public int getColumnTypeId() {
        return columnTypeId;
    }


    public void setColumnTypeId(int columnTypeId) {
        this.columnTypeId = columnTypeId;
    }


    public String getDefinition() {
        return definition;
    }


    public void setDefinition(String definition) {
        this.definition = definition;
    }


    public Collection getImDmBaseColumns() {
        if (imDmBaseColumns == null) {
            return Collections.EMPTY_LIST;
        } else {
            return imDmBaseColumns;
        }
    }


    public void addImDmBaseColumn(ImDataModelBaseColumn imDmBaseColumn) {
        if (imDmBaseColumns == null) {
            imDmBaseColumns = new ArrayList();
        }
        // Unlike addImHpsuColumn in ImAbstractQueryColumn, duplicates are kept here, and each one
        // is later stored as its own dependency row.
        imDmBaseColumns.add(imDmBaseColumn);
    }


    public boolean isLeafNode() {
        return (imDmBaseColumns == null || imDmBaseColumns.isEmpty());
    }


    protected Collection getLeafColumnReferences(List leafColumnReferences, Set visitedColumns) {
        if (imDmBaseColumns == null || imDmBaseColumns.isEmpty()) {
            // A meta topic column without references counts as a leaf and adds itself.
            leafColumnReferences.add(this);
        } else {
            // The key is the parent table's string form plus the column name, so columns with the
            // same table string and name are treated as one.
            String uniqueColumnName = getParentTable() + "." + getName();
            if (visitedColumns.contains(uniqueColumnName)) {
                // Break cycle
                return leafColumnReferences;
            }
            // Example: A refers to B and C, B refers to A, and C has none. A is marked, then B is
            // marked; A is found marked and returns; B is unmarked; C is added; A is unmarked. The
            // result is [C].
            visitedColumns.add(uniqueColumnName);

            Iterator iLocalColumns = imDmBaseColumns.iterator();
            while (iLocalColumns.hasNext()) {
                ImDataModelBaseColumn imDmBaseColumn = (ImDataModelBaseColumn)iLocalColumns.next();
                // A leaf reached by two paths is added once per path. For example, if A refers to
                // B and C and both refer to D, the result is [D, D].
                imDmBaseColumn.getLeafColumnReferences(leafColumnReferences, visitedColumns);
            }

            // Allows references to different objects of the same column
            visitedColumns.remove(uniqueColumnName);
        }
    
        return leafColumnReferences;
    }


    public void dump(PrintStream ps, String indent) {
        ps.println(indent + "   " + getName());
    }

    
    // ################################ PERSISTENCE ################################

    // Persists all columns and the column-to-table links
    public void storeSecondPass(long hpsuTabId, Database database) throws SQLException {
        // No RDBMS column is linked, so -1 is passed, and the definition text is stored instead.
        database.insertImDataModelColumn(
                getId(),
                getName(),
                columnTypeId,
                getDataType(),
                -1L,
                definition,
                hpsuTabId
        );
    }


    // Persists the column-to-column links
	public void storeThirdPass(Database database) throws SQLException {
        // Columns with no references write nothing.
        if (imDmBaseColumns != null) {
            Iterator it = imDmBaseColumns.iterator();
            while (it.hasNext()) {
                ImDataModelBaseColumn imref = (ImDataModelBaseColumn)it.next();
                // Each row holds this column's id, name and type id, followed by the referenced
                // column's id, name and type id.
                database.insertImDataModelMetaTopicDependencies(
                        getId(),
                        getName(),
                        columnTypeId,
                        imref.getId(),
                        imref.getName(),
                        imref.getColumnTypeId()
                );
            }
        }
	}


    public String toString() {
        return this.getClass().getName() + "(" + getName() + ")";
    }

}
