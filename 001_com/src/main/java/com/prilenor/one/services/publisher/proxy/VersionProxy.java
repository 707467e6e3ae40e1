/*
 * Fits a DocumentVersionInfo into the Version interface only as far as construction: the info goes
 * to PortalEntityProxy, while every accessor declared here ignores it and its arguments.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.Version;
import com.prilenor.one.services.publisher.info.DocumentVersionInfo;

import java.util.Date;

/**
 * Proxy for a Version, a file attached to a VersionedDocument.
 * None of its accessors is implemented; each one throws a RuntimeException.
 */
public class VersionProxy extends PortalEntityProxy implements Version
{
	public VersionProxy(PublisherServiceProxy serviceProxy, DocumentVersionInfo info)
	{
		super(serviceProxy, info);
	}


	private DocumentVersionInfo getDocumentVersionInfo()
	{
		return (DocumentVersionInfo) getInfo();
	}


   	public int getID() throws BaseException
   	{
   		// RuntimeException is unchecked, so a caller that catches only BaseException lets it
   		// propagate; the same holds for every accessor below.
   		throw new RuntimeException("not implemented");
   	}


   	public void setID(int id) throws BaseException
   	{
   		throw new RuntimeException("not implemented");
   	}


   	public Date getCreationDate() throws BaseException
   	{
   		throw new RuntimeException("not implemented");
   	}


   	public Date getLastModifiedDate() throws BaseException
   	{
   		throw new RuntimeException("not implemented");
   	}


   	public java.util.Date getExpirationDate() throws BaseException
   	{
   		throw new RuntimeException("not implemented");
   	}


   	public void setExpirationDate(java.util.Date expirationDate) throws BaseException
   	{
   		// The argument is discarded and nothing is stored before the exception is thrown, so the
   		// info object stays unchanged.
   		throw new RuntimeException("not implemented");
   	}


   	public String getName()
   	{
		// getName and getDescription declare no BaseException, yet they still fail at runtime with
		// the same unchecked exception.
		throw new RuntimeException("not implemented");
   	}


   	public void setName(String name) throws BaseException
   	{
   		throw new RuntimeException("not implemented");
   	}


   	public String getDescription()
   	{
		throw new RuntimeException("not implemented");
   	}


   	public void setDescription(String description) throws BaseException
   	{
   		throw new RuntimeException("not implemented");
   	}


   	public String getModifiedBy() throws BaseException
   	{
   		throw new RuntimeException("not implemented");
   	}
}
