package com.prilenor.one.services.authorization.install;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.ReflectiveUuidCache;

import java.io.Serializable;

/**
 * This class encapsilates the necessary information for an service resource.
 *
 *	 
 * @see IdentityInfo Object
 */
public class ServiceAccessInfo implements Serializable, Cloneable {

	/** An empty list. */
	public static final ServiceAccessInfo[] EMPTYLIST = new ServiceAccessInfo[0];
	
	/**
	 * Created on first use by getFederatedName, so that method never returns null.
	 */
	private FederatedName 		m_name = null;
	/**
	 * Defaults to an empty string, but the constructors store a given null as is.
	 */
	private String 				m_description = "";

	/** Default constructor */
	public ServiceAccessInfo() {
	}

	/**
	 * Constructor, takes resource instance identifier.
	 * 
	 * @param Uuid instanceId of the resource. 
	 */
	public ServiceAccessInfo(Uuid instanceId) {
		// getFederatedName creates an empty name first, so the id is set on a new
		// FederatedNameImpl.
		setIdentifier(instanceId);
	}
	
	
	/**
	 * Constructor, takes the federated name.
	 * 
	 * @param FederatedName name
	 */
	public ServiceAccessInfo(FederatedName name) {
		// The description becomes null here, not the empty default.
		this(name, null);
	}

	/**
	 * Constructor, takes the federated name and description.
	 * 
	 * @param FederatedName name,String description
	 */
	public ServiceAccessInfo(FederatedName name, String description) {
		m_name = name; 
		m_description = description;
	}

	/**
	 * Constructor, takes identity information.
	 * 
	 * @param IdentityInfo ident
	 */
	protected ServiceAccessInfo(IdentityInfo ident) {
		this(ident.getFederatedName(), ident.getDescription());
	}
	
	/**
	 * Copy constructor.
	 * 
	 * @param ServiceAccessInfo info
	 */
	public ServiceAccessInfo(ServiceAccessInfo info) {
		
		// A new FederatedNameImpl is built from the source's name instead of sharing the source's
		// instance.
		this(new FederatedNameImpl(info.getFederatedName()), info.m_description);
	}

	/**
	 * Copy constructor.
	 * 
	 * @param ServiceAccessInfo info
	 * @param deepCopyName whether the federated name is copied as well
	 */
	public ServiceAccessInfo(ServiceAccessInfo info, boolean deepCopyName) {
		
		// Without deepCopyName, both objects hold the same FederatedName, so setName or
		// setIdentifier on one shows in the other.
		this(info.getFederatedName(), info.m_description);
		if(deepCopyName){
			setFederatedName(new FederatedNameImpl(info.getFederatedName()));
		}
	}

	/**
	 * Returns the service identifier.
	 * 
	 * @return Uuid
	 */
	public Uuid getIdentifier() {
		// Identifier, name and instance identifier are all read through the federated name and are
		// never stored separately.
		return getFederatedName().getResourceInstance();
	}

	/**
	 * This method is used to set the identifier.
	 * 
	 * @param id
	 */
	public void setIdentifier(Uuid id) {
		getFederatedName().setResourceInstance(id);
	}

	/**
	 * Returns the service instance identifier .
	 * 
	 * @return InstanceIdentifier
	 */
	public InstanceIdentifier getInstanceIdentifier() {
		return getFederatedName().getInstanceIdentifier();
	}

	/**
	 * Returns the service name.
	 * 
	 * @return String
	 */
	public String getName() {
		return getFederatedName().getResourceName();
	}

	/**
	 * This method is used to set the identity name. 
	 * 
	 * @params value The identity Name.
	 */
	public void setName(String value) throws BaseException{
		getFederatedName().setResourceName(value);
	}

	/**
	 * Returns the service federated representation.
	 * 
	 * @return FederatedName
	 */
	public FederatedName getFederatedName() {
		if(m_name == null){ m_name = new FederatedNameImpl(); }
		return m_name;
	}

