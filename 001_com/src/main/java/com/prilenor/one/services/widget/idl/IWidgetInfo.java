/*
 * Plain data struct carrying a widget's base business-object info and its height, width and
 * length. IWidgetInfoHelper reads and writes its public fields directly, in declaration order.
 */
package com.prilenor.one.services.widget.idl;

import com.prilenor.one.services.idl.IBusinessObjectInfo;

import org.omg.CORBA.portable.IDLEntity;

/** 
 *     Java mapping of WidgetInfo
 */
public final class IWidgetInfo implements IDLEntity
{
	public IBusinessObjectInfo businessObjectInfo;
	public int height;
	public int width;
	public int length;

	public IWidgetInfo()
	{
	}

	public IWidgetInfo
		(
		 IBusinessObjectInfo businessObjectInfo_value
		 , int height_value
		 , int width_value
		 , int length_value
		)
	{
		businessObjectInfo = businessObjectInfo_value;
		height = height_value;
		width = width_value;
		length = length_value;
	}

}
