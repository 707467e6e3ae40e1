/*
 * Raw Iterator subtype that redeclares hasNext and a next returning Object.
 */
package com.prilenor.one.component.event.impl;

import java.util.Iterator;

public interface QueueIterator extends Iterator
{

	public boolean hasNext();
	public Object  next();

}
