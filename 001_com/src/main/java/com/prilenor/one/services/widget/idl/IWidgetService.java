/*
 * Combines the widget service operations with the extended business-service interface into one
 * CORBA object type.
 */
package com.prilenor.one.services.widget.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

public interface IWidgetService extends IWidgetServiceOperations, IBusinessServiceEx
{
} // interface IWidgetService
