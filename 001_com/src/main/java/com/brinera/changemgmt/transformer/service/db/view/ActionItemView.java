package com.brinera.changemgmt.transformer.service.db.view;

import java.util.Date;

/**
 * The ActionItemView class is a view for the action items sorted on
 * the time stamps.
 * 
 */
public class ActionItemView
{
    /**
     * Constructor
     * 
     * @param requestType request type
     * @param requestId request id
     * @param subjectName subject name
     * @param timeSubmitted time submitted
     * @param priority priority
     * @param description description
     * @param actionType action type
     * @param actionId action id
     * @param scriptUuid script uuid
     * @param scriptVersion script version
     * @param scriptName script name
     * @param serviceInstanceName service instance name
     * @param status status
     * @param duration duration
     * @param timeCompleted time completed
     */
    public ActionItemView(int requestType, long requestId,
        String subjectName, long timeSubmitted, int priority,
        String description, int actionType, long actionId, String scriptUuid,
        int scriptVersion, String scriptName, String serviceInstanceName,
        int status, int duration, long timeCompleted)
    {
        // Arguments are stored as given, with no null or range checks. Several neighbouring
        // parameters are int or long, so swapping two of them still compiles.
        this.requestType = requestType;
        this.requestId = requestId;
        this.subjectName = subjectName;
        this.timeSubmitted = timeSubmitted;
        this.priority = priority;
        this.description = description;

        this.actionType = actionType;
        this.actionId = actionId;
        this.scriptUuid = scriptUuid;
        this.scriptVersion = scriptVersion;
        this.scriptName = scriptName;
        this.serviceInstanceName = serviceInstanceName;

        this.status = status;
        this.duration = duration;
        this.timeCompleted = timeCompleted;
    }

    /**
     * @see Object#toString()
     */
    public String toString()
    {
        // timeSubmitted goes to Date, so it is milliseconds since the epoch.
        // ActionItemViewComparator sorts on timeSubmitted, requestType and actionId only.
        return "ActionItemView(" + requestType + "|" + requestId + "|"
            + actionId + "|" + new Date(timeSubmitted).toString() + ")";
    }


    /** request type */
    public int requestType;

    /** request id */
    public long requestId;

    /** subject name */
    public String subjectName;

    /** time submitted */
    public long timeSubmitted;

    /** priority */
    public int priority;

    /** description */
    public String description;

    /** action type */
    public int actionType;

    /** action id */
    public long actionId;

    /** script uuid */
    public String scriptUuid;

    /** script version */
    public int scriptVersion;

    /** script name */
    public String scriptName;

    /** service instance name */
    public String serviceInstanceName;

    /** status */
    public int status;

    /** duration */
    public int duration;

    /** time completed */
    public long timeCompleted;
}
