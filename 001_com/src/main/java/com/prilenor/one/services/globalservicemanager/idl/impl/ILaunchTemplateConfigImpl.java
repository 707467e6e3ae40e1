/*
 * Exposes launch-template registration and deletion as a CORBA servant, adding these write
 * operations to the lookups inherited from ILaunchTemplateLocatorImpl.
 * createILaunchTemplateConfigPOATie wraps a new instance in a POA tie. Each operation then checks
 * that a LaunchTemplateConfigImpl delegate was supplied through the one-argument constructor,
 * converts IDL arguments with AppConfigIdlUtility where needed, and forwards the call. Any
 * failure, including a missing delegate, is caught and passed to CommonIdlUtility.convert with
 * this class's log.
 */
package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfigOperations;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfigPOATie;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo;
import com.prilenor.one.services.globalservicemanager.impl.LaunchTemplateConfigImpl;
import com.prilenor.one.services.globalservicemanager.utils.AppConfigIdlUtility;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * Implementation shell for the ILaunchTemplateConfig interface
 */

public class ILaunchTemplateConfigImpl extends ILaunchTemplateLocatorImpl implements ILaunchTemplateConfigOperations
{
	/**
	 * Separate from the superclass's private logger, so failures in the write operations are
	 * logged under this class.
	 */
	private static Log log = Log.getLog(ILaunchTemplateConfigImpl.class);

	// Underlying implementation for this shell.
    private LaunchTemplateConfigImpl m_launchTemplateConfigImpl = null;

	/**
     * Return a Tie of ILaunchTemplateConfigImpl
     * @param poa The POA to permit the Tie to be activated against
     * @return ILaunchTemplateConfigPOATie The POATie for this impl */
    public static ILaunchTemplateConfigPOATie createILaunchTemplateConfigPOATie(POA poa) throws SystemException
    {
        // Stays null if building the servant or tie fails, so the caller gets null rather than an
        // exception.
        ILaunchTemplateConfigPOATie iLaunchTemplateConfigPOATie = null;

        try
        {
            // Built with the no-argument constructor, so this servant has no delegate and each of
            // its operations raises the null-object BaseException.
            ILaunchTemplateConfigImpl iLaunchTemplateConfigImpl = new ILaunchTemplateConfigImpl();
            iLaunchTemplateConfigPOATie = new ILaunchTemplateConfigPOATie(iLaunchTemplateConfigImpl, poa);
        }
        catch (Exception ex)
        {
            // The exception is only logged; execution falls through to return null.
            log.error(ex);
        }
        return iLaunchTemplateConfigPOATie;
    }

	/**default constructor for the class*/
	public ILaunchTemplateConfigImpl()
	{
		super();
    }

    /**constructor for the class, initializes the underlying LaunchTemplateConfigImpl*/
	public ILaunchTemplateConfigImpl(LaunchTemplateConfigImpl launchTemplateConfigImpl)
	{
		super();
		// super() is the no-argument form, so the inherited locator delegate stays null even here;
		// only the config delegate is set.
		this.m_launchTemplateConfigImpl = launchTemplateConfigImpl;
    }

 	/** register a launch template
     */
	public void registerLaunchTemplate(ILaunchTemplateInfo info) throws SystemException, IBaseException
	{
        try
        {
            // Throwing inside the try sends the missing-delegate case through the same conversion
            // as failures from the delegate.
            if(m_launchTemplateConfigImpl == null)
                throw new BaseException(ILaunchTemplateLocatorImpl.NULL_OBJECT_EXCEPTION);
            
            // The IDL struct is converted to the internal form before the delegate sees it.
            m_launchTemplateConfigImpl.registerLaunchTemplate(AppConfigIdlUtility.convert(info));
        } 
        catch(Throwable ex)
        {	CommonIdlUtility.convert(ex, log);
		}		
    }

 	/** register multiple launch templates
     */
	public void registerMultipleLaunchTemplates(ILaunchTemplateInfo[] infoList) throws SystemException, IBaseException
	{
        try
        {
            if(m_launchTemplateConfigImpl == null)
                throw new BaseException(ILaunchTemplateLocatorImpl.NULL_OBJECT_EXCEPTION);
            
            // The whole array is converted in a single AppConfigIdlUtility call before delegation.
            m_launchTemplateConfigImpl.registerMultipleLaunchTemplates(AppConfigIdlUtility.convert(infoList));
        } 
        catch(Throwable ex)
        {	CommonIdlUtility.convert(ex, log);
		}		
    }

 	/** remove a launch template
     */
	public void deleteLaunchTemplateByName(String name) throws SystemException, IBaseException
	{
        try
        {
            if(m_launchTemplateConfigImpl == null)
                throw new BaseException(ILaunchTemplateLocatorImpl.NULL_OBJECT_EXCEPTION);
            
            // The name goes to the delegate unchanged.
            m_launchTemplateConfigImpl.deleteLaunchTemplateByName(name);
        } 
        catch(Throwable ex)
        {	CommonIdlUtility.convert(ex, log);
		}		
	}
}
