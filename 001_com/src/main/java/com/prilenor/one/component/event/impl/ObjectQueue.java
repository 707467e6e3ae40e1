/*
 * Backs a FIFO queue with a LinkedList, adding at the tail and taking from the head.
 * AbstractCollection's inherited operations work through the iterator and methods defined here.
 * The list is protected so subclasses can reach it directly.
 */
package com.prilenor.one.component.event.impl;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * A first-in first-out Queue of objects: push adds at the tail, pop takes from the head.
 */
public class ObjectQueue extends AbstractCollection implements Queue {

    protected LinkedList m_list = new LinkedList();

    public ObjectQueue() {
    }

    public ObjectQueue(Collection c) {
        m_list.addAll(c);
    }

    public boolean push(Object obj) {
        m_list.addLast(obj);
        return true;
    }

    /**
     * add goes through push, so a subclass that overrides push changes add as well.
     */
    public boolean add(Object obj) {
        return push(obj);
    }

    /**
     * @throws NoSuchElementException when the queue is empty
     */
    public Object pop() {
        return m_list.removeFirst();
    }

    public Object getFirst() {
        // Returns null on an empty queue, so a null result can also mean a null element stored at
        // that end.
        return m_list.isEmpty() ? null : m_list.getFirst();
    }

    public Object getLast() {
        return m_list.isEmpty() ? null : m_list.getLast();
    }

    public int size() {
        return m_list.size();
    }

    public boolean isEmpty() {
        return m_list.isEmpty();
    }

    public boolean contains(Object obj) {
        return m_list.contains(obj);
    }

    public void clear() {
        m_list.clear();
    }

    public Iterator iterator() {
        // Live iterator: removing through it removes from the queue, and AbstractCollection's
        // remove and retainAll depend on that.
        return m_list.iterator();
    }

    public boolean equals(Object obj) {
        // Compares contents in order with any ObjectQueue, subclasses included.
        return (obj instanceof ObjectQueue) && m_list.equals(((ObjectQueue) obj).m_list);
    }

    public int hashCode() {
        return m_list.hashCode();
    }
}
