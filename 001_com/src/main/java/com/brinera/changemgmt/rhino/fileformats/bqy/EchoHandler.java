/*
 * Collects each section a matcher hands it, in arrival order. It can then print them to standard
 * error numbered from 1, or return one by that 1-based number.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import java.util.Vector;

/** provides a handler that collects matches and echoes them to standard error */
class EchoHandler implements SectionMatcher.Handler {
    Vector vector = new Vector();

    public void handle(BrioSection section) {
        vector.add(section);
    }

    public void display() {
        System.err.println();
        System.err.println("Number of Matches: " + vector.size());
        System.err.println();
        for (int i = 0; i < vector.size(); i++) {
            System.err.print("  ");
            // The nested checks right-align numbers below 10000 in a four-character field: item 7
            // gets three extra spaces, item 42 gets two, and item 1000 gets none.
            if (i + 1 < 1000) {
                System.err.print(" ");
                if (i + 1 < 100) {
                    System.err.print(" ");
                    if (i + 1 < 10) {
                        System.err.print(" ");
                    }
                }
            }
            BrioSection section = (BrioSection) vector.elementAt(i);
            String path = section.getPathWithContext();
            System.err.println("" + (i + 1) + " " + path);
        }
        System.err.println();
    }

    public BrioSection getResult(int i) {
        // The argument counts from 1, so getResult(1) returns the first collected section.
        if (i - 1 < vector.size()) {
            return (BrioSection) vector.elementAt(i - 1);
        } else {
            System.err.println("Attempt to retrieve item "
                            + (i - 1) + " from"
                            + " result set of size " + vector.size());
            return null;
        }
    }

    public int size() {
        return vector.size();
    }

}
