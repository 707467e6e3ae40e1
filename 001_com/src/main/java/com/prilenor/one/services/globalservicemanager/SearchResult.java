/*
 * Pairs a business service with the XML file id of the host it came from. It decides whether that
 * host is local by comparing this id with the local server's id from ServerConfig, which is read
 * once and cached in a static field shared by all instances.
 */
package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.config.LSMInfo;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.services.BusinessService;

public class SearchResult {

	private boolean	mbIsLocal = false;

	private BusinessService mBService = null;

	private String mXMLFILEID = null;

	private static String m_sXMLFILEID = null;

	public SearchResult() {
	}

	public SearchResult(final BusinessService s, final String sXMLFILEID) {
		mBService = s;
		mXMLFILEID = sXMLFILEID;
	}

	public BusinessService getBusinessService() {
		return mBService;
	}

	public void setBusinessService(final BusinessService s) {
		mBService = s;
	}

	public boolean isLocal() {
		return checkFileID();
	}

	public void setFileID(String sXMLFILEID) {
		mXMLFILEID = sXMLFILEID;
	}

	public String getFileID() {
		return mXMLFILEID;
	}

	/**
	 * If getLSMInfo returns null, the static stays null and the lookup repeats on the next call;
	 * once it is set, it is never refreshed. For example, local id A and mXMLFILEID A gives true,
	 * while a null mXMLFILEID gives false.
	 */
	private boolean checkFileID() {
			
		if (m_sXMLFILEID == null) {
			final LSMInfo lsmInfo = ServerConfig.getLSMInfo();
			if (lsmInfo != null) {
				m_sXMLFILEID = lsmInfo.getXMLFileID();
			}
		}
		
		if (m_sXMLFILEID != null && m_sXMLFILEID.equals(mXMLFILEID))
			return true;
		else
			return false;
		
	}
	
}
