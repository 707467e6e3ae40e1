/*
 * Queue that also offers iterators over its contents.
 */
package com.prilenor.one.component.event.impl;

import java.util.Iterator;

public interface PeekableQueue extends Queue{

    public Iterator iterator();


    public QueueIterator queueIterator();

}
