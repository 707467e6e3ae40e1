package com.brinera.changemgmt.rhino.fileformats.bqy;

import java.util.Vector;

/** a list of BrioSection objects */
public class BrioSectionList extends Vector {

	/**
	 * Throws ClassCastException if something other than a BrioSection was added to the list.
	 */
	public BrioSection item(int index) {
		return (BrioSection)super.elementAt(index);
	}
}
