/*
 * Tie servant for IDeploy. The IDeployPOA skeleton decodes a request and calls the matching method
 * here, which forwards it unchanged to the held IDeployOperations object. The _delegate setter can
 * replace that object at runtime, and the POA is optional.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IBusinessServiceInfo;

/** 
 * IDeployPOATie
 */
public class IDeployPOATie
    extends IDeployPOA {
    private IDeployOperations _delegate;
    private org.omg.PortableServer.POA _poa;


    /**
     * Leaves _poa null, so _default_POA falls back to the Servant default, the ORB's root POA.
     */
    public IDeployPOATie(IDeployOperations  delegate) {
        this._delegate = delegate;
    } /* ctor */


    public IDeployPOATie(IDeployOperations delegate, org.omg.PortableServer.POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    } /* ctor */


    public IDeployOperations _delegate() {
        return this._delegate;
    } /* _delegate */


    /**
     * Later requests go to the new delegate. A null delegate makes every forwarded call throw
     * NullPointerException.
     */
    public void _delegate(IDeployOperations delegate) {
        this._delegate = delegate;
    } /* _delegate */


    public org.omg.PortableServer.POA _default_POA() {
        if (_poa != null)
            return _poa;
        else
            return super._default_POA();
    } /* _default_POA */
	
	public void add(IServiceRegInfo[] serviceRegInfo,IServiceRegInfo[] depNodeInfo) 
                         throws IBaseException					
	{
		// IBaseException from the delegate passes through unchanged, so the skeleton can turn it
		// into an exception reply.
		_delegate.add(serviceRegInfo, depNodeInfo);
	} /* add */

	
	public void remove(IServiceRegInfo[] serviceRegInfo,IServiceRegInfo depNodeInfo) 
                         throws IBaseException					
	{
		_delegate.remove(serviceRegInfo, depNodeInfo);
	} /* remove */

	

    public void addService(
                      IBusinessService busService,
                      IBusinessServiceInfo busServiceInfo,
                      IPropertyValue[] initProps,
                      IBusinessService parentService,
                      IBusinessServiceInfo parentServiceInfo,
                      String serviceName,
		      String serverId) 
			throws IBaseException  {

		// Arguments are forwarded in declaration order, and serviceName here fills the delegate's
		// nodeName position.
		_delegate.addService(busService, 
                                     busServiceInfo, 
                                     initProps,
                                     parentService, 
                                     parentServiceInfo, 
                                     serviceName,
				     serverId);
	}  /* addService */

    
    public void removeService(
                      IBusinessService busService,
                      IBusinessServiceInfo busServiceInfo,
                      IBusinessService parentService,
                      IBusinessServiceInfo parentServiceInfo) 
			throws IBaseException  {
		// Forwards the four arguments exactly as received, with no checks of its own.
		_delegate.removeService(busService, busServiceInfo, parentService, parentServiceInfo);
	}  /* removeService */

} /* IDeployPOATie */
