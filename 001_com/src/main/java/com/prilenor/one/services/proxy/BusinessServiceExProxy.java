/*
 * Adds the remote service's event sink and event source to the business service proxy.
 * getIBusinessServiceEx narrows the base IBusinessService reference to IBusinessServiceEx through
 * the generated helper. Both event getters call it, throw BaseException when it yields null, and
 * wrap the returned IDL reference as a proxy through EventIdlUtility.
 */
package com.prilenor.one.services.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ModelFactory;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessServiceEx;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IBusinessServiceEx;
import com.prilenor.one.services.idl.IBusinessServiceExHelper;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.SystemException;

public class BusinessServiceExProxy extends BusinessServiceProxy implements BusinessServiceEx {

	/**
	 * Static initializers run in textual order, so businessServiceExProxyClass is still null here
	 * and receives the loaded class; giving that field its own initializer below would overwrite
	 * it afterwards.
	 */
	private static Log log = Log.getLog(BusinessServiceExProxy.businessServiceExProxyClass == null ?
										(BusinessServiceExProxy.businessServiceExProxyClass = classForName("com.prilenor.one.services.proxy.BusinessServiceExProxy")) :
										BusinessServiceExProxy.businessServiceExProxyClass);
	protected static String NULL_OBJECT_EXCEPTION = "The operation failed because the object is null";
	static Class businessServiceExProxyClass;

	protected BusinessServiceExProxy(Client client, IBusinessService intf) {
		super(client, intf);
	}

	protected BusinessServiceExProxy(Client client, IBusinessService intf, ModelFactory mf)
	{
		super(client, intf, mf);
	}

	public IBusinessServiceEx getIBusinessServiceEx() throws BaseException
	{
        IBusinessServiceEx businessServiceEx = null;
        try {
             // A CORBA SystemException from the narrow is only logged, so callers receive null and
             // must check for it.
             businessServiceEx = IBusinessServiceExHelper.narrow(getIBusinessService());
        }catch(SystemException se) {
			log.error(se.toString(), se);
		}
        return businessServiceEx;
	}

	public EventSink getEventSink() throws BaseException
	{
		Debug.trace(Debug.DEBUG, "BusinessServiceExProxy.getEventSink()");
		EventSink eventSink = null;
		try{
			// Each call narrows the interface again, so the reference used on the next line comes
			// from a second narrow, not the one checked here.
			if(getIBusinessServiceEx() == null){
				throw new BaseException(this.NULL_OBJECT_EXCEPTION);
			}
			eventSink = EventIdlUtility.convertToProxy(getIBusinessServiceEx().getEventSink());
		}catch(IBaseException be) {
			// Remote errors are handed to CommonIdlUtility.convert; if that returns instead of
			// throwing, eventSink stays null and null is returned.
			CommonIdlUtility.convert(be);
		}catch(SystemException se) {
			CommonIdlUtility.convert(se);
		}
		return eventSink;
	}

	public EventSource getEventSource() throws BaseException
	{
		Debug.trace(Debug.DEBUG, "BusinessServiceExProxy.getEventSource()");
		EventSource eventSource = null;
		try{
			if(getIBusinessServiceEx() == null){
				throw new BaseException(this.NULL_OBJECT_EXCEPTION);
			}
			eventSource = EventIdlUtility.convertToProxy(getIBusinessServiceEx().getEventSource());
		}catch(IBaseException be) {
			CommonIdlUtility.convert(be);
		}catch(SystemException se) {
			CommonIdlUtility.convert(se);
		}
		return eventSource;
	}

    /**
     * A missing class becomes NoClassDefFoundError, and since the log initializer calls this,
     * class initialization fails.
     */
    static Class classForName (String name) {
        try { return Class.forName(name); }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }


}
