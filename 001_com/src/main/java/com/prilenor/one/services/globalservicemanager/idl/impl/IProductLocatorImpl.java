package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo;
import com.prilenor.one.services.globalservicemanager.idl.IProductInfo;
import com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations;
import com.prilenor.one.services.globalservicemanager.idl.IProductLocatorPOATie;
import com.prilenor.one.services.globalservicemanager.impl.ProductLocatorImpl;
import com.prilenor.one.services.globalservicemanager.info.ProductInfo;
import com.prilenor.one.services.globalservicemanager.utils.AppConfigIdlUtility;
import com.prilenor.one.services.logging.LogWriter;

import java.io.File;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IProductLocatorImpl implements IProductLocatorOperations
{
	/**
	 * Holds the class used to name the logger; the initializer of log fills it in the first time
	 * it runs.
	 */
	static Class ownClass;
	/**
	 * The class is looked up by name through classForName, so a lookup failure surfaces as
	 * NoClassDefFoundError while this class is being initialized.
	 */
	private static Log log =
		    Log.getLog(ownClass==null ? (ownClass = classForName("com.prilenor.one.services.globalservicemanager.idl.impl.IProductLocatorImpl")): ownClass);

    /**
     * Message used by every operation called while no ProductLocatorImpl backs this object.
     */
    protected static String NULL_OBJECT_EXCEPTION =
        "The operation failed because the object is null";
    private static String s_logFileName; // Name of the log writer file
    private static String s_rbName;      // Resource bundle name for the class
  
    /**
     * Stays null when built through the default constructor, and each operation then fails with
     * NULL_OBJECT_EXCEPTION.
     */
    private ProductLocatorImpl m_productLocatorImpl = null;
	private LogWriter m_logWriter;
      
    static {
        s_rbName = "brioone";
        s_logFileName = "log" + File.separator + "service.log";
    }  
 
    /**  
	 * This method creates the tie servant for a default IProductLocatorImpl
     * instance on the given POA. Returns null if the servant could not be
     * created.
     */
    public static IProductLocatorPOATie createIProductLocatorPOATie(
        final POA a_poa) throws SystemException
    {
    	// Any exception from building the implementation or the tie is logged and swallowed, so
    	// callers get null back and must check for it.
    	IProductLocatorPOATie servant = null;
        try
        {
            // Construct the default instance of the Implementation object.
            IProductLocatorImpl corbaImpl = new IProductLocatorImpl();

            // Construct the tie object passing the Implementation object
            // that implements the interfaces.
            servant = new IProductLocatorPOATie(corbaImpl,a_poa);
        } catch (Exception e)
        {
    		log.error(e);
        }

        // Servants from this factory use the default constructor and have no backing
        // ProductLocatorImpl, so every operation on them fails with NULL_OBJECT_EXCEPTION.
        return servant;
    }

    /**
	 * Default Constructor: constructs the IProductLocator without a backing
	 *          ProductLocatorImpl
	 */
	public IProductLocatorImpl()
	{}


	public IProductLocatorImpl(ProductLocatorImpl a_productLocatorImpl)
	{
		m_productLocatorImpl = a_productLocatorImpl;        
	}



	/********************************************************************************
	* This method returns an IProductInfo object associated with a specific product
	* Uuid.
	** **********************************************************************
	* @return the productInfo object associated with the given Uuid
	* @param productId a product's Uuid
	********************************************************************************/
	public IProductInfo getProduct(
		String productId) throws SystemException, IBaseException
	{
		ProductInfo productInfo = null;
		try
		{
			// The missing-delegate error is thrown inside the try so that it goes through the same
			// conversion as delegate failures, and remote callers see one kind of error.
			if(m_productLocatorImpl != null)
			{
				// The string id is turned into a Uuid before the lookup; a malformed id fails here
				// and is handled by the catch below.
				productInfo = 
				m_productLocatorImpl.getProduct(CommonIdlUtility.convertToUuid(productId));
			}
			else
			{
				throw new BaseException(NULL_OBJECT_EXCEPTION);
			}
		}catch(Throwable e)
		{
			// Catches Throwable, so Errors and runtime exceptions are also passed to the converter
			// together with the log.
			CommonIdlUtility.convert(e, log);
		}
		// If the converter returns instead of throwing, productInfo is still null here and null is
		// what gets converted.
		return AppConfigIdlUtility.convert(productInfo);
	}

    
	/********************************************************************************
	* This method returns an IProductInfo object associated with a specific product
	* Name.
	** **********************************************************************
	* @return the productInfo object associated with the given Name
	* @param productName a product's Name
	********************************************************************************/
	public IProductInfo getProductByName(
		String productName) throws SystemException, IBaseException
	{
		ProductInfo productInfo = null;
		try
		{
			if(m_productLocatorImpl != null)
			{
				productInfo = m_productLocatorImpl.getProductByName(productName);
			}
			else
			{
				throw new BaseException(NULL_OBJECT_EXCEPTION);
			}
		}catch(Throwable e)
		{
			CommonIdlUtility.convert(e, log);
		}
		return AppConfigIdlUtility.convert(productInfo);
	}

    
	/********************************************************************************
	* This method returns a list of product Uuids associated with the specified
	* launch template.
	** **********************************************************************
	* @return a list of product Uuids associated with the launch template specified
	* @param aLaunchTemplateInfo the launch template to list products for
	********************************************************************************/
	public String[] listProducts(
		ILaunchTemplateInfo aLaunchTemplateInfo)
		throws SystemException, IBaseException
	{
		Uuid[] productIds = null;
		try
		{
			if(m_productLocatorImpl != null)
			{
				productIds = m_productLocatorImpl.listProducts(
					AppConfigIdlUtility.convert(aLaunchTemplateInfo));				
			}
			else
			{
				throw new BaseException(NULL_OBJECT_EXCEPTION);
			}
		}catch(Throwable e)
		{
			CommonIdlUtility.convert(e, log);
		}
		// The Uuids go back to the caller as strings; productIds is still null here if the lookup
		// failed and the converter returned.
		return CommonIdlUtility.convertToIUuidList(productIds);
	}

    
	/********************************************************************************
	* This method returns a list of all product Uuids.
	** **********************************************************************
	* @return a list of all product Uuids
	********************************************************************************/
	public String[] listAllProducts()
		throws SystemException, IBaseException
	{
		Uuid[] productIds = null;
		try
		{
			if(m_productLocatorImpl != null)
			{
				productIds = m_productLocatorImpl.listAllProducts();				
			}
			else
			{
				throw new BaseException(NULL_OBJECT_EXCEPTION);
			}
		}catch(Throwable e)
		{
			CommonIdlUtility.convert(e, log);
		}
		return CommonIdlUtility.convertToIUuidList(productIds);
	}

    

	 /********************************************************************************
	 * This method returns a list of product names associated with the specified
	 * launch template.
	 ** **********************************************************************
	 * @return a list of product names associated with the launch template specified
	 * @param aLaunchTemplateInfo the launch template to list products for
	 ********************************************************************************/
	 public String[] listProductsByName(
		 ILaunchTemplateInfo aLaunchTemplateInfo)
		 throws SystemException, IBaseException
	 {
		 String[] productNames = null;
		 try
		 {
			 if(m_productLocatorImpl != null)
			 {
				 productNames = m_productLocatorImpl.listProductsByName(
				 	AppConfigIdlUtility.convert(aLaunchTemplateInfo));				
			 }
			 else
			 {
				 throw new BaseException(NULL_OBJECT_EXCEPTION);
			 }
		 }catch(Throwable e)
		 {
			 CommonIdlUtility.convert(e, log);
		 }
		 return AppConfigIdlUtility.toNonNullStringList(productNames);
	 }

    
	/********************************************************************************
	* This method returns a list of the names of all products.
	** **********************************************************************
	* @return a list of the names of all products
	********************************************************************************/
	public String[] listAllProductsByName()
		throws SystemException, IBaseException
	{
		String[] productNames = null;
		try
		{
			if(m_productLocatorImpl != null)
			{
				productNames = m_productLocatorImpl.listAllProductsByName();				
			}
			else
			{
				throw new BaseException(NULL_OBJECT_EXCEPTION);
			}
		}catch(Throwable e)
		{
			CommonIdlUtility.convert(e, log);
		}
		return AppConfigIdlUtility.toNonNullStringList(productNames);
	}

	/**
	 * Wraps the checked ClassNotFoundException in an Error so this can be called from a static
	 * field initializer, which cannot throw checked exceptions.
	 */
	static Class classForName(String className)  {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }        
    }
}
