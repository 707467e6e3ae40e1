package com.prilenor.one.services.publisher.info;

import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Holds a temporary file and deletes it when there are no more references to it.
 */

class TemporaryFileHolder
{
	/**
	 * The count is 1 after construction because the holder counts itself. Two open streams make it
	 * 3, and closing both brings it back to 1. The file is deleted only when the holder's own
	 * reference is also removed, or on finalize or JVM exit.
	 */
	volatile int count = 0;
	File file = null;
	
	public TemporaryFileHolder(File tempFile)
	{
		file = tempFile;
		
		// Make sure the file is deleted no matter what.  It is also
		// deleted when all references are cleared.
		file.deleteOnExit();
		
		// The holder itself counts as one reference, so the file is not
		// deleted before any stream has been created.
		addReference();
	}
	
	/**
	 * Called for each file input stream that references this instance.  When
	 * all references are removed the file will be deleted.
	 */
	public void addReference() {
		count++;
		if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
			DebugLog.FILE_TRANSPORT.debug("TemporaryFileHolder.addReference() count for " + (file != null ? file.getAbsolutePath() : null) + " is now " + count);
		}
	}
	
	/**
	 * Called for each file input stream that gets closed.  When
	 * all references are removed the file will be deleted.
	 */
	public void removeReference() {
		count--;
		
		if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
			DebugLog.FILE_TRANSPORT.debug("TemporaryFileHolder.removeReference() invoked - count for " + (file != null ? file.getAbsolutePath() : null) + " is now " + count);
		}
		
		// Using <= rather than == means extra removals still delete. removeFile does nothing once
		// file is null.
		if (count <= 0) {
			removeFile();
		}
	}
	
	/**
	 * When all references are removed, this method gets called.
	 */
	private void removeFile() {
		if (file != null) {
			// Make sure the file is always deleted.
			SimpleUtility.deleteFile(file, "TemporaryFileHolder.removeFile");
			// Once cleared, getFile returns null and createFileInputStream throws
			// FileNotFoundException.
			file = null;
		}
	}

	/**
	 * Get the file object associated with this holder instance, or null if
	 * the file has already been removed.
	 */
	public File getFile() {
		return file;
	}

	/**
	 * Deletes regardless of the count. Each open stream holds the holder, so this cannot run while
	 * such a stream is still reachable.
	 */
	public void finalize() {
		removeFile();
	}

	/**
	 * This factory method creates a file input stream that is associated
	 * with the holder file that contains this method.
	 */
	public TemporaryFileInputStream createFileInputStream() throws FileNotFoundException {
		if (file != null) {
			return new TemporaryFileInputStream(new FileInputStream(file), this);
		} else {
			throw new FileNotFoundException(
					"The File object in TemporaryFileHolder is not initialized.  " +
					"This is most likely due to the file being deleted because all " +
					"references to it are gone or the addReference() and removeReference() " +
					"calls are not being called correctly.");
		}
	}
}
