/*
 * Stores and reads the transformer service's request queue, its logs and its repository lookups
 * through the pm persistence manager inherited from Database. A request row in V8_TR_REQUEST_LOG
 * owns actions. Each action is written as a log row and a queue row in V8_TR_ACTION under the
 * log's generated id, and it can have parameter, operation log and script log rows. Callers pick
 * due actions by priority, claim them through lock_owner, then release or reschedule them, while
 * sweep methods clear old locks and delete old log rows. Read methods turn rows into views through
 * the static SqlObjectFactory instances below. Several of those factories merge consecutive rows
 * that share an id and stop at about 100 items, so each query's ORDER BY and cursor filter must
 * keep such rows adjacent.
 */
package com.brinera.changemgmt.transformer.service.db;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.jdbc.Database;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.changemgmt.jdbc.SqlAutoIncrementInsertStatement;
import com.brinera.changemgmt.jdbc.SqlObjectFactory;
import com.brinera.changemgmt.jdbc.SqlStatement;
import com.brinera.changemgmt.transformer.TransformerConstants;
import com.brinera.changemgmt.transformer.service.db.view.ActionItemView;
import com.brinera.changemgmt.transformer.service.db.view.ActionItemViewComparator;
import com.brinera.changemgmt.transformer.service.db.view.ActionOperationView;
import com.brinera.changemgmt.transformer.service.db.view.FileDescriptionView;
import com.brinera.changemgmt.transformer.service.db.view.OperationLogView;
import com.brinera.changemgmt.transformer.service.db.view.PerActionParametersView;
import com.brinera.changemgmt.transformer.service.db.view.RequestActionView;
import com.brinera.changemgmt.transformer.service.db.view.TrRequestView;
import com.brinera.changemgmt.transformer.service.request.TransformerRequest;
import com.brinera.changemgmt.util.Digest;
import com.garsaza.transformer.MetaTypeDef;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

public class ServiceDatabase extends Database {
   private static final Log logger = Log.getLog(ServiceDatabase.class);

   /**
    * MetaTypeDef.CATEGORY's value marks a container as a folder. repositoryItem_FACTORY compares
    * META_TYPE_UUID against it, and accumulateFiles binds it so folders come back together with
    * the requested file type.
    */
   private static final String folderMimeType = MetaTypeDef.CATEGORY.getValue();

   /**
    * Builds the queue entry returned by findNextTransformerRequestAction from one V8_TR_ACTION
    * row. The lock_owner column is selected by that query but not read here.
    */
   private static final SqlObjectFactory<RequestActionView, Object> TransformerRequestAction_FACTORY = new SqlObjectFactory<RequestActionView, Object>() {
      public RequestActionView instantiateObject(ResultSet rs) throws SQLException {
         // NULL script_path or script_name become empty strings, so later string use of the view
         // does not meet null for these two fields.
         String path = rs.getString("script_path");        if (path == null) { path = ""; }
         String name = rs.getString("script_name");        if (name == null) { name = ""; }
         // Timestamps are written in UTC by the insert and update methods, so they are read back
         // with the same UTC calendar to keep the instant unchanged.
         Calendar calendar   = PersistenceManager.getUtcCalendar();
         // The constructor takes request id before action id, which is the same order insertAction
         // uses when it builds the view to digest.
         return new RequestActionView( rs.getInt("action_type"),
                                 rs.getLong("tr_request_id"), rs.getLong("tr_action_id"),
                                 rs.getString("subject_uuid"), rs.getString("script_uuid"), path, name, rs.getString("script_version"),
                                 rs.getInt("retry_count"), rs.getTimestamp("scheduled_time", calendar), rs.getString("digest"));
      }
   };

   /**
    * Maps one V8_TR_PARAMETER row straight onto a view with no defaulting, so a NULL param_value
    * stays null.
    */
   private static final SqlObjectFactory<PerActionParametersView, Object> PerActionParameters_FACTORY = new SqlObjectFactory<PerActionParametersView, Object>() {
      public PerActionParametersView instantiateObject(ResultSet rs) throws SQLException {
         return new PerActionParametersView( rs.getLong("tr_action_id"),
                                       rs.getString("param_name"),
                                       rs.getInt("param_type_id"),
                                       rs.getInt("param_index"), rs.getString("param_value"));
      }
   };

   /**
    * Returns the first column as text. findFileName uses it to read a container NAME.
    */
   private static final SqlObjectFactory<String, Object> documentName_FACTORY = new SqlObjectFactory<String, Object>() {
      public String instantiateObject(ResultSet rs) throws SQLException {
         return rs.getString(1);
      }
   };

   /**
    * Returns the first selected column, a CONTAINER_UUID. That uuid becomes the parent for the
    * next path step in getScriptRepositoryFolderUUID.
    */
   private static final SqlObjectFactory<String, Object> scriptRepositoryUUID_FACTORY = new SqlObjectFactory<String, Object>() {
      public String instantiateObject(ResultSet rs) throws SQLException {
         return rs.getString(1);
      }
   };

   /**
    * One FileDescriptionView per V8_CONTAINER row, built from uuid, name and description with no
    * null defaulting.
    */
   private static final SqlObjectFactory<FileDescriptionView, Object> fileDescription_FACTORY = new SqlObjectFactory<FileDescriptionView, Object>() {
      public FileDescriptionView instantiateObject(ResultSet rs) throws SQLException {
         return new FileDescriptionView( rs.getString("CONTAINER_UUID"),
                                       rs.getString("NAME"), rs.getString("DESCRIPTION"));
      }
   };

   /**
    * Collects every row that matches one path step, because several containers can share a name
    * under the same parent.
    */
   private static final SqlObjectFactory<FileDescriptionView[], Object> fileDescriptionArray_FACTORY = new SqlObjectFactory<FileDescriptionView[], Object>() {
      public FileDescriptionView[] instantiateObject(ResultSet rs) throws SQLException {
         List fdList = new ArrayList();

         // The current row is read before any rs.next() call, so the factory expects the cursor to
         // already be on the first row when it is called.
         logger.debug("fileDescriptionArray_FACTORY: first rs="+rs.getString("CONTAINER_UUID")+", "+rs.getString("NAME")+", "+rs.getString("DESCRIPTION"));
         fdList.add(new FileDescriptionView(rs.getString("CONTAINER_UUID"),
                                       rs.getString("NAME"), rs.getString("DESCRIPTION")));


         // The remaining rows are drained here. The returned array therefore holds the first row
         // followed by all later rows in result order.
         while (rs.next()) {
            logger.debug("fileDescriptionArray_FACTORY:  next rs="+rs.getString("CONTAINER_UUID")+", "+rs.getString("NAME")+", "+rs.getString("DESCRIPTION"));

            fdList.add(new FileDescriptionView( rs.getString("CONTAINER_UUID"),  rs.getString("NAME"), rs.getString("DESCRIPTION")));
         }
         return (FileDescriptionView[]) fdList.toArray(new FileDescriptionView[0]);
      }
   };

   /**
    * Appends one ActionItemView per row to the collection the caller passes in and returns that
    * same collection. This lets findActions fill one TreeSet from two queries in turn.
    */
   private static final SqlObjectFactory<Collection<ActionItemView>, Collection<ActionItemView>> actionDescription_FACTORY = new SqlObjectFactory<Collection<ActionItemView>, Collection<ActionItemView>>() {
      public Collection<ActionItemView> instantiateObject(ResultSet rs, Collection<ActionItemView> vItems) throws SQLException {
         Collection<ActionItemView> vActionDescriptions = vItems;
         int rowCount = 0;
         // Each call reads at most 101 rows. When findActions runs both queries into one set, the
         // result can hold up to 202 items before the comparator removes duplicates.
         long pageSize = 101;
         // rowCount is tested before rs.next(), so once the cap is reached no extra row is pulled
         // off the cursor.
         while (rowCount < pageSize && rs.next()) {
            Calendar calendar   = PersistenceManager.getUtcCalendar();
            Timestamp executionTime =  rs.getTimestamp("execution_time", calendar);
            // A NULL execution_time becomes -1. insertAction leaves execution_time NULL until
            // updateRequestActionLog runs, so -1 marks an action that has not run yet.
            long execTime = (executionTime == null) ? -1 : executionTime.getTime();

            String subjectFullName = rs.getString("subject_full_name");
            if (subjectFullName == null) { subjectFullName = ""; }

            // time_submitted is dereferenced without a null check, so every row must carry a
            // submit time.
            ActionItemView view = new ActionItemView( rs.getInt("request_type"), rs.getLong("tr_request_id"),
                                             subjectFullName,
                                             rs.getTimestamp("time_submitted", calendar).getTime(),
                                             rs.getInt("priority"), rs.getString("description"),
                                             rs.getInt("action_type"), rs.getLong("tr_action_id"),
                                             rs.getString("script_uuid"), rs.getInt("script_version"),
                                             rs.getString("script_name"), rs.getString("transformer_id"),
                                             rs.getInt("status"), rs.getInt("elapse_time"), execTime);
            // When the collection is a TreeSet, a view that the comparator ranks equal to one
            // already present is not added, yet rowCount still counts that row.
            vActionDescriptions.add(view);
            rowCount++;
         }
         return vActionDescriptions;
      }
   };

