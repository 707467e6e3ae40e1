package com.prilenor.one.services.bqservice.idl;

/**
 * Represents a document input information.
 */
public final class IDocInputInfo implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * The user name of the portal user.
	 */
	public String portalUserName;
	
	/**
	 * Marshalled as a CORBA boolean between portalUserName and docVersion.
	 */
	public boolean is508User;
	
	/**
	 * The version.
	 */
	public int docVersion;
	
	/**
	 * The timeout.
	 */ 
	public int docTimeOut;
	
	/**
	 * Used by IDocInputInfoHelper.read, which then sets every field in wire order.
	 */
	public IDocInputInfo()
	{
	}
	
	public IDocInputInfo(java.lang.String _portalUserName,
						boolean _is508User,
						int	_docVersion,
						int _docTimeOut)
	{
		portalUserName = _portalUserName;
		is508User = _is508User;
		docVersion = _docVersion;
		docTimeOut = _docTimeOut;
	}
}
