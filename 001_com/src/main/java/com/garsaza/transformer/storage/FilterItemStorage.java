/*
 * Gives subclasses a paged, filtered read of a list of items. fetchItems appends to the SQL of
 * fetchAllItemsQuery the where and order text that FilterHelper builds from a PageFilterDTO. It
 * then fetches one page through Storage.fetch, with this object as the JDBCConstructor that turns
 * rows into items. countItems builds a count in the same way from countAllItemsQuery and reads the
 * first column of the result. Search criteria become positional parameters, in list order, either
 * appended to a query's parameter vector or set on a prepared statement. Subclasses assign the two
 * query fields before the paging methods are used.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.DBStatement;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.PageFilterDTO;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.scheduling.CompositeJobTextSearchCriteria;
import com.garsaza.transformer.scheduling.CompositeJobTimeSearchCriteria;
import com.garsaza.transformer.utils.FilterHelper;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public abstract class FilterItemStorage extends Storage implements JDBCConstructor {

  //////////////////////////////////// BEGIN Common fields /////////////////////////////////

  protected QueryPreparedDBOperation fetchAllItemsQuery = null;
  /**
   * Only its SQL text is used, and countItems(PageFilterDTO) reads it directly, so it must be
   * assigned before counting.
   */
  protected QueryPreparedDBOperation countAllItemsQuery = null;

  /**
   * Receives failures before they are rethrown; subclasses assign it, for example
   * JobNotificationStorage takes it from the current TThread.
   */
  protected CommonServices m_cs;
  /**
   * Held for subclasses; fetchItems and countItems take their filter as an argument and do not
   * read this field.
   */
  protected PageFilterDTO pageFilter;

  public FilterItemStorage(DBConfig p_config) {
    super(p_config);
  }

  public QueryPreparedDBOperation getFetchAllItemsQuery() {
    return fetchAllItemsQuery;
  }

  public void setFetchAllItemsQuery(QueryPreparedDBOperation fetchAllItemsQuery) {
    this.fetchAllItemsQuery = fetchAllItemsQuery;
  }

  ///////////////////////////////////// END Common fields ////////////////////////////////////

  /////////////////////////////// BEGIN Pagination methods ///////////////////////////////////

  public Vector fetchItems(PageFilterDTO pageFilter) throws SQLException, TransformerException {
    // Stays null when no fetch query is set, so callers get null rather than an empty Vector.
    Vector result = null;
    try {
      if (fetchAllItemsQuery != null) {
        // Without a pagination object both bounds are -1, and they are passed on to Storage.fetch
        // unchanged.
        int start = ((pageFilter != null) && 
            (pageFilter.getPagination() != null)) ? pageFilter.getPagination().getFirstItem() : -1;
        int length = ((pageFilter != null) && 
            (pageFilter.getPagination() != null)) ? pageFilter.getPagination().getItemsPerPage() : -1;
        // With no page filter the base SQL runs as is; otherwise the where clause is appended
        // first and the order clause after it, so the ordering text always ends the statement.
        String filterClause = (pageFilter == null ) ? "" : FilterHelper.createWhereClause(pageFilter.getFilter());
        filterClause += (pageFilter == null ) ? "" : FilterHelper.createOrderClause(pageFilter.getFilter());
        // rebuild the query with the filter clause appended
        String translatedQuery = fetchAllItemsQuery.getSQL() + filterClause;
        // No criteria are passed here, so only the query's own parameters are bound.
        result = fetchFiltered(translatedQuery, null, length, start);
      }
    }
    catch (SQLException e) {
      // Both exception kinds are logged and replaced by the same error, so callers see
      // m_INVALID_WFE whatever failed.
      if (m_cs != null)
        m_cs.log(e);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
    } catch (TransformerException e) {
      if (m_cs != null)
        m_cs.log(e);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
    }
    return result;
  }

  // Fetches sql with the criteria (if any) bound after the query's own parameters, on a clone of
  // fetchAllItemsQuery, so the shared query keeps its SQL and parameters.
  protected Vector fetchFiltered(String sql, List criterias, int length, int start) throws SQLException, TransformerException {
    QueryPreparedDBOperation query = (QueryPreparedDBOperation) fetchAllItemsQuery.clone();
    query.setSQL(sql);
    // Criteria values are added to the vector returned by the clone's getParameterValues, after
    // its existing entries.
    if (criterias != null)
      setCriteriasAsParameters(query.getParameterValues(), criterias);
    // Storage.fetch runs the clone with this object building each row; only the result Vector is
    // handed back.
    return super.fetch(query, this, length, start).getResult();
  }

  /**
   * countAllItemsQuery must be set; its SQL gets the filter's where clause appended.
   */
  public long countItems(PageFilterDTO pageFilter) throws SQLException, TransformerException {
    return countItems(pageFilter, countAllItemsQuery.getSQL());
  }

  /**
   * Only the where clause is appended, because ordering does not change a count; pageFilter must
   * not be null here.
   */
  public long countItems(PageFilterDTO pageFilter, String query) throws SQLException, TransformerException {
    String filterClause = FilterHelper.createWhereClause(pageFilter.getFilter()); 
    String translatedQuery = query + filterClause;
    return countItems (translatedQuery);		
  }	

  /**
   * Runs a plain statement with no bound parameters, so the text must be complete; a null query
   * yields 0 without executing anything.
   */
  public long countItems(String query) throws SQLException, TransformerException {
    long nbr = 0;
    DBTransaction transaction = null;
    try {
      if (query != null) {
        // The read-only transaction is handed back in the finally block whether the query succeeds
        // or fails.
        transaction = getReadOnlyTransaction();
        DBStatement stmt = transaction.getDBConnection().createStatement();
        ResultSet rs = stmt.executeQuery(query);
        // A COUNT query yields one row, so the first column of that row is the total.
        rs.next();
        nbr = rs.getLong(1);
      }
    }
    catch (SQLException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
    } catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
    } finally {
      super.returnTransaction(transaction);
    }
    return nbr;
  }

  public PageFilterDTO getPageFilter() {
    return pageFilter;
  }

  /////////////////////////////// END Pagination methods ///////////////////////////////////

  // Binds the criteria values starting at the given index; returns the number of bound parameters.
  public static int applyCriteriaToStatement(int index, DBPreparedStatement stmt,
      List criterias) throws SQLException {
    // The return value tells the caller the next free index: starting at 3, a time criterion with
    // both dates plus a non-empty text criterion binds 3, 4 and 5 and returns 3.
    int count = 0;
    if (criterias != null) {
      for (int i = 0; i < criterias.size(); i++) {
        // Time criteria bind start then end date, each only when set; text criteria bind their SQL
        // text only when non-empty; other criterion types bind nothing, so this order has to match
        // the placeholders the filter text contains.
        if (criterias.get(i) instanceof CompositeJobTimeSearchCriteria) {
          CompositeJobTimeSearchCriteria timeCriteria =
            (CompositeJobTimeSearchCriteria) criterias.get(i);
          Date startDate = timeCriteria.getStartTime();
          if (startDate != null) {
            stmt.setDateParameter(index++, startDate);
            count++;
          }
          Date endDate = timeCriteria.getEndTime();
          if (endDate != null) {
            stmt.setDateParameter(index++, endDate);
            count++;
          }
        } else if (criterias.get(i) instanceof CompositeJobTextSearchCriteria) {
          String p = ((CompositeJobTextSearchCriteria) criterias.get(i)).getSQLParamText();
          if (p != null && !p.isEmpty())
          {
            stmt.setStringParameter(index++, p);
            count++;
          }
        }
      }
    }
    return count;
  }

  /**
   * Applies the same rules as applyCriteriaToStatement, but stores DateParam and StringParam
   * entries in a parameter vector; dates become java.sql.Date built from the same millisecond
   * value.
   */
  protected Vector setCriteriasAsParameters(Vector params, List criterias) {
    // An empty vector first gets a null entry at position 0, so the first criterion is stored at
    // position 1.
    if (params.size() == 0)
      params.add(null);
    // New entries start right after the existing ones: with entries at positions 0 to 2, the first
    // criterion goes to position 3.
    int index = params.size();
    if (params   != null 
        && criterias != null) {
      for (int i = 0; i < criterias.size(); i++) {
        if (criterias.get(i) instanceof CompositeJobTimeSearchCriteria) {
          CompositeJobTimeSearchCriteria timeCriteria =
            (CompositeJobTimeSearchCriteria) criterias.get(i);
          Date startDate = timeCriteria.getStartTime();
          if (startDate != null) {
            params.add(index++, new DateParam(new java.sql.Date(startDate.getTime())));
          }
          Date endDate = timeCriteria.getEndTime();
          if (endDate != null) {
            params.add(index++, new DateParam(new java.sql.Date(endDate.getTime())));
          }
        } else if (criterias.get(i) instanceof CompositeJobTextSearchCriteria) {
          String p = ((CompositeJobTextSearchCriteria) criterias.get(i)).getSQLParamText();
          if (p != null && !p.isEmpty())
          {
            params.add(index++, new StringParam(p));
          }
        }
      }
    }
    return params;
  }

  public void setPageFilter(PageFilterDTO pageFilter) {
    this.pageFilter = pageFilter;
  }

}
