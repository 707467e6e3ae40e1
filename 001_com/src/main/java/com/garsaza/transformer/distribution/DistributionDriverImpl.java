/*
 * Base for drivers that keeps the name and the supported type array and implements the matching
 * getters of DistributionDriver. Validation and sending are left to subclasses.
 */
package com.garsaza.transformer.distribution;

public abstract class DistributionDriverImpl
    implements DistributionDriver
{

    /**
     * Gives a null name and an empty type array rather than a null one.
     */
    protected DistributionDriverImpl()
    {
        this(null, new DistributionType[0]);
    }

    protected DistributionDriverImpl(String sName, DistributionType adistributiontype[])
    {
        m_dtaSupportedTypes = null;
        m_sName = null;
        setName(sName);
        setDistributionTypes(adistributiontype);
    }

    public DistributionType[] getDistributionTypes()
    {
        return m_dtaSupportedTypes;
    }

    public String getName()
    {
        return m_sName;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through
     * getDistributionTypes.
     */
    protected void setDistributionTypes(DistributionType adistributiontype[])
    {
        m_dtaSupportedTypes = adistributiontype;
    }

    protected void setName(String sName)
    {
        m_sName = sName;
    }

    DistributionType m_dtaSupportedTypes[];
    String m_sName;
}
