/*
 * Groups the action rows of one request: request type, ID, subject, submission time and priority,
 * with items holding the per-action TaskStatusItemView rows. Request types are TRANSFORMER_TYPE
 * (1) or HARVESTER_TYPE (2). The five-argument constructor leaves items null, so callers either
 * use the six-argument form or assign items afterwards. getPriorityBundleKey turns the numeric
 * priority into a key string, and TaskStatusViewComparator orders these views.
 */
package com.brinera.changemgmt.transformer.service.db.view;

import java.util.ArrayList;
import java.util.Collection;

public class TaskStatusView 
{
	public int requestType;
	public long requestId;
	public String subjectName;
	public long timeSubmitted;
	public int priority;
	/**
	 * Untyped collection; the shown code fills it with TaskStatusItemView objects, and toString
	 * does not print it.
	 */
	public Collection items;
	
	public static final int TRANSFORMER_TYPE=1;
	public static final int HARVESTER_TYPE=2;

	public TaskStatusView(int requestType, long requestId, String subjectName, long timeSubmitted, int priority, Collection items)
	{
		this(requestType, requestId, subjectName, timeSubmitted, priority);
		this.items=items;
	}
	
	public TaskStatusView(int requestType, long requestId, String subjectName, long timeSubmitted, int priority)
	{
		this.requestType=requestType;
		this.requestId=requestId;
		this.subjectName=subjectName;
		this.timeSubmitted=timeSubmitted;
		this.priority=priority;
	}

	/**
	 * Priority 1, 2 and 3 map to lowPriority, mediumPriority and highPriority; e.g. priority 2
	 * yields mediumPriority, while 0 or 4 falls through to the default key.
	 */
	public String getPriorityBundleKey()
	{
		String bundleKey;
		switch(priority)
		{
			case 1:
				bundleKey="lowPriority";
				break;
			case 2:
				bundleKey="mediumPriority";
				break;
			case 3:
				bundleKey="highPriority";
				break;
			default:						// This should never happen
				bundleKey="unknowPriorityValue";
		}
		return bundleKey;
	}

	/**
	 * Prints the request-level fields only; the items in the collection are left out.
	 */
	public String toString()
	{
		StringBuffer buffer=new StringBuffer();
		buffer.append("TaskStatusView(");
		buffer.append(requestType);
		buffer.append("|");
		buffer.append(requestId);
		buffer.append("|");
		buffer.append(subjectName);
		buffer.append("|");
		buffer.append(timeSubmitted);
		buffer.append("|");
		buffer.append(priority);
		buffer.append(")");
		return buffer.toString();
	}
	public static void main(String args[])
	{
		Collection views=new ArrayList();
	
		TaskStatusView statusView1=new TaskStatusView(TaskStatusView.TRANSFORMER_TYPE, 1, "TestUserA", System.currentTimeMillis()-10000, 2);
		statusView1.items=new ArrayList();
		statusView1.items.add(new TaskStatusItemView(1, 341, "UUID-1", 1, "JSUpdate.js", "Transformer_Perth", 2, 1000, System.currentTimeMillis(),
			"Test Request"));
	
		TaskStatusView statusView2=new TaskStatusView(TaskStatusView.TRANSFORMER_TYPE, 2, "TestUserB", System.currentTimeMillis()-5000, 2);
		statusView2.items=new ArrayList();
		statusView2.items.add(new TaskStatusItemView(2, 341, "UUID-2", 1, "JSUpdate.js", "Transformer_Paris", 2, 1000, System.currentTimeMillis(),
			"Test Request"));

		views.add(statusView1);
		views.add(statusView2);
	}
}
