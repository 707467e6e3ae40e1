package com.brinera.changemgmt.transformer.service.request;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * A transformer request.
 */
public class TransformerRequest {
    /**
     * A higher value means a higher priority. The constructor does not check that a given priority
     * is one of these three.
     */
    public final static int LOW_PRIORITY = 1;
    public final static int MEDIUM_PRIORITY = 2;
    public final static int HIGH_PRIORITY = 3;

    /**
     * Value indicating immediate transformation.
     */
    public final static Date NOW = new Date(0);

    /**
     * This request uses NOW by value. Any Date holding time 0 is treated as NOW because equals
     * compares times. The shared NOW instance must never be modified with setTime.
     */
    private Date scheduledTime;
    private String description;
    private int priority;
    /**
     * An ArrayList keeps actions in the order they were added. Duplicates are kept.
     */
    private List actions;

    
    /**
     * Constructs a transformer request with NOW, MEDIUM priority.
     * The request has no actions.
     */
    public TransformerRequest() {
        this(NOW, "Default request.", MEDIUM_PRIORITY);
    }

    /**
     * Create a TransformerRequest instance.
     *
     * @param aScheduledTime for the transformation to take place.
     * @param aDescription for request
     * @param aPriority of request (LOW_PRIORITY, MEDIUM_PRIORITY, HIGH_PRIORITY)
     *
     */
    public TransformerRequest(Date aScheduledTime, String aDescription, int aPriority) {
        scheduledTime = aScheduledTime;
        description = aDescription;
        priority = aPriority;
        actions = new ArrayList();
    }


    /**
     * Get the scheduled time for this request.
     *
     * @return a Date instance
     */
    public Date getScheduledTime() {
        return scheduledTime;
    }


    /**
     * Get the description for this request.
     *
     * @return a String instance
     */
    public String getDescription() {
        return description;
    }


    /**
     * Get the priority for this request.
     *
     * @return this request's priority
     */
    public int getPriority() {
        return priority;
    }

    
    /**
     * Add an action to this request.
     * 
     * @param action the RequestAction instance added to this request.
     * @return the added action instance.
     */
    public RequestAction addAction(RequestAction action) {
        actions.add(action);
        return action;
    }


    /**
     * Create and add an action to this request.
     * 
     * @param scriptUuid UUID of the script.
     * @param version of the script.
     * @param scriptLocation the script location (as a path) 
     *                       within the repository.
     * @return the action added to this request.
     */
    public RequestAction addAction(Uuid scriptUuid, int version, String scriptLocation) {
        // The script location is stored as the action's description.
        RequestAction action = new RequestAction(scriptUuid, version, scriptLocation);
        actions.add(action);
        return action;
        
    }


    /**
     * Create and add an action to this request with script version -1.
     * 
     * @param scriptUuid UUID of the script.
     * @param scriptLocation the script location (as a path) 
     *                       within the repository.
     * @return the action added to this request.
     */
    public RequestAction addAction(Uuid scriptUuid, String scriptLocation) {
        // Same as the three-argument form with the version fixed at -1.
        RequestAction action = new RequestAction(scriptUuid, -1, scriptLocation);
        actions.add(action);
        return action;
    }


    /**
     * Get all of the actions for this request.
     * 
     * @return a Collection of RequestAction instances.
     */
    public Collection actions() {
        // Returns the internal list itself, so adding to it or removing from it changes this
        // request.
        return actions;
    }

    
    /**
     * Dump this instance to the given log.
     * 
     * @param log the Log instance to which this object is dumped.
     */
    public void dumpRequest(Log log){
        log.debug("TransformerRequest: scheduledTime="+scheduledTime);
        log.debug("TransformerRequest: description="+description);
        log.debug("TransformerRequest: priority="+priority);
        // Starts at -1 because the index is pre-incremented, so the first action logs as
        // action[0].
        int i = -1;
        for (Iterator iter = actions.iterator(); iter.hasNext();) {
            RequestAction action = (RequestAction)iter.next();
            log.debug("TransformerRequest:     action["+(++i)+"]="+action);
        }
    }

    //
    // Logging
    //

    /**
     * Returns a log suitable textual representation.
     * 
     * @param strBuf the StringBuffer to which this object is appended.
     */
    public void toLoggingString(StringBuffer strBuf){
        // scheduledTime must not be null here, since equals is called on it.
        String schedTime = (scheduledTime.equals(TransformerRequest.NOW)) ? 
                        "NOW" :
                        scheduledTime.toString();
        strBuf.append("TransformerRequest(");
        strBuf.append(description).append("|")
            .append(schedTime).append("|")
            .append(priority).append("[");
        // Use the forward iterator so we can see the actions
        // in the order they were added.
        for (Iterator iter = actions.iterator(); iter.hasNext();) {
            RequestAction act = (RequestAction)iter.next();
            act.toLoggingString(strBuf);
            // The separator goes only between actions, so three actions produce two ", ".
            if (iter.hasNext()) strBuf.append(", ");
        }
        strBuf.append("])");
    }
}
