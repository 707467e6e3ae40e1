package com.prilenor.one.services.globalservicemanager.info;

import com.prilenor.one.common.Uuid;

import java.util.HashMap;

/**
* Implementation for DomainContext interface. 
*
*/
public class DomainContextInfo
{
    
    /**
    * Hashmap to hold the Name-Value pairs for this domaincontext
    * 
    */
    public HashMap         mNameValueHash;
    public Uuid            mDomainID;
    public String          mDomainName;
    
    /**
    * Creates a DomainContextInfo  object
    */
    public DomainContextInfo( ) {
        mNameValueHash = new HashMap();
	mDomainID = new Uuid(true );
	mDomainName = null;
    }

    /**
     * Construct a DomainContextInfo object with the given values
     * @param nameValuePairs A Hashmap containing the list of nameValue pairs
     * for the domain context.
     * @param theDomainID The domain ID for which this name value pairs belong to
     * @param theDomainName The domain Name for which this name value pairs belong to
     */
    public DomainContextInfo( HashMap nameValuePairs, Uuid theDomainID, String theDomainName ) {
	// Defaults are set first so that a null map or null ID below leaves the fresh empty map and
	// Uuid in place; only mDomainName can end up null.
	this( );
	
	if ( nameValuePairs != null ) {
	    // The caller's map is kept by reference, not copied.
	    mNameValueHash = nameValuePairs;
	}
	
	if ( theDomainID != null ) {
	    mDomainID = theDomainID;
	}
	
	mDomainName = theDomainName;
    }
}
