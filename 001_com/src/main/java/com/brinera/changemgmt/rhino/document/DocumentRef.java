package com.brinera.changemgmt.rhino.document;

import java.util.Date;

/**
 * Fields that a constructor does not set keep their defaults: size 0 and the others null.
 */
public class DocumentRef {
	
	private String repositoryName;	// path into repository.
	private String reference;	// full path/filename.
	private long size;
	private Date date;
	private String description;	// used by folders.
	
	public DocumentRef() {
		repositoryName = null;
		reference = null;
		size = 0;
		date = null;
		description = null;
	}
	
	public DocumentRef(
		String repositoryName,	
		String reference,
		String description,
		long size,
		Date date) {
		
		this.repositoryName = repositoryName;
		this.reference = reference;
		this.description = description;
		this.size = size;
		this.date = date;
	}
	
	/**
	 * @param repositoryName name of repository.
	 * @param reference name of folder.
	 * @param description name of folder.
	 * @param fileSize ignored; size is set to 0.
	 */	
	public DocumentRef(
		final String repositoryName,	
		final String reference,
		final String description,
		final long fileSize) {
		
		this.repositoryName = repositoryName;
		this.reference = reference;
		this.description = description;
		this.size = 0;
	}

	public DocumentRef(
		final String repositoryName,
		final String reference,
		final long size) {
		
		this.repositoryName = repositoryName;
		this.reference = reference;
		this.size = size;
	}

	/**
	 * @param repositoryName relative path reference for names in the repository.
	 * @param reference name of document.
	 * @param description name of document, or card name, folder name.
	 */	
	public DocumentRef(String repositoryName, String reference, String description) {
		this.repositoryName = repositoryName;
		this.reference = reference;
		this.description = description;
	}
	
	public DocumentRef(final String repositoryName, final String reference) {
		this.repositoryName = repositoryName;
		this.reference = reference;
		this.size = 0;
	}
	
	public Date getDate() {
		return date;
	}
	public String getDescription() {
		return description;
	}
	public String getReference() {
		return reference;
	}
	public String getRepositoryName() {
		return repositoryName;
	}
	public long getSize() {
		return size;
	}
	
	/**
	 * The reference must be non-null and non-empty, or this throws. A trailing slash marks a
	 * folder: "reports/" is a directory and "reports/a.bqy" is not.
	 */
	public boolean isDirectory() {
		boolean isDirectory;
		
		int last = reference.length() - 1;
		if (reference.charAt(last) == '/') {
			isDirectory = true;
		} else {
			isDirectory = false;
		}
		return isDirectory;
	}

	public void setDate(Date date) {
		this.date = date;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setReference(String reference) {
		this.reference = reference;
	}
	public void setRepositoryName(String repositoryName) {
		this.repositoryName = repositoryName;
	}
	/**
	 * This is the only way to set the size after building with a constructor that ignores or omits
	 * it.
	 */
	public void setFileSize(long size) {
		this.size = size;
	}
	
	/**
	 * Returns the reference, which is null if it was never set.
	 */
	public String toString() {
		return reference;
	}
}
