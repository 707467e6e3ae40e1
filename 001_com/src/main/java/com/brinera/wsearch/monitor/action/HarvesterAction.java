/*
 * Turns a batch of ActionInfo items into one HarvesterRequest and submits it to the
 * HarvesterService obtained from the Client. Remove commands become remove actions and index
 * commands become harvest actions, and items of any other kind are skipped.
 */
package com.brinera.wsearch.monitor.action;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.harvester.service.HarvesterService;
import com.brinera.changemgmt.harvester.service.request.HarvesterRequest;
import com.brinera.wsearch.SearchConstants;
import com.brinera.wsearch.monitor.ActionInfo;
import com.brinera.wsearch.monitor.MonitorException;

import java.util.Collection;
import java.util.Iterator;

/**
 * Calls the Harvester service. Will build the appropriate harvest and remove requests and issues it to the Harvester service.
 */
public class HarvesterAction implements IAction {

    private static final Log log = Log.getLog(HarvesterAction.class);

    /**
     * Stays null until setClient is called; MonitoringEngine.startMonitor sets it.
     */
    private Client client = null;

    public HarvesterAction() {

    }

    /**
     * Sets the client
     * 
     * @param client the <code>Client</code> instance for this class.
     */
    public void setClient(Client client) {
        this.client = client;
    }

    /**
     * Executes the Harvester action
     * 
     * @param infoList
     * @throws MonitorException
     * @see com.brinera.wsearch.monitor.action.IAction#executeAction(java.util.Collection)
     */
    public void executeAction(Collection infoList) throws MonitorException {

        log.debug("executeAction", "Called with " + infoList.size() + " ActionInfo instances");

        // An empty batch returns before any service is acquired.
        if (infoList.size() < 1) {
            return;
        }

        try {

            boolean request_made = false;

            HarvesterService renderService = (HarvesterService) client.acquireService(HarvesterService.type);
            // When the service is disabled, the whole batch is dropped without an error.
            if (!renderService.isEnabled()) {
                return;
            }

            HarvesterRequest request = new HarvesterRequest();

            for (Iterator iter = infoList.iterator(); iter.hasNext();) {
                Object item = iter.next();

                // Items that are not ActionInfo are skipped here, unlike SearchAction, which would
                // fail on them.
                if (!(item instanceof ActionInfo)) {
                    log.debug("Ignoring action of unrecognised type " + item.getClass().getName());
                    continue;
                }

                ActionInfo info = (ActionInfo) item;
                int command = info.getCommandId();

                // Commands other than remove and index match no case and add nothing. For example,
                // a batch with one index item and one item with an unknown command yields a
                // request with a single harvest action.
                switch (command) {
                    case SearchConstants.COMMAND_REMOVE:

                        log.debug("Found remove version action: " + command);
                        request.addRemoveAction(new Uuid(info.getUuid()));
                        request_made = true;
                        break;

                    case SearchConstants.COMMAND_INDEX:
                        log.debug("Adding harvest request for " + info.getUuid() + ":" + info.getMimeType());

                        request.addHarvestAction(new Uuid(info.getUuid()));
                        request_made = true;
                        break;
                }
            }

            // The request is submitted only if at least one action was added, so a batch with no
            // matching commands sends nothing.
            if (request_made) {
                renderService.submitRequest(request);
            }

        } catch (BaseException ex) {
            // BaseException is logged but not rethrown, so the caller sees the action as
            // completed.
            log.error("Caught exception while calling Harvester service", ex);
        }

    }

}
