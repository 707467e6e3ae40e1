/*
 * Converts global service manager records between their Java forms and their IDL structs, in both
 * directions: search criteria, service registrations, domain contexts and property manager info.
 * Null input gives a shared empty array in the outbound array conversions and null in the inbound
 * ones. For registrations behind an LSMProxy, the GSM context id is encrypted with the given
 * GSMProxy's key on the way out. On the way in, it is decrypted with a key that the manager
 * implementation looks up by the proxy id carried in the struct. Inbound business service
 * references are rebuilt by narrowing the CORBA object into an IBusinessService.
 */
package com.prilenor.one.services.globalservicemanager.utils;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IProperty;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.property.info.PropertyInfo;
import com.prilenor.one.component.property.utils.PropertyIdlUtility;
import com.prilenor.one.services.globalservicemanager.GSMPropertyMgrInfo;
import com.prilenor.one.services.globalservicemanager.PropertyCriteria;
import com.prilenor.one.services.globalservicemanager.PropertyCriteriaSearchOperator;
import com.prilenor.one.services.globalservicemanager.PropertyCriteriaSearchType;
import com.prilenor.one.services.globalservicemanager.PropertyManagerType;
import com.prilenor.one.services.globalservicemanager.ServiceCriteria;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.globalservicemanager.idl.GSMPropertyCriteriaSearchOperator;
import com.prilenor.one.services.globalservicemanager.idl.GSMPropertyCriteriaSearchType;
import com.prilenor.one.services.globalservicemanager.idl.GSMPropertyManagerType;
import com.prilenor.one.services.globalservicemanager.idl.IDomainContextInfo;
import com.prilenor.one.services.globalservicemanager.idl.IGSMPropertyManagerInfo;
import com.prilenor.one.services.globalservicemanager.idl.IPropertyCriteria;
import com.prilenor.one.services.globalservicemanager.idl.IServiceCriteria;
import com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfo;
import com.prilenor.one.services.globalservicemanager.impl.GlobalServiceManagerImpl;
import com.prilenor.one.services.globalservicemanager.info.DomainContextInfo;
import com.prilenor.one.services.globalservicemanager.proxy.GSMProxy;
import com.prilenor.one.services.globalservicemanager.proxy.LSMProxy;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl._IBusinessServiceStub;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.services.utils.ServicesIdlUtility;
import com.prilenor.one.utils.CorbaClient;

import org.omg.CORBA.portable.ObjectImpl;

public class GlobalServiceManagerIUtility extends CommonIdlUtility{

	/**
	 * Zero-length arrays returned in place of null, so IDL fields and callers get a non-null
	 * sequence; having no elements, one instance can be shared by every caller.
	 */
	public static final IDomainContextInfo[] EMPTY_IDOMAIN_CONTEXT_INFO_LIST = new IDomainContextInfo[0];
	public static final IServiceRegInfo[] EMPTY_ISERVICEREG_INFO_LIST = new IServiceRegInfo[0];
	public static final IPropertyCriteria[] EMPTY_IPROPERTY_CRITERIA_LIST = new IPropertyCriteria[0];

	/**
	 * Convert from ServiceCriteria to IServiceCriteria
	 * @param sc ServiceCriteria object
	 * @return IServiceCriteria object
	 * @throws BaseException
	 */
	public static IServiceCriteria convertCriteria (ServiceCriteria sc) throws BaseException{
		IServiceCriteria serCri = null;
		IPropertyCriteria[] propCri = null;
		int len = 0;
		serCri = new IServiceCriteria();
		serCri.type = convert(sc.getTypeId());
		serCri.version = convert(sc.getVersionId());
		serCri.domain = convert(sc.getDomainId());
		// A missing operator defaults to AND, so the IDL struct always has a search operator.
		if(sc.getPropertyOperator() != null)
			serCri.search_operator = GSMPropertyCriteriaSearchOperator.from_int(sc.getPropertyOperator().getType());
		else
			serCri.search_operator = GSMPropertyCriteriaSearchOperator.from_int(GSMPropertyCriteriaSearchOperator._GSM_AND);

		// A null criteria array leaves len at 0, so the shared empty list is sent rather than
		// null.
		if(sc.getPropertyCriteria()!= null)
		len = sc.getPropertyCriteria().length;

		if (len > 0) {
			propCri = new IPropertyCriteria[len];
			for (int i = 0; i < len; i++) {
				IPropertyCriteria iCri = new IPropertyCriteria();
				// The value comes from the first source present: the explicit value, else the
				// value of the criterion's property, else the empty IDL value. The property branch
				// casts to PropertyInfo, so any other property type fails there with a
				// ClassCastException.
				if(sc.getPropertyCriteria()[i].getPropertyVal() != null){
					iCri.val = PropertyIdlUtility.convertPropertyValue(sc.getPropertyCriteria()[i].getPropertyVal(), null, null);
				}
				else if(sc.getPropertyCriteria()[i].getProperty() != null){
					iCri.val = PropertyIdlUtility.convertPropertyValue(((PropertyInfo) sc.getPropertyCriteria()[i].getProperty()).getPropertyValue(), null, null);
				}
				else {
					iCri.val = PropertyIdlUtility.EMPTY_IPROPERTY_VALUE;
				}

				// A missing search type defaults to Subset, matching the operator's AND default
				// above.
				if(sc.getPropertyCriteria()[i].getSearchType() != null)
					iCri.searchtype = GSMPropertyCriteriaSearchType.from_int(sc.getPropertyCriteria()[i].getSearchType().getType());
				else
					iCri.searchtype = GSMPropertyCriteriaSearchType.from_int(GSMPropertyCriteriaSearchType._Subset);
				propCri[i] = iCri;
			}
		} else {
			propCri = EMPTY_IPROPERTY_CRITERIA_LIST;
		}

		serCri.critList = propCri;

		return (serCri);
	}


