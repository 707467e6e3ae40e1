/*
 * Tie servant that forwards both operations to a separate IProductRegInfoOperations object, so an
 * implementation need not extend the skeleton class. The delegate can be replaced at any time, and
 * calls made while it is null throw NullPointerException. An optional POA given at construction
 * takes precedence over the default one.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class IProductRegInfoPOATie
	extends IProductRegInfoPOA
{
	private IProductRegInfoOperations _delegate;
	private org.omg.PortableServer.POA _poa;
	public IProductRegInfoPOATie(IProductRegInfoOperations delegate)
	{
		_delegate = delegate;
	}
	public IProductRegInfoPOATie(IProductRegInfoOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public IProductRegInfoOperations _delegate()
	{
		return _delegate;
	}
	public void _delegate(IProductRegInfoOperations delegate)
	{
		_delegate = delegate;
	}
	public org.omg.PortableServer.POA _default_POA()
	{
		// Without an explicit POA, the inherited Servant default is used.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
	public byte[] getProductRegFile(String sProductName, String sFileName) throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getProductRegFile(sProductName, sFileName);
	}

	public byte[] getProductAggContentFile() throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getProductAggContentFile();
	}

}
