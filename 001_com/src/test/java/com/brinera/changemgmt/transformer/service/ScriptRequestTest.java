/*
 * Exercises the request queue that the script service and its worker share, through
 * ServiceDatabase on a local MySQL test database. Each test inserts a request and its action the
 * way a submission does, then reads them back the way a worker takes them. It checks the next due
 * action, its digest and its parameter, and that the script log receives what the script
 * environment writes. It also checks that only one worker can lock an action, and that an undo
 * action leads back to the operations of the run it reverses. The last test commits real rows for
 * the worker's private undo method, and its finally block deletes them.
 */
package com.brinera.changemgmt.transformer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.brinera.changemgmt.jdbc.DBConstants;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.changemgmt.transformer.TransformerConstants;
import com.brinera.changemgmt.transformer.service.db.ServiceDatabase;
import com.brinera.changemgmt.transformer.service.db.view.OperationLogView;
import com.brinera.changemgmt.transformer.service.db.view.PerActionParametersView;
import com.brinera.changemgmt.transformer.service.db.view.RequestActionView;
import com.brinera.changemgmt.transformer.service.impl.WorkerThread;
import com.brinera.changemgmt.transformer.service.request.Parameter;
import com.brinera.changemgmt.transformer.service.request.TransformerRequest;
import com.brinera.changemgmt.util.service.ScriptEnvironmentServer;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Script and undo requests are queued as the script service stores them and taken from the queue
 * as its worker takes them: a script's parameter and log reach the script environment and the
 * script log; an undo leads to the operation it reverses. The queue tests run in one transaction that
 * is rolled back; the worker's undo of a run commits (it uses two connections) and its rows are deleted afterwards.
 */
public class ScriptRequestTest {

    /**
     * Gives the script environment and the worker a fresh work directory per test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void queuedScriptGetsItsParameterAndLogs() throws Exception {
        Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        PersistenceManager pm = PersistenceManager.newInstance(DBConstants.DB_MYSQL, con, PersistenceManager.TYPE_TRANSACTIONAL);
        try {
            ServiceDatabase sdb = new ServiceDatabase();
            sdb.joinTransaction(pm);
            // The millisecond suffix keeps this script UUID apart from those of earlier runs.
            Uuid script = new Uuid("script-request-test-" + System.currentTimeMillis());

            // submitRequest: request, action (type 341) and its parameter
            long requestId = sdb.insertTransformerRequest("administrator", "subject-1", TransformerRequest.HIGH_PRIORITY, "rename folders");
            // The action is due now with high priority; the number after the UUID and the one
            // before the description are passed as 1 in every test here.
            long actionId = sdb.insertAction(requestId, TransformerConstants.ACTION_TRANSFORMER_SCRIPT, script, 1, "rename.js", TransformerRequest.NOW, TransformerRequest.HIGH_PRIORITY,
                    "administrator", "subject-1", 1, "rename folders");
            // The parameter is stored as text with index 0, the same single value that
            // findPerActionParameter returns below.
            sdb.insertActionParameter(actionId, "folder", Parameter.TYPE_TEXT, 0, "/Sales");

            // the worker: next due action, its digest, its parameters
            RequestActionView view = sdb.findNextTransformerRequestAction();
            assertEquals(actionId, view.actionId);
            // The stored digest must equal one recomputed from the view's fields; otherwise the
            // view differs from what was inserted.
            assertEquals(view.digest, sdb.digestRequestActionView(view));
            PerActionParametersView p = sdb.findPerActionParameter(actionId);
            HashMap params = new HashMap();
            // Rebuilds the parameter map as the worker does: the name maps to a Parameter holding
            // the stored value as a one-element array.
            params.put(p.name, new Parameter(p.name, p.type, new String[] {p.value}));

            // The same ServiceDatabase is passed in two argument positions, so the environment
            // writes through the rolled-back transaction that the assertion reads.
            ScriptEnvironmentServer env = new ScriptEnvironmentServer(Log.getLog("impact_manager.script.rename_js"),
                    params, view.requestId, view.actionId, null, tmp.getRoot().getPath(), sdb, null, sdb,
                    view.scriptUuid);
            try {
                // The message contains the parameter value read back through the environment,
                // "renaming /Sales".
                env.log("renaming " + env.getParameterValue("folder"), LogLevel.ERROR, 554);
            } finally {
                env.close();
            }
            // The script log of the action must hold the message, so env.log writes to the log
            // table of the action it was built for.
            assertTrue(sdb.findScriptLogs(actionId).contains("renaming /Sales"));
        } finally {
            pm.closeTransaction();
            con.close();
        }
    }

    /**
     * Locking is the claim a worker makes on an action: the first lock updates one row, and a
     * second worker's attempt on the same action updates none.
     */
    @Test
    public void anActionLockedByOneWorkerIsNotLockedByAnother() throws Exception {
        Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        PersistenceManager pm = PersistenceManager.newInstance(DBConstants.DB_MYSQL, con, PersistenceManager.TYPE_TRANSACTIONAL);
        try {
            ServiceDatabase sdb = new ServiceDatabase();
            sdb.joinTransaction(pm);
            long requestId = sdb.insertTransformerRequest("administrator", "subject-1", TransformerRequest.HIGH_PRIORITY, "rename folders");
            long actionId = sdb.insertAction(requestId, TransformerConstants.ACTION_TRANSFORMER_SCRIPT, new Uuid("rename-js"), 1, "rename.js", TransformerRequest.NOW, TransformerRequest.HIGH_PRIORITY,
                    "administrator", "subject-1", 1, "rename folders");
            assertEquals(1, sdb.lockRequestAction(actionId, "worker-1"));
            assertEquals(0, sdb.lockRequestAction(actionId, "worker-2"));
        } finally {
            pm.closeTransaction();
            con.close();
        }
    }

