/*
 * Exposes an IdentityImpl through the IIdentityOperations IDL interface, so each call reads from
 * or writes to the wrapped object. CommonIdlUtility converts the federated name between its IDL
 * and internal forms. The setters and getDescription hand any Throwable to
 * CommonIdlUtility.convert along with getLogWriter(). ping keeps a call counter for each object.
 */
package com.prilenor.one.common.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IIdentityOperations;
import com.prilenor.one.common.impl.IdentityImpl;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.logging.LogWriter;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;

/** IDL implementation of Identity.
  */
public class IIdentityImpl implements IIdentityOperations
{
	protected IdentityImpl m_impl;
	boolean isClient = false;

	public IIdentityImpl ( IdentityImpl impl )
	{
		m_impl = impl;
	}

    /**
     * Increments the counter before returning it, so the first call on a new object returns 1.
     */
    public long ping () throws SystemException
    {
		return ++pingCount;
    }

	public String getUuid () throws SystemException
	{
		return m_impl.getIdentifier().toString();
	}

	/**
	 * The uuid cannot be changed through this interface; every call throws the CORBA NO_IMPLEMENT
	 * system exception.
	 */
	public void setUuid ( String uuid ) throws SystemException
	{
		throw new NO_IMPLEMENT();
	}

	public IFederatedName getFederatedName () throws SystemException
	{
		IFederatedName idl_federatedname = null;
		return CommonIdlUtility.convert( m_impl.getFederatedName() );
	}

	public void setFederatedName ( IFederatedName federatedname ) throws SystemException, IBaseException
	{
		try
		{
			m_impl.setFederatedName( CommonIdlUtility.convert( federatedname ) );
		}
		catch ( Throwable x )
		{
			CommonIdlUtility.convert( x, getLogWriter() );
		}
	}

    public String getDescription () throws SystemException, IBaseException
    {
        try
        {
			return m_impl.getDescription();
        }
        catch ( Throwable x )
        {
            CommonIdlUtility.convert( x, getLogWriter() );
            // Reached only if CommonIdlUtility.convert returns instead of throwing.
            return null;
        }
    }

    public void setDescription( String sDescription ) throws SystemException, IBaseException
    {
		try
		{
			m_impl.setDescription( sDescription );
		}
		catch ( Throwable x )
		{
			CommonIdlUtility.convert( x, getLogWriter() );
		}
    }

    public LogWriter getLogWriter()
    {
        return null;
    }

	/** Protected method for getting the underlying implementation object.
	  */
	protected IdentityImpl getImpl () { return m_impl; }
	long pingCount = 0;
}
