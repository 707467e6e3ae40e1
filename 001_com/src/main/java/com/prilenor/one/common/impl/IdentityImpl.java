/*
 * Wraps an IdentityInfo and forwards each getter and setter to it. m_dirty records whether a
 * change has been made since construction or the last setDirty call. The setters for name,
 * federated name, description and domain id set the flag. Callers read it with getDirty and clear
 * it with setDirty(false).
 */
package com.prilenor.one.common.impl;

import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.services.authorization.ObjectPermission;

public class IdentityImpl
{
	public IdentityImpl ( IdentityInfo info )
	{
		m_info = info;
		// A freshly wrapped info counts as unmodified, even if it already holds values.
		m_dirty = false;
	}

	/** Returns the ID used for object security. Here it is the identifier itself.
	  */
	public Uuid getAccessID ()
	{
		return getIdentifier();
	}

	public Uuid getIdentifier ()
	{
		return m_info.getIdentifier();
	}

	/**
	 * Unlike the other setters, this leaves m_dirty unchanged.
	 */
	public void setIdentifier ( Uuid uuid )
	{
		m_info.setIdentifier( uuid );
	}

	public String getName ()
	{
		return m_info.getName();
	}

	public void setName ( String name ) throws BaseException
	{
		m_info.setName( name );
		m_dirty = true;
	}

	public FederatedName getFederatedName ()
	{
		return m_info.getFederatedName();
	}

	public InstanceIdentifier getInstanceIdentifier () throws UnauthorizedException, BaseException
	{
		// Built from the federated name's instance, type and version ids, so the info must hold a
		// federated name; a null one fails here.
		return getFederatedName().getInstanceIdentifier();
	}

	public void setFederatedName ( FederatedName federatedName ) throws UnauthorizedException
	{
		m_info.setFederatedName( federatedName );
		m_dirty = true;
	}

	public String getDescription () throws UnauthorizedException
	{
		return m_info.getDescription();
	}

	public void setDescription ( String description ) throws UnauthorizedException
	{
		m_info.setDescription( description );
		m_dirty = true;
	}

	public Uuid getDomainId () throws BaseException
	{
		return m_info.getDomainId();
	}

	public void setDomainId ( Uuid domainId ) throws UnauthorizedException
	{
		m_info.setDomainId( domainId );
		m_dirty = true;
	}

	public boolean getDirty ()
	{
		return m_dirty;
	}

	public void setDirty ( boolean dirty )
	{
		m_dirty = dirty;
	}

	/** The information object.
	  */
	protected IdentityInfo m_info;

	/** Indicator that this implementation object has been modified
	  */
	protected boolean m_dirty;

	/** The handle to the controlling permission.
	  */
	protected ObjectPermission m_permission = null;

	/** The reference to the server client.
	  */
	protected ServerClient mServerClient = null;
}
