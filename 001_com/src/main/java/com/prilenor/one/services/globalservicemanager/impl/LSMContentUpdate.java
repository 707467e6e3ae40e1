package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.globalservicemanager.info.DomainContextInfo;

/**
 * Support entry for lsmUpdateContent in ILSM
 */
public class LSMContentUpdate
{
    public DomainContextInfo[] data;	// Domain|Context info for GSM
    public ServiceRegInfo[] regInfo;	// ServiceRegInfo for LSM (service registration)
    public long time;					// timestamp of last Update

    public LSMContentUpdate()
    {
        // 0 until a timestamp is assigned. data and regInfo start as null.
        time = 0;
    }
}
