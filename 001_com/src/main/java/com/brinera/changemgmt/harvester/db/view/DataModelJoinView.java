/*
 * Holds one join as public fields that the constructor sets: the source table and column, the
 * target table and column, and the join type code. toString joins them with '|' for logging, for
 * example DataModelJoinView(A|ID|B|A_ID|1).
 */
package com.brinera.changemgmt.harvester.db.view;

/**
 * A data model join between two table columns.
 */
public class DataModelJoinView
{
    public DataModelJoinView(String fromTableName, String fromColumnName, String toTableName, String toColumnName, int joinType)
    {
        this.fromTableName = fromTableName;
        this.fromColumnName = fromColumnName;
        this.toTableName = toTableName;
        this.toColumnName = toColumnName;
        this.joinType = joinType;
    }

    public String toString()
    {
        return "DataModelJoinView(" + fromTableName + "|" + fromColumnName + "|" + toTableName + "|" + toColumnName + "|" + joinType + ")";
    }

    public String fromTableName;

    public String fromColumnName;

    public String toTableName;

    public String toColumnName;

    public int joinType;
}
