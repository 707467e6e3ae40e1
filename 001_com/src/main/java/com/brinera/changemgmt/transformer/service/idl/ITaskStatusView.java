package com.brinera.changemgmt.transformer.service.idl;

/**
 * TaskStatusView is the IDL structure returned to caller when findRequests is invoked to get the reqeust status.
 * TaskStatusItemView is another structure containing detail information about each operation in a request.
 */
	
public final class ITaskStatusView implements org.omg.CORBA.portable.IDLEntity
{
	
	/**
	 * This goes on the wire as a 32-bit IDL long. requestId and timeSubmitted go as 64-bit long
	 * long.
	 */
	public int requestType;
	
	public long requestId;
	
	public java.lang.String subjectName;
		
	public long timeSubmitted;

	public int priority;
	
	public ITaskStatusItemView[] items;
	
	/**
	 * The no-argument form leaves subjectName and items null. The helper's read sets every field
	 * in wire order.
	 */
	public ITaskStatusView () { }
	
	public ITaskStatusView (
		int requestType,
		long requestId,
		java.lang.String subjectName,
		long timeSubmitted,
		int priority,
		ITaskStatusItemView[] items)
	{
		this.requestType = requestType;
		this.requestId = requestId;
		this.subjectName = subjectName;
		this.timeSubmitted = timeSubmitted;
		this.priority = priority;
		this.items = items;
	}
}