   /**
    * Merges runs of consecutive rows with the same tr_action_id into one view, taken from the
    * first row of each run. The query must therefore sort by tr_action_id.
    */
   private static final SqlObjectFactory<Collection<ActionItemView>, Collection<ActionItemView>> requestAction_FACTORY = new SqlObjectFactory<Collection<ActionItemView>, Collection<ActionItemView>>() {
      public Collection<ActionItemView> instantiateObject(ResultSet rs, Collection<ActionItemView> vItems) throws SQLException {
         Collection<ActionItemView> vActionDescriptions = vItems;
         long pageSize = 100;
         long lastActionId = -1;
         ActionItemView view = null;

         //find the next distinct action id
         while (vActionDescriptions.size() < pageSize && rs.next()) {
            // Example with ids 5, 5, 7: the first 5 starts a view, the second 5 is skipped, and 7
            // stores the 5 view and starts a new one. The 7 view is added after the loop.
            long actionId = rs.getLong("tr_action_id");
            // The size test runs only before each rs.next(). If the set holds 99 items, the next
            // new id adds the 100th, and the pending view added after the loop makes 101.
            if (actionId != lastActionId) {
               if (view != null) {
                  vActionDescriptions.add(view);
               }
               lastActionId = actionId;
               Calendar calendar   = PersistenceManager.getUtcCalendar();
               Timestamp executionTime =  rs.getTimestamp("execution_time", calendar);
               long execTime = (executionTime == null) ? -1 : executionTime.getTime();

               String subjectFullName = rs.getString("subject_full_name");
               if (subjectFullName == null) { subjectFullName = ""; }
               String transformerId = rs.getString("transformer_id");
               if (transformerId == null) { transformerId = ""; }

               view = new ActionItemView( rs.getInt("request_type"), rs.getLong("tr_request_id"),
                                       subjectFullName, rs.getTimestamp("time_submitted", calendar).getTime(),
                                       rs.getInt("priority"), rs.getString("description"),
                                       rs.getInt("action_type"), rs.getLong("tr_action_id"),
                                       rs.getString("script_uuid"), rs.getInt("script_version"),
                                       rs.getString("script_name"), transformerId,
                                       rs.getInt("status"), rs.getInt("elapse_time"), execTime);
            }

         }

         // Stores the view still being built when the loop ends, or nothing if no row was read.
         if (view != null) {
            vActionDescriptions.add(view);
         }
         return vActionDescriptions;
      }
   };

   /**
    * Works like requestAction_FACTORY but merges on tr_op_id, so each operation yields one view.
    * That view carries the columns of its action and its request.
    */
   private static final SqlObjectFactory<Collection<ActionOperationView>, Collection<ActionOperationView>> actionOperation_FACTORY = new SqlObjectFactory<Collection<ActionOperationView>, Collection<ActionOperationView>>() {
      public Collection<ActionOperationView> instantiateObject(ResultSet rs, Collection<ActionOperationView> vItems) throws SQLException {
         Collection<ActionOperationView> vActionDescriptions = vItems;
         long pageSize = 100;
         long lastOpId = -1;
         ActionOperationView view = null;

         //find the next distinct operation id
         while (vActionDescriptions.size() < pageSize && rs.next()) {
            // lastOpId starts at -1, so the first row always opens a view, as long as generated
            // ids are never -1.
            long opId = rs.getLong("tr_op_id");
            if (opId != lastOpId) {
               if (view != null) {
                  vActionDescriptions.add(view);
               }
               lastOpId = opId;
               String opDescription = rs.getString("description");
               // A NULL operation description becomes an empty string. The action description
               // column action_desc is passed through unchanged.
               if (opDescription == null) { opDescription = "";}
               Calendar calendar   = PersistenceManager.getUtcCalendar();
               view = new ActionOperationView(rs.getLong("tr_request_id"),
                                          rs.getLong("tr_action_id"), rs.getInt("action_type"),
                                          rs.getString("script_name"),
                                          rs.getTimestamp("execution_time", calendar),
                                          rs.getInt("action_status"), rs.getLong("tr_op_id"),
                                          rs.getInt("operation_status"), rs.getInt("command_id"),
                                          rs.getString("doc_uuid"), rs.getInt("doc_version"),
                                          rs.getString("doc_path"), rs.getString("doc_name"),
                                          opDescription, rs.getString("action_desc"));

            }

         }

         if (view != null) {
            vActionDescriptions.add(view);
         }
         return vActionDescriptions;
      }
   };

   /**
    * Reads the first column as a long. JDBC getLong turns SQL NULL into 0.
    */
   private static final SqlObjectFactory<Long, Object> actionId_FACTORY = new SqlObjectFactory<Long, Object>() {
      public Long instantiateObject(ResultSet rs) throws SQLException {
         return rs.getLong(1);
      }
   };

   /**
    * Builds one operation log view per V8_TR_OP_LOG row. A NULL description becomes an empty
    * string, as insertOperationLogEntry writes NULL until updateOperationLog sets one.
    */
   private static final SqlObjectFactory<OperationLogView, Object> operationLog_FACTORY = new SqlObjectFactory<OperationLogView, Object>() {
      public OperationLogView instantiateObject(ResultSet rs) throws SQLException {
         String description = rs.getString("description");
         if (description == null)
            description = "";

         OperationLogView oview = new OperationLogView(
                        rs.getLong("tr_op_id"),
                        rs.getLong("tr_action_id"),
                        rs.getInt("command_id"),
                        rs.getString("doc_uuid"),
                        rs.getInt("doc_version"),
                        rs.getInt("status"),
                        description);
         return oview;
      }
   };

   /**
    * Returns the first column as text. A NULL lock_owner, meaning the action is not locked, comes
    * back as null.
    */
   private static final SqlObjectFactory<String, Object> actionLockOwner_FACTORY = new SqlObjectFactory<String, Object>() {
      public String instantiateObject(ResultSet rs) throws SQLException {
         return rs.getString(1);
      }
   };

   /**
    * Reads columns by position: uuid, name, parent uuid, meta type. The fifth column, IS_FOLDER,
    * is selected by the queries but not read here.
    */
   private static final SqlObjectFactory<RepositoryItem, Object> repositoryItem_FACTORY = new SqlObjectFactory<RepositoryItem, Object>() {
      public RepositoryItem instantiateObject(ResultSet rs) throws SQLException {
         String uuid = rs.getString(1);
         String name = rs.getString(2);
         String parentFolderUuid = rs.getString(3);
         String mimeType = rs.getString(4);
         // Folder status comes from the meta type, not from the IS_FOLDER column. A NULL
         // META_TYPE_UUID would throw NullPointerException at this equals call.
         boolean isFolder = mimeType.equals(ServiceDatabase.folderMimeType);

         return new RepositoryItem(uuid, name, parentFolderUuid, mimeType, isFolder);
      }
   };

   /**
    * Merges the per-status rows of one request into a single TrRequestView. For example, rows (12,
    * status 1, count 3) and (12, status 2, count 1) give one view for request 12 with two status
    * counts.
    */
   private static final SqlObjectFactory<Collection<TrRequestView>, Collection<TrRequestView>> requestView_FACTORY = new SqlObjectFactory<Collection<TrRequestView>, Collection<TrRequestView>>() {
      public Collection<TrRequestView> instantiateObject(ResultSet rs, Collection<TrRequestView> vItems) throws SQLException {
         Collection<TrRequestView> vTrDescriptions = vItems;
         long pageSize = 100;
         long lastRequestId = -1;
         TrRequestView view = null;

         //find the next distinct request id
         while (vTrDescriptions.size() < pageSize && rs.next()) {
            // findRequests orders by tr_request_id, which keeps all status rows of one request
            // adjacent, as this merge needs.
            long requestId = rs.getLong("tr_request_id");
            if (requestId != lastRequestId) {
               if (view != null) {
                  vTrDescriptions.add(view);
               }
               lastRequestId = requestId;
               String subjectFullName = rs.getString("subject_full_name");
               if (subjectFullName == null) { subjectFullName = ""; }
               view = new TrRequestView( requestId, subjectFullName, rs.getString("subject_uuid"),
                                       rs.getTimestamp("time_submitted", PersistenceManager.getUtcCalendar()).getTime(),
                                       rs.getInt("priority"), rs.getString("description"));

            }
            // Every row adds its status count, the row that opened the view included, so no GROUP
            // BY row is lost.
            if (view != null) {
               view.setStatusCount(rs.getInt("status"), rs.getInt("action_count"));
            }
         }

         // Stores the last request being built. The size cap is checked only before each row, so
         // the list can end one over 100.
         if (view != null) {
            vTrDescriptions.add(view);
         }
         return vTrDescriptions;
      }
   };

   /**
    * Builds a request view without status counts, for the plain request lookup in findRequest.
    */
   private static final SqlObjectFactory<TrRequestView, Object> singleRequestView_FACTORY = new SqlObjectFactory<TrRequestView, Object>() {
      public TrRequestView instantiateObject(ResultSet rs) throws SQLException {
         String subjectFullName = rs.getString("subject_full_name");
         if (subjectFullName == null) { subjectFullName = ""; }
         TrRequestView view= new TrRequestView( rs.getLong("tr_request_id"),
                                       subjectFullName, rs.getString("subject_uuid"),
                                       rs.getTimestamp("time_submitted",
                                                       PersistenceManager.getUtcCalendar()).getTime(),
                                       rs.getInt("priority"), rs.getString("description"));
         return view;
      }
   };

   /**
    * Walks the whole cursor itself and joins every log_text with a trailing newline. No rows gives
    * an empty string, and a NULL log_text is appended as the text null.
    */
   private static final SqlObjectFactory<String, Object> scriptLog_FACTORY = new SqlObjectFactory<String, Object>() {
      public String instantiateObject(ResultSet rs) throws SQLException {
         StringBuffer buffer = new StringBuffer();
         while (rs.next()) {
            buffer.append(rs.getString("log_text")).append('\n');
         }
         return buffer.toString();
      }
   };

   /**
    * Returns the description column, which may be null. getActionDescription only turns a missing
    * row, not a NULL value, into an empty string.
    */
   private static final SqlObjectFactory<String, Object> actionLogItem_FACTORY = new SqlObjectFactory<String, Object>() {
      public String instantiateObject(ResultSet rs) throws SQLException {
         return rs.getString("description");
      }
   };

