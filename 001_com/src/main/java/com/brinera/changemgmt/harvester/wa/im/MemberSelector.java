/*
 * Records one member selection within a dimension: a member name plus a numeric selector type,
 * stored as a single row under its dimension.
 */
package com.brinera.changemgmt.harvester.wa.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.sql.SQLException;

public class MemberSelector
{
// Selector types of a member selection
    public static final int SELTYPE_MEMBER           = 0;
    /**
     * Codes read from a member's s attribute; the engine uses 0 (SELTYPE_MEMBER) when that
     * attribute is empty. SELTYPE_DTS and SELTYPE_DTS_HTD share the value 14, so a stored 14
     * matches either name, and 22 to 25 have no name here.
     */
    public static final int SELTYPE_CHILDREN         = 1;
    public static final int SELTYPE_DESCENDENT       = 2;
    public static final int SELTYPE_PARENT           = 3;
    public static final int SELTYPE_ANCESTOR         = 4;
    public static final int SELTYPE_SIBLING          = 5;
    public static final int SELTYPE_DIMBOTTOM        = 6;
    public static final int SELTYPE_DIMTOP           = 7;
    public static final int SELTYPE_LEVEL            = 8;
    public static final int SELTYPE_GENERATION       = 9;
    public static final int SELTYPE_PREVIOUS         = 10;
    public static final int SELTYPE_SUBSET           = 11;
    public static final int SELTYPE_SUBVAR           = 12;
    public static final int SELTYPE_ATTRIBUTE        = 13;
    public static final int SELTYPE_DTS              = 14;
    public static final int SELTYPE_DTS_HTD          = 14;
    public static final int SELTYPE_DTS_YTD          = 15;
    public static final int SELTYPE_DTS_STD          = 16;
    public static final int SELTYPE_DTS_PTD          = 17;
    public static final int SELTYPE_DTS_QTD          = 18;
    public static final int SELTYPE_DTS_MTD          = 19;
    public static final int SELTYPE_DTS_WTD          = 20;
    public static final int SELTYPE_DTS_DTD          = 21;
    public static final int SELTYPE_CALCULATIONMEMBER=26;

    /**
     * Position within the owning dimension. DimensionLabel.store sets it just before calling
     * store; until then it stays 0.
     */
    private long selectorId;
    private String memberName;
    private int selectorType;

    public MemberSelector(String memberName, int selectorType)
    {
        this.memberName   = memberName;
        this.selectorType = selectorType;
    }

    public long getSelectorId()
    {
        return selectorId;
    }

    public void setSelectorId(long selectorId)
    {
        this.selectorId = selectorId;
    }

    public String getMemberName()
    {
        return memberName;
    }

    public void setMemberName(String memberName)
    {
        this.memberName = memberName;
    }

    public int getSelectorType()
    {
        return selectorType;
    }

    public void setSelectorType(int selectorType)
    {
        this.selectorType = selectorType;
    }

    /**
     * Writes the current values without checking them, so selectorType can be any int the report
     * supplied, including codes not listed above.
     */
    public void store(long dimensionId, Database database) throws SQLException
    {
        database.insertMemberSelector(dimensionId, selectorId, memberName, selectorType);
    }
}
