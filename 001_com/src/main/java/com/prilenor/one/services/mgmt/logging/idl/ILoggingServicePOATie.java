/*
 * Serves the logging service over CORBA by passing every remote operation to a separate
 * ILoggingServiceOperations object, so that object does not have to extend the skeleton class.
 * Each operation method hands its arguments to the delegate unchanged and returns the delegate's
 * result. Exceptions from the delegate, including IBaseException, reach the caller as they are.
 * The delegate can be replaced at any time through the setter, and an optional POA given at
 * construction overrides the inherited default POA.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.component.transport.idl.IFileRequestInfo;
import com.prilenor.one.component.transport.idl.IFileTransportInfo;
import com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IServiceStatus;
import com.prilenor.one.services.mgmt.log4jservice.idl.ILoggingEvent;

import org.omg.PortableServer.POA;

public class ILoggingServicePOATie
    extends ILoggingServicePOA
{
    //Constructors 
    public ILoggingServicePOATie(ILoggingServiceOperations delegate)
    {
        // No POA is stored here, so _poa stays null and _default_POA falls back to the
        // superclass's POA.
        this._delegate = delegate;
    }

    /**
     * Ties this servant to an explicit POA, which _default_POA returns in place of the inherited
     * default.
     */
    public ILoggingServicePOATie(ILoggingServiceOperations delegate,
                                 POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }

    /**
     * Returns the object that currently receives all forwarded calls.
     */
    public ILoggingServiceOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Swaps the target of forwarding, and every later call goes to the new object. The field is
     * not checked for null here.
     */
    public void _delegate(ILoggingServiceOperations javaClass)
    {
        _delegate = javaClass;
    }

    /**
     * Prefers the POA passed to the two-argument constructor. If that constructor was not used,
     * _poa is null and the superclass picks the POA.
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

    //Methods corresponding to IDL attributes and operations 
    public long ping()
    {
        // Every operation from here down has the same shape: it does a single call on the delegate
        // with the same arguments in the same order, and it adds no checks, conversion or state of
        // its own.
        return _delegate.ping();
    }

    public String getUuid()
    {
        return _delegate.getUuid();
    }

    public void setUuid(String arg)
    {
        _delegate.setUuid(arg);
    }

    public IFederatedName getFederatedName()
    {
        return _delegate.getFederatedName();
    }

    public void setFederatedName(IFederatedName arg)
        throws IBaseException
    {
        _delegate.setFederatedName(arg);
    }

    public String getDescription()
        throws IBaseException
    {
        return _delegate.getDescription();
    }

    public void setDescription(String arg)
        throws IBaseException
    {
        _delegate.setDescription(arg);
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

    public String generateEncryptionKey(String arg1,
                                        String arg2)
        throws IBaseException
    {
        return _delegate.generateEncryptionKey(arg1, arg2);
    }

    public IServiceStatus getServiceStatus()
        throws IBaseException
    {
        return _delegate.getServiceStatus();
    }

    public void releaseService(IRequestContext arg)
    {
        _delegate.releaseService(arg);
    }

    public void log(ILoggingEvent arg)
    {
        _delegate.log(arg);
    }

    public void logList(String[] arg)
    {
        _delegate.logList(arg);
    }

    public int transmitFile(IFileTransportInfo arg)
        throws IBaseException
    {
        return _delegate.transmitFile(arg);
    }

    public IFileTransportInfoDataHolder requestFile(IFileRequestInfo arg)
        throws IBaseException
    {
        return _delegate.requestFile(arg);
    }

    public String getLocation()
    {
        return _delegate.getLocation();
    }

    /**
     * All five values go through unchanged, including both IDateCondition values. Only the
     * delegate decides what they mean and what the returned byte array holds.
     */
    public byte[] getLogMessages(String arg1,
                                 String arg2,
                                 String arg3,
                                 IDateCondition arg4,
                                 IDateCondition arg5)
        throws IBaseException
    {
        return _delegate.getLogMessages(arg1, arg2, arg3, arg4, arg5);
    }

    //Fields    
    private ILoggingServiceOperations _delegate;

    /**
     * Set only by the two-argument constructor; otherwise it stays null.
     */
    private POA _poa;
}
