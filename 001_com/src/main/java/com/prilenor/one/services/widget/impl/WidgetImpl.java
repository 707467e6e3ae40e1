package com.prilenor.one.services.widget.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.services.impl.BusinessObjectImpl;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.widget.WidgetMethods;
import com.prilenor.one.services.widget.info.WidgetInfo;

/**
 * The impl object associated to the base IDL interface.
 * 
 *
 */

public class WidgetImpl extends BusinessObjectImpl
{

	/**
	 * Only WidgetInfo is accepted here and in setWidgetInfo, which keeps the WidgetInfo casts
	 * below valid.
	 */
	public WidgetImpl(WidgetInfo info_i) 
	{		
		super(info_i);		
	}

    /**
     * Every method here checks its own method id first and throws UnauthorizedException before
     * touching m_info, so a refused caller reads or changes nothing.
     */
    public int getLength(RequestContext session_i)
        throws UnauthorizedException, BaseException
    {
    	//Check to see if method can access this use case
        if (!checkPermission(session_i,
            WidgetMethods.GET_LENGTH_METHOD))
        {
            throw new UnauthorizedException("Client is not allowed to access Method");
        }

        return ((WidgetInfo)m_info).length;
    }    // getLength

    /**
     * No range check: zero or negative lengths are stored as given. The same holds for width and
     * height.
     */
    public void setLength(RequestContext session_i, int length_i)
        throws UnauthorizedException, BaseException
    {
        //Check to see if method can access this use case
        if (!checkPermission(session_i,
            WidgetMethods.SET_LENGTH_METHOD))
        {
            throw new UnauthorizedException("Client is not allowed to access Method");
        }

		((WidgetInfo)m_info).length = length_i;
    }    // setLength

    public int getWidth(RequestContext session_i)
        throws UnauthorizedException, BaseException
    {
    	//Check to see if method can access this use case
        if (!checkPermission(session_i, WidgetMethods.GET_WIDTH_METHOD))
        {
            throw new UnauthorizedException("Client is not allowed to access Method");
        }

        return ((WidgetInfo)m_info).width;
    }    // getWidth

    public void setWidth(RequestContext session_i, int width_i)
        throws UnauthorizedException, BaseException
    {
        //Check to see if method can access this use case
        if (!checkPermission(session_i,
        	WidgetMethods.SET_WIDTH_METHOD))
        {
            throw new UnauthorizedException("Client is not allowed to access Method");
        }

		((WidgetInfo)m_info).width = width_i;
    }

    public int getHeight(RequestContext session_i) throws UnauthorizedException, BaseException {
        //Check to see if method can access this use case
        if (!checkPermission(session_i,
        	WidgetMethods.GET_HEIGHT_METHOD))
        {
            throw new UnauthorizedException("Client is not allowed to access Method");
        }
        return ((WidgetInfo)m_info).height;
    }

    public void setHeight(RequestContext session_i, int height_i)
        throws UnauthorizedException, BaseException
    {
        //Check to see if method can access this use case
        if (!checkPermission(session_i,
            WidgetMethods.SET_HEIGHT_METHOD))
        {
            throw new UnauthorizedException("Client is not allowed to access Method");
        }

        ((WidgetInfo)m_info).height = height_i;

    }

    /**
     * Returns the held object itself, so a caller changing its fields changes this widget.
     */
    public WidgetInfo getWidgetInfo(RequestContext session_i)
        throws UnauthorizedException, BaseException
    {
        //Check to see if method can access this use case
        if (!checkPermission(session_i,
        	WidgetMethods.GET_WIDGET_INFO_METHOD))
        {
            throw new UnauthorizedException("Client is not allowed to access Method");
        }

        return (WidgetInfo) m_info;
    }    // getWidgetInfo

    /**
     * Replaces the widget information and returns the new value.
     */
    public WidgetInfo setWidgetInfo(RequestContext session_i,
    		WidgetInfo info_i)
        throws UnauthorizedException, BaseException
    {
        //Check to see if method can access this use case
        if (!checkPermission(session_i,
        		WidgetMethods.UPDATE_WIDGET_METHOD))
        {
            throw new UnauthorizedException("Client is not allowed to access Method");
        }

        // info_i is stored as is. If it is null, later getLength, getWidth and getHeight throw
        // NullPointerException, while getWidgetInfo returns null. The service's vInfo is not
        // touched.
        m_info = info_i;

		return (WidgetInfo) m_info;
    }    // setWidgetInfo


}    // WidgetImpl