   /**
    * Turns a NULL subject_full_name into an empty string, so the user list never holds null
    * entries.
    */
   private static final SqlObjectFactory<String, Object> requestUsers_FACTORY = new SqlObjectFactory<String, Object>() {
      public String instantiateObject(ResultSet rs) throws SQLException {
         String view = "";
         String subjectFullName = rs.getString("subject_full_name");
         if (subjectFullName != null) {
            view = subjectFullName;
         }
         return view;
      }
   };

   /********************
    ****  TRANSFORMER Actions/TransformerFrameworkRequest methods
    *********************/
    // Mark any action with the given owner as not being locked
    public int unlockStaleActionLocks(String lockOwner, int staleTimeout) throws SQLException
    {
        // The first update drops every lock held by lockOwner whatever its age. Only the second
        // update's count is returned, so the result counts just the locks cleared for age.
        String sql = "UPDATE V8_TR_ACTION SET lock_owner=NULL, lock_time=NULL WHERE lock_owner=?";
        SqlStatement sqlStat = pm.sqlStatement(sql);
        sqlStat.addString(lockOwner, 255);
        pm.executeUpdate(sqlStat);	//clear return int, we want relative number

        // now for any lock_time that is too old, clear the lock
        Date staleTime = new Date(System.currentTimeMillis() - (staleTimeout*1000));
        String sql2 = "UPDATE V8_TR_ACTION SET lock_owner=NULL, lock_time=NULL WHERE lock_owner IS NOT NULL  AND lock_time < ?";
        SqlStatement sqlStat2 = pm.sqlStatement(sql2);
        sqlStat2.addTimestamp(staleTime, PersistenceManager.getUtcCalendar());

        // For example, staleTimeout 300 clears every remaining lock whose lock_time is more than
        // five minutes before now. A negative timeout moves the cutoff into the future and clears
        // every remaining lock.
        int count = pm.executeUpdate(sqlStat2);
        return count;
    }

   /**
    * Runs the same two statements on V8_TR_ACTION as unlockStaleActionLocks. It clears the owner's
    * locks first, then locks older than staleTimeout seconds, and returns only the second count.
    */
   public int unlockStaleDocumentLocks(String lockOwner, int staleTimeout) throws SQLException {
      String sql = "UPDATE V8_TR_ACTION SET lock_owner=NULL, lock_time=NULL WHERE lock_owner=?";
      SqlStatement sqlStat = pm.sqlStatement(sql);
      sqlStat.addString(lockOwner, 255);
      pm.executeUpdate(sqlStat);//clear return int, we want relative number
      // now for any lock_time that is too old, clear the lock
      Date staleTime = new Date( System.currentTimeMillis() - (staleTimeout*1000));
      String sql2 = "UPDATE V8_TR_ACTION SET lock_owner=NULL, lock_time=NULL WHERE lock_owner IS NOT NULL  AND lock_time < ?";
      SqlStatement sqlStat2 = pm.sqlStatement(sql2);
      sqlStat2.addTimestamp( staleTime, PersistenceManager.getUtcCalendar() );
      int count = pm.executeUpdate(sqlStat2);
      return count;
   }

    /**
     * Queues a script action under requestId. The script name is looked up from the repository
     * before insertAction writes the rows.
     */
    public long insertRequestAction (long requestId, Uuid scriptUuid, int scriptVersion, Date scheduled_time, int priority,
                                     String subjectFullName, String subjectUuid, int revision, String description)
                                     throws SQLException, BaseException {
       int actionType = TransformerConstants.ACTION_TRANSFORMER_SCRIPT; //transformer action
       // If no container matches scriptUuid, the name stored with the action is "Undefined".
       String scriptName = findFileName(scriptUuid);
       long actionId = insertAction (requestId, actionType, scriptUuid, scriptVersion, scriptName, scheduled_time, priority, subjectFullName,
                                     subjectUuid, revision, description);
       return actionId;
    }   //end insertRequestAction

    /**
     * A FinderException, which the catch here treats as no matching container, gives "Undefined"
     * instead of failing. SQLException still propagates.
     */
    public String findFileName(Uuid scriptUuid) throws SQLException {
       String fileName;
       SqlStatement sqlStat1 = pm.sqlStatement("SELECT NAME FROM V8_CONTAINER WHERE CONTAINER_UUID=?");
       sqlStat1.addString(scriptUuid.getValue(), 64);
       try {
          fileName = pm.executeQueryReturnObject(sqlStat1, documentName_FACTORY);
       }
       catch (FinderException e) {
          fileName = "Undefined";
       }
       return fileName;
    }

    public long insertUndoAction(long requestId, Date scheduledTime, int priority,
                                     String subjectFullName, String subjectUuid, String description)
                                     throws SQLException, BaseException {
       // Every undo action carries the same fixed script uuid and version 1, with the name "undo
       // action". Its type, ACTION_TRANSFORMER_SYSTEM, sets it apart from script actions.
       Uuid scriptUuid = new Uuid("transformer_undo_action_uuid");
       String undoActionName = "undo action";
       int actionType = TransformerConstants.ACTION_TRANSFORMER_SYSTEM; //transformer undo action type
       long actionId = insertAction(requestId, actionType, scriptUuid, 1, undoActionName, scheduledTime,
                                    priority, subjectFullName, subjectUuid, 1, description);
       return actionId;
    }   //end insertUndoAction

    /**
     * Writes three rows in a fixed order. The action log row comes first because its generated
     * tr_action_id keys the queue row, the digest and the script log row. The queue row comes
     * second and the script log row last.
     */
    public long insertAction(long requestId, int actionType, Uuid scriptUuid, int scriptVersion, String scriptName, Date scheduledTime,
                                 int priority, String subjectFullName, String subjectUuid, int revision, String description)
                                 throws SQLException, BaseException {
        // The new log row starts with transformer_id and execution_time NULL and a fixed status of
        // 301. updateRequestActionLog fills these once the action runs.
        String sql = "INSERT INTO V8_TR_ACTION_LOG (tr_request_id, script_uuid, action_type, script_version, script_path, " +
                     "script_name, transformer_id, status, elapse_time, execution_time, revision, description) " +
                     "VALUES (?, ?, ?, ?, 'Undefined', ?, NULL, 301, 0, NULL, ?, ?)";

        //insert to V8_TR_ACTION_LOG to get an actionId
        SqlAutoIncrementInsertStatement sqlStat = pm.sqlAutoIncrementInsertStatement( sql, "tr_action_id" );
        sqlStat.addLong(requestId);
        sqlStat.addString(scriptUuid.getValue(), 64);
        sqlStat.addInt(actionType);
        sqlStat.addInt(scriptVersion);
        sqlStat.addString(scriptName, 255);
        sqlStat.addInt(revision);
        sqlStat.addString(description, 255);

        // The id generated for the tr_action_id column is reused as the primary key of the
        // V8_TR_ACTION row below, so both tables share one action id.
        long actionId = pm.executeInsertReturnId(sqlStat);

        // A scheduled time equal to TransformerRequest.NOW is replaced by the current time. The
        // queue row and the script log text then carry a concrete instant.
        if (scheduledTime.equals(TransformerRequest.NOW)) {
           scheduledTime = new Date();
        }
        // now do the insert into the V8_TR_ACTION table
        sql ="INSERT INTO V8_TR_ACTION(tr_action_id, tr_request_id, action_type, script_uuid, "+
            "script_version, script_path, script_name, lock_owner, lock_time, retry_count, scheduled_time, "+
            "priority, subject_full_name, subject_uuid, digest) VALUES (?, ?, ?, ?, ?, 'Undefined', ?, NULL, NULL, 0, ?, ?, ?, ?, ?)";
        SqlStatement sqlStat1 = pm.sqlStatement(sql);
        // The digest covers only action id, request id, action type, script uuid, version and
        // subject uuid. The scheduled time, name and path in this view do not change it.
        String digest = digestRequestActionView(new RequestActionView( actionType, requestId, actionId, subjectUuid, scriptUuid.getValue(), "Undefined",
                                                                     scriptName, Integer.toString(scriptVersion), 0, scheduledTime, null));
        sqlStat1.addLong(actionId);
        sqlStat1.addLong(requestId);
        sqlStat1.addInt(actionType);
        sqlStat1.addString(scriptUuid.getValue(), 64);
        sqlStat1.addInt(scriptVersion);
        sqlStat1.addString(scriptName, 255);
        sqlStat1.addTimestamp(scheduledTime, PersistenceManager.getUtcCalendar());
        sqlStat1.addInt(priority);
        sqlStat1.addString(subjectFullName, 255);
        sqlStat1.addString(subjectUuid, 64);
        sqlStat1.addString(digest, 40);
        pm.execute(sqlStat1);   //just execute the statement


        //insert an entry to V8_TR_SCRIPT_LOG to reflect the script name and scheduled_time
        sql = "INSERT INTO V8_TR_SCRIPT_LOG(tr_action_id, log_level, log_text, log_time) VALUES (?, ?, ?, ?)";
        // This first script log entry records the script name and scheduled time at LOG_ALWAYS
        // level. findScriptLogs returns it ahead of later entries because it gets the lowest
        // tr_script_log_id for the action.
        SqlAutoIncrementInsertStatement sqlStat2 = pm.sqlAutoIncrementInsertStatement(sql, "tr_script_log_id");
        sqlStat2.addLong(actionId);
        sqlStat2.addInt(TransformerConstants.LOG_ALWAYS);
        // The scheduled time is written with Date.toString(), for example "Script name: a.js"
        // followed by a line "Scheduled time: " and the date text.
        sqlStat2.addString("Script name: "+scriptName+"\nScheduled time: " + scheduledTime, 3500);
        sqlStat2.addTimestamp(new Date(), Calendar.getInstance());
        pm.executeInsertReturnId(sqlStat2);

        return actionId;
    }

