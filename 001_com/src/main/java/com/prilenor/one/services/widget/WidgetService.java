/*
 * Contract for the widget service. It hands out a Widget looked up either by a reference Uuid or
 * by a value Uuid, and each lookup may fail on authorization or with a BaseException.
 */
package com.prilenor.one.services.widget;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessServiceEx;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

public interface WidgetService extends BusinessServiceEx
{
	public static final Uuid type = ResourceTypeUuidList.WIDGET_SERVICE;
		
	Widget getWidgetByReference( Uuid reference )
	throws UnauthorizedException, BaseException;

	Widget getWidgetByValue( Uuid value )
	throws UnauthorizedException, BaseException;
}
