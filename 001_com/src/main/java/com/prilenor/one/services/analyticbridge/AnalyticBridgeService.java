package com.prilenor.one.services.analyticbridge;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.analyticbridge.impl.widget.WidgetData;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

/**
 * Defines the interface for invoking requests to legacy Interactive Viewer
 * engines.<br><br>
 * 
 * <p>With the exception of dealing with syntactical errors (specifying incorrect invocation
 * parameters from the API user), exception handling is limited due
 * to the stream processing nature of the AB Service, as defined by the API
 * itself.  This means that there is no possibility to undo or roll back any
 * changes that have been partially processed by the Service before a fatal
 * error is encountered.
 */
public interface AnalyticBridgeService extends BusinessService
{
	/**
	 * A reference to the list of resource type uuids.
	 */
	public static final Uuid type = ResourceTypeUuidList.ANALYTIC_BRIDGE;

	
	/**
	 * Processes custom requests supplied with pObParams.
	 * 
	 * @param pAction Analytic bridge action to be executed
	 * @param pObParams String containing the list of parameters for the ABS processor.
	 *                  The list contains:
	 *                  1) Parameters for filtering and formatting the output.
	 *                  2) Parameters specific to the action to be executed.
	 * @param pBUsePerl For debugging only. When true the AB Service uses Perl
	 * 			  to execute ABS.
	 * @param pUserName User name.
	 * @param pPassword User password.
	 * @return Result ID identifying the result.
	 * @throws BaseException
	 */
	public String processRequest(String pAction, String pObParams, boolean pBUsePerl, 
							String pUserName, String pPassword) 
							throws BaseException;

	/**
	 * Returns the next chunk of the non-flattened result with each call.
	 * 
	 * @param pResultID identifier of the result
	 * @param pByteArray is a reference to the next chunk of the non-flattened result
	 * @return result status enum that indicates if more results will be returned
	 * @throws BaseException
	 */
	public AnalyticBridgeServiceEnums.ResultStatusEnum getNextResult(String pResultID, ByteArray pByteArray) throws BaseException;

	
	/**
	 * Generates a widget and saves it. Any previously generated persisted widget
	 * with the same name will be overwritten with the new widget.
	 * @param id A unique identifier/name for the widget.
	 * @param widgetData Image data for the given widget.
	 * @throws Exception
	 */
	public void generateWidget(String id, WidgetData widgetData) throws Exception;
	
	/**
	 * Get a widget's image data for a given layout and return it as a byte array.
	 *
	 * @param id A unique identifier/name for the widget.
	 * @param layout The layout of the widget.
	 * @param byteArray Receives the widget's image data.
	 */
	public void getWidget(String id, String layout, ByteArray byteArray) throws BaseException;

	
	/**
	 * Removes one or more widgets from persistent storage.
	 * @param id The id or ids to remove, given in CSV format.
	 */
	public void removeWidgets(String id);
}
