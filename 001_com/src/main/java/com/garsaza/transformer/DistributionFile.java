/*
 * Interface returning a Vector of email attachments and one of FTP files.
 */
package com.garsaza.transformer;

import java.util.Vector;

public interface DistributionFile {
	public Vector getMultiEmailAttachments();
	public Vector getMultiFtpFiles();
}
