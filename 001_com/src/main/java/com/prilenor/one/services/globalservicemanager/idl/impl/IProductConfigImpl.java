/*
 * Adds product registration and deletion to the lookups inherited from IProductLocatorImpl and
 * serves them over CORBA through a POA tie. Each operation first requires a ProductConfigImpl
 * delegate, which only the one-argument constructor sets. It then converts IDL values to internal
 * ones (AppConfigIdlUtility for product info, CommonIdlUtility.convertToUuid for ids) and forwards
 * them to the delegate. Every Throwable, including the missing-delegate BaseException, is passed
 * to CommonIdlUtility.convert together with this class's log.
 */
package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations;
import com.prilenor.one.services.globalservicemanager.idl.IProductConfigPOATie;
import com.prilenor.one.services.globalservicemanager.idl.IProductInfo;
import com.prilenor.one.services.globalservicemanager.impl.ProductConfigImpl;
import com.prilenor.one.services.globalservicemanager.utils.AppConfigIdlUtility;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * Implementation shell for the IProductConfig interface
 */

public class IProductConfigImpl extends IProductLocatorImpl implements IProductConfigOperations
{
	/**
	 * Own logger, so failures in these operations are logged under this class.
	 */
	private static Log log = Log.getLog(IProductConfigImpl.class);

	// Underlying implementation for this shell.
    private ProductConfigImpl m_productConfigImpl = null;

	/**
     * Return a Tie of IProductConfigImpl
     * @param poa The POA to permit the Tie to be activated against
     * @return IProductConfigPOATie The POATie for this impl */
    public static IProductConfigPOATie createIProductConfigPOATie(POA poa) throws SystemException
    {
        // Returned as null when creating the servant or tie throws.
        IProductConfigPOATie iProductConfigPOATie = null;

        try
        {
            // No-argument construction leaves m_productConfigImpl null, so every write call on
            // this tie ends in the null-object BaseException.
            IProductConfigImpl iProductConfigImpl = new IProductConfigImpl();
            iProductConfigPOATie = new IProductConfigPOATie(iProductConfigImpl, poa);
        }
        catch (Exception ex)
        {
            // Logged, not rethrown.
            log.error(ex);
        }
        return iProductConfigPOATie;
    }

	/**default constructor for the class*/
	public IProductConfigImpl()
	{
		super();
    }

    /**constructor for the class, initializes the underlying ProductConfigImpl*/
	public IProductConfigImpl(ProductConfigImpl productConfigImpl)
	{
		super();
		// Only the product config delegate is stored here; whatever super() sets up belongs to
		// IProductLocatorImpl.
		this.m_productConfigImpl = productConfigImpl;
    }

 	/** register a product
     */
	public void registerProduct(IProductInfo info) throws SystemException, IBaseException
	{
        try
        {
            // Checked on every call because the default constructor leaves the delegate null.
            if(m_productConfigImpl == null)
                throw new BaseException(IProductLocatorImpl.NULL_OBJECT_EXCEPTION);
            
            m_productConfigImpl.registerProduct(AppConfigIdlUtility.convert(info));
        } 
        catch(Throwable ex)
        {	CommonIdlUtility.convert(ex, log);
		}		
    }

 	/** register multiple products
     */
	public void registerMultipleProducts(IProductInfo[] infoList) throws SystemException, IBaseException
	{
        try
        {
            if(m_productConfigImpl == null)
                throw new BaseException(IProductLocatorImpl.NULL_OBJECT_EXCEPTION);
            
            // The array is converted as a whole before a single delegate call.
            m_productConfigImpl.registerMultipleProducts(AppConfigIdlUtility.convert(infoList));
        } 
        catch(Throwable ex)
        {	CommonIdlUtility.convert(ex, log);
		}		
    }

 	/** remove a product
     */
	public void deleteProduct(String id) throws SystemException, IBaseException
	{
        try
        {
            if(m_productConfigImpl == null)
                throw new BaseException(IProductLocatorImpl.NULL_OBJECT_EXCEPTION);
            
            // The id string becomes a Uuid inside the try, so a failed conversion is handled by
            // the same catch as errors from the delegate.
            m_productConfigImpl.deleteProduct(CommonIdlUtility.convertToUuid(id));
        } 
        catch(Throwable ex)
        {	CommonIdlUtility.convert(ex, log);
        }
	}

 	/** remove a product by name
     */
	public void deleteProductByName(String name) throws SystemException, IBaseException
	{
        try
        {
            if(m_productConfigImpl == null)
                throw new BaseException(IProductLocatorImpl.NULL_OBJECT_EXCEPTION);
            
            // Unlike deleteProduct, the name is passed through without conversion.
            m_productConfigImpl.deleteProductByName(name);
        } 
        catch(Throwable ex)
        {	CommonIdlUtility.convert(ex, log);
		}		
	}
}
