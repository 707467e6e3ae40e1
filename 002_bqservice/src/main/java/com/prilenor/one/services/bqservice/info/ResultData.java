/*
 * Holds raw byte content with a BQYDocInfo. Both start null in the no-argument constructor, and
 * both are stored and returned as the same references, so the byte array is shared with callers.
 */
package com.prilenor.one.services.bqservice.info;

public class ResultData {
    private byte[] mByteContent;
    private BQYDocInfo mBQYDocInfo;

    public ResultData() {
        mByteContent = null;
        mBQYDocInfo = null;
    }

    public ResultData(byte[] byteContent, BQYDocInfo bqyDocInfo) {
        mByteContent = byteContent;
        mBQYDocInfo = bqyDocInfo;
    }
    
	public BQYDocInfo getBQYDocInfo() {
		return mBQYDocInfo;
	}

	public void setBQYDocInfo(BQYDocInfo bqyDocInfo) {
		mBQYDocInfo = bqyDocInfo;
	}

	public byte[] getByteContent() {
		return mByteContent;
	}

	public void setByteContent(byte[] byteContent) {
		mByteContent = byteContent;
	}

	
    
}