    /******
     * Insert a new operation entry into the V8_TR_OP_LOG table
     **/
    public long insertOperationLogEntry(long actionId, int commandId, Uuid docUuid, int docVersion, String docPath, String docName)
    throws SQLException
    {
        // Each operation row starts with STATUS_UNDO_UNDEFINED and a NULL description.
        // updateOperationLog sets both later by the returned tr_op_id.
        String sql = "INSERT INTO V8_TR_OP_LOG (tr_action_id, command_id, doc_uuid, doc_version, doc_path, doc_name, status, description) " +
                     "VALUES (?, ?, ?, ?, ?, ?, ?, NULL)";
        // Get the new id
        SqlAutoIncrementInsertStatement sqlStat = pm.sqlAutoIncrementInsertStatement(sql, "tr_op_id");
        sqlStat.addLong(actionId);
        // The int commandId is bound with addLong. Widening to long keeps its value.
        sqlStat.addLong(commandId);
        sqlStat.addString(docUuid.getValue(), 64);
        sqlStat.addInt(docVersion);
        sqlStat.addString(docPath, 1024);
        sqlStat.addString(docName, 255);
        // findActionIdsForUndo treats any status other than STATUS_UNDO_SUCCESS as undoable, so a
        // freshly inserted operation already counts.
        sqlStat.addInt(TransformerConstants.STATUS_UNDO_UNDEFINED);
        long id = pm.executeInsertReturnId(sqlStat);
        return id;
    }

    /**
     * Adds one log line for an action. The generated tr_script_log_id fixes its place in the text
     * that findScriptLogs joins.
     */
    public long insertScriptLogEntry(long actionId, Date logTime, String logText, int logLevel) throws SQLException {
        String sql = "INSERT INTO V8_TR_SCRIPT_LOG (tr_action_id, log_text, log_time, log_level) VALUES (?, ?, ?, ?)";
        SqlAutoIncrementInsertStatement sqlStat = pm.sqlAutoIncrementInsertStatement( sql, "tr_script_log_id" );
        sqlStat.addLong(actionId);
        sqlStat.addString(logText, 3500);
        sqlStat.addTimestamp(logTime, PersistenceManager.getUtcCalendar());
        sqlStat.addInt(logLevel);
        return pm.executeInsertReturnId(sqlStat);
    }


    /**
     * Parameters are keyed by action, name and index. Several values under one name are told apart
     * by paramIndex and read back in index order.
     */
    public void insertActionParameter(long actionId, String paramName, int paramTypeId,
                                      int paramIndex, String paramValue) throws SQLException {
      String sql = "INSERT INTO V8_TR_PARAMETER(tr_action_id, param_name, param_type_id, param_index, param_value) VALUES(?, ?, ?, ?, ?)";
      // set the data into the sqlStatement
      SqlStatement sqlStat = pm.sqlStatement(sql);
      sqlStat.addLong(actionId);
      sqlStat.addString(paramName, 255);
      sqlStat.addInt(paramTypeId);
      sqlStat.addInt(paramIndex);
      // Values up to 3500 characters are bound here. removeParameterPasswordValues later blanks
      // the values of one parameter type.
      sqlStat.addString(paramValue, 3500);
      // execute
      pm.execute(sqlStat);
    }

    /**
     * Creates the request header with time_submitted set to now in UTC. The returned id is the
     * requestId that the action inserts reference.
     */
    public long insertTransformerRequest(String subjectFullName, String subjectUuid,
                             int priority, String description) throws SQLException {
       Date now = new Date();
       String sql = "INSERT INTO V8_TR_REQUEST_LOG (subject_full_name, subject_uuid, time_submitted, priority, description) " +
                    "VALUES (?, ?, ?, ?, ?)";
       // Get the new id
       SqlAutoIncrementInsertStatement sqlStat = pm.sqlAutoIncrementInsertStatement(sql, "tr_request_id");
       sqlStat.addString(subjectFullName, 255);
       sqlStat.addString(subjectUuid, 64);
       sqlStat.addTimestamp(now, PersistenceManager.getUtcCalendar());
       sqlStat.addInt(priority);
       sqlStat.addString(description, 255);
       long id = pm.executeInsertReturnId(sqlStat);
       return id;
    }

    /*************************************
     ****  REQUEST ACTION METHODS
     **************************************/
    public RequestActionView findNextTransformerRequestAction() throws FinderException, SQLException {
      // One "now" serves both priority queries, so both compare scheduled_time against the same
      // instant.
      Date now = new Date();

      // Only priorities 3 and 2 are ever returned. A due, unlocked action with any other priority
      // is never picked here.
      try { //first retrieve the action in priority 3 (immediate)
         String sql = "SELECT tr_action_id, tr_request_id, action_type, script_uuid, " +
                      "script_path, script_name, script_version, subject_uuid, retry_count, " +
                      "scheduled_time, lock_owner, digest FROM V8_TR_ACTION WHERE scheduled_time <= ? AND lock_owner IS NULL AND priority = ?";
         SqlStatement sqlStat = pm.sqlStatement(sql);            // time of the request to run
         sqlStat.addTimestamp(now, PersistenceManager.getUtcCalendar());
         sqlStat.addInt(3);                     // immediate priority
         RequestActionView view = pm.executeQueryReturnObject(sqlStat, TransformerRequestAction_FACTORY);
         return view;
      }
      catch (FinderException e) { //try again with priority 2 (medium)
         // Same query as above with priority 2. If it also finds nothing, its FinderException
         // reaches the caller, which means no action is due.
         String sql = "SELECT tr_action_id, tr_request_id, action_type, script_uuid, " +
                      "script_path, script_name, script_version, subject_uuid, retry_count, " +
                      "scheduled_time, lock_owner, digest FROM V8_TR_ACTION WHERE scheduled_time <= ? AND lock_owner IS NULL AND priority = ?";
         SqlStatement sqlStat = pm.sqlStatement(sql);            // time of the request to run
         sqlStat.addTimestamp(now, PersistenceManager.getUtcCalendar());
         sqlStat.addInt(2);                     // medium priority
         RequestActionView view = pm.executeQueryReturnObject(sqlStat, TransformerRequestAction_FACTORY);
         return view;
      }
    }

    /**
     * Returns every parameter of the action, or an empty list if there are none.
     */
    public Collection<PerActionParametersView>  findPerActionParameters(long actionId) throws SQLException {
       // Sorting by name and then index keeps multi-valued parameters together in index order, for
       // example ("files",0), ("files",1), ("mode",0).
       String sql = "SELECT tr_action_id, param_name, param_type_id, param_index, param_value FROM V8_TR_PARAMETER WHERE tr_action_id=? ORDER BY param_name, param_index";
       SqlStatement sqlStat = pm.sqlStatement(sql);
       sqlStat.addLong(actionId);
       Collection<PerActionParametersView> vItems = new ArrayList<PerActionParametersView>();
       pm.executeQueryReturnCollection(sqlStat, PerActionParameters_FACTORY, vItems);
       return vItems;
    }

    /**
     * Returns a single parameter view from the same sorted query. Which row comes back when
     * several match depends on executeQueryReturnObject.
     */
    public PerActionParametersView findPerActionParameter(long actionId) throws SQLException, FinderException {
      String sql = "SELECT tr_action_id, param_name, param_type_id, param_index, param_value FROM V8_TR_PARAMETER WHERE tr_action_id=? ORDER BY param_name, param_index";
      SqlStatement sqlStat = pm.sqlStatement(sql);
      sqlStat.addLong(actionId);
      PerActionParametersView view = pm.executeQueryReturnObject(sqlStat, PerActionParameters_FACTORY);
      return view;
    }

    /**
     * Only rows of the given action with param_type_id 6 are blanked. The return value is the
     * number of parameter rows changed.
     */
    public int removeParameterPasswordValues(long actionId) throws SQLException {
       String sql = "UPDATE V8_TR_PARAMETER SET param_value = NULL WHERE tr_action_id=? AND param_type_id=?";
       SqlStatement sqlStat = pm.sqlStatement(sql);
       sqlStat.addLong(actionId);
       sqlStat.addInt(6);   // password parameter type
       int updateCount = pm.executeUpdate(sqlStat);
       return updateCount;
    }

    // Remove an action given the actionId
    public int removeRequestAction(long actionId) throws SQLException {
      // Removes only the queue row. The V8_TR_ACTION_LOG, parameter and log rows of the action
      // stay, so its history can still be read.
      String sql = "DELETE FROM V8_TR_ACTION WHERE tr_action_id=?";
      SqlStatement sqlStat = pm.sqlStatement(sql);
      sqlStat.addLong(actionId);
      int count = pm.executeUpdate(sqlStat);
      return count;
    }

    /**
     * An action that already has a lock owner is left as it is and the count is 0. Every
     * successful call adds 1 to retry_count. getActionLockOwner reads the owner with a
     * select-for-update.
     */
    public int lockRequestAction(long actionId, String lockOwner) throws SQLException {
      // The lock_time written here is what the stale-lock sweeps compare against. A return of 1
      // means this caller now owns the action.
      Date currentTime = new Date();
      String sql = "UPDATE V8_TR_ACTION SET lock_owner=?, lock_time=?, retry_count=(retry_count+1) WHERE tr_action_id=? AND lock_owner IS NULL";
      SqlStatement sqlStat = pm.sqlStatement(sql);
      sqlStat.addString(lockOwner, 255);
      sqlStat.addTimestamp(currentTime, PersistenceManager.getUtcCalendar());
      sqlStat.addLong(actionId);
      int updateCount =  pm.executeUpdate(sqlStat);
      return updateCount;
    }

