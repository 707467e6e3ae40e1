package com.brinera.wsearch.monitor.action;

import com.brinera.wsearch.monitor.MonitorException;

import java.util.Collection;

/**
 * MonitoringEngine registers a SearchAction, then a HarvesterAction, on its MonitorPool.
 */
public interface IAction {

    /**
     * Processes a collection of ActionInfo instances. Will cause a call to a number of SearchProviders to do what ever operation needs to be done.
     * 
     * @param info a collection of ActionInfo instances.
     * @throws MonitorException if thrown when the action cannot be excuted.
     */
    void executeAction(Collection info) throws MonitorException;

}
