/*
 * Builds one clause string from a FilterBean plus an optional extra condition, reusing the WHERE,
 * AND, comma and ORDER BY constants inherited from FilterHelper. It combines what
 * FilterHelper.createWhereClause and createOrderClause produce separately, with the extra
 * condition placed between the two parts. For example, criteria A and B, extra condition C and one
 * order O give " WHERE A AND B AND C ORDER BY O".
 */
package com.garsaza.transformer.utils;

import com.garsaza.transformer.FilterBean;
import com.garsaza.transformer.scheduling.AbstractSearchCriteria;
import com.garsaza.transformer.scheduling.OrderCriteria;

import java.util.List;

/**
 * Helper class.
 *
 */
public class ExtFilterHelper extends FilterHelper
{
    
    /**
     * Creates local where clause
     * @param pFilterBean filterbean object
     * @param pExtWhereClause external where clause
     * @return return where clause created out of FilterBean
     */
    public synchronized static String createWhereClause(FilterBean pFilterBean,
        String pExtWhereClause)
    {
        String retValue = "";
        // A null bean returns an empty string, so the external clause is dropped as well.
        if (null == pFilterBean)
        {
            return retValue;
        }
        StringBuffer sb = new StringBuffer(20);
        List slCriteriaList = pFilterBean.getCriterias();
        // A null or empty criteria list writes nothing here, which leaves the external clause to
        // open the WHERE itself.
        if (null != slCriteriaList && 0 != slCriteriaList.size())
        {                        
            // take the first entry as WHERE clause
            AbstractSearchCriteria slCriteria = null;
            int iSize = slCriteriaList.size();
            for (int iCtr = 0; iCtr < iSize; ++iCtr)
            {
                slCriteria =
                    (AbstractSearchCriteria)slCriteriaList.get(iCtr);
                // Only the first criterion is prefixed with WHERE and every later one with AND, so
                // one criterion X gives " WHERE X".
                if (iCtr != 0)
                {
                    sb.append(ExtFilterHelper.AND_CONST);
                }
                else
                {
                    sb.append(ExtFilterHelper.WHERE_CONST);
                }
                sb.append(slCriteria.constructWhereClause());
            }                                                
        }
        //Check the external where clause...
        if (null != pExtWhereClause && pExtWhereClause.length() > 0)
        {
            // Repeats the criteria check from above to tell whether a WHERE was already written:
            // if so the external clause is joined with AND, otherwise it starts the clause with
            // WHERE.
            if(null != slCriteriaList && 0 != slCriteriaList.size())
            {
                sb.append(ExtFilterHelper.AND_CONST);
            }
            else
            {
                sb.append(ExtFilterHelper.WHERE_CONST);
            }
            sb.append(pExtWhereClause);
        }
        //Order By
        List slOrderList = pFilterBean.getListOrder();
        // An empty order list adds nothing, so ORDER BY appears only when at least one order
        // criterion exists, and later entries are comma-separated.
        if (null != slOrderList)
        {
            int iSize = slOrderList.size();
            OrderCriteria orderCrit = null;            
            for(int iCtr = 0; iCtr < iSize; ++iCtr)
            {
                orderCrit = (OrderCriteria)slOrderList.get(iCtr);
                if (iCtr != 0)
                {
                    sb.append(ExtFilterHelper.COMMA_CONST);
                }
                else
                {
                    sb.append(ExtFilterHelper.ORDER_CONST);
                }
                sb.append(orderCrit.toString());
            }
        }
        retValue = sb.toString();
        return retValue;
    }
}
