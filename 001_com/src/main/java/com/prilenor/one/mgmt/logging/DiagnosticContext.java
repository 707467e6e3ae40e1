package com.prilenor.one.mgmt.logging;

import java.util.Hashtable;

/**
 * Per-thread key/value table held in an inheritable thread local, so a child thread starts with a
 * copy of its parent's entries.
 */
public class DiagnosticContext {
	private static ThreadLocalMap localMap = new ThreadLocalMap();

	public static Hashtable getContext() {
		return (Hashtable) localMap.get();
	}

	public static Object get(String name) {
		Hashtable table = (Hashtable) localMap.get();

		if (table != null && name != null) {
			return table.get(name);
		}
		return null;
	}

	public static void put(String name, Object value) {
		Hashtable table = (Hashtable) localMap.get();

		// The table is created on the first put, so get and remove see null until then.
		if (table == null) {
			table = new Hashtable();
			localMap.set(table);
		}

		// Hashtable allows neither null keys nor null values, so a null name or value throws
		// NullPointerException here.
		table.put(name, value);
	}

	/**
	 * Remove the diagnostic context identified by the specified key. This
	 * method does nothing
	 * <p/>
	 * if there is no previous context bound to the key.
	 * 
	 * @param key
	 *            Key of the context to remove
	 */
	public static void remove(String key) {
		Hashtable table = (Hashtable) localMap.get();

		if (table != null && key != null) {
			table.remove(key);
		}
	}
}
