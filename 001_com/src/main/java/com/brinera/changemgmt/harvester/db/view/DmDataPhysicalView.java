/*
 * Carries a data model column together with the ids of its physical table and column, a column
 * type id and a definition string, all as public fields set by the constructor. toString prints
 * the six values separated by '|', in constructor order, for logging.
 */
package com.brinera.changemgmt.harvester.db.view;

/**
 * A data model column with the physical table and column behind it.
 */
public class DmDataPhysicalView
{
    public DmDataPhysicalView(String tableName, long rdbmsTableId, String columnName, int columnTypeId, long rdbmsColumnId, String definition)
    {
        this.tableName = tableName;
        this.rdbmsTableId = rdbmsTableId;
        this.columnName = columnName;
        this.columnTypeId = columnTypeId;
        this.rdbmsColumnId = rdbmsColumnId;
        this.definition = definition;
    }

    public String toString()
    {
        return "DmDataPhysicalView(" + tableName + "|" + rdbmsTableId + "|" + columnName + "|" + columnTypeId + "|" + rdbmsColumnId + "|" + definition + ")";
    }

    public String tableName;

    public long rdbmsTableId;

    public String columnName;

    public int columnTypeId;

    public long rdbmsColumnId;

    public String definition;
}
