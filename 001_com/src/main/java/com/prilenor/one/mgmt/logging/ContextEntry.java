/*
 * Pools ContextEntry stacks per thread: getInstance reuses one from the calling thread's cache or
 * builds a new one, and free clears an entry and puts it back. Each thread touches only its own
 * cache, so the unsynchronized stacks need no locking.
 */
package com.prilenor.one.mgmt.logging;

import com.prilenor.one.utils.UnsynchronizedStack;

class ContextEntry extends UnsynchronizedStack {

	private static final int STACK_CACHE_LENGTH = 16;

	private static ThreadLocal localCache = 
		new ThreadLocal() {
			protected Object initialValue() {
				return new UnsynchronizedStack();
			}
		};
	
	/**
	 * Constructor for ContextEntry.
	 */
	private ContextEntry() {
	}
	
	static ContextEntry getInstance() {
		UnsynchronizedStack cache = 
			(UnsynchronizedStack)localCache.get();
		ContextEntry entry = null;
		if (!cache.empty()) {
			entry = (ContextEntry)cache.pop();
		}
		if (entry == null) {
			entry = new ContextEntry();
		}
 		return entry;
	}

	static void free(ContextEntry entry) {
		if (entry != null) {
			entry.clear();
			UnsynchronizedStack cache = 
				(UnsynchronizedStack)localCache.get();
			// Once 16 entries are cached, further freed entries are simply dropped.
			if (cache.size() < STACK_CACHE_LENGTH) {
				cache.push(entry);
			}
		}
	}
	
	/**
	 * Shows only the top element, or null when the stack is empty or its top is null.
	 */
	public String toString() {
		if (this.size() == 0) {
			return null;
		}
		Object ret = this.peek();
		if (ret == null) {
			return null;
		} else {
			return ret.toString();
		}
	}

}
