/*
 * Business-object servant that wraps a BusinessObjectImpl through IResourceImpl; getInfo always
 * throws the CORBA NO_IMPLEMENT system exception, so callers get an error rather than info.
 */
package com.prilenor.one.services.idl.impl;

import com.prilenor.one.services.idl.IBusinessObjectInfo;
import com.prilenor.one.services.idl.IBusinessObjectOperations;
import com.prilenor.one.services.impl.BusinessObjectImpl;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;

public class IBusinessObjectImpl extends IResourceImpl implements IBusinessObjectOperations{ 

    public IBusinessObjectInfo getInfo()
        throws SystemException {
            throw new NO_IMPLEMENT();
    }

    boolean isClient = false;

    public IBusinessObjectImpl(BusinessObjectImpl boImpl) {
        super(boImpl);
    }
}
