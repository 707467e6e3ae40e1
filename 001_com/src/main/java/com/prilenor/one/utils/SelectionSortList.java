package com.prilenor.one.utils;

import java.util.List;

// Recursive selection sort over a list of Comparable elements


public class SelectionSortList {

 /**
  * A null or empty list is left unchanged.
  */
 public static void sort(List a) {

  // Remember to test on null array

  if ( a == null ) return;

  // Remember 0 elements

  if ( a.size() > 0 )

   sort(a, 0, a.size()-1);
 }

 /**
  * Sorts the inclusive range [leftEnd, rightEnd] in place in ascending order. Elements must be
  * mutually Comparable and the list must support set(). Recursion goes one level per element.
  */
 public static void sort(List a, int leftEnd, int rightEnd) {

  if (leftEnd >= rightEnd)
    return; // basis

  // index of the smallest element in positions leftEnd between right End
  int smallest = select(a, leftEnd, rightEnd);

  // Switch
  Object temp = a.get(leftEnd);
  a.set(leftEnd, a.get(smallest));
  a.set(smallest, temp);

  sort(a, leftEnd + 1, rightEnd);

 }

 private static int select(List a, int leftEnd, int rightEnd) {

  // return index of smallest element between leftEnd and rightEnd

  int minIndex = leftEnd;
  Comparable min = (Comparable) a.get(minIndex);

  for (int i = leftEnd + 1; i <= rightEnd; i++)
   if ((((Comparable)a.get(i)).compareTo(min) < 0) ) {
    minIndex = i; // Position
    min = (Comparable) a.get(minIndex); // Element
   }

  return minIndex;
 }
}