    /**
     * Builds a finished script run that added version 2 of a document, then queues an undo of it.
     * The undo must be the next due action and lead back to that operation.
     */
    @Test
    public void undoRequestNamesTheRunAndItsNewVersion() throws Exception {
        Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        PersistenceManager pm = PersistenceManager.newInstance(DBConstants.DB_MYSQL, con, PersistenceManager.TYPE_TRANSACTIONAL);
        try {
            ServiceDatabase sdb = new ServiceDatabase();
            sdb.joinTransaction(pm);
            Uuid document = new Uuid("undo-test-document-" + System.currentTimeMillis());

            // a finished run (302) whose script added version 2 of a document (401)
            long requestId = sdb.insertTransformerRequest("administrator", "subject-1", TransformerRequest.HIGH_PRIORITY, "rename folders");
            long actionId = sdb.insertAction(requestId, TransformerConstants.ACTION_TRANSFORMER_SCRIPT, new Uuid("rename-js"), 1, "rename.js", TransformerRequest.NOW, TransformerRequest.HIGH_PRIORITY,
                    "administrator", "subject-1", 1, "rename folders");
            sdb.insertOperationLogEntry(actionId, TransformerConstants.REP_CMD_ADD_VERSION, document, 2, "/Sales/orders.bqy", "orders.bqy");
            // Taking the action off the queue and writing its log with a success status is how the
            // run counts as finished; without removal it would be due again ahead of the undo.
            sdb.removeRequestAction(actionId);
            sdb.updateRequestActionLog(actionId, "worker", TransformerConstants.STATUS_EXECUTION_SUCCESSFUL, 10);

            // submitUndoRequest: one undo action (type 342) per action to undo
            assertEquals(Collections.singletonList(new Long(actionId)), new ArrayList(sdb.findActionIdsForUndo(requestId)));
            long undoRequestId = sdb.insertTransformerRequest("administrator", "subject-1", TransformerRequest.HIGH_PRIORITY, "undo");
            // The undo action takes no script or action type argument; the view below shows it is
            // stored with the system action type.
            long undoActionId = sdb.insertUndoAction(undoRequestId, TransformerRequest.NOW, TransformerRequest.HIGH_PRIORITY, "administrator", "subject-1", "undo");
            // The action to reverse travels as a text parameter named actionId, and the worker
            // parses it back to a long.
            sdb.insertActionParameter(undoActionId, "actionId", Parameter.TYPE_TEXT, 0, Long.toString(actionId));

            // the worker: the undo action is due and leads to the version to remove
            RequestActionView view = sdb.findNextTransformerRequestAction();
            assertEquals(undoActionId, view.actionId);
            assertEquals(TransformerConstants.ACTION_TRANSFORMER_SYSTEM, view.actionType);
            assertEquals(view.digest, sdb.digestRequestActionView(view));
            long undoneActionId = Long.parseLong(sdb.findPerActionParameter(view.actionId).value);
            // The first logged operation of the undone action carries the command, document and
            // version that the undo has to remove.
            OperationLogView operation = (OperationLogView) sdb.findOperationLogs(undoneActionId).iterator().next();
            assertEquals(TransformerConstants.REP_CMD_ADD_VERSION, operation.commandId);
            assertEquals(document.getValue(), operation.docUuid);
            assertEquals(2, operation.docVersion);
        } finally {
            pm.closeTransaction();
            con.close();
        }
    }

