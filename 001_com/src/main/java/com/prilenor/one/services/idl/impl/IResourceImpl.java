/*
 * Base servant for resources that wraps a ResourceImpl through IIdentityImpl. getMethods,
 * getObjectPermissions and getResourceType each always throw the CORBA NO_IMPLEMENT system
 * exception, so a subclass must override any of them it needs to support.
 */
package com.prilenor.one.services.idl.impl;

import com.prilenor.one.common.idl.impl.IIdentityImpl;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IResourceOperations;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.impl.ResourceImpl;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;

public class IResourceImpl extends IIdentityImpl implements IResourceOperations{ 

  public IMethod[] getMethods()
  throws SystemException 
  {
    throw new NO_IMPLEMENT();
  }

  public IObjectPermission getObjectPermissions()
  throws SystemException 
  {
    throw new NO_IMPLEMENT();
  }

  public IResourceType getResourceType()
  throws SystemException 
  {
    throw new NO_IMPLEMENT();
  }

    /**
     * Set to false in the constructor; nothing in this class reads it.
     */
    boolean isClient;

    public IResourceImpl(ResourceImpl resourceImpl) {
        super(resourceImpl);
        isClient = false;
    }
}
