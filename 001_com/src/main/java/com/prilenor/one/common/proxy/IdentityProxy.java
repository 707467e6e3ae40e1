package com.prilenor.one.common.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Identity;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IIdentity;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.services.authorization.ObjectPermission;

public class IdentityProxy  implements Identity{

	/** Established by the constructor - defines the object */
	protected IIdentity 		m_interface;

	/** The identity info that has been retrieved. */
	protected IdentityInfo 		m_info;

	/** True if the information has been updated */
	protected boolean			m_dirty;

	/** Prefetch advice for initializing the proxy */
	protected PrefetchAdvice	m_advice;
	protected ObjectPermission 	m_permission = null;





	// The constructor

	/**
	 * Constructor taking the remote object
	 *
	 * @param iface The remote CORBA object
	 */
	public IdentityProxy(IIdentity iface) {
		// m_info is left null here, so every accessor relies on initializeInfo.
		m_interface = iface;
		m_dirty = false;
	}


	public IdentityProxy(IdentityInfo info) {
		m_interface = null;
		m_dirty = false;
		m_info = info;
	}

	/**
	 * Returns the remote CORBA object.
	 * @return The remote CORBA object
	 */
	public IIdentity getInterface() {
	        return m_interface;
	}

	public IdentityInfo getInfo(){
		if (m_info == null){
			initializeInfo();
		}
		return m_info;
	}

	/**
	 * Called by every accessor while m_info is null. This version assigns nothing, so m_info has
	 * to come from the IdentityInfo constructor or initialize() before an accessor dereferences
	 * it.
	 */
	protected void initializeInfo(){
		if (m_interface != null){
			// No info is retrieved from the remote object here
		}
	}

	protected void initialize(IdentityInfo info){
		m_info = info;
	}

	protected void setPermissions(ObjectPermission perm){
		m_permission = perm;
	}


	// Delegate methods

	public Uuid getIdentifier(){
		if (m_info == null){
			initializeInfo();
		}
		return m_info.getIdentifier();
	}

	public Uuid getAccessID(){
		return getIdentifier();
	}

	public String getName(){
		if (m_info == null){
			initializeInfo();
		}
		return m_info.getName();
	}

	public void setName(String name)
		throws BaseException{

		if (m_info == null){
			initializeInfo();
		}
		// Names containing "/" are rejected before m_info changes, so the dirty flag keeps its
		// value. A null name passes the check.
		if (name != null && name.indexOf("/") != -1){
			throw new InvalidNameException(null, "InvalidName", name, InvalidNameException.INVALID_CHARACTERS);
		}

		m_info.setName(name);
		// Every setter marks the proxy dirty even when the value is unchanged. Only setDirty
		// clears the flag.
		m_dirty = true;
	}

	public Uuid getResourceTypeId()
	throws BaseException
	{
		// Goes through getFederatedName, so it triggers the same lazy initialization as the other
		// accessors.
		return  getFederatedName().getResourceTypeId();
	}

	public Uuid getResourceVersionId()
	throws BaseException
	{
		return  getFederatedName().getResourceVersionId();

	}

	public InstanceIdentifier getInstanceIdentifier()
	throws UnauthorizedException, BaseException{
		return getFederatedName().getInstanceIdentifier();
	}

	public FederatedName getFederatedName()
		throws BaseException{
		if (m_info == null){
			initializeInfo();
		}
		return m_info.getFederatedName();
	}

	public void setFederatedName(FederatedName name)
		throws BaseException
	{
		if (m_info == null){
			initializeInfo();
		}

		m_info.setFederatedName(name);
		m_dirty = true;
	}


	public String getDescription()
		throws UnauthorizedException, BaseException{
		if (m_info == null){
			initializeInfo();
		}
		return m_info.getDescription();
	}

	public void setDescription(String desc)
		throws UnauthorizedException, BaseException{
		if (m_info == null){
			initializeInfo();
		}
		m_info.setDescription(desc);
		m_dirty = true;
	}

	public Uuid getDomainId() throws BaseException{
		if (m_info == null){
			initializeInfo();
		}
		return m_info.getDomainId();
	}

	public void setDomainId(Uuid uuid) throws BaseException{
		if (m_info == null){
			initializeInfo();
		}
		m_info.setDomainId(uuid);
		m_dirty = true;
	}

	protected Uuid getVirtualFolderId() throws BaseException{
		if (m_info == null){
			initializeInfo();
		}
		return m_info.getVirtualFolderId();
	}

	protected void setVirtualFolderId(Uuid uuid)
	throws UnauthorizedException{
		if (m_info == null){
			initializeInfo();
		}
		m_info.setVirtualFolderId(uuid);
		m_dirty = true;

	}

	public boolean getDirty(){
		return this.m_dirty;
	}

	public void setDirty(boolean dirty){
		this.m_dirty = dirty;
	}


	/**
	 * toString() prints the identity info held by the proxy, or a
	 * placeholder text if no info has been retrieved.
	 * @return A string version of the proxy.
	 */
	public String toString(){
		// Does not call initializeInfo, so printing never triggers a fetch.
		if (m_info != null){
			return  m_info.toString();
		}
		return "IdentityProxy - need to add more info";
	}

	/**
	 * m_info is not copied; the target keeps whatever info it already holds.
	 */
	protected void copyTo(IdentityProxy proxy) {
		proxy.m_interface = m_interface;
		proxy.m_dirty = m_dirty;
		proxy.m_advice = m_advice;
		proxy.m_permission = m_permission;
	}

}
