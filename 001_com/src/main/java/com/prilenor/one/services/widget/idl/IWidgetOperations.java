/*
 * Operations a widget servant implements. Each call takes the caller's request context: the
 * readers return one dimension or the full info struct, setWidgetInfo takes a new struct and
 * returns an IWidgetInfo, and failures surface as IBaseException.
 */
package com.prilenor.one.services.widget.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.idl.IBusinessObjectOperations;

/**
 *  Operational interface of Java mapping of Widget
 */
public interface IWidgetOperations extends IBusinessObjectOperations
{
	int getHeight( IRequestContext requestContext ) throws IBaseException ;

	int getWidth( IRequestContext requestContext ) throws IBaseException ;

	int getLength( IRequestContext requestContext ) throws IBaseException;

	IWidgetInfo getWidgetInfo( IRequestContext requestContext ) throws IBaseException ;

	IWidgetInfo setWidgetInfo( IRequestContext requestContext, IWidgetInfo newInfo ) throws IBaseException ;

}
