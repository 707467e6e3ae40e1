/*
 * IDL struct pairing a remote business service reference with its host file id; the no-argument
 * constructor leaves both fields null.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class ISearchResult
	implements org.omg.CORBA.portable.IDLEntity
{
	public com.prilenor.one.services.idl.IBusinessService bs;
	public String hostFileID;

	public ISearchResult() {
	}

	public ISearchResult(com.prilenor.one.services.idl.IBusinessService bs, String hostFileID)
	{
		this.bs = bs;
		this.hostFileID = hostFileID;
	}
}
