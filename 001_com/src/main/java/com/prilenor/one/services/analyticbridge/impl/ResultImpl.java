/*
 * Holds one parsed result for a request together with the client's code page. parse runs
 * ABSSAXHandler over the result file, and the handler gives back the built VRDupByteArray through
 * setVRDupByteArray at the end of the document. getNextResult then flattens that array into the
 * caller's ByteArray in a single call and reports COMPLETED.
 */
package com.prilenor.one.services.analyticbridge.impl;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.analyticbridge.AnalyticBridgeServiceEnums;
import com.prilenor.one.services.analyticbridge.ByteArray;
import com.prilenor.one.services.analyticbridge.InvalidFlattenedResult;
import com.prilenor.one.services.sessionmanager.RequestContext;

import java.io.File;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ResultImpl {

	private String m_requestUUID = null;

	private String m_codePage = null;

	private boolean m_isCompleted = false;

	private VRDupByteArray m_vrDupByteArray = null;

	private static Log log = Log.getLog(ResultImpl.class);

	public ResultImpl(RequestContext context, String requestUUID, String codePage) {

		m_requestUUID = requestUUID;

		m_codePage = codePage;

		m_isCompleted = false;
	}

	public void setVRDupByteArray(VRDupByteArray vrDupByteArray) {

		m_vrDupByteArray = vrDupByteArray;
	}

	public String getCodePage() {
		return m_codePage;
	}

	public boolean parse(File resultFile) throws Exception {

		ABSSAXHandler handler = new ABSSAXHandler(this);

		SAXParserFactory factory = SAXParserFactory.newInstance();

		// result documents never need external entities
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		// Both kinds of external entity are switched off before the parser is created, so only the
		// file's own content is read.
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		SAXParser sp = factory.newSAXParser();

		sp.parse(resultFile, handler);

		// Parse failures propagate as exceptions; a normal return is always true.
		return true;
	}

	public AnalyticBridgeServiceEnums.ResultStatusEnum getNextResult(
			RequestContext context, ByteArray arrayToFill) throws Exception {

		AnalyticBridgeServiceEnums.ResultStatusEnum status = AnalyticBridgeServiceEnums.ResultStatusEnum.COMPLETED;

		// The result counts as completed once it is fetched, whatever happens below.
		m_isCompleted = true;

		try {
			byte[] array = m_vrDupByteArray.toByteArray();
			
			arrayToFill.setByteArray(array);

		} catch (IllegalStateException e) {
			// Any failure while flattening, including a parse that never set the array, surfaces
			// as InvalidFlattenedResult.
			throw new InvalidFlattenedResult();
		} catch (Exception e) {
			throw new InvalidFlattenedResult();
		}
		return status;
	}
}
