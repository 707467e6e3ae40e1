package com.prilenor.one.services.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.NotImplementedException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.utils.PlatformReader;
import com.prilenor.one.utils.PlatformSerializable;
import com.prilenor.one.utils.PlatformWriter;

import java.lang.reflect.Constructor;

import org.omg.CORBA.portable.IDLEntity;

/**
 * The base class for all structural information objects for resources within the system.
 * Such information structures are exchanged both locally (internal to the same JVM) and remotely 
 * (usually via CORBA).  ResourceInfo resources support full {@link Object#clone()} semantics, so 
 * that each instance should always return a resource that is identical to the original, though may
 * in fact be structurally a new instance of the same instance type as the original, and fully 
 * extend from ResourceInfo.
 * 
 * @see Object#clone()
 */
public class ResourceInfo extends IdentityInfo implements PlatformSerializable, Cloneable {
    /**
     * Logging facilities
     */
    private static Log log = Log.getLog(ResourceInfo.resourceInfoClass == null
            ? (ResourceInfo.resourceInfoClass = loadClass("com.prilenor.one.services.info.ResourceInfo"))
            : ResourceInfo.resourceInfoClass);

    /**
     * Universally unique identifier class for serialization sub-versions
     */
    static final long serialVersionUID = 560199143334695320L;

    private static final java.lang.Class[] DEFAULT_INFO_CONSTRUCTOR = { };    // empty constructor list

    private static final java.lang.Object[] DEFAULT_INFO_CONSTRUCTOR_PARAM = { }; // empty constructor list param

    /**
     * Cached ResourceInfo class, loaded on first use.
     */
    static Class resourceInfoClass;

    /**
     * Create a new empty, structural information instance of a resource.  This constructor should 
     * not be explicitly invoked.  It is available only for reflection services.
     * @hidden
     */
    public ResourceInfo() {
        super();
    }

    /**
     * Create a new empty, structural information instance of a resource.  This constructor should 
     * not be explicitly invoked.  It is available only for reflection services.
     * @hidden
     */
    public ResourceInfo(Uuid resId) {
        super(resId);

    }

    /**
     * Create a new structural information instance of a resource 
     * given a previously allocated federated name.
     * @param name A federated name for the resource (if appropriate).
     */
    public ResourceInfo(FederatedName name) {
        super(name);

    }

    /**
     * Create a new structural information instance of a resource 
     * giving a previously allocated federated name and a description
     * for the resource.
     * @param name The federated name for the resource.
     * @param description The description for the resource.
     */
    public ResourceInfo(FederatedName name, String description) {

        super(name, description);
    }

    /**
     * Create a cloned resource information instance 
     * from another information structure that must be of the 
     * same instance type.
     * @param potentialCopy An instance of a matching information structure.
     */
    public ResourceInfo(ResourceInfo potentialCopy) {
        super(potentialCopy);
    } // copy constructor

    /**
     * Create an cloned information structure from a previous information structure
     * while potentially maintaining a one-to-one relationship with the federated
     * name.
     * @param originalInfoCopy The previous information structure.
     * @param cloneFName Whether or not to clone the associated {@link FederatedName} 
     * (true) or simply attach a new reference (false).  Cloning should only
     * be used when migrating objects to another server.
     * @hidden
     */
    public ResourceInfo(ResourceInfo originalInfoCopy, boolean cloneFName) {
        super(originalInfoCopy, cloneFName);

    }

    /**
     * Retrieve the resource type identifier of the resource.
     * @return the resource type identifier from the federated name.
     */
    public Uuid getObjectTypeId() {
        // Throws NullPointerException when no federated name is set.
        return getFederatedName().getResourceTypeId();
    }

    /**
     * Retrieve the Class Name of this ResourceInfo object .
     * @return A unique string for the resource class/type.
     * @hidden
     */
    public java.lang.String getClassName() {
        // This is the runtime class, so platformWrite records the concrete subclass and
        // platformRead can rebuild that subclass.
        return this.getClass().getName();
    }

    /**
     * Write the class name of the info followed by its serialized content.
     * Nothing is written for a null info.
     * @hidden
     */
    public static void platformWrite(ResourceInfo info, PlatformWriter out) {
        // For a null info nothing at all is written, not even a marker, so the reader must know
        // from context whether an info follows.
        if (info != null) {
            out.write(info.getClassName());
            // Name first, then description. serializeIn reads them back in the same order, so a
            // subclass that overrides one of the two must override the other to match.
            info.serializeOut(out);
        }
    }

