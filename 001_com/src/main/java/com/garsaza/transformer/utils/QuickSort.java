package com.garsaza.transformer.utils;

import java.util.Vector;

public class QuickSort 
{
	public static void sort(Vector elements)
	{
		// A null vector is left alone. An empty one becomes sort(0,-1), which does nothing.
		if(elements!=null)
			sort(elements, 0, elements.size()-1);
	}

	/**
	 * Sorts the inclusive range lowerIndex..higherIndex in place by Sortable.compare, so every
	 * element in it must implement Sortable. Equal elements may change order.
	 */
	public static void sort(Vector elements, int lowerIndex, int higherIndex) 
	{
		int i = lowerIndex;
		int j = higherIndex;
		if(lowerIndex<higherIndex)
		{
			// the pivot is the element at the middle index
			Sortable pivot =(Sortable)elements.elementAt(lowerIndex+(higherIndex-lowerIndex)/2);
			// Divide into two arrays
			while (i <= j) 
			{ 
				// The index bounds keep both scans inside the range.
				while (i < higherIndex &&
					((Sortable)elements.elementAt(i)).compare(pivot) < 0)
					i++;
				while (j > lowerIndex && 
					((Sortable)elements.elementAt(j)).compare(pivot)> 0)
					j--;    
				if (i <= j) 
				{
					// Swapping even when i equals j, then stepping both indexes, makes i pass j
					// and ends the loop.
					interchange(elements, i, j);
					//move index to next position on both sides
					i++;
					j--;
				}
			}
			// sort both parts recursively
			if (lowerIndex < j)
				sort(elements, lowerIndex, j);
			if (i < higherIndex)
				sort(elements, i, higherIndex);
		}
	}

	private static void interchange(Vector elements, int i, int j) 
	{
		Object temp = elements.elementAt(i);
		elements.setElementAt(elements.elementAt(j), i);
		elements.setElementAt(temp, j);
	}
}
