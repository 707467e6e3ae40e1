/*
 * Adds non-destructive, head-first inspection to ObjectQueue through a snapshot iterator, plus a
 * tail append that bypasses push.
 */
package com.prilenor.one.component.event.impl;

import java.util.Collection;
import java.util.Iterator;

/**
 * An ObjectQueue whose elements can be looked at, head first, without taking them off.
 */
public class PeekableObjectQueue extends ObjectQueue implements PeekableQueue {

    public PeekableObjectQueue() {
        super();
    }

    public PeekableObjectQueue(Collection c) {
        super(c);
    }

    /**
     * Appends at the tail, as ObjectQueue.push does, for subclasses that give push another
     * meaning.
     */
    public boolean pushToTail(Object obj) {
        m_list.addLast(obj);
        return true;
    }

    /**
     * Walks the elements present when it is called, head first; pushes and pops made while it
     * walks do not disturb it.
     */
    public QueueIterator queueIterator() {
        // The copy costs time and memory in proportion to the queue's size on every call. Elements
        // popped afterward still appear in the walk.
        final Iterator it = new java.util.ArrayList(m_list).iterator();
        return new QueueIterator() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public Object next() {
                return it.next();
            }

            public void remove() {
                // Removal is refused because it would affect only the copy.
                throw new UnsupportedOperationException();
            }
        };
    }
}
