package com.prilenor.one.services.widget.idl;

import com.prilenor.one.services.idl.IBusinessObject;

 /**
 *    Interface of Java mapping of Widget
 */
public interface IWidget extends IWidgetOperations, IBusinessObject
{
}
