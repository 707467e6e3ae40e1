/*
 * Contract for a widget business object: callers read its length, width and height as ints, or
 * read and replace its WidgetInfo in one call, and any of these calls may fail with
 * UnauthorizedException or BaseException.
 */
package com.prilenor.one.services.widget;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.prilenor.one.services.widget.info.WidgetInfo;

public interface Widget  extends BusinessObject
{
    /**
     * As an interface constant this value is shared by every implementer and is taken from
     * ResourceTypeUuidList rather than built here.
     */
    public static final Uuid type = ResourceTypeUuidList.WIDGET;

    int getLength() throws UnauthorizedException, BaseException;
    int getWidth() throws UnauthorizedException, BaseException;
    int getHeight() throws BaseException, UnauthorizedException;
    WidgetInfo getWidgetInfo() throws UnauthorizedException, BaseException;
    void setWidgetInfo(WidgetInfo widgetInfo) throws UnauthorizedException, BaseException;
}
