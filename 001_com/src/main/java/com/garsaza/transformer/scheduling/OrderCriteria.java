/*
 * Holds one ORDER BY term of an SQL query: a column name and a direction string. It can be sent
 * over TRCP with marshal and unmarshal. toString gives the text form used when the term is joined
 * into a query. The direction is ascending unless a constructor or the setter says otherwise.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;

/**
 * A class that represents the order by element of an sql query
 * where column is the name of the column to order by and order
 * is either ORDER_ASC or ORDER_DESC.
 * 
 */
public class OrderCriteria extends Transferable
{
   
   
    /**
     * Both constants have spaces on each side, so they can be joined to a column name without
     * adding separators.
     */
    public static final String ORDER_ASC = " ASC ";
    public static final String ORDER_DESC = " DESC ";
    
    protected String column;
    /**
     * Defaults to ascending, so the no-argument and one-argument constructors both sort ascending.
     */
    protected String order = ORDER_ASC;
    

    
    /**
     * CONSTRUCTOR    
     */
    public OrderCriteria()
    {
        super();
    }
    
    /**
     * CONSTRUCTOR
     */
    public OrderCriteria(String colName)
    {
        super();
        column = colName;
    }

    /**
     * CONSTRUCTOR
     */
    public OrderCriteria(String colName, String ord)
    {
        super();
        column = colName;
        // No check is made that ord is one of the two constants; any string is stored and later
        // printed as is.
        order = ord;
    }
    
    
    /**
     * Retrieves the value of the designated property. 
     */
    public String getColumn()
    {
        return column;
    }
    
    /**
     * Assigns the given object to the designated property. 
     * 
     * @param p_column java.lang.String
     */
    public void setColumn(String p_column)
    {
        column = p_column;
    }
    
    /**
     * Retrieves the value of the designated property. 
     */
    public String getOrder()
    {
        return order;
    }
    
    /**
     * Assigns the given object to the designated property. 
     * 
     * @param p_order java.lang.String
     */
    public void setOrder(String p_order)
    {
        order = p_order;
    }


    public void marshal(TRCP out) throws Exception
    {
        super.marshal(out);

        // The column is written before the order, and unmarshal reads them back in that same
        // order.
        out.sendString(column); 
        out.sendString(order); 
    }
    
    public void unmarshal(TRCP in, File rootDir) throws Exception
    {
        super.unmarshal(in, rootDir);

        column = in.receiveString(); 
        order = in.receiveString(); 
    }
    
    public String toString()
    {
        StringBuffer str = new StringBuffer();
        // For column "name" with the default order this gives "name  ASC ", with two spaces before
        // ASC because the constant has its own leading space; a null column appears as "null".
        str.append(column).
            append(" ").
            append(order);
          
        return str.toString();
    }
  
}
