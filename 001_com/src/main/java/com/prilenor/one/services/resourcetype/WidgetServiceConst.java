package com.prilenor.one.services.resourcetype;

// widgetService
public interface WidgetServiceConst extends BusinessServiceConst
{
}