    /**
     * The timeout keeps a blocked worker call from hanging the suite for more than ten seconds.
     */
    @Test(timeout = 10000)
    public void undoOfARunTakesEachOfItsOperationsOnce() throws Exception {
        Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        // A second connection gives the worker an auto-commit manager next to the transactional
        // one, as executeUndoAction takes both.
        Connection con2 = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        PersistenceManager pm = PersistenceManager.newInstance(DBConstants.DB_MYSQL, con, PersistenceManager.TYPE_TRANSACTIONAL);
        ServiceDatabase sdb = new ServiceDatabase();
        sdb.joinTransaction(pm);
        // a finished run with two operations that an aborted undo run already undid (321), so this
        // undo skips them without the publisher; the undo action is queued and locked, as the worker takes it
        long requestId = sdb.insertTransformerRequest("administrator", "subject-1", TransformerRequest.HIGH_PRIORITY, "rename folders");
        long actionId = sdb.insertAction(requestId, TransformerConstants.ACTION_TRANSFORMER_SCRIPT, new Uuid("rename-js"), 1, "rename.js", TransformerRequest.NOW, TransformerRequest.HIGH_PRIORITY,
                "administrator", "subject-1", 1, "rename folders");
        // Both operations are already marked STATUS_UNDO_SUCCESS, so the undo must skip each one
        // without touching the repository.
        for (int i = 1; i <= 2; i++) {
            long op = sdb.insertOperationLogEntry(actionId, TransformerConstants.REP_CMD_ADD_VERSION, new Uuid("undo-run-doc-" + i), 2, "/Sales/" + i + ".bqy", i + ".bqy");
            sdb.updateOperationLog(op, TransformerConstants.STATUS_UNDO_SUCCESS, "Version was removed successfully.");
        }
        sdb.removeRequestAction(actionId);
        sdb.updateRequestActionLog(actionId, "worker", TransformerConstants.STATUS_EXECUTION_SUCCESSFUL, 10);
        long undoRequestId = sdb.insertTransformerRequest("administrator", "subject-1", TransformerRequest.HIGH_PRIORITY, "undo");
        long undoActionId = sdb.insertUndoAction(undoRequestId, TransformerRequest.NOW, TransformerRequest.HIGH_PRIORITY, "administrator", "subject-1", "undo");
        sdb.insertActionParameter(undoActionId, "actionId", Parameter.TYPE_TEXT, 0, Long.toString(actionId));
        RequestActionView view = sdb.findNextTransformerRequestAction();
        assertEquals(undoActionId, view.actionId);
        // The view is locked as a worker would before executing it.
        sdb.lockRequestAction(view.actionId, "worker");
        // Committing here makes the rows visible to the second connection, so they must be deleted
        // explicitly in the finally block.
        pm.commit();
        pm.closeTransaction();
        try {
            // executeUndoAction is private, so it is called by reflection with the view and the
            // two persistence managers.
            Method undo = WorkerThread.class.getDeclaredMethod("executeUndoAction", RequestActionView.class,
                    PersistenceManager.class, PersistenceManager.class);
            undo.setAccessible(true);
            undo.invoke(new WorkerThread("worker", null, 0, null, tmp.getRoot().getPath(), 1000), view, pm,
                    PersistenceManager.newInstance(DBConstants.DB_MYSQL, con2, PersistenceManager.TYPE_AUTO_COMMIT));

            // The transaction was closed after the commit, so the database object joins again
            // before reading the log.
            sdb.joinTransaction(pm);
            String log = sdb.findScriptLogs(undoActionId);
            // split with limit -1 keeps trailing empty parts, so the part count minus one is the
            // number of occurrences; two skipped operations give three parts and a count of 2.
            assertEquals(2, log.split("Skip it as already undone", -1).length - 1);
            assertTrue(log.contains("Exiting executeUndoAction"));
        } finally {
            // Cleanup removes the queued undo action and the committed log rows of both actions
            // and both requests, then commits the deletions.
            sdb.joinTransaction(pm);
            sdb.removeRequestAction(undoActionId);
            PreparedStatement del = con.prepareStatement("DELETE FROM V8_TR_SCRIPT_LOG WHERE tr_action_id IN (?, ?)");
            del.setLong(1, actionId);
            del.setLong(2, undoActionId);
            del.executeUpdate();
            del = con.prepareStatement("DELETE FROM V8_TR_REQUEST_LOG WHERE tr_request_id IN (?, ?)");
            del.setLong(1, requestId);
            del.setLong(2, undoRequestId);
            del.executeUpdate();
            pm.commit();
            pm.closeTransaction();
            con.close();
            con2.close();
        }
    }
}
