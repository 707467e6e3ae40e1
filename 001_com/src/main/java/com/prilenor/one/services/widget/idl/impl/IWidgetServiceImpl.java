package com.prilenor.one.services.widget.idl.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.idl.impl.IBusinessServiceExImpl;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.widget.idl.IWidget;
import com.prilenor.one.services.widget.idl.IWidgetHelper;
import com.prilenor.one.services.widget.idl.IWidgetInfo;
import com.prilenor.one.services.widget.idl.IWidgetServiceInfo;
import com.prilenor.one.services.widget.idl.IWidgetServiceOperations;
import com.prilenor.one.services.widget.idl.IWidgetServicePOATie;
import com.prilenor.one.services.widget.impl.WidgetImpl;
import com.prilenor.one.services.widget.impl.WidgetServiceImpl;
import com.prilenor.one.services.widget.utils.WidgetIdlUtility;
import com.prilenor.one.utils.POAFactory;

import org.omg.CORBA.SystemException;

/**
 * Servant to implement public IDL interface for the IWidgetService.
 *
 */
public class IWidgetServiceImpl extends IBusinessServiceExImpl implements IWidgetServiceOperations
{
	/**
	 * IWidgetServiceImpl Constructor
	 *
	 * @param impl_i
	 * The WidgetServiceImpl for this public IDL servant.
	 */
	public IWidgetServiceImpl(WidgetServiceImpl impl_i)
	{
		// Each operation casts m_impl to WidgetServiceImpl, so only that type fits here.
		super(impl_i);	   
	}    // IWidgetServiceImpl

	/**
	 * Used to create a tied POA; also allocates and
	 * activates both the servant and the POA.
	 */
	public static IWidgetServicePOATie _create(POAFactory POAFactory_i, WidgetServiceImpl webServ_i)
	{
		// Tied to the default POA and activated at once, so callers can take _this() from the
		// result straight away.
		IWidgetServicePOATie tServant = new IWidgetServicePOATie(
		  new IWidgetServiceImpl(webServ_i), POAFactory.getDefaultPOA());
		
		POAFactory.activateObject(tServant, POAFactory.getDefaultPOA());
		
		return tServant;
	}

	/**
	 * Returns the WidgetServiceInfo struct.
	 * 
	 * @param context
	 * The request context.
	 * 
	 * @return IWidgetServiceInfo
	 * The WidgetService Information.
	 * @throws IBaseException.
	 * 
	 */
	public IWidgetServiceInfo getWidgetServiceInfo(IRequestContext context)
	throws SystemException, IBaseException {
		IWidgetServiceInfo ret = null;
		try
		{
			ret = WidgetIdlUtility.convert(((WidgetServiceImpl)m_impl).getWidgetServiceInfo(WidgetIdlUtility.convert(context)));
		}
		catch (Throwable e)
		{
			WidgetIdlUtility.convert(e, getLogWriter());
		}
		return ret;
	}

	/**
	 * Each call builds a new WidgetImpl and activates a new tie servant for it on the default POA.
	 * Nothing here deactivates them.
	 */
	public IWidget getWidgetByReference(IRequestContext context, String uuid)
			throws IBaseException, SystemException {
		IWidget ret = null;
		WidgetImpl impl;
		try
		{
			// Anything new Uuid throws on the string happens inside the try and reaches the
			// converter like any other failure.
			impl = ((WidgetServiceImpl)m_impl).getWidget(WidgetIdlUtility.convert(context), new Uuid(uuid));
			POAFactory factory = POAFactory.getInstance();
			POAFactory.getDefaultPOA();
			// Not _this(): inside this request the ORB gives the reference of the widget service
			// being invoked, so the widget's own reference is taken from the POA.
			ret = IWidgetHelper.narrow(POAFactory.getReference(IWidgetImpl._create(factory, impl), null));
		}
		catch (Throwable e)
		{
			WidgetIdlUtility.convert(e, getLogWriter());
		}
		return ret;
	}

	/**
	 * Returns the info struct rather than an object reference, so no servant is created.
	 */
	public IWidgetInfo getWidgetByValue(IRequestContext context, String uuid)
			throws IBaseException, SystemException {
		IWidgetInfo ret = null;
		WidgetImpl impl;
		try 
		{
			// Converted once and reused, so the lookup and the read see the same RequestContext.
			// Each of them checks its own permission.
			RequestContext con = WidgetIdlUtility.convert(context);
			impl = ((WidgetServiceImpl)m_impl).getWidget(con, new Uuid(uuid));
			ret = WidgetIdlUtility.convert(impl.getWidgetInfo(con));
		}
		catch (Throwable t)
		{
			WidgetIdlUtility.convert(t, getLogWriter());
		}
		return ret;
	}

	/**
	 * Replaces the service's widget record for later lookups. Permission is checked in
	 * WidgetServiceImpl.
	 */
	public void updateWidget(IRequestContext context, IWidgetInfo vInfo)
			throws IBaseException {
		IWidgetInfo ret = null;
		try
		{
			((WidgetServiceImpl)m_impl).updateWidget(WidgetIdlUtility.convert(context), WidgetIdlUtility.convert(vInfo));
		}
		catch (Throwable e)
		{
			WidgetIdlUtility.convert(e, getLogWriter());
		}
	}
}
