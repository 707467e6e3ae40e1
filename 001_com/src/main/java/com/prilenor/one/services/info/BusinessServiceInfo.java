package com.prilenor.one.services.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;

/**
 * The structural information of a business service (actually a business service object),
 * shared between the client and server.
 * It derives from ResourceInfo.
 */
public class BusinessServiceInfo extends ResourceInfo {
    /**
     * This is set only by the ServiceInfo constructor and has no setter.
     */
    private ServiceInfo m_serviceinfo;

    private String mXMLFileID;

    /**
     * @hidden service credential or null, if data not available
     */
    private String serviceCredential = null;

    private short mSupportFlags;

    private String proxyClassName = null;

    /**
     * Cached BusinessServiceProxy class, loaded on first use.
     */
    static Class businessServiceProxyClass;


    /**
     * Create a new emply, structural information instance.
     * This constructor should not be explicitly invoked.  It is available 
     * only for reflection services.
     * @hidden
     */
    public BusinessServiceInfo() {
        super();
        mSupportFlags = (short)0;
    }

    /**
     * Create a structural information instance of a resource.  This constructor should 
     * not be explicitly invoked.  It is available only for reflection services.
     * @hidden
     */
    public BusinessServiceInfo(Uuid resId) {
        super(resId);
        mSupportFlags = (short)0;
    }


    /**
     * Create a new structural information instance of a business service 
     * given a service configuration instance.  This constructor is reserved for 
     * internal, reflective usage.
     * @hidden
     */
    public BusinessServiceInfo(ServiceInfo serviceInfo) {
        // serviceInfo must not be null, because its federated name is read before the reference is
        // stored.
        super(serviceInfo.getFederatedName());
        m_serviceinfo = serviceInfo;
        mSupportFlags = (short)0;
    }

    /**
     * Create a new structural information instance of a business service 
     * given a previously allocated federated name.
     * @param name A federated name for the information structure.
     */
    public BusinessServiceInfo(FederatedName name) {
        super(name);
        mSupportFlags = (short)0;
    }

    /**
     * Create a new structural information instance of a business service 
     * giving a previously allocated federated name and a description
     * for the resource.
     * @param name The federated name for the resource.
     * @param description The description for the resource.
     */
    public BusinessServiceInfo(FederatedName name, String description) {
        super(name, description);
        mSupportFlags = (short)0;
    }

    /**
     * Create a cloned business service information instance 
     * from another information structure that must be of the 
     * same instance type.  The federated name is not cloned,
     * but rather simple attached to the new instance as a 
     * reference.
     * @param potentialCopy An instance of a matching information structure.
     */
    public BusinessServiceInfo(BusinessServiceInfo potentialCopy) {
        // The service info, XML file ID, support flags, proxy class name and credential of
        // potentialCopy are carried over to the new instance.
        super(potentialCopy);
        m_serviceinfo = potentialCopy.m_serviceinfo;
        mXMLFileID = potentialCopy.mXMLFileID;
        mSupportFlags = potentialCopy.mSupportFlags;
        proxyClassName = potentialCopy.proxyClassName;
        serviceCredential = potentialCopy.serviceCredential;
    }


    /**
     * The XML file ID of the service description.
     * @param ID a string.
     */
    public void setXMLFileID(String ID) {
        mXMLFileID = ID;
    }

    /**
     * Obtain the XML file ID of the service description.
     * @return the string form of the XML file ID contained in this structure.
     */
    public String getXMLFileID() {
        return mXMLFileID;
    }

    /**
     * The mask of supported functional variables for service.
     * @param flags the support flags of a service.
     */
    public void setSupportFlags(short flags) {
        mSupportFlags = flags;
    }

    /**
     * The mask of supported functional variables for service.
     * @return flags A mask of flags for functional support within the service.
     */
    public short getSupportFlags() {
        return mSupportFlags;
    }

