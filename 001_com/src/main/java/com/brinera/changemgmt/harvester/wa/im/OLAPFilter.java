/*
 * Holds one dimension and member pair that limits an OLAP query, stored as a row keyed by the
 * query's id and the filter's position.
 */
package com.brinera.changemgmt.harvester.wa.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.sql.SQLException;

public class OLAPFilter
{
    /**
     * OLAPQuery.store sets this to the filter's index before storing, so the first filter of each
     * query has id 0.
     */
    private int filterId;
    private String dimensionName;
    private String memberName;

    /**
     * memberName stays null until setMemberName is called and is written exactly as it stands.
     */
    public OLAPFilter(String dimensionName)
    {
        this.dimensionName = dimensionName;
    }

    public String getDimensionName()
    {
        return dimensionName;
    }

    public void setDimensionName(String dimensionName)
    {
        this.dimensionName = dimensionName;
    }

    public String getMemberName()
    {
        return memberName;
    }

    public void setMemberName(String memberName)
    {
        this.memberName = memberName;
    }

    public int getFilterId()
    {
        return filterId;
    }

    public void setFilterId(int filterId)
    {
        this.filterId = filterId;
    }

    public void store(long queryId, Database database) throws SQLException
    {
        database.insertOLAPFilter(queryId, filterId, dimensionName, memberName);
    }
}
