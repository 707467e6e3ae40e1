/*
 * Declares the widget service's own operations, each taking the caller's request context and able
 * to fail with IBaseException. Widgets are fetched by uuid either by value as an info struct or by
 * reference as a remote object.
 */
package com.prilenor.one.services.widget.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;

public interface IWidgetServiceOperations extends com.prilenor.one.services.idl.IBusinessServiceExOperations
{
  IWidgetServiceInfo getWidgetServiceInfo(IRequestContext requestContext) throws IBaseException;
  IWidgetInfo getWidgetByValue(IRequestContext requestContext, String uuid) throws IBaseException;
  IWidget getWidgetByReference(IRequestContext requestContext, String uuid) throws IBaseException;
  void updateWidget(IRequestContext requestContext, IWidgetInfo widgetInfo) throws IBaseException;
} // interface IWidgetServiceOperations
