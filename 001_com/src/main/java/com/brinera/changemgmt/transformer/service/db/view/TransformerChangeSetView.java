/*
 * Collects an ordered list of reference changes under one change set ID. addChange wraps each old
 * and new reference pair and its type in a Change and appends it. getChange and getSize give
 * indexed access in insertion order.
 */
package com.brinera.changemgmt.transformer.service.db.view;

import java.util.Vector;

public class TransformerChangeSetView 
{
	/**
	 * Type codes matching the values stored in Change.type.
	 */
	public static final long REPLACEMENT=1;
	public static final long DEFAULT=2;

	public long changeSetId;
	public Vector changes;
	
	// Inner class which represents one individual change
	public class Change
	{
		/**
		 * Package-private fields, so only code in this package reads them directly.
		 */
		String oldReference;
		String newReference;		
		long type;		// 1 = Replace, 2 = Default
		
		public Change(String oldReference, String newReference, long type)
		{
			this.oldReference=oldReference;
			this.newReference=newReference;
			this.type=type;
		}
	}

	public TransformerChangeSetView(long changeSetId)
	{
		this.changeSetId=changeSetId;
		changes=new Vector();
	}

	public void addChange(String oldReference, String newReference, long type)
	{
		// Change is an inner class, so each instance is created through, and tied to, this change
		// set.
		Change change=new Change(oldReference, newReference, type);
		changes.add(change);
	}

	public Change getChange(int index)
	{
		// Vector.elementAt throws ArrayIndexOutOfBoundsException for any index outside 0 to
		// getSize()-1.
		return (Change)changes.elementAt(index);
	}

	public int getSize()
	{
		return changes.size();
	}

	public String toString()
	{
		StringBuffer buffer=new StringBuffer();
		buffer.append("TransformerChangeSetView(");
		buffer.append(changeSetId);
		buffer.append(")");
		return buffer.toString();
	}	
}
