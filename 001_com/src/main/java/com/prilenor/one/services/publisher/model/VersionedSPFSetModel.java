/*
 * Editable model for a versioned SPF set. Each setter writes one field into the
 * VersionedSPFSetInfo reached through the inherited getVersionedSPFSetInfo. It mirrors the SPF set
 * model's setters and adds a secure flag and a client file name.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.info.VersionedSPFSetInfo;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.proxy.VersionedSPFSetProxy;

public class VersionedSPFSetModel extends VersionedSPFSetProxy implements com.prilenor.one.services.publisher.VersionedSPFSetModel
{
	public VersionedSPFSetModel(PublisherServiceProxy server) throws BaseException
	{
		// Delegates to the two-argument constructor, so both paths share one super call, here with
		// a new empty info.
		this(server, new VersionedSPFSetInfo());
		
	}
	
	public VersionedSPFSetModel(PublisherServiceProxy server, VersionedSPFSetInfo info) throws BaseException
	{
		super(server, info);
	}
	
	
	
	/**
	 * Each output-format setter below passes its Uuid to the info; the model itself stores
	 * nothing.
	 */
	public void setSPF(Uuid inValue) throws BaseException 
	{
		getVersionedSPFSetInfo().setSPF(inValue); 
	}

	public void setVersionedSPF(Uuid inValue) throws BaseException 
	{
		getVersionedSPFSetInfo().setVersionedSPF(inValue); 
	}

	public void setBQD(Uuid inValue) throws BaseException 
	{
		getVersionedSPFSetInfo().setBQD(inValue); 
	}

	public void setHP(Uuid inValue) throws BaseException 
	{
		getVersionedSPFSetInfo().setHP(inValue); 
	}

	public void setCSV(Uuid inValue) throws BaseException 
	{
		getVersionedSPFSetInfo().setCSV(inValue); 
	}

	public void setPostScript(Uuid inValue) throws BaseException 
	{
		getVersionedSPFSetInfo().setPostScript(inValue); 
	}

	public void setListing(Uuid inValue) throws BaseException 
	{
		getVersionedSPFSetInfo().setListing(inValue); 
	}

	public void setHTMLFrame(Uuid inValue) throws BaseException 
	{
		getVersionedSPFSetInfo().setHTMLFrame(inValue); 
	}

	/**
	 * The only Uuid setter here that takes a two-dimensional array.
	 */
	public void setHTMLObjects(Uuid[][] inValue) throws BaseException 
	{
		getVersionedSPFSetInfo().setHTMLObjects(inValue); 
	}

	public void setPDF(Uuid inValue) throws BaseException 
	{
		getVersionedSPFSetInfo().setPDF(inValue); 
	}
	
	
	/**
	 * The secure flag and the security file are set separately; nothing here requires a security
	 * file when the flag is true.
	 */
	public void setSecure(boolean isSecure) throws BaseException 
	{
		getVersionedSPFSetInfo().setSecure(isSecure); 
	}

	public void setSecurityFile(Uuid inValue) throws BaseException 
	{
		getVersionedSPFSetInfo().setSecurityFile(inValue); 
	}

	
	/**
	 * The client file name is passed on as given, with no check for null or empty values.
	 */
	public void setClientFileName(String name) throws BaseException 
	{
		getVersionedSPFSetInfo().setClientFileName(name); 
	}
	
}
