/*
 * Declares the bridge's six operations, which the servant skeleton calls after decoding their
 * arguments. Each ByteArrayHolder argument is an out parameter the implementation must fill,
 * because the skeleton writes its value into the reply.
 */
package com.prilenor.one.services.analyticbridge.idl;

public interface IAnalyticBridgeServiceOperations extends com.prilenor.one.services.idl.IBusinessServiceOperations
{
  String processRequest (com.prilenor.one.common.idl.IRequestContext reqCtx, IAnalyticBridgeRequestParam requestParam)
	throws com.prilenor.one.common.idl.IBaseException;
  IResultStatusEnum getNextResult (com.prilenor.one.common.idl.IRequestContext reqCtx, String sessionID, ByteArrayHolder result)
	throws com.prilenor.one.common.idl.IBaseException;
  /**
   * Has no return value or declared exception, and the skeleton builds no reply for it.
   */
  void generateWidget (String requestID, IWidgetData widgetData);
  void exportWidget (IWidgetData widgetData, ByteArrayHolder result)
	throws com.prilenor.one.common.idl.IBaseException;
  void getWidget (String widgetID, String docType, ByteArrayHolder result)
	throws com.prilenor.one.common.idl.IBaseException;
  void removeWidgets (String requestID);
} // interface IAnalyticBridgeServiceOperations
