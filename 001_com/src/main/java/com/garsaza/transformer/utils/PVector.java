/*
 * Implements a growable, cloneable array of Object references whose element count is tracked by
 * lastElement, the index of the last element (-1 when empty), so size() is lastElement + 1.
 * Appends and inserts call ensureCapacity first, which grows the backing array by doubling and
 * always keeps one slot spare beyond the requested minimum. Lookups come in two kinds:
 * removeElement, contains and find compare by identity, while indexOf compares with equals. The
 * class does no synchronization of its own.
 */
package com.garsaza.transformer.utils;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 *  The <code>PVector</code> class implements a growable array of Object
 *  objects. Once a vector is created, it can increase or decrease in size
 *  to accomodate adding or removing items.<p>
 */
public class PVector implements Cloneable, Serializable {

    /**
     * The array buffer into which the components of the vector are
     * stored. The capacity of the vector is the length of this array buffer.
     */
    protected Object data[];

    /**
     * The index of the last element in the vector
     */
    protected int lastElement = -1;


    /**
     * Constructs a vector.
     */
    public PVector() {
        this(10);
    }

    /**
     * A negative capacity throws NegativeArraySizeException. Zero is allowed and grows on the
     * first add: twice 0 is 0, so minCapacity + 1 = 2 is used instead.
     */
    public PVector(int initialCapacity) {
        data = new Object[initialCapacity];
    }

    /**
     * Sets the component at the specified <code>index</code> of this
     * vector to be the specified object. The previous component at that
     * position is discarded.
     * <p>
     * The index must be a value greater than or equal to 0
     * and less than the current size of the vector.
     *
     * @param      obj     what the component is to be set to.
     * @param      index   the specified index.
     */
    public void setElementAt(Object obj, int index) {
        // Only the upper bound is checked here; a negative index fails at the array access with
        // the same exception type.
        if (index > lastElement) {
            throw new ArrayIndexOutOfBoundsException(index + " > " + lastElement);
        }
        data[index] = obj;
    }

    /**
     * Adds the specified component to the end of this vector,
     * increasing its size by one. The capacity of this vector is
     * increased if its size becomes greater than its capacity.
     *
     * @param   obj   the component to be added.
     */
    public void addElement(Object obj) {
        // Asking for lastElement + 2 reserves room for the new element plus the spare slot. For
        // example, size 9 in a 10-slot array calls ensureCapacity(10), which sees 11 > 10 and
        // grows the array to 20.
        ensureCapacity(lastElement+2);
        // The pre-increment moves lastElement to the new slot before storing, so the size grows by
        // one.
        data[++lastElement] = obj;
    }

    /**
     * Returns the component at the specified <code>index</code>.
     * <p>
     * The index must be a value greater than or equal to 0 and less
     * than the current size of the vector.
     *
     * @param      index   an index into this vector.
     * @return     the component at the specified index.
     * @see        java.util.Vector#setElementAt
     */
    public Object elementAt(int index) {
        // As in setElementAt, only index > lastElement is checked here; negative indices fail at
        // the array access itself.
        if (index > lastElement) {
            throw new ArrayIndexOutOfBoundsException(index + " > " + lastElement);
        }
        return data[index];
    }

    /**
     * Returns the number of components in this vector.
     *
     * @return  the number of components in this vector.
     */
    public int size() {
        return lastElement+1;
    }

    /**
     * Returns the current capacity of this vector.
     *
     * @return  the current capacity of this vector.
     * @see        java.util.Vector#size()
     */
    public int capacity() {
        return data.length;
    }

    /**
     * Increases the capacity of this vector, if necessary, to ensure
     * that it can hold at least the number of components specified by
     * the minimum capacity argument.
     *
     * @param   minCapacity   the desired minimum capacity.
     */
    public void ensureCapacity(int minCapacity) {
        // The +1 keeps one slot beyond minCapacity, and growth takes the larger of double the
        // length and minCapacity + 1. For example, length 4 with minCapacity 10 grows to 11, not
        // 8.
        if (minCapacity + 1 > this.data.length) {
            Object[] olddata = data;
            int newCapacity = (this.data.length * 2);
            if (minCapacity+1 > newCapacity) {
                newCapacity = minCapacity+1;
            }
            this.data = new Object[newCapacity];
            // Copies the whole old array, including the slots past the last element.
            System.arraycopy(olddata, 0, data, 0, olddata.length);
        }
    }

