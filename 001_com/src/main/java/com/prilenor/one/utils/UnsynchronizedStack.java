package com.prilenor.one.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EmptyStackException;

/**
 * A stack on ArrayList with no locking; the top is the last list element. Threads that share one
 * must synchronize themselves.
 */
public class UnsynchronizedStack extends ArrayList {
  
	/**
	 * Creates an empty Stack.
	 */
	public UnsynchronizedStack() {
	}
  
  /**
   * Constructs a Stack with the specified capacity.
   * @param capacity The capacity.
   */
  public UnsynchronizedStack(int capacity) {
    super(capacity);
  }
  
  public UnsynchronizedStack(Collection collection) {
    super(collection);
  }
  
  /**
   * Moves non-null elements in array order, so the last one ends on top, and nulls their slots.
   * Returns the number moved, or 0 for a null array.
   */
  public int safeTakeAll(Object[] e) {
    int taken = 0;
    if (e != null) {
      // Reserves room for every slot, including null ones, so the adds below need at most this one
      // growth.
      ensureCapacity(size() + e.length);
      for (int i = 0; i < e.length; i++) {
        // only add the non null elements, and then null
        // them in the original array so that the user
        // can be assured that the member was copied
        // to the Stack                
        if (e[i] != null) {
          add(e[i]);
          e[i] = null;
          taken++;
        }
      }
    }
    return taken;
  }
  
  /**
   * Tests if the Stack is empty.
   * @return <CODE>true</CODE> if empty, <CODE>false</CODE> otherwise.
   */
  public boolean empty() {
    return size() == 0;
  }
  
  /**
   * Returns what is on top of the Stack without removing it.
   * @return The top of the Stack.
   * @throws EmptyStackException when the stack is empty
   */
  public Object peek() throws EmptyStackException {
    int size = size();        
    if (size <= 0) throw new EmptyStackException();
    return get(size - 1);
  }

  /**
   * Returns what is located at a specific index into the Stack
   * without removing it. Note: The top of the stack is always at item 0.
   *
   * @param index the top offset into the stack
   * @return The item at the offset of the Stack.
   * @throws EmptyStackException when the stack is empty
   * @throws IndexOutOfBoundsException when the index is out of bounds
   */
  public Object peek(int index) throws EmptyStackException {
    // Offset 0 is the top, e.g. with size 3, peek(0) reads element 2 and peek(2) reads element 0.
    // An offset past the bottom throws EmptyStackException; a negative offset lands past the end
    // and get throws IndexOutOfBoundsException.
    index = size() - index - 1;        
    if (index < 0) throw new EmptyStackException();
    return get(index);
  }
  
  /**
   * Removes what is on top of the Stack.
   * @return The element removed.
   * @throws EmptyStackException when the stack is empty
   */
  public Object pop() throws EmptyStackException {
    int size = size();
    if (size <= 0) throw new EmptyStackException();
    return remove(size - 1);
  }
  
  /**
   * Removes specified number from the stack.
   *
   * @param top the number to remove from the top of the stack
   * @throws EmptyStackException when the stack is empty
   */
  public void pop(int top) throws EmptyStackException {
    int size = size();
    if (size <= 0) throw new EmptyStackException();
    // Asking for more than the stack holds empties it instead of failing; otherwise the range
    // [size-top, size) is removed.
    if (size <= top) clear();
    else removeRange(size - top, size);
  }
  
  /**
   * Adds an element to the top of the Stack.
   * @param e The element to add.
   * @return The element added.
   * @throws NullPointerException when e is null.
   */
  public Object push(Object e) {
    // Only push rejects null; the inherited ArrayList add does not.
    if (e == null) throw new NullPointerException();
    add(e);
    return e;
  }
  
  /**
   * Returns the distance from the top of the Stack of the specified
   * element.  Uses Object.equals() to compare elements in the stack.
   *
   * @param o The element to search for.
   * @return The distance from the top of the stack where the item
   *          is located or -1 if the element isn't on the stack.
   */
  public int search(Object o) {
    // The distance is 1 at the top, matching java.util.Stack.search. A null argument throws
    // NullPointerException.
    for (int i = size() - 1, d = 1; i >= 0; i--, d++)
      if (o.equals(get(i))) return d;
    return -1;
  }
  
}
