/*
 * Servant that answers product configuration requests by forwarding each operation, the lookup
 * operations included, to a separately supplied IProductConfigOperations object. This way the
 * implementation need not extend the skeleton. Results and IBaseException from the delegate pass
 * back unchanged to the skeleton's dispatch. The delegate can be replaced at run time, and a POA
 * given at construction overrides the default one.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.PortableServer.POA;

/**
 * Tie implementation of {@link IProductConfigPOA} that forwards every operation to a delegate.
 */
public class IProductConfigPOATie
        extends
        IProductConfigPOA
{
    /**
     * Receives every forwarded call. Replacing it through _delegate(delegate) redirects all later
     * requests.
     */
    private IProductConfigOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used, so _default_POA falls back to the
     * servant's default.
     */
    private POA _poa;

    public IProductConfigPOATie(IProductConfigOperations delegate) {
            this._delegate = delegate;
    }

    public IProductConfigPOATie(IProductConfigOperations delegate, POA poa) {
            this._delegate = delegate;
            this._poa = poa;
    }

    public IProductConfigOperations _delegate() {
            return this._delegate;
    }
    
    /**
     * The new delegate takes effect for the next forwarded call. A call already running inside the
     * old delegate finishes there.
     */
    public void _delegate(IProductConfigOperations delegate) {
            this._delegate = delegate;
    }
    
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        else {
            return super._default_POA();
        }
    }

    /**
     * The lookup methods from IProductLocatorOperations are forwarded just like the configuration
     * methods, with no checks or conversion.
     */
    public com.prilenor.one.services.globalservicemanager.idl.IProductInfo getProduct(String productId) throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getProduct(productId);
    } // getProduct
	
    public com.prilenor.one.services.globalservicemanager.idl.IProductInfo getProductByName(String productName) throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.getProductByName(productName);        
    } // getProductByName

    public String[] listProducts(com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo template) throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.listProducts(template);        
    } // listProducts
		  
    public String[] listProductsByName(com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo template) throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.listProductsByName(template);        
    } // listProductsByName
	
    public String[] listAllProducts() throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.listAllProducts();        
    } // listAllProducts
		
    public String[] listAllProductsByName() throws com.prilenor.one.common.idl.IBaseException
    {
        return _delegate.listAllProductsByName();        
    } // listAllProductsByName

    public void registerProduct(com.prilenor.one.services.globalservicemanager.idl.IProductInfo product) throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.registerProduct(product);
    } // registerProduct
	
    public void registerMultipleProducts(com.prilenor.one.services.globalservicemanager.idl.IProductInfo[] products) throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.registerMultipleProducts(products);
    } // registerMultipleProducts

    public void deleteProduct(String productId) throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.deleteProduct(productId);
    } // deleteProduct

    public void deleteProductByName(String productName) throws com.prilenor.one.common.idl.IBaseException
    {
        _delegate.deleteProductByName(productName);
    } // deleteProductByName

}
