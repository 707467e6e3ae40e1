/*
 * Fetches and counts a page of running-job items built as a UNION ALL of the base fetch query and
 * every extra select in sqlSelectFromClauses. Each part gets its own where clause from
 * ExtFilterHelper, combined with an optional extra condition looked up for that part in
 * sqlAdditionalWhereClauses. Parts that contain a RUNDATE column have their NEXTRUNTIME references
 * rewritten to RUNDATE. The page is fetched through fetchFiltered with the filter's criteria
 * bound. The count is the sum of separate counts for the base count query and every entry of
 * sqlCountSelectParts.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBStatement;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.PageFilterDTO;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.ExtFilterHelper;
import com.garsaza.transformer.utils.FilterHelper;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public abstract class FilterJobsRunningItemStorage extends FilterUnitedItemStorage {

  public ExtFilterHelper filterHelper= new ExtFilterHelper();

  /**
   * Keys are the query objects themselves, the fetchAllItemsQuery operation for the base part and
   * the SQL strings for the union parts; empty values count as no extra condition.
   */
  private HashMap sqlAdditionalWhereClauses= new HashMap();

  public FilterJobsRunningItemStorage(DBConfig p_config) {
    super(p_config);
  }

  ///////////////////////////////////////// BEGIN Pagination methods /////////////////////////////////////////

  public Vector fetchItems(PageFilterDTO pageFilter) throws SQLException, TransformerException {
    Vector result= null;
    try {
      if (fetchAllItemsQuery != null) {
        int start= ((pageFilter != null)
            && (pageFilter.getPagination() != null)) ? pageFilter.getPagination().getFirstItem() : -1;
        // The page length is capped to the rows left: with totalItems 45, firstItem 40 and 20 per
        // page, 20 exceeds 45 - 40, so length is 5; when totalItems is 0 or less the cap is
        // skipped and the page size is used.
        int length= ((pageFilter != null)
            && (pageFilter.getPagination() != null)) ? (pageFilter.getPagination().getItemsPerPage() > pageFilter.getPagination().getTotalItems() - start && pageFilter.getPagination().getTotalItems() > 0 ? pageFilter.getPagination().getTotalItems() - start : pageFilter.getPagination().getItemsPerPage()) : -1;

        // Each union part carries its own where clause, because a where clause after the last
        // UNION ALL would filter only the last select.
        String filter= this.filterHelper.createWhereClause(pageFilter.getFilter(), additionalWhereClause(fetchAllItemsQuery));

        StringBuffer sql_i= new StringBuffer(fetchAllItemsQuery.getSQL());
        sql_i.append(filter);

        for (int i= 0; i < getSqlSelectFromClauses().size(); i++) {
          StringBuffer tmpSql= new StringBuffer(FilterUnitedItemStorage.UNION_CONST);
          tmpSql.append(getSqlSelectFromClauses().get(i));
          filter= this.filterHelper.createWhereClause(pageFilter.getFilter(), additionalWhereClause(getSqlSelectFromClauses().get(i)));
          tmpSql.append(filter);
          // Only union parts pass through checkColumns, so the base query keeps its NEXTRUNTIME
          // column.
          sql_i.append(checkColumns(tmpSql.toString()));
        }
        // The criteria values are appended once, after the query's own parameters, by
        // fetchFiltered.
        result= fetchFiltered(sql_i.toString(), pageFilter.getFilter().getCriterias(), length, start);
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

  // A union part that has a RUNDATE column uses it instead of NEXTRUNTIME
  public String checkColumns(String query) {
    // Only parts that contain both names are changed, and then every NEXTRUNTIME reference in them
    // becomes RUNDATE.
    if (query.indexOf("E.NEXTRUNTIME") > 0 && query.indexOf("E.RUNDATE") > 0) {
      query= query.replaceAll("E.NEXTRUNTIME", "E.RUNDATE");
    }
    return query;
  }

  /**
   * Each part is counted with its own query and transaction and the totals are added; a null entry
   * contributes 0.
   */
  public long countItems(PageFilterDTO pageFilter) throws SQLException, TransformerException {
    long nbr= 0;
    nbr+= countItems(pageFilter, countAllItemsQuery.getSQL());
    for (int i= 0; i < sqlCountSelectParts.size(); i++)
      nbr+= countItems(pageFilter, (String) sqlCountSelectParts.get(i));
    return nbr;
  }

  public ArrayList getSqlSelectFromClauses() {
    return sqlSelectFromClauses;
  }

  public long countItems(PageFilterDTO pageFilter, String query) throws SQLException, TransformerException {
    long nbr= 0;
    DBTransaction transaction= null;
    try {
      if (query != null) {
        String filterClause= FilterHelper.createWhereClause(pageFilter.getFilter());
        transaction= getReadOnlyTransaction();
        DBStatement stmt= transaction.getDBConnection().createStatement();
        // The order clause is cut off because a count needs none. When the part already has a
        // WHERE, the filter's WHERE becomes AND so that it joins the existing condition: "SELECT
        // COUNT(*) FROM T WHERE A=1" plus " WHERE B=2 ORDER BY C" gives "... WHERE A=1 AND B=2".
        if (filterClause.indexOf("ORDER BY") > 0)
          filterClause= filterClause.substring(0, filterClause.indexOf("ORDER BY"));
        if (query.indexOf("WHERE") > 0 && filterClause.indexOf("WHERE") > 0)
          filterClause= filterClause.replaceAll("WHERE", "AND");
        String translatedQuery= query + filterClause;
        ResultSet rs= stmt.executeQuery(translatedQuery);
        rs.next();
        nbr= rs.getLong(1);
      }
    }
    catch (SQLException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
    } catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
    } finally {
      if (transaction != null)
        super.returnTransaction(transaction);
    }
    return nbr;
  }

  ///////////////////////////////////////// END Pagination methods /////////////////////////////////////////

  public HashMap getSqlAdditionalWhereClauses() {
    return sqlAdditionalWhereClauses;
  }

  public void setSqlAdditionalWhereClauses(HashMap sqlAdditionalWhereClauses) {
    this.sqlAdditionalWhereClauses= sqlAdditionalWhereClauses;
  }

  /**
   * Returns null rather than an empty string when nothing usable is stored, so the helper gets
   * null for no extra condition; stored values must be Strings to pass the cast.
   */
  public String additionalWhereClause(Object query_o) {
    Object o= sqlAdditionalWhereClauses.get(query_o);
    if (o != null && ((String) o).length() > 0)
      return (String) o;
    else
      return null;
  }
}
