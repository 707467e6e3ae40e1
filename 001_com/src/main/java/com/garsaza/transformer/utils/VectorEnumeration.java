/*
 * Package-private Enumeration that walks a PVector by index, reading each element under the
 * vector's lock.
 */
package com.garsaza.transformer.utils;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates the elements of a PVector from index 0 upward.
 */
final class VectorEnumeration implements Enumeration {
    private PVector vector;
    private int count;

    VectorEnumeration(PVector v) {
        vector = v;
        count = 0;
    }

    public boolean hasMoreElements() {
        return count < vector.size();
    }

    public Object nextElement() {
        // The size check and the read happen under one lock, and count advances only when an
        // element is returned.
        synchronized (vector) {
            if (count < vector.size()) {
                return vector.elementAt(count++);
            }
        }
        throw new NoSuchElementException("VectorEnumeration");
    }
}
