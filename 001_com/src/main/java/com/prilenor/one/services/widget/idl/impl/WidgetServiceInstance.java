package com.prilenor.one.services.widget.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.widget.idl.IWidgetService;
import com.prilenor.one.services.widget.impl.WidgetServiceImpl;
import com.prilenor.one.services.widget.info.WidgetServiceInfo;
import com.prilenor.one.services.widget.proxy.WidgetServiceProxy;
import com.prilenor.one.utils.POAFactory;

/**
 * A WidgetServiceInstance object is similar to a "Factory" object in the Factory Design Pattern.
 * When started, it creates a WidgetServiceImpl instance and links it to the IWidgetService servant.
 *
 */
public class WidgetServiceInstance extends BusinessServiceInstance 
{


	/**
	 * Public constructor.
	 * 
	 * @param servinfo_i
	 * The WidgetServiceInfo for this service instance.
	 * @throws BaseException
	 */
	public WidgetServiceInstance(WidgetServiceInfo servinfo_i) throws BaseException
	{
		// The impl is built and registered first because the servant created below wraps it. A
		// BaseException from its constructor propagates, and this instance is then never built.
		WidgetServiceImpl serv = new WidgetServiceImpl(servinfo_i);
		setServiceImpl(serv);
		POAFactory factory = POAFactory.getInstance();
	    // setIService and the proxy both get the CORBA reference from _this(), not the impl.
	    IWidgetService iService = IWidgetServiceImpl._create(factory, serv)._this();
	    setIService(iService);
		setServiceProxy(new WidgetServiceProxy(null,iService));
	}
}
