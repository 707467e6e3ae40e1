/*
 * Holds one unowned resource row (name, instance, type and owner ids, class names) as it passes
 * from the access installer's queries to its inserts, with helpers to turn a collection into an
 * array and to format the row for logs.
 */
package com.prilenor.one.services.authorization.install;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.utils.ReflectiveUuidCache;

import java.util.Collection;

/**
 * Used to store AIM information
 */
class AIMInfo {
	public String name;
	public Uuid instanceId;
	public Uuid typeId;
	public Uuid ownerId;
	public String className;
	public String superClass;
	public int  kind = 1;
	
	/**
	 * Shared zero-length result for null or empty input, so callers can read length and loop
	 * without a null check.
	 */
	public final static AIMInfo[] EMPTYLIST = new AIMInfo[0];

	public AIMInfo() {
		super();
	}

	/**
	 * Sizes the array from the collection and lets Collection.toArray fill it, so three entries
	 * give a new array of three; null or empty input returns EMPTYLIST.
	 */
	public static AIMInfo[] toArray(Collection infolist) {
		AIMInfo[] infolistarray = EMPTYLIST;
		
		if(infolist != null && infolist.size() > 0)	{
			infolistarray = new AIMInfo[infolist.size()];
			infolist.toArray(infolistarray);
		}
		
		return infolistarray;
	}

	/**
	 * Only the ids and className are printed; name, superClass and kind are left out.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer(1024);
			buffer.append("[Id = ");
				buffer.append(ReflectiveUuidCache.getSafeVariableName(instanceId));
			buffer.append("] Type = [");
				buffer.append(ReflectiveUuidCache.getSafeVariableName(typeId));
			buffer.append("] OwnerId = [");
				buffer.append(ReflectiveUuidCache.getSafeVariableName(ownerId));
			buffer.append("] className = [");
				buffer.append(className);
			buffer.append("]");
		return buffer.toString();
	}
}
