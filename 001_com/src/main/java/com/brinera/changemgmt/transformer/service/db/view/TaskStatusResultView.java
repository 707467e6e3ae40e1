/*
 * Carries one page of task status results: the page's TaskStatusView collection, flags saying
 * whether earlier or later pages exist, and the minimum and maximum action IDs for transformer and
 * harvester actions, kept as separate pairs. The six-argument constructor leaves taskStatusViews
 * null; the seven-argument one delegates to it and then sets the collection.
 */
package com.brinera.changemgmt.transformer.service.db.view;

import java.util.Collection;

public class TaskStatusResultView 
{
	public boolean hasPreviousPage;
	public boolean hasNextPage;
	/**
	 * Transformer bounds and harvester bounds are held apart, so each kind of action has its own
	 * ID range on the page.
	 */
	public long minTransformerActionId;
	public long maxTransformerActionId;
	public long minHarvesterActionId;
	public long maxHarvesterActionId;

	/**
	 * Page request codes numbered 1 to 4, from first to last; the values are distinct so they can
	 * drive a switch.
	 */
	public static final int FIRST_PAGE=1;
	public static final int PREVIOUS_PAGE=2;
	public static final int NEXT_PAGE=3;
	public static final int LAST_PAGE=4;
	
	public Collection taskStatusViews;
	
	public TaskStatusResultView(boolean hasPreviousPage, boolean hasNextPage, long minTransformerActionId, long maxTransformerActionId, long minHarvesterActionId,
		long maxHarvesterActionId, Collection taskStatusViews) 
	{
		this(hasPreviousPage, hasNextPage, minTransformerActionId, maxTransformerActionId, minHarvesterActionId, maxHarvesterActionId);
		this.taskStatusViews=taskStatusViews;
	}

	public TaskStatusResultView(boolean hasPreviousPage, boolean hasNextPage, long minTransformerActionId, long maxTransformerActionId, long minHarvesterActionId,
		long maxHarvesterActionId) 
	{
		this.hasPreviousPage=hasPreviousPage;
		this.hasNextPage=hasNextPage;
		this.minTransformerActionId=minTransformerActionId;
		this.maxTransformerActionId=maxTransformerActionId;
		this.minHarvesterActionId=minHarvesterActionId;
		this.maxHarvesterActionId=maxHarvesterActionId;
	}
}
