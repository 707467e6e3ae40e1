package com.brinera.changemgmt.transformer.service.db.view;

/**
 * The OperationLogView class is the view for the operation log.
 * 
 */
public class OperationLogView
{
    /**
     * Constructor
     * 
     * @param operationId operation id
     * @param actionId action id
     * @param commandId command id
     * @param docUuid document uuid
     * @param docVersion document version
     * @param status status
     * @param description description
     */
    public OperationLogView(long operationId, long actionId, int commandId,
        String docUuid, int docVersion, int status, String description)
    {
        // Values are stored as given; docUuid and description may be null.
        this.operationId = operationId;
        this.actionId = actionId;
        this.commandId = commandId;
        this.docUuid = docUuid;
        this.docVersion = docVersion;
        this.status = status;
        this.description = description;
    }

    /**
     * toString method
     * 
     * @return string
     */
    public String toString()
    {
        // Only the ids, document uuid and version are printed; status and description are left
        // out.
        return "OperationLogView(" + operationId + "|" + actionId + "|"
            + commandId + "|" + docUuid + "|" + docVersion + ")";
    }

    /** operation id */
    public long operationId;

    /** action id */
    public long actionId;

    /** command id */
    public int commandId;

    /** document uuid */
    public String docUuid;

    /** document version */
    public int docVersion;

    /** status */
    public int status;

    /** description */
    public String description;
}
