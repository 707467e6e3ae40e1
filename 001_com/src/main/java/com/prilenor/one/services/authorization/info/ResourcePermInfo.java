package com.prilenor.one.services.authorization.info;

import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.Uuid;

import java.util.EmptyStackException;
import java.util.Map;
import java.util.Stack;

/**
 * This class holds the identifier, owner and permission of a
 * single resource. Instances are pooled.
 * 
 */
public class ResourcePermInfo
{	
	public InstanceIdentifier identifier = null;
	public Uuid ownerId = null;
	public ObjectPermissionInfo perm = null;
	
	/*
	 * Internal Heap of Resource Permissions to avoid allocating objects all over the place
	 */
	private static Stack RESOURCE_INFO_HEAP = new Stack();
	
	/**
	 * Takes an instance from the shared pool. On an empty stack, pop throws and the exception is
	 * swallowed, so a fresh instance is created instead.
	 */
	public static ResourcePermInfo getElement() {
		ResourcePermInfo result = null;
		try {
			result = (ResourcePermInfo)RESOURCE_INFO_HEAP.pop();
		}
		catch (EmptyStackException ignore){}
		
		if (result == null) {
			result = new ResourcePermInfo();
		}
		
		return result;
	}
	
	/**
	 * Fields are cleared before pooling so a reused instance never carries an old identifier,
	 * owner or permission. Null is ignored.
	 */
	public static void returnElement(ResourcePermInfo element) {
		if (element != null) {
			element.identifier = null;
			element.ownerId = null;
			element.perm = null;
			RESOURCE_INFO_HEAP.push(element);
		}
	}
	
	public static InstanceIdentifier[] parseIdentifier(Map map) {
		InstanceIdentifier result[] = InstanceIdentifier.EMPTYLIST;
		if (map != null && map.size() > 0) {
			// Values must all be ResourcePermInfo. The result follows the map's iteration order.
			Object info[] = map.values().toArray();
			result = new InstanceIdentifier[info.length];
			for (int i = 0; i < info.length; i ++) {
				result[i] = ((ResourcePermInfo)info[i]).identifier;
			}
		}
				
		return result;
	}

}
