package com.garsaza.transformer.utils;

import com.garsaza.transformer.FilterBean;
import com.garsaza.transformer.scheduling.AbstractSearchCriteria;
import com.garsaza.transformer.scheduling.OrderCriteria;

import java.util.Iterator;
import java.util.List;

/**
 * Filter Helper class for use in Repository
 */
public class FilterHelper
{
    /**
     * Each constant carries its own surrounding spaces, so clause pieces can be concatenated
     * directly.
     */
    public static final String WHERE_CONST = " WHERE ";

    public static final String ORDER_CONST = " ORDER BY ";

    public static final String COMMA_CONST = " , ";

    public static final String AND_CONST = " AND ";

    /**
     * Utility method to construct WHERE clause for the database operations
     *
     * @param pFilterBean the parameters provided for where clause
     * @return where clause
     *
     */
    public synchronized static String createWhereClause(FilterBean pFilterBean)
    {
        // Example: criteria [A, B] give " WHERE A AND B". A null bean, null list or empty list
        // gives "".
        String retValue = "";
        if (null == pFilterBean)
        {
            return retValue;
        }

        StringBuffer sb = new StringBuffer(20);
        List slCriteriaList = pFilterBean.getCriterias();
        if (null != slCriteriaList)
        {
            // take the first entry as WHERE clause
            AbstractSearchCriteria slCriteria = null;
            int iSize = slCriteriaList.size();
            for (int iCtr = 0; iCtr < iSize; ++iCtr)
            {
                // Elements must be AbstractSearchCriteria, or the cast throws ClassCastException.
                // A null element throws NullPointerException.
                slCriteria = (AbstractSearchCriteria)slCriteriaList.get(iCtr);
                if (iCtr != 0)
                {
                    sb.append(FilterHelper.AND_CONST);
                }
                else
                {
                    sb.append(FilterHelper.WHERE_CONST);
                }
                
                sb.append(slCriteria.constructWhereClause());
            }
        }

        retValue = sb.toString();
        return retValue;
    }

    /**
     * Query Helper function to create the filter part of a WHERE clause,
     * each criteria prefixed with AND
     *
     * @param pFilterBean the filter bean containing query specifications
     * @return filter clause generated for the filter bean
     *
     */
    public synchronized static String createFilterClause(FilterBean pFilterBean)
    {
        //Construct filter statement
        String retValue = "";
        if(null == pFilterBean)
        {
            return retValue;
        }        
        StringBuffer sb = new StringBuffer(20);        
        List slCriteriaList = pFilterBean.getCriterias();
        if (null != slCriteriaList)
        {                        
            for (Iterator iter = slCriteriaList.iterator(); iter.hasNext();)
            {
                AbstractSearchCriteria slCriteria = 
                    (AbstractSearchCriteria) iter.next();                                
                // Every criterion, including the first, is prefixed with AND, so the result can be
                // appended after an existing WHERE. Example: [A, B] give " AND A AND B".
                sb.append(FilterHelper.AND_CONST);
                sb.append(slCriteria.constructWhereClause());
            }                                                            
        }
        retValue = sb.toString();
        return retValue;        
    }

    /**
     * Create order clause utility function
     *
     * @param pFilterBean filter bean containing query parameters
     * @return order by clause
     *
     */
    public synchronized static String createOrderClause(FilterBean pFilterBean)
    {
        //Construct filter statement
        String retValue = "";
        if (null == pFilterBean)
        {
            return retValue;
        }

        StringBuffer sb = new StringBuffer(20);
        //Order By
        List slOrderList = pFilterBean.getListOrder();
        if (null != slOrderList)
        {
            // Example: orders [X, Y] give " ORDER BY X , Y", using each element's toString. A null
            // or empty list gives "".
            int iSize = slOrderList.size();
            OrderCriteria orderCrit = null;
            for (int iCtr = 0; iCtr < iSize; ++iCtr)
            {
                orderCrit = (OrderCriteria)slOrderList.get(iCtr);
                if (iCtr != 0)
                {
                    sb.append(FilterHelper.COMMA_CONST);
                }
                else
                {
                    sb.append(FilterHelper.ORDER_CONST);
                }
                sb.append(orderCrit.toString());
            }
        }
        retValue = sb.toString();
        return retValue;
    }
    
    /**
     * Get the Order Criteria for the supplied filterBean
     * Only the first order is retrieved
     *
     * @param pFilterBean filter bean containing query parameters
     * @return the first order criteria, or null if there is none
     */
    public synchronized static OrderCriteria getFirstOrderCriteria(
            FilterBean pFilterBean)
    {
        if (null == pFilterBean)
        {
            return null;
        }

        List slOrderList = pFilterBean.getListOrder();
        // A null list and an empty list both give null.
        if (null != slOrderList && !slOrderList.isEmpty())
        {
            return (OrderCriteria)slOrderList.get(0);
        }
        return null;
    }
}
