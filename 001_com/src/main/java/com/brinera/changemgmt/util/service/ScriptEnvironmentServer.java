package com.brinera.changemgmt.util.service;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.portal.TRCPService;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PublisherService;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.ScriptableBqyNode;
import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.ScriptableS9Repository;
import com.brinera.changemgmt.transformer.TransformerConstants;
import com.brinera.changemgmt.transformer.service.db.ServiceDatabase;
import com.brinera.changemgmt.transformer.service.db.view.ActionItemView;
import com.brinera.changemgmt.transformer.service.db.view.PerActionParametersView;
import com.brinera.changemgmt.transformer.service.db.view.TrRequestView;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.log4j.Level;

/**
 * Script environment class that overrides certain methods in the ScriptEnvironment
 * so that they can be used in the context of the Transformer.
 */
public class ScriptEnvironmentServer extends ScriptEnvironment
{
    /**
     * The script's own output goes to scriptLogger; this class logger only traces what the
     * environment does.
     */
    private static final Log log = Log.getLog (ScriptEnvironmentServer.class);
    private Client        client;
    private ServiceDatabase  db;
    private ServiceDatabase autoCommitDb;
    private Database hdb;


    /**
     * Constructs and returns a script environment object that is created via an execution
     * of a script through the script runner.
     *
     * @param logger  the log object to be used during script execution.
     * @param params  parameters passed to the script through the "params" script variable.
     * @param reqid   the id of the request from which this script is being executed.
     * @param actid   the id of the action to which this script is attached.
     * @param client  client object representing the current user of the script.
     * @param workDir the file system location of the script working directory
     * @param db      the service database object
     * @param hdb     the harvester database object
     * @param adb     the ServiceDatabase object with autoCommit set to true.
     * @param scriptUuid the uuid of the script that represents this scriptitem
     */
    public ScriptEnvironmentServer(Log logger, Map params, long reqid, long actid,
                                   Client client, String workDir, ServiceDatabase db,
                                   Database hdb, ServiceDatabase adb, String scriptUuid)
    {
        super(workDir);
        this.scriptLogger = logger;
        parameters = params;
        requestId = reqid;
        actionId = actid;
        this.client = client;
        workDirectory = new File(workDir);
        this.db = db;
        this.hdb = hdb;
        this.autoCommitDb = adb;
        this.scriptUuid = scriptUuid;
        tempFiles = new ArrayList();
        repositories = new HashMap();
        // The script logger passes every level. Which messages are also written to the database is
        // decided in log() by comparing against logLevel.
        scriptLogger.setLevel(Level.ALL);
    }


    /**
     * Expands this request action.  This method will expand the request action, taking
     * the given parameter and its given collection of values as the set with which to
     * expand the request action.  The expected result of an action expansion is that all
     * of the new actions will be inserted into the database after this action.
     *
     * @param parName      the name of the script parameter to be used for the expansion
     * @param parValues    the set of values to be used for the expansion of the
     *                     script parameter
     */
    public int expandRequestAction(String parName, List parValues)
        throws SQLException, BaseException, FinderException
    {
        log.debug("ScriptEnvironmentServer.expandRequestAction() -- " +
                  "requestId = " + requestId + "  actionId = " + actionId +
                  "  paramName = " + parName);
        // Both are read once. Each new action copies its subject from the request, and its script,
        // version, submit time, priority and description from this action.
        TrRequestView req = db.findRequest(requestId);
        ActionItemView ai = db.findAction (requestId, actionId);

        //
        // for each value a new action is created as a copy of this action;
        // the parameters are copied as well, with the exception of the
        // expanded parameter which gets the new value
        //

        log.debug (" ... adding new actions; number of param values = " + parValues.size());
        // Read once and iterated again for every value, so each new action gets the same set of
        // parameters.
        Collection params = db.findPerActionParameters (actionId);
        log.debug ("Number of parameters per action = " + params.size());
        // This loop only logs the current parameters.
        Iterator paramIt = params.iterator();
        PerActionParametersView p;
        while (paramIt.hasNext ()) {
            p = (PerActionParametersView) paramIt.next ();
            log.debug (p.name + " = '" + p.value + "'");
        }

        // One new action is inserted per value, in list order. An empty list inserts nothing and
        // still returns 0. The current action itself is neither removed nor changed here.
        for (Iterator i = parValues.iterator(); i.hasNext(); )
        {
            // A null element in parValues throws NullPointerException here.
            String newVal = i.next().toString();
            log.debug("  Adding action for " + parName + " = '" + newVal + "' ...");
            // The file name is read through the auto-commit connection, while the inserts below go
            // through db.
            String fileName = autoCommitDb.findFileName(new Uuid(ai.scriptUuid));

            long newActionId = db.insertAction(requestId, TransformerConstants.ACTION_TRANSFORMER_SCRIPT,
                                               new Uuid(ai.scriptUuid), ai.scriptVersion,
                                               fileName,
                                               new Date(ai.timeSubmitted),
                                               ai.priority, req.subjectName,
                                               req.subjectUuid,
                                               2,
                                               ai.description);
            log.debug("  newActionId = " + newActionId);

            for (Iterator j = params.iterator(); j.hasNext(); )
            {
                p = (PerActionParametersView) j.next();
                String pName = p.name;
                String pValue;
                // Only the expanded parameter takes the new value; every other parameter keeps its
                // original value and type.
                if (pName.equals(parName)) {
                    pValue = newVal;
                } else {
                    pValue = p.value;
                }

                log.debug("    adding parameter " + pName + " = '" + pValue + "' ...");
                db.insertActionParameter(newActionId, pName, p.type, 0, pValue);
                log.debug("    ... " + pName + " added");
            }

            log.debug("  ... finished adding action for " + parName + " = '" + newVal + "' ...");
        }

        return 0;
    }

