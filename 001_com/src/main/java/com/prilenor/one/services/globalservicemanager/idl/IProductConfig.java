package com.prilenor.one.services.globalservicemanager.idl;

/**
 * CORBA interface of the product configuration service: the product lookup operations of
 * {@link IProductLocator} plus registering and deleting product descriptions.
 *
 * @see com.prilenor.one.services.globalservicemanager.idl.IProductLocator
 */
public interface IProductConfig extends IProductConfigOperations,
                                       IProductLocator
{
}