	/**
	 * Inverse of convertCriteria. Icri.search_operator, Icri.critList and each element's
	 * searchtype must be non-null. An empty critList becomes null here, not an empty array, so an
	 * empty list sent out by convertCriteria comes back as null.
	 */
	public static ServiceCriteria convertICriteria (IServiceCriteria Icri) throws BaseException{
		ServiceCriteria sc = null;
		PropertyCriteria[] propCri = null;
		int len = 0;
		sc = new ServiceCriteria();
		sc.setTypeId(convertToUuid(Icri.type));
		sc.setVersionId(convertToUuid(Icri.version));
		sc.setDomainId(convertToUuid(Icri.domain));
		sc.setPropertyOperator(PropertyCriteriaSearchOperator.PropertyCriteriaSearchOperator(Icri.search_operator.value()));

		len = Icri.critList.length;

		if (len > 0) {
			propCri = new PropertyCriteria[len];
			for (int i = 0; i < len; i++) {
				PropertyCriteria pc = new PropertyCriteria();
				// Only the value is restored; a criterion built from a property on the sending
				// side comes back with just its value set.
				pc.setPropertyVal(PropertyIdlUtility.convertIPropertyValue(Icri.critList[i].val,null));
				pc.setSearchType(PropertyCriteriaSearchType.PropertyCriteriaSearchType(Icri.critList[i].searchtype.value()));
				propCri[i] = pc;
			}
		} else {
			propCri = null;
		}

		sc.setPropertyCriteria(propCri);

		return (sc);
	}

	/**
	 * Convert Array of ServiceRegInfo instances to an Array of IServiceRegInfo
	 * @param serRegs Array of ServiceRegInfo
	 * @return Array of IServiceRegInfo
	 * @throws BaseException
	 */
	public static IServiceRegInfo[] convertRegInfo (ServiceRegInfo[] serRegs,GSMProxy proxy)throws BaseException{

		// The result has one slot per input entry. Each input entry must be non-null.
		IServiceRegInfo[] iserRegInfo = null;
		IBusinessService busServ = null;
		IBusinessServiceInfo ibacInfo = null;
		BusinessServiceProxy proxyServ = null;
		IPropertyValue[] ipropVal = null;
		int noOfServReg = 0;
		String lsmProxyId = "";
		IEncryptedText encryptedGSMCtxtVal = CommonIdlUtility.EMPTY_ENCRYPTED_TEXT;
		if(serRegs == null)
			return EMPTY_ISERVICEREG_INFO_LIST;

		noOfServReg = serRegs.length;

		iserRegInfo = new IServiceRegInfo[noOfServReg];
		for (int i = 0; i < noOfServReg; i++) {
			// instanceof is false for a null proxy, so entries with no proxy leave a null slot at
			// the same index.
			if(serRegs[i].mBusinessServiceProxy instanceof BusinessServiceProxy){
				ibacInfo = ServicesIdlUtility.convert(serRegs[i].mInfo);
				proxyServ = serRegs[i].mBusinessServiceProxy;
				busServ = proxyServ.getIBusinessService();
				ipropVal = PropertyIdlUtility.convertPropertyValues(serRegs[i].mProps,null,null);
				// The encrypted context and proxy id are filled only when the entry's proxy is an
				// LSMProxy and a GSMProxy was given. The id sent is the GSMProxy's id, which
				// convertIRegInfo later uses to find the decryption key.
				if((proxyServ instanceof LSMProxy) && (proxy != null)){
					encryptedGSMCtxtVal = CommonIdlUtility.encrypt(serRegs[i].mGSMContextID, proxy.getEncryptionKey());
					lsmProxyId = CommonIdlUtility.convert(proxy.getBusinessServiceProxyId());
				} else {
					// Both values are reset on every other path, so an entry never inherits the
					// encrypted context or proxy id of an earlier LSMProxy entry.
					encryptedGSMCtxtVal = CommonIdlUtility.EMPTY_ENCRYPTED_TEXT;
					lsmProxyId = "";
				}
				// CorbaClient.convert turns the service interface into the object reference stored
				// in the IDL struct.
				iserRegInfo[i] = new IServiceRegInfo(ibacInfo, ipropVal, CorbaClient
						.convert(busServ), encryptedGSMCtxtVal, lsmProxyId);
			} else {
				iserRegInfo[i] = null;
			}
		}

		return (iserRegInfo);
	}