	public void setFederatedName(FederatedName fName){ m_name = fName; }
	
	/**
	 * Returns the service description.
	 * 
	 * @return String
	 */
	public String getDescription() {
		return m_description;
	}

	/**
	 * Set the description field.
	 * 
	 * @param value description
	 */
	public void setDescription(String value) {
		m_description = value;
	}


	public String toString(){
		StringBuffer result = new StringBuffer();
		int indent = 1;
		print(result , indent);
		return result.toString();
	}

	public void print(StringBuffer setBuff , int indent ){
		FederatedName fedName = getFederatedName();
		PrintUtility.addLine(setBuff, indent, "Instance Id ", fedName.getResourceInstance());
		// The type id is printed together with the name ReflectiveUuidCache gives for it.
		PrintUtility.addLine(setBuff, indent, "Type Id ", fedName.getResourceTypeId() + " ( " + ReflectiveUuidCache.getSafeVariableName(fedName.getResourceTypeId()) + " )");		
		PrintUtility.addLine(setBuff, indent, "Version Id" , fedName.getResourceVersionId());
		PrintUtility.addLine(setBuff, indent, "Name", fedName.getResourceName());
		PrintUtility.addLine(setBuff, indent, "description", m_description);
	 }

	public static StringBuffer print(ServiceAccessInfo[] services){

		StringBuffer returnBuff = new StringBuffer(512);
		if(services == null || services.length <= 0)
			return returnBuff;

		for(int i = 0; i < services.length; i++){
			services[i].print(returnBuff, 1);
			returnBuff.append("\n");		
		}

		return returnBuff;
	}

	public static Uuid[] getUuidList(ServiceAccessInfo[] services){
		// Null or empty input returns the shared Uuid.EMPTYLIST, never null.
		Uuid[] result = Uuid.EMPTYLIST;
		if(services == null || services.length <= 0)
			return result;
		result = new Uuid[services.length];
		for(int i = 0; i < services.length; i++){
			result[i] = services[i].getIdentifier();
		}
		return result;
	}

	public static String[] getNameList(ServiceAccessInfo[] services){
		String[] result = new String[0];
		if(services == null || services.length <= 0)
			return result;
		result = new String[services.length];
		for(int i = 0; i < services.length; i++){
			result[i] = services[i].getName();
		}
		return result;
	}
	
	public static String[] getNameList(FederatedName[] names){
		String[] result = new String[0];
		if(names == null || names.length <= 0)
			return result;
		result = new String[names.length];
		for(int i = 0; i < names.length; i++){
			result[i] = names[i].getResourceName();
		}
		return result;
	}
	
	protected static ServiceAccessInfo[] convert(IdentityInfo[] identities){
		
		// Null or empty input returns the shared EMPTYLIST. A null element becomes a null entry.
		ServiceAccessInfo[] results = EMPTYLIST;
		if(identities == null || identities.length <= 0)
			return results;
		
		results = new ServiceAccessInfo[identities.length];		
		for(int i = 0; i < identities.length; i++)
			results[i] = convert(identities[i]);
		return results;
	}

	protected static IdentityInfo[] convert(ServiceAccessInfo[] identities){
		
		IdentityInfo[] results = IdentityInfo.EMPTYLIST;
		if(identities == null || identities.length <= 0)
			return results;
		
		results = new IdentityInfo[identities.length];		
		for(int i = 0; i < identities.length; i++)
			results[i] = convert(identities[i]);
		return results;
	}
	
	protected static ServiceAccessInfo convert(IdentityInfo identity){
		if(identity == null) return null;
		// The identity's own FederatedName object is passed on, so both objects refer to the same
		// name.
		return new ServiceAccessInfo(identity.getFederatedName(), identity.getDescription());
	}
	
	protected static IdentityInfo convert(ServiceAccessInfo identity){
		if(identity == null) return null;
		return new IdentityInfo(identity.getFederatedName(), identity.getDescription());
	}
}