    /**
     * The lock is released without checking who holds it. scheduled_time moves to now plus
     * unlockDelay seconds, so 60 reschedules a minute out and 0 makes the action due at once.
     */
    public int unlockRequestAction(long actionId, int unlockDelay, boolean failed) throws SQLException {
      // Add system time to unlockDelay to create the new scheduled_time
      Date scheduledTime = new Date(System.currentTimeMillis() + (unlockDelay * 1000));
      // The retry_count decrement is added only when failed is true. With failed false, the
      // increment from lockRequestAction stays.
      String sql = "UPDATE V8_TR_ACTION SET lock_owner=NULL, lock_time=NULL, scheduled_time=?";
      // undo the retry count increment made when the action was locked
      if (failed) {
    	  sql = sql + ", retry_count=(retry_count-1)";
      }
      // Placeholder order is scheduled time, then action id, which matches the bind order below
      // whether or not the retry clause was added.
      sql = sql + " WHERE tr_action_id=?";
      SqlStatement sqlStat = pm.sqlStatement(sql);
      sqlStat.addTimestamp(scheduledTime, PersistenceManager.getUtcCalendar());
      sqlStat.addLong(actionId);
      int updateCount = pm.executeUpdate(sqlStat);
      return updateCount;
    }


    /**
     * Records the run result and sets execution_time to now. That value is what findActions
     * reports and what deleteOldActionLogs compares against.
     */
    public int updateRequestActionLog(long actionId, String transformerId, int status, int elapseTime)
    throws SQLException {
       Date now = new Date();

       String sql = "UPDATE V8_TR_ACTION_LOG SET transformer_id=?, status=?, elapse_time=?, execution_time=? WHERE tr_action_id=?";
       SqlStatement sqlStat = pm.sqlStatement(sql);
       sqlStat.addString(transformerId, 255);
       sqlStat.addInt(status);
       sqlStat.addInt(elapseTime);
       sqlStat.addTimestamp(now, PersistenceManager.getUtcCalendar());
       sqlStat.addLong(actionId);
       int count = pm.executeUpdate(sqlStat);
       return count;
    }

    /**
     * Same as the shorter overload, but it also overwrites script_path and script_name, which
     * insertAction sets to "Undefined" and the looked-up name.
     */
    public int updateRequestActionLog(long actionId, String scriptPath, String scriptName, String transformerId, int status, int elapseTime)
    throws SQLException {
       Date now = new Date();

       String sql = "UPDATE V8_TR_ACTION_LOG SET script_path=?, script_name=?, transformer_id=?, status=?, elapse_time=?, execution_time=? WHERE tr_action_id=?";
       SqlStatement sqlStat = pm.sqlStatement(sql);
       sqlStat.addString( scriptPath, 1024 );
       sqlStat.addString( scriptName, 255 );
       sqlStat.addString( transformerId, 255 );
       sqlStat.addInt( status );
       sqlStat.addInt( elapseTime );
       sqlStat.addTimestamp( now, PersistenceManager.getUtcCalendar() );
       sqlStat.addLong(actionId);
       int count = pm.executeUpdate(sqlStat);
       return count;
    }


    /**
     * Sets the final status and description of one operation by its id. The return value is the
     * number of rows changed, 0 if the id does not exist.
     */
    public int updateOperationLog(long opId, int status, String description)
    throws SQLException {
       String sql = "UPDATE V8_TR_OP_LOG SET status=?, description=? WHERE tr_op_id=?";
       SqlStatement sqlStat = pm.sqlStatement(sql);
       sqlStat.addInt(status);
      sqlStat.addString(description, 255);
       sqlStat.addLong(opId);
       return pm.executeUpdate(sqlStat);
    }

    /**
     * Deletes from V8_TR_REQUEST_LOG only. The cutoff is deleteDelay seconds before now, computed
     * in long arithmetic.
     */
    public int deleteOldActionLogs (int deleteDelay) throws SQLException {
      Date deleteTime = new Date(System.currentTimeMillis() - (deleteDelay * 1000L));
      // A request goes once any of its actions executed before the cutoff. Actions never run keep
      // a NULL execution_time, and under SQL rules NULL < ? never matches, so they do not qualify.
      String sql = "DELETE FROM V8_TR_REQUEST_LOG WHERE tr_request_id in (SELECT DISTINCT tr_request_id FROM V8_TR_ACTION_LOG WHERE execution_time < ?)";
      SqlStatement sqlStat = pm.sqlStatement(sql);
      sqlStat.addTimestamp(deleteTime, PersistenceManager.getUtcCalendar());
      int updateCount = pm.executeUpdate(sqlStat);
      return updateCount;
    }

    /**
     * Removes script log lines written more than deleteDelay seconds ago, whatever the state of
     * their action.
     */
    public int deleteOldScriptLogs (int deleteDelay) throws SQLException {
      Date deleteTime = new Date(System.currentTimeMillis() - (deleteDelay * 1000L));
      String sql = "DELETE FROM V8_TR_SCRIPT_LOG WHERE log_time < ?";
      SqlStatement sqlStat = pm.sqlStatement(sql);
      sqlStat.addTimestamp(deleteTime, PersistenceManager.getUtcCalendar());
      int updateCount = pm.executeUpdate(sqlStat);
      return updateCount;
    }

    /**
     * Walks a path one element at a time, looking up each name under the previous element's uuid.
     * It returns the uuid of the last element.
     */
    public String getScriptRepositoryFolderUUID(String folderPath) throws FinderException, SQLException {
       // For example, "/a/b" splits into "", "a", "b". Index 0 is skipped, "a" is found under
       // "REPORTMART", then "b" is found under a's uuid. "/" splits to an empty array, so
       // "REPORTMART" itself is returned.
       String[] folderNames = folderPath.split("/");
       String sql = "SELECT CONTAINER_UUID FROM V8_CONTAINER WHERE NAME = ? AND PARENT_FOLDER_UUID =?";
       SqlStatement sqlStat1 = pm.sqlStatement(sql);

       // worry about leading slash by starting at index 1 instead of 0
       String previousFolderUuid = "REPORTMART";

       // Element 0 is always skipped, so a path without a leading slash, such as "a/b", loses its
       // first name. A name that is not found raises FinderException.
       for (int i = 1; i < folderNames.length; ++i) {
          //Retrieve the container uuid
          sqlStat1.addString(folderNames[i], 255);
          sqlStat1.addString(previousFolderUuid, 64);

          previousFolderUuid = pm.executeQueryReturnObject(sqlStat1,  scriptRepositoryUUID_FACTORY);
          // The statement object is reused on every step. clear() drops the old bindings so the
          // next two bind to the same two placeholders.
          sqlStat1.clear();
       }
       return previousFolderUuid;
    }

    /**
     * Follows the same walk as getScriptRepositoryFolderUUID, but each step keeps every container
     * with that name. The result is the set of matches for the final element, and "/" returns an
     * empty array.
     */
    public FileDescriptionView[] getFileDescriptionsForPath(String filePath) throws FinderException, SQLException {
       FileDescriptionView[] retval;
       String[] fileNames = filePath.split("/");
       String sql = "SELECT CONTAINER_UUID, NAME, DESCRIPTION FROM V8_CONTAINER WHERE NAME = ? AND PARENT_FOLDER_UUID =?";
       SqlStatement sqlStat1 = pm.sqlStatement(sql);

      // worry about leading slash by starting at index 1 instead of 0
      String previousFolderUuid = "REPORTMART";

      //initialize the array
      FileDescriptionView[] fileArray = new FileDescriptionView[0];

      for (int i = 1; i < fileNames.length; i++) {
         //Retrieve the container uuid
         sqlStat1.addString(fileNames[i], 255);
         sqlStat1.addString(previousFolderUuid, 64);

         // fileDescriptionArray_FACTORY reads all rows of the step, since several containers can
         // share a name under one parent.
         fileArray = pm.executeQueryReturnObject(sqlStat1,  fileDescriptionArray_FACTORY);

         // Only the first match's uuid is followed, so among same-named siblings the path goes
         // through whichever row the database returns first.
         previousFolderUuid = fileArray[0].uuid;
         sqlStat1.clear();
      }

      //return the matches for the last path element
      retval = fileArray;
      return retval;
   }

    /**
     * Builds a slash path by climbing parent links from the given container. For example, a file
     * "r.sql" in folder "rpt" under a container named "Root" yields "/rpt/r.sql".
     */
    public String getPathForUuid(String containerUuid) throws FinderException, SQLException {
       StringBuffer fullName = new StringBuffer();
       String sql ="SELECT CONTAINER_UUID, NAME, PARENT_FOLDER_UUID, META_TYPE_UUID, IS_FOLDER FROM V8_CONTAINER WHERE CONTAINER_UUID = ?";
       SqlStatement sqlStat = pm.sqlStatement(sql);

       // select the containerUuid repeatedly
       String currentContainerUuid = containerUuid;
       // The walk also stops when a parent uuid is NULL. A container named "/" or "Root" ends it
       // without being added to the path, so passing the root itself returns an empty string.
       while(currentContainerUuid != null) {
          sqlStat.addString(currentContainerUuid, 64);
          RepositoryItem item = pm.executeQueryReturnObject(sqlStat, repositoryItem_FACTORY);
          // Stop at the repository root
          if(item.name.equals("/") || item.name.equals("Root"))
          {
            break;
          }
          // Prepend the name and its path slash
          fullName.insert(0, item.name);
          // Each step puts "/name" in front, so names added later sit further left and the
          // root-most folder ends up first.
          fullName.insert(0, "/");
          // A missing parent row raises FinderException from the lookup above instead of returning
          // a partial path.
          currentContainerUuid = item.parentFolderUuid;
          sqlStat.clear();
       }
       return fullName.toString();
    }

    /**
     * Collects uuids of the requested type in folderUuid, and also in all subfolders when
     * includeChildren is true, by depth-first recursion.
     */
    public List<Uuid> findFiles(String folderUuid, Uuid scriptTypeUuid, boolean includeChildren) throws SQLException, FinderException {
    	    List<Uuid> uuids = new ArrayList();
    	    accumulateFiles(uuids, folderUuid, scriptTypeUuid.getValue(), includeChildren);
    	    return uuids;
    }

