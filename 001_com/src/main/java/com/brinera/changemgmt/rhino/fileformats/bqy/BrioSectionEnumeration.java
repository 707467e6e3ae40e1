/*
 * Walks a vector front to back with a private cursor, reading its current size on each check.
 * Calling nextElement past the end makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import java.util.Enumeration;
import java.util.Vector;

public class BrioSectionEnumeration implements Enumeration {

    private int    index = 0;
    private Vector vector;

    public BrioSectionEnumeration(Vector vector) {
        this.vector = vector;
    }

    /* (non-Javadoc)
     * @see java.util.Enumeration#hasMoreElements()
     */
    public boolean hasMoreElements() {
        return (index < vector.size());
    }

    /* (non-Javadoc)
     * @see java.util.Enumeration#nextElement()
     */
    public Object nextElement() {
        return vector.elementAt(index++);
    }

}
