/*
 * Lets an object that implements only IResourceTypeManagerOperations serve requests. The tie is
 * the servant the POA dispatches to, and it passes each operation unchanged to the current
 * delegate. The delegate's result or IBaseException then goes back out through the skeleton.
 */
package com.prilenor.one.services.authorization.idl;

// Менеджер типов ресурсов
public class IResourceTypeManagerPOATie extends IResourceTypeManagerPOA
{

  // Constructors
  
  private IResourceTypeManagerOperations _delegate;

  /**
   * Stays null when the one-argument constructor is used, and then _default_POA falls back to the
   * servant's default.
   */
  private org.omg.PortableServer.POA _poa;
  public IResourceTypeManagerPOATie(IResourceTypeManagerOperations delegate)
  {
    this._delegate = delegate;
  }
  public IResourceTypeManagerPOATie(IResourceTypeManagerOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IResourceTypeManagerOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Replacing the delegate affects every later call, since each operation reads the field at call
   * time.
   */
  public void _delegate(IResourceTypeManagerOperations delegate)
  {
    this._delegate = delegate;
  }
  public org.omg.PortableServer.POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }

  // возвращает информацию о типе ресурса
  public com.prilenor.one.services.idl.IResourceTypeInfo getResourceTypeById (com.prilenor.one.common.idl.IRequestContext requestContext, String resourceTypeId) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getResourceTypeById (requestContext, resourceTypeId);
  } // getResourceTypeById


  // возвращает список типов ресурсов
  public com.prilenor.one.services.idl.IResourceTypeInfo[] getResourceTypeList (com.prilenor.one.common.idl.IRequestContext requestContext, int resourceTypeVersion) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getResourceTypeList (requestContext, resourceTypeVersion);
  } // getResourceTypeList


} // class IResourceTypeManagerPOATie
