/*
 * Data model column backed by exactly one RDBMS column. It is always a leaf, adds only itself when
 * leaf references are collected, and stores its row with the RDBMS column id and no definition.
 * The RDBMS column must be non-null before dump, toString or storeSecondPass, since all three
 * dereference it.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class ImDataModelColumn extends ImDataModelBaseColumn {

    private ImRdbmsColumn imRdbmsColumn;


    public ImDataModelColumn(String name, int dataType, ImDataModelBaseTable parentTable, ImRdbmsColumn imRdbmsColumn) {
        super(name, dataType, parentTable);
        this.imRdbmsColumn = imRdbmsColumn;
    }


    public int getColumnTypeId() {
        return 420;
    }


    public ImRdbmsColumn getImRdbmsColumn() {
        return imRdbmsColumn;
    }


    public void setImRdbmsColumn(ImRdbmsColumn imRdbmsColumn) {
        this.imRdbmsColumn = imRdbmsColumn;
    }


    public boolean isLeafNode() {
        return true;
    }


    public Collection getLeafColumnReferences(List leafColumnReferences, Set visitedColumns) {
        // The visited set is not consulted, since a plain column references no other columns.
        leafColumnReferences.add(this);
        return leafColumnReferences;
    }


    public void dump(PrintStream ps, String indent) {
        ps.println(indent + "   " + getName() + " [" + imRdbmsColumn.getName() + "]");
    }


    public void storeSecondPass(long hpsuTableId, Database database) throws SQLException {
        // Arguments in order: own id, name, type id 420, data type, RDBMS column id, null
        // definition, owning table id.
        database.insertImDataModelColumn(
                getId(),
                getName(),
                getColumnTypeId(),
                getDataType(),
                imRdbmsColumn.getId(),
                null,
                hpsuTableId
        );
    }


    public String toString() {
        return this.getClass().getName() + "(" + getName() + " / " + imRdbmsColumn.getName() + ")";
    }

}