    /**
     * Appends to the shared uuids collection, so results from nested folders follow their parent's
     * direct matches in visit order.
     */
    private void accumulateFiles(Collection<Uuid> uuids, String folderUuid, String scriptTypeUuid, boolean includeChildren) throws FinderException, SQLException {
       logger.info("accumulateFiles(" + folderUuid + ", " + scriptTypeUuid + ", " + includeChildren + ")");
       Collection<RepositoryItem> children = new ArrayList();
       // Each query returns the folder's subfolders together with files of the requested type. One
       // query per folder both finds matches and finds where to recurse.
       String sql = "SELECT CONTAINER_UUID, NAME, PARENT_FOLDER_UUID, META_TYPE_UUID, IS_FOLDER FROM V8_CONTAINER WHERE PARENT_FOLDER_UUID = ? AND (META_TYPE_UUID = ? or META_TYPE_UUID = ?)";
       SqlStatement sqlStat = pm.sqlStatement(sql);
       sqlStat.addString(folderUuid, 64);
       sqlStat.addString(ServiceDatabase.folderMimeType, 64);
       sqlStat.addString(scriptTypeUuid, 64);
       pm.executeQueryReturnCollection(sqlStat, repositoryItem_FACTORY, children);

       // A child whose meta type equals scriptTypeUuid is added. If the requested type is the
       // folder type, folders are added as well as walked.
       for(RepositoryItem child : children) {
	   // For each child of the requested type, add it to the list
          if (child.mimeType.equals(scriptTypeUuid)) {
            uuids.add(new Uuid(child.uuid));
          }
          // Without includeChildren only the direct children of folderUuid are examined.
          if (child.isFolder && includeChildren) {
            accumulateFiles(uuids, child.uuid, scriptTypeUuid, includeChildren);
          }
       }
    }

    /**
     * Returns the folder's direct children of one meta type, sorted by name, or an empty list.
     */
    public Collection<FileDescriptionView> getFileDescriptions(String folder_id, String mimetype) throws SQLException {
       String sql = "SELECT CONTAINER_UUID, NAME, DESCRIPTION FROM V8_CONTAINER WHERE PARENT_FOLDER_UUID=? AND META_TYPE_UUID=? ORDER BY NAME";
       SqlStatement sqlStat = pm.sqlStatement(sql);
       sqlStat.addString(folder_id, 64);
       sqlStat.addString(mimetype, 64);
       Collection<FileDescriptionView> vItems = new ArrayList<FileDescriptionView>();
      pm.executeQueryReturnCollection(sqlStat, fileDescription_FACTORY, vItems);
      return vItems;
    }

    /**
     * Looks up a single container by its uuid. No match raises FinderException.
     */
    public FileDescriptionView getFileDescription(String fileId) throws FinderException, SQLException{
       String sql = "SELECT CONTAINER_UUID, NAME, DESCRIPTION FROM V8_CONTAINER WHERE CONTAINER_UUID=?";
       SqlStatement sqlStat = pm.sqlStatement(sql);
       sqlStat.addString(fileId, 64);
       FileDescriptionView view = pm.executeQueryReturnObject(sqlStat, fileDescription_FACTORY);
       return view;
    }

    /**
     * Pages through requests by id. Only actions of type ACTION_TRANSFORMER_SCRIPT are joined and
     * counted, so a request with no script actions never appears.
     */
    public List<TrRequestView> findRequests(Date fromDate, Date toDate, String subjectFullName,
                                           long cursor, int direction) throws SQLException{
      // With direction 2 the page holds ids above cursor in ascending order. Any other value gives
      // ids below cursor in descending order.
      boolean directionCheck = (direction == 2);
      String directionString = directionCheck ? " AND r.tr_request_id>?" : " AND r.tr_request_id<?";
      String order = (directionCheck ? "ASC" : "DESC");
      // A null or empty subject name leaves the name filter out, so all subjects match.
      boolean checkSubjectName = (subjectFullName != null) && (subjectFullName.length() > 0);
      String sql = "SELECT r.tr_request_id, r.subject_full_name, r.subject_uuid, r.time_submitted, r.priority, r.description, a.status, "+
                   "count(a.status) as action_count "+
                   "FROM V8_TR_REQUEST_LOG r, V8_TR_ACTION_LOG a WHERE r.tr_request_id=a.tr_request_id"    //return all requests, ignore the status
      // filter on time_submitted within the given time range
      +((fromDate != null) ? " AND r.time_submitted>=?" : "")
                   +((toDate != null) ? " AND r.time_submitted<=?" : "")
                   // 'subjectFullName' is not blank, filter on the subject name
                   +(checkSubjectName ? " AND r.subject_full_name=?" : "")
                   +directionString+" AND a.action_type=?"
      //group by request id to prevent duplications when join on actions not complete
                   +" GROUP BY r.tr_request_id, r.subject_full_name, r.subject_uuid, r.time_submitted, r.priority, r.description, a.status"
                   +" ORDER BY r.tr_request_id "+order;
      // Bind order must follow placeholder order: from date, to date and subject name, each only
      // when present, then cursor and action type.
      SqlStatement sqlStat = pm.sqlStatement(sql);
      /* bind the parameters */
      if (fromDate != null) {
         sqlStat.addTimestamp(fromDate, PersistenceManager.getUtcCalendar());
      }
      if (toDate != null) {
         sqlStat.addTimestamp(toDate, PersistenceManager.getUtcCalendar());
      }
      if (checkSubjectName) {
         sqlStat.addString(subjectFullName, 255);
      }
      sqlStat.addLong(cursor);
      sqlStat.addInt(TransformerConstants.ACTION_TRANSFORMER_SCRIPT);
      // requestView_FACTORY turns the one-row-per-status GROUP BY result into one view per
      // request.
      return (List) pm.executeQuery( sqlStat, requestView_FACTORY, new ArrayList() );
    }

    /**
     * Same query shape as findRequests for one id, with no cursor or date filters. The list is
     * empty when the request has no script actions.
     */
    public List<TrRequestView> findRequestSingle(long requestId) throws SQLException {
      String sql = "SELECT r.tr_request_id, r.subject_full_name, r.subject_uuid, r.time_submitted, r.priority, r.description, a.status, "+
                   "count(a.status) as action_count "+
                   "FROM V8_TR_REQUEST_LOG r, V8_TR_ACTION_LOG a WHERE r.tr_request_id=? AND a.action_type=? AND r.tr_request_id=a.tr_request_id"
      //group by request id to prevent duplications when join on actions not complete
                   +" GROUP BY r.tr_request_id, r.subject_full_name, r.subject_uuid, r.time_submitted, r.priority, r.description, a.status";
      SqlStatement sqlStat = pm.sqlStatement(sql);
      /* bind the parameters */
      sqlStat.addLong(requestId);
      sqlStat.addInt(TransformerConstants.ACTION_TRANSFORMER_SCRIPT);
      return (List) pm.executeQuery( sqlStat, requestView_FACTORY, new ArrayList() );
    }


