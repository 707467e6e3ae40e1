package com.prilenor.one.services.impl;

import com.prilenor.one.services.info.BusinessObjectInfo;

/**
 * This class is an internal representation of a business Object.  Only
 * components should and can access this class.  This class extends the 
 * generic Resource object.  
 * 
 */
public class BusinessObjectImpl extends ResourceImpl
{   
    /**
     * Adds no fields; all state comes from the info passed up to ResourceImpl.
     */
    public BusinessObjectImpl(BusinessObjectInfo boInfo)
    {
        super(boInfo);
    }
}
