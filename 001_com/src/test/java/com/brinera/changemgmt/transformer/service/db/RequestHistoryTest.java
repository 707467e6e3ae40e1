/*
 * Reads back the request history that the script service pages through from its tables. One user
 * with a unique name gets a script request with a successful and a failed action, plus a harvester
 * request with one pending action. Both service databases join the same transaction, so the
 * queries see both services' rows. The test checks the per-status counts of the user's request,
 * the order of its actions, the split of the user's tasks by service and the list of users.
 * Closing without a commit discards every inserted row.
 */
package com.brinera.changemgmt.transformer.service.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinera.changemgmt.harvester.HarvesterConstants;
import com.brinera.changemgmt.harvester.service.request.HarvesterRequest;
import com.brinera.changemgmt.jdbc.DBConstants;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.changemgmt.transformer.TransformerConstants;
import com.brinera.changemgmt.transformer.service.db.view.ActionItemView;
import com.brinera.changemgmt.transformer.service.db.view.TrRequestView;
import com.brinera.changemgmt.transformer.service.request.TransformerRequest;
import com.prilenor.one.common.Uuid;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * The history that the script service pages through (findTrRequestViews, findActionsForRequest,
 * findRequests, findRequestsUsers) from its tables, behind its request-context check: a script
 * request with a finished and a failed run, and a harvester request of the same user. Runs in one
 * transaction that is rolled back.
 */
public class RequestHistoryTest {

    /**
     * Inserts a script action and then finishes it: it is taken off the queue and its log row gets
     * the given status, as a worker records an outcome. Returns the new action ID.
     */
    private static long finishedAction(ServiceDatabase db, long requestId, String user, int status) throws Exception {
        long actionId = db.insertAction(requestId, TransformerConstants.ACTION_TRANSFORMER_SCRIPT, new Uuid("rename-js"), 1, "rename.js", TransformerRequest.NOW, TransformerRequest.HIGH_PRIORITY,
                user, "subject-1", 1, "rename folders");
        db.removeRequestAction(actionId);
        db.updateRequestActionLog(actionId, "Transformer", status, 10);
        return actionId;
    }

    @Test
    public void requestsTasksAndActionsOfAUser() throws Exception {
        Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        PersistenceManager pm = PersistenceManager.newInstance(DBConstants.DB_MYSQL, con, PersistenceManager.TYPE_TRANSACTIONAL);
        try {
            ServiceDatabase db = new ServiceDatabase();
            db.joinTransaction(pm);
            // The harvester's own ServiceDatabase, here on the same transaction so both services'
            // rows are visible to the queries below.
            com.brinera.changemgmt.harvester.service.db.ServiceDatabase hdb = new com.brinera.changemgmt.harvester.service.db.ServiceDatabase();
            hdb.joinTransaction(pm);
            // A user name unique to this run makes every count below include only the rows this
            // test inserts.
            String user = "history-" + Long.toString(System.currentTimeMillis(), 36);

            long requestId = db.insertTransformerRequest(user, "subject-1", TransformerRequest.HIGH_PRIORITY, "rename folders");
            long done = finishedAction(db, requestId, user, TransformerConstants.STATUS_EXECUTION_SUCCESSFUL);
            long failed = finishedAction(db, requestId, user, TransformerConstants.STATUS_FAILURE);
            long harvestRequestId = hdb.insertHarvesterRequest(user, "subject-1", HarvesterRequest.HIGH_PRIORITY);
            hdb.insertRequestAction(HarvesterConstants.SYNCHRONIZE_COMMAND, null, -1, harvestRequestId, HarvesterRequest.NOW, HarvesterConstants.STATUS_PENDING_EXECUTION, HarvesterRequest.HIGH_PRIORITY, user, "subject-1", "synchronize");

            // the requests of the user, with their actions counted by status
            List requests = db.findRequests(null, null, user, 0, 2);
            assertEquals(1, requests.size());
            TrRequestView request = (TrRequestView) requests.get(0);
            assertEquals(requestId, request.requestId);
            assertEquals(1, request.statusExecutionSuccessful);
            assertEquals(1, request.statusFailure);

            // the actions of the request, next page in ascending order
            List actions = db.findActionsForRequest(requestId, 0, 0, 2);
            assertEquals(done, ((ActionItemView) actions.get(0)).actionId);
            assertEquals(failed, ((ActionItemView) actions.get(1)).actionId);
            assertEquals(TransformerConstants.STATUS_FAILURE, ((ActionItemView) actions.get(1)).status);

            // the tasks of the user: the script service's and the harvester's
            int scripts = 0;
            int harvests = 0;
            // The result holds tasks of both services, told apart by requestType: the two script
            // actions have 1 and the harvester action has 2.
            for (Iterator it = db.findActions(null, null, user, null, -1, 0, 0, 0, 1).iterator(); it.hasNext();) {
                ActionItemView task = (ActionItemView) it.next();
                if (task.requestType == 1) scripts++;
                if (task.requestType == 2) harvests++;
            }
            assertEquals(2, scripts);
            assertEquals(1, harvests);
            // The new user appears among the users that have requests.
            assertTrue(new ArrayList(db.findRequestUsers()).contains(user));
        } finally {
            pm.closeTransaction();
            con.close();
        }
    }
}
