/*
 * Adapts any IWidgetServiceOperations object to the widget skeleton by delegation. The skeleton's
 * static handlers call operation methods on this servant, and each method passes the call
 * unchanged to the held delegate, returning its result and letting its exceptions pass through.
 * The delegate can be replaced at any time through the setter, and a POA given at construction
 * overrides the inherited default POA.
 */
package com.prilenor.one.services.widget.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IServiceStatus;

import org.omg.PortableServer.POA;

public class IWidgetServicePOATie extends com.prilenor.one.services.widget.idl.IWidgetServicePOA
{
    /**
     * This object serves every call. Each forwarding method calls it directly, so a null delegate
     * makes any request fail with NullPointerException.
     */
    private IWidgetServiceOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
     * the inherited POA.
     */
    private POA                      _poa;

    public IWidgetServicePOATie(IWidgetServiceOperations delegate)
    {
        _delegate = delegate;
    }

    public IWidgetServicePOATie(IWidgetServiceOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public IWidgetServiceOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Replaces the delegate. Every forwarding method reads the field on each call, so later
     * requests go to the new object.
     */
    public void _delegate(IWidgetServiceOperations delegate)
    {
        _delegate = delegate;
    }

    /**
     * Returns the POA passed to the two-argument constructor; otherwise it returns whatever the
     * Servant superclass supplies as default.
     */
    public POA _default_POA()
    {
        if(_poa != null)
        {
            return _poa;
        }
        else
        {
            return super._default_POA();
        }
    }

    /**
     * The methods from here through getEventSink cover the inherited base interfaces, and each
     * forwards its arguments and result unchanged.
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

    public void setFederatedName(IFederatedName name) throws IBaseException
    {
        _delegate.setFederatedName(name);
    }

    public java.lang.String getDescription() throws IBaseException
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

    public IFileReceiver getFileReceiver()
    {
        return _delegate.getFileReceiver();
    }

    public IBusinessServiceInfo getInfo()
    {
        return _delegate.getInfo();
    }

    public String generateEncryptionKey(String first, java.lang.String second) throws IBaseException
    {
        return _delegate.generateEncryptionKey(first, second);
    }

    public IServiceStatus getServiceStatus() throws IBaseException
    {
        return _delegate.getServiceStatus();
    }

    public void releaseService(IRequestContext context)
    {
        _delegate.releaseService(context);
    }

    public IEventSource getEventSource() throws IBaseException
    {
        return _delegate.getEventSource();
    }

    public IEventSink getEventSink() throws IBaseException
    {
        return _delegate.getEventSink();
    }

    /**
     * These are the four widget operations reached from the skeleton's static handlers. An
     * IBaseException thrown by the delegate propagates to the handler, which turns it into an
     * exception reply.
     */
    public IWidgetServiceInfo getWidgetServiceInfo(IRequestContext context) throws IBaseException
    {
        return _delegate.getWidgetServiceInfo(context);
    }

    public IWidgetInfo getWidgetByValue(IRequestContext context, String widgetUuid) throws IBaseException
    {
        return _delegate.getWidgetByValue(context, widgetUuid);
    }

    public IWidget getWidgetByReference(IRequestContext context, String widgetUuid) throws IBaseException
    {
        return _delegate.getWidgetByReference(context, widgetUuid);
    }

    public void updateWidget(IRequestContext context, IWidgetInfo widgetInfo) throws IBaseException
    {
        _delegate.updateWidget(context, widgetInfo);
    }

}
