/*
 * Fixed Uuid identifiers for the widget service's operations: a plain widget fetch, a fetch by
 * reference, a fetch by value and fetching the service info. They sit alongside the constants
 * inherited from BusinessServiceConst.
 */
package com.prilenor.one.services.widget;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.BusinessServiceConst;

public interface WidgetServiceMethods extends BusinessServiceConst
{
  /* Methods for Widget Service object    */  
  public static final Uuid GET_WIDGET_METHOD =
	  new Uuid("0ad72237-0070-0d5a-000000e4d26d1136");
  public static final Uuid GET_WIDGET_BY_REF_METHOD =  
	  new Uuid("0ad72237-006f-0d5a-000000e4d26d1136");
  public static final Uuid GET_WIDGET_BY_VAL_METHOD = 
	  new Uuid("0ad72237-006d-0d5a-000000e4d26d10dc");
  public static final Uuid GET_WIDGET_SERVICE_INFO_METHOD = 
	  new Uuid("0ad72237-0072-0d5a-000000e4d26d1136");
}
