package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.globalservicemanager.ProductConfig;
import com.prilenor.one.services.globalservicemanager.idl.IProductConfig;
import com.prilenor.one.services.globalservicemanager.info.ProductInfo;
import com.prilenor.one.services.globalservicemanager.utils.AppConfigIdlUtility;

import org.omg.CORBA.SystemException;

/**
 * This is the Global Service Manager ProductConfigProxy class.
 *  
 */

public class ProductConfigProxy extends ProductLocatorProxy implements
        ProductConfig
{

    /**
     * Stays null when the no-argument constructor is used, and then every method here throws
     * BaseException with NULL_OBJECT_EXCEPTION.
     */
    private IProductConfig m_iProductConfig = null;

    public ProductConfigProxy()
    {
    }

    /**
     * The constructor for ProductConfigProxy.
     * 
     * @param iProductConfig the IDL product config interface
     *  
     */
    public ProductConfigProxy(IProductConfig iProductConfig)
    {
        // Only the config interface is stored. The implicit super() call runs the no-argument
        // ProductLocatorProxy constructor, which leaves the inherited locator interface null.
        this.m_iProductConfig = iProductConfig;
    }

    public void registerProduct(ProductInfo product) throws BaseException
    {
        try
        {

            if(m_iProductConfig == null)
            {
                // The null check runs before any argument conversion, so nothing is converted when
                // the interface is missing.
                throw new BaseException(NULL_OBJECT_EXCEPTION);
            }
            
            m_iProductConfig.registerProduct(AppConfigIdlUtility
                    .convert(product));
        }
        catch(IBaseException e)
        {
            CommonIdlUtility.convert(e);
        }
        catch(SystemException e)
        {
            CommonIdlUtility.convert(e);
        }
    }

    public void registerMultipleProducts(ProductInfo[] products)
            throws BaseException
    {
        try
        {
            if(m_iProductConfig == null)
            {
                throw new BaseException(NULL_OBJECT_EXCEPTION);
            }
            
            // The whole array is converted and sent in one remote call rather than one call per
            // product.
            m_iProductConfig.registerMultipleProducts(AppConfigIdlUtility
                    .convert(products));

        }
        catch(IBaseException e)
        {
            CommonIdlUtility.convert(e);
        }
        catch(SystemException e)
        {
            CommonIdlUtility.convert(e);
        }
    }

    public void deleteProduct(Uuid productID) throws BaseException
    {
        try
        {
            if(m_iProductConfig == null)
            {
                throw new BaseException(NULL_OBJECT_EXCEPTION);
            }
            
            // The id is converted with CommonIdlUtility, while product records and names go
            // through AppConfigIdlUtility.
            m_iProductConfig.deleteProduct(CommonIdlUtility
                    .convert(productID));

        }
        catch(IBaseException e)
        {
            CommonIdlUtility.convert(e);
        }
        catch(SystemException e)
        {
            CommonIdlUtility.convert(e);
        }
    }

    public void deleteProductByName(String productName) throws BaseException
    {

        try
        {
            if(m_iProductConfig == null)
            {
                throw new BaseException(NULL_OBJECT_EXCEPTION);
            }
            
            m_iProductConfig.deleteProductByName(AppConfigIdlUtility
                    .toNonNullString(productName));

        }
        catch(IBaseException e)
        {
            CommonIdlUtility.convert(e);
        }
        catch(SystemException e)
        {
            CommonIdlUtility.convert(e);
        }
    }

}