    /**
     * Obtain the logical identifier (name) required to log
     * into the service.
     * @return a string representing the logging identity, or
     *         <b>null</b> if one has not yet been assigned.
     */
    public String getLoginID() {
        // This and the following three getters return null when the instance was not built from a
        // ServiceInfo. Otherwise they return whatever the ServiceInfo holds.
        if (m_serviceinfo != null) {
            return m_serviceinfo.getLoginID();
        }
        return null;
    }

    /**
     * Return the password used to log into the service.
     * @return a <i>string</i> representing the service
     * login password, or <b>null</b> if it has not been
     * assigned.
     */
    public String getLoginPassword() {
        if (m_serviceinfo != null) {
            return m_serviceinfo.getLoginPassword();
        }
        return null;
    }

    /**
     * Retrieve the cofiguration properties of the business service.
     * @return a {@link DatabaseConfigurationImpl} instance representing
     * the entire (physical) database configuration for the service.
     */
    public DatabaseConfigurationImpl getDBConfig() {
        if (m_serviceinfo != null) {
            return m_serviceinfo.getDatabaseConfiguration();
        }
        return null;
    }

    /**
     * Obtain the properties uniquely associated with the serivce.
     * @return an array of {@link PropertyValue} instances.
     */
    public PropertyValue[] getProperties() {
        if (m_serviceinfo != null) {
            return m_serviceinfo.getProperties();
        }
        return null;
    }


    /**
     * Defines the client proxy class for this service.
     * The provided class must extend BusinessServiceProxy.
     * @param clazz the BusinessServiceProxy implementation class or some derived class.
     * @exception IllegalArgumentException if the provided argument is not a
     * BusinessServiceProxy or a derived class.
     */
    public void setProxyClass(Class clazz) {

        // make sure clazz is BusinessServiceProxy or derived from it
        Class bsProxy;
        if (businessServiceProxyClass == null) {
            // Loaded once on first use into a static field shared by all instances. If the class
            // is absent, loadClass reports it as NoClassDefFoundError.
            businessServiceProxyClass = loadClass("com.prilenor.one.services.proxy.BusinessServiceProxy");
        }
        bsProxy = businessServiceProxyClass;

        // A null clazz throws NullPointerException here. An unrelated class is rejected before
        // proxyClassName changes, so the previously set name stays.
        if (!bsProxy.isAssignableFrom(clazz))
            throw new IllegalArgumentException("Class not an instance of BusinessServiceProxy");

        // Only the name is kept, so the Class is looked up again on every getProxyClass call.
        proxyClassName = clazz.getName();
    }

    /**
     * Obtain the class of the business service proxy.
     * @return the corresponding business service proxy class, or <b>null</b> if none is set.
     * @exception ClassNotFoundException When the class is not found.
     */
    public Class getProxyClass() throws ClassNotFoundException {
        // The name is resolved with this class's loader. A name assigned through setProxyClassName
        // is never checked against BusinessServiceProxy.
        if (proxyClassName != null)
            return Class.forName(proxyClassName);
        else
            return null;
    }

    /**
     * Set the name of the client proxy class corresponding to this service.
     * <b>Internal</b> usage.
     * @param className The class name as <i>string</i> representation.
     */
    public void setProxyClassName(String className) {
        proxyClassName = className;
    }

    /**
     * Obtain the name of the client proxy class corresponding to this service.
     * <b>Internal</b> usage.
     *
     * @return The class name as <i>string</i> repesentation.
     */
    public String getProxyClassName() {
        return proxyClassName;
    }

    /**
     * Obtain the optional credential information required to login to 
     * the business service.
     * @return the service credential or <b>null</b> if not available.
     * @hidden
     */
    public String getServiceCredential() {
        return serviceCredential;
    }

    /**
     * Assign the optional credential information required to login to 
     * the business service.
     * @param serviceCredentials the service credential
     * @hidden
     */
    public void setServiceCredential(String serviceCredentials) {
        this.serviceCredential = serviceCredentials;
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
            // The checked ClassNotFoundException becomes an error, so callers need no throws
            // clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
