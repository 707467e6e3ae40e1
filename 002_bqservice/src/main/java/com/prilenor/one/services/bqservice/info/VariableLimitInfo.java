/*
 * Holds relational query-variable limits and splits OLAP member selections into two groups:
 * members marked as variables, and non-variable members on the filters axis. The constructor does
 * the split once. Index-based getters return null with a console message when the position is past
 * the end, and getOLAPNonVarFilterArray further narrows the stored filters to one section by name.
 */
package com.prilenor.one.services.bqservice.info;

import java.util.Vector;

public class VariableLimitInfo
{    

    private QueryVariableLimit[] m_qryVarLimits = null;
    private OLAPMemberSelection[] m_olapVarMembers = null;
    private OLAPMemberSelection[] m_olapNonVarFilters = null;
    
    /**
     * Keeps queryVariableLimits by reference and sorts each OLAP selection once. For example,
     * input [A variable, B non-variable on REQAXIS_FILTERS, C non-variable on another axis] gives
     * variable members [A] and filters [B], and C is not kept. A null or empty olapVarMembers
     * returns early and leaves both OLAP arrays null, and a null element throws
     * NullPointerException.
     */
    public VariableLimitInfo(QueryVariableLimit[] queryVariableLimits, OLAPMemberSelection[] olapVarMembers)
    {
        m_qryVarLimits = queryVariableLimits;
        
        if (olapVarMembers == null || olapVarMembers.length == 0){
            return;
        }
            
        Vector varmembers = new Vector();
        Vector nonvarfilters = new Vector();
        
        OLAPMemberSelection mem;
        for (int i = 0; i < olapVarMembers.length; i++)
        {
            mem = olapVarMembers[i];
            if (mem.isVariable()){
                varmembers.addElement(mem);
            }
            else{
                if (mem.getAxis() == OLAPMemberSelection.REQAXIS_FILTERS)
                    nonvarfilters.addElement(mem);
            }
        }
            
        m_olapVarMembers = new OLAPMemberSelection[varmembers.size()];
        for (int i = 0; i < varmembers.size(); i++)
        {
            m_olapVarMembers[i] = (OLAPMemberSelection)varmembers.get(i);
        }
        
        m_olapNonVarFilters = new OLAPMemberSelection[nonvarfilters.size()];
        for (int i = 0; i < nonvarfilters.size(); i++)
        {
            m_olapNonVarFilters[i] = (OLAPMemberSelection)nonvarfilters.get(i);
        }
    }
        
    /** 
     * @return the number of current relational limits (filters).
     *   
     * @see  QueryVariableLimit
     */
    public int getRelationalVarLimitCount() 
    {
        int size = 0;
        if (m_qryVarLimits != null)
            size = m_qryVarLimits.length;

        return size;
    }
    
    /**
     * Checks only the upper bound. A pos at or past the end prints a message and returns null,
     * while a negative pos throws ArrayIndexOutOfBoundsException.
     */
    public QueryVariableLimit getRelationalVarLimitAtPos(int pos)
    {
        QueryVariableLimit qvl = null;
        if (m_qryVarLimits == null || m_qryVarLimits.length <= pos)
        {
            System.out.println("mQueryVariableLimits is null or size is smaller than pos. Relational var filter size is " + (m_qryVarLimits == null ? 0 : m_qryVarLimits.length));          
        }
        else
        {
            qvl = m_qryVarLimits[pos];
        }
        return qvl;
    }

       
    /** 
     * @return the number of variable members added to the OLAP query section.
     *   
     * @see  OLAPMemberSelection
     */
    public int getOLAPVarMemberCount() 
    {
        int size = 0;
        if (m_olapVarMembers != null)
            size = m_olapVarMembers.length;

        return size;
    }
        
    /**
     * Same bounds rule as getRelationalVarLimitAtPos: past the end gives null, and a negative pos
     * throws.
     */
    public OLAPMemberSelection getOLAPVarMemberAtPos(int pos)
    {
        OLAPMemberSelection omvs = null;
        if (m_olapVarMembers == null || m_olapVarMembers.length <= pos)
        {
            System.out.println("mOLAPVarMembers is null or size is smaller than pos. OLAP var filter size is " + (m_olapVarMembers == null ? 0 : m_olapVarMembers.length));          
        }
        else
        {
            omvs = m_olapVarMembers[pos];
        }
        return omvs;
    }
    
    /**
     * Returns the internal array, which is null when no OLAP selections were supplied.
     */
    public OLAPMemberSelection [] getOLAPVarLimitArray()
    {
        return m_olapVarMembers;
    }

    private int getOLAPNonVarFilterCount()
    {
            System.out.println("getOLAPNonVarFilterCount");
            int size = 0;
            if (m_olapNonVarFilters != null)
                size = m_olapNonVarFilters.length;

            return size;
    }

    /**
     * Returns null when no filters were stored. Otherwise it returns the stored filters whose
     * section name compares equal to sectionName, which can be a zero-length array when none
     * match, so callers must handle both results. A null sectionName or a filter with a null
     * section name throws NullPointerException in compareTo.
     */
    public OLAPMemberSelection[] getOLAPNonVarFilterArray(String sectionName)
    {
        int size = getOLAPNonVarFilterCount();
        System.out.println("getOLAPNonVarLimitArray of sectionName = " + sectionName + ", count = " + size);
        
        if (size == 0) return null;
            
        Vector nonvarfilters = new Vector();
        
        OLAPMemberSelection omvs;
        for (int i = 0; i < size; i++)
        {
            omvs = m_olapNonVarFilters[i];
            if (sectionName.compareTo(omvs.getSectionName()) == 0)
                nonvarfilters.addElement(omvs);
        }
            
        OLAPMemberSelection[] olapMSSArray = new OLAPMemberSelection[nonvarfilters.size()];
        for (int i = 0; i < nonvarfilters.size(); i++)
        {
            olapMSSArray[i] = (OLAPMemberSelection)nonvarfilters.get(i);
        }
        
        return olapMSSArray;
    }
}
