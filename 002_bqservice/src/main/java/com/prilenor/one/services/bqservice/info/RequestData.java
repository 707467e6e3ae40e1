/*
 * Mutable holder for eight values: an OpenDocInput, a Uuid, a section name, a command, an int
 * adaptive state and three strings named as lists. No parsing or checking happens here, and the
 * list fields are kept as single unparsed strings. Each setter replaces its field and each getter
 * returns the stored value.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.common.Uuid;

public class RequestData {
    private OpenDocInput mOpenDocInput;
    private Uuid mDocInstanceUUID;
    private String mSectionName;
    private String mCommand;
    private int mAdaptiveState;
    private String mObjectIDList;
    private String mParamList;
    private String mHiddenParams;

    /**
     * Only the Uuid gets a non-null default, and the adaptive state starts at 0. The six other
     * object fields stay null until set.
     */
    public RequestData() {
        mOpenDocInput = null;
        mDocInstanceUUID = new Uuid("00000000-0000-0000-0000000000000000");
        mSectionName = null;
        mCommand = null;
        mAdaptiveState = 0;
        mObjectIDList = null;
        mParamList = null;
        mHiddenParams = null;
    }

    /**
     * Stores each argument as given, with no null checks or copies.
     */
    public RequestData(OpenDocInput odi, Uuid docInstanceUUID, String sectionName,
                    String command, int adaptiveState, String objectIDList,
                    String paramList, String hiddenParams) {
        mOpenDocInput = odi;
        mDocInstanceUUID = docInstanceUUID;
        mSectionName = sectionName;
        mCommand = command;
        mAdaptiveState = adaptiveState;
        mObjectIDList = objectIDList;
        mParamList = paramList;
        mHiddenParams = hiddenParams;
    }

	public OpenDocInput getOpenDocInput() {
		return mOpenDocInput;
	}

	public void setOpenDocInput(OpenDocInput openDocInput) {
		mOpenDocInput = openDocInput;
	}

	/**
	 * Returns the default Uuid from the no-argument constructor until it is replaced. The
	 * constructor with arguments can set it to null.
	 */
	public Uuid getDocInstanceUUID() {
		return mDocInstanceUUID;
	}

	public void setDocInstanceUUID(Uuid docInstanceUUID) {
		mDocInstanceUUID = docInstanceUUID;
	}

	public String getSectionName() {
		return mSectionName;
	}

	public void setSectionName(String sectionName) {
		mSectionName = sectionName;
	}

	public String getCommand() {
		return mCommand;
	}

	public void setCommand(String command) {
		mCommand = command;
	}

	public int getAdaptiveState() {
		return mAdaptiveState;
	}

	/**
	 * Any int is accepted, since no range is enforced here.
	 */
	public void setAdaptiveState(int adaptiveState) {
		mAdaptiveState = adaptiveState;
	}

	public String getObjectIDList() {
		return mObjectIDList;
	}

	public void setObjectIDList(String objectIDList) {
		mObjectIDList = objectIDList;
	}

	public String getParamList() {
		return mParamList;
	}

	public void setParamList(String paramList) {
		mParamList = paramList;
	}

	public String getHiddenParams() {
		return mHiddenParams;
	}

	public void setHiddenParams(String hiddenParams) {
		mHiddenParams = hiddenParams;
	}


}