    /**
     * Returns an enumeration of the components of this vector. The returned
     * <tt>Enumeration</tt> object will generate all items in this vector.
     * The first item generated is the item at index <tt>0</tt>, then the
     * item at index <tt>1</tt>, and so on.
     *
     * @return  an enumeration of the components of this vector.
     * @see     java.util.Enumeration
     */
    public Enumeration elements() {
	return new VectorEnumeration(this);
    }



    /**
     * Removes the first (lowest-indexed) occurrence of the argument
     * from this vector. If the object is found in this vector, each
     * component in the vector with an index greater or equal to the
     * object's index is shifted downward to have an index one smaller
     * than the value it had previously.
     *
     * @param   obj   the component to be removed.
     * @return  <code>true</code> if the argument was a component of this
     *          vector; <code>false</code> otherwise.
     */
    public boolean removeElement(Object obj) {
        // Searches by identity, so an equal but distinct object isn't found; indexOf is the
        // equals-based search.
        int i = 0;
        while(i <= lastElement &&
              data[i] != obj)
        {
            i++;
        }
        if(i <= lastElement) {
            data[i] = null;
            // j counts the elements after the removed one. For example, size 4 with the match at
            // index 1 gives j = 2, moving indexes 2 and 3 down to 1 and 2.
            int j = lastElement - i;
            if(j > 0) {
                System.arraycopy(data, i+1, data, i, j);
            }
            lastElement--;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns a clone of this vector. The copy will contain a
     * reference to a copy of the internal data array, not a reference
     * to the original internal data array of this vector.
     *
     * @return  a clone of this vector.
     */
    public Object clone() {
	// The new capacity is size + 1 but never under 10; for example, 30 elements (lastElement 29)
	// give 31.
	int newsize = (lastElement + 2 > 10 ? lastElement+2 : 10);
        // A new PVector is built instead of calling super.clone, so the copy is always a plain
        // PVector. Only references are copied, so the elements themselves are shared with this
        // vector.
        PVector v = new PVector(newsize);
	if(lastElement != -1) {
	    System.arraycopy(this.data, 0, v.data, 0, lastElement+1);
	}
        v.lastElement = lastElement;
        return v;
    }

    /**
     * Tests if the specified object is a component in this vector.
     *
     * @param   elem   an object.
     * @return  <code>true</code> if the specified object is a component of
     *          this vector; <code>false</code> otherwise.
     */
    public boolean contains(Object elem) {
        int i = 0;
        while(i <= this.lastElement &&
              data[i] != elem)
        {
            i++;
        }
        // The element was found exactly when the scan stopped before passing the last element.
        return (i <= this.lastElement);
    }

    /**
     * Removes all components from this vector and sets its size to zero.
     */
    public void removeAllElements() {
        // Clears the live slots so they no longer hold references; the capacity stays as it is.
        for(int i = 0; i <= this.lastElement; i++) {
            data[i] = null;
        }
        this.lastElement = -1;
    }

    /**
     * Tests if this vector has no components.
     *
     * @return  <code>true</code> if and only if this vector has
     *          no components, that is, its size is zero;
     *          <code>false</code> otherwise.
     */
    public boolean isEmpty() {
        return (this.lastElement == -1);
    }


    /**
     * Searches for the first occurence of <code>element</code> in this
     * vector. The equals method is used in this loop.
     *
     * @param   element   an object.
     * @return  the index of the first occurrence of the argument in this
     *          vector; returns <code>-1</code> if the object is not
     *          found.
     */
    public int indexOf (Object element) {
        int i = 0;
        // A null argument matches null entries; otherwise the stored object's equals decides,
        // called with element as its argument.
        while(i <= lastElement &&
              !(data[i] == null ? element == null : data[i].equals(element)))
        {
            i++;
        }
        return (i <= lastElement) ? i : -1;
    }

    /**
     * Searches for the first occurence of <code>element</code> in this
     * vector. The == method is used in this loop.
     *
     * @param   element   an object.
     * @return  the index of the first occurrence of the argument in this
     *          vector; returns <code>-1</code> if the object is not
     *          found.
     */
    public int find(Object element) {
        int i = 0;
        // Matches by identity like contains, but returns the position, or -1 when absent.
        while(i <= lastElement &&
              data[i] != element)
        {
            i++;
        }
        return (i <= lastElement) ? i : -1;
    }

    /**
     * Returns the last component of the vector.
     *
     * @return  the last component of the vector, i.e., the component at index
     *               <code>size()-1</code>.
     * @throws NoSuchElementException if this vector is empty.
     */
    public Object lastElement() {
        // Here the field lastElement, an index, is read inside the method of the same name, which
        // returns the object.
        if(lastElement == -1) {
	throw new NoSuchElementException("lastElement");
        }
        return data[lastElement];
    }

    /**
     * Returns the first component of the vector.
     *
     * @return  the first component.
     * @throws NoSuchElementException if this vector is empty.
     */
    public Object firstElement() {
        if(lastElement == -1) {
		throw new NoSuchElementException("lastElement");
        }
        return data[0];
    }

    /**
     * Deletes the component at the specified index. Each component in
     * this vector with an index greater or equal to the specified
     * <code>index</code> is shifted downward to have an index one
     * smaller than the value it had previously.
     *
     * <p>The index must be a value greater than or equal to 0 and less
     * than the current size of the vector.
     *
     * @param      index the index of the object to remove.
     */
    public void removeElementAt(int index) {
        // Valid indices run from 0 to lastElement; removing the last element gives j = 0, so it is
        // just cleared and the size shrinks.
        if(index > lastElement) {
            throw new ArrayIndexOutOfBoundsException(index + " > " + lastElement);
        }
        else {
            data[index] = null;
            int j = lastElement - index;
            if(j > 0) {
                System.arraycopy(data, index+1, data, index, j);
            }
            lastElement--;
        }
    }

    /**
     * Inserts the specified object as a component in this vector at the
     * specified <code>index</code>. Each component in this vector with
     * an index greater or equal to the specified <code>index</code> is
     * shifted upward to have an index one greater than the value it had
     * previously.
     *
     * <p>The index must be a value greater than or equal to 0 and less
     * than the current size of the vector.
     *
     * @param      obj     the component to insert.
     * @param      index   where to insert the new component.
     * @exception  ArrayIndexOutOfBoundsException if the index was invalid.
     */
    public void insertElementAt(Object obj, int index) {
        // Inserting at size() is rejected, so appending must go through addElement; valid indices
        // run from 0 through lastElement.
        if(index > lastElement) {
            throw new ArrayIndexOutOfBoundsException(index + " > " + lastElement);
        }
        else if(index < 0) {
	throw new ArrayIndexOutOfBoundsException(index + " < 0 ");
        }
        else {
            ensureCapacity(lastElement+2);
            // j counts the elements from index to the end. For example, size 3 with an insert at 1
            // gives j = 2, moving indexes 1 and 2 up to 2 and 3 before the new object goes into
            // slot 1.
            int j = lastElement - index + 1;
            if(j > 0) {
                System.arraycopy(data, index, data, index+1, j);
            }
            data[index] = obj;
            lastElement++;
        }
    }

    /**
     * Sets the size of this vector. If the new size is greater than the
     * current size, new <code>null</code> items are added to the end of
     * the vector. If the new size is less than the current size, all
     * components at index <code>newSize</code> and greater are
     * discarded.
     *
     * @param   newSize   the new size of this vector.
     * @exception  ArrayIndexOutOfBoundsException if new size is negative.
     */
    public void setSize(int newSize) {
        if (newSize < 0) {
            throw new ArrayIndexOutOfBoundsException(newSize + " < 0 ");
        }
        // ensureCapacity(newSize) leaves room for newSize elements plus the spare slot.
        ensureCapacity(newSize);
        // When shrinking, the dropped slots are cleared; when growing, this loop does nothing.
        for(int j = newSize; j <= this.lastElement; j++) {
            this.data[j] = null;
        }
        // The size becomes newSize directly, so setSize(0) empties the vector.
        this.lastElement = newSize-1;
    }
}
