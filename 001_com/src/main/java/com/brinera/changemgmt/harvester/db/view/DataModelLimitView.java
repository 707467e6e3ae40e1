/*
 * Carries a table name, a column name and a limit value as public fields filled by the
 * constructor. toString prints them in that order, separated by '|', as in
 * DataModelLimitView(T|C|5).
 */
package com.brinera.changemgmt.harvester.db.view;

/**
 * A data model limit on a table column.
 */
public class DataModelLimitView
{
    public DataModelLimitView(String tableName, String columnName, String limitValue)
    {
        this.tableName = tableName;
        this.columnName = columnName;
        this.limitValue = limitValue;
    }

    public String toString()
    {
        return "DataModelLimitView(" + tableName + "|" + columnName + "|" + limitValue + ")";
    }

    public String tableName;

    public String columnName;

    public String limitValue;
}
