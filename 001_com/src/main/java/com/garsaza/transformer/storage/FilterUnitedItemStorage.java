/*
 * Wraps the base fetch query and every SQL string in sqlSelectFromClauses in one derived table,
 * "queryType ( base UNION ALL part ... ) result0". The filter's where clause is then applied to
 * that combined result. For non-count queries with a sort column, the order clause is added as
 * well. fetchItems uses the SELECT * form and binds criteria after the base query's parameters;
 * countItems uses the COUNT(*) form through the plain-statement countItems(String).
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.PageFilterDTO;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.scheduling.OrderCriteria;
import com.garsaza.transformer.utils.FilterHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

public abstract class FilterUnitedItemStorage extends FilterItemStorage implements
JDBCConstructor {

  //////////////////////////////////////// BEGIN Common fields ///////////////////////////////////////////

  protected ArrayList sqlSelectFromClauses= new ArrayList();
  /**
   * Per-part count queries, summed by FilterJobsRunningItemStorage; nothing in this class reads
   * them.
   */
  protected ArrayList sqlCountSelectParts= new ArrayList();
  public static final String UNION_CONST= " UNION ALL ";
  public static final String SELECT_ALL_CONST= "SELECT * FROM ";
  // no space before the parenthesis: MySQL and MariaDB reject "COUNT (*)"
  public static final String SELECT_COUNT_CONST= "SELECT COUNT(*) FROM ";

  public FilterUnitedItemStorage(DBConfig p_config) {
    super(p_config);
  }

  //////////////////////////////////////// END Common fields /////////////////////////////////////////////

  //////////////////////////////////////// BEGIN Pagination methods //////////////////////////////////////

  public Vector fetchItems(PageFilterDTO pageFilter) throws SQLException, TransformerException {
    Vector result= null;
    try {
      // Unless at least one union part exists, nothing is fetched and null is returned.
      if (fetchAllItemsQuery != null && getSqlSelectFromClauses().size() > 0)
      {
        int start= ((pageFilter != null) 
            && (pageFilter.getPagination() != null)) ? pageFilter.getPagination().getFirstItem() : -1;
        int length= ((pageFilter != null) 
            && (pageFilter.getPagination() != null)) ? pageFilter.getPagination().getItemsPerPage() : -1;
        // The criteria list is null when there is no filter, so only the base query's parameters
        // are bound.
        result = fetchFiltered(buildQuery(pageFilter, SELECT_ALL_CONST),
            (pageFilter != null && pageFilter.getFilter() != null) ? pageFilter.getFilter().getCriterias() : null, length, start);
      }
    }
    catch (SQLException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
    } catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
    }
    return result;
  }

  protected String buildQuery(PageFilterDTO pageFilter, String queryType) {
    String filterClause = (pageFilter == null ) ? "" : FilterHelper.createWhereClause(pageFilter.getFilter());
    // With SELECT_ALL_CONST, base "SELECT A FROM X" and one part "SELECT A FROM Y" this builds
    // "SELECT * FROM  ( SELECT A FROM X UNION ALL SELECT A FROM Y ) result0 " followed by the
    // where clause.
    StringBuffer query = new StringBuffer(queryType + " ( " + fetchAllItemsQuery.getSQL());
    for (int i = 0; i < getSqlSelectFromClauses().size(); i++) {
      query.append(FilterUnitedItemStorage.UNION_CONST);
      query.append(getSqlSelectFromClauses().get(i));
    }
    query.append(" ) result0 ");
    // The sort column comes from the first OrderCriteria in the filter's order list, so that list
    // must hold at least one entry whenever a filter is present.
    String column = (pageFilter == null || pageFilter.getFilter() == null) ? null
        : ((OrderCriteria) pageFilter.getFilter().getListOrder().get(0)).getColumn();
    query.append(filterClause);
    // Without a sort column no order clause is added, and a count query never gets one.
    if ( column == null || column.trim().equals("") )
      return query.toString();
    query.append (!SELECT_COUNT_CONST.equals(queryType) ? FilterHelper.createOrderClause(pageFilter.getFilter()) : "");
    return query.toString();
  }

  /**
   * Counts over the same union as fetchItems; countAllItemsQuery is not used here.
   */
  public long countItems(PageFilterDTO pageFilter) throws SQLException, TransformerException {
    return countItems(buildQuery(pageFilter, SELECT_COUNT_CONST));
  }

  ///////////////////////////////////// END Pagination methods /////////////////////////////////////

  public ArrayList getSqlSelectFromClauses() {
    return sqlSelectFromClauses;
  }

  public void setSqlSelectFromClauses(ArrayList sqlSelectFromClauses) {
    this.sqlSelectFromClauses = sqlSelectFromClauses;
  }
}
