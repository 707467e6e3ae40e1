/*
 * Lets any IWidgetOperations implementation be served without extending IWidgetPOA. The tie
 * inherits the dispatch table and forwards each operation, including the identity, resource and
 * business-object ones, to the held delegate. An optional POA given at construction overrides the
 * default POA reported to the ORB.
 */
package com.prilenor.one.services.widget.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessObjectInfo;
import com.prilenor.one.services.idl.IResourceType;

import org.omg.PortableServer.POA;

public class IWidgetPOATie extends IWidgetPOA
{
  /**
   * Target of every forwarded call; replacing it through _delegate(IWidgetOperations) affects only
   * calls made after the swap.
   */
  private IWidgetOperations _delegate;

  private POA _poa;
  /**
   * Without a POA, _default_POA falls back to the servant's inherited default.
   */
  public IWidgetPOATie(IWidgetOperations delegate)
  {
    this._delegate = delegate;
  }

  public IWidgetPOATie(IWidgetOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

  public IWidgetOperations _delegate()
  {
    return this._delegate;
  }

  public void _delegate(IWidgetOperations delegate)
  {
    this._delegate = delegate;
  }

  /**
   * Picks the POA used when this servant is activated implicitly, for example through _this(): the
   * POA given at construction if there is one, otherwise the superclass result.
   */
  public POA _default_POA()
  {
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }

  /**
   * The forwarding methods add no logic, so exceptions from the delegate pass through unchanged.
   * An IBaseException thrown by a widget operation thus becomes an exception reply in the
   * IWidgetPOA handlers.
   */
  public long ping()
  {
    return _delegate.ping();
  }

  public String getUuid()
  {
    return _delegate.getUuid();
  }

  public void setUuid(String uuid)
  {
    _delegate.setUuid(uuid);
  }

  public IFederatedName getFederatedName()
  {
    return _delegate.getFederatedName();
  }

  public void setFederatedName(IFederatedName fedName) throws IBaseException
  {
    _delegate.setFederatedName(fedName);
  }

  public String getDescription() throws IBaseException
  {
    return _delegate.getDescription();
  }

  public void setDescription(String description) throws IBaseException
  {
    _delegate.setDescription(description);
  }

  public IMethod[] getMethods()
  {
    return _delegate.getMethods();
  }

  public IObjectPermission getObjectPermissions()
  {
    return _delegate.getObjectPermissions();
  }

  public IResourceType getResourceType()
  {
    return _delegate.getResourceType();
  }

  public IBusinessObjectInfo getInfo()
  {
    return _delegate.getInfo();
  }

  public int getHeight(IRequestContext requestContext) throws IBaseException
  {
    return _delegate.getHeight(requestContext);
  }

  public int getWidth(IRequestContext requestContext) throws IBaseException
  {
    return _delegate.getWidth(requestContext);
  }

  public int getLength(IRequestContext requestContext) throws IBaseException
  {
    return _delegate.getLength(requestContext);
  }

  public IWidgetInfo getWidgetInfo(IRequestContext requestContext) throws IBaseException
  {
    return _delegate.getWidgetInfo(requestContext);
  }

  public IWidgetInfo setWidgetInfo(IRequestContext requestContext, IWidgetInfo widgetInfo) throws IBaseException
  {
    return _delegate.setWidgetInfo(requestContext, widgetInfo);
  }

}
