package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.proxy.BusinessServiceProxy;

/**
 * The class provides the service registration information
 */
public class ServiceRegInfo
{
    /**
     * Every argument is stored as given, with no null checks or copies, and all fields stay public
     * and writable.
     */
    public ServiceRegInfo(BusinessServiceInfo info,
                          PropertyValue[] props,
                          BusinessServiceProxy cCorbaProxy,
			  String GSMContextID)
    {
        mInfo = info;
        mBusinessServiceProxy = cCorbaProxy;
        mProps = props;
	mGSMContextID = GSMContextID;
    }
    /**
     *  Information pertaining to the Business Service Registration process
     */
    public BusinessServiceInfo mInfo;
    /**
     *  An Array of Properties as name-value pairs
     */
    public PropertyValue mProps[];

    /**
     *  The Business Service Proxy object
     */
    public BusinessServiceProxy mBusinessServiceProxy;

    /**
     *  An Empty List of the structure
     */
    public static final ServiceRegInfo EMPTY_LIST[] = {};

    /**
     *  GSM Context ID.
     */
    public String mGSMContextID;
}
