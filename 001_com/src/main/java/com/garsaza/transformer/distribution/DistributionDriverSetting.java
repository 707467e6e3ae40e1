/*
 * Holds one driver setting: a value stored under a driver name and a setting name. Only the value
 * can change after construction.
 */
package com.garsaza.transformer.distribution;

class DistributionDriverSetting
{

    DistributionDriverSetting(String sDriver, String sSetting, String sValue)
    {
        m_sDriver = null;
        m_sSetting = null;
        m_sValue = null;
        m_sDriver = sDriver;
        m_sSetting = sSetting;
        m_sValue = sValue;
    }

    public String getDriver()
    {
        return m_sDriver;
    }

    public String getSetting()
    {
        return m_sSetting;
    }

    public String getValue()
    {
        return m_sValue;
    }

    public void setValue(String sValue)
    {
        m_sValue = sValue;
    }

    private String m_sDriver;
    private String m_sSetting;
    private String m_sValue;
}
