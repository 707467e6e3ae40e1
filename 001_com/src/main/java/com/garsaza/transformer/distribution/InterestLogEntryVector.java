package com.garsaza.transformer.distribution;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.utils.QuickSort;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/***
 * contains a vector of InterestLogEntrys.
 * <br>
 * @see com.garsaza.transformer.distribution.InterestLogEntry
 */

public class InterestLogEntryVector extends Transferable {

	/**
	 * Holds InterestLogEntry objects only. elementAt casts on read, so any other element added
	 * through append or unmarshal fails there with ClassCastException.
	 */
	private Vector c_vector = new Vector();
	/**
	 * Constructor
	 */

	public InterestLogEntryVector() {

	}
	/**
	 * Adds a new entry to the internal vector
	 * @param entry InterestLogEntry
	 */

	public void addElement(InterestLogEntry entry) {
		c_vector.addElement(entry);
	}
	/**
	 * Sets the element at the particular index
	 * @param entry InterestLogEntry
	 * @param index integer
	 */

	public void setElementAt(InterestLogEntry entry, int index) {
		// Vector throws ArrayIndexOutOfBoundsException if index is not below size(). This only
		// replaces an element and never grows the vector.
		c_vector.setElementAt(entry, index);
	}
	/**
	 * Returns the element at the particular index
	 * @param index int
	 * @return InterestLogEntry
	 */

	public InterestLogEntry elementAt(int index) {
		return ((InterestLogEntry) c_vector.elementAt(index));
	}
	/**
	 * Appends the ilev vector to the internal vector
	 * @param ilev InterestLogEntryVector
	 */

	public synchronized void append(InterestLogEntryVector ilev) {
		// A null argument is a no-op. The entries themselves are shared with ilev, not copied.
		if (ilev != null) {
			Enumeration enumeration = ilev.elements();
			while (enumeration.hasMoreElements())
				c_vector.addElement(enumeration.nextElement());
		}
	}
	/**
	 * Returns if the internal vector is empty or not
	 * @return boolean
	 */

	public boolean isEmpty() {
		return (c_vector.isEmpty());
	}
	/**
	 * Removes all the element in the vecotr.
	 */

	public void removeAllElements() {
		c_vector.removeAllElements();
	}
	/**
	 * Returns the size of the internal vector
	 * @return int
	 */

	public int size() {
		return (c_vector.size());
	}
	/**
	 * Returns the elements of the vector
	 * @return Enumeration
	 */

	public Enumeration elements() {
		return (c_vector.elements());
	}
	/**
	 * serialize
	 * @param trcp TRCP
	 * @throws Exception
	 */

	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendVector(c_vector);
	}
	/**
	 * de-serialize
	 * @param trcp TRCP
	 * @param path Stores large strings by writing them as files, the path containing the files.
	 * @throws Exception
	 */

	public void unmarshal(TRCP trcp, File path) throws Exception {
		super.unmarshal(trcp, path);
		// Replaces the whole vector with the received one, dropping any entries held before.
		c_vector = trcp.receiveVector(path);
	}

	public void print(int level) {
		super.print(level);
		printVector(level + 1, c_vector, "c_vector");
	}

	/**
	 *	Sort the InteresstLogEntryVector in descending order based on the compare function
	 */

	void sort() {
		// The order comes from InterestLogEntry.compare, which ranks a later start time ahead of
		// an earlier one.
		QuickSort.sort(c_vector);
	}
}
