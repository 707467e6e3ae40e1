/*
 * Exposes a widget business object to CORBA clients by turning each IDL call into a call on the
 * WidgetImpl it wraps. Each operation converts the IDL request context with WidgetIdlUtility,
 * calls the matching WidgetImpl method, and converts any returned info back to its IDL form. Every
 * Throwable, including the UnauthorizedException from a failed permission check, is passed to
 * WidgetIdlUtility.convert together with the log writer. The static _create builds the tie servant
 * and activates it.
 */
package com.prilenor.one.services.widget.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.idl.impl.IBusinessObjectImpl;
import com.prilenor.one.services.widget.idl.IWidgetInfo;
import com.prilenor.one.services.widget.idl.IWidgetOperations;
import com.prilenor.one.services.widget.idl.IWidgetPOATie;
import com.prilenor.one.services.widget.impl.WidgetImpl;
import com.prilenor.one.services.widget.utils.WidgetIdlUtility;
import com.prilenor.one.utils.POAFactory;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * IWidgetImpl : implements said interface
 *
 */
public class IWidgetImpl extends IBusinessObjectImpl implements IWidgetOperations
{

    /**
     * Used to create a tied POA; also allocates and
     * activates both the servant and the POA.
     */
    public static IWidgetPOATie _create(POAFactory POAFactory_i,
    		WidgetImpl impl_i)
    {
		// One POA is fetched and used both for the tie and for activation, so the servant is
		// activated on the POA it is tied to.
		POA pdefPOA = POAFactory.getDefaultPOA();
		IWidgetPOATie tServant = new IWidgetPOATie(new IWidgetImpl(impl_i), pdefPOA);
		POAFactory.activateObject(tServant, pdefPOA);
		
		return tServant;
    }


    /**
     * IWidgetImpl Constructor
     *
     * @param impl_i
     * The WidgetImpl impl for this use case.
     */
    public IWidgetImpl(
        WidgetImpl impl_i)
    {
        // The base class keeps this impl, and the methods below reach it through m_impl and cast
        // it back to WidgetImpl.
        super(impl_i);

    }    // IWidgetImpl

    /* (non-Javadoc)
     * @see com.prilenor.one.services.widget.idl.IWidgetOperations#getHeight(com.prilenor.one.common.idl.IRequestContext)
     */
    public int getHeight(IRequestContext context) throws IBaseException, SystemException {
		// If the catch below returns instead of throwing, the caller receives this default of 0;
		// the same holds for the other int getters.
		int ret = 0;
		try 
		{
			// WidgetImpl.getHeight checks GET_HEIGHT_METHOD against the converted context before
			// reading the height.
			ret = ((WidgetImpl)m_impl).getHeight(WidgetIdlUtility.convert(context));
		} 
		catch (Throwable t) 
		{
			// Any failure, from the context conversion, the cast or the permission check, ends up
			// here.
			WidgetIdlUtility.convert(t, getLogWriter());
		}
		return ret;
	}



	/* (non-Javadoc)
	 * @see com.prilenor.one.services.widget.idl.IWidgetOperations#getWidth(com.prilenor.one.common.idl.IRequestContext)
	 */
	public int getWidth(IRequestContext context) throws IBaseException, SystemException {
		int ret = 0;
		try 
		{
			ret = ((WidgetImpl)m_impl).getWidth(WidgetIdlUtility.convert(context));
		} 
		catch (Throwable t) 
		{
			WidgetIdlUtility.convert(t, getLogWriter());
		}
		return ret;
	}



	/* (non-Javadoc)
	 * @see com.prilenor.one.services.widget.idl.IWidgetOperations#getLength(com.prilenor.one.common.idl.IRequestContext)
	 */
	public int getLength(IRequestContext context) throws IBaseException, SystemException {
		int ret = 0;
		try 
		{
			ret = ((WidgetImpl)m_impl).getLength(WidgetIdlUtility.convert(context));
		} 
		catch (Throwable t) 
		{
			WidgetIdlUtility.convert(t, getLogWriter());
		}
		return ret;
	}


	/* (non-Javadoc)
	 * @see com.prilenor.one.services.widget.idl.IWidgetOperations#getWidgetInfo(com.prilenor.one.common.idl.IRequestContext)
	 */
	public IWidgetInfo getWidgetInfo(IRequestContext context) throws IBaseException, SystemException {
		// Stays null when the catch returns without throwing.
		IWidgetInfo ret = null;
		try 
		{
			// Two conversions happen here: the context goes in, and the returned WidgetInfo comes
			// back out as an IWidgetInfo.
			ret = WidgetIdlUtility.convert(((WidgetImpl)m_impl).getWidgetInfo(WidgetIdlUtility.convert(context)));
		} 
		catch (Throwable t) 
		{
			WidgetIdlUtility.convert(t, getLogWriter());
		}
		return ret;
	}



	/* (non-Javadoc)
	 * @see com.prilenor.one.services.widget.idl.IWidgetOperations#setWidgetInfo(com.prilenor.one.common.idl.IRequestContext, com.prilenor.one.services.widget.idl.IWidgetInfo)
	 */
	public IWidgetInfo setWidgetInfo(IRequestContext context, IWidgetInfo info) throws IBaseException {
		IWidgetInfo ret = null;
		try 
		{
			// WidgetImpl.setWidgetInfo replaces only the info held by this widget object and
			// returns it. The service's vInfo, which later getWidget calls wrap, changes only
			// through updateWidget.
			ret = WidgetIdlUtility.convert(
					((WidgetImpl)m_impl).setWidgetInfo(WidgetIdlUtility.convert(context), 
					WidgetIdlUtility.convert(info)));
		} 
		catch (Throwable t) 
		{
			WidgetIdlUtility.convert(t, getLogWriter());
		}
		return ret;
	}



}    // IWidgetImpl
