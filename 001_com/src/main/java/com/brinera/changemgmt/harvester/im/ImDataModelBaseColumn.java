package com.brinera.changemgmt.harvester.im;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Column of a data model table. Its subclasses differ in type code and in whether they reference
 * other columns.
 */
public abstract class ImDataModelBaseColumn extends ImHpsuColumn {

    private int                  dataType;
    private ImDataModelBaseTable parentTable;


    public ImDataModelBaseColumn(String name, int dataType, ImDataModelBaseTable parentTable) {
        super(name);
        this.dataType    = dataType;
        this.parentTable = parentTable;
    }


    public int getDataType() {
        return dataType;
    }


    public void setDataType(int dataType) {
        this.dataType = dataType;
    }


    public ImDataModelBaseTable getParentTable() {
        return parentTable;
    }


    public void setParentTable(ImDataModelBaseTable table) {
        parentTable = table;
    }


    /**
     * Type code stored with the column: 420 for plain columns, and the constructor value for
     * meta-topic columns.
     */
    public abstract int getColumnTypeId();

    /**
     * Plain columns are always leaves. Meta-topic columns are leaves only when they reference no
     * other column.
     */
    public abstract boolean isLeafNode();


    /**
     * Computes a collection containing all ImDataModelBaseColumn objects
     * (type ImDataModelColumn) that are referenced by this column.
     * 
     * For ImDataModelColumn objects, the given collection itself is returned with
     * the column added to it. For calculated columns (type
     * ImDataModelMetaTopicColumn), the given collection is returned with all
     * leaf column references added to it.
     *
     * The leafColumnReferences collection may already contain column references.
     *
     * The operation keeps track of the columns that have already been visited
     * in order to break cycles.
     *
     * {pre} visitedColumns != null
     */
    protected abstract Collection getLeafColumnReferences(List leafColumnReferences, Set visitedColumns);
    
    
}
