/*
 * Client-side widget that keeps a WidgetInfo snapshot in the superclass's m_info instead of a
 * remote reference, so every call is answered locally. Each method first checks the object
 * permission for a WidgetMethods constant and throws UnauthorizedException when refused. The
 * getters read the snapshot's fields, getWidgetInfo hands out a copy, and setWidgetInfo overwrites
 * the three dimensions in place without any remote call.
 */
package com.prilenor.one.services.widget.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.proxy.BusinessObjectProxy;
import com.prilenor.one.services.widget.Widget;
import com.prilenor.one.services.widget.WidgetMethods;
import com.prilenor.one.services.widget.info.WidgetInfo;

public class WidgetValueProxy
        extends BusinessObjectProxy
        implements Widget {

    /**
     * No setPermissions call is made here, so the permission checks use whatever permission state
     * the superclass starts with.
     */
    public WidgetValueProxy(Client c, WidgetInfo widInfo) {
        super(c, widInfo);
    }

    public WidgetValueProxy(Client c, WidgetInfo widInfo, ObjectPermission permission) {
        // Delegates to the two-argument constructor, so m_info is set before the permission.
        this(c, widInfo);
        setPermissions(permission);
    }

    /**
     * @see com.prilenor.one.services.widget.Widget#getHeight()
     */
    @Override
    public int getHeight() throws UnauthorizedException, BaseException {
        if (!checkPermission(WidgetMethods.GET_HEIGHT_METHOD)) {
            throw new UnauthorizedException(
                    "Client is not allowed to access Method");
        }

        return ((WidgetInfo) m_info).height;
    }

    /**
     * @see com.prilenor.one.services.widget.Widget#getWidth()
     */
    @Override
    public int getWidth() throws UnauthorizedException, BaseException {
        if (!checkPermission(WidgetMethods.GET_HEIGHT_METHOD)) {
            throw new UnauthorizedException(
                    "Client is not allowed to access Method");
        }

        return ((WidgetInfo) m_info).width;
    }

    /**
     * @see com.prilenor.one.services.widget.Widget#getLength()
     */
    @Override
    public int getLength() throws UnauthorizedException, BaseException {
        if (!checkPermission(WidgetMethods.GET_HEIGHT_METHOD)) {
            throw new UnauthorizedException(
                    "Client is not allowed to access Method");
        }

        return ((WidgetInfo) m_info).length;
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

        // Returns a copy made by the copy constructor, so a caller who edits the result does not
        // change this proxy's snapshot; setWidgetInfo is the way to change it.
        return new WidgetInfo((WidgetInfo) m_info);
    }

    /**
     * @see com.prilenor.one.services.widget.Widget#setWidgetInfo(com.prilenor.one.services.widget.info.WidgetInfo)
     */
    @Override
    public void setWidgetInfo(WidgetInfo wi) throws UnauthorizedException,
            BaseException {
        // Only length, width and height are taken from wi; its name and description are not read.
        // A null wi throws NullPointerException after the permission check has passed.
        if (!checkPermission(WidgetMethods.UPDATE_WIDGET_METHOD)) {
            throw new UnauthorizedException(
                    "Client is not allowed to access Method");
        }

        ((WidgetInfo) m_info).length = wi.length;
        ((WidgetInfo) m_info).width = wi.width;
        ((WidgetInfo) m_info).height = wi.height;
    }

}
