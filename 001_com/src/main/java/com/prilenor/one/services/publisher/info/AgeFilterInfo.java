/*
 * Wraps an IAgeFilter value as a BusinessObjectInfo. It can be built from the filter itself or
 * from its int form through IAgeFilter.from_int, and value() reads the int back from the held
 * filter.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.idl.IAgeFilter;

public class AgeFilterInfo extends BusinessObjectInfo
{
    private IAgeFilter m_filt;
        
    public AgeFilterInfo(int val)
    {
        this(IAgeFilter.from_int(val));
    }

    public AgeFilterInfo(IAgeFilter val)
    {
        m_filt = val;
    }

    public IAgeFilter getIAgeFilterInfo()
    {
        return m_filt;
    }

    public void print(StringBuffer buf, int indent)
    {
        // Only the inherited fields are printed; the wrapped filter adds no line.
        super.print(buf,indent);
    }

    public int value()
    {
        return getIAgeFilterInfo().value();
    }
    public static AgeFilterInfo convert(IAgeFilter filter)
    {
        return new AgeFilterInfo(filter);
    }

}
