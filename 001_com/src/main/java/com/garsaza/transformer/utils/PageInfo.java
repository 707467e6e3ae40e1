package com.garsaza.transformer.utils;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.List;

/**
 * Page info class represents the page criterias like pageNumber, pageSize,
 * sort criteria etc.
 * <p>Title: PageInfo.java</p>
 */
public class PageInfo extends Transferable
{

  public static int ALL_ITEMS = -1;
   /**
   * Indicates the page number of the list.
   */
  private int m_pageNumber = 1;

  /**
   * Indicates the page size of the list.
   */
  private int m_pageSize = ALL_ITEMS;
  /**
   * Indicates the sort criteria.
   */
  private int m_sortCriteria;

    /**
    * Default Constructor
    */
   public PageInfo()
   {
     super();
   }


  /**
   * Sets the page number of the list.
   * @param pageNumber page number of the list.
   */
  public void setPageNumber(int pageNumber)
  {
    m_pageNumber = pageNumber;
  }

  /**
   * Returns the page number of the list.
   * @return page number of the list
   */
  public int getPageNumber()
  {
    return m_pageNumber;
  }

  /**
   * Sets the page size of the list.
   * @param pageSize page size of the list.
   */
  public void setPageSize(int pageSize)
  {
    m_pageSize = pageSize;
  }

  /**
   * Returns the page size of the list.
   * @return page size of the list
   */
  public int getPageSize()
  {
    return m_pageSize;
  }

  /**
   * Sets the sort criteria for list.
   * @param sortCriteria sort criteria of the list.
   */
  public void setSortCriteria(int sortCriteria)
  {
    m_sortCriteria =  sortCriteria;
  }

  /**
   * Returns the list sort criteria.
   * @return sort criteria.
   */
  public int getSortCriteria()
  {
    return m_sortCriteria;
  }

  /* Function : print
   * Parameters: indent the number of tabs to use to indent the output
   * Returns: Nothing
   * Does            : Prints nothing for this class.
   */
  public void print(int indent)
  {

  }

  /**
   * Returns the list unchanged.
   */
  public static List filter(PageInfo pageInfo, List dataList)
  {
    return dataList;
  }
  /**
 * Marshal interface. Puts the transferable into the TRCP.
 * @throws Exception if there's trouble communicating with the server
 */

public void marshal(TRCP trcp) throws Exception
{
  super.marshal(trcp);
  trcp.sendinteger(m_pageNumber);
  trcp.sendinteger(m_pageSize);
  trcp.sendinteger(m_sortCriteria);
}

/**
 * (Un-)Marshal interface.  Gets a transferable off the TRCP.
 * @throws Exception if there's trouble comunicating with the server
 */

public void unmarshal(TRCP trcp, File dir) throws Exception
{
  super.unmarshal(trcp, dir);
  m_pageNumber = trcp.receiveinteger();
  m_pageSize = trcp.receiveinteger();
  m_sortCriteria = trcp.receiveinteger();
}

}
