/*
 * Serializable holder for five values: a Uuid, a DocInputInfo, locale Properties,
 * HTTPRequestParams and a boolean flag. It does no checks and no copying: each setter replaces the
 * field and each getter returns the stored reference.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.common.Uuid;

import java.io.Serializable;
import java.util.Properties;

public class OpenDocInput implements Serializable {

	private Uuid mDocUUID;
	private DocInputInfo mDocInput;
	private Properties mLocales;
	private HTTPRequestParams mHTTPRequestParams;
	private boolean mIsLegacyViewNeeded;

	/**
	 * Only the Uuid gets a non-null default. The three other object fields stay null until they
	 * are set, so callers must check them before use.
	 */
	public OpenDocInput() {
		mDocUUID = new Uuid("00000000-0000-0000-0000000000000000");
		mDocInput = null;
		mLocales = null;
		mHTTPRequestParams = null;
		mIsLegacyViewNeeded = false;
	}

	/**
	 * Stores the given references as they are, so later changes made through the caller's
	 * Properties object show here.
	 */
	public OpenDocInput(Uuid docUUID, DocInputInfo docInput, Properties locales, HTTPRequestParams httpRequestParams,
			boolean isLegacyViewNeeded) {
		mDocUUID = docUUID;
		mDocInput = docInput;
		mLocales = locales;
		mHTTPRequestParams = httpRequestParams;
		mIsLegacyViewNeeded = isLegacyViewNeeded;
	}

	public Uuid getDocUUID() {
		return mDocUUID;
	}

	public void setDocUUID(Uuid docUUID) {
		mDocUUID = docUUID;
	}

	public DocInputInfo getDocInputInfo() {
		return mDocInput;
	}

	public void setDocInputInfo(DocInputInfo docInput) {
		mDocInput = docInput;
	}

	public Properties getLocales() {
		return mLocales;
	}

	public void setLocales(Properties locales) {
		mLocales = locales;
	}

	public HTTPRequestParams getHTTPRequestParams() {
		return mHTTPRequestParams;
	}

	public void setHTTPRequestParams(HTTPRequestParams httpRequestParams) {
		mHTTPRequestParams = httpRequestParams;
	}

	public boolean isLegacyViewNeeded() {
		return mIsLegacyViewNeeded;
	}

	public void setLegacyViewNeeded(boolean isLegacyViewNeeded) {
		mIsLegacyViewNeeded = isLegacyViewNeeded;
	}

}
