/*
 * Holds one action's status row as public fields, each set once by the constructor, and renders
 * them as a pipe-separated string for logging. TaskStatusItemViewComparator orders these rows by
 * actionId, and TaskStatusView keeps them in its items collection.
 */
package com.brinera.changemgmt.transformer.service.db.view;

public class TaskStatusItemView 
{
	public int actionType;
	public long actionId;
	public String scriptUuid;
	public int scriptVersion;
	public String scriptName;
	public String serviceInstanceName;
	public int status;
	public int duration;
	public long timeCompleted;
	public String description;
	
	public TaskStatusItemView(int actionType, long actionId, String scriptUuid, int scriptVersion, String scriptName, String serviceInstanceName, int status,
		int duration, long timeCompleted, String description)
	{
		this.actionType=actionType;
		this.actionId=actionId;
		this.scriptUuid=scriptUuid;
		this.scriptVersion=scriptVersion;
		this.scriptName=scriptName;
		this.serviceInstanceName=serviceInstanceName;
		this.status=status;
		this.duration=duration;
		this.timeCompleted=timeCompleted;
		this.description=description;
	}

	/**
	 * Fields print in constructor argument order, e.g.
	 * TaskStatusItemView(1|341|UUID-1|1|JSUpdate.js|Transformer_Perth|2|1000|time|Test Request); a
	 * null string prints as "null".
	 */
	public String toString()
	{
		StringBuffer buffer=new StringBuffer();
		buffer.append("TaskStatusItemView(");
		buffer.append(actionType);
		buffer.append("|");
		buffer.append(actionId);
		buffer.append("|");
		buffer.append(scriptUuid);
		buffer.append("|");
		buffer.append(scriptVersion);
		buffer.append("|");
		buffer.append(scriptName);
		buffer.append("|");
		buffer.append(serviceInstanceName);
		buffer.append("|");
		buffer.append(status);
		buffer.append("|");
		buffer.append(duration);
		buffer.append("|");
		buffer.append(timeCompleted);
		buffer.append("|");
		buffer.append(description);
		buffer.append(")");
		return buffer.toString();
	}
}