	/**
	 * Convert Array of IServiceRegInfo instances to an Array of ServiceRegInfo
	 * @param iserRegs - Array of IServiceRegInfo
	 * @return Array of ServiceRegInfo
	 * @throws BaseException
	 */
	public static ServiceRegInfo[] convertIRegInfo (IServiceRegInfo[] iserRegs, GlobalServiceManagerImpl impl)throws BaseException{

		// Every element of iserRegs must be non-null, since each is dereferenced without a check.
		ServiceRegInfo[] serRegInfo = null;
		IBusinessService busServ = null;
		org.omg.CORBA.Object proxyServ = null;
		PropertyValue[] ipropVal = null;
		int noOfServReg = 0;
		BusinessServiceInfo bsInfo = null;
		BusinessServiceProxy busProxy = null;
		String encryptionKey = null;
		String gsmCtxtVal = null;

		if(iserRegs == null)
			return null;

		noOfServReg = iserRegs.length;

		serRegInfo = new ServiceRegInfo[noOfServReg];
		for (int i = 0; i < noOfServReg; i++) {
			bsInfo = new BusinessServiceInfo();
			ServicesIdlUtility.copy(bsInfo,iserRegs[i].serviceInfo);
			proxyServ = CorbaClient.convert(iserRegs[i].businessService);
			// The reference is narrowed without a remote type check, so a reference to a
			// non-business-service object only fails on its first call.
			busServ = unchecked_narrow_IBusinessService(proxyServ);
			busProxy = new BusinessServiceProxy(busServ);
			ipropVal = PropertyIdlUtility.convertIPropertyValues(iserRegs[i].props, null);
			// With a null impl, no decryption takes place and gsmCtxtVal stays null for every
			// entry, because impl does not change inside the loop.
			if(impl != null){
				// The key is found by the proxy id that convertRegInfo wrote, so decryption
				// mirrors the encryption done there with the same proxy's key.
				encryptionKey = impl.getEncryptionKey(convertToUuid(iserRegs[i].businessServiceProxyID));
				gsmCtxtVal = CommonIdlUtility.decrypt(iserRegs[i].gsmContextID, encryptionKey);
			}

			serRegInfo[i] = new ServiceRegInfo(bsInfo, ipropVal, busProxy, gsmCtxtVal);
		}

		return (serRegInfo);
	}

	/**
	 * Convert Array of DomainContextInfo instances to an Array of
	 * IDomainContextInfo
	 * @param contextInfo - Array of DomainContextInfo
	 * @return Array of IDomainContextInfo
	 */
	public static IDomainContextInfo[] convertContextInfo (DomainContextInfo[] contextInfo){

		IDomainContextInfo[] idomCon = null;
		IProperty[] iprop = null;
		String domId = null;
		int len = 0;

		if(contextInfo == null)
			return EMPTY_IDOMAIN_CONTEXT_INFO_LIST;
		else
			len = contextInfo.length;

		idomCon = new IDomainContextInfo[len];
		for (int i = 0; i < len; i++) {
			// Reset on each pass, so an entry with no domain id sends null instead of the previous
			// entry's id.
			domId = null;
			if(contextInfo[i].mDomainID != null)
				domId = contextInfo[i].mDomainID.toString();
			iprop = new IProperty[contextInfo[i].mNameValueHash.size()];
			// The array returned by CommonIdlUtility.convert replaces the one sized on the line
			// above.
			iprop = CommonIdlUtility.convert(contextInfo[i].mNameValueHash);
			idomCon[i] = new IDomainContextInfo(iprop, domId, contextInfo[i].mDomainName);
		}

		return (idomCon);
	}

