package com.prilenor.one.services.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;

/**
 * The base class for all structural information objects for resources within the system.
 * Such information structures are exchanged both locally (internal to the same JVM) and remotely (usually via CORBA).
 * BusinessObjectInfo resources support full {@link Object#clone()} semantics, so that each instance should
 * always return a resource that is identical to the original, though may in fact be structurally
 * a new instance of the same instance type as the original, and fully extend from BusinessObjectInfo.
 * 
 * @see Object#clone()
 *
 */
public class BusinessObjectInfo extends ResourceInfo implements Cloneable {

    /**
     * Universally unique identifier for serialization operations.
     */
    static final long serialVersionUID = 3373903531728363183L;


    /**
     * Create a new empty, structural information instance.
     * This constructor should not be explicitly invoked.  It is available 
     * only for reflection services.
     * @hidden
     */
    public BusinessObjectInfo() {
        // Every constructor here only forwards to ResourceInfo, so all state of this type is set
        // and kept there.
        super();
    }

    /**
     * Create a new empty, structural information object for a resource.  This constructor should 
     * not be explicitly invoked.  It is available only for reflection support.
     * @hidden
     */
    public BusinessObjectInfo(Uuid resId) {
        super(resId);
    }

    /**
     * Create an information structure using a previously allocated federated name
     * and no description.
     * @param name A federated name for the information structure.
     */
    public BusinessObjectInfo(FederatedName name) {
        super(name);
    }

    /**
     * Create an information structure using a previously allocated federated name.
     * @param name A federated name for the information structure.
     * @param description A description associated with the structure.
     */
    public BusinessObjectInfo(FederatedName name, String description) {
        super(name, description);
    }

    /**
     * Create an information structure from another information structure.
     * The {@link FederatedName} of the resource is not cloned, only
     * the reference is cloned; as such there is a one-to-one relationship
     * from the contents of the information stucture, and the federated name type
     * remains consistent.
     * @param potentialCopy An information structure of the same type.
     */
    public BusinessObjectInfo(BusinessObjectInfo potentialCopy) {
        // The copy holds exactly what the superclass copies from potentialCopy, because this class
        // declares no fields of its own.
        super(potentialCopy);
    }


    /**
     * Create an information structure from a previous information structure
     * while potentially maintaining a one-to-one relationship with the federated
     * name.
     * @param potentialCopy The previous information structure.
     * @param cloneFName Whether or not to clone the associated {@link FederatedName} 
     * (true) or simply attach a new reference (false).  Cloning should only
     * be used when migrating objects to another server.
     * @hidden
     */
    public BusinessObjectInfo(BusinessObjectInfo potentialCopy, boolean cloneFName) {

        // Whether the federated name is cloned or shared is decided entirely by the superclass
        // from cloneFName. As the contract above says, true is meant for migrating objects to
        // another server.
        super(potentialCopy, cloneFName);
    }

} // End class BusinessObjectInfo
