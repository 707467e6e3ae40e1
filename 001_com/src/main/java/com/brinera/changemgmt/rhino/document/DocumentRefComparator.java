/*
 * Orders DocumentRef objects alphabetically by reference, ignoring case; the shared instance
 * suffices since it holds no state.
 */
package com.brinera.changemgmt.rhino.document;

import java.util.Comparator;

public class DocumentRefComparator implements Comparator {

	public static final DocumentRefComparator instance = new DocumentRefComparator();
	
	public int compare(Object first, Object second) {
		DocumentRef o0 = (DocumentRef)first;
		DocumentRef o1 = (DocumentRef)second;
		return o0.getReference().compareToIgnoreCase(o1.getReference());
	}
	
}
