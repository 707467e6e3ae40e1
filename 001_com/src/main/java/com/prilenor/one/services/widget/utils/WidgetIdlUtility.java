/*
 * Converts widget data between the local info classes and their IDL structs, with one static
 * convert overload per type and direction. Local-to-IDL builds new IDL structs. IDL-to-local
 * builds new info objects from the nested identity name and copies the numeric fields.
 */
package com.prilenor.one.services.widget.utils;

import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.utils.ServicesIdlUtility;
import com.prilenor.one.services.widget.idl.IWidgetInfo;
import com.prilenor.one.services.widget.idl.IWidgetServiceInfo;
import com.prilenor.one.services.widget.info.WidgetInfo;
import com.prilenor.one.services.widget.info.WidgetServiceInfo;

public class WidgetIdlUtility
        extends ServicesIdlUtility {

    public static IWidgetServiceInfo convert(WidgetServiceInfo wsi) {
        IWidgetServiceInfo ws = new IWidgetServiceInfo();
        // The long count is narrowed to int, so counts above Integer.MAX_VALUE wrap around.
        ws.numberOfWidgets = (int) wsi.numberOfWidgets;

        return ws;

    }

    public static WidgetServiceInfo convert(IWidgetServiceInfo iws) {
        // The name is read through bsInfo.resourceInfo.identityInfo, so each of these nested
        // structs must be non-null.
        WidgetServiceInfo ws =
                new WidgetServiceInfo(CommonIdlUtility.convert(iws.bsInfo.resourceInfo.identityInfo.name));
        ws.numberOfWidgets = iws.numberOfWidgets;

        return ws;

    }

    public static WidgetInfo convert(IWidgetInfo iwi) {
        WidgetInfo wi =
                new WidgetInfo(CommonIdlUtility.convert(iwi.businessObjectInfo.resourceInfo.identityInfo.name));
        wi.height = iwi.height;
        wi.length = iwi.length;
        wi.width = iwi.width;

        return wi;

    }

    public static IWidgetInfo convert(WidgetInfo wi) {
        IWidgetInfo iwi = new IWidgetInfo();
        iwi.businessObjectInfo = ServicesIdlUtility.convert(wi);
        iwi.height = wi.height;
        iwi.length = wi.length;
        iwi.width = wi.width;

        return iwi;

    }
}
