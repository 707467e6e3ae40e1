package com.brinera.changemgmt.transformer.service.db.view;

import java.util.Date;

/**
 * The ActionOperationView class
 * 
 */
public class ActionOperationView {
    /**
     * Constructor
     * 
     * @param requestId request id
     * @param actionId action id
     * @param actionType action type
     * @param actionScriptName action script name
     * @param timeCompleted time completed
     * @param actionStatus action status
     * @param operationId operation id
     * @param operationStatus operation status
     * @param command command
     * @param fileUuid file uuid
     * @param fileVersion file version
     * @param filePath file path
     * @param fileName file name
     * @param message message
     * @param actionDesc action desc
     */
    public ActionOperationView(long requestId, long actionId, int actionType,
        String actionScriptName, Date timeCompleted, int actionStatus,
        long operationId, int operationStatus, int command,
        String fileUuid, int fileVersion, String filePath, String fileName,
        String message, String actionDesc) {
        // Fields are public and assigned as given. The parameter order differs from the field
        // declaration order, and neighbouring parameters often share int or String types.
        this.requestId = requestId;
        this.actionId = actionId;
        this.actionType = actionType;
        this.actionScriptName = actionScriptName;
        this.timeCompleted = timeCompleted;
        this.actionStatus = actionStatus;

        this.operationId = operationId;
        this.operationStatus = operationStatus;
        this.command = command;
        this.fileUuid = fileUuid;
        this.fileVersion = fileVersion;
        this.filePath = filePath;
        this.fileName = fileName;
        this.message = message;
        this.actionDesc = actionDesc;
    }

    /**
     * @see Object#toString()
     */
    public String toString() {
        // Null fields, including timeCompleted, print as "null". OperationViewComparator orders
        // instances by operationId alone.
        return "ActionOperationView(" + requestId + "|" + actionId + "|"
                + actionType + "|" + actionScriptName + "|"
                + timeCompleted + "|" + actionStatus + "|"
                + operationId + "|" + operationStatus + "|" + "|" + command
                + "|" + fileUuid + "|" + fileVersion + "|" + filePath + "|"
                + fileName + "|" + message + "|" + actionDesc + ")";
    }

    /** request id */
    public long requestId;

    /** action id */
    public long actionId;

    /** action type */
    public int actionType;

    /** action script name */
    public String actionScriptName;

    /** time completed */
    public Date timeCompleted;

    /** action status */
    public int actionStatus;


    /** operation id */
    public long operationId;

    /** operation status */
    public int operationStatus;

    /** command */
    public int command;

    /** file uuid */
    public String fileUuid;

    /** file version */
    public int fileVersion;

    /** file path */
    public String filePath;

    /** file name */
    public String fileName;

    /** message */
    public String message;

    /** action description */
    public String actionDesc;
}
