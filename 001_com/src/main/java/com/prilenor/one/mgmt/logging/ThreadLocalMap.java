/*
 * Gives each new child thread a shallow copy of its parent's Hashtable, so later puts stay
 * per-thread.
 */
package com.prilenor.one.mgmt.logging;

import java.util.Hashtable;

public class ThreadLocalMap extends InheritableThreadLocal {

	/**
	 * Method childValue
	 * 
	 */
	public Object childValue(Object parentValue) {
		Hashtable table = (Hashtable) parentValue;

		if (table != null) {
			return table.clone();
		}

		return null;
	}
}