    public void serializeOut(PlatformWriter out) {
        out.write(this.getName());
        out.write(this.getDescription());
    }

    public void serializeIn(PlatformReader in) {
        try {
            this.setName(in.readString());
            this.setDescription(in.readString());
        } catch (BaseException e) {
            // A read failure is only logged. The name may already be set while the description is
            // not.
            log.error(e);
        }
        // lastModified and lastModifiedBy dont come part of ResourceInfo
    }


    /**
     * Create a new ResourceInfo instance from a PlatformReader if the
     * corresponding class is available.
     * @param in PlatformReader
     * @param param the argument passed to the constructor of the read class
     * @return the read ResourceInfo, or null if it could not be created
     */
    public static ResourceInfo platformRead(PlatformReader in, IDLEntity param) {
        ResourceInfo rObj = null;

        // load objClass and use reflection to construct the object
        String className = in.readString();
        if (className != null) {
            try {
                // initialize=false loads the class without running its static initialisers before
                // the check below rejects anything that is not a ResourceInfo.
                Class objClass = Class.forName(className, false, ResourceInfo.class.getClassLoader());
                if (!ResourceInfo.class.isAssignableFrom(objClass)) {
                    return null;
                }
                // getConstructor matches parameter types exactly, so the class needs a public
                // constructor taking param's runtime class, not a supertype of it. A null param
                // fails here, and the catch turns that into a null result.
                Constructor constructor = objClass.getConstructor(param.getClass());
                log.always(" Parameter is an instance of  :  " + param.getClass().getName());

                rObj = (ResourceInfo) constructor.newInstance(param);
                log.always(" Constructed :  " + rObj.getClass().getName());

                // Content is read only after the instance exists, in the order serializeOut wrote
                // it.
                rObj.serializeIn(in);
            } catch (Exception e) {
                // if can't create object, return null
                rObj = null;
            }
        } // end if className != null
        // Any failure gives null without logging the cause: an unknown class, a missing
        // constructor, an exception from the constructor or an error while reading content.
        return rObj;
    }// end platformRead method

    // -- Resource proxy support classes

    /**
     * This function creates and returns a fully typed client-proxy
     * for the resource.<p>  
     * 
     * This function should <b>never</b> be invoked directly by
     * a client (the exception is for <i>empty</i> proxies of
     * <i>collection resources</i>, such as services, domains,
     * groups, and a limited number of others as these are globally
     * well known resources); it should only be invoked by a well-formed method
     * having a {@link Uuid} resource identifier as one of the
     * input parameters as part of a business method.
     * @param publisherInstance The publisher service proxy from which the client-proxy
     * was derived.
     * @param resInfo The {@link ResourceInfo}-derived resource structure that
     * initiated the call.
     * @return a client-proxy instance of the indicated resource, or null if one is 
     * specified for methods taking parameters of type {@link ResourceInfo}.  If 
     * null is returned the <i>business method</i> is responsible for generating
     * a valid return value when a valid proxy is not availabe.
     *
     * @see com.prilenor.one.services.BusinessObject
     * @see PublisherServiceProxy
     */
    public BusinessObject createProxy(PublisherServiceProxy publisherInstance, ResourceInfo resInfo) throws BaseException {
        // The base resource produces no proxy. A subclass that needs one overrides this, and
        // callers must handle null as described above.
        return null;
    }

    /**
     * Set the security permission on the resource.
     * @param permission The permission mask to be assigned to the resource.
     * @throws UnauthorizedException When the caller does not have permission
     * to modify the resource security impact.
     * @throws BaseException A general error occurred during the routing 
     * operation.
     */
    public void setPermission(ObjectPermission permission) throws UnauthorizedException, BaseException {
        // This always throws. A resource that supports permission changes must override it.
        throw new NotImplementedException();
    }

    /**
     * Obtain a specified class.
     * @param   className  the name of the class.
     * @return  the class with the specified name.
     * @exception NoClassDefFoundError   if the class could not be found.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className); // uses the class loader of this class
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