    /************
     * sortMode = 1 ascending ID order
     * sortMode = 2 descending ID order, only ids below the cursor
     * sortMode = 3 ascending ID order, only ids above the cursor
     * any other sortMode: descending ID order
     ***********/
    public Collection<ActionItemView> findActions(Date fromDate, Date toDate, String subjectFullName,
                                       long [] requestIds, int status, int system, long cursor, long cursorHarvester, int sortMode) throws SQLException {

      // Merges transformer actions and harvester actions into one sorted set. The second query
      // aliases its V8_HS columns to the transformer column names, so one factory reads both.
      Collection<ActionItemView> ts;
      // sortMode 1 and 3 sort ascending and any other value sorts descending. Only modes 2 and 3
      // add a cursor filter.
      boolean IdSort = (sortMode == 1) || (sortMode == 3);
      boolean IdLast = (sortMode == 3);
      boolean IdFirst = (sortMode == 2);

      String idOrder = (IdSort ? "ASC" : "DESC");
      boolean checkSubjectName = (subjectFullName != null) && (subjectFullName.length() > 0);

      boolean matchIds = false;
      // A null or empty requestIds array turns off the id filter. It also makes both queries run
      // whatever system is.
      if ((requestIds != null) && (requestIds.length > 0 )) {
         matchIds = true;
      }

      //create a comma separated list of requestIds that are used in the "in" clause
      String inStr = "";
      // Builds one placeholder per id. For example, three ids give "?,?,?", and each query binds
      // the three values in order.
      if (matchIds) {
         for (int i = 0; i < requestIds.length; i ++) {
            if (i > 0) { inStr += ","; }
            inStr += "?";
         }
      }

      // request_type is a constant 1 here and 2 in the harvester query, so each view records which
      // tables it came from.
      String sql1 = "SELECT 1 as request_type, r.tr_request_id, r.subject_full_name, r.time_submitted, r.priority, a.description, "+
                    "a.action_type, a.tr_action_id, a.script_uuid, a.script_version, a.script_name, "+
                    "a.status, a.transformer_id, a.elapse_time, a.execution_time FROM V8_TR_REQUEST_LOG r, V8_TR_ACTION_LOG a " +
                    "WHERE r.tr_request_id=a.tr_request_id"
                    +((fromDate != null) ? " AND r.time_submitted>=?" : "")       // filter on time_submitted between the given time range
                    +((toDate != null) ? " AND r.time_submitted<=?" : "")
                    +(checkSubjectName ? " AND r.subject_full_name=?" : "")      // 'subjectFullName' is not blank, filter on the subject name
                    +(matchIds ? " AND r.tr_request_id in (" + inStr + ")" : "")
                    +((status > -1) ? " AND a.status=?" : "")
                    +(IdLast ? " AND a.tr_action_id>?" : "")
                    +(IdFirst ? " AND a.tr_action_id<?" : "")
                    +" ORDER BY a.tr_action_id " + idOrder;


      // Filters are added in the same order as in sql1. The same bind sequence below then lines up
      // with both statements.
      String sql2 = "SELECT 2 as request_type, r.hr_request_id as tr_request_id, r.subject_full_name, r.time_submitted, r.priority, a.description, "+
                    "a.command_id as action_type, a.hr_action_id as tr_action_id, a.doc_uuid as script_uuid, a.doc_version as script_version, a.doc_name as script_name, "+
                    "a.status, a.harvester_id as transformer_id, a.elapse_time, a.execution_time FROM V8_HS_REQUEST_LOG r, V8_HS_ACTION_LOG a " +
                    "WHERE r.hr_request_id=a.hr_request_id"
                    +((fromDate != null) ? " AND r.time_submitted>=?" : "")       // filter on time_submitted between the given time range
                    +((toDate != null) ? " AND r.time_submitted<=?" : "")
                    +(checkSubjectName ? " AND r.subject_full_name=?" : "")      // 'subjectFullName' is not blank, filter on the subject name
                    +(matchIds ? " AND r.hr_request_id in (" + inStr + ")" : "")
                    +((status > -1) ? " AND a.status=?" : "")
                    +(IdLast ? " AND a.hr_action_id>?" : "")
                    +(IdFirst ? " AND a.hr_action_id<?" : "")
                    +" ORDER BY a.hr_action_id " + idOrder;

      // Both statements get identical bindings except for the cursor. sql1 pages on cursor and
      // sql2 on cursorHarvester, since the two tables number their actions apart.
      SqlStatement sqlStat1 = pm.sqlStatement(sql1);
      SqlStatement sqlStat2 = pm.sqlStatement(sql2);
      /* bind the parameters */
      if (fromDate != null) {
         sqlStat1.addTimestamp(fromDate, PersistenceManager.getUtcCalendar());
         sqlStat2.addTimestamp(fromDate, PersistenceManager.getUtcCalendar());
      }
      if (toDate != null) {
         sqlStat1.addTimestamp(toDate, PersistenceManager.getUtcCalendar());
         sqlStat2.addTimestamp(toDate, PersistenceManager.getUtcCalendar());
      }
        if (checkSubjectName) {
         sqlStat1.addString(subjectFullName, 255);
         sqlStat2.addString(subjectFullName, 255);
      }

      if (matchIds) {
         for (int i = 0; i < requestIds.length; i++) {
            sqlStat1.addLong(requestIds[i]);
            sqlStat2.addLong(requestIds[i]);
         }
      }

      if (status > -1) {
         sqlStat1.addInt(status);
         sqlStat2.addInt(status);
      }

      // Only modes 3 and 2 bind a cursor, matching the ">" and "<" clauses added to the SQL.
      if (IdLast) {
         sqlStat1.addLong(cursor);
         sqlStat2.addLong(cursorHarvester);
      } else
          if (IdFirst) {
              sqlStat1.addLong(cursor);
              sqlStat2.addLong(cursorHarvester);
         }

      Comparator<ActionItemView> comp;

      // Ascending modes use comparator mode 2 and the others use mode 1, the same mapping
      // findActionsForRequest uses for its two directions.
      if (IdSort) {
         comp = new ActionItemViewComparator(2);
      } else {
         comp = new ActionItemViewComparator(1);
      }

      boolean byTransformer = false;
      boolean byHarvester = false;

      // system narrows the tables only when requestIds were given. 1 keeps only transformer
      // actions, 2 keeps only harvester actions, and any other value keeps both.
      if (matchIds) {
         if (system == 1) {byTransformer = true;}
         if (system == 2) {byHarvester = true;}
      }

      ts = new TreeSet<ActionItemView>(comp);

      // Runs unless only harvester was chosen. With neither flag set, both this query and the next
      // one run into the same set.
      if (byTransformer || !byHarvester) {
          ts = (Collection) pm.executeQuery( sqlStat1, actionDescription_FACTORY, ts );
      }

      // The shared TreeSet orders the rows of both queries together, and each query adds at most
      // 101 rows.
      if (byHarvester || !byTransformer) {
          ts = (Collection) pm.executeQuery( sqlStat2, actionDescription_FACTORY, ts);
      }

      // The returned collection is the TreeSet itself, so iteration follows comparator order, not
      // insertion order.
      return ts;
    }

    /**
     * revision is a filter, and only the value 1 adds one. With direction 2, the result
     * holds actions above actionid in ascending order with comparator mode 2. Any other value
     * holds actions below it in descending order with mode 1.
     */
    public List<ActionItemView> findActionsForRequest(long requestid, long actionid, int revision, int direction) throws SQLException {

       logger.info("ServiceDatabase.findActionsForRequest(req="+requestid+", "+"act="+actionid+", "+"rev="+revision+", "+"page="+direction+")");

       boolean directionCheck = (direction == 2);
       String directionString = directionCheck ? " AND a.tr_action_id>?" : " AND a.tr_action_id<?";
       String order = (directionCheck ? "ASC" : "DESC");
       // Restrict to revision 1 actions when revision == 1
       String actionSql = "";
       // Any revision other than 1 leaves this filter out. Only the literal 1 is added to the SQL,
       // so no caller text reaches the statement.
       if (revision == 1) {
          actionSql = " AND a.revision="+Integer.toString(revision);
       }

       String sql = "SELECT 1 as request_type, "
                    +"r.tr_request_id, r.subject_full_name, r.time_submitted, r.priority, a.description, "
                    +"a.action_type, a.tr_action_id, a.script_uuid, a.script_version, a.script_name, "
                    +"a.status, a.transformer_id, a.elapse_time, a.execution_time "
                    +"FROM V8_TR_REQUEST_LOG r, V8_TR_ACTION_LOG a "
                    +"WHERE r.tr_request_id=? "
                    +"   AND r.tr_request_id=a.tr_request_id"
                    +actionSql
                    +directionString
                    +" ORDER BY a.tr_action_id "+ order ;

      SqlStatement sqlStat = pm.sqlStatement(sql);
      sqlStat.addLong(requestid);
      sqlStat.addLong(actionid);
      // Ascending pages use comparator mode 2 and descending pages use mode 1, mirroring the ORDER
      // BY direction chosen above.
      int sortMode = (directionCheck ? 2 : 1);

      logger.info("SQL ... " + sqlStat);
      // requestAction_FACTORY keeps one view per action id and stops after about 100 views, so one
      // page can hold about 100 actions.
      Collection<ActionItemView> ts = pm.executeQuery( sqlStat, requestAction_FACTORY, new TreeSet<ActionItemView>( new ActionItemViewComparator( sortMode ) ) );
      logger.info("ts.size() = " + ts.size());
      // The sorted set is copied into a list in comparator order.
      return new ArrayList<ActionItemView>( ts );
    }


    /*
     * Find the operations logged for the actions of a request
     *
     * @param    requestid    The TR request Id
     * @param     opid         operation id cursor for paging
     * @param     direction    2 for the next page, otherwise the previous page
     */
    public List<ActionOperationView> findOperationsForRequest(long requestid, long opid, int direction)
    throws SQLException {
       // Returns one view per operation of the request. Each view also carries fields of its
       // action.
       logger.info("ServiceDatabase.findOperationsForRequest("+requestid+", "+direction+")");

       // The cursor is an operation id: direction 2 takes ids above opid in ascending order, and
       // any other value takes ids below it in descending order.
       boolean directionCheck = (direction == 2);
       String directionString = directionCheck ? " AND o.tr_op_id>?" : " AND o.tr_op_id<?";
       String order = (directionCheck ? "ASC" : "DESC");

       // The inner join with V8_TR_OP_LOG drops actions that logged no operation.
       String sql = "SELECT r.tr_request_id,a.tr_action_id,a.action_type,a.script_name,a.execution_time,"
               + "a.status as action_status,a.description as action_desc,"
           +"o.tr_op_id,o.status as operation_status,o.command_id,o.doc_uuid,o.doc_version,o.doc_path,o.doc_name,o.description " +
           "FROM V8_TR_REQUEST_LOG r, V8_TR_ACTION_LOG a, V8_TR_OP_LOG o "
           +"WHERE r.tr_request_id=? "
           +"   AND r.tr_request_id=a.tr_request_id"
           +"    AND a.tr_action_id=o.tr_action_id"        //having a record in the op_log means the action did something
           +directionString
           +" ORDER BY a.tr_action_id "+ order +", o.tr_op_id "+order;

      SqlStatement sqlStat = pm.sqlStatement(sql);
      sqlStat.addLong(requestid);
      sqlStat.addLong(opid);

      Comparator<ActionOperationView> comp;
      // The comparator mode here is 1 for ascending pages and 2 for descending pages, the reverse
      // of the mapping used for ActionItemViewComparator in findActionsForRequest.
      int order2 = (directionCheck ? 1 : 2);
      comp = new OperationViewComparator(order2);
      logger.info("SQL ... " + sqlStat.getStatement());
      // actionOperation_FACTORY stops after about 100 operations, and the sorted set is copied
      // into a list in comparator order.
      return new ArrayList(pm.executeQuery( sqlStat, actionOperation_FACTORY,
                                           new TreeSet( comp )));
    }

    /**
     * Get the number of transformer actions being managed
     */
    public long getTransformerActionCount() throws SQLException {
       // Counts every row in V8_TR_ACTION_LOG, actions already run included, not just those still
       // queued.
       String sql = "SELECT COUNT(tr_action_id) FROM V8_TR_ACTION_LOG";
       SqlStatement sqlStat = pm.sqlStatement(sql);
       return pm.executeQueryReturnLong(sqlStat);
    }

    /**
     * Get the number of harvester actions being managed
     */
    public long getHarvesterActionCount() throws SQLException {
       // Counts rows in V8_HS_ACTION_LOG, the table findActions reads as request_type 2.
       String sql = "SELECT COUNT(hr_action_id) FROM V8_HS_ACTION_LOG";
       SqlStatement sqlStat = pm.sqlStatement(sql);
       return pm.executeQueryReturnLong(sqlStat);
    }

