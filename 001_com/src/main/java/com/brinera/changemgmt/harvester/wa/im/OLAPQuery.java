/*
 * Collects the filters and the column and row dimensions of one OLAP query, then writes the query
 * row first so that its database id can serve as the parent key for every child.
 */
package com.brinera.changemgmt.harvester.wa.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OLAPQuery
{
    /**
     * Query kind passed to insertOLAPQuery; the Web Analysis engine sets QUERY_TYPE_WA.
     */
    public static final int QUERY_TYPE_IR_OLD_OLAP = 1;
    public static final int QUERY_TYPE_IR_NEW_OLAP = 2;
    public static final int QUERY_TYPE_WA          = 3;

    private long queryId;
    private int queryType;
    private List filters;
    private List rows;
    private List columns;

    public OLAPQuery()
    {
        filters = new ArrayList();
        rows = new ArrayList();
        columns = new ArrayList();
    }

    public long getQueryId()
    {
        return queryId;
    }

    public void setQueryId(long queryId)
    {
        this.queryId = queryId;
    }

    public int getQueryType()
    {
        return queryType;
    }

    public void setQueryType(int queryType)
    {
        this.queryType = queryType;
    }

    public void addOLAPFilter(OLAPFilter filter)
    {
        filters.add(filter);
    }

    /**
     * Forces the axis to AXIS_ROW whatever the label held before, so the list a label sits in and
     * its stored axis agree; the column method does the same for AXIS_COLUMN.
     */
    public void addRowDimensionLabel(DimensionLabel dimension)
    {
        dimension.setAxisId(DimensionLabel.AXIS_ROW);
        rows.add(dimension);
    }

    public void addColumnDimensionLabel(DimensionLabel dimension)
    {
        dimension.setAxisId(DimensionLabel.AXIS_COLUMN);
        columns.add(dimension);
    }

    public void store(Database database) throws SQLException
    {
        // Filters, columns and rows are each numbered from 0 within their own list before they
        // store themselves. For example, two columns and one row get ids 0, 1 and 0.
        queryId = database.insertOLAPQuery(queryType);
        for (int iFilter = 0; iFilter < filters.size(); iFilter++)
        {
            OLAPFilter olapFilter = (OLAPFilter)filters.get(iFilter);
            olapFilter.setFilterId(iFilter);
            olapFilter.store(queryId, database);
        }
        for (int iDim = 0; iDim < columns.size(); iDim++)
        {
            DimensionLabel dim = (DimensionLabel)columns.get(iDim);
            dim.setDimensionId(iDim);
            dim.store(queryId, database);
        }
        for (int iDim = 0; iDim < rows.size(); iDim++)
        {
            DimensionLabel dim = (DimensionLabel)rows.get(iDim);
            dim.setDimensionId(iDim);
            dim.store(queryId, database);
        }
    }
}
