/*
 * A tie servant that receives calls through the dispatch of _ServiceHelperPOA and forwards each
 * operation unchanged to a replaceable _ServiceHelperOperations delegate. This lets an
 * implementation object serve requests without subclassing the POA class. An optional POA given at
 * construction overrides the default POA.
 */
package com.prilenor.one.services.helper.idl;

import org.omg.PortableServer.POA;

public class _ServiceHelperPOATie extends _ServiceHelperPOA 
{
	/**
	 * Target of every forwarded call; the setter below swaps it for later calls, and a null
	 * delegate would fail on the next operation.
	 */
	private _ServiceHelperOperations _delegate;

	private POA _poa;
	public _ServiceHelperPOATie(_ServiceHelperOperations delegate) 
	{
		_delegate = delegate;
	}
	public _ServiceHelperPOATie(_ServiceHelperOperations delegate, POA poa) 
	{
		_delegate = delegate;
		_poa = poa;
	}
	public _ServiceHelperOperations _delegate() 
	{
		return _delegate;
	}
	public void _delegate(_ServiceHelperOperations delegate) 
	{
		_delegate = delegate;
	}
	/**
	 * With the one-argument constructor _poa stays null, so the inherited default POA is used.
	 */
	public POA _default_POA() 
	{
		if (_poa != null) {
			return _poa;
		}
		else {
			return super._default_POA();
		}
	}
	public int setAppLogContext(com.prilenor.one.services.helper.idl.IAppLogContext context) 
	{
		return _delegate.setAppLogContext(context);
	} 

	public void logMsg(int context, com.prilenor.one.services.helper.idl.ILogMessage message) 
	{
		_delegate.logMsg(context,message);
	} 

	/**
	 * ILogException from the delegate passes through, so the dispatcher can send it as an
	 * exception reply.
	 */
	public boolean logMsgSync(int context, com.prilenor.one.services.helper.idl.ILogMessage message) throws ILogException 
	{
		return _delegate.logMsgSync(context,message);
	} 

	public void bulkLoadLogMsgs(int context, com.prilenor.one.services.helper.idl.ILogMessage[] logRecords) 
	{
		_delegate.bulkLoadLogMsgs(context,logRecords);
	} 

	public void shutdown(int context) 
	{
		_delegate.shutdown(context);
	} 

	public int usageTrackingStart(int context, com.prilenor.one.services.helper.idl.IUsageMessage message) throws ILogException 
	{
		return _delegate.usageTrackingStart(context,message);
	} 

	public void usageTrackingEnd(int context, int usageId, com.prilenor.one.services.helper.idl.IUsageResultMessage message) 
	{
		_delegate.usageTrackingEnd(context,usageId,message);
	} 

	public void doZip(String filePath, String zipDirectory, boolean bDeleteAsset, boolean bCreateFolder, boolean overwrite) throws IZipException 
	{
		_delegate.doZip(filePath,zipDirectory,bDeleteAsset,bCreateFolder,overwrite);
	} 

}
