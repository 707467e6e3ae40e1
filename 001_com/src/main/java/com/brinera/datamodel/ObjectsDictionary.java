package com.brinera.datamodel;

import com.prilenor.one.common.Uuid;

/**
 * A class representing a collection of 'inlined' objects referenced by this
 * object. The objects are mapped according to the index that they were inlined
 * under.
 */

public class ObjectsDictionary extends CommonObject {
	/**
	 * Entries go into the same property map as IDENTIFIER, LOADED and HIDDEN, keyed by Uuid
	 * instead of Integer.
	 */
	public void set(Uuid index, CommonObject object) {
		setProperty(index, object);
	}

	public void remove(Uuid index) {
		removeProperty(index);
	}

	public CommonObject get(Uuid index) {
		return (CommonObject) getProperty(index);
	}

	public void refreshDictionary() {

	}
}
