/*
 * Editable model for an SPF set. Every setter writes straight into the SPFSetInfo held by the
 * inherited proxy, reached through getSPFSetInfo, so the model keeps no state of its own. One
 * constructor wraps a supplied info; the other starts from a new info built with the null
 * identifier.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.SPFSetInfo;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.proxy.SPFSetProxy;

public class SPFSetModel extends SPFSetProxy implements com.prilenor.one.services.publisher.SPFSetModel
{
	/**
	 * Builds a blank model whose info carries PublisherConst.NULL_UUID and a fixed label, so
	 * fields can be filled in before a real identifier is set.
	 */
	public SPFSetModel(PublisherServiceProxy server) throws BaseException
	{
		super(server, new SPFSetInfo(PublisherConst.NULL_UUID, "SPFSetmodel"));
	}
	
	public SPFSetModel(PublisherServiceProxy server, SPFSetInfo info) throws BaseException
	{
		super(server, info);
	}
	
	public com.prilenor.one.services.publisher.info.SPFSetInfo getSPFSetInfo()
	{
		// The cast assumes the proxy's info is an SPFSetInfo, which both constructors in this
		// class supply.
		return (com.prilenor.one.services.publisher.info.SPFSetInfo) getInfo();
		
	}
	
	/**
	 * Each setter below passes its Uuid to the info, or the two-dimensional array for HTML
	 * objects; any BaseException comes from the info.
	 */
	public void setSPF(Uuid inValue) throws BaseException {getSPFSetInfo().setSPF(inValue); }
	public void setVersionedSPF(Uuid inValue) throws BaseException {getSPFSetInfo().setVersionedSPF(inValue); }
	public void setBQD(Uuid inValue) throws BaseException {getSPFSetInfo().setBQD(inValue); }
	public void setHP(Uuid inValue) throws BaseException {getSPFSetInfo().setHP(inValue); }
	public void setCSV(Uuid inValue) throws BaseException {getSPFSetInfo().setCSV(inValue); }
	public void setPostScript(Uuid inValue) throws BaseException {getSPFSetInfo().setPostScript(inValue); }
	public void setListing(Uuid inValue) throws BaseException {getSPFSetInfo().setListing(inValue); }
	public void setHTMLFrame(Uuid inValue) throws BaseException {getSPFSetInfo().setHTMLFrame(inValue); }
	public void setHTMLObjects(Uuid[][] inValue) throws BaseException {getSPFSetInfo().setHTMLObjects(inValue); }
	public void setPDF(Uuid inValue) throws BaseException {getSPFSetInfo().setPDF(inValue); }
	public void setSecurityFile(Uuid inValue) throws BaseException {getSPFSetInfo().setSecurityFile(inValue); }
}
