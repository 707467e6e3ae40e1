/*
 * Holds a business object's length, width and height on top of the name and description kept by
 * the superclass; the naming constructors start each dimension at zero, and the copy constructor
 * copies all three from another instance.
 */
package com.prilenor.one.services.widget.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.services.info.BusinessObjectInfo;

public class WidgetInfo
        extends BusinessObjectInfo {

    public int length;
    public int width;
    public int height;

    public WidgetInfo(FederatedName name) {
        this(name, "");
    }

    public WidgetInfo(FederatedName name, String description) {
        super(name, description);

        length = 0;
        width = 0;
        height = 0;
    }

    /**
     * Copy Constructor
     */
    public WidgetInfo(WidgetInfo org) {
        super(org);

        length = org.length;
        width = org.width;
        height = org.height;
    }

}
