/*
 * Summarises one request (subject, submission time, priority, description) together with how many
 * of its actions sit in each of four statuses. The constructor starts all four counts at zero.
 * Callers then call setStatusCount with a status code and a row count; codes other than the four
 * TransformerConstants statuses are dropped.
 */
package com.brinera.changemgmt.transformer.service.db.view;

import com.brinera.changemgmt.transformer.TransformerConstants;

public class TrRequestView 
{
	public long requestId;
	public String subjectName;
	public String subjectUuid;
	public long timeSubmitted;
	public int priority;
	public String description;
	public int statusPendingExecution;		// Number of actions pending execution
	public int statusExecutionSuccessful;
	public int statusFailure;
	public int statusCancelled;

	public TrRequestView(long requestId, String subjectName, String subjectUuid, long timeSubmitted, int priority, String description)
	{
		this.requestId=requestId;
		this.subjectName=subjectName;
		this.subjectUuid=subjectUuid;
		this.timeSubmitted=timeSubmitted;
		this.priority=priority;
		this.description=description;
		// Counts start at zero, so a status never reported through setStatusCount reads as no
		// actions.
		this.statusPendingExecution=0;
		this.statusExecutionSuccessful=0;
		this.statusFailure=0;
		this.statusCancelled=0;
	}	
	
	// Stores the number of actions for the given status code; unknown codes are ignored
	public void setStatusCount(int status, int numRows)
	{
		// A repeated status overwrites the earlier count rather than adding to it; e.g. a failure
		// count of 3 followed by a failure count of 2 leaves statusFailure at 2.
		switch(status)
		{
			case TransformerConstants.STATUS_PENDING_EXECUTION:
				statusPendingExecution=numRows;
				break;
			case TransformerConstants.STATUS_EXECUTION_SUCCESSFUL:
				statusExecutionSuccessful=numRows;
				break;
			case TransformerConstants.STATUS_FAILURE:
				statusFailure=numRows;
				break;
			case TransformerConstants.STATUS_CANCELLED:
				statusCancelled=numRows;
				break;				
			default:
				break;
		}
	}


	/**
	 * The output begins with the label RequestStatusView, not the class name, and leaves out
	 * subjectUuid.
	 */
	public String toString()
	{
		StringBuffer buffer=new StringBuffer();
		buffer.append("RequestStatusView(");
		buffer.append(requestId);
		buffer.append("|");
		buffer.append(subjectName);
		buffer.append("|");
		buffer.append(timeSubmitted);
		buffer.append("|");
		buffer.append(priority);
		buffer.append("|");
		buffer.append(description);
		buffer.append("|");
		buffer.append(statusPendingExecution);
		buffer.append("|");
		buffer.append(statusExecutionSuccessful);
		buffer.append("|");
		buffer.append(statusFailure);
		buffer.append("|");
		buffer.append(statusCancelled);
		buffer.append(")");
		return buffer.toString();
	}
}
