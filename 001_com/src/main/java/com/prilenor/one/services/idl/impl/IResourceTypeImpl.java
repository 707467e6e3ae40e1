/*
 * Resource-type servant that wraps a ResourceTypeImpl through IIdentityImpl. Every operation
 * declared here, and the static _create factory too, throws the CORBA NO_IMPLEMENT system
 * exception, so a client calling any of them receives that error instead of a result.
 */
package com.prilenor.one.services.idl.impl;

import com.prilenor.one.common.idl.impl.IIdentityImpl;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IResourceTypeInfo;
import com.prilenor.one.services.idl.IResourceTypeOperations;
import com.prilenor.one.services.idl.IResourceTypePOATie;
import com.prilenor.one.services.idl.IResourceTypeVersion;
import com.prilenor.one.services.impl.ResourceTypeImpl;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IResourceTypeImpl extends IIdentityImpl implements IResourceTypeOperations{ 

    /**
     * Unlike the factory in IBusinessServiceExImpl, this one never returns a tie; it always
     * throws.
     */
    public static IResourceTypePOATie _create(POA poa)
        throws SystemException {
            throw new NO_IMPLEMENT();
    }

    public IResourceTypeInfo getInfo()
        throws SystemException {
            throw new NO_IMPLEMENT();
    }

    public IMethod[] getMethods()
        throws SystemException {
            throw new NO_IMPLEMENT();
    }

    public String getInternalName()
        throws SystemException {
            throw new NO_IMPLEMENT();
    }

    public int getKind()
        throws SystemException {
            throw new NO_IMPLEMENT();
    }

    public String getOriginalTypeId()
        throws SystemException {
            throw new NO_IMPLEMENT();
    }

    public IResourceTypeVersion getVersion()
        throws SystemException {
            throw new NO_IMPLEMENT();
    }

    public boolean isAccessControlled()
        throws SystemException {
            throw new NO_IMPLEMENT();
    }

    public IObjectPermission getObjectPermission()
        throws SystemException {
            throw new NO_IMPLEMENT();
    }

    /**
     * A package-private flag set to false in the constructor and never read in this class.
     */
    boolean isClient;

    /**
     * Passes the implementation to the IIdentityImpl constructor, then clears the flag.
     */
    public IResourceTypeImpl(ResourceTypeImpl resourceTypeImpl) {
        super(resourceTypeImpl);
                   isClient = false;
    }
}
