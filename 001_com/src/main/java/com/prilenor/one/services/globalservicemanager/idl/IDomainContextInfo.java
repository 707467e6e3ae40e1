/*
 * Plain IDL struct holding properties, domainID and domainName. The no-argument constructor leaves
 * all three fields null, and the other constructor stores the given array reference as is.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IProperty;

/** 
 * IDomainContextInfo
 */
public final class IDomainContextInfo implements org.omg.CORBA.portable.IDLEntity {
 		
	public IProperty[] properties;
	public String domainID;
	public String domainName;
    public IDomainContextInfo() {
    } /* ctor */


    public IDomainContextInfo(IProperty[] properties, String domainID, String domainName) {		
        this.properties = properties;
        this.domainID = domainID;
        this.domainName = domainName;
    } /* ctor */
} /* IDomainContextInfo */
