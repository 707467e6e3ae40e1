package com.brinera.changemgmt.rhino.fileformats.bqy;

import org.w3c.dom.Node;

/** provides ready access to information about a &quot;Sieve&quot; section type */
public class BrioSieve extends BrioSection {

    public BrioSieve(Node node) {
        super(node);
    }

    /** construct a Sieve from an existing BrioSection */
    public BrioSieve(BrioSection section) {
        // Wraps the given section's node, so both objects read the same underlying properties.
        this(section.getNode());
    }

    public String getName() {
        return getPropertyValue("Name");
    }
}
