/*
 * Collection contract extended with push, pop, getFirst and getLast, the operations
 * EventSourceImpl's local queue relies on.
 */
package com.prilenor.one.component.event.impl;

import java.util.Collection;

public interface Queue extends Collection {

    boolean push(Object obj);


    Object getFirst();


    Object getLast();


    Object pop();


    int size();


    boolean isEmpty();


    boolean contains(Object obj);


    void clear();


    boolean equals(Object obj);


    int hashCode();

}
