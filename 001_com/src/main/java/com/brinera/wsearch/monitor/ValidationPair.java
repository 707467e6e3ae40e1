/*
 * Holds a collection of uncontactableMonitors and a collection of documentDescriptors together in
 * final public fields that the constructor sets.
 */
package com.brinera.wsearch.monitor;

import java.util.Collection;

public class ValidationPair {

    public final Collection uncontactableMonitors;

    public final Collection documentDescriptors;

    public ValidationPair(Collection uncontactableMonitors, Collection documentDescriptors) {
        this.uncontactableMonitors = uncontactableMonitors;
        this.documentDescriptors = documentDescriptors;
    }
}
