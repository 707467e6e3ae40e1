/*
 * Lists, counts and flags job notifications for the current user, drawn from a scheduled-job view
 * united with a background-job view. The constructor takes CommonServices from the current thread
 * when it is a TThread. init then reads the user name, loads the two view queries and two update
 * operations from SQLResources, and binds the user name to the fetch query's first two parameters.
 * Counting binds those two values and then the criteria on its own prepared statement. Each row
 * becomes a JobNotificationDTO whose type depends on whether its user DN is blank.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.PageFilterDTO;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.scheduling.JobNotificationDTO;
import com.garsaza.transformer.utils.ResultList;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class JobNotificationStorage
extends FilterUnitedItemStorage {

  /**
   * One update per source view, reused for every notification that deleteJobNotifications handles.
   */
  private UpdatePreparedDBOperation fetchUpdateBackgrJobNotify= null;
  private UpdatePreparedDBOperation fetchUpdateSchedJobNotify= null;

  /**
   * Read from m_cs in init; stays null if that read fails, since the failure is only logged.
   */
  private String userName= null;

  public JobNotificationStorage(DBConfig p_config) {
    super(p_config);
    // m_cs stays null on any other thread type, and init calls it right away.
    Thread thread= Thread.currentThread();
    if (thread instanceof TThread) {
      m_cs= ((TThread) thread).getCommonServices();
    }
    init();
  }

  protected void init() {
    try {
      userName= m_cs.getUserName();
    } catch (TransformerException e) {
      m_cs.logError(e.toString());
    }

    // The scheduled-job view is the base query; only the SQL text of the background-job view is
    // kept, as the single union part.
    fetchAllItemsQuery= (QueryPreparedDBOperation) super.getDBOperation(SQLResources.m_SCHED_FETCH_JOB_NOT_SCHEDJOB_VIEW);
    sqlSelectFromClauses.add(((QueryPreparedDBOperation) super.getDBOperation(SQLResources.m_SCHED_FETCH_JOB_NOT_BACKGRJOB_VIEW)).getSQL());

    // Both placeholders of the base query take the user name; countItems binds the same values on
    // its own statement.
    fetchAllItemsQuery.setString(1, userName);
    fetchAllItemsQuery.setString(2, userName);

    fetchUpdateBackgrJobNotify= (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_SCHED_UPDATE_JOB_NOT_BACKGRJOB_VIEW);
    fetchUpdateSchedJobNotify= (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_SCHED_UPDATE_JOB_NOT_SCHEDULE_VIEW);
  }

  public long countItems(PageFilterDTO pageFilter) throws SQLException, TransformerException {
    long nbr= 0;
    // The count is prepared rather than run as a plain statement so the user name and criteria can
    // be bound.
    String query= buildQuery(pageFilter, FilterUnitedItemStorage.SELECT_COUNT_CONST);
    DBTransaction transaction= null;
    DBPreparedStatement stmt= null;
    ResultSet rs= null;
    try {
      transaction= getReadOnlyTransaction();
      stmt= transaction.getDBConnection().createPreparedStatement(query);
      stmt.setStringParameter(1, userName);
      stmt.setStringParameter(2, userName);

      // Criteria start at index 3, after the two user-name values, in the same order
      // setCriteriasAsParameters uses when fetching; pageFilter and its filter must not be null.
      super.applyCriteriaToStatement(3, stmt, pageFilter.getFilter().getCriterias());

      rs= stmt.execute();
      // With no row the count stays 0.
      if (rs.next()) {
        nbr= rs.getLong(1);
      }
    }
    catch (SQLException e) {
      // After logging, the SQLException is rethrown as is rather than wrapped.
      m_cs.logError("Error during count job's notiifcations items");
      throw e;
    }
    finally {
      // A failure to close the statement is ignored so the transaction is still handed back.
      try {
        if (stmt != null) {
          stmt.close();
        }
      } catch (Exception e) {
      }
      if (transaction != null)
        super.returnTransaction(transaction);
    }
    return nbr;
  }

  public Vector fetchJobNotifications() throws SQLException, TransformerException {
    Vector result= null;
    try {
      Vector parameters= fetchAllItemsQuery.getParameterValues();
      // Uses the stored pageFilter field set through setPageFilter; when it is null the whole
      // union is fetched unfiltered with bounds of -1.
      result= super.fetchItems(pageFilter);
    }
    catch (SQLException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_RETRIEVE_JOB_NOTIFICATIONS);
    }
    catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_RETRIEVE_JOB_NOTIFICATIONS);
    }
    return result;
  }

  /**
   * Each notification's id is put into the update for its type with 1 as the first value, and all
   * updates run as one batch committed together.
   */
  public void deleteJobNotifications(ResultList resultList) throws TransformerException {
    BatchDBOperationSet batch= new BatchDBOperationSet();
    BatchUpdateDBOperation updatedf;

    Object obj= null;

    // An empty list still builds an empty batch, which is run and committed.
    for (int i= 0; i != resultList.size(); i++) {
      JobNotificationDTO notif= (JobNotificationDTO) resultList.elementAt(i);
      if (notif.getNotifyType() == JobNotificationDTO.BACKGROUND_JOB_NOTIFY) {
        // background job
        fetchUpdateBackgrJobNotify.setInt(1, 1);
        fetchUpdateBackgrJobNotify.setString(2, notif.getId());
        updatedf= new BatchUpdateDBOperation(fetchUpdateBackgrJobNotify);
      } else {
        fetchUpdateSchedJobNotify.setInt(1, 1);
        fetchUpdateSchedJobNotify.setString(2, notif.getId());
        updatedf= new BatchUpdateDBOperation(fetchUpdateSchedJobNotify);
      }
      batch.addBatchDBOperation(updatedf);
    }

    DBTransaction batchTransaction= null;
    try {
      batchTransaction= super.getTransaction(false);
      //Batch process then commit
      super.batch(batch, batchTransaction);
      batchTransaction.commit();
    }
    catch (SQLException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETE_JOB_NOTIFICATION);
    } catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETE_JOB_NOTIFICATION);
    } finally {
      if (batchTransaction != null)
        super.returnTransaction(batchTransaction);
    }
  }

  public Object construct(ResultSet rs, DBTransaction tx)
  throws SQLException, TransformerException {
    // The column order must be the same in both views: id, user DN, folder, changed date, end
    // time, error message, status and job name.
    String JOB_ID= rs.getString(1);
    String USER_DN= rs.getString(2);
    String FOLDER_NAME= rs.getString(3);
    Date CHANGED_DATE= StorageUtil.getDate(rs.getTimestamp(4));
    Date EXEC_END_TIME= StorageUtil.getDate(rs.getTimestamp(5));
    String ERROR_MSG= rs.getString(6);
    String STATUS= rs.getString(7);
    String JOBNAME= rs.getString(8);

    JobNotificationDTO item= new JobNotificationDTO(JOB_ID, JOBNAME, FOLDER_NAME, USER_DN, CHANGED_DATE, EXEC_END_TIME, STATUS);
    item.setErrorMsg(ERROR_MSG);
    int type= JobNotificationDTO.SCHEDULE_JOB_NOTIFY;
    // A null or blank user DN marks a background job; deleteJobNotifications uses this type to
    // pick the update.
    if (USER_DN == null || "".equals(USER_DN.trim())) // a background job
      type= JobNotificationDTO.BACKGROUND_JOB_NOTIFY;
    item.setNotifyType(type);
    return item;
  }
}
