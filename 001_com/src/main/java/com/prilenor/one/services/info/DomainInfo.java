package com.prilenor.one.services.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.proxy.DomainProxy;

/**
 * The base class for all structural information objects for domains within the system.
 * Such information structures are exchanged both locally (internal to the same JVM) and remotely (usually via CORBA).
 * 
 */
public class DomainInfo extends BusinessObjectInfo {
    /**
     * No constructor here sets the parent or the children, not even the copy constructor. Both
     * fields stay null until assigned directly, and copies never carry them over from the
     * original.
     */
    public DomainProxy mParent;

    public DomainProxy[] mChildren;

    /**
     * Default constructor
     */
    public DomainInfo() {
        super();
    }

    /**
     * Create a new empty, structural information instance of a domain.  This constructor should 
     * not be explicitly invoked.  It is available only for reflection services.
     * @hidden
     */
    public DomainInfo(Uuid resId) {
        super(resId);
    }

    /**
     * Create an information structure using a previously allocated federated name
     * and no description.
     * @param name A federated name for the information structure.
     */
    public DomainInfo(FederatedName name) {
        super(name);
    }

    /**
     * Create an information structure using a previously allocated federated name.
     * @param name A federated name for the information structure.
     * @param description A description associated with the structure.
     */
    public DomainInfo(FederatedName name, String description) {
        super(name, description);
    }

    /**
     * Create an information structure from another information structure.
     * The {@link FederatedName} of the resource is not cloned, only
     * the reference is cloned; as such there is a one-to-one relationship
     * from the contents of the information stucture, and the federated name type
     * remains consistent.
     * @param potentialCopy An information structure of the same type.
     *
     */
    public DomainInfo(DomainInfo potentialCopy) {
        super(potentialCopy);
    }
}