	/**
	 * Convert Array of IDomainContextInfo instances to an Array of DomainContextInfo
	 * @param iContextInfo Array of IDomainContextInfo
	 * @return Array of DomainContextinfo
	 */
	public static DomainContextInfo[] convertIContextInfo (IDomainContextInfo[] iContextInfo) {

		DomainContextInfo[] domCon = null;
		int len = 0;
		Uuid domUid = null;

		if(iContextInfo == null)
			return null;
		else
			len = iContextInfo.length;

		domCon = new DomainContextInfo[len];
		for (int i = 0; i < len; i++) {
			// Reset on each pass, so a null domainID gives a null Uuid rather than the previous
			// entry's.
			domUid = null;
			if(iContextInfo[i].domainID != null)
				domUid = new Uuid(iContextInfo[i].domainID);
			domCon[i] = new DomainContextInfo(CommonIdlUtility.convert(iContextInfo[i].properties),
											domUid, 
											iContextInfo[i].domainName);
		}

		return (domCon);
	}
	/**
	 * Converts from CORBA object to IBusinessService interface.
	 * @param orig IBusinessService CORBA object or IBusinessService
	 * @return IBusinessService instance.
	 */
	public static IBusinessService unchecked_narrow_IBusinessService (
			org.omg.CORBA.Object orig) {
			
			// A null reference gives null. An object that already implements IBusinessService is
			// returned as it is. Any other object must be an ObjectImpl, and a fresh stub takes
			// over its delegate, so both share one connection with no _is_a check.
			IBusinessService ret;
			
			if (orig == null){
				ret = null;
			} else if (orig instanceof IBusinessService) {
				ret = (IBusinessService) orig;
			} else {
				ret = new _IBusinessServiceStub();				
				((_IBusinessServiceStub) ret)._set_delegate(((ObjectImpl) orig)
						._get_delegate());
			}
			
			return ret;
		}

	/**
	 * Converts from GSMPropertyMgrInfo to IGSMPropertyManagerInfo.	
	 * @param psm GSMPropertyMgrInfo object .
	 * @return IGSMPropertyManagerInfo object.
	 */
	public static IGSMPropertyManagerInfo convert(GSMPropertyMgrInfo psm) {
		
		// Maps the Java property manager type code onto the IDL enum constant.
		IGSMPropertyManagerInfo igsmPI = new IGSMPropertyManagerInfo();
		int type = psm.mPropertyType.getType();
		// A type code outside the three cases matches no branch and leaves propertyType as the new
		// struct set it.
		switch(type){
			case PropertyManagerType.ApplicationTypeProperty:
				igsmPI.propertyType = GSMPropertyManagerType.ApplicationTypeProperty;
				break;
			case PropertyManagerType.ServiceInstanceProperty:
				igsmPI.propertyType = GSMPropertyManagerType.ServiceInstanceProperty;
				break;
			case PropertyManagerType.ServiceTypeProperty:
				igsmPI.propertyType = GSMPropertyManagerType.ServiceTypeProperty;
				break;
		}
		igsmPI.propertyTypeID = CommonIdlUtility.convert(psm.mPropertyTypeID);

		return (igsmPI);
	}	

	/**
	 * Converts from IGSMPropertyManagerInfo to GSMPropertyMgrInfo.	
	 * @param igsmPI IGSMPropertyManagerInfo object .
	 * @return GSMPropertyMgrInfo object.
	 */
	
	public static GSMPropertyMgrInfo convert(IGSMPropertyManagerInfo igsmPI) {
		
		PropertyManagerType psm = null;
		// igsmPI.propertyType must be non-null, since value() is called on it directly.
		int type = igsmPI.propertyType.value();
		
		// An enum value outside the three cases leaves psm null, and the result then carries a
		// null property type.
		switch(type){
			case GSMPropertyManagerType._ApplicationTypeProperty:
				psm = PropertyManagerType.applicationtype;
				break;
			case GSMPropertyManagerType._ServiceInstanceProperty:
				psm = PropertyManagerType.serviceInstance;
				break;
			case GSMPropertyManagerType._ServiceTypeProperty:				
				psm = PropertyManagerType.serviceType;
				break;
		}
		
		// The property type id arrives as a string and is turned back into a Uuid, mirroring the
		// convert applied in the other direction.
		return (new GSMPropertyMgrInfo(psm ,convertToUuid(igsmPI.propertyTypeID)));
	}	
}
