package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.proxy.BusinessServiceProxy;

/**
 * This class is a wrapper class that is hosted by Local Service
 * Manager.  It encapsulates all the information associated to the
 * remote services that includes properties, business services
 * proxy object, statistics information and the Locality of the
 * remote service.
 *
 */

public class Service {

	/**
	 * Set only through setProperty and null until then; separate from the PropertyValue[] held in
	 * mInfo.
	 */
	private Property[] mProps = null;
    private ServiceRegInfo mInfo;
	/**
	 * Stays 0 until setTime is called.
	 */
	private long mTime = 0;
   	private LocalityTypes mLocality;
    private boolean mBoolLocal = false;
	private Statistics mStats;


	/**
	 * Constructor
	 */
	public Service(ServiceRegInfo info,LocalityTypes locality) {

        mInfo = info;
		mLocality = locality;
		// Each Service gets its own Statistics, so failure counts are kept per service.
		mStats = new Statistics();
	}

   
	/**
	 * Returns the FederatedName of the remote service.
	 *
	 * @return FederatedName of the remote service.
	 */
	FederatedName getFederatedName() {

        // The getters below return null when the Service was built with null info.
        if(mInfo != null) {
            return mInfo.mInfo.getFederatedName();
        }
        return null;
	}


	/**
	 * Returns the BusinessServiceProxy of the remote service.
	 *
	 * @return BusinessServiceProxy of the remote service.
	 */
	BusinessServiceProxy getBusinessService() {

        if(mInfo != null) {
            return mInfo.mBusinessServiceProxy;
        }
        return null;
	}


	/**
	 * Returns the properties for the remote service.
	 *
	 * @return PropertyValue[] of the remote service.
	 */
	PropertyValue[] getPropertyVal() {

        if(mInfo != null) {
            return mInfo.mProps;
        }
        return null;
	} 


    /**
	 * Returns the ServiceRegInfo object for this service
	 *
	 * @return SerivceRegInfo object for this service
	 */
	ServiceRegInfo getServiceRegInfo() {

        return mInfo;
	}

    
    /**
	 * Returns the Property[] when set.
	 *
	 * @return Property[].
	 */
	Property[] getProperty() {

		return mProps;
	} 


    /**
	 * Sets the Property[] for the remote service.
	 *
	 * @param props Property[].
	 */
	void setProperty(Property[] props) {

		mProps = props;
	} 

	

    /**
	 * Returns the 'time' when the properties are set.
	 *
	 * @return long representing "time".
	 */
	long getTime() {

		return mTime;
	} 

    
    /**
	 * Sets the 'time' when the properties are set.
	 *
	 * @param time long
	 */
	void setTime(long time) {

		mTime = time;
	} 


    /**
	 * Returns the locality of the remote service.
	 *
	 * @return LocalityTypes representing its locality
	 */
	LocalityTypes getLocality() {

		return mLocality;
	} 
	

	/**
	 * Returns the statistics associated to the remote service.
	 *
	 * @return Statistics associated to the remote service
	 */
	Statistics getStatistics() {

		return mStats;
	} 
}
