package com.brinera.changemgmt.transformer.service.db.view;

import com.prilenor.one.common.Uuid;

import java.util.Date;

/**
 * The RequestActionView class is the view for the request action
 * 
 */
public class RequestActionView {
    /**
     * Constructor
     * 
     * @param actionType action type
     * @param requestId request id
     * @param actionId action id
     * @param subjectUuid subject uuid
     * @param scriptUuid script uuid
     * @param scriptPath script path
     * @param scriptName script name
     * @param scriptVersion script version
     * @param retryCount retry count
     * @param scheduledTime schedule time
     * @param digest digest
     */
    public RequestActionView(int actionType, long requestId, long actionId,
        String subjectUuid, String scriptUuid, String scriptPath,
        String scriptName, String scriptVersion, int retryCount,
        Date scheduledTime, String digest) {
        // scriptVersion is kept as a String; getScriptVersionAsInt gives the number.
        this.actionType = actionType;
        this.requestId = requestId;
        this.actionId = actionId;
        this.subjectUuid = subjectUuid;
        this.scriptUuid = scriptUuid;
        this.scriptPath = scriptPath;
        this.scriptVersion = scriptVersion;
        this.scriptName = scriptName;
        this.retryCount = retryCount;
        this.scheduledTime = scheduledTime;
        this.digest = digest;
    }

    /**
     * The script uuid as uuid.
     * 
     * @return uuid object
     */
    public Uuid getScriptUuidAsUuid() {
        // A new Uuid is built from scriptUuid on each call.
        return new Uuid(scriptUuid);
    }

    /**
     * The script version as int.
     * 
     * @return version in int
     */
    public int getScriptVersionAsInt() {
        // Parsed on each call: "3" gives 3, while null or a non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(scriptVersion);
    }

    /**
     * The string format for the contents of this class
     * 
     * @return string format
     */
    public String toString() {
        // requestId, subjectUuid, scriptName, retryCount and digest are not printed.
        return "RequestActionView(" + actionId + "|" + actionType + "|"
        + scriptUuid + "|" + scriptPath + "|" + scriptVersion + "|"
        + scheduledTime + ")";
    }

    /** request id */
    public long requestId;

    /** action type */
    public int actionType;

    /** action id */
    public long actionId;

    /** subject uuid */
    public String subjectUuid;

    /** script uuid */
    public String scriptUuid;

    /** script path */
    public String scriptPath;

    /** script version */
    public String scriptVersion;

    /** script name */
    public String scriptName;

    /** retry count */
    public int retryCount;

    /** schedule time */
    public Date scheduledTime;

    /** digest */
    public String digest;

}
