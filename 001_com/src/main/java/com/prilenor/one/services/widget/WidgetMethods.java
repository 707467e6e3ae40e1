/*
 * Fixed Uuid identifiers, one per widget operation: getters and setters for height, width and
 * length, plus getting and updating the widget info. BusinessObjectConst contributes its inherited
 * constants alongside them.
 */
package com.prilenor.one.services.widget;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.BusinessObjectConst;

public interface WidgetMethods extends BusinessObjectConst
{
  /* Methods for Widget object    */
  public static final Uuid GET_HEIGHT_METHOD =
	  new Uuid("0ad72237-0076-0d5a-000000e4d26d119a");
  /**
   * Interface fields are implicitly public, static and final, so every type implementing
   * WidgetMethods can name these identifiers without qualification.
   */
  public static final Uuid GET_WIDTH_METHOD =
	  new Uuid("0ad72237-0075-0d5a-000000e4d26d119a");
  public static final Uuid GET_LENGTH_METHOD =     
	  new Uuid("0ad72237-0074-0d5a-000000e4d26d1136");
  public static final Uuid SET_HEIGHT_METHOD =
	  new Uuid("0ad72237-006c-0d5a-000000e4d26d10dc");
  public static final Uuid SET_WIDTH_METHOD =      
	  new Uuid("0ad72237-006a-0d5a-000000e4d26d10c8");
  public static final Uuid SET_LENGTH_METHOD =    
	  new Uuid("0ad72237-0069-0d5a-000000e4d26d10c8");
  public static final Uuid GET_WIDGET_INFO_METHOD =
	  new Uuid("0ad72237-0073-0d5a-000000e4d26d1136");
  public static final Uuid UPDATE_WIDGET_METHOD =
	  new Uuid("0ad72237-0071-0d5a-000000e4d26d1136");
}
