/*
 * Describes a widget service. The superclass keeps the name and description, and this class adds a
 * widget count and points the superclass at the widget service proxy class. Every constructor
 * calls initialize right after super; initialize loads that class by name once into a static field
 * and passes it to setProxyClass.
 */
package com.prilenor.one.services.widget.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;

public class WidgetServiceInfo
        extends BusinessServiceInfo {

    public long numberOfWidgets;

    public WidgetServiceInfo(FederatedName name) {
        this(name, "");
    }

    public WidgetServiceInfo(FederatedName name, String description) {
        super(name, description);

        initialize();
        numberOfWidgets = 1;
    }

    /**
     * Copy Constructor
     */
    public WidgetServiceInfo(WidgetServiceInfo org) {
        super(org);

        initialize();
        numberOfWidgets = org.numberOfWidgets;
    }

    public WidgetServiceInfo(ServiceInfo org) {
        super(org);

        initialize();
        numberOfWidgets = 1;
    }

    private static Class widgetServiceProxyClass;

    private void initialize() {
        if (widgetServiceProxyClass == null) {
            widgetServiceProxyClass = classForName(
                    "com.prilenor.one.services.widget.proxy.WidgetServiceProxy");
        }

        setProxyClass(widgetServiceProxyClass);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the constructors
     * that reach it through initialize need not declare ClassNotFoundException.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