    /**
     *
     * Returns the repository with the specified URI.  If null is passed in for the
     * URI the default repository is used.
     *
     * @param uri  the URI of the repository to return.
     * @exception InterruptedException
     *                 if the script is interrupted at this point.
     */
    public ScriptableS9Repository getRepository(String uri)
        throws InterruptedException, BaseException
    {
        ScriptableS9Repository repos = null;
        // Both null and the literal "DEFAULT_REPOSITORY" select the default repository, which is
        // built once and then cached under that key.
        if (uri == null) {
            uri = "DEFAULT_REPOSITORY";
        }
        if (repositories.containsKey(uri)) {
            repos = (ScriptableS9Repository) repositories.get(uri);
        } else {
            if (uri.equals("DEFAULT_REPOSITORY")) {
                PublisherService ps = (PublisherService)
                    client.acquireService(PublisherService.type);
                TRCPService ts =
                    (TRCPService) client.acquireService(TRCPService.type);

                PortalBrowser ptlBrowser = ps.getPortalBrowser();
                Uuid userid = client.getIdentifier();
                //userid has to be defined in the repository when instantiated
                repos = new ScriptableS9Repository (
                            new S9RepositoryServer (this.scriptLogger,
                                                    userid, ps, ts, ptlBrowser,
                                                    workDirectory, actionId, this.db,
                                                    hdb, client, this.autoCommitDb));
                repositories.put("DEFAULT_REPOSITORY", repos);
            } else {
                // Any other URI is handed to the parent class and is not added to the cache here.
                return super.getRepository(uri);
            }
        }
        return repos;
    }

    /**
     * Logs the given message at the given severity level to the database and to the
     * logger
     *
     * @param message    the message to log
     * @param severity   the severity of the message to be logged
     */
    public void log(Object message, Level severity, int entryType)
    {
        // The parent logging always runs first; the database copy below is extra.
        super.log(message, severity, entryType);

        log.debug("Message - Execution log levels: " +
                  severity.toInt() + ", " + logLevel.toInt());

        // Database entries need an action, so actionId must be 0 or more. Level.ALL has the lowest
        // int value, so it is let through explicitly; otherwise it would pass only when logLevel
        // is also ALL.
        if (actionId >= 0 &&
                (severity.toInt() >= logLevel.toInt() ||
                 severity.toInt() == (Level.ALL).toInt()))
        {
            try {
                // Each entry is committed on its own through the auto-commit connection. A null
                // message throws NullPointerException here.
                autoCommitDb.insertScriptLogEntry(actionId, new Date(),
                                                  message.toString(), entryType);
            } catch (SQLException e) {
                // A database failure is reported to the script log and not rethrown, so the script
                // keeps running.
                scriptLogger.error("Error inserting logging records into " +
                                   "the database: " + e.toString());
            }
        }

    }


    /**
     * Failures are logged and not rethrown, so the caller cannot tell whether the update happened.
     */
    public void updateActionDescription (String newDescription)
    {
        log.debug ("Updating Description For Action: " + actionId +
                   ", To: " + newDescription);
        try {
            db.updateActionDescription (actionId, newDescription);
        } catch (SQLException e) {
            log.error ("Unable to set new description for action: " +
                       actionId + ", to: " + newDescription, e);
        }
    }

    public String getActionDescription ()
    {
        try {
            return db.getActionDescription (actionId);
        } catch (SQLException e) {
            log.error ("Unable to fetch description for action: " + actionId, e);
            // null signals a database failure.
            return null;
        }
    }

    public ScriptableBqyNode getBqyDocument(String source,
                                            boolean readOnly)
        throws InterruptedException, BaseException, DomException
    {
        // The interrupt flag is checked before loading, so an interrupted script stops before it
        // opens another document.
        if (interrupted) {
            throw new InterruptedException ();
        }

        ScriptableBqyNode bqyNode =
            ScriptableBqyNode.scriptableFor(loadBqyDocument(source, readOnly));
        // Every document handed out is recorded in scriptableDocuments.
        scriptableDocuments.add(bqyNode);
        return bqyNode;
    }
}
