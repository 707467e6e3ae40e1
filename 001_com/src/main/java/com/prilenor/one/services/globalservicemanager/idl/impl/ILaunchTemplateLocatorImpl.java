package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocatorOperations;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocatorPOATie;
import com.prilenor.one.services.globalservicemanager.impl.LaunchTemplateLocatorImpl;
import com.prilenor.one.services.globalservicemanager.info.LaunchTemplateInfo;
import com.prilenor.one.services.globalservicemanager.utils.AppConfigIdlUtility;
import com.prilenor.one.services.logging.LogWriter;

import java.io.File;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * Implementation shell for the ILaunchTemplateLocator interface
 */

public class ILaunchTemplateLocatorImpl implements ILaunchTemplateLocatorOperations
{
	/**
	 * Private, so subclasses keep their own logger.
	 */
	private static Log log = Log.getLog(ILaunchTemplateLocatorImpl.class);
    
    /** the error message used by all the service implemantations when the underlying
	generated service implementation object is null*/
	protected static String NULL_OBJECT_EXCEPTION = "The operation failed because the object is null";

    /** The path to the service log file */
  	private static String s_logFileName  = "log"+File.separator+"service.log";

  	private static String s_rbName = "brioone";

	// Underlying implementation for this shell.
    private LaunchTemplateLocatorImpl m_launchTemplateLocatorImpl = null;

    private LogWriter m_logWriter;

    /**
     * Return a Tie of ILaunchTemplateLocatorImpl
     * @param poa The POA to permit the Tie to be activated against
     * @return ILaunchTemplateLocatorPOATie The POATie for this impl */
    public static ILaunchTemplateLocatorPOATie createILaunchTemplateLocatorPOATie(POA poa) throws SystemException
    {
        // Stays null if the Tie cannot be built.
        ILaunchTemplateLocatorPOATie iLaunchTemplateLocatorPOATie = null;

        try
        {
            // Built with the default constructor, so the locator implementation is null and
            // lookups throw NULL_OBJECT_EXCEPTION.
            ILaunchTemplateLocatorImpl iLaunchTemplateLocatorImpl = new ILaunchTemplateLocatorImpl();
            iLaunchTemplateLocatorPOATie = new ILaunchTemplateLocatorPOATie(iLaunchTemplateLocatorImpl, poa);
        }
        catch (Exception ex)
        {
            // Failures are logged, not thrown; the caller gets null.
            log.error(ex);
        }
        return iLaunchTemplateLocatorPOATie;
    }

	/**default constructor for the class*/
	public ILaunchTemplateLocatorImpl()
	{
		super();
    }

    /**constructor for the class, initializes the underlying LaunchTemplateLocatorImpl*/
	public ILaunchTemplateLocatorImpl(LaunchTemplateLocatorImpl launchTemplateLocatorImpl)
	{
		super();
		this.m_launchTemplateLocatorImpl = launchTemplateLocatorImpl;
    }

 	/** return a launch template by name
     */
	public ILaunchTemplateInfo getLaunchTemplateByName(String name) throws SystemException, IBaseException
	{
        // Stays null when the implementation is missing or the lookup fails.
        LaunchTemplateInfo launchTemplate = null;
        // All failures, including the null check, go through CommonIdlUtility.convert.
        try
        {
            if(m_launchTemplateLocatorImpl == null)
                throw new BaseException(NULL_OBJECT_EXCEPTION);
            
            launchTemplate = m_launchTemplateLocatorImpl.getLaunchTemplateByName(name);
        }
        catch (Throwable ex)
        {   CommonIdlUtility.convert(ex, log);
		}		
        // If convert in the catch block returns instead of throwing, this still runs with
        // launchTemplate null.
        return AppConfigIdlUtility.convert(launchTemplate);
	}

 	/** return a list of launch template names
     */
	public String[] listLaunchTemplatesByName() throws SystemException, IBaseException
	{
        // Null until the lookup succeeds; the non-null conversion below covers a failed or empty
        // result.
        String[] launchTemplateNames = null;
        try
        {
            if(m_launchTemplateLocatorImpl == null)
                throw new BaseException(NULL_OBJECT_EXCEPTION);
            
            launchTemplateNames = m_launchTemplateLocatorImpl.listLaunchTemplatesByName();
        } 
        catch (Throwable ex)
        {   CommonIdlUtility.convert(ex, log);
		}		
        // converting to a non-null list
		return AppConfigIdlUtility.toNonNullStringList(launchTemplateNames);
	}
}
