/*
 * Plain data record for one action operation exchanged over CORBA: fifteen public fields covering
 * ids, statuses, a script name, an execution time and document attributes, which
 * IActionOperationViewHelper writes and reads in exactly their declaration order.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IActionOperationView implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Java long fields travel as IDL long long (64-bit) and int fields as IDL long (32-bit), per the
   * helper's TypeCode.
   */
  public long requestId;
  public long actionId;
  public int actionType;
  public java.lang.String scriptName;
  public long executionTime;
  public int actionStatus;
  public long operationId;
  public int operationStatus;
  public int commandId;
  public String docUuid;
  public int docVersion;
  public String docPath;
  public String docName;
  public String description;
  public String actionDesc;

  public IActionOperationView()
  {
  }

  /**
   * Assigns each argument to its same-named field without checks, so null strings are stored as
   * passed.
   */
  public IActionOperationView(long originalRequestId, long originalActionId,
		    int originalActionType,
		    java.lang.String originalScriptName, long originalExecutionTime,
		    int originalActionStatus, long originalOperationId,
		    int originalOperationStatus, int originalCommandId,
		    String originalDocUuid, int originalDocVersion,
		    String originalDocPath, String originalDocName,
		    String originalDescription, String originalActionDesc)
  {
    this.requestId = originalRequestId;
    this.actionId = originalActionId;
    this.actionType = originalActionType;
    this.scriptName = originalScriptName;
    this.executionTime = originalExecutionTime;
    this.actionStatus = originalActionStatus;
    this.operationId = originalOperationId;
    this.operationStatus = originalOperationStatus;
    this.commandId = originalCommandId;
    this.docUuid = originalDocUuid;
    this.docVersion = originalDocVersion;
    this.docPath = originalDocPath;
    this.docName = originalDocName;
    this.description = originalDescription;
    this.actionDesc = originalActionDesc;
  }
}
