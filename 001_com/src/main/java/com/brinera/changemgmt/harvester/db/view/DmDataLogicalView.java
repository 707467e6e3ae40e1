/*
 * Holds a table name and a column name that the constructor sets and that have no setters. equals
 * and hashCode use only these two names, and they compare them case-sensitively.
 */
package com.brinera.changemgmt.harvester.db.view;

/**
 * A data model column by table and column name. Two views with the same names are equal, so sets
 * of them can be compared.
 */
public class DmDataLogicalView
{
    private String tableName;
    private String columnName;

    public DmDataLogicalView(String tableName, String columnName)
    {
        this.tableName = tableName;
        this.columnName = columnName;
    }

    public String getTableName()
    {
        return tableName;
    }

    public String getColumnName()
    {
        return columnName;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof DmDataLogicalView))
        {
            return false;
        }
        DmDataLogicalView other = (DmDataLogicalView) o;
        // A null name in either view makes this throw NullPointerException.
        return tableName.equals(other.tableName) && columnName.equals(other.columnName);
    }

    public int hashCode()
    {
        // XOR of the two hashes is symmetric, so ("A","B") and ("B","A") get the same hash but are
        // still not equal.
        return tableName.hashCode() ^ columnName.hashCode();
    }

    public String toString()
    {
        return "DmDataLogicalView(" + tableName + "|" + columnName + ")";
    }
}
