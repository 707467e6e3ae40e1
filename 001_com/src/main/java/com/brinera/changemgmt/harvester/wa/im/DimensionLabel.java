/*
 * Represents one dimension on a query axis together with its member selections; storing writes the
 * dimension row and then each selector under it.
 */
package com.brinera.changemgmt.harvester.wa.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DimensionLabel
{
    /**
     * Axis codes matched against a report's axis attribute. OLAPQuery's add methods set 1 or 2,
     * overriding any earlier value.
     */
    public static final int AXIS_COLUMN = 1;
    public static final int AXIS_ROW    = 2;
    public static final int AXIS_PAGE   = 3;

    private long dimensionId;
    private int  axisId;
    private String dimensionName;
    private List memberSelectors;

    public DimensionLabel(String dimensionName)
    {
        memberSelectors = new ArrayList();
        this.dimensionName = dimensionName;
    }

    public long getDimensionId()
    {
        return dimensionId;
    }

    public void setDimensionId(long dimensionId)
    {
        this.dimensionId = dimensionId;
    }

    public String getDimensionName()
    {
        return dimensionName;
    }

    public void setDimensionName(String dimensionName)
    {
        this.dimensionName = dimensionName;
    }

    public int getAxisId()
    {
        return axisId;
    }

    public void setAxisId(int axisId)
    {
        this.axisId = axisId;
    }

    public void addMemberSelector(MemberSelector memberSelector)
    {
        memberSelectors.add(memberSelector);
    }

    /**
     * The incoming dimensionId (the list position OLAPQuery assigned) is replaced by the id that
     * insertDimensionLabel returns, and that id is the parent key for each selector. Selectors are
     * numbered 0, 1, 2 in insertion order, so the same selector ids repeat across dimensions.
     */
    public void store(long oracleId, Database database) throws SQLException
    {
        dimensionId = database.insertDimensionLabel(dimensionId, axisId, oracleId, dimensionName);
        for (int iMemberSelector = 0; iMemberSelector < memberSelectors.size(); iMemberSelector++)
        {
            MemberSelector memberSelector = (MemberSelector)memberSelectors.get(iMemberSelector);
            memberSelector.setSelectorId(iMemberSelector);
            memberSelector.store(dimensionId, database);
        }
    }
}
