/*
 * Carries one request summary across CORBA: identity, subject, submission time, priority,
 * description and four per-status counts. ITrRequestViewHelper marshals these fields in
 * declaration order.
 */
package com.brinera.changemgmt.transformer.service.idl;

/**
 * ITrRequestView is the IDL structure used for caller to get a list of requests.
 * Field: statusXXX are counts of respective status.
 */
	
public final class ITrRequestView implements org.omg.CORBA.portable.IDLEntity
{
	public long requestId;
	
	public java.lang.String subjectName;
		
	public java.lang.String subjectUuid;
	
	/**
	 * Sent as an IDL long long, so the full 64-bit range of a Java long survives the trip.
	 */
	public long timeSubmitted;
		
	public int priority;
	
	public java.lang.String description;
	
	public int statusPendingExecution;
	
	public int statusExecutionSuccessful;
	
	public int statusFailure;
	
	public int statusCancelled;
	
	/**
	 * Leaves strings null and numbers zero; fields are filled afterwards, as
	 * ITrRequestViewHelper.read does.
	 */
	public ITrRequestView () { }
	
	public ITrRequestView (
		long requestId,
		java.lang.String subjectName,
		java.lang.String subjectUuid,
		long timeSubmitted,
		int priority,
		java.lang.String description,
		int statusPendingExecution,
		int statusExecutionSuccessful,
		int statusFailure,
		int statusCancelled)
	{
		this.requestId = requestId;
		this.subjectName = subjectName;
		this.subjectUuid = subjectUuid;
		this.timeSubmitted = timeSubmitted;
		this.priority = priority;
		this.description = description;
		this.statusPendingExecution = statusPendingExecution;
		this.statusExecutionSuccessful = statusExecutionSuccessful;
		this.statusFailure = statusFailure;
		this.statusCancelled = statusCancelled;
	}
}
