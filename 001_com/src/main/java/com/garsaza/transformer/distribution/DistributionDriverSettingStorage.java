/*
 * Reads and writes driver settings, each a value stored under a driver name and a setting name. It
 * uses five named database operations looked up once in the constructor. saveSetting chooses
 * between update and create by first calling settingExists, which goes through getSetting, and
 * deleteSetting makes the same check before deleting. SQL and storage errors are printed and
 * swallowed, so callers see a null result or an unchanged table instead of an exception.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

final class DistributionDriverSettingStorage extends Storage
    implements JDBCConstructor
{

    protected DistributionDriverSettingStorage(DBConfig dbconfig)
    {
        super(dbconfig);
        m_dopGetSetting = null;
        m_dopFetchSettings = null;
        m_dopCreateSetting = null;
        m_dopDeleteSetting = null;
        m_dopUpdateSetting = null;
        m_dopCreateSetting = (UpdateDBOperation)super.getDBOperation("distrib.CreateDriverSetting");
        m_dopDeleteSetting = (UpdateDBOperation)super.getDBOperation("distrib.DeleteDriverSetting");
        m_dopFetchSettings = (QueryDBOperation)super.getDBOperation("distrib.FetchDriverSettings");
        m_dopGetSetting = (QueryDBOperation)super.getDBOperation("distrib.GetDriverSetting");
        m_dopUpdateSetting = (UpdateDBOperation)super.getDBOperation("distrib.UpdateDriverSetting");
    }

    /**
     * Reads driver, setting and value from columns 1 to 3, in that order.
     */
    public Object construct(ResultSet rs, DBTransaction dbTrans)
        throws SQLException, TransformerException
    {
        String sDriver = rs.getString(1);
        String sSetting = rs.getString(2);
        String sValue = rs.getString(3);
        DistributionDriverSetting dds = new DistributionDriverSetting(sDriver, sSetting, sValue);
        return dds;
    }

    /**
     * Binds driver, setting and value to parameters 1 to 3, in that order.
     */
    private void createSetting(DistributionDriverSetting dds)
    {
        try
        {
            m_dopCreateSetting.setString(1, dds.getDriver());
            m_dopCreateSetting.setString(2, dds.getSetting());
            m_dopCreateSetting.setString(3, dds.getValue());
            super.update(m_dopCreateSetting);
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
        catch(TransformerException e1)
        {
            e1.printStackTrace();
        }
    }

    /**
     * Deletes by the driver and setting key only. It skips the call when the lookup finds no row.
     */
    private void deleteSetting(DistributionDriverSetting dds)
    {
        if(settingExists(dds))
        {
            try
            {
                m_dopDeleteSetting.setString(1, dds.getDriver());
                m_dopDeleteSetting.setString(2, dds.getSetting());
                super.update(m_dopDeleteSetting);
            }
            catch(SQLException e)
            {
                e.printStackTrace();
            }
            catch(TransformerException e1)
            {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Returns every stored setting, or null when the fetch fails.
     */
    Vector fetchSettings()
    {
        Vector vResult = null;
        try
        {
            vResult = super.fetch(m_dopFetchSettings, this, FETCH_ALL).getResult();
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
        catch(TransformerException e1)
        {
            e1.printStackTrace();
        }
        return vResult;
    }

    /**
     * Builds a new storage, with fresh operation lookups, on each call.
     */
    protected static DistributionDriverSettingStorage getDistributionDriverSettingStorage(DBConfig dbconfig)
    {
        return new DistributionDriverSettingStorage(dbconfig);
    }

    /**
     * dds stays null if an error is caught, and settingExists reads that the same way as no
     * matching row.
     */
    DistributionDriverSetting getSetting(String sDriver, String sSetting)
    {
        DistributionDriverSetting dds = null;
        try
        {
            m_dopGetSetting.setString(1, sDriver);
            m_dopGetSetting.setString(2, sSetting);
            dds = (DistributionDriverSetting)super.get(m_dopGetSetting, this).getResult();
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
        catch(TransformerException e1)
        {
            e1.printStackTrace();
        }
        return dds;
    }

    /**
     * Check-then-write: if a row exists for the key, it updates the value; otherwise it inserts
     * one. A lookup error looks the same as no row, so in that case an insert is tried.
     */
    void saveSetting(DistributionDriverSetting dds)
    {
        if(settingExists(dds))
            updateSetting(dds);
        else
            createSetting(dds);
    }

    protected boolean settingExists(DistributionDriverSetting dds)
    {
        DistributionDriverSetting dtsTemp = getSetting(dds.getDriver(), dds.getSetting());
        if(dtsTemp != null)
            return true;
        else
            return false;
    }

    /**
     * The value binds first and the driver and setting second and third. This parameter order
     * differs from the one the create operation uses.
     */
    private void updateSetting(DistributionDriverSetting dds)
    {
        try
        {
            m_dopUpdateSetting.setString(1, dds.getValue());
            m_dopUpdateSetting.setString(2, dds.getDriver());
            m_dopUpdateSetting.setString(3, dds.getSetting());
            super.update(m_dopUpdateSetting);
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
        catch(TransformerException e1)
        {
            e1.printStackTrace();
        }
    }

    QueryDBOperation m_dopGetSetting;
    QueryDBOperation m_dopFetchSettings;
    UpdateDBOperation m_dopCreateSetting;
    UpdateDBOperation m_dopDeleteSetting;
    UpdateDBOperation m_dopUpdateSetting;
}
