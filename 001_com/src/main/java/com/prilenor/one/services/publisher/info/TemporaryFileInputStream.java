/*
 * Buffered stream over a TemporaryFileHolder's file. It holds one holder reference from
 * construction until close or finalization. The holder deletes the file once its own and every
 * stream's reference are gone.
 */
package com.prilenor.one.services.publisher.info;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

class TemporaryFileInputStream extends BufferedInputStream
{
	TemporaryFileHolder tempFileHolder = null;
	
	public TemporaryFileInputStream(InputStream stream, TemporaryFileHolder holder) {
		super(stream);
		tempFileHolder = holder;
		tempFileHolder.addReference();
	}
	
	public void close() throws IOException {
		super.close();
		removeTempFileReference();
	}
	
	private void removeTempFileReference() {
		if (tempFileHolder != null) {
			tempFileHolder.removeReference();
			// Clearing the holder releases the reference at most once when both close and finalize
			// run.
			tempFileHolder = null;
		}
	}
	
	public void finalize() throws Throwable {
		super.finalize();
		removeTempFileReference();
	}
}
