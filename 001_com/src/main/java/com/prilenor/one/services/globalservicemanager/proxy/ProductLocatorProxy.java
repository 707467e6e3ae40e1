package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.globalservicemanager.ProductLocator;
import com.prilenor.one.services.globalservicemanager.idl.IProductInfo;
import com.prilenor.one.services.globalservicemanager.idl.IProductLocator;
import com.prilenor.one.services.globalservicemanager.info.LaunchTemplateInfo;
import com.prilenor.one.services.globalservicemanager.info.ProductInfo;
import com.prilenor.one.services.globalservicemanager.utils.AppConfigIdlUtility;

import org.omg.CORBA.SystemException;

/**
 * This is the Global Service Manager ProductLocatorProxy class.
 *  
 */

public class ProductLocatorProxy implements ProductLocator
{

    /**
     * Protected so ProductConfigProxy can throw the same text. It is static and not final, so
     * assigning it would change the message for both classes.
     */
    protected static String NULL_OBJECT_EXCEPTION =
        "The operation failed because the object is null";

    /**
     * Null after the no-argument constructor, in which case every lookup fails at its null check.
     */
    private IProductLocator m_iProductLocator = null;

    /**
     * The constructor for ProductLocatorProxy.
     */
    public ProductLocatorProxy()
    {
    }

    /**
     * @param iProductLocator the IDL product locator interface
     */
    public ProductLocatorProxy(IProductLocator iProductLocator)
    {
        this.m_iProductLocator = iProductLocator;
    }

    public ProductInfo getProduct(Uuid productID) throws BaseException
    {
        IProductInfo iProductInfo = null;
        ProductInfo productInfo = null;
        try
        {
            if(m_iProductLocator == null)
            {
                throw new BaseException(NULL_OBJECT_EXCEPTION);
            }
            
            iProductInfo = m_iProductLocator.getProduct(CommonIdlUtility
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
        
        // The conversion runs outside the try. If CommonIdlUtility.convert returns rather than
        // throwing, this line receives the still-null iProductInfo.
        productInfo = AppConfigIdlUtility.convert(iProductInfo);
        return productInfo;
    }

    public ProductInfo getProductByName(String productName)
            throws BaseException
    {
        IProductInfo iProductInfo = null;
        ProductInfo productInfo = null;
        try
        {

            if(m_iProductLocator == null)
            {
                throw new BaseException(NULL_OBJECT_EXCEPTION);
            }
            
            // The name is passed through AppConfigIdlUtility.toNonNullString, whereas getProduct
            // converts a Uuid with CommonIdlUtility.
            iProductInfo = m_iProductLocator
                    .getProductByName(AppConfigIdlUtility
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
        
        productInfo = AppConfigIdlUtility.convert(iProductInfo);
        return productInfo;
    }

    public Uuid[] listProducts(LaunchTemplateInfo templateInfo)
            throws BaseException
    {
        String[] productIDList = null;
        try
        {
            if(m_iProductLocator == null)
            {
                throw new BaseException(NULL_OBJECT_EXCEPTION);
            }
            
            // The template is converted to its IDL form, and the reply is a string array of
            // product ids.
            productIDList = m_iProductLocator
                    .listProducts(AppConfigIdlUtility.convert(templateInfo));

        }
        catch(IBaseException e)
        {
            CommonIdlUtility.convert(e);
        }
        catch(SystemException e)
        {
            CommonIdlUtility.convert(e);
        }
        // The id strings become Uuid objects here, outside the try, so this conversion also runs
        // when the remote call left productIDList null.
        return CommonIdlUtility.convertToUuidList(productIDList);
    }

    public Uuid[] listAllProducts() throws BaseException
    {
        String[] productIDList = null;
        try
        {
            if(m_iProductLocator == null)
            {
                throw new BaseException(NULL_OBJECT_EXCEPTION);
            }
            
            // No filter is sent, so the ids of all registered products come back.
            productIDList = m_iProductLocator.listAllProducts();

        }
        catch(IBaseException e)
        {
            CommonIdlUtility.convert(e);
        }
        catch(SystemException e)
        {
            CommonIdlUtility.convert(e);
        }
        return CommonIdlUtility.convertToUuidList(productIDList);
    }

    public String[] listProductsByName(LaunchTemplateInfo templateInfo)
            throws BaseException
    {
        String[] iProductList = null;
        String[] productList = null;
        try
        {

            if(m_iProductLocator == null)
            {
                throw new BaseException(NULL_OBJECT_EXCEPTION);
            }
            
            // The remote call that lists the product names, not listProducts, which lists ids.
            iProductList = m_iProductLocator
                    .listProductsByName(AppConfigIdlUtility.convert(templateInfo));
        }
        catch(IBaseException e)
        {
            CommonIdlUtility.convert(e);
        }
        catch(SystemException e)
        {
            CommonIdlUtility.convert(e);
        }
        
        // Both name-list methods run the raw reply through toNonNullStringList after the try.
        // iProductList is still null there if the call failed and convert returned.
        productList = AppConfigIdlUtility.toNonNullStringList(iProductList);
        return productList;
    }

    public String[] listAllProductsByName() throws BaseException
    {
        String[] iProductList = null;
        String[] productList = null;
        try
        {
            if(m_iProductLocator == null)
            {
                throw new BaseException(NULL_OBJECT_EXCEPTION);
            }
            
            // The remote call that lists the names of all products, not listAllProducts (ids).
            iProductList = m_iProductLocator.listAllProductsByName();

        }
        catch(IBaseException e)
        {
            CommonIdlUtility.convert(e);
        }
        catch(SystemException e)
        {
            CommonIdlUtility.convert(e);
        }
        
        productList = AppConfigIdlUtility.toNonNullStringList(iProductList);
        return productList;
    }

}
