/*
 * Client-side widget service that wraps a remote IWidgetService and returns widgets in two forms.
 * getInstance narrows a generic IBusinessService reference before building the proxy. Both widget
 * lookups check this service's permission and call the remote service with the request context and
 * the serial id as a string. Each wraps the result with this proxy's client and permission. getLSM
 * looks up the local service manager through LSMFinder and only traces the outcome.
 */
package com.prilenor.one.services.widget.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.services.globalservicemanager.LSMFinder;
import com.prilenor.one.services.globalservicemanager.proxy.LSMProxy;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.proxy.BusinessServiceExProxy;
import com.prilenor.one.services.widget.Widget;
import com.prilenor.one.services.widget.WidgetService;
import com.prilenor.one.services.widget.WidgetServiceMethods;
import com.prilenor.one.services.widget.idl.IWidget;
import com.prilenor.one.services.widget.idl.IWidgetInfo;
import com.prilenor.one.services.widget.idl.IWidgetService;
import com.prilenor.one.services.widget.idl.IWidgetServiceHelper;
import com.prilenor.one.services.widget.utils.WidgetIdlUtility;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.BAD_PARAM;

public class WidgetServiceProxy
        extends BusinessServiceExProxy
        implements WidgetService {
    /**
     * Construct Proxy with provided ORB Object proxy
     */
    public WidgetServiceProxy(Client client, IWidgetService iws) {
        super(client, iws);
    }

    /**
     * Get a WidgetServiceProxy instance
     *
     * @return The instance of the appropriate type
     * @throws InternalException
     *             thrown if the service cannot be narrowed to a widget service
     * @throws BaseException
     */
    public static WidgetServiceProxy getInstance(Client client,
            IBusinessService ibs)
            throws InternalException, BaseException {
        WidgetServiceProxy wsp = null;

        try {
            // A generated helper's narrow raises the CORBA BAD_PARAM system exception when the
            // object is not an IWidgetService. It is rethrown as InternalException, with the
            // message appended directly after the text BAD_PARAM and no separator.
            IWidgetService widgetService =
                    IWidgetServiceHelper.narrow(ibs);

            wsp = new WidgetServiceProxy(client,
                    widgetService);

        } catch (BAD_PARAM bp) {
            throw new InternalException("BAD_PARAM" +
                    bp.getMessage());
        }

        return wsp;
    }

    public Widget getWidgetByReference(Uuid serialId)
            throws UnauthorizedException, BaseException {
        if (!checkPermission(WidgetServiceMethods.GET_WIDGET_BY_REF_METHOD)) {
            throw new UnauthorizedException(
                    "Client is not allowed to access Method");
        }

        IWidget iWidget;
        WidgetReferenceProxy widgetRefProxy = null;

        // serialId must not be null. Its toString runs inside the try, and the
        // NullPointerException it would throw is not caught by the IBaseException handler.
        try {
            // Two remote calls: one fetches the widget reference and the second fetches that
            // widget's info to seed the proxy. A failure in either call lands in the same catch.
            iWidget = ((IWidgetService) m_interface)
                    .getWidgetByReference(getIRequestContext(), serialId.toString());
            // The returned proxy calls the server again for every getter. It holds the widget's
            // info and, as the server's widget does, this service's permission.
            widgetRefProxy = new WidgetReferenceProxy(getClient(),
                    iWidget, WidgetIdlUtility.convert(iWidget.getWidgetInfo(getIRequestContext())),
                    getPermission());

        } catch (IBaseException ex) {
            WidgetIdlUtility.convert(ex);
        }

        return widgetRefProxy;
    }

    public Widget getWidgetByValue(Uuid serialId)
            throws UnauthorizedException, BaseException {
        if (!checkPermission(WidgetServiceMethods.GET_WIDGET_BY_VAL_METHOD)) {
            throw new UnauthorizedException(
                    "Client is not allowed to access Method");
        }

        IWidgetInfo iWidgetInfo;
        WidgetValueProxy widgetValProxy = null;

        try {
            // Only one remote call. The service returns the widget's data, so the resulting
            // WidgetValueProxy answers its getters from that snapshot, and its setWidgetInfo
            // changes only the local copy.
            iWidgetInfo = ((IWidgetService) m_interface)
                    .getWidgetByValue(getIRequestContext(), serialId.toString());
            widgetValProxy = new WidgetValueProxy(getClient(),
                    WidgetIdlUtility.convert(iWidgetInfo), getPermission());

        } catch (IBaseException ex) {
            WidgetIdlUtility.convert(ex);
        }

        return widgetValProxy;
    }

    /**
     * Does not use this proxy's remote interface or client. A null from LSMFinder is traced as a
     * failure and returned unchanged, so callers must check for null.
     */
    public LSMProxy getLSM() {
        LSMProxy lsm = LSMFinder.getLSM();
        if (lsm != null) {
            Debug.trace(Debug.INFO, "LSMProxy.getLSM(): Succeeded");
        } else {
            Debug.trace(Debug.INFO, "LSMProxy.getLSM(): Failed");
        }

        return lsm;
    }
}
