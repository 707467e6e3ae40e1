/*
 * Adapts an ICycleValue record to the ParamCycleData interface, reading and writing its fields
 * directly. A flag fixed at construction decides whether values go to the multiValue or the
 * singleValue branch of cycleValue. Both getValues and setValues follow that flag, so single mode
 * still uses one-element arrays.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.ParamCycleData;
import com.prilenor.one.services.publisher.idl.ICycleValue;

public class ParamCycleDataInfo
        implements ParamCycleData
{

    private ICycleValue m_cycle;

    private boolean m_allowMultiples;

    ParamCycleDataInfo(ICycleValue cycle)
    {
        // Single-value mode unless the two-argument constructor is used.
        this(cycle, false);
    }

    ParamCycleDataInfo(ICycleValue cycle, boolean allowMultipleValues)
    {
        m_cycle = cycle;
        m_allowMultiples = allowMultipleValues;
    }

    // ParamCycleData implementations

    public String[] getValues()
    {
        // In single mode the one stored value is wrapped in a new one-element array.
        return getAllowMultipleValues() ? m_cycle.cycleValue.multiValue() : new String[] { m_cycle.cycleValue.singleValue() };
    }

    public void setValue(String value)
    {
        // Null becomes ""; in multi mode this replaces the whole list with that one element.
        setValues(new String[] { value != null ? value : "" });
    }

    public void setValues(String[] values)
    {
        if (getAllowMultipleValues())
        {
            m_cycle.cycleValue.multiValue(values);
        }
        else
        {
            // Only the first element is kept; an empty array throws
            // ArrayIndexOutOfBoundsException.
            m_cycle.cycleValue.singleValue(values[0]);
        }
    }

    public boolean getAllowMultipleValues()
    {
        return m_allowMultiples;
    }

    public void setEnabled(boolean on)
    {
        m_cycle.enabled = on;
    }

    public boolean getEnabled()
    {
        return m_cycle.enabled;
    }

    public String getCustomSQL()
    {
        return m_cycle.customSQL;
    }

    public void setCustomSQL(String sql)
    {
        m_cycle.customSQL = sql != null ? sql : "";
    }

    public void setIncludeNulls(boolean include)
    {
        m_cycle.inclNulls = include;
    }

    public boolean getIncludeNulls()
    {
        return m_cycle.inclNulls;
    }

    public void setIsPrompt(boolean isPrompt)
    {
        m_cycle.isPrompt = isPrompt;
    }

    public boolean getIsPrompt()
    {
        return m_cycle.isPrompt;
    }

}
