/*
 * Client-side widget that forwards each dimension and info getter to a remote IWidget held as
 * m_interface by BusinessObjectProxy. The constructor hands the remote reference to the
 * superclass, passes the widget info to initialize and sets the object permission. Each getter
 * first checks that permission for its own WidgetMethods constant and throws UnauthorizedException
 * when refused. It then calls the remote object with the current request context. An
 * IBaseException from the remote side is handed to WidgetIdlUtility.convert.
 */
package com.prilenor.one.services.widget.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.proxy.BusinessObjectProxy;
import com.prilenor.one.services.widget.Widget;
import com.prilenor.one.services.widget.WidgetMethods;
import com.prilenor.one.services.widget.idl.IWidget;
import com.prilenor.one.services.widget.info.WidgetInfo;
import com.prilenor.one.services.widget.utils.WidgetIdlUtility;

public class WidgetReferenceProxy
        extends BusinessObjectProxy
        implements Widget {

    public WidgetReferenceProxy(Client c, IWidget iWidget, WidgetInfo info, ObjectPermission permission) {
        super(c, iWidget);
        initialize(info);
        setPermissions(permission);
    }

    /**
     * @see com.prilenor.one.services.widget.Widget#getHeight()
     */
    @Override
    public int getHeight() throws UnauthorizedException, BaseException {
        // The permission is checked before any remote call, so a refused client causes no call to
        // the server.
        if (!checkPermission(WidgetMethods.GET_HEIGHT_METHOD)) {
            throw new UnauthorizedException(
                    "Client is not allowed to access Method");
        }
        int retVal = 0;

        try {
            // Each getter is a separate remote round trip carrying the request context from
            // getIRequestContext.
            retVal = ((IWidget) m_interface).getHeight(getIRequestContext());

        } catch (IBaseException ex) {
            // WidgetIdlUtility declares no convert overload for IBaseException, so this call
            // resolves to one inherited from ServicesIdlUtility or above.
            WidgetIdlUtility.convert(ex);
        }

        return retVal;
    }

    /**
     * @see com.prilenor.one.services.widget.Widget#getWidth()
     */
    @Override
    public int getWidth() throws UnauthorizedException, BaseException {
        if (!checkPermission(WidgetMethods.GET_WIDTH_METHOD)) {
            throw new UnauthorizedException(
                    "Client is not allowed to access Method");
        }
        int retVal = 0;

        try {
            retVal = ((IWidget) m_interface).getWidth(getIRequestContext());

        } catch (IBaseException ex) {
            WidgetIdlUtility.convert(ex);
        }

        return retVal;
    }

    /**
     * @see com.prilenor.one.services.widget.Widget#getLength()
     */
    @Override
    public int getLength() throws UnauthorizedException, BaseException {
        if (!checkPermission(WidgetMethods.GET_LENGTH_METHOD)) {
            throw new UnauthorizedException(
                    "Client is not allowed to access Method");
        }
        int retVal = 0;

        try {
            retVal = ((IWidget) m_interface).getLength(getIRequestContext());

        } catch (IBaseException ex) {
            WidgetIdlUtility.convert(ex);
        }

        return retVal;
    }

    /**
     * @see com.prilenor.one.services.widget.Widget#getWidgetInfo()
     */
    @Override
    public WidgetInfo getWidgetInfo() throws UnauthorizedException, BaseException {
        if (!checkPermission(WidgetMethods.GET_WIDGET_INFO_METHOD)) {
            throw new UnauthorizedException(
                    "Client is not allowed to access Method");
        }
        WidgetInfo retVal = null;

        try {
            // Builds a fresh WidgetInfo from the remote name and three dimensions on every call,
            // so the result is not the info given to the constructor. Its description is the empty
            // string from the one-argument WidgetInfo constructor.
            retVal = WidgetIdlUtility.convert(((IWidget) m_interface).getWidgetInfo(getIRequestContext()));

        } catch (IBaseException ex) {
            WidgetIdlUtility.convert(ex);
        }

        return retVal;
    }

    /**
     * @see com.prilenor.one.services.widget.Widget#setWidgetInfo(com.prilenor.one.services.widget.info.WidgetInfo)
     */
    @Override
    public void setWidgetInfo(WidgetInfo wi) throws UnauthorizedException, BaseException {

    }

}
