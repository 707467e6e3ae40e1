/*
 * Serves the analytic bridge operations through the POA skeleton by forwarding each call to a
 * separate delegate object that implements the operations interface, so the implementation does
 * not have to extend the skeleton itself. The delegate, and optionally a POA, are set when the tie
 * is built, and the delegate can be replaced later through the one-argument _delegate method.
 * Every operation is a one-line pass-through: arguments, return values and any IBaseException
 * travel to and from the delegate unchanged. For ByteArrayHolder arguments, whatever the delegate
 * stores in the holder is what the caller receives after the call.
 */
package com.prilenor.one.services.analyticbridge.idl;

public class IAnalyticBridgeServicePOATie extends IAnalyticBridgeServicePOA
{

  // Constructors

  // to use an existing servant
  public IAnalyticBridgeServicePOATie (IAnalyticBridgeServiceOperations delegate)
  {
    // With no POA given, _poa stays null and _default_POA defers to the superclass.
    this._delegate = delegate;
  }

  // to use an existing servant with a POA
  public IAnalyticBridgeServicePOATie (com.prilenor.one.services.analyticbridge.idl.IAnalyticBridgeServiceOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    // This POA is the one _default_POA reports from now on.
    this._poa = poa;
  }

  /**
   * The no-argument form returns the current delegate, and the one-argument form below replaces
   * it.
   */
  public com.prilenor.one.services.analyticbridge.idl.IAnalyticBridgeServiceOperations _delegate ()
  {
    return this._delegate;
  }

  /**
   * Each forwarding method reads this field at the moment it is called, so later calls go to the
   * new delegate.
   */
  public void _delegate (com.prilenor.one.services.analyticbridge.idl.IAnalyticBridgeServiceOperations delegate)
  {
    this._delegate = delegate;
  }

  /**
   * Activation uses this POA when the tie does not name one explicitly.
   */
  public org.omg.PortableServer.POA _default_POA ()
  {
    // A POA supplied to the two-argument constructor takes precedence over the inherited default.
    if (this._poa != null)
      return this._poa;

    return super._default_POA ();
  }

  /**
   * Every operation is forwarded to this object; if it is null, any forwarded call throws
   * NullPointerException.
   */
  private IAnalyticBridgeServiceOperations _delegate;
  /**
   * Set only by the two-argument constructor; while it is null, _default_POA uses the superclass
   * choice.
   */
  private org.omg.PortableServer.POA _poa;


  public long ping ()
  {
    return this._delegate.ping ();
  }

  public java.lang.String getUuid ()
  {
    return this._delegate.getUuid ();
  }

  public void setUuid (java.lang.String newUuid)
  {
    this._delegate.setUuid (newUuid);
  }

  public com.prilenor.one.common.idl.IFederatedName getFederatedName ()
  {
    return this._delegate.getFederatedName ();
  }

  public void setFederatedName (com.prilenor.one.common.idl.IFederatedName fedName) throws com.prilenor.one.common.idl.IBaseException
  {
    this._delegate.setFederatedName (fedName);
  }

  public java.lang.String getDescription () throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getDescription ();
  }

  public void setDescription (java.lang.String description) throws com.prilenor.one.common.idl.IBaseException
  {
    this._delegate.setDescription (description);
  }

  public com.prilenor.one.services.authorization.idl.IMethod[] getMethods ()
  {
    return this._delegate.getMethods ();
  }

  public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions ()
  {
    return this._delegate.getObjectPermissions ();
  }

  public com.prilenor.one.services.idl.IResourceType getResourceType ()
  {
    return this._delegate.getResourceType ();
  }

  public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver ()
  {
    return this._delegate.getFileReceiver ();
  }

  public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo ()
  {
    return this._delegate.getInfo ();
  }

  public java.lang.String generateEncryptionKey (java.lang.String request, java.lang.String path) throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.generateEncryptionKey (request, path);
  }

  public com.prilenor.one.services.idl.IServiceStatus getServiceStatus () throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getServiceStatus ();
  }

  public void releaseService (com.prilenor.one.common.idl.IRequestContext requestContext)
  {
    this._delegate.releaseService (requestContext);
  }

  /**
   * The delegate's string result is returned to the remote caller as-is.
   */
  public java.lang.String processRequest (com.prilenor.one.common.idl.IRequestContext rc, IAnalyticBridgeRequestParam requestParams) throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.processRequest (rc, requestParams);
  }

  /**
   * The returned IResultStatusEnum is either HAS_MORE_RESULTS or COMPLETED, or IT_ENUM_MAX for an
   * unknown value; the result bytes come back through contents.
   */
  public IResultStatusEnum getNextResult (com.prilenor.one.common.idl.IRequestContext rc, java.lang.String results, ByteArrayHolder contents) throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getNextResult (rc, results, contents);
  }

  public void generateWidget (java.lang.String widgetId, IWidgetData widgetData)
  {
    this._delegate.generateWidget (widgetId, widgetData);
  }

  /**
   * The delegate passes the exported style back through contentStyle, not through a return value.
   */
  public void exportWidget (IWidgetData widgetData, ByteArrayHolder contentStyle) throws com.prilenor.one.common.idl.IBaseException
  {
    this._delegate.exportWidget (widgetData, contentStyle);
  }

  /**
   * The delegate fills content, and the two string arguments go through unchanged.
   */
  public void getWidget (java.lang.String widgetIds, java.lang.String fileNames, ByteArrayHolder content) throws com.prilenor.one.common.idl.IBaseException
  {
    this._delegate.getWidget (widgetIds, fileNames, content);
  }

  public void removeWidgets (java.lang.String widgetIds)
  {
    this._delegate.removeWidgets (widgetIds);
  }

} // class IAnalyticBridgeServicePOATie
