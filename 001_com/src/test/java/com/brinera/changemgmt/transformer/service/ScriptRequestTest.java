package com.brinera.changemgmt.transformer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.changemgmt.transformer.service.db.ServiceDatabase;
import com.brinera.changemgmt.transformer.service.db.view.PerActionParametersView;
import com.brinera.changemgmt.transformer.service.db.view.RequestActionView;
import com.brinera.changemgmt.transformer.service.request.Parameter;
import com.brinera.changemgmt.transformer.service.request.TransformerRequest;
import com.brinera.changemgmt.util.service.ScriptEnvironmentServer;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A script request is queued as the script service stores it, taken from the queue as its worker
 * takes it, and its parameter and log reach the script environment and the script log.
 * Everything runs in one transaction that is rolled back.
 */
public class ScriptRequestTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void queuedScriptGetsItsParameterAndLogs() throws Exception {
        Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        PersistenceManager pm = PersistenceManager.newInstance(0, con, PersistenceManager.TYPE_TRANSACTIONAL);
        try {
            ServiceDatabase sdb = new ServiceDatabase();
            sdb.joinTransaction(pm);
            Uuid script = new Uuid("script-request-test-" + System.currentTimeMillis());

            // submitRequest: request, action (type 341) and its parameter
            long requestId = sdb.insertTransformerRequest("administrator", "subject-1", 3, "rename folders");
            long actionId = sdb.insertAction(requestId, 341, script, 1, "rename.js", TransformerRequest.NOW, 3,
                    "administrator", "subject-1", 1, "rename folders");
            sdb.insertActionParameter(actionId, "folder", Parameter.TYPE_TEXT, 0, "/Sales");

            // the worker: next due action, its digest, its parameters
            RequestActionView view = sdb.findNextTransformerRequestAction();
            assertEquals(actionId, view.actionId);
            assertEquals(view.digest, sdb.digestRequestActionView(view));
            PerActionParametersView p = sdb.findPerActionParameter(actionId);
            HashMap params = new HashMap();
            params.put(p.name, new Parameter(p.name, p.type, new String[] {p.value}));

            ScriptEnvironmentServer env = new ScriptEnvironmentServer(Log.getLog("impact_manager.script.rename_js"),
                    params, view.requestId, view.actionId, null, tmp.getRoot().getPath(), sdb, null, sdb,
                    view.scriptUuid);
            try {
                env.log("renaming " + env.getParameterValue("folder"), LogLevel.ERROR, 554);
            } finally {
                env.close();
            }
            assertTrue(sdb.findScriptLogs(actionId).contains("renaming /Sales"));
        } finally {
            pm.closeTransaction();
            con.close();
        }
    }
}
