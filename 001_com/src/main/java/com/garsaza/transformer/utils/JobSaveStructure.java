/*
 * Holds the three save flags for a job and converts between them and BQYJobSaveActionEnum. The
 * flags can be set directly from booleans, from ints through StorageUtil.intToboolean, or from an
 * enum or its int value through convert. getEnum maps the flags back to an enum value. The mapping
 * is lossy in one case: computed-value-only flags come back as NO_RESULT.
 */
package com.garsaza.transformer.utils;

import com.prilenor.one.services.publisher.BQYJobSaveActionEnum;
import com.prilenor.one.services.publisher.info.BQYJobSaveActionEnumInfo;

public class JobSaveStructure
{
    /** Internal Flags etc */
    boolean m_bSaveResult = false;

    /**
     * Set only when the result is saved as well, unless the flags are given directly.
     */
    boolean m_bSaveComputedValue = false;

    boolean m_binheritentfromBQY = false;

    /** Constructors from flag values */
    public JobSaveStructure(int pbSaveResult, int pbSaveComputedValue,
        int pbinheritentfromBQY)
    {
        // Each int is turned into a boolean by StorageUtil before the flags are stored.
        init(StorageUtil.intToboolean(pbSaveResult), StorageUtil
            .intToboolean(pbSaveComputedValue), StorageUtil
            .intToboolean(pbinheritentfromBQY));
    }

    public JobSaveStructure(boolean pbSaveResult, boolean pbSaveComputedValue,
        boolean pbinheritentfromBQY)
    {
        init(pbSaveResult, pbSaveComputedValue, pbinheritentfromBQY);
    }

    private void init(boolean pbSaveResult, boolean pbSaveComputedValue,
        boolean pbinheritentfromBQY)
    {
        m_bSaveResult = pbSaveResult;
        m_bSaveComputedValue = pbSaveComputedValue;
        m_binheritentfromBQY = pbinheritentfromBQY;
    }

    /**Constructors*/
    public JobSaveStructure(int piEnumValue)
    {
        // The int is first resolved to its enum constant, and the flags are then derived in the
        // same way as for the enum constructor.
        BQYJobSaveActionEnum savaActionEnum =
            BQYJobSaveActionEnumInfo.fromInt(piEnumValue);
        convert(savaActionEnum);
    }

    public JobSaveStructure(BQYJobSaveActionEnum pActionEnum)
    {
        convert(pActionEnum);
    }

    /**
     * Convert method
     * Sets all the other fields as per this parameter
     */
    public void convert(BQYJobSaveActionEnum pActionEnum)
    {
        // The flags are cleared first so that an action matching no branch, such as NO_RESULT,
        // leaves all three false.
        m_bSaveResult = false;
        m_bSaveComputedValue = false;
        // pActionEnum must not be null, because calling equals on it would throw
        // NullPointerException.
        m_binheritentfromBQY =
            pActionEnum.equals(BQYJobSaveActionEnum.INHERIT_BQY);
        // Inheriting from BQY excludes both save flags, so the method stops with them still false.
        if (m_binheritentfromBQY)
        {
            return;
        }
        // RESULT_N_COMPUTEDITEM sets both flags, while RESULT sets only the result flag.
        if (pActionEnum.equals(BQYJobSaveActionEnum.RESULT_N_COMPUTEDITEM))
        {
            m_bSaveComputedValue = true;
            m_bSaveResult = true;
        }
        else if (pActionEnum.equals(BQYJobSaveActionEnum.RESULT))
        {
            m_bSaveResult = true;
        }
    }

    public boolean getSaveResult()
    {
        return m_bSaveResult;
    }

    public boolean getSaveComputedValue()
    {
        return m_bSaveComputedValue;
    }

    public boolean getInheritentfromBQY()
    {
        return m_binheritentfromBQY;
    }

    /**
     * Method to get Correct Enum
     */
    public BQYJobSaveActionEnum getEnum()
    {
        BQYJobSaveActionEnum actionEnum =
            BQYJobSaveActionEnum.INHERIT_BQY;
        // The inherit flag takes priority, so the flags (true, true, true) still give INHERIT_BQY.
        if (m_binheritentfromBQY)
        {
            return actionEnum;
        }
        else
        {
            // The result flag decides between the two saving values, and the computed flag selects
            // RESULT_N_COMPUTEDITEM over RESULT.
            if (m_bSaveResult && m_bSaveComputedValue)
            {
                actionEnum = BQYJobSaveActionEnum.RESULT_N_COMPUTEDITEM;
            }
            else if (m_bSaveResult && (!m_bSaveComputedValue))
            {
                actionEnum = BQYJobSaveActionEnum.RESULT;
            }
            else
            {
                // Reached when the result flag is false, including the combination of computed
                // value true and result false, so that combination gives NO_RESULT.
                actionEnum = BQYJobSaveActionEnum.NO_RESULT;
            }
        }
        return actionEnum;
    }

}
