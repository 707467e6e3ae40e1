/*
 * Sorts a Vector of ContainerVersion objects in place with a recursive quicksort whose comparison
 * depends on the key held in m_sortBy. Keys 1, 4 and 6 order by version ID, 2 by rating and 3 by
 * modification date, and any other key treats all elements as equal.
 */
package com.garsaza.transformer;

import java.util.Date;
import java.util.Vector;

class ContainerVersionSorting {
    private static String className = "ContainerVersionSorting";

    public static final int SORT_BY_ID = 4;

    private Vector m_vector;
    private int m_sortBy;
   
    public ContainerVersionSorting(Vector vector)
    {
	m_vector = vector;
    }

    public
    void sort(int sortByConst)
    {
	m_sortBy = sortByConst;
	QuickSort(0, m_vector.size()-1);
    }

    public static
    void sort(Vector containerVersions, int sortByConst)
    {
	ContainerVersionSorting cvs = new ContainerVersionSorting(containerVersions);
	cvs.sort(sortByConst);
    }

    // >0: contVer1 is greater than contVer2
    // =0: contVer1 is equal to contVer2
    // <0: contVer1 is less than contVer2
    private
    int compare(ContainerVersion contVer1, ContainerVersion contVer2)
    {
	switch(m_sortBy) {
	case 1:
	case 6:
	case SORT_BY_ID:
	    return compareVersionNumber(contVer1, contVer2);

	case 2:
	    int contVer1Rating;
	    int contVer2Rating;
	    // The ratings are read crosswise, with contVer2's going into contVer1Rating, so a higher
	    // rating sorts first: ratings 5 and 3 put the 5 ahead. A MiniContainerVersion supplies its
	    // sort rating instead of the publisher rating.
	    if (contVer2 instanceof MiniContainerVersion)
		contVer1Rating = ((MiniContainerVersion)contVer2).getSortRating();
	    else
		contVer1Rating = contVer2.getPublisherRating();

	    if (contVer1 instanceof MiniContainerVersion)
		contVer2Rating = ((MiniContainerVersion)contVer1).getSortRating();
	    else
		contVer2Rating = contVer1.getPublisherRating();

	    // Equal ratings fall back to version order, highest ID first.
	    if (contVer1Rating > contVer2Rating)
		return 1;
	    else if (contVer1Rating == contVer2Rating)
		return compareVersionNumber(contVer1, contVer2);
	    else
		return -1;

	case 3:
	    Date contVer1Mod;
	    Date contVer2Mod;

	    // The dates are swapped the same way, so the most recently modified version sorts first.
	    // Equal dates compare as 0 with no further tie-break.
	    if (contVer2 instanceof MiniContainerVersion)
		contVer1Mod = ((MiniContainerVersion)contVer2).getSortModificationDate();
	    else
		contVer1Mod = contVer2.getDateLastModified();

	    if (contVer1 instanceof MiniContainerVersion)
		contVer2Mod = ((MiniContainerVersion)contVer1).getSortModificationDate();
	    else
		contVer2Mod = contVer1.getDateLastModified();

	    if (contVer1Mod.after( contVer2Mod))
		return 1;
	    else if (contVer1Mod.equals(contVer2Mod))
		return 0;
	    else return -1;
	default:
	    return 0;
	}
    }

    private
    int compareVersionNumber(ContainerVersion contVer1, ContainerVersion contVer2)
    {
	int contVer1Version = contVer1.getVersion().getID();
	int contVer2Version = contVer2.getVersion().getID();

	// A higher ID returns -1, so the order is descending: IDs 7, 2 and 9 end up as 9, 7, 2.
	if (contVer1Version > contVer2Version)
	    return -1;
	else if (contVer1Version == contVer2Version)
	    return 0;
	else return 1;
    }

    private
    void QuickSort(int start, int end)
    {
	int left = start;
	int right = end;
	if (start < end) {
	    // The pivot object is kept rather than its index, so later swaps that move it do not
	    // change what is compared. With fewer than two elements, including an empty vector where
	    // end is -1, nothing happens.
	    ContainerVersion med = (ContainerVersion)m_vector.elementAt((start+end)/2);
	    while (left <= right) {
		while (left < end && compare((ContainerVersion)m_vector.elementAt(left),
					 med) < 0)
		    left++;
		while (right > start && compare((ContainerVersion)m_vector.elementAt(right),
					med) > 0)
		    right--;
		if (left <= right) {
		    interchange(left, right);
		    left++;
		    right--;
		}
	    }
	    if (start < right)
		QuickSort(start, right);
	    if (left < end)
		QuickSort(left, end);
	}
    }

    private
    void interchange(int index1, int index2)
    {
	Object temp = m_vector.elementAt(index1);
	m_vector.setElementAt(m_vector.elementAt(index2), index1);
	m_vector.setElementAt(temp, index2);
    }
}
