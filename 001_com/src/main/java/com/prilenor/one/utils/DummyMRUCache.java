package com.prilenor.one.utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Trivial "placeholder" used as a dummy MRUCache object
 *  from the inner class. 
 */
class DummyMRUCache implements Serializable 
{
	DummyMRUCache() 
	{}

	/** Writes the default fields followed by a zero count.
	 */
	synchronized void writeObject(ObjectOutputStream s)
		throws IOException
    {
		s.defaultWriteObject();
		// The count is always zero. readObject must consume exactly one int to stay aligned with
		// what is written here.
		s.writeInt(0);
    }

	/** Reads the default fields followed by the count written by writeObject.
	 */
	synchronized void readObject(ObjectInputStream s)
		throws IOException, ClassNotFoundException
	{
		s.defaultReadObject();
		s.readInt();
	}
}
