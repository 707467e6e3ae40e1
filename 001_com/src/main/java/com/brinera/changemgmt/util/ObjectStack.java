package com.brinera.changemgmt.util;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.Iterator;

/**
 * A stack of objects.
 * 
 * This is a LIFO.
 * 
 */
public class ObjectStack {
    
    //
    // Construction
    //

    public ObjectStack() {
        // The top of the stack is the end of the list, so push and pop work at the tail without
        // shifting elements.
        stack = new ArrayList();
    }
    
    
    //
    // Stack methods
    //

    /**
     * Remove all the elements in the stack.
     */
    public void clear() {
        stack.clear();
    }
    

    /**
     * Test if the stack is empty.
     * @return true if stack is empty, otherwise, returns false.
     */
    public boolean isEmpty() {
        return stack.isEmpty();
    } 
    
    /**
     * Gets the top element at the stack without removing it.
     *
     * @return   The top Element.
     * @exception EmptyStackException  if the stack is empty.
     */   
    public Object peek() {
        int len = stack.size();
        if (len == 0) throw new EmptyStackException();
        return stack.get(len - 1);
    }
    
    /**
     * Gets the top element at the stack and removes it.
     *
     * @return   The top Element.
     * @exception EmptyStackException  if the stack is empty.
     */       
    public Object pop() {
        int len = stack.size();
        if (len == 0) throw new EmptyStackException();
        Object  obj = stack.get(len - 1);
        // Removes by index. Removing by object would take the first equal element, not the top
        // one.
        stack.remove(len - 1);
        return obj;
    }
    
    /**
     * Puts an object on the stack.
     *
     * @param obj the object.
     */ 
    public void push(Object obj) {
        stack.add(obj);
    }
    
    /**
     * Return the number of objects on the stack.
     *
     * @return Returns the number of objects on the stack.
     */ 
    public int size() {
        return stack.size();
    }

    /**
     * Returns the 1-based position in the stack of the specified object.
     *
     * @param  obj  the object to look for.
     * @return the 1-based position from the topmost position on the
     * stack at which this object occurs, or <code>-1</code> if the object is
     * not on the stack.
     */
    public int search(Object obj) {
        // lastIndexOf finds the occurrence nearest the top, compared with equals. With a, b, c
        // pushed, search(c) is 1 and search(a) is 3.
        int start = stack.lastIndexOf(obj);
        return start == -1 ? -1 : stack.size() - start;
    }

    /**
     * Gets the forward iterator of this stack.
     *
     * @return a forward iterator of the objects in the stack.
     */
    public Iterator forwardIterator() {
        // Iterates from bottom to top, in push order. Removing through the iterator changes the
        // stack.
        return stack.iterator();
    }

    @Override
    public String toString () {
        // Lists the bottom element first. An empty stack gives "".
        StringBuffer stackBuffer = new StringBuffer();
        for (Iterator iter = stack.iterator(); iter.hasNext(); ) {
            stackBuffer.append(iter.next());
            if (iter.hasNext()) stackBuffer.append(", ");
        }
        return stackBuffer.toString();
    }


    //
    // Data memebers
    //

    /**
     * The underlying collection for the stack.
     */
    private ArrayList stack;
    
}