    /**
     * Find the maximum transfomer action id being managed
     */
    public long getMaxTransformerActionId() throws SQLException {
       // Returns the highest action id in the transformer log. That id can serve as a starting
       // cursor for the paged finders above.
       String sql = "SELECT MAX(tr_action_id) FROM V8_TR_ACTION_LOG";
       SqlStatement sqlStat = pm.sqlStatement(sql);
       return pm.executeQueryReturnLong(sqlStat);
    }


    /**
     * Find the maximum harvester action id being managed
     */
    public long getMaxHarvesterActionId() throws SQLException {
       // Harvester counterpart of getMaxTransformerActionId. It reads the hr_action_id column that
       // findActions pages on with cursorHarvester.
       String sql = "SELECT MAX(hr_action_id) FROM V8_HS_ACTION_LOG";
       SqlStatement sqlStat = pm.sqlStatement(sql);
       return pm.executeQueryReturnLong(sqlStat);
    }


    /**
     * Returns every operation logged for the action, or an empty collection.
     */
    public Collection findOperationLogs(long actionId) throws SQLException {
       // pm supplies the hint placed after the table name and the locking clause placed after
       // WHERE. Their exact SQL depends on the database pm targets.
       String sql = "SELECT tr_op_id, tr_action_id, command_id, doc_uuid, doc_version, status, description "+
                    "FROM V8_TR_OP_LOG "+pm.selectWithHints()+
                    " WHERE tr_action_id=?"+
                    " "+pm.selectForUpdate("status");
       SqlStatement sqlStat = pm.sqlStatement(sql);
       sqlStat.addLong(actionId);
       Collection<OperationLogView> vItems = new ArrayList<OperationLogView>();
       pm.executeQueryReturnCollection(sqlStat, operationLog_FACTORY, vItems);
       return vItems;
     }

     /**
      * Returns the action's script log as one string, with lines in tr_script_log_id order, which
      * is insertion order.
      */
     public String findScriptLogs(long actionId) throws SQLException {
        String sql = "SELECT log_text " +
                  "FROM V8_TR_SCRIPT_LOG WHERE tr_action_id=? ORDER BY tr_script_log_id";
        SqlStatement sqlStat = pm.sqlStatement(sql);
        sqlStat.addLong(actionId);
        return pm.executeQuery(sqlStat, scriptLog_FACTORY);
     }

    /**
     * Returns distinct action ids for the request that still have an operation not undone, plus
     * those whose log status is still pending execution. UNION also removes ids that both branches
     * return.
     */
    public Collection findActionIdsForUndo(long requestId) throws SQLException {
       //query returns one row per action that could be undone
       String sql = "SELECT DISTINCT a.tr_action_id FROM V8_TR_ACTION_LOG a, V8_TR_OP_LOG op WHERE a.tr_request_id=? " +
                    "  AND a.tr_action_id=op.tr_action_id " +
                 "  AND op.status <> ? " +
                 "UNION SELECT DISTINCT a2.tr_action_id FROM V8_TR_ACTION_LOG a2 WHERE a2.tr_request_id=? " +
                 "  AND a2.status=?";
       SqlStatement sqlStat = pm.sqlStatement(sql);
       // Binds the four placeholders in SQL order: request id, undo-success status, request id
       // again, then pending status.
       sqlStat.addLong(requestId);
       sqlStat.addInt(TransformerConstants.STATUS_UNDO_SUCCESS);
       sqlStat.addLong(requestId);
       sqlStat.addInt(TransformerConstants.STATUS_PENDING_EXECUTION);
       ArrayList<Long> vItems = new ArrayList<Long>();
       pm.executeQueryReturnCollection(sqlStat, actionId_FACTORY, vItems);
       return vItems;
     }

    /**
     * Reads the current lock owner with pm's locking clause. It returns null for an unlocked
     * action and lets FinderException through when the queue row no longer exists.
     */
    public String getActionLockOwner(long actionId) throws FinderException, SQLException {
       String sql = "SELECT lock_owner FROM V8_TR_ACTION "+pm.selectWithHints()+
                    " WHERE tr_action_id=?"+
                    " "+pm.selectForUpdate("lock_owner");
       SqlStatement sqlStat = pm.sqlStatement(sql);
       sqlStat.addLong(actionId);
       return pm.executeQueryReturnObject(sqlStat, actionLockOwner_FACTORY);
    }

    /**
     * Returns the single log view for one action of one request. It uses requestAction_FACTORY,
     * which merges rows by action id.
     */
    public ActionItemView findAction(long requestid, long actionid) throws SQLException, BaseException {

       logger.info("ServiceDatabase.findAction(req="+requestid+", "+"act="+actionid+")");

       String sql = "SELECT 1 as request_type, r.tr_request_id, r.subject_full_name, r.time_submitted, r.priority, a.description, "+
                    "a.action_type, a.tr_action_id, a.script_uuid, a.script_version, a.script_name, "+
                    "a.status, a.transformer_id, a.elapse_time, a.execution_time FROM V8_TR_REQUEST_LOG r, V8_TR_ACTION_LOG a WHERE "
                    +"r.tr_request_id=? "
                    +"   AND r.tr_request_id=a.tr_request_id"
                    +"    AND a.tr_action_id=?";

       SqlStatement sqlStat = pm.sqlStatement(sql);
       sqlStat.addLong(requestid);
       sqlStat.addLong(actionid);

      // An ArrayList is used because there is no paging order to keep, and at most one action can
      // match the given ids.
      Collection<ActionItemView> ts = pm.executeQuery( sqlStat, requestAction_FACTORY,  new ArrayList<ActionItemView>() );
      logger.info("findAction(req="+requestid+", "+actionid+") -- number of rows = " + ts.size());
      // Zero or more than one view raises BaseException, so a missing action or a wrong request id
      // fails here instead of returning null.
      if (ts.size() != 1)
         throw new BaseException("Number of actions with requestId "+requestid+" and actionId = "+actionid);

      return ts.toArray(new ActionItemView[0])[0];
    }

    /**
     * Only the request columns are read by singleRequestView_FACTORY. The action_count column is
     * selected but ignored.
     */
    public TrRequestView findRequest(long requestId) throws SQLException, BaseException, FinderException {
       String sql = "SELECT r.tr_request_id, r.subject_full_name, r.subject_uuid, "+
                    "r.time_submitted, r.priority, r.description, 1 as action_count "+
                    "FROM V8_TR_REQUEST_LOG r WHERE r.tr_request_id=?";
      SqlStatement sqlStat = pm.sqlStatement(sql);
      sqlStat.addLong(requestId);
      return pm.executeQueryReturnObject(sqlStat, singleRequestView_FACTORY);
    }

    /**
     * Returns the action log's description. It gives an empty string, and logs the error, when no
     * row exists, but returns null when the column is NULL.
     */
    public String getActionDescription(long actionId) throws SQLException {
       String sql =
         "SELECT description FROM V8_TR_ACTION_LOG WHERE tr_action_id=?";

       SqlStatement sqlStat = pm.sqlStatement(sql);
       sqlStat.addLong(actionId);

       String desc = "";
       try {
          desc = pm.executeQueryReturnObject(sqlStat, actionLogItem_FACTORY);
       }
       catch(FinderException ex) {
          logger.error(ex);
       }
       return desc;
    }

    /**
     * Overwrites the description of the V8_TR_ACTION_LOG row with this id. The return value is the
     * number of rows changed.
     */
    public int updateActionDescription(long actionId, String description) throws SQLException {

       String sql1 = "UPDATE V8_TR_ACTION_LOG SET description=? WHERE tr_action_id=?";

       SqlStatement sqlStat1 = pm.sqlStatement(sql1);
       sqlStat1.addString(description, 255);
       sqlStat1.addLong(actionId);

       return pm.executeUpdate(sqlStat1);
    }

    /*   Find all the users who have submitted a request  */
    public Collection<String> findRequestUsers() throws SQLException {
       // Lists the distinct submitter names from both request logs. UNION removes names that
       // appear in both tables, and requestUsers_FACTORY turns NULL into an empty string.
       String sql = "SELECT DISTINCT subject_full_name FROM V8_TR_REQUEST_LOG "+
                    "UNION SELECT DISTINCT subject_full_name FROM V8_HS_REQUEST_LOG";
       SqlStatement sqlStat = pm.sqlStatement(sql);
       Collection<String> vItems = new ArrayList<String>();
       pm.executeQueryReturnCollection(sqlStat, requestUsers_FACTORY, vItems);
       return vItems;
    }

    /*************************************
     ****  UTILITY METHODS
     **************************************/
    private static final String DIGEST_SALT = "REPLACE_WITH_DIGEST_SALT";

    /**
     * Digests with the class salt. insertAction stores the result in the digest column of
     * V8_TR_ACTION, and TransformerRequestAction_FACTORY reads it back into the view.
     */
    public String digestRequestActionView(RequestActionView view) throws BaseException {
       return digestRequestActionView(view, DIGEST_SALT);
    }

    /**
     * The DIGEST_SALT parameter hides the constant of the same name, so the body uses whatever
     * salt the caller passes.
     */
    private String digestRequestActionView(RequestActionView view, String DIGEST_SALT)
                                                                                    throws BaseException {
       // The salt follows each of the six fields. For example, action 7 of request 3 starts with
       // "7", salt, "3", salt, so moving a field or changing its text form changes the digest.
       return Digest.shaDigest( view.actionId+DIGEST_SALT+view.requestId+DIGEST_SALT+view.actionType+DIGEST_SALT+
                                view.scriptUuid+DIGEST_SALT+view.scriptVersion+DIGEST_SALT+view.subjectUuid+DIGEST_SALT );
    }
}
